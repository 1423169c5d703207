/*
 * Holds one list-screen response as plain mutable objects: a top-level envelope with a success
 * flag, two strings and a DataBean. The DataBean holds a ChaxunBean of option lists, an int count
 * and a list of ShangyeBean rows. No method here parses, validates or computes anything: each
 * setter stores its argument and each getter hands it back unchanged, including the very List
 * object that was set. Until a setter runs, a boolean reads false, an int reads 0 and every object
 * or list field reads null, so callers must null-check at each step. The deepest path runs
 * DataBean, ChaxunBean, QuyuBean, ShangquanBean.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

/**
 * Envelope type with no annotations, so any mapper that works by name ties the keys to these exact
 * field names, and renaming a field here changes which key it matches.
 */
public class ShangYeZuShouXieZiLouBean {

    /**
     * Defaults to false, so a bean built without setSuccess reads as unsuccessful; it is exposed
     * through isSuccess, the bean naming for a boolean.
     */
    private boolean success;
    /**
     * Null until setData runs; getData does not create an empty DataBean, so a chain like
     * getData().getShangye() needs a null check first.
     */
    private DataBean data;
    private String mes;
    private String ext;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Static nested, so it can be created on its own without an instance of the outer class; the
     * same holds for every nested bean in this file.
     */
    public static class DataBean {

        private ChaxunBean chaxun;
        /**
         * Stored apart from shangye: nothing ties bishu to shangye.size(), so code must not assume
         * they agree, and an unset count reads 0 just like a real zero.
         */
        private int bishu;
        private List<ShangyeBean> shangye;

        public ChaxunBean getChaxun() {
            return chaxun;
        }

        public void setChaxun(ChaxunBean chaxun) {
            this.chaxun = chaxun;
        }

        public int getBishu() {
            return bishu;
        }

        public void setBishu(int bishu) {
            this.bishu = bishu;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing through the
         * result changes this bean for every holder of it.
         */
        public List<ShangyeBean> getShangye() {
            return shangye;
        }

        public void setShangye(List<ShangyeBean> shangye) {
            this.shangye = shangye;
        }

        /**
         * Groups five option lists, each null rather than empty until its setter runs; the getters
         * sit in reverse field order, which has no effect on behaviour.
         */
        public static class ChaxunBean {
            private List<PaixuBean> paixu;
            private List<MianjiBean> mianji;
            private List<JiageBean> jiage;
            private List<QuyuBean> quyu;
            private List<TeseBean> tese;

            public List<TeseBean> getTese() {
                return tese;
            }

            public void setTese(List<TeseBean> tese) {
                this.tese = tese;
            }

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

            /**
             * index is an int here and in TeseBean but a String in ShangquanBean and ShangyeBean,
             * so values from different types need a conversion before comparing:
             * Integer.valueOf(3).equals("3") is false.
             */
            public static class PaixuBean {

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
             * Pairs a String with two ints that nothing relates to each other; both read 0 when
             * unset, so a pair of zeros looks the same as absent values.
             */
            public static class MianjiBean {

                private String mingcheng;
                private int mianji1;
                private int mianji2;

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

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
            }

            /**
             * Has the same field shapes as MianjiBean under other names, yet it is a separate
             * type, so a List<JiageBean> cannot be passed where a List<MianjiBean> is expected.
             */
            public static class JiageBean {

                private String mingcheng;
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
             * The only option type that nests another list; shangquan is null when unset, so
             * walking every entry needs a null check at both the outer and inner list.
             */
            public static class QuyuBean {

                private String bianhao;
                private String mingcheng;
                private List<ShangquanBean> shangquan;

                public List<ShangquanBean> getShangquan() {
                    return shangquan;
                }

                public void setShangquan(List<ShangquanBean> shangquan) {
                    this.shangquan = shangquan;
                }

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

                /**
                 * Unlike PaixuBean and TeseBean, index here is a String, so sorting by it compares
                 * text: "10" sorts before "9".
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

            public static class TeseBean {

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
        }

        /**
         * One row of the shangye list. mianji, jiage and quyu are Strings here, while ChaxunBean
         * offers options as typed objects (MianjiBean and JiageBean with int pairs, QuyuBean with
         * bianhao), so matching a row to an option needs a conversion this bean does not provide.
         */
        public static class ShangyeBean {

            private String index;
            private String fengmian;
            /**
             * The only int in the row, defaulting to 0, so a row whose value was never set is
             * indistinguishable from one set to 0.
             */
            private int tuijian;
            private String loupan;
            private String mianji;
            private String quyu;
            private String dizhi;
            private String jiage;
            /**
             * Returned as stored, so it may be null for a row where it was never set, and edits
             * through the returned list change the row.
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

            public int getTuijian() {
                return tuijian;
            }

            public void setTuijian(int tuijian) {
                this.tuijian = tuijian;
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

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            public String getJiage() {
                return jiage;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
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
