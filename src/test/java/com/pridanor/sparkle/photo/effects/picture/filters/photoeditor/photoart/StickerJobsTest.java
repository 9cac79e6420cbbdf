/*
 * Opens GlitterOverlayActivity on a blank 800x600 JPEG and works it through its own views. pick
 * clicks a tab and a list item and returns the top child of canvasLayout. touch turns photo-area
 * coordinates into window coordinates and sends the event through dispatchTouchEvent, so
 * hit-testing runs as on a device. Each helper idles the main looper afterwards, because posted
 * work such as list layout and handler callbacks only runs then. The last four tests call
 * BitmapBlender.blend and BitmapLoader.decodeFile directly, on bitmaps and files made in the test.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.bitmap.util.BitmapBlender;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.bitmap.util.BitmapLoader;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks.TextStyleAdapter;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.LayoutUtils;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

/** Stickers and captions added from the editor's lists, then selected, moved, edited, removed. */
@RunWith(RobolectricTestRunner.class)
public class StickerJobsTest {

    /**
     * Runs every task queued on the main looper, such as view post callbacks and dialog button
     * handlers.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A blank bitmap compressed as JPEG gives a real file whose decoded size is the requested
     * width and height; the same name overwrites the earlier file in the cache folder.
     */
    private static File jpeg(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static GlitterOverlayActivity openEditor() throws Exception {
        // The photo arrives as the intent's data URI, the same way the start screen passes it.
        GlitterOverlayActivity activity = Robolectric.buildActivity(GlitterOverlayActivity.class,
                new Intent().setData(Uri.fromFile(jpeg("photo.jpg", 800, 600)))).setup().get();
        idle();
        return activity;
    }

    /** Opens a tab and taps the list item of the asset, returning the sticker on top of the photo. */
    private static StickerView pick(GlitterOverlayActivity activity, int tab, String asset) {
        activity.findViewById(tab).performClick();
        idle();
        // The position comes from the asset path in assetList; an asset missing from the open tab
        // gives -1, no view holder and a NullPointerException.
        int position = Arrays.asList(activity.assetList).indexOf(asset);
        activity.frameList.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // The newest sticker is the last child, which is drawn on top.
        return (StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1);
    }

    /** A touch at photo-area coordinates, sent as the window delivers it. */
    private static void touch(GlitterOverlayActivity activity, int action, float x, float y) {
        // canvasLayout's offsets are added so x and y, given relative to the photo area, become
        // window coordinates; the arguments are down time, event time, action, x, y and meta
        // state.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x + LayoutUtils.getOffsetX(activity.canvasLayout),
                y + LayoutUtils.getOffsetY(activity.canvasLayout), 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    private static void tap(GlitterOverlayActivity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void stickerTapAddsTheAssetScaledToHalfTheScreenWidth() throws Exception {
        GlitterOverlayActivity activity = openEditor();
        StickerView sticker = pick(activity, R.id.icsnap, "stickers/thumb_sticker_00001.png");
        // sticker_00001.png is 200x100 (its thumbnail is square); the screen is 320 wide.
        RectF rect = sticker.getContentRect();
        // Width 160 is half of 320, a scale of 160 / 200 = 0.8, so the height is 100 × 0.8 = 80;
        // the rectangle is centred on the photo area.
        assertRect(activity, 160, 80, rect);
        // A plain sticker has no edit handle, so its bottom-left corner does not hit one.
        assertFalse(sticker.hitsEditButton((int) rect.left, (int) rect.bottom));
    }

    @Test
    public void snapThumbnailAddsAPathSticker() throws Exception {
        GlitterOverlayActivity activity = openEditor();
        StickerView sticker = pick(activity, R.id.icsnap, "stickers/thumb_snap_00001.png");
        // The tag holds the asset path exactly as listed.
        assertEquals("stickers/thumb_snap_00001.png", sticker.getTag());
        // The path is taken as given: the 128x128 thumbnail itself.
        assertRect(activity, 160, 160, sticker.getContentRect());
    }

    @Test
    public void captionTapAddsALargeEditableCaption() throws Exception {
        GlitterOverlayActivity activity = openEditor();
        StickerView caption = pick(activity, R.id.icabc, "texts/thumb_text_00001.png");
        // text_00001.png is 240x80.
        RectF rect = caption.getContentRect();
        // 160 / 240 scales the height to 80 × 160 / 240 = 53.33; with a 0.01 tolerance the
        // expected 53 holds only if the height is cut to whole pixels.
        assertRect(activity, 160, 53, rect);
        // Unlike a sticker, a caption has an edit handle at its bottom-left corner.
        assertTrue(caption.hitsEditButton((int) rect.left, (int) rect.bottom));
    }

    @Test
    public void tapSelectsDragMovesAndTapElsewhereClears() throws Exception {
        GlitterOverlayActivity activity = openEditor();
        StickerView first = pick(activity, R.id.icsnap, "stickers/thumb_sticker_00001.png");
        StickerView second = pick(activity, R.id.icsnap, "stickers/thumb_sticker_00002.png");
        // Both sit at the centre: the one on top is taken.
        RectF start = second.getContentRect();
        tap(activity, start.centerX(), start.centerY());
        // Focusable marks the selected sticker; only the tapped top sticker gets it.
        assertTrue(second.isFocusable());
        assertFalse(first.isFocusable());

        touch(activity, MotionEvent.ACTION_DOWN, start.centerX(), start.centerY());
        touch(activity, MotionEvent.ACTION_MOVE, start.centerX() + 20, start.centerY() + 10);
        touch(activity, MotionEvent.ACTION_UP, start.centerX() + 20, start.centerY() + 10);
        RectF moved = new RectF(start);
        moved.offset(20, 10);
        // The drag moves the content rectangle by exactly the finger's move, 20 right and 10 down.
        assertEquals(moved, second.getContentRect());

        // The point (2, 2) lies outside both centred stickers, so the tap clears the selection.
        tap(activity, 2, 2);
        assertFalse(second.isFocusable());
    }

    @Test
    public void closeHandleRemovesTheSelectedSticker() throws Exception {
        GlitterOverlayActivity activity = openEditor();
        StickerView sticker = pick(activity, R.id.icsnap, "stickers/thumb_sticker_00001.png");
        RectF rect = sticker.getContentRect();
        // The sticker must be selected first; its close handle sits at the top-left corner.
        tap(activity, rect.centerX(), rect.centerY());
        tap(activity, rect.left, rect.top);
        // A removed sticker is detached from canvasLayout, so it has no parent.
        assertNull(sticker.getParent());
    }

    @Test
    public void editHandleOnATextStickerReopensTheTextPanelWithItsStyle() throws Exception {
        GlitterOverlayActivity activity = openEditor();
        activity.findViewById(R.id.ictext).performClick();
        activity.textInput.setText("Hello");
        // Sets the red colour with two empty strings; one align click follows before done adds the
        // text sticker.
        activity.applyTextStyle("#e60012", "", "");
        activity.findViewById(R.id.ivalign).performClick();
        idle();
        shadowOf(activity).clickMenuItem(R.id.menu_crop);
        idle();
        int children = activity.canvasLayout.getChildCount();
        StickerView text = (StickerView) activity.canvasLayout.getChildAt(children - 1);
        assertEquals("Hello", text.getText());
        // The panel opened again and closed resets its style.
        activity.findViewById(R.id.ictext).performClick();
        // Home closes the panel without adding a sticker and resets its style, so the values
        // checked below must come from the sticker itself.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        RectF rect = text.getContentRect();
        tap(activity, rect.centerX(), rect.centerY());
        // The bottom-left corner is the edit handle of the now-selected text sticker.
        tap(activity, rect.left, rect.bottom);

        // editMode 1 is the mode the text panel opens in for an existing sticker.
        assertEquals(1, activity.editMode);
        assertEquals(View.VISIBLE, activity.textLayout.getVisibility());
        assertEquals("Hello", activity.textInput.getText().toString());
        assertEquals("Hello", activity.autofitText.getText().toString());
        assertEquals(Color.parseColor("#e60012"), activity.autofitText.getCurrentTextColor());
        // The restored alignment tag 2 matches the left gravity checked next.
        assertEquals(2, activity.alignIcon.getTag());
        assertEquals(Gravity.LEFT, activity.autofitText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // Done now changes this sticker instead of adding one.
        activity.textInput.setText("Bye");
        idle();
        shadowOf(activity).clickMenuItem(R.id.menu_crop);
        // An unchanged child count shows done updated the edited sticker instead of adding
        // another.
        assertEquals(children, activity.canvasLayout.getChildCount());
        assertEquals("Bye", text.getText());
    }

    @Test
    public void editHandleOnACaptionShowsSwatchesAndASwatchTapRecoloursItNotTheStickerBelow() throws Exception {
        GlitterOverlayActivity activity = openEditor();
        StickerView below = pick(activity, R.id.icsnap, "stickers/thumb_sticker_00001.png");
        StickerView caption = pick(activity, R.id.icabc, "texts/thumb_text_00001.png");
        RectF rect = caption.getContentRect();
        RectF belowRect = below.getContentRect();
        String belowColor = below.getColor();
        // The edit handle lies on the sticker below.
        assertTrue(belowRect.contains(rect.left, rect.bottom));
        tap(activity, rect.centerX(), rect.centerY());
        // A drag that starts on the edit handle still opens the style list and must not move the
        // sticker underneath.
        touch(activity, MotionEvent.ACTION_DOWN, rect.left, rect.bottom);
        touch(activity, MotionEvent.ACTION_MOVE, rect.left + 20, rect.bottom + 10);
        touch(activity, MotionEvent.ACTION_UP, rect.left + 20, rect.bottom + 10);
        // Caption editing shows colour swatches in frameList and keeps the text panel hidden.
        assertEquals(View.GONE, activity.textLayout.getVisibility());
        assertTrue(activity.frameList.getAdapter() instanceof TextStyleAdapter);

        // A real tap on a swatch.
        View swatch = activity.frameList.findViewHolderForAdapterPosition(3).itemView;
        // touch adds canvasLayout's offset back, so it is subtracted here; the extra 5 pixels land
        // inside the swatch at position 3.
        tap(activity, LayoutUtils.getOffsetX(swatch) + 5 - LayoutUtils.getOffsetX(activity.canvasLayout),
                LayoutUtils.getOffsetY(swatch) + 5 - LayoutUtils.getOffsetY(activity.canvasLayout));

        // The caption takes the fourth swatch colour, while the sticker below keeps its place and
        // colour.
        assertEquals(activity.textColors[3], caption.getColor());
        assertTrue(caption.isFocusable());
        assertFalse(below.isFocusable());
        assertEquals(belowRect, below.getContentRect());
        assertEquals(belowColor, below.getColor());
    }

    @Test
    public void blendTakesSrcFromXyWhereTheMaskIsOpaque() {
        Bitmap src = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 16; i++) {
            src.setPixel(i % 4, i / 4, Color.rgb(i, 10 * i, 255 - i));
        }
        Bitmap mask = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        mask.setPixel(0, 0, Color.BLACK);
        mask.setPixel(1, 1, Color.BLACK);
        // The output has the mask's size, and each opaque mask pixel (mx, my) takes src at (1 +
        // mx, 2 + my): mask (0, 0) gets src (1, 2), mask (1, 1) gets src (2, 3).
        Bitmap out = BitmapBlender.blend(src, mask, 1, 2);
        assertEquals(src.getPixel(1, 2), out.getPixel(0, 0));
        assertEquals(src.getPixel(2, 3), out.getPixel(1, 1));
        // Where the mask is transparent the output pixel is 0, fully transparent.
        assertEquals(0, out.getPixel(1, 0));
        assertEquals(0, out.getPixel(0, 1));
    }

    @Test
    public void blendIsTransparentWhereTheRegionLeavesSrc() {
        Bitmap src = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        Bitmap mask = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        // At (2, 3) only the mask's top row fits, and only its first two pixels: out (0, 0) and
        // (1, 0) take src (2, 3) and (3, 3); src (4, 3) and row 4 lie outside, so they give 0.
        Bitmap out = BitmapBlender.blend(src, mask, 2, 3);
        assertEquals(Color.RED, out.getPixel(0, 0));
        assertEquals(Color.RED, out.getPixel(1, 0));
        assertEquals(0, out.getPixel(2, 0));
        assertEquals(0, out.getPixel(0, 1));
        assertEquals(0, out.getPixel(2, 2));
        // A region wholly past the edge, as a touch at the photo's right edge gives.
        assertEquals(0, BitmapBlender.blend(src, mask, 4, 0).getPixel(0, 0));
    }

    @Test
    public void decodeFileSamplesUntilNeitherSidePassesTheLimit() throws Exception {
        // Only the height binds: sampling by 2 would leave it at 500.
        Bitmap bitmap = BitmapLoader.decodeFile(jpeg("tall.jpg", 600, 1000).getPath(), 400, false);
        // The next power of two, 4, gives 600 / 4 = 150 by 1000 / 4 = 250, both within 400.
        assertEquals(150, bitmap.getWidth());
        assertEquals(250, bitmap.getHeight());
    }

    @Test
    public void decodeFileGivesNullForAFileThatIsNoImage() throws Exception {
        // With invalid data disallowed, Robolectric's decoder returns null for bytes that are not
        // an image instead of inventing a bitmap, so decodeFile's null result can show.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        assertNull(BitmapLoader.decodeFile(file.getPath(), 1440, false));
    }

    /**
     * Checks the size within 0.01 pixel and that the rectangle is centred on canvasLayout.
     */
    private static void assertRect(GlitterOverlayActivity activity, int width, int height, RectF rect) {
        assertEquals(width, rect.width(), 0.01f);
        assertEquals(height, rect.height(), 0.01f);
        assertEquals(activity.canvasLayout.getWidth() / 2f, rect.centerX(), 0.01f);
        assertEquals(activity.canvasLayout.getHeight() / 2f, rect.centerY(), 0.01f);
    }
}
