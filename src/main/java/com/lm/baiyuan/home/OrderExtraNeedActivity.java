/*
 * Lets the user tick any number of extra-need options for an order and returns the ticked ones to
 * the caller as comma-joined strings. initWidget reads the ids chosen earlier from the "id" extra.
 * processLogic then sets up the list and fetches the options through OrderModel, and the fetch
 * callback pre-ticks each option whose id matches. A tap flips the check flag on that entity in
 * place, and the OK button reads those flags from the adapter data to build the "id" and "title"
 * result extras under RESULT_OK.
 */
package com.lm.baiyuan.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.home.adapter.ExtraNeedAdapter;
import com.lm.baiyuan.home.entity.OrderExtraNeedEntity;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.widget.SuperDividerItemDecoration;
import com.umeng.message.PushAgent;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderExtraNeedActivity extends BaseMvpAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private ExtraNeedAdapter mNeedAdapter;
    
    /**
     * Comma-separated ids picked on an earlier visit, read from the "id" extra and compared with
     * option ids once the list arrives; an empty string means nothing is preselected.
     */
    String extraNeed;

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // No presenter is made; the list is fetched directly through OrderModel in
        // getExtraNeedData.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    protected void processLogic() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        getExtraNeedData();
    }

    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();
        extraNeed = getIntent().getStringExtra("id");
        titleBar.setListener((v, action, extra) -> finish());

        // Ids and titles are joined in adapter order, with a comma before every entry after the
        // first: ticked ids 3 and 7, titled A and B, give "3,7" and "A,B". If nothing is ticked,
        // both extras are empty strings and the result is still RESULT_OK.
        tvOk.setOnClickListener(v -> {
            List<OrderExtraNeedEntity> entities = mNeedAdapter.getData();
            StringBuilder ids = new StringBuilder();
            StringBuilder name = new StringBuilder();
            for (OrderExtraNeedEntity entity : entities) {
                if (entity.isIdCheck()) {
                    if (ids.length() == 0) {
                        ids.append(entity.getId());
                        name.append(entity.getTitle());
                    } else {
                        ids.append(",").append(entity.getId());
                        name.append(",").append(entity.getTitle());
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("id", ids.toString());
            intent.putExtra("title", name.toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public int getContentId() {
        return R.layout.home_extra_need;
    }

    private void initAdapter() {
        mNeedAdapter = new ExtraNeedAdapter(new ArrayList<>());
        rvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(getContext())));
        rvList.setAdapter(mNeedAdapter);
        // The flag is stored on the entity itself, so the adapter data is the only record of the
        // selection that the OK handler later reads.
        mNeedAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderExtraNeedEntity item = ((OrderExtraNeedEntity) adapter.getData().get(position));
            item.setIdCheck(!item.isIdCheck());
            mNeedAdapter.notifyDataSetChanged();
        });
    }

    private void getExtraNeedData() {
        OrderModel.getInstance().getExtraNeedList(new SimpleCallBack<List<OrderExtraNeedEntity>>() {
            @Override
            public void onSuccess(List<OrderExtraNeedEntity> t) {
                mNeedAdapter.setNewData(t);

                // Each preselected id is compared by exact string equality with every option id,
                // so a repeated id only sets the same flag again and ids with no matching option
                // are ignored.
                if(!extraNeed.equals("")) {
                    String[] data = extraNeed.split(",");

                    List<String> list = new ArrayList<>(Arrays.asList(data));
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < mNeedAdapter.getData().size(); j++) {
                            if(list.get(i).equals(mNeedAdapter.getData().get(j).getId())) {
                                mNeedAdapter.getData().get(j).setIdCheck(true);
                            }
                        }
                    }
                    mNeedAdapter.notifyDataSetChanged();
                }


            }
        });
    }
}
