/*
 * Singleton network layer for the "mine" and wallet screens. Most methods build a JSONObject,
 * usually with the current access_token from App's model, and wrap it with MyApi.generateMessage
 * using a module name and a numeric code. They then POST the result as JSON to "/" through
 * EasyHttp, and the caller's SimpleCallBack receives the parsed result. The two file methods
 * instead post a multipart "image" part to HttpCST.UPLOAD. No method returns a value; every
 * outcome arrives through the callback.
 */
package com.lm.baiyuan.mine.mvp;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.mine.entity.JiFenEntity;
import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.baiyuan.mine.entity.UploadImageEntity;
import com.lm.baiyuan.mine.entity.UploadImageEntity2;
import com.lm.baiyuan.wallet.entity.BankCardListEntity;
import com.lm.baiyuan.wallet.entity.BankDataBean;
import com.lm.baiyuan.wallet.entity.PutForwardEntity;
import com.lm.baiyuan.wallet.entity.PutForwardRecordListEntity;
import com.lm.component_base.network.HttpCST;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class MineModel {
    /**
     * One shared instance, created on the first getInstance call and then reused for the rest of
     * the process.
     */
    private static MineModel mineModel;
    public static MineModel getInstance() {
        if (mineModel == null) {
            mineModel = new MineModel();
        }
        return mineModel;
    }

    /**
     * This is the only request here without an access_token. It uses the "Utils" module and a
     * fixed type of 4.
     */
    public void getCode(String phone, SimpleCallBack<Object> simpleCallBack) {
      // param starts empty, so if building the message throws, the trace is printed and an empty
      // JSON body is still posted.
      String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile",phone);
            jsonObject.put("type",4);
            param =   MyApi.getInstance().generateMessage("Utils", "1001",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);
    }


    /**
     * Takes no arguments; the user is identified only by the stored access_token.
     */
    public void getUserInfo(SimpleCallBack<MineEntity> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token",App.getModel().getAccess_token());
            param =   MyApi.getInstance().generateMessage("Member", "1005",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);

    }

    /**
     * Sends the file as the multipart field "image", named after the file, with no content type
     * given. A null file fails at getName before any request is made.
     */
    public void uploadHead(File file, SimpleCallBack<UploadImageEntity> simpleCallBack) {
        EasyHttp.post(HttpCST.UPLOAD)
                .params("image", file, file.getName(), null)
                .execute(simpleCallBack);
    }
    /**
     * Builds exactly the same request as uploadHead(File); only the method name differs.
     */
    public void upEvaluationImage(File file, SimpleCallBack<UploadImageEntity> simpleCallBack) {
        EasyHttp.post(HttpCST.UPLOAD)
                .params("image", file, file.getName(), null)
                .execute(simpleCallBack);
    }
    /**
     * This overload sends avatarUrl as avatar in a JSON message, unlike the multipart File overload.
     */
    public void uploadHead(String avatarUrl, SimpleCallBack<UploadImageEntity2> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("avatar",avatarUrl);
            param =   MyApi.getInstance().generateMessage("Member", "1006",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);
    }

    /**
     * This method, changeSex, changeMobile and changeID follow the same pattern. Each adds its
     * string arguments unchanged next to the token under its own code, and the callback is typed
     * Object.
     */
    public void changeNickName(String nick_name, SimpleCallBack<Object> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("nick_name",nick_name);
            param =   MyApi.getInstance().generateMessage("Member", "1007",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);
    }

    public void changeSex(String sex, SimpleCallBack<Object> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("sex",sex);
            param =   MyApi.getInstance().generateMessage("Member", "1008",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);
    }

    /**
     * Sends the new mobile and captcha together. The captcha is whatever the user typed after
     * getCode.
     */
    public void changeMobile(String mobile, String captcha, SimpleCallBack<Object> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("mobile",mobile);
            jsonObject.put("captcha",captcha);
            param =   MyApi.getInstance().generateMessage("Member", "1009",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);
    }

    public void changeID(String real_name, String id_num, SimpleCallBack<Object> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("real_name",real_name);
            jsonObject.put("id_num",id_num);
            param =   MyApi.getInstance().generateMessage("Member", "1010",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);

    }

    /**
     * type is always sent as the string "0", while page and page_size go in as JSON numbers. The
     * callback is typed as a list of JiFenEntity.
     */
    public void JiFenRecord(int page,int page_size, SimpleCallBack<List<JiFenEntity>> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", "0");
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            param =   MyApi.getInstance().generateMessage("Member", "1023",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);



    }



    /**
     * This method and the bank-card methods below read the token from App.model directly, not from
     * App.getModel() like the methods above.
     */
    public void putForward(SimpleCallBack<PutForwardEntity> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            param =   MyApi.getInstance().generateMessage("Member", "1033",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);
    }

    /**
     * money is passed as the string it arrives as, without any parsing or range check here.
     */
    public void putForwardSubmit(String money, String bank_id, SimpleCallBack<Object> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("money", money);
            jsonObject.put("bank_id", bank_id);
            param =   MyApi.getInstance().generateMessage("Member", "1034",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);
    }

    public void myBankCard(SimpleCallBack<List<BankCardListEntity>> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            param =   MyApi.getInstance().generateMessage("Member", "1030",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);
    }


    /**
     * bank_id is added only when it is non-null, so a null bank_id sends the request with that key
     * left out entirely.
     */
    public void addOrEditBankCard(String bank_user_name, String bank_name, String card_nums, String bank_id, SimpleCallBack<Object> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("bank_user_name", bank_user_name);
            jsonObject.put("bank_name", bank_name);
            jsonObject.put("card_nums", card_nums);
            if (bank_id!=null) {
                jsonObject.put("bank_id", bank_id);
            }
            param =   MyApi.getInstance().generateMessage("Member", "1031",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);
    }

    /**
     * Sends only the token and bank_id. The callback is typed BankDataBean for that card's data.
     */
    public void setEditBankCard(String bank_id, SimpleCallBack<BankDataBean> simpleCallBack) {
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("bank_id", bank_id);
            param =   MyApi.getInstance().generateMessage("Member", "1032",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);
    }

    /**
     * Paged like JiFenRecord, but it sends no type field, and the callback gets a single
     * PutForwardRecordListEntity instead of a bare list.
     */
    public void putforwardRecord(int page,int page_size, SimpleCallBack<PutForwardRecordListEntity> simpleCallBack){
        String param  = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            param =   MyApi.getInstance().generateMessage("Member", "1035",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(param).execute(simpleCallBack);
    }

}
