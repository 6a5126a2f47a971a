/*
 * Shows one web page whose address arrives as the url route parameter. initWidget wires the title
 * bar's back button and sets up the WebView. processLogic then loads url, or shows a toast when it
 * is missing. The page's own title replaces the bar's centre text once it arrives. Back steps
 * through the WebView history before leaving, and onDestroy releases the WebView.
 */
package com.lm.baiyuan.wiget;

import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * 网页：协议、隐私政策、关于我们、客服等，打开路由时传入的 url。标题取网页自己的标题。
 */
@Route(path = "/goodsLaLa/webViewActivity")
public class WebViewActivity extends BaseMvpAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.web_view)
    WebView webView;

    @Autowired
    public String url;

    @Override
    public int getContentId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on, so pages that depend on scripts or localStorage work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面里的链接仍在本页打开，不跳到外部浏览器
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.getCenterTextView().setText(title);
            }
        });
    }

    @Override
    protected void processLogic() {
        // Both null and an empty string stop here and leave the WebView blank.
        if (url == null || url.isEmpty()) {
            showToast("链接地址为空");
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先在网页里后退，退到第一页再关闭
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy. The null check covers an activity whose
        // views were never bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // This screen has no presenter and no MVP view, so both factories return null.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
