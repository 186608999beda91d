/*
 * Popup item that pairs a display title with a fixed document type code.
 */
package com.tortator.police.rongmedia.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:文档类型
 */
public final class DocumentType extends BasePopWinItem {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * These codes differ from DocumentEntity's material codes: text is 0 here but 4 there, and ALL
     * is 100.
     */
    public static final int TEXT = 0;
    public static final int VIDEO = 1;
    public static final int PICTURE = 2;
    public static final int AUDIO = 5;
    public static final int ALL = 100;

    private final int type;

    /**
     * Uses the title-only base constructor, so id stays 0.
     */
    public DocumentType(String title, @Type int type) {
        super(title);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
