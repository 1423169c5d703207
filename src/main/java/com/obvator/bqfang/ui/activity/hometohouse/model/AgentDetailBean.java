/*
 * Gson model for a response that carries a success flag, a message, two extra strings and a Data
 * payload. Data holds profile strings and int counters, string lists, and two nested lists built
 * from Pingjia and Dianping objects. Each field is bound to a JSON key by @SerializedName, so Java
 * fields can be renamed without changing the mapping, while a key change on the server needs a
 * matching annotation change. A key that is missing from the JSON leaves the field at its Java
 * default: null for String, List and objects, 0 for int and false for boolean. Getters return the
 * stored references directly, and setters replace them.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope. Callers reach the payload through getData and can check isSuccess first.
 */
public class AgentDetailBean {


    /**
     * Defaults to false when the key is absent, so a response with no "success" key reads the same
     * as a failed one.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Becomes null when the "data" key is missing or is JSON null, so every getData caller must
     * check it before reading nested fields.
     */
    @SerializedName("data")
    private Data data;
    /**
     * Bound to the JSON key "mes", not to a longer spelling, so the annotation has to match that
     * key exactly.
     */
    @SerializedName("mes")
    private String mes;
    /**
     * Read as a plain String. The bean sets no format or meaning for it.
     */
    @SerializedName("ext2")
    private String ext2;
    @SerializedName("ext")
    private String ext;


    /**
     * Uses the "is" prefix that is usual for boolean getters; it returns the raw deserialized flag
     * with no further check.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the same Data instance Gson built, so changes made through it change this bean's
     * state.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Null when the key is absent. Callers that display it should handle that case.
     */
    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    /**
     * Returns the raw string with no parsing or trimming.
     */
    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    /**
     * Like getExt2, it returns the stored string unchanged.
     */
    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Declared static so Gson can create it without an enclosing AgentDetailBean instance; a
     * non-static inner class would need one.
     */
    public static class Data {
        /**
         * index
         */
        @SerializedName("index")
        private String index;
        /**
         * touxiang
         */
        @SerializedName("touxiang")
        private String touxiang;
        /**
         * xingming
         */
        @SerializedName("xingming")
        private String xingming;
        /**
         * mengdian
         */
        @SerializedName("mengdian")
        private String mengdian;
        /**
         * jianjie
         */
        @SerializedName("jianjie")
        private String jianjie;
        /**
         * shoujihao
         */
        @SerializedName("shoujihao")
        private String shoujihao;
        /**
         * yx
         */
        @SerializedName("yx")
        private String yx;
        /**
         * guanzhu
         */
        @SerializedName("guanzhu")
        private int guanzhu;
        /**
         * shujuxiang
         */
        @SerializedName("shujuxiang")
        private List<String> shujuxiang;
        /**
         * shujuliang
         */
        @SerializedName("shujuliang")
        private List<String> shujuliang;
        /**
         * pingpai
         */
        @SerializedName("pingpai")
        private String pingpai;
        /**
         * rongyu
         */
        @SerializedName("rongyu")
        private List<String> rongyu;
        /**
         * rongyushu
         */
        @SerializedName("rongyushu")
        private int rongyushu;
        /**
         * pingjia
         */
        @SerializedName("pingjia")
        private List<Pingjia> pingjia;
        /**
         * haoping
         */
        @SerializedName("haoping")
        private String haoping;
        /**
         * pingjiashu
         */
        @SerializedName("pingjiashu")
        private int pingjiashu;
        /**
         * dianping
         */
        @SerializedName("dianping")
        private List<Dianping> dianping;
        /**
         * citycode
         */
        @SerializedName("citycode")
        private String citycode;
        /**
         * cityname
         */
        @SerializedName("cityname")
        private String cityname;

        /**
         * Returns the "index" string as received. Nothing here checks it for null or empty.
         */
        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        /**
         * Returns the raw "touxiang" string. Any loading or decoding is left to the caller.
         */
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

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        /**
         * Kept as a String, so any leading zeros in the JSON string value survive unchanged.
         */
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

        /**
         * An absent "guanzhu" key and an explicit 0 both read as 0, so this getter cannot tell the
         * two apart.
         */
        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        /**
         * Returns the list reference itself: adding or removing entries through it changes the
         * bean, and it is null when the key is absent.
         */
        public List<String> getShujuxiang() {
            return shujuxiang;
        }

        public void setShujuxiang(List<String> shujuxiang) {
            this.shujuxiang = shujuxiang;
        }

        /**
         * Nothing in this class ties the size of this list to getShujuxiang; a caller that pairs
         * them by position should check both sizes.
         */
        public List<String> getShujuliang() {
            return shujuliang;
        }

        public void setShujuliang(List<String> shujuliang) {
            this.shujuliang = shujuliang;
        }

        public String getPingpai() {
            return pingpai;
        }

        public void setPingpai(String pingpai) {
            this.pingpai = pingpai;
        }

        /**
         * May be null when "rongyu" is missing. An empty JSON array gives an empty list instead.
         */
        public List<String> getRongyu() {
            return rongyu;
        }

        public void setRongyu(List<String> rongyu) {
            this.rongyu = rongyu;
        }

        /**
         * Held separately from the rongyu list, and nothing here keeps it equal to
         * getRongyu().size(); for example, the count can read 5 while the list holds 3 entries.
         */
        public int getRongyushu() {
            return rongyushu;
        }

        public void setRongyushu(int rongyushu) {
            this.rongyushu = rongyushu;
        }

        /**
         * Elements are Pingjia objects built by Gson from the "pingjia" array; null when the key
         * is missing.
         */
        public List<Pingjia> getPingjia() {
            return pingjia;
        }

        public void setPingjia(List<Pingjia> pingjia) {
            this.pingjia = pingjia;
        }

        public String getHaoping() {
            return haoping;
        }

        public void setHaoping(String haoping) {
            this.haoping = haoping;
        }

        /**
         * Like rongyushu, this count is independent of the pingjia list length, and nothing
         * enforces a match between them.
         */
        public int getPingjiashu() {
            return pingjiashu;
        }

        public void setPingjiashu(int pingjiashu) {
            this.pingjiashu = pingjiashu;
        }

        /**
         * Each element is a Dianping built by Gson; the list itself is null when "dianping" is
         * absent.
         */
        public List<Dianping> getDianping() {
            return dianping;
        }

        public void setDianping(List<Dianping> dianping) {
            this.dianping = dianping;
        }

        /**
         * Stored as a String whatever its content, so the caller does any numeric comparison.
         */
        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCityname() {
            return cityname;
        }

        /**
         * Plain assignment with no validation, like every other setter in this bean.
         */
        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        /**
         * Static nested element type for the "pingjia" array. Its fields follow the same default
         * rules as the enclosing class.
         */
        public static class Pingjia {
            /**
             * touxiang
             */
            @SerializedName("touxiang")
            private String touxiang;
            /**
             * shijian
             */
            @SerializedName("shijian")
            private String shijian;
            /**
             * neirong
             */
            @SerializedName("neirong")
            private String neirong;
            /**
             * manyi
             */
            @SerializedName("manyi")
            private int manyi;

            /**
             * Same JSON key as Data's touxiang, but a separate field on each Pingjia element.
             */
            public String getTouxiang() {
                return touxiang;
            }

            public void setTouxiang(String touxiang) {
                this.touxiang = touxiang;
            }

            /**
             * Returned as the raw string. This class does no date parsing.
             */
            public String getShijian() {
                return shijian;
            }

            public void setShijian(String shijian) {
                this.shijian = shijian;
            }

            public String getNeirong() {
                return neirong;
            }

            public void setNeirong(String neirong) {
                this.neirong = neirong;
            }

            /**
             * An int that reads 0 both when the key is absent and when 0 is sent.
             */
            public int getManyi() {
                return manyi;
            }

            public void setManyi(int manyi) {
                this.manyi = manyi;
            }
        }

        /**
         * Static nested element type for the "dianping" array, made up of strings, int fields and
         * a string list.
         */
        public static class Dianping {
            /**
             * index
             */
            @SerializedName("index")
            private String index;
            /**
             * biaoti
             */
            @SerializedName("biaoti")
            private String biaoti;
            /**
             * fengmian
             */
            @SerializedName("fengmian")
            private String fengmian;
            /**
             * tuijian
             */
            @SerializedName("tuijian")
            private int tuijian;
            /**
             * shikan
             */
            @SerializedName("shikan")
            private int shikan;
            /**
             * yanxuan
             */
            @SerializedName("yanxuan")
            private int yanxuan;
            /**
             * quanjing
             */
            @SerializedName("quanjing")
            private int quanjing;
            /**
             * vr
             */
            @SerializedName("vr")
            private int vr;
            /**
             * shipin
             */
            @SerializedName("shipin")
            private int shipin;
            /**
             * xiaoqu
             */
            @SerializedName("xiaoqu")
            private String xiaoqu;
            /**
             * fangxing
             */
            @SerializedName("fangxing")
            private String fangxing;
            /**
             * chaoxiang
             */
            @SerializedName("chaoxiang")
            private String chaoxiang;
            /**
             * mianji
             */
            @SerializedName("mianji")
            private String mianji;
            /**
             * biaoqian
             */
            @SerializedName("biaoqian")
            private List<String> biaoqian;
            /**
             * shoujia
             */
            @SerializedName("shoujia")
            private String shoujia;
            /**
             * junjia
             */
            @SerializedName("junjia")
            private String junjia;
            /**
             * xinshang
             */
            @SerializedName("xinshang")
            private int xinshang;
            /**
             * jishou
             */
            @SerializedName("jishou")
            private int jishou;
            /**
             * peishou
             */
            @SerializedName("peishou")
            private int peishou;
            /**
             * danjiadi
             */
            @SerializedName("danjiadi")
            private int danjiadi;
            /**
             * linbao
             */
            @SerializedName("linbao")
            private int linbao;
            /**
             * jiangjia
             */
            @SerializedName("jiangjia")
            private String jiangjia;
            /**
             * quyu
             */
            @SerializedName("quyu")
            private String quyu;
            /**
             * louceng
             */
            @SerializedName("louceng")
            private String louceng;

            /**
             * Each Dianping carries its own "index", separate from the enclosing Data's index.
             */
            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getBiaoti() {
                return biaoti;
            }

            public void setBiaoti(String biaoti) {
                this.biaoti = biaoti;
            }

            public String getFengmian() {
                return fengmian;
            }

            public void setFengmian(String fengmian) {
                this.fengmian = fengmian;
            }

            /**
             * An int read straight from JSON. This class does not limit its value range.
             */
            public int getTuijian() {
                return tuijian;
            }

            public void setTuijian(int tuijian) {
                this.tuijian = tuijian;
            }

            public int getShikan() {
                return shikan;
            }

            public void setShikan(int shikan) {
                this.shikan = shikan;
            }

            public int getYanxuan() {
                return yanxuan;
            }

            public void setYanxuan(int yanxuan) {
                this.yanxuan = yanxuan;
            }

            public int getQuanjing() {
                return quanjing;
            }

            public void setQuanjing(int quanjing) {
                this.quanjing = quanjing;
            }

            /**
             * Maps the lowercase JSON key "vr". An absent key reads as 0.
             */
            public int getVr() {
                return vr;
            }

            public void setVr(int vr) {
                this.vr = vr;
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

            /**
             * Kept as a String, so any unit or formatting in the JSON string value stays as
             * received.
             */
            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            /**
             * Null when the "biaoqian" key is missing. Callers that read its size or elements must
             * check that first.
             */
            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
            }

            /**
             * Kept as a String, so arithmetic requires parsing by the caller.
             */
            public String getShoujia() {
                return shoujia;
            }

            public void setShoujia(String shoujia) {
                this.shoujia = shoujia;
            }

            /**
             * Also a String. Parsing and formatting are left to the caller.
             */
            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }

            public int getXinshang() {
                return xinshang;
            }

            public void setXinshang(int xinshang) {
                this.xinshang = xinshang;
            }

            public int getJishou() {
                return jishou;
            }

            public void setJishou(int jishou) {
                this.jishou = jishou;
            }

            public int getPeishou() {
                return peishou;
            }

            public void setPeishou(int peishou) {
                this.peishou = peishou;
            }

            public int getDanjiadi() {
                return danjiadi;
            }

            public void setDanjiadi(int danjiadi) {
                this.danjiadi = danjiadi;
            }

            /**
             * An int with the usual 0 default when absent.
             */
            public int getLinbao() {
                return linbao;
            }

            public void setLinbao(int linbao) {
                this.linbao = linbao;
            }

            /**
             * Unlike the int counters around it, this one is a String, so its JSON value must be a
             * string for the mapping shown.
             */
            public String getJiangjia() {
                return jiangjia;
            }

            public void setJiangjia(String jiangjia) {
                this.jiangjia = jiangjia;
            }

            public String getQuyu() {
                return quyu;
            }

            public void setQuyu(String quyu) {
                this.quyu = quyu;
            }

            public String getLouceng() {
                return louceng;
            }

            /**
             * The last setter of Dianping. It simply replaces the field.
             */
            public void setLouceng(String louceng) {
                this.louceng = louceng;
            }
        }
    }
}
