// Stand-in for RxEasyHttp's ApiResult (not served): the server's reply, filled by Gson.
package com.zhouyou.http.model;

public class ApiResult<T> {
    private int result_code;
    private String result_info;
    private T result_data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_info() {
        return result_info;
    }

    public T getResult_data() {
        return result_data;
    }
}
