package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/** Stand-in for GPUImage's lookup filter: keeps its lookup bitmap, no pixel work. */
public class n extends GPUImageFilter {
    private Bitmap bitmap;

    /** Sets the lookup bitmap. */
    public void a(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }
}
