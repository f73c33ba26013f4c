/*
 * Stand-in for the Luban image compressor (top.zibin.luban, not served). Only the members the app
 * calls: with(context).load(file).ignoreBy(kb).setCompressListener(listener).launch().
 * It really compresses: each loaded image is decoded scaled down with BitmapFactory (its long side
 * halved until under 1280 px), turned upright from its EXIF orientation, and written as a JPEG
 * (quality 60) into the app's cache folder "luban_disk_cache". A file of ignoreBy KB or less (100 KB
 * unless set), or one that does not exist, is handed back as it is. The work runs on a background
 * thread, one image after another; the listener is called on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses each loaded image on one daemon background thread and reports to the listener on the
 * main thread. Unlike the Luban library, which picks its sample size from the image's aspect ratio
 * and long side by its own rule, this stub only doubles the sample size until the decoded long
 * side is at most 1280 px. For example, a 4000 px side gives a sample size of 4, so the output is
 * 1000 px on that side.
 */
public class Luban {

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final int MAX_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "luban");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int leastCompressSize = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /**
         * Files of this many KB or less are not compressed.
         */
        public Builder ignoreBy(int size) {
            leastCompressSize = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            if (files.isEmpty() && listener != null) {
                listener.onError(new NullPointerException("image file cannot be null"));
            }
            for (File file : files) {
                EXECUTOR.execute(() -> {
                    post(() -> listener.onStart());
                    try {
                        File result = compress(file);
                        post(() -> listener.onSuccess(result));
                    } catch (Throwable e) {
                        post(() -> listener.onError(e));
                    }
                });
            }
        }

        private void post(Runnable callback) {
            if (listener != null) {
                MAIN.post(callback);
            }
        }

        private File compress(File source) throws IOException {
            if (!source.exists() || (leastCompressSize > 0 && source.length() <= (long) leastCompressSize << 10)) {
                return source;
            }
            String path = source.getAbsolutePath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            while (longSide / sampleSize > MAX_LONG_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            int degrees = rotation(path);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
            File target = new File(cacheDir(), System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("cannot encode " + path);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private int rotation(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }

        private File cacheDir() throws IOException {
            File base = context.getExternalCacheDir();
            if (base == null) {
                base = context.getCacheDir();
            }
            File dir = new File(base, DEFAULT_DISK_CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            return dir;
        }
    }
}
