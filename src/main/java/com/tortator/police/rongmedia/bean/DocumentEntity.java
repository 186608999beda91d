/*
 * Serializable model for one library item, carrying material and review codes, counters, media
 * URLs and a permission bitmask. The review code picks a color resource through two lookups that
 * differ only for the awaiting state. getOperations turns the bitmask btnVal into a list of
 * OperationEntity items, and each item derives its Chinese title from its single permission bit.
 * Because OperationEntity extends BasePopWinItem, the same popup code that shows plain titled
 * items can show these actions.
 */
package com.tortator.police.rongmedia.bean;

import com.tortator.police.rongmedia.R;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:文档
 */

public final class DocumentEntity implements Serializable {

    /**
     * 材料类型 视频、图片、视频素材、文字、音频
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MaterialType {
    }

    /**
     * 材料类型
     */
    public static final int MATERIAL_TYPE_VICEO = 1;
    /**
     * Material codes run 1 to 5; ExcellentDetail.getMaterialTypeStr labels the same numbers, so
     * the two share one numbering.
     */
    public static final int MATERIAL_TYPE__PICTURE = 2;
    public static final int MATERIAL_TYPE_VICEO_PIC = 3;
    public static final int MATERIAL_TYPE_TEXT = 4;
    public static final int MATERIAL_TYPE_AUDIO = 5;

    /**
     * 审核状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReviewStatus {
    }

    /**
     * Only these three review codes have colors; both color lookups return -1 for any other value.
     */
    public static final int REVIEW_STATUS_AWAIT = 0;
    public static final int REVIEW_STATUS_ACCEPTED = 1;
    public static final int REVIEW_STATUS_REJECTED = 2;
    /**
     * id
     */
    private int id;
    /**
     * title
     */
    private String title;
    /**
     * 材料类型
     */
    @MaterialType
    private int materialType;
    /**
     * 审核状态
     */
    @ReviewStatus
    private int reviewStatus;
    private int downloadNum;
    private int publishNum;
    /**
     * Bitmask of allowed actions, one bit per OperationEntity constant; read only through
     * isPermissionEnable.
     */
    private int btnVal;
    /**
     * 视频或图片
     */
    private String photoUrl;
    /**
     * 视频
     */
    private String fileUrl;
    private int materialTotal;

    /**
     * Selection flag, false until setSelect is called; no derived value in this class reads it.
     */
    private boolean isSelect;



    /**
     * 广播素材库字段
     */
    //：3为视频，4为非视频,2图片
    private int fileType;
    //时间月份
    private String month;

    /**
     * 媒体素材库字段
     *
     */
    private String keyword;

    private int score;

    private int itemTotal;
    //资料库类型：public_broadcast(广播素材库),public_video(公安视频素材),mediaFiles（文档）
    private String materialLibraryTypeEnum;

    /**文档名字*/
    private String name;
    /**
     * 文档名字
     */
    private String fileName;
    /**
     * 是否是上报
     */
    private boolean isBaosong;

    /**
     * Text form of the review state, kept apart from the int reviewStatus; no method here converts
     * between them, so each is set on its own.
     */
    private String reviewStatusStr;

    /**
     * 是否加急：1:是,0:否
     */
    private String isUrgent;

    /**
     * Separate from materialLibraryTypeEnum above; the two strings are stored independently.
     */
    private String materialLibraryType;

    public String getMaterialLibraryType() {
        return materialLibraryType;
    }

    public void setMaterialLibraryType(String materialLibraryType) {
        this.materialLibraryType = materialLibraryType;
    }

    public String getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(String isUrgent) {
        this.isUrgent = isUrgent;
    }

    public String getReviewStatusStr() {
        return reviewStatusStr;
    }

    public void setReviewStatusStr(String reviewStatusStr) {
        this.reviewStatusStr = reviewStatusStr;
    }

    public boolean isBaosong() {
        return isBaosong;
    }

    public void setBaosong(boolean baosong) {
        isBaosong = baosong;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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

    public String getMaterialLibraryTypeEnum() {
        return materialLibraryTypeEnum;
    }

    public void setMaterialLibraryTypeEnum(String materialLibraryTypeEnum) {
        this.materialLibraryTypeEnum = materialLibraryTypeEnum;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    /**
     * Maps the review code to a color resource for detail display: 0, 1 and 2 give the status0,
     * status1 and status2 colors, and any other code gives -1, which is not a valid resource id,
     * so callers need to check it before resolving a color.
     */
    public int getReviewStatusTextColorResId() {
        switch (getReviewStatus()) {
            default:
                return -1;
            case REVIEW_STATUS_AWAIT:
                return R.color.text_review_status0;
            case REVIEW_STATUS_ACCEPTED:
                return R.color.text_review_status1;
            case REVIEW_STATUS_REJECTED:
                return R.color.text_review_status2;
        }
    }

    /**
     * Same mapping as getReviewStatusTextColorResId except that an awaiting item (0) uses the
     * status3 color; accepted and rejected share colors with it, and unknown codes also give -1.
     */
    public int getAdapterStatusTextColorResId() {
        switch (getReviewStatus()) {
            default:
                return -1;
            case REVIEW_STATUS_AWAIT:
                return R.color.text_review_status3;
            case REVIEW_STATUS_ACCEPTED:
                return R.color.text_review_status1;
            case REVIEW_STATUS_REJECTED:
                return R.color.text_review_status2;
        }
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getMaterialTotal() {
        return materialTotal;
    }

    public void setMaterialTotal(int materialTotal) {
        this.materialTotal = materialTotal;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public int getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(int publishNum) {
        this.publishNum = publishNum;
    }

    public int getBtnVal() {
        return btnVal;
    }

    public void setBtnVal(int btnVal) {
        this.btnVal = btnVal;
    }

    /**
     * Builds the action list from btnVal in a fixed order, view first and urgent last, adding one
     * OperationEntity for each tested bit that is set. For example btnVal 21 (1+4+16) gives VIEW,
     * DELETE, DOWNLOAD. Bit 2 (ADD) is never tested, so it never appears; bits above 1024 are
     * ignored; btnVal 0 yields an empty list.
     */
    public List<OperationEntity> getOperations() {
        List<OperationEntity> list = new ArrayList<>();
        if (isPermissionEnable(1)) {
            list.add(new OperationEntity(OperationEntity.VIEW));
        }
        if (isPermissionEnable(4)) {
            list.add(new OperationEntity(OperationEntity.DELETE));
        }
        if (isPermissionEnable(8)) {
            list.add(new OperationEntity(OperationEntity.REVIEW));
        }
        if (isPermissionEnable(16)) {
            list.add(new OperationEntity(OperationEntity.DOWNLOAD));
        }
        if (isPermissionEnable(32)) {
            list.add(new OperationEntity(OperationEntity.REPORT));
        }
        if (isPermissionEnable(64)) {
            list.add(new OperationEntity(OperationEntity.EDITOR));
        }
        if (isPermissionEnable(128)) {
            list.add(new OperationEntity(OperationEntity.MOVE_TO_MEDIA));
        }
        if (isPermissionEnable(256)) {
            list.add(new OperationEntity(OperationEntity.MEDIA_FEEDBACK));
        }
        if (isPermissionEnable(512)) {
            list.add(new OperationEntity(OperationEntity.MEDIA_FEEDBACK_SCORE));
        }
        if (isPermissionEnable(1024)) {
            list.add(new OperationEntity(OperationEntity.JIA_JI));
        }
        return list;
    }

    /**
     * Each tested mask has a single bit, so the AND is either 0 or the mask itself, which is
     * positive; the >0 test therefore holds even for a negative btnVal, e.g. 1024 & -1 = 1024.
     */
    private boolean isPermissionEnable(int permission) {
        return (permission & btnVal) > 0;
    }

    /**
     * Action entry for one permission; it uses no BasePopWinItem constructor with a title, so its
     * inherited id stays 0 and its title field stays null, and getTitle is overridden to compute
     * the label from the permission instead.
     */
    public static class OperationEntity extends BasePopWinItem implements Serializable {

        /**
         * 权限
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Permission {
        }

        /**
         * FAILURE has no case in getTitle, so its title is an empty string.
         */
        public static final int FAILURE = 0;
        /**
         * 查看
         */
        public static final int VIEW = 1;
        /**
         * 增加
         */
        public static final int ADD = 2;
        /**
         * 删除
         */
        public static final int DELETE = 4;
        /**
         * 审核
         */
        public static final int REVIEW = 8;
        /**
         * 下载
         */
        public static final int DOWNLOAD = 16;
        /**
         * 上报
         */
        public static final int REPORT = 32;
        /**
         * 编辑
         */
        public static final int EDITOR = 64;
        /**
         * 移入媒体库
         */
        public static final int MOVE_TO_MEDIA = 128;
        /**
         * 媒体反馈
         */
        public static final int MEDIA_FEEDBACK = 256;
        /**
         * 媒体反馈评分
         */
        public static final int MEDIA_FEEDBACK_SCORE = 512;
        /**
         * 加急
         */
        public static final int JIA_JI = 1024;

        /**
         * 权限
         */
        private final int permission;

        /**
         * Expects one single-bit constant below; a combined mask such as 5 matches no case in
         * getTitle and gets an empty title.
         */
        public OperationEntity(@Permission int permission) {
            this.permission = permission;
        }

        public int getPermission() {
            return permission;
        }

        /**
         * 获取标题
         */
        @Override
        public String getTitle() {
            // Starts empty so any permission without a case, such as FAILURE or a combined mask,
            // returns an empty string rather than null.
            String title = "";
            switch (getPermission()) {
                case VIEW:
                    title = "查看";
                    break;
                case ADD:
                    title = "增加";
                    break;
                case DELETE:
                    title = "删除";
                    break;
                case REVIEW:
                    title = "审核";
                    break;
                case DOWNLOAD:
                    title = "下载";
                    break;
                case REPORT:
                    title = "上报";
                    break;
                case EDITOR:
                    title = "编辑";
                    break;
                case MOVE_TO_MEDIA:
                    title = "移入媒体库";
                    break;
                case MEDIA_FEEDBACK:
                    //媒体反馈
                    title = "反馈";
                    break;
                case MEDIA_FEEDBACK_SCORE:
                    //媒体反馈评分
                    title = "反馈评分";
                    break;

                case JIA_JI:
                    title = "加急";
                    break;
            }
            return title;
        }
    }
}
