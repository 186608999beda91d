/*
 * Declares a model-side callback and a view-side callback, each extending its counterpart in
 * IBaseDocumentContract and adding methods that carry an AdvanceDocDetailEntity for the detail and
 * create results, plus a create-failure message.
 */
package com.tortator.police.rongmedia.contract;

import com.tortator.police.rongmedia.bean.AdvanceDocDetailEntity;

public interface IAdvanceContract {
    interface IModelCallback extends IBaseDocumentContract.IBaseModelCallback {
        void getDocDetail(AdvanceDocDetailEntity entity);
        void createDoc(AdvanceDocDetailEntity entity);
    }

    interface IViewCallback extends IBaseDocumentContract.IBaseViewCallback {

        void setDocDetail(AdvanceDocDetailEntity detail);

        void createSuccess(AdvanceDocDetailEntity detail);

        void createFailed(String msg);

    }
}
