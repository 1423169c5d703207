/*
 * Holds one overseas project's details as a tree of plain beans. DataBean at the root carries the
 * project's text values and string lists. Nested beans carry the comment, floor-plan, recommended
 * and liked lists, plus one media block whose photos are ZhaopianBean rows. No method validates,
 * converts or copies anything, so every field stays null until its setter runs. Getters hand back
 * the stored object itself, so changing a returned list changes the bean.
 */
package com.obvator.bqfang.ui.overseashouse.model;

import java.util.List;

/**
 * Details of an overseas project: prices, facts, floor plans, media, agents' comments and
 * recommended projects.
 */
public class OverseasRealHouseDetailsBean {

    /**
     * The whole payload sits under this single object rather than a list; it is null until setData
     * runs, so a reader must check it before calling any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every scalar value in this class is a String, so a caller that needs a number must parse it
     * itself and decide what to do with text that does not parse or with null.
     */
    public static class DataBean {

        /**
         * biaoqian and local are lists of bare strings, unlike the lists of beans beside them;
         * either may be null or empty, and code that iterates them has to allow for both.
         */
        private List<String> biaoqian;
        private String chengshi;
        /**
         * dianping holds DianpingBean rows in the order they were stored; nothing here sorts,
         * filters or limits them.
         */
        private List<DianpingBean> dianping;
        private String dizi;
        /**
         * This list named fangxing holds FangxingBean rows, and each row has its own String field
         * also named fangxing; the two share a name but are different types at different levels.
         */
        private List<FangxingBean> fangxing;
        private String jiage;
        private String jieshao;
        private String kaipan;
        private String leixing;
        private List<String> local;
        /**
         * meiti is a single MeitiBean rather than a list, so an absent media block leaves it null
         * and every read of photos or other media values must check it first.
         */
        private MeitiBean meiti;
        private String mingcheng;
        private String quyu;
        /**
         * tuijianfang and xihuanfang are separate lists with separate row types; TuijianfangBean
         * and XihuanfangBean share only some field names, so a row of one can't be bound through
         * the other's getters.
         */
        private List<TuijianfangBean> tuijianfang;
        private List<XihuanfangBean> xihuanfang;
        /**
         * zhuangtai is kept as free text; nothing here restricts it to a set of values.
         */
        private String zhuangtai;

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

        public List<DianpingBean> getDianping() {
            return dianping;
        }

        public void setDianping(List<DianpingBean> dianping) {
            this.dianping = dianping;
        }

        public String getDizi() {
            return dizi;
        }

        public void setDizi(String dizi) {
            this.dizi = dizi;
        }

        public List<FangxingBean> getFangxing() {
            return fangxing;
        }

        public void setFangxing(List<FangxingBean> fangxing) {
            this.fangxing = fangxing;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getJieshao() {
            return jieshao;
        }

        public void setJieshao(String jieshao) {
            this.jieshao = jieshao;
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

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public List<TuijianfangBean> getTuijianfang() {
            return tuijianfang;
        }

        public void setTuijianfang(List<TuijianfangBean> tuijianfang) {
            this.tuijianfang = tuijianfang;
        }

        public List<XihuanfangBean> getXihuanfang() {
            return xihuanfang;
        }

        public void setXihuanfang(List<XihuanfangBean> xihuanfang) {
            this.xihuanfang = xihuanfang;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public void setZhuangtai(String zhuangtai) {
            this.zhuangtai = zhuangtai;
        }

        /** An agent's comment; yuangongid is the agent id. */
        public static class DianpingBean {

            /**
             * Every field of a comment is a String, including the id in yuangongid, so ids are
             * compared as text and two ids differing only in leading zeros or spaces are different
             * values.
             */
            private String mendian;
            private String neirong;
            private String shijian;
            private String shoujihao;
            private String touxaing;
            private String xingming;
            private String yuangongid;
            private String yx;

            public String getMendian() {
                return mendian;
            }

            public void setMendian(String mendian) {
                this.mendian = mendian;
            }

            public String getNeirong() {
                return neirong;
            }

            public void setNeirong(String neirong) {
                this.neirong = neirong;
            }

            public String getShijian() {
                return shijian;
            }

            public void setShijian(String shijian) {
                this.shijian = shijian;
            }

            public String getShoujihao() {
                return shoujihao;
            }

            public void setShoujihao(String shoujihao) {
                this.shoujihao = shoujihao;
            }

            /**
             * The accessor names follow the field spelling touxaing exactly, so any code calling
             * getTouxaing or setTouxaing breaks if either the field or the accessors are renamed
             * alone.
             */
            public String getTouxaing() {
                return touxaing;
            }

            public void setTouxaing(String touxaing) {
                this.touxaing = touxaing;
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

            public String getYx() {
                return yx;
            }

            public void setYx(String yx) {
                this.yx = yx;
            }
        }

        /**
         * A floor-plan row carries jiage and mianji as text too, so any per-row sum, sort or
         * comparison needs parsing first; a missing value is null rather than an empty string.
         */
        public static class FangxingBean {

            /**
             * The field is spelled chaoxaing here, while TuijianfangBean spells its field
             * chaoxiang; code copying between the two classes must call the matching accessor of
             * each.
             */
            private String chaoxaing;
            private String fangxing;
            private String fengmian;
            private String jiage;
            private String mianji;

            public String getChaoxaing() {
                return chaoxaing;
            }

            public void setChaoxaing(String chaoxaing) {
                this.chaoxaing = chaoxaing;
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

            public String getJiage() {
                return jiage;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }
        }

        /**
         * quanjing, shipin and shipinfengmian are single Strings while zhaopian is a list, so the
         * block holds any number of photos but at most one of each other value.
         */
        public static class MeitiBean {

            private String quanjing;
            private String shipin;
            private String shipinfengmian;
            /**
             * Each photo is wrapped in a ZhaopianBean instead of being a plain string like
             * biaoqian, so a reader takes getDizhi() of every row; the list or a row's dizhi may
             * be null.
             */
            private List<ZhaopianBean> zhaopian;

            public String getQuanjing() {
                return quanjing;
            }

            public void setQuanjing(String quanjing) {
                this.quanjing = quanjing;
            }

            public String getShipin() {
                return shipin;
            }

            public void setShipin(String shipin) {
                this.shipin = shipin;
            }

            public String getShipinfengmian() {
                return shipinfengmian;
            }

            public void setShipinfengmian(String shipinfengmian) {
                this.shipinfengmian = shipinfengmian;
            }

            public List<ZhaopianBean> getZhaopian() {
                return zhaopian;
            }

            public void setZhaopian(List<ZhaopianBean> zhaopian) {
                this.zhaopian = zhaopian;
            }

            public static class ZhaopianBean {

                /**
                 * The only value a photo row carries; it is spelled dizhi, unlike the root's dizi,
                 * and each needs its own accessor.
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

        /**
         * A recommended row keeps its own biaoqian list, independent of the root's biaoqian;
         * setting one never changes the other.
         */
        public static class TuijianfangBean {

            private List<String> biaoqian;
            private String chaoxiang;
            private String fangxing;
            private String fengmian;
            /**
             * index is a String here and in XihuanfangBean, so it is passed on without conversion
             * and compared as text.
             */
            private String index;
            /**
             * junjia and shoujia are separate String values; neither is derived from the other or
             * from mianji anywhere in this class.
             */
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
         * A liked row reuses the names chengshi, quyu and jiage from the root DataBean but is its
         * own class with its own fields, so setting one row never touches the root.
         */
        public static class XihuanfangBean {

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
    }
}
