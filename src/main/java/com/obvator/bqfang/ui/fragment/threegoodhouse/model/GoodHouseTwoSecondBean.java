/*
 * Holds one answer listing second-hand homes as a three-level tree: the root keeps a DataBean, the
 * DataBean keeps a list of ErshoufangBean entries, and each entry keeps the text, prices and flags
 * of one home. Every getter hands back the reference its setter stored, so nothing is copied, and
 * a list changed through getErshoufang changes the bean too. No value is checked or defaulted:
 * String and List fields stay null and int fields stay 0 until set.
 */
package com.obvator.bqfang.ui.fragment.threegoodhouse.model;

import java.util.List;

/** The second-hand homes of the good-homes tab. */
public class GoodHouseTwoSecondBean {

    /**
     * Null until setData runs, so a chain like getData().getErshoufang() needs a null check at
     * each step.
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
         * Null rather than an empty list when never set; treat both as no homes before iterating.
         */
        private List<ErshoufangBean> ershoufang;

        public List<ErshoufangBean> getErshoufang() {
            return ershoufang;
        }

        public void setErshoufang(List<ErshoufangBean> ershoufang) {
            this.ershoufang = ershoufang;
        }

        /**
         * A home; index is its ershoufangid. The int flags are 1 when the home has the feature.
         */
        public static class ErshoufangBean {

            /**
             * Tag strings for the home, kept as given with their order and any duplicates; null
             * when unset.
             */
            private List<String> biaoqian;
            private String biaoti;
            private String chaoxiang;
            private int datatype;
            private String fangxing;
            private String fengmian;
            /**
             * Text even though it identifies the home, so compare it with equals rather than ==,
             * and expect null when unset.
             */
            private String index;
            /**
             * Prices are stored as text, like jiangjia here and junjia and shoujia below, so
             * sorting or arithmetic must parse them first and cope with text that is not a number.
             */
            private String jiangjia;
            /**
             * An int flag, so an unset value reads as 0, the same as a home without the feature.
             */
            private int jishou;
            private String junjia;
            private int linbao;
            /**
             * Area is text as well and is never converted, so whatever form it was set in passes
             * through unchanged.
             */
            private String mianji;
            private int peishou;
            /**
             * Kept apart from vr below, so a home can carry either flag without the other, and a
             * test for both must read both fields.
             */
            private int quanjing;
            private int shikan;
            private int shipin;
            private String shoujia;
            private int vr;
            private String xiaoqu;
            private int xinshang;
            private int yanxuan;
            /**
             * Like every flag here it has no bound, so a value other than 0 or 1 is stored as it
             * is.
             */
            private int zhenxuan;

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

            public int getDatatype() {
                return datatype;
            }

            public void setDatatype(int datatype) {
                this.datatype = datatype;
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

            public String getJiangjia() {
                return jiangjia;
            }

            public void setJiangjia(String jiangjia) {
                this.jiangjia = jiangjia;
            }

            public int getJishou() {
                return jishou;
            }

            public void setJishou(int jishou) {
                this.jishou = jishou;
            }

            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }

            public int getLinbao() {
                return linbao;
            }

            public void setLinbao(int linbao) {
                this.linbao = linbao;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public int getPeishou() {
                return peishou;
            }

            public void setPeishou(int peishou) {
                this.peishou = peishou;
            }

            public int getQuanjing() {
                return quanjing;
            }

            public void setQuanjing(int quanjing) {
                this.quanjing = quanjing;
            }

            public int getShikan() {
                return shikan;
            }

            public void setShikan(int shikan) {
                this.shikan = shikan;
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

            public int getXinshang() {
                return xinshang;
            }

            public void setXinshang(int xinshang) {
                this.xinshang = xinshang;
            }

            public int getYanxuan() {
                return yanxuan;
            }

            public void setYanxuan(int yanxuan) {
                this.yanxuan = yanxuan;
            }

            public int getZhenxuan() {
                return zhenxuan;
            }

            public void setZhenxuan(int zhenxuan) {
                this.zhenxuan = zhenxuan;
            }
        }
    }
}
