/*
 * Loads the data behind the home screen and reports each result through the IHomeContract model
 * callback. Four methods each create a HomeService from the shared RetrofitManager, enqueue one
 * asynchronous request and forward the result in onSuccess. getCultureCatalogs instead reads a
 * local list from CommonConsts and answers synchronously. The methods share no state beyond the
 * context and the callback, and network results arrive in whatever order the server replies, not
 * in call order.
 */
package com.tortator.police.rongmedia.model;

import android.content.Context;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.constant.CommonConsts;
import com.tortator.police.rongmedia.contract.IHomeContract;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;
import com.tortator.police.rongmedia.model.response.HomeStatisticalRes;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.HomeService;
import com.tortator.police.rongmedia.service.RetrofitManager;

import java.util.List;

/**
 * 首页
 */

public final class HomeModel {

    private final Context mContext;
    private final IHomeContract.IModelCallback mModelCallback;

    public HomeModel(Context context, IHomeContract.IModelCallback modelCallback) {
        this.mContext = context;
        this.mModelCallback = modelCallback;
    }

    /**
     * The unread count is forwarded as the raw String data, not parsed to a number.
     */
    public void getMessageSize() {
        HomeService service = RetrofitManager.getInstance().create(HomeService.class);
        service.getUnReadMsgCount().enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mModelCallback.getMessage(response.getData());
            }
        });
    }

    /**
     * The waiting-review total is also forwarded as an unparsed String.
     */
    public void getTixingSize() {
        HomeService service = RetrofitManager.getInstance().create(HomeService.class);
        service.getWaitReviewTotal().enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mModelCallback.getWaitReviewTotal(response.getData());
            }
        });
    }

    public void getStatisticals() {
        HomeService service = RetrofitManager.getInstance().create(HomeService.class);
        // This call is typed to HomeStatisticalRes rather than a BaseResponse wrapper, so the
        // whole response object reaches the callback instead of getData().
        service.getMaterialTotal().enqueue(new BaseCallback<HomeStatisticalRes>(mContext) {
            @Override
            public void onSuccess(HomeStatisticalRes response) {
                mModelCallback.getStatisticals(response);
            }
        });
    }

    public void getCultureCatalogs() {
        // No network call is made, so the callback fires before this method returns.
        List<BaseCategory> result = CommonConsts.getCultureCatalogs(mContext);
        mModelCallback.getCultureCatalogs(result);
    }

    /**
     * Both branches pass the same fixed trailing arguments and report to the same callback method;
     * only the endpoint differs.
     */
    public void getCultureAriticles(String type, String catalogId) {
        HomeService service = RetrofitManager.getInstance().create(HomeService.class);
        // type.equals throws NullPointerException when type is null. For example, type "1" takes
        // the newest-articles endpoint and ignores catalogId even when one is given, while any
        // other type queries the given catalog.
        if (type.equals("1")) {
            service.getCultureNewAriticles(type, "1", "3", "", "").enqueue(new BaseCallback<BaseResponse<List<HomeCultureAriticleRes>>>(mContext) {
                @Override
                public void onSuccess(BaseResponse<List<HomeCultureAriticleRes>> response) {
                    mModelCallback.getCultureAriticles(response.getData());
                }
            });
        } else {
            service.getCultureAriticles(type, catalogId, "1", "3", "", "").enqueue(new BaseCallback<BaseResponse<List<HomeCultureAriticleRes>>>(mContext) {
                @Override
                public void onSuccess(BaseResponse<List<HomeCultureAriticleRes>> response) {
                    mModelCallback.getCultureAriticles(response.getData());
                }
            });
        }
    }

}
