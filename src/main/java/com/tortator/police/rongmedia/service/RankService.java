/*
 * Declares Retrofit calls for score rankings, the month-folder media listing, review, delete,
 * urgent flag and feedback, plus review logs and material or attachment downloads. Most replies
 * wrap a list in BaseResponse, while downloads return the raw ResponseBody. Several calls share
 * endpoints with PublicSecurityService and UserService.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.FeedBackRecord;
import com.tortator.police.rongmedia.bean.ModifyBody;
import com.tortator.police.rongmedia.bean.RanDetailEntitle;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.model.response.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface RankService {

    /**
     * Unlike getKsdAveScoreList, this ranking is paged by pageNum and pageSize.
     */
    @GET("/app/api/v1/dataTotal/getUserScoreList")
    Call<BaseResponse<List<RanDetailEntitle>>> getUserScoreList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    @GET("/app/api/v1/dataTotal/getKsdAveScoreList")
    Call<BaseResponse<List<RanDetailEntitle>>> getKsdAveScoreList(@Query("organType")String organType);


    /**
     * The caller serializes the JSON body; UserService.reviewTalent posts to this same endpoint.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/mediaResource/review")
    Call<BaseResponse<String>> review(@Body RequestBody requestBody);


    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/mediaResource/delete")
    Call<BaseResponse<String>> delete(@Body RequestBody requestBody);

    /**
     * The path value replaces {path} and is URL-encoded, so a value containing a slash becomes an
     * escaped single segment. Only endpoints directly under dataTotal can be reached this way.
     */
    @GET("/app/api/v1/dataTotal/{path}")
    Call<BaseResponse<List<RanDetailEntitle>>> rankListByPath(@Path("path") String path);

    /**
     * Two overloads share this name but hit different endpoints: this one lists month folders
     * filtered by title, and the four-argument one pages through the items of one month.
     */
    @GET("/app/api/v1/mediaResource/getMonthFolderList")
    Call<BaseResponse<List<DocumentEntity>>> getMonthFolderList(@Query("title")String title);


    @GET("/app/api/v1/mediaResource/getListByPage")
    Call<BaseResponse<List<DocumentEntity>>> getMonthFolderList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize, @Query("month")String month, @Query("title")String title);


    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/baseData/setUrgent")
    Call<BaseResponse<String>> setUrgent(@Body RequestBody requestBody);


    /**
     * Streamed like the identical call in PublicSecurityService; the caller must read the body and
     * close it.
     */
    @GET("/app/api/v1/download/downloadMaterialFile")
    @Streaming
    Call<ResponseBody> downloadMaterialFile(@Query("id") int id, @Query("materialLibraryType") int materialLibraryType);


    /**
     * The ids go as a single string query value, so their format is set by the caller. The body is
     * streamed like downloadMaterialFile.
     */
    @GET("/app/api/v1/download/downloadEnclosureFileList")
    @Streaming
    Call<ResponseBody> downloadEnclosureFileLis(@Query("ids") String ids, @Query("materialLibraryType") int materialLibraryType);

    /**
     * Both modifyFeedback overloads post to one endpoint. This one sends a prebuilt RequestBody.
     * The ModifyBody overload below is turned into JSON by the Gson converter, which supplies its
     * own content type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/mediaResource/modifyFeedback")
    Call<BaseResponse<String>> modifyFeedback(@Body RequestBody requestBody);

    @POST("/app/api/v1/mediaResource/modifyFeedback")
    Call<BaseResponse<String>> modifyFeedback(@Body ModifyBody modifyBody);

    @GET("/app/api/v1/baseData/getMaterialFileList")
    Call<BaseResponse<List<DocumentEntity>>> getMaterialFileList(@Query("materialLibraryType") int materialLibraryType,
                                                                 @Query("materialId") int materialId,
                                                                 @Query("fileName") String fileName);


    /**
     * Pages through the feedback of the single media item given by mediaId.
     */
    @GET("/app/api/v1/mediaResource/feedbackList")
    Call<BaseResponse<List<FeedBackRecord>>> feedbackList(@Query("mediaId") int mediaId,@Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);

    @GET("/app/api/v1/baseData/getReviewLogList")
    Call<BaseResponse<List<ReviewRecord>>> getReviewLogList(@Query("materialLibraryType")int materialLibraryType,
                                            @Query("materialId") int materialId);



}
