package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's GPUImageWhiteBalanceFilter: keeps its value, no pixel work. */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private float temperature;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getTemperature() {
        return this.temperature;
    }
}
