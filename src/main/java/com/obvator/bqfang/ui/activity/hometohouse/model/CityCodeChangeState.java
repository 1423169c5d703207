/*
 * Carries one city-code state string, given at construction and replaceable through the setter; it
 * has no other behavior.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

/**
 * Desc 切换城市的状态
 */
public class CityCodeChangeState {

    private String cityCodeState;

    public CityCodeChangeState(String cityCodeState) {
        this.cityCodeState = cityCodeState;
    }

    public String getCityCodeState() {
        return cityCodeState;
    }

    public void setCityCodeState(String cityCodeState) {
        this.cityCodeState = cityCodeState;
    }
}
