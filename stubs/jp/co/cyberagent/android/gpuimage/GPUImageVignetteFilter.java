/*
 * Only stores its four values, the color array uncopied; GPUImage feeds them to its shader.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

/** Stand-in for GPUImage's GPUImageVignetteFilter: keeps its values, no pixel work. */
public class GPUImageVignetteFilter extends GPUImageFilter {
    private final PointF vignetteCenter;
    private final float[] vignetteColor;
    private final float vignetteStart;
    private final float vignetteEnd;

    public GPUImageVignetteFilter(PointF vignetteCenter, float[] vignetteColor, float vignetteStart, float vignetteEnd) {
        this.vignetteCenter = vignetteCenter;
        this.vignetteColor = vignetteColor;
        this.vignetteStart = vignetteStart;
        this.vignetteEnd = vignetteEnd;
    }

    public PointF getVignetteCenter() {
        return this.vignetteCenter;
    }

    public float[] getVignetteColor() {
        return this.vignetteColor;
    }

    public float getVignetteStart() {
        return this.vignetteStart;
    }

    public float getVignetteEnd() {
        return this.vignetteEnd;
    }
}
