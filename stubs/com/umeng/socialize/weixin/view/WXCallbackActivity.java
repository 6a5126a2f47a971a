// Stand-in for Umeng share's WeChat callback activity (not served): WeChat opens it with its answers; as no WeChat is installed, nothing ever answers, and if opened it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
