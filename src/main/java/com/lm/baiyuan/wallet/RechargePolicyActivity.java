/*
 * Shows a static policy screen whose only behaviour is closing itself from the title bar. It uses
 * no presenter or view contract, so both factory methods return null.
 */
package com.lm.baiyuan.wallet;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public class RechargePolicyActivity extends BaseMvpAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @Override
    protected void initWidget() {
        // Every action other than the left button is ignored, so no other title-bar control does
        // anything on this screen.
        titleBar.setListener((v, action, extra) -> {
            // 2: left button
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON){
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {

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
        return R.layout.activity_recharge_policys;
    }
}
