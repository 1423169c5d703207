package com.obvator.bqfang.utils;

/**
 * The envelope that every answer of the server has: success, mes (the message shown on failure) and
 * data. Every call of RetrofitRequestInterface answers with it, and screens that need no more than
 * the envelope read it directly. data is kept as text: read with the app's envelope reader a JSON
 * string stays as it is and any other value (a number, an object) becomes its JSON text, e.g. a new
 * record's id 12 reads as "12".
 */
public class BaseJsonBean {

    private boolean success;
    private String mes;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
