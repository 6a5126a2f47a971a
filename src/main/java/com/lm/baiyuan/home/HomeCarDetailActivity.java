/*
 * Shows the details of one car type. The title bar shows an optional title extra and closes the
 * screen on any action. processLogic registers the banner's image loader and then requests the
 * detail for the id extra through OrderModel. On success, the returned image urls fill the banner
 * and the HTML content fills the text view. If the id is missing, no request is made and the
 * screen stays empty.
 */
package com.lm.baiyuan.home;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.BannerEntity;
import com.lm.baiyuan.home.entity.CarTypeDetailEntity;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.message.PushAgent;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class HomeCarDetailActivity extends BaseMvpAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.banner)
    XBanner banner;

    @Override
    protected void initWidget() {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            titleBar.getCenterTextView().setText(title);
        }
        // Every title bar action closes the activity, not only the back button.
        titleBar.setListener((view, action, extra) -> finish());

    }

    @Override
    protected void processLogic() {
        PushAgent.getInstance(this).onAppStart();
        initBanner();
        getCarTypeDetailData();
    }

    private void initBanner() {
        // Registered before the request starts, so it is in place when the callback supplies data.
        // Each page's model is cast to BannerEntity to match the list built in onSuccess.
        banner.loadImage((banner, model, view, position) -> {
            BannerEntity data = (BannerEntity) model;
            ImageView imageView = view.findViewById(R.id.iv);
            ImageLoaderHelper.getInstance().load(getContext(), data.getImg_url(), imageView);
        });
    }


    private void getCarTypeDetailData() {
        String id = getIntent().getStringExtra("id");
        // Without an id no request is sent, so the banner and the text stay blank.
        if (TextUtils.isEmpty(id)) return;
        OrderModel.getInstance().getCarTypeDetail(id, new SimpleCallBack<CarTypeDetailEntity>() {

            @Override
            public void onSuccess(CarTypeDetailEntity carTypeDetailEntity) {
                // Each url is wrapped in a BannerEntity, because the loader set up in initBanner
                // reads getImg_url from that type.
                List<BannerEntity> bannerData = new ArrayList<>();
                List<String> img_list = carTypeDetailEntity.getImg_list();
                for (String img : img_list) {
                    bannerData.add(new BannerEntity(img));
                }
                banner.setBannerData(R.layout.view_image, bannerData);
                // The two-argument Html.fromHtml exists only from API 24 (N). Older devices use
                // the single-argument form, which gives the legacy parsing mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent.setText(Html.fromHtml(carTypeDetailEntity.getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvContent.setText(Html.fromHtml(carTypeDetailEntity.getContent()));
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * No presenter is used here; the request goes straight through OrderModel instead.
     */
    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_main_car_detail;
    }
}
