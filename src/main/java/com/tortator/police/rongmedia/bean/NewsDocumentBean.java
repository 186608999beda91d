/*
 * Mutable news manuscript record whose text fields start as "" and whose two image lists start as
 * separate empty lists, so getters return non-null values until a setter passes null. level starts
 * at 1. id and isConfirmSave are write-only, with setters and no getters.
 */
package com.tortator.police.rongmedia.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * News manuscript (xinWenGaoJian) form and detail. Like AdvancedGroupBean, every field read back
 * has a non-null default.
 */
public class NewsDocumentBean {
    /**
     * Starts null and is written only by setId.
     */
    private String id;
    /**
     * 1 to 4; it defaults to the first valid level, since views index LEVEL_TYPE with level - 1.
     */
    private int level = 1;
    private String title = "";
    private String organ = "";
    private String authorName = "";
    private String publicMedia = "";
    private String publicDate = "";
    private String menu = "";
    private String content = "";
    /**
     * Each list is created per instance. Its getter returns the live list, so adding to it changes
     * this bean.
     */
    private List<Attachment> yongGaoJietuImgList = new ArrayList<>();
    private List<Attachment> gaoJianTuPianImgList = new ArrayList<>();
    private String inputUserName = "";
    /**
     * Starts at -1, and only setIsConfirmSave writes it.
     */
    private int isConfirmSave = -1;

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    /**
     * The 1 to 4 range is not enforced. For example, setLevel(0) makes level - 1 equal -1 for any
     * view that indexes with it.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrgan() {
        return organ;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getPublicMedia() {
        return publicMedia;
    }

    public void setPublicMedia(String publicMedia) {
        this.publicMedia = publicMedia;
    }

    public String getPublicDate() {
        return publicDate;
    }

    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Attachment> getYongGaoJietuImgList() {
        return yongGaoJietuImgList;
    }

    public void setYongGaoJietuImgList(List<Attachment> yongGaoJietuImgList) {
        this.yongGaoJietuImgList = yongGaoJietuImgList;
    }

    public List<Attachment> getGaoJianTuPianImgList() {
        return gaoJianTuPianImgList;
    }

    public void setGaoJianTuPianImgList(List<Attachment> gaoJianTuPianImgList) {
        this.gaoJianTuPianImgList = gaoJianTuPianImgList;
    }

    public String getInputUserName() {
        return inputUserName;
    }

    public void setInputUserName(String inputUserName) {
        this.inputUserName = inputUserName;
    }

    public void setIsConfirmSave(int isConfirmSave) {
        this.isConfirmSave = isConfirmSave;
    }
}
