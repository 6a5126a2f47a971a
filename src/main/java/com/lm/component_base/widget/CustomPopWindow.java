/*
 * Wraps a PopupWindow that is configured once from a builder: the builder collects the content
 * view, size, dimming and animation, and create() hands them to the private constructor.
 * showAtLocation dims the host activity before showing. The dismiss listener set at construction
 * brings the activity's alpha back to 1 however the popup closes: by dissmiss, an outside touch or
 * Back.
 */
package com.lm.component_base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built with PopupWindowBuilder. A touch outside it or Back closes it; with the
 * background dark option, the activity behind is dimmed while it shows.
 */
public class CustomPopWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        bgDarkAlpha = builder.bgDarkAlpha;
        // The last argument makes the popup focusable, so it takes key events and Back dismisses
        // it.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        // A background drawable, transparent here so the content shows unchanged, is what lets the
        // popup react to outside touches on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // 0 means no style was set, and the platform's default animation stays.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        // Runs on every dismissal, dimmed or not, so alpha 1 is restored even when backgroundDark
        // was never applied.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (backgroundDark) {
            setBackgroundAlpha(bgDarkAlpha);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    /**
     * Only an Activity has a window to dim; with any other context both dimming and restoring do
     * nothing. Example: a bgDarkAlpha of 0.7 draws the activity at 70% opacity behind the popup.
     */
    private void setBackgroundAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        /**
         * Both sizes stay WRAP_CONTENT unless size() is called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean backgroundDark;
        /**
         * Used only after enableBackgroundDark(true); 0.7 unless setBgDarkAlpha changes it.
         */
        private float bgDarkAlpha = 0.7f;
        private int animationStyle;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        /** The alpha of the activity behind while dimmed, from 0 (hidden) to 1 (as is). */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /** Width and height in pixels, or MATCH_PARENT / WRAP_CONTENT. */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
