/*
 * Binds the top image pager of the product-detail page and posts a ProductDetailEvent on EventBus
 * when the banner image is ready. Page 0 gets a shared-element transition name built from the
 * goods id, and each page loads its URL with Glide. Either a failed load, or the first draw after
 * a successful one, posts BANNER_INIT_FINISH, so anything waiting on that event is released in
 * both cases. createView must run before UpdateUI because UpdateUI uses the image view that
 * createView stores.
 */
package com.pelsavia.app.category.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.pelsavia.app.R;
import com.pelsavia.app.api.event.ProductDetailEvent;
import com.pelsavia.app.services.widget.viewpage.Holder;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;
import com.bumptech.glide.request.RequestOptions;

public class DetailsTopImageAdapter implements Holder<String> {
    private ImageView imageView;
    private String goodsId;

    public DetailsTopImageAdapter(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Defers the event until the view is about to draw, so the image is already laid out when
     * listeners react. The listener unregisters itself, so it fires once per registration.
     */
    private void scheduleStartPostponedTransition(Context context, View sharedElement) {
        sharedElement.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        sharedElement.getViewTreeObserver().removeOnPreDrawListener(this);
                        EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_BANNER_INIT_FINISH));
                        // Returning true lets this frame proceed with drawing.
                        return true;
                    }
                });
    }

    @Override
    public View createView(Context context, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_top_banner, null);
        imageView = view.findViewById(ViewIds.iv_banner_image);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, String i) {
        if (position == 0) {
            // For example, goodsId "123" gives "goods_detail_123"; a shared-element transition
            // from a view with the same name animates into this one.
            ViewCompat.setTransitionName(imageView, "goods_detail_" + goodsId);
        }
        Glide.with(context)
                .load(i)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(com.pelsavia.app.services.R.mipmap.ic_image)
                        .error(com.pelsavia.app.services.R.mipmap.ic_image))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_BANNER_INIT_FINISH));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Each successful load, including reloads, registers one more pre-draw
                        // listener and so posts one more event.
                        scheduleStartPostponedTransition(context, imageView);
                        return false;
                    }
                })
                .into(imageView);
    }
}
