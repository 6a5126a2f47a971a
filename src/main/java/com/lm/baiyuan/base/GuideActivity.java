/*
 * Shows a guide of three pages in a ViewPager, with a white status bar and dark status-bar text.
 * Each page is a GuideFragment that receives its position, 0 to 2, in the "index" argument.
 * ViewPageAdapter supplies the fragment list to the pager.
 */
package com.lm.baiyuan.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends FragmentActivity {

    public ImmersionBar mImmersionBar;

    @BindView(R.id.viewpage)
    ViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // Must run after setContentView so that mViewPager is found in the inflated layout; before
        // this call the field is null.
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The page count comes from this loop bound; changing it changes how many index values
        // GuideFragment receives.
        for (int i = 0; i < 3; i++) {
            GuideFragment fragment = new GuideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        mViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), mFragments));

    }
}
