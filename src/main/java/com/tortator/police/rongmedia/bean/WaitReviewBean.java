/*
 * Serializable mutable record for one item awaiting review. Every field is a String, including the
 * id, the count and btnVal, which TaskBean keeps as ints. Any numeric handling is therefore left
 * to the caller.
 */
package com.tortator.police.rongmedia.bean;

import java.io.Serializable;

public class WaitReviewBean implements Serializable {

    private String id;

    private String title;

    /**
     * The urgency flag is text, not a boolean, so callers have to compare it against whatever
     * values the data source sends.
     */
    private String isUrgent;

    private String materialLibraryType;

    /**
     * The total is text here, so it cannot be summed or compared without parsing and may be null.
     */
    private String materialTotal;

    private String btnVal;

    private String reviewerLevel;

    /**
     * The status is carried as free text; this class has no resource mapping like TaskBean's
     * switch on reviewStatus.
     */
    private String reviewStatusStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBtnVal() {
        return btnVal;
    }

    public void setBtnVal(String btnVal) {
        this.btnVal = btnVal;
    }

    public String getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(String isUrgent) {
        this.isUrgent = isUrgent;
    }

    public String getMaterialTotal() {
        return materialTotal;
    }

    public void setMaterialTotal(String materialTotal) {
        this.materialTotal = materialTotal;
    }

    public String getMaterialLibraryType() {
        return materialLibraryType;
    }

    public void setMaterialLibraryType(String materialLibraryType) {
        this.materialLibraryType = materialLibraryType;
    }

    public String getReviewStatusStr() {
        return reviewStatusStr;
    }

    public void setReviewStatusStr(String reviewStatusStr) {
        this.reviewStatusStr = reviewStatusStr;
    }

    public String getReviewerLevel() {
        return reviewerLevel;
    }

    public void setReviewerLevel(String reviewerLevel) {
        this.reviewerLevel = reviewerLevel;
    }
}
