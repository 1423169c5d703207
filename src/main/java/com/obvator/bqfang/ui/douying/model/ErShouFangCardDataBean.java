/*
 * Carries one second-hand home as a single nested Data object with plain getters and setters and
 * no logic of its own. Callers read getData first, then the fields of Data; nothing is checked or
 * converted on the way.
 */
package com.obvator.bqfang.ui.douying.model;

import java.util.List;

/**
 * The second-hand home a short video shows, for the card under the video; index is its ershoufangid
 * and the int flags are 1 when the home has the feature.
 */
public class ErShouFangCardDataBean {

    /**
     * Null until setData is called, and setData accepts null, so a caller must check it before
     * reading any field of the home.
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
         * Tag texts of the home; the list is returned and stored by reference, and stays null when
         * never set, so check it before iterating.
         */
        private List<String> biaoqian;
        private String biaoti;
        private String chaoxiang;
        private String fangxing;
        private String fengmian;
        private String index;
        /**
         * Average price, asking price and area are strings, so they are shown exactly as given and
         * are not parsed or compared here.
         */
        private String junjia;
        private String mianji;
        /**
         * These four flags are plain ints with a default of 0, so a flag that is never set reads
         * as the feature being absent.
         */
        private int quanjing;
        private int shipin;
        private String shoujia;
        private int vr;
        private String xiaoqu;
        private int yanxuan;

        public List<String> getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(List<String> biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getBiaoti() {
            return biaoti;
        }

        public void setBiaoti(String biaoti) {
            this.biaoti = biaoti;
        }

        public String getChaoxiang() {
            return chaoxiang;
        }

        public void setChaoxiang(String chaoxiang) {
            this.chaoxiang = chaoxiang;
        }

        public String getFangxing() {
            return fangxing;
        }

        public void setFangxing(String fangxing) {
            this.fangxing = fangxing;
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

        public String getJunjia() {
            return junjia;
        }

        public void setJunjia(String junjia) {
            this.junjia = junjia;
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

        public int getShipin() {
            return shipin;
        }

        public void setShipin(int shipin) {
            this.shipin = shipin;
        }

        public String getShoujia() {
            return shoujia;
        }

        public void setShoujia(String shoujia) {
            this.shoujia = shoujia;
        }

        public int getVr() {
            return vr;
        }

        public void setVr(int vr) {
            this.vr = vr;
        }

        public String getXiaoqu() {
            return xiaoqu;
        }

        public void setXiaoqu(String xiaoqu) {
            this.xiaoqu = xiaoqu;
        }

        public int getYanxuan() {
            return yanxuan;
        }

        public void setYanxuan(int yanxuan) {
            this.yanxuan = yanxuan;
        }
    }
}
