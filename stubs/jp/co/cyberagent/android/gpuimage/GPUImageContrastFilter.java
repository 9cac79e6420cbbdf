package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's GPUImageContrastFilter: keeps its value, no pixel work. */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getContrast() {
        return this.contrast;
    }
}
