package com.obvator.bqfang.ui.fragment.tab;

/**
 * One entry of the home page's entrance row: its label and its icon. The label doubles as the
 * key that HomePageFragment and EntranceAdapter switch on when the entry is tapped.
 */
public class ModelHomeEntrance {

    /**
     * 入口名称
     */
    private String name;
    /**
     * 入口图标（drawable 资源 id）
     */
    private int image;

    public ModelHomeEntrance(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
