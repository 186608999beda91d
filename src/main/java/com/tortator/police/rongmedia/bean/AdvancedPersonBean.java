/*
 * Mutable profile record of one advanced individual: text fields start as empty strings, the two
 * lists as fresh empty lists, and the numeric codes at fixed starting values. A form writes it
 * through the setters and reads it back through the getters. No field is derived from another, so
 * the order of calls does not matter. id and isConfirmSave can only be written here; no getter
 * reads them back.
 */
package com.tortator.police.rongmedia.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Advanced individual (xianJinGeRen) form and detail. Like AdvancedGroupBean, every field read back
 * has a non-null default.
 */
public class AdvancedPersonBean {
    /**
     * id alone starts null rather than "", and only setId writes it.
     */
    private String id;
    private String name = "";
    private String photoUrl = "";
    /**
     * 0 female, 1 male.
     */
    private int sex;
    private String nation = "";
    private String politicalStatus = "";
    private String organ = "";
    private String position = "";
    private String mobile = "";
    private String school = "";
    private String specialty = "";
    private String education = "";
    private String certificate = "";
    /**
     * The getter returns this same list object, not a copy, so adding to what
     * getZhuanYeZhengShuImgList returns changes the bean. The setter replaces the reference with
     * whatever it is given, null included.
     */
    private List<Attachment> zhuanYeZhengShuImgList = new ArrayList<>();
    private String resume = "";
    private String honorName = "";
    /**
     * Layer and level default to 1, the first valid value, as in AdvancedGroupBean.
     */
    private int honorLayer = 1;
    private int honorLevel = 1;
    private String thingDone = "";
    /**
     * -1 means no material type chosen yet; then 1 video, 2 image, 5 audio.
     */
    private int materialType = -1;
    /**
     * Like zhuanYeZhengShuImgList, this list is handed out and replaced by reference. An instance
     * never shares its starting list with another instance.
     */
    private List<Attachment> ziLiaoList = new ArrayList<>();
    private String inputUserName = "";
    /**
     * Starts at -1 and is written only by setIsConfirmSave; nothing in this class reads it.
     */
    private int isConfirmSave = -1;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Any int is stored without checking that it is 0 or 1.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    public void setPoliticalStatus(String politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public String getOrgan() {
        return organ;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public List<Attachment> getZhuanYeZhengShuImgList() {
        return zhuanYeZhengShuImgList;
    }

    public void setZhuanYeZhengShuImgList(List<Attachment> zhuanYeZhengShuImgList) {
        this.zhuanYeZhengShuImgList = zhuanYeZhengShuImgList;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public int getHonorLayer() {
        return honorLayer;
    }

    /**
     * No range check, so a value of 0 or below replaces the first-valid default of 1. The same
     * holds for setHonorLevel.
     */
    public void setHonorLayer(int honorLayer) {
        this.honorLayer = honorLayer;
    }

    public int getHonorLevel() {
        return honorLevel;
    }

    public void setHonorLevel(int honorLevel) {
        this.honorLevel = honorLevel;
    }

    public String getThingDone() {
        return thingDone;
    }

    public void setThingDone(String thingDone) {
        this.thingDone = thingDone;
    }

    public int getMaterialType() {
        return materialType;
    }

    /**
     * Any int is accepted; passing -1 puts the bean back into the no-type-chosen state.
     */
    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public List<Attachment> getZiLiaoList() {
        return ziLiaoList;
    }

    public void setZiLiaoList(List<Attachment> ziLiaoList) {
        this.ziLiaoList = ziLiaoList;
    }

    public String getInputUserName() {
        return inputUserName;
    }

    /**
     * A null passed here replaces the "" default, so getInputUserName can then return null.
     */
    public void setInputUserName(String inputUserName) {
        this.inputUserName = inputUserName;
    }

    public void setIsConfirmSave(int isConfirmSave) {
        this.isConfirmSave = isConfirmSave;
    }
}
