/*
 * Stand-in for SiliCompressor (com.iceteck.silicompressorr), the video compressor, which is not
 * served. It does NOT transcode: compressVideo copies the source video unchanged into the
 * destination folder, under the name the library gives its output (VIDEO_<time>.mp4), and returns
 * that path. The size and bitrate asked for are ignored. Only the members the app calls
 * (VideoCompressAsyncTask): with(context) and compressVideo(..).
 */
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SiliCompressor {

    private static volatile SiliCompressor singleton;

    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        if (singleton == null) {
            synchronized (SiliCompressor.class) {
                if (singleton == null) {
                    singleton = new SiliCompressor(context.getApplicationContext());
                }
            }
        }
        return singleton;
    }

    /**
     * Runs on the caller's thread (the library does too). A copy that fails throws
     * UncheckedIOException.
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws URISyntaxException {
        File source = new File(videoFilePath);
        File dir = new File(destinationDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new UncheckedIOException(new IOException("cannot create " + dir));
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File target = new File(dir, "VIDEO_" + stamp + ".mp4");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            target.delete();
            throw new UncheckedIOException(e);
        }
        return target.getPath();
    }
}
