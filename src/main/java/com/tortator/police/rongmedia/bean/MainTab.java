/*
 * Holds one tab's normal and selected icon resource ids, its text resource id and its Fragment;
 * all four are set once in the constructor and cannot change afterwards.
 */
package com.tortator.police.rongmedia.bean;

import androidx.fragment.app.Fragment;

public final class MainTab {
    private final int iconRes_normal;
    private final int iconRes_select;
    private final int textRes;
    private final Fragment fragment;

    public MainTab(int iconRes_normal, int iconRes_select, int textRes, Fragment fragment) {
        this.iconRes_normal = iconRes_normal;
        this.iconRes_select = iconRes_select;
        this.textRes = textRes;
        this.fragment = fragment;
    }

    /**
     * Chooses the icon by state: true returns the selected icon id and false returns the normal
     * one.
     */
    public int getIconRes(boolean select) {
        return select ? iconRes_select : iconRes_normal;
    }

    public int getTextRes() {
        return textRes;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
