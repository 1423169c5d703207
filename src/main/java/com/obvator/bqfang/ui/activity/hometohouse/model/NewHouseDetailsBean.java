/*
 * Holds the detail record of a new-home project as a tree of plain beans. The wrapper carries one
 * DataBean with scalar facts, a media block, and lists of comments, floor plans, recommended
 * second-hand homes and liked projects. Each accessor only reads or writes its own field, so
 * figures stay unparsed Strings and every list or object stays null until set. No type here
 * implements Serializable, so unlike the shop and office beans this record cannot go into a Bundle
 * as Serializable. Its nested types are separate classes from theirs, even where the fields match.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

/**
 * Details of a new-home project: prices, project facts, floor plans, media, agents' comments and
 * recommended homes.
 */
public class NewHouseDetailsBean {

    /**
     * Null until setData runs, so getData() needs a null check before use.
     */
    private DataBean data;

    /**
     * Returns the held DataBean itself, so changes made through it are seen by every holder of
     * this wrapper.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is private and reached only through its own getter and setter, which read or
     * write just that field. A field added without that pair cannot be reached by callers.
     */
    public static class DataBean {

        /**
         * A list of Strings, null until set, so null and an empty list need separate handling
         * before a loop.
         */
        private List<String> biaoqian;
        private String chanquan;
        private String chengshi;
        private String chewei;
        /**
         * Comment rows. getDianping returns this list itself, so edits through it change the bean.
         */
        private List<DianpingBean> dianping;

        /** Address of the project (key dizi). */
        private String dizi;

        /**
         * FangxingBean rows in list order. The list shares its name with FangxingBean.fangxing,
         * which is a single String, so the two must not be confused.
         */
        private List<FangxingBean> fangxing;

        /** 1 when the user follows the project. */
        private int guanzhu;

        /**
         * Stored as a String and never parsed here, so a caller needing a number must parse it and
         * cope with null or non-numeric text.
         */
        private String jiage;
        private String jianzhu;
        private String jungong;
        private String kaifashang;
        private String kaipan;
        private String leibie;
        private String leixing;

        /** Latitude and longitude, as two strings. */
        private List<String> local;

        private String lvhua;
        /**
         * One nested object, null until set, so its fields need a null check on it first.
         */
        private MeitiBean meiti;
        private String mingcheng;
        private String quyu;
        private String rongji;
        /**
         * Unlike tuijianfang in the shop and office beans, these rows are this file's
         * TuijianfangBean, which has a different field set, so the lists cannot be shared across
         * the beans.
         */
        private List<TuijianfangBean> tuijianfang;
        private String wuye;
        private String wuyefei;
        /**
         * Null until set. Each row's index is a String, so ids are compared with equals.
         */
        private List<XihuanfangBean> xihuanfang;
        private String zhandi;
        private String zhuangshu;
        private String zhuangtai;

        public List<String> getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(List<String> biaoqian) {
            this.biaoqian = biaoqian;
        }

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

        public String getChewei() {
            return chewei;
        }

        public void setChewei(String chewei) {
            this.chewei = chewei;
        }

        public List<DianpingBean> getDianping() {
            return dianping;
        }

        public void setDianping(List<DianpingBean> dianping) {
            this.dianping = dianping;
        }

        /**
         * Returns the field named dizi. Callers used to getDizhi on the shop or office DataBean
         * must use this name here.
         */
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

        public int getGuanzhu() {
            return guanzhu;
        }

        /**
         * Accepts any int. Only the value 1 carries the meaning given on the field, and an unset
         * field reads 0.
         */
        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getJianzhu() {
            return jianzhu;
        }

        public void setJianzhu(String jianzhu) {
            this.jianzhu = jianzhu;
        }

        public String getJungong() {
            return jungong;
        }

        public void setJungong(String jungong) {
            this.jungong = jungong;
        }

        public String getKaifashang() {
            return kaifashang;
        }

        public void setKaifashang(String kaifashang) {
            this.kaifashang = kaifashang;
        }

        public String getKaipan() {
            return kaipan;
        }

        public void setKaipan(String kaipan) {
            this.kaipan = kaipan;
        }

        public String getLeibie() {
            return leibie;
        }

        public void setLeibie(String leibie) {
            this.leibie = leibie;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }

        /**
         * Returns the stored list or null, with nothing enforcing two entries. The Strings must be
         * parsed to numbers, and get(1) on a shorter list throws IndexOutOfBoundsException.
         */
        public List<String> getLocal() {
            return local;
        }

        /**
         * Stores the caller's list without copying it or checking its length.
         */
        public void setLocal(List<String> local) {
            this.local = local;
        }

        public String getLvhua() {
            return lvhua;
        }

        public void setLvhua(String lvhua) {
            this.lvhua = lvhua;
        }

        /**
         * May return null, so read its fields only after checking.
         */
        public MeitiBean getMeiti() {
            return meiti;
        }

        /**
         * Replaces the media block whole; nothing from the old MeitiBean is merged.
         */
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

        public String getRongji() {
            return rongji;
        }

        public void setRongji(String rongji) {
            this.rongji = rongji;
        }

        /**
         * Returns the held list itself, so adding or removing through it changes this bean.
         */
        public List<TuijianfangBean> getTuijianfang() {
            return tuijianfang;
        }

        /**
         * Keeps the reference as given, null included.
         */
        public void setTuijianfang(List<TuijianfangBean> tuijianfang) {
            this.tuijianfang = tuijianfang;
        }

        public String getWuye() {
            return wuye;
        }

        public void setWuye(String wuye) {
            this.wuye = wuye;
        }

        public String getWuyefei() {
            return wuyefei;
        }

        public void setWuyefei(String wuyefei) {
            this.wuyefei = wuyefei;
        }

        /**
         * Same sharing rule as getTuijianfang.
         */
        public List<XihuanfangBean> getXihuanfang() {
            return xihuanfang;
        }

        public void setXihuanfang(List<XihuanfangBean> xihuanfang) {
            this.xihuanfang = xihuanfang;
        }

        public String getZhandi() {
            return zhandi;
        }

        public void setZhandi(String zhandi) {
            this.zhandi = zhandi;
        }

        public String getZhuangshu() {
            return zhuangshu;
        }

        public void setZhuangshu(String zhuangshu) {
            this.zhuangshu = zhuangshu;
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
             * Same fields as the shop bean's DianpingBean, star included, but a separate
             * non-Serializable class, so rows cannot be assigned across the two.
             */
            private String mendian;
            private String neirong;
            private String pinpai;
            private String shoujihao;
            /**
             * A String like the rest of the row; nothing here parses it or limits its range.
             */
            private String star;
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

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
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

        /** A floor plan of the project (key chaoxaing as sent). */
        public static class FangxingBean {

            /**
             * Named chaoxaing, with getter getChaoxaing, whereas TuijianfangBean in this file uses
             * chaoxiang and getChaoxiang. Code reading both must call each by its own name.
             */
            private String chaoxaing;
            /**
             * A String inside one floor-plan row, unlike DataBean.fangxing, which is the list of
             * these rows.
             */
            private String fangxing;
            private String fengmian;
            /**
             * jiage and mianji are unparsed Strings, like the figures on DataBean.
             */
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

        public static class MeitiBean {

            /**
             * This MeitiBean has the same fields as the one in the shop and office beans but is
             * its own non-Serializable class. The four media Strings are independent, and any may
             * be null.
             */
            private String quanjing;
            private String quanjingfengmian;
            private String shipin;
            private String shipinfengmian;

            /** 1 when the panorama is a VR tour. */
            private int vr;

            /**
             * Photo rows in list order, null until set.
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

            public static class ZhaopianBean {

                /**
                 * A single String, while TuijianfangBean.biaoqian is a List<String>, so values
                 * moved between them need converting.
                 */
                private String biaoqian;
                /**
                 * Belongs to a photo row. DataBean names its own address field dizi, so this is
                 * the only class in the file with getDizhi.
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

        /** A recommended second-hand home; index is its ershoufangid. */
        public static class TuijianfangBean {

            /**
             * Null until set. getBiaoqian returns this same list, so edits through it change the
             * row.
             */
            private List<String> biaoqian;
            private String chaoxiang;
            private String fangxing;
            private String fengmian;
            /**
             * A String id, so compare it with equals, not ==.
             */
            private String index;
            /**
             * junjia and shoujia are separate unparsed Strings; nothing here derives one from the
             * other or from mianji.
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

        /** A new-home project the user may like; index is its xinfangid. */
        public static class XihuanfangBean {

            /**
             * This row has loupan and chengshi where TuijianfangBean has xiaoqu, so the two row
             * types are not interchangeable.
             */
            private String chengshi;
            private String fengmian;
            /**
             * A String id, compared with equals, not ==.
             */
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
