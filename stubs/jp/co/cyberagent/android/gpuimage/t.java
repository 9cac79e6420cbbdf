package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's sharpen filter: keeps its value, no pixel work. */
public class t extends GPUImageFilter {
    private float sharpness;

    /** Sets the sharpness. */
    public void a(float sharpness) {
        this.sharpness = sharpness;
    }

    public float getSharpness() {
        return this.sharpness;
    }
}
