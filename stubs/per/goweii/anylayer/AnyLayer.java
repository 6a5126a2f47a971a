// Stand-in for AnyLayer (not served): shows a layout in a full-window Dialog over the activity, with a dimmed background.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AnyLayer {
    private final Context context;
    private int contentLayoutId;
    private int backgroundColorRes;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private LayerManager.OnLayerShowListener showListener;
    private final SparseArray<LayerManager.OnLayerClickListener> clickListeners = new SparseArray<>();
    private Dialog dialog;
    private View content;

    private AnyLayer(Context context) {
        this.context = context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        this.contentLayoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer onLayerShowListener(LayerManager.OnLayerShowListener listener) {
        this.showListener = listener;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clickListeners.put(viewId, listener);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return content == null ? null : (V) content.findViewById(viewId);
    }

    public void show() {
        FrameLayout root = new FrameLayout(context);
        if (backgroundColorRes != 0) {
            root.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes));
        }
        content = LayoutInflater.from(context).inflate(contentLayoutId, root, false);
        // the content takes its own touches, so only a touch on the background is "outside"
        content.setClickable(true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = gravity;
        root.addView(content, lp);
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        for (int i = 0; i < clickListeners.size(); i++) {
            LayerManager.OnLayerClickListener listener = clickListeners.valueAt(i);
            View target = content.findViewById(clickListeners.keyAt(i));
            if (target != null) {
                target.setOnClickListener(v -> listener.onClick(this, v));
            }
        }

        // The layer gets a Dialog window of its own. AnyLayer instead adds its views into the
        // activity's decor view.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(cancelableOnClickKeyBack);
        dialog.setCanceledOnTouchOutside(false);
        if (showListener != null) {
            showListener.onShowing(this);
            dialog.setOnShowListener(d -> showListener.onShown(this));
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
