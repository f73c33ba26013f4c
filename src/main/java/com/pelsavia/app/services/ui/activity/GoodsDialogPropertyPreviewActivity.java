/*
 * Shows a product's images full screen in a pager, grouped under custom tabs, with an image
 * counter and an add-to-cart button for the SKU of the current image. The caller fills the static
 * totalImageList (and optionally selectCallback) before starting the screen, and onCreate closes
 * at once if the list is empty. initData reads intent extras and builds the pager, then the tabs;
 * initEvent wires the listeners. Pager swipes and tab taps drive each other through
 * updatePercentShow and setTabSelect, with isManualScroll telling them apart. EventBus carries
 * photo taps out and bar-toggle events in.
 */
package com.pelsavia.app.services.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.google.android.material.tabs.TabLayout;
import com.isseiaoki.simplecropview.photoview.PhotoView;
import com.rey.material.widget.ProgressView;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.ProductDetailEvent;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.ImageBaseInfo;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.AnimationHelper;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.video.AudioVideoPlayerWithComment;
import com.pelsavia.app.services.widget.viewpage.PhotoImageViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.transition.Transition;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.request.target.SimpleTarget;
import org.greenrobot.eventbus.Subscribe;

/**
 * Opened through this router path. Intent extras are read in initData, but the image list arrives
 * through the static field, not the intent.
 */
@Route(path = "/services/GoodsDialogPropertyPreviewActivity")
public class GoodsDialogPropertyPreviewActivity extends BaseActivity {

    /**
     * Images for all tabs, shared statically with the caller and read by the adapter, the tab
     * builder and the counters. Entries must be ordered by tab index starting at 0, because titles
     * and tab-to-page lookups scan the list in order.
     */
    public static List<ImageBaseInfo> totalImageList;
    /**
     * Optional. It is told the selected tab position after every page change, and being static it
     * stays set until replaced.
     */
    public static SelectCallback<Integer> selectCallback;
    /**
     * Running tab counter, used only while initViewPager collects titles. It ends equal to the
     * number of titles found.
     */
    private int index = 0;
    private List<String> titleList;
    private TabLayout tabLayout;
    private SamplePagerAdapter adapter;
    private ImageView close;
    private TextView tvAddToCart;
    private RelativeLayout rlTop;
    private RelativeLayout rlBottom;
    private PhotoImageViewPager viewPager;
    private String goodsId;
    private String goodsName;
    private int current = 0;
    private boolean isPreSale;
    private TextView text;
    /**
     * Position of the image to open on, taken from the intent. It must lie inside totalImageList
     * because it is used as a list index without a bounds check.
     */
    private int showIndex;
    /**
     * Starts at 1, so the first tap event hides the bars (odd count) and the next one shows them
     * again (even count).
     */
    private int clickCount = 1;
    private String preName;
    private int addCartSource;
    /**
     * Set just before a swipe selects a tab, so setTabSelect keeps the current page instead of
     * jumping to the tab's first image. setTabSelect clears it on every call.
     */
    private boolean isManualScroll = false;
    /**
     * Comes from the intent and defaults to 1. The value 5 hides the add-to-cart button.
     */
    private int productType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the empty-list check, so the unregister in onDestroy stays paired even
        // when the screen finishes at once.
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(getWindow(), R.color.color_ffffff, 0.0F);
        setContentView(R.layout.activity_goods_dialog_property_preview);
        // Every later step indexes into this list, so an empty or null list ends the screen before
        // any view is set up.
        if (CollectionUtils.isEmpty(totalImageList)) {
            finish();
            return;
        }
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        // 885: a photo in the pager was tapped, toggle the top and bottom bars
        if (event.getType() == 885) {
            // Even counts slide both bars back in and odd counts slide them out. Both 200 ms
            // animations start together.
            if (clickCount % 2 == 0) {
                AnimationHelper.createSlideInAnimFromTop(rlTop, 200L);
                AnimationHelper.createSlideInAnimFromBottom(rlBottom, 200L);
            } else {
                AnimationHelper.createSlideOutAnimFromTop(rlTop, 200L);
                AnimationHelper.createSlideOutAnimFromBottom(rlBottom, 200L);
            }
            clickCount = clickCount + 1;
        }
    }

    private void initData() {
        addCartSource = getIntent().getIntExtra("addCartSource", 0);
        // Defaults to the first image when the extra is absent.
        showIndex = getIntent().getIntExtra("currentPositionKey", 0);
        isPreSale = getIntent().getBooleanExtra("isPreSale", false);
        goodsId = getIntent().getStringExtra("productId");
        goodsName = getIntent().getStringExtra("productName");
        preName = getIntent().getStringExtra("productPreName");
        productType = getIntent().getIntExtra("productType", 1);

        text = (TextView) findViewById(R.id.tv_desc);
        viewPager = (PhotoImageViewPager) findViewById(R.id.view_pager);
        close = (ImageView) findViewById(R.id.iv_photo_close);
        rlTop = (RelativeLayout) findViewById(R.id.rl_top);
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tvAddToCart = (TextView) findViewById(R.id.tv_add_to_cart);
        tvAddToCart.setVisibility(productType != 5 ? View.VISIBLE : View.GONE);
        // Pads the top bar by the status bar height so its content sits below the status bar.
        rlTop.setPadding(0, getStatusBarHeight(this), 0, 0);
        // Reports the page view once per opening, with no tab name.
        analyseModule(AnalyseSPMEnums.GD_IMG_C_PAGE, null);
        // The pager comes first because initViewPager fills titleList, which initTabLayout then
        // turns into tabs.
        initViewPager();
        initTabLayout();
    }

    private void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter or the tab in step with the new page. The callback then
                // receives the tab position, which updatePercentShow may just have changed, not
                // the page position.
                updatePercentShow(position);
                if (selectCallback != null && tabLayout != null) {
                    selectCallback.select(tabLayout.getSelectedTabPosition());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules the close, so the analytics call after it still runs.
                finish();
                analyseModule(AnalyseSPMEnums.GD_IMG_C_BACK, null);
            }
        });

        tvAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the add request and the expansion-confirm analytics run on every tap,
                // whether or not addToCart returns early.
                addToCart();
                analysePreview();
            }
        });
    }

    private void initTabLayout() {
        // Hides the stock indicator. Selection is shown instead by restyling each tab's custom
        // view in the listener below.
        tabLayout.setSelectedTabIndicator(null);
        // The listener is added only after the tabs exist, so the first tab that TabLayout selects
        // while tabs are added fires nothing. getTabView styles the opening tab directly instead.
        createTabView(titleList);
        // showIndex must be a valid index here, or get throws.
        int tabIndex = totalImageList.get(showIndex).getTabIndex();
        // Posted so the selection runs after the tab strip and the pager have been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabSelectInitData(tabIndex);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    ImageView ivSelect = view.findViewById(R.id.iv_select);
                    LinearLayout llRoot = view.findViewById(R.id.ll_root_view);
                    llRoot.setBackgroundResource(R.drawable.corner_stroke_f3b847_16_no_solid);
                    tvTitle.setTextColor(getResources().getColor(R.color.color_f3b847));
                    ivSelect.setVisibility(View.VISIBLE);
                }
                // Moves the pager for a tapped tab, or only refreshes the counter when a swipe
                // caused the selection.
                setTabSelect(tabLayout.getSelectedTabPosition());
                // Sent for swipe-driven selections as well as for taps.
                analyseModule(AnalyseSPMEnums.GD_IMG_C_TAB, titleList.get(tabLayout.getSelectedTabPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    ImageView ivSelect = view.findViewById(R.id.iv_select);
                    LinearLayout llRoot = view.findViewById(R.id.ll_root_view);
                    llRoot.setBackgroundResource(R.drawable.corner_stroke_ffffff_16_no_solid);
                    tvTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
                    ivSelect.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds the tab titles from the first image of each tab and sets up the pager
     */
    private void initViewPager() {
        titleList = new ArrayList<>();
        for (ImageBaseInfo imageBaseInfo : totalImageList) {
            // A title is taken from each image whose tab index equals the counter, so tab indexes
            // must run 0, 1, 2… in ascending order. Example: indexes [0,0,1,1,1,2] give titles
            // from positions 0, 2 and 5. Indexes [0,2] stop at one title because no entry carries
            // 1.
            if (imageBaseInfo.getTabIndex() == index) {
                titleList.add(imageBaseInfo.getAppendString());
                index++;
            }
        }
        adapter = new SamplePagerAdapter(this, totalImageList);
        viewPager.setAdapter(adapter);
        // Keeps every page alive, so all images are requested as soon as the pager is set up and
        // none are reloaded when swiping back.
        viewPager.setOffscreenPageLimit(totalImageList.size());
    }


    /**
     * 模块行为分析
     *
     * @param spm
     */
    private void analyseModule(AnalyseSPMEnums spm, String text) {
        // The event payload nests these fields under a single "params" key. tab_name is left out
        // for null or empty text, and pre is added only for the add event.
        Map params = new HashMap();
        params.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(text)) {
            params.put("tab_name", text);
        }
        params.put("gdVersion", 2);
        if (spm == AnalyseSPMEnums.GD_IMG_C_ADD) {
            params.put("pre", "imgcPage");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spm, map);
    }

    private void createTabView(List<String> strings) {
        // An empty title list leaves the existing tabs as they are.
        if (!strings.isEmpty()) {
            tabLayout.removeAllTabs();
            for (int i = 0; i < strings.size(); i++) {
                View view = getTabView(strings.get(i), i);
                tabLayout.addTab(tabLayout.newTab().setCustomView(view));
            }
        }
    }

    private View getTabView(String title, int position) {
        // Inflated without a parent because TabLayout attaches it as the tab's custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_preview_tab_info, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivSelect = view.findViewById(R.id.iv_select);
        LinearLayout llRoot = view.findViewById(R.id.ll_root_view);
        tvTitle.setText(title);
        // Styles the tab that holds the opening image as selected, matching what onTabSelected
        // applies later.
        if (position == totalImageList.get(showIndex).getTabIndex()) {
            llRoot.setBackgroundResource(R.drawable.corner_stroke_f3b847_16_no_solid);
            tvTitle.setTextColor(getResources().getColor(R.color.color_f3b847));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            llRoot.setBackgroundResource(R.drawable.corner_stroke_ffffff_16_no_solid);
            tvTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
            ivSelect.setVisibility(View.GONE);
        }
        return view;
    }

    private void getUploadToken() {
        API.queryUploadTokenInfo(this, 1, new ResponseListener<JsonResponse<String>>() {
            @Override
            public void onError(HError error) {
                showErrorDialog(error.getErrorMsg());
            }

            @Override
            public void onSuccess(JsonResponse<String> response) {
                if (response != null) {
                    TextUtils.isEmpty(response.getData());
                }
            }
        });
    }


    /**
     * 错误弹窗
     */
    private void showErrorDialog(String title) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.showDialog(new MessageDialog.Builder()
                .setTitle(title)
                .setConfirmButton(R.string.title_retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setCancelButton(R.string.title_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * Builds one page per image, each holding photo, video player, spinner and error views. Only
     * the photo path is used, and the player is hidden on every page.
     */
    public class SamplePagerAdapter extends PagerAdapter {

        private Context context;
        private List<ImageBaseInfo> photoList;

        public SamplePagerAdapter(Context context, List<ImageBaseInfo> photoList) {
            this.context = context;
            this.photoList = photoList;
        }

        @Override
        public int getCount() {
            // A null list shows no pages instead of failing.
            if (photoList != null) {
                return photoList.size();
            } else {
                return 0;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the root view returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        /**
         * 更新数据
         * @param data
         */
        public void updateData(List<ImageBaseInfo> data){
            // Replaces the list by reference. notifyDataSetChanged then rebuilds every page,
            // because getItemPosition never reports a position as unchanged.
            this.photoList = data;
            notifyDataSetChanged();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_preview_photo_with_video_more_tab, container, false);
            PhotoView photoView = rootView.findViewById(R.id.photo_view);
            AudioVideoPlayerWithComment btnPlayerComment = rootView.findViewById(R.id.video_item_player);
            ProgressView progressBar = (ProgressView) rootView.findViewById(R.id.loading_progressbar);
            View errorView = rootView.findViewById(R.id.error_view);
            // Under the PagerAdapter contract the adapter must add the page itself; ViewPager only
            // keeps the returned object as its key.
            container.addView(rootView);
            btnPlayerComment.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            String url = photoList.get(position).getUrl();
            // The spinner shows while loading, the error view shows on failure, and the photo
            // appears only once the drawable is ready. The photo is made invisible, not gone, so
            // the page keeps its layout size.
            GlideUtils.into(context, url, new SimpleTarget<Drawable>() {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    errorView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    progressBar.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    progressBar.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                    photoView.setImageDrawable(resource);
                }
            });
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is only broadcast on EventBus; the page itself changes no bar.
                    EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_CLICK_PREVIEW));
                }
            });
            return rootView;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }


        @Override
        public int getItemPosition(Object object) {
            // -2: item position changed, forces pages to be recreated
            return -2;
        }

    }

    /**
     * Sets the counter, moves the pager to showIndex without animation, then selects the tab. When
     * showIndex differs from the current page, the move fires onPageSelected, and
     * updatePercentShow selects the matching tab with isManualScroll set. The pager therefore
     * stays on showIndex instead of jumping to the tab's first image, and the select() below finds
     * that tab already chosen.
     */
    private void setTabSelectInitData(int tabIndex) {
        ImageBaseInfo imgae = totalImageList.get(showIndex);
        text.setText(getString(R.string.format_number, imgae.getChildIndex(), imgae.getTotalIndex()));
        viewPager.setCurrentItem(showIndex, false);
        if (tabLayout.getTabAt(tabIndex) != null) {
            tabLayout.getTabAt(tabIndex).select();
        }
    }

    /**
     * 更新进度
     * @param position
     */
    private void updatePercentShow(int position) {
        ImageBaseInfo imageBaseInfo = totalImageList.get(position);
        // Within the same tab only the counter changes. A swipe across a tab boundary instead
        // selects the new tab with isManualScroll set, and setTabSelect then writes the counter
        // for the page already shown. Example: with tab indexes [0,0,1], swiping from position 2
        // to 1 selects tab 0 but stays on position 1 rather than jumping to 0.
        if (tabLayout.getSelectedTabPosition() == imageBaseInfo.getTabIndex()) {
            text.setText(getString(R.string.format_number, imageBaseInfo.getChildIndex(), imageBaseInfo.getTotalIndex()));
        } else {
            if (tabLayout.getTabAt(imageBaseInfo.getTabIndex()) != null) {
                isManualScroll = true;
                tabLayout.getTabAt(imageBaseInfo.getTabIndex()).select();
            }
        }
    }

    /**
     * 更新进度
     * @param tabIndex
     */
    private void setTabSelect(int tabIndex) {
        // A tapped tab moves the pager to that tab's first image. Example: with tab indexes
        // [0,0,1,1], tapping tab 1 moves to position 2 and the counter shows that image's child
        // and total indexes. A tab index with no image leaves the pager where it was.
        if (!isManualScroll) {
            for (int i = 0; i < totalImageList.size(); i++) {
                ImageBaseInfo imageBaseInfo = totalImageList.get(i);
                if (imageBaseInfo.getTabIndex() == tabIndex) {
                    viewPager.setCurrentItem(i, false);
                    text.setText(getString(R.string.format_number, imageBaseInfo.getChildIndex(), imageBaseInfo.getTotalIndex()));
                    break;
                }
            }
        } else {
            int currentItem = viewPager.getCurrentItem();
            ImageBaseInfo imgae = totalImageList.get(currentItem);
            text.setText(getString(R.string.format_number, imgae.getChildIndex(), imgae.getTotalIndex()));
        }
        // Cleared on both paths, so only the single selection that followed a swipe is treated as
        // manual.
        isManualScroll = false;
    }

    /**
     * 加入购物车
     */
    private void addToCart() {
        int currentItem = viewPager.getCurrentItem();
        // Guards against a current page outside the list, and against a page whose option has no
        // SKU for the current selection.
        if (CollectionUtils.isEmpty(totalImageList) || totalImageList.size() <= currentItem) {
            return;
        }
        ImageBaseInfo currentData = totalImageList.get(currentItem);
        GoodsSkuOutput goodsSkuOutput = currentData.getGoodsSkuOutput();
        if (goodsSkuOutput == null) {
            return;
        }
        Long skuId = goodsSkuOutput.getSkuId();
        int stock = goodsSkuOutput.getStock();
        GoodsOrderInfoOutput infoOutput = new GoodsOrderInfoOutput();
        infoOutput.setGoodsId(goodsId);
        infoOutput.setGoodsName(goodsName);
        infoOutput.setSkuName(goodsSkuOutput.getSkuName());
        // The price stays unset when the SKU has no price info.
        if (goodsSkuOutput.getGoodsPriceInfo() != null) {
            infoOutput.setPrice(goodsSkuOutput.getGoodsPriceInfo().getPrice());
        }
        infoOutput.setMinPurchaseQuantity(goodsSkuOutput.getMinPurchaseQuantity());
        infoOutput.setImgUrl(goodsSkuOutput.getSkuImage());
        // Adds the minimum purchase quantity when it is above 1, otherwise a single unit. A
        // minimum of 3 adds 3; a minimum of 0 or 1 adds 1.
        int addNum = goodsSkuOutput.getMinPurchaseQuantity() > 1 ? goodsSkuOutput.getMinPurchaseQuantity() : 1;
        infoOutput.setNum(addNum);
        infoOutput.setStock(stock);
        infoOutput.setSkuId(skuId);
        List<GoodsOrderInfoOutput> addCartItems = new ArrayList<>();
        addCartItems.add(infoOutput);
        // Sends a one-item list. On error only the listener's default handling runs.
        API.addCart(this, addCartItems, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                // Success with data shows the server message if there is one, broadcasts
                // AddCartEvent with the returned item, then shows the centred toast. A null
                // response or null data does nothing.
                if (response != null && response.getData() != null) {
                    if (StringUtils.isNotEmpty(response.getData().getMessage())) {
                        ToastUtils.showLong(response.getData().getMessage());
                    }
                    EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));
                    showCustomToast(response.getData());
                }
            }
        });
    }


    private void analysePreview() {
        Map params = new HashMap();
        params.put("goods_id", goodsId);
        params.put("pre", preName);
        params.put("gdVersion", 2);
        params.put("quick_add_source", addCartSource);
        // Pre-sale is sent as 1 or 0. pre and quick_add_source come from the intent extras
        // productPreName and addCartSource.
        params.put("is_preSale", isPreSale ? 1 : 0);

        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_GD_WINDOW_EXPANSION_CONFIRM, map);
    }

    private void showCustomToast(GoodsOrderInfoOutput addCartData) {
        // Centres the toast before it is shown. The subtitle line appears only when the result
        // carries coupon tips.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(this).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubtitle = view.findViewById(R.id.tv_subtitle);
        if (TextUtils.isEmpty(addCartData.getAddCartCouponTips())) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(addCartData.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(view);
    }

    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfo, int addNum) {
            addCartConfirmAnalyse(AnalyseSPMEnums.GD_IMG_C_ADD_CONFIRM, goodsOrderInfo,addNum);
        }
    };

    /**
     * Sends one event to both analytics channels with the same payload. Amount, total and price
     * are added only when a price is known. Example: a price of 12.50 with addNum 3 gives
     * total_amount 37.50, and price is sent as the string "12.50".
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums analyseSPMEnums, GoodsOrderInfoOutput goodsOrderInfoOutput, int addNum) {
        if (goodsOrderInfoOutput == null) {
            return;
        }

        HashMap<String, Object> analyseParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        params.put("sku_id", goodsOrderInfoOutput.getSkuId());
        params.put("gdVersion", 2);
        if (goodsOrderInfoOutput.getPrice() != null) {
            BigDecimal totalPrice = goodsOrderInfoOutput.getPrice().multiply(new BigDecimal(addNum));
            params.put("amount", addNum);
            params.put("total_amount", totalPrice);
            params.put("price", goodsOrderInfoOutput.getPrice().toString());
        }
        params.put("pre", "imgcPage");
        analyseParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, analyseSPMEnums, analyseParams);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, analyseParams);
    }

}
