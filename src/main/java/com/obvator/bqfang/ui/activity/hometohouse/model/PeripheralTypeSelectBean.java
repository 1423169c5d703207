package com.obvator.bqfang.ui.activity.hometohouse.model;

/**
 * A chip of the surroundings screen: whether it is selected and the kind it searches for (key
 * mpreheral as the callers name it).
 */
public class PeripheralTypeSelectBean {

    private boolean select;
    private String mpreheral;

    public PeripheralTypeSelectBean(boolean select, String mpreheral) {
        this.select = select;
        this.mpreheral = mpreheral;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getMpreheral() {
        return mpreheral;
    }

    public void setMpreheral(String mpreheral) {
        this.mpreheral = mpreheral;
    }
}
