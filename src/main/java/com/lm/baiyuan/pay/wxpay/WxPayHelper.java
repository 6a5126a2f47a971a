/*
 * Builds a WeChat PayReq from the server's WxBean and sends it through the WeChat open SDK, using
 * one shared instance. Nothing is returned, so the payment outcome is not reported by this class.
 */
package com.lm.baiyuan.pay.wxpay;

import android.content.Context;

import com.lm.baiyuan.pay.PaymentEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayHelper {
    private static WxPayHelper wxPayHelper;

    private WxPayHelper(){}

    public static WxPayHelper getInstance(){
         if(wxPayHelper == null){
             wxPayHelper = new WxPayHelper();
         }
        return wxPayHelper;
    }

    public void pay(Context context, PaymentEntity.WxBean wxBean){
        // A null bean ends the call without contacting WeChat.
        if (wxBean == null){
            return;
        }

         // 将该app注册到微信
        String appId = wxBean.getAppid();
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = wxBean.getPartnerid();
        request.prepayId = wxBean.getPrepayid();
        request.packageValue = wxBean.getPackageX();
        request.nonceStr = wxBean.getNoncestr();
        // Concatenation turns the timestamp into the String that PayReq.timeStamp expects.
        request.timeStamp = wxBean.getTimestamp() + "";
        request.sign = wxBean.getSign();
        msgApi.sendReq(request);
    }


}
