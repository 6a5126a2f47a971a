/*
 * Builds and sends the notice requests. Each method puts the current access token, plus any paging
 * or id fields, into a JSON object. MyApi wraps that object under the "Notice" module with a
 * per-request code, and EasyHttp posts the result to the root path. Parsing and delivery happen
 * inside the passed SimpleCallBack, so callers see results only through its callbacks.
 */
package com.lm.baiyuan.notice.mvp;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.notice.entity.NoticeDetailEntity;
import com.lm.baiyuan.notice.entity.NoticeEntity;
import com.lm.baiyuan.notice.entity.UnreadQuantityEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import java.util.List;

import org.json.JSONObject;

public class NoticeModel {
    private static NoticeModel sNoticeModel;

    private NoticeModel() {
    }

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static NoticeModel getInstance() {
        if (sNoticeModel == null)
            sNoticeModel = new NoticeModel();
        return sNoticeModel;
    }

    /**
     * 获取未读消息数量
     */
    public void getUnreadNotice(SimpleCallBack<UnreadQuantityEntity> callback) {
        // If building the message throws, the catch only prints the trace, and the post below
        // still goes out with the body left as it is here.
        String body = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // The token is read from App.model at call time, so a token that changes between calls
            // is picked up on the next request.
            jsonObject.put("access_token", App.model.getAccess_token());
            body = MyApi.getInstance().generateMessage("Notice", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(body).execute(callback);
    }


    /**
     * 获取消息列表
     */
    public void getNoticeList(int page, int pagesize, SimpleCallBack<List<NoticeEntity>> callback) {
        String body = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("page", page);
            // Sent under the key page_size, while the parameter is named pagesize.
            jsonObject.put("page_size", pagesize);
            body = MyApi.getInstance().generateMessage("Notice", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(body).execute(callback);
    }

    public void getNews(SimpleCallBack<Object> callback) {
        String body = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            body = MyApi.getInstance().generateMessage("Notice", "1004", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(body).execute(callback);
    }
    /**
     * 获取消息详情
     */
    public void getNoticeDetail(String notice_id,SimpleCallBack<NoticeDetailEntity> callback) {
        String body = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("notice_id", notice_id);
            body = MyApi.getInstance().generateMessage("Notice", "1003", jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(body).execute(callback);
    }
}
