/*
 * Image view that fetches a bitmap from a URL on a new background thread and shows it through
 * ImageHandler, whose messages run on the thread that created the view. A generation counter
 * guards against stale results: every new load and every direct image setter increments it, and a
 * message is shown only if its generation still matches. Detaching from the window drops queued
 * messages and interrupts the running load.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class PacypayImageView extends AppCompatImageView
{
    public String currentUrl;
    public Thread loadThread;
    public ImageHandler imageHandler;
    /**
     * Only the view's own thread reads or writes this; a worker receives its value as a local and
     * sends it back in arg1.
     */
    private int loadGeneration;

    public PacypayImageView(@NonNull Context context) {
        this(context, null);
    }

    public PacypayImageView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PacypayImageView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    public final void initHandler() {
        this.imageHandler = new ImageHandler(this);
    }

    public final void cancelLoad() {
        loadGeneration++;
        if (loadThread != null) {
            loadThread.interrupt();
            loadThread = null;
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Clearing currentUrl lets a later setImageUrl with the last URL load again; ImageHandler
        // calls setImageBitmap itself, so a finished load also clears it.
        currentUrl = "";
        cancelLoad();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        currentUrl = "";
        cancelLoad();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        currentUrl = "";
        cancelLoad();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        currentUrl = "";
        cancelLoad();
    }

    public void setImageUrl(final String url) {
        // A URL equal to the one last requested is ignored while it is current; a null url throws
        // NullPointerException.
        if (url.equals(currentUrl)) {
            return;
        }
        currentUrl = url;
        cancelLoad();
        // Example: a load starts under generation 3, setImageResource then raises it to 4, and the
        // later message carrying 3 is dropped.
        final int generation = loadGeneration;
        loadThread = new Thread() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap;
                    try (InputStream in = new URL(url).openStream()) {
                        // decodeStream returns null for data it cannot decode, and that null is
                        // still posted and shown.
                        bitmap = BitmapFactory.decodeStream(in);
                    }

                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = bitmap;
                    message.arg1 = generation;
                    imageHandler.sendMessage(message);
                } catch (Exception e) {
                    // a failed load leaves the current image unchanged
                }
            }
        };
        loadThread.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending message, so nothing posted before detaching is shown.
        imageHandler.removeCallbacksAndMessages(null);
        currentUrl = "";
        if (loadThread != null) {
            loadThread.interrupt();
        }
    }

    public static final class ImageHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep a detached view alive.
         */
        public WeakReference viewRef;

        public ImageHandler(PacypayImageView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Bitmap bitmap = (Bitmap)msg.obj;
                PacypayImageView view = (PacypayImageView) viewRef.get();
                if (view != null && msg.arg1 == view.loadGeneration) {
                    view.setImageBitmap(bitmap);
                }
            }
        }
    }
}
