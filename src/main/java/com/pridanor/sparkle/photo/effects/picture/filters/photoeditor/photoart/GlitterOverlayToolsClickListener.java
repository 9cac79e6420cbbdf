package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

class GlitterOverlayToolsClickListener implements View.OnClickListener {

    final GlitterOverlayActivity activity;

    GlitterOverlayToolsClickListener(GlitterOverlayActivity glitterOverlayActivity) {
        activity = glitterOverlayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.textList.setVisibility(View.VISIBLE);
        activity.textInput.setVisibility(View.GONE);
        activity.hideKeyboard();
        // Horizontal, not reversed. A new manager is set on
        // every click, before the font list loads.
        activity.textList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.loadFontList();
    }
}
