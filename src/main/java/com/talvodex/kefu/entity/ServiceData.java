package com.talvodex.kefu.entity;

import java.util.List;

/**
 * The data of a service page: the service phone, the rows and the keywords.
 */
public class ServiceData {

    private String tel;
    private List<Item> service;
    private List<String> system_keywork_list;

    public String getTel() {
        return tel;
    }

    public List<Item> getService() {
        return service;
    }

    public List<String> getSystem_keywork_list() {
        return system_keywork_list;
    }
}
