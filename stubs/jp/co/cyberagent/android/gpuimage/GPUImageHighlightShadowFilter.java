/*
 * Stores both values only; GPUImage also shades pixels.
 */
package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's GPUImageHighlightShadowFilter: keeps its values, no pixel work. */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float highlights;
    private float shadows;

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public float getHighlights() {
        return this.highlights;
    }

    public float getShadows() {
        return this.shadows;
    }
}
