/*
 * Shows a paged, pull-to-refresh list of invited users. initWidget hands the recycler view,
 * refresh layout and adapter to the list base class. The base class asks for pages through
 * loadListData, and a pull calls onRefresh; both forward to the presenter, whose answer comes back
 * in setInvitation. That method replaces or appends rows and tells the adapter whether more pages
 * may follow.
 */
package com.lm.baiyuan.setting;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.setting.mvp.ShareBean;
import com.lm.baiyuan.setting.mvp.contract.ShareContract;
import com.lm.baiyuan.setting.mvp.presenter.SharePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class InvitationActivity extends BaseMvpListActivity2<ShareContract.View, ShareContract.presenter> implements ShareContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.invitation_recy)
    RecyclerView invitationRecy;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Filled lazily by getAdapter(); the base class's own adapter field is given the same
     * instance.
     */
    InvitationAdapter adapter;

    @Override
    protected void initWidget() {
        // These are set before super.initWidget() so the base class already has them when it runs.
        recyclerView = invitationRecy;
        rlRefreshLayout = srl;
        super.adapter = getAdapter();
        super.initWidget();
        initLoadMore();
    }

    @Override
    public void loadListData(boolean isRefresh, Object refreshLayout, int page, int pageSize) {
        mPresenter.setInvitation(isRefresh, (SmartRefreshLayout) refreshLayout, page);
    }

    @Override
    protected void processLogic() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                finish();
            }
        });
    }

    public InvitationAdapter getAdapter() {
        // Creating the adapter also sets the layout manager and attaches it, so this setup happens
        // once however often getAdapter is called.
        if (null == adapter) {
            adapter = new InvitationAdapter(null);
            invitationRecy.setLayoutManager(new LinearLayoutManager(getContext()));
            invitationRecy.setAdapter(adapter);
        }
        return adapter;
    }

    @Override
    public ShareContract.presenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    public ShareContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // A refresh always reloads from page 1.
        page = 1;
        mPresenter.setInvitation(isRefresh, srl, page);
    }

    @Override
    public void setInvitation(InvitationBean invitationBean) {
        if (isRefresh) {
            getAdapter().setNewData(invitationBean.getSonUserList());
        } else {
            getAdapter().addData(invitationBean.getSonUserList());
        }
        // A full page means more may follow. If pageSize were 10, a page of 10 rows keeps
        // load-more on, while a page of 7 ends it.
        if (invitationBean.getSonUserList().size() >= pageSize) {
            getAdapter().loadMoreComplete();
        } else {
            getAdapter().loadMoreEnd(false);
        }
    }

    @Override
    public void setDate(ShareDateBean shareDateBean) {

    }

    @Override
    public void submitSuccess(ShareBean shareBean) {

    }
}
