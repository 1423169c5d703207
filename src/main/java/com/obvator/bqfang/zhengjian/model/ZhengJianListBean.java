package com.obvator.bqfang.zhengjian.model;

import java.util.List;

/**
 * Answer of my/zhengjian: the certificates (证件) the user has uploaded.
 */
public class ZhengJianListBean {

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
     * One certificate: index its id; mingcheng its name (身份证, 房产证 ...); zhuangtai 0 while it
     * waits for the user's confirmation, 1 once confirmed; shijian the upload time; tupian the
     * addresses of its pictures; beizhu a remark (given by my/zhengjian/mingxi).
     */
    public static class DataBean {

        public static final int ZHUANGTAI_DAI_QUEREN = 0;
        public static final int ZHUANGTAI_YI_QUEREN = 1;

        private String index;
        private String mingcheng;
        private int zhuangtai;
        private String shijian;
        private List<String> tupian;
        private String beizhu;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public int getZhuangtai() {
            return zhuangtai;
        }

        public void setZhuangtai(int zhuangtai) {
            this.zhuangtai = zhuangtai;
        }

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }

        public List<String> getTupian() {
            return tupian;
        }

        public void setTupian(List<String> tupian) {
            this.tupian = tupian;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }
    }
}
