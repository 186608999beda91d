/*
 * Handles login. The view triggers password login, SMS-code login or a code request, and the model
 * answers through the callback. A successful login writes the token, user id, permission list,
 * user info as JSON and a logged-in flag to shared preferences, then moves the attached view to
 * the main screen. A boolean toggle records the current login way.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.contract.ILoginContract;
import com.tortator.police.rongmedia.model.LoginModel;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;

public final class LoginPresenter extends BasePresenter<ILoginContract.IViewCallback> {
    private LoginModel mModel;
    /**
     * Starts false; changeWay flips it and reports the new value to the attached view.
     */
    private boolean mFromSMSCode;
    private final ILoginContract.IModelCallback mModelCallback = new ILoginContract.IModelCallback() {
        @Override
        public void saveToDB(UserEntity loginInfo) {
            // The preferences are written before the attach check, so login data is stored even
            // when no view is attached.
            SharedPreferencesUtils.getInstance().putStringValue("token", loginInfo.getToken());
            SharedPreferencesUtils.getInstance().putStringValue("userId", loginInfo.getUserId());
            // Permissions are stored as the list's toString() text, not as JSON like the user info
            // below.
            SharedPreferencesUtils.getInstance().putStringValue("permission", loginInfo.getPermissionList().toString());
            SharedPreferencesUtils.getInstance().putStringValue("userInfo", new Gson().toJson(loginInfo.getUserInfo()));
            SharedPreferencesUtils.getInstance().putBooleanValue("isLogin", true);

            if (isAttach()) {
                getViewCallback().toMainActivity();
            }
        }

        @Override
        public void getCode(final String code) {
            getViewCallback().setCode(code);
        }
    };

    public LoginPresenter(Context context) {
        super(context);
        setModel();
    }

    private void setModel() {
        this.mModel = new LoginModel(getContext(), mModelCallback);
    }

    public boolean isFromSMSCode() {
        return this.mFromSMSCode;
    }

    public void changeWay() {
        this.mFromSMSCode = !mFromSMSCode;

        if (isAttach()) {
            getViewCallback().onLoginWay(mFromSMSCode);
        }
    }

    // 获取验证码
    public void getCode(String phone) {
        mModel.getCode(phone);
    }

    // 密码登录
    public void login(String loginStr, String pwd) {
        mModel.login(loginStr, pwd);
    }

    // 验证码登录
    public void mobilelogin(String phone, String code) {
        mModel.mobilelogin(phone, code);
    }

}
