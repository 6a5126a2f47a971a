/*
 * Holds one shared object that opens the PictureSelector gallery for picking images, from either
 * an Activity or a Fragment. Each create call builds a new selector for the given host and applies
 * the same settings through config, which launches the gallery at once. The result arrives in the
 * host's onActivityResult under PictureConfig.CHOOSE_REQUEST. deleteCache clears the library's
 * cached files separately.
 */
package com.lm.baiyuan.wiget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.lm.baiyuan.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

/**
 * Description:图片选择配置
 */
public class PictureSelectorConfig {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PictureSelectorConfig selectorConfig;

    /**
     * Replaced on every create call. It keeps a reference to the last host until the next call.
     */
    private PictureSelector mPictureSelector;

    private PictureSelectorConfig() {

    }

    /**
     * The outer null check avoids locking once the instance exists. The inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static PictureSelectorConfig getInstance() {
        if (selectorConfig == null) {
            synchronized (PictureSelectorConfig.class) {
                if (selectorConfig == null) {
                    selectorConfig = new PictureSelectorConfig();
                }
            }
        }
        return selectorConfig;
    }

    /**
     * Limits selection to one image. The Fragment overload below does the same.
     */
    public void create(Activity context, List<LocalMedia> allData, boolean circleDimmed) {
        mPictureSelector = PictureSelector.create(context);
        config(allData, 1, circleDimmed);
    }

    public void create(Fragment fragment, List<LocalMedia> allData, boolean circleDimmed) {
        mPictureSelector = PictureSelector.create(fragment);
        config(allData, 1, circleDimmed);
    }

    /**
     * maxCount becomes maxSelectNum. For example, 9 lets the user pick up to nine images, and at
     * least one is always required.
     */
    public void create(Activity context, List<LocalMedia> allData, int maxCount, boolean circleDimmed) {
        mPictureSelector = PictureSelector.create(context);
        config(allData, maxCount, circleDimmed);
    }

    /**
     * Opens an image-only gallery with four images per row, a camera button, preview and
     * compression. Images in allData start out selected. Images under about 100 KB are left
     * uncompressed.
     */
    private void config(List<LocalMedia> allData, int maxCount, boolean circleDimmed) {
        mPictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_theme_style)// 主题样式(不设置为默认样式)
                .maxSelectNum(maxCount)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .enableCrop(false)//是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(4, 3)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)//裁剪是否可以拖动缩放
                .circleDimmedLayer(circleDimmed)// 是否圆形裁剪
                .openClickSound(false) // 是否开启点击声音
                .selectionMedia(allData)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 删除图片所有缓存
     */
    public void deleteCache(Context context) {
        // Does not use the selector field, so it works before any create call.
        PictureFileUtils.deleteCacheDirFile(context);
    }
}
