package com.obvator.bqfang.ui.douying.model;

/** A video category chip: its name and whether it is the selected one. */
public class FenLeiBean {

    private String fenleiType;
    private boolean seleted;

    public FenLeiBean(String fenleiType, boolean seleted) {
        this.fenleiType = fenleiType;
        this.seleted = seleted;
    }

    public String getFenleiType() {
        return fenleiType;
    }

    public void setFenleiType(String fenleiType) {
        this.fenleiType = fenleiType;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }
}
