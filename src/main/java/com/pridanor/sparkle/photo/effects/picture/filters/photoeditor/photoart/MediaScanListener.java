/*
 * Asks the media scanner to index one saved file. The constructor connects at once,
 * onMediaScannerConnected scans filePath, and onScanCompleted disconnects. The scan can only start
 * from the connected callback, since scanFile needs an open connection.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanListener implements
    MediaScannerConnection.MediaScannerConnectionClient {
  final GlitterOverlayActivity activity;
  private MediaScannerConnection scanner;
  private String filePath;
  private String mimeType;

  public MediaScanListener(GlitterOverlayActivity glitterOverlayActivity,
                           Context context, File file, String type) {
    this.activity = glitterOverlayActivity;
    this.filePath = file.getAbsolutePath();
    this.scanner = new MediaScannerConnection(context, this);
    this.scanner.connect();
  }

  @Override
  public void onMediaScannerConnected() {
    scanner.scanFile(filePath, mimeType);
  }

  @Override
  public void onScanCompleted(String uri, Uri contentUri) {
    // Disconnecting here releases the connection once this single file is done.
    scanner.disconnect();
  }
}
