package com.obvator.bqfang.ui.fragment.tab.model;

/**
 * A follow entry of the "my" page: the kind followed, the drawable resource id of its icon and the
 * number of follows.
 */
public class GuanZhuIconBean {

    private String name;
    private int image;
    private int num;

    public GuanZhuIconBean(String name, int image, int num) {
        this.name = name;
        this.image = image;
        this.num = num;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
