package com.tortator.police.rongmedia.bean;

import java.io.Serializable;

/**
 * Notice (topic module) folder. It is passed on as the "EXTRA" extra, so it is Serializable.
 */
public class FolderBean implements Serializable {
    /**
     * Getters only; like the other extras, no serialVersionUID is declared.
     */
    private int id;
    private String name;
    private int itemTotal;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getItemTotal() {
        return itemTotal;
    }
}
