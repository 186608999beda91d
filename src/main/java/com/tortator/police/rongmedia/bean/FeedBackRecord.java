/*
 * Serializable record of one feedback entry, storing ids, the feedback source and user, a link, a
 * score, an image URL and a btnVal value, with accessors and no logic.
 */
package com.tortator.police.rongmedia.bean;

import java.io.Serializable;

/**
 * Description:媒体反馈记录
 */
public class FeedBackRecord implements Serializable {

//id(资料id)  mediaId(媒体类型的id) publicCompany（素材在媒体的反馈情况）feedbackUser（反馈人）webUrl (新闻链接) score (素材评分)
    private int id;
    /**
     * Stored only; unlike in DocumentEntity, nothing here decodes this value into operations.
     */
    private int btnVal;
    private String publicCompany;
    private String feedbackUser;
    private String webUrl;
    private int score;
    private String imgUrl;
    /**
     * Kept as a String while id is an int.
     */
    private String mediaId;

    /**
     * The accessor pair is named imageUrl while the field is imgUrl, so property-based mapping and
     * field-based mapping see different names.
     */
    public String getImageUrl() {
        return imgUrl;
    }

    public void setImageUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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


    public String getMediaId() {
        return mediaId;
    }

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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
