/*
 * Sums the straight-line distances between consecutive points of an ordered list and hands the
 * total, in meters, to the listener before measuring returns.
 */
package com.lm.baiyuan.alimap;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * 计算途经各点依次连起来的总距离（米）：发货点到第一个收货点，再到下一个收货点……
 */
public class DistanceUtil {
    private static DistanceUtil instance;

    public static DistanceUtil getInstance() {
        if (instance == null) {
            instance = new DistanceUtil();
        }
        return instance;
    }

    public void measuring(List<LatLonPoint> points, OnDistanceListener listener) {
        double distance = 0;
        // Starting at 1 pairs each point with the one before it: for A, B, C the total is AB plus
        // BC; fewer than two points give 0.
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint from = points.get(i - 1);
            LatLonPoint to = points.get(i);
            distance += AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                    new LatLng(to.getLatitude(), to.getLongitude()));
        }
        listener.onDistance(distance);
    }

    public interface OnDistanceListener {
        void onDistance(double distance);
    }
}
