package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * 新闻舆情
 */
public interface NewsPublicOpinionService {
    /**
     * 获取新闻稿件列表
     * 请求地址：app/api/v1/xinWenGaoJian/getListByPage
     *
     * @param pageNum        分页
     * @param title          事件
     * @param materialType   内容
     * @param reviewerCondition 审核状态
     */

    @GET("/app/api/v1/xinWenGaoJian/getListByPage")
    Call<PagingEntity<List<DocumentEntity>>> getManuscriptDocuments(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                           @Query("month") String month,
                                                           @Query("title") String title,
                                                           @Query("level") String materialType,
                                                           @Query("reviewerCondition") String reviewerCondition);

    /**
     * 获取舆情案例
     * 请求地址：app/api/v1/yuQingAnLi/getListByPage
     *
     * @param pageNum
     * @param pageSize
     * @param title    内容
     * @param materialType 发生地点
     * @param reviewerCondition 审核状态
     */
    @GET("/app/api/v1/yuQingAnLi/getListByPage")
    Call<PagingEntity<List<DocumentEntity>>> getCaseDocuments(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                     @Query("month") String month,
                                                     @Query("title") String title,
                                                     @Query("materialType") String materialType,
                                                     @Query("reviewerCondition") String reviewerCondition);

    /**
     * 从新闻稿件list中，获取机构列表
     * 请求地址：app/api/v1/xinWenGaoJian/getMonthFolderList
     *
     * @param title    活动名称
     * @param level 活动层级
     *@param reviewerCondition 审核状态
     * */
    @GET("/app/api/v1/xinWenGaoJian/getMonthFolderList")
    Call<BaseResponse<List<BaseFolderEntity>>> getManuscriptFolders(@Query("title") String title,
                                                                   @Query("level") String level,
                                                                   @Query("reviewerCondition") String reviewerCondition);

    /**
     * 从舆情案例list中，获取机构列表
     * 请求地址：app/api/v1/yuQingAnLi/getMonthFolderList
     *
     * @param title    活动名称
     * @param materialType 活动层级
     * @param reviewerCondition 审核状态
     * */
    @GET("/app/api/v1/yuQingAnLi/getMonthFolderList")
    Call<BaseResponse<List<BaseFolderEntity>>> getCaseFolders(@Query("title") String title,
                                                            @Query("materialType") String materialType,
                                                            @Query("reviewerCondition") String reviewerCondition);


    /**
     * 审核（新闻稿件）
     * 请求地址：app/api/v1/xinWenGaoJian/review
     *
     * */
    @Headers({"Content-Type:application/json"})
    @POST("/app/api/v1/xinWenGaoJian/review")
    Call<BaseResponse<String>> reviewManuscript(@Body RequestBody body);

    /**
     * 审核（舆情案例）
     * 请求地址：app/api/v1/yuQingAnLi/review
     *
     * */
    @Headers({"Content-Type:application/json"})
    @POST("/app/api/v1/yuQingAnLi/review")
    Call<BaseResponse<String>> reviewCase(@Body RequestBody body);

    /**
     * 标记紧急
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/baseData/setUrgent")
    Call<BaseResponse<String>> setUrgent(@Body RequestBody body);

    /**
     * 删除 新闻稿件
     * app/api/v1/xinWenGaoJian/delete
     */
    @Headers({"Content-Type:application/json"})
    @POST("/app/api/v1/xinWenGaoJian/delete")
    Call<BaseResponse<String>> deleteManuscript(@Body RequestBody body);

    /**
     * 删除 舆情案例
     * app/api/v1/yuQingAnLi/delete
     */
    @Headers({"Content-Type:application/json"})
    @POST("/app/api/v1/yuQingAnLi/delete")
    Call<BaseResponse<String>> deleteCase(@Body RequestBody body);

    /**
     * 附件下载
     * <p>
     * app/api/v1/download/downloadMaterialFile
     */
    @Streaming
    @GET("/app/api/v1/download/downloadMaterialFile")
    Call<ResponseBody> downloadMaterialFile(@Query("id") int id, @Query("materialLibraryType") int materialLibraryType);
}
