/*
 * Holds one optional contact record, the two strings chenghu and shoujihao, inside data; callers
 * must check getData() for null before reading either.
 */
package com.obvator.bqfang.ui.weituo.model;

/** The contact the user gave last time, to fill the entrust forms. */
public class WeiTuoUserInfoBean {

    /**
     * Null until setData runs or a parser fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String chenghu;
        private String shoujihao;

        public String getChenghu() {
            return chenghu;
        }

        public void setChenghu(String chenghu) {
            this.chenghu = chenghu;
        }

        public String getShoujihao() {
            return shoujihao;
        }

        public void setShoujihao(String shoujihao) {
            this.shoujihao = shoujihao;
        }
    }
}
