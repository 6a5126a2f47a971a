/*
 * Centered popup that fetches cancel reasons through Model, shows them as a single-choice list,
 * and reports the chosen reason id to a caller-supplied callback on confirm. The list starts empty
 * and is filled when the network reply arrives, together with the note text above it. Clicking a
 * row unchecks every row, checks the clicked one and remembers its id. Confirm is refused with a
 * toast until a row has been picked.
 */
package com.lm.baiyuan.wiget.cancelpop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lm.baiyuan.R;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;

public class OrderCancelPopup extends CenterPopupView {

    private TextView mTvMark;
    private CancelReasonAdapter mAdapter;
    /**
     * Id of the selected reason; -1 means nothing has been picked yet, which blocks the confirm
     * button.
     */
    private int check_id = -1;
    private CancelCallback mCallback;

    public OrderCancelPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvMark = findViewById(R.id.tv_mark);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // With no selection the popup stays open and only shows a toast.
            if (check_id == -1) {
                ToastUtils.showShort("请选择取消原因");
                return;
            }
            // Without a callback the choice is just logged, and the popup still closes.
            if (mCallback != null) {
                mCallback.call(check_id);
            } else {
                LogUtils.d("OrderCancelPopup", "请调用setCallback(CancelCallback callback)方法，设置回调");
            }
            dismiss();
        });

        // The adapter must exist before initData, because the success callback writes into
        // mAdapter.
        initAdapter();
        initData();
    }

    /**
     * Returns this so it can be chained while building the popup; it must be set before the user
     * taps confirm.
     */
    public OrderCancelPopup setCallback(CancelCallback callback) {
        this.mCallback = callback;
        return this;
    }

    private void initAdapter() {
        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CancelReasonAdapter(new ArrayList<>());
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every flag first so at most one row is checked, giving radio-button
            // behaviour.
            for (Object item : adapter.getData()) {
                ((CancelReasonEntity.ListBean) item).setChecked(false);
            }
            CancelReasonEntity.ListBean listBean = (CancelReasonEntity.ListBean) adapter.getData().get(position);
            listBean.setChecked(true);
            check_id = listBean.getId();
            // A full refresh is used because the previously checked row may be anywhere in the
            // list.
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Only onSuccess is overridden, so on failure the list stays empty and no reason can be
     * chosen.
     */
    private void initData() {
        Model.getInstance().orderCancelDetail(new SimpleCallBack<CancelReasonEntity>() {
            @Override
            public void onSuccess(CancelReasonEntity cancelReasonEntity) {
                mTvMark.setText(cancelReasonEntity.getNote());
                mAdapter.setNewData(cancelReasonEntity.getList());
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_cancel_order;
    }

    public interface CancelCallback {

        void call(int reason_id);
    }
}
