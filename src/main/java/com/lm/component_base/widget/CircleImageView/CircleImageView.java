package com.lm.component_base.widget.CircleImageView;

import android.content.Context;
import android.util.AttributeSet;

import com.lm.component_base.widget.RoundImageView.RoundImageView;

/**
 * An image view whose picture is clipped round: to a circle when the view is square.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float cornerRadius(int width, int height) {
        return Math.min(width, height) / 2f;
    }
}
