/*
 * Plain data holders for one apply record: an outer wrapper with a success flag, a message string,
 * two extra strings and one nested DataBean, which in turn holds the applicant's scalar fields and
 * four lists of nested record types. No method checks, converts or derives anything: each getter
 * returns its field and each setter overwrites it, so whatever fills the object decides every
 * value. Until set, object and list fields are null, int fields are 0 and the boolean is false.
 * Code that binds by field name sees the capitalized names such as ApplyId, while code that binds
 * through the accessors sees bean properties such as applyId.
 */
package com.obvator.bqfang.ui.induction.model;

import java.util.List;

public class ApplyDetailBean {

    /**
     * Null until setData is called; getData hands back the same DataBean instance, so changes made
     * through it show up in this wrapper.
     */
    private DataBean data;
    /**
     * Defaults to false, so a wrapper that was never filled reads as unsuccessful.
     */
    private boolean success;
    private String mes;
    /**
     * Both extras are plain Strings in this wrapper, unlike MyInterviewApplyBean, where ext is a
     * structured ExtBean.
     */
    private String ext2;
    private String ext;

    /**
     * The boolean getter uses the is prefix, so under JavaBeans naming the property is success,
     * matching the field.
     */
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
     * Flat record of one application, with scalar fields followed by four lists of child records;
     * nothing here ties the fields to one another, so consistency between them is up to whoever
     * fills the object.
     */
    public static class DataBean {

        /**
         * An int that was never set reads as 0, which cannot be told apart from an explicit 0.
         */
        private int ApplyId;
        private int ApplyType;
        /**
         * The type is kept twice, as a String label here and as the int InductTypeId below;
         * setting one does not update the other.
         */
        private String InductType;
        private int InductTypeId;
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
         * Stored on its own as an int; nothing here computes it from EmpBirth, so the two can
         * disagree.
         */
        private int EmpAge;
        private String CreateTime;
        private String EmpEdu;
        private String EmpSchool;
        private String EmpSpecialty;
        private String SchoolStartMonth;
        private String SchoolEndMonth;
        private String EmpDegree;
        private String EduStr1;
        private String EduStr2;
        /**
         * These three reference fields are Strings, while the other id fields are ints, so a
         * caller that needs a number must convert it and handle text that does not parse.
         */
        private String ReferenceEmpRowId;
        private String ReferenceDptRowId;
        private String ReferenceDptEmpName;
        /**
         * Each list stays null until its setter runs, so callers must check for null as well as
         * for an empty list before iterating.
         */
        private List<WorkRecordBean> WorkRecord;
        private List<InterviewRecordBean> InterviewRecord;
        private List<InductionRecordBean> InductionRecord;
        private List<FilesBean> Files;

        public int getInductTypeId() {
            return InductTypeId;
        }

        /**
         * The parameter starts lowercase and so does not shadow the field, which lets the bare
         * assignment reach the field without this.
         */
        public void setInductTypeId(int inductTypeId) {
            InductTypeId = inductTypeId;
        }

        public String getReferenceEmpRowId() {
            return ReferenceEmpRowId;
        }

        public void setReferenceEmpRowId(String referenceEmpRowId) {
            ReferenceEmpRowId = referenceEmpRowId;
        }

        public String getReferenceDptRowId() {
            return ReferenceDptRowId;
        }

        public void setReferenceDptRowId(String referenceDptRowId) {
            ReferenceDptRowId = referenceDptRowId;
        }

        public String getReferenceDptEmpName() {
            return ReferenceDptEmpName;
        }

        public void setReferenceDptEmpName(String referenceDptEmpName) {
            ReferenceDptEmpName = referenceDptEmpName;
        }

        public int getApplyId() {
            return ApplyId;
        }

        /**
         * Here the parameter has the same name as the field, so this. is required; without it the
         * parameter would be assigned to itself and the field would stay 0.
         */
        public void setApplyId(int ApplyId) {
            this.ApplyId = ApplyId;
        }

        public int getApplyType() {
            return ApplyType;
        }

        public void setApplyType(int ApplyType) {
            this.ApplyType = ApplyType;
        }

        public String getInductType() {
            return InductType;
        }

        public void setInductType(String InductType) {
            this.InductType = InductType;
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

        public int getEmpAge() {
            return EmpAge;
        }

        public void setEmpAge(int EmpAge) {
            this.EmpAge = EmpAge;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        public String getEduStr1() {
            return EduStr1;
        }

        public void setEduStr1(String EduStr1) {
            this.EduStr1 = EduStr1;
        }

        public String getEduStr2() {
            return EduStr2;
        }

        public void setEduStr2(String EduStr2) {
            this.EduStr2 = EduStr2;
        }

        /**
         * Returns the stored list itself and not a copy, so adding to or removing from the result
         * changes this bean.
         */
        public List<WorkRecordBean> getWorkRecord() {
            return WorkRecord;
        }

        /**
         * Keeps the caller's list reference as is, null included; later changes the caller makes
         * to that list show through getWorkRecord.
         */
        public void setWorkRecord(List<WorkRecordBean> WorkRecord) {
            this.WorkRecord = WorkRecord;
        }

        public List<InterviewRecordBean> getInterviewRecord() {
            return InterviewRecord;
        }

        public void setInterviewRecord(List<InterviewRecordBean> InterviewRecord) {
            this.InterviewRecord = InterviewRecord;
        }

        public List<InductionRecordBean> getInductionRecord() {
            return InductionRecord;
        }

        public void setInductionRecord(List<InductionRecordBean> InductionRecord) {
            this.InductionRecord = InductionRecord;
        }

        public List<FilesBean> getFiles() {
            return Files;
        }

        public void setFiles(List<FilesBean> Files) {
            this.Files = Files;
        }

        /**
         * One work-history entry; its fields use snake_case, so accessors such as getStart_month
         * give the bean property start_month.
         */
        public static class WorkRecordBean {

            private String company;
            private String title;
            /**
             * Months are kept as raw Strings; nothing here parses them or checks that start_month
             * comes before end_month.
             */
            private String start_month;
            private String end_month;
            private String work_str_1;
            private String work_str_2;
            private String create_time;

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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getWork_str_1() {
                return work_str_1;
            }

            public void setWork_str_1(String work_str_1) {
                this.work_str_1 = work_str_1;
            }

            public String getWork_str_2() {
                return work_str_2;
            }

            public void setWork_str_2(String work_str_2) {
                this.work_str_2 = work_str_2;
            }
        }

        /**
         * One interview entry with a result text, a department name and a creation time, all held
         * as unparsed Strings.
         */
        public static class InterviewRecordBean {

            private String ResultStr;
            private String DptName;
            private String CreateTime;

            public String getDptName() {
                return DptName;
            }

            public void setDptName(String DptName) {
                this.DptName = DptName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getResultStr() {
                return ResultStr;
            }

            public void setResultStr(String ResultStr) {
                this.ResultStr = ResultStr;
            }
        }

        /**
         * One induction entry of two Strings; the accessor getIndyctionStr matches the field's
         * spelling, so both give the same name.
         */
        public static class InductionRecordBean {

            private String IndyctionStr;
            private String TimeStr;

            public String getIndyctionStr() {
                return IndyctionStr;
            }

            public void setIndyctionStr(String IndyctionStr) {
                this.IndyctionStr = IndyctionStr;
            }

            public String getTimeStr() {
                return TimeStr;
            }

            public void setTimeStr(String TimeStr) {
                this.TimeStr = TimeStr;
            }
        }

        /**
         * One attached file given as a type String and a Url String; the Url is stored as given,
         * with no parsing or checking.
         */
        public static class FilesBean {

            private String Type;
            private String Url;

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }
        }
    }
}
