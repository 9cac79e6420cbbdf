package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import java.io.File;
import java.util.List;

class StartScreenImagePickerCallback extends pl.aprilapps.easyphotopicker.a_2 {

    final StartScreenActivity activity;

    StartScreenImagePickerCallback(StartScreenActivity startScreenActivity) {
        activity = startScreenActivity;
    }

    @Override
    public void a(Exception exception, pl.aprilapps.easyphotopicker.d imageSource, int i) {
        // Failures are only logged. The activity is not told.
        exception.printStackTrace();
    }

    @Override
    public void a(List list, pl.aprilapps.easyphotopicker.d imageSource, int i) {
        activity.handlePickedImages(list);
    }

    @Override
    public void a(pl.aprilapps.easyphotopicker.d imageSource, int i) {
        // Only for the CAMERA source is the file from b_2.b deleted, and only when it is not null.
        // Other sources leave files untouched.
        if (imageSource == pl.aprilapps.easyphotopicker.d.CAMERA) {
            File file = pl.aprilapps.easyphotopicker.b_2.b(activity);
            if (file != null) {
                file.delete();
            }
        }
    }
}
