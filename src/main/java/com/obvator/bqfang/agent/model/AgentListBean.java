/*
 * A plain holder tree for the first page of the agent list. AgentListBean wraps one DataBean,
 * which holds the filter options in ChaxunBean and the first agents as a list of JingjirenBean.
 * Every level is reached through bare getters and setters with no checks. A field that was never
 * set stays null, or 0 for the int PaixuBean.index, so a reader walks from data to chaxun or
 * jingjiren and tests each step for null. Later pages arrive as AgentListPageBean, whose items
 * hold the same eight agent fields in a separate type.
 */
package com.obvator.bqfang.agent.model;

import java.util.List;

/** First page of the agent list: the filter options (chaxun) and the first agents (jingjiren). */
public class AgentListBean {

    /**
     * Null until setData is called. getData then returns that same DataBean object, so changes
     * made through it show in this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike AgentListPageBean, where data is a list of agents, this data is a single object that
     * keeps the filters apart from the agents.
     */
    public static class DataBean {

        private ChaxunBean chaxun;
        /**
         * The list passed to setJingjiren is stored as given, and getJingjiren returns that same
         * list. It stays null when it was never set.
         */
        private List<JingjirenBean> jingjiren;

        public ChaxunBean getChaxun() {
            return chaxun;
        }

        public void setChaxun(ChaxunBean chaxun) {
            this.chaxun = chaxun;
        }

        public List<JingjirenBean> getJingjiren() {
            return jingjiren;
        }

        public void setJingjiren(List<JingjirenBean> jingjiren) {
            this.jingjiren = jingjiren;
        }

        /** Filter choices of the list screen. */
        public static class ChaxunBean {

            /**
             * Kept in the order given. Each entry pairs a mingcheng with its int index.
             */
            private List<PaixuBean> paixu;
            private List<QuyuBean> quyu;

            public List<PaixuBean> getPaixu() {
                return paixu;
            }

            public void setPaixu(List<PaixuBean> paixu) {
                this.paixu = paixu;
            }

            public List<QuyuBean> getQuyu() {
                return quyu;
            }

            public void setQuyu(List<QuyuBean> quyu) {
                this.quyu = quyu;
            }

            /** A sort order; index is the value sent back as paixu. */
            public static class PaixuBean {

                /**
                 * This is an int, unlike the String keys of QuyuBean and ShangquanBean. It reads 0
                 * when never set, which is the same value as a real option with index 0.
                 */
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

            /** A district with its business areas; bianhao is the value sent back as quyu. */
            public static class QuyuBean {

                private String bianhao;
                private String mingcheng;
                /**
                 * This district's areas, or null when unset. Per the ShangquanBean comment, an
                 * entry with index "0" stands for the whole district, so a list can hold it beside
                 * the real areas.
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

                /** A business area; index "0" stands for the whole district. */
                public static class ShangquanBean {

                    /**
                     * This is a String, so the whole-district case is a text match against "0",
                     * not a numeric comparison.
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
            }
        }

        /** One agent; index is the agent id, yx the agent's IM account. */
        public static class JingjirenBean {

            /**
             * All eight fields are Strings and start as null. The same names and types recur in
             * AgentListPageBean.DataBean and FocusAgentBean.DataBean, but those are separate
             * classes. An item of one type cannot be used where another is expected without
             * copying it field by field.
             */
            private String index;
            private String touxiang;
            private String xingming;
            private String pingfen;
            private String quyu;
            private String dongtai;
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

            public String getPingfen() {
                return pingfen;
            }

            public void setPingfen(String pingfen) {
                this.pingfen = pingfen;
            }

            public String getQuyu() {
                return quyu;
            }

            public void setQuyu(String quyu) {
                this.quyu = quyu;
            }

            public String getDongtai() {
                return dongtai;
            }

            public void setDongtai(String dongtai) {
                this.dongtai = dongtai;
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
