package com.obvator.bqfang.ui.induction.model;

/** Answer of the agreement signing and of the submission checks. */
public class SignAgreementResultBean {

    private boolean success;
    private String mes;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }
}
