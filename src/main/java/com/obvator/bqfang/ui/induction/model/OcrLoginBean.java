package com.obvator.bqfang.ui.induction.model;

/** The identity-card reading service's login answer, as one text under data. */
public class OcrLoginBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
