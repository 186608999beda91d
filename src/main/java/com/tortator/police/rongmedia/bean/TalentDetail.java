package com.tortator.police.rongmedia.bean;

import com.google.gson.Gson;

/**
 * Culture talent detail of the older talent screens; the same record as SecurityPersonBean.
 */
public class TalentDetail extends SecurityPersonBean {

    /**
     * Sex 0 is female and anything else male, as on SecurityCommonActivity.
     */
    public String getGender() {
        // Any value but 0 gives "男", including an unexpected 2.
        return getSex() == 0 ? "女" : "男";
    }

    /**
     * PublicSecurityModel.createTalentDoc sends this text as the request body, so it is the JSON
     * of the fields.
     */
    @Override
    public String toString() {
        // Gson writes inherited fields too, including isConfirmSave, which has no getter.
        return new Gson().toJson(this);
    }
}
