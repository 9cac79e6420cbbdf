/*
 * Robolectric tests of CreationViewActivity, the screen that shows a saved image, shares it and
 * links to promoted apps. Setup registers two fake share targets for image sends, writes a small
 * JPEG under external storage and launches the activity with that file's path. One test checks the
 * image that is shown, the share buttons that appear, the intent each share button starts and the
 * share-all chooser. The other checks the market links that the promoted-app views open.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

/** The result screen shows the saved image, shares it and opens the promoted apps. */
@RunWith(RobolectricTestRunner.class)
public class CreationViewActivityTest {
    private final ComponentName first = new ComponentName("com.example.mail", "com.example.mail.Send");
    private final ComponentName second = new ComponentName("com.example.chat", "com.example.chat.Send");
    private File image;
    private CreationViewActivity activity;

    @Before
    public void setUp() throws Exception {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (ComponentName target : new ComponentName[]{first, second}) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("image/*");
            packageManager.addActivityIfNotPresent(target);
            packageManager.addIntentFilterForActivity(target, filter);
        }
        // This path inside PhotoArt is what the activity receives as its data, and it is the file
        // that getShareUri later turns into a content Uri.
        image = new File(Environment.getExternalStorageDirectory(), "PhotoArt/saved.jpg");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8x6 bitmap, so a shown width of 8 proves this file was decoded at full size.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data is the bare absolute path parsed as a Uri, with no file scheme, so the activity
        // has to accept a plain path.
        activity = Robolectric.buildActivity(CreationViewActivity.class,
                new Intent().setData(Uri.parse(image.getAbsolutePath()))).setup().get();
    }

    @Test
    public void showsTheImageAndSharesToTheTappedTargetOrToAll() {
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_creation)).getDrawable();
        assertEquals(8, shown.getBitmap().getWidth());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_share2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_share3).getVisibility());

        // Which target each button holds is not assumed; the two started components are compared
        // as a set below.
        activity.findViewById(R.id.iv_share1).performClick();
        Intent toOne = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.iv_share2).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();

        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(Arrays.asList(toOne.getComponent(), sent.getComponent())));
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The sent stream must be the same content Uri that getShareUri builds for the file, not
        // the raw file path.
        assertEquals(CreationViewActivity.getShareUri(activity, image), stream);
        assertEquals("content", stream.getScheme());

        // FileProvider caches its roots for the process, so share-all is checked in this test too.
        activity.findViewById(R.id.btn_share_all).performClick();

        // Share-all starts a chooser whose wrapped send intent carries the same stream Uri.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(stream, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void promotedAppViewsOpenTheirMarketPages() {
        activity.findViewById(R.id.tv_collage_name).performClick();
        // Each promoted view opens a market details Uri for one package; the video button's Uri
        // only has to end with its package id.
        assertEquals(Uri.parse("market://details?id=com.example.first"), shadowOf(activity).getNextStartedActivity().getData());
        activity.findViewById(R.id.btn_video).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().endsWith("com.example.second"));
    }
}
