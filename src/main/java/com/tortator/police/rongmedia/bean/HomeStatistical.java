/*
 * Pairs a home-screen module code with a count and builds the module's title from string
 * resources. getTitle picks a resource by code, removes line breaks from its text and appends 库.
 */
package com.tortator.police.rongmedia.bean;

import android.content.Context;

import com.tortator.police.rongmedia.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:首页统计 类型及标题 实时舆情库 精学项目库 文化实践库 媒体素材库
 */

public final class HomeStatistical {
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeConsts {
    }

    /**
     * 动态信息
     */
    public static final int NEWS = 0;
    /**
     * 实时舆情
     */
    public static final int PUBLIC_OPINION = 1;
    /**
     * 精学项目
     */
    public static final int ADVANCED = 2;
    /**
     * 文化实践
     */
    public static final int CULTURE = 3;
    /**
     * 媒体素材库
     */
    public static final int MEDIA = 4;

    private static final String TAG0 = "\n";
    private static final String TAG1 = "库";

    @TypeConsts
    private final int type;
    /**
     * 数目
     */
    private int number;

    public HomeStatistical(@TypeConsts int type, int number) {
        this.type = type;
        // The count can change later through setNumber, while type stays fixed.
        this.number = number;
    }

    @TypeConsts
    public int getType() {
        return type;
    }

    public String getTitle(Context context) {
        int resId;
        // Resource numbers do not follow the code order: PUBLIC_OPINION uses home_module3 and
        // CULTURE uses home_module1; codes outside 0 to 4 fall to resource id 0, which names no
        // resource.
        switch (getType()) {
            default:
                resId = 0;
                break;
            case NEWS:
                resId = R.string.home_module0;
                break;
            case PUBLIC_OPINION:
                resId = R.string.home_module3;
                break;
            case ADVANCED:
                resId = R.string.home_module2;
                break;
            case CULTURE:
                resId = R.string.home_module1;
                break;
            case MEDIA:
                resId = R.string.home_module4;
                break;
        }
        // Every \n is removed before the suffix is added, so a two-line label A\nB becomes AB库.
        return context.getString(resId).replace(TAG0, "") + TAG1;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
