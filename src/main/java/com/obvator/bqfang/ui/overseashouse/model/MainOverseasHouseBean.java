/*
 * Holds one page of overseas data as plain nested value classes with getters and setters and no
 * other logic. data carries five lists and one chaxun object. ChaxunBean nests six option lists,
 * and each city option nests its own quyu list. Object and list fields are null until set, while
 * numeric and boolean fields start at 0 or false, so each list must be checked before use. Getters
 * return the stored reference and setters keep the one passed in.
 */
package com.obvator.bqfang.ui.overseashouse.model;

import java.util.List;

/**
 * First page of the overseas screen: banners, countries, price tags, filter options, recommended
 * projects and the first projects.
 */
public class MainOverseasHouseBean {

    /**
     * null until setData is called, so callers check it before reaching any nested list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each of these fields is null until set, independently of the others.
         */
        private List<BiaoqianBean> biaoqian;
        private ChaxunBean chaxun;
        private List<GuojiaBean> guojia;
        private List<HaiwaiBean> haiwai;
        private List<LunboBean> lunbo;
        private List<TuijianBean> tuijian;

        public List<BiaoqianBean> getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(List<BiaoqianBean> biaoqian) {
            this.biaoqian = biaoqian;
        }

        public ChaxunBean getChaxun() {
            return chaxun;
        }

        public void setChaxun(ChaxunBean chaxun) {
            this.chaxun = chaxun;
        }

        public List<GuojiaBean> getGuojia() {
            return guojia;
        }

        public void setGuojia(List<GuojiaBean> guojia) {
            this.guojia = guojia;
        }

        public List<HaiwaiBean> getHaiwai() {
            return haiwai;
        }

        public void setHaiwai(List<HaiwaiBean> haiwai) {
            this.haiwai = haiwai;
        }

        public List<LunboBean> getLunbo() {
            return lunbo;
        }

        public void setLunbo(List<LunboBean> lunbo) {
            this.lunbo = lunbo;
        }

        public List<TuijianBean> getTuijian() {
            return tuijian;
        }

        public void setTuijian(List<TuijianBean> tuijian) {
            this.tuijian = tuijian;
        }

        /** A price tag chip: its name and price range; select marks the chosen one. */
        public static class BiaoqianBean {

            private String mingcheng;
            /**
             * A plain stored flag that starts false. Nothing here keeps only one tag selected, so
             * a caller that marks one clears the others itself.
             */
            private boolean select;
            /**
             * These are doubles here but ints in JiageBean, so moving a value between the two
             * needs a cast that drops any fraction. Example: 1.5 becomes 1.
             */
            private double jiage1;
            private double jiage2;

            public String getMingcheng() {
                return mingcheng;
            }

            public void setMingcheng(String mingcheng) {
                this.mingcheng = mingcheng;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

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
        }

        public static class ChaxunBean {

            /**
             * Only the chengshi list nests further, with each city holding its own quyu list.
             */
            private List<ChengshiBean> chengshi;
            private List<FangxingBean> fangxing;
            private List<JiageBean> jiage;
            private List<MianjiBean> mianji;
            private List<PaixuBean> paixu;
            private List<TeseBean> tese;

            public List<ChengshiBean> getChengshi() {
                return chengshi;
            }

            public void setChengshi(List<ChengshiBean> chengshi) {
                this.chengshi = chengshi;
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

            public List<TeseBean> getTese() {
                return tese;
            }

            public void setTese(List<TeseBean> tese) {
                this.tese = tese;
            }

            public static class ChengshiBean {

                private String bianhao;
                private String mingcheng;
                /**
                 * Unlike HaiwaiBean's string quyu, this quyu is a list of QuyuBean and is null
                 * until set, separately for each city.
                 */
                private List<QuyuBean> quyu;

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

                public List<QuyuBean> getQuyu() {
                    return quyu;
                }

                public void setQuyu(List<QuyuBean> quyu) {
                    this.quyu = quyu;
                }

                public static class QuyuBean {

                    /**
                     * Has the same two string fields, mingcheng and bianhao, as its parent
                     * ChengshiBean.
                     */
                    private String mingcheng;
                    private String bianhao;

                    public String getMingcheng() {
                        return mingcheng;
                    }

                    public void setMingcheng(String mingcheng) {
                        this.mingcheng = mingcheng;
                    }

                    public String getBianhao() {
                        return bianhao;
                    }

                    public void setBianhao(String bianhao) {
                        this.bianhao = bianhao;
                    }
                }
            }

            public static class FangxingBean {

                /**
                 * FangxingBean and PaixuBean have the same two string fields but are separate
                 * types, so one cannot be passed where the other is expected.
                 */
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

            public static class JiageBean {

                /**
                 * Both bounds default to 0 when unset, so an unset bound cannot be told apart from
                 * a real 0.
                 */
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

            public static class MianjiBean {

                /**
                 * Same shape as JiageBean with ints mianji1 and mianji2, which also default to 0.
                 * Unlike HaiwaiBean's string mianji, these are numbers.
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

            public static class PaixuBean {

                /**
                 * index is a string, so it is compared with equals.
                 */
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

            public static class TeseBean {

                /**
                 * Holds only mingcheng.
                 */
                private String mingcheng;

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }
            }
        }

        /** A country: its name, picture and id. */
        public static class GuojiaBean {

            private String dizhi;
            private String mingcheng;
            /**
             * index is kept as a string, so ids are compared with equals, not ==.
             */
            private String index;

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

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

        /** A project of the list; index is its overseasRealhouseid. */
        public static class HaiwaiBean {

            /**
             * Unlike DataBean's biaoqian list of BiaoqianBean, this biaoqian is a plain list of
             * strings; the same name holds different types at the two levels.
             */
            private List<String> biaoqian;
            private String chengshi;
            private String fengmian;
            private String index;
            /**
             * jiage is a string here, while BiaoqianBean holds doubles, so comparing a project
             * with a price tag needs parsing first.
             */
            private String jiage;
            private String kaipan;
            private String leixing;
            private String loupan;
            private String mianji;
            /**
             * quyu is a single string here, unlike ChengshiBean's list of the same name.
             */
            private String quyu;
            /**
             * The only primitive field of this class, so it reads 0 when unset, while the others
             * read null.
             */
            private int quanjing;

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

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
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

            public String getQuyu() {
                return quyu;
            }

            public void setQuyu(String quyu) {
                this.quyu = quyu;
            }

            public int getQuanjing() {
                return quanjing;
            }

            public void setQuanjing(int quanjing) {
                this.quanjing = quanjing;
            }
        }

        public static class TuijianBean {

            /**
             * Shares six of HaiwaiBean's string fields by name but is a separate class. Converting
             * one to the other leaves biaoqian, kaipan, leixing, mianji and quanjing unset.
             */
            private String chengshi;
            private String fengmian;
            private String index;
            private String jiage;
            private String loupan;
            private String quyu;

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

            public String getLoupan() {
                return loupan;
            }

            public void setLoupan(String loupan) {
                this.loupan = loupan;
            }

            public String getQuyu() {
                return quyu;
            }

            public void setQuyu(String quyu) {
                this.quyu = quyu;
            }
        }

        /** A banner: picture, kind and target. */
        public static class LunboBean {

            private String dizhi;
            /**
             * leixing is an int here, defaulting to 0, whereas HaiwaiBean's leixing is a string.
             */
            private int leixing;
            private String mubiao;

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            public int getLeixing() {
                return leixing;
            }

            public void setLeixing(int leixing) {
                this.leixing = leixing;
            }

            public String getMubiao() {
                return mubiao;
            }

            public void setMubiao(String mubiao) {
                this.mubiao = mubiao;
            }
        }
    }
}
