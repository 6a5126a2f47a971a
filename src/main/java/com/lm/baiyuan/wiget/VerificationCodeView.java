/*
 * Builds a row of bordered digit boxes and lays a full-size, invisible numeric EditText over them,
 * so tapping the boxes focuses the EditText and typed digits go into it. The EditText holds the
 * only copy of the code, and the boxes just mirror it. After every text change the watcher copies
 * the text into the boxes, then notifies the listener.
 */
package com.lm.baiyuan.wiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 4 位验证码输入：一排格子显示已输入的数字，输入由盖在格子上的透明输入框接收。
 * 每次输入回调 onInput，输满 4 位回调 onComplete。
 */
public class VerificationCodeView extends FrameLayout {
    /**
     * Sizes both the box array and the input's length filter, so the two always agree.
     */
    private static final int CODE_LENGTH = 4;

    private TextView[] codeViews = new TextView[CODE_LENGTH];
    private EditText editText;
    private OnInputListener onInputListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tv.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            // The stroke is one pixel per density unit, about 1dp, truncated by the int cast.
            border.setStroke((int) density, Color.parseColor("#CCCCCC"));
            border.setCornerRadius(4 * density);
            tv.setBackground(border);
            // Width 0 with weight 1 splits the row equally among the boxes. Each box is 50dp high,
            // and the margins leave 16dp between neighbours.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (50 * density), 1);
            lp.leftMargin = lp.rightMargin = (int) (8 * density);
            boxes.addView(tv, lp);
            codeViews[i] = tv;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter refuses a fifth character, so content never exceeds CODE_LENGTH and
        // charAt in the watcher stays in range.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Transparent text and background, plus the hidden cursor, keep the EditText invisible, so
        // only the boxes show digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Turning off long click keeps a long press from opening text selection on the invisible
        // field.
        editText.setLongClickable(false);
        // The EditText is added after the boxes, so it lies on top and receives the touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // With "12" typed, boxes 0 and 1 show 1 and 2, and boxes 2 and 3 are cleared.
                    // A deletion refreshes the boxes the same way.
                    codeViews[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                // The boxes update even without a listener. onInput fires on every change,
                // deletions included. onComplete fires again each time the length returns to 4
                // after a deletion.
                if (onInputListener != null) {
                    onInputListener.onInput();
                    if (content.length() == CODE_LENGTH) {
                        onInputListener.onComplete(content);
                    }
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInput();

        void onComplete(String content);
    }
}
