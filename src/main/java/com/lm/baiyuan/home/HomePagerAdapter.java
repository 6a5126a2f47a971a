package com.lm.baiyuan.home;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> tabNames;

    /**
     * tabNames supplies the tab titles. It needs an entry for every fragment, because getCount
     * counts fragments only.
     */
    public HomePagerAdapter(FragmentManager fm, List<String> tabNames, List<Fragment> fragments) {
        super(fm);
        this.tabNames = tabNames;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return tabNames.get(position);
    }

    /**
     * The base class removes the page and forgets it, so the page is taken from the list again the
     * next time it is needed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


    /**
     * 每次更新ViewPager的内容时，让所有页面重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }
}
