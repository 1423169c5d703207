/*
 * Holds a feedback list as a single data list of DataBean entries, with getters and setters only.
 * data is null until setData is called, and getData returns the stored list itself. Each entry
 * keeps its three string fields as they were set, index included, so ids are compared with equals.
 */
package com.obvator.bqfang.ui.jianyi.model;

import java.util.List;

/** The user's feedback list. */
public class JianYiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A piece of feedback: its id, its text and when it was sent. */
    public static class DataBean {

        private String index;
        private String neirong;
        private String shijian;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getNeirong() {
            return neirong;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }
    }
}
