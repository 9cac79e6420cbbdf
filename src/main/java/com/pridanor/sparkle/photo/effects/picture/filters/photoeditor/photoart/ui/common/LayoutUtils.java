package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Shared state of the editor: the default font and the bitmaps of a save (the photo, the overlay
 * drawn over it and the merged result), and the window offsets of a view.
 */
public class LayoutUtils {
    public static String fontAssetPath = "fonts/Roboto-Light.ttf";
    public static Bitmap baseBitmap;
    public static Bitmap overlayBitmap;
    public static Bitmap mergedBitmap;

    /**
     * The view's left edge in window coordinates, the ones an activity's dispatchTouchEvent gets.
     */
    public static int getOffsetX(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[0];
    }

    /**
     * The view's top edge in window coordinates.
     */
    public static int getOffsetY(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }
}
