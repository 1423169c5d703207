/*
 * Wraps one Data object of plain fields: a list of String biaoqian, nine Strings and one int. Each
 * field sits behind a getter and setter that store and return the value unchanged, with no checks
 * or conversion.
 */
package com.obvator.bqfang.ui.douying.model;

import java.util.List;

/**
 * The new-home project a short video shows, for the card under the video; index is its xinfangid.
 */
public class XingFangCardDataBean {

    /**
     * Null until setData runs, so getData must be checked before a call such as
     * getData().getIndex().
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Kept as the list object given; it may be null or empty.
         */
        private List<String> biaoqian;
        private String chengshi;
        private String fengmian;
        private String index;
        /**
         * jiage, kaipan and mianji are Strings, not numbers, so any arithmetic or comparison on
         * them needs parsing first.
         */
        private String jiage;
        private String kaipan;
        /**
         * leixing is a String here, unlike the int leixing of VideoWatchDataBean.Data.Shipin, so
         * the two cannot be compared directly.
         */
        private String leixing;
        private String loupan;
        private String mianji;
        private String quyu;
        /**
         * shipin is an int here, not the list of the same name in VideoWatchDataBean.Data. Unset,
         * it reads 0.
         */
        private int shipin;

        public List<String> getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(List<String> biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getChengshi() {
            return chengshi;
        }

        public void setChengshi(String chengshi) {
            this.chengshi = chengshi;
        }

        public String getFengmian() {
            return fengmian;
        }

        public void setFengmian(String fengmian) {
            this.fengmian = fengmian;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getKaipan() {
            return kaipan;
        }

        public void setKaipan(String kaipan) {
            this.kaipan = kaipan;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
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

        public int getShipin() {
            return shipin;
        }

        public void setShipin(int shipin) {
            this.shipin = shipin;
        }
    }
}
