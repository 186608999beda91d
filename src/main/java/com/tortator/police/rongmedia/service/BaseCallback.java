/*
 * Turns Retrofit callbacks into app-level outcomes for BaseResponse bodies. A success code goes to
 * onSuccess, a token-expired code sends the user back to login, a sensitive-word code goes to
 * onSensitive as JSON, and anything else, transport errors included, goes to onFailed. Each
 * handler runs on the owning activity's UI thread, and onFinish follows whichever one ran.
 */
package com.tortator.police.rongmedia.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.util.ActivityUtils;
import com.tortator.police.rongmedia.view.activity.LoginActivity;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 自定 回调基类
 *
 */
public abstract class BaseCallback<T extends BaseResponse> implements Callback<T> {

    /**
     * Codes are compared as strings, with the constant on the left, so a null getCode() falls
     * through to onFailed.
     */
    private final static String CODE_SUCCESS = "10000"; // 成功码
    private final static String TOKEN_OVERDUE = "90022"; // token过期
    private final static String SENSITIVE_CODE = "10086"; // 敏感词
    private final Activity mActivity;

    /**
     * context需要是activity
     *
     * @param context activity类型
     */
    public BaseCallback(Context context) {
        // A context that is not an Activity fails here with ClassCastException, at construction
        // rather than when a response arrives.
        mActivity = (Activity) context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T responseBody = response.body();
        // A null body, such as on a non-2xx status, is reported through onFailed and onFinish,
        // so callers waiting on onFinish still get a signal.
        if (null == responseBody) {
            mActivity.runOnUiThread(() -> {
                onFailed("网络异常");
                onFinish();
            });
            return;
        }
        mActivity.runOnUiThread(() -> {
            if (CODE_SUCCESS.equals(responseBody.getCode()))
                onSuccess(responseBody);
            else if (TOKEN_OVERDUE.equals(responseBody.getCode())) {
                Toast.makeText(mActivity, responseBody.getMsg(), Toast.LENGTH_SHORT).show();
                // Expiry skips onFailed, so no failure toast appears; the server message is shown,
                // tracked activities are closed and login is started, and onFinish still runs
                // afterwards.
                ActivityUtils.getInstance().finishAllActivity();
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            } else if (SENSITIVE_CODE.equals(responseBody.getCode())) {
                Gson gson = new Gson();
                // Gson serialises a null map as the string "null", so onSensitive may receive
                // that.
                String sensitiveWordsTipMapStr = gson.toJson(responseBody.getSensitiveWordsTipMap());
                onSensitive(sensitiveWordsTipMapStr);
            } else
                onFailed(responseBody.getMsg());
            onFinish();
        });
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Left unassigned so each branch sets it exactly once, keeping it effectively final for
        // the lambda below.
        String alertText;
        // Checks run in order. SocketTimeoutException is an InterruptedIOException and so reports
        // a timeout, while exceptions matching no branch get the generic message.
        if (t instanceof HttpException) alertText = "网络异常";
        else if (t instanceof ConnectException || t instanceof UnknownHostException) alertText = "请求失败";
        else if (t instanceof InterruptedIOException) alertText = "请求超时";
        else if (t instanceof JsonParseException
                || t instanceof JSONException
                || t instanceof ParseException) alertText = "解析错误";
        else alertText = "系统开小差";
        mActivity.runOnUiThread(() -> {
            onFailed(alertText);
            onFinish();
        });
    }

    /**
     * 成功
     *
     * @param bean 数据源
     */
    public abstract void onSuccess(T bean);

    /**
     * 失败
     */
    public void onFailed(String msg) {
        // Subclasses that override this without calling super lose the toast shown on every
        // failure path.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 敏感词
     */
    public void onSensitive(String tipJson) {
    }

    /**
     * 网络请求结束
     */
    public void onFinish() {
    }
}
