package com.lm.component_base.base;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonBuilder;
import com.lm.component_base.R;
import com.lm.component_base.arouter.RouterConfig;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.component_base.util.utilcode.util.SPUtils;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lm.component_base.widget.HeaderClass;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.uuzuche.lib_zxing.ZApplication;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.FriendsMsgCallBack;
import com.zhouyou.http.model.ApiResult;

/**
 * Application subclass that sets process-wide configuration at startup: the default
 * pull-to-refresh header, the base and upload URLs, QR scanning display, routing, and the EasyHttp
 * client. It also installs a global response hook that reacts to result codes with toasts, a log
 * line, or a forced logout. BASEURL and UPLOAD are static and only valid after onCreate has run.
 */
public class BaseApplication extends ZApplication {

    public static final String TAG = "BaseApp";

    /**
     * Filled in onCreate from isOfficial; null before the application is created.
     */
    public static String BASEURL;
    public static String UPLOAD;
    private static BaseApplication mContext;
    /**
     * Selects the production URLs when true and the test URLs when false; nothing in this class
     * changes it.
     */
    private boolean isOfficial = true;
    public Vibrator mVibrator;

    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new HeaderClass(context);
            }
        });
    }

    /**
     * Returns null until onCreate has stored this instance.
     */
    public static BaseApplication getInstance() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;

        if (isOfficial) {
            BASEURL = "https://a.prod.example/";
            UPLOAD = "https://c.prod.example/";
        } else {
            BASEURL = "http://a.test.example/";
            UPLOAD = "http://c.test.example/";
        }

        ZXingLibrary.initDisplayOpinion(this);

        RouterConfig.init(this, true);

        // EasyHttp must be initialised before its singleton is configured with the base URL, debug
        // tag and encryption.
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(BASEURL)
                .debug("EasyHttp")
                .setEncrypt(true);

        // The hook receives each ApiResult, logs it as JSON, then acts on result_code; codes with
        // no case below are ignored.
        EasyHttp.getInstance().addFriendsMsg(new FriendsMsgCallBack() {
            @Override
            public void friendsMas(ApiResult apiResult) {
                LogUtils.e("请求结果 ------------- \n", new GsonBuilder().create().toJson(apiResult));
                switch (apiResult.getResult_code()) {
                    case 0:
                        // Shows the server message only when there is no data and the message is
                        // non-empty, so successful calls carrying data stay silent.
                        if (null == apiResult.getResult_data() && !StringUtils.isEmpty(apiResult.getResult_info())) {
                            ToastUtils.showShort(apiResult.getResult_info());
                        }
                        break;
                    case 3333:
                        Log.d("debug", "接口字段缺失、数据格式错误");
                        break;
                    case 4444:
                        ToastUtils.showShort("服务器走丢了……");
                        break;
                    // Shows the server message, clears uid and access_token in the "base"
                    // preferences and opens the login screen with type "login".
                    case 1111:
                        ToastUtils.showShort(apiResult.getResult_info());
                        SPUtils.getInstance("base").put("uid", "");
                        SPUtils.getInstance("base").put("access_token", "");
                        ARouter.getInstance().build("/login/loginActivity")
                                .withString("type", "login")
                                .navigation();
                        break;
                    case 2222:
                        ToastUtils.showShort(apiResult.getResult_info());
                        break;
                }
            }
        });
    }
}
