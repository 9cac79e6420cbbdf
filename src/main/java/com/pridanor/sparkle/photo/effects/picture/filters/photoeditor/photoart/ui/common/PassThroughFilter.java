package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The filter set when no adjustment or effect is active: it leaves the image as it is.
 */
public class PassThroughFilter extends GPUImageFilter {
}
