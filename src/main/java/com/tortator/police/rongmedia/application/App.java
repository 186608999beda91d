/*
 * Runs once at process start: first hands the application context to the shared-preferences
 * singleton, then starts Bugly crash reporting with debug mode on.
 */
package com.tortator.police.rongmedia.application;

import android.app.Application;

import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class App extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtils.getInstance().create(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

}
