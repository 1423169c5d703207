package com.obvator.bqfang.ui.dingzhi.model;

import java.util.List;

/**
 * Answer of dingzhi/yaoqiu: the requirements a user can tick on a custom request (near the metro,
 * school district ...). The picked ones go out in the request's description (shuoming).
 * <p>
 * success : true
 * mes :
 * data : ["近地铁","学区房","满五唯一","带车位"]
 */
public class DingZhiYaoQiuBean {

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
