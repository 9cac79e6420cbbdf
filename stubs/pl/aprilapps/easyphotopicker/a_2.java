package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

/** Stand-in for EasyImage's callbacks: what b_2.handleActivityResult reports. */
public abstract class a_2 {
    /** The pick failed. */
    public abstract void a(Exception exception, d source, int type);

    /** Images were picked. */
    public abstract void a(List<File> images, d source, int type);

    /** The pick was cancelled. */
    public abstract void a(d source, int type);
}
