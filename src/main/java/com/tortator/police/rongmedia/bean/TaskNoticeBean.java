/*
 * Mutable material or receipt record. Its text fields and three attachment lists start non-null,
 * while id, noticeId, category and type start null and have setters only. isConfirmSave is also
 * write-only, starting at -1. Callers set the identifying fields only when they apply and fill the
 * rest through setters.
 */
package com.tortator.police.rongmedia.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * News material or notice receipt, read from getById and sent as the add, modify and receipt body.
 * Every field read back has a non-null default; id, noticeId, category and type are sent only when
 * set.
 */
public class TaskNoticeBean {
    /**
     * These four are write-only and null until their setters are called.
     */
    private String id;
    private String noticeId;
    private String category;
    private String type;
    private String title = "";
    private String keyWord = "";
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String occurTime = "";
    private String occurAddress = "";
    private String collector = "";
    private String des = "";
    private String inputUserName = "";
    /**
     * Each of the three lists is created per instance and returned by reference, so adding through
     * a getter updates the bean.
     */
    private List<Attachment> imgList = new ArrayList<>();
    private List<Attachment> videoList = new ArrayList<>();
    private List<Attachment> audioList = new ArrayList<>();
    /**
     * Starts at -1 and is written only by setIsConfirmSave.
     */
    private int isConfirmSave = -1;

    public void setId(String id) {
        this.id = id;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * The string is stored without checking the documented format.
     */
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

    public void setVideoList(List<Attachment> videoList) {
        this.videoList = videoList;
    }

    public List<Attachment> getAudioList() {
        return audioList;
    }

    /**
     * Replaces the list reference, so a null here makes getAudioList return null.
     */
    public void setAudioList(List<Attachment> audioList) {
        this.audioList = audioList;
    }

    public void setIsConfirmSave(int isConfirmSave) {
        this.isConfirmSave = isConfirmSave;
    }
}
