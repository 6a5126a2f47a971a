// Stand-in for RxEasyHttp's CallClazzProxy (not served): an anonymous subclass names by its type
// arguments the ApiResult and the result_data type R that an Observable request emits.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

public abstract class CallClazzProxy<T extends ApiResult<R>, R> {
}
