/*
 * Confirm-order screen with a quantity stepper and popups chosen by row. The title bar closes the
 * screen, and the minus and plus buttons change num, which never goes below 1, and show it in
 * confirmNumText. onViewClicked opens an XPopup for the tapped row. The start and end time rows
 * share OrderStarTimePop and differ only in which TextView receives the chosen time. No presenter
 * is used and processLogic does nothing.
 */
package com.lm.baiyuan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.baiyuan.R;
import com.lm.baiyuan.home.pop.OrderExpensePop;
import com.lm.baiyuan.home.pop.OrderStarTimePop;
import com.lm.baiyuan.home.pop.SetMealTypePop;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lxj.xpopup.XPopup;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.confirm_order_startime)
    TextView confirm_order_startime;
    @BindView(R.id.confirm_order_endtime)
    TextView confirm_order_endtime;
    @BindView(R.id.confirm_num_del)
    ImageView confirmNumDel;
    @BindView(R.id.confirm_num_text)
    TextView confirmNumText;
    @BindView(R.id.confirm_num_add)
    ImageView confirmNumAdd;
    @BindView(R.id.order_qzf)
    TextView orderQzf;
    @BindView(R.id.order_expense)
    TextView orderExpense;

    /**
     * Order quantity shown in confirmNumText; starts at 1, and only the minus handler lowers it,
     * never below 1.
     */
    int num = 1;

    @Override
    public int getContentId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        // Every title bar action finishes the activity; action and extra are not checked.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                finish();
            }
        });

        confirmNumDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the tap is ignored; for example, 3 becomes 2 and the text shows "2".
                if (num <= 1) {
                    return;
                }
                num--;
                confirmNumText.setText(String.valueOf(num));
            }
        });
        confirmNumAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because num never drops below 1, each tap increments it; there is no upper
                // limit.
                if (num >= 1) {
                    num++;
                    confirmNumText.setText(String.valueOf(num));
                }
            }
        });
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    /**
     * order_qzf is bound here but has no case, so its clicks reach default and do nothing.
     */
    @OnClick({R.id.order_expense, R.id.order_qzf, R.id.confirm_order_endtime_linear, R.id.confirm_order_startime_linear, R.id.confirm_tclx_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_startime_linear:
                // The chosen time string from the popup is written straight into the start-time
                // text.
                new XPopup.Builder(this)
                        .asCustom(new OrderStarTimePop(this, new OrderStarTimePop.OnOpenWeChatListener() {
                            @Override
                            public void onOpenWeChat(String time) {
                                confirm_order_startime.setText(time);
                            }
                        }))
                        .show();
                break;
            //收货时间
            case R.id.confirm_order_endtime_linear:
                // The same popup class as the start time, but it writes the end-time text.
                new XPopup.Builder(this)
                        .asCustom(new OrderStarTimePop(this, new OrderStarTimePop.OnOpenWeChatListener() {
                            @Override
                            public void onOpenWeChat(String time) {
                                confirm_order_endtime.setText(time);
                            }
                        }))
                        .show();
                break;
                //套餐类型
            case R.id.confirm_tclx_linear:
                // Shown without a listener, so nothing chosen in this popup is read here.
                new XPopup.Builder(this)
                        .asCustom(new SetMealTypePop(this))
                        .show();
                break;
            //查询费用
            case R.id.order_expense:
                // Shown without a listener; this screen reads nothing back from it.
                new XPopup.Builder(this)
                        .asCustom(new OrderExpensePop(this))
                        .show();
                break;
            default:
                break;
        }
    }

}
