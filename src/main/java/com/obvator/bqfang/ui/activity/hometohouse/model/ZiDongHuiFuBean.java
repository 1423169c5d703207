package com.obvator.bqfang.ui.activity.hometohouse.model;

/** Answer of the call that asks the agent's automatic reply to a question. */
public class ZiDongHuiFuBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
