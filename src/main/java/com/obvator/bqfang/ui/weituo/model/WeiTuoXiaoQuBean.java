package com.obvator.bqfang.ui.weituo.model;

import java.util.List;

/**
 * Answer of /page/xiaoqu as the estate chooser reads it: one page of the city's estates whose name or
 * address holds the keyword (guanjianci); without a keyword, the city's estates. Only the keys the
 * chooser shows are read. The chooser hands index and the name back to the entrust and valuation
 * forms (with the address from the estate's details), which send them as xiaoquid, xiaoqu and dizhi.
 * <p>
 * success : true
 * mes :
 * data : [{"index":"1001","xiaoqu":"金宝街小区","chengshi":"北京","quyu":"东城区","shangquan":"王府井"}]
 */
public class WeiTuoXiaoQuBean {

    private boolean success;
    private String mes;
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
     * One estate.
     */
    public static class DataBean {

        /**
         * The estate's id (the xiaoquid of the other endpoints).
         */
        private String index;
        /**
         * The estate's name.
         */
        private String xiaoqu;
        private String chengshi;
        private String quyu;
        private String shangquan;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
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
    }
}
