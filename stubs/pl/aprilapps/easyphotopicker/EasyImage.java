/*
 * Starts a gallery pick or a camera capture for an Activity, remembering the caller's type and the
 * camera's target file in shared preferences; handleActivityResult then turns the result into one
 * cache-folder file reported through DefaultCallback. Gallery images are copied from their content
 * URI, while camera images are the remembered file, which is forgotten once reported. A result
 * code other than OK or CANCELED reports nothing.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for EasyImage, the image picker: a small working picker. Gallery and camera intents,
 * their results copied to or taken as files in the cache folder, reported through DefaultCallback.
 */
public final class EasyImage {
    /** Where a picked image came from. */
    public enum ImageSource {
        CAMERA,
        GALLERY
    }

    public static final int REQUEST_GALLERY = 0x3421;
    public static final int REQUEST_CAMERA = 0x3422;

    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_PHOTO = "last_photo";
    private static final String KEY_TYPE = "type";

    private EasyImage() {
    }

    public static void openGallery(Activity activity, int type) {
        prefs(activity).edit().putInt(KEY_TYPE, type).commit();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public static void openCamera(Activity activity, int type) {
        File file;
        try {
            file = newFile(activity);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        prefs(activity).edit().putString(KEY_PHOTO, file.getAbsolutePath()).putInt(KEY_TYPE, type).commit();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) {
            return;
        }
        ImageSource source = requestCode == REQUEST_GALLERY ? ImageSource.GALLERY : ImageSource.CAMERA;
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(KEY_TYPE, 0);
        if (resultCode == Activity.RESULT_CANCELED) {
            callbacks.onCanceled(source, type);
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File file;
        try {
            if (source == ImageSource.GALLERY) {
                file = copyToCache(activity, data.getData());
            } else {
                String path = prefs.getString(KEY_PHOTO, null);
                if (path == null) {
                    throw new IOException("No camera file remembered");
                }
                file = new File(path);
                // Cleared only on success, so a cancelled capture stays available to
                // lastlyTakenButCanceledPhoto.
                prefs.edit().remove(KEY_PHOTO).commit();
            }
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
            return;
        }
        List<File> images = Collections.singletonList(file);
        callbacks.onImagesPicked(images, source, type);
    }

    /** The remembered camera file that was not reported, or null. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_PHOTO, null);
        return path == null ? null : new File(path);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, 0);
    }

    private static File newFile(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "EasyImage");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        File file = newFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            throw e;
        }
        return file;
    }
}
