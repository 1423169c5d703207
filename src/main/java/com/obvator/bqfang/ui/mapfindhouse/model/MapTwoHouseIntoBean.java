/*
 * Plain data holders whose fields and nesting mirror the sample JSON written in the comments. The
 * outer class keeps a success flag, two strings and a DataBean. DataBean keeps a ShouchaxunBean, a
 * string and an untyped list, and ShouchaxunBean keeps two strings and nine lists of small option
 * classes. No class here parses, validates or copies anything: each getter returns the stored
 * reference and each setter replaces it, so whatever fills the objects decides their contents.
 * Field names equal the JSON keys, so renaming a field breaks that match for any mapper that pairs
 * keys by name.
 */
package com.obvator.bqfang.ui.mapfindhouse.model;

import java.util.List;

/**
 * Top level of the response; every field starts at its Java default (false or null) until a setter
 * or mapper fills it, so an absent key leaves success false and data null.
 */
public class MapTwoHouseIntoBean {

    /**
     * success : true
     * data : {"shouchaxun":{"biaoqian":"","paixu":"","quyu":[{"bianhao":"","mingcheng":"","shangquan":[{"latitude":"","longitude":"","index":"","mingcheng":""}]}],"jiage":[{"mingcheng":"","jiage1":0,"jiage2":0}],"fangxing":[{"index":"","mingcheng":""}],"chaoxiang":[{"index":"","mingcheng":""}],"louceng":[{"index":"","mingcheng":""}],"mianji":[{"mianji1":0,"mianji2":0,"mingcheng":""}],"zhuangxiu":[{"index":"","mingcheng":""}],"yongtu":[{"index":"","mingcheng":""}],"tese":[{"index":"","mingcheng":""}]},"zuchaxun":"","ditu":[{"index":"","biaoti":"","junjia":"","bishu":"","latitude":"","longitude":"","dizhi":""}]}
     * mes :
     * ext :
     */

    private boolean success;
    /**
     * Null until set; a caller reading getData().getShouchaxun() must check each level, since no
     * getter substitutes an empty object.
     */
    private DataBean data;
    /**
     * mes and ext are kept as raw strings with no meaning assigned here; the sample leaves both
     * empty, so callers should expect empty or null values.
     */
    private String mes;
    private String ext;

    /**
     * Returns false both when the response said false and when success was never set, so false
     * alone does not tell those two cases apart.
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

    /**
     * Stores the reference as given, so later changes to the passed DataBean show through
     * getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Middle layer matching the sample's data block: one object-typed key, one string key and one
     * list key.
     */
    public static class DataBean {
        /**
         * shouchaxun : {"biaoqian":"","paixu":"","quyu":[{"bianhao":"","mingcheng":"","shangquan":[{"latitude":"","longitude":"","index":"","mingcheng":""}]}],"jiage":[{"mingcheng":"","jiage1":0,"jiage2":0}],"fangxing":[{"index":"","mingcheng":""}],"chaoxiang":[{"index":"","mingcheng":""}],"louceng":[{"index":"","mingcheng":""}],"mianji":[{"mianji1":0,"mianji2":0,"mingcheng":""}],"zhuangxiu":[{"index":"","mingcheng":""}],"yongtu":[{"index":"","mingcheng":""}],"tese":[{"index":"","mingcheng":""}]}
         * zuchaxun :
         * ditu : [{"index":"","biaoti":"","junjia":"","bishu":"","latitude":"","longitude":"","dizhi":""}]
         */

        private ShouchaxunBean shouchaxun;
        /**
         * Typed as String, as in the sample where it is empty; content of any other shape under
         * this key will not fit this field.
         */
        private String zuchaxun;
        /**
         * Elements are plain Object, so the per-point keys listed above are not enforced by the
         * type; callers must inspect or convert each element themselves. DituBean below declares
         * the same seven keys as fields.
         */
        private List<Object> ditu;

        public ShouchaxunBean getShouchaxun() {
            return shouchaxun;
        }

        public void setShouchaxun(ShouchaxunBean shouchaxun) {
            this.shouchaxun = shouchaxun;
        }

        public String getZuchaxun() {
            return zuchaxun;
        }

        public void setZuchaxun(String zuchaxun) {
            this.zuchaxun = zuchaxun;
        }

        /**
         * Returns the live list, so a caller that adds or removes elements changes this object's
         * content.
         */
        public List<Object> getDitu() {
            return ditu;
        }

        public void setDitu(List<Object> ditu) {
            this.ditu = ditu;
        }

        /**
         * Groups two strings with nine option lists. Most entries pair a string index with a
         * mingcheng label; JiageBean and MianjiBean carry two ints instead of an index, and
         * QuyuBean carries bianhao plus a nested list.
         */
        public static class ShouchaxunBean {
            /**
             * biaoqian :
             * paixu :
             * quyu : [{"bianhao":"","mingcheng":"","shangquan":[{"latitude":"","longitude":"","index":"","mingcheng":""}]}]
             * jiage : [{"mingcheng":"","jiage1":0,"jiage2":0}]
             * fangxing : [{"index":"","mingcheng":""}]
             * chaoxiang : [{"index":"","mingcheng":""}]
             * louceng : [{"index":"","mingcheng":""}]
             * mianji : [{"mianji1":0,"mianji2":0,"mingcheng":""}]
             * zhuangxiu : [{"index":"","mingcheng":""}]
             * yongtu : [{"index":"","mingcheng":""}]
             * tese : [{"index":"","mingcheng":""}]
             */

            private String biaoqian;
            /**
             * biaoqian and paixu are single strings rather than lists like the fields below; the
             * sample shows both empty.
             */
            private String paixu;
            /**
             * The only list here whose entries nest a further list (shangquan), so reading it
             * fully takes two levels of iteration.
             */
            private List<QuyuBean> quyu;
            /**
             * Entries carry ints, so a missing number reads as 0 rather than null.
             */
            private List<JiageBean> jiage;
            private List<FangxingBean> fangxing;
            private List<ChaoxiangBean> chaoxiang;
            private List<LoucengBean> louceng;
            private List<MianjiBean> mianji;
            private List<ZhuangxiuBean> zhuangxiu;
            private List<YongtuBean> yongtu;
            /**
             * Like every list field here, null rather than empty until a setter or mapper assigns
             * it.
             */
            private List<TeseBean> tese;

            public String getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(String biaoqian) {
                this.biaoqian = biaoqian;
            }

            public String getPaixu() {
                return paixu;
            }

            public void setPaixu(String paixu) {
                this.paixu = paixu;
            }

            /**
             * Returns null, not an empty list, when never set; iterate only after a null check.
             */
            public List<QuyuBean> getQuyu() {
                return quyu;
            }

            public void setQuyu(List<QuyuBean> quyu) {
                this.quyu = quyu;
            }

            public List<JiageBean> getJiage() {
                return jiage;
            }

            public void setJiage(List<JiageBean> jiage) {
                this.jiage = jiage;
            }

            public List<FangxingBean> getFangxing() {
                return fangxing;
            }

            public void setFangxing(List<FangxingBean> fangxing) {
                this.fangxing = fangxing;
            }

            public List<ChaoxiangBean> getChaoxiang() {
                return chaoxiang;
            }

            public void setChaoxiang(List<ChaoxiangBean> chaoxiang) {
                this.chaoxiang = chaoxiang;
            }

            public List<LoucengBean> getLouceng() {
                return louceng;
            }

            public void setLouceng(List<LoucengBean> louceng) {
                this.louceng = louceng;
            }

            public List<MianjiBean> getMianji() {
                return mianji;
            }

            public void setMianji(List<MianjiBean> mianji) {
                this.mianji = mianji;
            }

            public List<ZhuangxiuBean> getZhuangxiu() {
                return zhuangxiu;
            }

            public void setZhuangxiu(List<ZhuangxiuBean> zhuangxiu) {
                this.zhuangxiu = zhuangxiu;
            }

            public List<YongtuBean> getYongtu() {
                return yongtu;
            }

            public void setYongtu(List<YongtuBean> yongtu) {
                this.yongtu = yongtu;
            }

            public List<TeseBean> getTese() {
                return tese;
            }

            public void setTese(List<TeseBean> tese) {
                this.tese = tese;
            }

            /**
             * Identifies an entry by bianhao rather than index, the only option class in this
             * group that does so.
             */
            public static class QuyuBean {
                /**
                 * bianhao :
                 * mingcheng :
                 * shangquan : [{"latitude":"","longitude":"","index":"","mingcheng":""}]
                 */

                private String bianhao;
                private String mingcheng;
                /**
                 * Each QuyuBean owns its own ShangquanBean list, which can be null or empty
                 * independently of the other entries.
                 */
                private List<ShangquanBean> shangquan;

                public String getBianhao() {
                    return bianhao;
                }

                public void setBianhao(String bianhao) {
                    this.bianhao = bianhao;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

                public List<ShangquanBean> getShangquan() {
                    return shangquan;
                }

                public void setShangquan(List<ShangquanBean> shangquan) {
                    this.shangquan = shangquan;
                }

                /**
                 * Carries coordinates as text beside an index and a label; nothing here converts
                 * or range-checks them.
                 */
                public static class ShangquanBean {
                    /**
                     * latitude :
                     * longitude :
                     * index :
                     * mingcheng :
                     */

                    private String latitude;
                    /**
                     * Coordinates are Strings: Double.parseDouble("0") gives 0.0, but an empty or
                     * non-numeric value makes it throw NumberFormatException, so check before
                     * parsing.
                     */
                    private String longitude;
                    /**
                     * index is text, so comparisons are lexical: "10".compareTo("9") is negative
                     * even though 10 > 9 as numbers.
                     */
                    private String index;
                    private String mingcheng;

                    public String getLatitude() {
                        return latitude;
                    }

                    public void setLatitude(String latitude) {
                        this.latitude = latitude;
                    }

                    public String getLongitude() {
                        return longitude;
                    }

                    public void setLongitude(String longitude) {
                        this.longitude = longitude;
                    }

                    public String getIndex() {
                        return index;
                    }

                    public void setIndex(String index) {
                        this.index = index;
                    }

                    public String getMingcheng() {
                        return mingcheng;
                    }

                    public void setMingcheng(String mingcheng) {
                        this.mingcheng = mingcheng;
                    }
                }
            }

            /**
             * A labelled pair of ints; unlike the index-based option classes it has no identifier
             * field besides mingcheng.
             */
            public static class JiageBean {
                /**
                 * mingcheng :
                 * jiage1 : 0
                 * jiage2 : 0
                 */

                private String mingcheng;
                /**
                 * jiage1 and jiage2 are stored independently and nothing checks their order, so
                 * jiage1 = 500 with jiage2 = 100 is kept as is.
                 */
                private int jiage1;
                private int jiage2;

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

                /**
                 * Returns 0 for a value that was never set, indistinguishable from an explicit 0.
                 */
                public int getJiage1() {
                    return jiage1;
                }

                public void setJiage1(int jiage1) {
                    this.jiage1 = jiage1;
                }

                public int getJiage2() {
                    return jiage2;
                }

                public void setJiage2(int jiage2) {
                    this.jiage2 = jiage2;
                }
            }

            /**
             * Same index-plus-mingcheng shape as ChaoxiangBean, LoucengBean, ZhuangxiuBean,
             * YongtuBean and TeseBean. They are separate types, so a list of one cannot be
             * assigned to a field declared with another.
             */
            public static class FangxingBean {
                /**
                 * index :
                 * mingcheng :
                 */

                private String index;
                private String mingcheng;

                public String getIndex() {
                    return index;
                }

                public void setIndex(String index) {
                    this.index = index;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }
            }

            public static class ChaoxiangBean {
                /**
                 * index :
                 * mingcheng :
                 */

                private String index;
                private String mingcheng;

                public String getIndex() {
                    return index;
                }

                public void setIndex(String index) {
                    this.index = index;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }
            }

            public static class LoucengBean {
                /**
                 * index :
                 * mingcheng :
                 */

                private String index;
                private String mingcheng;

                public String getIndex() {
                    return index;
                }

                public void setIndex(String index) {
                    this.index = index;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }
            }

            /**
             * Like JiageBean, two ints and a label, with no check tying mianji1 to mianji2.
             */
            public static class MianjiBean {
                /**
                 * mianji1 : 0
                 * mianji2 : 0
                 * mingcheng :
                 */

                private int mianji1;
                /**
                 * As an int this holds whole numbers up to 2,147,483,647 only; a fractional value
                 * such as 85.5 cannot be stored here unchanged.
                 */
                private int mianji2;
                private String mingcheng;

                public int getMianji1() {
                    return mianji1;
                }

                public void setMianji1(int mianji1) {
                    this.mianji1 = mianji1;
                }

                public int getMianji2() {
                    return mianji2;
                }

                public void setMianji2(int mianji2) {
                    this.mianji2 = mianji2;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }
            }

            public static class ZhuangxiuBean {
                /**
                 * index :
                 * mingcheng :
                 */

                private String index;
                private String mingcheng;

                public String getIndex() {
                    return index;
                }

                public void setIndex(String index) {
                    this.index = index;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }
            }

            public static class YongtuBean {
                /**
                 * index :
                 * mingcheng :
                 */

                private String index;
                private String mingcheng;

                public String getIndex() {
                    return index;
                }

                public void setIndex(String index) {
                    this.index = index;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }
            }

            public static class TeseBean {
                /**
                 * index :
                 * mingcheng :
                 */

                private String index;
                private String mingcheng;

                public String getIndex() {
                    return index;
                }

                public void setIndex(String index) {
                    this.index = index;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }
            }
        }

        /**
         * Declares the seven keys listed for each ditu element. Every field is a String, including
         * junjia, bishu and the coordinates, so any arithmetic needs a parse first.
         */
        public static class DituBean {
            /**
             * index :
             * biaoti :
             * junjia :
             * bishu :
             * latitude :
             * longitude :
             * dizhi :
             */

            private String index;
            private String biaoti;
            /**
             * junjia and bishu are text, so "12" plus "3" concatenates to "123" instead of summing
             * to 15 unless parsed.
             */
            private String junjia;
            private String bishu;
            /**
             * Same text-coordinate rule as ShangquanBean: parse and handle NumberFormatException
             * before using these as numbers.
             */
            private String latitude;
            private String longitude;
            private String dizhi;

            /**
             * Returns null until set; the sample shows index as an empty string, which differs
             * from null for equals and isEmpty checks.
             */
            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getBiaoti() {
                return biaoti;
            }

            public void setBiaoti(String biaoti) {
                this.biaoti = biaoti;
            }

            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }

            public String getBishu() {
                return bishu;
            }

            public void setBishu(String bishu) {
                this.bishu = bishu;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }
        }
    }
}
