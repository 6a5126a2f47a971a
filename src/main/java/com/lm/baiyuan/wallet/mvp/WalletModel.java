/*
 * Sends the wallet requests. Each method puts the current access token and its own fields into a
 * JSON object. MyApi.generateMessage then wraps that object with the "Member" group and a request
 * code. The result is posted as a JSON body to the base path "/", and the parsed reply is handed
 * to the caller's SimpleCallBack. The methods share no state besides the lazily created singleton.
 */
package com.lm.baiyuan.wallet.mvp;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.entity.IntegralEntity;
import com.lm.baiyuan.pay.PaymentEntity;
import com.lm.baiyuan.wallet.entity.WalletEntity;
import com.lm.baiyuan.wallet.entity.WalletRechargeRecordEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import java.util.List;

import org.json.JSONObject;

public class WalletModel {
    private static WalletModel walletModel = null;

    /**
     * Returns the one shared instance, creating it on the first call; every later call gets the
     * same object back.
     */
    public static WalletModel getInstance() {
        if (walletModel == null) {
            walletModel = new WalletModel();
        }
        return walletModel;
    }

    /**
     * Requests the wallet balance data with code "1012"; only the access token is sent.
     */
    public void getMoney(SimpleCallBack<WalletEntity> simpleCallBack) {
        String body = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            body = MyApi.getInstance().generateMessage("Member", "1012", jsonObject);
        } catch (Exception e) {
            // If building the body throws, the trace is printed, body keeps its empty-string start
            // value, and the post below still goes out with it.
            e.printStackTrace();
        }
        // The reply, parsed into the callback's type, arrives through simpleCallBack rather than
        // as a return value.
        EasyHttp.post("/").upJson(body).execute(simpleCallBack);
    }


    /**
     * Creates a recharge order with code "1013". money and pay_type are sent as the given strings,
     * unparsed. The PaymentEntity reply carries the order number and the data for the chosen pay
     * channel.
     */
    public void recharge(String money, String type, SimpleCallBack<PaymentEntity> simpleCallBack) {
        String body = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("money", money);
            jsonObject.put("pay_type", type);
            body = MyApi.getInstance().generateMessage("Member", "1013", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(body).execute(simpleCallBack);
    }


    /**
     * Asks with code "1026" for the integral that matches the given money; only money and the
     * token are sent.
     */
    public void getIntegral(String money, SimpleCallBack<IntegralEntity> simpleCallBack) {
        String body = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("money", money);
            body = MyApi.getInstance().generateMessage("Member", "1026", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(body).execute(simpleCallBack);
    }

    /**
     * Fetches one page of recharge records with code "1014". type, page and page_size go out as
     * given, so page numbering follows whatever the caller uses.
     */
    public void rechargeRecord(String type, int page, int pageSize, SimpleCallBack<List<WalletRechargeRecordEntity>> simpleCallBack) {
        String body = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", type);
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            body = MyApi.getInstance().generateMessage("Member", "1014", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(body).execute(simpleCallBack);
    }

}
