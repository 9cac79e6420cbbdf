/*
 * Applies a tapped swatch colour to every sticker on the canvas that is currently marked
 * focusable, which is how a sticker shows it is selected.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks.OnStyleClickListener;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.StickerView;

/**
 * A swatch tap gives the selected (focusable) sticker that colour.
 */
class TextStyleClickListener implements OnStyleClickListener {
    final GlitterOverlayActivity activity;

    TextStyleClickListener(GlitterOverlayActivity glitterOverlayActivity) {
        this.activity = glitterOverlayActivity;
    }

    @Override
    public void onStyleClick(View view, String colour) {
        // It checks every child of canvasLayout; when no sticker is focusable the tap changes
        // nothing.
        for (int i = 0; i < this.activity.canvasLayout.getChildCount(); i++) {
            View child = this.activity.canvasLayout.getChildAt(i);
            // Children that are not StickerView are skipped, so other views in the canvas are
            // never recoloured.
            if (child instanceof StickerView && child.isFocusable()) {
                ((StickerView) child).setColor(colour);
            }
        }
    }
}
