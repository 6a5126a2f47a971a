// Stand-in for SmartRefreshLayout (not served): the header view shown above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view the refresh layout places above its content. */
    View getView();

    /** Called when a refresh begins. */
    default void onRefreshStart(RefreshLayout layout) {
    }

    /** Called when the refresh finishes; returns how long (ms) to keep the header shown. */
    default int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }
}
