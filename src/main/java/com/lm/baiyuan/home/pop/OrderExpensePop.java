/*
 * Shows the order expense layout as a bottom popup, with no data binding or logic of its own.
 */
package com.lm.baiyuan.home.pop;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lm.baiyuan.R;
import com.lxj.xpopup.core.BottomPopupView;

public class OrderExpensePop extends BottomPopupView {
    public OrderExpensePop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_order_expense_layout;
    }



}
