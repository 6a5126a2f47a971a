/*
 * Lists records page by page, with the first page replacing the rows and later pages appended. The
 * base list class drives loading through loadListData, which forwards page and limit to the
 * presenter. onResume also forces a first-page reload. Results arrive in getListSuccess, which
 * creates the adapter on first use, then either ends load-more or re-arms it depending on page
 * size, and sets an empty view when a page has no rows.
 */
package com.lm.baiyuan.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wallet.adapter.PutForwardRecordListAdapter;
import com.lm.baiyuan.wallet.entity.PutForwardRecordListEntity;
import com.lm.baiyuan.wallet.mvp.contract.PutForwardRecordListContract;
import com.lm.baiyuan.wallet.mvp.presenter.PutForwardRecordPresenter;
import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.lm.component_base.widget.SuperDividerItemDecoration;

import java.util.ArrayList;

public class PutForwadRecordListActivity extends BaseMvpListActivity2<PutForwardRecordListContract.View, PutForwardRecordListContract.Presenter> implements PutForwardRecordListContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.rlv_bank_card)
    RecyclerView rlvBankCard;

    PutForwardRecordListAdapter mAdapter;

    @Override
    protected void initWidget() {
        // Hands this screen's list view to the base class's shared recyclerView field.
        recyclerView=rlvBankCard;
        adapter=mAdapter;
        titlebar.setListener((v, action, extra) -> {
            if(CommonTitleBar.ACTION_LEFT_BUTTON==action){
                finish();
            }
        });

    }

    /**
     * Only the first call builds the adapter and attaches the layout manager, divider and adapter.
     * Later calls return the same adapter, so the divider is added once.
     */
    public PutForwardRecordListAdapter getmAdapter() {
        if (null == mAdapter) {
            mAdapter = new PutForwardRecordListAdapter(new ArrayList<>());
            rlvBankCard.setLayoutManager(new LinearLayoutManager(mActivity));
            rlvBankCard.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity)
                    .setDividerColor(R.color.colorF7F7F7)
                    .setOrientation(RecyclerView.VERTICAL)
                    .setIsShowLastDivide(true)));
            rlvBankCard.setAdapter(mAdapter);
        }
        return mAdapter;
    }

    @Override
    public void loadListData(boolean isFirst, Object extra, int page, int limit) {
        // The page and limit supplied by the base class are passed through unchanged; the answer
        // comes back in getListSuccess.
        mPresenter.getList(page,limit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The limit of 10 here matches the page-size threshold in getListSuccess. The first page
        // replaces the rows, and paging starts again from it.
        isRefresh = true;
        page = 1;
        mPresenter.getList(1,10);

    }

    @Override
    public PutForwardRecordListContract.Presenter createPresenter() {
        return new PutForwardRecordPresenter();
    }

    @Override
    public PutForwardRecordListContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_put_forwad_record_list;
    }

    @Override
    protected void processLogic() {

    }

    private PutForwardRecordListEntity putForwardRecordListEntity;

    /**
     * Inflated without a parent, so each call builds a new empty view.
     */
    private View getEmptyView() {
        return LayoutInflater.from(PutForwadRecordListActivity.this).inflate(R.layout.view_msg_empty, null);
    }

    @Override
    public void getListSuccess(PutForwardRecordListEntity entity) {
        this.putForwardRecordListEntity = entity;
        // The first page replaces the adapter's rows; a page loaded by scrolling is appended.
        if (isRefresh) {
            // getmAdapter is used on both branches, so the first result creates the adapter before
            // mAdapter is read below.
            getmAdapter().setNewData(entity.getList());
        } else {
            getmAdapter().addData(entity.getList());
        }
        // A page with fewer than 10 rows ends load-more. For example, 7 rows ends it. Exactly 10
        // rows re-arms it, and if no rows remain, the next page returns 0 rows and ends it then.
        if (entity.getList().size() < 10) {
            mAdapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            mAdapter.loadMoreComplete();
        }

        //做为空置处理
        if (entity.getList().size() <= 0) {
            mAdapter.setEmptyView(getEmptyView());
        }
        Log.d("list-size",entity.getList().size()+"");
    }
}
