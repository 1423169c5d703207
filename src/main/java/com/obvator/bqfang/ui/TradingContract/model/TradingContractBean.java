package com.obvator.bqfang.ui.TradingContract.model;

import java.util.List;

/** The user's transaction contracts (my/hetong). */
public class TradingContractBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A contract of the user: its id (index, asked for its progress), number (bianhao), the
     * home it is about (biaoti, dizhi), its amount (jine), when it was signed (shijian) and how
     * it stands (zhuangtai).
     */
    public static class DataBean {

        private String index;
        private String bianhao;
        private String biaoti;
        private String dizhi;
        private String jine;
        private String shijian;
        private String zhuangtai;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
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

        public String getJine() {
            return jine;
        }

        public void setJine(String jine) {
            this.jine = jine;
        }

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public void setZhuangtai(String zhuangtai) {
            this.zhuangtai = zhuangtai;
        }
    }
}
