/*
 * Receives the WeChat Pay result through the WeChat SDK and, on success, asks the server to
 * confirm payment of the current order before opening the main screen. Incoming intents from
 * onCreate and onNewIntent are passed to handleIntent, which calls back onReq or onResp on this
 * activity. A non-OK response finishes at once with a failure toast.
 */
package com.lm.baiyuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.callback.SimpleCallBack;

/**
 * 微信支付返回类
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        // handleIntent parses the intent from WeChat and dispatches to onReq or onResp with this
        // activity as handler.
        api.handleIntent(getIntent(), this);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the newest result, not the
        // one that first launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK leads to server verification; cancel and every other error code go to the
        // failure branch.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {//成功
            verification();
        } else {
            finish();
            ToastUtils.showShort("微信支付失败");
        }
    }

    /**
     * The activity stays open until the server replies. Status 1 (paid) shows success, any other
     * shows failure, and the main screen opens in both cases.
     */
    private void verification() {
        // The order number comes from the shared App.model and is sent with the WeChat pay type
        // for verification.
        String orderSn = App.model.getOrderSn();


        ConfigModel.getInstance().verificationPayResult(orderSn, ConfigModel.PAY_TYPE_WX, new SimpleCallBack<VerificationPayResult>() {
            @Override
            public void onSuccess(VerificationPayResult result) {
                if (result.getStatus() == 1) {
                    Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
                ARouter.getInstance().build("/goodsLaLa/mainActivity").navigation();
                WXPayEntryActivity.this.finish();
            }
        });

    }

}
