/*
 * Declares the Retrofit calls behind the home screen: unread-message and pending-review counts,
 * material statistics, culture works lists, and news-material lists, month folders and details.
 * Each method returns an unexecuted Call. getMaterialTotal parses into HomeStatisticalRes rather
 * than a BaseResponse wrapper, while MineService maps the same path to
 * BaseResponse<MaterialTotalEntity>, so one payload is read into two different types.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.NewsDocDetailEntity;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;
import com.tortator.police.rongmedia.model.response.HomeStatisticalRes;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeService {
    /**
     * 获取未读系统消息数量
     * app/api/v1/notice/getUnReadMsgCount
     */
    @GET("/app/api/v1/notice/getUnReadMsgCount")
    Call<BaseResponse<String>> getUnReadMsgCount();

    /**
     * 获取首页统计数据
     */
    @GET("/app/api/v1/dataTotal/getMaterialTotal")
    Call<HomeStatisticalRes> getMaterialTotal();

    /**
     * 根据条件获取文化精品
     * app/api/v1/wenHuaJingPin/getIndexPageMaterialList
     */
    @GET("/app/api/v1/wenHuaJingPin/getIndexPageMaterialList")
    Call<BaseResponse<List<HomeCultureAriticleRes>>> getCultureAriticles(@Query("isTop") String isTop, @Query("worksType") String worksType, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("worksName") String worksName, @Query("materialType") String materialType);

    /**
     * 根据条件获取文化精品
     */
    @GET("/app/api/v1/wenHuaJingPin/getIndexPageMaterialList")
    Call<BaseResponse<List<HomeCultureAriticleRes>>> getCultureNewAriticles(@Query("isTop") String isTop, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("worksName") String worksName, @Query("materialType") String materialType);

    /**
     * 获取需要审核的素材数量
     * app/api/v1/baseData/getWaitReviewTotal
     */
    @GET("/app/api/v1/baseData/getWaitReviewTotal")
    Call<BaseResponse<String>> getWaitReviewTotal();

    /**
     * 根据条件获取新闻素材活动列表
     * app/api/v1/xinWenSuCai/getListByPage
     */
    @GET("/app/api/v1/xinWenSuCai/getListByPage")
    Call<PagingEntity<List<DocumentEntity>>> getNewsDocuments(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("month") String month, @Query("category") int category, @Query("title") String title);

    /**
     * 从新闻素材list中获取左侧月份文件夹
     * app/api/v1/xinWenSuCai/getMonthFolderList
     *
     * @param keyWord applyBrand：申请机构；keyPerson：相关人员；linkLocation投稿机构；articleTitle投稿单标题；articleChannel投稿渠道；materialType文稿类型；
     */
    @GET("/app/api/v1/xinWenSuCai/getMonthFolderList")
    Call<BaseResponse<List<BaseFolderEntity>>> getNewsFolders(@Query("category") int category, @Query("title") String title, @Query("keyWord") String keyWord);

    /**
     * 获取新闻素材详情
     * app/api/v1/xinWenSuCai/getById
     */
    @GET("/app/api/v1/xinWenSuCai/getById")
    Call<BaseResponse<NewsDocDetailEntity>> getNewsDocDetail(@Query("id") int id);


}
