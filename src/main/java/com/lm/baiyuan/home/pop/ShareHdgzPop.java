/*
 * Shows a fixed web page inside a centered popup. onCreate configures the WebView with JavaScript
 * on, automatic image loading, single-column overview layout and media playback without a user
 * gesture, then loads the page's fixed address.
 */
package com.lm.baiyuan.home.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lm.baiyuan.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ShareHdgzPop extends CenterPopupView {
    public ShareHdgzPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_hdgz_pop;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        share_hdgz_web=findViewById(R.id.share_hdgz_web);
        WebSettings settings= share_hdgz_web.getSettings();
        // JavaScript is allowed to open windows on its own, and a default WebChromeClient is
        // attached.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        share_hdgz_web.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        share_hdgz_web.setWebViewClient(new WebViewClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);//设置自动加载图片
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setLoadWithOverviewMode(true);//以概览模式加载页面
        // Audio or video on the page can start without the user tapping it.
        settings.setMediaPlaybackRequiresUserGesture(false);
        share_hdgz_web.loadUrl("http://app.example/Content/description.html");

    }
    /**
     * Assigned in onCreate; it is null before the popup is created.
     */
    WebView share_hdgz_web;
}
