/*
 * Starts the app's launcher activity under Robolectric and dumps what it shows. start() asks the
 * package manager for the launch intent, fully sets up that activity class, then hands the decor
 * view to print. print walks the view tree depth-first and prints each visible view that has a
 * named id. Only when Robolectric's graphics mode is NATIVE is the laid-out decor view drawn into
 * a bitmap and saved as a PNG.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The README's start command, not a test: Robolectric starts the launcher activity as Android
 * would, then this prints the views that show and, in native graphics mode, writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity; if there is none it is null
        // and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs the lifecycle through resume and makes the window visible, so views are
        // laid out and isShown() can be true; passing the intent makes the activity's getIntent()
        // the launch intent.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getSimpleName());
        print(root);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // The size is read from the decor view after layout; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path, resolved against the working directory; the target folder must
            // already exist or the stream cannot be opened.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start-screen.png");
        }
    }

    private static void print(View view) {
        // isShown() is false when this view or any ancestor is not visible, so returning here
        // skips the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            // getResourceEntryName throws for ids with no resource entry, such as ids made at run
            // time; those views print nothing, but their children are still visited below.
            try {
                System.out.println(view.getResources().getResourceEntryName(view.getId()) + " ("
                        + view.getClass().getSimpleName() + ")" + text);
            } catch (Exception ignored) {
                // a framework view without a named id
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
