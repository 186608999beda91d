/*
 * String keys for passing folders, documents, categories and detail objects between screens. A
 * sender and its receiver must use the same constant.
 */
package com.tortator.police.rongmedia.constant;

public class IntentConsts {

    // 案件， 新闻素材，用稿文件夹的key
    public static final String KEY_FOLDER = "folder";

    public static final String KEY_FOLDER_ID = "folderId";

    public static final String KEY_INFOR_BASE_FOLDER = "informationBaseFolder";

    public static final String KEY_DOCUMENT = "document";

    // 素材库二级目录的key
    public static final String KEY_CATEGORY = "category_key";

    public static final String KEY_MEITI_DETAIL = "keymeitidetail";

    public static final String KEY_DOC_DETAIL = "docDetail";

    // 素材库一级，二级目录的key
    public static final String NEWS_MAIN_TO_DOCUMENTS_KEY0 = "category";

    /**
     * Has the same value as KEY_FOLDER, so either constant reads and writes the same extra.
     */
    public static final String NEWS_MAIN_TO_DOCUMENTS_KEY1 = "folder";
}
