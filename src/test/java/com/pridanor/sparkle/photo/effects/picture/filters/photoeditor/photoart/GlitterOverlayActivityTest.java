/*
 * Robolectric tests of GlitterOverlayActivity, the photo editor. Setup makes AsyncTask work run
 * inline and opens the activity on a striped JPEG in the cache directory. The click, menu and tap
 * helpers then idle the main looper, so results the activity posts are in place before each
 * assertion. The tests cover frames, lookup effects, text stickers, the blur tool, the adjust
 * sliders and the filter chain built from their values. They also cover saving behind the storage
 * permission, leaving the editor, and what happens when the interstitial closes.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.bitmap.util.BitmapLoader;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.PassThroughFilter;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/** The editor opens a photo, edits it, saves it and is left. */
@RunWith(RobolectricTestRunner.class)
public class GlitterOverlayActivityTest {
    /**
     * Index i is the tool whose click sets sliderMode to i + 1, and adjustValues()[i] is the field
     * its slider sets.
     */
    private static final int[] ADJUST_TOOLS = {R.id.ivchangeexposure, R.id.ivchangecontrast, R.id.ivchangesharpen,
            R.id.ivchangehighlight, R.id.ivchangeshadow, R.id.ivchangetemperature, R.id.ivchangevignette};
    private File photo;
    private GlitterOverlayActivity activity;

    /** A 1600x1200 JPEG of 100 px wide white and black stripes, opened in the editor. */
    @Before
    public void setUp() throws Exception {
        // AsyncTask work runs at once on the calling thread; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every open() reads this one file, so rewriting it before open() changes which image the
        // next activity gets.
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        activity = open(1600, 1200);
    }

    private GlitterOverlayActivity open(int width, int height) throws Exception {
        // One int per pixel, 1,920,000 of them at 1600x1200.
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // The column i % width divided by 100 picks the stripe: columns 0 to 99 are white, 100
            // to 199 black, 150 gives stripe 1 and so black.
            pixels[i] = i % width / 100 % 2 == 0 ? Color.WHITE : Color.BLACK;
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return open();
    }

    /**
     * Reopens on whatever photo holds now; the idle lets the posted decode result reach the views
     * before the activity is returned.
     */
    private GlitterOverlayActivity open() {
        GlitterOverlayActivity opened = Robolectric.buildActivity(GlitterOverlayActivity.class,
                new Intent().setData(Uri.fromFile(photo))).setup().get();
        idle();
        return opened;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /**
     * The first idle lets the list lay out so the holder at that position exists; without it
     * findViewHolderForAdapterPosition can return null and the click throws.
     */
    private static void tap(RecyclerView list, int position) {
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Sends the key straight to onKeyDown rather than through the window, so only the activity's
     * own back handling is tested.
     */
    private void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Works only while the view holds a BitmapDrawable; any other drawable throws a
     * ClassCastException.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private List<GPUImageFilter> chain() {
        // Only valid while the view's filter is a GPUImageFilterGroup; after "no effect" it is a
        // PassThroughFilter and this cast fails.
        return ((GPUImageFilterGroup) activity.gpuImageView.getFilter()).getFilters();
    }

    private int[] adjustValues() {
        return new int[]{activity.contrastValue, activity.brightnessValue, activity.sharpenValue, activity.highlightValue,
                activity.shadowValue, activity.temperatureValue, activity.vignetteValue};
    }

    /**
     * The test relies on the activity reacting to a progress change made in code, not only to a
     * drag.
     */
    private void slide(int step) {
        ((SeekBar) activity.findViewById(R.id.sbslider)).setProgress(step);
    }

    /** Opens the adjust tool and moves each of the seven sliders to step + its index. */
    private void adjustAll(int step) {
        click(R.id.icadjust);
        for (int mode = 0; mode < 7; mode++) {
            click(ADJUST_TOOLS[mode]);
            // Slider mode gets step + mode, so adjustAll(2) leaves the values 2 through 8, the
            // saved array used in the cancel test.
            slide(step + mode);
        }
    }

    @Test
    public void opensThePhotoAtScreenWidthWithTheDefaultFrameAndTheFrameList() {
        // 1600x1200 decodes at half size (1440 limit) and is scaled to the 320 px screen width.
        Bitmap photoShown = shown(activity.gpuImageView);
        assertEquals(320, photoShown.getWidth());
        // 240 is 1200 scaled by 320 / 1600, so the aspect ratio is kept.
        assertEquals(240, photoShown.getHeight());
        assertTrue(shown((ImageView) activity.findViewById(R.id.ivframe)).sameAs(
                BitmapLoader.loadSampled(activity, new int[]{1440, 1440}, "photoframe/photoframe_00000.png")));
        // Both frames are on screen at once, as item count and child count are both 2.
        assertEquals(2, activity.frameList.getAdapter().getItemCount());
        assertEquals(2, activity.frameList.getChildCount());
        assertTrue(activity.cropMenuItem != null);
    }

    @Test
    public void anUndecodableFileToastsAndFinishes() throws Exception {
        // With invalid data disallowed, the three bytes below fail to decode instead of yielding a
        // placeholder bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        GlitterOverlayActivity broken = open();
        assertEquals("Couldn't handle this image, It has large size!", ShadowToast.getTextOfLatestToast());
        // Both views are still null, so the activity finishes before building the editor.
        assertNull(broken.gpuImageView);
        assertNull(broken.frameList);
        assertTrue(broken.isFinishing());
    }

    @Test
    public void aFrameTapSetsTheFrameImage() {
        ImageView frameView = activity.findViewById(R.id.ivframe);
        Bitmap frame = BitmapLoader.loadSampled(activity, new int[]{1440, 1440}, "photoframe/photoframe_00002.png");
        // The target frame is checked as not already shown, so a match after the tap proves the
        // tap changed it.
        assertFalse(shown(frameView).sameAs(frame));
        // The position is looked up by thumbnail name in assetList, so the test does not depend on
        // list order.
        tap(activity.frameList, Arrays.asList(activity.assetList).indexOf("photoframe/thumb_photoframe_00002.png"));
        assertTrue(shown(frameView).sameAs(frame));
    }

    @Test
    public void anEffectTapAddsTheLookupFilterAndNoEffectRemovesIt() {
        click(R.id.iceffect);
        List<String> effects = Arrays.asList(activity.assetList);
        // The effect tool reuses frameList and swaps its adapter rather than showing a second
        // list.
        assertSame(activity.effectAdapter, activity.frameList.getAdapter());
        assertEquals(3, activity.effectAdapter.getItemCount());
        // Built after layout: the squares take the list's real height, not the 60 dp fallback.
        assertEquals(activity.frameList.getHeight(), activity.frameList.getChildAt(0).getLayoutParams().height);

        tap(activity.frameList, effects.indexOf("photoeffect/thumb_show_00002.jpg"));
        GPUImageFilter lookup = chain().get(0);
        assertEquals(GPUImageLookupFilter.class, lookup.getClass());
        // With no adjust values set yet, the lookup filter is the whole chain.
        assertEquals(1, chain().size());
        assertTrue(((GPUImageLookupFilter) lookup).getBitmap().sameAs(
                BitmapLoader.loadSampled(activity, new int[]{512, 512}, "photoeffect/show_00002.png")));

        // This thumbnail acts as "no effect": the group is replaced by a single PassThroughFilter.
        tap(activity.frameList, effects.indexOf("photoeffect/thumb_show_00001.jpg"));
        assertTrue(activity.gpuImageView.getFilter() instanceof PassThroughFilter);
    }

    @Test
    public void addTextStylesThePreviewAndDoneAddsAStickerWithThatStyle() throws Exception {
        click(R.id.ictext);
        // Text editing is editMode 1; done returns it to 0.
        assertEquals(1, activity.editMode);
        assertEquals(View.VISIBLE, activity.textLayout.getVisibility());
        activity.textInput.setText("Hi");
        assertEquals("Hi", activity.autofitText.getText().toString());

        click(R.id.ivchangefont);
        // The expected font is the second entry of the fonts asset directory, which should match
        // list position 1.
        String font = "fonts/" + activity.getAssets().list("fonts")[1];
        assertEquals(3, activity.textList.getAdapter().getItemCount());
        tap(activity.textList, 1);
        click(R.id.ivchangecolor);
        assertEquals(activity.textColors.length, activity.textList.getAdapter().getItemCount());
        tap(activity.textList, 3);
        assertEquals(Color.parseColor(activity.textColors[3]), activity.autofitText.getCurrentTextColor());

        // Each pair is the alignment icon's tag and the text's horizontal gravity after one more
        // click: the tag goes 2, 3, 1, 2, so the fourth click leaves left alignment, the align
        // value 2 the sticker gets.
        int[][] alignSteps = {{2, Gravity.LEFT}, {3, Gravity.RIGHT}, {1, Gravity.CENTER_HORIZONTAL}, {2, Gravity.LEFT}};
        for (int[] step : alignSteps) {
            click(R.id.ivalign);
            assertEquals(step[0], activity.alignIcon.getTag());
            assertEquals(step[1], activity.autofitText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        // Each click toggles the shadow between 1.6 and 0; the third click leaves it on, which the
        // sticker records as circle 1.
        click(R.id.ivcircle);
        assertEquals(1.6f, activity.autofitText.getShadowRadius(), 0f);
        click(R.id.ivcircle);
        assertEquals(0f, activity.autofitText.getShadowRadius(), 0f);
        click(R.id.ivcircle);

        // In text mode the crop menu item acts as done.
        menu(R.id.menu_crop);

        // The new sticker is added as the canvas's last child.
        StickerView sticker = (StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1);
        assertEquals("Hi", sticker.getText());
        assertEquals(activity.textColors[3], sticker.getColor());
        assertEquals(font, sticker.getFont());
        assertEquals(2, sticker.getAlign());
        assertEquals(1, sticker.getCircle());
        assertEquals(0, activity.editMode);
        assertEquals(View.GONE, activity.textLayout.getVisibility());
    }

    @Test
    public void addTextDoneWithEmptyTextAddsNoSticker() {
        int children = activity.canvasLayout.getChildCount();
        click(R.id.ictext);
        // Done with no text typed still closes the text panel.
        menu(R.id.menu_crop);
        assertEquals(children, activity.canvasLayout.getChildCount());
        assertEquals(View.GONE, activity.textLayout.getVisibility());
    }

    @Test
    public void blurTouchBlursThePhotoDonePutsItInAndCancelKeepsThePhoto() {
        Bitmap photoBitmap = activity.editBitmap;
        click(R.id.icblur);
        assertEquals(View.VISIBLE, activity.blurLayout.getVisibility());
        // The blur view starts on the same bitmap object as the edit bitmap, not a copy.
        assertSame(photoBitmap, shown(activity.blurImage));
        touchBlur();
        Bitmap blurred = shown(activity.blurImage);
        assertSame(activity.blurredBitmap, blurred);
        // Below the mask area the stripes' edges soften.
        assertFalse(Arrays.equals(row(photoBitmap, 200), row(blurred, 200)));

        // Home acts as cancel: the panel closes and the photo is still the original object.
        menu(android.R.id.home);
        assertEquals(View.GONE, activity.blurLayout.getVisibility());
        assertSame(photoBitmap, shown(activity.gpuImageView));

        click(R.id.icblur);
        touchBlur();
        // Done makes the blurred bitmap the one shown in the editor.
        menu(R.id.menu_crop);
        assertSame(activity.blurredBitmap, shown(activity.gpuImageView));
        assertEquals(0, activity.editMode);
    }

    @Test
    public void aBlurTouchLandsOnTheSamePixelOfTheShownLandscapeOrPortraitPhoto() throws Exception {
        // Covers the landscape photo from setup and a portrait 1200x1600 one.
        for (GlitterOverlayActivity opened : new GlitterOverlayActivity[]{activity, open(1200, 1600)}) {
            activity = opened;
            click(R.id.icblur);
            Matrix toBitmap = new Matrix();
            // Inverting the image matrix maps view coordinates back to bitmap pixels; the point
            // coming back unchanged means the photo is drawn at 1:1 with no offset.
            assertTrue(activity.blurImage.getImageMatrix().invert(toBitmap));
            float[] point = {40, 200};
            toBitmap.mapPoints(point);
            assertArrayEquals(new float[]{40, 200}, point, 0.01f);
        }
    }

    private static int[] row(Bitmap bitmap, int y) {
        int[] pixels = new int[bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
        return pixels;
    }

    private void touchBlur() {
        long now = SystemClock.uptimeMillis();
        // One ACTION_DOWN at (40, 40), so a blur at a single touch point is enough to change the
        // image.
        activity.blurImage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 40, 0));
        idle();
    }

    @Test
    public void centerTouchedStickerCentresTheMaskAndClampsToTheEditBitmap() {
        // Each case is {touchX, touchY, expected x, expected y}. The touch is moved back by half
        // the mask width, then clamped to the 320x240 edit bitmap.
        int half = activity.maskBitmap.getWidth() / 2;
        // (40, 50) would go negative and becomes (0, 0); (half+30, half+20) becomes (30, 20); far
        // beyond the edge it stops at (310, 230), 10 short of each size.
        int[][] cases = {{40, 50, 0, 0}, {half + 30, half + 20, 30, 20}, {999 + half, 999 + half, 310, 230}};
        for (int[] c : cases) {
            activity.touchX = c[0];
            activity.touchY = c[1];
            activity.blendMaskAtTouch();
            idle();
            assertEquals(c[2], activity.touchX);
            assertEquals(c[3], activity.touchY);
        }
    }

    @Test
    public void adjustSlidersSetEachModesValueTitleAndChainAndDoneKeepsThem() {
        int[] titles = {R.string.editexposure, R.string.editcontrast, R.string.editsharpen, R.string.edithightlightsave,
                R.string.editshadowsave, R.string.edittemperature, R.string.editvignette};
        // The chain grows with each mode touched, except highlight and shadow, which share one
        // filter, so the size stays 4.
        int[] chainSizes = {1, 2, 3, 4, 4, 5, 6};
        click(R.id.icadjust);
        assertEquals(3, activity.editMode);
        // Opening adjust starts in slider mode 1 before any tool is tapped.
        assertEquals(1, activity.sliderMode);
        for (int mode = 0; mode < 7; mode++) {
            click(ADJUST_TOOLS[mode]);
            assertEquals(mode + 1, activity.sliderMode);
            assertEquals(activity.getString(titles[mode]), activity.titleView.getText().toString());
            slide(9);
            assertEquals(9, adjustValues()[mode]);
            assertEquals(chainSizes[mode], chain().size());
        }
        menu(R.id.menu_crop);
        // Done keeps every slider value.
        assertArrayEquals(new int[]{9, 9, 9, 9, 9, 9, 9}, adjustValues());
        assertEquals(0, activity.editMode);
        assertEquals(View.GONE, activity.changeLayout.getVisibility());
    }

    @Test
    public void adjustCancelAndBackRestoreTheSavedValuesSharpenIncluded() {
        adjustAll(2);
        menu(R.id.menu_crop);
        int[] saved = {2, 3, 4, 5, 6, 7, 8};
        assertArrayEquals(saved, adjustValues());

        // Moving sliders to 4 through 10 and cancelling restores the saved 2 through 8.
        adjustAll(4);
        menu(android.R.id.home);
        assertArrayEquals(saved, adjustValues());
        // The chain is rebuilt from the restored values: sharpen 4 gives sharpness 0.4.
        assertEquals(0.4f, ((GPUImageSharpenFilter) chain().get(2)).getSharpness(), 1e-6f);

        adjustAll(5);
        // Back also cancels, restores the saved values and closes the adjust panel.
        back();
        assertArrayEquals(saved, adjustValues());
        assertEquals(0, activity.editMode);
        assertEquals(View.GONE, activity.changeLayout.getVisibility());
    }

    @Test
    public void applyFiltersMapsEachValueToItsFilter() {
        activity.contrastValue = 8;
        activity.brightnessValue = -3;
        activity.sharpenValue = 5;
        activity.highlightValue = 5;
        activity.shadowValue = 5;
        activity.temperatureValue = 3;
        activity.vignetteValue = 30;
        // Filter order in the chain: contrast, brightness, sharpen, highlight/shadow, white
        // balance, vignette.
        activity.applyFilters();
        List<GPUImageFilter> filters = chain();
        assertEquals(0.8f, ((GPUImageContrastFilter) filters.get(0)).getContrast(), 1e-6f);
        // Brightness -3 gives 0.7; contrast 8 and sharpen 5 give 0.8 and 0.5.
        assertEquals(0.7f, ((GPUImageBrightnessFilter) filters.get(1)).getBrightness(), 1e-6f);
        assertEquals(0.5f, ((GPUImageSharpenFilter) filters.get(2)).getSharpness(), 1e-6f);
        GPUImageHighlightShadowFilter highlightShadow = (GPUImageHighlightShadowFilter) filters.get(3);
        // Highlight 5 and shadow 5 give 0.6 and 0.4 in one shared filter.
        assertEquals(0.6f, highlightShadow.getHighlights(), 1e-6f);
        assertEquals(0.4f, highlightShadow.getShadows(), 1e-6f);
        // Temperature 3 gives 4400 and 9 gives 6200, 1800 over six steps; vignette 30 sets end 0.7
        // with start 0.3.
        assertEquals(4400f, ((GPUImageWhiteBalanceFilter) filters.get(4)).getTemperature(), 0f);
        GPUImageVignetteFilter vignette = (GPUImageVignetteFilter) filters.get(5);
        assertEquals(0.7f, vignette.getVignetteEnd(), 1e-6f);
        assertEquals(0.3f, vignette.getVignetteStart(), 0f);

        activity.temperatureValue = 9;
        activity.applyFilters();
        assertEquals(6200f, ((GPUImageWhiteBalanceFilter) chain().get(4)).getTemperature(), 0f);
    }

    @Test
    public void updateSliderValueLabelsSignedForModesOneAndSixAndPlacesTheLabel() {
        TextView label = activity.findViewById(R.id.tvslider);
        // Each case is {sliderMode, progress, label}. Modes 1 and 6 show progress - 6, so 2 shows
        // -4 and 12 shows 6; mode 3 shows progress 2 unchanged.
        int[][] cases = {{1, 2, -4}, {6, 12, 6}, {3, 2, 2}};
        for (int[] c : cases) {
            activity.sliderMode = c[0];
            activity.updateSliderValue(c[1]);
            assertEquals(String.valueOf(c[2]), label.getText().toString());
            // 320 px screen: margin 160, thumb 30 px, step (320 - 60) / 12 = 21.
            assertEquals(160 - 30 + (c[1] - 6) * 21, ((RelativeLayout.LayoutParams) label.getLayoutParams()).leftMargin);
        }
    }

    @Test
    public void saveAsksForStorageThenWritesTheJpegAndOpensTheResult() throws Exception {
        menu(R.id.menu_crop);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without the permission, saving only requests it (code 102) and writes nothing; the
        // directory does not exist yet.
        assertEquals(102, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        File directory = new File(Environment.getExternalStorageDirectory(), "PhotoArt");
        assertFalse(directory.exists());
        // Cleared so that the next started activity read below is the one opened after the save.
        shadowOf(activity).clearNextStartedActivities();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Result 0 is PERMISSION_GRANTED, which resumes the save.
        activity.onRequestPermissionsResult(102, request.requestedPermissions, new int[]{0});
        idle();

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreationViewActivity.class.getName(), result.getComponent().getClassName());
        File saved = new File(result.getData().getPath());
        assertEquals(directory, saved.getParentFile());
        // A JPEG of the photo area.
        assertArrayEquals(new byte[]{(byte) 0xff, (byte) 0xd8}, Arrays.copyOf(Files.readAllBytes(saved.toPath()), 2));
        // The saved image is as wide as the canvas layout, so it holds the composed photo area.
        assertEquals(activity.canvasLayout.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void aSaveWhoseDirectoryCantBeMadeToastsAndOpensNoResult() throws Exception {
        // A plain file stands where the save directory should be.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PhotoArt").createNewFile());
        // Already granted, so the menu click saves at once without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(activity).clearNextStartedActivities();
        menu(R.id.menu_crop);
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        // A failed save toasts and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAndTheCrossOnTheMainPanelFinish() {
        back();
        assertTrue(activity.isFinishing());
        // The first activity is finishing, so a new one is opened to test the home cross.
        activity = open();
        menu(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialCloseAfterASaveOpensTheResultOtherwiseFinishes() {
        // The close listener is taken from the interstitial and called directly, without showing
        // an ad.
        AdListener closeListener = activity.interstitialAd.getAdListener();
        activity.saveOnExit = true;
        activity.savedPath = new File(activity.getCacheDir(), "saved.jpg").getPath();
        // With saveOnExit set, closing the ad opens the result screen on savedPath and leaves the
        // editor running.
        closeListener.onAdClosed();

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreationViewActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(activity.savedPath, result.getData().getPath());
        assertFalse(activity.isFinishing());

        activity.saveOnExit = false;
        // With saveOnExit cleared, the same close finishes the editor.
        closeListener.onAdClosed();
        assertTrue(activity.isFinishing());
    }
}
