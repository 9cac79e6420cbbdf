/*
 * Drives StartScreenActivity and ExitActivity under Robolectric as a user would. Clicks start
 * activities for result, and the tests answer them through ShadowActivity.receiveResult. They then
 * read the next started intent, the latest dialog, the WebView's last URL or the ad placeholder.
 * Offline tests call goOffline before building the activity, so any network check made during
 * creation already sees no network. Dialog button clicks reach their listeners only after the main
 * looper is idled, so each such click is followed by an idle.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/** Start screen, photo picking, leaving, the exit screen, the permission rationale and its native ad. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenActivityTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * With no active network info, the activity sees no connection; without this call the shadow's
     * default network counts as online.
     */
    private static void goOffline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each call consumes one;
     * with none started it returns null and this throws.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startScreenShowsGalleryAndCameraButtons() {
        StartScreenActivity activity = Robolectric.setupActivity(StartScreenActivity.class);
        Button gallery = activity.findViewById(R.id.btn_gallery);
        assertTrue(gallery.isShown());
        assertEquals(activity.getString(R.string.gallery), gallery.getText().toString());
        assertEquals(activity.getString(R.string.camera), ((Button) activity.findViewById(R.id.btn_camera)).getText().toString());
    }

    @Test
    public void galleryPickOpensEditorOnACopyOfThePickedImage() throws Exception {
        StartScreenActivity activity = Robolectric.setupActivity(StartScreenActivity.class);
        activity.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The same intent must be handed back to receiveResult, which matches it to the request
        // code passed to startActivityForResult.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver now yields these three bytes for the picked URI, so the copy the
        // editor gets can be compared byte for byte.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));

        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(GlitterOverlayActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets a file path, not the content URI, and that file holds the copied bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(editor.getData().getPath()).toPath()));
    }

    @Test
    public void cameraShotOpensEditorOnTheShotFile() {
        StartScreenActivity activity = Robolectric.setupActivity(StartScreenActivity.class);
        activity.findViewById(R.id.btn_camera).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        // The output URI is chosen before the camera starts; the result intent is null here, so
        // the editor's data can only come from this extra.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        shadow.receiveResult(capture, Activity.RESULT_OK, null);

        assertEquals(output, shadow.getNextStartedActivity().getData());
    }

    @Test
    public void cancelledCameraShotDeletesItsFile() {
        StartScreenActivity activity = Robolectric.setupActivity(StartScreenActivity.class);
        activity.findViewById(R.id.btn_camera).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The file already exists before any shot is taken, which is why a cancel must delete it.
        assertTrue(shot.exists());

        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);

        assertFalse(shot.exists());
    }

    @Test
    public void backOnlineOpensExitScreenAndFinishes() {
        StartScreenActivity activity = Robolectric.setupActivity(StartScreenActivity.class);
        // Online is the default here, so back goes straight to the exit screen with no dialog.
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOfflineAsksAndItsExitButtonFinishes() {
        goOffline();
        StartScreenActivity activity = Robolectric.setupActivity(StartScreenActivity.class);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Offline, back only shows the dialog; the activity keeps running until its button is
        // pressed.
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenOnlineLoadsThePackagePage() {
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        WebView webView = activity.findViewById(R.id.webView);
        // The URL is NetworkHelper.baseUrl, then the package name, then ".html".
        assertEquals(NetworkHelper.baseUrl + activity.getPackageName() + ".html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void exitScreenOfflineCollapsesTheWebView() {
        goOffline();
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        WebView webView = activity.findViewById(R.id.webView);
        // Offline, the WebView is collapsed to zero height and nothing is loaded, so no URL is
        // recorded.
        assertEquals(0, webView.getLayoutParams().height);
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void exitScreenDoneOpensANewStartScreen() {
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        // menu_crop is the item this screen treats as done: it starts a fresh start screen and
        // finishes the exit screen.
        shadowOf(activity).clickMenuItem(R.id.menu_crop);
        assertEquals(StartScreenActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rationaleOkRequestsThePermissionAgainWithTheSameCode() {
        StartScreenActivity activity = Robolectric.setupActivity(StartScreenActivity.class);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        // With a rationale due, requestPermission first shows an explaining dialog; the null below
        // proves no request has been made yet.
        activity.requestPermission(WRITE, "why", 102);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The code given to requestPermission, 102, must come back unchanged so the permission
        // result reaches the right branch.
        assertEquals(102, request.requestCode);
        assertArrayEquals(new String[]{WRITE}, request.requestedPermissions);
    }

    @Test
    public void rationaleDialogClosesWhenTheScreenStops() {
        ActivityController<StartScreenActivity> controller = Robolectric.buildActivity(StartScreenActivity.class).setup();
        controller.get().showDialog("t", "m", null, "ok", null, "cancel");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Stopping the activity must dismiss its open dialog; the dialog object is kept to check
        // that it is no longer showing.
        controller.pause().stop();

        assertFalse(dialog.isShowing());
    }

    @Test
    public void aServedNativeAdIsBoundIntoThePlaceholderAndDestroyedWithTheScreen() {
        ActivityController<StartScreenActivity> controller = Robolectric.buildActivity(StartScreenActivity.class).setup();
        // A one-element array lets the anonymous ad record the destroy call, since captured locals
        // must be effectively final.
        boolean[] destroyed = {false};
        VideoController video = new VideoController();
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            @Override
            public void destroy() {
                destroyed[0] = true;
            }

            @Override
            public String getHeadline() {
                return "Headline";
            }

            @Override
            public VideoController getVideoController() {
                return video;
            }
        };

        // The AdLoader here never serves an ad, so the success path is reached by calling the
        // listener directly, as a served ad would.
        new StartScreenNativeAdListener(controller.get()).onUnifiedNativeAdLoaded(ad);

        // The bound ad view is added as the first child of the placeholder frame.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) ((FrameLayout) controller.get().findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Headline", ((TextView) adView.getHeadlineView()).getText().toString());
        assertSame(ad, adView.getNativeAd());
        // Binding registers a StartScreenVideoCallback on the ad's video controller.
        assertTrue(video.getVideoLifecycleCallbacks() instanceof StartScreenVideoCallback);
        // Destroying the screen must destroy the ad it holds.
        controller.pause().stop().destroy();
        assertTrue(destroyed[0]);
    }
}
