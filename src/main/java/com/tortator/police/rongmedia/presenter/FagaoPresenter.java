/*
 * Fetches media publish entries through the model and hands the returned list to the view's
 * setMediaPublish. The model is created in the constructor from the context argument and the
 * callback field, which is initialised before the constructor body runs.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;

import com.tortator.police.rongmedia.bean.MonthFolderEntitle;
import com.tortator.police.rongmedia.contract.IFaGaoContract;
import com.tortator.police.rongmedia.model.FagaoModel;

import java.util.List;

public final class FagaoPresenter extends BasePresenter<IFaGaoContract.IViewCallback> {
    private FagaoModel mModel;
    private final IFaGaoContract.IModelCallback mModelCallback = new IFaGaoContract.IModelCallback() {
        @Override
        public void mediaPublish(List<MonthFolderEntitle> detail) {
            getViewCallback().setMediaPublish(detail);
        }


    };

    public FagaoPresenter(Context context) {
        super(context);
        setModel(context);
    }

    public void mediaPublish() {
        mModel.mediaPublish();
    }

    private void setModel(Context context) {
        this.mModel = new FagaoModel(context,mModelCallback);
    }


}
