/*
 * A response model whose payload, given as the BaseResponse type argument, is the nested
 * Statistical holder of five int counters. It adds its own currentDate string next to that
 * payload. Every member is a plain field with a getter and setter, with no checks or derived
 * values.
 */
package com.tortator.police.rongmedia.model.response;

public final class HomeStatisticalRes extends BaseResponse<HomeStatisticalRes.Statistical>
{

    /**
     * Kept as a raw String, so no date format is checked or parsed here.
     */
    private String currentDate;

    public String getCurrentDate()
    {
        return currentDate;
    }

    public void setCurrentDate(String currentDate)
    {
        this.currentDate = currentDate;
    }

    /**
     * A static nested class, so it can be built without an outer response instance.
     */
    public static class Statistical
    {
        /**
         * These are primitive ints, so any counter that is never set reads as 0, not null.
         */
        private int xinWenSuCaiTotal;
        private int xinWenYuQingTotal;
        private int xianJinDianXingTotal;
        private int gongAnWenHuaTotal;
        private int meiTiZiYuanTotal;

        public int getXinWenSuCaiTotal()
        {
            return xinWenSuCaiTotal;
        }

        public void setXinWenSuCaiTotal(int xinWenSuCaiTotal)
        {
            this.xinWenSuCaiTotal = xinWenSuCaiTotal;
        }

        public int getXinWenYuQingTotal()
        {
            return xinWenYuQingTotal;
        }

        public void setXinWenYuQingTotal(int xinWenYuQingTotal)
        {
            this.xinWenYuQingTotal = xinWenYuQingTotal;
        }

        public int getXianJinDianXingTotal()
        {
            return xianJinDianXingTotal;
        }

        public void setXianJinDianXingTotal(int xianJinDianXingTotal)
        {
            this.xianJinDianXingTotal = xianJinDianXingTotal;
        }

        public int getGongAnWenHuaTotal()
        {
            return gongAnWenHuaTotal;
        }

        public void setGongAnWenHuaTotal(int gongAnWenHuaTotal)
        {
            this.gongAnWenHuaTotal = gongAnWenHuaTotal;
        }

        public int getMeiTiZiYuanTotal()
        {
            return meiTiZiYuanTotal;
        }

        public void setMeiTiZiYuanTotal(int meiTiZiYuanTotal)
        {
            this.meiTiZiYuanTotal = meiTiZiYuanTotal;
        }


    }

}
