package com.tortator.police.rongmedia.bean;

/**
 * Body of notice/read: the id of the message to mark read.
 */
public class NoticeBody {
    /**
     * Write-only; id stays null until setId is called.
     */
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
