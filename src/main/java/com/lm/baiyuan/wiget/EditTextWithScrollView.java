/*
 * Decides on each touch: while the text is taller than its visible area, it asks the parent chain
 * not to intercept any event except the final up or cancel, which releases the parent again. When
 * the text fits, the outer scroll view intercepts as usual.
 */
package com.lm.baiyuan.wiget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在 ScrollView 里的多行输入框：内容可以滚动时由自己处理滑动，不交给外层 ScrollView
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canVerticalScroll()) {
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 文字高度超过可见区域时才可以竖向滚动
     */
    private boolean canVerticalScroll() {
        // No layout exists before the first measure, so no scrolling is claimed then.
        if (getLayout() == null) {
            return false;
        }
        // Text height minus the space inside the vertical compound padding. For example, 600 px of
        // text in a 400 px view with 20 px top and bottom gives 600 minus 360, which is 240. That
        // is above 0, so the field scrolls.
        int scrollRange = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        return scrollRange > 0;
    }
}
