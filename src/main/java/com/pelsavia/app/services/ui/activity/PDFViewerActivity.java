/*
 * Displays a PDF named by the "pdf_url" extra under the "title" extra. Glide loads the source into
 * a local file, and when that file is ready the PDFView renders it in vertical scroll from the
 * first page, while a load failure only shows a toast.
 */
package com.pelsavia.app.services.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.R;

import java.io.File;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Registers this screen under this ARouter path so it can be opened by route.
 */
@Route(path = "/services/PDFViewerActivity")
public class PDFViewerActivity extends ToolbarActivity {

    private PDFView pdfView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        // initView must run first because the load callback in initData uses pdfView.
        initView();
        initData();
    }

    private void initData() {
        setTitle(getIntent().getStringExtra("title"));
        String pdfPath = getIntent().getStringExtra("pdf_url");
        // Without a source there is nothing to show, so the screen closes.
        if (TextUtils.isEmpty(pdfPath)){
            finish();
            return;
        }
        try {
            // as(File.class) makes Glide deliver a local file for the source instead of a decoded
            // image, which is what PDFView.fromFile needs.
            Glide.with(this)
                    .as(File.class)
                    .load(pdfPath)
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // The screen stays open after a failed load, with only this toast
                            // shown.
                            ToastUtils.showCustomToast("error");
                        }

                        @Override
                        public void onResourceReady(@NonNull File resource,
                                                    Transition<? super File> transition) {
                            // Vertical swiping with double-tap zoom, no annotation rendering, no
                            // password and no scroll handle.
                            pdfView.fromFile(resource)
                                    .enableSwipe(true)
                                    .swipeHorizontal(false)
                                    .enableDoubletap(true)
                                    .defaultPage(0)
                                    .enableAnnotationRendering(false)
                                    .password(null)
                                    .scrollHandle(null)
                                    .load();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(){
        pdfView = findViewById(R.id.pdf_view);
    }
}
