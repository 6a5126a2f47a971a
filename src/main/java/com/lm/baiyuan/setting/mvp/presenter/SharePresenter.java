/*
 * Share-screen presenter that makes three LoginModel requests and passes each parsed bean
 * unchanged to the view method of matching name. submit fetches the QR data, setDate fetches the
 * share statistics, and setInvitation fetches one page of invitations. Only setInvitation reacts
 * to errors, and only to stop a pull-to-refresh. Failed submit and setDate requests reach the view
 * through no callback.
 */
package com.lm.baiyuan.setting.mvp.presenter;

import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.setting.InvitationBean;
import com.lm.baiyuan.setting.ShareDateBean;
import com.lm.baiyuan.setting.mvp.ShareBean;
import com.lm.baiyuan.setting.mvp.contract.ShareContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class SharePresenter extends BasePresenter<ShareContract.View>implements ShareContract.presenter{
    @Override
    public void submit() {
        LoginModel.getInstance().shareQRcode(new SimpleCallBack<ShareBean>() {
            @Override
            public void onSuccess(ShareBean data) {
                    mView.submitSuccess(data);
            }
        });

    }

    @Override
    public void setDate() {
        LoginModel.getInstance().shareDate(new SimpleCallBack<ShareDateBean>() {
            @Override
            public void onSuccess(ShareDateBean bean) {
                mView.setDate(bean);
            }
        });
    }

    @Override
    public void setInvitation(boolean isRefresh, SmartRefreshLayout smartRefresh, int page) {
        LoginModel.getInstance().invitationDate(page, new SimpleCallBack<InvitationBean>() {
            @Override
            public void onSuccess(InvitationBean bean) {
                mView.setInvitation(bean);
                // The refresh indicator is stopped only for refresh loads. When isRefresh is
                // false, smartRefresh is not used in either callback, so a null layout is fine in
                // that case.
                if (isRefresh) {

                    smartRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(ApiException e) {

                super.onError(e);
                // Stopping the refresh here as well keeps the spinner from staying on after a
                // failed reload. The superclass's default error handling runs first.
                if (isRefresh) {

                    smartRefresh.finishRefresh();
                }
            }
        });
    }
}
