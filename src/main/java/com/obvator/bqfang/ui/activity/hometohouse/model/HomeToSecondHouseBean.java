/*
 * Carries the second-hand list response as one DataBean that groups the filter options (chaxun),
 * the homes (ershoufang), the banners (lunbo) and the topics (zhuti); unlike the rent list it has
 * no success flag or message. ChaxunBean gives each of its twelve filter keys a type of its own
 * even where the shapes match, so code written for one option type cannot take another. Every
 * accessor stores or returns the reference it is given, so option and row objects are shared with
 * whoever holds the lists. Unset lists stay null, ints 0 and booleans false.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

/** First page of the second-hand list: banners, topics, filter options and the first homes. */
public class HomeToSecondHouseBean {

    /**
     * The only field: with no success flag here, a reader can tell a failed response only from
     * data being null or its lists missing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The four lists are independent of one another, and each stays null when it is never set.
     */
    public static class DataBean {

        /**
         * Null when never set, so every option list inside has to be reached through a null check.
         */
        private ChaxunBean chaxun;
        private List<ErshoufangBean> ershoufang;
        /**
         * Banners kept in list order; each one's leixin says how its mubiao is to be read.
         */
        private List<LunboBean> lunbo;
        private List<ZhutiBean> zhuti;

        public ChaxunBean getChaxun() {
            return chaxun;
        }

        public void setChaxun(ChaxunBean chaxun) {
            this.chaxun = chaxun;
        }

        public List<ErshoufangBean> getErshoufang() {
            return ershoufang;
        }

        public void setErshoufang(List<ErshoufangBean> ershoufang) {
            this.ershoufang = ershoufang;
        }

        public List<LunboBean> getLunbo() {
            return lunbo;
        }

        public void setLunbo(List<LunboBean> lunbo) {
            this.lunbo = lunbo;
        }

        public List<ZhutiBean> getZhuti() {
            return zhuti;
        }

        public void setZhuti(List<ZhutiBean> zhuti) {
            this.zhuti = zhuti;
        }

        /** Filter options; each index (or bianhao for districts) is the value sent back. */
        public static class ChaxunBean {

            /**
             * Declared in alphabetical order of key; the rent list's ChaxunBean holds the same
             * twelve keys but splits them into main rows and one shared option type.
             */
            private List<BiaoqianBean> biaoqian;
            private List<ChaoxiangBean> chaoxiang;
            /**
             * The type is spelled DianTiBean while the key is dianti, so a search for the class
             * name needs the capital T.
             */
            private List<DianTiBean> dianti;
            /**
             * The one option list whose index is an int rather than a String.
             */
            private List<FangxingBean> fangxing;
            /**
             * Ranges with int bounds and no index, like mianji below; a row whose bounds are never
             * set reads as jiage1 0 and jiage2 0.
             */
            private List<JiageBean> jiage;
            private List<LoucengBean> louceng;
            private List<MianjiBean> mianji;
            private List<PaixuBean> paixu;
            private List<QuyuBean> quyu;
            private List<TeseBean> tese;
            private List<YongtuBean> yongtu;
            /**
             * Any option list that is never set stays null rather than empty.
             */
            private List<ZhuangxiuBean> zhuangxiu;

            public List<BiaoqianBean> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<BiaoqianBean> biaoqian) {
                this.biaoqian = biaoqian;
            }

            public List<ChaoxiangBean> getChaoxiang() {
                return chaoxiang;
            }

            public void setChaoxiang(List<ChaoxiangBean> chaoxiang) {
                this.chaoxiang = chaoxiang;
            }

            public List<DianTiBean> getDianti() {
                return dianti;
            }

            public void setDianti(List<DianTiBean> dianti) {
                this.dianti = dianti;
            }

            public List<FangxingBean> getFangxing() {
                return fangxing;
            }

            public void setFangxing(List<FangxingBean> fangxing) {
                this.fangxing = fangxing;
            }

            public List<JiageBean> getJiage() {
                return jiage;
            }

            public void setJiage(List<JiageBean> jiage) {
                this.jiage = jiage;
            }

            public List<LoucengBean> getLouceng() {
                return louceng;
            }

            public void setLouceng(List<LoucengBean> louceng) {
                this.louceng = louceng;
            }

            public List<MianjiBean> getMianji() {
                return mianji;
            }

            public void setMianji(List<MianjiBean> mianji) {
                this.mianji = mianji;
            }

            public List<PaixuBean> getPaixu() {
                return paixu;
            }

            public void setPaixu(List<PaixuBean> paixu) {
                this.paixu = paixu;
            }

            public List<QuyuBean> getQuyu() {
                return quyu;
            }

            public void setQuyu(List<QuyuBean> quyu) {
                this.quyu = quyu;
            }

            public List<TeseBean> getTese() {
                return tese;
            }

            public void setTese(List<TeseBean> tese) {
                this.tese = tese;
            }

            public List<YongtuBean> getYongtu() {
                return yongtu;
            }

            public void setYongtu(List<YongtuBean> yongtu) {
                this.yongtu = yongtu;
            }

            public List<ZhuangxiuBean> getZhuangxiu() {
                return zhuangxiu;
            }

            public void setZhuangxiu(List<ZhuangxiuBean> zhuangxiu) {
                this.zhuangxiu = zhuangxiu;
            }

            /**
             * Tag chip whose select flag lives on the object itself, so the chosen set is
             * whichever chips in this list have select true.
             */
            public static class BiaoqianBean {

                private String index;
                private String mingcheng;
                private boolean select;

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

                /**
                 * Named getSelect rather than isSelect, unlike the rent list's chip, so callers of
                 * both types have to use each type's own getter name.
                 */
                public boolean getSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }

            /**
             * Same index and mingcheng shape as DianTiBean, LoucengBean, PaixuBean, TeseBean,
             * YongtuBean and ZhuangxiuBean, yet each is a separate type.
             */
            public static class ChaoxiangBean {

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

            /**
             * Options for the dianti key; its index is a String, as with most option types here.
             */
            public static class DianTiBean {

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

            public static class FangxingBean {

                /**
                 * An int, unlike every other option index in this file: an unset index reads as 0,
                 * and turning it into a sent-back value means converting it to text.
                 */
                private int index;
                private String mingcheng;

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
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
             * Price range with int bounds and a label but no index, so a chosen row is known by
             * its jiage1 and jiage2.
             */
            public static class JiageBean {

                private int jiage1;
                private int jiage2;
                private String mingcheng;

                public int getJiage1() {
                    return jiage1;
                }

                public void setJiage1(int jiage1) {
                    this.jiage1 = jiage1;
                }

                public int getJiage2() {
                    return jiage2;
                }

                public void setJiage2(int jiage2) {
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
             * Same shape as ChaoxiangBean, but kept separate so the louceng list takes only its
             * own rows.
             */
            public static class LoucengBean {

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

            /**
             * As in the rent list, the bounds are sent back as "mianji1-mianji2", so mianji1 80
             * and mianji2 120 give "80-120".
             */
            public static class MianjiBean {

                /**
                 * Both default to 0, so a row whose bounds are never set gives "0-0".
                 */
                private int mianji1;
                private int mianji2;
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
             * Sort option; its String index is the value sent back.
             */
            public static class PaixuBean {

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

            /**
             * District option whose business areas nest in shangquan, so a business area is
             * reached only through its district.
             */
            public static class QuyuBean {

                private String bianhao;
                private String mingcheng;
                /**
                 * Null when a district's business areas are never set.
                 */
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

                /**
                 * Business area row; its String index identifies it, while mingcheng is the label.
                 */
                public static class ShangquanBean {

                    private String mingcheng;
                    private String index;

                    public String getMingcheng() {
                        return mingcheng;
                    }

                    public void setMingcheng(String mingcheng) {
                        this.mingcheng = mingcheng;
                    }

                    public String getIndex() {
                        return index;
                    }

                    public void setIndex(String index) {
                        this.index = index;
                    }
                }
            }

            public static class TeseBean {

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

            public static class YongtuBean {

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

            /**
             * The last of the option types; like ChaoxiangBean it keeps only an index and a label.
             */
            public static class ZhuangxiuBean {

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

        /**
         * A home of the list; index is its ershoufangid. The int flags are 1 when the home has the
         * feature. datatype is set by the screen: 2 a home, 3 the title row of recommended homes.
         */
        public static class ErshoufangBean {

            /**
             * Tag strings for the row; null when absent, so code showing tags has to check it
             * first.
             */
            private List<String> biaoqian;
            private String biaoti;
            private String chaoxiang;
            /**
             * Held as an int, while junjia, shoujia and jiangjia are Strings, so comparing these
             * values needs the text ones parsed first.
             */
            private int danjiadi;
            /**
             * Stays 0 until the screen writes 2 or 3 here, so a row fresh from the response
             * matches neither kind.
             */
            private int datatype;
            private String fangxing;
            private String fengmian;
            private String index;
            private String jiangjia;
            /**
             * jishou, linbao, peishou, quanjing, shikan, shipin, vr, xinshang, yanxuan, zhenxuan
             * and tuijian are int flags that count as set when 1; one that is never set reads as
             * 0.
             */
            private int jishou;
            private String junjia;
            private int linbao;
            private String mianji;
            private int peishou;
            private int quanjing;
            private int shikan;
            private int shipin;
            private String shoujia;
            private int vr;
            private String xiaoqu;
            private int xinshang;
            private int yanxuan;
            private int zhenxuan;
            private int tuijian;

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

            public int getDatatype() {
                return datatype;
            }

            public void setDatatype(int datatype) {
                this.datatype = datatype;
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

            public String getJiangjia() {
                return jiangjia;
            }

            public void setJiangjia(String jiangjia) {
                this.jiangjia = jiangjia;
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

            public int getQuanjing() {
                return quanjing;
            }

            public void setQuanjing(int quanjing) {
                this.quanjing = quanjing;
            }

            public int getShikan() {
                return shikan;
            }

            public void setShikan(int shikan) {
                this.shikan = shikan;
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

            public int getYanxuan() {
                return yanxuan;
            }

            public void setYanxuan(int yanxuan) {
                this.yanxuan = yanxuan;
            }

            public int getZhenxuan() {
                return zhenxuan;
            }

            public void setZhenxuan(int zhenxuan) {
                this.zhenxuan = zhenxuan;
            }

            public int getTuijian() {
                return tuijian;
            }

            public void setTuijian(int tuijian) {
                this.tuijian = tuijian;
            }
        }

        /** A banner: picture, kind (leixin 1 a web page, 2 a topic) and target. */
        public static class LunboBean {

            private String dizhi;
            /**
             * 1 marks a web page and 2 a topic; any other value, including the 0 an unset field
             * holds, is neither kind.
             */
            private int leixin;
            /**
             * Held as a String for both kinds; what it points at depends on leixin.
             */
            private String mubiao;

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            public int getLeixin() {
                return leixin;
            }

            public void setLeixin(int leixin) {
                this.leixin = leixin;
            }

            public String getMubiao() {
                return mubiao;
            }

            public void setMubiao(String mubiao) {
                this.mubiao = mubiao;
            }
        }

        /** A topic entry; index is the topic id. */
        public static class ZhutiBean {

            /**
             * Same four String fields as the rent list's ZhutiBean, but a separate type declared
             * in a different order, so rows of the two lists cannot be passed to each other's
             * code.
             */
            private String icon;
            private String index;
            private String sub;
            private String title;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getSub() {
                return sub;
            }

            public void setSub(String sub) {
                this.sub = sub;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
