/*
 * Shows one vehicle type as a pager page: its load, spec and volume text, an image, up and next
 * arrows, and a tappable row that opens HomeCarDetailActivity for that vehicle's id. processLogic
 * reads the entity, page index and bound from the arguments Bundle, so it needs arguments set as
 * getInstance sets them, and it needs the views already bound. The arrows change the local index
 * and post EvenBean events with the new index. Incoming "pos" events overwrite that index. The
 * EventBus registration made in processLogic is released in onDestroyView.
 */
package com.lm.baiyuan.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lm.baiyuan.EvenBean;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.AppointCarTypeEntity;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.base.mvp.inner.BaseContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BannerCarFragment extends BaseMvpFragment {
    @BindView(R.id.iv_car_up)
    ImageView ivCarUp;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_car_next)
    ImageView ivCarNext;
    @BindView(R.id.tv_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.tv_car_size)
    TextView tvCarSize;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.banner_car_lin)
    LinearLayout bannerCarLin;
    /**
     * Black placeholder and full disk caching; built only when the entity has a non-empty image
     * URL.
     */
    private RequestOptions requestOptions;

    /**
     * Index of this page; changed by the arrow clicks and by "pos" events, not by page swipes.
     */
    int pos;
    /**
     * Upper bound for pos: next is allowed while pos < size and the next arrow is hidden when pos
     * equals size.
     */
    int size;
    AppointCarTypeEntity bean;

    /**
     * Returns a new fragment and leaves this one unchanged. The values go into its arguments
     * Bundle, which outlives a recreation, and processLogic reads them into the fields.
     */
    public BannerCarFragment getInstance(AppointCarTypeEntity bean, int pos, int size) {
        BannerCarFragment f = new BannerCarFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("pos", pos);
        args.putInt("size", size);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void processLogic() {
        // Registering here lets onEventBus receive "pos" updates while this fragment's view is
        // alive; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        // getArguments() is dereferenced without a check, so a fragment whose arguments were never
        // set fails here.
        bean = (AppointCarTypeEntity) getArguments().getSerializable("bean");
        pos = getArguments().getInt("pos");
        size = getArguments().getInt("size");
        if (bean != null) {
            tvCarWeight.setText(bean.getLoad());
            tvCarSize.setText(bean.getSpec());
            tvVolume.setText(bean.getVolume());
        }
        // The null check short-circuits first; an empty URL skips loading and leaves ivCar with
        // whatever the layout gives it.
        if (bean != null && !bean.getImg_url().equals("")) {
            requestOptions = new RequestOptions()
                    .placeholder(R.color.black)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The RequestManager defaults (centerCrop, car placeholder, fitCenter) are set first
            // and requestOptions is applied to this request on top of them.
            Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.drawable.home_image_car_01).fitCenter()).load(bean.getImg_url()).apply(requestOptions).into(ivCar);
        }
        // Arrow visibility is set once from the initial arguments; for example, with size 3, pos 0
        // hides the up arrow and pos 3 hides the next arrow.
        if (pos == 0) {
            ivCarUp.setVisibility(View.INVISIBLE);
        } else {
            ivCarUp.setVisibility(View.VISIBLE);
        }
        if (pos == size) {
            ivCarNext.setVisibility(View.INVISIBLE);
        } else {
            ivCarNext.setVisibility(View.VISIBLE);
        }
        ivCarUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page only a toast is shown; otherwise pos drops by one and the new
                // index is posted under the title "ivCarUp".
                if (pos == 0) {
                    showToast("当前已经是第一辆车");
                } else {
                    pos--;
                    EventBus.getDefault().post(new EvenBean("ivCarUp", pos));
                }
            }
        });
        ivCarNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: pos 2 with size 3 becomes 3 and posts "ivCarNext" with 3; another tap
                // at 3 only shows the toast.
                if (pos < size) {
                    pos++;
                    EventBus.getDefault().post(new EvenBean("ivCarNext", pos));
                } else {
                    showToast("当前已经是最后辆车");
                }
            }
        });

        bannerCarLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with this page's entity id under the "id" extra.
                Intent intent = new Intent(getContext(), HomeCarDetailActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initWidget() {

    }

    /**
     * Delivered on the main thread, the same thread as the click handlers that also write pos.
     * Only "pos" titles change state, so this fragment's own "ivCarUp"/"ivCarNext" posts reach it
     * but are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EvenBean evenBean) {
        if (evenBean.getTitle().equals("pos")) {
            pos = evenBean.getIndex();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in processLogic, so a recreated view can register this
        // fragment again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentId() {
        // The same layout is used for the XBanner pages in ChargesActivity, which look up the same
        // view ids.
        return R.layout.activity_main_car;
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // No presenter or MVP view is used; the fragment drives its own UI.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
