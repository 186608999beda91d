/*
 * Declares the Retrofit endpoints for advanced materials, in two parallel families that the
 * comments label collective and personal: create (collective only), paged list, organisation
 * folder list, review and delete, plus a shared urgent flag and an attachment download. Retrofit
 * generates the implementation, and each method returns an unexecuted Call that the caller must
 * enqueue or execute. Every path begins with "/", so Retrofit resolves it against the host root of
 * the base URL and drops any path the base URL carries.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.AdvanceDocDetailEntity;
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

public interface AdvanceService {
    /**
     * 新增集体 先进材料
     * <p>
     * app/api/v1/xianJinJiTi/add
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/xianJinJiTi/add")
    Call<BaseResponse<AdvanceDocDetailEntity>> createCollective(@Body RequestBody body);

    /**
     * 根据条件获取需要审核的活动列表 类型：集体
     * <p>
     * app/api/v1/xianJinJiTi/getListByPage
     */
    @GET("/app/api/v1/xianJinJiTi/getListByPage")
    Call<PagingEntity<List<DocumentEntity>>> getCollectiveDocuments(@Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("baseOrganId") String baseOrganId,
                                                                    @Query("organName") String organName,
                                                                    @Query("honorLayer") String honorLayer,
                                                                    @Query("reviewerCondition") String reviewerCondition);

    /**
     * 根据条件获取需要审核的活动列表 类型：个人
     * <p>
     * app/api/v1/xianJinGeRen/getListByPage
     */
    @GET("/app/api/v1/xianJinGeRen/getListByPage")
    Call<PagingEntity<List<DocumentEntity>>> getPersonalDocuments(@Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("baseOrganId") String baseOrganId,
                                                                  @Query("name") String name,
                                                                  @Query("honorLayer") String honorLayer,
                                                                  @Query("reviewerCondition") String reviewerCondition);

    /**
     * 从先进材料集体list中，获取机构列表
     * <p>
     * app/api/v1/xianJinJiTi/getOrganFolderList
     */
    @GET("/app/api/v1/xianJinJiTi/getOrganFolderList")
    Call<BaseResponse<List<BaseFolderEntity>>> getCollectiveFolders(@Query("organName") String organName,
                                                                    @Query("honorLayer") String honorLayer,
                                                                    @Query("reviewerCondition") String reviewerCondition);

    /**
     * 从个人先进材料list中，获取机构列表
     * <p>
     * app/api/v1/xianJinGeRen/getOrganFolderList
     */
    @GET("/app/api/v1/xianJinGeRen/getOrganFolderList")
    Call<BaseResponse<List<BaseFolderEntity>>> getPersonalFolders(@Query("name") String name,
                                                                  @Query("honorLayer") String honorLayer,
                                                                  @Query("reviewerCondition") String reviewerCondition);

    /**
     * 审核（集体
     * <p>
     * app/api/v1/xianJinJiTi/review
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/xianJinJiTi/review")
    Call<BaseResponse<String>> reviewCollective(@Body RequestBody body);

    /**
     * 审核（个人
     * <p>
     * app/api/v1/xianJinGeRen/review
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/xianJinGeRen/review")
    Call<BaseResponse<String>> reviewPersonal(@Body RequestBody body);

    /**
     * 标记紧急
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/baseData/setUrgent")
    Call<BaseResponse<String>> setUrgent(@Body RequestBody body);

    /**
     * 删除 先进材料（集体
     * <p>
     * app/api/v1/xianJinJiTi/delete
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/xianJinJiTi/delete")
    Call<BaseResponse<String>> deleteCollective(@Body RequestBody body);

    /**
     * 删除 先进材料（个人
     * <p>
     * app/api/v1/xianJinGeRen/delete
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/xianJinGeRen/delete")
    Call<BaseResponse<String>> deletePersonal(@Body RequestBody body);

    /**
     * 附件下载
     * <p>
     * app/api/v1/download/downloadMaterialFile
     */
    @Streaming
    @GET("/app/api/v1/download/downloadMaterialFile")
    Call<ResponseBody> downloadMaterialFile(@Query("id") int id, @Query("materialLibraryType") int materialLibraryType);
}
