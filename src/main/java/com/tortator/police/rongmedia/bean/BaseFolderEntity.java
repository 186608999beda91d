package com.tortator.police.rongmedia.bean;

import java.io.Serializable;

/**
 * Folder row (a month, an organisation or a library) with its item count. It is passed to the
 * next screen as the "folder" extra, so it is Serializable. keyword, level, des and parent are set
 * by the client only.
 */
public class BaseFolderEntity implements Serializable {
    /**
     * As with BaseCategory, no serialVersionUID is declared, so field changes alter the computed
     * one.
     */
    private String name;
    private int itemTotal;
    /**
     * Library code of an information-base folder, e.g. 11 for the news material library.
     */
    private int materialLibraryType;
    /**
     * Like materialLibraryType, baseOrganId has a getter only, so client code cannot change it
     * after the instance is filled.
     */
    private String baseOrganId;
    private String keyword;
    /**
     * level is text, not a number, so compare it as a string.
     */
    private String level;
    /**
     * Holds the news type of a type folder, used as the next screen's filter.
     */
    private String des;
    private boolean parent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(int itemTotal) {
        this.itemTotal = itemTotal;
    }

    public int getMaterialLibraryType() {
        return materialLibraryType;
    }

    public String getBaseOrganId() {
        return baseOrganId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }
}
