// Stand-in for RxEasyHttp's EasyHttp (not served): global settings and the entry point of posts,
// on OkHttp. System property baiyuan.baseUrl replaces the base URL given to setBaseUrl;
// baiyuan.uploadUrl (default: baseUrl + "upload") replaces an absolute URL given to post().
package com.zhouyou.http;

import android.app.Application;
import android.util.Log;

import com.zhouyou.http.callback.FriendsMsgCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class EasyHttp {
    private static EasyHttp sInstance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private Application context;
    private String baseUrl;
    private String tag;
    private boolean encrypt;
    private FriendsMsgCallBack friendsMsg;

    public static void init(Application app) {
        getInstance().context = app;
    }

    public static synchronized EasyHttp getInstance() {
        if (sInstance == null) {
            sInstance = new EasyHttp();
        }
        return sInstance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public EasyHttp setBaseUrl(String url) {
        String p = System.getProperty("baiyuan.baseUrl");
        baseUrl = p != null && !p.isEmpty() ? p : url;
        return this;
    }

    /** Logs every request and reply under this tag. */
    public EasyHttp debug(String tag) {
        this.tag = tag;
        return this;
    }

    /** The bodies are MyApi's signed messages; the flag is only kept. */
    public EasyHttp setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public void addFriendsMsg(FriendsMsgCallBack callBack) {
        friendsMsg = callBack;
    }

    public FriendsMsgCallBack getFriendsMsg() {
        return friendsMsg;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** A path is taken against the base URL; an absolute (or missing) URL is the upload host's. */
    public HttpUrl resolve(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            String up = System.getProperty("baiyuan.uploadUrl");
            if ((up == null || up.isEmpty()) && System.getProperty("baiyuan.baseUrl") != null) {
                up = HttpUrl.get(baseUrl).resolve("upload").toString();
            }
            return HttpUrl.get(up != null && !up.isEmpty() ? up : url);
        }
        if (baseUrl == null) {
            throw new IllegalStateException("EasyHttp: no base URL set");
        }
        return HttpUrl.get(baseUrl).resolve(url);
    }

    public void log(String msg) {
        if (tag != null) {
            Log.d(tag, msg);
        }
    }
}
