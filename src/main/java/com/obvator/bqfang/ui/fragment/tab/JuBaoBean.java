package com.obvator.bqfang.ui.fragment.tab;

/** Answer of the call that reports a message. */
public class JuBaoBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
