/*
 * Serializable wrapper for one file reference, with an optional in-memory Bitmap kept beside the
 * URL.
 */
package com.tortator.police.rongmedia.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Attachment implements Serializable {
    private String fileUrl;
    /**
     * Transient, so Java serialization drops the Bitmap and a deserialized copy keeps only
     * fileUrl, with this field null.
     */
    private transient Bitmap localUrl;

    public Attachment() {
    }

    public Attachment(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Bitmap getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(Bitmap localUrl) {
        this.localUrl = localUrl;
    }

    /**
     * Includes the Bitmap's own toString output.
     */
    @Override
    public String toString() {
        return "Attachment{" +
                "fileUrl='" + fileUrl + '\'' +
                ", localUrl=" + localUrl +
                '}';
    }
}
