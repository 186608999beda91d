/*
 * Mirrors IAdvanceContract for NewsDocDetailEntity: both callbacks extend IBaseDocumentContract
 * and add detail, create and create-failure methods, so implementers must also provide every base
 * document hook.
 */
package com.tortator.police.rongmedia.contract;

import com.tortator.police.rongmedia.bean.NewsDocDetailEntity;

public interface INewsContract {
    interface IModelCallback extends IBaseDocumentContract.IBaseModelCallback{
        void getDocDetail(NewsDocDetailEntity entity);
        void createDoc(NewsDocDetailEntity entity);
    }
    interface IViewCallback extends IBaseDocumentContract.IBaseViewCallback{
        void setDocDetail(NewsDocDetailEntity entity);
        void createSuccess(NewsDocDetailEntity entity);
        void createFailed(String msg);
    }
}
