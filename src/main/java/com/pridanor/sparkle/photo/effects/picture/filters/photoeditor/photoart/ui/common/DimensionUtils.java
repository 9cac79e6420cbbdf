/*
 * Turns dp into pixels and reads the display width in pixels.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen and unit sizes in pixels.
 */
public class DimensionUtils {

    /**
     * The value is rounded to the nearest pixel; at a density of 2.0, 60 dp gives 120 px.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * The current display width in pixels, which changes with orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
