/*
 * Declares calls for password and mobile login, verification codes, file upload, review, feedback
 * edits and review logs. The JSON calls take a caller-built RequestBody with a static Content-Type
 * header, and uploads are multipart.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.model.response.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService {


    /**
     * Login replies with UserEntity. The token interceptor still adds an Authorization header
     * here, using whatever value is stored at that moment.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/user/login")
    Call<BaseResponse<UserEntity>> login(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/user/mobileLogin")
    Call<BaseResponse<UserEntity>> mobilelogin(@Body RequestBody requestBody);

    /**
     * Both upload methods post to one endpoint. This one sends every part of the list in one
     * multipart request, and the next sends a single part; each reply holds one Attachment.
     */
    @Multipart
    @POST("/app/api/v1/file/uploadImgOrVideo")
    Call<BaseResponse<Attachment>> uploadFileMore(@Part List<MultipartBody.Part> partList);

    @Multipart
    @POST("/app/api/v1/file/uploadImgOrVideo")
    Call<BaseResponse<Attachment>> uploadFile(@Part MultipartBody.Part part);

    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/user/getVerifyCode")
    Call<BaseResponse<String>> getVerifyCode(@Body RequestBody requestBody);

    /**
     * Despite its name this posts to mediaResource/review, the same endpoint as
     * RankService.review.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/mediaResource/review")
    Call<BaseResponse<String>> reviewTalent(@Body RequestBody requestBody);


    @Headers({"Content-Type: application/json"})
    @POST("/app/api/v1/mediaResource/modifyFeedback")
    Call<BaseResponse<String>> modifyFeedback(@Body RequestBody requestBody);

    /**
     * Same endpoint as RankService.getReviewLogList, under a different method name.
     */
    @GET("/app/api/v1/baseData/getReviewLogList")
    Call<BaseResponse<List<ReviewRecord>>> getReviewRecords(@Query("materialLibraryType")int materialLibraryType,
                                                                                            @Query("materialId") int materialId);

}
