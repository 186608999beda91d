/*
 * Serializable holder with public fields only and no logic; its id is an int, unlike the String id
 * of AdvancedGroupBean, and its file list holds Attachments, whose bitmaps serialization drops.
 */
package com.tortator.police.rongmedia.bean;

import java.io.Serializable;
import java.util.List;

public class AdvanceDocDetailEntity implements Serializable {
    public int id;
    public String organName;
    public String organOwnerName;
    public String organOwnerMobile;
    public String organOwnerCardNo;
    public String honorName;
    public int honorLayer;
    public int honorLevel;
    public String thingDone;
    public int materialType;
    public List<com.tortator.police.rongmedia.bean.Attachment> fileList;
    public String inputUserName;
    public int isConfirmSave;
}
