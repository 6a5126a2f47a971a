// Stand-in for RxEasyHttp's ApiException (not served): a server result code other than 0, or a
// failed call (code -1), with the server's result_info or the cause as message.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
