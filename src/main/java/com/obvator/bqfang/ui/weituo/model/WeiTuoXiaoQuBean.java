package com.obvator.bqfang.ui.weituo.model;

import java.util.List;

/**
 * Answer of loupan (楼盘数据): the estates of a city whose name or address holds the keyword
 * (guanjianci); without a keyword, the city's estates. fanwei is the search scope, 0 for the whole
 * city. The estate chooser hands index, mingcheng and dizhi back to the entrust and valuation
 * forms, which send them as xiaoquid, xiaoqu and dizhi.
 * <p>
 * success : true
 * mes :
 * data : [{"index":"xq001","mingcheng":"万科城","dizhi":"南山区科技园路1号","quyu":"南山","shangquan":"科技园"}]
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
        private String mingcheng;
        private String dizhi;
        private String quyu;
        private String shangquan;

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

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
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
