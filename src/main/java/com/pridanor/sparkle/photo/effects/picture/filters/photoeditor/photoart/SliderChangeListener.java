/*
 * Copies each slider move into the field of the adjustment selected by the activity's sliderMode,
 * then refreshes the value label and the filters.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.widget.SeekBar;

/**
 * Stores a slider move into the value of the current slider mode, then updates the label and
 * rebuilds the filter chain. Mode 0 (no adjustment open) stores nothing.
 */
class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
    final GlitterOverlayActivity activity;

    SliderChangeListener(GlitterOverlayActivity glitterOverlayActivity) {
        this.activity = glitterOverlayActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Modes 1 to 7 map to contrast, brightness, sharpen, highlight, shadow, temperature and
        // vignette; for example mode 2 with progress 40 sets brightnessValue to 40.
        switch (this.activity.sliderMode) {
            case 1:
                this.activity.contrastValue = progress;
                break;
            case 2:
                this.activity.brightnessValue = progress;
                break;
            case 3:
                this.activity.sharpenValue = progress;
                break;
            case 4:
                this.activity.highlightValue = progress;
                break;
            case 5:
                this.activity.shadowValue = progress;
                break;
            case 6:
                this.activity.temperatureValue = progress;
                break;
            case 7:
                this.activity.vignetteValue = progress;
                break;
            default:
                // Any other mode returns before the label and filters are touched, so nothing is
                // redrawn.
                return;
        }
        // The value is stored first so that applyFilters builds the chain from the new value.
        this.activity.updateSliderValue(progress);
        this.activity.applyFilters();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
