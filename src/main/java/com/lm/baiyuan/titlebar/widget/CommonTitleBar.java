/*
 * Builds its three TextViews in code inside a RelativeLayout instead of inflating a layout: back
 * on the left, title in the centre, optional text button on the right. The title, right text and
 * left visibility come from the CommonTitleBar styleable attributes. Clicks on the left and right
 * views go through onClick to a single OnTitleBarListener with an action code, and clicks made
 * before a listener is set are dropped. getCenterTextView and getRightTextView let callers change
 * the title or right button after inflation.
 */
package com.lm.baiyuan.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.baiyuan.R;

/**
 * 通用标题栏：左侧返回、中间标题、右侧按钮。点击左侧回调 ACTION_LEFT_BUTTON，点击右侧回调 ACTION_RIGHT_TEXT。
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {
    /**
     * The only two action codes sent to the listener.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    private TextView tvLeft;
    private TextView tvCenter;
    private TextView tvRight;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when built from code; the array then gives defaults, so both texts are
        // null and showLeft is true.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        String centerText = array.getString(R.styleable.CommonTitleBar_centerText);
        String rightText = array.getString(R.styleable.CommonTitleBar_rightText);
        boolean showLeft = array.getBoolean(R.styleable.CommonTitleBar_showLeft, true);
        array.recycle();

        int padding = dp(12);
        tvLeft = newText(context, 16, Color.parseColor("#333333"));
        tvLeft.setText("\u2039 返回");
        tvLeft.setPadding(padding, 0, padding, 0);
        tvLeft.setVisibility(showLeft ? VISIBLE : GONE);
        tvLeft.setOnClickListener(this);
        // Full height, so the whole bar height is the touch target and not only the text.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(tvLeft, leftParams);

        tvCenter = newText(context, 18, Color.parseColor("#333333"));
        tvCenter.setMaxLines(1);
        tvCenter.setEllipsize(TextUtils.TruncateAt.END);
        tvCenter.setText(centerText);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        // The 80 dp side margins keep a long title clear of the left and right views. Beyond that
        // width it shows one line ending in an ellipsis.
        centerParams.leftMargin = dp(80);
        centerParams.rightMargin = dp(80);
        addView(tvCenter, centerParams);

        tvRight = newText(context, 15, Color.parseColor("#333333"));
        tvRight.setPadding(padding, 0, padding, 0);
        tvRight.setText(rightText);
        // Hidden when no right text is set, so it takes no space or clicks. Text set later through
        // getRightTextView also needs setVisibility to show.
        tvRight.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        tvRight.setOnClickListener(this);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(tvRight, rightParams);

        // Keeps any background given in XML; only a bar with none turns white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Only a minimum: a taller XML height still applies.
        setMinimumHeight(dp(48));
    }

    private TextView newText(Context context, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * Rounds to the nearest pixel instead of truncating. For example, 12 dp at density 1.33 is
     * 15.96, plus 0.5 gives 16.46, which becomes 16 px, where plain truncation would give 15.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == tvLeft) {
            listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        } else if (v == tvRight) {
            // A right click passes the current right text as extra; a left click passes null.
            listener.onClicked(v, ACTION_RIGHT_TEXT, tvRight.getText().toString());
        }
    }

    public TextView getCenterTextView() {
        return tvCenter;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
