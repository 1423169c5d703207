/*
 * Wraps one int set at construction and read or replaced through accessors; there is no no-arg
 * constructor.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

public class GuanZhuUpdataStateBean {

    private int GuanZhuType;

    public GuanZhuUpdataStateBean(int guanZhuType) {
        GuanZhuType = guanZhuType;
    }

    public int getGuanZhuType() {
        return GuanZhuType;
    }

    public void setGuanZhuType(int guanZhuType) {
        GuanZhuType = guanZhuType;
    }
}
