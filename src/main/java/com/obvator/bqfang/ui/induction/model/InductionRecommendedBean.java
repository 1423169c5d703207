/*
 * The hr/reference-info answer that InductionRecommendedAgentActivity reads: a list of agents
 * under data.
 */
package com.obvator.bqfang.ui.induction.model;

import java.util.List;

/** Agents who can be named as the referee of an onboarding application. */
public class InductionRecommendedBean {

    /**
     * May be null or empty; the activity treats both as no agents and shows its no-data text.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** An agent: id, store id and store, name and avatar. */
    public static class DataBean {

        /**
         * index and mengdianid go back to HandleInductionActivity as RecommendedIndex and
         * RecommendedDptIndex, and xingming as RecommendedName, all as Strings.
         */
        private String index;
        private String mengdianid;
        private String mengdian;
        private String xingming;
        private String touxiang;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getMengdianid() {
            return mengdianid;
        }

        public void setMengdianid(String mengdianid) {
            this.mengdianid = mengdianid;
        }

        public String getMengdian() {
            return mengdian;
        }

        public void setMengdian(String mengdian) {
            this.mengdian = mengdian;
        }

        public String getXingming() {
            return xingming;
        }

        public void setXingming(String xingming) {
            this.xingming = xingming;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }
    }
}
