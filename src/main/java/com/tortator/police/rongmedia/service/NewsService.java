/*
 * Declares the Retrofit endpoints for news material. Create, delete, review, the urgent flag and
 * the move to media resources are JSON POSTs. Type folders, month folders and the paged list are
 * driven by query maps, and there are also detail by id and attachment download. Each method
 * returns an unexecuted Call. The query maps let a screen pass whatever filter set it holds, as
 * long as no key or value is null, which Retrofit rejects.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BaseTypeEntitle;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.NewsDocDetailEntity;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface NewsService {
    /**
     * 创建动态接口
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/xinWenSuCai/add")
    Call<BaseResponse<NewsDocDetailEntity>> create(@Body RequestBody body);

    /**
     * 删除 新闻素材
     * <p>
     * app/api/v1/xinWenSuCai/delete
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/xinWenSuCai/delete")
    Call<BaseResponse<String>> delete(@Body RequestBody body);


    /**
     * 获取,文稿类型，月份，或查询
     * <p>
     * app/api/v1/xinWenSuCai/getTypeFolderList
     */
    @GET("/app/api/v1/xinWenSuCai/getTypeFolderList")
    Call<BaseResponse<List<BaseTypeEntitle>>> getTypeList(@QueryMap Map<String, String> map);

    /**
     * 从新闻素材list中获取左侧月份文件夹
     * app/api/v1/xinWenSuCai/getMonthFolderList
     */
    @GET("/app/api/v1/xinWenSuCai/getMonthFolderList")
    Call<BaseResponse<List<BaseFolderEntity>>> getFolders(@QueryMap Map<String, String> map);

    /**
     * 根据条件获取新闻素材活动列表
     * app/api/v1/xinWenSuCai/getListByPage
     */
    @GET("/app/api/v1/xinWenSuCai/getListByPage")
    Call<PagingEntity<List<DocumentEntity>>> getDocuments(@QueryMap Map<String, String> map);

    /**
     * 获取新闻素材详情
     * app/api/v1/xinWenSuCai/getById
     */
    @GET("/app/api/v1/xinWenSuCai/getById")
    Call<BaseResponse<NewsDocDetailEntity>> getDocDetail(@Query("id") int id);

    /**
     * 转存
     * app/api/v1/xinWenSuCai/moveToMediaResource
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/xinWenSuCai/moveToMediaResource")
    Call<BaseResponse<String>> moveToMediaResource (@Body RequestBody body);

    /**
     * 审核（新闻素材）
     * 请求地址：app/api/v1/xinWenSuCai/review
     *
     * */
    @Headers({"Content-Type:application/json"})
    @POST("/app/api/v1/xinWenSuCai/review")
    Call<BaseResponse<String>> review(@Body RequestBody body);

    /**
     * 标记紧急
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/baseData/setUrgent")
    Call<BaseResponse<String>> setUrgent(@Body RequestBody body);


    /**
     * 附件下载
     * <p>
     * app/api/v1/download/downloadMaterialFile
     */
    @Streaming
    @GET("/app/api/v1/download/downloadMaterialFile")
    Call<ResponseBody> downloadMaterialFile(@Query("id") int id, @Query("materialLibraryType") int materialLibraryType);
}
