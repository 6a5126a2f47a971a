// Stand-in for AVLoadingIndicatorView (not served): Android's indeterminate ProgressBar as the loading indicator.
package com.github.jdsjlzx.progressindicator;

import android.content.Context;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
