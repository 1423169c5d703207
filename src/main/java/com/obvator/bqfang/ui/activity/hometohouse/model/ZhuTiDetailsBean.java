/*
 * Holds one topic's result: a data object, with mes and success beside it at the top level. data
 * holds three text fields and five lists, one per kind of row, each row kind with its own nested
 * class. The row classes mix String text with int fields, so an unset text value reads null while
 * an unset int reads 0. Some nested names match classes nested in ShangYeBean and
 * XiaoQuDetailsBean, yet they are different types with different fields, so the outer class name
 * is needed to tell them apart.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

/** A topic: its title, cover and text, and the homes of each kind it gathers. */
public class ZhuTiDetailsBean {

    /**
     * data may be null even when success is true, since nothing here ties the two together;
     * callers must check data itself.
     */
    private DataBean data;
    /**
     * mes is a String kept exactly as given; it is null when never set, so a caller showing it
     * must test for that.
     */
    private String mes;
    /**
     * success is a primitive boolean, so a result that never set it reads false and is handled the
     * same as an explicit false.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    /**
     * isSuccess follows the JavaBeans naming rule for boolean properties; renaming it to
     * getSuccess changes how bean tools see the property.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * biaoti, fengmian and miaoshu are the only Strings at this level; each of the five lists
         * beside them is set on its own, so any mix of null and filled lists can occur.
         */
        private String biaoti;
        private List<ErshoufangBean> ershoufang;
        private String fengmian;
        private String miaoshu;
        private List<XinfangBean> xinfang;
        private List<ZufangBean> zufang;
        private List<ZushangpuBean> zushangpu;
        /**
         * Like the other lists here, zuxiezilou is returned as the stored reference, so changes
         * through the getter reach this bean.
         */
        private List<ZuxiezilouBean> zuxiezilou;

        public String getBiaoti() {
            return biaoti;
        }

        public void setBiaoti(String biaoti) {
            this.biaoti = biaoti;
        }

        public List<ErshoufangBean> getErshoufang() {
            return ershoufang;
        }

        public void setErshoufang(List<ErshoufangBean> ershoufang) {
            this.ershoufang = ershoufang;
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

        public List<XinfangBean> getXinfang() {
            return xinfang;
        }

        public void setXinfang(List<XinfangBean> xinfang) {
            this.xinfang = xinfang;
        }

        public List<ZufangBean> getZufang() {
            return zufang;
        }

        public void setZufang(List<ZufangBean> zufang) {
            this.zufang = zufang;
        }

        public List<ZushangpuBean> getZushangpu() {
            return zushangpu;
        }

        public void setZushangpu(List<ZushangpuBean> zushangpu) {
            this.zushangpu = zushangpu;
        }

        public List<ZuxiezilouBean> getZuxiezilou() {
            return zuxiezilou;
        }

        public void setZuxiezilou(List<ZuxiezilouBean> zuxiezilou) {
            this.zuxiezilou = zuxiezilou;
        }

        /**
         * Each row mixes seven int fields with String text and a biaoqian list; the int fields
         * read 0 when never set, so a test such as getTuijian() == 1 is false for an unset row.
         */
        public static class ErshoufangBean {

            private List<String> biaoqian;
            private String biaoti;
            private String chaoxiang;
            /**
             * danjiadi, like the other int fields of this row, cannot be null, so there is no way
             * to tell an absent value from 0.
             */
            private int danjiadi;
            private String fangxing;
            private String fengmian;
            private String index;
            private int jishou;
            /**
             * junjia and shoujia are Strings here, as in XiaoQuDetailsBean's rows, so comparing
             * rows by them needs parsing; as text, "1200" sorts before "980".
             */
            private String junjia;
            private int linbao;
            private String mianji;
            private int peishou;
            private int shipin;
            private String shoujia;
            private int tuijian;
            private String xiaoqu;
            private int xinshang;

            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
            }

            public String getBiaoti() {
                return biaoti;
            }

            public void setBiaoti(String biaoti) {
                this.biaoti = biaoti;
            }

            public String getChaoxiang() {
                return chaoxiang;
            }

            public void setChaoxiang(String chaoxiang) {
                this.chaoxiang = chaoxiang;
            }

            public int getDanjiadi() {
                return danjiadi;
            }

            public void setDanjiadi(int danjiadi) {
                this.danjiadi = danjiadi;
            }

            public String getFangxing() {
                return fangxing;
            }

            public void setFangxing(String fangxing) {
                this.fangxing = fangxing;
            }

            public String getFengmian() {
                return fengmian;
            }

            public void setFengmian(String fengmian) {
                this.fengmian = fengmian;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public int getJishou() {
                return jishou;
            }

            public void setJishou(int jishou) {
                this.jishou = jishou;
            }

            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }

            public int getLinbao() {
                return linbao;
            }

            public void setLinbao(int linbao) {
                this.linbao = linbao;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public int getPeishou() {
                return peishou;
            }

            public void setPeishou(int peishou) {
                this.peishou = peishou;
            }

            public int getShipin() {
                return shipin;
            }

            public void setShipin(int shipin) {
                this.shipin = shipin;
            }

            public String getShoujia() {
                return shoujia;
            }

            public void setShoujia(String shoujia) {
                this.shoujia = shoujia;
            }

            public int getTuijian() {
                return tuijian;
            }

            public void setTuijian(int tuijian) {
                this.tuijian = tuijian;
            }

            public String getXiaoqu() {
                return xiaoqu;
            }

            public void setXiaoqu(String xiaoqu) {
                this.xiaoqu = xiaoqu;
            }

            public int getXinshang() {
                return xinshang;
            }

            public void setXinshang(int xinshang) {
                this.xinshang = xinshang;
            }
        }

        /**
         * Each row has only two int fields, quanjing and vr; all its other values are text or the
         * biaoqian list.
         */
        public static class XinfangBean {

            private List<String> biaoqian;
            private String chengshi;
            private String fengmian;
            private String index;
            private String jiage;
            /**
             * kaipan is text, so any ordering by it is textual and depends on how the text is
             * written.
             */
            private String kaipan;
            private String loupan;
            private String mianji;
            private int quanjing;
            private String quyu;
            /**
             * vr reads 0 when never set, the same as an explicit 0.
             */
            private int vr;

            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
            }

            public String getChengshi() {
                return chengshi;
            }

            public void setChengshi(String chengshi) {
                this.chengshi = chengshi;
            }

            public String getFengmian() {
                return fengmian;
            }

            public void setFengmian(String fengmian) {
                this.fengmian = fengmian;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getJiage() {
                return jiage;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public String getKaipan() {
                return kaipan;
            }

            public void setKaipan(String kaipan) {
                this.kaipan = kaipan;
            }

            public String getLoupan() {
                return loupan;
            }

            public void setLoupan(String loupan) {
                this.loupan = loupan;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public int getQuanjing() {
                return quanjing;
            }

            public void setQuanjing(int quanjing) {
                this.quanjing = quanjing;
            }

            public String getQuyu() {
                return quyu;
            }

            public void setQuyu(String quyu) {
                this.quyu = quyu;
            }

            public int getVr() {
                return vr;
            }

            public void setVr(int vr) {
                this.vr = vr;
            }
        }

        /**
         * Each row carries eight int fields beside nine Strings and a biaoqian list, more int
         * fields than any other row type in this class, and every one of them reads 0 when unset.
         */
        public static class ZufangBean {

            private List<String> biaoqian;
            private String chaoxiang;
            private String danwei;
            private String fangshi;
            private String fangxing;
            private String fengmian;
            private String index;
            private int linbao;
            private String mianji;
            private int quanjing;
            private int shipin;
            private int shouci;
            private int suishi;
            private int tuijian;
            private int vr;
            private String xiaoqu;
            private int xinshang;
            /**
             * zujin is a String, so sorting rows by it compares text, not amounts, unless the
             * caller parses it.
             */
            private String zujin;

            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
            }

            public String getChaoxiang() {
                return chaoxiang;
            }

            public void setChaoxiang(String chaoxiang) {
                this.chaoxiang = chaoxiang;
            }

            public String getDanwei() {
                return danwei;
            }

            public void setDanwei(String danwei) {
                this.danwei = danwei;
            }

            public String getFangshi() {
                return fangshi;
            }

            public void setFangshi(String fangshi) {
                this.fangshi = fangshi;
            }

            public String getFangxing() {
                return fangxing;
            }

            public void setFangxing(String fangxing) {
                this.fangxing = fangxing;
            }

            public String getFengmian() {
                return fengmian;
            }

            public void setFengmian(String fengmian) {
                this.fengmian = fengmian;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public int getLinbao() {
                return linbao;
            }

            public void setLinbao(int linbao) {
                this.linbao = linbao;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public int getQuanjing() {
                return quanjing;
            }

            public void setQuanjing(int quanjing) {
                this.quanjing = quanjing;
            }

            public int getShipin() {
                return shipin;
            }

            public void setShipin(int shipin) {
                this.shipin = shipin;
            }

            public int getShouci() {
                return shouci;
            }

            public void setShouci(int shouci) {
                this.shouci = shouci;
            }

            public int getSuishi() {
                return suishi;
            }

            public void setSuishi(int suishi) {
                this.suishi = suishi;
            }

            public int getTuijian() {
                return tuijian;
            }

            public void setTuijian(int tuijian) {
                this.tuijian = tuijian;
            }

            public int getVr() {
                return vr;
            }

            public void setVr(int vr) {
                this.vr = vr;
            }

            public String getXiaoqu() {
                return xiaoqu;
            }

            public void setXiaoqu(String xiaoqu) {
                this.xiaoqu = xiaoqu;
            }

            public int getXinshang() {
                return xinshang;
            }

            public void setXinshang(int xinshang) {
                this.xinshang = xinshang;
            }

            public String getZujin() {
                return zujin;
            }

            public void setZujin(String zujin) {
                this.zujin = zujin;
            }
        }

        /**
         * Has seven fields and lacks tuijian and quyu, unlike ShangYeBean.DataBean.ZushangpuBean
         * of the same simple name; code written against one will not compile against the other
         * where it calls getTuijian() or getQuyu().
         */
        public static class ZushangpuBean {

            private List<String> biaoqian;
            private String dizhi;
            private String fengmian;
            private String index;
            private String jiage;
            private String loupan;
            private String mianji;

            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
            }

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            public String getFengmian() {
                return fengmian;
            }

            public void setFengmian(String fengmian) {
                this.fengmian = fengmian;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getJiage() {
                return jiage;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public String getLoupan() {
                return loupan;
            }

            public void setLoupan(String loupan) {
                this.loupan = loupan;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }
        }

        /**
         * Has exactly the same fields as ZushangpuBean above, but neither type can be assigned to
         * the other, so rows cannot move between the zushangpu and zuxiezilou lists without
         * copying each field.
         */
        public static class ZuxiezilouBean {

            private List<String> biaoqian;
            private String dizhi;
            private String fengmian;
            private String index;
            /**
             * jiage, like every value in this row except biaoqian, is a String stored exactly as
             * set.
             */
            private String jiage;
            private String loupan;
            private String mianji;

            /**
             * The getter returns the stored list itself, so changes made through it show in this
             * row.
             */
            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
            }

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            public String getFengmian() {
                return fengmian;
            }

            public void setFengmian(String fengmian) {
                this.fengmian = fengmian;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getJiage() {
                return jiage;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public String getLoupan() {
                return loupan;
            }

            public void setLoupan(String loupan) {
                this.loupan = loupan;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }
        }
    }
}
