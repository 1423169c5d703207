package com.obvator.bqfang.ui.TradingContract.model;

import java.util.List;

/** The progress of one contract (my/hetong/guohu). */
public class TradingContractProgressBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A step of the contract's review and transfer, in order: its name (mingcheng), when it was
     * done (shijian, empty while not done) and whether it is done (wancheng 1).
     */
    public static class DataBean {

        private String mingcheng;
        private String shijian;
        private int wancheng;

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }

        public int getWancheng() {
            return wancheng;
        }

        public void setWancheng(int wancheng) {
            this.wancheng = wancheng;
        }
    }
}
