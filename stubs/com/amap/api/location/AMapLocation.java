// Stand-in for AMap location's AMapLocation (not served): one fix, or a failure with an error code and info.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** Where a fix came from: 1 is satellite positioning. */
    static final int LOCATION_TYPE_GPS = 1;

    int errorCode;
    String errorInfo = "success";
    int locationType;
    String city = "";
    String address = "";

    AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
