// Stand-in for PictureSelector 2.x: the picker screen (gallery, camera, crop, compression) is not
// rebuilt. The request goes out as an Intent (ACTION_PICK) carrying the chosen options, and the
// picked media come back in the result Intent under EXTRA_RESULT_SELECTION.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    public static final String ACTION_PICK = "com.luck.picture.lib.PICK";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(ACTION_PICK).putExtra("mimeType", mimeType));
    }

    /** The picked media of a result; none for a null Intent. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object picked = data == null ? null : data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return picked == null ? new ArrayList<>() : (List<LocalMedia>) picked;
    }
}
