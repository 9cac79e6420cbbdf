package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.bitmap.util;

import android.graphics.Bitmap;

/**
 * Scales bitmaps and cuts a mask-shaped piece out of a bitmap.
 */
public class BitmapBlender {

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Returns a mask-sized bitmap holding src's pixels from (x, y) wherever the mask is not fully
     * transparent, with the mask's alpha (times src's). It is transparent elsewhere and where the
     * region leaves src.
     */
    public static Bitmap blend(Bitmap src, Bitmap mask, int x, int y) {
        int width = mask.getWidth();
        int height = mask.getHeight();
        int[] pixels = new int[width * height];
        mask.getPixels(pixels, 0, width, 0, 0, width, height);
        // The part of the region that lies inside src.
        int left = Math.max(x, 0);
        int top = Math.max(y, 0);
        int right = Math.min(x + width, src.getWidth());
        int bottom = Math.min(y + height, src.getHeight());
        int[] srcPixels = new int[0];
        int srcWidth = right - left;
        if (srcWidth > 0 && bottom > top) {
            srcPixels = new int[srcWidth * (bottom - top)];
            src.getPixels(srcPixels, 0, srcWidth, left, top, srcWidth, bottom - top);
        }
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int i = row * width + col;
                int maskAlpha = pixels[i] >>> 24;
                int srcX = x + col;
                int srcY = y + row;
                if (maskAlpha == 0 || srcX < left || srcX >= right || srcY < top || srcY >= bottom) {
                    pixels[i] = 0;
                } else {
                    int srcPixel = srcPixels[(srcY - top) * srcWidth + srcX - left];
                    int alpha = (srcPixel >>> 24) * maskAlpha / 255;
                    pixels[i] = (alpha << 24) | (srcPixel & 0xffffff);
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
