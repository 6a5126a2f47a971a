package com.lm.component_base.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery, and hands it on as a JPEG file in
 * the app's cache. The host forwards its activity results to attachToActivityForResult.
 */
public class SelectAvatarUtil {

    public interface PhotoSelectListener {
        void onFinish(File outFile, Uri outUri);
    }

    private static final int REQUEST_TAKE_PHOTO = 0x5101;
    private static final int REQUEST_SELECT_PHOTO = 0x5102;

    private final AppCompatActivity activity;
    private final PhotoSelectListener listener;
    /** With crop set, the photo is cut to its centre square, as an avatar shows it. */
    private final boolean crop;

    public SelectAvatarUtil(AppCompatActivity activity, PhotoSelectListener listener, boolean crop) {
        this.activity = activity;
        this.listener = listener;
        this.crop = crop;
    }

    public void takePhoto() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    public void selectPhoto() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_SELECT_PHOTO);
    }

    /**
     * Results of other requests, cancelled ones and unreadable images are ignored.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            Bitmap bitmap = null;
            if (requestCode == REQUEST_TAKE_PHOTO && data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_SELECT_PHOTO && data.getData() != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            if (bitmap == null) {
                return;
            }
            if (crop) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            }
            File outFile = new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(outFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            listener.onFinish(outFile, Uri.fromFile(outFile));
        } catch (IOException e) {
            // An image that cannot be read or saved gives no result.
        }
    }
}
