/*
 * Carries one page of commercial rows: the outer object wraps a DataBean whose shangye list holds
 * ShangYeBean rows. Each row has text fields, a tag list and three int fields. The accessors only
 * get and set, so every reference may be null until set. setLeixing and setZushou accept any
 * String without checking it.
 */
package com.obvator.bqfang.ui.fragment.tab.model;

import java.util.List;

/** A further page of the home page's commercial tab (state 5). */
public class HomePageShangYeBean {

    /**
     * This is null until setData runs, so calling getData().getShangye() on a fresh object throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The rows, posted on the EventBus for the tab page. */
    public static class DataBean {

        /**
         * Stored by reference, so mutating the list after setShangye, or mutating the list
         * returned by getShangye, alters this DataBean's rows.
         */
        private List<ShangYeBean> shangye;

        public List<ShangYeBean> getShangye() {
            return shangye;
        }

        public void setShangye(List<ShangYeBean> shangye) {
            this.shangye = shangye;
        }

        /** A commercial listing; leixing is 商铺/写字楼/厂房 and zushou 出租/出售. */
        public static class ShangYeBean {

            /**
             * The tag list is shared the same way and may be null rather than empty.
             */
            private List<String> biaoqian;
            private String biaoti;
            private String dizhi;
            private String fengmian;
            /**
             * The index is text, so comparing two rows by it needs equals.
             */
            private String index;
            private String jiage;
            /**
             * setLeixing accepts any String, including null and values outside the three named in
             * the class comment. A switch on leixing reaches its default branch for any other
             * text.
             */
            private String leixing;
            private String loupan;
            /**
             * quanjing, tuijian and vr are ints that read 0 when never set, so an absent value and
             * an explicit 0 look the same.
             */
            private int quanjing;
            private String quyu;
            private int tuijian;
            private int vr;
            private String zushou;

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

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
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

            public int getTuijian() {
                return tuijian;
            }

            public void setTuijian(int tuijian) {
                this.tuijian = tuijian;
            }

            public int getVr() {
                return vr;
            }

            public void setVr(int vr) {
                this.vr = vr;
            }

            /**
             * zushou, like leixing, is plain text. Matching it against the listed values needs
             * equals, since == on Strings compares references.
             */
            public String getZushou() {
                return zushou;
            }

            public void setZushou(String zushou) {
                this.zushou = zushou;
            }
        }
    }
}
