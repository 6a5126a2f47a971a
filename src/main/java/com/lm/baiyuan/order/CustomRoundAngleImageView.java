/*
 * Clips the image to a rectangle with rounded corners of a fixed 24-pixel radius. onLayout caches
 * the size, and onDraw uses it to build a closed path of four straight edges joined by quadratic
 * curves. The canvas is clipped to that path before the normal image drawing runs.
 */
package com.lm.baiyuan.order;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 自定义圆角ImageView
 */

public class CustomRoundAngleImageView extends AppCompatImageView {

    /**
     * Holds the last laid-out size in pixels; both values stay 0 until the first layout, so no
     * clip is applied before it.
     */
    float width, height;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Below API 18 the view draws in software, because clipPath is not supported on
        // hardware-accelerated canvases there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = this.getWidth();
        height = this.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Smaller views draw as plain rectangles. For a 100 by 60 view, the top edge runs from
        // (24,0) to (76,0), then curves through control point (100,0) to (100,24).
        if (width >= 24 && height > 24) {
            Path path = new Path();
            //四个圆角
            path.moveTo(24, 0);
            path.lineTo(width - 24, 0);
            path.quadTo(width, 0, width, 24);
            path.lineTo(width, height - 24);
            path.quadTo(width, height, width - 24, height);
            path.lineTo(24, height);
            path.quadTo(0, height, 0, height - 24);
            path.lineTo(0, 24);
            path.quadTo(0, 0, 24, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);

    }

}
