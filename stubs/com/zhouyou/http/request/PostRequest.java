// Stand-in for RxEasyHttp's PostRequest (not served): posts a JSON body (or a multipart file) with
// OkHttp off the main thread and hands the parsed ApiResult back on the main looper.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.FriendsMsgCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.io.File;
import java.io.IOException;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {
    private static final Gson GSON = new Gson();
    private final String url;
    private RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), "");

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest upJson(String json) {
        body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json == null ? "" : json);
        return this;
    }

    /** Sends the file as multipart part {@code key}; progress is not reported (callers pass null). */
    public PostRequest params(String key, File file, String fileName, Object progress) {
        // Each call replaces the whole body, so when several files are given only the last one is
        // sent. RxEasyHttp instead collects every file param into one multipart body.
        body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(key, fileName, RequestBody.create(MediaType.get("application/octet-stream"), file))
                .build();
        return this;
    }

    public <T> Disposable execute(SimpleCallBack<T> callBack) {
        Type type = typeArg(callBack.getClass(), SimpleCallBack.class, 0);
        Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onError(new ApiException(-1, String.valueOf(e.getMessage()))));
            return Disposables.disposed();
        }
        Disposable disposable = Disposables.fromAction(call::cancel);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(null, new ApiException(-1, "网络连接失败: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call c, Response response) {
                ApiResult<T> result = null;
                ApiException error;
                try {
                    result = parse(response, type);
                    error = result.getResult_code() == 0 ? null
                            : new ApiException(result.getResult_code(), result.getResult_info());
                } catch (ApiException e) {
                    error = e;
                }
                deliver(result, error);
            }

            private void deliver(ApiResult<T> result, ApiException error) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (disposable.isDisposed()) {
                        return;
                    }
                    FriendsMsgCallBack friends = EasyHttp.getInstance().getFriendsMsg();
                    if (result != null && friends != null) {
                        friends.friendsMas(result);
                    }
                    if (error != null) {
                        callBack.onError(error);
                    } else {
                        callBack.onSuccess(result.getResult_data());
                    }
                });
            }
        });
        return disposable;
    }

    /** Emits result_data on an io thread, or an ApiException for a failed call or code. */
    public <T extends ApiResult<R>, R> Observable<R> execute(CallClazzProxy<T, R> proxy) {
        Type type = typeArg(proxy.getClass(), CallClazzProxy.class, 1);
        return Observable.fromCallable(() -> {
            ApiResult<R> result;
            try (Response response = newCall().execute()) {
                result = parse(response, type);
            } catch (IOException e) {
                throw new ApiException(-1, "网络连接失败: " + e.getMessage());
            }
            FriendsMsgCallBack friends = EasyHttp.getInstance().getFriendsMsg();
            if (friends != null) {
                new Handler(Looper.getMainLooper()).post(() -> friends.friendsMas(result));
            }
            if (result.getResult_code() != 0) {
                throw new ApiException(result.getResult_code(), result.getResult_info());
            }
            if (result.getResult_data() == null) {
                throw new ApiException(-1, "没有数据");
            }
            return result.getResult_data();
        }).subscribeOn(Schedulers.io());
    }

    private Call newCall() {
        Request request = new Request.Builder().url(EasyHttp.getInstance().resolve(url)).post(body).build();
        EasyHttp.getInstance().log("--> POST " + request.url());
        return EasyHttp.getInstance().getOkHttpClient().newCall(request);
    }

    private static <T> ApiResult<T> parse(Response response, Type type) throws ApiException {
        String text;
        try {
            text = response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            throw new ApiException(-1, "网络连接失败: " + e.getMessage());
        } finally {
            response.close();
        }
        EasyHttp.getInstance().log("<-- " + response.code() + " " + text);
        if (!response.isSuccessful()) {
            throw new ApiException(response.code(), "服务器错误 " + response.code());
        }
        JsonObject json;
        try {
            json = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiException(-1, "数据解析错误");
        }
        JsonElement code = json.get("result_code");
        int c = code != null && code.isJsonPrimitive() ? code.getAsInt() : -1;
        if (c != 0) {
            json.remove("result_data");
        }
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(ApiResult.class, type).getType());
        } catch (RuntimeException e) {
            throw new ApiException(c == 0 ? -1 : c, "数据解析错误");
        }
    }

    /** The index-th type argument that a subclass gives to base; Object when none is given. */
    private static Type typeArg(Class<?> c, Class<?> base, int index) {
        Type t = $Gson$Types.resolve(c, c, base.getTypeParameters()[index]);
        return t instanceof Class || t instanceof ParameterizedType ? t : Object.class;
    }
}
