// Plain stand-in for Tencent Bugly's CrashReport (com.tencent.bugly:crashreport), written for this
// project: Bugly's servers can't be reached here, so crash reporting is not started and nothing is
// reported.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private CrashReport() {
    }

    /** Would register the app with Bugly; here it reports nothing. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
