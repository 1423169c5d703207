package com.obvator.bqfang.ui.dingzhi.model;

import java.util.List;

/**
 * Answer of dingzhi/list: the custom requests (to buy, posted to dingzhi/maifang, or to rent,
 * posted to dingzhi/zufang) the user has made, newest first. The server words each field for
 * display. Nothing is annotated, so each field name is its JSON key.
 * <p>
 * success : true
 * mes :
 * data : [{"index":"dz001","leibie":"买房","leixing":"二手房","yusuan":"100-300万","huxing":"3室",
 * "quyu":"南山","mianji":"90m²-110m²","chaoxiang":"南北","shuoming":"近地铁","shijian":"2024-05-01"}]
 */
public class DingZhiListBean {

    private boolean success;
    private String mes;
    /**
     * Null when the key is missing; an empty list when the user has no request.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One request. index is the id that dingzhi/shanchu/{index} deletes.
     */
    public static class DataBean {

        private String index;
        /**
         * "买房" or "租房".
         */
        private String leibie;
        /**
         * The kind of home wanted: "二手房", "新房" or "不限" for a purchase; empty for a rental.
         */
        private String leixing;
        /**
         * The budget with its unit, e.g. "100-300万" or "2000-4000元/月".
         */
        private String yusuan;
        private String huxing;
        private String quyu;
        private String mianji;
        private String chaoxiang;
        private String shuoming;
        private String shijian;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getLeibie() {
            return leibie;
        }

        public void setLeibie(String leibie) {
            this.leibie = leibie;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }

        public String getYusuan() {
            return yusuan;
        }

        public void setYusuan(String yusuan) {
            this.yusuan = yusuan;
        }

        public String getHuxing() {
            return huxing;
        }

        public void setHuxing(String huxing) {
            this.huxing = huxing;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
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

        public String getShuoming() {
            return shuoming;
        }

        public void setShuoming(String shuoming) {
            this.shuoming = shuoming;
        }

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }
    }
}
