package com.obvator.bqfang.ui.activity.model;

/** A new temporary (guest) user id, under data. */
public class TemporaryUserBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
