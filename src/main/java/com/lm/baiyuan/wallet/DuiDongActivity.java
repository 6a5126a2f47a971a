/*
 * Shows a fixed layout whose only wired control is the title bar's left button, which closes the
 * screen. It declares the recharge contract's view callbacks but leaves each body empty.
 * processLogic also requests nothing, so no data reaches the views from this code.
 */
package com.lm.baiyuan.wallet;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.configmodel.entity.IntegralEntity;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wallet.mvp.contract.WalletRechargeContract;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

public class DuiDongActivity extends BaseMvpAcitivity<WalletRechargeContract.View, WalletRechargeContract.presenter> implements WalletRechargeContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @Override
    protected void initWidget() {
        // Only the left button is handled; any other title-bar action does nothing.
        titleBar.setListener((view, action, extra) -> {
            if (action== CommonTitleBar.ACTION_LEFT_BUTTON){
                finish();
            }

        });
    }

    @Override
    public WalletRechargeContract.presenter createPresenter() {
        return null;
    }

    @Override
    public WalletRechargeContract.View createView() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_duigong;
    }

    @Override
    protected void processLogic() {

    }

    /**
     * setIntegral, setIntegralFail and submitSuccess have empty bodies, so any result delivered to
     * them leaves the screen unchanged.
     */
    @Override
    public void setIntegral(IntegralEntity entity) {

    }

    @Override
    public void setIntegralFail() {

    }

    @Override
    public void submitSuccess(VerificationPayResult verificationPayResult) {

    }
}
