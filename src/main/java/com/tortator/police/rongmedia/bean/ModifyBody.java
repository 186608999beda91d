/*
 * Gathers one feedback form through setters before it is sent. mediaId and imgUrl can only be
 * written. The other fields also have getters, which the upload steps use to read the chosen index
 * and the attachment list back.
 */
package com.tortator.police.rongmedia.bean;

import java.util.List;

/**
 * Feedback form sent as the body of mediaResource/modifyFeedback. selectPosition is the index of
 * the attachment being uploaded; imgUrl is the comma-joined list of uploaded picture URLs.
 */
public class ModifyBody {
    private String mediaId;
    private String publicCompany;
    private String feedbackUser;
    private String webUrl;
    private String imgUrl;
    /**
     * Starts at 0, the first attachment, and is never checked against the size of attachments.
     */
    private int selectPosition;
    /**
     * Unlike the list fields of the form beans, this one starts null. It must be set before
     * getAttachments() is iterated or sized.
     */
    private List<Attachment> attachments;

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPublicCompany() {
        return publicCompany;
    }

    public void setPublicCompany(String publicCompany) {
        this.publicCompany = publicCompany;
    }

    public String getFeedbackUser() {
        return feedbackUser;
    }

    public void setFeedbackUser(String feedbackUser) {
        this.feedbackUser = feedbackUser;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Stores the already joined string as given; no joining or splitting happens here.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }
}
