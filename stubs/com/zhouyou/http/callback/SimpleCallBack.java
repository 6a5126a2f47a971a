// Stand-in for RxEasyHttp's SimpleCallBack (not served): result_data is parsed into T, the type
// argument of the (anonymous) subclass; both methods run on the main thread. An error that the
// subclass does not handle is logged.
package com.zhouyou.http.callback;

import android.util.Log;

import com.zhouyou.http.exception.ApiException;

public abstract class SimpleCallBack<T> {
    public void onError(ApiException e) {
        Log.w("SimpleCallBack", e.getCode() + " " + e.getMessage());
    }

    public abstract void onSuccess(T t);
}
