/*
 * An Android photo-editing screen: it decodes the photo named by the launching intent and shows it
 * in a GPU image view under a chain of adjustment filters. Stickers made from asset images or
 * typed text are stacked over the photo in a square canvas layout, and the flattened result is
 * written out as a JPEG. The int editMode records which panel is open: 0 for none, 1 for text, 2
 * for blur and 3 for adjustments. The toolbar's crop item commits the open panel or, in mode 0,
 * saves, while back or home cancels. Listener classes built in onCreate call back into the
 * package-private methods here and share this activity's fields.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.bitmap.util.BitmapBlender;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.bitmap.util.BitmapLoader;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks.AssetThumbAdapter;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks.FontAdapter;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks.GridAdapter;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks.TextStyleAdapter;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.DimensionUtils;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.LayoutUtils;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.PassThroughFilter;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.StickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

import me.grantland.widget.AutofitTextView;

public class GlitterOverlayActivity extends PermissionActivity {
    /**
     * editBitmap is the decoded photo, narrowed to screen width in onCreate, and it is what
     * gpuImageView first shows. maskBitmap is a square two fifths of the screen wide, and
     * blendMaskAtTouch uses its half size to centre the blend. blurredBitmap is what confirming
     * the blur panel puts into gpuImageView.
     */
    Bitmap blurredBitmap, editBitmap, maskBitmap;
    private LinearLayout controlLayout;
    LinearLayout changeLayout;
    RelativeLayout canvasLayout, blurLayout, sliderLayout, textLayout;

    private ImageView frameButton, textButton, snapButton, effectButton, abcButton, blurButton, adjustButton;
    private ImageView exposureButton, contrastButton, sharpenButton, highlightButton, shadowButton, temperatureButton;
    private ImageView vignetteButton;

    private ImageView photoImage, frameImage;
    EditText textInput;
    ImageView alignIcon, circleIcon, blurImage;
    GPUImageView gpuImageView;
    TextView titleView;
    private String textColor, fontPath;
    private String overlayText;
    String selectedItem;
    private AssetThumbAdapter frameAdapter;
    GridAdapter effectAdapter;
    private TextStyleAdapter textAdapter;
    /**
     * Tinted copy of the done icon, swapped onto cropMenuItem while a panel is open. saveIcon is
     * put back whenever the editor returns to mode 0.
     */
    Drawable doneIcon;
    private Drawable saveIcon;
    RecyclerView frameList, textList;
    AutofitTextView autofitText;
    String[] assetList;
    private String[] fontList;
    private String toolbarTitle;
    private int toolbarHeight, toolbarColor, toolbarWidgetColor;
    /**
     * True until setupToolbar finishes, and onPrepareOptionsMenu reads it to show either the
     * loader or the crop item.
     */
    boolean isLoading = true;
    MenuItem cropMenuItem;
    /**
     * Set true only when the crop item is pressed in mode 0, and set false by home or by back in
     * mode 0.
     */
    boolean saveOnExit;
    /**
     * The saved file's path, set by SavePhotoTask; isSaving is true while it runs.
     */
    String savedPath = "";
    boolean isSaving;
    /**
     * Colour palette handed to TextStyleAdapter when a sticker's edit button is hit. Every entry
     * must be a string that Color.parseColor accepts, because applyTextStyle parses the chosen one
     * directly.
     */
    String[] textColors = {"#ffffff", "#d4d4d4", "#828282", "#515A5A", "#444444", "#000000", "#873600", "#9C640C",
            "#9A7D0A", "#1D8348", "#0E6655", "#1A5276", "#2980B9", "#5B2C6F", "#F08080", "#7B241C", "#CB4335",
            "#e60012", "#499157", "#f44444", "#d38f23", "#0099cc", "#f9d1fa", "#c3e2cc", "#50e3c2", "#f24c4c",
            "#ffa0f5", "#3ebde0", "#f8d9f7", "#e3ac55", "#00cc9e", "#cc5200", "#8b00cc", "#cc008b", "#a3cc00"};

    /**
     * touchedSticker records whether the last ACTION_DOWN landed on any sticker or handle, and
     * ACTION_UP reads it to decide whether to deselect. lastTapTime holds the time of the previous
     * first tap for double-tap detection.
     */
    private boolean touchedSticker;
    private long lastTapTime;

    InterstitialAd interstitialAd;
    /**
     * Blending in blendMaskAtTouch needs hasTouchArea to be true and both touch coordinates to
     * differ from -1.
     */
    boolean hasTouchArea;
    int touchX, touchY;

    /**
     * Hides the soft keyboard through whichever view currently holds focus; if nothing has focus
     * it does nothing.
     */
    final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Moves the stored touch point so the mask is centred on it, then blends in the background.
     * Example on a 1080 px wide screen: the mask is 432 px, so a touch at (500, 300) becomes (284,
     * 84). A touch at (100, 50) becomes (-116, -166) and is then clamped to (0, 0).
     */
    final void blendMaskAtTouch() {
        if (this.touchX != -1 && this.touchY != -1 && this.hasTouchArea) {
            this.touchX -= this.maskBitmap.getWidth() / 2;
            this.touchY -= this.maskBitmap.getHeight() / 2;
            if (this.touchX < 0) {
                this.touchX = 0;
            }
            if (this.touchY < 0) {
                this.touchY = 0;
            }
            // A coordinate past the photo's edge is pulled back to 10 px inside it. A coordinate
            // inside the photo but within half a mask of the edge is left as it is.
            if (this.touchX > this.editBitmap.getWidth()) {
                this.touchX = this.editBitmap.getWidth() - 10;
            }
            if (this.touchY > this.editBitmap.getHeight()) {
                this.touchY = this.editBitmap.getHeight() - 10;
            }
            // BlendBitmapTask receives the corrected top-left corner and runs asynchronously, so
            // touchX and touchY now hold the shifted values, not the raw touch.
            new BlendBitmapTask(this, this.touchX, this.touchY).execute();
        }
    }

    /**
     * Rebuilds the whole filter group from the seven live slider values and the current effect
     * path on every call, so the order of calls does not matter. Each slider adds a filter only
     * when it is off its neutral value: 6 for contrast and temperature, 0 for the rest. Any
     * exception leaves the previous filter on the view.
     */
    final void applyFilters() {
        try {
            boolean hasFilter = false;
            GPUImageFilterGroup gPUImageFilterGroup = new GPUImageFilterGroup();
            float f;
            if (this.contrastValue != 6) {
                hasFilter = true;
                // Simplifies to 1 - (contrastValue - 6) * 0.1. For example, 8 gives 0.8, 3 gives
                // 1.3 and the neutral 6 would give 1.0.
                f = 2.0f - (1.0f + ((float) (this.contrastValue - 6)) * 0.1f);
                GPUImageContrastFilter gPUImageContrastFilter = new GPUImageContrastFilter();
                gPUImageContrastFilter.setContrast(f);
                gPUImageFilterGroup.addFilter(gPUImageContrastFilter);
            }
            if (this.brightnessValue != 0) {
                hasFilter = true;
                // Brightness 2 gives 1.2 and -3 gives 0.7.
                f = 1.0f + (((float) this.brightnessValue) * 0.1f);
                GPUImageBrightnessFilter gPUImageBrightnessFilter = new GPUImageBrightnessFilter();
                gPUImageBrightnessFilter.setBrightness(f);
                gPUImageFilterGroup.addFilter(gPUImageBrightnessFilter);
            }
            if (this.sharpenValue != 0) {
                hasFilter = true;
                // A sharpen value of 5 gives a sharpness of 0.5.
                f = ((float) this.sharpenValue) * 0.1f;
                GPUImageSharpenFilter gPUImageSharpenFilter = new GPUImageSharpenFilter();
                gPUImageSharpenFilter.setSharpness(f);
                gPUImageFilterGroup.addFilter(gPUImageSharpenFilter);
            }
            // One filter carries both values. Highlight 5 gives 1 - 0.4 = 0.6 and shadow 5 gives
            // 0.4; either value alone still adds the filter with the other at its neutral result.
            if (this.highlightValue != 0 || this.shadowValue != 0) {
                hasFilter = true;
                float f2 = 1.0f - (((float) this.highlightValue) * 0.08f);
                float f3 = ((float) this.shadowValue) * 0.08f;
                GPUImageHighlightShadowFilter gPUImageHighlightShadowFilter = new GPUImageHighlightShadowFilter();
                gPUImageHighlightShadowFilter.setHighlights(f2);
                gPUImageHighlightShadowFilter.setShadows(f3);
                gPUImageFilterGroup.addFilter(gPUImageHighlightShadowFilter);
            }
            if (this.temperatureValue != 6) {
                hasFilter = true;
                // Below 6 each step is 200 K and above 6 each step is 400 K. So 3 gives 5000 - 600
                // = 4400 and 9 gives 5000 + 1200 = 6200.
                float f4 = 5000.0f + ((float) ((this.temperatureValue < 6 ? 200 : 400) * (this.temperatureValue - 6)));
                GPUImageWhiteBalanceFilter gPUImageWhiteBalanceFilter = new GPUImageWhiteBalanceFilter();
                gPUImageWhiteBalanceFilter.setTemperature(f4);
                gPUImageFilterGroup.addFilter(gPUImageWhiteBalanceFilter);
            }
            if (this.vignetteValue != 0) {
                hasFilter = true;
                // The vignette is black and centred at (0.5, 0.5) with a start of 0.3. A value of
                // 10 moves the end from 1.0 to 0.9, pulling the dark edge inward.
                f = 1.0f - (((float) this.vignetteValue) * 0.01f);
                PointF pointF = new PointF();
                pointF.x = 0.5f;
                pointF.y = 0.5f;
                gPUImageFilterGroup.addFilter(new GPUImageVignetteFilter(pointF, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, f));
            }
            // The default path marks "no effect", so no lookup filter is added. Otherwise the
            // lookup image is found by dropping "thumb_" and turning "jpg" into "png". For
            // example, "photoeffect/thumb_show_00002.jpg" becomes "photoeffect/show_00002.png",
            // loaded with 512 as the size limit.
            if (!this.currentFilePath.contains("thumb_show_00001")) {
                hasFilter = true;
                GPUImageLookupFilter gPUImageLookupFilter = new GPUImageLookupFilter();
                gPUImageLookupFilter.setBitmap(BitmapLoader.loadSampled(this, new int[]{512, 512}, this.currentFilePath.replace("thumb_", "").replace("jpg", "png")));
                gPUImageFilterGroup.addFilter(gPUImageLookupFilter);
            }
            // With nothing to apply, PassThroughFilter replaces the group so the photo renders
            // unchanged. requestRender is needed in both branches for the GPU view to redraw.
            if (hasFilter) {
                this.gpuImageView.setFilter(gPUImageFilterGroup);
                this.gpuImageView.requestRender();
            } else {
                this.gpuImageView.setFilter(new PassThroughFilter());
                this.gpuImageView.requestRender();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Shows the title for the slider being edited; sliderMode 1 to 7 each have one string, and 0
     * or any other value leaves the title as it was.
     */
    final void showAdjustTitle() {
        try {
            if (this.sliderMode == 1) {
                this.titleView.setText(getResources().getString(R.string.editexposure));
            } else if (this.sliderMode == 2) {
                this.titleView.setText(getResources().getString(R.string.editcontrast));
            } else if (this.sliderMode == 3) {
                this.titleView.setText(getResources().getString(R.string.editsharpen));
            } else if (this.sliderMode == 4) {
                this.titleView.setText(getResources().getString(R.string.edithightlightsave));
            } else if (this.sliderMode == 5) {
                this.titleView.setText(getResources().getString(R.string.editshadowsave));
            } else if (this.sliderMode == 6) {
                this.titleView.setText(getResources().getString(R.string.edittemperature));
            } else if (this.sliderMode == 7) {
                this.titleView.setText(getResources().getString(R.string.editvignette));
            }
        } catch (Exception unused) {
        } catch (OutOfMemoryError unused2) {
        }
    }

    /**
     * Returns a new bitmap with the first bitmap's size and config. It draws the first bitmap,
     * then the second on top, both at the origin, so any part of the second bitmap beyond the
     * first's bounds is cut off.
     */
    private Bitmap mergeBitmaps(Bitmap bitmap, Bitmap bitmap2) {
        Bitmap bitmap3 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bitmap3);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        canvas.drawBitmap(bitmap2, new Matrix(), null);
        return bitmap3;
    }

    /**
     * Adds a text sticker filling the canvas vertically between the top and bottom of R.id.image.
     * The sticker stores the text, colour, font and the Integer tags of the align and circle
     * icons, so reopening it in the text editor can restore each setting.
     */
    private void addTextStickerFromBitmap(Bitmap bitmap) {
        StickerView stickerView = new StickerView(this, true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        this.canvasLayout.addView(stickerView, layoutParams);
        stickerView.setBitmap(bitmap, true);
        stickerView.setTag("text");
        stickerView.setColor(this.textColor);
        stickerView.setFont(this.fontPath);
        stickerView.setText(this.overlayText);
        stickerView.setAlign((Integer) this.alignIcon.getTag());
        stickerView.setCircle((Integer) this.circleIcon.getTag());
    }

    /**
     * Loads the full asset by dropping "thumb_" from the thumbnail path, with 512 as the size
     * limit. It scales the longer side to half the screen width while keeping the aspect ratio: on
     * a 1080 px screen, 400x200 becomes 540x270 and 200x400 becomes 270x540. The tag keeps the
     * original thumbnail path.
     */
    void addThumbSticker(String str) {
        StickerView stickerView = new StickerView(this, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        this.canvasLayout.addView(stickerView, layoutParams);
        Bitmap loadSampled = BitmapLoader.loadSampled(this, new int[]{512, 512}, str.replace("thumb_", ""));
        Bitmap scale;
        if (loadSampled.getWidth() >= loadSampled.getHeight()) {
            int i = this.screenSize / 2;
            scale = BitmapBlender.scale(loadSampled, i, (loadSampled.getHeight() * i) / loadSampled.getWidth());
        } else {
            int i2 = this.screenSize / 2;
            scale = BitmapBlender.scale(loadSampled, (loadSampled.getWidth() * i2) / loadSampled.getHeight(), i2);
        }
        stickerView.setBitmap(scale, true);
        stickerView.setTag(str);
    }

    /**
     * An empty argument means "keep the current value", so callers can change only the text,
     * colour or font. A non-empty colour must parse with Color.parseColor, and a non-empty font
     * must name an asset font file.
     */
    void applyTextStyle(String color, String font, String text) {
        if (!text.equals("")) {
            this.autofitText.setText(text);
            this.textInput.setText(text);
            this.overlayText = text;
        }
        if (!color.equals("")) {
            this.autofitText.setTextColor(Color.parseColor(color));
            this.textColor = color;
        }
        if (!font.equals("")) {
            this.autofitText.setTypeface(Typeface.createFromAsset(getAssets(), font));
            this.fontPath = font;
        }
    }

    /**
     * Locks or unlocks the seven tool buttons and the canvas together. Each exit from a panel,
     * through back or a menu item, passes true here.
     */
    void setControlsClickable(boolean z) {
        this.frameButton.setClickable(z);
        this.textButton.setClickable(z);
        this.snapButton.setClickable(z);
        this.effectButton.setClickable(z);
        this.abcButton.setClickable(z);
        this.blurButton.setClickable(z);
        this.adjustButton.setClickable(z);
        this.canvasLayout.setClickable(z);
    }

    void setFrameImage(String str) {
        this.frameImage.setImageBitmap(BitmapLoader.loadSampled(this, new int[]{1440, 1440}, str.replace("thumb_", "")));
    }

    /**
     * Reads toolbar colours and a title from intent extras under ucrop keys, falling back to app
     * resources. The title also falls back to the editphoto string when the extra is missing or
     * empty. It must run before setupToolbar, which it calls last, because the toolbar uses these
     * values.
     */
    @SuppressLint("PrivateResource")
    private void readCropExtras(Intent intent) {
        this.toolbarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getResources().getDisplayMetrics());
        this.toolbarColor = intent.getIntExtra("com.yalantis.ucrop.ToolbarColor",
                ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
        this.toolbarWidgetColor = intent.getIntExtra("com.yalantis.ucrop.UcropToolbarWidgetColor",
                ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));
        this.toolbarTitle = intent.getStringExtra("com.yalantis.ucrop.UcropToolbarTitleText");
        this.toolbarTitle = !TextUtils.isEmpty(this.toolbarTitle) ? this.toolbarTitle : getResources().getString(R.string.editphoto);
        setupToolbar();
    }

    /**
     * Moves the seek bar and places its value label over the thumb. Modes 1 and 6 show the
     * progress less 6, so the middle of the 0 to 12 range reads 0; the other modes show the raw
     * progress. Example: screen 1080, thumb 90 px, step 75, progress 8 gives a left margin of 540
     * - 90 + 150 = 600.
     */
    void updateSliderValue(int i) {
        try {
            this.sizeSeekBar.setProgress(i);
            if (this.sliderMode == 1) {
                this.sliderValueView.setText(String.valueOf(i - 6));
            } else if (this.sliderMode == 2) {
                this.sliderValueView.setText(String.valueOf(i));
            } else if (this.sliderMode == 3) {
                this.sliderValueView.setText(String.valueOf(i));
            } else if (this.sliderMode == 4) {
                this.sliderValueView.setText(String.valueOf(i));
            } else if (this.sliderMode == 5) {
                this.sliderValueView.setText(String.valueOf(i));
            } else if (this.sliderMode == 6) {
                this.sliderValueView.setText(String.valueOf(i - 6));
            } else if (this.sliderMode == 7) {
                this.sliderValueView.setText(String.valueOf(i));
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.sliderValueView.getLayoutParams();
            layoutParams.setMargins((this.sliderMargin - this.thumbSize) + ((i - 6) * this.sliderStep), DimensionUtils.dpToPx(this, 5.0f), 0, 0);
            this.sliderValueView.setLayoutParams(layoutParams);
        } catch (Exception unused) {
        }
    }

    /**
     * The live adjustment values that applyFilters reads. Their starting values match the saved
     * copies further down, so a fresh cancel restores the same neutral state.
     */
    int brightnessValue = 0;

    int contrastValue = 6;
    private int sliderMargin;

    /**
     * Same as addThumbSticker except the sticker view is built with true and the asset is decoded
     * with 720 as the size limit.
     */
    void addLargeThumbSticker(String str) {
        StickerView stickerView = new StickerView(this, true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        this.canvasLayout.addView(stickerView, layoutParams);
        Bitmap loadSampled = BitmapLoader.loadSampled(this, new int[]{720, 720}, str.replace("thumb_", ""));
        Bitmap scale;
        if (loadSampled.getWidth() >= loadSampled.getHeight()) {
            int i = this.screenSize / 2;
            scale = BitmapBlender.scale(loadSampled, i, (loadSampled.getHeight() * i) / loadSampled.getWidth());
        } else {
            int i2 = this.screenSize / 2;
            scale = BitmapBlender.scale(loadSampled, (loadSampled.getWidth() * i2) / loadSampled.getHeight(), i2);
        }
        stickerView.setBitmap(scale, true);
        stickerView.setTag(str);
    }

    /**
     * Path of the chosen effect thumbnail. The default counts as "no effect" in applyFilters.
     */
    String currentFilePath = "thumb_show_00001";

    /**
     * Same sizing as addThumbSticker, but the path is used as given with no "thumb_" removal.
     */
    final void addPathSticker(String str) {
        StickerView stickerView = new StickerView(this, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        this.canvasLayout.addView(stickerView, layoutParams);
        Bitmap loadSampled = BitmapLoader.loadSampled(this, new int[]{512, 512}, str);
        Bitmap scale;
        if (loadSampled.getWidth() >= loadSampled.getHeight()) {
            int i = this.screenSize / 2;
            scale = BitmapBlender.scale(loadSampled, i, (loadSampled.getHeight() * i) / loadSampled.getWidth());
        } else {
            int i2 = this.screenSize / 2;
            scale = BitmapBlender.scale(loadSampled, (loadSampled.getWidth() * i2) / loadSampled.getHeight(), i2);
        }
        stickerView.setBitmap(scale, true);
        stickerView.setTag(str);
    }

    /**
     * Cycles the align tag 1, 2, 3, 1, meaning centre, left, right, and sets the icon and text
     * gravity for the new state. A tag outside 1 to 3 changes nothing.
     */
    final void cycleTextAlign() {
        if (this.alignIcon.getTag().equals(Integer.valueOf(1))) {
            this.autofitText.setGravity(Gravity.LEFT);
            this.alignIcon.setImageResource(R.drawable.icalignleft);
            this.alignIcon.setTag(Integer.valueOf(2));
        } else if (this.alignIcon.getTag().equals(Integer.valueOf(2))) {
            this.autofitText.setGravity(Gravity.RIGHT);
            this.alignIcon.setImageResource(R.drawable.icalignright);
            this.alignIcon.setTag(Integer.valueOf(3));
        } else if (this.alignIcon.getTag().equals(Integer.valueOf(3))) {
            this.autofitText.setGravity(Gravity.CENTER);
            this.alignIcon.setImageResource(R.drawable.iccentertextalignment);
            this.alignIcon.setTag(Integer.valueOf(1));
        }
    }

    /**
     * Toggles the circle tag between 0 and 1. At 1 the preview text gets a white shadow of radius
     * 1.6 offset by (4, 4); at 0 the shadow's radius is 0, which removes it.
     */
    final void toggleTextCircle() {
        if (this.circleIcon.getTag().equals(Integer.valueOf(0))) {
            this.circleIcon.setImageResource(R.drawable.iccirclepressed);
            this.circleIcon.setTag(Integer.valueOf(1));
            this.autofitText.setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
        } else if (this.circleIcon.getTag().equals(Integer.valueOf(1))) {
            this.circleIcon.setTag(Integer.valueOf(0));
            this.circleIcon.setImageResource(R.drawable.iccircle);
            this.autofitText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
        }
    }

    /**
     * Creates the interstitial once, with the ad unit from resources and a close listener, then
     * loads the first ad.
     */
    private void initInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstital_ad_id));
        this.interstitialAd.setAdListener(new GlitterOverlayAdCloseListener(this));
        loadInterstitialAd();
    }

    /**
     * Starts a fresh ad request on the existing interstitial; initInterstitialAd must have run
     * first.
     */
    final void loadInterstitialAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Needs frameAdapter to be set first; each asset loader below replaces the adapter and then
     * calls this.
     */
    private void setFrameAdapterListener() {
        this.frameAdapter.setItemSelectListener(new OverlayItemSelectListener(this));
    }

    /**
     * Needs effectAdapter to be non-null when called.
     */
    final void setTextAdapterListener() {
        this.effectAdapter.setThumbShowListener(new OverlayThumbShowListener(this));
    }

    /**
     * The cross icon is mutated before tinting so the colour filter does not spread to other uses
     * of the same drawable. The action bar's own title is hidden because titleView inside the
     * toolbar shows it. Clearing isLoading here makes onPrepareOptionsMenu show the crop item
     * instead of the loader.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(this.toolbarColor);
        toolbar.setTitleTextColor(this.toolbarWidgetColor);
        this.titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        this.titleView.setTextColor(this.toolbarWidgetColor);
        this.titleView.setText(this.toolbarTitle);
        this.titleView.setTypeface(Typeface.createFromAsset(getAssets(), LayoutUtils.fontAssetPath));
        Drawable mutate = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_cross)
                .mutate();
        mutate.setColorFilter(this.toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(mutate);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        this.isLoading = false;
    }

    /**
     * With write permission granted it saves at once. Otherwise it asks with request code 102, and
     * onRequestPermissionsResult calls this again on a grant so the save then starts. A denial
     * saves nothing.
     */
    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", getString(R.string.permission_write_storage_rationale), 102);
        } else {
            new SavePhotoTask(this).execute();
        }
    }

    /**
     * Renders the canvas layout at its current size into a new ARGB_8888 bitmap. The layout must
     * already be measured, since a zero width or height makes Bitmap.createBitmap throw.
     */
    final Bitmap captureCanvas() {
        RelativeLayout canvasLayout = (RelativeLayout) findViewById(R.id.rlphoto);
        Bitmap createBitmap = Bitmap.createBitmap(canvasLayout.getWidth(), canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
        canvasLayout.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    /**
     * Names the file from the external storage root, the directory string resource and the current
     * time in milliseconds, then creates missing parent folders. It merges the two shared bitmaps
     * in LayoutUtils, keeps the result in LayoutUtils.mergedBitmap, and writes it as JPEG at
     * quality 90. It returns the path, or "" if opening or writing the file fails.
     */
    final String saveCanvasToFile() {
        String str = Environment.getExternalStorageDirectory().toString() + getString(R.string.directory)
                + System.currentTimeMillis() + ".jpg";
        new File(str).getParentFile().mkdirs();
        try {
            LayoutUtils.mergedBitmap = mergeBitmaps(LayoutUtils.baseBitmap, LayoutUtils.overlayBitmap);
            // try-with-resources closes the stream even when compress or flush throws.
            try (FileOutputStream fileOutputStream = new FileOutputStream(str)) {
                LayoutUtils.mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e2) {
            e2.printStackTrace();
            return "";
        }
        return str;
    }

    /**
     * Focus marks the selected sticker: dispatchTouchEvent only honours its handles when it is
     * focusable. Clearing focus on every sticker therefore deselects all of them.
     */
    private void clearStickerFocus() {
        for (int i = 0; i < this.canvasLayout.getChildCount(); i++) {
            try {
                if (this.canvasLayout.getChildAt(i) instanceof StickerView) {
                    this.canvasLayout.getChildAt(i).setFocusable(false);
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    /**
     * Turns off edit mode on every sticker, so a later text commit finds no sticker still being
     * edited.
     */
    private void clearStickerEditState() {
        for (int i = 0; i < this.canvasLayout.getChildCount(); i++) {
            try {
                if (this.canvasLayout.getChildAt(i) instanceof StickerView) {
                    ((StickerView) this.canvasLayout.getChildAt(i)).setEdit(false);
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    /**
     * Scales the slider bitmap to a 30 dp thumb and draws 13 tick marks, one for each progress
     * step from 0 to 12. Example: screen 1080 with a 90 px thumb gives a tick size of 30, a top of
     * 120 and a step of (1080 - 180) / 12 = 75. The ticks sit at x = 75, 150, and so on up to 975.
     * The seek bar is brought to the front so the ticks do not cover it.
     */
    private void setupSlider() {
        try {
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.slidersmall);
            this.thumbSize = DimensionUtils.dpToPx(this, 30.0f);
            int i = 0;
            this.sizeSeekBar.setThumb(new BitmapDrawable(getResources(), BitmapBlender.scale(decodeResource, this.thumbSize, this.thumbSize)));
            int tickSize = this.thumbSize / 3;
            int tickTop = this.thumbSize + tickSize;
            this.sliderMargin = this.screenSize / 2;
            this.sliderStep = (this.screenSize - (this.thumbSize * 2)) / 12;
            int tickLeft = this.thumbSize - (tickSize / 2);
            // 13 tick marks under the slider, one per step
            while (i < 13) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tickSize, tickSize);
                layoutParams.setMargins(tickLeft, tickTop, 0, 0);
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(decodeResource);
                sliderLayout.addView(imageView);
                tickLeft += this.sliderStep;
                i++;
            }
            sizeSeekBar.bringToFront();
            sizeSeekBar.setOnSeekBarChangeListener(new SliderChangeListener(this));
        } catch (Exception unused) {
        }
    }

    /**
     * Lists the photoframe asset folder, keeps only names containing "thumb_", and prefixes the
     * folder: "thumb_a.png" becomes "photoframe/thumb_a.png". It replaces frameList's adapter with
     * one built on that list. If listing throws, assetList keeps whatever it held before.
     */
    final void loadPhotoFrames() {
        String str = "photoframe/";
        try {
            this.assetList = getAssets().list("photoframe");
        } catch (IOException e) {
            e.printStackTrace();
        }
        List arrayList;
        if (this.assetList != null) {
            arrayList = new ArrayList();
            for (String str2 : this.assetList) {
                if (str2.contains("thumb_")) {
                    arrayList.add(str + str2);
                }
            }
            this.assetList = (String[]) arrayList.toArray(new String[arrayList.size()]);
            this.frameAdapter = new AssetThumbAdapter(this.assetList, this);
            this.frameList.setAdapter(this.frameAdapter);
            setFrameAdapterListener();
        }
    }

    /**
     * Same flow as loadPhotoFrames over the texts folder, sharing assetList, frameAdapter and
     * frameList, so the texts replace whatever that list showed.
     */
    final void loadTextAssets() {
        String str = "texts/";
        try {
            this.assetList = getAssets().list("texts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        List arrayList;
        if (this.assetList != null) {
            arrayList = new ArrayList();
            for (String str2 : this.assetList) {
                if (str2.contains("thumb_")) {
                    arrayList.add(str + str2);
                }
            }
            this.assetList = (String[]) arrayList.toArray(new String[arrayList.size()]);
            this.frameAdapter = new AssetThumbAdapter(this.assetList, this);
            this.frameList.setAdapter(this.frameAdapter);
            setFrameAdapterListener();
        }
    }

    /**
     * Same flow as loadPhotoFrames over the stickers folder, again replacing the shared adapter.
     */
    final void loadStickerAssets() {
        String str = "stickers/";
        try {
            this.assetList = getAssets().list("stickers");
        } catch (IOException e) {
            e.printStackTrace();
        }
        List arrayList;
        if (this.assetList != null) {
            arrayList = new ArrayList();
            for (String str2 : this.assetList) {
                if (str2.contains("thumb_")) {
                    arrayList.add(str + str2);
                }
            }
            this.assetList = (String[]) arrayList.toArray(new String[arrayList.size()]);
            this.frameAdapter = new AssetThumbAdapter(this.assetList, this);
            this.frameList.setAdapter(this.frameAdapter);
            setFrameAdapterListener();
        }
    }

    /**
     * Builds the filtered photoeffect list but sets no adapter here. It registers
     * OverlayLayoutListener on frameList's view tree instead, which is called on a later layout
     * pass and reads the new assetList.
     */
    final void loadPhotoEffects() {
        String str = "photoeffect/";
        try {
            this.assetList = getAssets().list("photoeffect");
        } catch (IOException e) {
            e.printStackTrace();
        }
        List arrayList;
        if (this.assetList != null) {
            arrayList = new ArrayList();
            for (String str2 : this.assetList) {
                if (str2.contains("thumb_")) {
                    arrayList.add(str + str2);
                }
            }
            this.assetList = (String[]) arrayList.toArray(new String[arrayList.size()]);
            this.frameList.getViewTreeObserver().addOnGlobalLayoutListener(new OverlayLayoutListener(this));
        }
    }

    /**
     * Every font file name gets the "fonts/" prefix with no filtering, so the strings can be
     * passed straight to Typeface.createFromAsset. The list goes to textList.
     */
    final void loadFontList() {
        String str = "fonts/";
        try {
            this.fontList = getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.fontList != null) {
            for (int i = 0; i < this.fontList.length; i++) {
                this.fontList[i] = str + this.fontList[i];
            }
            FontAdapter fontAdapter = new FontAdapter(this.fontList, this);
            this.textList.setAdapter(fontAdapter);
            fontAdapter.setTextSelectListener(new OverlayTextSelectListener(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.textLayout.getVisibility() == View.GONE && this.blurLayout.getVisibility() == View.GONE && this.changeLayout.getVisibility() == View.GONE) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchedSticker = false;
                int offsetX = (int) motionEvent.getX() - LayoutUtils.getOffsetX(this.canvasLayout);
                int offsetY = (int) motionEvent.getY() - LayoutUtils.getOffsetY(this.canvasLayout);
                for (int childCount = this.canvasLayout.getChildCount() - 1; childCount >= 0; childCount--) {
                    try {
                        if (this.canvasLayout.getChildAt(childCount) instanceof StickerView) {
                            StickerView cCStickerView = (StickerView) this.canvasLayout.getChildAt(childCount);
                            if (cCStickerView.hitsCloseButton(offsetX, offsetY) && cCStickerView.isFocusable()) {
                                this.touchedSticker = true;
                                break;
                            } else if (cCStickerView.hitsRotateHandle(offsetX, offsetY) && cCStickerView.isFocusable()) {
                                this.touchedSticker = true;
                                break;
                            } else if (cCStickerView.hitsEditButton(offsetX, offsetY) && cCStickerView.isFocusable()) {
                                this.touchedSticker = true;
                                if (cCStickerView.getText().equals("")) {
                                    this.textAdapter = new TextStyleAdapter(this.textColors, this, this.frameList.getHeight());
                                    this.frameList.setAdapter(this.textAdapter);
                                    this.textAdapter.setStyleClickListener(new TextStyleClickListener(this));
                                } else {
                                    this.titleView.setText(getResources().getString(R.string.edittext));
                                    this.editMode = 1;
                                    cCStickerView.setEdit(true);
                                    this.cropMenuItem.setIcon(this.doneIcon);
                                    this.textLayout.setVisibility(View.VISIBLE);
                                    this.textList.setVisibility(View.GONE);
                                    this.textInput.setVisibility(View.VISIBLE);
                                    this.alignIcon.setTag(Integer.valueOf(cCStickerView.getAlign()));
                                    this.textInput.requestFocus();
                                    if (this.alignIcon.getTag().equals(Integer.valueOf(1))) {
                                        this.autofitText.setGravity(Gravity.CENTER);
                                        this.alignIcon.setImageResource(R.drawable.iccentertextalignment);
                                    } else if (this.alignIcon.getTag().equals(Integer.valueOf(2))) {
                                        this.autofitText.setGravity(Gravity.LEFT);
                                        this.alignIcon.setImageResource(R.drawable.icalignleft);
                                    } else if (this.alignIcon.getTag().equals(Integer.valueOf(3))) {
                                        this.autofitText.setGravity(Gravity.RIGHT);
                                        this.alignIcon.setImageResource(R.drawable.icalignright);
                                    }
                                    this.circleIcon.setTag(Integer.valueOf(cCStickerView.getCircle()));
                                    if (this.circleIcon.getTag().equals(Integer.valueOf(0))) {
                                        this.circleIcon.setImageResource(R.drawable.iccircle);
                                        this.autofitText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                                    } else if (this.circleIcon.getTag().equals(Integer.valueOf(1))) {
                                        this.circleIcon.setImageResource(R.drawable.iccirclepressed);
                                        this.autofitText.setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
                                    }
                                    applyTextStyle(cCStickerView.getColor(), cCStickerView.getFont(), cCStickerView.getText());
                                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(this.textInput, InputMethodManager.SHOW_IMPLICIT);
                                }
                                break;
                            } else if (cCStickerView.hitsScaleHandle(offsetX, offsetY) && cCStickerView.isFocusable()) {
                                this.touchedSticker = true;
                                break;
                            } else if (cCStickerView.getContentRect().contains(offsetX, offsetY)) {
                                this.touchedSticker = true;
                                if (!cCStickerView.isFocusable()) {
                                    clearStickerFocus();
                                    cCStickerView.setFocusable(true);
                                    cCStickerView.bringToFront();
                                }
                                // a second tap within 300 ms opens the text editor
                                if (this.tapPending && System.currentTimeMillis() - this.lastTapTime <= 300) {
                                    this.tapPending = false;
                                    if (!cCStickerView.getText().equals("")) {
                                        this.titleView.setText(getResources().getString(R.string.edittext));
                                        this.editMode = 1;
                                        cCStickerView.setEdit(true);
                                        this.cropMenuItem.setIcon(this.doneIcon);
                                        this.textLayout.setVisibility(View.VISIBLE);
                                        this.textList.setVisibility(View.GONE);
                                        this.textInput.setVisibility(View.VISIBLE);
                                        this.alignIcon.setTag(Integer.valueOf(cCStickerView.getAlign()));
                                        this.textInput.requestFocus();
                                        if (this.alignIcon.getTag().equals(Integer.valueOf(1))) {
                                            this.autofitText.setGravity(Gravity.CENTER);
                                            this.alignIcon.setImageResource(R.drawable.iccentertextalignment);
                                        } else if (this.alignIcon.getTag().equals(Integer.valueOf(2))) {
                                            this.autofitText.setGravity(Gravity.LEFT);
                                            this.alignIcon.setImageResource(R.drawable.icalignleft);
                                        } else if (this.alignIcon.getTag().equals(Integer.valueOf(3))) {
                                            this.autofitText.setGravity(Gravity.RIGHT);
                                            this.alignIcon.setImageResource(R.drawable.icalignright);
                                        }
                                        this.circleIcon.setTag(Integer.valueOf(cCStickerView.getCircle()));
                                        if (this.circleIcon.getTag().equals(Integer.valueOf(0))) {
                                            this.circleIcon.setImageResource(R.drawable.iccircle);
                                            this.autofitText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                                        } else if (this.circleIcon.getTag().equals(Integer.valueOf(1))) {
                                            this.circleIcon.setImageResource(R.drawable.iccirclepressed);
                                            this.autofitText.setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
                                        }
                                        applyTextStyle(cCStickerView.getColor(), cCStickerView.getFont(), cCStickerView.getText());
                                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(this.textInput, InputMethodManager.SHOW_IMPLICIT);
                                    }
                                } else {
                                    this.tapPending = true;
                                    this.lastTapTime = System.currentTimeMillis();
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Log.i("Photos to Collage", e.getMessage());
                    }
                }
            }
            // A release that touched no sticker deselects all stickers. When the colour palette is
            // in the bottom list, a release inside that list's band is exempt, so picking a colour
            // keeps the sticker selected.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Rect rect = new Rect(0, this.frameList.getTop(), this.screenSize,
                        this.frameList.getTop() + this.frameList.getHeight());
                if (!this.touchedSticker) {
                    if (this.frameList.getAdapter() != this.textAdapter) {
                        clearStickerFocus();
                    } else if (!rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        clearStickerFocus();
                    }
                }
            }
        }
        // An exception from the normal dispatch is swallowed and the event is reported as not
        // handled.
        boolean z = false;
        try {
            z = super.dispatchTouchEvent(motionEvent);
        } catch (Exception unused) {
        }
        return z;
    }

    @Override
    @SuppressLint("ShowToast")
    protected void onCreate(Bundle bundle) {
        // The toolbar extras are read before the icons are tinted, because both icons use
        // toolbarWidgetColor. The screen width is read before the photo is scaled. The intent must
        // carry a data URI whose path names a readable image file.
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit);
        Intent intent = getIntent();
        readCropExtras(intent);
        this.saveOnExit = false;
        this.screenSize = DimensionUtils.getScreenWidth(this);
        // Decoded with 1440 as the size limit. A null result shows a toast and closes the editor.
        this.editBitmap = BitmapLoader.decodeFile(
                new File(intent.getData().getPath()).getAbsolutePath(), 1440, false);
        if (this.editBitmap == null) {
            try {
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT)
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            return;
        }
        // Only a photo wider than the screen is scaled, keeping the aspect ratio. For example,
        // 1440x1080 on a 1080 px screen becomes 1080x810.
        if (this.editBitmap.getWidth() > this.screenSize) {
            this.editBitmap = BitmapBlender.scale(this.editBitmap, this.screenSize,
                    (this.screenSize * this.editBitmap.getHeight()) / this.editBitmap.getWidth());
        }
        this.doneIcon = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_done);
        this.doneIcon.mutate();
        this.doneIcon.setColorFilter(this.toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        this.saveIcon = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_save);
        this.saveIcon.mutate();
        this.saveIcon.setColorFilter(this.toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.rlphoto);
        // The canvas is a centred square the width of the screen; stickers and the capture use
        // this size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.screenSize, this.screenSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.canvasLayout.setLayoutParams(layoutParams);
        this.gpuImageView = (GPUImageView) findViewById(R.id.gpuview);
        this.gpuImageView.setImage(this.editBitmap);
        // The mask is decoded with 300 as the size limit, then scaled to a square two fifths of
        // the screen wide, for example 432 px on a 1080 px screen.
        this.maskBitmap = BitmapLoader.loadSampled(this, new int[]{300, 300}, R.drawable.mask);
        this.maskBitmap = BitmapBlender.scale(this.maskBitmap, (this.screenSize * 2) / 5, (this.screenSize * 2) / 5);
        this.hasTouchArea = true;
        this.photoImage = (ImageView) findViewById(R.id.ivphoto);
        this.frameList = (RecyclerView) findViewById(R.id.rvselect);
        this.frameImage = (ImageView) findViewById(R.id.ivframe);
        this.frameImage.setImageBitmap(BitmapLoader.loadSampled(this, new int[]{1440, 1440}, "photoframe/photoframe_00000.png"));
        this.frameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        this.frameButton = (ImageView) findViewById(R.id.icframe);
        this.frameButton.setOnClickListener(new FramesTabClickListener(this));
        this.adjustButton = (ImageView) findViewById(R.id.icadjust);
        this.adjustButton.setOnClickListener(new FrameModeClickListener(this));
        this.effectButton = (ImageView) findViewById(R.id.iceffect);
        this.effectButton.setOnClickListener(new EffectsTabClickListener(this));
        this.snapButton = (ImageView) findViewById(R.id.icsnap);
        this.snapButton.setOnClickListener(new StickersTabClickListener(this));
        this.abcButton = (ImageView) findViewById(R.id.icabc);
        this.abcButton.setOnClickListener(new CaptionsTabClickListener(this));
        this.textButton = (ImageView) findViewById(R.id.ictext);
        this.textButton.setOnClickListener(new AddTextClickListener(this));
        this.blurButton = (ImageView) findViewById(R.id.icblur);
        this.blurButton.setOnClickListener(new BlurPhotoClickListener(this));
        this.textLayout = (RelativeLayout) findViewById(R.id.rltext);
        this.textList = (RecyclerView) findViewById(R.id.rvtext);
        this.autofitText = (AutofitTextView) findViewById(R.id.afltext);
        this.textInput = (EditText) findViewById(R.id.edtext);
        ((ImageView) findViewById(R.id.ivchangetext)).setOnClickListener(new TextInputClickListener(this));
        this.textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf"));
        this.textInput.addTextChangedListener(new TextChangeWatcher(this));
        ((ImageView) findViewById(R.id.ivchangefont)).setOnClickListener(new GlitterOverlayToolsClickListener(this));
        ((ImageView) findViewById(R.id.ivchangecolor)).setOnClickListener(new ShowFramesClickListener(this));
        this.alignIcon = (ImageView) findViewById(R.id.ivalign);
        this.alignIcon.setOnClickListener(new FirstSectionClickListener(this));
        this.circleIcon = (ImageView) findViewById(R.id.ivcircle);
        this.circleIcon.setOnClickListener(new SecondSectionClickListener(this));
        this.blurLayout = (RelativeLayout) findViewById(R.id.rlblur);
        this.blurImage = (ImageView) findViewById(R.id.ivblur);
        this.blurImage.setOnTouchListener(new TouchPositionListener(this));
        this.exposureButton = (ImageView) findViewById(R.id.ivchangeexposure);
        this.contrastButton = (ImageView) findViewById(R.id.ivchangecontrast);
        this.sharpenButton = (ImageView) findViewById(R.id.ivchangesharpen);
        this.temperatureButton = (ImageView) findViewById(R.id.ivchangetemperature);
        this.highlightButton = (ImageView) findViewById(R.id.ivchangehighlight);
        this.shadowButton = (ImageView) findViewById(R.id.ivchangeshadow);
        this.vignetteButton = (ImageView) findViewById(R.id.ivchangevignette);
        this.controlLayout = (LinearLayout) findViewById(R.id.llcontrol);
        this.changeLayout = (LinearLayout) findViewById(R.id.llchange);
        this.sliderLayout = (RelativeLayout) findViewById(R.id.rlslider);
        this.sizeSeekBar = (SeekBar) findViewById(R.id.sbslider);
        this.sliderValueView = (TextView) findViewById(R.id.tvslider);
        // setupSlider must come after sizeSeekBar, sliderLayout and screenSize are set, because it
        // reads all three.
        setupSlider();
        this.exposureButton.setOnClickListener(new ModeOneClickListener(this));
        this.contrastButton.setOnClickListener(new ModeTwoClickListener(this));
        this.sharpenButton.setOnClickListener(new ModeThreeClickListener(this));
        this.highlightButton.setOnClickListener(new ModeFourClickListener(this));
        this.shadowButton.setOnClickListener(new OverlayModeFiveClickListener(this));
        this.temperatureButton.setOnClickListener(new OverlayModeSixClickListener(this));
        this.vignetteButton.setOnClickListener(new OverlayModeSevenClickListener(this));
        // frameList already has its horizontal layout manager, so the frame thumbnails can be
        // shown at once.
        loadPhotoFrames();
        initInterstitialAd();
    }

    @Override
    @SuppressLint("PrivateResource")
    public boolean onCreateOptionsMenu(Menu menu) {
        // The loader item's icon is tinted and its animation started, which needs the icon to be
        // Animatable. The crop item is kept in cropMenuItem and serves as the save button in mode
        // 0 and the done button in a panel.
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        MenuItem findItem = menu.findItem(R.id.menu_loader);
        Drawable icon = findItem.getIcon();
        if (icon != null) {
            try {
                icon.mutate();
                icon.setColorFilter(this.toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
                findItem.setIcon(icon);
            } catch (IllegalStateException e) {
                Log.i("Photos to Collage", e.getMessage());
            }
            ((Animatable) findItem.getIcon()).start();
        }
        this.cropMenuItem = menu.findItem(R.id.menu_crop);
        this.cropMenuItem.setIcon(this.saveIcon);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the open panel in modes 1 to 3, as the cancel item would. In
        // mode 0 it leaves without saving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Each panel branch below returns false without calling super, so back closes the
            // panel and leaves the activity open.
            if (this.editMode == 0) {
                this.saveOnExit = false;
                finish();
            } else if (this.editMode == 1) {
                clearStickerEditState();
                this.editMode = 0;
                this.textLayout.setVisibility(View.GONE);
                this.titleView.setText(getResources().getString(R.string.editphoto));
                setControlsClickable(true);
                this.cropMenuItem.setIcon(this.saveIcon);
                return false;
            } else if (this.editMode == 2) {
                this.editMode = 0;
                this.blurLayout.setVisibility(View.GONE);
                this.blurImage.setVisibility(View.GONE);
                this.titleView.setText(getResources().getString(R.string.editphoto));
                setControlsClickable(true);
                this.cropMenuItem.setIcon(this.saveIcon);
                return false;
            } else if (this.editMode == 3) {
                // Cancelling adjustments copies the saved values back and re-renders, dropping any
                // slider moves since the last confirm.
                this.contrastValue = this.savedContrast;
                this.brightnessValue = this.savedBrightness;
                this.highlightValue = this.savedHighlight;
                this.shadowValue = this.savedShadow;
                this.sharpenValue = this.savedSharpen;
                this.temperatureValue = this.savedTemperature;
                this.vignetteValue = this.savedVignette;
                applyFilters();
                this.editMode = 0;
                this.sliderMode = 0;
                this.controlLayout.setVisibility(View.VISIBLE);
                this.frameList.setVisibility(View.VISIBLE);
                this.changeLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.titleView.setText(getResources().getString(R.string.editphoto));
                setControlsClickable(true);
                this.cropMenuItem.setIcon(this.saveIcon);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * screenSize is the screen width in pixels used for canvas, sticker, mask and slider sizes.
     * editMode is the panel selector (0 none, 1 text, 2 blur, 3 adjust). thumbSize and sliderStep
     * hold the slider geometry that setupSlider computes.
     */
    private int screenSize;
    int editMode = 0;
    private int thumbSize;
    private SeekBar sizeSeekBar;
    private int sliderStep;
    private TextView sliderValueView;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (this.editMode == 0) {
            if (menuItem.getItemId() == R.id.menu_crop) {
                this.saveOnExit = true;
                checkStoragePermission();
            } else if (menuItem.getItemId() == android.R.id.home) {
                this.saveOnExit = false;
                finish();
            }
        } else if (this.editMode == 1) {
            if (menuItem.getItemId() == R.id.menu_crop) {
                // Committing text snapshots the preview view's drawing cache into a bitmap made
                // before the cache is turned off. An empty text adds and changes nothing.
                this.overlayText = this.autofitText.getText().toString();
                if (!this.overlayText.equals("")) {
                    this.autofitText.setDrawingCacheEnabled(true);
                    this.autofitText.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    Bitmap createBitmap = Bitmap.createBitmap(this.autofitText.getDrawingCache());
                    this.autofitText.setDrawingCacheEnabled(false);
                    boolean updated = false;
                    int i = 0;
                    // The first sticker still in edit mode receives the new bitmap and all the
                    // text settings. If no sticker is in edit mode, the snapshot becomes a new
                    // text sticker below.
                    while (i < this.canvasLayout.getChildCount()) {
                        try {
                            if (this.canvasLayout.getChildAt(i) instanceof StickerView && ((StickerView) this.canvasLayout.getChildAt(i)).isEditing()) {
                                ((StickerView) this.canvasLayout.getChildAt(i)).setEdit(false);
                                ((StickerView) this.canvasLayout.getChildAt(i)).setText(this.overlayText);
                                ((StickerView) this.canvasLayout.getChildAt(i)).setColor(this.textColor);
                                ((StickerView) this.canvasLayout.getChildAt(i)).setFont(this.fontPath);
                                ((StickerView) this.canvasLayout.getChildAt(i)).setAlign((Integer) this.alignIcon.getTag());
                                ((StickerView) this.canvasLayout.getChildAt(i)).setCircle((Integer) this.circleIcon.getTag());
                                ((StickerView) this.canvasLayout.getChildAt(i)).setBitmap(createBitmap, false);
                                updated = true;
                                break;
                            }
                            i++;
                        } catch (Exception e) {
                            Log.i("Photos to Collage", e.getMessage());
                            i++;
                        }
                    }
                    if (!updated) {
                        addTextStickerFromBitmap(createBitmap);
                    }
                }
            } else if (menuItem.getItemId() == android.R.id.home) {
                clearStickerEditState();
            }
            this.textLayout.setVisibility(View.GONE);
            this.editMode = 0;
            this.titleView.setText(getResources().getString(R.string.editphoto));
            setControlsClickable(true);
            hideKeyboard();
        } else if (this.editMode == 2) {
            if (menuItem.getItemId() == R.id.menu_crop) {
                // Confirming blur swaps the GPU view's image to blurredBitmap. Cancelling keeps
                // the current image.
                this.gpuImageView.setImage(this.blurredBitmap);
            }
            this.blurLayout.setVisibility(View.GONE);
            this.blurImage.setVisibility(View.GONE);
            this.editMode = 0;
            this.titleView.setText(getResources().getString(R.string.editphoto));
            setControlsClickable(true);
        } else if (this.editMode == 3) {
            if (menuItem.getItemId() == R.id.menu_crop) {
                // Confirming adjustments copies the live values into the saved set, so a later
                // cancel returns here rather than to the defaults.
                this.savedContrast = this.contrastValue;
                this.savedBrightness = this.brightnessValue;
                this.savedHighlight = this.highlightValue;
                this.savedShadow = this.shadowValue;
                this.savedSharpen = this.sharpenValue;
                this.savedTemperature = this.temperatureValue;
                this.savedVignette = this.vignetteValue;
            } else {
                this.contrastValue = this.savedContrast;
                this.brightnessValue = this.savedBrightness;
                this.highlightValue = this.savedHighlight;
                this.shadowValue = this.savedShadow;
                this.sharpenValue = this.savedSharpen;
                this.temperatureValue = this.savedTemperature;
                this.vignetteValue = this.savedVignette;
                applyFilters();
            }
            this.controlLayout.setVisibility(View.VISIBLE);
            this.frameList.setVisibility(View.VISIBLE);
            this.changeLayout.setVisibility(View.GONE);
            this.sliderLayout.setVisibility(View.GONE);
            this.editMode = 0;
            this.sliderMode = 0;
            this.titleView.setText(getResources().getString(R.string.editphoto));
            setControlsClickable(true);
        }
        this.cropMenuItem.setIcon(this.saveIcon);
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Exactly one of the crop item and the loader is visible, chosen by isLoading.
        menu.findItem(R.id.menu_crop).setVisible(!this.isLoading);
        menu.findItem(R.id.menu_loader).setVisible(this.isLoading);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 102 is handled here, and a grant re-enters checkStoragePermission,
        // which now finds the permission and starts the save.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkStoragePermission();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Values last confirmed in the adjust panel, restored on cancel or back. Contrast and
     * temperature start at 6, their neutral setting, and the others at 0. sliderMode selects which
     * value the slider edits (1 to 7), with 0 meaning none.
     */
    private int savedBrightness = 0;
    private int savedContrast = 6;
    private int savedHighlight = 0;
    private int savedShadow = 0;
    private int savedSharpen = 0;
    private int savedTemperature = 6;
    private int savedVignette = 0;
    int highlightValue = 0;
    int shadowValue = 0;
    int sharpenValue = 0;
    int temperatureValue = 6;
    int sliderMode = 0;
    int vignetteValue = 0;

    /**
     * Set by a first tap on a sticker body and cleared when a second tap within 300 ms is
     * recognised.
     */
    private boolean tapPending = false;
}
