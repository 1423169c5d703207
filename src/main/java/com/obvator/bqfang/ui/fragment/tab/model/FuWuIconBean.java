package com.obvator.bqfang.ui.fragment.tab.model;

/** A service entry of the "my" page: its name and the drawable resource id of its icon. */
public class FuWuIconBean {

    private String name;
    private int icon;

    public FuWuIconBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
