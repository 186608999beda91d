/*
 * Serializable mutable record of one task with its title, time, place, collector, detail text and
 * review status. The two lookup methods turn the stored status text into a string or color
 * resource id for display.
 */
package com.tortator.police.rongmedia.bean;

import com.tortator.police.rongmedia.R;

import java.io.Serializable;

public class TaskBean implements Serializable {

    // 待审核
    public static final int REVIEW_STATUS_AWAIT = 0;

    // 通过
    public static final int REVIEW_STATUS_ACCEPTED = 1;

    // 驳回
    public static final int REVIEW_STATUS_REJECTED = 2;

    /**
     * Primitive fields such as this id, btnVal and materialTotal read 0 until set, while the
     * String fields read null.
     */
    private int id;
    
    private String title; // 标题
    
    private String occurTime; // 发生时间
    
    private String occurAddress; // 地点
    
    private String collector; // 采编
    
    private String des; // 详情
    
    /**
     * Kept as text, not as an int. The lookups below match it against "0", "1" and "2", which are
     * the same numbers as the REVIEW_STATUS constants, but those int constants are not compared
     * with it.
     */
    private String reviewStatus; // 审核状态

    private int btnVal;

    private int materialTotal;

    public int getMaterialTotal() {
        return materialTotal;
    }

    public void setMaterialTotal(int materialTotal) {
        this.materialTotal = materialTotal;
    }

    public int getBtnVal() {
        return btnVal;
    }

    public void setBtnVal(int btnVal) {
        this.btnVal = btnVal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getCollector() {
        return collector;
    }

    public void setCollector(String collector) {
        this.collector = collector;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * Precondition: reviewStatus must be set, because switching on a null String throws
     * NullPointerException. Example: "2" returns R.string.document_review_status2. Any text other
     * than "0", "1" or "2" returns -1, which is not a resource id, so callers must check for it
     * before loading the string.
     */
    public int getReviewStatusTextResId() {
        switch (getReviewStatus()) {
            case "0":
                return R.string.document_review_status0;
            case "1":
                return R.string.document_review_status1;
            case "2":
                return R.string.document_review_status2;
            default:
                return -1;
        }
    }

    /**
     * Uses the same mapping and the same rules as the text lookup, but returns color resources, so
     * "1" gives R.color.text_review_status1. A null status throws, and any unknown text returns
     * -1.
     */
    public int getReviewStatusTextColorResId() {
        switch (getReviewStatus()) {
            case "0":
                return R.color.text_review_status0;
            case "1":
                return R.color.text_review_status1;
            case "2":
                return R.color.text_review_status2;
            default:
                return -1;
        }
    }
}
