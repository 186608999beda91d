package com.tortator.police.rongmedia.bean.usercenter;

/**
 * Row of the user-centre statistics popup: a name and its count; pos is the rank set by the client.
 */
public class BasePopWinUserCenterItem {
    private String name;
    private int itemTotal;
    /**
     * Stays 0 until setPos assigns the rank.
     */
    private int pos;

    public String getName() {
        return name;
    }

    public int getItemTotal() {
        return itemTotal;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
