package com.obvator.bqfang.ui.weituo.model;

import java.util.List;

/**
 * Answer of weituo/list: the entrusts (to sell or to let) the user has published, newest first.
 * Nothing is annotated, so each field name is its JSON key.
 * <p>
 * success : true
 * mes :
 * data : [{"index":"wt001","leixing":"出售","fengmian":"http://...","xiaoqu":"万科城","dizhi":"南山区科技园",
 * "miaoshu":"3室2厅 89㎡ 南北 期望售价350万","shijian":"2024-05-01"}]
 */
public class MyWeiTuoListBean {

    private boolean success;
    private String mes;
    /**
     * Null when the key is missing; an empty list when the user has no entrust.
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
     * One entrust. index is the id that /weituo/shanchu/{index} deletes.
     */
    public static class DataBean {

        private String index;
        /**
         * "出售" for a sale entrust (weituo/maifang), "出租" for a letting (weituo/chuzu).
         */
        private String leixing;
        private String fengmian;
        private String xiaoqu;
        private String dizhi;
        /**
         * One line summing the home up: layout, area, orientation and the asked price or rent.
         */
        private String miaoshu;
        /**
         * When the entrust was published, as the server formats it.
         */
        private String shijian;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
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

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }
    }
}
