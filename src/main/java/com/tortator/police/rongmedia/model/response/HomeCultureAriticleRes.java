package com.tortator.police.rongmedia.model.response;

import com.tortator.police.rongmedia.bean.Attachment;

import java.util.List;

/**
 * Culture article of the home page and the culture centre. materialType is text: "1" video, "2"
 * image and "5" audio show fileList, anything else shows content.
 */
public class HomeCultureAriticleRes {
    private String id;
    private String title;
    /**
     * Kept as text: "1", "2" and "5" select fileList, and any other value, null included, falls
     * through to content.
     */
    private String materialType;
    private String content;
    private String authorName;
    private String createTime;
    /**
     * Read only for types "1", "2" and "5".
     */
    private List<FileEntity> fileList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getContent() {
        return content;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<FileEntity> getFileList() {
        return fileList;
    }

    /**
     * One file of an article; an Attachment by another name.
     */
    public static class FileEntity extends Attachment {
    }
}
