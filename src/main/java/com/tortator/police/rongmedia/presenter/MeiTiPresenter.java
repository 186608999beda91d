/*
 * Forwards ranking and stored-user requests to MeitiModel and relays each result unchanged to the
 * view through mModelCallback. The model is built in the constructor and is needed by both public
 * request methods.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;

import com.tortator.police.rongmedia.bean.MediaResourceEntitle;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.contract.IMeitiContract;
import com.tortator.police.rongmedia.model.MeitiModel;

import java.util.List;

public final class MeiTiPresenter extends BasePresenter<IMeitiContract.IViewCallback> {
    private MeitiModel mModel;

    public MeiTiPresenter(Context context) {
        super(context);
        // The callback field is already initialized when this runs, because field initializers run
        // right after the superclass constructor.
        setModel(context);
    }

    private final IMeitiContract.IModelCallback mModelCallback = new IMeitiContract.IModelCallback() {

        @Override
        public void rankingList(List<MediaResourceEntitle> msgList) {
            // Passes the model's ranking list straight to the view without filtering or copying
            // it.
            getViewCallback().setrankingList(msgList);
        }

        @Override
        public void getUserInfoFromShare(UserEntity.UserInfo userInfo) {
            // Relays the user record the model read from shared storage.
            getViewCallback().setUserInfoFromShare(userInfo);
        }
    };

    public void rankingList() {
        mModel.rankingList();
    }

    public void getUserInfoFromShare() {
        mModel.getUserInfoFromShare();
    }

    private void setModel(Context context) {
        mModel = new MeitiModel(context, mModelCallback);
    }
}
