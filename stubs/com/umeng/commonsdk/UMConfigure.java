// Stand-in for Umeng's common SDK: the served AAR's classes fail the JVM's bytecode verifier
// (VerifyError: no stackmap frames), so it cannot start under Robolectric. Only init is called.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = context != null && appKey != null;
    }

    public static boolean isInit() {
        return initialized;
    }
}
