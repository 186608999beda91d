/*
 * Serializable mutable record pairing an organ name with a publish count, both left null until
 * their setters run.
 */
package com.tortator.police.rongmedia.bean;

import java.io.Serializable;

// 文件夹实体
public class MonthFolderEntitle implements Serializable {

    private String organName;
    /**
     * The count is kept as text rather than a number, so any arithmetic on it needs parsing by the
     * caller.
     */
    private String publishNum;

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(String publishNum) {
        this.publishNum = publishNum;
    }
}
