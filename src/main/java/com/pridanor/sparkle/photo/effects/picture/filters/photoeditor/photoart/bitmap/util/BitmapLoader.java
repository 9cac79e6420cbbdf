package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.bitmap.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes files, assets and resources sampled down by a power of two so that neither side passes
 * a limit.
 */
public class BitmapLoader {

    /**
     * Decodes the file so that neither side passes limit, or returns null when it can't be
     * decoded. With exact false it is a plain sampled decode; with exact true it is decoded one
     * sampling step larger and then scaled down so that its longer side is exactly limit (when
     * the file is larger than limit), which keeps more detail.
     */
    public static Bitmap decodeFile(String path, int limit, boolean exact) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = sampleSize(options, limit, limit);
        options.inJustDecodeBounds = false;
        options.inSampleSize = exact ? Math.max(1, sampleSize / 2) : sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !exact || sampleSize == 1) {
            return bitmap;
        }
        float ratio = Math.min((float) limit / bitmap.getWidth(), (float) limit / bitmap.getHeight());
        return BitmapBlender.scale(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)));
    }

    /**
     * Decodes an asset so that neither side passes size[0] x size[1]; null when it can't be read.
     */
    public static Bitmap loadSampled(Context context, int[] size, String assetPath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream inputStream = context.getAssets().open(assetPath);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            options.inSampleSize = sampleSize(options, size[0], size[1]);
            options.inJustDecodeBounds = false;
            inputStream = context.getAssets().open(assetPath);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes a resource unscaled by density, so that neither side passes size[0] x size[1].
     */
    public static Bitmap loadSampled(Context context, int[] size, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = sampleSize(options, size[0], size[1]);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * The smallest power of two that brings both decoded sides within the limits (decoders may
     * round a sampled side up, so the check rounds up too).
     */
    private static int sampleSize(BitmapFactory.Options bounds, int maxWidth, int maxHeight) {
        int sampleSize = 1;
        while ((bounds.outWidth + sampleSize - 1) / sampleSize > maxWidth
                || (bounds.outHeight + sampleSize - 1) / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
