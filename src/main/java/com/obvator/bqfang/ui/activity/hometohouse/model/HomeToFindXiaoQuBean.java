/*
 * Holds a parsed response whose data is one DataBean combining a count, a ChaxunBean of four
 * option lists and a list of XiaoquBean rows. ChaxunBean nests one level further: each QuyuBean
 * carries its own list of ShangquanBean, which forms a two-level tree. The other three option
 * lists are flat. Every class is a plain accessor bean with no logic or validation, so null lists,
 * zero counts and missing keys reach whatever reads them unchanged.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

public class HomeToFindXiaoQuBean {

    private boolean success;
    private String mes;
    /**
     * Declared Object, so nothing here fixes whether ext is a number, a string or a nested value,
     * and callers must check its runtime type before casting. With Gson's default handling a JSON
     * number arrives as a Double, a string as a String and an object as a Map.
     */
    private Object ext;

    private DataBean data;

    public Object getExt() {
        return ext;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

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

    public static class DataBean {
        /**
         * Nothing in this class ties bishu to getXiaoqu().size(), so the two can differ, and an
         * absent key leaves bishu at 0.
         */
        private int bishu;

        private ChaxunBean chaxun;

        private List<XiaoquBean> xiaoqu;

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

        public List<XiaoquBean> getXiaoqu() {
            return xiaoqu;
        }

        public void setXiaoqu(List<XiaoquBean> xiaoqu) {
            this.xiaoqu = xiaoqu;
        }

        /**
         * Each of the four lists can be null on its own. PaixuBean and LeixingBean share one
         * shape, a string mingcheng and an int index, but they are separate types.
         */
        public static class ChaxunBean {

            private List<JiageBean> jiage;

            private List<PaixuBean> paixu;

            private List<LeixingBean> leixing;

            private List<QuyuBean> quyu;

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

            public List<LeixingBean> getLeixing() {
                return leixing;
            }

            public void setLeixing(List<LeixingBean> leixing) {
                this.leixing = leixing;
            }

            public List<PaixuBean> getPaixu() {
                return paixu;
            }

            public void setPaixu(List<PaixuBean> paixu) {
                this.paixu = paixu;
            }

            /**
             * index is an int here, whereas ShangquanBean and XiaoquBean store index as a String,
             * so an index from one cannot be compared with the other without converting it.
             */
            public static class PaixuBean {
                private String mingcheng;
                private int index;

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }
            }

            /**
             * Has the same fields as PaixuBean but is a distinct type, so a List<LeixingBean>
             * cannot be passed where a List<PaixuBean> is expected.
             */
            public static class LeixingBean {
                private String mingcheng;
                private int index;

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }
            }

            /**
             * Has the same mingcheng and two doubles as ChengJiaoDataBean.Data.Chaxun.Jiage but is
             * a different class, and its doubles keep fractional values such as 1.5.
             */
            public static class JiageBean {
                private String mingcheng;
                private double jiage2;
                private double jiage1;

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

                public double getJiage2() {
                    return jiage2;
                }

                public void setJiage2(double jiage2) {
                    this.jiage2 = jiage2;
                }

                public double getJiage1() {
                    return jiage1;
                }

                public void setJiage1(double jiage1) {
                    this.jiage1 = jiage1;
                }
            }

            /**
             * Identified by the string bianhao, while its nested ShangquanBean entries carry only
             * a string index and a name. No entry links back to its parent, so a code path that
             * needs both must keep the QuyuBean alongside the entry.
             */
            public static class QuyuBean {
                private String bianhao;
                private String mingcheng;

                /**
                 * This child list belongs to this QuyuBean only. It is null when the key is
                 * absent, so iterate over it only after a null check.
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
                 * The leaf of the QuyuBean tree, holding a string index and a name with no further
                 * nesting.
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
        }

        /**
         * One row of the xiaoqu list, with the same ten fields as the row beans in
         * GuanZhuXiaoQuHouseBean and HomeToFindHouseSearchAndMoreDataBean. Every field except
         * bikan is a String, so junjia, zaishou and zaizu need parsing before any arithmetic.
         */
        public static class XiaoquBean {
            private String index;
            private String fengmian;
            private String xiaoqu;
            private String chengshi;
            private String quyu;
            private String shangquan;
            private String zaishou;
            private String zaizu;
            private String junjia;
            /**
             * A primitive int, so an absent key leaves 0, which cannot be told apart from a 0 that
             * was actually sent.
             */
            private int bikan;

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

            public String getChengshi() {
                return chengshi;
            }

            public void setChengshi(String chengshi) {
                this.chengshi = chengshi;
            }

            public String getQuyu() {
                return quyu;
            }

            public void setQuyu(String quyu) {
                this.quyu = quyu;
            }

            public String getShangquan() {
                return shangquan;
            }

            public void setShangquan(String shangquan) {
                this.shangquan = shangquan;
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

            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }

            public int getBikan() {
                return bikan;
            }

            public void setBikan(int bikan) {
                this.bikan = bikan;
            }
        }
    }
}
