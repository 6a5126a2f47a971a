// Stand-in for Umeng push's agent (the served AAR fails JVM verification). Push is a service of
// Umeng's servers, which this machine cannot reach: registration reports a failure, and the
// settings and click handler are kept so the app's own code runs.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {

    private static PushAgent instance;

    private UmengNotificationClickHandler clickHandler;
    private int playSound;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("-1", "push service unreachable"));
    }

    public void onAppStart() {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void setNotificationPlaySound(int mode) {
        playSound = mode;
    }

    public int getNotificationPlaySound() {
        return playSound;
    }

    public void setDisplayNotificationNumber(int number) {
    }
}
