package com.obvator.bqfang.ui.activity.search.model;

import java.util.List;

/**
 * Answer of /search/guanjianci_2: the estates whose name (or district, business area) matches the
 * keyword being typed, for the kind of home searched.
 * <p>
 * success : true
 * mes :
 * data : [{"index":"xq001","mingcheng":"万科城","quyu":"南山","shangquan":"科技园","shuliang":12}]
 */
public class SearchGuanJianCiBean {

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
     * One matching estate.
     */
    public static class DataBean {
        /**
         * The estate's id (the xiaoquid of the other endpoints).
         */
        private String index;
        private String mingcheng;
        private String quyu;
        private String shangquan;
        /**
         * How many homes of the searched kind the estate has (for sale, for rent, or new).
         */
        private int shuliang;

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

        public int getShuliang() {
            return shuliang;
        }

        public void setShuliang(int shuliang) {
            this.shuliang = shuliang;
        }
    }
}
