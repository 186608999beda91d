/*
 * Serializable mutable record grouping five per-category int totals with an organ id and three
 * score fields. It has no logic beyond its getters and setters.
 */
package com.tortator.police.rongmedia.bean.usercenter;

import java.io.Serializable;

public class MaterialTotalEntity implements Serializable {
    /**
     * The five totals are ints that default to 0. A total that was never set therefore looks the
     * same as a real zero count.
     */
    private int xinWenSuCaiTotal;
    private int xinWenYuQingTotal;
    private int xianJinDianXingTotal;
    private int gongAnWenHuaTotal;
    private int meiTiZiYuanTotal;

    public int getXinWenSuCaiTotal() {
        return xinWenSuCaiTotal;
    }

    public void setXinWenSuCaiTotal(int xinWenSuCaiTotal) {
        this.xinWenSuCaiTotal = xinWenSuCaiTotal;
    }

    public int getXinWenYuQingTotal() {
        return xinWenYuQingTotal;
    }

    public void setXinWenYuQingTotal(int xinWenYuQingTotal) {
        this.xinWenYuQingTotal = xinWenYuQingTotal;
    }

    public int getXianJinDianXingTotal() {
        return xianJinDianXingTotal;
    }

    public void setXianJinDianXingTotal(int xianJinDianXingTotal) {
        this.xianJinDianXingTotal = xianJinDianXingTotal;
    }

    public int getGongAnWenHuaTotal() {
        return gongAnWenHuaTotal;
    }

    public void setGongAnWenHuaTotal(int gongAnWenHuaTotal) {
        this.gongAnWenHuaTotal = gongAnWenHuaTotal;
    }

    public int getMeiTiZiYuanTotal() {
        return meiTiZiYuanTotal;
    }

    public void setMeiTiZiYuanTotal(int meiTiZiYuanTotal) {
        this.meiTiZiYuanTotal = meiTiZiYuanTotal;
    }

    /**
     * These four fields default to null, unlike the counters above.
     */
    private String organId;
    /**
     * Score, average and ranking are strings, so sorting or arithmetic on them needs parsing and a
     * null check by the caller.
     */
    private String score;
    private String scoreAve;
    private String ranking;

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreAve() {
        return scoreAve;
    }

    public void setScoreAve(String scoreAve) {
        this.scoreAve = scoreAve;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }
}
