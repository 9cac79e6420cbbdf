package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

class StartScreenImagePickerCallback extends DefaultCallback {

    final StartScreenActivity activity;

    StartScreenImagePickerCallback(StartScreenActivity startScreenActivity) {
        activity = startScreenActivity;
    }

    @Override
    public void onImagePickerError(Exception exception, EasyImage.ImageSource imageSource, int type) {
        // Failures are only logged. The activity is not told.
        exception.printStackTrace();
    }

    @Override
    public void onImagesPicked(List list, EasyImage.ImageSource imageSource, int type) {
        activity.handlePickedImages(list);
    }

    @Override
    public void onCanceled(EasyImage.ImageSource imageSource, int type) {
        // Only for the CAMERA source is the last camera file deleted, and only when it is not null.
        // Other sources leave files untouched.
        if (imageSource == EasyImage.ImageSource.CAMERA) {
            File file = EasyImage.lastlyTakenButCanceledPhoto(activity);
            if (file != null) {
                file.delete();
            }
        }
    }
}
