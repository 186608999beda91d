/*
 * Loads an industry ranking list and the locally stored user profile for the media screen, and
 * reports both through the IMeitiContract model callback. rankingList enqueues a request on the
 * MeitiService created in the constructor. On success it numbers and colours each entry before
 * handing the list on. getUserInfoFromShare reads a JSON string from SharedPreferences and answers
 * synchronously, without a network call.
 */
package com.tortator.police.rongmedia.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.bean.MediaResourceEntitle;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.contract.IMeitiContract;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.MeitiService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public final class MeitiModel {
    private final Context mContext;
    private final IMeitiContract.IModelCallback mModelCallback;
    /**
     * Holds one colour for each of the first six ranks; its last entry is also the colour used for
     * ranks seven to ten.
     */
    private String[] colorString = new String[]{"#FBA304", "#EE7B4E", "#EE4E4E", "#EE4EE1", "#774EEE", "#4E8CEE"};
    private final MeitiService mService;

    public MeitiModel(Context mContext, IMeitiContract.IModelCallback modelCallback) {
        this.mContext = mContext;
        this.mModelCallback = modelCallback;

        this.mService = RetrofitManager.getInstance().create(MeitiService.class);
    }

    /*
     * 行业数据排行榜
     */
    public void rankingList() {
        mService.rankingList().enqueue(
                new BaseCallback<BaseResponse<List<MediaResourceEntitle>>>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse<List<MediaResourceEntitle>> response) {
                        // For example, with twelve entries, index 0 gets number 1 and the first
                        // colour, indexes 6 to 9 get #4E8CEE, and indexes 10 and 11 get #FF000000.
                        // A null or empty result is replaced by a new empty list, so this callback
                        // never receives null.
                        if (response.getData() != null && response.getData().size() != 0) {
                            for (int i = 0, size = response.getData().size(); i < size; i++) {
                                response.getData().get(i).setNumber(i + 1);
                                if (i < 6) {
                                    response.getData().get(i).setColorString(colorString[i]);
                                } else if (i < 10) {
                                    response.getData().get(i).setColorString("#4E8CEE");
                                } else {
                                    response.getData().get(i).setColorString("#FF000000");
                                }
                            }
                            mModelCallback.rankingList(response.getData());
                        } else {
                            mModelCallback.rankingList(new ArrayList<MediaResourceEntitle>());
                        }
                    }
                }
        );
    }

    public void getUserInfoFromShare() {
        // A null or empty stored string yields null; otherwise Gson parses it into
        // UserEntity.UserInfo.
        String userInfo = SharedPreferencesUtils.getInstance().getStringValue("userInfo");
        if (TextUtils.isEmpty(userInfo)) {
            mModelCallback.getUserInfoFromShare(null);
        } else {
            mModelCallback.getUserInfoFromShare(new Gson().fromJson(userInfo, UserEntity.UserInfo.class));
        }
    }
}
