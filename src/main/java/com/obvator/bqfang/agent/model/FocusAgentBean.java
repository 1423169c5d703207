/*
 * Holds the followed agents as a list of DataBean under data. Each item has the same eight String
 * fields that the agent list beans use, declared again here as a separate type. Null or empty data
 * holds no followed agent.
 */
package com.obvator.bqfang.agent.model;

import java.util.List;

/** The agents the user follows (a list under data, like the other list responses). */
public class FocusAgentBean {

    /**
     * getData returns the list given to setData itself, so removing an item through it changes
     * this bean's data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All eight fields start as null. index is the agent id, as in the other agent beans.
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
