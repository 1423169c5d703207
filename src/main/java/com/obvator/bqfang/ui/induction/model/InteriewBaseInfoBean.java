/*
 * Holders for the option lists that go with a registration: a wrapper with a success flag, a
 * message and two extra Strings around one DataBean holding a RegId String and seven lists. Six of
 * those lists use element types of identical shape, a Name String plus an int SubClass, while the
 * induction-type list uses Key and Value Strings. Each accessor only reads or overwrites its
 * field, so a list that was never set is null, not empty.
 */
package com.obvator.bqfang.ui.induction.model;

import java.util.List;

public class InteriewBaseInfoBean {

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

    public static class DataBean {

        /**
         * Kept as a String, not an int; nothing here parses or checks it.
         */
        private String RegId;
        /**
         * Every list getter in this class returns the stored reference, so callers share the list
         * with the bean and see any later change to it.
         */
        private List<DegreeBean> Degree;
        private List<InductionTypeBean> InductionType;
        private List<SexBean> Sex;
        private List<IdentityTypeBean> IdentityType;
        private List<MaritalBean> Marital;
        private List<EduBean> Edu;
        private List<NationBean> Nation;

        public String getRegId() {
            return RegId;
        }

        public void setRegId(String RegId) {
            this.RegId = RegId;
        }

        public List<DegreeBean> getDegree() {
            return Degree;
        }

        public void setDegree(List<DegreeBean> Degree) {
            this.Degree = Degree;
        }

        public List<InductionTypeBean> getInductionType() {
            return InductionType;
        }

        public void setInductionType(List<InductionTypeBean> InductionType) {
            this.InductionType = InductionType;
        }

        public List<SexBean> getSex() {
            return Sex;
        }

        public void setSex(List<SexBean> Sex) {
            this.Sex = Sex;
        }

        public List<IdentityTypeBean> getIdentityType() {
            return IdentityType;
        }

        public void setIdentityType(List<IdentityTypeBean> IdentityType) {
            this.IdentityType = IdentityType;
        }

        public List<MaritalBean> getMarital() {
            return Marital;
        }

        public void setMarital(List<MaritalBean> Marital) {
            this.Marital = Marital;
        }

        public List<EduBean> getEdu() {
            return Edu;
        }

        public void setEdu(List<EduBean> Edu) {
            this.Edu = Edu;
        }

        public List<NationBean> getNation() {
            return Nation;
        }

        public void setNation(List<NationBean> Nation) {
            this.Nation = Nation;
        }

        /**
         * The Name/SubClass element classes (Degree, Sex, IdentityType, Marital, Edu, Nation) are
         * separate types despite the same fields, so code written for one does not accept the
         * others without conversion.
         */
        public static class DegreeBean {

            private String Name;
            /**
             * An entry whose SubClass was never set reads as 0; nothing here checks that SubClass
             * values in a list are distinct.
             */
            private int SubClass;

            public int getSubClass() {
                return SubClass;
            }

            public void setSubClass(int SubClass) {
                this.SubClass = SubClass;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

        }

        /**
         * Unlike the other element types, this one pairs two Strings, Key and Value, so any
         * numeric key must be parsed by the caller.
         */
        public static class InductionTypeBean {

            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }

        /**
         * Same shape as DegreeBean: Name holds the text and SubClass the int that goes with it,
         * each set separately.
         */
        public static class SexBean {

            private String Name;
            private int SubClass;

            public int getSubClass() {
                return SubClass;
            }

            public void setSubClass(int SubClass) {
                this.SubClass = SubClass;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

        }

        public static class IdentityTypeBean {

            private String Name;
            private int SubClass;

            public int getSubClass() {
                return SubClass;
            }

            public void setSubClass(int SubClass) {
                this.SubClass = SubClass;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

        }

        public static class MaritalBean {

            private String Name;
            private int SubClass;

            public int getSubClass() {
                return SubClass;
            }

            public void setSubClass(int SubClass) {
                this.SubClass = SubClass;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

        }

        public static class EduBean {

            private String Name;
            private int SubClass;

            public int getSubClass() {
                return SubClass;
            }

            public void setSubClass(int SubClass) {
                this.SubClass = SubClass;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        public static class NationBean {

            private String Name;
            private int SubClass;

            public int getSubClass() {
                return SubClass;
            }

            public void setSubClass(int SubClass) {
                this.SubClass = SubClass;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

        }
    }
}
