package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's GPUImageWhiteBalanceFilter: keeps its value, no pixel work. */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private float temperature;

    /** Sets the temperature. */
    public void a(float temperature) {
        this.temperature = temperature;
    }

    public float getTemperature() {
        return this.temperature;
    }
}
