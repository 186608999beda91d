package com.tortator.police.rongmedia.bean;

/**
 * One sensitive word (key) with its tip (value).
 */
public class SensitiveBean {
    /**
     * Both fields are null until set; the setters let client code build entries itself.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
