/*
 * Draws a seven-column sign-in progress bar: a horizontal line with one circle per column, a
 * points label above and a day label below each circle. onMeasure fixes the line width and the
 * column width mTopMaxWidth. Every drawing step places items at column centers: left padding plus
 * half a column plus i columns. onDraw must run drawCenterLine first because it sets mCenterY,
 * which the other two steps read. Columns up to mSelectIndex are drawn in the select color and the
 * rest in the default color.
 */
package com.lm.baiyuan.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SignInView extends View {
    /**
     * 控件的宽度
     */
    private float mWidth;
    /**
     * 控件的高度
     */
    private float mHeight;
    /**
     * 中线离顶部的距离
     */
    private float mLineToTopHeight;
    /**
     * 圆的半径
     */
    private int mCircleRadius ;
    /**
     * 中线的宽度
     */
    private float mLineWidth;
    /**
     * 线条高度
     */
    private int mLineHeight;
    /**
     * Y of the line, set in drawCenterLine from the measured height and padding.
     */
    private float mCenterY;
    private int mLineDefaultColor;//线条默认颜色
    private int mLineSelectColor;//线条选中颜色
    /**
     * 每一格的宽度
     */
    private float mTopMaxWidth;

    /**
     * Paired by index with mBotText; drawTopText loops over this array's length and reads both, so
     * mBotText needs at least as many entries.
     */
    private String[] mTopText = {"+6分", "+7分", "+8分", "+9分", "+10分", "+11分", "+12分"};
    private String[] mBotText = {"2", "3", "4", "5", "6", "7", "8"};
    /**
     * Index of the last selected column; columns 0 to this index are highlighted.
     */
    private int mSelectIndex = 1;
    private Paint mPaint;
    private int mTextToLineHeight;
    private int mTextSize;
    Paint.FontMetrics fontMetrics;

    /**
     * Chains through the two-argument constructor to the three-argument one, and each level calls
     * initView, so it runs three times with the same fixed values.
     */
    public SignInView(Context context) {
        this(context, null);
        initView(context);
    }

    public SignInView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public SignInView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        mCircleRadius = DensityUtil.dp2px(8);
        mLineToTopHeight = mCircleRadius * 8;//默认为半径的8倍
        mLineHeight = DensityUtil.dp2px(5);
        mTextToLineHeight = mCircleRadius * 2;//默认为半径的2倍
        mTextSize = DensityUtil.dp2px(14);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mLineDefaultColor = Color.parseColor("#B35022");
        mLineSelectColor = Color.parseColor("#FFFFFF");
        // Default line width used when the width is not exact; onMeasure replaces it when the
        // width is exact.
        mLineWidth = DensityUtil.dp2px(300);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取宽的模式
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        //获取高的模式
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        //获取宽的尺寸
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        //获取高的尺寸
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        //非精确模式时，宽度为中线宽度加上内边距
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
            // An exact width makes the line fill the content width between the paddings.
            mLineWidth = mWidth - getPaddingLeft() - getPaddingRight() ;
        } else {
            mWidth = (int) mLineWidth + getPaddingLeft() + getPaddingRight() ;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
            // Centers the line vertically in the content area, while the other branch builds the
            // height from the default gap above and below the line.
            mLineToTopHeight = (mHeight - getPaddingTop() - getPaddingBottom() - mLineHeight) / 2;
        } else {
            mHeight = getPaddingTop() + getPaddingBottom() + mLineHeight + mLineToTopHeight * 2;
        }

        // Seven equal columns: a 280 px line gives 40 px per column, with centers at 20, 60, 100
        // and so on from the left padding.
        mTopMaxWidth = mLineWidth / 7;
        setMeasuredDimension((int) mWidth, (int) mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCenterLine(canvas);
        drawSelectLine(canvas);
        drawTopText(canvas);
    }

    private void drawCenterLine(Canvas canvas) {
        canvas.save();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mLineHeight);
        mPaint.setColor(mLineDefaultColor);
        mPaint.setStyle(Paint.Style.FILL);
        float startX = getPaddingLeft() ;
        mCenterY = getPaddingTop() + (mHeight - getPaddingTop() - getPaddingBottom()) / 2;
        float endX = startX + mLineWidth;

        //裁剪矩形，只保留选中位置右边的部分
        canvas.clipRect(startX + mSelectIndex * mTopMaxWidth + (mTopMaxWidth) / 2+mCircleRadius,mCenterY-mCircleRadius,endX,mCenterY+mCircleRadius );

        // The clip starts one radius right of the selected column center and spans one radius
        // above and below the line. So the default line and circles show only right of the
        // selected circle; with 40 px columns and mSelectIndex 1, the left edge is 60 plus the
        // radius.
        canvas.drawLine(startX, mCenterY, endX, mCenterY, mPaint);


        for (int i = 0; i < mTopText.length; i++) {
            // reset clears the stroke settings, so the circles are drawn with the default fill
            // style; anti-aliasing is set again.
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setColor(mLineDefaultColor);
            canvas.drawCircle(getPaddingLeft() +(mTopMaxWidth) / 2 + (mTopMaxWidth) * i, mCenterY, mCircleRadius, mPaint);
        }
        // Removing the clip lets the later steps draw across the whole view.
        canvas.restore();

    }

    /**
     * Draws over the default line in the select color, ending at the selected column center, and
     * relies on mCenterY set by drawCenterLine.
     */
    private void drawSelectLine(Canvas canvas) {
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mLineHeight);
        mPaint.setColor(mLineSelectColor);
        mPaint.setStyle(Paint.Style.FILL);
        float startX = getPaddingLeft();
        float endX = startX + mSelectIndex * mTopMaxWidth + (mTopMaxWidth) / 2;

        canvas.drawLine(startX, mCenterY, endX, mCenterY, mPaint);


        // mSelectIndex + 1 circles cover columns 0 through the selected one.
        for (int i = 0; i < mSelectIndex + 1; i++) {
            canvas.drawCircle(getPaddingLeft() +(mTopMaxWidth) / 2 + (mTopMaxWidth) * i , mCenterY, mCircleRadius, mPaint);
        }


    }

    private void drawTopText(Canvas canvas) {
        canvas.save();

        mPaint.setTextSize(mTextSize);

        // Metrics are read once at mTextSize; the loop resets the paint but sets the same size
        // again, so they stay valid for each label.
        fontMetrics = mPaint.getFontMetrics();
        float fontHeight =  fontMetrics.descent - fontMetrics.ascent;

        for (int i = 0; i < mTopText.length; i++) {
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(mTextSize);
            mPaint.setColor(mLineDefaultColor);
            // Half the free space in a column, which centers the label on its circle.
            float widthTopText = (mTopMaxWidth - mPaint.measureText(mTopText[i])) / 2;
            float startX = getPaddingLeft() + widthTopText;
            float y = mCenterY - mTextToLineHeight;
            canvas.drawText(mTopText[i], startX + mTopMaxWidth * i, y, mPaint);

            // descent - ascent - descent equals -ascent, the height above the baseline, so the
            // bottom label's top sits about mTextToLineHeight below the line, mirroring the top
            // label's baseline above it.
            float textHeight = fontHeight - fontMetrics.descent;
            float botStartY = mCenterY + mTextToLineHeight + textHeight;
            float botStartX = getPaddingLeft() + ((mTopMaxWidth - mPaint.measureText(mBotText[i])) / 2) ;
            canvas.drawText(mBotText[i], botStartX + mTopMaxWidth * i, botStartY, mPaint);

        }
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
