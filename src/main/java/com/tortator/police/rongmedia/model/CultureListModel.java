/*
 * Supplies the culture list screen. Catalogs and document types come from CommonConsts and go to
 * the ICultureListContract.IModelCallback right away. Articles are fetched page by page from
 * HomeService and handed to the same callback.
 */
package com.tortator.police.rongmedia.model;

import android.content.Context;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.constant.CommonConsts;
import com.tortator.police.rongmedia.contract.ICultureListContract;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.HomeService;
import com.tortator.police.rongmedia.service.RetrofitManager;

import java.util.List;

public final class CultureListModel {
    /**
     * Kept as a String because the service methods take the page size as text.
     */
    private static final String PAGE_SIZE = "10";

    private final Context mContext;
    private final ICultureListContract.IModelCallback mModelCallback;

    public CultureListModel(Context context, ICultureListContract.IModelCallback modelCallback) {
        mContext = context;
        mModelCallback = modelCallback;
    }

    public void getCatalogs() {
        List<BaseCategory> catakogs = CommonConsts.getCultureCatalogs(mContext);
        mModelCallback.getCatalogs(catakogs);
    }

    public void getAriticles(final String type, String categoryId, String name, String extraStrFlag,
            String page) {
        // Type "1" uses the new-articles endpoint, which takes no categoryId, so categoryId is
        // ignored for that type. Every other type sends categoryId. type must be non-null, or
        // equals throws. Both branches deliver getData unchanged to the same callback.
        if (type.equals("1")) {
            // A HomeService proxy is created on each call; no service is kept in a field.
            RetrofitManager.getInstance().create(HomeService.class)
                    .getCultureNewAriticles(type, page, PAGE_SIZE, name, extraStrFlag)
                    .enqueue(new BaseCallback<BaseResponse<List<HomeCultureAriticleRes>>>(mContext) {
                        @Override
                        public void onSuccess(BaseResponse<List<HomeCultureAriticleRes>> response) {
                            mModelCallback.getAriticles(response.getData());
                        }
                    });
        } else {
            RetrofitManager.getInstance().create(HomeService.class)
                    .getCultureAriticles(type, categoryId, page, PAGE_SIZE, name, extraStrFlag)
                    .enqueue(new BaseCallback<BaseResponse<List<HomeCultureAriticleRes>>>(mContext) {
                        @Override
                        public void onSuccess(BaseResponse<List<HomeCultureAriticleRes>> response) {
                            mModelCallback.getAriticles(response.getData());
                        }
                    });
        }
    }

    public void getDocumentTypes() {
        mModelCallback.getDocumentTypes(CommonConsts.getDocumentTypes(mContext));
    }
}
