// Stand-in for ChipsLayoutManager (not served): lays chips left to right, wrapping into rows.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    private int mMaxViewsInRow = Integer.MAX_VALUE;
    private int mScrollOffset;
    private int mContentHeight;

    /**
     * The context is unused and the builder offers only setMaxViewsInRow; the library's builder
     * also sets child gravity, orientation and row strategy.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private int maxViewsInRow = Integer.MAX_VALUE;

        /** A row wraps after this many chips even if more would fit. */
        public Builder setMaxViewsInRow(int maxViewsInRow) {
            this.maxViewsInRow = maxViewsInRow;
            return this;
        }

        public ChipsLayoutManager build() {
            ChipsLayoutManager manager = new ChipsLayoutManager();
            manager.mMaxViewsInRow = maxViewsInRow;
            return manager;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        int inRow = 0;
        // Each pass binds and places every item, off-screen ones too; the library lays out only
        // visible chips and recycles the rest.
        for (int i = 0; i < state.getItemCount(); i++) {
            View chip = recycler.getViewForPosition(i);
            addView(chip);
            measureChildWithMargins(chip, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) chip.getLayoutParams();
            int w = getDecoratedMeasuredWidth(chip) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(chip) + lp.topMargin + lp.bottomMargin;
            if (inRow > 0 && (x + w > right || inRow >= mMaxViewsInRow)) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
                inRow = 0;
            }
            layoutDecoratedWithMargins(chip, x, y - mScrollOffset, x + w, y + h - mScrollOffset);
            x += w;
            rowHeight = Math.max(rowHeight, h);
            inRow++;
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        int clamped = Math.max(0, Math.min(mScrollOffset, mContentHeight - getHeight()));
        offsetChildrenVertical(mScrollOffset - clamped);
        mScrollOffset = clamped;
    }

    @Override
    public boolean canScrollVertically() {
        return mContentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mContentHeight - getHeight());
        int consumed = Math.max(-mScrollOffset, Math.min(dy, max - mScrollOffset));
        mScrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
