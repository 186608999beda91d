/*
 * Declares the Retrofit reads behind the user centre: material totals, per-category statistics,
 * user info and a culture work by id. getMaterialTotal and getUserInfo both parse into
 * MaterialTotalEntity.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.WenyiDocumentBean;
import com.tortator.police.rongmedia.bean.usercenter.BasePopWinUserCenterItem;
import com.tortator.police.rongmedia.bean.usercenter.MaterialTotalEntity;
import com.tortator.police.rongmedia.model.response.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getOrganMaterialTotalListByLibrar picks its endpoint at run time. The url argument fills the
 * segment after dataTotal, so it must name an existing statistic, and type is dropped when it is
 * null.
 */
public interface MineService {

    /**
     * 用户中心获取各个素材数量统计接口
     * api/v1/dataTotal/getMaterialTotal
     */
    @GET("/app/api/v1/dataTotal/getMaterialTotal")
    Call<BaseResponse<MaterialTotalEntity>> getMaterialTotal();

    /**
     *用户中心按分类统计接口
     * <p>
     * app/api/v1/dataTotal/{url}
     */
    @GET("/app/api/v1/dataTotal/{url}")
    Call<BaseResponse<List<BasePopWinUserCenterItem>>> getOrganMaterialTotalListByLibrar(@Path("url") String url,  @Query("type") String type);

    /**
     * 获取用户信息
     * <p>
     * api/v1/dataTotal/getUserInfo
     */
    @GET("/app/api/v1/dataTotal/getUserInfo")
    Call<BaseResponse<MaterialTotalEntity>> getUserInfo();

    /**
     *根据id获取文化精品
     * app/api/v1/wenHuaJingPin/getById
     */
    @GET("/app/api/v1/wenHuaJingPin/getById")
    Call<BaseResponse<WenyiDocumentBean>> getById(@Query("id") String id);

}
