/*
 * String keys for the arguments that pass a rank position and URL, and a message id and level,
 * into fragments.
 */
package com.tortator.police.rongmedia.constant;

public class RankConsts {

    public static final String RANK_FRAGMENT_POS = "RANK_FRAGMENT_POS";

    public static final String RANK_FRAGMENT_URL = "RANK_FRAGMENT_URL";

    public static final String MESSAGE_FRAGMENT_ID = "MESSAGE_FRAGMENT_ID";

    public static final String MESSAGE_FRAGMENT_LEVEL = "MESSAGE_FRAGMENT_LEVEL";

}
