/*
 * Sends login and verification-code requests as hand-built JSON bodies and reports the outcome
 * through the ILoginContract model callback. Each public method escapes its arguments with quote,
 * wraps them in an application/json RequestBody, creates a UserService from RetrofitManager and
 * enqueues the call. Both login paths hand the returned UserEntity to saveToDB, while getCode
 * reports only the response code. The calls are asynchronous, so callbacks arrive after the
 * methods return.
 */
package com.tortator.police.rongmedia.model;

import android.content.Context;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.contract.ILoginContract;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 登录
 */
public final class LoginModel {

    private final Context mContext;
    private final ILoginContract.IModelCallback mModelCallback;

    public LoginModel(Context context, ILoginContract.IModelCallback modelCallback) {
        this.mContext = context;
        this.mModelCallback = modelCallback;
    }

    /**
     * 账号登录
     */
    public void login(String userName, String password) {
        // quote escapes each value, so a user name or password that contains a double quote still
        // yields valid JSON. For example, a"b is sent as "a\"b".
        String json = "{\"userName\":" + quote(userName) + ",\"password\":" + quote(password) + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        UserService service = RetrofitManager.getInstance().create(UserService.class);
        service.login(requestBody).enqueue(new BaseCallback<BaseResponse<UserEntity>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<UserEntity> response) {
                // The user data goes to saveToDB without a null check here.
                mModelCallback.saveToDB(response.getData());
            }
        });
    }

    /**
     * 手机登录
     */
    public void mobilelogin(String mobile, String verifyCode) {
        String json = "{\"mobile\":" + quote(mobile) + ",\"verifyCode\":" + quote(verifyCode) + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        UserService service = RetrofitManager.getInstance().create(UserService.class);
        service.mobilelogin(requestBody).enqueue(new BaseCallback<BaseResponse<UserEntity>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<UserEntity> response) {
                mModelCallback.saveToDB(response.getData());
            }
        });
    }

    /**
     * 获取登录验证码
     */
    public void getCode(String mobile) {
        String json = "{\"mobile\":" + quote(mobile) + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        UserService service = RetrofitManager.getInstance().create(UserService.class);
        service.getVerifyCode(requestBody).enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Only the response code is forwarded; the String data in the response is dropped.
                mModelCallback.getCode(response.getCode());
            }
        });
    }

    /**
     * Writes a value as an escaped JSON string literal.
     */
    private static String quote(String value) {
        // String.valueOf turns a null argument into the text "null", so a null field is sent as
        // the JSON string "null" rather than JSON null.
        return new Gson().toJson(String.valueOf(value));
    }
}
