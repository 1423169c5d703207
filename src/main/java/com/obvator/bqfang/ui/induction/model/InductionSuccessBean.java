package com.obvator.bqfang.ui.induction.model;

/** Answer of an onboarding application; on success ext is the id of the application. */
public class InductionSuccessBean {

    private boolean success;
    private int ext;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getExt() {
        return ext;
    }

    public void setExt(int ext) {
        this.ext = ext;
    }
}
