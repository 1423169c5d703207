/*
 * Holds the first page of the commercial listings: one data object carrying four lists, one of
 * topic entries and three of listing rows. The three listing row types carry the same nine fields
 * but are separate classes with no shared supertype, so code that treats them alike must handle
 * each type, and a change to one does not reach the others. Each field is set only through its
 * setter, lists are stored and returned as the same reference, and each list is null until it is
 * set.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

/**
 * First page of the commercial property screen: hot business areas and the first offices for sale,
 * shops and factories.
 */
public class ShangYeBean {

    /**
     * data is null until setData runs, so callers reach any list through getData() and must check
     * it first; for example getData().getZushangpu() throws a NullPointerException on a bean whose
     * data was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each list getter returns the stored list itself, not a copy, so adding to it or clearing
         * it through the getter changes this bean; a list that was never set reads as null, which
         * is not the same as an empty list.
         */
        private List<shangquanBean> shangquan;
        private List<MaixiezilouBean> maixiezilou;
        private List<ZushangpuBean> zushangpu;
        private List<ZuChangFangBean> zuchangfang;

        public List<shangquanBean> getShangquan() {
            return shangquan;
        }

        /**
         * The setter keeps the caller's list object, so later changes the caller makes to that
         * list also show through getShangquan().
         */
        public void setShangquan(List<shangquanBean> shangquan) {
            this.shangquan = shangquan;
        }

        public List<MaixiezilouBean> getMaixiezilou() {
            return maixiezilou;
        }

        public void setMaixiezilou(List<MaixiezilouBean> maixiezilou) {
            this.maixiezilou = maixiezilou;
        }

        public List<ZushangpuBean> getZushangpu() {
            return zushangpu;
        }

        public void setZushangpu(List<ZushangpuBean> zushangpu) {
            this.zushangpu = zushangpu;
        }

        public List<ZuChangFangBean> getZuchangfang() {
            return zuchangfang;
        }

        public void setZuchangfang(List<ZuChangFangBean> zuchangfang) {
            this.zuchangfang = zuchangfang;
        }

        /**
         * A hot business area, shown as a topic; index is the topic id. (The class name is lower
         * case as the callers write it.)
         */
        public static class shangquanBean {

            /**
             * index, like every field of this entry, is a String, so it is passed on as text, and
             * a missing value is null rather than empty.
             */
            private String index;
            private String icon;
            private String title;
            private String sub;

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSub() {
                return sub;
            }

            public void setSub(String sub) {
                this.sub = sub;
            }
        }

        /** An office for sale; index is its id, tuijian 1 for a promoted one. */
        public static class MaixiezilouBean {

            private String index;
            private String fengmian;
            /**
             * tuijian is the one int field in this row, so when it is never set it reads 0, never
             * null; a test such as getTuijian() == 1 is false for such a row.
             */
            private int tuijian;
            private String loupan;
            private String mianji;
            private String quyu;
            private String dizhi;
            /**
             * jiage, mianji and the other text fields stay Strings, so a caller that sorts or
             * compares them as numbers must parse them first; for example "120" sorts before "95"
             * as text, but after it as a number.
             */
            private String jiage;
            /**
             * biaoqian is a list of separate Strings; a row may hold null or an empty list here,
             * and code that lays the entries out must handle both.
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

            /**
             * Returns the primitive int, so unlike the String getters it cannot signal a missing
             * value; 0 stands for both an absent and an explicit 0.
             */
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

        /** A shop; same fields as MaixiezilouBean. */
        public static class ZushangpuBean {

            /**
             * This row repeats MaixiezilouBean's fields one for one, yet neither type can be
             * assigned to the other; moving a row between the two lists means copying each field
             * by hand.
             */
            private String index;
            private String fengmian;
            /**
             * Same rule as in MaixiezilouBean: an unset tuijian reads 0.
             */
            private int tuijian;
            private String loupan;
            private String mianji;
            private String quyu;
            private String dizhi;
            private String jiage;
            /**
             * The list given to setBiaoqian is kept as is, with no copy and no null check.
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

        /** A factory; same fields as MaixiezilouBean. */
        public static class ZuChangFangBean {

            /**
             * The third copy of the same nine fields; it is a distinct class as well, so it cannot
             * share code with the other two row types without conversion.
             */
            private String index;
            private String fengmian;
            /**
             * As in the other two row types, an unset tuijian reads 0 while every unset String
             * reads null.
             */
            private int tuijian;
            private String loupan;
            private String mianji;
            private String quyu;
            private String dizhi;
            private String jiage;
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

        public static class Bean {
        }
    }
}
