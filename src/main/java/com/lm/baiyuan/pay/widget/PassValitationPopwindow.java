/*
 * Shows itself at the bottom of the given parent from inside its constructor, so creating it is
 * enough and no separate show call is needed. It is focusable so the password field receives keys,
 * and a tap outside or on the close view dismisses it. The field's change listener runs on every
 * edit, but acts only when the text reaches the field's full length.
 */
package com.lm.baiyuan.pay.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.lm.baiyuan.R;
import com.lm.baiyuan.wiget.PwdEditText;

/**
 * 支付前输入支付密码的弹窗：从底部弹出，输满 6 位后回调密码并关闭
 */
public class PassValitationPopwindow extends PopupWindow {
    private PwdEditText pwdEditText;

    public PassValitationPopwindow(Context context, View parent, OnInputNumberCodeCallback callback) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_pass_validation, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        // Resizes the window above the soft keyboard so the input cells stay in view.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        view.findViewById(R.id.tv_pass_validation_close).setOnClickListener(v -> dismiss());
        pwdEditText = view.findViewById(R.id.pwd_pass_validation);
        pwdEditText.setOnTextChangeListener(strPassword -> {
            if (strPassword.length() == pwdEditText.getTextLength()) {
                hideInput();
                dismiss();
                // Runs last, after the keyboard is hidden and the popup dismissed, so the caller
                // can open another screen cleanly. A null callback would throw at the final digit.
                callback.onSuccess(strPassword);
            }
        });

        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pwdEditText.requestFocus();
        // Asks for the keyboard 200 ms after showing, once the popup window is attached and
        // focused. A request made at once can be ignored.
        pwdEditText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(pwdEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) pwdEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(pwdEditText.getWindowToken(), 0);
        }
    }

    public interface OnInputNumberCodeCallback {
        void onSuccess(String psd);
    }
}
