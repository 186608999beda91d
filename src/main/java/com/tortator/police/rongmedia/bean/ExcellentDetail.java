/*
 * Mutable record of a work's details whose accessors also turn numeric codes into Chinese display
 * labels: honor layer through a fixed table, honor level by adding a suffix, and material type
 * through the same 1 to 5 numbering as DocumentEntity. Unlike the other beans it is not
 * Serializable. Its fields have no starting values, so strings and the list are null and codes are
 * 0 until set.
 */
package com.tortator.police.rongmedia.bean;

import java.util.List;

public class ExcellentDetail {

    private String worksName;
    private String authorName;
    private String authorMobile;
    private String authorOrgan;
    private String authorOrganId;
    private String worksType;
    private String worksDesc;
    /**
     * Plain ints; the Str accessors below read them directly with no validation on set.
     */
    private int honorLayer;
    private int honorLevel;
    private int materialType;
    private String content;
    private String inputUserName;
    /**
     * Null until setFileList is called; no empty list is created here.
     */
    private List<Attachment> fileList;

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorMobile() {
        return authorMobile;
    }

    public void setAuthorMobile(String authorMobile) {
        this.authorMobile = authorMobile;
    }

    public String getAuthorOrgan() {
        return authorOrgan;
    }

    public void setAuthorOrgan(String authorOrgan) {
        this.authorOrgan = authorOrgan;
    }

    public String getAuthorOrganId() {
        return authorOrganId;
    }

    public void setAuthorOrganId(String authorOrganId) {
        this.authorOrganId = authorOrganId;
    }

    public String getWorksType() {
        return worksType;
    }

    public void setWorksType(String worksType) {
        this.worksType = worksType;
    }

    public String getWorksDesc() {
        return worksDesc;
    }

    public void setWorksDesc(String worksDesc) {
        this.worksDesc = worksDesc;
    }

    public int getHonorLayer() {
        return honorLayer;
    }

    public void setHonorLayer(int honorLayer) {
        this.honorLayer = honorLayer;
    }

    /**
     * Codes 1 to 4 give national, provincial, city and county labels; any other value, including
     * the default 0, gives an empty string.
     */
    public String getHonorLayerStr() {
        switch (honorLayer) {
            default:
                return "";
            case 1:
                return "国家级";
            case 2:
                return "省级";
            case 3:
                return "市级";
            case 4:
                return "县级";
        }
    }

    public int getHonorLevel() {
        return honorLevel;
    }

    public void setHonorLevel(int honorLevel) {
        this.honorLevel = honorLevel;
    }

    /**
     * No range check: the number is followed by 级, so 3 gives 3级 and an unset 0 gives 0级.
     */
    public String getHonorLevelStr() {
        return honorLevel + "级";
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    /**
     * Codes 1 to 5 match DocumentEntity's MATERIAL_TYPE constants, with 3 labeled 素材; every other
     * value, including 0, gives 其他.
     */
    public String getMaterialTypeStr() {
        switch (getMaterialType()) {
            default:
                return "其他";
            case 1:
                return "视频";
            case 2:
                return "图片";
            case 3:
                return "素材";
            case 4:
                return "文字";
            case 5:
                return "音频";
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInputUserName() {
        return inputUserName;
    }

    public void setInputUserName(String inputUserName) {
        this.inputUserName = inputUserName;
    }

    public List<Attachment> getFileList() {
        return fileList;
    }

    public void setFileList(List<Attachment> fileList) {
        this.fileList = fileList;
    }
}
