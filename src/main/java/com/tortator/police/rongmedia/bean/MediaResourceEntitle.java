package com.tortator.police.rongmedia.bean;

/**
 * Media resource ranking row. number and colorString are filled in by the client.
 */
public class MediaResourceEntitle {
    private int id;
    private String title;
    private int downloadNum;
    private int number;
    /**
     * Colour in a form Color.parseColor accepts, such as "#RRGGBB".
     */
    private String colorString;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getColorString() {
        return colorString;
    }

    public void setColorString(String colorString) {
        this.colorString = colorString;
    }
}
