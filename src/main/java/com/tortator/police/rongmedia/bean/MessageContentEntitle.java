/*
 * Read-only system message record: each field has a getter and no setter, so values reach it only
 * from outside this class's methods.
 */
package com.tortator.police.rongmedia.bean;

/**
 * System message. status is "0", "1" or "2" as text.
 */
public class MessageContentEntitle {
    private String id;
    private String title;
    private String des;
    private String createTime;
    /**
     * Kept as text, so compare it with strings such as "1", not with numbers.
     */
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }
}
