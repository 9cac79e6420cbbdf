/*
 * Copies the typed text into the activity's preview text view on every change.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed text in the preview.
 */
class TextChangeWatcher implements TextWatcher {
    final GlitterOverlayActivity activity;

    TextChangeWatcher(GlitterOverlayActivity glitterOverlayActivity) {
        this.activity = glitterOverlayActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the whole current text, not just the changed part, so the preview always matches
        // the field.
        this.activity.autofitText.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
