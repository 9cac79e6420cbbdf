package com.b.a;

import android.graphics.Bitmap;

/** Stand-in for the blur library: a small box blur (horizontal, then vertical) on getPixels/setPixels. */
public final class a_2 {
    private a_2() {
    }

    /** Returns a new, mutable ARGB_8888 copy of the bitmap blurred with the given radius. */
    public static Bitmap a(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            int[] temp = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                blurLine(pixels, temp, y * width, 1, width, radius);
            }
            for (int x = 0; x < width; x++) {
                blurLine(temp, pixels, x, width, height, radius);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each of length pixels (start, start + step, ...) with its radius neighbours on both
     * sides, per channel, using a sliding window; positions past the ends repeat the end pixels.
     */
    private static void blurLine(int[] in, int[] out, int start, int step, int length, int radius) {
        int last = length - 1;
        int size = 2 * radius + 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int i = -radius; i <= radius; i++) {
            int p = in[start + Math.min(Math.max(i, 0), last) * step];
            a += p >>> 24;
            r += (p >> 16) & 0xff;
            g += (p >> 8) & 0xff;
            b += p & 0xff;
        }
        for (int i = 0; i < length; i++) {
            out[start + i * step] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | (b / size);
            int added = in[start + Math.min(i + radius + 1, last) * step];
            int removed = in[start + Math.max(i - radius, 0) * step];
            a += (added >>> 24) - (removed >>> 24);
            r += ((added >> 16) & 0xff) - ((removed >> 16) & 0xff);
            g += ((added >> 8) & 0xff) - ((removed >> 8) & 0xff);
            b += (added & 0xff) - (removed & 0xff);
        }
    }
}
