// Stand-in for XPopup (not served): a list of choices opened below (or above) the view it is attached to.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builds plain text rows once, then on each show positions them by margins over a transparent
 * full-screen backdrop; the builder's iconIds are not used.
 */
public class AttachListPopupView extends BasePopupView {

    private final View atView;
    private final String[] data;
    private final OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, View atView, String[] data, OnSelectListener selectListener) {
        super(context);
        this.atView = atView;
        this.data = data == null ? new String[0] : data;
        this.selectListener = selectListener;
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onCreate() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(data[i]);
            item.setTextColor(Color.BLACK);
            item.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
            item.setOnClickListener(v -> {
                dismiss();
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(list);
        setImplView(scroll);
    }

    @Override
    protected void beforeShow(ViewGroup decor) {
        View impl = getImplView();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) impl.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = lp.topMargin = lp.bottomMargin = 0;
        if (atView != null) {
            int[] at = new int[2];
            int[] origin = new int[2];
            atView.getLocationInWindow(at);
            decor.getLocationInWindow(origin);
            int x = at[0] - origin[0];
            int y = at[1] - origin[1];
            lp.leftMargin = x;
            // The view's centre decides: y 1500 and height 100 in a 2000-high decor gives 1550 >
            // 1000, so it opens upward with bottomMargin 500.
            if (decor.getHeight() > 0 && y + atView.getHeight() / 2 > decor.getHeight() / 2) {
                // Lower half of the screen: open above the view.
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                lp.bottomMargin = decor.getHeight() - y;
            } else {
                lp.topMargin = y + atView.getHeight();
            }
        }
        impl.setLayoutParams(lp);
    }
}
