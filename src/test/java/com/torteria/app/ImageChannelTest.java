/*
 * Checks the image channel from call to reply. Each choose method must launch the picker for a
 * result with its own limits. A picked result must reach Dart as one onImageSelect list. Cut paths
 * given back to chooseList must map to their originals until deleteImage clears the cache.
 */
package com.torteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ImageChannelTest {
    private static final String IMAGE_CHANNEL = "com.wbsj.town.image_choose_channel";
    /**
     * Cut path the picker result reports; its file name matches the cut.png created later under
     * the cache directory.
     */
    private static final String CUT = "/cache/luban_disk_cache/cut.png";

    /**
     * Every launch is checked for the pick action and request code 1000; the request is returned
     * so a result can be delivered for the same intent.
     */
    private static IntentForResult picker(Dart dart, String method, Object arguments) {
        dart.call(IMAGE_CHANNEL, method, arguments);
        IntentForResult request = shadowOf(dart.activity).getNextStartedActivityForResult();
        assertEquals(PictureSelector.ACTION_PICK, request.intent.getAction());
        assertEquals(1000, request.requestCode);
        return request;
    }

    /**
     * Joins three extras into one string; the -1 and false defaults make a missing extra visible,
     * e.g. "1 crop true []".
     */
    private static String limits(IntentForResult request) {
        return request.intent.getIntExtra("maxSelectNum", -1) + " crop " + request.intent.getBooleanExtra("enableCrop", false)
                + " " + request.intent.getStringArrayListExtra("selectionMedia");
    }

    @Test
    public void eachChooseMethodOpensThePickerWithItsLimits() {
        Dart dart = new Dart();
        assertEquals("1 crop true []", limits(picker(dart, "chooseOneWithCut", null)));
        assertEquals("1 crop false []", limits(picker(dart, "chooseOne", null)));
        assertEquals("3 crop false []", limits(picker(dart, "chooseThree", null)));
        // The expected limit is 9 minus the preselected count: two paths give 7 here, and one path
        // gives 8 further down.
        assertEquals("7 crop false [/a.png, /b.png]", limits(picker(dart, "chooseList", Arrays.asList("/a.png", "/b.png"))));
        // chooseCustom takes maxNum as a string; a value that is not a number must be answered
        // with an error.
        assertEquals("4 crop false []", limits(picker(dart, "chooseCustom", Collections.singletonMap("maxNum", "4"))));
        assertTrue(dart.call(IMAGE_CHANNEL, "chooseCustom", Collections.singletonMap("maxNum", "four")).text.startsWith("error"));
    }

    @Test
    public void pickedImagesGoToDartAndCutPathsMapBackToOriginalsUntilDeleted() throws Exception {
        Dart dart = new Dart();
        IntentForResult request = picker(dart, "chooseOneWithCut", null);
        LocalMedia cut = media("/dcim/1.png");
        cut.setCut(true);
        cut.setCutPath(CUT);
        LocalMedia compressed = media("/dcim/2.png");
        compressed.setCompressed(true);
        compressed.setCompressPath("/cache/luban_disk_cache/2.png");
        // One cut, one compressed and one plain item, so the expected list holds the cut path, the
        // compressed path and the original path, in picking order.
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(cut, compressed, media("/dcim/3.png")));
        // Clears what the launch already sent, so the next check sees only what the result sends.
        dart.takeSent();
        shadowOf(dart.activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked));
        assertEquals("[" + IMAGE_CHANNEL + " onImageSelect [" + CUT + ", /cache/luban_disk_cache/2.png, /dcim/3.png]]",
                dart.takeSent().toString());
        // The cut path is expected to come back as the original /dcim/1.png, and the limit drops
        // to 8 for one preselected item.
        assertEquals("8 crop false [/dcim/1.png]", limits(picker(dart, "chooseList", Collections.singletonList(CUT))));

        shadowOf(dart.activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue("nothing picked, nothing sent", dart.takeSent().isEmpty());

        // The directory is made first because the cache may not have it yet; deleteImage must then
        // remove the file inside.
        File cache = new File(dart.activity.getCacheDir(), "luban_disk_cache");
        cache.mkdirs();
        File cached = new File(cache, "cut.png");
        cached.createNewFile();
        dart.call(IMAGE_CHANNEL, "deleteImage", null);
        assertFalse(cached.exists());
        // With the cache deleted, the cut path is no longer mapped and passes through as given.
        assertEquals("8 crop false [" + CUT + "]", limits(picker(dart, "chooseList", Collections.singletonList(CUT))));
    }

    private static LocalMedia media(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        return media;
    }
}
