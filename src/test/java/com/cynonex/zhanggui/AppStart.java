/*
 * Runs as a JUnit test so Robolectric sets up the manifest's application. It then loops: launch a
 * screen through AppDriver, give it up to 5 s of real time to start another, and stop when none
 * comes. The last screen's decor view is drawn into a bitmap and written as PNG.
 */
package com.cynonex.zhanggui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not part of the test run: the host's part of starting the app. It starts the
 * launcher activity of the manifest (the application class comes from the manifest too), brings up each screen
 * the app opens by itself, prints it, and saves a screenshot of the screen it settles on in target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The manifest's launcher entry, read through the package manager.
        Intent next = AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName());
        Activity screen = null;
        while (next != null) {
            screen = AppDriver.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            System.out.println("screen: " + screen.getClass().getSimpleName());
            next = null;
            // Each screen gets 5 s, polled every 20 ms. A screen that starts the next one later
            // than that counts as the final one.
            for (int waited = 0; next == null && waited < 5000; waited += 20) {
                AppDriver.idle(20);
                next = shadowOf(AppDriver.app()).getNextStartedActivity();
            }
        }
        View root = screen.getWindow().getDecorView();
        // Under native graphics mode the draw produces real pixels; the bitmap takes the decor
        // view's laid-out size.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shows " + screen.getClass().getSimpleName() + "; screenshot: " + file.getAbsolutePath());
    }
}
