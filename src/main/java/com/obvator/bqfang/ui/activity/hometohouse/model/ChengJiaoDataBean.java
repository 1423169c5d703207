/*
 * Holds a parsed server response as plain getter/setter beans. Gson's @SerializedName pins each
 * field to its JSON key, so renaming a Java field does not change the key it reads. The top level
 * carries a success flag, a message, two extra strings and one Data object. Data holds one Chaxun,
 * one Zhuanjia and a list of Chengjiao. No method computes or checks anything, so each getter
 * returns exactly what was parsed or last set. Any key missing from the JSON leaves its field at
 * the Java default of false, zero or null.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the response: nothing here guarantees that data is present when success is true, so
 * callers need both the isSuccess test and a null check on getData before walking the nested
 * objects.
 */
public class ChengJiaoDataBean {
    /**
     * This is a primitive boolean, so an absent key and an explicit false both read as false; Gson
     * also skips a JSON null for a primitive field and leaves it false.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private Data data;
    @SerializedName("mes")
    private String mes;
    /**
     * Both ext2 and ext are kept as raw strings, so any numeric or structured content has to be
     * parsed by the caller.
     */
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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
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
     * Groups the three payload parts, each read independently. Any of them can be null when its
     * key is absent, and chengjiao can also be an empty list.
     */
    public static class Data {
        @SerializedName("chaxun")
        private Chaxun chaxun;
        /**
         * Elements keep the order of the JSON array.
         */
        @SerializedName("chengjiao")
        private List<Chengjiao> chengjiao;
        @SerializedName("zhuanjia")
        private Zhuanjia zhuanjia;

        public Zhuanjia getZhuanjia() {
            return zhuanjia;
        }

        public void setZhuanjia(Zhuanjia zhuanjia) {
            this.zhuanjia = zhuanjia;
        }

        public Chaxun getChaxun() {
            return chaxun;
        }

        public void setChaxun(Chaxun chaxun) {
            this.chaxun = chaxun;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it show up in
         * later calls and in anything else holding this bean.
         */
        public List<Chengjiao> getChengjiao() {
            return chengjiao;
        }

        public void setChengjiao(List<Chengjiao> chengjiao) {
            this.chengjiao = chengjiao;
        }

        /**
         * A single record of eight string fields. Its index is a String, unlike the int index of
         * PaixuBean and LeixingBean in HomeToFindXiaoQuBean, so compare it with equals rather than
         * ==.
         */
        public static class Zhuanjia {
            @SerializedName("index")
            private String index;
            @SerializedName("touxiang")
            private String touxiang;
            @SerializedName("xingming")
            private String xingming;
            /**
             * The key here is mengdian, spelled differently from Chengjiao's mendian, and each
             * field reads only its own exact key.
             */
            @SerializedName("mengdian")
            private String mengdian;
            @SerializedName("shoujihao")
            private String shoujihao;
            @SerializedName("yx")
            private String yx;
            @SerializedName("loupan")
            private String loupan;
            @SerializedName("junjia")
            private String junjia;

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public void setTouxiang(String touxiang) {
                this.touxiang = touxiang;
            }

            public String getXingming() {
                return xingming;
            }

            public void setXingming(String xingming) {
                this.xingming = xingming;
            }

            public String getMengdian() {
                return mengdian;
            }

            public void setMengdian(String mengdian) {
                this.mengdian = mengdian;
            }

            public String getShoujihao() {
                return shoujihao;
            }

            public void setShoujihao(String shoujihao) {
                this.shoujihao = shoujihao;
            }

            public String getYx() {
                return yx;
            }

            public void setYx(String yx) {
                this.yx = yx;
            }

            public String getLoupan() {
                return loupan;
            }

            public void setLoupan(String loupan) {
                this.loupan = loupan;
            }

            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }
        }

        /**
         * Three independent lists of option entries, each pairing a mingcheng string with values
         * whose type differs per list: Jiage has two doubles, Mianji has two ints and Fangxing has
         * one string index.
         */
        public static class Chaxun {

            @SerializedName("jiage")
            private List<Jiage> jiage;
            @SerializedName("fangxing")
            private List<Fangxing> fangxing;
            @SerializedName("mianji")
            private List<Mianji> mianji;

            public List<Jiage> getJiage() {
                return jiage;
            }

            public void setJiage(List<Jiage> jiage) {
                this.jiage = jiage;
            }

            public List<Fangxing> getFangxing() {
                return fangxing;
            }

            public void setFangxing(List<Fangxing> fangxing) {
                this.fangxing = fangxing;
            }

            public List<Mianji> getMianji() {
                return mianji;
            }

            public void setMianji(List<Mianji> mianji) {
                this.mianji = mianji;
            }

            /**
             * mianji1 and mianji2 are ints. Gson's int parsing rejects a fractional JSON number
             * such as 12.5 with a syntax error instead of rounding it, so the whole response then
             * fails to parse.
             */
            public static class Mianji {
                @SerializedName("mingcheng")
                private String mingcheng;
                /**
                 * An absent key leaves 0, which cannot be told apart from a value of 0 that was
                 * actually sent.
                 */
                @SerializedName("mianji1")
                private int mianji1;
                @SerializedName("mianji2")
                private int mianji2;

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
             * These are doubles, unlike Mianji's ints, so fractional values such as 1.5 are kept.
             * jiage2 is declared before jiage1, but Gson matches by key, so declaration order does
             * not affect parsing.
             */
            public static class Jiage {
                @SerializedName("mingcheng")
                private String mingcheng;
                @SerializedName("jiage2")
                private double jiage2;
                @SerializedName("jiage1")
                private double jiage1;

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
             * Holds only a label and a string index; unlike Jiage and Mianji it has no numeric
             * pair.
             */
            public static class Fangxing {
                @SerializedName("mingcheng")
                private String mingcheng;
                @SerializedName("index")
                private String index;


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

        /**
         * One element of the chengjiao list. All twelve fields are strings, including jiage,
         * junjia and shijian, so any arithmetic or date handling needs parsing by the caller, plus
         * a null check because absent keys stay null.
         */
        public static class Chengjiao {
            @SerializedName("fengmian")
            private String fengmian;
            @SerializedName("miaoshu")
            private String miaoshu;
            /**
             * The key name jiage is a list of Jiage objects inside Chaxun but a single string
             * here. The type is fixed per class, so each class parses only its own shape.
             */
            @SerializedName("jiage")
            private String jiage;
            @SerializedName("junjia")
            private String junjia;
            @SerializedName("shijian")
            private String shijian;
            @SerializedName("touxiang")
            private String touxiang;
            @SerializedName("yx")
            private String yx;
            @SerializedName("mendian")
            private String mendian;
            @SerializedName("pingpai")
            private String pingpai;
            @SerializedName("xingming")
            private String xingming;
            @SerializedName("yuangongid")
            private String yuangongid;
            @SerializedName("zixun")
            private String zixun;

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
