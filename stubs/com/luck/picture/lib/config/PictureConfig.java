// Stand-in for PictureSelector's PictureConfig (not served): selection modes and the request code the app listens for.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
