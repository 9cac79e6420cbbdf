package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's contrast filter: keeps its value, no pixel work. */
public class l extends GPUImageFilter {
    private float contrast;

    /** Sets the contrast. */
    public void a(float contrast) {
        this.contrast = contrast;
    }

    public float getContrast() {
        return this.contrast;
    }
}
