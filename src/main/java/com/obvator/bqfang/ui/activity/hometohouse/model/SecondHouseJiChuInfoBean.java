/*
 * Holds a flat record of text facts about one second-hand home, each kept in a String field behind
 * a plain getter and setter with no logic between them. There is no data wrapper around these
 * fields, so a caller reads each fact straight off the object. Every field starts as null and
 * stays null until its setter runs, and nothing here checks, trims or converts what is stored.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

/** The basic facts of a second-hand home, as the facts list of the details screen shows them. */
public class SecondHouseJiChuInfoBean {

    /**
     * All fourteen fields are Strings, so any value meant as a number stays text here, and a
     * caller that does arithmetic on one must parse it and handle null or non-numeric text itself.
     */
    private String chanquan;
    private String chaoxiang;
    private String danjia;
    private String dianti;
    private String fabu;
    private String kanfang;
    private String laiyuan;
    private String louceng;
    private String louxing;
    private String mingcheng;
    private String niandai;
    /**
     * xiaoquid is a String too, so a missing value reads as null rather than as 0, as an int field
     * would.
     */
    private String xiaoquid;
    private String yongtu;
    private String zhuangxiu;

    /**
     * Each getter returns the field exactly as last set, with no fallback text, so a view that
     * shows these facts must cope with null itself.
     */
    public String getChanquan() {
        return chanquan;
    }

    public void setChanquan(String chanquan) {
        this.chanquan = chanquan;
    }

    public String getChaoxiang() {
        return chaoxiang;
    }

    public void setChaoxiang(String chaoxiang) {
        this.chaoxiang = chaoxiang;
    }

    public String getDanjia() {
        return danjia;
    }

    public void setDanjia(String danjia) {
        this.danjia = danjia;
    }

    public String getDianti() {
        return dianti;
    }

    public void setDianti(String dianti) {
        this.dianti = dianti;
    }

    public String getFabu() {
        return fabu;
    }

    public void setFabu(String fabu) {
        this.fabu = fabu;
    }

    public String getKanfang() {
        return kanfang;
    }

    public void setKanfang(String kanfang) {
        this.kanfang = kanfang;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public String getLouceng() {
        return louceng;
    }

    public void setLouceng(String louceng) {
        this.louceng = louceng;
    }

    public String getLouxing() {
        return louxing;
    }

    public void setLouxing(String louxing) {
        this.louxing = louxing;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getNiandai() {
        return niandai;
    }

    public void setNiandai(String niandai) {
        this.niandai = niandai;
    }

    public String getXiaoquid() {
        return xiaoquid;
    }

    public void setXiaoquid(String xiaoquid) {
        this.xiaoquid = xiaoquid;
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
