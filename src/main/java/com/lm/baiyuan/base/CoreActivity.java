/*
 * Base class for screens that replace EasyHttp's global response listener while they exist. The
 * replacement logs each result and acts on its code: it shows a toast for some messages, and on
 * 1111 it empties the stored session and opens the login screen. The listener in place at onCreate
 * is saved and put back in onDestroy. The listener slot is global, so responses go to the listener
 * set by the latest CoreActivity to run onCreate.
 */
package com.lm.baiyuan.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.lm.baiyuan.login.LoginActivity;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.FriendsMsgCallBack;
import com.zhouyou.http.model.ApiResult;

public abstract class CoreActivity extends BaseMvpAcitivity {
    /** The listener this screen replaces while it lives; put back in onDestroy. */
    private FriendsMsgCallBack appFriendsMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the replacement so that onDestroy can restore it.
        appFriendsMsg = EasyHttp.getInstance().getFriendsMsg();
        EasyHttp.getInstance().addFriendsMsg(new FriendsMsgCallBack() {
            @Override
            public void friendsMas(ApiResult apiResult) {
                LogUtils.d("请求结果 ------------- \n", new GsonBuilder().create().toJson(apiResult));
                switch (apiResult.getResult_code()) {
                    case 0: //访问成功
                        // A successful response shows its info text only when it carries no data
                        // and the text is not empty.
                        if (apiResult.getResult_data() == null && !TextUtils.isEmpty(apiResult.getResult_info())) {
                            ToastUtils.showShort(apiResult.getResult_info());
                        }

                        break;
                    case 1111:  //登录过期
                        ToastUtils.showShort(apiResult.getResult_info());
                        // Emptying the uid and token in AppModel also clears them in preferences,
                        // so isNeed_login reports true afterwards.
                        App.model.setUid("");
                        App.model.setAccess_token("");
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                        break;
                    case 2222:
                        ToastUtils.showShort(apiResult.getResult_info());
                        break;
                    case 4444:
                        ToastUtils.showShort("服务器走丢了……");
                        break;
                    case 3333:
                        // Codes not listed here, and code 3333 apart from this log line, cause no
                        // visible action.
                        Log.d("debug", "接口字段缺失、数据格式错误");
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasyHttp.getInstance().addFriendsMsg(appFriendsMsg);
    }
}
