/*
 * Carries nineteen text facts of a new-home project and its agent as one object. Every field is a
 * String, so Java serialization can write the whole object with no extra work. Values are kept
 * exactly as received, and no field is parsed or checked. Any field left unset is still null after
 * the object is read back, so code showing it must check for that.
 */
package com.obvator.bqfang.ui.activity.hometohouse.model;

import java.io.Serializable;

/**
 * The facts of a new-home project and its agent, handed from the project screen to the project
 * facts screen as an Intent extra, so it is Serializable. touxaing (the agent's avatar) is spelt as
 * the callers spell it.
 */
public class LouPanInfoBean implements Serializable {

    /**
     * Fixed, so a serialized instance still reads back after compatible changes such as adding a
     * field; changing it makes reading an older stream fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field below is a String, which is Serializable, so none needs to be transient.
     */
    private String chanquannianxian;
    private String chewei;
    private String dizhi;
    private String jianzhuleixing;
    private String jianzhumianji;
    private String jungong;
    private String kaifashang;
    private String loupan;
    private String lvhualv;
    private String mendian;
    private String rongjilv;
    private String shoujihao;
    private String touxaing;
    private String wuye;
    private String wuyefei;
    private String xingming;
    private String yx;
    private String zhandimianji;
    private String zhuangshu;

    /**
     * Getters hand back the stored String; Strings are immutable, so only the setters can change
     * this bean's state.
     */
    public String getChanquannianxian() {
        return chanquannianxian;
    }

    /**
     * Setters accept null and store it as is, with no trimming or checks.
     */
    public void setChanquannianxian(String chanquannianxian) {
        this.chanquannianxian = chanquannianxian;
    }

    public String getChewei() {
        return chewei;
    }

    public void setChewei(String chewei) {
        this.chewei = chewei;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getJianzhuleixing() {
        return jianzhuleixing;
    }

    public void setJianzhuleixing(String jianzhuleixing) {
        this.jianzhuleixing = jianzhuleixing;
    }

    public String getJianzhumianji() {
        return jianzhumianji;
    }

    public void setJianzhumianji(String jianzhumianji) {
        this.jianzhumianji = jianzhumianji;
    }

    public String getJungong() {
        return jungong;
    }

    public void setJungong(String jungong) {
        this.jungong = jungong;
    }

    public String getKaifashang() {
        return kaifashang;
    }

    public void setKaifashang(String kaifashang) {
        this.kaifashang = kaifashang;
    }

    public String getLoupan() {
        return loupan;
    }

    public void setLoupan(String loupan) {
        this.loupan = loupan;
    }

    public String getLvhualv() {
        return lvhualv;
    }

    public void setLvhualv(String lvhualv) {
        this.lvhualv = lvhualv;
    }

    public String getMendian() {
        return mendian;
    }

    public void setMendian(String mendian) {
        this.mendian = mendian;
    }

    public String getRongjilv() {
        return rongjilv;
    }

    public void setRongjilv(String rongjilv) {
        this.rongjilv = rongjilv;
    }

    public String getShoujihao() {
        return shoujihao;
    }

    /**
     * Stored exactly as set; no format is checked here.
     */
    public void setShoujihao(String shoujihao) {
        this.shoujihao = shoujihao;
    }

    public String getTouxaing() {
        return touxaing;
    }

    public void setTouxaing(String touxaing) {
        this.touxaing = touxaing;
    }

    public String getWuye() {
        return wuye;
    }

    public void setWuye(String wuye) {
        this.wuye = wuye;
    }

    public String getWuyefei() {
        return wuyefei;
    }

    public void setWuyefei(String wuyefei) {
        this.wuyefei = wuyefei;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    /**
     * Null if never set, like every field here.
     */
    public String getYx() {
        return yx;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public String getZhandimianji() {
        return zhandimianji;
    }

    public void setZhandimianji(String zhandimianji) {
        this.zhandimianji = zhandimianji;
    }

    public String getZhuangshu() {
        return zhuangshu;
    }

    /**
     * Last setter; each setter only stores its value, so calls may come in any order and any may
     * be skipped.
     */
    public void setZhuangshu(String zhuangshu) {
        this.zhuangshu = zhuangshu;
    }
}
