/*
 * Plain holder filled from the profile answer: success and mes tell whether the request worked and
 * why not, and DataBean carries the nickname, avatar address and phone, which the personal
 * information screen applies only when they hold text.
 */
package com.obvator.bqfang.ui.updateuserinfo.model;

/**
 * Answer of user/info: the user's own profile, as the personal information screen shows and
 * changes it.
 */
public class UserInfoBean {

    /**
     * When false, or when data is missing, the screen shows mes if it has text and keeps its local
     * values.
     */
    private boolean success;
    private String mes;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The profile: nickname, avatar address and phone number. */
    public static class DataBean {

        private String nicheng;
        private String touxiang;
        private String shouji;

        public String getNicheng() {
            return nicheng;
        }

        public void setNicheng(String nicheng) {
            this.nicheng = nicheng;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }

        public String getShouji() {
            return shouji;
        }

        public void setShouji(String shouji) {
            this.shouji = shouji;
        }
    }
}
