package com.obvator.bqfang.ui.activity.login.model;

/**
 * The user id and the login state, saved under "user_model". loginState is 1 when logged in and 0
 * for a guest, who still has a temporary user id.
 */
public class LoginStateBean {

    private String userId;
    private int loginState;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLoginState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }
}
