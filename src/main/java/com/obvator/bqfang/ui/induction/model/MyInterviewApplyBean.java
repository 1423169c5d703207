/*
 * Holders for a list of the user's interview and induction applications: a wrapper with a success
 * flag and message whose data is a list of DataBean entries and whose ext is a structured ExtBean
 * instead of a String. ExtBean pairs each of two permission booleans with a message String, and
 * each DataBean entry carries ids, states and display strings. Accessors only read or overwrite
 * fields, so unset lists and objects are null, ints 0 and booleans false.
 */
package com.obvator.bqfang.ui.induction.model;

import java.util.List;

public class MyInterviewApplyBean {

    /**
     * Typed as ExtBean here, while the other wrappers in this package hold ext as a String, so the
     * two shapes are not interchangeable.
     */
    private ExtBean ext;
    private boolean success;
    private String mes;
    private String ext2;
    /**
     * A list rather than the single DataBean the other wrappers hold; it is null until setData
     * runs, and the getter returns the stored list itself.
     */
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

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each boolean has its own message String, set independently; nothing links a false flag to a
     * non-null message.
     */
    public static class ExtBean {

        /**
         * Defaults to false, so an ExtBean that was never filled reads as not allowing either
         * addition.
         */
        private boolean CanAddInterview;
        private String CanAddInterviewMsg;
        private boolean CanAddInduction;
        private String CanAddInductionMsg;

        public boolean isCanAddInterview() {
            return CanAddInterview;
        }

        public void setCanAddInterview(boolean CanAddInterview) {
            this.CanAddInterview = CanAddInterview;
        }

        public String getCanAddInterviewMsg() {
            return CanAddInterviewMsg;
        }

        public void setCanAddInterviewMsg(String CanAddInterviewMsg) {
            this.CanAddInterviewMsg = CanAddInterviewMsg;
        }

        public boolean isCanAddInduction() {
            return CanAddInduction;
        }

        public void setCanAddInduction(boolean CanAddInduction) {
            this.CanAddInduction = CanAddInduction;
        }

        public String getCanAddInductionMsg() {
            return CanAddInductionMsg;
        }

        public void setCanAddInductionMsg(String CanAddInductionMsg) {
            this.CanAddInductionMsg = CanAddInductionMsg;
        }
    }

    /**
     * One summary row per application; InductId is an int like EventDataBean's field of the same
     * name.
     */
    public static class DataBean {

        private int InductId;
        private int ApplyType;
        /**
         * Stored as a raw int with no constants or range checks here, so an unset state reads as
         * 0.
         */
        private int HandleState;
        private String CreateTime;
        private String ApplyStr;
        private String ResultStr;
        private String CurStepStr;

        public int getInductId() {
            return InductId;
        }

        public void setInductId(int InductId) {
            this.InductId = InductId;
        }

        public int getApplyType() {
            return ApplyType;
        }

        public void setApplyType(int ApplyType) {
            this.ApplyType = ApplyType;
        }

        public int getHandleState() {
            return HandleState;
        }

        public void setHandleState(int HandleState) {
            this.HandleState = HandleState;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getApplyStr() {
            return ApplyStr;
        }

        public void setApplyStr(String ApplyStr) {
            this.ApplyStr = ApplyStr;
        }

        public String getResultStr() {
            return ResultStr;
        }

        public void setResultStr(String ResultStr) {
            this.ResultStr = ResultStr;
        }

        public String getCurStepStr() {
            return CurStepStr;
        }

        public void setCurStepStr(String CurStepStr) {
            this.CurStepStr = CurStepStr;
        }
    }
}
