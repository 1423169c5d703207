/*
 * Carries the rent list response: a success flag and a message beside a DataBean that groups the
 * filter options (chaxun), the topic entries (zhuti) and the homes (zufang). The filter option
 * classes nest inside ChaxunBean, and districts hold their business areas one level deeper, so a
 * reader walks data, then chaxun, then each option list. Every accessor stores or returns the
 * reference it gets, so option objects such as BiaoqianBean are shared between the list and
 * whatever marks them selected. Unset object and list fields stay null, ints stay 0 and booleans
 * false.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

/**
 * First page of the rent list: topics, filter options and the first homes to let. Further pages
 * carry the same DataBean with only zufang filled.
 */
public class HomeToRentHouseBean {

    /**
     * Defaults to false when never set, so a bean built without this value reads as a failed
     * response.
     */
    private boolean success;
    /**
     * Kept as given; nothing here checks or formats it, and it stays null when absent.
     */
    private String mes;
    /**
     * Null until set, so a reader has to check it before reaching into chaxun, zhuti or zufang.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because later pages fill only zufang, a reader of such a page gets null for chaxun and zhuti
     * and has to rely on the first page for them.
     */
    public static class DataBean {

        /**
         * Null on pages that carry only homes.
         */
        private ChaxunBean chaxun;
        private List<ZhutiBean> zhuti;
        /**
         * A row's datatype is not filled from the list content; it stays 0 until the screen writes
         * a row kind into it.
         */
        private List<ZufangBean> zufang;

        public ChaxunBean getChaxun() {
            return chaxun;
        }

        public void setChaxun(ChaxunBean chaxun) {
            this.chaxun = chaxun;
        }

        public List<ZhutiBean> getZhuti() {
            return zhuti;
        }

        public void setZhuti(List<ZhutiBean> zhuti) {
            this.zhuti = zhuti;
        }

        public List<ZufangBean> getZufang() {
            return zufang;
        }

        public void setZufang(List<ZufangBean> zufang) {
            this.zufang = zufang;
        }

        /** Filter options; each index (or bianhao for districts) is the value sent back. */
        public static class ChaxunBean {

            /**
             * The five lists below are the main filter rows; each stays null if it is never set,
             * so code building dropdowns from them has to guard every one.
             */
            private List<QuyuBean> quyu;
            /**
             * Unlike the other rows these carry no index; a range is known by its int bounds
             * jiage1 and jiage2, with mingcheng only as its label.
             */
            private List<JiageBean> jiage;
            private List<FangxingBean> fangxing;
            private List<PaixuBean> paixu;
            /**
             * Tag chips hold their own select flag, so the selected set lives in this list;
             * replacing it through setBiaoqian with new chip objects drops every earlier
             * selection.
             */
            private List<BiaoqianBean> biaoqian;

            public List<QuyuBean> getQuyu() {
                return quyu;
            }

            public void setQuyu(List<QuyuBean> quyu) {
                this.quyu = quyu;
            }

            public List<JiageBean> getJiage() {
                return jiage;
            }

            public void setJiage(List<JiageBean> jiage) {
                this.jiage = jiage;
            }

            public List<FangxingBean> getFangxing() {
                return fangxing;
            }

            public void setFangxing(List<FangxingBean> fangxing) {
                this.fangxing = fangxing;
            }

            public List<PaixuBean> getPaixu() {
                return paixu;
            }

            public void setPaixu(List<PaixuBean> paixu) {
                this.paixu = paixu;
            }

            public List<BiaoqianBean> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<BiaoqianBean> biaoqian) {
                this.biaoqian = biaoqian;
            }

            /*
             * The "更多" window's options, keyed as in the sale list's chaxun: orientation, floor,
             * lift, decoration, use, area ranges and features.
             */
            private List<XuanxiangBean> chaoxiang;
            /**
             * Every option list of the 更多 window except mianji uses the one XuanxiangBean shape,
             * so a single routine taking a List<XuanxiangBean> can read any of them.
             */
            private List<XuanxiangBean> louceng;
            private List<XuanxiangBean> dianti;
            private List<XuanxiangBean> zhuangxiu;
            private List<XuanxiangBean> yongtu;
            /**
             * The one 更多 list that does not use XuanxiangBean: its rows carry int bounds instead
             * of an index, so it needs its own handling.
             */
            private List<MianjiBean> mianji;
            private List<XuanxiangBean> tese;

            public List<XuanxiangBean> getChaoxiang() {
                return chaoxiang;
            }

            public void setChaoxiang(List<XuanxiangBean> chaoxiang) {
                this.chaoxiang = chaoxiang;
            }

            public List<XuanxiangBean> getLouceng() {
                return louceng;
            }

            public void setLouceng(List<XuanxiangBean> louceng) {
                this.louceng = louceng;
            }

            public List<XuanxiangBean> getDianti() {
                return dianti;
            }

            public void setDianti(List<XuanxiangBean> dianti) {
                this.dianti = dianti;
            }

            public List<XuanxiangBean> getZhuangxiu() {
                return zhuangxiu;
            }

            public void setZhuangxiu(List<XuanxiangBean> zhuangxiu) {
                this.zhuangxiu = zhuangxiu;
            }

            public List<XuanxiangBean> getYongtu() {
                return yongtu;
            }

            public void setYongtu(List<XuanxiangBean> yongtu) {
                this.yongtu = yongtu;
            }

            public List<MianjiBean> getMianji() {
                return mianji;
            }

            public void setMianji(List<MianjiBean> mianji) {
                this.mianji = mianji;
            }

            public List<XuanxiangBean> getTese() {
                return tese;
            }

            public void setTese(List<XuanxiangBean> tese) {
                this.tese = tese;
            }

            /** An option of the "更多" window; its index is the value sent back. */
            public static class XuanxiangBean {

                /**
                 * Held as a String; matching a chosen value against it needs equals, since ==
                 * compares references.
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

            /** An area range in square metres; its bounds are sent back as "mianji1-mianji2". */
            public static class MianjiBean {

                /**
                 * With mianji1 50 and mianji2 90 the value sent back is "50-90"; both ints default
                 * to 0 when never set, giving "0-0".
                 */
                private int mianji1;
                private int mianji2;
                /**
                 * Only the label; it plays no part in the value sent back, which comes from the
                 * two bounds.
                 */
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

            /** A district with its business areas. */
            public static class QuyuBean {

                /**
                 * For a district this bianhao is the value sent back in place of an index, while
                 * its business areas carry their own index.
                 */
                private String bianhao;
                private String mingcheng;
                /**
                 * Null when never set and possibly empty, so a second-level list built from it has
                 * to cope with both.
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
                 * Same index and mingcheng shape as the other options; its index identifies the
                 * business area.
                 */
                public static class ShangquanBean {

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

            /** A rent range; 0 and 0 stands for any rent. */
            public static class JiageBean {

                /**
                 * The label text; the range itself lives in jiage1 and jiage2.
                 */
                private String mingcheng;
                /**
                 * A row with jiage1 2000 and jiage2 3000 covers that rent span, while 0 and 0 is
                 * the any-rent row, which is also what a row with unset bounds reads as.
                 */
                private int jiage1;
                private int jiage2;

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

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
            }

            /**
             * Room-type option whose index is a String, while the second-hand list's FangxingBean
             * uses an int index, so one piece of code cannot read index from both.
             */
            public static class FangxingBean {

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
             * Same shape as FangxingBean but a separate type, so a sort row cannot be passed where
             * a room-type row is expected.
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

            /** A tag chip; select marks the chosen ones. */
            public static class BiaoqianBean {

                private String index;
                private String mingcheng;
                /**
                 * Defaults to false, so a chip stays unselected until setSelect(true) is called on
                 * the very object held in the list.
                 */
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
                 * Named isSelect here, while the second-hand list's BiaoqianBean names it
                 * getSelect, so code shared by both has to call each by its own name.
                 */
                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }

        /** A topic entry; index is the topic id. */
        public static class ZhutiBean {

            private String index;
            /**
             * Kept as a String; nothing here checks that it refers to a usable picture.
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

        /**
         * A home of the list; index is its zufangid. The int flags are 1 when the home has the
         * feature. datatype is set by the screen for its row kinds.
         */
        public static class ZufangBean {

            private String index;
            private String fengmian;
            private String biaoti;
            private String xiaoqu;
            private String fangxing;
            private String mianji;
            private String chaoxiang;
            /**
             * Kept as text, unlike the int flags below, so a numeric sort on it has to parse it
             * first.
             */
            private String zujin;
            /**
             * Per-home tag strings; null when absent, so a row that shows tags needs a null check.
             */
            private List<String> biaoqian;
            /**
             * These nine flags are ints, not booleans: a home has a feature when its flag is 1,
             * and a flag that is never set reads as 0, the same as not having it.
             */
            private int tuijian;
            private int vr;
            private int quanjing;
            private int shipin;
            private int xinshang;
            private int linbao;
            private int shikan;
            private int shouci;
            private int suishi;
            /**
             * Stays 0 until the screen writes its row kind here, so a fresh row and a row of kind
             * 0 look the same.
             */
            private int datatype;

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

            public String getBiaoti() {
                return biaoti;
            }

            public void setBiaoti(String biaoti) {
                this.biaoti = biaoti;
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

            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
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

            public int getXinshang() {
                return xinshang;
            }

            public void setXinshang(int xinshang) {
                this.xinshang = xinshang;
            }

            public int getLinbao() {
                return linbao;
            }

            public void setLinbao(int linbao) {
                this.linbao = linbao;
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

            public int getDatatype() {
                return datatype;
            }

            public void setDatatype(int datatype) {
                this.datatype = datatype;
            }
        }
    }
}
