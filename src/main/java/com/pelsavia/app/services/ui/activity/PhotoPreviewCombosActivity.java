/*
 * Shows a swipeable preview of images from the launching Intent, with an image-search button, a
 * top bar that slides out and in on an event, and analytics. onCreate registers with EventBus,
 * binds views and reads the extras in initData, wires listeners in initEvent and writes the
 * position label; onDestroy unregisters. Tapping a photo posts a ProductDetailEvent, and onEvent
 * toggles the top bar each time an Event of type 885 arrives, alternating by the parity of
 * clickCount. The search button logs a click carrying combosId, downloads the current image to a
 * file through Glide and opens IdentifyActivity with that file's path.
 */
package com.pelsavia.app.services.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.photoview.PhotoView;
import com.rey.material.widget.ProgressView;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.ProductDetailEvent;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.utils.AnimationHelper;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.viewpage.PhotoImageViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.transition.Transition;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;

@Route(path = "/services/PhotoPreviewCombosActivity")
public class PhotoPreviewCombosActivity extends BaseActivity {

    private PhotoImageViewPager viewPager;
    private SamplePagerAdapter adapter;
    private int current = 0;
    private TextView percentView;
    private List<String> picList;
    private ImageView close;
    private ImageView ivPhoto;
    private RelativeLayout rlTop;
    /**
     * Starts at 1, so the first matching event (odd count) slides the top bar out and the next
     * (even count) slides it back in.
     */
    private int clickCount = 1;
    /**
     * Read from the "combos_id" extra and sent only as the post_id value in analytics; a missing
     * extra leaves it null.
     */
    private String combosId;

    private void analyse(AnalyseSPMEnums analyseSPMEnums) {
        // The payload nests the id one level down, as {"params": {"post_id": combosId}}, before it
        // is handed to AnalyseManager with the given event enum.
        Map<String, Object> paramsObj = new HashMap<>();
        paramsObj.put("post_id", combosId);

        HashMap<String, Object> param = new HashMap<>();
        param.put("params", paramsObj);

        AnalyseManager.getInstance().afAnalyse(this, analyseSPMEnums, param);
    }


    private void initData() {
        picList = getIntent().getStringArrayListExtra("imageListKey");
        current = getIntent().getIntExtra("currentKey", 0);
        combosId = getIntent().getStringExtra("combos_id");
        percentView = findViewById(R.id.tv_desc);
        viewPager = findViewById(R.id.view_pager);
        close = findViewById(R.id.iv_photo_close);
        ivPhoto = findViewById(R.id.iv_identify);
        rlTop = findViewById(R.id.rl_top);
        // Top padding equal to the status bar height keeps the bar's content below the status bar,
        // since onCreate makes the window immersive.
        rlTop.setPadding(0, getStatusBarHeight(this), 0, 0);
        String imageSearchSwitch = LoadConfigManager.getInstance().getImageSearchSwitch();
        // The search button shows only when the configured switch equals the string "1"; any other
        // value, including null, hides it.
        ivPhoto.setVisibility(TextUtils.equals("1", imageSearchSwitch)
                ? View.VISIBLE : View.GONE);
        // A missing "imageListKey" extra becomes an empty list, so the adapter, the label and the
        // bounds check in skipIdentifyActivity can call size() directly.
        if (picList == null) picList = new ArrayList<>();

        adapter = new SamplePagerAdapter(this, picList);
        viewPager.setAdapter(adapter);
        // This is set before initEvent adds the page listener, so the first label comes from the
        // explicit updatePercent call in onCreate.
        viewPager.setCurrentItem(current);
    }

    private void initEvent() {


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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

        // image search

        ivPhoto.setOnClickListener(v -> {
            // The click is logged before the download starts, so it is recorded even if the
            // download fails and no page opens.
            analyse(AnalyseSPMEnums.CLICK_POST_BIG_PICTURE_PHOTO);
            skipIdentifyActivity();
        });
    }


    /**
     * 将当前图片下载为缓存文件后打开识图页面
     */
    private void skipIdentifyActivity() {
        // This reads the pager's own selected index rather than the current field. The range check
        // returns without action on an empty list, because with size 0 even index 0 is out of
        // range.
        int currentPos = viewPager.getCurrentItem();
        if (currentPos < 0 || currentPos >= picList.size()) return;
        String newPhotoPath = picList.get(currentPos);
        // downloadOnly asks Glide for the image as a File in its cache instead of a decoded
        // drawable, so IdentifyActivity receives a file path.
        Glide.with(this)
                .downloadOnly()
                .load(newPhotoPath)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                        // The cached file's absolute path is passed as the "path" extra together
                        // with source 1, and the fade animations replace the default transition.
                        LogUtils.d("GlideCache Cached file path: " + resource.getAbsolutePath());
                        Intent photoIntent = new Intent(PhotoPreviewCombosActivity.this, IdentifyActivity.class);
                        photoIntent.putExtra("path", resource.getAbsolutePath());
                        photoIntent.putExtra("source", 1);
                        startActivity(photoIntent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(getWindow(), R.color.color_ffffff, 0.0F);
        setContentView(R.layout.activity_photo_preview_combos);
        // Registration here is matched by the unregister in onDestroy, so onEvent receives posts
        // only during the activity's lifetime. Without the unregister, the default bus would keep
        // a reference to the activity.
        EventBus.getDefault().register(this);
        initData();
        initEvent();
        updatePercent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only events of type 885 are handled; null and other types are ignored and leave
        // clickCount unchanged. ThreadMode.MAIN delivers on the main thread, where rlTop may be
        // animated.
        if (event != null && event.getType() == 885) {
            if (clickCount % 2 == 0) {
                AnimationHelper.createSlideInAnimFromTop(rlTop, 200L);
            } else {
                AnimationHelper.createSlideOutAnimFromTop(rlTop, 200L);
            }

            clickCount++;
        }
    }

    public void updatePercent() {
        // For example, on the fourth of five images the format string receives 4 and 5.
        percentView.setText(getString(R.string.format_number, current + 1, picList != null ? picList.size() : 0));
    }

    /**
     * Inflates one view per page and uses that view as its page key; a tap on a photo posts an
     * event rather than closing the screen.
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
            // POSITION_NONE makes every page count as changed on a data-set change, so pages are
            // rebuilt instead of kept.
            return POSITION_NONE;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_preview_photo, container, false);
            PhotoView photoView = itemView.findViewById(R.id.photo_view);
            final ProgressView progress = itemView.findViewById(R.id.loading_progressbar);
            View errorView = itemView.findViewById(R.id.error_view);


            container.addView(itemView);
            String photoPath = photoList.get(position);
            // The callbacks keep exactly one of the spinner, error view and photo visible as the
            // load starts, fails or completes.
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
                    // Tapping a photo does not close the preview; it posts a ProductDetailEvent to
                    // the default bus for its subscribers to handle.
                    EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_CLICK_PREVIEW));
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
            // Removes the view that instantiateItem returned, which isViewFromObject identifies by
            // reference.
            container.removeView((View) object);
        }
    }


}
