/*
 * Mutable serializable record whose getters and setters mirror the public fields of
 * AdvanceDocDetailEntity, except that id is a String here. Every field has a starting value, so a
 * new instance has no null strings and no null list.
 */
package com.tortator.police.rongmedia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvancedGroupBean implements Serializable {
    /**
     * Strings start as "" so getters return non-null text until a setter stores null; no setter
     * checks its argument.
     */
    private String id = "";
    private String organName = "";
    private String organOwnerName = "";
    private String organOwnerMobile = "";
    private String organOwnerCardNo = "";
    private String honorName = "";
    /**
     * Layer and level start at 1, the first code ExcellentDetail.getHonorLayerStr labels;
     * materialType and isConfirmSave start at -1, which no code mapping in these files handles.
     */
    private int honorLayer = 1;
    private int honorLevel = 1;
    private String thingDone = "";
    private int materialType = -1;
    /**
     * Starts as an empty ArrayList, so callers can add files without a null check.
     */
    private List<Attachment> fileList = new ArrayList<>();
    private String inputUserName = "";
    private int isConfirmSave = -1;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getOrganOwnerName() {
        return organOwnerName;
    }

    public void setOrganOwnerName(String organOwnerName) {
        this.organOwnerName = organOwnerName;
    }

    public String getOrganOwnerMobile() {
        return organOwnerMobile;
    }

    public void setOrganOwnerMobile(String organOwnerMobile) {
        this.organOwnerMobile = organOwnerMobile;
    }

    public String getOrganOwnerCardNo() {
        return organOwnerCardNo;
    }

    public void setOrganOwnerCardNo(String organOwnerCardNo) {
        this.organOwnerCardNo = organOwnerCardNo;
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

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this bean.
     */
    public List<Attachment> getFileList() {
        return fileList;
    }

    /**
     * Stores the reference as given; passing null replaces the empty starting list with null.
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

    public int getIsConfirmSave() {
        return isConfirmSave;
    }

    public void setIsConfirmSave(int isConfirmSave) {
        this.isConfirmSave = isConfirmSave;
    }
}
