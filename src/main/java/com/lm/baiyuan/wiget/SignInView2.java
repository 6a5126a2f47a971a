/*
 * Draws a horizontal progress bar of seven evenly spaced dots on a thick rounded line, with the
 * part before the selected index painted white and the rest in a fixed default color. onMeasure
 * derives the line length, dot spacing and vertical gap from the measure specs and padding. onDraw
 * draws the default line and dots, then the white selected part over them. drawCenterLine stores
 * the vertical center that drawSelectLine reads, so they must run in that order.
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

public class SignInView2 extends View {
    /**
     * 整体的宽度
     */
    private float mWidth;
    /**
     * 整体的高度
     */
    private float mHeight;
    /**
     * 默认的粗线的高度
     */
    private int mLineHeight;
    /**
     * 默认的圆的半径
     */
    private int mCircleRadius;
    /**
     * 粗线到顶部的距离
     */
    private float mLineToTopHeight;
    /**
     * 默认的粗线的宽度
     */
    private float mLineWidth;
    private Paint mPaint;
    /**
     * 默认的粗线的颜色
     */
    private int mLineDefaultColor;

    /**
     * 选中后的index
     */
    private int mSelectIndex  = 2;

    /**
     * 粗线的中线中心
     */
    private float mCenterY;

    /**
     * 相邻两个点之间的距离
     */
    private float mTopMaxWidth;

    public SignInView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SignInView2(Context context) {
        this(context,null);
        initView(context);
    }

    public SignInView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
        initView(context);
    }

    public void initView(Context context) {
        mCircleRadius = DensityUtil.dp2px(8);
        // Default gap above the line for wrap_content height: eight radii, or 64dp.
        mLineToTopHeight = mCircleRadius * 8;
        mLineHeight = DensityUtil.dp2px(3);

        mPaint=new Paint();
        mPaint.setAntiAlias(true);

        mLineDefaultColor = Color.parseColor("#B35022");
        mLineWidth = DensityUtil.dp2px(300);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // match_parent 或指定的固定尺寸
        if (widthMode == MeasureSpec.EXACTLY){
            mWidth = width;
            // An exact width makes the line fill the space inside the horizontal padding,
            // replacing the 300dp default.
            mLineWidth =  mWidth  - getPaddingLeft() - getPaddingRight();
        }else{//wrap_content
            //使用默认的粗线宽度
            mWidth = (int) mLineWidth  + getPaddingLeft()+getPaddingRight();
        }

        if(heightMode == MeasureSpec.EXACTLY){//match_parent
            mHeight = height;
            mLineToTopHeight = (mHeight - getPaddingTop() - getPaddingBottom() - mLineHeight)/2;
        }else{ //wrap_content
            mHeight = getPaddingTop() + getPaddingBottom() + mLineHeight + mLineToTopHeight*2;
        }
        // Seven dots give six gaps, so a 600px line spaces dots 100px apart.
        mTopMaxWidth = mLineWidth/6;
        //然后保存 容器的容积
        setMeasuredDimension((int) mWidth, (int) mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawCenterLine(canvas);
        //选中的进度条
        drawSelectLine(canvas);
    }

    /**
     * 绘制中间的粗线
     * @param canvas
     */
    private void drawCenterLine(Canvas canvas) {
        canvas.save();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mLineHeight);
        mPaint.setColor(mLineDefaultColor);
        mPaint.setStyle(Paint.Style.FILL);
        float startX = getPaddingLeft();
        // Stored here because drawSelectLine reads it afterwards.
        mCenterY = getPaddingTop() + (mHeight-getPaddingTop()-getPaddingBottom())/2;
        float endX = mLineWidth + startX;

        // Limits default drawing to the unselected span, one radius above and below the line, so
        // it does not show under the white part; index 2 with 100px spacing clips from
        // paddingLeft+200.
        canvas.clipRect(mTopMaxWidth * mSelectIndex + startX,mCenterY-mCircleRadius,
                endX,mCenterY+mCircleRadius);

        //未选中部分的默认颜色的线
        canvas.drawLine(startX,mCenterY,endX,mCenterY,mPaint);

        for (int i=0;i<7;i++){
            //绘制默认的圆形
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setColor(mLineDefaultColor);
            float circleX = getPaddingLeft() + mCircleRadius + mTopMaxWidth * i;
            // Dot 6 would be centered one radius past the line end, so moving it left by a
            // diameter puts its right edge on the line end.
            if (i ==6)
                circleX -=(mCircleRadius * 2);
            canvas.drawCircle(circleX,mCenterY,mCircleRadius,mPaint);
        }
        // Dropping the clip here lets the white part drawn next reach the line start.
        canvas.restore();
    }


    public void drawSelectLine(Canvas canvas) {
        // The dot loop reset the paint, so the stroke cap, width and style must be set again.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mLineHeight);
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mPaint.setStyle(Paint.Style.FILL);
        float startX = getPaddingLeft();
        float endX = mTopMaxWidth * mSelectIndex + startX;
        canvas.drawLine(startX,mCenterY,endX,mCenterY,mPaint);

        for (int i=0;i<mSelectIndex;i++){
            canvas.drawCircle(getPaddingLeft() + mTopMaxWidth * i + mCircleRadius,mCenterY,mCircleRadius,mPaint);
        }
    }
}
