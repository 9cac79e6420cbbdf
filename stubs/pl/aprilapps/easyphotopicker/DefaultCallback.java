package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

/** Stand-in for EasyImage's callbacks: what EasyImage.handleActivityResult reports. */
public abstract class DefaultCallback {
    /** The pick failed. */
    public abstract void onImagePickerError(Exception exception, EasyImage.ImageSource source, int type);

    /** Images were picked. */
    public abstract void onImagesPicked(List<File> images, EasyImage.ImageSource source, int type);

    /** The pick was cancelled. */
    public abstract void onCanceled(EasyImage.ImageSource source, int type);
}
