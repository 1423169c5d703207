package com.obvator.bqfang.model.login;

/** Answer of the password and SMS-code logins and of the logout call. */
public class LoginQuickBean {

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

    /** The logged-in user. */
    public static class DataBean {

        /** User id. */
        private String rowid;

        /** IM account, also used as the IM token. */
        private String yx;

        /** Id of the user's own agent; empty when none has been chosen yet. */
        private String empid;

        public String getRowid() {
            return rowid;
        }

        public void setRowid(String rowid) {
            this.rowid = rowid;
        }

        public String getYx() {
            return yx;
        }

        public void setYx(String yx) {
            this.yx = yx;
        }

        public String getEmpid() {
            return empid;
        }

        public void setEmpid(String empid) {
            this.empid = empid;
        }
    }
}
