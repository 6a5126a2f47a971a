/*
 * Inflates one guide page, colors its image by page index and shows the enter button only on the
 * page whose index is 2. Pressing the button saves isFirstIn as false in the app_param
 * preferences, routes through ARouter to the login or the main screen, and finishes the host
 * activity.
 */
package com.lm.baiyuan.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.R;

/**
 * 引导页的一页，参数 "index" 为第几页；最后一页显示进入按钮
 */
public class GuideFragment extends Fragment {
    /**
     * 引导页底色，每页一种
     */
    private static final int[] COLORS = {Color.parseColor("#FF6317"), Color.parseColor("#FF8A3D"), Color.parseColor("#FFA763")};

    @BindView(R.id.btn_guide)
    Button btn_guide;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments the page counts as index 0.
        int index = getArguments() == null ? 0 : getArguments().getInt("index");
        // The modulo keeps the lookup inside the array: index 4 uses 4 % 3 = 1, the second color.
        ivSplash.setBackgroundColor(COLORS[index % COLORS.length]);
        btn_guide.setVisibility(index == COLORS.length - 1 ? View.VISIBLE : View.GONE);
        btn_guide.setOnClickListener(v -> enter());
        return view;
    }

    /**
     * 引导看完：记下不再显示引导，再按是否已登录进入登录页或首页
     */
    private void enter() {
        getActivity().getSharedPreferences("app_param", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", false).apply();
        // An empty or missing access token in App.model means no one is logged in yet.
        if (TextUtils.isEmpty(App.model.getAccess_token())) {
            ARouter.getInstance().build("/login/loginActivity").navigation();
        } else {
            ARouter.getInstance().build("/goodsLaLa/mainActivity").navigation();
        }
        // Finishing the host keeps Back from returning to the guide.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded in case binding never happened for this view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
