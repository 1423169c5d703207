/*
 * Holds the quanjing, shipin and shipinfengmiag strings and a list of ZhaopianBean items, each
 * pairing biaoqian with dizhi; accessors only read and replace the stored references.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.util.List;

public class MeDiaBean {


    private String quanjing;
    private String shipin;
    private String shipinfengmiag;
    /**
     * null until set; the getter hands back this same list, not a copy.
     */
    private List<ZhaopianBean> zhaopian;

    public List<ZhaopianBean> getZhaopian() {
        return zhaopian;
    }

    public void setZhaopian(List<ZhaopianBean> zhaopian) {
        this.zhaopian = zhaopian;
    }

    public String getQuanjing() {
        return quanjing;
    }

    public void setQuanjing(String quanjing) {
        this.quanjing = quanjing;
    }

    public String getShipin() {
        return shipin;
    }

    public void setShipin(String shipin) {
        this.shipin = shipin;
    }

    public String getShipinfengmiag() {
        return shipinfengmiag;
    }

    public void setShipinfengmiag(String shipinfengmiag) {
        this.shipinfengmiag = shipinfengmiag;
    }


    /**
     * Inner, not static, class: building one with new needs an enclosing MeDiaBean, for example
     * bean.new ZhaopianBean().
     */
    public class ZhaopianBean {

        private String biaoqian;
        private String dizhi;

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

    }

}
