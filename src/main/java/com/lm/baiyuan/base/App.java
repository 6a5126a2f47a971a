/*
 * Sets up process-wide state when the application starts. It publishes this instance and an
 * AppModel loaded from preferences through static fields, then starts crash reporting and push
 * messaging. The push registration callback stores the device token in that model. The
 * notification click handler opens a screen chosen by the message's "jump_type" extra. The model
 * must exist before push setup, because setPushVoice reads it.
 */
package com.lm.baiyuan.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.notice.NoticeDetailActivity;
import com.lm.component_base.base.BaseApplication;
import com.lm.component_base.util.utilcode.util.AppUtils;
import com.lm.component_base.util.utilcode.util.CrashUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

public class App extends BaseApplication {

    public static final String AppId = "YOUR_WECHAT_APP_ID";
    public static final String BuglyId = "YOUR_BUGLY_APP_ID";
    private PushAgent mPushAgent;
    /**
     * Assigned in onCreate, so getInstance returns null to any caller that runs before that point.
     */
    private static App application;
    /**
     * Public so other code can write through App.model directly; it stays null until onCreate has
     * run.
     */
    public static AppModel model;

    /**
     * The framework builds the Application object before it calls onCreate, so the WeChat platform
     * settings are registered before any screen can use them.
     */
    public App() {
        PlatformConfig.setWeixin(AppId, "YOUR_WECHAT_APP_SECRET");
    }

    public static App getInstance() {
        return application;
    }

    /**
     * Logs an error when called before onCreate but still returns null, so callers get no
     * protection from the null.
     */
    public static AppModel getModel() {
        if (model == null) {
            Log.e("application", "appmodel is null");
        }
        return model;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // Both statics are assigned before any SDK is started, so the callbacks below and
        // setPushVoice find them set.
        application = this;
        model = AppModel.init(this);
        Bugly.init(this, BuglyId, true);
        // Registers crash reporting again with a strategy that uploads reports only from the main
        // process.
        initBugly();
        initCrash();
        // 1 = phone device type
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        mPushAgent = PushAgent.getInstance(this);
        //设置推送的声音
        setPushVoice();
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i("BaseApp", "注册成功：deviceToken：-------->  " + deviceToken);
                // Goes through the AppModel setter, so the token is kept in memory and also
                // written to preferences.
                getModel().setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("BaseApp", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
        UmengNotificationClickHandler umengNotificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {

            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                if (uMessage.extra.size() > 0) {
                    String jump_data = uMessage.extra.get("jump_data");
                    String jump_type = uMessage.extra.get("jump_type");
                    // A missing jump_type becomes "", because a switch on a null String throws
                    // NullPointerException. The empty string and unknown values match no case, so
                    // only the app launch happens.
                    switch (jump_type == null ? "" : jump_type) {
                        case "1":  //公告
                            Bundle bundle = new Bundle();
                            bundle.putString("notice_id", jump_data);
                            // The Application context is not an activity, so starting an activity
                            // from it needs FLAG_ACTIVITY_NEW_TASK.
                            startActivity(new Intent(application, NoticeDetailActivity.class).putExtras(bundle)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            break;
                        case "2":  //运单
                            // Type "2" opens the order detail route through ARouter, passing
                            // jump_data as order_id.
                            ARouter.getInstance()
                                    .build("/order/orderDetailActivity")
                                    .withString("order_id", jump_data)
                                    .navigation();
                            break;
                    }
                }

            }
        };
        //友盟接受推送回调
        mPushAgent.setNotificationClickHandler(umengNotificationClickHandler);
        // 设置通知栏显示的通知数量
        mPushAgent.setDisplayNotificationNumber(0);
    }


    private void initBugly() {
        String packageName = getPackageName();
        // 获取当前进程名
        String processName = AppUtils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // The main process is named after the package, so only it uploads reports; a process name
        // that cannot be read is also treated as the uploading process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(this, BuglyId, true, strategy);
    }

    /**
     * Public so it can be called again after the push sound setting changes. AppModel.setPushVoice
     * only stores the value and does not touch the push agent.
     */
    public void setPushVoice() {
        // 1 = SDK plays sound, 2 = SDK stays silent
        mPushAgent.setNotificationPlaySound(getModel().getPushVoice() ? MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE : MsgConstant.NOTIFICATION_PLAY_SDK_DISABLE);
    }

    @SuppressLint("MissingPermission")
    private void initCrash() {
        CrashUtils.init(new CrashUtils.OnCrashListener() {
            @Override
            public void onCrash(String crashInfo, Throwable e) {
            }
        });
    }
}
