package com.obvator.bqfang.utils;

import java.util.List;

/** The newest app version on the server, for the update check. */
public class AppUpdataInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Version code of the newest build; an update is offered when it is above the installed
         * one.
         */
        private int version_index;

        /** Version name, e.g. 1.2.0. */
        private String version_no;

        /** Address of the package. */
        private String url;

        /** What is new, one line each. */
        private List<String> describe;

        /** 1 when the update is forced. */
        private String is_update;

        public int getVersion_index() {
            return version_index;
        }

        public void setVersion_index(int version_index) {
            this.version_index = version_index;
        }

        public String getVersion_no() {
            return version_no;
        }

        public void setVersion_no(String version_no) {
            this.version_no = version_no;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getDescribe() {
            return describe;
        }

        public void setDescribe(List<String> describe) {
            this.describe = describe;
        }

        public String getIs_update() {
            return is_update;
        }

        public void setIs_update(String is_update) {
            this.is_update = is_update;
        }
    }
}
