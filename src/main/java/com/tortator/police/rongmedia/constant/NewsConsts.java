/*
 * Returns the six news categories with ids 1 through 6 in resource order.
 */
package com.tortator.police.rongmedia.constant;

import android.content.Context;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;

import java.util.ArrayList;
import java.util.List;

public class NewsConsts {

    public static List<BaseCategory> getCategories(Context context) {
        List<BaseCategory> list = new ArrayList<>();
        list.add(new BaseCategory(1, context.getString(R.string.news_catalog0)));
        list.add(new BaseCategory(2, context.getString(R.string.news_catalog1)));
        list.add(new BaseCategory(3, context.getString(R.string.news_catalog2)));
        list.add(new BaseCategory(4, context.getString(R.string.news_catalog3)));
        list.add(new BaseCategory(5, context.getString(R.string.news_catalog4)));
        list.add(new BaseCategory(6, context.getString(R.string.news_catalog5)));
        // The loop resets each id to its position plus one, which repeats the ids passed to the
        // constructors, so the result stays 1 to 6. If only a constructor id were edited, the loop
        // would overwrite it.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).setId(i + 1);
        }
        return list;
    }
}
