/*
 * Holds a label string with two int values set together by the constructor and changeable later
 * through setters. It carries no Gson annotations, so any JSON mapping would depend on the field
 * names themselves.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

public class BiaoQianBean {


    /**
     * biaoqian
     */

    private String biaoqian;
    /**
     * yanxuan
     */
    private int yanxuan;
    /**
     * zhenxuan
     */
    private int zhenxuan;

    /**
     * The arguments are stored in the order given, and nothing is validated, so a null label or
     * any int value is accepted.
     */
    public BiaoQianBean(String biaoqian, int yanxuan, int zhenxuan) {
        this.biaoqian = biaoqian;
        this.yanxuan = yanxuan;
        this.zhenxuan = zhenxuan;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public int getYanxuan() {
        return yanxuan;
    }

    public void setYanxuan(int yanxuan) {
        this.yanxuan = yanxuan;
    }

    public int getZhenxuan() {
        return zhenxuan;
    }

    public void setZhenxuan(int zhenxuan) {
        this.zhenxuan = zhenxuan;
    }
}
