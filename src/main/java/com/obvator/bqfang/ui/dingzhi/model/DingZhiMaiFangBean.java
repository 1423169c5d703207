package com.obvator.bqfang.ui.dingzhi.model;

/** Answer of the call that saves a custom home request. */
public class DingZhiMaiFangBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
