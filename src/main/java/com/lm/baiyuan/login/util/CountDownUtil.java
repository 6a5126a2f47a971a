/*
 * Runs a 60-second countdown on a TextView. The view is disabled while it counts, shows the
 * remaining seconds on each tick, and gets the caller's text back and is re-enabled at the end.
 */
package com.lm.baiyuan.login.util;

import android.os.CountDownTimer;
import android.widget.TextView;

//倒计时
public class CountDownUtil {
    /**
     * Created lazily on the first getInstance() call and then reused; it holds no per-timer state.
     */
    private static CountDownUtil sCountDownUtil ;

    public static CountDownUtil getInstance() {
        if (sCountDownUtil == null) {
            sCountDownUtil = new CountDownUtil();
        }
        return sCountDownUtil;
    }

    public CountDownTimer countDownTimer(final TextView textView, final String defaultStr) {
        //设置不可点击
        textView.setEnabled(false);
        // 60000 ms in total with a 1000 ms interval. The timer is started here and returned, so
        // the caller can keep a handle to it.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            //每秒回调一次
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 59400 ms left shows "59秒".
                textView.setText(millisUntilFinished / 1000 + "秒");
            }

            //倒计时结束回调
            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(defaultStr);
            }
        };
        countDownTimer.start();
        return countDownTimer;
    }
}
