/*
 * Holds the result of a submit request: a success flag, mes and ext strings, and a DataBean with
 * pinggujia, junjia and a list of ErshoufangBean entries. GuJiaErShouFangAdapter reads the
 * entries, one per row. Every accessor reads or writes its field directly, with no checks or
 * copying, so nulls stay null and getters return the stored objects themselves. Every class
 * implements Serializable, so the whole tree can be serialized as long as the List instances it
 * holds are serializable too.
 */
package com.obvator.bqfang.ui.gujia.model;

import java.io.Serializable;
import java.util.List;

public class TiJiaoGuJiaBean implements Serializable {

    private boolean success;
    /**
     * May be null. Callers read the entry list through getData().getErshoufang().
     */
    private DataBean data;
    private String mes;
    private String ext;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Note that junjia here lives at the response level. It is separate from the junjia of each
     * ErshoufangBean, and the adapter shows the per-entry one.
     */
    public static class DataBean implements Serializable {

        private String pinggujia;
        private String junjia;
        /**
         * getErshoufang returns this same list object. When it is passed to the adapter's
         * setGuJiaHouseList, both share one list.
         */
        private List<ErshoufangBean> ershoufang;

        public String getJunjia() {
            return junjia;
        }

        public void setJunjia(String junjia) {
            this.junjia = junjia;
        }

        public String getPinggujia() {
            return pinggujia;
        }

        public void setPinggujia(String pinggujia) {
            this.pinggujia = pinggujia;
        }

        public List<ErshoufangBean> getErshoufang() {
            return ershoufang;
        }

        public void setErshoufang(List<ErshoufangBean> ershoufang) {
            this.ershoufang = ershoufang;
        }

        /**
         * One adapter row. All fields are strings except tuijian, quanjing and shipin, which are
         * ints and stay 0 when never set.
         */
        public static class ErshoufangBean implements Serializable {

            /**
             * The adapter sends this value as the "ershoufangid" extra when the row is tapped.
             */
            private String index;
            private String fengmian;
            private int tuijian;
            private int quanjing;
            private int shipin;
            private String xiaoqu;
            private String fangxing;
            private String chaoxiang;
            private String mianji;
            /**
             * Kept as a string. The adapter appends "万" to it rather than parsing it as a number.
             */
            private String shoujia;
            private String junjia;
            /**
             * The adapter calls size() on this list and shows at most its first two elements.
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

            public String getChaoxiang() {
                return chaoxiang;
            }

            public void setChaoxiang(String chaoxiang) {
                this.chaoxiang = chaoxiang;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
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

            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
            }
        }
    }
}
