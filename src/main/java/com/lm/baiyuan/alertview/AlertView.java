/*
 * Builds a bottom sheet in code: the constructor stacks one TextView row for each non-empty title
 * and message, each destructive and other option, and the cancel text into a vertical LinearLayout
 * inside a Dialog, then pins the window to the bottom at full width. Rows get a 1dp top margin and
 * the cancel row 8dp, so the gray root shows through as thin dividers and a wider gap. show and
 * dismiss only forward to the dialog.
 */
package com.lm.baiyuan.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选项菜单（ActionSheet）：标题、说明、红色的警示选项、普通选项，最下面是取消。
 * 点击选项回调 onItemClick(this, 下标)，下标先数警示选项再数普通选项；取消回调 -1。
 */
public class AlertView {
    private static final int CANCEL_POSITION = -1;

    public enum Style {
        ActionSheet
    }

    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // The dialog is assigned before any row is added because matchWrap reads its context.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        if (!TextUtils.isEmpty(title)) {
            root.addView(newItem(context, title, Color.parseColor("#999999"), null), matchWrap(1));
        }
        if (!TextUtils.isEmpty(msg)) {
            root.addView(newItem(context, msg, Color.parseColor("#999999"), null), matchWrap(1));
        }
        // Clickable rows share one counter: with destructive {"Delete"} and others {"Copy",
        // "Share"}, they report 0, 1 and 2.
        int position = 0;
        if (destructive != null) {
            for (String item : destructive) {
                root.addView(newItem(context, item, Color.RED, position++), matchWrap(1));
            }
        }
        if (others != null) {
            for (String item : others) {
                root.addView(newItem(context, item, Color.parseColor("#333333"), position++), matchWrap(1));
            }
        }
        if (!TextUtils.isEmpty(cancel)) {
            root.addView(newItem(context, cancel, Color.parseColor("#333333"), CANCEL_POSITION), matchWrap(8));
        }
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the rows visible, without the dialog's
            // default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * position 为 null 的是不可点的标题行
     */
    private TextView newItem(Context context, String text, int color, Integer position) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        // Title and message rows have no position, so they get 13sp text and no click listener;
        // option and cancel rows get 17sp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == null ? 13 : 17);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setMinHeight(dp(context, 50));
        if (position != null) {
            tv.setOnClickListener(v -> {
                // The sheet closes before the listener runs, and a null listener still closes it.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            });
        }
        return tv;
    }

    private LinearLayout.LayoutParams matchWrap(int topMarginDp) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(dialog.getContext(), topMarginDp);
        return lp;
    }

    private static int dp(Context context, int value) {
        // Rounds to the nearest pixel: 50dp at density 2.75 gives 137.5 + 0.5, cast down to 138.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
