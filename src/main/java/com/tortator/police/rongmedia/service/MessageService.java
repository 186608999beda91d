/*
 * Declares the Retrofit endpoints for system messages and activity notices: paged lists, detail by
 * id, marking read, receipting a notice, listing and reviewing receipted items, reviewing
 * material, and downloading a file by URL. Each method returns an unexecuted Call. read and
 * receipt pass typed beans, which Retrofit's configured converter turns into the body. The two
 * review calls instead take a raw RequestBody that the header labels JSON.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.CommonDataEntitle;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.FolderBean;
import com.tortator.police.rongmedia.bean.MessageContentEntitle;
import com.tortator.police.rongmedia.bean.NoticeBody;
import com.tortator.police.rongmedia.bean.TaskNoticeBean;
import com.tortator.police.rongmedia.model.response.BaseResponse;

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

public interface MessageService {
    /**
     * Paging is int, so both page values are always in the query, and unlike
     * getTaskFolderListByPage there is no title filter.
     */
    @GET("/app/api/v1/notice/getMsgListByPage")
    Call<BaseResponse<List<MessageContentEntitle>>> getMsgListByPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 根据条件获取活动通知列表
     */
    @GET("/app/api/v1/notice/getNoticeListByPage")
    Call<BaseResponse<List<FolderBean>>> getTaskFolderListByPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("title") String title);

    /**
     * 根据id活动通知详情
     * <p>
     * app/api/v1/notice/getReceiptById
     */
    @GET("/app/api/v1/notice/getReceiptById")
    Call<BaseResponse<TaskNoticeBean>> getReceiptById(@Query("id") String id);
    /**
     * 已读系统消息
     * <p>
     * app/api/v1/notice/read
     */
    @POST("/app/api/v1/notice/read")
    Call<BaseResponse<CommonDataEntitle>> read(@Body NoticeBody body);
    /**
     * 接收公告
     * <p>
     * app/api/v1/notice/receipt
     */
    @POST("/app/api/v1/notice/receipt")
    Call<BaseResponse<CommonDataEntitle>> receipt(@Body TaskNoticeBean taskNoticeBean);
    /**
     * 根据id获取系统消息详情
     * <p>
     * app/api/v1/notice/getMsgById
     */
    @GET("/app/api/v1/notice/getMsgById")
    Call<BaseResponse<MessageContentEntitle>> getMsgById(@Query("id") String id);

    /**
     * 根据条件获取需要审核的活动列表
     */
    @GET("/app/api/v1/notice/getReceiptList")
    Call<BaseResponse<List<DocumentEntity>>> getTaskListById(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("id") int id, @Query("title") String title);

    /**
     * 审核
     * <p>
     * app/api/v1/notice/review
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/notice/review")
    Call<BaseResponse<String>> reviewTalent(@Body RequestBody body);

    /**
     * 审核
     * <p>
     * app/api/v1/baseData/reviewMaterial
     */
    @Headers("Content-Type: application/json")
    @POST("/app/api/v1/baseData/reviewMaterial")
    Call<BaseResponse<String>> reviewMaterial(@Body RequestBody body);

    /**
     * 根据url 下载文件
     * <p>
     * app/api/v1/download/downloadFileByUrl
     */
    @Streaming
    @GET("/app/api/v1/download/downloadFileByUrl")
    Call<ResponseBody> downloadMaterialFile(@Query("url") String url);
}
