/*
 * Holds a list of Data rows, each with four String fields read and written through plain
 * accessors. Nothing here checks, orders, filters or copies the rows.
 */
package com.obvator.bqfang.ui.douying.model;

import java.util.List;

/** The comments of a short video, each with the commenter's name and avatar and its time. */
public class PingLunRecordBean {

    /**
     * Null until setData runs, and getData returns the stored list object itself.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Every field starts null and stays null until its setter runs, so a reader has to allow for a
     * missing value.
     */
    public static class Data {

        private String nicheng;
        private String pinglun;
        private String shijian;
        private String touxiang;

        public String getNicheng() {
            return nicheng;
        }

        public void setNicheng(String nicheng) {
            this.nicheng = nicheng;
        }

        public String getPinglun() {
            return pinglun;
        }

        public void setPinglun(String pinglun) {
            this.pinglun = pinglun;
        }

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }
    }
}
