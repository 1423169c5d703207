/*
 * Carries one page of rental rows in the same three-level shape as the other home page beans. An
 * outer object holds a DataBean, the DataBean holds a list of ZufangBean rows, and each row is
 * made of text fields, int fields and a tag list. Each accessor only reads or writes its own
 * field, with no checks or defaults. A reader must be ready for null at data, at zufang and at any
 * String or list field, while int fields read 0 when never set.
 */
package com.obvator.bqfang.ui.fragment.tab.model;

import java.util.List;

/** A further page of the home page's rent tab (state 4). */
public class HomePageRentHouseBean {

    /**
     * This is left null by default. The object only carries rows after setData supplies a
     * DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The rows, posted on the EventBus for the tab page. */
    public static class DataBean {

        /**
         * The list is shared, not copied, in both directions. Code that later edits the list it
         * passed in, or the list it got back, changes this page's rows.
         */
        private List<ZufangBean> zufang;

        public List<ZufangBean> getZufang() {
            return zufang;
        }

        public void setZufang(List<ZufangBean> zufang) {
            this.zufang = zufang;
        }

        /** A home to let; index is its zufangid. */
        public static class ZufangBean {

            /**
             * The tag list may be null rather than empty, and it is returned as the same list
             * object that was set.
             */
            private List<String> biaoqian;
            private String biaoti;
            private String chaoxiang;
            /**
             * danwei and zujin are separate String fields. Nothing here joins or formats them, so
             * a view that needs both must read each one.
             */
            private String danwei;
            private String fangxing;
            private String fengmian;
            /**
             * The index is held as text, so matching a row by it needs equals, and any leading
             * zeros are kept.
             */
            private String index;
            /**
             * The int fields (linbao, quanjing, shikan, shouci, suishi, tuijian, vr, xinshang)
             * default to 0, which cannot be told apart from an explicit 0. A caller that tests
             * them for nonzero sees an unset row as having every one of them off.
             */
            private int linbao;
            private String mianji;
            private int quanjing;
            private String quyu;
            private int shikan;
            private int shouci;
            private int suishi;
            private int tuijian;
            private int vr;
            private String xiaoqu;
            private int xinshang;
            private String zujin;

            public List<String> getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(List<String> biaoqian) {
                this.biaoqian = biaoqian;
            }

            public String getBiaoti() {
                return biaoti;
            }

            public void setBiaoti(String biaoti) {
                this.biaoti = biaoti;
            }

            public String getChaoxiang() {
                return chaoxiang;
            }

            public void setChaoxiang(String chaoxiang) {
                this.chaoxiang = chaoxiang;
            }

            public String getDanwei() {
                return danwei;
            }

            public void setDanwei(String danwei) {
                this.danwei = danwei;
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

            public int getLinbao() {
                return linbao;
            }

            public void setLinbao(int linbao) {
                this.linbao = linbao;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public int getQuanjing() {
                return quanjing;
            }

            public void setQuanjing(int quanjing) {
                this.quanjing = quanjing;
            }

            public String getQuyu() {
                return quyu;
            }

            public void setQuyu(String quyu) {
                this.quyu = quyu;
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

            public String getXiaoqu() {
                return xiaoqu;
            }

            public void setXiaoqu(String xiaoqu) {
                this.xiaoqu = xiaoqu;
            }

            public int getXinshang() {
                return xinshang;
            }

            public void setXinshang(int xinshang) {
                this.xinshang = xinshang;
            }

            public String getZujin() {
                return zujin;
            }

            /**
             * As with the other setters here, the value is stored exactly as given. Any trimming
             * or checking of the text must happen before this call.
             */
            public void setZujin(String zujin) {
                this.zujin = zujin;
            }
        }
    }
}
