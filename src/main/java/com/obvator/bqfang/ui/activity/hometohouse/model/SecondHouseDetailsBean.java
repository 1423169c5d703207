/*
 * Models the detail response of one second-hand home as a tree of mutable beans: the outer holder
 * wraps a single DataBean, which holds the listing's own text, flag and list fields plus nested
 * beans for media, description paragraphs, the estate, agent comments and recommended homes. Each
 * class only stores and returns values and never validates, defaults or copies them, so unset
 * Strings, Lists and nested beans read as null, ints as 0 and booleans as false. Every nested
 * class is static and implements Serializable, so a DataBean can be written as one unit with
 * everything it reaches. The outer holder itself does not implement Serializable.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.io.Serializable;
import java.util.List;

/**
 * Details of a second-hand home. Serializable down to every nested class, because the screen puts
 * its DataBean into a Bundle (putSerializable) for the next screen.
 */
public class SecondHouseDetailsBean {

    /**
     * The wrapper's only field; it stays null until setData runs, so every other value is reached
     * through getData() and that result must be checked first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference at once; the previous instance keeps its state, and
     * anyone still holding it sees the old values.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so an instance carries no hidden reference to an enclosing SecondHouseDetailsBean;
     * that is what lets it be serialized alone while the wrapper is not Serializable. Default Java
     * serialization writes every non-transient field and walks into each nested bean and list it
     * holds.
     */
    public static class DataBean implements Serializable {

        /**
         * Fixed at 1, so DataBean's stream identity stays the same when its fields change. The
         * nested classes declare no such field, so the JVM computes each of theirs from that
         * class's structure, and any change to one of them changes its number.
         */
        private static final long serialVersionUID = 1L;

        private String mingcheng;

        /** City of the home; the screen offers to switch when it is not the current city. */
        private String citycode;

        private String cityname;
        /**
         * Every value from here down to xuexiao is a plain String, including any that carry
         * amounts or sizes. Arithmetic or numeric comparison needs parsing first, and parsing
         * throws on null or on text that is not a number.
         */
        private String shoujia;
        private String danjia;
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
        private String fabu;
        private String kanfang;
        private String laiyuan;
        private String xuexiao;
        /**
         * A list of Strings here, while ZhaopianBean.biaoqian is a single String under the same
         * name. Null (never set) and an empty list are different states, so a tag row needs both
         * checks before it iterates.
         */
        private List<String> biaoqian;

        /** Listing check code and the address of its certificate picture. */
        private String verify_code;

        /**
         * Set separately from verify_code, and neither setter looks at the other, so one can be
         * present while the other stays null.
         */
        private String verify_code_url;
        /**
         * The estate id sits on DataBean and not inside XiaoquBean, which has no id field of its
         * own; RentHouseJiChuBean keeps a field of the same name.
         */
        private String xiaoquid;

        /** 1 when the user follows the home. */
        private int guanzhu;

        /**
         * 1 for a checked (yanxuan) or selected (zhenxuan) home, 1 when viewing on the spot is
         * offered (shikan, with its time), 1 when the owner wrote a letter (zijian, with its text).
         */
        private int yanxuan;

        /**
         * Read independently of yanxuan. Both are ints with separate setters, so both can be 1 at
         * once, and nothing here forces a choice between them.
         */
        private int zhenxuan;
        /**
         * The flag and its time are separate fields, and setting shikan to 0 does not clear
         * shikanshijian, so readers check the flag before they use the time.
         */
        private int shikan;
        private String shikanshijian;
        /**
         * Same pairing as shikan: zijian_txt keeps whatever was last set regardless of the flag,
         * so the text is only meaningful when zijian is 1.
         */
        private int zijian;
        private String zijian_txt;

        /** Questions offered to ask the agent, in two groups. */
        private List<String> zixun1;

        /**
         * Kept in its own list; either group can be null or empty independently of the other.
         */
        private List<String> zixun2;
        /**
         * One MeitiBean per home, and it is null when never set, so every media read starts with a
         * null check of this field.
         */
        private MeitiBean meiti;
        /**
         * Paragraphs kept in list order. Each entry's selete flag is mutable, so setSelete on an
         * entry changes the object held here and in anything else that shares this list.
         */
        private List<MiaoShuBean> miaoshu;
        /**
         * The estate bean carries the price trend, the recent deals and the other homes of the
         * estate; it is null when unset, so each of those reads starts with a check here.
         */
        private XiaoquBean xiaoqu;
        /**
         * Agent comments in list order, each a DianpingBean with its own yuangongid; null when
         * unset.
         */
        private List<DianpingBean> dianping;
        /**
         * Recommended homes use their own bean, not ErshoufangBean, although both carry index,
         * fengmian, fangxing, mianji, shoujia and junjia.
         */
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

        public String getShoujia() {
            return shoujia;
        }

        public void setShoujia(String shoujia) {
            this.shoujia = shoujia;
        }

        public String getDanjia() {
            return danjia;
        }

        public void setDanjia(String danjia) {
            this.danjia = danjia;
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

        public String getFabu() {
            return fabu;
        }

        public void setFabu(String fabu) {
            this.fabu = fabu;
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

        public String getXuexiao() {
            return xuexiao;
        }

        public void setXuexiao(String xuexiao) {
            this.xuexiao = xuexiao;
        }

        public List<String> getBiaoqian() {
            return biaoqian;
        }

        /**
         * Stores the caller's list itself, with no copy, so later changes to that list show up
         * here. The list object must itself be serializable for a DataBean write to succeed
         * (ArrayList is).
         */
        public void setBiaoqian(List<String> biaoqian) {
            this.biaoqian = biaoqian;
        }

        /**
         * Accessor names keep the field's underscore, getVerify_code and setVerify_code, because
         * they are formed straight from the field name.
         */
        public String getVerify_code() {
            return verify_code;
        }

        public void setVerify_code(String verify_code) {
            this.verify_code = verify_code;
        }

        public String getVerify_code_url() {
            return verify_code_url;
        }

        public void setVerify_code_url(String verify_code_url) {
            this.verify_code_url = verify_code_url;
        }

        public String getXiaoquid() {
            return xiaoquid;
        }

        public void setXiaoquid(String xiaoquid) {
            this.xiaoquid = xiaoquid;
        }

        /**
         * Returns 0 for a DataBean whose flag was never set, so an unset flag cannot be told apart
         * from an explicit 0.
         */
        public int getGuanzhu() {
            return guanzhu;
        }

        /**
         * Accepts any int, because nothing limits the value to 0 or 1. A toggle written as 1 -
         * value stays in range only from 0 or 1: 1 - 1 gives 0 and 1 - 0 gives 1, but 1 - 2 gives
         * -1.
         */
        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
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

        public int getZijian() {
            return zijian;
        }

        public void setZijian(int zijian) {
            this.zijian = zijian;
        }

        public String getZijian_txt() {
            return zijian_txt;
        }

        public void setZijian_txt(String zijian_txt) {
            this.zijian_txt = zijian_txt;
        }

        /**
         * Returns the stored list itself, so adding or removing items through the result changes
         * this bean.
         */
        public List<String> getZixun1() {
            return zixun1;
        }

        public void setZixun1(List<String> zixun1) {
            this.zixun1 = zixun1;
        }

        public List<String> getZixun2() {
            return zixun2;
        }

        public void setZixun2(List<String> zixun2) {
            this.zixun2 = zixun2;
        }

        public MeitiBean getMeiti() {
            return meiti;
        }

        public void setMeiti(MeitiBean meiti) {
            this.meiti = meiti;
        }

        public List<MiaoShuBean> getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(List<MiaoShuBean> miaoshu) {
            this.miaoshu = miaoshu;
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
             * Held as a String, so ids compare with equals and not ==; an empty or null value
             * passes through the setter unchanged.
             */
            private String yuangongid;
            /**
             * Spelled touxaing here, giving getTouxaing and setTouxaing, while JingjirenBean and
             * ChengJiaoBean use touxiang. Code that copies between these beans must map the names
             * by hand.
             */
            private String touxaing;
            private String xingming;
            /**
             * JingjirenBean spells its similar field mengdian, with accessors getMengdian and
             * setMengdian.
             */
            private String mendian;
            private String pinpai;
            /**
             * A String, not a number, so a rating read from it must be parsed. For example, "4.5"
             * passed to Float.parseFloat gives 4.5f, while null throws NullPointerException and
             * non-numeric text throws NumberFormatException.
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

            /**
             * quanjing pairs with quanjingfengmian, and shipin with shipinfengmian, by name only.
             * Their setters are independent, so either of a pair can be null while the other is
             * set.
             */
            private String quanjing;
            private String quanjingfengmian;
            private String shipin;
            private String shipinfengmian;

            /** 1 when the panorama is a VR tour. */
            private int vr;

            /**
             * Pictures in list order. A floor-plan picture is found by scanning each entry's
             * biaoqian, and nothing limits how many entries carry that tag, so a scan can find
             * none, one or several.
             */
            private List<ZhaopianBean> zhaopian;
            /**
             * A single nested bean, not a list, so it holds at most one short video. It can be
             * null as well as carry an empty index, and both cases mean there is nothing to show.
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

            /**
             * Unlike dianzan and selete, this flag is an int, so it defaults to 0 and can hold
             * values other than 0 or 1.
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
                 * Comparing with the constant on the left, "户型图".equals(biaoqian), gives false for
                 * a null tag instead of throwing NullPointerException.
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

            /**
             * The short video of the home, in the shape of a video of the video list; index is
             * empty when there is none.
             */
            public static class DuanShiPingBean implements Serializable {

                /**
                 * An unset field is null rather than empty, so the no-video test needs both
                 * checks: index == null || index.isEmpty().
                 */
                private String index;
                private String biaoti;
                private String fengmian;
                private String dizhi;

                /** Size of the video in pixels. */
                private int w;

                /**
                 * Both sizes are ints, so a ratio needs floating point. For w = 720 and h = 1280,
                 * h / w gives 1 while (float) h / w gives about 1.78, and a zero w makes the
                 * integer division throw ArithmeticException.
                 */
                private int h;
                private int leixing;
                private String objindex;
                private String guanlian;
                /**
                 * A boolean, so its getter is named isDianzan. It and dianzanshu are set
                 * separately, and nothing keeps the count in step with the flag.
                 */
                private boolean dianzan;
                /**
                 * A change of dianzan needs its own setDianzanshu call to keep the two in step.
                 * For example, a count of 7 becomes 8 when the flag turns true and 6 when it turns
                 * false. Being a plain int, nothing stops it going below 0.
                 */
                private int dianzanshu;
                private int pinglunshu;
                /**
                 * The agent attached to the video is a separate bean from DianpingBean, identified
                 * by its own index field rather than a yuangongid.
                 */
                private JingjirenBean jingjiren;

                public String getIndex() {
                    return index;
                }

                public void setIndex(String index) {
                    this.index = index;
                }

                public String getBiaoti() {
                    return biaoti;
                }

                public void setBiaoti(String biaoti) {
                    this.biaoti = biaoti;
                }

                public String getFengmian() {
                    return fengmian;
                }

                public void setFengmian(String fengmian) {
                    this.fengmian = fengmian;
                }

                public String getDizhi() {
                    return dizhi;
                }

                public void setDizhi(String dizhi) {
                    this.dizhi = dizhi;
                }

                public int getW() {
                    return w;
                }

                public void setW(int w) {
                    this.w = w;
                }

                public int getH() {
                    return h;
                }

                public void setH(int h) {
                    this.h = h;
                }

                public int getLeixing() {
                    return leixing;
                }

                public void setLeixing(int leixing) {
                    this.leixing = leixing;
                }

                public String getObjindex() {
                    return objindex;
                }

                public void setObjindex(String objindex) {
                    this.objindex = objindex;
                }

                public String getGuanlian() {
                    return guanlian;
                }

                public void setGuanlian(String guanlian) {
                    this.guanlian = guanlian;
                }

                public boolean isDianzan() {
                    return dianzan;
                }

                public void setDianzan(boolean dianzan) {
                    this.dianzan = dianzan;
                }

                public int getDianzanshu() {
                    return dianzanshu;
                }

                public void setDianzanshu(int dianzanshu) {
                    this.dianzanshu = dianzanshu;
                }

                public int getPinglunshu() {
                    return pinglunshu;
                }

                public void setPinglunshu(int pinglunshu) {
                    this.pinglunshu = pinglunshu;
                }

                public JingjirenBean getJingjiren() {
                    return jingjiren;
                }

                public void setJingjiren(JingjirenBean jingjiren) {
                    this.jingjiren = jingjiren;
                }

                /**
                 * Nested three levels deep, so it is named
                 * SecondHouseDetailsBean.DataBean.MeitiBean.DuanShiPingBean.JingjirenBean; being
                 * static, it is created without any enclosing instance.
                 */
                public static class JingjirenBean implements Serializable {

                    private String index;
                    private String touxiang;
                    private String xingming;
                    private String mengdian;
                    private String shoujihao;
                    private String yx;

                    public String getIndex() {
                        return index;
                    }

                    public void setIndex(String index) {
                        this.index = index;
                    }

                    public String getTouxiang() {
                        return touxiang;
                    }

                    public void setTouxiang(String touxiang) {
                        this.touxiang = touxiang;
                    }

                    public String getXingming() {
                        return xingming;
                    }

                    public void setXingming(String xingming) {
                        this.xingming = xingming;
                    }

                    public String getMengdian() {
                        return mengdian;
                    }

                    public void setMengdian(String mengdian) {
                        this.mengdian = mengdian;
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
            }
        }

        /** One titled paragraph of the description; selete marks the open one. */
        public static class MiaoShuBean implements Serializable {

            private String title;
            private String desc;
            /**
             * Its accessors follow the field's spelling, isSelete and setSelete. Nothing here
             * keeps only one entry true, so a list with one open entry must clear the others
             * itself.
             */
            private boolean selete;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public boolean isSelete() {
                return selete;
            }

            public void setSelete(boolean selete) {
                this.selete = selete;
            }
        }

        /** The estate of the home. */
        public static class XiaoquBean implements Serializable {

            /**
             * Separate from DataBean.mingcheng; the same field name appears at several levels, so
             * which value is read depends on the object the getter is called on.
             */
            private String mingcheng;
            private String dizhi;
            private String fengmian;
            private String niandai;

            /** Latitude and longitude, as two strings. */
            private List<String> local;

            /**
             * Deals in list order; each ChengJiaoBean keeps its amounts and time as Strings.
             */
            private List<ChengJiaoBean> chengjiao;
            /**
             * A single bean holding two lists together with their counts, not a list of estates.
             */
            private TongxiaoquBean tongxiaoqu;

            /** Monthly average prices, newest first, and the price axis labels of the chart. */
            private List<ZoushiBean> zoushi;

            /**
             * Kept as Strings and apart from zoushi, and nothing here checks that the number of
             * labels matches the number of entries in zoushi.
             */
            private List<String> zoushiy;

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

            public String getFengmian() {
                return fengmian;
            }

            public void setFengmian(String fengmian) {
                this.fengmian = fengmian;
            }

            public String getNiandai() {
                return niandai;
            }

            public void setNiandai(String niandai) {
                this.niandai = niandai;
            }

            /**
             * Returns the list as stored. Code that reads index 0 and 1 must first check that it
             * is non-null and has at least two entries, or get(1) throws
             * IndexOutOfBoundsException. The values are text, so "31.2" needs Double.parseDouble
             * to become 31.2.
             */
            public List<String> getLocal() {
                return local;
            }

            public void setLocal(List<String> local) {
                this.local = local;
            }

            public List<ChengJiaoBean> getChengjiao() {
                return chengjiao;
            }

            public void setChengjiao(List<ChengJiaoBean> chengjiao) {
                this.chengjiao = chengjiao;
            }

            public TongxiaoquBean getTongxiaoqu() {
                return tongxiaoqu;
            }

            public void setTongxiaoqu(TongxiaoquBean tongxiaoqu) {
                this.tongxiaoqu = tongxiaoqu;
            }

            /**
             * Because entries come newest first, a chart drawn oldest to newest walks the list
             * from its last index down to 0; for three entries that order is 2, 1, 0.
             */
            public List<ZoushiBean> getZoushi() {
                return zoushi;
            }

            public void setZoushi(List<ZoushiBean> zoushi) {
                this.zoushi = zoushi;
            }

            public List<String> getZoushiy() {
                return zoushiy;
            }

            public void setZoushiy(List<String> zoushiy) {
                this.zoushiy = zoushiy;
            }

            /** A recent deal in the estate. */
            public static class ChengJiaoBean implements Serializable {

                /**
                 * The same name as DataBean.miaoshu, but a single String here rather than a list
                 * of MiaoShuBean.
                 */
                private String miaoshu;
                private String jiage;
                /**
                 * junjia also appears in ErshoufangBean, TuijianfangBean and ZoushiBean, each as
                 * its own separate String field.
                 */
                private String junjia;
                private String shijian;
                private String touxiang;
                private String xingming;
                private String yx;

                public String getMiaoshu() {
                    return miaoshu;
                }

                public void setMiaoshu(String miaoshu) {
                    this.miaoshu = miaoshu;
                }

                public String getJiage() {
                    return jiage;
                }

                public void setJiage(String jiage) {
                    this.jiage = jiage;
                }

                public String getJunjia() {
                    return junjia;
                }

                public void setJunjia(String junjia) {
                    this.junjia = junjia;
                }

                public String getShijian() {
                    return shijian;
                }

                public void setShijian(String shijian) {
                    this.shijian = shijian;
                }

                public String getTouxiang() {
                    return touxiang;
                }

                public void setTouxiang(String touxiang) {
                    this.touxiang = touxiang;
                }

                public String getXingming() {
                    return xingming;
                }

                public void setXingming(String xingming) {
                    this.xingming = xingming;
                }

                public String getYx() {
                    return yx;
                }

                public void setYx(String yx) {
                    this.yx = yx;
                }
            }

            /** Other homes of the estate for sale and to let, with their counts. */
            public static class TongxiaoquBean implements Serializable {

                /**
                 * Both counts are Strings held apart from the lists. A count of "12" beside a list
                 * of 3 items can be stored, since nothing ties the two together.
                 */
                private String ershoufangbishu;
                private String zufangbishu;
                private List<ErshoufangBean> ershoufang;
                private List<ZufangBean> zufang;

                public String getErshoufangbishu() {
                    return ershoufangbishu;
                }

                public void setErshoufangbishu(String ershoufangbishu) {
                    this.ershoufangbishu = ershoufangbishu;
                }

                public String getZufangbishu() {
                    return zufangbishu;
                }

                public void setZufangbishu(String zufangbishu) {
                    this.zufangbishu = zufangbishu;
                }

                public List<ErshoufangBean> getErshoufang() {
                    return ershoufang;
                }

                public void setErshoufang(List<ErshoufangBean> ershoufang) {
                    this.ershoufang = ershoufang;
                }

                public List<ZufangBean> getZufang() {
                    return zufang;
                }

                public void setZufang(List<ZufangBean> zufang) {
                    this.zufang = zufang;
                }

                /**
                 * Shares index, fengmian, fangxing and mianji with ZufangBean, but ends in shoujia
                 * and junjia where ZufangBean has chaoxiang, zujin and danwei. They are separate
                 * classes, so one typed list cannot hold both.
                 */
                public static class ErshoufangBean implements Serializable {

                    private String index;
                    private String fengmian;
                    private String fangxing;
                    private String mianji;
                    private String shoujia;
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

                    public String getShoujia() {
                        return shoujia;
                    }

                    public void setShoujia(String shoujia) {
                        this.shoujia = shoujia;
                    }

                    public String getJunjia() {
                        return junjia;
                    }

                    public void setJunjia(String junjia) {
                        this.junjia = junjia;
                    }
                }

                /**
                 * zujin and danwei are two separate Strings with no joined form here. If they are
                 * shown together, Java string concatenation turns a null one into the text "null":
                 * zujin "3500" with a null danwei gives "3500null".
                 */
                public static class ZufangBean implements Serializable {

                    private String index;
                    private String fengmian;
                    private String fangxing;
                    private String mianji;
                    private String chaoxiang;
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
                }
            }

            /**
             * nian, yue and junjia are all Strings, so sorting by yue as text puts "10" before
             * "9"; when yue holds digits, Integer.parseInt gives 10 and 9 in numeric order.
             */
            public static class ZoushiBean implements Serializable {

                private String nian;
                private String yue;
                private String junjia;

                public String getNian() {
                    return nian;
                }

                public void setNian(String nian) {
                    this.nian = nian;
                }

                public String getYue() {
                    return yue;
                }

                public void setYue(String yue) {
                    this.yue = yue;
                }

                public String getJunjia() {
                    return junjia;
                }

                public void setJunjia(String junjia) {
                    this.junjia = junjia;
                }
            }
        }

        /** A recommended second-hand home. */
        public static class TuijianfangBean implements Serializable {

            private String index;
            private String fengmian;
            /**
             * A plain String here, while DataBean.xiaoqu is a whole XiaoquBean; the same name
             * carries different types at the two levels.
             */
            private String xiaoqu;
            private String fangxing;
            private String mianji;
            private String chaoxiang;
            private String shoujia;
            private String junjia;
            /**
             * Stored beside shoujia with no link between them, and nothing here computes one from
             * the other.
             */
            private String jiangjia;
            /**
             * The same type as DataBean.biaoqian. As with every list in these beans, the list
             * object must be serializable for a DataBean that holds this bean to be written.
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

            public String getShoujia() {
                return shoujia;
            }

            public void setShoujia(String shoujia) {
                this.shoujia = shoujia;
            }

            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }

            public String getJiangjia() {
                return jiangjia;
            }

            public void setJiangjia(String jiangjia) {
                this.jiangjia = jiangjia;
            }

            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
            }
        }
    }
}
