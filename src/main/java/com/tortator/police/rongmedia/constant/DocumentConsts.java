/*
 * Defines the numeric media-type codes and a picker list that pairs each code with its localized
 * label.
 */
package com.tortator.police.rongmedia.constant;

import android.content.Context;

import androidx.annotation.IntDef;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BasePopWinItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public final class DocumentConsts {

    public static final int VIDEO = 1;

    public static final int PICTURE = 2;

    /**
     * The codes are 1, 2, 4, 5 and 100; no type uses 3.
     */
    public static final int TEXT = 4;

    public static final int AUDIO = 5;

    public static final int ALL = 100;

    /**
     * Source-only IntDef: lint checks annotated ints against these five codes, and no runtime
     * check exists.
     */
    @IntDef({
            VIDEO,
            PICTURE,
            TEXT,
            AUDIO,
            ALL,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DocumentType {
    }

    /**
     * The order is video, picture, text, audio, all, and each item carries its code, so text is 4
     * here.
     */
    public static List<BasePopWinItem> getDocumentTypes(Context context) {
        List<BasePopWinItem> list = new ArrayList<>();
        list.add(new BasePopWinItem(VIDEO, context.getString(R.string.document_type_video)));
        list.add(new BasePopWinItem(PICTURE, context.getString(R.string.document_type_picture)));
        list.add(new BasePopWinItem(TEXT, context.getString(R.string.document_type_text)));
        list.add(new BasePopWinItem(AUDIO, context.getString(R.string.document_type_audio)));
        list.add(new BasePopWinItem(ALL, context.getString(R.string.document_type_all)));
        return list;
    }

}
