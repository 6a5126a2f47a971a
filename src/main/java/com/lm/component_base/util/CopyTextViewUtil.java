/*
 * Copies a given string to the system clipboard as plain text and confirms it with a short toast;
 * the constructor only stores the context and text, and nothing is copied until init() is called.
 */
package com.lm.component_base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class CopyTextViewUtil {

    private Context context;//上下文对象
    private ClipboardManager myClipboard;
    private ClipData myClip;
    private String text;


    public CopyTextViewUtil(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    //获取复制粘贴的服务并复制文本
    public void init() {
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        //第一个参数只是标记，随便传入。第二个参数是要复制到剪贴板的文本
        myClip = ClipData.newPlainText("text", text);

        //将文本放入剪贴板
        myClipboard.setPrimaryClip(myClip);
        // The toast shows the copied text followed by the suffix.
        Toast.makeText(context, text + " 已复制", Toast.LENGTH_SHORT).show();
    }
}
