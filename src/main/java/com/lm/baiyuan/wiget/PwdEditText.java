/*
 * Hides the real text, cursor and background and draws six bordered cells instead, with one dot
 * for each entered digit. A LengthFilter and a numeric password input type keep the entry to at
 * most six characters. Each text change moves the selection to the end, passes the full text to
 * the listener and redraws. The widget still holds the digits and handles the keyboard as a normal
 * EditText.
 */
package com.lm.baiyuan.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 支付密码输入框：6 个格子，每输入一位显示一个圆点
 */
public class PwdEditText extends AppCompatEditText {
    /**
     * Sets both the filter length and the cell count. getTextLength exposes it so callers can tell
     * when the entry is full.
     */
    private static final int TEXT_LENGTH = 6;

    private Paint borderPaint;
    private Paint dotPaint;
    private RectF rect = new RectF();
    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context) {
        super(context);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LENGTH)});
        setCursorVisible(false);
        // Transparent text plus a hidden cursor mean only the drawn cells and dots are seen.
        setTextColor(Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
        // Turns off the long-press selection and paste menu.
        setLongClickable(false);
        float density = getResources().getDisplayMetrics().density;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke of 1 dp, converted to pixels.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    public int getTextLength() {
        return TEXT_LENGTH;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 每次改动都移到末尾，不让光标停在中间
        if (text.length() > 0 && text.length() != getSelectionEnd()) {
            setSelection(text.length());
        }
        // Also runs on deletions with the shorter text, so listeners compare the length
        // themselves.
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(text.toString());
        }
        invalidate();
    }

    /**
     * super.onDraw is never called, so the EditText's own text and hint never appear; only the
     * cells and dots are drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on the rectangle edge. Insetting by half its width keeps the outer
        // border inside the view.
        float half = borderPaint.getStrokeWidth() / 2;
        // The width minus one stroke, split into six. For example, 601 px wide with a 1 px stroke
        // gives 100 px cells, running from x 0.5 to 600.5. Neighbouring cells share an edge.
        float cell = (getWidth() - borderPaint.getStrokeWidth()) / TEXT_LENGTH;
        float height = getHeight();
        // A null text counts as length 0, so all cells draw empty.
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < TEXT_LENGTH; i++) {
            rect.set(half + i * cell, half, half + (i + 1) * cell, height - half);
            canvas.drawRect(rect, borderPaint);
            if (i < length) {
                // The dot radius is one eighth of the smaller of cell width and height. A 100 by
                // 80 px cell gets a 10 px radius.
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(cell, height) / 8, dotPaint);
            }
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String strPassword);
    }
}
