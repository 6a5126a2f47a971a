// Stand-in for RxEasyHttp's global result listener (not served): sees every ApiResult first.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

public interface FriendsMsgCallBack {
    void friendsMas(ApiResult apiResult);
}
