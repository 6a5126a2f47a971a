/*
 * Runs an Alipay payment off the main thread and hands the parsed outcome back on the main thread.
 * The single shared instance stores the caller's callback in pay(). The blocking payV2 call runs
 * on a new thread, and its result map is moved to the main thread, wrapped in PayResult and passed
 * to that callback.
 */
package com.lm.baiyuan.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AliPayHelper {

    private static AliPayHelper aliPayHelper;
    /**
     * Overwritten by every pay() call and read by the subscriber only when a result arrives, so
     * the result goes to the callback from the latest call.
     */
    private AliPayCallback mAliPayCallback;

    public static AliPayHelper getInstance(){
         if(aliPayHelper == null){
             aliPayHelper = new AliPayHelper();
         }
         return aliPayHelper;
    }
    private AliPayHelper(){

    }

    @SuppressLint("CheckResult")
    public void pay(Activity activity, String orderInfo, AliPayCallback mAliPayCallback){
        this.mAliPayCallback = mAliPayCallback;
        Observable.create((ObservableEmitter<Map<String, String>> emitter) -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(result);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    PayResult payResult = new PayResult(map);
                    this.mAliPayCallback.result(payResult);
                });
    }

    public interface AliPayCallback{
        void result(PayResult payResult);
    }
}
