package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's GPUImageSharpenFilter: keeps its value, no pixel work. */
public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    public float getSharpness() {
        return this.sharpness;
    }
}
