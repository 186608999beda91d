/*
 * Mutable public opinion case record: the case text sections and the material list start non-null,
 * and materialType starts unchosen. Fields are independent of one another, so setters may be
 * called in any order. id and isConfirmSave can only be written, not read back.
 */
package com.tortator.police.rongmedia.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Public opinion case (yuQingAnLi) form and detail. Like AdvancedGroupBean, every field read back
 * has a non-null default.
 */
public class NewsSampleBean {
    /**
     * Starts null and only setId writes it.
     */
    private String id;
    private String title = "";
    private String occurTime = "";
    private String occurAddress = "";
    private String occurOrgan = "";
    private String publicMedia = "";
    /**
     * These five narrative sections are plain strings that start as "", so reading one never gives
     * null unless a setter stored null.
     */
    private String yuQingBeiJing = "";
    private String meiTiGuanZhu = "";
    private String wangMinGuanZhu = "";
    private String yuQingChuZhi = "";
    private String jingYanZongJie = "";
    /**
     * -1 means no material type chosen yet; then 1 video, 2 image, 5 audio.
     */
    private int materialType = -1;
    /**
     * Per-instance empty list. getFileList hands out this same object, so added attachments land
     * in the bean.
     */
    private List<Attachment> fileList = new ArrayList<>();
    private String inputUserName = "";
    /**
     * Starts at -1 and is written only by setIsConfirmSave.
     */
    private int isConfirmSave = -1;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOccurTime() {
        return occurTime;
    }

    public void setOccurTime(String occurTime) {
        this.occurTime = occurTime;
    }

    public String getOccurAddress() {
        return occurAddress;
    }

    public void setOccurAddress(String occurAddress) {
        this.occurAddress = occurAddress;
    }

    public String getOccurOrgan() {
        return occurOrgan;
    }

    public void setOccurOrgan(String occurOrgan) {
        this.occurOrgan = occurOrgan;
    }

    public String getPublicMedia() {
        return publicMedia;
    }

    public void setPublicMedia(String publicMedia) {
        this.publicMedia = publicMedia;
    }

    public String getYuQingBeiJing() {
        return yuQingBeiJing;
    }

    public void setYuQingBeiJing(String yuQingBeiJing) {
        this.yuQingBeiJing = yuQingBeiJing;
    }

    public String getMeiTiGuanZhu() {
        return meiTiGuanZhu;
    }

    public void setMeiTiGuanZhu(String meiTiGuanZhu) {
        this.meiTiGuanZhu = meiTiGuanZhu;
    }

    public String getWangMinGuanZhu() {
        return wangMinGuanZhu;
    }

    public void setWangMinGuanZhu(String wangMinGuanZhu) {
        this.wangMinGuanZhu = wangMinGuanZhu;
    }

    public String getYuQingChuZhi() {
        return yuQingChuZhi;
    }

    public void setYuQingChuZhi(String yuQingChuZhi) {
        this.yuQingChuZhi = yuQingChuZhi;
    }

    public String getJingYanZongJie() {
        return jingYanZongJie;
    }

    public void setJingYanZongJie(String jingYanZongJie) {
        this.jingYanZongJie = jingYanZongJie;
    }

    public int getMaterialType() {
        return materialType;
    }

    /**
     * Any int is stored; -1 restores the no-material-type state.
     */
    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public List<Attachment> getFileList() {
        return fileList;
    }

    /**
     * Replaces the list reference, so a null here makes getFileList return null.
     */
    public void setFileList(List<Attachment> fileList) {
        this.fileList = fileList;
    }

    public String getInputUserName() {
        return inputUserName;
    }

    public void setInputUserName(String inputUserName) {
        this.inputUserName = inputUserName;
    }

    public void setIsConfirmSave(int isConfirmSave) {
        this.isConfirmSave = isConfirmSave;
    }
}
