/*
 * Shows the shop_mall_frag layout with no presenter or view contract; every setup and data hook is
 * empty, so the fragment does nothing beyond its layout.
 */
package com.lm.baiyuan.home;

import com.lm.baiyuan.R;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.base.mvp.inner.BaseContract;

public class ShopMallFragment extends BaseMvpFragment {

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
        return R.layout.shop_mall_frag;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initEventAndData() {

    }
}
