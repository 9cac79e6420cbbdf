package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's GPUImageBrightnessFilter: keeps its value, no pixel work. */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float getBrightness() {
        return this.brightness;
    }
}
