/*
 * Shows a bottom popup for sharing a link. The WeChat friend and WeChat Moments buttons both call
 * setShare with their platform, and setShare wraps the url given to the constructor in a link card
 * with a fixed title, description and app logo, then hands it to the Umeng ShareAction. The
 * outcome is reported to the user only as a toast.
 */
package com.lm.baiyuan.home.pop;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lm.baiyuan.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareWXPop extends BottomPopupView {

    private Activity activity;

    public ShareWXPop(@NonNull Context context,String url) {
        super(context);
        // The context is cast to Activity, so passing any other Context throws ClassCastException;
        // the activity is later used to launch the share and show the toasts.
        activity=(Activity)context;
        this.url=url;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_wx_pop;
    }


    private String url;
    private TextView share_wx;
    private TextView share_qq;
    private TextView share_pyq;
    private TextView share_wb;
    @Override
    protected void onCreate() {
        share_wx=findViewById(R.id.share_wx);
        share_qq=findViewById(R.id.share_qq);
        share_pyq=findViewById(R.id.share_pyq);
        share_wb=findViewById(R.id.share_wb);
        share_wx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setShare(SHARE_MEDIA.WEIXIN);
            }
        });
        share_pyq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setShare(SHARE_MEDIA.WEIXIN_CIRCLE);

            }
        });

    }


    public void setShare(SHARE_MEDIA shareMedia) {

        // The shared card always carries the same title and description text, whatever url was
        // given.
        UMWeb web = new UMWeb(url);
        web.setTitle("邀好友，赢积分");
        web.setThumb(new UMImage(activity, R.drawable.nav_logo));
        web.setDescription("邀好友，赢积分");

        // The share runs on the activity from the constructor, and the callback reports success,
        // failure or cancellation as a long toast.
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "取消分享", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                })
                .share();
    }
}
