/*
 * Treats any call within 500 ms of the last accepted call as a double click; the timestamp is
 * static, so every caller shares it.
 */
package com.lm.component_base.util;

/**
 * 双击utils
 */

public class DoubleClickUtils {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {

        long time = System.currentTimeMillis();

        if (time - lastClickTime < 500) {

            return true;

        }


        // Only accepted clicks reset the window: calls at 0, 300 and 600 ms return false, true and
        // false.
        lastClickTime = time;

        return false;

    }
}
