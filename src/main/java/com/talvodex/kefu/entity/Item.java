package com.talvodex.kefu.entity;

/**
 * One row of a service, activity or game list; a row shows its title.
 */
public class Item {

    private String title;

    @Override
    public String toString() {
        return title;
    }
}
