/*
 * Shows one page after another of orders for a single state, reloads them each time the fragment
 * resumes, and lets the user act on each row. The state passed to getInstance is read back in
 * processLogic and sent, with page and page size, to the presenter. The presenter's replies come
 * back through the View callbacks: getDataSuccess fills or extends the adapter, subAddSuccess and
 * setSubCsAdd finish paying an additional or timeout fee, setAppealSuccess reloads, and
 * getOrderResult opens order confirmation. The fee dialogs store the tapped row in subPosition and
 * their pay button in tv_confirm1 or tv_confirm2, which those payment callbacks read later.
 */
package com.lm.baiyuan.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.baiyuan.R;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.home.OrderConfirmActivity;
import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.baiyuan.order.OrderUrgentActivity;
import com.lm.baiyuan.order.adapter.AddGridViewAdapter;
import com.lm.baiyuan.order.adapter.OrderRecordAdapter;
import com.lm.baiyuan.order.entity.OrderRecordEntity;
import com.lm.baiyuan.order.mvp.OrderRecordZFBean;
import com.lm.baiyuan.order.mvp.contract.OrderRecordContract;
import com.lm.baiyuan.order.mvp.presenter.OrderRecordPresenter;
import com.lm.baiyuan.pay.alipay.AliPayHelper;
import com.lm.baiyuan.wiget.Payment2Popup;
import com.lm.component_base.base.mvp.BaseMvpListFragment2;
import com.lm.component_base.util.CopyTextViewUtil;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 订单
 */
public class OrderRecordFragment extends BaseMvpListFragment2<OrderRecordContract.View, OrderRecordContract.presenter> implements OrderRecordContract.View {

    /**
     * Bound by ButterKnife and handed to the base class as its list view in initWidget.
     */
    @BindView(R.id.rlv_record)
    RecyclerView rlvRecord;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    /**
     * Holds the rows of every loaded page; the payment callbacks read and change rows through it
     * by position.
     */
    private OrderRecordAdapter adapter;
    /**
     * Order state taken from the arguments in processLogic and sent with every getData call, both
     * on refresh and on load-more.
     */
    private String id;
    List<OrderRecordEntity> beanList;//总数据
    /**
     * Adapter position of the row whose fee dialog last had its pay button tapped; subAddSuccess
     * and setSubCsAdd change that row. It stays 0 until a fee dialog is used.
     */
    int subPosition=0;
    /**
     * Pay button of the additional-fee dialog, captured each time the dialog is shown;
     * subAddSuccess hides it once a payment succeeds.
     */
    TextView tv_confirm1;
    /**
     * Pay button of the timeout-fee dialog, captured when that dialog is shown and handed to
     * Payment2Popup.
     */
    TextView tv_confirm2;
    @Override
    public OrderRecordContract.presenter createPresenter() {
        return new OrderRecordPresenter();
    }

    /**
     * Stores the state under "id" with putSerializable; processLogic reads it with getString,
     * which works because the stored value is a String.
     */
    public static OrderRecordFragment getInstance(String state){
        OrderRecordFragment fragment = new OrderRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", state);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public OrderRecordContract.View createView() {
        return this;
    }


    /**
     * Order matters: initAdapter must create the adapter and attach it to the list before the
     * view, refresh layout and adapter are copied into the base-class fields, and super.initWidget
     * runs last so it sees them. Paging starts at page 1 with 10 rows per page.
     */
    @Override
    protected void initWidget() {
        initAdapter();
        recyclerView=rlvRecord;
        rlRefreshLayout=srlLayout;
        super.adapter=adapter;
        isNeedRefresh=true;
        page = 1;
        pageSize = 10;
        super.initWidget();
    }



    @Override
    protected void initEventAndData() {

    }

    @Override
    public int getContentId() {
        return R.layout.order_record_item_activity;
    }

    /**
     * Requires the fragment to be created through getInstance; otherwise getArguments() returns
     * null and this line throws.
     */
    @Override
    protected void processLogic() {
        id = getArguments().getString("id");
    }




    /**
     * Inflates a new empty-state view on each call, with no parent, so it can be handed to the
     * adapter.
     */
    private View getEmptyView(){
        return LayoutInflater.from(mContext).inflate(R.layout.view_order_empty, null);
    }

    @Override
    public void getDataSuccess(List<OrderRecordEntity> beanList) {
        // From here on beanList refers to the page just received, not to all rows held by the
        // adapter; the payment callbacks index the adapter's rows, which hold every page.
        this.beanList=beanList;
        // onRefresh sets isRefresh to true, so a refresh replaces all rows; a load-more page is
        // appended after the rows already held.
        if (isRefresh) {
            adapter.setNewData(this.beanList);
        } else {
            adapter.addData(this.beanList);
        }
        // A page shorter than the page size of 10 is taken as the last one: for example 7 rows
        // ends loading, while exactly 10 rows re-arms load-more for the next page.
        if (beanList.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            adapter.loadMoreComplete();
        }
        // Only checks the page just received, so the empty view is set when that page has no rows;
        // the adapter shows it while it holds no data.
        if (this.beanList.size()<1){
            adapter.setEmptyView(getEmptyView());
        }
    }

    /**
     * 追加费
     * @param bean
     */
    @Override
    public void subAddSuccess(OrderRecordZFBean bean) {
        // Result of submitting the additional fee. Type "1" only shows a toast. Type "2" opens
        // Alipay and asks the server to verify the order before marking the row. Type "3" marks
        // the row paid at once; either way a paid row gets is_apped "2".
        switch (bean.getPay_type()) {
            case "1":
                //微信支付
                showToast("微信支付正在申请中");
                break;
            case "2":
                //阿里支付
                AliPayHelper.getInstance().pay((Activity) (mView).getContext(), bean.getAlipay(), result -> {
                    // pay_type is parsed from its String form, so here the server is sent 2.
                    ConfigModel.getInstance().verificationPayResult(bean.getOrder_sn(), Integer.valueOf(bean.getPay_type()), new SimpleCallBack<VerificationPayResult>() {
                        @Override
                        public void onSuccess(VerificationPayResult entity) {
                            LogUtils.e("entity", entity.toString());

                            // Status 1 is treated as paid; the row's is_apped becomes "2", which
                            // hides the pay button the next time the dialog opens for that row.
                            if (entity.getStatus() == 1) {
                                showToast("支付成功");
                                tv_confirm1.setVisibility(View.GONE);
                                adapter.getData().get(subPosition).setIs_apped("2");
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast("支付失败");
                            }
                        }
                    });
                });
                break;
            case "3":
                // No external payment step runs for this type: the reply alone hides the pay
                // button and marks the row paid.
                tv_confirm1.setVisibility(View.GONE);
                adapter.getData().get(subPosition).setIs_apped("2");
                showToast("支付成功");
                break;
        }
        // Runs as soon as the reply arrives; in case "2" the row is changed later, inside the
        // verification callback, which shows the change itself.
        adapter.notifyDataSetChanged();
    }

    /**
     * autoRefresh starts the refresh layout's refresh, which reaches onRefresh and reloads page 1
     * each time the fragment returns to the foreground, for example after leaving an order's
     * detail screen.
     */
    @Override
    public void onResume() {
        srlLayout.autoRefresh();
        super.onResume();
    }

    /**
     * Works like subAddSuccess but for the timeout fee: a paid row gets is_time_out "3", and the
     * dialog's pay button, tv_confirm2, is not hidden here.
     */
    @Override
    public void setSubCsAdd(OrderRecordZFBean bean) {
        switch (bean.getPay_type()) {
            case "1":
                //微信支付
                showToast("微信支付正在申请中");
                break;
            case "2":
                //阿里支付
                AliPayHelper.getInstance().pay((Activity) (mView).getContext(), bean.getAlipay(), result -> {
                    ConfigModel.getInstance().verificationPayResult(bean.getOrder_sn(), Integer.valueOf(bean.getPay_type()), new SimpleCallBack<VerificationPayResult>() {
                        @Override
                        public void onSuccess(VerificationPayResult entity) {
                            LogUtils.e("entity", entity.toString());

                            if (entity.getStatus() == 1) {
                                showToast("支付成功");
                                // Changes the row at subPosition, which the timeout dialog's pay
                                // click set to that row's position.
                                adapter.getData().get(subPosition).setIs_time_out("3");
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast("支付失败");
                            }
                        }
                    });
                });
                break;
            case "3":
                adapter.getData().get(subPosition).setIs_time_out("3");
                showToast("支付成功");
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads from page 1 so the rows show their state after the appeal.
     */
    @Override
    public void setAppealSuccess() {
        srlLayout.autoRefresh();
        showToast("申诉提交");
    }

    /**
     * Opens order confirmation with the reorder result under the "data" extra; putExtra requires
     * OrderResult to be Serializable or Parcelable.
     */
    @Override
    public void getOrderResult(OrderResult result) {
        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
        intent.putExtra("data",result);
        startActivity(intent);
    }

    @Override
    public void loadListData(boolean isRefresh, Object o, int page, int pageSize) {
        // The last argument is the page size from the base class; onRefresh passes pageSize in
        // the same position.
        mPresenter.getData(isRefresh,srlLayout,id,page,pageSize);
    }

    /**
     * Resets to page 1 and flags a refresh so getDataSuccess replaces the rows instead of
     * appending to them.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh=true;
        page=1;
        mPresenter.getData(isRefresh,srlLayout,id,page,pageSize);
    }


    /**
     * The adapter starts with an empty list; getDataSuccess later supplies the rows through
     * setNewData and addData.
     */
    private void initAdapter(){
        beanList=new ArrayList<>();
        adapter=new OrderRecordAdapter(beanList);
        rlvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rlvRecord.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes the tap by order status: "-1" opens the cancel screen, "-2" shows a
                // notice dialog, and any other status opens the detail screen, each keyed by the
                // order number.
                OrderRecordEntity orderRecordEntity = (OrderRecordEntity) adapter.getData().get(position);
                if(orderRecordEntity.getStatus().equals("-1")){
                    ARouter.getInstance().build("/order/orderCancelActivity").withString("order_id",orderRecordEntity.getOrder_sn()).navigation();
                }else if(orderRecordEntity.getStatus().equals("-2")){
                    // Notice dialog that ignores outside taps and the back key, so only its
                    // confirm button closes it.
                    AnyLayer.with(getActivity())
                            .contentView(R.layout.pop_order_status)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(false)
                            .cancelableOnClickKeyBack(false)
                            .onClick(R.id.tv_order_confirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                }
                            })
                            .show();
                }else{
                    ARouter.getInstance().build("/order/orderDetailActivity").withString("order_id",orderRecordEntity.getOrder_sn()).navigation();
                }
            }
        });

        // The row is read once before the switch, so every action below works on the tapped order.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            OrderRecordEntity orderRecordEntity = (OrderRecordEntity) adapter.getData().get(position);
            switch (view.getId()){
                case R.id.lin_appeal:
                    // Appeal dialog; the typed text is sent as it is, even when empty, and the
                    // reply arrives at setAppealSuccess.
                    AnyLayer.with(getActivity())
                            .contentView(R.layout.pop_oreder_appeal)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(false)
                            .cancelableOnClickKeyBack(false)
                            .onClick(R.id.tv_appeal_confirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    EditText etAppealBody = anyLayer.getView(R.id.edit_appeal_body);
                                    mPresenter.setAppeal(orderRecordEntity.getOrder_sn(),etAppealBody.getText().toString());
                                    anyLayer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_appeal_cancel, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                }
                            })
                            .show();
                    break;
                case R.id.tv_order_urgent:
                    // The urgent screen receives the order number under "orderSn".
                    Bundle bundle=new Bundle();
                    bundle.putString("orderSn", orderRecordEntity.getOrder_sn());
                    gotoActivity(OrderUrgentActivity.class,false,bundle);
                    break;

                case R.id.iv_copy:
                    // Copies this row's order number through the copy helper.
                    new CopyTextViewUtil(getActivity(),orderRecordEntity.getOrder_sn()).init();
                    break;

                // Additional-fee dialog; unlike the notice dialogs, it closes on an outside tap or
                // the back key.
                case R.id.tv_pay:
                    //追加费

                    AnyLayer.with(getActivity())
                            .contentView(R.layout.pop_add)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                                @Override
                                public void onShowing(AnyLayer anyLayer) {
                                    // Runs each time the dialog is shown, filling it from the
                                    // tapped row and keeping the pay button in tv_confirm1 for
                                    // subAddSuccess.
                                    TextView tv_price = anyLayer.getView(R.id.tv_price);
                                    TextView tv_content = anyLayer.getView(R.id.tv_content);
                                    TextView tv_title_price = anyLayer.getView(R.id.tv_title_price);
                                    tv_confirm1 = anyLayer.getView(R.id.tv_confirm1);
                                    Log.d("aaaa",position+"--------beanlist"+beanList.size());
                                    Log.d("aaaa","----entitysn"+orderRecordEntity.getOrder_sn());
                                    tv_title_price.setText("追加费");
                                    tv_price.setText(orderRecordEntity.getAdditional_cost());
                                    tv_content.setText(orderRecordEntity.getAdditional_remarks());
                                    // Shows the row's additional-fee images in the dialog's grid.
                                    AddGridViewAdapter mAdapter = new AddGridViewAdapter(getContext(),orderRecordEntity.getAdditional_imgs());
                                    GridView gradview = anyLayer.getView(R.id.gridView);
                                    gradview.setAdapter(mAdapter);
                                    // The pay button shows only while is_apped is "1"; a paid row
                                    // holds "2", so the button stays hidden when its dialog is
                                    // opened again.
                                    if ("1".equals(orderRecordEntity.getIs_apped())){
                                        tv_confirm1.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_confirm1.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onShown(AnyLayer anyLayer) {

                                }
                            }).onClick(R.id.tv_confirm1, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer layer, View v) {
                            // The payment popup gets the balance, the fee and the points
                            // deduction; its callback returns the chosen pay type and amount,
                            // which subAdd sends with a last argument of "0", and the reply
                            // arrives at subAddSuccess.
                            Payment2Popup payment2Popup = new Payment2Popup();
                            payment2Popup.setBalance(orderRecordEntity.getMy_money());
                            payment2Popup.init(getContext(),false,tv_confirm1,
                                    orderRecordEntity.getAdditional_cost(),orderRecordEntity.getIntegral_deduct(),(payType, money) -> {
                                mPresenter.subAdd(orderRecordEntity.getOrder_sn(), String.valueOf(money),payType,"0");
                                layer.dismiss();
                            });
                            // Set as soon as the popup is built, before any payment reply; if row
                            // 3 was tapped, subPosition becomes 3 and subAddSuccess changes row 3.
                            subPosition=position;
                        }
                    })
                            .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                }
                            })
                            .show();
                    break;
                // Timeout-fee dialog; it reuses the additional-fee layout, so its pay button is
                // still tv_confirm1 in that layout.
                case R.id.tv_cs_pay:
                    //超时费
                    AnyLayer.with(getActivity())
                            .contentView(R.layout.pop_add)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                                @Override
                                public void onShowing(AnyLayer anyLayer) {
                                    TextView tv_price = anyLayer.getView(R.id.tv_price);
                                    TextView tv_content = anyLayer.getView(R.id.tv_content);
                                    tv_confirm2 = anyLayer.getView(R.id.tv_confirm1);
                                    tv_price.setText(orderRecordEntity.getTime_out_money());
                                    tv_content.setText(orderRecordEntity.getTime_out_remarks());
                                    GridView gradview = anyLayer.getView(R.id.gridView);
                                    TextView tv_title_price = anyLayer.getView(R.id.tv_title_price);
                                    tv_title_price.setText("超时费");
                                    // The timeout fee has no images, so the grid is hidden.
                                    gradview.setVisibility(View.GONE);
                                    // The pay button shows only while is_time_out is "1"; a paid
                                    // row holds "3", so the button stays hidden when its dialog is
                                    // opened again.
                                    if ("1".equals(orderRecordEntity.getIs_time_out())){
                                        tv_confirm2.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_confirm2.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onShown(AnyLayer anyLayer) {

                                }
                            }).onClick(R.id.tv_confirm1, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer layer, View v) {
                            Payment2Popup payment2Popup = new Payment2Popup();
                            payment2Popup.setBalance(orderRecordEntity.getMy_money());
                            // Same popup as for the additional fee, here with the timeout amount
                            // and its points value; the reply arrives at setSubCsAdd.
                            payment2Popup.init(getContext(),false,tv_confirm2,
                                    orderRecordEntity.getTime_out_money(),orderRecordEntity.getTime_out_integral(),(payType, money) -> {
                                mPresenter.setSubCsAdd(orderRecordEntity.getOrder_sn(), String.valueOf(money),payType,"0");
                                layer.dismiss();
                            });
                            // Same rule as for the additional fee: this position is what
                            // setSubCsAdd updates in the adapter's rows.
                            subPosition=position;
                        }
                    })
                            .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                }
                            })
                            .show();
                    break;
                // Reorder: the presenter sends the order number, and its reply arrives at
                // getOrderResult, which opens order confirmation.
                case R.id.tv_another_list:
                    //再来一单
                    mPresenter. useNow(orderRecordEntity.getOrder_sn());
                    break;
            }
        });
    }




}
