/*
 * Base item for popup lists, holding an id, a title and a text color resource that subclasses
 * inherit.
 */
package com.tortator.police.rongmedia.bean;

import com.tortator.police.rongmedia.R;

import java.io.Serializable;

/**
 * Description:弹窗Item基类
 */
public class BasePopWinItem implements Serializable {

    /**
     * Every item starts with the default text color until setTextColorResId changes it.
     */
    private int textColorResId = R.color.text_default;

    private int id;

    private String title;

    public BasePopWinItem() {
    }

    public BasePopWinItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Items built from a title alone keep id 0.
     */
    public BasePopWinItem(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTextColorResId() {
        return textColorResId;
    }

    public void setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
    }
}
