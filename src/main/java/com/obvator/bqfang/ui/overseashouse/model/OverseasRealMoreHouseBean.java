/*
 * Holds a list of overseas project rows, each a flat DataBean of Strings, one string list and one
 * int, with plain getters and setters and no checks or copies.
 */
package com.obvator.bqfang.ui.overseashouse.model;

import java.util.List;

/** A further page of overseas projects (rows as MainOverseasHouseBean.DataBean.HaiwaiBean). */
public class OverseasRealMoreHouseBean {

    /**
     * Unlike the details bean, data here is a list; it is null until set, and a null list and an
     * empty one are distinct states a caller has to handle.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * biaoqian is the only list in a row; every other value but quanjing is a String that
         * reaches the caller exactly as stored.
         */
        private List<String> biaoqian;
        private String chengshi;
        private String fengmian;
        private String index;
        private String jiage;
        private String kaipan;
        private String leixing;
        private String loupan;
        private String mianji;
        /**
         * quanjing is a primitive int, so it is 0 when never set and can't be null, and a stored 0
         * and an unset value look the same; the details bean's MeitiBean keeps a field of the same
         * name as a String.
         */
        private int quanjing;
        private String quyu;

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

        public int getQuanjing() {
            return quanjing;
        }

        public void setQuanjing(int quanjing) {
            this.quanjing = quanjing;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }
    }
}
