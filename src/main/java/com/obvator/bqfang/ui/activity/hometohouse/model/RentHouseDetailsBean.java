/*
 * Holds one home-to-let record as a tree of plain beans: the outer class wraps a single DataBean,
 * which carries text fields, int flags, string lists and nested beans for media, the estate,
 * comments and recommended homes. Every class here only stores values and hands them back through
 * getters and setters, with no checks, copies or derived state. The DataBean and each class nested
 * in it implement Serializable, while the wrapper does not. This works because every nested class
 * is static and holds no hidden reference to its enclosing instance, so serializing a DataBean
 * never reaches the wrapper.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.io.Serializable;
import java.util.List;

/**
 * Details of a home to let. Its DataBean and every class under it are Serializable, because the
 * screen puts the DataBean into a Bundle for the viewing-request screen.
 */
public class RentHouseDetailsBean {

    /**
     * The wrapper's only state; it stays null until setData is called, so code reading getData
     * must handle a missing payload before touching any field.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, so changes made through the returned object are seen by
     * anyone else holding this wrapper.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null without complaint and replaces any earlier DataBean outright; nothing is
     * merged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so an instance can be built, stored and serialized on its own, apart from any
     * wrapper. It is the only class here that pins a serialVersionUID.
     */
    public static class DataBean implements Serializable {

        /**
         * Fixing the stream version keeps compatible field additions or removals readable against
         * older serialized DataBeans. The nested classes declare none, so Java computes their
         * version from their current shape, and changing their fields changes it.
         */
        private static final long serialVersionUID = 1L;

        /**
         * All text fields below hold whatever string was set, or null when never set; nothing here
         * trims, parses or validates them, so numeric-looking values must be parsed by the caller.
         */
        private String mingcheng;
        private String citycode;
        private String cityname;

        /** Rent and its unit, e.g. 元/月. */
        private String zujin;

        /**
         * Held apart from zujin in its own field; this class never joins the two, so any display
         * text combining them is built by the caller.
         */
        private String danwei;

        /** Letting kind, e.g. whole or shared. */
        private String leixing;

        private String fangxing;
        private String mianji;
        private String chaoxiang;
        private String louceng;
        private String louxing;
        private String zhuangxiu;
        private String dianti;
        private String yongtu;
        private String chanquan;
        private String niandai;
        private String kanfang;
        private String laiyuan;

        /** Payment terms (deposit and rent periods). */
        private String yafu;

        /**
         * A list field is null when never set and is held by reference. List itself is not
         * Serializable, so a DataBean serializes only when the list object actually stored is, as
         * for example an ArrayList is.
         */
        private List<String> biaoqian;
        private String xiaoquid;

        /** 1 when the user follows the home. */
        private int guanzhu;

        /** 1 when viewing on the spot is offered, with its time. */
        private int shikan;

        /**
         * Stored independently of the shikan flag; nothing here ties them, so a time may be
         * present while the flag is 0, or absent while it is 1.
         */
        private String shikanshijian;

        /** 1 when the owner wrote a letter, with its time and text. */
        private int zijian;

        /**
         * Like the viewing time, these two strings are not kept in step with the zijian flag;
         * check the flag and the text separately.
         */
        private String zijian_time;
        private String zijian_txt;
        /**
         * The nested beans below are null until set. Each is a static Serializable class, so
         * serializing a DataBean writes out whichever of them it holds.
         */
        private MeitiBean meiti;
        private XiaoquBean xiaoqu;
        /**
         * Two separate lists of different bean types; either may be null, empty or long, and their
         * order is the order in which they were set.
         */
        private List<DianpingBean> dianping;
        private List<TuijianfangBean> tuijianfang;

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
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

        public String getZujin() {
            return zujin;
        }

        public void setZujin(String zujin) {
            this.zujin = zujin;
        }

        public String getDanwei() {
            return danwei;
        }

        public void setDanwei(String danwei) {
            this.danwei = danwei;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }

        public String getFangxing() {
            return fangxing;
        }

        public void setFangxing(String fangxing) {
            this.fangxing = fangxing;
        }

        public String getMianji() {
            return mianji;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public String getChaoxiang() {
            return chaoxiang;
        }

        public void setChaoxiang(String chaoxiang) {
            this.chaoxiang = chaoxiang;
        }

        public String getLouceng() {
            return louceng;
        }

        public void setLouceng(String louceng) {
            this.louceng = louceng;
        }

        public String getLouxing() {
            return louxing;
        }

        public void setLouxing(String louxing) {
            this.louxing = louxing;
        }

        public String getZhuangxiu() {
            return zhuangxiu;
        }

        public void setZhuangxiu(String zhuangxiu) {
            this.zhuangxiu = zhuangxiu;
        }

        public String getDianti() {
            return dianti;
        }

        public void setDianti(String dianti) {
            this.dianti = dianti;
        }

        public String getYongtu() {
            return yongtu;
        }

        public void setYongtu(String yongtu) {
            this.yongtu = yongtu;
        }

        public String getChanquan() {
            return chanquan;
        }

        public void setChanquan(String chanquan) {
            this.chanquan = chanquan;
        }

        public String getNiandai() {
            return niandai;
        }

        public void setNiandai(String niandai) {
            this.niandai = niandai;
        }

        public String getKanfang() {
            return kanfang;
        }

        public void setKanfang(String kanfang) {
            this.kanfang = kanfang;
        }

        public String getLaiyuan() {
            return laiyuan;
        }

        public void setLaiyuan(String laiyuan) {
            this.laiyuan = laiyuan;
        }

        public String getYafu() {
            return yafu;
        }

        public void setYafu(String yafu) {
            this.yafu = yafu;
        }

        /**
         * Returns the list itself rather than a copy, so adding or removing tags through it
         * changes this bean.
         */
        public List<String> getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(List<String> biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getXiaoquid() {
            return xiaoquid;
        }

        public void setXiaoquid(String xiaoquid) {
            this.xiaoquid = xiaoquid;
        }

        /**
         * Returns the raw int. A DataBean that was never given a value reads 0, the Java default,
         * so an unset flag looks the same as an explicit 0.
         */
        public int getGuanzhu() {
            return guanzhu;
        }

        /**
         * Accepts any int; no check keeps the flag to 0 or 1, so callers comparing against 1 treat
         * every other value alike.
         */
        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getShikan() {
            return shikan;
        }

        public void setShikan(int shikan) {
            this.shikan = shikan;
        }

        public String getShikanshijian() {
            return shikanshijian;
        }

        public void setShikanshijian(String shikanshijian) {
            this.shikanshijian = shikanshijian;
        }

        /**
         * Same raw-int reading as the other flags: 0 both when set to 0 and when never set.
         */
        public int getZijian() {
            return zijian;
        }

        public void setZijian(int zijian) {
            this.zijian = zijian;
        }

        public String getZijian_time() {
            return zijian_time;
        }

        public void setZijian_time(String zijian_time) {
            this.zijian_time = zijian_time;
        }

        public String getZijian_txt() {
            return zijian_txt;
        }

        public void setZijian_txt(String zijian_txt) {
            this.zijian_txt = zijian_txt;
        }

        public MeitiBean getMeiti() {
            return meiti;
        }

        public void setMeiti(MeitiBean meiti) {
            this.meiti = meiti;
        }

        public XiaoquBean getXiaoqu() {
            return xiaoqu;
        }

        public void setXiaoqu(XiaoquBean xiaoqu) {
            this.xiaoqu = xiaoqu;
        }

        public List<DianpingBean> getDianping() {
            return dianping;
        }

        public void setDianping(List<DianpingBean> dianping) {
            this.dianping = dianping;
        }

        public List<TuijianfangBean> getTuijianfang() {
            return tuijianfang;
        }

        public void setTuijianfang(List<TuijianfangBean> tuijianfang) {
            this.tuijianfang = tuijianfang;
        }

        /** An agent's comment on the home; yuangongid is the agent id. */
        public static class DianpingBean implements Serializable {

            /**
             * Every field is text, and no field is required; any of them may be null when absent.
             */
            private String yuangongid;
            private String touxaing;
            private String xingming;
            private String mendian;
            private String pinpai;
            /**
             * Kept as a string, not a number; nothing here converts it, so a caller drawing a
             * rating must parse it and handle text that does not parse.
             */
            private String star;
            private String neirong;
            private String shoujihao;
            private String yx;

            public String getYuangongid() {
                return yuangongid;
            }

            public void setYuangongid(String yuangongid) {
                this.yuangongid = yuangongid;
            }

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

            public String getMendian() {
                return mendian;
            }

            public void setMendian(String mendian) {
                this.mendian = mendian;
            }

            public String getPinpai() {
                return pinpai;
            }

            public void setPinpai(String pinpai) {
                this.pinpai = pinpai;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getNeirong() {
                return neirong;
            }

            public void setNeirong(String neirong) {
                this.neirong = neirong;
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
        }

        /** Pictures, panorama, video and short video of the home. */
        public static class MeitiBean implements Serializable {

            private String quanjing;
            private String quanjingfengmian;
            private String shipin;
            private String shipinfengmian;

            /** 1 when the panorama is a VR tour. */
            private int vr;

            /**
             * The picture list keeps its set order; any grouping by kind has to be done by the
             * caller, since this class only returns the list it holds.
             */
            private List<ZhaopianBean> zhaopian;
            /**
             * A single nested bean, not a list; null when never set, which is a different case
             * from a set bean whose fields are empty.
             */
            private DuanShiPingBean duanshiping;

            public String getQuanjing() {
                return quanjing;
            }

            public void setQuanjing(String quanjing) {
                this.quanjing = quanjing;
            }

            public String getQuanjingfengmian() {
                return quanjingfengmian;
            }

            public void setQuanjingfengmian(String quanjingfengmian) {
                this.quanjingfengmian = quanjingfengmian;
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

            public int getVr() {
                return vr;
            }

            public void setVr(int vr) {
                this.vr = vr;
            }

            public List<ZhaopianBean> getZhaopian() {
                return zhaopian;
            }

            public void setZhaopian(List<ZhaopianBean> zhaopian) {
                this.zhaopian = zhaopian;
            }

            public DuanShiPingBean getDuanshiping() {
                return duanshiping;
            }

            public void setDuanshiping(DuanShiPingBean duanshiping) {
                this.duanshiping = duanshiping;
            }

            /** A picture; biaoqian tells its kind, e.g. 户型图 for a floor plan. */
            public static class ZhaopianBean implements Serializable {

                private String dizhi;
                /**
                 * Unlike DataBean's list of the same name, this is one string per picture, so code
                 * written for one cannot take the other.
                 */
                private String biaoqian;

                public String getDizhi() {
                    return dizhi;
                }

                public void setDizhi(String dizhi) {
                    this.dizhi = dizhi;
                }

                public String getBiaoqian() {
                    return biaoqian;
                }

                public void setBiaoqian(String biaoqian) {
                    this.biaoqian = biaoqian;
                }
            }

            /** The short video; index is empty when there is none. */
            public static class DuanShiPingBean implements Serializable {

                private String index;
                private String dizhi;
                private String fengmian;

                public String getIndex() {
                    return index;
                }

                public void setIndex(String index) {
                    this.index = index;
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
            }
        }

        /** The estate of the home. */
        public static class XiaoquBean implements Serializable {

            private String mingcheng;
            private String dizhi;

            /** Latitude and longitude, as two strings. */
            private List<String> local;

            /**
             * Null until set; a caller reading the nested count or list must check both this bean
             * and its list.
             */
            private TongxiaoquBean tongxiaoqu;

            public String getMingcheng() {
                return mingcheng;
            }

            public void setMingcheng(String mingcheng) {
                this.mingcheng = mingcheng;
            }

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            /**
             * Returns the list as stored; nothing checks that it holds two entries, so code
             * reading the first and second items must check its size first and parse each string
             * itself.
             */
            public List<String> getLocal() {
                return local;
            }

            /**
             * Accepts a list of any size, or null.
             */
            public void setLocal(List<String> local) {
                this.local = local;
            }

            public TongxiaoquBean getTongxiaoqu() {
                return tongxiaoqu;
            }

            public void setTongxiaoqu(TongxiaoquBean tongxiaoqu) {
                this.tongxiaoqu = tongxiaoqu;
            }

            /** Other homes of the estate to let, with their count. */
            public static class TongxiaoquBean implements Serializable {

                /**
                 * The count is text and is not derived from zufang, so it can differ from the
                 * list's size; showing one does not confirm the other.
                 */
                private String zufangbishu;
                private List<ZufangBean> zufang;

                public String getZufangbishu() {
                    return zufangbishu;
                }

                public void setZufangbishu(String zufangbishu) {
                    this.zufangbishu = zufangbishu;
                }

                public List<ZufangBean> getZufang() {
                    return zufang;
                }

                public void setZufang(List<ZufangBean> zufang) {
                    this.zufang = zufang;
                }

                /**
                 * Carries a subset of the fields of TuijianfangBean under the same names, yet the
                 * two classes share no type, so an adapter built for one does not accept the
                 * other.
                 */
                public static class ZufangBean implements Serializable {

                    /**
                     * Every field here is text and may be null; as elsewhere, the numeric-looking
                     * values are not parsed.
                     */
                    private String index;
                    private String fengmian;
                    private String fangxing;
                    private String mianji;
                    private String zujin;
                    private String danwei;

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

                    public String getFangxing() {
                        return fangxing;
                    }

                    public void setFangxing(String fangxing) {
                        this.fangxing = fangxing;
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

                    public String getDanwei() {
                        return danwei;
                    }

                    public void setDanwei(String danwei) {
                        this.danwei = danwei;
                    }
                }
            }
        }

        /** A recommended home to let; tuijian is 1 for a promoted one. */
        public static class TuijianfangBean implements Serializable {

            private String index;
            private String fengmian;
            /**
             * Here the estate is one string, while DataBean holds a full XiaoquBean under the same
             * name; code moving data between them must map the fields by hand.
             */
            private String xiaoqu;
            private String fangxing;
            private String mianji;
            private String chaoxiang;
            private String zujin;
            private String danwei;
            /**
             * A primitive, so it reads 0 when never set, and no check keeps it to 0 or 1.
             */
            private int tuijian;
            /**
             * Held by reference and may be null; to serialize, the stored list object must itself
             * be serializable.
             */
            private List<String> biaoqian;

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

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public String getChaoxiang() {
                return chaoxiang;
            }

            public void setChaoxiang(String chaoxiang) {
                this.chaoxiang = chaoxiang;
            }

            public String getZujin() {
                return zujin;
            }

            public void setZujin(String zujin) {
                this.zujin = zujin;
            }

            public String getDanwei() {
                return danwei;
            }

            public void setDanwei(String danwei) {
                this.danwei = danwei;
            }

            public int getTuijian() {
                return tuijian;
            }

            public void setTuijian(int tuijian) {
                this.tuijian = tuijian;
            }

            /**
             * Returns the same list object that was set, so changes a caller makes to it also
             * change this bean.
             */
            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
            }
        }
    }
}
