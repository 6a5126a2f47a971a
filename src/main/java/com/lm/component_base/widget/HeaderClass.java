/*
 * Serves as the header view of the pull-to-refresh layout. getView hands the layout this
 * LinearLayout, onRefreshStart shows the spinner and the in-progress text, and onFinish hides the
 * spinner, shows a success or failure line and tells the layout how many milliseconds to wait.
 */
package com.lm.component_base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The app's pull-to-refresh header: a small spinner beside a line saying what the refresh is
 * doing.
 */
public class HeaderClass extends LinearLayout implements RefreshHeader {

    private final ProgressBar progress;
    private final TextView text;

    public HeaderClass(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12dp of vertical padding in pixels, e.g. 36 px at density 3; the text gets half of it,
        // 18 px, as a gap after the spinner.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        // Hidden until a refresh starts, so the idle header shows only the prompt text.
        progress.setVisibility(GONE);
        text = new TextView(context);
        text.setText("下拉刷新");
        text.setPadding(padding / 2, 0, 0, 0);
        addView(progress);
        addView(text);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshStart(RefreshLayout layout) {
        progress.setVisibility(VISIBLE);
        text.setText("正在刷新...");
    }

    /**
     * Shows the outcome for half a second before the header hides.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        progress.setVisibility(GONE);
        text.setText(success ? "刷新完成" : "刷新失败");
        return 500;
    }
}
