// Stand-in for PictureSelector's selection model: each option is kept in the picker's Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        intent.putExtra("theme", themeStyleId);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra("maxSelectNum", maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        intent.putExtra("minSelectNum", minSelectNum);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        intent.putExtra("imageSpanCount", imageSpanCount);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra("compress", compress);
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        intent.putExtra("isCamera", isCamera);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        intent.putExtra("enableCrop", enableCrop);
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        intent.putExtra("circleDimmedLayer", circleDimmedLayer);
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        intent.putExtra("showCropFrame", showCropFrame);
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        intent.putExtra("showCropGrid", showCropGrid);
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        intent.putExtra("imageFormat", suffixType);
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int cropCompressQuality) {
        intent.putExtra("cropCompressQuality", cropCompressQuality);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        intent.putExtra("minimumCompressSize", size);
        return this;
    }

    /** The media shown as already picked: their paths. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        // Only each media's path goes on, as a string-list extra, unlike PictureSelector, which
        // keeps the LocalMedia objects themselves in its selection config.
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : selectionMedia) {
            paths.add(media.getPath());
        }
        intent.putStringArrayListExtra("selectionMedia", paths);
        return this;
    }

    public void forResult(int requestCode) {
        // The Intent with the custom pick action is started as is, where PictureSelector starts
        // its own picker activity.
        activity.startActivityForResult(intent, requestCode);
    }
}
