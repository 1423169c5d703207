package com.obvator.bqfang.ui.activity.search.model;

import java.util.List;

/**
 * Answer of /search/reci: one page of the city's hot search words, most searched first.
 * <p>
 * success : true
 * mes :
 * data : ["万科城","地铁口","学区房"]
 */
public class SearchReCiBean {

    private boolean success;
    private String mes;
    /**
     * The words of the page asked for; empty past the last page.
     */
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
