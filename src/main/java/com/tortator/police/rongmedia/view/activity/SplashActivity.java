/*
 * Shows the splash screen for two seconds, then opens MainActivity when the "isLogin" preference
 * is true and LoginActivity otherwise. The splash finishes itself, so Back does not return to it.
 * The wait runs on a plain thread so the UI thread is not blocked.
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;

import com.tortator.police.rongmedia.databinding.ActivitySplashBinding;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;

public class SplashActivity extends AbsBaseActivity<ActivitySplashBinding> {
    private static final long WAIT = 2000;            // 等待时间

    @Override
    protected ActivitySplashBinding bindView() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        loading();
    }

    private void loading() {
        new Thread(() -> {
            try {
                Thread.sleep(WAIT);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Running this in finally means navigation still happens if the sleep is
                // interrupted; runOnUiThread moves startActivity and finish onto the UI thread.
                runOnUiThread(() -> {
                    startActivity(new Intent(getContext(), SharedPreferencesUtils.getInstance().getBooleanValue("isLogin") ? MainActivity.class : LoginActivity.class));
                    finish();
                });
            }
        }).start();
    }
}
