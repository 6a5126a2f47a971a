// Stand-in for PictureSelector's PictureMimeType (not served): which media the gallery offers and the saved image format.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** Whether the file's name says it is an image of the given type. */
    public static boolean isOfType(int type, String path) {
        String name = path.toLowerCase(java.util.Locale.ROOT);
        return type == TYPE_IMAGE && (name.endsWith(".png") || name.endsWith(".jpg")
                || name.endsWith(".jpeg") || name.endsWith(".gif") || name.endsWith(".webp")
                || name.endsWith(".bmp") || name.endsWith(".heic"));
    }
}
