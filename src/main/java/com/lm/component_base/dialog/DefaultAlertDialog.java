package com.lm.component_base.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A title, a message and up to two buttons, set in builder style, then shown with show().
 */
public class DefaultAlertDialog {

    public interface OnClickListenerAlertDialog {
        void onClick(View v, Dialog dialog);
    }

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public DefaultAlertDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /**
     * Starts the set-up; the dialog is kept open by outside touches and Back, so only a button
     * closes it.
     */
    public DefaultAlertDialog builder() {
        builder.setCancelable(false);
        return this;
    }

    public DefaultAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public DefaultAlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public DefaultAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public DefaultAlertDialog setPositiveButton(String text, OnClickListenerAlertDialog listener) {
        builder.setPositiveButton(text, (d, which) -> listener.onClick(dialog.getButton(which), dialog));
        return this;
    }

    public void show() {
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
