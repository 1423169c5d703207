/*
 * Holds loan rate tables as plain data: five lists of nested record types, each read and replaced
 * through a getter and setter pair with no validation or copying. The outer class only groups the
 * lists. Every nested type is a static class with string-only fields, so terms and rates arrive as
 * text and must be parsed by whoever does arithmetic on them. No field has a default, so any list
 * or value that is never set stays null.
 */
package com.obvator.bqfang.ui.daikuang.model;

import java.util.List;

public class LoanRateJsonBean {

    /**
     * Each row pairs a term with both a base rate and a rate; AccumulationFundLoanBaseRate below
     * uses the same four-field shape but a separate type.
     */
    private List<BizLoanBaseRateBean> BizLoanBaseRate;
    /**
     * Each row carries only a rate and an explanation, with no term, unlike the base-rate list
     * above.
     */
    private List<BizLoanRateBean> BizLoanRate;
    private List<AccumulationFundLoanBaseRateBean> AccumulationFundLoanBaseRate;
    private List<AccumulationFundLoanRateBean> AccumulationFundLoanRate;
    /**
     * Each row puts one term next to two rate strings, one for each loan kind, instead of
     * splitting them across separate lists.
     */
    private List<RateListBean> RateList;

    /**
     * Returns the stored list itself, so any change made through the returned list is seen by this
     * object and by every other holder of that list.
     */
    public List<BizLoanBaseRateBean> getBizLoanBaseRate() {
        return BizLoanBaseRate;
    }

    public void setBizLoanBaseRate(List<BizLoanBaseRateBean> BizLoanBaseRate) {
        this.BizLoanBaseRate = BizLoanBaseRate;
    }

    public List<BizLoanRateBean> getBizLoanRate() {
        return BizLoanRate;
    }

    public void setBizLoanRate(List<BizLoanRateBean> BizLoanRate) {
        this.BizLoanRate = BizLoanRate;
    }

    public List<AccumulationFundLoanBaseRateBean> getAccumulationFundLoanBaseRate() {
        return AccumulationFundLoanBaseRate;
    }

    public void setAccumulationFundLoanBaseRate(List<AccumulationFundLoanBaseRateBean> AccumulationFundLoanBaseRate) {
        this.AccumulationFundLoanBaseRate = AccumulationFundLoanBaseRate;
    }

    public List<AccumulationFundLoanRateBean> getAccumulationFundLoanRate() {
        return AccumulationFundLoanRate;
    }

    public void setAccumulationFundLoanRate(List<AccumulationFundLoanRateBean> AccumulationFundLoanRate) {
        this.AccumulationFundLoanRate = AccumulationFundLoanRate;
    }

    public List<RateListBean> getRateList() {
        return RateList;
    }

    public void setRateList(List<RateListBean> RateList) {
        this.RateList = RateList;
    }

    /**
     * Has the same four fields as AccumulationFundLoanBaseRateBean but is a separate type, so
     * editing one does not change the other.
     */
    public static class BizLoanBaseRateBean {
        private String Term;
        private String BaseRate;
        private String Rate;
        private String Explain;

        public String getTerm() {
            return Term;
        }

        public void setTerm(String Term) {
            this.Term = Term;
        }

        public String getBaseRate() {
            return BaseRate;
        }

        public void setBaseRate(String BaseRate) {
            this.BaseRate = BaseRate;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }
    }

    /**
     * Has the same two fields as AccumulationFundLoanRateBean; the two classes must be kept in
     * step by hand if either one changes.
     */
    public static class BizLoanRateBean {
        private String Rate;
        private String Explain;

        public String getRate() {
            return Rate;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }
    }

    public static class AccumulationFundLoanBaseRateBean {
        private String Term;
        private String BaseRate;
        private String Rate;
        private String Explain;

        public String getTerm() {
            return Term;
        }

        public void setTerm(String Term) {
            this.Term = Term;
        }

        public String getBaseRate() {
            return BaseRate;
        }

        public void setBaseRate(String BaseRate) {
            this.BaseRate = BaseRate;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }
    }


    public static class AccumulationFundLoanRateBean {
        private String Rate;
        private String Explain;

        public String getRate() {
            return Rate;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }
    }


    /**
     * Unlike the other nested types, these setters take lower-case parameter names and assign
     * without this, which works only because each parameter differs from its field by letter case.
     */
    public static class RateListBean {
        private String LoanTerm; // 贷款期限
        private String BizLoanRate; // 商业贷款利率
        private String AccumulationFundLoanRate; // 公积金贷款利率

        public String getLoanTerm() {
            return LoanTerm;
        }

        public void setLoanTerm(String loanTerm) {
            LoanTerm = loanTerm;
        }

        public String getBizLoanRate() {
            return BizLoanRate;
        }

        public void setBizLoanRate(String bizLoanRate) {
            BizLoanRate = bizLoanRate;
        }

        public String getAccumulationFundLoanRate() {
            return AccumulationFundLoanRate;
        }

        public void setAccumulationFundLoanRate(String accumulationFundLoanRate) {
            AccumulationFundLoanRate = accumulationFundLoanRate;
        }
    }
}
