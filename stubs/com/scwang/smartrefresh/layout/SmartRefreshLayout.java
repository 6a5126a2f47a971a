// Stand-in for SmartRefreshLayout (not served): pull down to refresh, pull up to load more, around one content view.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Shifts the header, content and footer together by mOffset; a drag is taken only from IDLE once
 * past the touch slop toward an edge the content cannot scroll to, and a release beyond the header
 * or footer height starts a refresh or load that stays until the matching finish call.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int REFRESHING = 2;
    private static final int LOADING = 3;

    private RefreshHeader mHeader;
    private View mHeaderView;
    private final TextView mFooterView;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private int mState = IDLE;
    /** Content shift: above 0 shows the header, below 0 the footer. */
    private int mOffset;
    private float mDownY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;
    private int[] mPrimaryColors;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // attrs go only to ViewGroup, so XML settings the library reads, such as
        // srlEnableLoadMore, have no effect here.
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(context, this);
        }
        if (mHeader != null) {
            mHeaderView = mHeader.getView();
        } else {
            mHeaderView = makeLabel(context, "下拉刷新");
        }
        mFooterView = makeLabel(context, "上拉加载更多");
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyColors();
    }

    private static TextView makeLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        return label;
    }

    private View content() {
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int edgeWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderView.measure(edgeWidth, edgeHeight);
        mFooterView.measure(edgeWidth, edgeHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop() + mOffset;
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), top,
                    getPaddingLeft() + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        int width = r - l;
        mHeaderView.layout(0, mOffset - mHeaderView.getMeasuredHeight(), width, mOffset);
        int bottom = b - t + mOffset;
        mFooterView.layout(0, bottom, width, bottom + mFooterView.getMeasuredHeight());
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mState != IDLE) {
            return mState == DRAGGING;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !canScroll(content, -1)
                        || dy < -mTouchSlop && mEnableLoadMore && !canScroll(content, 1)) {
                    mState = DRAGGING;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != DRAGGING) {
            return mState == IDLE && ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance, capped at half the layout height: a 300px pull in a
                // 1000px layout gives offset 150, a 1200px pull gives 500.
                int drag = (int) ((ev.getY() - mDownY) / 2);
                int max = getHeight() / 2;
                drag = Math.max(-max, Math.min(max, drag));
                if (drag > 0 && !mEnableRefresh || drag < 0 && !mEnableLoadMore) {
                    drag = 0;
                }
                setOffset(drag);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mState = IDLE;
                if (mOffset >= mHeaderView.getHeight() && mOffset > 0) {
                    startRefresh();
                } else if (mOffset <= -mFooterView.getHeight() && mOffset < 0) {
                    startLoadMore();
                } else {
                    animateOffset(0);
                }
                return true;
        }
        return true;
    }

    private void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
        invalidate();
    }

    private void animateOffset(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void startRefresh() {
        mState = REFRESHING;
        animateOffset(Math.max(mHeaderView.getMeasuredHeight(), 1));
        if (mHeader != null) {
            mHeader.onRefreshStart(this);
        } else {
            ((TextView) mHeaderView).setText("正在刷新…");
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = LOADING;
        animateOffset(-mFooterView.getMeasuredHeight());
        mFooterView.setText("正在加载…");
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        applyColors();
        return this;
    }

    private void applyColors() {
        // Colours reach only a default label here; with a created header the library passes them
        // to the header, which this stub does not.
        if (mPrimaryColors == null || mHeaderView == null) {
            return;
        }
        if (mPrimaryColors.length > 0) {
            mHeaderView.setBackgroundColor(mPrimaryColors[0]);
        }
        if (mPrimaryColors.length > 1 && mHeaderView instanceof TextView) {
            ((TextView) mHeaderView).setTextColor(mPrimaryColors[1]);
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    /** Shows the header and starts a refresh as if pulled; false when one is already running. */
    @Override
    public boolean autoRefresh() {
        if (mState != IDLE || !mEnableRefresh) {
            return false;
        }
        mState = REFRESHING;
        post(() -> {
            mState = IDLE;
            startRefresh();
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == REFRESHING) {
            int delay = mHeader != null ? mHeader.onFinish(this, success) : 0;
            if (mHeader == null) {
                ((TextView) mHeaderView).setText(success ? "刷新完成" : "刷新失败");
            }
            postDelayed(this::finish, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * success is ignored here, unlike the library, which passes it to its footer; the footer
     * always returns to its idle text.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == LOADING) {
            finish();
        }
        return this;
    }

    private void finish() {
        mState = IDLE;
        animateOffset(0);
        if (mHeader == null) {
            ((TextView) mHeaderView).setText("下拉刷新");
        }
        mFooterView.setText("上拉加载更多");
    }
}
