/*
 * Holds eleven text values of a rental home in a plain mutable bean, with one getter and one
 * setter per field and no logic of its own. Every field is a String that stays null until its
 * setter runs, and setters store what they are given without checks. Unlike
 * SecondHouseDetailsBean.DataBean it does not implement Serializable, so it cannot be passed to
 * Bundle.putSerializable.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

/** The basic facts of a home to let, as the facts list of the details screen shows them. */
public class RentHouseJiChuBean {

    /**
     * The similar field in SecondHouseDetailsBean.DataBean is spelled chanquan, so code that moves
     * values between the two beans must pair getChangquan with setChanquan by hand.
     */
    private String changquan;
    /**
     * Spelled dainti here, giving getDainti and setDainti, while DataBean spells its field dianti,
     * so accessor names differ between the two beans.
     */
    private String dainti;
    private String kanfangShiJian;
    private String laiyuan;
    private String louxing;
    private String niandai;
    private String xiaoQuMingCheng;
    /**
     * Kept as a String with no format check, so empty text or null passes through setXiaoquid
     * unchanged.
     */
    private String xiaoquid;
    private String yafu;
    private String yongtu;
    private String zhuangxiu;

    public String getChangquan() {
        return changquan;
    }

    public void setChangquan(String changquan) {
        this.changquan = changquan;
    }

    public String getDainti() {
        return dainti;
    }

    public void setDainti(String dainti) {
        this.dainti = dainti;
    }

    public String getKanfangShiJian() {
        return kanfangShiJian;
    }

    public void setKanfangShiJian(String kanfangShiJian) {
        this.kanfangShiJian = kanfangShiJian;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public String getLouxing() {
        return louxing;
    }

    public void setLouxing(String louxing) {
        this.louxing = louxing;
    }

    public String getNiandai() {
        return niandai;
    }

    public void setNiandai(String niandai) {
        this.niandai = niandai;
    }

    public String getXiaoQuMingCheng() {
        return xiaoQuMingCheng;
    }

    public void setXiaoQuMingCheng(String xiaoQuMingCheng) {
        this.xiaoQuMingCheng = xiaoQuMingCheng;
    }

    public String getXiaoquid() {
        return xiaoquid;
    }

    public void setXiaoquid(String xiaoquid) {
        this.xiaoquid = xiaoquid;
    }

    public String getYafu() {
        return yafu;
    }

    public void setYafu(String yafu) {
        this.yafu = yafu;
    }

    public String getYongtu() {
        return yongtu;
    }

    public void setYongtu(String yongtu) {
        this.yongtu = yongtu;
    }

    public String getZhuangxiu() {
        return zhuangxiu;
    }

    public void setZhuangxiu(String zhuangxiu) {
        this.zhuangxiu = zhuangxiu;
    }
}
