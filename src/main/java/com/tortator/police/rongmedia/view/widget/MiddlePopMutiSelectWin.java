/*
 * Shows a centred logout confirmation popup sized 250 by 200 dp. show() dims the host window to
 * half alpha and places the popup at the centre of the attach view's window, and dismissal by any
 * route puts alpha back to 1. The query button wipes the stored login keys and restarts at
 * LoginActivity in a cleared task, while cancel just closes. The context must be an Activity,
 * because dimming casts it to reach the window.
 */
package com.tortator.police.rongmedia.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.databinding.WidgetMiddlePopSelectWinBinding;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.activity.LoginActivity;

public class MiddlePopMutiSelectWin extends PopupWindow {

    private Context mContext;
    private View mAttachmentView;
    private WidgetMiddlePopSelectWinBinding mViewBinding;
    private int mWindowHeight;

    public MiddlePopMutiSelectWin(Context context, View attachView) {
        mContext = context;
        mAttachmentView = attachView;
        mWindowHeight = getWindowHeight();
        initContentView(context);
        initPopupWindow();
    }

    private int getWindowHeight() {
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.heightPixels;
    }

    private void initContentView(Context context) {
        mViewBinding = WidgetMiddlePopSelectWinBinding.inflate(LayoutInflater.from(context));
        initListener();
    }

    private void initListener() {
        mViewBinding.tvQuery.setOnClickListener(mClickListener);
        mViewBinding.tvCancel.setOnClickListener(mClickListener);
    }

    /**
     * Alpha is restored first for both buttons; the dismiss listener sets the same value again.
     */
    private final View.OnClickListener mClickListener = v -> {
        final int id = v.getId();
        darkenBackground(1f);
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvQuery) {
            // Stored session values are overwritten with empty strings and isLogin is set to
            // false, rather than removed.
            SharedPreferencesUtils.getInstance().putStringValue("token", "");
            SharedPreferencesUtils.getInstance().putStringValue("userId", "");
            SharedPreferencesUtils.getInstance().putStringValue("userInfo", "");
            SharedPreferencesUtils.getInstance().putStringValue("permission", "");
            SharedPreferencesUtils.getInstance().putBooleanValue("isLogin", false);
            this.dismiss();
            // NEW_TASK with CLEAR_TASK finishes the activities already in the task, so Back from
            // the login screen cannot return to them.
            Intent mainIntent = new Intent(mContext, LoginActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(mainIntent);
        }
    };

    private void initPopupWindow() {
        setContentView(mViewBinding.getRoot());
        setWidth(CommonUtils.dip2px(mContext, 250));
        setHeight(CommonUtils.dip2px(mContext, 200));
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // However the popup closes (a button, a touch outside, Back), the host's full alpha
        // comes back.
        setOnDismissListener(() -> darkenBackground(1f));
    }

    public void show() {
        darkenBackground(0.5f);
        showAtLocation(mAttachmentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the host window's alpha, 0.5 on show and 1 on close, and adds FLAG_DIM_BEHIND on each
     * call; a context that is not an Activity throws ClassCastException at the cast.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgcolor;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
