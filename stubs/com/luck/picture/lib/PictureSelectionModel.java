// Stand-in for PictureSelector's selection builder (not served): the gallery's options; forResult picks the image files named by the system property baiyuan.gallery (comma-separated), or cancels when there are too few.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the media type, count limits and compress flag; other setters return the builder
 * unchanged, and forResult answers through the selector that made it.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    /** The stand-in does not re-encode: a compressed pick is the file itself. */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    // Options of the gallery's screens, camera and cropper, none of which the stand-in shows.

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean show) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel isGif(boolean show) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean open) {
        return this;
    }

    /** Already picked images; the gallery's pick below replaces them. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    /**
     * No screen opens: listed paths are kept in order up to maxSelectNum, skipping blanks,
     * non-files and other extensions, and an empty pick or one under minSelectNum is reported as
     * RESULT_CANCELED.
     */
    public void forResult(int requestCode) {
        ArrayList<String> picked = new ArrayList<>();
        for (String path : System.getProperty("baiyuan.gallery", "").split(",")) {
            path = path.trim();
            if (picked.size() < maxSelectNum && !path.isEmpty() && new File(path).isFile()
                    && PictureMimeType.isOfType(mimeType, path)) {
                picked.add(path);
            }
        }
        if (picked.isEmpty() || picked.size() < minSelectNum) {
            selector.deliver(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(PictureSelector.EXTRA_PATHS, picked);
        data.putExtra(PictureSelector.EXTRA_COMPRESSED, compress);
        selector.deliver(requestCode, Activity.RESULT_OK, data);
    }
}
