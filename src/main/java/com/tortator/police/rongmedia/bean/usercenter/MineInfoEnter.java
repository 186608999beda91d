package com.tortator.police.rongmedia.bean.usercenter;

/**
 * Library entry of the Mine tab: its name, the type number sent on to the statistics popup, the
 * item count and an icon resource.
 */
public class MineInfoEnter {
    private final String desc;
    /**
     * Text, although it holds a type number; it is passed on unchanged to the statistics popup.
     */
    private final String type;
    private final int count;
    /**
     * A drawable resource id, despite the name.
     */
    private final int iconUrl;

    /**
     * Every field is final, so an entry cannot change once built.
     */
    public MineInfoEnter(String desc, String type, int count, int iconUrl) {
        this.desc = desc;
        this.type = type;
        this.count = count;
        this.iconUrl = iconUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int getIconUrl() {
        return iconUrl;
    }
}
