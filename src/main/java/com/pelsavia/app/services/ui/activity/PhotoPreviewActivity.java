/*
 * Shows a swipeable full-screen gallery of image paths or URLs passed in the launching Intent
 * under "imageListKey", opening at the index given by "currentKey". onCreate binds the layout,
 * then initData reads the extras and builds a SamplePagerAdapter over the list, initEvent wires
 * the page listener and close button, and updatePercent writes the first position label. The field
 * current tracks the selected page so the label can read as position over total. Each page loads
 * its image through GlideUtils into a target that switches between progress, error and photo
 * views, and tapping the photo or the close icon finishes the activity.
 */
package com.pelsavia.app.services.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.isseiaoki.simplecropview.photoview.PhotoView;
import com.rey.material.widget.ProgressView;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.viewpage.PhotoImageViewPager;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

@Route(path = "/services/PhotoPreviewActivity")
public class PhotoPreviewActivity extends BaseActivity {

    private PhotoImageViewPager viewPager;
    private SamplePagerAdapter adapter;
    /**
     * Zero-based index of the page shown; the label displays current + 1, so the initial value 0
     * shows as the first image.
     */
    private int current = 0;
    private TextView percentView;
    private List<String> picList;
    private ImageView close;

    private void initData() {
        // A missing extra yields null here, which is replaced by an empty list below so the
        // adapter and label always get a list.
        picList = getIntent().getStringArrayListExtra("imageListKey");
        current = getIntent().getIntExtra("currentKey", 0);
        percentView = findViewById(R.id.tv_desc);
        viewPager = findViewById(R.id.view_pager);
        close = findViewById(R.id.iv_photo_close);
        if (picList == null)
            picList = new ArrayList<>();
        adapter = new SamplePagerAdapter(this, picList);
        viewPager.setAdapter(adapter);
        // This runs before initEvent adds the page listener, so the listener never sees this
        // initial selection; onCreate calls updatePercent afterwards to label it.
        viewPager.setCurrentItem(current);
    }

    private void initEvent() {


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // updatePercent reads this field, so without this assignment the label would stay
                // on the launch index while the user swipes.
                current = position;
                updatePercent();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(getWindow(), R.color.color_ffffff, 0.0F);
        setContentView(R.layout.activity_photo_preview);
        // setContentView must run first because initData looks its views up by id, and
        // updatePercent must run last because it reads percentView and picList, which initData
        // sets.
        initData();
        initEvent();
        updatePercent();
    }

    public void updatePercent() {
        // For example, with three images and current 1, the format string receives 2 and 3.
        percentView.setText(getString(R.string.format_number, current + 1, picList != null ? picList.size() : 0));
    }

    /**
     * Each page inflates its own item view, adds it to the container and returns that same view as
     * the page key. This is why isViewFromObject compares by identity and destroyItem removes the
     * object cast back to a View.
     */
    public class SamplePagerAdapter extends PagerAdapter {

        private List<String> photoList;
        private Context context;

        public SamplePagerAdapter(Context context, List<String> photoList) {
            this.context = context;
            this.photoList = photoList;
        }

        @Override
        public int getCount() {
            return photoList != null ? photoList.size() : 0;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed on a data-set
            // change, so all pages are rebuilt rather than kept.
            return POSITION_NONE;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_preview_photo, container, false);
            PhotoView photoView = itemView.findViewById(R.id.photo_view);
            final ProgressView progress = itemView.findViewById(R.id.loading_progressbar);
            View errorView = itemView.findViewById(R.id.error_view);


            // The item view is attached before the load starts, so the target's callbacks update a
            // view that is already in the pager.
            container.addView(itemView);
            String photoPath = photoList.get(position);
            // The callbacks keep only one of the spinner, error view and photo in view. A started
            // load shows the spinner, a failure shows the error view, and a ready load shows the
            // photo with the loaded drawable.
            GlideUtils.into(context, photoPath, new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    progress.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    errorView.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    progress.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                    photoView.setImageDrawable(resource);
                }
            });

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


}
