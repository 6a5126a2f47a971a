// Stand-in for Umeng share's UMShareAPI (not served): answers as a device without WeChat — a sign-in starts and then fails on the main thread, and nobody is signed in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** UMAuthListener's action for authorizing. */
    private static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_AUTHORIZE, notInstalled());
        });
    }

    /** No platform app was opened, so no result is the sign-in's. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static Throwable notInstalled() {
        return new Throwable("未安装微信 (WeChat is not installed)");
    }
}
