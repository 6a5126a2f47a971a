/*
 * Builds and sends the account requests for login, passwords, phone binding and sharing. Each
 * method puts its arguments into a JSONObject and passes it to MyApi.generateMessage with the
 * class name "Member" and a function code. The returned string is posted as the JSON body to the
 * path "/" through EasyHttp. The caller's SimpleCallBack receives the reply asynchronously, typed
 * as LoginEntity, ShareBean, ShareDateBean, InvitationBean or Object. Nine of the twelve requests
 * read the access token from App.model, which LoginPresenter stores after a successful login, so
 * those requests only carry a token once a login has completed.
 */
package com.lm.baiyuan.login.mvp;

import android.text.TextUtils;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.login.entity.LoginEntity;
import com.lm.baiyuan.setting.InvitationBean;
import com.lm.baiyuan.setting.ShareDateBean;
import com.lm.baiyuan.setting.mvp.ShareBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import org.json.JSONObject;

public class LoginModel {

    /**
     * The single shared instance. The class has no other fields, so each request is built only
     * from its arguments and App.model.
     */
    private static LoginModel mLoginModel;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LoginModel getInstance() {
        if (mLoginModel == null) {
            mLoginModel = new LoginModel();
        }
        return mLoginModel;
    }

    /**
     * 登录：有验证码走1001，否则有密码走1002
     */
    public void loginWithCode(String mobile, String code, String password, SimpleCallBack<LoginEntity> callBack) {
        // Stays empty if building the body throws; the post below still goes out, carrying this
        // empty string as its body.
        String signMsg = "";
        String clas;
        // Stays empty when both code and password are empty, and that empty code is then handed to
        // generateMessage. The code is checked first, so code "1234" with password "abc" still
        // selects 1001.
        String fun = "";
        if (!TextUtils.isEmpty(code)) {
            fun = "1001";
        } else if (!TextUtils.isEmpty(password)) {
            fun = "1002";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mobile);
            // The captcha and password are both put in the body, whichever of them chose the
            // function code.
            jsonObject.put("captcha", code);
            jsonObject.put("password", password);
            clas = "Member";
            // The body handed to EasyHttp is exactly the string generateMessage returns; its
            // format is decided there.
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent outside the try block, so a failure while building the body still results in a
        // post.
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(callBack);
    }

    /**
     * 设置登录密码
     */
    public void setPassword(String pass, String invite_code, SimpleCallBack<Object> callBack) {
        String signMsg = "";
        String clas;
        String fun;
        try {
            JSONObject jsonObject = new JSONObject();
            // LoginPresenter.setPass calls this and, on success, calls setData(null) on its view.
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("password", pass);
            jsonObject.put("invite_code", invite_code);
            clas = "Member";
            fun = "1017";
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(callBack);
    }

    /**
     * 设置支付密码
     */
    public void setPayPassword(String payPassword, SimpleCallBack<Object> callBack) {
        String signMsg = "";
        String clas;
        String fun;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            // Only the token and the new pay password are sent; no mobile number or captcha is
            // needed here, unlike changePayPassword.
            jsonObject.put("pay_password", payPassword);
            clas = "Member";
            fun = "1036";
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(callBack);
    }

    /**
     * 修改支付密码
     */
    public void changePayPassword(String mobile, String code, String newPassword, SimpleCallBack<Object> callBack) {
        String signMsg = "";
        String clas;
        String fun;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            // Unlike setPayPassword, this change sends the mobile number and captcha together with
            // the token.
            jsonObject.put("mobile", mobile);
            jsonObject.put("captcha", code);
            jsonObject.put("pay_password", newPassword);
            clas = "Member";
            fun = "1037";
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(callBack);
    }

    /**
     * First step of the password reset. ForgetAndModifyPresenter.verification calls it and moves
     * its view to stepVerification on success.
     */
    public void forgetVerification(String phone, String code, SimpleCallBack<Object> callBack) {
        String signMsg = "";
        String clas;
        String fun;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("mobile", phone);
            jsonObject.put("captcha", code);
            clas = "Member";
            fun = "1003";
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(callBack);
    }

    /**
     * Second step overload. It repeats the mobile number and captcha from the first step and adds
     * both password fields under function code 1004. The two passwords are forwarded without being
     * compared here.
     */
    public void forgetVerification(String phone, String code, String pass, String rePass, SimpleCallBack<Object> callBack) {

        String signMsg = "";
        String clas;
        String fun;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("mobile", phone);
            jsonObject.put("captcha", code);
            jsonObject.put("new_password", pass);
            jsonObject.put("confirm_password", rePass);
            clas = "Member";
            fun = "1004";
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(callBack);
    }

    /**
     * Sends only the token. Nothing in App.model is cleared by this method.
     */
    public void loginOut(SimpleCallBack<Object> simpleCallBack) {
        String signMsg = "";
        String clas;
        String fun;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            clas = "Member";
            fun = "1011";
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(simpleCallBack);
    }

    /**
     * Takes the third-party token and openid from LoginPresenter.loginWX and sends the token under
     * the key "token". App.model is not read, because no app token exists yet.
     */
    public void loginWX(String access_token, String openId, SimpleCallBack<LoginEntity> callBack) {
        String signMsg = "";
        String clas;
        String fun;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", access_token);
            jsonObject.put("openid", openId);
            clas = "Member";
            fun = "1015";
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(callBack);
    }

    /**
     * Carries no access_token. LoginPresenter.bindPhone stores the token from the returned
     * LoginEntity.
     */
    public void bindPhoneCode(String phone, String code, String temporaryId, SimpleCallBack<LoginEntity> callBack) {
        String signMsg = "";
        String clas;
        String fun;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", phone);
            jsonObject.put("captcha", code);
            jsonObject.put("temporary_id", temporaryId);
            clas = "Member";
            fun = "1016";
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(callBack);
    }

    /**
     * Sends only the token; the reply is parsed as ShareBean.
     */
    public void shareQRcode(SimpleCallBack<ShareBean> callBack) {
        String signMsg = "";
        String clas;
        String fun;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            clas = "Member";
            fun = "1027";
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(callBack);
    }

    /**
     * Same body as shareQRcode under function code 1028, with the reply parsed as ShareDateBean.
     */
    public void shareDate(SimpleCallBack<ShareDateBean> callBack) {
        String signMsg = "";
        String clas;
        String fun;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            clas = "Member";
            fun = "1028";
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(callBack);
    }

    /**
     * The page number is forwarded as an int without any range check. Callers choose which page to
     * ask for.
     */
    public void invitationDate(int page, SimpleCallBack<InvitationBean> callBack) {
        String signMsg = "";
        String clas;
        String fun;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("page", page);
            clas = "Member";
            fun = "1029";
            signMsg = MyApi.getInstance().generateMessage(clas, fun, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(signMsg)
                .execute(callBack);
    }
}
