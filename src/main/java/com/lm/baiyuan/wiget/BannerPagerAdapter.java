/*
 * Supplies a ViewPager with a fixed list of ready-made page views, one page per list entry. The
 * pager adds each view to its container when the page is instantiated, removes it when the page is
 * destroyed, and matches a page to its view by identity. An optional callback is handed each view
 * and its position every time that page is instantiated.
 */
package com.lm.baiyuan.wiget;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:轮播图适配器
 */
public class BannerPagerAdapter extends PagerAdapter {

    private OnBannerItemClick mOnBannerItemClick;
    /**
     * The constructor replaces this empty list with the caller's list, so the page count follows
     * that list.
     */
    private List<View> mObjects = new ArrayList<>();

    public BannerPagerAdapter(List<View> objects, OnBannerItemClick onBannerItemClick) {
        mObjects = objects;
        mOnBannerItemClick = onBannerItemClick;
    }

    public void setOnBannerItemClickListener(OnBannerItemClick onBannerItemClick) {
        this.mOnBannerItemClick = onBannerItemClick;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {  //初始化Item布局
        // The view is reused rather than inflated, so it must have no parent here; destroyItem
        // removes it so it can be added again later.
        container.addView(mObjects.get(position));  //将View加入到容器中
        View view = mObjects.get(position);
        if (mOnBannerItemClick != null) {
            // This runs every time the page is instantiated, not on a tap.
            mOnBannerItemClick.onItemClick(view, position);
        }
        return view;  //返回存储的View
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object objects) {
        container.removeView((View) objects);
        //释放掉不需要的资源
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity works because instantiateItem returns the page view itself as the page key.
        return view == o;  //o为instantiateItem()返回的值
    }


    //定义一个点击变量的接口
    public interface OnBannerItemClick {
        void onItemClick(View view, int position);
    }
}
