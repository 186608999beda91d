/*
 * Forwards user-center requests to MineModel: material totals, score and rank, and the stored user
 * record. Each result comes back through mModelCallback and goes to the view. The material-total
 * handler also drives the view's empty and "more" states. The model is created in the constructor,
 * before any request can be made.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;

import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.bean.usercenter.MaterialTotalEntity;
import com.tortator.police.rongmedia.bean.usercenter.MineInfoEnter;
import com.tortator.police.rongmedia.contract.IMineContract;
import com.tortator.police.rongmedia.model.MineModel;

import java.util.List;

public final class MinePresenter extends BasePresenter<IMineContract.IViewCallback> {
    private MineModel mModel;

    public MinePresenter(Context context) {
        super(context);
        setModel(context);
    }

    private final IMineContract.IModelCallback mModelCallback = new IMineContract.IModelCallback() {
        @Override
        public void getMaterialTotal(List<MineInfoEnter> infoEnterList) {
            if(!isAttach()) return;
            getViewCallback().setMaterialTotal(infoEnterList);
            // A null or empty list counts as no data. The two view flags are always set to
            // opposite values: for example, three entries give onShowNoData(false) and
            // onShowMore(true).
            boolean noData = null == infoEnterList || 0 == infoEnterList.size();
            getViewCallback().onShowNoData(noData);
            getViewCallback().onShowMore(!noData);
        }

        @Override
        public void getScoreAndRankTotal(MaterialTotalEntity materialTotalEntity, String infoString) {
            // Both the totals entity and the info string are relayed as the model delivered them.
            getViewCallback().setScoreAndRankTotal(materialTotalEntity, infoString);
        }

        @Override
        public void getUserInfoFromShare(UserEntity.UserInfo userInfo) {
            getViewCallback().setUserInfoFromShare(userInfo);
        }
    };

    public void getMaterialTotal() {
        mModel.getMaterialTotal();
    }

    public void getScoreAndRankTotal(String userName) {
        // The model looks up score and rank for the given user name.
        mModel.getScoreAndRankTotal(userName);
    }

    public void getUserInfoFromShare() {
        mModel.getUserInfoFromShare();
    }

    private void setModel(Context context) {
        mModel = new MineModel(context, mModelCallback);
    }

}
