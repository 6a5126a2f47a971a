package com.lm.component_base.util.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null and for "", false for anything else, blanks included.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
