/*
 * Builds and sends the app's shared backend requests. Each method puts its parameters into a
 * JSONObject, wraps it with MyApi.generateMessage under a module name and a numeric code, and
 * posts the resulting JSON to the root path through EasyHttp. The response goes to the caller's
 * callback or proxy. Requests that act for a user read the access token from App.model at call
 * time, so they depend on a login having stored it first. Only allCityList handles its own
 * response, saving the cities into the local city database.
 */
package com.lm.baiyuan.configmodel;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.entity.ConfigurationEntity;
import com.lm.baiyuan.configmodel.entity.UpdateEntity;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.baiyuan.home.entity.ChargesNormalEntity;
import com.lm.baiyuan.home.entity.SignEntity;
import com.zaaach.citypicker.db.DBManager;
import com.zaaach.citypicker.model.CityEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.utils.MyApi;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

public class ConfigModel {
    //验证码类型
    public static final int CODE_TYPE_VERIFICATION = 1;     //短信验证码
    public static final int CODE_TYPE_BIND_PHONE_NUM = 2;   //绑定手机号验证码
    public static final int CODE_TYPE_FORGET_OR_MODIFY = 3; //忘记或修改密码验证码
    public static final int CODE_TYPE_CHANGE_PHONE_NUM = 4; //修改手机号

    //支付成功
    public static final int PAY_STATUS_SUCCESS = 100;   //成功
    public static final int PAY_STATUS_FAIL = 101;      //失败

    //判断支付方式
    public static final int PAY_TYPE_WX = 1;
    public static final int PAY_TYPE_ALI = 2;
    public static final int PAY_TYPE_BALANCE = 3;       //余额支付

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ConfigModel sConfigModel;

    public static ConfigModel getInstance() {
        if (sConfigModel == null) {
            sConfigModel = new ConfigModel();
        }
        return sConfigModel;
    }


    /**
     * type is placed into the payload unchanged; the CODE_TYPE_ constants above list its values.
     */
    public void getCode(String mobile, int type, SimpleCallBack<Object> simpleCallBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", type);
            json = MyApi.getInstance().generateMessage("Utils", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building the message throws, the trace is printed and the post still goes out with
        // json left at its initial value; the other methods behave the same way.
        EasyHttp.post("/").upJson(json).execute(simpleCallBack);
    }

    //获取手机新版本信息
    public void checkUpdate(String version, SimpleCallBack<UpdateEntity> simpleCallBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("version", version);
            json = MyApi.getInstance().generateMessage("Utils", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(json).execute(simpleCallBack);
    }

    //轮询取支付结果
    public void verificationPayResult(String order_sn, int pay_type, SimpleCallBack<VerificationPayResult> simpleCallBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // The token is read when the request is built, so a request made before login sends
            // whatever App.model holds at that moment.
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonObject.put("pay_type", pay_type);
            json = MyApi.getInstance().generateMessage("Utils", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(json).execute(simpleCallBack);
    }

    //获取全局配置
    public void configuration(SimpleCallBack<ConfigurationEntity> simpleCallBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // The payload is empty; the module and code alone select the request.
            json = MyApi.getInstance().generateMessage("Utils", "1004", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(json).execute(simpleCallBack);
    }

    //获取签到信息
    public void getSignInfo(SimpleCallBack<SignEntity> simpleCallBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            // Code 1005 is also used by hotCityList under "Utils", so a code identifies a request
            // only together with its module name.
            json = MyApi.getInstance().generateMessage("Member", "1005", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(json).execute(simpleCallBack);
    }

    public void Sign(SimpleCallBack<Object> simpleCallBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            json = MyApi.getInstance().generateMessage("Member", "1024", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(json).execute(simpleCallBack);
    }

    //热门城市
    public void hotCityList(SimpleCallBack<List<CityEntity>> simpleCallBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            json = MyApi.getInstance().generateMessage("Utils", "1005", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(json).execute(simpleCallBack);
    }

    //所有城市
    public void allCityList(Context context) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            json = MyApi.getInstance().generateMessage("Utils", "1006", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is defined here rather than taken from the caller, so failures are only
        // logged and no caller is told the result.
        EasyHttp.post("/").upJson(json).execute(new SimpleCallBack<List<CityEntity>>() {
            @Override
            public void onError(ApiException e) {
                Log.d("fail", e.getMessage());
            }

            @Override
            public void onSuccess(List<CityEntity> list) {
                //数据库
                new DBManager(context).updateCity(list, false);

                Log.d("lists", new Gson().toJson(list));
            }
        });
    }

    public void getChargesNormal(String city, SimpleCallBack<ChargesNormalEntity> simpleCallBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("city", city);
            json = MyApi.getInstance().generateMessage("Utils", "1007", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(json).execute(simpleCallBack);
    }

    /**
     * Returns the Disposable from execute so the caller can cancel the pending request.
     */
    public Disposable getDriverLocal(int driver_id, SimpleCallBack<AddressItemEntity> simpleCallBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("driver_id", driver_id);
            json = MyApi.getInstance().generateMessage("Utils", "1008", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return EasyHttp.post("/").upJson(json).execute(simpleCallBack);
    }

    /**
     * Sends the same Utils/1008 request as getDriverLocal, but returns an ObservableSource built
     * through the proxy, so the result can be used inside an Rx chain instead of a callback.
     */
    public ObservableSource getDriverLocalObservable(int driver_id, CallClazzProxy<ApiResult<AddressItemEntity>, AddressItemEntity> proxy) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("driver_id", driver_id);
            json = MyApi.getInstance().generateMessage("Utils", "1008", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return EasyHttp.post("/").upJson(json).execute(proxy);
    }

    public void bindPush(SimpleCallBack<Object> simpleCallBack) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            // The device token is read from App.getModel() alongside the access token, so both
            // must be set before this call.
            jsonObject.put("device_tokens", App.getModel().getDeviceToken());
            json = MyApi.getInstance().generateMessage("Member", "1018", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(json).execute(simpleCallBack);
    }
}
