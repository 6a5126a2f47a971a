// Stand-in for AMap's location client (not served; location is a device): each startLocation reports one fix on the main looper, taken from the system properties baiyuan.location.lat/.lon/.city/.address, or a failure when no position is set.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** No satellite, Wi-Fi or cell position was available. */
    private static final int ERROR_CODE_NO_POSITION = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Only one fix is posted and it is never repeated. The stored option, including its interval,
     * is never read, whereas AMap's client in continuous mode keeps reporting at that interval.
     */
    public void startLocation() {
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(currentFix());
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentFix() {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setTime(System.currentTimeMillis());
        String lat = System.getProperty("baiyuan.location.lat");
        String lon = System.getProperty("baiyuan.location.lon");
        try {
            fix.setLatitude(Double.parseDouble(lat.trim()));
            fix.setLongitude(Double.parseDouble(lon.trim()));
        } catch (NullPointerException | NumberFormatException e) {
            fix.errorCode = ERROR_CODE_NO_POSITION;
            fix.errorInfo = "no position: system properties baiyuan.location.lat and"
                    + " baiyuan.location.lon are not set to numbers";
            return fix;
        }
        fix.locationType = AMapLocation.LOCATION_TYPE_GPS;
        fix.city = System.getProperty("baiyuan.location.city", "");
        fix.address = System.getProperty("baiyuan.location.address", "");
        return fix;
    }
}
