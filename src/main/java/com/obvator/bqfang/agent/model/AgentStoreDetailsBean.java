/*
 * Holds an agent's store page as a single DataBean under data. That DataBean carries the agent's
 * own text fields, a follow flag, two parallel lists of figures, and the recommended homes as
 * DianpingBean items. Access is through bare getters and setters: objects and lists start as null
 * and the int flags start as 0. Readers match shujuxiang with shujuliang by position, and must
 * keep DataBean.index (the agent) apart from DianpingBean.index (a home).
 */
package com.obvator.bqfang.agent.model;

import java.util.List;

/** An agent's store page: the agent, the follow state and the homes the agent recommends. */
public class AgentStoreDetailsBean {

    /**
     * Null until setData is called. getData returns that same DataBean object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /** Agent id. */
        private String index;

        private String touxiang;
        private String xingming;
        private String mengdian;
        private String jianjie;
        private String shoujihao;
        private String yx;

        /** 1 when the user follows this agent. */
        private int guanzhu;

        /** Labels and values of the agent's figures, pairwise by position. */
        private List<String> shujuxiang;

        /**
         * Values for the labels in shujuxiang. The entry at position i goes with the label at
         * position i: labels ["A", "B"] with values ["3", "12"] read as A = 3 and B = 12. The two
         * lists are set through separate setters.
         */
        private List<String> shujuliang;
        /**
         * Recommended homes as DianpingBean items, or null when never set.
         */
        private List<DianpingBean> dianping;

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

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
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

        /**
         * Returns 0 when the flag was never set, so a missing value reads the same as not
         * following.
         */
        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public List<String> getShujuxiang() {
            return shujuxiang;
        }

        public void setShujuxiang(List<String> shujuxiang) {
            this.shujuxiang = shujuxiang;
        }

        public List<String> getShujuliang() {
            return shujuliang;
        }

        public void setShujuliang(List<String> shujuliang) {
            this.shujuliang = shujuliang;
        }

        public List<DianpingBean> getDianping() {
            return dianping;
        }

        public void setDianping(List<DianpingBean> dianping) {
            this.dianping = dianping;
        }

        /** A recommended second-hand home; index is its ershoufangid. */
        public static class DianpingBean {

            /**
             * This index is the home's id, not the agent's, even though the enclosing DataBean
             * also has a field named index.
             */
            private String index;
            private String fengmian;
            private String xiaoqu;
            private String fangxing;
            private String mianji;
            private String chaoxiang;
            private String shoujia;
            /**
             * mianji, shoujia and junjia are Strings stored as given. No unit or number format is
             * enforced here.
             */
            private String junjia;
            /**
             * Kept in the order given, or null when never set.
             */
            private List<String> biaoqian;

            /** 1 when the home has a VR tour. */
            private int vr;

            /** 1 when the home has a panorama. */
            private int quanjing;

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

            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
            }

            /**
             * getVr and getQuanjing return 0 when the flag is unset. Under the rule that 1 means
             * yes, that reads as no VR tour and no panorama.
             */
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
        }
    }
}
