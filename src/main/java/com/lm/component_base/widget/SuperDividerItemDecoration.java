/*
 * Reserves room for a divider after each qualifying item in getItemOffsets and paints the line
 * into that room in onDraw. Both ask hasDivider, so the space and the line agree. The constructor
 * reads colour, orientation and the last-item choice from the builder once, so later builder
 * changes have no effect.
 */
package com.lm.component_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1dp line after each item of a list: below it in a vertical list, right of it in a horizontal
 * one. The last item gets none unless the builder asks for it.
 */
public class SuperDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int orientation;
    private final boolean showLastDivide;

    public SuperDividerItemDecoration(Builder builder) {
        // A colour resource of 0 means none was set, and light grey 0xFFEEEEEE is used.
        paint.setColor(builder.dividerColorRes == 0 ? 0xFFEEEEEE : ContextCompat.getColor(builder.context, builder.dividerColorRes));
        // 1dp truncated to whole pixels but never below 1: density 2.75 gives 2 px, and 0.75 gives
        // 1 px.
        size = Math.max(1, (int) builder.context.getResources().getDisplayMetrics().density);
        orientation = builder.orientation;
        showLastDivide = builder.showLastDivide;
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION covers views that are being removed or are not yet bound, and these get no
        // divider. With 5 items and showLastDivide false, positions 0 to 3 qualify and 4 does not.
        int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && (showLastDivide || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            outRect.setEmpty();
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // The line sits just below the child's bottom edge, inside the gap that
                // getItemOffsets left.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int dividerColorRes;
        private int orientation = RecyclerView.VERTICAL;
        private boolean showLastDivide;

        public Builder(Context context) {
            this.context = context;
        }

        /** A colour resource id, such as R.color.colorF7F7F7. */
        public Builder setDividerColor(int colorRes) {
            this.dividerColorRes = colorRes;
            return this;
        }

        /** RecyclerView.VERTICAL (1, the default) or RecyclerView.HORIZONTAL (0). */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setIsShowLastDivide(boolean show) {
            this.showLastDivide = show;
            return this;
        }
    }
}
