/*
 * Signs a user in either with username and password or with a phone number and a sent code; tvWay
 * switches the mode and LoginPresenter does the work. initWidget makes the two agreement titles in
 * the checkbox text tappable, opening the protocol and privacy pages under the Retrofit base URL
 * in an in-app web view. It then asks for permissions and sets the fields for the current mode.
 * Login goes ahead only while the agreement checkbox is checked. Permissions are requested one at
 * a time: camera, then storage writing, then audio recording, with each grant in
 * onRequestPermissionsResult moving on to the next one not yet held.
 */
package com.tortator.police.rongmedia.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.contract.ILoginContract;
import com.tortator.police.rongmedia.databinding.ActivityLoginBinding;
import com.tortator.police.rongmedia.presenter.LoginPresenter;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;
import com.tortator.police.rongmedia.view.widget.TextMultiTypeSpan;
import com.thefinestartist.finestwebview.FinestWebView;

public class LoginActivity extends AbsBaseActivity<ActivityLoginBinding> {
    private LoginPresenter mPresenter;
    /**
     * Starts in username and password mode; tvWay flips it, and changeView updates the hints, the
     * icon and the code row to match.
     */
    private boolean isPhoneLogin = false;
    private LinearLayout llCode;
    /**
     * The request codes 0, 1 and 3 used below are indices into this array.
     */
    private String[] permissionArray = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    @Override
    protected ActivityLoginBinding bindView() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Must be assigned before changeView runs at the end of this method, because changeView
        // uses it.
        llCode = getBindingView().llYanzhengma;
        // Span offsets count characters: 6 to 12 covers 《服务协议》 and 13 to 19 covers 《隐私政策》, end
        // exclusive, so any change to this text means recounting them.
        SpannableString spannableString = new SpannableString("登录同意协议《服务协议》和《隐私政策》");
        spannableString.setSpan(new TextMultiTypeSpan() {
            @Override
            public void onClick(View widget) {
                showWebView(RetrofitManager.getInstance().getRetrofit().baseUrl() + "protocol/protocol.html", "服务协议");
            }
        }, 6, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextMultiTypeSpan() {
            @Override
            public void onClick(View widget) {
                showWebView(RetrofitManager.getInstance().getRetrofit().baseUrl() + "protocol/privacy.html", "隐私政策");
            }
        }, 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getBindingView().checkbox.setText(spannableString);
        // Without LinkMovementMethod, taps would not reach the clickable spans.
        getBindingView().checkbox.setMovementMethod(LinkMovementMethod.getInstance());

        getPermission();

        changeView();
    }

    /**
     * Opens url with a fixed title that the page does not replace, the address hidden and no icon
     * menu; the toolbar and status bar share one color.
     */
    private void showWebView(String url, String titleShow) {
        new FinestWebView.Builder(this)
                .showUrl(false)
                .showIconMenu(false)
                .titleColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#FF4E8CEE"))
                .iconDefaultColor(Color.WHITE)
                .titleSize(CommonUtils.dip2px(this, 25))
                .titleDefault(titleShow)
                .updateTitleFromHtml(false)
                .toolbarColor(Color.parseColor("#FF4E8CEE"))
                .show(url);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().tvLogin.setOnClickListener(mClickListener);
        getBindingView().tvWay.setOnClickListener(mClickListener);
        getBindingView().tvGetCode.setOnClickListener(mClickListener);
    }

    public void changeView() {
        if (isPhoneLogin) {
            llCode.setVisibility(View.VISIBLE);
            // Phone mode reuses the username and password fields for the number and the code, and
            // shows the extra code row.
            getBindingView().etUserName.setHint("请输入手机号");
            getBindingView().etPWD.setHint("请输入验证码");
            getBindingView().ivPasw.setImageResource(R.mipmap.yanzhengma);
            getBindingView().tvWay.setText(R.string.psw_login);

        } else {
            llCode.setVisibility(View.GONE);
            getBindingView().etUserName.setHint("请输入用户名");
            getBindingView().etPWD.setHint("请输入密码");
            getBindingView().ivPasw.setImageResource(R.mipmap.ic_login_pwd);
            getBindingView().tvWay.setText(R.string.login_way0);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new LoginPresenter(getActivity());
        mPresenter.attachView(mViewCallback);
    }

    @Override
    protected void initData() {
        super.initData();

        // 清除用户信息和登录验证信息
        SharedPreferencesUtils.getInstance().clear();
    }

    private void login() {
        if (isPhoneLogin) {
            // Every space is stripped, not only leading and trailing ones; for example, ab c is
            // sent as abc.
            String phone = getBindingView().etUserName.getText().toString().replaceAll(" ", "");
            String code = getBindingView().etPWD.getText().toString().replaceAll(" ", "");
            mPresenter.mobilelogin(phone, code);
        } else {
            String username = getBindingView().etUserName.getText().toString().replaceAll(" ", "");
            String pwd = getBindingView().etPWD.getText().toString().replaceAll(" ", "");
            mPresenter.login(username, pwd);
        }
    }


    private final View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tvLogin) {
                // Until the agreement checkbox is ticked, the click only shows a long toast.
                if (getBindingView().checkbox.isChecked()) {
                    login();
                } else {
                    Toast.makeText(LoginActivity.this, "请先同意并勾选服务协议和隐私政策", Toast.LENGTH_LONG).show();
                }
            } else if (id == R.id.tvWay) {
                // Flips between the two modes on each tap, then redraws the fields.
                if (isPhoneLogin) {
                    isPhoneLogin = false;
                } else {
                    isPhoneLogin = true;
                }
                changeView();
            } else if (id == R.id.tvGetCode) {
                // A code is requested only when the number field is not empty, and the raw text is
                // sent with any spaces kept. The button text turns grey as soon as the request is
                // made.
                if (!TextUtils.isEmpty(getBindingView().etUserName.getText().toString())) {
                    getBindingView().tvGetCode.setTextColor(Color.parseColor("#D4D4D4"));
                    mPresenter.getCode(getBindingView().etUserName.getText().toString());
                }
            }
        }
    };
    private final ILoginContract.IViewCallback mViewCallback = new ILoginContract.IViewCallback() {
        @Override
        public void toMainActivity() {
            // Finishing removes login from the back stack, so pressing back in MainActivity does
            // not return here.
            startActivity(new Intent(getContext(), MainActivity.class));
            finish();
        }

        @Override
        public void onLoginWay(boolean isPhone) {
        }

        @Override
        public void setCode(String code) {
            // Confirms the sending with a short toast.
            Toast.makeText(LoginActivity.this, "发送成功！", Toast.LENGTH_SHORT).show();
        }
    };

    private void setLoginWay(boolean isPhoneLogin) {
    }

    @Override
    protected void onDestroy() {
        // Detaches before super so no login result reaches a destroyed screen.
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * 申请权限
     */
    private void getPermission() {
        // Checks camera, then storage writing, then audio recording, and requests only the first
        // one missing; the rest are asked for from onRequestPermissionsResult as each grant comes
        // back.
        if (ContextCompat.checkSelfPermission(this, permissionArray[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionArray[0]);
            ActivityCompat.requestPermissions(this, new String[]{permissionArray[0]}, 0);
        } else if (ContextCompat.checkSelfPermission(this, permissionArray[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionArray[1]);
            ActivityCompat.requestPermissions(this, new String[]{permissionArray[1]}, 1);
        } else if (ContextCompat.checkSelfPermission(this, permissionArray[3]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionArray[3]);
            ActivityCompat.requestPermissions(this, new String[]{permissionArray[3]}, 3);
        }
    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case handles the single permission requested with that code: a grant chains to the
        // next missing permission, and a denial shows a toast and ends the chain.
        switch (requestCode) {
            case 0:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // After camera is granted, storage writing is asked for next, or audio
                        // recording if writing is already held.
                        if (ContextCompat.checkSelfPermission(this, permissionArray[1]) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionArray[1]);
                            ActivityCompat.requestPermissions(this, new String[]{permissionArray[1]}, 1);
                        } else if (ContextCompat.checkSelfPermission(this, permissionArray[3]) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionArray[3]);
                            ActivityCompat.requestPermissions(this, new String[]{permissionArray[3]}, 3);
                        }
                    } else {
                        //权限被拒绝了
                        Toast.makeText(this, "请打开相机访问权限！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // After storage writing is granted, audio recording is the only one left
                        // to ask for.
                        if (ContextCompat.checkSelfPermission(this, permissionArray[3]) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionArray[3]);
                            ActivityCompat.requestPermissions(this, new String[]{permissionArray[3]}, 3);
                        }
                    } else {
                        //权限被拒绝了
                        Toast.makeText(this, "请打开读写权限！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                // Audio recording is last in the chain, so nothing further is requested here.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    }
                }
                break;
        }
    }
}
