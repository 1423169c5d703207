/*
 * Holds one further page of office listings as a list of plain rows whose accessors only read or
 * write their field. None of its types implements Serializable, so unlike the details DataBeans
 * these rows cannot go into a Bundle as Serializable.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

/**
 * A further page of offices for sale (same row fields as ShangYeBean.DataBean.MaixiezilouBean).
 */
public class MaiXieZiLouMoreBean {

    /**
     * Null until setData runs, so a missing page and an empty page differ only as null versus an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One listing; index is its id, tuijian 1 for a promoted one. */
    public static class DataBean {

        /**
         * A String id, so compare it with equals, not ==.
         */
        private String index;
        private String fengmian;
        /**
         * An int, so a row without the value reads 0, the same as an explicit 0.
         */
        private int tuijian;
        private String loupan;
        private String mianji;
        private String quyu;
        private String dizhi;
        private String jiage;
        /**
         * getBiaoqian returns this same list, so edits through it change the row.
         */
        private List<String> biaoqian;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getFengmian() {
            return fengmian;
        }

        public void setFengmian(String fengmian) {
            this.fengmian = fengmian;
        }

        public int getTuijian() {
            return tuijian;
        }

        public void setTuijian(int tuijian) {
            this.tuijian = tuijian;
        }

        public String getLoupan() {
            return loupan;
        }

        public void setLoupan(String loupan) {
            this.loupan = loupan;
        }

        public String getMianji() {
            return mianji;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public List<String> getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(List<String> biaoqian) {
            this.biaoqian = biaoqian;
        }
    }
}
