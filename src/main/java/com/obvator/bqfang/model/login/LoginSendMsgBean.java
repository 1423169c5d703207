package com.obvator.bqfang.model.login;

/** Answer of the request for an SMS login code. */
public class LoginSendMsgBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
