package com.obvator.bqfang.ui.induction.model;

/**
 * Answer of the upload of the onboarding files; on success ext is the address of the agreement to
 * sign.
 */
public class InductionRecordBean {

    private boolean success;
    private String mes;
    private String ext;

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

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
