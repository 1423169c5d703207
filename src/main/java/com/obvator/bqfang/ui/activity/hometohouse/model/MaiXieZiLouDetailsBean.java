/*
 * Holds the detail record of an office or factory for sale as a tree of plain beans. One DataBean
 * sits under the wrapper, with scalar facts, one media block and lists of comments, nearby
 * listings and recommended listings. Accessors only read or write their own field, so every figure
 * stays an unparsed String and every list or object stays null until set. Only DataBean and the
 * types nested in it are Serializable. Its fields differ from the shop bean's, with gongwei and
 * shiyong in place of hangye, leixing, renqun, zhuangtai and zhuangxiu, so the two types cannot
 * stand in for each other.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.io.Serializable;
import java.util.List;

/**
 * Details of an office (and, with the same shape, a factory) for sale. Its DataBean and everything
 * under it are Serializable, because the screens put the DataBean into a Bundle.
 */
public class MaiXieZiLouDetailsBean {

    /**
     * Null until setData runs, so every reader of getData() must check for null before reaching a
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload whole; nothing from the previous DataBean is kept.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializing this object writes the whole tree below it. Every list must be a serializable
     * implementation holding these nested Serializable beans, or writeObject throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Declared as 1 and compared when a stream is read; a stream carrying another value fails
         * with InvalidClassException. The shop bean uses the same value, but each class is checked
         * under its own name, so the two never clash.
         */
        private static final long serialVersionUID = 1L;

        private String citycode;
        private String cityname;
        /**
         * Figures here are Strings that are never parsed or checked, so a caller needing a number
         * must parse it and handle null or bad text itself.
         */
        private String danjia;
        private List<DianpingBean> dianping;
        private String dizhi;
        private String fujinbishu;
        private List<FujinfangBean> fujinfang;
        private String gongwei;
        /**
         * An int, so an unset value reads 0 and cannot be told apart from a sent 0; setGuanzhu
         * accepts any int.
         */
        private int guanzhu;
        /**
         * Strings with no enforced size, so read them by index only after checking the size.
         */
        private List<String> local;
        private String louceng;
        /**
         * Null until set, so its fields can only be read after a null check on the object itself.
         */
        private MeitiBean meiti;
        private String mianji;
        private String mingcheng;
        private String quyu;
        private String shiyong;
        private String shoujia;
        private List<TuijianfangBean> tuijianfang;
        /**
         * Reads 0 when never set. zijian_time and zijian_txt are separate fields that nothing here
         * keeps in step with it.
         */
        private int zijian;
        private String zijian_time;
        private String zijian_txt;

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

        public String getDanjia() {
            return danjia;
        }

        public void setDanjia(String danjia) {
            this.danjia = danjia;
        }

        /**
         * Returns the bean's own list, not a copy. Edits through it change this DataBean and what
         * a later serialization writes.
         */
        public List<DianpingBean> getDianping() {
            return dianping;
        }

        /**
         * Stores the caller's reference without copying, so later edits by the caller show
         * through.
         */
        public void setDianping(List<DianpingBean> dianping) {
            this.dianping = dianping;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getFujinbishu() {
            return fujinbishu;
        }

        public void setFujinbishu(String fujinbishu) {
            this.fujinbishu = fujinbishu;
        }

        /**
         * Same rule: the returned list is the one the bean holds.
         */
        public List<FujinfangBean> getFujinfang() {
            return fujinfang;
        }

        public void setFujinfang(List<FujinfangBean> fujinfang) {
            this.fujinfang = fujinfang;
        }

        public String getGongwei() {
            return gongwei;
        }

        public void setGongwei(String gongwei) {
            this.gongwei = gongwei;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public List<String> getLocal() {
            return local;
        }

        /**
         * No copy is made, so the caller and the bean share the list.
         */
        public void setLocal(List<String> local) {
            this.local = local;
        }

        public String getLouceng() {
            return louceng;
        }

        public void setLouceng(String louceng) {
            this.louceng = louceng;
        }

        public MeitiBean getMeiti() {
            return meiti;
        }

        /**
         * Swaps the media block as a whole; nothing from the old MeitiBean is merged.
         */
        public void setMeiti(MeitiBean meiti) {
            this.meiti = meiti;
        }

        public String getMianji() {
            return mianji;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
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

        public String getShiyong() {
            return shiyong;
        }

        public void setShiyong(String shiyong) {
            this.shiyong = shiyong;
        }

        public String getShoujia() {
            return shoujia;
        }

        public void setShoujia(String shoujia) {
            this.shoujia = shoujia;
        }

        public List<TuijianfangBean> getTuijianfang() {
            return tuijianfang;
        }

        /**
         * Keeps the given list as is, including null.
         */
        public void setTuijianfang(List<TuijianfangBean> tuijianfang) {
            this.tuijianfang = tuijianfang;
        }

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

        /** An agent's comment; yuangongid is the agent id. */
        public static class DianpingBean implements Serializable {

            /**
             * Declares no serialVersionUID, so its stream identity is computed from the class
             * shape, and any field change makes old streams unreadable. Unlike the shop bean's
             * DianpingBean, it has no star field, so a row cannot move between the two without
             * dropping or supplying that value.
             */
            private String mendian;
            private String neirong;
            private String pinpai;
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

            public String getPinpai() {
                return pinpai;
            }

            public void setPinpai(String pinpai) {
                this.pinpai = pinpai;
            }

            public String getShoujihao() {
                return shoujihao;
            }

            public void setShoujihao(String shoujihao) {
                this.shoujihao = shoujihao;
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

        public static class FujinfangBean implements Serializable {

            /**
             * Holds five of TuijianfangBean's nine fields. Being a separate class, a row must be
             * copied field by field to move between the two lists.
             */
            private String fengmian;
            /**
             * A String id, so equality needs equals, not ==.
             */
            private String index;
            private String jiage;
            private String loupan;
            private String mianji;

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

        public static class MeitiBean implements Serializable {

            /**
             * The four media Strings are set and read independently; any may be null while the
             * others are present.
             */
            private String quanjing;
            private String quanjingfengmian;
            private String shipin;
            private String shipinfengmian;

            /** 1 when the panorama is a VR tour. */
            private int vr;

            /**
             * Photo rows kept in list order. The list must itself be serializable for the DataBean
             * to be written.
             */
            private List<ZhaopianBean> zhaopian;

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

            /**
             * An unset vr reads 0, which is not 1, so it never marks a VR tour.
             */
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

            public static class ZhaopianBean implements Serializable {

                /**
                 * A single String here, whereas TuijianfangBean.biaoqian is a list, so values
                 * moved between them need converting.
                 */
                private String biaoqian;
                /**
                 * A photo row's own field, unrelated to DataBean.dizhi despite the shared name.
                 */
                private String dizhi;

                public String getBiaoqian() {
                    return biaoqian;
                }

                public void setBiaoqian(String biaoqian) {
                    this.biaoqian = biaoqian;
                }

                public String getDizhi() {
                    return dizhi;
                }

                public void setDizhi(String dizhi) {
                    this.dizhi = dizhi;
                }
            }
        }

        public static class TuijianfangBean implements Serializable {

            /**
             * Null until set, so check it before looping.
             */
            private List<String> biaoqian;
            private String dizhi;
            private String fengmian;
            private String index;
            private String jiage;
            private String loupan;
            private String mianji;
            private String quyu;
            /**
             * An int, so it reads 0 for a row never given a value.
             */
            private int tuijian;

            /**
             * Returns the row's own list, so edits through it change the row.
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
        }
    }
}
