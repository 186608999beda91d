/*
 * Loads the personal-centre data and delivers it through the IMineContract model callback:
 * material totals for five libraries, the user's score and rank data, and the locally stored
 * profile. Both network methods use the MineService created once in the constructor. Each turns a
 * MaterialTotalEntity into the same five MineInfoEnter rows, each with a label, a type code, a
 * count and an icon. getScoreAndRankTotal also publishes that list for one role level. At that
 * level the callback receives getMaterialTotal before getScoreAndRankTotal, both from a single
 * request.
 */
package com.tortator.police.rongmedia.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.bean.usercenter.MaterialTotalEntity;
import com.tortator.police.rongmedia.bean.usercenter.MineInfoEnter;
import com.tortator.police.rongmedia.contract.IMineContract;
import com.tortator.police.rongmedia.model.entity.RoleLevelEn;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.MineService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */

public final class MineModel {

    private final Context mContext;
    private final IMineContract.IModelCallback mModelCallback;

    private final MineService mService;

    public MineModel(Context context, IMineContract.IModelCallback modelCallback) {
        this.mContext = context;
        this.mModelCallback = modelCallback;

        this.mService = RetrofitManager.getInstance().create(MineService.class);
    }

    /**
     * 获取素材库总数
     */
    public void getMaterialTotal() {
        mService.getMaterialTotal().enqueue(new BaseCallback<BaseResponse<MaterialTotalEntity>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<MaterialTotalEntity> response) {
                // The rows are added in a fixed order, and their type codes run from "1" to "5" in
                // that order, each paired with the matching total getter and mipmap icon.
                List<MineInfoEnter> result = new ArrayList<>();
                result.add(new MineInfoEnter("新闻素材库", "1", response.getData().getXinWenSuCaiTotal(), R.mipmap.xinwen_sucai));
                result.add(new MineInfoEnter("新闻舆情库", "2", response.getData().getXinWenYuQingTotal(), R.mipmap.xinwen_yuqing));
                result.add(new MineInfoEnter("先进典型库", "3", response.getData().getXianJinDianXingTotal(), R.mipmap.xianjing_dianxing));
                result.add(new MineInfoEnter("公安文化库", "4", response.getData().getGongAnWenHuaTotal(), R.mipmap.gongan_wenhua));
                result.add(new MineInfoEnter("媒体资源库", "5", response.getData().getMeiTiZiYuanTotal(), R.mipmap.meiti_ziyuan));
                mModelCallback.getMaterialTotal(result);
            }
        });
    }

    /**
     * 获取个人资料
     */
    public void getScoreAndRankTotal(final String roleLevel) {
        // The request takes no role argument; roleLevel is used only after the response arrives,
        // to decide which callbacks fire.
        mService.getUserInfo().enqueue(new BaseCallback<BaseResponse<MaterialTotalEntity>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<MaterialTotalEntity> response) {

                // roleLevel.equals throws NullPointerException when roleLevel is null. The
                // five-row list, identical to the one built in getMaterialTotal, is built from
                // this response only when roleLevel equals the value of RoleLevelEn.KESUO; for any
                // other level, only getScoreAndRankTotal is called.
                if (roleLevel.equals(RoleLevelEn.KESUO.getValue())) {
                    List<MineInfoEnter> result = new ArrayList<>();
                    result.add(new MineInfoEnter("新闻素材库", "1", response.getData().getXinWenSuCaiTotal(), R.mipmap.xinwen_sucai));
                    result.add(new MineInfoEnter("新闻舆情库", "2", response.getData().getXinWenYuQingTotal(), R.mipmap.xinwen_yuqing));
                    result.add(new MineInfoEnter("先进典型库", "3", response.getData().getXianJinDianXingTotal(), R.mipmap.xianjing_dianxing));
                    result.add(new MineInfoEnter("公安文化库", "4", response.getData().getGongAnWenHuaTotal(), R.mipmap.gongan_wenhua));
                    result.add(new MineInfoEnter("媒体资源库", "5", response.getData().getMeiTiZiYuanTotal(), R.mipmap.meiti_ziyuan));
                    mModelCallback.getMaterialTotal(result);
                }
                // This runs for every role level, after the list callback when that one fired, and
                // passes roleLevel back unchanged.
                mModelCallback.getScoreAndRankTotal(response.getData(), roleLevel);
            }
        });
    }


    public void getUserInfoFromShare() {
        // This is the same lookup as in MeitiModel: a null or empty stored string gives null;
        // otherwise Gson parses it into UserEntity.UserInfo, synchronously and without a network
        // call.
        String userInfo = SharedPreferencesUtils.getInstance().getStringValue("userInfo");
        if (TextUtils.isEmpty(userInfo)) {
            mModelCallback.getUserInfoFromShare(null);
        } else {
            mModelCallback.getUserInfoFromShare(new Gson().fromJson(userInfo, UserEntity.UserInfo.class));
        }
    }

}
