/*
 * Shows a full-screen, swipeable gallery of a product's media, split into at most three tabs:
 * product images, actual photos and review images. These come from intent extras and from
 * ReviewsImageListUtils.reviews. initViewPager flattens them into one ImageBaseInfo list that
 * backs a ViewPager. The TabLayout and the pager keep each other in step through
 * updatePercentShow, setTabSelect and the isManualScroll flag. Each page holds either a zoomable
 * photo or a video player configured through VideoManager. Bottom-bar buttons lead to add-to-cart
 * and image recognition, analytics events go out for most user actions, and EventBus events slide
 * the top and bottom bars in and out.
 */
package com.pelsavia.app.services.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.isseiaoki.simplecropview.photoview.PhotoView;
import com.rey.material.widget.ProgressView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.ProductDetailEvent;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.ImageBaseInfo;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.MediaFileUtil;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CrashlyticsManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.ReviewsImageListUtils;
import com.pelsavia.app.services.manager.VideoManager;
import com.pelsavia.app.services.utils.AnimationHelper;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.video.AudioVideoPlayerWithComment;
import com.pelsavia.app.services.widget.viewpage.PhotoImageViewPager;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.greenrobot.eventbus.EventBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.bumptech.glide.request.transition.Transition;
import org.greenrobot.eventbus.Subscribe;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

@Route(path = "/services/PhotoPreviewWithMoreTabActivity")
public class PhotoPreviewWithMoreTabActivity extends BaseActivity {
    /**
     * Its pages map one-to-one onto totalImageList, so a pager position is also an index into that
     * list.
     */
    private PhotoImageViewPager viewPager = null;
    private List<String> picList;
    private List<String> reviewsList;
    private List<String> actualList;
    private int current = 0;
    private ImageView close;
    private boolean isShowComment = false; // 是否显示comment
    private String comment;
    private List<String> titleList;
    private RelativeLayout rlTop;
    private RelativeLayout rlBottom;
    private TabLayout tabLayout;
    private int selectPosition; // 切换到第几个tab
    private boolean isShowReviews; // 是否显示评论图片
    private boolean isShowActual; // 是否显示买家秀图片

    private TextView percentView;  // 实际展示的percent
    private TextView tvAddToCart;
    private ImageView ivIdentify;
    private TextView tvImageSearch;

    private float score;
    private String goodsId;
    private String goodsType;
    /**
     * Flat list of every page across all tabs, in tab order. Each entry carries its tab index, a
     * 1-based index inside that tab and the tab's total count, which feed the "n of total" text.
     */
    private List<ImageBaseInfo> totalImageList;

    /**
     * Built once in initViewPager over totalImageList and not replaced afterwards.
     */
    private SamplePagerAdapter adapter;

    private VideoManager videoManager;
    private int isAudio = 0;  // 0:不切换，1：开声音，2：关声音
    /**
     * Lets at most one video page start playing by itself. It is cleared only when a playback
     * actually starts on Wi-Fi.
     */
    private boolean playStart = true; // 是否是可以播放视频

    /**
     * Starts at 1, so the first bar-toggle event hides the bars and the second shows them again.
     */
    private int clickCount = 1;
    /**
     * Set by updatePercentShow just before it selects a tab from code. setTabSelect reads it and
     * then clears it, so a swipe that crosses into another tab does not make the pager jump.
     */
    private boolean isManualScroll = false; // 手动划动

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The manager is created in onCreate, so a configuration change that arrives earlier must
        // be skipped.
        if (videoManager != null) {
            videoManager.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists; the matching unregister call is in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(getWindow(), R.color.color_ffffff, 0.0f);
        setContentView(R.layout.activity_photo_preview_with_more_tab);
        // Must exist before initData, because the pager adapter asks it for a builder when video
        // pages are instantiated.
        videoManager = new VideoManager(this);
        initData();
        // Runs after initData, so the initial page selection made in setTabSelectInitData fires no
        // page listener. That is why setTabSelectInitData writes the percent text itself.
        initEvent();
    }

    private void initData() {
        picList = getIntent().getStringArrayListExtra("imageListKey");
        reviewsList = ReviewsImageListUtils.reviews;
        // Review images come from a shared static list rather than the intent, while the other two
        // lists come from intent extras.
        actualList = getIntent().getStringArrayListExtra("actualListKey");
        goodsId = getIntent().getStringExtra("productId");
        // The intent value is treated as a tab index here, not a page index. initViewPager may
        // later reset it to 0.
        selectPosition = current = getIntent().getIntExtra("currentPositionKey", 0);
        isShowComment = getIntent().getBooleanExtra("isShowCommentKey", false);
        percentView = findViewById(R.id.tv_desc);
        viewPager = findViewById(R.id.view_pager);
        close = findViewById(R.id.iv_photo_close);
        rlTop = findViewById(R.id.rl_top);
        rlBottom = findViewById(R.id.rl_bottom);
        tabLayout = findViewById(R.id.tab_layout);
        tvAddToCart = findViewById(R.id.tv_add_to_cart);
        ivIdentify = findViewById(R.id.iv_identify);
        tvImageSearch = findViewById(R.id.tv_image_search);
        // Pushes the top bar below the status bar, since the window is made immersive in onCreate.
        rlTop.setPadding(0, getStatusBarHeight(this), 0, 0);
        String image_search_switch = LoadConfigManager.getInstance().getImageSearchSwitch();
        // Sets only the starting state. After that, page changes recompute this visibility through
        // isVideo.
        tvImageSearch.setVisibility(TextUtils.equals("1", image_search_switch) ? View.VISIBLE : View.GONE);
        analyseModule(AnalyseSPMEnums.GD_IMG_C_PAGE, null);
        initViewPager();
        // The tab titles are built inside initViewPager, so the tabs must be created after it.
        initTabLayout();
    }

    private void getUploadToken() {
        API.queryUploadTokenInfo(this, 1, new ResponseListener<JsonResponse<String>>() {

            @Override
            public void onSuccess(JsonResponse<String> response) {
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getData())) {

                    }
                }
            }

            @Override
            public void onError(HError error) {
                // Failures are shown in the dialog built by showErrorDialog, using the error's
                // message as its title.
                showErrorDialog(error.getErrorMsg());
            }
        });

    }

    private void initTabLayout() {
        // Removes the default underline; selection is shown only by the custom tab view styling
        // below.
        tabLayout.setSelectedTabIndicator(null);
        createTabView(titleList);
        // Runs before the listener is attached, so this first selection sends no tab analytics and
        // does not go through setTabSelect.
        setTabSelectInitData(selectPosition);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles the custom view the same way getTabView styles the preselected tab.
                View inflate = tab.getCustomView();
                if (inflate != null) {
                    TextView title = inflate.findViewById(R.id.tv_title);
                    ImageView select = inflate.findViewById(R.id.iv_select);
                    LinearLayout llRootView = inflate.findViewById(R.id.ll_root_view);
                    llRootView.setBackgroundResource(R.drawable.corner_stroke_f3b847_16_no_solid);
                    title.setTextColor(getResources().getColor(R.color.color_f3b847));
                    select.setVisibility(View.VISIBLE);
                }
                // Either jumps to the first page of the tab or, after a swipe, only refreshes the
                // percent text (see setTabSelect).
                setTabSelect(tabLayout.getSelectedTabPosition());
                analyseModule(AnalyseSPMEnums.GD_IMG_C_TAB, titleList.get(tabLayout.getSelectedTabPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View inflate = tab.getCustomView();
                if (inflate != null) {
                    TextView title = inflate.findViewById(R.id.tv_title);
                    ImageView select = inflate.findViewById(R.id.iv_select);
                    LinearLayout llRootView = inflate.findViewById(R.id.ll_root_view);
                    llRootView.setBackgroundResource(R.drawable.corner_stroke_ffffff_16_no_solid);
                    title.setTextColor(getResources().getColor(R.color.color_ffffff));
                    select.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void createTabView(List<String> titleList) {
        // With an empty title list no tab is added, and later lookups through getTabAt return null
        // and are skipped.
        if (titleList.size() >= 1) {
            for (int i = 0; i < titleList.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(titleList.get(i), i)));
            }
        }
    }

    private View getTabView(String text, int position) {
        // Inflated with no parent; TabLayout attaches it when the tab is added.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_preview_tab_info, null);
        TextView title = inflate.findViewById(R.id.tv_title);
        ImageView select = inflate.findViewById(R.id.iv_select);
        LinearLayout llRootView = inflate.findViewById(R.id.ll_root_view);
        title.setText(text);
        // Only the initially chosen tab is given the selected styling. Later changes are restyled
        // by the listener in initTabLayout.
        if (position == selectPosition) {
            llRootView.setBackgroundResource(R.drawable.corner_stroke_f3b847_16_no_solid);
            title.setTextColor(getResources().getColor(R.color.color_f3b847));
            select.setVisibility(View.VISIBLE);
        } else {
            llRootView.setBackgroundResource(R.drawable.corner_stroke_ffffff_16_no_solid);
            title.setTextColor(getResources().getColor(R.color.color_ffffff));
            select.setVisibility(View.GONE);
        }
        return inflate;
    }



    private void initViewPager() {
        titleList = new ArrayList<>();
        totalImageList = new ArrayList<>();
        // Next tab index to assign. It grows only when a tab is actually added, so indexes stay
        // dense. For example, with no actual photos, reviews get index 1.
        int totalTab = 0;   // 0-普通商品图，1-买家秀
        if (CollectionUtils.isNotEmpty(picList)) {
            titleList.add(getString(R.string.tab_product_images));
            for (int i = 0; i < picList.size(); i++) {
                // Example: three product images give entries (tab 0, 1 of 3), (tab 0, 2 of 3) and
                // (tab 0, 3 of 3).
                totalImageList.add(new ImageBaseInfo(picList.get(i), totalTab, i + 1, picList.size()));
            }
            totalTab++;
        }
        if (CollectionUtils.isNotEmpty(actualList)) {
            titleList.add(getString(R.string.actual_photos));
            for (int i = 0; i < actualList.size(); i++) {
                totalImageList.add(new ImageBaseInfo(actualList.get(i), totalTab, i + 1, actualList.size()));
            }
            totalTab++;
            isShowActual = true;
        } else if (selectPosition == 1) { // 兼容 非 actualList拆图规则 actualList为空的情况
            selectPosition = 0;
        }
        if (CollectionUtils.isNotEmpty(reviewsList)) {
            titleList.add(getString(R.string.tab_reviews));
            for (int i = 0; i < reviewsList.size(); i++) {
                totalImageList.add(new ImageBaseInfo(reviewsList.get(i), totalTab, i + 1, reviewsList.size()));
            }
            isShowReviews = true;
        }
        adapter = new SamplePagerAdapter(this, totalImageList);
        viewPager.setAdapter(adapter);
        // Keeps up to 999 pages on each side of the current one built. For lists of that size
        // every page, video pages included, is instantiated once and kept alive.
        viewPager.setOffscreenPageLimit(999);
    }

    /**
     * 跳转至拍照识别
     */
    private void skipIdentifyActivity() {
        int currentItem = viewPager.getCurrentItem();
        // Guards against an empty list or a pager position outside it.
        if (currentItem < 0 || currentItem >= totalImageList.size()) return;
        ImageBaseInfo imageBaseInfo = totalImageList.get(currentItem);
        String url = imageBaseInfo.getUrl();
        // Glide fetches the media as a local file (from its cache when present). IdentifyActivity
        // opens only once the file is ready; CustomTarget's default failure handling does nothing,
        // so a failed load opens no screen.
        Glide.with(this)
                .asFile()
                .load(url)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                        LogUtils.d("GlideCache Cached file path: " + resource.getAbsolutePath());
                        Intent intent = new Intent(PhotoPreviewWithMoreTabActivity.this, IdentifyActivity.class);
                        intent.putExtra("path", resource.getAbsolutePath());
                        // Passed along with the cached file path to IdentifyActivity.
                        intent.putExtra("source", 1);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

    }

    private void showErrorDialog(String msg) {
        MessageDialog messageDailog = new MessageDialog(this);
        // Both buttons just dismiss the dialog; the message becomes its title.
        messageDailog.showDialog(new MessageDialog.Builder()
                .setTitle(msg)
                .setConfirmButton(R.string.title_retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDailog.dismiss();
                    }
                })
                .setCancelButton(R.string.title_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDailog.dismiss();
                    }
                }));
    }

    private void updatePercentShow(int position) {
        ImageBaseInfo imageBaseInfo = totalImageList.get(position);
        // If the page belongs to the selected tab, only the text changes. Otherwise the owning tab
        // is selected, and the listener's call to setTabSelect then writes the text. Example:
        // swiping from the third of three product images lands on the first review image, selects
        // the reviews tab and shows 1 of 2.
        if (tabLayout.getSelectedTabPosition() == imageBaseInfo.getTabIndex()) {
            percentView.setText(getString(R.string.format_number, imageBaseInfo.getChildIndex(), imageBaseInfo.getTotalIndex()));
        } else {
            // The page's tab index may have no matching tab, for example when no tabs exist.
            if (tabLayout.getTabAt(imageBaseInfo.getTabIndex()) != null) {
                isManualScroll = true;
                tabLayout.getTabAt(imageBaseInfo.getTabIndex()).select();
            }

        }
    }

    private void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updatePercentShow(position);
                // The image-search entry is hidden on video pages, and on every page while the
                // config switch is not "1".
                tvImageSearch.setVisibility(isVideo(position) ? View.GONE : View.VISIBLE);
                // Called on every page change, whether or not the page left was a video.
                videoManager.onPause();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is still sent after finish, because finish only schedules
                // the activity to close.
                finish();
                analyseModule(AnalyseSPMEnums.GD_IMG_C_BACK, null);
            }
        });
        ivIdentify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipIdentifyActivity();
                analyseModule(AnalyseSPMEnums.GD_IMG_C_GRAP_RECOGNIZE, null);
            }
        });
        tvImageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipIdentifyActivity();
                analyseModule(AnalyseSPMEnums.GD_IMG_C_GRAP_RECOGNIZE, null);
            }
        });
        tvAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddGoodsDialog();
                analyseModule(AnalyseSPMEnums.GD_IMG_C_ADD, null);
            }
        });
    }

    private void showAddGoodsDialog() {
        // Without a product id from the intent there is nothing to add, so the button does
        // nothing.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        // Only the goods id is filled in; the quick add-to-cart flow works from that id, with 1
        // passed as the quantity argument.
        GoodsListOutput output = new GoodsListOutput();
        output.setGoodsId(goodsId);
        QuickAddToCartUtils.quickAddToCart(this, output, GoodsListPageEnum.GD_IMG_C_GOODS.getPreName(),
                1, addCartConfirmCallback, null);
    }

    /**
     * Invoked when the user confirms in the quick add-to-cart flow, with the chosen order info and
     * quantity.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput output, int quantity) {
            addCartConfirmAnalyse(AnalyseSPMEnums.GD_IMG_C_ADD_CONFIRM, output, quantity);
        }
    };

    private void addCartConfirmAnalyse(AnalyseSPMEnums analyseEnum, GoodsOrderInfoOutput output, int quantity) {
        // A null output sends neither analytics event.
        if (output == null) {
            return;
        }
        Map<String, Object> spmParams = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", output.getGoodsId());
        map.put("sku_id", output.getSkuId());
        if (output.getPrice() != null) {
            //加上数量
            BigDecimal total = output.getPrice().multiply(new BigDecimal(quantity));
            map.put("amount", quantity);
            map.put("total_amount", total);
            map.put("price", output.getPrice().toString());
        }
        // The same params map is sent both to afAnalyse and to forterAnalyse as an add-to-cart
        // event.
        map.put("pre", "imgcPage");
        spmParams.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, analyseEnum, spmParams);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, spmParams);
    }

    /**
     * Decides whether to hide the image-search entry. It returns true for video URLs and also for
     * every page while the config switch is not "1". It returns false on an empty list before
     * indexing.
     */
    private boolean isVideo(int position) {
        // The switch is read again on each call, so a config change takes effect on the next page
        // change.
        String image_search_switch = LoadConfigManager.getInstance().getImageSearchSwitch();
        if (CollectionUtils.isEmpty(totalImageList)) {
            return false;
        }
        // Decided from the URL alone through MediaFileUtil, the same check the adapter uses to
        // choose between the video player and the photo view.
        if (MediaFileUtil.isVideoFileType(totalImageList.get(position).getUrl())) {
            return true;
        }
        if (!TextUtils.equals("1", image_search_switch)) {
            return true;
        }
        return false;
    }

    private void setTabSelectInitData(int position) {
        // A missing tab is skipped, but the page search below still runs for that tab index.
        if (tabLayout.getTabAt(position) != null) {
            tabLayout.getTabAt(position).select();
        }
        for (int i = 0; i < totalImageList.size(); i++) {
            ImageBaseInfo imageBaseInfo = totalImageList.get(i);
            if (imageBaseInfo.getTabIndex() == position) {
                // Shows the first page whose entry belongs to the chosen tab. If no entry matches,
                // the pager stays at page 0 and the percent text is not set.
                viewPager.setCurrentItem(i);
                tvImageSearch.setVisibility(isVideo(i) ? View.GONE : View.VISIBLE);
                percentView.setText(getString(R.string.format_number, imageBaseInfo.getChildIndex(), imageBaseInfo.getTotalIndex()));
                break;
            }
        }
    }

    private void setTabSelect(int position) {
        // Not a swipe, so the tab was tapped: jump without animation to the first page of that
        // tab. This jump fires onPageSelected, which finds the tab already selected and only
        // refreshes the text.
        if (!isManualScroll) {
            for (int i = 0; i < totalImageList.size(); i++) {
                ImageBaseInfo imageBaseInfo = totalImageList.get(i);
                if (imageBaseInfo.getTabIndex() == position) {
                    viewPager.setCurrentItem(i, false);
                    percentView.setText(getString(R.string.format_number, imageBaseInfo.getChildIndex(), imageBaseInfo.getTotalIndex()));
                    break;
                }
            }
        } else {
            // A swipe already moved the pager, so only the current page's text is refreshed.
            int currentItem = viewPager.getCurrentItem();
            ImageBaseInfo imageBaseInfo = totalImageList.get(currentItem);
            percentView.setText(getString(R.string.format_number, imageBaseInfo.getChildIndex(), imageBaseInfo.getTotalIndex()));
        }
        // Cleared in both branches, so only the single tab selection right after a swipe is
        // treated as manual.
        isManualScroll = false;
    }

    private void analyseModule(AnalyseSPMEnums analyseEnum, String tab) {
        Map<String, Object> spmParams = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(tab)) {
            map.put("tab_name", tab);
        }

        // The map is stored by reference, so the "pre" key added below still reaches the event.
        spmParams.put("params", map);
        if (analyseEnum == AnalyseSPMEnums.GD_IMG_C_ADD) {
            map.put("pre", "imgcPage");
        }
        AnalyseManager.getInstance().afAnalyse(this, analyseEnum, spmParams);
    }

    /**
     * Builds one page per ImageBaseInfo. Each page is either a video player or a photo view,
     * chosen by the URL's file type.
     */
    public class SamplePagerAdapter extends PagerAdapter {
        private List<ImageBaseInfo> photoList;
        private Context context;

        public SamplePagerAdapter(Context context, List<ImageBaseInfo> photoList) {
            this.context = context;
            this.photoList = photoList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return photoList != null ? photoList.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_preview_photo_with_video_more_tab, container, false);
            PhotoView photoView = item.findViewById(R.id.photo_view);
            AudioVideoPlayerWithComment videoInfo = item.findViewById(R.id.video_item_player); // 可以播放视频的view

            LogUtils.i("jdoe videoInfo = " + photoList.get(position));

            ProgressView loadingProgressbar = item.findViewById(R.id.loading_progressbar);
            View errorView = item.findViewById(R.id.error_view);
            // Added to the container before loading starts, so the load callbacks below update a
            // view that is already attached.
            container.addView(item);

            if (MediaFileUtil.isVideoFileType(photoList.get(position).getUrl())) {
                // Any failure while setting up the player is logged to Crashlytics and not
                // rethrown, so one bad video page does not stop the pager from building the rest.
                try {
                String videoUrl = photoList.get(position).getUrl();
                videoInfo.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);

                GSYVideoOptionBuilder gsyVideoOptionBuilder = videoManager.getCommonBuilder();
                gsyVideoOptionBuilder.setUrl(videoUrl);
                gsyVideoOptionBuilder.setDismissControlTime(0);
                gsyVideoOptionBuilder.setPlayTag("pelsaviaVideo");
                // The page position and the shared play tag are handed to the player builder along
                // with the URL.
                gsyVideoOptionBuilder.setPlayPosition(position);


                // 缩略图
                ImageView thumbImageView = new ImageView(context);
                thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // frame(0L) asks Glide for the first frame of the video, used as the still shown
                // before playback; the placeholder is used while loading and on error.
                Glide.with(thumbImageView.getContext())
                        .load(videoUrl)
                        .apply(new RequestOptions().frame(0L).clone()
                                .placeholder(R.mipmap.ic_image_2)
                                .error(R.mipmap.ic_image_2))
                        .into(thumbImageView);

                gsyVideoOptionBuilder.setThumbImageView(thumbImageView);
                gsyVideoOptionBuilder.build(videoInfo);
                // The back button is hidden and the sound toggle shown for the inline player.
                videoInfo.getBackButton().setVisibility(View.GONE);
                videoInfo.getAudioView().setVisibility(View.VISIBLE);


                videoInfo.setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        videoInfo.getAudioView().setVisibility(View.GONE);
                        // Full screen plays with sound, and the in-player sound toggle is hidden
                        // until full screen ends.
                        GSYVideoManager.instance().setNeedMute(false);
                        // Uses the first extra argument of the callback as the title, cast to
                        // String.
                        videoInfo.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Inline playback starts muted; full screen is excluded so it keeps its
                        // sound.
                        if (!videoInfo.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        videoInfo.getAudioView().setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }
                });

                videoInfo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens this player in a full-screen window using the player's own
                        // full-screen call.
                        videoInfo.startWindowFullscreen(context, false, true);
                    }
                });
                videoInfo.addAudioViewClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Mute state is read from and written to GSYVideoManager's global
                        // instance, so the toggle affects the shared player state, not just this
                        // page.
                        boolean mute = GSYVideoManager.instance().isNeedMute();
                        mute = !mute;
                        if (mute) {
                            isAudio = 2;
                            videoInfo.setAudioViewImageResource(R.mipmap.ic_pre_audio_close);
                        } else {
                            isAudio = 1;
                            videoInfo.setAudioViewImageResource(R.mipmap.ic_pre_audio_open);
                        }
                        GSYVideoManager.instance().setNeedMute(mute);

                    }
                });


                    // Autoplay needs Wi-Fi, and playStart lets only one page start this way. Off
                    // Wi-Fi the flag stays set, so a video page built later on Wi-Fi can still
                    // autoplay.
                    if (CommonUtil.isWifiConnected(context) && playStart) {
                        playStart = false;
                        videoInfo.startPlayLogic();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    CrashlyticsManager.log("video loading error");
                    CrashlyticsManager.recordException(e);
                }

            } else {
                videoInfo.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                String url = photoList.get(position).getUrl();
                // Loading goes through GlideUtils. The callbacks switch between spinner, error
                // view and photo, and the photo stays invisible until a drawable arrives.
                GlideUtils.into(context, url, new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        errorView.setVisibility(View.GONE);
                        loadingProgressbar.setVisibility(View.VISIBLE);
                        photoView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        loadingProgressbar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        photoView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                Transition<? super Drawable> transition) {
                        loadingProgressbar.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                        photoView.setVisibility(View.VISIBLE);
                        photoView.setImageDrawable(resource);
                    }
                });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on a photo is broadcast on EventBus rather than handled here.
                        EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_CLICK_PREVIEW));
                    }
                });
            }
            return item;
        }

        @Override
        public int getItemPosition(Object object) {
            // The value of PagerAdapter.POSITION_NONE, so every page is rebuilt whenever the
            // adapter reports a data change.
            return -2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the page view itself, so identity
            // comparison suffices.
            return view == object;
        }
    }

    /**
     * Delivered on the main thread, since the handler animates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            // Only events of type 885 are handled; each one alternates hiding and showing both
            // bars.
            if (event.getType() == 885) {
                if (clickCount % 2 == 0) {
                    // Even counts slide the bars back in, odd counts slide them out. Each
                    // animation call is given 200 as its duration argument.
                    AnimationHelper.createSlideInAnimFromTop(rlTop, 200);
                    AnimationHelper.createSlideInAnimFromBottom(rlBottom, 200);
                } else {
                    AnimationHelper.createSlideOutAnimFromTop(rlTop, 200);
                    AnimationHelper.createSlideOutAnimFromBottom(rlBottom, 200);
                }
                clickCount++;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoManager != null) {
            // Forwards the lifecycle to the video manager so playback follows the activity.
            // onResume and onDestroy do the same.
            videoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoManager != null) {
            videoManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here so the event bus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (videoManager != null) {
            videoManager.onDestroy();
        }
    }
}
