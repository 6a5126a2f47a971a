/*
 * Shows a calendar popup; onCreate binds the views and registers the popup as the calendar's
 * listener for selection, long clicks and year changes. Each selection rewrites the month-day and
 * year labels. Tapping fl_current dismisses the popup and then hands the current month-day label
 * text, for example "3月5日", to OnOpenWeChatListener; the year is not passed on.
 */
package com.lm.baiyuan.home.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lm.baiyuan.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 选择日期的日历弹窗，关闭后回传所选的月日
 */
public class OrderStarTimePop extends CenterPopupView implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener,
        CalendarView.OnYearChangeListener {

    TextView mTextMonthDay;
    TextView mTextYear;
    TextView tv_time_title;
    RelativeLayout mRelativeTool;
    CalendarView mCalendarView;

    /**
     * The listener is stored without a null check and called when fl_current is tapped, so callers
     * must pass a non-null one.
     */
    public OrderStarTimePop(@NonNull Context context, OnOpenWeChatListener onOpenWeChatListener) {
        super(context);
        this.onOpenWeChatListener = onOpenWeChatListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_order_time_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTextMonthDay = findViewById(R.id.tv_month_day);
        mTextYear = findViewById(R.id.tv_year);
        mRelativeTool = findViewById(R.id.rl_tool);
        mCalendarView = findViewById(R.id.calendarView);
        tv_time_title = findViewById(R.id.tv_time_title);
        FrameLayout fl_current = findViewById(R.id.fl_current);

        fl_current.setOnClickListener(v -> {
            // The callback runs through dismissWith once the popup has been dismissed, not during
            // the tap.
            dismissWith(() -> {
                // The text is read when the tap happens: it is the last selected date, or today's
                // date as written in onCreate.
                onOpenWeChatListener.onOpenWeChat(mTextMonthDay.getText().toString());
            });
        });

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this, false);

        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));

        // The label is built without zero padding, so March 5 reads "3月5日".
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {
        // A long click is only logged and leaves the labels and the returned text unchanged.
        Log.e("onDateLongClick", "  -- " + calendar.getDay() + "  --  " + calendar.getMonth());
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        // The year label is made visible on every selection, whatever visibility the layout gives
        // it at first.
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
    }

    @Override
    public void onYearChange(int year) {
        // Only the year label changes here; the month-day label, and so the returned text, keeps
        // the previous selection.
        mTextYear.setText(String.valueOf(year));
    }

    private OnOpenWeChatListener onOpenWeChatListener;

    public interface OnOpenWeChatListener {
        void onOpenWeChat(String time);
    }
}
