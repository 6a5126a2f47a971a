/*
 * Shows the order record screen: four tabs, each an OrderRecordFragment built from a status id,
 * held in a ViewPager that is linked to the tab layout. processLogic reads the optional "Add"
 * extra and then builds the pager, and a value of 1 opens the second tab. The title bar's left
 * button closes the screen. No presenter or view contract is created.
 */
package com.lm.baiyuan.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.baiyuan.R;
import com.lm.baiyuan.order.fragment.OrderRecordFragment;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.adapter.BaseFragmentAdapter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:订单记录
 */
public class OrderRecordActivity extends BaseMvpAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Stays 0 when the intent has no extras, and the first tab is then shown.
     */
    private int add;//为 1 时打开第二个标签

    List<Fragment> fragments = new ArrayList<>();


    /**
     * Read in step with titleList, so tab i gets id[i]. A fifth title without a fifth id would
     * throw ArrayIndexOutOfBoundsException.
     */
    private String[] id = {"1", "2", "3", "4"};



    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            add=bundle.getInt("Add");
        }
        initViewPager();
    }

    private void initViewPager() {
        List<String> titleList = new ArrayList<>();
        titleList.add("进行中");
        titleList.add("已完成");
        titleList.add("已取消");
        titleList.add("异常订单");
        for(int i=0;i<titleList.size();i++){
            fragments.add(OrderRecordFragment.getInstance(id[i]));
        }
        //数据适配器
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titleList);
        viewPager.setAdapter(adapter);
        //防止 ViewPager加载不全
        viewPager.setOffscreenPageLimit(3);
        //为 1 时打开第二个标签
        if(add==1){
            // Selected before the tab layout is linked to the pager.
            viewPager.setCurrentItem(1);
        }

        xTablayout.setupWithViewPager(viewPager);
        xTablayout.setupWithViewPager(viewPager);
    }


    @Override
    public BaseContract.BasePresenter createPresenter() {
        // Returns null because this screen does no MVP work.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }



    @Override
    public int getContentId() {
        return R.layout.order_record_activity;
    }
}
