package com.obvator.bqfang.ui.jianyi.model;

/** Answer of the calls that add and delete a piece of feedback. */
public class AddJianYiBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
