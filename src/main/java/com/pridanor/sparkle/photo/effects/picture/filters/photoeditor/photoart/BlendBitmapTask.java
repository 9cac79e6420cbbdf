/*
 * Runs the mask blend off the main thread for one touch point. onPreExecute clears hasTouchArea,
 * and doInBackground blends editBitmap with maskBitmap at (startX, startY) and draws the result
 * onto a new blurredBitmap. onPostExecute then shows that bitmap and sets hasTouchArea back to
 * true.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.bitmap.util.BitmapBlender;

class BlendBitmapTask extends AsyncTask<Void, Void, Bitmap> {
  final GlitterOverlayActivity activity;
  private int startX;
  private int startY;

  public BlendBitmapTask(GlitterOverlayActivity glitterOverlayActivity, int x, int y) {
    this.activity = glitterOverlayActivity;
    startX = x;
    startY = y;
  }

  @Override
  protected void onPreExecute() {
    activity.hasTouchArea = false;
  }

  @Override
  protected Bitmap doInBackground(Void... params) {
    return blend(params);
  }

  @Override
  protected void onPostExecute(Bitmap result) {
    showBlendedBitmap(result);
  }

  protected Bitmap blend(Void... params) {
    Bitmap blendedBitmap = null;
    try {
      Bitmap orgBitmap = BitmapBlender.blend(activity.editBitmap,
          activity.maskBitmap, startX, startY);
      activity.blurredBitmap = com.b.a.a_2.a(activity.editBitmap, 8);
      Canvas canvas = new Canvas(activity.blurredBitmap);
      canvas.drawBitmap(orgBitmap, startX, startY, new Paint());
      // Only the intermediate blend is recycled; blurredBitmap is what gets returned and
      // displayed.
      orgBitmap.recycle();
      blendedBitmap = activity.blurredBitmap;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return blendedBitmap;
  }

  protected void showBlendedBitmap(Bitmap bitmap) {
    activity.blurImage.setImageBitmap(bitmap);
    activity.hasTouchArea = true;
  }
}
