package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's GPUImageHighlightShadowFilter: keeps its values, no pixel work. */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float highlights;
    private float shadows;

    /** Sets the highlights. */
    public void a(float highlights) {
        this.highlights = highlights;
    }

    /** Sets the shadows. */
    public void b(float shadows) {
        this.shadows = shadows;
    }

    public float getHighlights() {
        return this.highlights;
    }

    public float getShadows() {
        return this.shadows;
    }
}
