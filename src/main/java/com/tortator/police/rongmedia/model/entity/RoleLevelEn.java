package com.tortator.police.rongmedia.model.entity;

/**
 * Role levels of a user: value is the roleLevel text the server sends, desc the name shown for
 * it. Levels 1 to 3 are the city's three reviews, 4 the county and 5 a section or team (科所队).
 */
public enum RoleLevelEn {
    /**
     * Declared in value order, so ordinal() + 1 equals the numeric value: SHIONE 0 gives 1, KESUO
     * 4 gives 5.
     */
    SHIONE("1", "市一审"),
    SHITWO("2", "市二审"),
    SHITHREE("3", "市三审"),
    XIANJI("4", "县级"),
    KESUO("5", "科所队");

    private final String value;
    private final String desc;

    RoleLevelEn(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
