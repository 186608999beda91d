package com.tortator.police.rongmedia.bean;

/**
 * Culture works (wenHuaJingPin) form and detail: the fields of ExcellentDetail, the same record,
 * plus the id and confirmation flag sent with add and modify.
 */
public class SecurityBean extends ExcellentDetail {
    /**
     * Write-only, like isConfirmSave; it stays null until setId is called.
     */
    private String id;
    /**
     * -1 means the save confirmation has not been set either way.
     */
    private int isConfirmSave = -1;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Write-only; the flag keeps -1 until set.
     */
    public void setIsConfirmSave(int isConfirmSave) {
        this.isConfirmSave = isConfirmSave;
    }
}
