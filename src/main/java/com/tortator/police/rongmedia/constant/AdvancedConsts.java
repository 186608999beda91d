/*
 * Builds the option lists used by the advanced pickers: two categories, five honor levels, and
 * review-status filters for two item kinds. The filters share the numbering given in the comments.
 * Each call returns a fresh ArrayList, so callers may change the list freely.
 */
package com.tortator.police.rongmedia.constant;

import android.content.Context;

import androidx.annotation.IntDef;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BasePopWinItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class AdvancedConsts {

    /**
     * Levels 1 to 4 are ordered from country down to area, and higher numbers are narrower levels.
     */
    public static final int LEVEL_COUNTRY = 1;
    public static final int LEVEL_PROVINCE = 2;
    public static final int LEVEL_CITY = 3;
    public static final int LEVEL_AREA = 4;

    /**
     * "All" uses 100 rather than 5, so it stays clear of the 1 to 4 range.
     */
    public static final int LEVEL_ALL = 100;

    /**
     * Source-retention IntDef: lint can flag ints outside these five values on annotated
     * parameters, but nothing of it remains at runtime.
     */
    @IntDef({
            LEVEL_COUNTRY,
            LEVEL_PROVINCE,
            LEVEL_CITY,
            LEVEL_AREA,
            LEVEL_ALL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface HonorLevel {

    }

    /**
     * Returns two categories built from labels only; no ids are assigned here, unlike the catalog
     * builders in CommonConsts.
     */
    public static List<BaseCategory> getCategories(Context context) {
        List<BaseCategory> list = new ArrayList<>();
        list.add(new BaseCategory(context.getString(R.string.advanced_category0)));
        list.add(new BaseCategory(context.getString(R.string.advanced_category1)));
        return list;
    }

    /**
     * Each item pairs a level constant with its localized label, in order country, province, city,
     * area, then all. An item's value is its level code, not its list position.
     */
    public static List<BasePopWinItem> getHonorLevels(Context context) {
        List<BasePopWinItem> list = new ArrayList<>();
        list.add(new BasePopWinItem(LEVEL_COUNTRY, context.getString(R.string.advanced_honor_level_1)));
        list.add(new BasePopWinItem(LEVEL_PROVINCE, context.getString(R.string.advanced_honor_level_2)));
        list.add(new BasePopWinItem(LEVEL_CITY, context.getString(R.string.advanced_honor_level_3)));
        list.add(new BasePopWinItem(LEVEL_AREA, context.getString(R.string.advanced_honor_level_4)));
        list.add(new BasePopWinItem(LEVEL_ALL, context.getString(R.string.advanced_honor_level_100)));
        return list;
    }

    // 待市一审1,待市二审2,待市三审3, 待县级审4, 已通过5, 已驳回6,
    public static List<BasePopWinItem> getWenDangStatus(Context context) {
        // Code 0 stands for no filter. The labels are literal strings rather than resources, so
        // they do not follow the device locale.
        List<BasePopWinItem> list = new ArrayList<>();
        // ALL
        list.add(new BasePopWinItem(0, "全部"));
        list.add(new BasePopWinItem(1, "待市一审"));
        list.add(new BasePopWinItem(2, "待市二审"));
        list.add(new BasePopWinItem(3, "待市三审"));
        list.add(new BasePopWinItem(4, "待县级审"));
        list.add(new BasePopWinItem(5, "已通过"));
        list.add(new BasePopWinItem(6, "已驳回"));
        return list;
    }

    // 待市一审1,待市二审2,待市三审3, 待县级审4, 已通过5, 已驳回6,
    public static List<BasePopWinItem> getYongGaoStatus(Context context) {
        // Has the same codes and labels as getWenDangStatus but is built separately, so editing
        // one list leaves the other unchanged.
        List<BasePopWinItem> list = new ArrayList<>();
        list.add(new BasePopWinItem(0, "全部"));
        list.add(new BasePopWinItem(1, "待市一审"));
        list.add(new BasePopWinItem(2, "待市二审"));
        list.add(new BasePopWinItem(3, "待市三审"));
        list.add(new BasePopWinItem(4, "待县级审"));
        list.add(new BasePopWinItem(5, "已通过"));
        list.add(new BasePopWinItem(6, "已驳回"));
        return list;
    }


    // 待市一审1,待市二审2,待市三审3,已通过5, 已驳回6,
    public static List<BasePopWinItem> getWenDangMediaStatus(Context context) {
        // Leaves out code 4, so the six items jump from 3 to 5. A selection must therefore be read
        // by its code, not its index, because index 4 here holds code 5.
        List<BasePopWinItem> list = new ArrayList<>();
        // ALL
        list.add(new BasePopWinItem(0, "全部"));
        list.add(new BasePopWinItem(1, "待市一审"));
        list.add(new BasePopWinItem(2, "待市二审"));
        list.add(new BasePopWinItem(3, "待市三审"));
        list.add(new BasePopWinItem(5, "已通过"));
        list.add(new BasePopWinItem(6, "已驳回"));
        return list;
    }

}
