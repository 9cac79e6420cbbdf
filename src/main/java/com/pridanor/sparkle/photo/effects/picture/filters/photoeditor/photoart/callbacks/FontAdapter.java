/*
 * Shows the same sample word in each font asset, and reports the tapped font path to an optional
 * listener.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter.OnTextSelectedListener;

/**
 * A sample word in each font (asset paths); a tap reports the font's path.
 */
public class FontAdapter extends ItemAdapter {
    private OnTextSelectedListener textSelectListener;

    public FontAdapter(String[] fontPaths, Context context) {
        // Size 0 makes ItemAdapter use its 60 dp default.
        super(fontPaths, context, 0);
    }

    public void setTextSelectListener(OnTextSelectedListener listener) {
        this.textSelectListener = listener;
    }

    @Override
    protected View createItemView() {
        TextView textView = new TextView(this.context);
        textView.setGravity(Gravity.CENTER);
        // The text is the same for every item; only the typeface set in bindItem differs.
        textView.setText("Abc");
        return textView;
    }

    @Override
    protected void bindItem(View view, String fontPath) {
        ((TextView) view).setTypeface(Typeface.createFromAsset(this.context.getAssets(), fontPath));
    }

    @Override
    protected void onItemClick(View view, String fontPath) {
        // Until a listener is set, taps are ignored.
        if (this.textSelectListener != null) {
            this.textSelectListener.onTextSelected(view, fontPath);
        }
    }
}
