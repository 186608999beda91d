/*
 * Declares the Retrofit HTTP calls for two parallel record families, the wenHuaRenCai and
 * wenHuaJingPin paths. For each family it can page through records, list folders, fetch one
 * record, add, delete and review. It also marks a record urgent and downloads a material file.
 * Each method only describes a request and returns an unexecuted Call; RetrofitManager.create can
 * build the implementation, which adds the Authorization header and parses JSON replies with Gson.
 * Write calls take a raw RequestBody, so the caller must serialize the JSON itself.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ExcellentDetail;
import com.tortator.police.rongmedia.bean.TalentDetail;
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

public interface PublicSecurityService {


    /**
     * Retrofit leaves a query parameter out of the URL when its String value is null, so passing
     * null for a filter drops that filter, while the int paging values are always sent. The reply
     * type is PagingEntity rather than the BaseResponse used by the other calls here.
     */
    @GET("/app/api/v1/wenHuaRenCai/getListByPage")
    Call<PagingEntity<List<DocumentEntity>>> getTalentDocuments(@Query("pageNum")int pageNum,
                                                                @Query("pageSize")int pageSize,
                                                                @Query("baseOrganId")String baseOrganId,
                                                                @Query("name")String name,
                                                                @Query("goodAt")String goodAt,
                                                                @Query("reviewerCondition")String reviewerCondition);


    /**
     * Same path as SecurityService.getPersonById, which takes the id as a String and maps the
     * reply to a different bean.
     */
    @GET("/app/api/v1/wenHuaRenCai/getById")
    Call<BaseResponse<TalentDetail>> getTalentDetail(@Query("id")int id);


    /**
     * The static Content-Type header marks the caller-built RequestBody as JSON; no converter
     * touches this body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/wenHuaRenCai/delete")
    Call<BaseResponse<String>> deleteTalent(@Body RequestBody requestBody);


    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/wenHuaRenCai/add")
    Call<BaseResponse<TalentDetail>> createTalent(@Body RequestBody requestBody);



    /**
     * Takes the same three filters as getTalentDocuments but no paging or baseOrganId, and replies
     * with folders instead of documents.
     */
    @GET("/app/api/v1/wenHuaRenCai/getOrganFolderList")
    Call<BaseResponse<List<BaseFolderEntity>>> getTalentFolders(@Query("name")String name,
                                                                                                           @Query("goodAt")String goodAt,
                                                                                                           @Query("reviewerCondition")String reviewerCondition);


    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/wenHuaRenCai/review")
    Call<BaseResponse<String>> reviewTalent(@Body RequestBody requestBody);



    /**
     * Mirrors getTalentDocuments for the wenHuaJingPin family, filtering by worksName and
     * worksType in place of name and goodAt.
     */
    @GET("/app/api/v1/wenHuaJingPin/getListByPage")
    Call<PagingEntity<List<DocumentEntity>>> getExcellentDocuments(@Query("pageNum")int pageNum,
                                                                @Query("pageSize")int pageSize,
                                                                @Query("baseOrganId")String baseOrganId,
                                                                @Query("worksName")String worksName,
                                                                @Query("worksType")String worksType,
                                                                @Query("reviewerCondition")String reviewerCondition);


    @GET("/app/api/v1/wenHuaJingPin/getById")
    Call<BaseResponse<ExcellentDetail>> getExcellentDetail(@Query("id")int id);


    /**
     * Lives under baseData rather than wenHuaJingPin and is declared identically in RankService,
     * so one endpoint serves several record families.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/baseData/setUrgent")
    Call<BaseResponse<String>> setUrgent(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/wenHuaJingPin/delete")
    Call<BaseResponse<String>> deleteExcellent(@Body RequestBody requestBody);


    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/wenHuaJingPin/add")
    Call<BaseResponse<ExcellentDetail>> createExcellent(@Body RequestBody requestBody);



    /**
     * Null filters are omitted from the query, as in getExcellentDocuments.
     */
    @GET("/app/api/v1/wenHuaJingPin/getOrganFolderList")
    Call<BaseResponse<List<BaseFolderEntity>>> getExcellentFolders(@Query("worksName")String worksName,
                                                                @Query("worksType")String worksType,
                                                                @Query("reviewerCondition")String reviewerCondition);


    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/wenHuaJingPin/review")
    Call<BaseResponse<String>> reviewExcellent(@Body RequestBody requestBody);


    @Streaming
    @GET("/app/api/v1/download/downloadMaterialFile")
    Call<ResponseBody> downloadMaterialFile(@Query("id") int id,
                                            @Query("materialLibraryType") int materialLibraryType);


}
