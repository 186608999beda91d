/*
 * Builds the public-opinion categories from the stored permission text, so the list holds zero,
 * one or two entries depending on the user.
 */
package com.tortator.police.rongmedia.constant;

import android.content.Context;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsPublicOpinionConsts {

    public static List<BaseCategory> getCategories(Context context) {
        List<BaseCategory> list = new ArrayList<>();
        // Precondition: the stored permission must be non-null, because calling contains on null
        // throws.
        String permission = SharedPreferencesUtils.getInstance().getStringValue(SharedPreferencesConsts.KEY_PERMISSION);
        // This is a substring test on one stored string that may hold several permission names.
        // When both match, the manuscript entry comes before the case entry, so positions shift
        // when either is missing.
        if (permission.contains("publicOpinion:manuscript:list")) {
            list.add(new BaseCategory(context.getString(R.string.news_public_opinion_category0)));
        }
        if (permission.contains("publicOpinion:case:list")) {
            list.add(new BaseCategory(context.getString(R.string.news_public_opinion_category1)));
        }
        return list;
    }
}
