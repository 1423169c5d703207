package com.obvator.bqfang.ui.weituo.model;

/** Answer of the calls that save an entrust to sell or to let a home. */
public class WeiTuoMaiFangBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
