/*
 * Plain data holders for one induction application: a wrapper with a success flag, a message and
 * two extra Strings around one DataBean with the applicant's fields and a list of work records.
 * Every accessor reads or overwrites one field with no checks, so unset objects and lists read as
 * null and unset ints as 0. The nested classes have the same simple names as those in
 * ApplyDetailBean (DataBean, WorkRecordBean) but are separate types, so a list of one cannot be
 * assigned to the other without copying each field.
 */
package com.obvator.bqfang.ui.induction.model;

import java.util.List;

public class InductionApplyInfoBean {

    /**
     * Null until setData is called; the getter returns this same instance, so edits made through
     * it stay in the wrapper.
     */
    private DataBean data;
    private boolean success;
    private String mes;
    private String ext2;
    private String ext;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Differs from ApplyDetailBean.DataBean in the shown fields: it is keyed by InductId rather
     * than ApplyId and has no ApplyType, InductTypeId, reference fields, CreateTime or record
     * lists other than WorkRecord.
     */
    public static class DataBean {

        /**
         * An unset id reads as 0, so 0 is all a caller sees when no id was supplied.
         */
        private int InductId;
        private int ScanDptId;
        private String ScanDptName;
        private int ScanEmpId;
        private String ScanEmpName;
        private String InductionDate;
        private String IdentityType;
        private String IdentityNo;
        private String IdentityValidPeriod;
        private String EmpName;
        private String EmpSex;
        private String EmpBirth;
        private String EmpNation;
        private String EmpAddrL;
        private String EmpAddrP;
        private String EmpMarital;
        private String EmpMobile;
        private String EmpWeixin;
        private String EmpEgcName;
        private String EmpEgcPhone;
        private String Memo;
        /**
         * Held as an int apart from EmpBirth; nothing here derives the age or checks it against
         * the birth value.
         */
        private int EmpAge;
        private String EmpEdu;
        private String EmpSchool;
        private String EmpSpecialty;
        private String SchoolStartMonth;
        private String SchoolEndMonth;
        private String EmpDegree;
        /**
         * Declared last with blank lines around it, but field order in the source has no effect on
         * the accessors, which are looked up by name.
         */
        private String InductType;


        /**
         * Stays null until setWorkRecord runs; the getter then returns the stored list itself, so
         * changes through it reach this bean.
         */
        private List<WorkRecordBean> WorkRecord;

        public String getInductType() {
            return InductType;
        }

        /**
         * The lowercase parameter does not shadow the field, so the bare assignment targets
         * InductType directly; setEmpAge works the same way.
         */
        public void setInductType(String inductType) {
            InductType = inductType;
        }

        public int getEmpAge() {
            return EmpAge;
        }

        public void setEmpAge(int empAge) {
            EmpAge = empAge;
        }

        public int getInductId() {
            return InductId;
        }

        /**
         * The parameter shadows the field here, so this. is needed for the assignment to reach
         * InductId.
         */
        public void setInductId(int InductId) {
            this.InductId = InductId;
        }

        public int getScanDptId() {
            return ScanDptId;
        }

        public void setScanDptId(int ScanDptId) {
            this.ScanDptId = ScanDptId;
        }

        public String getScanDptName() {
            return ScanDptName;
        }

        public void setScanDptName(String ScanDptName) {
            this.ScanDptName = ScanDptName;
        }

        public int getScanEmpId() {
            return ScanEmpId;
        }

        public void setScanEmpId(int ScanEmpId) {
            this.ScanEmpId = ScanEmpId;
        }

        public String getScanEmpName() {
            return ScanEmpName;
        }

        public void setScanEmpName(String ScanEmpName) {
            this.ScanEmpName = ScanEmpName;
        }

        public String getInductionDate() {
            return InductionDate;
        }

        public void setInductionDate(String InductionDate) {
            this.InductionDate = InductionDate;
        }

        public String getIdentityType() {
            return IdentityType;
        }

        public void setIdentityType(String IdentityType) {
            this.IdentityType = IdentityType;
        }

        public String getIdentityNo() {
            return IdentityNo;
        }

        public void setIdentityNo(String IdentityNo) {
            this.IdentityNo = IdentityNo;
        }

        public String getIdentityValidPeriod() {
            return IdentityValidPeriod;
        }

        public void setIdentityValidPeriod(String IdentityValidPeriod) {
            this.IdentityValidPeriod = IdentityValidPeriod;
        }

        public String getEmpName() {
            return EmpName;
        }

        public void setEmpName(String EmpName) {
            this.EmpName = EmpName;
        }

        public String getEmpSex() {
            return EmpSex;
        }

        public void setEmpSex(String EmpSex) {
            this.EmpSex = EmpSex;
        }

        public String getEmpBirth() {
            return EmpBirth;
        }

        public void setEmpBirth(String EmpBirth) {
            this.EmpBirth = EmpBirth;
        }

        public String getEmpNation() {
            return EmpNation;
        }

        public void setEmpNation(String EmpNation) {
            this.EmpNation = EmpNation;
        }

        public String getEmpAddrL() {
            return EmpAddrL;
        }

        public void setEmpAddrL(String EmpAddrL) {
            this.EmpAddrL = EmpAddrL;
        }

        public String getEmpAddrP() {
            return EmpAddrP;
        }

        public void setEmpAddrP(String EmpAddrP) {
            this.EmpAddrP = EmpAddrP;
        }

        public String getEmpMarital() {
            return EmpMarital;
        }

        public void setEmpMarital(String EmpMarital) {
            this.EmpMarital = EmpMarital;
        }

        public String getEmpMobile() {
            return EmpMobile;
        }

        public void setEmpMobile(String EmpMobile) {
            this.EmpMobile = EmpMobile;
        }

        public String getEmpWeixin() {
            return EmpWeixin;
        }

        public void setEmpWeixin(String EmpWeixin) {
            this.EmpWeixin = EmpWeixin;
        }

        public String getEmpEgcName() {
            return EmpEgcName;
        }

        public void setEmpEgcName(String EmpEgcName) {
            this.EmpEgcName = EmpEgcName;
        }

        public String getEmpEgcPhone() {
            return EmpEgcPhone;
        }

        public void setEmpEgcPhone(String EmpEgcPhone) {
            this.EmpEgcPhone = EmpEgcPhone;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        public String getEmpEdu() {
            return EmpEdu;
        }

        public void setEmpEdu(String EmpEdu) {
            this.EmpEdu = EmpEdu;
        }

        public String getEmpSchool() {
            return EmpSchool;
        }

        public void setEmpSchool(String EmpSchool) {
            this.EmpSchool = EmpSchool;
        }

        public String getEmpSpecialty() {
            return EmpSpecialty;
        }

        public void setEmpSpecialty(String EmpSpecialty) {
            this.EmpSpecialty = EmpSpecialty;
        }

        public String getSchoolStartMonth() {
            return SchoolStartMonth;
        }

        public void setSchoolStartMonth(String SchoolStartMonth) {
            this.SchoolStartMonth = SchoolStartMonth;
        }

        public String getSchoolEndMonth() {
            return SchoolEndMonth;
        }

        public void setSchoolEndMonth(String SchoolEndMonth) {
            this.SchoolEndMonth = SchoolEndMonth;
        }

        public String getEmpDegree() {
            return EmpDegree;
        }

        public void setEmpDegree(String EmpDegree) {
            this.EmpDegree = EmpDegree;
        }

        public List<WorkRecordBean> getWorkRecord() {
            return WorkRecord;
        }

        public void setWorkRecord(List<WorkRecordBean> WorkRecord) {
            this.WorkRecord = WorkRecord;
        }

        /**
         * Trimmed work entry with only company, title and the two month Strings; it has none of
         * the create_time or work_str fields of the ApplyDetailBean version.
         */
        public static class WorkRecordBean {

            private String company;
            private String title;
            private String start_month;
            private String end_month;

            public String getStart_month() {
                return start_month;
            }

            public void setStart_month(String start_month) {
                this.start_month = start_month;
            }

            public String getEnd_month() {
                return end_month;
            }

            public void setEnd_month(String end_month) {
                this.end_month = end_month;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }
    }
}
