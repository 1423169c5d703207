/*
 * Holds the details of one estate under a single data object, which carries text facts, one int, a
 * list of Strings, a nested media object, a nested object with two row lists, a list of
 * recommended rows and a list of trend points. Reaching most values takes a chain of getters, and
 * every object or list link in such a chain is null until its setter runs. The nested row types
 * reuse field names found elsewhere in the package but are their own classes, so they cannot stand
 * in for the row types of other beans.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

/**
 * Details of an estate: facts, media, price trend, its homes for sale and to let, recommended
 * homes.
 */
public class XiaoQuDetailsBean {

    /**
     * data is null until it is set; a read such as getData().getTongxiaoqu().getZufang() must test
     * each step, because getData(), getTongxiaoqu() and the list can each be null.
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
         * Most facts at this level are Strings, so they reach the caller as text with no parsing,
         * and an absent one reads null.
         */
        private String chanquan;
        private String chengshi;
        private String citycode;
        private String cityname;
        private String dizhi;
        /**
         * guanzhu is the only int at this level, so it reads 0 when never set, while the String
         * fields around it read null.
         */
        private int guanzhu;
        /**
         * junjia is a String at this level, but ZoushiBean keeps a field of the same name as a
         * double; code that works with both must convert between them.
         */
        private String junjia;
        private String kaifa;
        private String leixing;
        /**
         * local is a list of Strings with no length enforced here; a caller that reads fixed
         * positions from it, such as get(0) and get(1), must check its size first or risk an
         * IndexOutOfBoundsException.
         */
        private List<String> local;
        /**
         * meiti wraps only the zhaopian list, so those rows are reached as
         * getMeiti().getZhaopian(), where meiti itself can be null.
         */
        private MeitiBean meiti;
        private String mingcheng;
        private String niandai;
        private String quyu;
        /**
         * tongxiaoqu groups two row lists and one String; like meiti it is null until it is set.
         */
        private TongxiaoquBean tongxiaoqu;
        /**
         * The recommended rows are kept in the order they were set; nothing here sorts or filters
         * them.
         */
        private List<TuijianfangBean> tuijianfang;
        private String yuefen;
        private String zaishou;
        private String zaizu;
        /**
         * zoushi keeps the order it was set in; nothing here sorts it by yue or checks for
         * repeated months.
         */
        private List<ZoushiBean> zoushi;

        public String getChanquan() {
            return chanquan;
        }

        public void setChanquan(String chanquan) {
            this.chanquan = chanquan;
        }

        public String getChengshi() {
            return chengshi;
        }

        public void setChengshi(String chengshi) {
            this.chengshi = chengshi;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public String getJunjia() {
            return junjia;
        }

        public void setJunjia(String junjia) {
            this.junjia = junjia;
        }

        public String getKaifa() {
            return kaifa;
        }

        public void setKaifa(String kaifa) {
            this.kaifa = kaifa;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }

        public List<String> getLocal() {
            return local;
        }

        public void setLocal(List<String> local) {
            this.local = local;
        }

        public MeitiBean getMeiti() {
            return meiti;
        }

        public void setMeiti(MeitiBean meiti) {
            this.meiti = meiti;
        }

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getNiandai() {
            return niandai;
        }

        public void setNiandai(String niandai) {
            this.niandai = niandai;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public TongxiaoquBean getTongxiaoqu() {
            return tongxiaoqu;
        }

        public void setTongxiaoqu(TongxiaoquBean tongxiaoqu) {
            this.tongxiaoqu = tongxiaoqu;
        }

        public List<TuijianfangBean> getTuijianfang() {
            return tuijianfang;
        }

        public void setTuijianfang(List<TuijianfangBean> tuijianfang) {
            this.tuijianfang = tuijianfang;
        }

        public String getYuefen() {
            return yuefen;
        }

        public void setYuefen(String yuefen) {
            this.yuefen = yuefen;
        }

        public String getZaishou() {
            return zaishou;
        }

        public void setZaishou(String zaishou) {
            this.zaishou = zaishou;
        }

        public String getZaizu() {
            return zaizu;
        }

        public void setZaizu(String zaizu) {
            this.zaizu = zaizu;
        }

        public List<ZoushiBean> getZoushi() {
            return zoushi;
        }

        public void setZoushi(List<ZoushiBean> zoushi) {
            this.zoushi = zoushi;
        }

        /**
         * Holds one list and nothing else; each ZhaopianBean in it holds a single String.
         */
        public static class MeitiBean {

            private List<ZhaopianBean> zhaopian;

            public List<ZhaopianBean> getZhaopian() {
                return zhaopian;
            }

            public void setZhaopian(List<ZhaopianBean> zhaopian) {
                this.zhaopian = zhaopian;
            }

            public static class ZhaopianBean {

                /**
                 * dizhi is the only field of a ZhaopianBean, so a row without it carries nothing
                 * and reads null.
                 */
                private String dizhi;

                public String getDizhi() {
                    return dizhi;
                }

                public void setDizhi(String dizhi) {
                    this.dizhi = dizhi;
                }
            }
        }

        public static class TongxiaoquBean {

            /**
             * ershoufang and zufang are set and read independently; nothing in this class keeps
             * them in step with each other or with ershoufangbishu.
             */
            private List<ErshoufangBean> ershoufang;
            private String ershoufangbishu;
            private List<ZufangBean> zufang;

            public List<ErshoufangBean> getErshoufang() {
                return ershoufang;
            }

            public void setErshoufang(List<ErshoufangBean> ershoufang) {
                this.ershoufang = ershoufang;
            }

            /**
             * ershoufangbishu is stored exactly as given; nothing in this class derives it from
             * the ershoufang list, so the two can disagree.
             */
            public String getErshoufangbishu() {
                return ershoufangbishu;
            }

            public void setErshoufangbishu(String ershoufangbishu) {
                this.ershoufangbishu = ershoufangbishu;
            }

            public List<ZufangBean> getZufang() {
                return zufang;
            }

            public void setZufang(List<ZufangBean> zufang) {
                this.zufang = zufang;
            }

            /**
             * Each row carries only Strings, so index is text too, and matching rows by index
             * needs equals() rather than ==.
             */
            public static class ErshoufangBean {

                private String fangxing;
                private String fengmian;
                private String index;
                private String junjia;
                private String mianji;
                private String shoujia;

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

                public String getJunjia() {
                    return junjia;
                }

                public void setJunjia(String junjia) {
                    this.junjia = junjia;
                }

                public String getMianji() {
                    return mianji;
                }

                public void setMianji(String mianji) {
                    this.mianji = mianji;
                }

                public String getShoujia() {
                    return shoujia;
                }

                public void setShoujia(String shoujia) {
                    this.shoujia = shoujia;
                }
            }

            /**
             * Each row carries seven Strings and no int fields, so every missing value reads null.
             */
            public static class ZufangBean {

                private String chaoxiang;
                private String danwei;
                private String fangxing;
                private String fengmian;
                private String index;
                private String mianji;
                private String zujin;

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

                public String getMianji() {
                    return mianji;
                }

                public void setMianji(String mianji) {
                    this.mianji = mianji;
                }

                public String getZujin() {
                    return zujin;
                }

                public void setZujin(String zujin) {
                    this.zujin = zujin;
                }
            }
        }

        /**
         * Each row carries a biaoqian list beside nine Strings; jiangjia, junjia and shoujia are
         * all text, so comparing any two of them numerically means parsing both.
         */
        public static class TuijianfangBean {

            private List<String> biaoqian;
            private String chaoxiang;
            private String fangxing;
            private String fengmian;
            private String index;
            private String jiangjia;
            private String junjia;
            private String mianji;
            private String shoujia;
            private String xiaoqu;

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

            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public String getShoujia() {
                return shoujia;
            }

            public void setShoujia(String shoujia) {
                this.shoujia = shoujia;
            }

            public String getXiaoqu() {
                return xiaoqu;
            }

            public void setXiaoqu(String xiaoqu) {
                this.xiaoqu = xiaoqu;
            }
        }

        /**
         * One point of the zoushi list, made of a double and a String.
         */
        public static class ZoushiBean {

            /** Average price in units of 1000 (the chart multiplies it by 1000). */
            private double junjia;

            /**
             * yue is text, so any ordering by it is textual; for example "10" sorts before "9".
             */
            private String yue;

            /**
             * Returns the primitive double, so a point without junjia reads 0.0 and cannot be told
             * apart from a real 0.0.
             */
            public double getJunjia() {
                return junjia;
            }

            public void setJunjia(double junjia) {
                this.junjia = junjia;
            }

            public String getYue() {
                return yue;
            }

            public void setYue(String yue) {
                this.yue = yue;
            }
        }
    }
}
