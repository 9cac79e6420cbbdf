package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's brightness filter: keeps its value, no pixel work. */
public class f extends GPUImageFilter {
    private float brightness;

    /** Sets the brightness. */
    public void a(float brightness) {
        this.brightness = brightness;
    }

    public float getBrightness() {
        return this.brightness;
    }
}
