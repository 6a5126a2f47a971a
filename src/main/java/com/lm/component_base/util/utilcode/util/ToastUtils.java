/*
 * Shows a toast through the application context. On the main thread the toast runs at once; from
 * any other thread it is posted to the main looper, because a toast needs a thread with a looper.
 */
package com.lm.component_base.util.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lm.component_base.base.BaseApplication;

/**
 * Toasts from any thread: off the main thread the toast is posted to it.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        // String.valueOf turns a null text into "null" rather than failing.
        Runnable toast = () -> Toast.makeText(BaseApplication.getInstance(), String.valueOf(text), duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
