/*
 * Builds the pick lists and catalogs that screens use for document types, review levels, news and
 * culture catalogs, security specialties and document operations. It also holds the default paging
 * values, where the first page is 1. Every call builds a new ArrayList, and the catalog builders
 * number their entries in place with setId after filling the list.
 */
package com.tortator.police.rongmedia.constant;

import android.content.Context;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentType;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonConsts {

    // 默认页数
    public static final int CURRENT_PAGE = 1;

    // 默认每页的记录数
    public static final int PAGE_SIZE = 10;

    // 文档类型
    public static List<BasePopWinItem> getDocumentTypes(Context context) {
        // The text entry passes 0 while the other entries reuse DocumentConsts codes, so the
        // values are 0, 1, 2, 5 and 100. DocumentConsts.TEXT is 4, so a text pick from this list
        // does not carry that code.
        List<BasePopWinItem> list = new ArrayList<>();
        list.add(new DocumentType(context.getString(R.string.document_type_text), 0));
        list.add(new DocumentType(context.getString(R.string.document_type_video), DocumentConsts.VIDEO));
        list.add(new DocumentType(context.getString(R.string.document_type_picture), DocumentConsts.PICTURE));
        list.add(new DocumentType(context.getString(R.string.document_type_audio), DocumentConsts.AUDIO));
        list.add(new DocumentType(context.getString(R.string.document_type_all), DocumentConsts.ALL));
        return list;
    }

    // 意见文档类型
    public static List<BasePopWinItem> getDocumentOpiionTypes(Context context) {
        // Uses the literal numbers 1, 2, 5 and 100, equal to DocumentConsts VIDEO, PICTURE, AUDIO
        // and ALL, but not linked to them. A change to those constants would not reach this list,
        // and it has no text entry.
        List<BasePopWinItem> list = new ArrayList<>();
        list.add(new DocumentType(context.getString(R.string.document_type_video), 1));
        list.add(new DocumentType(context.getString(R.string.document_type_picture), 2));
        list.add(new DocumentType(context.getString(R.string.document_type_audio), 5));
        list.add(new DocumentType(context.getString(R.string.document_type_all), 100));
        return list;
    }

    // 用稿级别分类
    public static List<BasePopWinItem> getYongGaoTypes(Context context) {
        // Levels one to four map to 1 to 4, with 100 for all, the same numbering as the honor
        // levels in AdvancedConsts.
        List<BasePopWinItem> list = new ArrayList<>();
        list.add(new BasePopWinItem(1, "一级"));
        list.add(new BasePopWinItem(2, "二级"));
        list.add(new BasePopWinItem(3, "三级"));
        list.add(new BasePopWinItem(4, "四级"));
        list.add(new BasePopWinItem(100, "全部"));
        return list;
    }

    /**
     * 1, "视频");
     * 2, "图片");
     * 5, "音频");
     * 100, "全部");
     */
    public static List<BasePopWinItem> getDocumentNewTypes(Context context) {
        // Has the same codes as getDocumentOpiionTypes but uses literal labels and plain
        // BasePopWinItem entries instead of DocumentType.
        List<BasePopWinItem> list = new ArrayList<>();
        list.add(new BasePopWinItem(1, "视频"));
        list.add(new BasePopWinItem(2, "图片"));
        list.add(new BasePopWinItem(5, "音频"));
        list.add(new BasePopWinItem(100, "全部"));
        return list;
    }


    // 新闻二级分类
    public static List<BaseCategory> getNewsCatalogs(Context context) {
        // Ids are 1-based: the loop sets each id to its position plus one, so news_catalog0 gets 1
        // and news_catalog5 gets 6. This matches NewsConsts.getCategories.
        List<BaseCategory> list = new ArrayList<>();
        list.add(new BaseCategory(context.getString(R.string.news_catalog0)));
        list.add(new BaseCategory(context.getString(R.string.news_catalog1)));
        list.add(new BaseCategory(context.getString(R.string.news_catalog2)));
        list.add(new BaseCategory(context.getString(R.string.news_catalog3)));
        list.add(new BaseCategory(context.getString(R.string.news_catalog4)));
        list.add(new BaseCategory(context.getString(R.string.news_catalog5)));
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).setId(i + 1);
        }
        return list;
    }

    // 公安文化二级分类
    public static List<BaseCategory> getCultureCatalogs(Context context) {
        // Ids are 0-based here, unlike the news list: home_module_culture_catalog0 gets 0 and
        // catalog13 gets 13. A lookup must not assume the same base as the other catalogs.
        List<BaseCategory> list = new ArrayList<>();
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog0)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog1)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog2)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog3)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog4)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog5)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog6)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog7)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog8)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog9)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog10)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog11)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog12)));
        list.add(new BaseCategory(context.getString(R.string.home_module_culture_catalog13)));
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).setId(i);
        }
        return list;
    }

    // 公安报二级分类
    public static List<BaseCategory> getPublicSecurityCatalogs(Context context) {
        // Yields two categories with ids 1 and 2, assigned by the loop after both are added.
        List<BaseCategory> list = new ArrayList<>();
        SharedPreferencesUtils.getInstance().getStringValue(SharedPreferencesConsts.KEY_PERMISSION);
        list.add(new BaseCategory(context.getString(R.string.public_security_category0)));
        list.add(new BaseCategory(context.getString(R.string.public_security_category1)));
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).setId(i + 1);
        }
        return list;
    }

    // 公安报类型
    public static List<BasePopWinItem> getSpecialties(Context context) {
        // Fourteen label-only items with no ids set, so they are told apart by their position or
        // label.
        List<BasePopWinItem> list = new ArrayList<>();
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty0)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty1)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty2)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty3)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty4)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty5)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty6)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty7)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty8)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty9)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty10)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty11)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty12)));
        list.add(new BasePopWinItem(context.getString(R.string.public_security_specialty13)));
        return list;
    }


    /**
     * Builds five operation items in a fixed order. Only the fifth, document_Operation4, gets a
     * text color override, so reordering the list moves that highlight.
     */
    public static List<BasePopWinItem> getDocumentOperationItems(Context context) {
        List<BasePopWinItem> list = new ArrayList<>();
        list.add(new BasePopWinItem(context.getString(R.string.document_Operation0)));
        list.add(new BasePopWinItem(context.getString(R.string.document_Operation1)));
        list.add(new BasePopWinItem(context.getString(R.string.document_Operation2)));
        list.add(new BasePopWinItem(context.getString(R.string.document_Operation3)));
        BasePopWinItem item = new BasePopWinItem(context.getString(R.string.document_Operation4));
        item.setTextColorResId(R.color.text_important);
        list.add(item);
        return list;
    }
}
