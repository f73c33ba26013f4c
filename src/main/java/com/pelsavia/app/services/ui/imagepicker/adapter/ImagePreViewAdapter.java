/*
 * A ViewPager adapter that shows one zoomable PinchImageView per MediaFile and hands image loading
 * to the loader held by ConfigManager. Pages that the pager destroys go into viewCache, and
 * instantiateItem takes from that pool before creating a new view. This keeps the number of live
 * views close to the number of pages the pager retains.
 */
package com.pelsavia.app.services.ui.imagepicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelsavia.app.services.ui.imagepicker.data.MediaFile;
import com.pelsavia.app.services.ui.imagepicker.manager.ConfigManager;
import com.pelsavia.app.services.ui.imagepicker.view.PinchImageView;

import java.util.LinkedList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class ImagePreViewAdapter extends PagerAdapter {
    /**
     * A pool of detached page views: destroyItem fills it and instantiateItem drains it from the
     * head.
     */
    LinkedList<PinchImageView> viewCache = new LinkedList<>();

    private List<MediaFile> mMediaFileList;

    private Context mContext;

    public ImagePreViewAdapter(Context context, List<MediaFile> mediaFileList) {
        this.mContext = context;
        this.mMediaFileList = mediaFileList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        PinchImageView fondView = (PinchImageView) object;
        container.removeView(fondView);
        // The view can be pooled only after it has been removed from the container, because a view
        // with a parent cannot be added elsewhere.
        viewCache.add(fondView);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mMediaFileList == null ? 0 : mMediaFileList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PinchImageView fondView;
        if (viewCache.size() > 0) {
            fondView = viewCache.remove();
            // A recycled view is reset before it is given the new page's image.
            fondView.reset();
        } else {
            fondView = new PinchImageView(mContext);
        }
        // Load errors are printed and swallowed. The view is still added and returned, so the
        // pager still gets a page for this position.
        try {
            ConfigManager.getInstance().getImageLoader().loadPreImage(fondView, mMediaFileList.get(position).getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.addView(fondView);
        return fondView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == o;
    }
}
