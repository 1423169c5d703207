package com.obvator.bqfang.zhengjian.model;

import java.util.List;

/**
 * Answer of my/zijian: the homes the user has claimed as owner, each with its owner's letter
 * (自荐信) when one has been written.
 */
public class ZiJianListBean {

    private boolean success;
    private String mes;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One claimed home: index is the letter's id (the one my/zijian/renling answers with);
     * leixing the kind of listing (二手房, 租房, 商铺 ...); fengmian, biaoti and miaoshu its cover,
     * title and short description; neirong and shijian the letter's text and time, empty while no
     * letter has been written.
     */
    public static class DataBean {

        private String index;
        private String leixing;
        private String fengmian;
        private String biaoti;
        private String miaoshu;
        private String neirong;
        private String shijian;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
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

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getNeirong() {
            return neirong;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }
    }
}
