// Stand-in for PictureSelector's PictureFileUtils (not served): the selector's cache of taken, cropped or compressed images.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** The stand-in gallery hands out the files themselves and caches none, so nothing is deleted. */
    public static void deleteCacheDirFile(Context context) {
    }
}
