/*
 * Mutable culture talent record: text fields start as "", both certificate image lists start as
 * separate empty lists, and sex starts at 0. A form writes it through setters and reads it back
 * through getters. TalentDetail extends this class, adding getGender and a JSON toString over
 * these same fields. id and isConfirmSave have setters only.
 */
package com.tortator.police.rongmedia.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Culture talent (wenHuaRenCai) form and detail. Like AdvancedGroupBean, every field read back has
 * a non-null default.
 */
public class SecurityPersonBean {
    /**
     * Starts null and is written only by setId.
     */
    private String id;
    private String name = "";
    /**
     * 0 female, 1 male.
     */
    private int sex;
    private String nation = "";
    private String politicalStatus = "";
    private String mobile = "";
    private String organ = "";
    private String position = "";
    private String school = "";
    private String education = "";
    private String specialty = "";
    private String certificate = "";
    private String resume = "";
    /**
     * A single text field, kept apart from huoJiangZhengShuImgList; neither one is derived from
     * the other.
     */
    private String honor = "";
    private String goodAt = "";
    private String inputUserName = "";
    private String photoUrl = "";
    /**
     * Per-instance lists returned by reference, so adding through a getter changes the bean.
     * Setters replace the reference, null included.
     */
    private List<Attachment> zhuanYeZhengShuImgList = new ArrayList<>();
    private List<Attachment> huoJiangZhengShuImgList = new ArrayList<>();
    /**
     * Starts at -1 and is written only by setIsConfirmSave.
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

    public int getSex() {
        return sex;
    }

    /**
     * Any int is stored. TalentDetail.getGender then maps 0 to female and every other value, such
     * as 2, to male.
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getInputUserName() {
        return inputUserName;
    }

    public void setInputUserName(String inputUserName) {
        this.inputUserName = inputUserName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public List<Attachment> getZhuanYeZhengShuImgList() {
        return zhuanYeZhengShuImgList;
    }

    public void setZhuanYeZhengShuImgList(List<Attachment> zhuanYeZhengShuImgList) {
        this.zhuanYeZhengShuImgList = zhuanYeZhengShuImgList;
    }

    public List<Attachment> getHuoJiangZhengShuImgList() {
        return huoJiangZhengShuImgList;
    }

    public void setHuoJiangZhengShuImgList(List<Attachment> huoJiangZhengShuImgList) {
        this.huoJiangZhengShuImgList = huoJiangZhengShuImgList;
    }

    public void setIsConfirmSave(int isConfirmSave) {
        this.isConfirmSave = isConfirmSave;
    }
}
