package com.obvator.bqfang.ui.activity.hometohouse.model;

/**
 * A chip of the surroundings kinds (交通, 教育, 医疗 ...) on a details screen, and whether it is the
 * selected one.
 */
public class HouseMatingBean {

    private String matingTitle;
    private boolean select;

    public HouseMatingBean(String matingTitle, boolean select) {
        this.matingTitle = matingTitle;
        this.select = select;
    }

    public String getMatingTitle() {
        return matingTitle;
    }

    public void setMatingTitle(String matingTitle) {
        this.matingTitle = matingTitle;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
