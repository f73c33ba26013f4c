package com.pelsavia.app;

import android.net.Uri;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

/**
 * Stand-in for the phone's camera under CameraX (Robolectric has no camera device): binding the
 * preview and capture to a screen's lifecycle binds nothing, and taking a picture saves a plain
 * picture of one colour (grey unless a test's own call sets {@link #color}) to the file asked
 * for, then reports it saved, as CameraX does. A test takes it on with
 * {@code @Config(shadows = {StandInCamera.Provider.class, StandInCamera.Capture.class},
 * instrumentedPackages = {"androidx.camera.core", "androidx.camera.lifecycle"})}.
 */
public final class StandInCamera {

    /** The colour (0xRRGGBB) of the next pictures taken. */
    public static int color = 0x808080;

    private StandInCamera() {
    }

    @Implements(ProcessCameraProvider.class)
    public static class Provider {
        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            return null;
        }
    }

    @Implements(ImageCapture.class)
    public static class Capture {
        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                                   ImageCapture.OnImageSavedCallback callback) {
            File file = options.getFile();
            BufferedImage picture = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = picture.createGraphics();
            g.setColor(new Color(color));
            g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
            g.dispose();
            try {
                ImageIO.write(picture, "jpg", file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
        }
    }
}
