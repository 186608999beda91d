package com.tortator.police.rongmedia.bean;

import java.io.Serializable;

/**
 * A category or catalog tab. It travels between screens as the "category_key" extra, so it is
 * Serializable; besides id and title it carries the filter values a folder screen hands to the next
 * one (name and goodAt hold the two keywords, myNmae the secondary title).
 */
public class BaseCategory implements Serializable {
    /**
     * No serialVersionUID is declared, so adding or removing a field changes the computed one. An
     * instance written by one build then fails to read in another.
     */
    private int id;
    private String title;
    private String name;
    private String goodAt;
    private String reviewerCondition;
    private String type;
    /**
     * myNmae keeps this spelling in its getter and setter; renaming the field changes the
     * serialised form.
     */
    private String myNmae;

    /**
     * Leaves id 0 and every string null; callers set what the next screen needs.
     */
    public BaseCategory() {
    }

    /**
     * The id stays 0 until setId is called.
     */
    public BaseCategory(String title) {
        this.title = title;
    }

    public BaseCategory(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getReviewerCondition() {
        return reviewerCondition;
    }

    public void setReviewerCondition(String reviewerCondition) {
        this.reviewerCondition = reviewerCondition;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMyNmae() {
        return myNmae;
    }

    public void setMyNmae(String myNmae) {
        this.myNmae = myNmae;
    }
}
