/*
 * Declares read-only Retrofit queries over the material library: a paged list of collected or
 * uploaded items, month folders, per-library totals and the items awaiting review. Each returns an
 * unexecuted Call, and two take free-form query maps, so the caller decides which parameters are
 * sent.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DocumentService {
    /**
     * 获取首页下我的收藏/我的上传
     */
    @GET("/app/api/v1/dataTotal/getMaterialList")
    Call<PagingEntity<List<DocumentEntity>>> getDocuments(@QueryMap Map<String, String> map);

    /**
     * 获取各个活动/情况明细列表中的月份数据
     */
    @GET("/app/api/v1/dataTotal/getMaterialTotalListGroupByMonth")
    Call<BaseResponse<List<BaseFolderEntity>>> getMonthFolders(@Query("title") String titile,
                                                               @Query("materialType") String materialType);

    /**
     * 信息库页面数据信息
     */
    @GET("/app/api/v1/dataTotal/getLibraryMaterialTotal")
    Call<BaseResponse<List<BaseFolderEntity>>> getInformationBases(@Query("month") String month,
                                                                   @Query("title") String title,
                                                                   @Query("materialType") String materialType);

    /**
     * 获取待审核素材
     */
    @GET("/app/api/v1/baseData/getWaitReviewList")
    Call<BaseResponse<List<DocumentEntity>>> getWaitReviewList(@QueryMap Map<String, String> map);

}
