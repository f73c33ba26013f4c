package com.pelsavia.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start: the shop server stand-in on a free loopback port, the app's server setting
 * pointed at it, then PelsaviaApp (from the manifest) and the launcher activity as Android starts
 * them, followed through the first-run screens as a person would go through them until the main
 * page shows. Prints the main page's visible texts and writes a picture of it to
 * target/app-start.png. Not part of the test run (its name does not end in Test):
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * The screens after the launcher are known by name only, so this compiles while any of them is
 * still kept out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            System.out.println("Shop server: " + run.server.baseUrl() + ", application: " + run.app.getClass().getName());
            // The main page loads its tab from the server; let the answers arrive.
            run.idle(Duration.ofSeconds(8));
            View root = run.activity().getWindow().getDecorView();
            System.out.println("MainActivity shows:");
            for (String text : run.texts()) {
                System.out.println("  " + text);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/app-start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        }
    }
}
