package com.talvodex.kefu.entity;

/**
 * A page reply as Gson reads it: a state, 1 for success, and its data.
 */
public class Reply<T> {

    private int state;
    private T data;

    public int getState() {
        return state;
    }

    public T getData() {
        return data;
    }
}
