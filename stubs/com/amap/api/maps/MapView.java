// Stand-in for AMap's MapView (not served; the map is a renderer): a plain FrameLayout that owns the AMap and shows its open info window.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MapView extends FrameLayout {
    private AMap map;
    private View overlay;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    // No tiles are drawn, so there is nothing to load, pause or restore.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
        showOverlay(null, null, false);
    }

    /** Shows a marker's info window above its icon in the middle of the view (null clears it). */
    void showOverlay(View window, Bitmap icon, boolean framed) {
        if (overlay != null) {
            removeView(overlay);
            overlay = null;
        }
        if (window == null) {
            return;
        }
        LinearLayout pin = new LinearLayout(getContext());
        pin.setOrientation(LinearLayout.VERTICAL);
        pin.setGravity(Gravity.CENTER_HORIZONTAL);
        if (framed) {
            // The map's own frame round the adapter's contents.
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setStroke(1, Color.LTGRAY);
            frame.setCornerRadius(8);
            window.setBackground(frame);
        }
        if (window.getParent() == null) {
            pin.addView(window);
        }
        if (icon != null) {
            ImageView iconView = new ImageView(getContext());
            iconView.setImageBitmap(icon);
            pin.addView(iconView);
        }
        overlay = pin;
        addView(pin, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
