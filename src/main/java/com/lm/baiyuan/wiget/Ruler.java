/*
 * Draws a horizontal ruler of SIZE intervals with a draggable blue circle, and reports the value
 * under the circle. Touches set progress, the circle's x, directly, and lifting the finger snaps
 * it to the nearest tick through handleProgress. Each onDraw recomputes spacing from the measured
 * width and draws ticks, with labels on even ticks. It then passes startIndex + index * step to
 * the listener, so the listener fires on every redraw, not only on release. setting defines the
 * value range and resets the circle to the first tick.
 */
package com.lm.baiyuan.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lm.component_base.util.utilcode.util.LogUtils;

/**
 * 该控件为弹簧尺，内含坐标、字体、等景点算法
 */

public class Ruler extends View {
    String TAG = "TunerView";

    /**
     * Number of intervals, and SIZE + 1 ticks are drawn, so the default gives 9 ticks; setting
     * replaces it.
     */
    int SIZE = 8;
    /**
     * Pixels taken from the width before it is split into intervals.
     */
    int reduce = 55;
    int spacing;


    private int startIndex;

    /**
     * 弹尺间隔
     */
    private int step;

    /**
     * X of the indicator circle in view pixels; 10 is the x of tick 0.
     */
    float progress = 10;

    /**
     * Every drawing is shifted right by this many pixels via canvas.translate in onDraw.
     */
    float move = 18;

    boolean isCanMove = false;
    private Paint paint;
    private Paint mPaint;
    private Paint textPaint;
    private Paint selectText;
    int HEIGHT;
    int WIDTH;

    public Ruler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Ruler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Ruler(Context context) {
        super(context);
        Log.d(TAG, "TunerView: ");
        init(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        HEIGHT = sizeHeight;
        // AT_MOST and EXACTLY both take the offered width, and only UNSPECIFIED falls back to 500;
        // height always uses the offered size whatever its mode.
        switch (modeWidth) {
            case MeasureSpec.AT_MOST:
                WIDTH = sizeWidth;
                break;
            case MeasureSpec.EXACTLY:
                WIDTH = sizeWidth;
                break;
            case MeasureSpec.UNSPECIFIED:
                WIDTH = 500;
                break;
        }
        setMeasuredDimension(WIDTH, HEIGHT);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Integer division, e.g. WIDTH 500 gives (500 - 55) / 8 = 55, so ticks sit at x 10, 65,
        // 120 and so on.
        spacing = (WIDTH - reduce) / (SIZE);
        canvas.translate(move, 0);
        for (int i = 0; i < SIZE + 1; i++) {
            if (i != SIZE)
                canvas.drawLine(10 + spacing * i, HEIGHT / 2, 10 + spacing * i + spacing, HEIGHT / 2, paint);
            // Odd ticks get a short mark of 18 px on each side; even ticks get a long 30 px mark
            // plus a label.
            if (i % 2 == 1) {
                canvas.drawLine(10 + spacing * i, HEIGHT / 2 - 18, 10 + spacing * i, HEIGHT / 2 + 18, paint);
            } else {
                canvas.drawLine(10 + spacing * i, HEIGHT / 2 - 30, 10 + spacing * i, HEIGHT / 2 + 30, paint);
                //绘制刻度数值，选中的刻度使用大号字体
                int index = (int) (progress - 10) / spacing;
                if (index == i) {
                    // The selected label uses the 60 px paint and is shifted further left than the
                    // 30 px labels.
                    canvas.drawText("" + (step * i + startIndex), spacing * i - 25, HEIGHT / 2 - 50, selectText);
                } else {
                    canvas.drawText("" + (step * i + startIndex), spacing * i - 5, HEIGHT / 2 - 50, textPaint);
                }

            }
        }
        canvas.drawCircle(progress, HEIGHT / 2, spacing / 4, mPaint);
        if (myListener != null) {
            int index = (int) (progress - 10) / spacing;
            LogUtils.e("index----", index + "startIndex------------" + startIndex);
            // Runs on each draw, including those during a drag, so the value can be for a position
            // between ticks.
            myListener.listener(startIndex + index * step);
        }
    }


    private void init(Context context) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.parseColor("#38a3eb"));
        mPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1);
        textPaint.setTextSize(30);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setAntiAlias(true);

        selectText = new Paint();
        selectText.setStyle(Paint.Style.FILL);
        selectText.setStrokeWidth(1);
        selectText.setTextSize(60);
        selectText.setColor(Color.parseColor("#38a3eb"));
        selectText.setAntiAlias(true);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move follow the finger without snapping, while up and cancel snap; returning
        // true keeps the view receiving the rest of the gesture.
        int action = event.getAction();
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                progress = x;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                progress = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                progress = event.getX();
                // handleProgress calls invalidate, so no separate redraw is needed here.
                handleProgress();
                break;
        }
        return true;
    }

    // 吸附到离当前位置最近的刻度
    private void handleProgress() {
        // Starting the best distance at progress means a tick is only chosen if it is closer than
        // progress itself. With progress 130 and spacing 55, the distances 120, 65, 10, 45 make
        // tick 2 win, and progress becomes 120.
        float cha = progress;
        int homeIndex = 0;
        for (int i = 0; i < SIZE + 1; i++) {
            if (Math.abs(progress - (10 + i * spacing)) < cha) {
                cha = Math.abs(progress - (10 + i * spacing));
                homeIndex = i;
            }
        }
        progress = 10 + homeIndex * spacing;
        invalidate();
    }

    public tunerViewListener myListener;

    public interface tunerViewListener {
        void listener(int value);
    }

    public void setListener(tunerViewListener listener) {
        myListener = listener;
    }


    public void setting(float startIndex, float endIndex, int step) {
        this.startIndex = (int) startIndex;
        this.step = step;
        // The first tick (at x 10) stands for startIndex.
        progress = 10;
        // Truncated: setting(0, 100, 10) gives 10 intervals labelled 0 to 100, and a range not
        // divisible by step drops the remainder.
        SIZE = (int) ((endIndex - startIndex) / step);
        requestLayout();
        // With progress at 10, tick 0 is at distance 0, so the snap keeps 10 whatever spacing
        // holds and mainly triggers a redraw.
        handleProgress();
    }
}
