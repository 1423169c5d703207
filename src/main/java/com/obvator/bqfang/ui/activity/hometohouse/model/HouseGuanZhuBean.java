/*
 * Carries the list of followed homes. Each row has ten display fields with getters and setters,
 * plus zushou and leixing, which have getters only. Fields stay null until filled, so a missing
 * list reads as null rather than as empty.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

/** A page of the second-hand homes the user follows. */
public class HouseGuanZhuBean {

    /**
     * Null until set; callers check it before iterating.
     */
    private List<DataBean> data;

    /**
     * Hands back the stored reference, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A followed home; index is its ershoufangid. */
    public static class DataBean {

        private String index;
        private String fengmian;
        private String biaoti;
        private String xiaoqu;
        private String fangxing;
        private String mianji;
        private String chaoxiang;
        private String shoujia;
        private String junjia;
        private List<String> biaoqian;
        /**
         * 出租 or 出售, and 商铺, 写字楼 or 厂房: which details screen a followed commercial unit opens.
         */
        private String zushou;
        /**
         * Read only through getLeixing; null for rows that carry no value.
         */
        private String leixing;

        /**
         * zushou and leixing have no setters, so nothing in this class writes them; they stay null
         * until filled from outside it.
         */
        public String getZushou() {
            return zushou;
        }

        public String getLeixing() {
            return leixing;
        }

        /**
         * A String, so it is compared with equals, not ==.
         */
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

        public String getBiaoti() {
            return biaoti;
        }

        public void setBiaoti(String biaoti) {
            this.biaoti = biaoti;
        }

        public String getXiaoqu() {
            return xiaoqu;
        }

        public void setXiaoqu(String xiaoqu) {
            this.xiaoqu = xiaoqu;
        }

        public String getFangxing() {
            return fangxing;
        }

        public void setFangxing(String fangxing) {
            this.fangxing = fangxing;
        }

        public String getMianji() {
            return mianji;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public String getChaoxiang() {
            return chaoxiang;
        }

        public void setChaoxiang(String chaoxiang) {
            this.chaoxiang = chaoxiang;
        }

        public String getShoujia() {
            return shoujia;
        }

        public void setShoujia(String shoujia) {
            this.shoujia = shoujia;
        }

        public String getJunjia() {
            return junjia;
        }

        public void setJunjia(String junjia) {
            this.junjia = junjia;
        }

        /**
         * Returns the stored list, which may be null, so callers check before adding a view per
         * label.
         */
        public List<String> getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(List<String> biaoqian) {
            this.biaoqian = biaoqian;
        }
    }
}
