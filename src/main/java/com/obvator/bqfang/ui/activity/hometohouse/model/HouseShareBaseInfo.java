package com.obvator.bqfang.ui.activity.hometohouse.model;

/** Share data of a listing: ma is the QR code picture of the listing, as a Base64 text. */
public class HouseShareBaseInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String ma;

        public String getMa() {
            return ma;
        }

        public void setMa(String ma) {
            this.ma = ma;
        }
    }
}
