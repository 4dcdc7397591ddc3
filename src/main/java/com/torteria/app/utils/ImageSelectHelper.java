/*
 * Opens the PictureSelector image gallery through one private builder, with public entry points
 * fixing the selection limit, preselected media, cropping and request code. Results come back to
 * the activity under the request code passed to forResult. deleteCacheImage clears the selector's
 * cache directory.
 */
package com.torteria.app.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.torteria.app.R;

import java.util.ArrayList;

public class ImageSelectHelper {

    /**
     * Default request code, used by every entry point except chooseOneImage.
     */
    public static final int REQUEST_CODE = 1000;

    public static void chooseOneImage(Activity activity, int requestCode){
        // Single pick, no cropping, with a caller-chosen request code so its result can be told
        // apart from the other entry points.
        chooseImage(activity, 1, new ArrayList<>(), false, requestCode);
    }

    /**
     * Same as chooseImage, but with cropping on, which applies the circular crop settings in the
     * builder.
     */
    public static void chooseAvatar(Activity activity, int maxNum){
        chooseImage(activity, maxNum, new ArrayList<>(), true,REQUEST_CODE);
    }

    public static void chooseImage(Activity activity, int maxNum){
        chooseImage(activity, maxNum, new ArrayList<>(), false, REQUEST_CODE);
    }

    /**
     * list holds media already chosen; it is shown as selected and counted against maxNum.
     */
    public static void chooseImage(Activity activity, int maxNum, ArrayList<LocalMedia> list){
        chooseImage(activity, maxNum, list, false, REQUEST_CODE);
    }

    private static void chooseImage(Activity activity,
                                    int maxNum,
                                    ArrayList<LocalMedia> list,
                                    boolean cropImg,
                                    int requestCode){
        // The camera entry is offered in the grid, compression is on, and cropping follows the
        // cropImg flag.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSelector)
                .maxSelectNum(maxNum - list.size())
                .selectionMedia(list)
                .minSelectNum(1)
                .imageSpanCount(4)
                .compress(true)
                .isCamera(true)
                .enableCrop(cropImg)// 是否裁剪
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .imageFormat(".png")
                .cropCompressQuality(50)// 裁剪压缩质量
                .minimumCompressSize(200)// 小于200kb的图片不进行压缩
                .forResult(requestCode);
    }

    public static void deleteCacheImage(Context context) {
        PictureFileUtils.deleteCacheDirFile(context);
    }
}
