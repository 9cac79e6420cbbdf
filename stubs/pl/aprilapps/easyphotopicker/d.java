package pl.aprilapps.easyphotopicker;

/** Stand-in for EasyImage's image source enum: where a picked image came from. */
public enum d {
    CAMERA,
    GALLERY
}
