/*
 * Key names for the stored login flag, user id, token, permission string and user info, shared by
 * every reader and writer of those values.
 */
package com.tortator.police.rongmedia.constant;

public class SharedPreferencesConsts {

    public static final String KEY_IS_LOGIN = "isLogin";

    public static final String KEY_USER_ID = "userId";

    public static final String KEY_TOKEN = "token";

    public static final String KEY_PERMISSION = "permission";

    public static final String KEY_USER_INFO = "userInfo";
}
