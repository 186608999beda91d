/*
 * Plain record of a news material's detail with no defaults: objects start null and category
 * starts 0. Text fields and imgList can be read and written. videoList and audioList have getters
 * only, so code using this class's methods cannot fill them.
 */
package com.tortator.police.rongmedia.bean;

import java.util.List;

/**
 * News material detail. Unlike TaskNoticeBean its category is an int, pasted raw into the JSON
 * that NewsModel builds.
 */
public class NewsDocDetailEntity {
    /**
     * Reads 0 until setCategory is called or the field is filled from outside.
     */
    private int category;
    private String title;
    private String keyWord;
    private String occurTime;
    private String occurAddress;
    private String collector;
    private String des;
    private String inputUserName;
    /**
     * Starts null, and the getter returns the stored reference, not a copy.
     */
    private List<Attachment> imgList;
    /**
     * videoList and audioList have no setters, so an instance built in code keeps both null.
     */
    private List<Attachment> videoList;
    private List<Attachment> audioList;

    public int getCategory() {
        return category;
    }

    /**
     * Any int is stored; nothing here checks it against a known set of categories.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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

    public String getInputUserName() {
        return inputUserName;
    }

    public void setInputUserName(String inputUserName) {
        this.inputUserName = inputUserName;
    }

    public List<Attachment> getImgList() {
        return imgList;
    }

    public void setImgList(List<Attachment> imgList) {
        this.imgList = imgList;
    }

    public List<Attachment> getVideoList() {
        return videoList;
    }

    public List<Attachment> getAudioList() {
        return audioList;
    }
}
