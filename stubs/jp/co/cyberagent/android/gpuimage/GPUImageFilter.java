package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's GPUImageFilter: the base of the filters, no pixel work. */
public class GPUImageFilter {
    public GPUImageFilter() {
    }
}
