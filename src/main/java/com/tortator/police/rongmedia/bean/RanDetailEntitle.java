/*
 * Mutable ranking row with no defaults: strings start null and head starts false. Every field
 * except organOwnerName has a setter. organOwnerName can only be read, so a row built in code
 * always has it null.
 */
package com.tortator.police.rongmedia.bean;

/**
 * Ranking row for users, organisations or new media. head marks the copy of the first row that
 * the client puts on top.
 */
public class RanDetailEntitle {
    /**
     * Starts false, so a row counts as the head copy only after setHead(true).
     */
    private boolean head;
    private String userId;
    private String name;
    private String nickName;
    private String phonenumber;
    private String organId;
    private String organName;
    private String workOrganName;
    /**
     * Getter only: code using this class's methods cannot write it.
     */
    private String organOwnerName;
    /**
     * Held as text, so any sorting or arithmetic on it needs parsing first.
     */
    private String score;
    private String policeCertificateUrl;

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getWorkOrganName() {
        return workOrganName;
    }

    public void setWorkOrganName(String workOrganName) {
        this.workOrganName = workOrganName;
    }

    public String getOrganOwnerName() {
        return organOwnerName;
    }

    public String getScore() {
        return score;
    }

    /**
     * The string is stored unchecked; it need not be numeric.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public String getPoliceCertificateUrl() {
        return policeCertificateUrl;
    }

    public void setPoliceCertificateUrl(String policeCertificateUrl) {
        this.policeCertificateUrl = policeCertificateUrl;
    }
}
