/*
 * Shows a product's banner images full-screen in a swipeable pager, grouped under tabs. The first
 * tab holds the images passed in through the intent, and more groups fetched from the server are
 * appended later. Every page is stored in one flat ImageBaseInfo list carrying its tab index,
 * 1-based position and group size. Tab taps and page swipes keep each other in step through those
 * tab indices and the isManualScroll flag. Bus events slide the top and bottom bars in and out,
 * and the bars offer close, add-to-cart and image-identify actions, each reported to analytics.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.isseiaoki.simplecropview.photoview.PhotoView;
import com.rey.material.widget.ProgressView;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.ProductDetailEvent;
import com.pelsavia.app.api.input.GoodsBaseDetailInput;
import com.pelsavia.app.api.output.GoodsDetailPreviewImagesOutput;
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
import com.pelsavia.app.services.manager.LoadConfigManager;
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

import org.greenrobot.eventbus.EventBus;
import androidx.viewpager.widget.PagerAdapter;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Callers reach this screen through this route and pass the imageListKey, productId,
 * currentPositionKey and productType extras that initData reads.
 */
@Route(path = "/services/GoodsDetailBannerPhotoPreviewWithMoreTabActivity")
public class GoodsDetailBannerPhotoPreviewWithMoreTabActivity extends BaseActivity {

    private int current = 0;
    private List<String> picList;
    private String goodsId;
    private int isAudio = 0;
    private SamplePagerAdapter adapter;
    private boolean playStart = true;
    private String goodsType;
    private float score;
    private String comment;
    /**
     * Starts at 1, so the first type 885 event takes the odd branch and slides the bars out, the
     * second slides them back in, and so on.
     */
    private int clickCount = 1;
    /**
     * Tab index taken from currentPositionKey; getTabView highlights the tab at this index, and
     * addTabListData may reset it to 0.
     */
    private int selectPosition;

    private PhotoImageViewPager viewPager;
    private ImageView close;
    private TextView percentView;
    private RelativeLayout rlTop;
    private RelativeLayout rlBottom;
    /**
     * Set by updatePercentShow just before it selects a tab from code, so that setTabSelect leaves
     * the pager where the user swiped; setTabSelect clears it again.
     */
    private boolean isManualScroll = false;
    // 实际图片和评论相关
    private boolean isShowActual;
    private boolean isShowReviews;
    private boolean isShowComment;
    /**
     * Next tab index to hand out; it grows by one for each tab added, which keeps it equal to the
     * position of that tab's title in titleList.
     */
    private int index = 0;
    private TabLayout tabLayout;
    private List<String> titleList;
    private TextView tvAddToCart;
    private int productType;
    private ImageView ivIdentify;
    private TextView tvImageSearch;
    /**
     * Every page of every tab, in tab order; pager positions index straight into this list.
     */
    private List<ImageBaseInfo> totalImageList;
    private List<String> actualList;
    private List<String> reviewsList;

    /**
     * Builds one page per ImageBaseInfo, each showing a zoomable photo with loading and error
     * states.
     */
    public class SamplePagerAdapter extends PagerAdapter {

        private List<ImageBaseInfo> photoList;
        private Context context;

        public SamplePagerAdapter(Context context, List<ImageBaseInfo> urls) {
            this.context = context;
            this.photoList = urls;
        }

        @Override
        public int getCount() {
            return photoList != null ? photoList.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added by hand below; the returned view is also the
            // key object that isViewFromObject compares.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_preview_photo_with_video_more_tab, container, false);

            final PhotoView photoView = (PhotoView) itemView.findViewById(R.id.photo_view);
            final AudioVideoPlayerWithComment videoPlayer = (AudioVideoPlayerWithComment) itemView.findViewById(R.id.video_item_player);
            final ProgressView progress = (ProgressView) itemView.findViewById(R.id.loading_progressbar);
            final View errorView = itemView.findViewById(R.id.error_view);
            container.addView(itemView);
            // The video player in the item layout is hidden, so each page uses only the photo
            // view.
            videoPlayer.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            String url = photoList.get(position).getUrl();
            // The Glide target drives three states: while loading, the spinner shows and the photo
            // is INVISIBLE so it keeps its place; on success the drawable is shown; on failure the
            // error view replaces the spinner.
            GlideUtils.into(context, url, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    progress.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                    photoView.setImageDrawable(drawable);
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    errorView.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    progress.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.INVISIBLE);
                }
            });

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap posts a preview-click event on the default EventBus for any
                    // subscriber.
                    EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_CLICK_PREVIEW));
                }
            });
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged destroys and
            // recreates all pages; this is how pages appended by updateData appear.
            return -2;
        }
        /**
         * addTabListData passes the same list it has been appending to, so the reference is
         * unchanged and only the refresh call makes the new pages visible.
         */
        public void updateData(List<ImageBaseInfo> photoList) {
            this.photoList = photoList;
            notifyDataSetChanged();
        }
    }

    /**
     * After the quick-add dialog confirms, the add is reported with the confirm SPM and the chosen
     * count.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int count) {
            addCartConfirmAnalyse(AnalyseSPMEnums.GD_IMG_C_ADD_CONFIRM,goodsOrderInfoOutput,count);
        }
    };

    /**
     * Builds a nested map of the form {"params": {...}} and sends it through both AnalyseManager
     * calls. Example: price 19.90 with count 3 puts amount 3, total_amount 59.70 and price
     * "19.90". A null price omits all three. A null output sends nothing.
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums spmType, GoodsOrderInfoOutput goodsOrderInfoOutput, int count) {
        if (goodsOrderInfoOutput == null) return;
        Map amsParams = new HashMap();
        Map params = new HashMap();
        params.put("goods_id",goodsOrderInfoOutput.getGoodsId());
        params.put("sku_id",goodsOrderInfoOutput.getSkuId());
        /** 第二版本商品详情页 **/
        params.put("gdVersion", 2);

        if (goodsOrderInfoOutput.getPrice()!=null){
            BigDecimal goodsTotalAmount = goodsOrderInfoOutput.getPrice().multiply(new BigDecimal(count));
            params.put("amount",count);
            params.put("total_amount",goodsTotalAmount);
            params.put("price",goodsOrderInfoOutput.getPrice().toString());
        }
        params.put("pre", "imgcPage");
        amsParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spmType, amsParams);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, amsParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; without that pairing the default bus
        // would keep a reference to the finished activity and keep delivering to it.
        EventBus.getDefault().register(this);
        // The status bar is made transparent, and initData pads rlTop by its height so the top bar
        // sits below it.
        StatusBarUtil.immersive(getWindow(), R.color.color_ffffff, 0.0f);
        setContentView(R.layout.activity_photo_preview_with_more_tab);
        // initData must run first because it binds the views that initEvent attaches listeners to.
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler animates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            switch (event.getType()) {
                case 885: {
                    // The parity of clickCount decides direction: odd counts slide the bars out,
                    // even counts slide them back in, each over 200 ms.
                    if (clickCount % 2 == 0) {
                        AnimationHelper.createSlideInAnimFromTop(rlTop, 200);
                        AnimationHelper.createSlideInAnimFromBottom(rlBottom, 200);
                    } else {
                        AnimationHelper.createSlideOutAnimFromTop(rlTop, 200);
                        AnimationHelper.createSlideOutAnimFromBottom(rlBottom, 200);
                    }
                    clickCount++;
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Reads the extras, binds views, builds the pager from the local images, starts the server
     * request, and creates tabs from the titles known so far; the server groups are added later by
     * addTabListData.
     */
    private void initData() {
        Intent intent = getIntent();
        picList = intent.getStringArrayListExtra("imageListKey");
        goodsId = intent.getStringExtra("productId");
        selectPosition = intent.getIntExtra("currentPositionKey", 0);
        // Defaults to 1 when the extra is absent; type 5 hides add-to-cart.
        productType = getIntent().getIntExtra("productType", 1);
        percentView = findViewById(R.id.tv_desc);
        viewPager = findViewById(R.id.view_pager);
        close = findViewById(R.id.iv_photo_close);
        rlTop = findViewById(R.id.rl_top);
        rlBottom = findViewById(R.id.rl_bottom);
        tabLayout = findViewById(R.id.tab_layout);
        tvAddToCart = findViewById(R.id.tv_add_to_cart);
        tvAddToCart.setVisibility(productType == 5 ? View.GONE : View.VISIBLE);
        ivIdentify = findViewById(R.id.iv_identify);
        tvImageSearch = findViewById(R.id.tv_image_search);
        rlTop.setPadding(0, getStatusBarHeight(this), 0, 0);
        String imageSearchSwitch = LoadConfigManager.getInstance().getImageSearchSwitch();
        // The image search button shows only when the config switch is exactly "1".
        tvImageSearch.setVisibility(TextUtils.equals("1", imageSearchSwitch) ? View.VISIBLE : View.GONE);
        analyseModule(AnalyseSPMEnums.GD_IMG_C_PAGE, null);
        initViewPager();
        initTabLayout();
    }

    private void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Keeps the counter and selected tab in step with the page, then hides image
                // search on video pages or when the switch is off.
                updatePercentShow(i);
                tvImageSearch.setVisibility(isVideo(i) ? View.GONE : View.VISIBLE);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() does not end this method, so the back event is still reported.
                finish();
                analyseModule(AnalyseSPMEnums.GD_IMG_C_BACK, null);
            }
        });
        ivIdentify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The identify icon and the image search button run the same action and report the
                // same SPM.
                skipIdentifyActivity();
                analyseModule(AnalyseSPMEnums.GD_IMG_C_GRAP_RECOGNIZE, null);
            }
        });
        tvImageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipIdentifyActivity();
                analyseModule(AnalyseSPMEnums.GD_IMG_C_GRAP_RECOGNIZE, null);
            }
        });
        tvAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddGoodsDialog();
                analyseModule(AnalyseSPMEnums.GD_IMG_C_ADD, null);
            }
        });
    }

    /**
     * The local images become tab 0 only when there are any. Example: three URLs give entries
     * (url,0,1,3), (url,0,2,3), (url,0,3,3) and index becomes 1. With no local images, index stays
     * 0 and the first server group takes tab 0.
     */
    private void initViewPager() {
        titleList = new ArrayList<>();
        totalImageList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(picList)) {
            titleList.add(getString(R.string.tab_product_images));
            for (int i = 0; i < picList.size(); i++) {
                totalImageList.add(new ImageBaseInfo(picList.get(i),index,i+1,picList.size()));
            }
            index++;
        }
        adapter = new SamplePagerAdapter(this, totalImageList);
        viewPager.setAdapter(adapter);
        // A limit this high keeps every page alive, so pages are not torn down and reloaded while
        // swiping.
        viewPager.setOffscreenPageLimit(999);
        //从服务端获得tab相关概要信息
        getImageList();
    }

    /**
     * The default indicator is removed; selection is shown by restyling each tab's custom view in
     * the listener below.
     */
    private void initTabLayout() {
        tabLayout.setSelectedTabIndicator(null);
        // 初始化tab
        createTabView(titleList);
        //初始选中状态
        setTabSelectInitData(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvName = view.findViewById(R.id.tv_title);
                    ImageView ivSelect = view.findViewById(R.id.iv_select);
                    LinearLayout llView = view.findViewById(R.id.ll_root_view);
                    llView.setBackgroundResource(R.drawable.corner_stroke_f3b847_16_no_solid);
                    tvName.setTextColor(getResources().getColor(R.color.color_f3b847));
                    ivSelect.setVisibility(View.VISIBLE);
                }
                // Moves the pager to the tab, or only refreshes the counter when the change came
                // from a swipe, then reports the tab's title.
                setTabSelect(tabLayout.getSelectedTabPosition());
                analyseModule(AnalyseSPMEnums.GD_IMG_C_TAB, titleList.get(tabLayout.getSelectedTabPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvName = view.findViewById(R.id.tv_title);
                    LinearLayout llView = view.findViewById(R.id.ll_root_view);
                    ImageView ivSelect = view.findViewById(R.id.iv_select);
                    llView.setBackgroundResource(R.drawable.corner_stroke_ffffff_16_no_solid);
                    tvName.setTextColor(getResources().getColor(R.color.color_ffffff));
                    ivSelect.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Sends the goods id with any SPM; tab_name is added only for a non-empty type, and pre only
     * for the add-to-cart click.
     */
    private void analyseModule(AnalyseSPMEnums spmType, String type) {
        Map amsParams = new HashMap();
        Map params = new HashMap();
        params.put("goods_id",goodsId);
        if (!TextUtils.isEmpty(type)) {
            params.put("tab_name",type);
        }
        /** 第二版本商品详情页 **/
        params.put("gdVersion", 2);
        if (spmType == AnalyseSPMEnums.GD_IMG_C_ADD){
            params.put("pre", "imgcPage");
        }
        amsParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spmType, amsParams);
    }

    /**
     * Example with tab 0 holding three pages and tab 1 two: tapping tab 1 jumps without animation
     * to page 3 and shows 1 of 2. Swiping from page 3 back to page 2 selects tab 0 with the flag
     * set, so the pager stays on page 2 and shows 3 of 3 instead of jumping to tab 0's first page.
     */
    private void setTabSelect(int position) {
        if (isManualScroll) {
            int pos = viewPager.getCurrentItem();
            ImageBaseInfo imageBaseInfo = totalImageList.get(pos);
            percentView.setText(getString(R.string.format_number, imageBaseInfo.getChildIndex(), imageBaseInfo.getTotalIndex()));
        } else {
            for (int i = 0; i < totalImageList.size(); i++) {
                ImageBaseInfo imageBaseInfo = totalImageList.get(i);
                if (imageBaseInfo.getTabIndex() == position) {
                    viewPager.setCurrentItem(i, false);
                    percentView.setText(getString(R.string.format_number, imageBaseInfo.getChildIndex(), imageBaseInfo.getTotalIndex()));
                    break;
                }
            }
        }
        // Cleared each time so only the one selection that set it is treated as swipe-driven.
        isManualScroll = false;
    }

    private void showAddGoodsDialog() {
        // Without a goods id there is nothing to add, so no dialog opens.
        if(TextUtils.isEmpty(goodsId)) {
            return;
        }
        // Only the goods id is filled in; the quick-add flow works from that id.
        GoodsListOutput param = new GoodsListOutput();
        param.setGoodsId(goodsId);
        QuickAddToCartUtils.quickAddToCart(this, param, GoodsListPageEnum.GD_IMG_C_GOODS.getPreName(),1,addCartConfirmCallback,null);
    }

    /**
     * Inflated without a parent because TabLayout adopts it as the tab's custom view; the tab
     * whose position equals selectPosition starts in the highlighted style.
     */
    private View getTabView(String name,int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_preview_tab_info, null);
        TextView title = view.findViewById(R.id.tv_title);
        ImageView select = view.findViewById(R.id.iv_select);
        LinearLayout llRootView = view.findViewById(R.id.ll_root_view);
        title.setText(name);
        if (position == selectPosition) {
            llRootView.setBackgroundResource(R.drawable.corner_stroke_f3b847_16_no_solid);
            title.setTextColor(getResources().getColor(R.color.color_f3b847));
            select.setVisibility(View.VISIBLE);
        } else {
            llRootView.setBackgroundResource(R.drawable.corner_stroke_ffffff_16_no_solid);
            title.setTextColor(getResources().getColor(R.color.color_ffffff));
            select.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * An empty title list leaves the current tabs alone; otherwise all tabs are removed and
     * rebuilt from the list, so this can be called again once server groups arrive.
     */
    private void createTabView(List<String> titles) {
        int tabCount = titles.size();
        if (tabCount <= 0) {
            return;
        }
        tabLayout.removeAllTabs();
        //添加商品图片tab数据
        if (!titles.isEmpty()) {
            for (int i = 0; i < titles.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(titles.get(i), i)));
            }
        }
    }

    /**
     * Selects the tab, then moves the pager to the first page whose tab index matches, updating
     * the search button and counter. If no page carries that index, the pager and counter stay as
     * they were.
     */
    private void setTabSelectInitData(int position) {
        if (null != tabLayout.getTabAt(position))
            tabLayout.getTabAt(position).select();
        for (int i = 0; i < totalImageList.size(); i++) {
            ImageBaseInfo imageBaseInfo = totalImageList.get(i);
            if (imageBaseInfo.getTabIndex() == position) {
                viewPager.setCurrentItem(i);
                tvImageSearch.setVisibility(isVideo(i) ? View.GONE : View.VISIBLE);
                percentView.setText(getString(R.string.format_number, imageBaseInfo.getChildIndex(), imageBaseInfo.getTotalIndex()));
                break;
            }
        }
    }

    //根据pos 判断是否隐藏搜图按钮（视频或搜图开关关闭）
    private boolean isVideo(int pos) {
        //商详控制是否显示搜图
        String imageSearchSwitch = LoadConfigManager.getInstance().getImageSearchSwitch();
        // An empty list returns false before the switch is checked.
        if (CollectionUtils.isEmpty(totalImageList)){
            return  false;
        }
        // A video URL always counts as video, whatever the switch says.
        if (MediaFileUtil.isVideoFileType(totalImageList.get(pos).getUrl())) {
            return true;
        }
        //搜图开关不为1时按视频处理，不显示这个按钮
        if (!TextUtils.equals("1", imageSearchSwitch)) {
            // With the switch off, every page is treated as video so that the search button stays
            // hidden.
            return true;
        }
        return false;
    }

    /**
     * Does nothing for an out-of-range page; otherwise downloads the current image into Glide's
     * cache and opens IdentifyActivity with the local file path and source 1.
     */
    private void skipIdentifyActivity() {
        int pos = viewPager.getCurrentItem();
        if (CollectionUtils.isEmpty(totalImageList) || pos<0 || pos>=totalImageList.size()){
            return;
        }
        String imageUrl = totalImageList.get(pos).getUrl();
        Glide.with(this)
                .downloadOnly()
                .load(imageUrl)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // The file path is only handed on through the intent, so onLoadCleared has
                        // nothing to release; a failed download opens nothing.
                        LogUtils.d("GlideCache Cached file path: " + resource.getAbsolutePath());
                        Intent intent = new Intent(GoodsDetailBannerPhotoPreviewWithMoreTabActivity.this, IdentifyActivity.class);
                        intent.putExtra("path", resource.getAbsolutePath());
                        intent.putExtra("source", 1);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    //item 变化
    private void updatePercentShow(int pos) {
        // A page inside the selected tab only updates the counter. A page in another tab sets
        // isManualScroll and selects that tab, and the counter is then updated through
        // setTabSelect. If that tab does not exist, neither happens.
        ImageBaseInfo imageBaseInfo = totalImageList.get(pos);
        if (tabLayout.getSelectedTabPosition() == imageBaseInfo.getTabIndex()) {
            percentView.setText(getString(R.string.format_number, imageBaseInfo.getChildIndex(), imageBaseInfo.getTotalIndex()));
        } else {
            if (null != tabLayout.getTabAt(imageBaseInfo.getTabIndex())) {
                isManualScroll = true;
                tabLayout.getTabAt(imageBaseInfo.getTabIndex()).select();
            }
        }
    }

    /**
     * 获得上传token
     */
    private void getUploadToken() {
        API.queryUploadTokenInfo(this, 1, new ResponseListener<JsonResponse<String>>() {
            @Override
            public void onSuccess(JsonResponse<String> stringJsonResponse) {
                if (stringJsonResponse != null) {
                    String result = stringJsonResponse.getData();
                    if (!TextUtils.isEmpty(result)) {

                    }
                }
            }

            @Override
            public void onError(HError error) {
                showErrorDialog(error.getErrorMsg());
            }
        });
    }

    private void showErrorDialog(String message) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.showDialog(new MessageDialog.Builder()
                .setTitle(message)
                .setConfirmButton(R.string.title_retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                })
                .setCancelButton(R.string.title_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                }));
    }

    private void getImageList() {
        GoodsBaseDetailInput goodsBaseDetailInput = new GoodsBaseDetailInput();
        // A null or non-numeric goodsId sends no request, and a failed request is ignored; both
        // leave only the local product-image tab.
        try {
            goodsBaseDetailInput.setGoodsId(Long.parseLong(goodsId));
        } catch (NumberFormatException e) {
            return;
        }
        API.productDetailBannerPreviewImages(this, goodsBaseDetailInput, new ResponseListener<JsonResponse<List<GoodsDetailPreviewImagesOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<GoodsDetailPreviewImagesOutput>> jsonResponse) {
                // Only a non-empty list is passed on; a null response or empty data leaves the
                // screen unchanged.
                if (jsonResponse != null && CollectionUtils.isNotEmpty(jsonResponse.getData())) {
                    addTabListData(jsonResponse.getData());
                }
            }

            @Override
            public void onError(HError hError) {
            }
        });
    }

    /**
     * Example: with local tab 0, groups A (type 2, two images), B (no images) and C (type 1, four
     * images) give titles for tabs 1 and 2 only. B adds no title and leaves index unchanged, which
     * keeps tab indices aligned with titleList.
     */
    private void addTabListData(List<GoodsDetailPreviewImagesOutput> data) {
        for (GoodsDetailPreviewImagesOutput datum : data) {
            //保证集合不为空
            List<String> imageList = datum.getImages();
            if (CollectionUtils.isNotEmpty(imageList)) {
                titleList.add(datum.getText());
                //实际图片
                isShowActual = datum.getType() == 1;
                buildImageList(imageList);
                index++;
            }
        }
        // The pages are refreshed before the tabs are rebuilt, so setTabSelectInitData below can
        // find pages for the new tab indices.
        adapter.updateData(totalImageList);
        if (!isShowActual) {
            // Unless the last group was the actual-image type, the highlight returns to the first
            // tab.
            selectPosition = 0;
        }
        // Rebuilding uses selectPosition, so it must be settled before this call.
        createTabView(titleList);
        // Only when the last group is the actual-image type and tab 1 was requested does the
        // screen jump to tab 1 and its first page.
        if (isShowActual && selectPosition == 1) {
            setTabSelectInitData(selectPosition);
        }
    }

    /**
     * Tags each image with the current index, so callers must increment index only after this
     * call; the entries hold their 1-based position and the group size.
     */
    private void buildImageList(List<String> imageList) {
        for (int i = 0;i<imageList.size();i++) {
            totalImageList.add(new ImageBaseInfo(imageList.get(i),index,i+1,imageList.size()));
        }
    }
}
