/*
 * Declares two parameterless Retrofit reads on the mediaResource endpoints: a submission ranking
 * list and per-month publish figures.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.MediaResourceEntitle;
import com.tortator.police.rongmedia.bean.MonthFolderEntitle;
import com.tortator.police.rongmedia.model.response.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Both wrap their lists in BaseResponse, so they fit BaseCallback.
 */
public interface MeitiService {
    /**
     * 获取上稿量排行榜
     */
    @GET("/app/api/v1/mediaResource/rankingList")
    Call<BaseResponse<List<MediaResourceEntitle>>> rankingList();
    /**
     * 上稿量/月份
     * <p>
     * app/api/v1/mediaResource/mediaPublish
     */
    @GET("/app/api/v1/mediaResource/mediaPublish")
    Call<BaseResponse<List<MonthFolderEntitle>>> mediaPublish();
}
