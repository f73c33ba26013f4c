/*
 * Shows a single image full-screen in a zoomable PhotoView, with a button that closes the screen.
 * The image address comes from the "currentKey" extra and is loaded through GlideUtils into a
 * SimpleTarget that sets the drawable on the view once it is ready. An empty or absent extra shows
 * the bundled after-sales sample instead. onCreate inflates the layout and binds both views before
 * initData and initEvent run, because both methods use them.
 */
package com.pelsavia.app.services.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.isseiaoki.simplecropview.photoview.PhotoView;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Registered with ARouter under this path so it can be opened by its route string.
 */
@Route(path = "/services/SinglePhotoPreviewActivity")
public class SinglePhotoPreviewActivity extends BaseActivity {

    private String photoString;
    private PhotoView photoView;
    private ImageView ivClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window's status-bar styling is already in place when
        // the layout is inflated.
        StatusBarUtil.immersive(getWindow(), R.color.color_ffffff, 0.f);
        setContentView(R.layout.activity_single_photo_preview);
        photoView = findViewById(R.id.photo_view);
        ivClose = findViewById(R.id.iv_photo_close);
        initData();
        initEvent();
    }

    private void initData() {
        photoString = getIntent().getStringExtra("currentKey");
        if (TextUtils.isEmpty(photoString)) {
            // With no image key, the bundled sample is shown and no network load starts.
            photoView.setImageDrawable(getResources().getDrawable(R.mipmap.after_sales_sample));
            return;
        }
        // onLoadStarted and onLoadFailed only defer to super, so the drawable is set only on a
        // successful load.
        GlideUtils.into(this, photoString, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, Transition<? super Drawable> transition) {
                photoView.setImageDrawable(drawable);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });
    }

    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
