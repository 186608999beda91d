package com.tortator.police.rongmedia.bean;

/**
 * News-material type folder: its type code, name and item count.
 */
public class BaseTypeEntitle {
    /**
     * Getters only. type is a text code, not a number, and itemTotal reads 0 if never filled.
     */
    private String type;
    private String name;
    private int itemTotal;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getItemTotal() {
        return itemTotal;
    }
}
