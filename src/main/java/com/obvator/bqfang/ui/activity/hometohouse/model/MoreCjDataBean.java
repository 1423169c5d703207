/*
 * Gson-bound model for a response whose data key holds a JSON array of records rather than one
 * object. The envelope has the same success, mes, ext and ext2 keys as MainChengJiaoListBean. Each
 * DataDTO repeats the fourteen keys of that class's ChengjiaoDTO as its own type, so values from
 * the two responses are not interchangeable without copying field by field. Gson fills fields by
 * reflection; the accessors only read and replace the stored references.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoreCjDataBean {

    /**
     * false both on an explicit false and when the key is missing.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("mes")
    private String mes;
    @SerializedName("ext2")
    private String ext2;
    @SerializedName("ext")
    private String ext;
    /**
     * A JSON array maps to an ArrayList in element order; null when the key is absent or null,
     * empty when the array is empty, so check both before indexing.
     */
    @SerializedName("data")
    private List<DataDTO> data;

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

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Returns the stored list without copying, so edits made through it are visible to anyone else
     * holding this bean.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One record of the data array; a record missing some keys is still created, with those fields
     * left null.
     */
    public static class DataDTO {

        @SerializedName("touxiang")
        private String touxiang;
        @SerializedName("star")
        private String star;
        @SerializedName("fengmian")
        private String fengmian;
        @SerializedName("mendian")
        private String mendian;
        @SerializedName("pingpai")
        private String pingpai;
        @SerializedName("miaoshu")
        private String miaoshu;
        @SerializedName("shijian")
        private String shijian;
        @SerializedName("xiaoqu")
        private String xiaoqu;
        @SerializedName("yx")
        private String yx;
        /**
         * yuangongid is text too; a numeric id sent as 1001 is stored as "1001".
         */
        @SerializedName("yuangongid")
        private String yuangongid;
        @SerializedName("zixun")
        private String zixun;
        /**
         * jiage and junjia are Strings: a JSON number like 320 is stored as "320", so arithmetic
         * needs an explicit parse that handles null and non-numeric text.
         */
        @SerializedName("jiage")
        private String jiage;
        @SerializedName("junjia")
        private String junjia;
        @SerializedName("xingming")
        private String xingming;

        public String getXiaoqu() {
            return xiaoqu;
        }

        public void setXiaoqu(String xiaoqu) {
            this.xiaoqu = xiaoqu;
        }

        public String getFengmian() {
            return fengmian;
        }

        public void setFengmian(String fengmian) {
            this.fengmian = fengmian;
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

        public String getJunjia() {
            return junjia;
        }

        public void setJunjia(String junjia) {
            this.junjia = junjia;
        }

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }

        public String getYx() {
            return yx;
        }

        public void setYx(String yx) {
            this.yx = yx;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getMendian() {
            return mendian;
        }

        public void setMendian(String mendian) {
            this.mendian = mendian;
        }

        public String getPingpai() {
            return pingpai;
        }

        public void setPingpai(String pingpai) {
            this.pingpai = pingpai;
        }

        public String getXingming() {
            return xingming;
        }

        public void setXingming(String xingming) {
            this.xingming = xingming;
        }

        public String getYuangongid() {
            return yuangongid;
        }

        public void setYuangongid(String yuangongid) {
            this.yuangongid = yuangongid;
        }

        public String getZixun() {
            return zixun;
        }

        public void setZixun(String zixun) {
            this.zixun = zixun;
        }
    }
}
