package com.obvator.bqfang.ui.activity.model;

/** Answer of the call that registers the device's push id for the user. */
public class JPushRegistrationBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
