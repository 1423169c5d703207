/*
 * Holds a parsed response whose shape the Javadoc sample shows: a success flag, a message, an int
 * ext and a list of ten-field DataBean rows. The class has only plain accessors, and in that
 * sample each field name also serves as the JSON key.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

public class HomeToFindHouseSearchAndMoreDataBean {


    /**
     * success : true
     * mes : string
     * ext : 0
     * data : [{"index":"string","fengmian":"string","xiaoqu":"string","chengshi":"string","quyu":"string","shangquan":"string","zaishou":"string","zaizu":"string","junjia":"string","bikan":0}]
     */

    private boolean success;
    private String mes;
    /**
     * ext is an int here, while the other response beans keep it as a String or an Object. Gson
     * accepts a JSON number or numeric text for an int, and a non-numeric string makes the parse
     * fail.
     */
    private int ext;
    /**
     * Rows keep the JSON array order. getData returns the stored list itself, so edits made
     * through it change this bean.
     */
    private List<DataBean> data;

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

    public int getExt() {
        return ext;
    }

    public void setExt(int ext) {
        this.ext = ext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A row type with the same ten fields as GuanZhuXiaoQuHouseBean.DataBean but no type relation
     * to it, so code that handles both must convert explicitly.
     */
    public static class DataBean {
        /**
         * index : string
         * fengmian : string
         * xiaoqu : string
         * chengshi : string
         * quyu : string
         * shangquan : string
         * zaishou : string
         * zaizu : string
         * junjia : string
         * bikan : 0
         */

        private String index;
        private String fengmian;
        private String xiaoqu;
        private String chengshi;
        private String quyu;
        private String shangquan;
        private String zaishou;
        private String zaizu;
        private String junjia;
        /**
         * In the sample bikan is 0, the same value an absent key leaves, so a 0 here does not show
         * whether the key was sent.
         */
        private int bikan;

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

        public String getXiaoqu() {
            return xiaoqu;
        }

        public void setXiaoqu(String xiaoqu) {
            this.xiaoqu = xiaoqu;
        }

        public String getChengshi() {
            return chengshi;
        }

        public void setChengshi(String chengshi) {
            this.chengshi = chengshi;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getShangquan() {
            return shangquan;
        }

        public void setShangquan(String shangquan) {
            this.shangquan = shangquan;
        }

        public String getZaishou() {
            return zaishou;
        }

        public void setZaishou(String zaishou) {
            this.zaishou = zaishou;
        }

        public String getZaizu() {
            return zaizu;
        }

        public void setZaizu(String zaizu) {
            this.zaizu = zaizu;
        }

        public String getJunjia() {
            return junjia;
        }

        public void setJunjia(String junjia) {
            this.junjia = junjia;
        }

        public int getBikan() {
            return bikan;
        }

        public void setBikan(int bikan) {
            this.bikan = bikan;
        }
    }
}
