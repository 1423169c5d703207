package com.obvator.bqfang.ui.seehouserecord.model;

import java.util.List;

/** A page of the user's viewing records (my/kanfang). */
public class SeeHouseRecordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A viewing the user booked: the listing (index, cover, title, description line, price),
     * when the viewing is (shijian), the agent who shows it (jingjiren) and how it stands
     * (zhuangtai, e.g. 待带看, 已带看, 已取消). A commercial listing names its kind with zushou
     * (出租/出售) and leixing (商铺/写字楼/厂房).
     */
    public static class DataBean {

        private String index;
        private String fengmian;
        private String biaoti;
        private String miaoshu;
        private String jiage;
        private String shijian;
        private String jingjiren;
        private String zhuangtai;
        private String zushou;
        private String leixing;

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

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }

        public String getJingjiren() {
            return jingjiren;
        }

        public void setJingjiren(String jingjiren) {
            this.jingjiren = jingjiren;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public void setZhuangtai(String zhuangtai) {
            this.zhuangtai = zhuangtai;
        }

        public String getZushou() {
            return zushou;
        }

        public void setZushou(String zushou) {
            this.zushou = zushou;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }
    }
}
