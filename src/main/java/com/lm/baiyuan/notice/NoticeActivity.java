/*
 * Shows a paged notice list on top of BaseMvpListActivity2. The activity wires its adapter,
 * RecyclerView and SmartRefreshLayout into the inherited list fields. Paging requests go through
 * loadListData to NoticePresenter, and each page comes back in setData, which replaces or appends
 * rows and sets the load-more state. Tapping a row opens NoticeDetailActivity with the notice id
 * and then refreshes the list, and the title bar's right text triggers a getNews request.
 */
package com.lm.baiyuan.notice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.notice.adapter.NoticeAdapter;
import com.lm.baiyuan.notice.entity.NoticeEntity;
import com.lm.baiyuan.notice.mvp.contract.NoticeContract;
import com.lm.baiyuan.notice.mvp.presenter.NoticePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.lm.component_base.widget.SuperDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseMvpListActivity2<NoticeContract.NoticeView, NoticeContract.NoticePresenter> implements NoticeContract.NoticeView {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Owned by this activity and created in initAdapter; the inherited adapter field is pointed at
     * this same instance.
     */
    private NoticeAdapter mAdapter;
    /**
     * Holds only the most recently received page, not the whole list shown.
     */
    private List<NoticeEntity> beanList;

    @Override
    public void loadListData(boolean isRefresh, Object smartRefreshLayout, int page, int pageSize) {
        // The base class passes the layout as Object, so it is cast back to SmartRefreshLayout
        // before going to the presenter.
        mPresenter.getData(isRefresh, (SmartRefreshLayout) smartRefreshLayout, page, pageSize);

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        // Reports the app start to the Umeng push agent before the list is set up.
        PushAgent.getInstance(this).onAppStart();
        // Must run before the assignments below, because mAdapter stays null until initAdapter
        // creates it.
        initAdapter();
        // These inherited fields are filled before super.initWidget() is called, and initLoadMore
        // follows only after both are done.
        recyclerView = rvList;
        rlRefreshLayout = srl;
        adapter = mAdapter;
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button, 3: right text
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }else  if (action == CommonTitleBar.ACTION_RIGHT_TEXT){
                  // The right text asks the presenter for news; setNews below is the view callback
                  // that then refreshes the list.
                  mPresenter.getNews();
                }
            }
        });
        super.initWidget();
        initLoadMore();
    }

    @Override
    public NoticeContract.NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.home_notice_activity;
    }

    @Override
    public void setData(List<NoticeEntity> list) {
        beanList = list;
        // A refresh replaces all rows with this page, while a load-more page is appended to the
        // rows already shown.
        if (isRefresh) {
            mAdapter.setNewData(beanList);
        } else {
            mAdapter.addData(beanList);
        }
        // A full page means more may follow. For example, with pageSize 10, a page of 10 keeps
        // load-more open, while a page of 7 ends it, and loadMoreEnd(true) is called for that.
        if (list.size() >= pageSize) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
        // Checks only this page's size, so an empty page sets the empty view on the inherited
        // adapter, which is mAdapter.
        if (beanList.size() < 1) {
            adapter.setEmptyView(getEmptyView());
        }
    }
    private View getEmptyView() {
        // Inflated with a null parent, so any layout parameters on the layout's root are not
        // applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_msg_empty, null);
    }
    @Override
    public void setNews() {
        // Triggers the layout's refresh, which restarts paging from the refresh path.
        srl.autoRefresh();
    }

    private void initAdapter() {
        mAdapter = new NoticeAdapter(new ArrayList<NoticeEntity>());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(getContext())));
        rvList.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticeEntity bean = (NoticeEntity) adapter.getData().get(position);
            // Marks the tapped notice as read locally, with status 1, before opening it.
            bean.setReader_status(1);
            Intent intent = new Intent(this, NoticeDetailActivity.class);
            // NoticeDetailActivity reads this id back with the "notice_id" key.
            intent.putExtra("notice_id", bean.getId());
            startActivity(intent);
            // Refreshes the list right after starting the detail screen, so the rows are reloaded
            // from the server.
            srl.autoRefresh();
        });
    }

    @Override
    public NoticeContract.NoticeView createView() {
        return this;
    }
}
