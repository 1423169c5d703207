/*
 * Maps a JSON response onto Java objects for Gson. Every field carries @SerializedName, so the key
 * read is the annotation string: renaming a Java field keeps the key, while editing the string
 * changes it. The top level wraps success, mes, ext and ext2 around a DataDTO, which holds
 * counters and strings, two nested objects (DingdanDTO, GuanzhuDTO) and two lists (wt of WtDTO, fc
 * of FcDTO). No method does more than store or return a field, so all conversion happens inside
 * Gson, and a value it cannot convert fails while parsing rather than later in a getter. Keys
 * absent from the JSON leave their field at the Java default: false, 0 or null.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Carries the same four envelope fields as ShangYeZuShouXieZiLouBean plus ext2; the two classes
 * share no supertype, so code handling both envelopes must treat each type separately.
 */
public class TestBean {

    /**
     * Null when the key is missing or is JSON null, so getData must be null-checked before any
     * DataDTO getter is called.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("ext")
    private String ext;
    /**
     * A primitive boolean, so a response without this key reads false, the same as an explicit
     * false.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("mes")
    private String mes;
    /**
     * Filled only from its own key, independently of ext; one being set says nothing about the
     * other.
     */
    @SerializedName("ext2")
    private String ext2;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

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
     * Static nested so Gson can create it without an enclosing TestBean instance; the same holds
     * for each nested DTO below.
     */
    public static class DataDTO {

        @SerializedName("dingyue")
        private int dingyue;
        @SerializedName("zongdingzhi")
        private int zongdingzhi;
        /**
         * A String, unlike the int zongdingzhi beside it. A JSON number here is kept as its text,
         * so 12 becomes "12", while zongdingzhi accepts a number or numeric string and fails on
         * other text.
         */
        @SerializedName("zongdingzhi2")
        private String zongdingzhi2;
        @SerializedName("wodingzhi")
        private int wodingzhi;
        @SerializedName("dingdan")
        private DingdanDTO dingdan;
        @SerializedName("guanzhu")
        private GuanzhuDTO guanzhu;
        @SerializedName("kefu")
        private String kefu;
        @SerializedName("hetong")
        private String hetong;
        @SerializedName("qianyue")
        private int qianyue;
        @SerializedName("zijian")
        private int zijian;
        @SerializedName("zhengjian")
        private int zhengjian;
        /**
         * A top-level kanfang separate from DingdanDTO's field of the same key. Gson fills each
         * from its own nesting level, so {"kanfang":2,"dingdan":{"kanfang":5}} gives 2 here and 5
         * in the DingdanDTO.
         */
        @SerializedName("kanfang")
        private int kanfang;
        @SerializedName("weituo")
        private int weituo;
        @SerializedName("nicheng")
        private String nicheng;
        @SerializedName("touxiang")
        private String touxiang;
        /**
         * Gson builds this from a JSON array as a List: an empty array yields an empty list, while
         * a missing key leaves null. The same applies to fc.
         */
        @SerializedName("wt")
        private List<WtDTO> wt;
        @SerializedName("fc")
        private List<FcDTO> fc;

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }

        public String getNicheng() {
            return nicheng;
        }

        public void setNicheng(String nicheng) {
            this.nicheng = nicheng;
        }

        public int getKanfang() {
            return kanfang;
        }

        public void setKanfang(int kanfang) {
            this.kanfang = kanfang;
        }

        public int getWeituo() {
            return weituo;
        }

        public void setWeituo(int weituo) {
            this.weituo = weituo;
        }

        public int getDingyue() {
            return dingyue;
        }

        public void setDingyue(int dingyue) {
            this.dingyue = dingyue;
        }

        public int getZongdingzhi() {
            return zongdingzhi;
        }

        public void setZongdingzhi(int zongdingzhi) {
            this.zongdingzhi = zongdingzhi;
        }

        public String getZongdingzhi2() {
            return zongdingzhi2;
        }

        public void setZongdingzhi2(String zongdingzhi2) {
            this.zongdingzhi2 = zongdingzhi2;
        }

        public int getWodingzhi() {
            return wodingzhi;
        }

        public void setWodingzhi(int wodingzhi) {
            this.wodingzhi = wodingzhi;
        }

        public DingdanDTO getDingdan() {
            return dingdan;
        }

        public void setDingdan(DingdanDTO dingdan) {
            this.dingdan = dingdan;
        }

        public GuanzhuDTO getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(GuanzhuDTO guanzhu) {
            this.guanzhu = guanzhu;
        }

        public String getKefu() {
            return kefu;
        }

        public void setKefu(String kefu) {
            this.kefu = kefu;
        }

        public String getHetong() {
            return hetong;
        }

        public void setHetong(String hetong) {
            this.hetong = hetong;
        }

        public int getQianyue() {
            return qianyue;
        }

        public void setQianyue(int qianyue) {
            this.qianyue = qianyue;
        }

        public int getZijian() {
            return zijian;
        }

        public void setZijian(int zijian) {
            this.zijian = zijian;
        }

        public int getZhengjian() {
            return zhengjian;
        }

        public void setZhengjian(int zhengjian) {
            this.zhengjian = zhengjian;
        }

        public List<WtDTO> getWt() {
            return wt;
        }

        public void setWt(List<WtDTO> wt) {
            this.wt = wt;
        }

        public List<FcDTO> getFc() {
            return fc;
        }

        public void setFc(List<FcDTO> fc) {
            this.fc = fc;
        }

        /**
         * Five int counters that all default to 0; an absent dingdan object leaves the whole DTO
         * null rather than a DTO of zeros.
         */
        public static class DingdanDTO {

            @SerializedName("jindu")
            private int jindu;
            @SerializedName("kanfang")
            private int kanfang;
            @SerializedName("jiaoyi")
            private int jiaoyi;
            @SerializedName("zuyue")
            private int zuyue;
            @SerializedName("wode")
            private int wode;

            public int getJindu() {
                return jindu;
            }

            public void setJindu(int jindu) {
                this.jindu = jindu;
            }

            public int getKanfang() {
                return kanfang;
            }

            public void setKanfang(int kanfang) {
                this.kanfang = kanfang;
            }

            public int getJiaoyi() {
                return jiaoyi;
            }

            public void setJiaoyi(int jiaoyi) {
                this.jiaoyi = jiaoyi;
            }

            public int getZuyue() {
                return zuyue;
            }

            public void setZuyue(int zuyue) {
                this.zuyue = zuyue;
            }

            public int getWode() {
                return wode;
            }

            public void setWode(int wode) {
                this.wode = wode;
            }
        }

        /**
         * Six int counters. xiaoqu is an int here but a String in WtDTO and FcDTO, so the same key
         * takes different types at different places: text like "a" fails here but is accepted
         * there.
         */
        public static class GuanzhuDTO {

            @SerializedName("ershoufang")
            private int ershoufang;
            @SerializedName("xinfang")
            private int xinfang;
            @SerializedName("zufang")
            private int zufang;
            @SerializedName("xiaoqu")
            private int xiaoqu;
            @SerializedName("jingjiren")
            private int jingjiren;
            @SerializedName("shangye")
            private int shangye;

            public int getErshoufang() {
                return ershoufang;
            }

            public void setErshoufang(int ershoufang) {
                this.ershoufang = ershoufang;
            }

            public int getXinfang() {
                return xinfang;
            }

            public void setXinfang(int xinfang) {
                this.xinfang = xinfang;
            }

            public int getZufang() {
                return zufang;
            }

            public void setZufang(int zufang) {
                this.zufang = zufang;
            }

            public int getXiaoqu() {
                return xiaoqu;
            }

            public void setXiaoqu(int xiaoqu) {
                this.xiaoqu = xiaoqu;
            }

            public int getJingjiren() {
                return jingjiren;
            }

            public void setJingjiren(int jingjiren) {
                this.jingjiren = jingjiren;
            }

            public int getShangye() {
                return shangye;
            }

            public void setShangye(int shangye) {
                this.shangye = shangye;
            }
        }

        /**
         * All five fields are Strings, so Gson accepts a JSON string or number for each and keeps
         * it as text; a nested object or array under any of these keys fails the parse.
         */
        public static class WtDTO {

            @SerializedName("index")
            private String index;
            @SerializedName("fengmian")
            private String fengmian;
            @SerializedName("leixing")
            private String leixing;
            @SerializedName("xiaoqu")
            private String xiaoqu;
            @SerializedName("miaoshu")
            private String miaoshu;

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

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            public String getXiaoqu() {
                return xiaoqu;
            }

            public void setXiaoqu(String xiaoqu) {
                this.xiaoqu = xiaoqu;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }
        }

        /**
         * Like WtDTO but adds xiaoquid, and zhuangtai is its only int. zhangfu, cankaojia and
         * junjia are kept as text, so any arithmetic on them needs the caller to parse them and
         * handle non-numeric text.
         */
        public static class FcDTO {

            @SerializedName("index")
            private String index;
            @SerializedName("fengmian")
            private String fengmian;
            /**
             * Defaults to 0, so a missing key and an explicit 0 read the same; a non-numeric
             * string here fails the whole parse.
             */
            @SerializedName("zhuangtai")
            private int zhuangtai;
            @SerializedName("xiaoqu")
            private String xiaoqu;
            /**
             * Read from its own key, apart from xiaoqu; one being present does not imply the
             * other, so each may be null on its own.
             */
            @SerializedName("xiaoquid")
            private String xiaoquid;
            @SerializedName("miaoshu")
            private String miaoshu;
            @SerializedName("zhangfu")
            private String zhangfu;
            @SerializedName("cankaojia")
            private String cankaojia;
            @SerializedName("junjia")
            private String junjia;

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

            public int getZhuangtai() {
                return zhuangtai;
            }

            public void setZhuangtai(int zhuangtai) {
                this.zhuangtai = zhuangtai;
            }

            public String getXiaoqu() {
                return xiaoqu;
            }

            public void setXiaoqu(String xiaoqu) {
                this.xiaoqu = xiaoqu;
            }

            public String getXiaoquid() {
                return xiaoquid;
            }

            public void setXiaoquid(String xiaoquid) {
                this.xiaoquid = xiaoquid;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getZhangfu() {
                return zhangfu;
            }

            public void setZhangfu(String zhangfu) {
                this.zhangfu = zhangfu;
            }

            public String getCankaojia() {
                return cankaojia;
            }

            public void setCankaojia(String cankaojia) {
                this.cankaojia = cankaojia;
            }

            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }
        }
    }
}
