/*
 * Declares the Retrofit endpoints for media-resource items: create and delete with JSON bodies,
 * month folders, a paged list driven by a query map, and detail lookup. Create and detail both
 * yield NewsDocDetailEntity, the same type NewsService returns for its own create and detail
 * calls.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.NewsDocDetailEntity;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * getDocuments' map must hold no null keys or values, because Retrofit rejects them. A null title
 * or reviewerCondition in getFolders is just left out of the query.
 */
public interface MediaResourceService {
    /**
     * 创建动态接口
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/mediaResource/add")
    Call<BaseResponse<NewsDocDetailEntity>> create(@Body RequestBody body);

    /**
     * 删除
     * <p>
     * app/api/v1/mediaResource/delete
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/mediaResource/delete")
    Call<BaseResponse<String>> delete(@Body RequestBody body);

    /**
     * 获取月份文件夹，或查询
     * <p>
     * app/api/v1/mediaResource/getMonthFolderList
     */
    @GET("/app/api/v1/mediaResource/getMonthFolderList")
    Call<BaseResponse<List<BaseFolderEntity>>> getFolders(@Query("title")String titile, @Query("reviewerCondition")String reviewerCondition);

    /**
     * 根据条件获取列表
     * app/api/v1/mediaResource/getListByPage
     */
    @GET("/app/api/v1/mediaResource/getListByPage")
    Call<PagingEntity<List<DocumentEntity>>> getDocuments(@QueryMap Map<String, String> map);

    /**
     * 获取详情
     * app/api/v1/mediaResource/getDetail
     */
    @GET("/app/api/v1/mediaResource/getDetail")
    Call<BaseResponse<NewsDocDetailEntity>> getDocDetail(@Query("id") int id);

}
