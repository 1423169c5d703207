/*
 * Mirrors the JSON answer of the "my" page so that Gson can fill it by reflection. It holds the
 * envelope fields success, mes and data, and nested beans for the user and the follow counts, each
 * matched to a JSON key by its field name. Gson reads fc only as a list of maps, so it never fills
 * FCBean from this class; the code that copies those maps builds FCBean. Any key the answer lacks
 * leaves the Java default of false, null or 0.
 */
package com.obvator.bqfang.model.login;

import java.util.List;

/** The "my" page data of a user: name, avatar, follow counts and own homes. */
public class LoginSucessNoticeService {

    /**
     * Gson sets this from the answer's success key, so an answer without that key reads as false,
     * the same as a refusal.
     */
    private boolean success;
    /**
     * Stays null when the answer carries no message key.
     */
    private String mes;
    /**
     * Null when the answer has no data object, so callers must check it before reaching any user
     * field.
     */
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

    /**
     * Field names here must match the JSON keys exactly, because Gson maps them by name and no
     * field is renamed by an annotation; renaming a field leaves it null or 0 with no error.
     */
    public static class DataBean {

        private String nicheng;
        private String touxiang;

        /** Number of custom home requests of the user. */
        private int wodingzhi;

        /**
         * Null when the answer omits the counts object; Gson does not create a bean of zeros in
         * that case.
         */
        private GuanzhuBean guanzhu;

        /**
         * The user's own homes. Declared with Object elements, so Gson leaves each entry a map (a
         * LinkedTreeMap); MyFragment copies them into FCBean itself.
         */
        private List<Object> fc;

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

        /**
         * Reads 0 both when the user has no requests and when the answer omits the key, and the
         * two cannot be told apart.
         */
        public int getWodingzhi() {
            return wodingzhi;
        }

        public void setWodingzhi(int wodingzhi) {
            this.wodingzhi = wodingzhi;
        }

        public GuanzhuBean getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(GuanzhuBean guanzhu) {
            this.guanzhu = guanzhu;
        }

        /**
         * Returns the list itself, not a copy, so a caller that edits it changes this bean. Each
         * element is a map keyed by the JSON names that FCBean's fields use.
         */
        public List<Object> getFc() {
            return fc;
        }

        public void setFc(List<Object> fc) {
            this.fc = fc;
        }

        /** Follow counts per kind. */
        public static class GuanzhuBean {

            /**
             * Each count stays 0 when its key is missing, which looks the same as a real count of
             * zero.
             */
            private int ershoufang;
            private int xinfang;
            private int zufang;
            private int xiaoqu;
            private int shangye;
            private int jingjiren;

            public int getErshoufang() {
                return ershoufang;
            }

            public void setErshoufang(int ershoufang) {
                this.ershoufang = ershoufang;
            }

            public int getXinfang() {
                return xinfang;
            }

            public void setXinfang(int xinfang) {
                this.xinfang = xinfang;
            }

            public int getZufang() {
                return zufang;
            }

            public void setZufang(int zufang) {
                this.zufang = zufang;
            }

            public int getXiaoqu() {
                return xiaoqu;
            }

            public void setXiaoqu(int xiaoqu) {
                this.xiaoqu = xiaoqu;
            }

            public int getShangye() {
                return shangye;
            }

            public void setShangye(int shangye) {
                this.shangye = shangye;
            }

            public int getJingjiren() {
                return jingjiren;
            }

            public void setJingjiren(int jingjiren) {
                this.jingjiren = jingjiren;
            }
        }

        /** One of the user's own homes. */
        public static class FCBean {

            /**
             * Every field except zhuangtai is held as a String, so callers must parse any text
             * that stands for a number before computing with it.
             */
            private String index;
            private String fengmian;

            /** 0 while the home is still being checked. */
            private int zhuangtai;

            private String xiaoqu;
            private String xiaoquid;
            private String miaoshu;
            private String zhangfu;
            private String cankaojia;
            private String dizhi;
            private String junjia;
            private String mianji;
            private String chaoxiang;
            private String fangxing;

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getFengmian() {
                return fengmian;
            }

            public void setFengmian(String fengmian) {
                this.fengmian = fengmian;
            }

            /**
             * A home whose status was never set reads 0 here, and so it counts as still being
             * checked.
             */
            public int getZhuangtai() {
                return zhuangtai;
            }

            public void setZhuangtai(int zhuangtai) {
                this.zhuangtai = zhuangtai;
            }

            public String getXiaoqu() {
                return xiaoqu;
            }

            public void setXiaoqu(String xiaoqu) {
                this.xiaoqu = xiaoqu;
            }

            public String getXiaoquid() {
                return xiaoquid;
            }

            public void setXiaoquid(String xiaoquid) {
                this.xiaoquid = xiaoquid;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getZhangfu() {
                return zhangfu;
            }

            public void setZhangfu(String zhangfu) {
                this.zhangfu = zhangfu;
            }

            public String getCankaojia() {
                return cankaojia;
            }

            public void setCankaojia(String cankaojia) {
                this.cankaojia = cankaojia;
            }

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public String getChaoxiang() {
                return chaoxiang;
            }

            public void setChaoxiang(String chaoxiang) {
                this.chaoxiang = chaoxiang;
            }

            public String getFangxing() {
                return fangxing;
            }

            public void setFangxing(String fangxing) {
                this.fangxing = fangxing;
            }
        }

        /** One of the user's entrusts (a home given to sell or to let). */
        public static class WTBean {

            private String fengmian;
            private String xiaoqu;

            /** 出租 for a letting, otherwise a sale. */
            private String leixing;

            private String miaoshu;

            public String getFengmian() {
                return fengmian;
            }

            public void setFengmian(String fengmian) {
                this.fengmian = fengmian;
            }

            public String getXiaoqu() {
                return xiaoqu;
            }

            public void setXiaoqu(String xiaoqu) {
                this.xiaoqu = xiaoqu;
            }

            /**
             * Any value other than 出租, including null when the key is missing, falls into the sale
             * case under the rule on this field.
             */
            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }
        }
    }
}
