/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), PDFView: shows the pages of a
 * PDF file one after the other in a scrolling list, rendered with Android's PdfRenderer at the
 * view's width; with double tap enabled each page can be zoomed (PhotoView).
 * Configured as fromFile(file).enableSwipe(..)...load().
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.isseiaoki.simplecropview.photoview.PhotoView;

import java.io.File;
import java.io.IOException;

public class PDFView extends FrameLayout {

    private static final String TAG = "PDFView";

    private final RecyclerView pageList;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private boolean doubletapEnabled = true;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        pageList = new RecyclerView(context);
        pageList.setBackgroundColor(Color.LTGRAY);
        addView(pageList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts the configuration of a PDF file to show.
     */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(Configurator configurator) {
        recycle();
        try {
            descriptor = ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            // A missing, unreadable, damaged or password-protected file shows no pages (nor does
            // a host without a PDF renderer, such as Robolectric's).
            Log.e(TAG, "cannot open " + configurator.file, e);
            recycle();
            pageList.setAdapter(null);
            return;
        }
        doubletapEnabled = configurator.enableDoubletap;
        final boolean swipe = configurator.enableSwipe;
        int orientation = configurator.swipeHorizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
        pageList.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false) {
            @Override
            public boolean canScrollVertically() {
                return swipe && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return swipe && super.canScrollHorizontally();
            }
        });
        pageList.setAdapter(new PageAdapter());
        int page = Math.max(0, Math.min(configurator.defaultPage, renderer.getPageCount() - 1));
        pageList.scrollToPosition(page);
    }

    /**
     * Closes the document.
     */
    public void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                Log.w(TAG, "close", e);
            }
            descriptor = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView pageView = doubletapEnabled ? new PhotoView(getContext()) : new ImageView(getContext());
            pageView.setAdjustViewBounds(true);
            pageView.setBackgroundColor(Color.WHITE);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int gap = Math.round(4 * getResources().getDisplayMetrics().density);
            params.setMargins(0, 0, gap, gap);
            pageView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(pageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView pageView = (ImageView) holder.itemView;
            if (renderer == null) {
                pageView.setImageDrawable(null);
                return;
            }
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            try (PdfRenderer.Page page = renderer.openPage(position)) {
                int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                pageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * The options of one load; load() shows the file.
     */
    public class Configurator {

        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal = false;
        private boolean enableDoubletap = true;
        private int defaultPage = 0;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * Whether the pages can be scrolled.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /**
         * Pages side by side instead of one below the other.
         */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /**
         * Whether a double tap zooms a page.
         */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        /**
         * The page (0-based) shown first.
         */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * Android's renderer draws a page with its annotations as the document defines them; the
         * flag is taken and not acted on.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /**
         * Android's renderer opens no password-protected file; such a file shows no pages.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
