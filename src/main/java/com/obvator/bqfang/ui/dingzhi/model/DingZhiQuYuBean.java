package com.obvator.bqfang.ui.dingzhi.model;

import java.util.List;

/**
 * Answer of dingzhi/quyu: the districts of the city (citycode) a custom request can name.
 * <p>
 * success : true
 * mes :
 * data : ["南山","福田","罗湖"]
 */
public class DingZhiQuYuBean {

    private boolean success;
    private String mes;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
