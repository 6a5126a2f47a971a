/*
 * Single-method listener through which an AMapLocation result is handed back to a caller.
 */
package com.lm.baiyuan.callback;

import com.amap.api.location.AMapLocation;

public interface MapCallback {
    void callback(AMapLocation aMapLocation);
}
