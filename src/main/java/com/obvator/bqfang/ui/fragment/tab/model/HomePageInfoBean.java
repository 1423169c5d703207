/*
 * Holds the home answer as plain mutable beans: a DataBean wrapped under data, with nested beans
 * for cities, banners, topics, custom-request counts and a TuijianBean of six row lists. Every
 * accessor reads or writes its field directly with no checks, so lists and objects handed out are
 * the bean's own and fields keep Java defaults (null, 0, false) until set. The tab fragments read
 * DataBean.getTuijian() and isMoreData(); CommercialOfficeFragment and HomeNewHouseFragment also
 * build ShangYeBean and XinfangBean rows themselves from further pages.
 */
package com.obvator.bqfang.ui.fragment.tab.model;

import java.util.List;

/**
 * The home page: cities, banners, topics, links, custom request counts and the first rows of each
 * recommendation tab. The home page posts its DataBean on the EventBus for the tab pages.
 */
public class HomePageInfoBean {

    /**
     * Null until set; everything else is reached through it, so a null here means no home data at
     * all.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; nothing else in this object is reset.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it exists without a HomePageInfoBean; the tab fragments receive it
     * on its own from the EventBus.
     */
    public static class DataBean {

        /**
         * Null until set, and getChengshi hands out this list itself, so changes made through it
         * change the bean.
         */
        private List<ChengshiBean> chengshi;
        /**
         * The accessors keep the underscore, as getDaikuan_url and setDaikuan_url.
         */
        private String daikuan_url;
        /**
         * Null until set, so readers of its counts check it first.
         */
        private DingzhiBean dingzhi;
        /**
         * Each LunboBean carries only a dizhi string.
         */
        private List<LunboBean> lunbo;

        /** The user's IM account. */
        private String yx;

        /**
         * Like daikuan_url, a plain String whose accessor names keep the underscore.
         */
        private String zhaopin_url;
        /**
         * Topic entries; each ZhutiBean's index is a String, not a number.
         */
        private List<ZhutiBean> zhuti;

        /** Whether the video tab is shown. */
        private boolean kandian;

        /** Whether the account was closed, so the app logs out. */
        private boolean zhuxiao;

        /** Not sent by the server: false on the first payload posted to the tab pages. */
        private boolean moreData;

        /**
         * Holds the six row lists the tab pages read; when it is null the shown fragments pass
         * null rows to showRows.
         */
        private TuijianBean tuijian;

        /**
         * Returns the stored list, which may be null, so callers check before iterating.
         */
        public List<ChengshiBean> getChengshi() {
            return chengshi;
        }

        public void setChengshi(List<ChengshiBean> chengshi) {
            this.chengshi = chengshi;
        }

        public String getDaikuan_url() {
            return daikuan_url;
        }

        public void setDaikuan_url(String daikuan_url) {
            this.daikuan_url = daikuan_url;
        }

        public DingzhiBean getDingzhi() {
            return dingzhi;
        }

        public void setDingzhi(DingzhiBean dingzhi) {
            this.dingzhi = dingzhi;
        }

        /**
         * Null until set; a missing banner list and an empty one are different values here.
         */
        public List<LunboBean> getLunbo() {
            return lunbo;
        }

        public void setLunbo(List<LunboBean> lunbo) {
            this.lunbo = lunbo;
        }

        public String getYx() {
            return yx;
        }

        public void setYx(String yx) {
            this.yx = yx;
        }

        public String getZhaopin_url() {
            return zhaopin_url;
        }

        public void setZhaopin_url(String zhaopin_url) {
            this.zhaopin_url = zhaopin_url;
        }

        public List<ZhutiBean> getZhuti() {
            return zhuti;
        }

        public void setZhuti(List<ZhutiBean> zhuti) {
            this.zhuti = zhuti;
        }

        public boolean isKandian() {
            return kandian;
        }

        public void setKandian(boolean kandian) {
            this.kandian = kandian;
        }

        public boolean isZhuxiao() {
            return zhuxiao;
        }

        public void setZhuxiao(boolean zhuxiao) {
            this.zhuxiao = zhuxiao;
        }

        /**
         * Both shown tab fragments pass this as the second argument of showRows for the home
         * answer; their further pages pass true instead.
         */
        public boolean isMoreData() {
            return moreData;
        }

        /**
         * The only way moreData changes; it stays false until called.
         */
        public void setMoreData(boolean moreData) {
            this.moreData = moreData;
        }

        /**
         * May be null; CommercialOfficeFragment and HomeNewHouseFragment both check before reading
         * their lists.
         */
        public TuijianBean getTuijian() {
            return tuijian;
        }

        public void setTuijian(TuijianBean tuijian) {
            this.tuijian = tuijian;
        }

        /**
         * A city entry made of two Strings, bianhao and mingcheng, both null until set.
         */
        public static class ChengshiBean {

            private String bianhao;
            private String mingcheng;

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
        }

        /**
         * A banner entry with a single String field.
         */
        public static class LunboBean {

            private String dizhi;

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }
        }

        /**
         * The first rows of each recommendation tab: recommended homes, second-hand homes, new
         * homes, homes to let, commercial property and overseas projects.
         */
        public static class TuijianBean {

            /**
             * A list of TuiJianBean rows; its getter is getTuijian, the same name as
             * DataBean.getTuijian, which returns the TuijianBean instead.
             */
            private List<TuiJianBean> tuijian;
            /**
             * ErshoufangBean rows, the widest row type here at 22 fields.
             */
            private List<ErshoufangBean> ershoufang;
            /**
             * Read by HomeNewHouseFragment for its first rows.
             */
            private List<XinfangBean> xinfang;
            /**
             * ZufangBean rows, 19 fields each.
             */
            private List<ZufangBean> zufang;
            /**
             * Read by CommercialOfficeFragment for its first rows; its later pages are copied into
             * this same ShangYeBean type.
             */
            private List<ShangYeBean> shangye;
            /**
             * HaiWaiBean rows, whose fields match XinfangBean's one for one.
             */
            private List<HaiWaiBean> haiwai;

            public List<TuiJianBean> getTuijian() {
                return tuijian;
            }

            public void setTuijian(List<TuiJianBean> tuijian) {
                this.tuijian = tuijian;
            }

            /**
             * Each getter in this class returns the stored list itself, so a caller that adds to
             * it changes what later readers see.
             */
            public List<ErshoufangBean> getErshoufang() {
                return ershoufang;
            }

            public void setErshoufang(List<ErshoufangBean> ershoufang) {
                this.ershoufang = ershoufang;
            }

            /**
             * Passed straight to showRows by HomeNewHouseFragment for the first page.
             */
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

            /**
             * Passed straight to showRows by CommercialOfficeFragment for the first page.
             */
            public List<ShangYeBean> getShangye() {
                return shangye;
            }

            public void setShangye(List<ShangYeBean> shangye) {
                this.shangye = shangye;
            }

            public List<HaiWaiBean> getHaiwai() {
                return haiwai;
            }

            public void setHaiwai(List<HaiWaiBean> haiwai) {
                this.haiwai = haiwai;
            }

            /**
             * All of TuiJianBean's fields with the same types, plus five more ints: danjiadi,
             * jishou, linbao, peishou and xinshang.
             */
            public static class ErshoufangBean {

                private List<String> biaoqian;
                private String biaoti;
                private String chaoxiang;
                /**
                 * An int, so it defaults to 0 when never set and holds no fraction.
                 */
                private int danjiadi;
                private String fangxing;
                private String fengmian;
                /**
                 * Every row bean here carries index as a String, together with biaoqian, fengmian
                 * and quyu.
                 */
                private String index;
                private String jiangjia;
                /**
                 * Like linbao, peishou, quanjing, shikan, vr, xinshang, yanxuan and zhenxuan, an
                 * int that reads 0 when never set, which cannot be told apart from a set 0.
                 */
                private int jishou;
                private String junjia;
                private int linbao;
                private String mianji;
                private int peishou;
                private int quanjing;
                private String quyu;
                private int shikan;
                /**
                 * Kept as a String, so any arithmetic on it first needs parsing.
                 */
                private String shoujia;
                private int vr;
                private String xiaoqu;
                private int xinshang;
                private int yanxuan;
                private int zhenxuan;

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

                public String getQuyu() {
                    return quyu;
                }

                public void setQuyu(String quyu) {
                    this.quyu = quyu;
                }

                public int getShikan() {
                    return shikan;
                }

                public void setShikan(int shikan) {
                    this.shikan = shikan;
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
            }

            /**
             * Same ten fields and types as XinfangBean, yet a separate class: a field added to one
             * does not appear in the other.
             */
            public static class HaiWaiBean {

                private List<String> biaoqian;
                private String chengshi;
                private String fengmian;
                private String index;
                private String jiage;
                private String kaipan;
                private String leixing;
                private String loupan;
                private String mianji;
                private String quyu;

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
            }

            /** A commercial listing; leixing is 商铺/写字楼/厂房 and zushou 出租/出售. */
            public static class ShangYeBean {

                /**
                 * Thirteen fields, and CommercialOfficeFragment.toRows copies each of them by name
                 * from a further-page bean.
                 */
                private List<String> biaoqian;
                private String biaoti;
                private String dizhi;
                private String fengmian;
                /**
                 * toRows copies this across too, so rows from later pages keep their index.
                 */
                private String index;
                private String jiage;
                private String leixing;
                private String loupan;
                /**
                 * quanjing, tuijian and vr are the only ints here; the rest are Strings or the
                 * biaoqian list.
                 */
                private int quanjing;
                private String quyu;
                /**
                 * An int, unrelated to the tuijian list in TuijianBean despite the shared name.
                 */
                private int tuijian;
                private int vr;
                /**
                 * A String rather than an enum, so its values compare with equals.
                 */
                private String zushou;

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

                /**
                 * jiage is a String here, as in XinfangBean and HaiWaiBean.
                 */
                public String getJiage() {
                    return jiage;
                }

                public void setJiage(String jiage) {
                    this.jiage = jiage;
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

                public String getZushou() {
                    return zushou;
                }

                public void setZushou(String zushou) {
                    this.zushou = zushou;
                }
            }

            /**
             * Its name differs from the enclosing TuijianBean only by the capital J; its 17 fields
             * all appear, with the same types, in ErshoufangBean.
             */
            public static class TuiJianBean {

                private List<String> biaoqian;
                private String biaoti;
                private String chaoxiang;
                private String fangxing;
                private String fengmian;
                private String index;
                private String jiangjia;
                private String junjia;
                private String mianji;
                /**
                 * Like shikan, vr, yanxuan and zhenxuan, an int that is 0 when not set.
                 */
                private int quanjing;
                private String quyu;
                private int shikan;
                /**
                 * jiangjia, junjia and shoujia are Strings, unlike the int fields beside them.
                 */
                private String shoujia;
                private int vr;
                private String xiaoqu;
                private int yanxuan;
                private int zhenxuan;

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

                public int getShikan() {
                    return shikan;
                }

                public void setShikan(int shikan) {
                    this.shikan = shikan;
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
            }

            /**
             * The row type HomeNewHouseFragment shows; its toRows fills every one of these ten
             * fields from a further-page bean.
             */
            public static class XinfangBean {

                private List<String> biaoqian;
                private String chengshi;
                private String fengmian;
                /**
                 * Copied by toRows and returned by HomeNewHouseFragment.getRowIndex, so each row,
                 * first page or later, carries it.
                 */
                private String index;
                /**
                 * Every field here is a String or the biaoqian list, so each is null until set.
                 */
                private String jiage;
                private String kaipan;
                private String leixing;
                private String loupan;
                private String mianji;
                private String quyu;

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
            }

            /**
             * 19 fields; shares biaoti, chaoxiang, fangxing, linbao, xiaoqu and xinshang with
             * ErshoufangBean, has zujin and danwei, and has no shoujia.
             */
            public static class ZufangBean {

                private List<String> biaoqian;
                private String biaoti;
                private String chaoxiang;
                private String danwei;
                private String fangxing;
                private String fengmian;
                private String index;
                private int linbao;
                private String mianji;
                private int quanjing;
                private String quyu;
                private int shikan;
                /**
                 * shouci and suishi occur in no other row bean; like the other ints here they
                 * default to 0.
                 */
                private int shouci;
                private int suishi;
                private int tuijian;
                private int vr;
                private String xiaoqu;
                private int xinshang;
                /**
                 * A String, like danwei, kept as received.
                 */
                private String zujin;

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

                public String getQuyu() {
                    return quyu;
                }

                public void setQuyu(String quyu) {
                    this.quyu = quyu;
                }

                public int getShikan() {
                    return shikan;
                }

                public void setShikan(int shikan) {
                    this.shikan = shikan;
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
        }

        /** A topic entry; index is the topic id. */
        public static class ZhutiBean {

            /**
             * A String, so topic ids compare with equals rather than ==.
             */
            private String index;
            /**
             * A String here, whereas ModelHomeEntrance holds its icon as an int resource id.
             */
            private String icon;
            private String title;
            private String sub;

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSub() {
                return sub;
            }

            public void setSub(String sub) {
                this.sub = sub;
            }
        }

        /** The user's number of custom requests (wo) and the total number of requests (zong2). */
        public static class DingzhiBean {

            /**
             * An int that defaults to 0.
             */
            private int wo;
            /**
             * A String, unlike wo, so comparing the two counts needs zong2 parsed first, e.g.
             * Integer.parseInt("120") against wo = 3; a non-numeric value would throw
             * NumberFormatException.
             */
            private String zong2;

            public int getWo() {
                return wo;
            }

            public void setWo(int wo) {
                this.wo = wo;
            }

            public String getZong2() {
                return zong2;
            }

            public void setZong2(String zong2) {
                this.zong2 = zong2;
            }
        }
    }
}
