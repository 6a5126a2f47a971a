/*
 * Lazily created singleton that asks the server for cancel-order details and hands the parsed
 * result to the caller's callback.
 */
package com.lm.baiyuan.wiget.cancelpop;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import org.json.JSONObject;

public class Model {

    private static Model sModel;

    private Model() {

    }

    /**
     * Creates the single instance on the first call and returns that same instance on every later
     * call.
     */
    public static Model getInstance() {
        if (sModel == null) {
            sModel = new Model();
        }
        return sModel;
    }

    public void orderCancelDetail(SimpleCallBack<CancelReasonEntity> s) {
        String message = "";
        try {
            JSONObject json = new JSONObject();
            // Builds the request body for module "Order", command "1016", with an empty JSON
            // object as parameters.
            message = MyApi.getInstance().generateMessage("Order", "1016", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request is posted even when building the message threw, in which case message keeps
        // its initial value.
        EasyHttp.post("/").upJson(message).execute(s);
    }
}
