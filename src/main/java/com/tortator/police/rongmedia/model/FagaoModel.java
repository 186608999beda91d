/*
 * Fetches publishing data from the server and hands it to the IFaGaoContract model callback.
 * mediaPublish creates a MeitiService through the shared RetrofitManager and enqueues the request
 * asynchronously, so it returns before any response arrives. Only the success path is handled
 * here; any other outcome is left to BaseCallback, which also receives the Context.
 */
package com.tortator.police.rongmedia.model;

import android.content.Context;

import com.tortator.police.rongmedia.bean.MonthFolderEntitle;
import com.tortator.police.rongmedia.contract.IFaGaoContract;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.MeitiService;
import com.tortator.police.rongmedia.service.RetrofitManager;

import java.util.List;

public final class FagaoModel {
    private final Context mContext;
    private final IFaGaoContract.IModelCallback mModelCallback;

    public FagaoModel(Context context, IFaGaoContract.IModelCallback modelCallback) {
        this.mContext = context;
        this.mModelCallback = modelCallback;

    }

    public void mediaPublish() {
        MeitiService service = RetrofitManager.getInstance().create(MeitiService.class);
        service.mediaPublish().enqueue(new BaseCallback<BaseResponse<List<MonthFolderEntitle>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<MonthFolderEntitle>> response) {
                // The unwrapped data list is forwarded without a null or empty check.
                FagaoModel.this.mModelCallback.mediaPublish(response.getData());
            }
        });

    }

}
