package com.lm.baiyuan;

import android.app.Application;
import android.content.ComponentName;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the push SDK. About two minutes after App registers push, the SDK binds
 * its own services, which on a device run in the push AAR's ":channel" process. Robolectric
 * answers every bind with onServiceConnected(null, null), and the SDK's connection then throws
 * on the null ComponentName. Declared unbindable, bindService answers false, as on a device where
 * the service cannot be bound, and the SDK carries on. Robolectric resets its shadows per test,
 * so the start and each test call this.
 */
public final class PushHost {

    private PushHost() {
    }

    public static void declarePushServicesUnbindable(Application app) {
        for (String name : new String[] {"com.taobao.accs.ChannelService", "com.umeng.message.UmengIntentService"}) {
            shadowOf(app).declareComponentUnbindable(new ComponentName(app, name));
        }
    }
}
