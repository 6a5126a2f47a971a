/*
 * Shows two tabs of recharge records in a ViewPager, each a WalletRechargeRecordFragment built
 * with its own id. processLogic builds the fragments and the adapter, and the tab layout is then
 * linked to the pager. initWidget only wires the title bar's close action.
 */
package com.lm.baiyuan.wallet;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wallet.fragment.WalletRechargeRecordFragment;
import com.lm.component_base.base.adapter.BaseFragmentAdapter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 *
 */
public class WalletRechargeRecordActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Parallel to the tab titles in initViewPager. Index 0 pairs "1" with the first title and
     * index 1 pairs "2" with the second, so this array must be at least as long as the title list.
     */
    private String[] id = {"1", "2"};

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            // 2: left button
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        initViewPager();
    }

    private void initViewPager() {
        List<String> list = new ArrayList<>();
        list.add("流水明细");
        list.add("充值明细");
        for (int i = 0; i < list.size(); i++) {
            fragments.add(WalletRechargeRecordFragment.getInstance(id[i]));
        }
        // The adapter receives the titles and the fragments in the same order, so each title lines
        // up with the fragment at its index.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        //setOffscreenPageLimit
        //作用：这个Limit就是viewpager左/右滑动的“预加载”界面界面个数
        viewPager.setOffscreenPageLimit(2);
        //和TabLayout设置关联
        xTablayout.setupWithViewPager(viewPager);
        //设置关联
        xTablayout.setupWithViewPager(viewPager);
    }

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
        return R.layout.wallet_recharge_record_activity;
    }
}
