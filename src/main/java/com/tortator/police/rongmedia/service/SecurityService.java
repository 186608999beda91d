/*
 * Declares get, add and modify calls for several record families under the paths wenHuaJingPin,
 * mediaResource, xinWenSuCai, wenHuaRenCai, xianJinJiTi, xianJinGeRen, xinWenGaoJian and
 * yuQingAnLi, plus a notice receipt. Unlike the other services, its write calls take a bean that
 * Retrofit's Gson converter serializes to JSON, so no Content-Type header is declared. Every get
 * takes its id as a String query value. Every write call returns CommonDataEntitle wrapped in
 * BaseResponse.
 */
package com.tortator.police.rongmedia.service;

import com.tortator.police.rongmedia.bean.AdvancedGroupBean;
import com.tortator.police.rongmedia.bean.AdvancedPersonBean;
import com.tortator.police.rongmedia.bean.CommonDataEntitle;
import com.tortator.police.rongmedia.bean.NewsDocumentBean;
import com.tortator.police.rongmedia.bean.NewsSampleBean;
import com.tortator.police.rongmedia.bean.SecurityBean;
import com.tortator.police.rongmedia.bean.SecurityPersonBean;
import com.tortator.police.rongmedia.bean.TaskNoticeBean;
import com.tortator.police.rongmedia.model.response.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SecurityService {

    /**
     * Same endpoint as PublicSecurityService.getExcellentDetail, which takes an int id and maps
     * the reply to ExcellentDetail. Gson by default ignores JSON fields a bean lacks, so each bean
     * sees only its own fields.
     */
    @GET("/app/api/v1/wenHuaJingPin/getById")
    Call<BaseResponse<SecurityBean>> getById(@Query("id")String id);

    /**
     * Only the path differs between modify and add. Both send the whole SecurityBean, and the
     * default Gson leaves null fields out of the JSON.
     */
    @POST("/app/api/v1/wenHuaJingPin/modify")
    Call<BaseResponse<CommonDataEntitle>> modify(@Body SecurityBean securityBean);

    /**
     * Posts to the same path as PublicSecurityService.createExcellent, but as a Gson-serialized
     * bean instead of a raw RequestBody, and returns a different reply type.
     */
    @POST("/app/api/v1/wenHuaJingPin/add")
    Call<BaseResponse<CommonDataEntitle>> add(@Body SecurityBean securityBean);

    /**
     * The mediaResource, xinWenSuCai and notice calls that follow all reuse TaskNoticeBean, either
     * as the reply or as the request body.
     */
    @GET("/app/api/v1/mediaResource/getDetail")
    Call<BaseResponse<TaskNoticeBean>> getMediaById(@Query("id")String id);

    @POST("/app/api/v1/mediaResource/add")
    Call<BaseResponse<CommonDataEntitle>> addMedia(@Body TaskNoticeBean taskNoticeBean);

    @POST("/app/api/v1/mediaResource/modify")
    Call<BaseResponse<CommonDataEntitle>> modifyMedia(@Body TaskNoticeBean taskNoticeBean);



    @GET("/app/api/v1/xinWenSuCai/getById")
    Call<BaseResponse<TaskNoticeBean>> getDocById(@Query("id")String id);

    @POST("/app/api/v1/xinWenSuCai/add")
    Call<BaseResponse<CommonDataEntitle>> addDoc(@Body TaskNoticeBean taskNoticeBean);

    @POST("/app/api/v1/xinWenSuCai/modify")
    Call<BaseResponse<CommonDataEntitle>> modifyDoc(@Body TaskNoticeBean taskNoticeBean);


    /**
     * The receipt sends a whole TaskNoticeBean, serialized field by field, not just an id.
     */
    @POST("/app/api/v1/notice/receipt")
    Call<BaseResponse<CommonDataEntitle>> receipt(@Body TaskNoticeBean taskNoticeBean);


    /*****************************************人才*******************************************/

    @GET("/app/api/v1/wenHuaRenCai/getById")
    Call<BaseResponse<SecurityPersonBean>> getPersonById(@Query("id")String id);

    /**
     * Same path as PublicSecurityService.createTalent, sent here as a bean rather than a prebuilt
     * body.
     */
    @POST("/app/api/v1/wenHuaRenCai/add")
    Call<BaseResponse<CommonDataEntitle>> addPerson(@Body SecurityPersonBean securityPersonBean);

    @POST("/app/api/v1/wenHuaRenCai/modify")
    Call<BaseResponse<CommonDataEntitle>> modifyPerson(@Body SecurityPersonBean securityPersonBean);


    /**********************************先进团体****************************************************/


    @GET("/app/api/v1/xianJinJiTi/getById")
    Call<BaseResponse<AdvancedGroupBean>> getAdvancedGroupById(@Query("id")String id);

    /**
     * Like the other families, add and modify differ only in path and post the same bean type.
     */
    @POST("/app/api/v1/xianJinJiTi/add")
    Call<BaseResponse<CommonDataEntitle>> addAdvancedGroup(@Body AdvancedGroupBean advancedGroupBean);

    @POST("/app/api/v1/xianJinJiTi/modify")
    Call<BaseResponse<CommonDataEntitle>> modifyAdvancedGroup(@Body AdvancedGroupBean advancedGroupBean);


    /**********************************先进个人****************************************************/


    @GET("/app/api/v1/xianJinGeRen/getById")
    Call<BaseResponse<AdvancedPersonBean>> getAdvancedPersonById(@Query("id")String id);

    /**
     * The parameter is named securityBean but its type is AdvancedPersonBean; only the type shapes
     * the JSON sent.
     */
    @POST("/app/api/v1/xianJinGeRen/add")
    Call<BaseResponse<CommonDataEntitle>> addAdvancedPerson(@Body AdvancedPersonBean securityBean);

    @POST("/app/api/v1/xianJinGeRen/modify")
    Call<BaseResponse<CommonDataEntitle>> modifyAdvancedPerson(@Body AdvancedPersonBean securityBean);


    /**********************************新闻稿件****************************************************/


    @GET("/app/api/v1/xinWenGaoJian/getById")
    Call<BaseResponse<NewsDocumentBean>> getNewsDocById(@Query("id")String id);

    /**
     * Add and modify both post the full NewsDocumentBean; the reply carries CommonDataEntitle, not
     * the bean.
     */
    @POST("/app/api/v1/xinWenGaoJian/add")
    Call<BaseResponse<CommonDataEntitle>> addNewsDoc(@Body NewsDocumentBean newsDocumentBean);

    @POST("/app/api/v1/xinWenGaoJian/modify")
    Call<BaseResponse<CommonDataEntitle>> modifyNewsDoc(@Body NewsDocumentBean newsDocumentBean);


    /**********************************舆情案例****************************************************/


    @GET("/app/api/v1/yuQingAnLi/getById")
    Call<BaseResponse<NewsSampleBean>> getNewsSampleById(@Query("id")String id);

    @POST("/app/api/v1/yuQingAnLi/add")
    Call<BaseResponse<CommonDataEntitle>> addNewsSample(@Body NewsSampleBean newsSampleBean);

    @POST("/app/api/v1/yuQingAnLi/modify")
    Call<BaseResponse<CommonDataEntitle>> modifyNewsSample(@Body NewsSampleBean newsSampleBean);



}
