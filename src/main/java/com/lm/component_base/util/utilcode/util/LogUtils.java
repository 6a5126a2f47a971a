package com.lm.component_base.util.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logs its arguments, joined by spaces, under one tag.
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(TAG, TextUtils.join(" ", contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, TextUtils.join(" ", contents));
    }
}
