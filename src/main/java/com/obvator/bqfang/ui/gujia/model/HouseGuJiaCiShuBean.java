package com.obvator.bqfang.ui.gujia.model;

/** How many valuations the user may still ask for today. */
public class HouseGuJiaCiShuBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
