/*
 * Gson-bound model for a JSON response: an envelope of a success flag and the mes, ext and ext2
 * strings wraps one DataDTO. That DataDTO holds a ChaxunDTO of four entry lists, a zhuanjia string
 * and a list of ChengjiaoDTO records. Each field binds to its JSON key through @SerializedName,
 * except in ShangquanBean, whose fields bind by their own names. Gson writes the fields directly
 * by reflection, so the setters serve only code that builds or edits instances by hand. Nothing
 * here validates or copies: getters return the stored references, and any key absent from the JSON
 * leaves null, false or 0.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 到家到房主页成交展示
 */
public class MainChengJiaoListBean {

    /**
     * Primitive, so a response lacking the success key reads as false, the same as an explicit
     * failure; callers can't tell the two apart from this field alone.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private DataDTO data;
    /**
     * mes, ext and ext2 are kept as raw strings with no parsing; each is null when its key is
     * missing.
     */
    @SerializedName("mes")
    private String mes;
    @SerializedName("ext2")
    private String ext2;
    @SerializedName("ext")
    private String ext;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored DataDTO itself, or null when the response had no data key or an explicit
     * null, so callers check it before reaching chaxun or chengjiao.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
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
     * Payload of the response: one ChaxunDTO object, a zhuanjia string and the chengjiao list,
     * each filled independently, so any of them can be null while the others are set.
     */
    public static class DataDTO {

        @SerializedName("chaxun")
        private ChaxunDTO chaxun;
        /**
         * Declared as a String, so if the JSON sends a number here Gson stores its text, for
         * example 12 becomes "12"; a nested object or array here would fail the parse instead.
         */
        @SerializedName("zhuanjia")
        private String zhuanjia;

        public String getZhuanjia() {
            return zhuanjia;
        }

        public void setZhuanjia(String zhuanjia) {
            this.zhuanjia = zhuanjia;
        }

        /**
         * Declared after the zhuanjia accessors, but field order in the class has no effect on
         * Gson's key matching; records keep the order of the JSON array.
         */
        @SerializedName("chengjiao")
        private List<ChengjiaoDTO> chengjiao;

        public ChaxunDTO getChaxun() {
            return chaxun;
        }

        public void setChaxun(ChaxunDTO chaxun) {
            this.chaxun = chaxun;
        }

        /**
         * Returns the live list, so adding or removing items through it changes this bean's data
         * for every holder of the reference.
         */
        public List<ChengjiaoDTO> getChengjiao() {
            return chengjiao;
        }

        public void setChengjiao(List<ChengjiaoDTO> chengjiao) {
            this.chengjiao = chengjiao;
        }

        /**
         * Groups four independent lists under chaxun; each list is null if its key is absent and
         * empty if the JSON array is empty, so callers must handle both cases.
         */
        public static class ChaxunDTO {
            @SerializedName("quyu")
            private List<QuyuDTO> quyu;
            @SerializedName("jiage")
            private List<JiageDTO> jiage;
            @SerializedName("fangxing")
            private List<FangxingDTO> fangxing;
            @SerializedName("mianji")
            private List<MianjiDTO> mianji;

            public List<QuyuDTO> getQuyu() {
                return quyu;
            }

            public void setQuyu(List<QuyuDTO> quyu) {
                this.quyu = quyu;
            }

            public List<JiageDTO> getJiage() {
                return jiage;
            }

            public void setJiage(List<JiageDTO> jiage) {
                this.jiage = jiage;
            }

            public List<FangxingDTO> getFangxing() {
                return fangxing;
            }

            public void setFangxing(List<FangxingDTO> fangxing) {
                this.fangxing = fangxing;
            }

            public List<MianjiDTO> getMianji() {
                return mianji;
            }

            public void setMianji(List<MianjiDTO> mianji) {
                this.mianji = mianji;
            }

            /**
             * Entry of the mianji list: two int values plus a mingcheng label.
             */
            public static class MianjiDTO {

                /**
                 * int fields: a missing key leaves 0, and Gson rejects a fractional JSON number
                 * such as 80.5 here rather than truncating it, failing the whole parse.
                 */
                @SerializedName("mianji1")
                private int mianji1;
                @SerializedName("mianji2")
                private int mianji2;
                @SerializedName("mingcheng")
                private String mingcheng;

                public int getMianji1() {
                    return mianji1;
                }

                public void setMianji1(int mianji1) {
                    this.mianji1 = mianji1;
                }

                public int getMianji2() {
                    return mianji2;
                }

                public void setMianji2(int mianji2) {
                    this.mianji2 = mianji2;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }
            }

            /**
             * Entry of the fangxing list; unlike MianjiDTO and JiageDTO it carries index as a
             * String, so numeric JSON such as 2 arrives as "2" and must be parsed before use as a
             * number.
             */
            public static class FangxingDTO {

                @SerializedName("index")
                private String index;
                @SerializedName("mingcheng")
                private String mingcheng;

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
            }

            /**
             * Entry of the jiage list, laid out like MianjiDTO but with double values.
             */
            public static class JiageDTO {

                /**
                 * double fields accept both whole and fractional JSON numbers, for example 150
                 * becomes 150.0; a missing key leaves 0.0, which is indistinguishable from a sent
                 * zero.
                 */
                @SerializedName("jiage1")
                private double jiage1;
                @SerializedName("jiage2")
                private double jiage2;
                @SerializedName("mingcheng")
                private String mingcheng;

                public double getJiage1() {
                    return jiage1;
                }

                public void setJiage1(double jiage1) {
                    this.jiage1 = jiage1;
                }

                public double getJiage2() {
                    return jiage2;
                }

                public void setJiage2(double jiage2) {
                    this.jiage2 = jiage2;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }
            }

            /**
             * Entry of the quyu list: bianhao and mingcheng strings, coordinates and a nested list
             * of ShangquanBean.
             */
            public static class QuyuDTO {

                @SerializedName("bianhao")
                private String bianhao;
                @SerializedName("mingcheng")
                private String mingcheng;

                /**
                 * Coordinates are kept as text; code that needs numbers must parse them, for
                 * example with Double.parseDouble, and handle null or malformed values itself.
                 */
                @SerializedName("latitude")
                private String latitude;
                @SerializedName("longitude")
                private String longitude;
                /**
                 * Typed to ShangquanBean, which is declared inside this class, so the nested list
                 * is parsed in the same pass as each quyu entry.
                 */
                @SerializedName("shangquan")
                private List<ShangquanBean> shangquan;

                public String getBianhao() {
                    return bianhao;
                }

                public void setBianhao(String bianhao) {
                    this.bianhao = bianhao;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

                public List<ShangquanBean> getShangquan() {
                    return shangquan;
                }

                public void setShangquan(List<ShangquanBean> shangquan) {
                    this.shangquan = shangquan;
                }

                public String getLatitude() {
                    return latitude;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public String getLongitude() {
                    return longitude;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }

                public static class ShangquanBean {

                    private String index;
                    private String mingcheng;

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
                }
            }
        }

        /**
         * Record of the chengjiao list; every field is a String, including jiage, junjia and star,
         * so numeric JSON values arrive as text, for example 4.5 becomes "4.5".
         */
        public static class ChengjiaoDTO {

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
            @SerializedName("yuangongid")
            private String yuangongid;
            @SerializedName("zixun")
            private String zixun;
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
}
