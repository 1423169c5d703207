/*
 * Wraps one Data object that holds two lists: fenlei, a list of Strings, and shipin, a list of
 * Shipin rows. Each Shipin carries scalar fields plus a nested Jingjiren object. Every member is a
 * private field reached through a getter and setter that store and return the value unchanged.
 * Nothing here validates, copies or links the two lists, and nothing checks that a Shipin.biaoqian
 * matches any fenlei entry.
 */
package com.obvator.bqfang.ui.douying.model;

import java.util.List;

/**
 * The video tab: its categories and the first videos. The player screen also gets a list of Shipin
 * (through the EventBus) built from other video sources.
 */
public class VideoWatchDataBean {

    /**
     * Null until setData runs, so a call such as getData().getFenlei() throws NullPointerException
     * if setData never ran.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /** Category names, the first being the default one. */
        private List<String> fenlei;

        /**
         * Rows stay in the order the list holds them; no sort or de-duplication happens here, so
         * two rows with the same index both stay.
         */
        private List<Shipin> shipin;

        /**
         * Returns the stored list itself, or null if it was never set. With an empty list there is
         * no first entry to serve as the default category.
         */
        public List<String> getFenlei() {
            return fenlei;
        }

        public void setFenlei(List<String> fenlei) {
            this.fenlei = fenlei;
        }

        public List<Shipin> getShipin() {
            return shipin;
        }

        public void setShipin(List<Shipin> shipin) {
            this.shipin = shipin;
        }

        /**
         * A short video: id, title, cover, address and size in pixels; leixing, objindex and
         * guanlian tell the listing it shows (1 rent, 2 second-hand, otherwise a new home; objindex
         * empty for none); the counts, whether the user likes it, its share page (h5) and category
         * (biaoqian).
         */
        public static class Shipin {

            /**
             * Each String field below is null until its setter runs; the getters return whatever
             * was stored, including null.
             */
            private String index;
            private String biaoti;
            private String fengmian;
            private String dizhi;
            /**
             * Unset, w and h read as 0, so a zero size cannot be told apart from one that was
             * never set.
             */
            private int w;
            private int h;
            /**
             * Unset, leixing reads 0, which is neither 1 nor 2, so under the class rule such a row
             * counts as a new home.
             */
            private int leixing;
            /**
             * Null and empty are both possible here, so a test for no listing has to handle null
             * as well as the empty string.
             */
            private String objindex;
            private String guanlian;
            /**
             * Starts false when never set, and each count below starts at 0.
             */
            private boolean dianzan;
            private int dianzanshu;
            private int pinglunshu;
            /**
             * liulanshu and fenxiangshu exist here but not in VideoPageBean.Data, so a row taken
             * from that bean has no such counts to copy.
             */
            private int liulanshu;
            private int fenxiangshu;
            /**
             * h5 and biaoqian may be null, and their getters return them exactly as stored.
             */
            private String h5;
            private String biaoqian;
            /**
             * Null when no agent was set, so any read of the agent's fields needs a null check
             * first.
             */
            private Jingjiren jingjiren;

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

            public int getLiulanshu() {
                return liulanshu;
            }

            public void setLiulanshu(int liulanshu) {
                this.liulanshu = liulanshu;
            }

            public int getFenxiangshu() {
                return fenxiangshu;
            }

            public void setFenxiangshu(int fenxiangshu) {
                this.fenxiangshu = fenxiangshu;
            }

            public String getH5() {
                return h5;
            }

            public void setH5(String h5) {
                this.h5 = h5;
            }

            public String getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(String biaoqian) {
                this.biaoqian = biaoqian;
            }

            public Jingjiren getJingjiren() {
                return jingjiren;
            }

            public void setJingjiren(Jingjiren jingjiren) {
                this.jingjiren = jingjiren;
            }

            /** The agent of the video. */
            public static class Jingjiren {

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
}
