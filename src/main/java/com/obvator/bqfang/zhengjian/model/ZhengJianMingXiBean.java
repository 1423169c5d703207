/*
 * Holds one certificate-detail answer: a success flag, a message and a single certificate. Each
 * field has a plain getter and setter, with no checks or defaults.
 */
package com.obvator.bqfang.zhengjian.model;

/**
 * Answer of my/zhengjian/mingxi: one certificate in full (fields as in a my/zhengjian row).
 */
public class ZhengJianMingXiBean {

    private boolean success;
    private String mes;
    /**
     * Same row type as the certificate list, so its status compares against the ZHUANGTAI
     * constants there.
     */
    private ZhengJianListBean.DataBean data;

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

    public ZhengJianListBean.DataBean getData() {
        return data;
    }

    public void setData(ZhengJianListBean.DataBean data) {
        this.data = data;
    }
}
