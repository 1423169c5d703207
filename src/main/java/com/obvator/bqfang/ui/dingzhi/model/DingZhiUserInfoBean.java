package com.obvator.bqfang.ui.dingzhi.model;

/** The user's phone number, to fill the custom home request form. */
public class DingZhiUserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String shoujihao;

        public String getShoujihao() {
            return shoujihao;
        }

        public void setShoujihao(String shoujihao) {
            this.shoujihao = shoujihao;
        }
    }
}
