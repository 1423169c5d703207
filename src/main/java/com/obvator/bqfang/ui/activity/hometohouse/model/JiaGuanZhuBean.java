package com.obvator.bqfang.ui.activity.hometohouse.model;

/** Answer of the follow and unfollow calls. */
public class JiaGuanZhuBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
