package jp.co.cyberagent.android.gpuimage;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for GPUImage's GPUImageFilterGroup: keeps its filters in order, no pixel work. */
public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters = new ArrayList<>();

    public void addFilter(GPUImageFilter filter) {
        this.filters.add(filter);
    }

    public List<GPUImageFilter> getFilters() {
        return this.filters;
    }
}
