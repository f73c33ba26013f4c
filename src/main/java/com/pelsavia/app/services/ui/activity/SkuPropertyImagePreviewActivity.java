/*
 * Full-screen pager that shows one large image per SKU property value and lets the user add the
 * matching SKU to the cart. The intent supplies the property values (items), a SKU list read at
 * the same index, and the starting index. selectPosition is the shared cursor: the intent sets it,
 * page changes update it, and the counter text, first tab styling, add-to-cart button state and
 * addToCart all read it. The TabLayout is bound to the ViewPager and given custom tab views that
 * its listener restyles on selection. EventBus registration in onCreate and removal in onDestroy
 * let one event type slide the top and bottom bars in and out.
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
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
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

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.transition.Transition;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.request.target.SimpleTarget;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/services/SkuPropertyImagePreviewActivity")
public class SkuPropertyImagePreviewActivity extends BaseActivity {
    private TextView percentView;
    private TextView tvAddToCart;
    private ImageView close;
    private PhotoImageViewPager viewPager;
    /**
     * Created once in initViewPager over items; it also supplies the page titles the TabLayout
     * builds its tabs from.
     */
    private SamplePagerAdapter adapter;
    private RelativeLayout rlTop;
    private RelativeLayout rlBottom;
    private TabLayout tabLayout;

    /**
     * Property values shown as pages and tabs; updatePercentShow calls items.size(), so this must
     * be non-null once initData runs.
     */
    private List<PValueDataOutput> items;
    /**
     * SKUs looked up by the same index as items; may be shorter or empty, which the bounds checks
     * in addToCart and setEnableStatus tolerate.
     */
    private List<GoodsItemDataOutput> skuList;

    /**
     * Index of the page on screen, shared between the pager, tabs, counter and cart logic.
     */
    private int selectPosition;

    /**
     * Starts at 1, so the first toggle event (odd) slides the bars out, the second (even) slides
     * them back in, and so on.
     */
    private int clickCount = 1;

    private String goodsId;
    private String goodsName;
    private boolean isPreSale;

    private String preName;

    private int current = 0;

    private boolean isManualScroll = false;
    private boolean isShowReviews;
    private boolean isShowActual;

    /**
     * Reports an add-to-cart confirmation with this screen's SPM value when a quantity is
     * confirmed.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int num) {
            addCartConfirmAnalyse(AnalyseSPMEnums.GD_IMG_C_ADD_CONFIRM, goodsOrderInfoOutput, num);
        }
    };

    /**
     * Builds a nested map {params: {...}} and sends the same map to both analytics calls; a null
     * order sends nothing, and a null price skips the amount fields.
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums spm, GoodsOrderInfoOutput goodsOrderInfoOutput, int num) {
        if (goodsOrderInfoOutput == null) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        params.put("sku_id", goodsOrderInfoOutput.getSkuId());
        if (goodsOrderInfoOutput.getPrice() != null) {
            // Line total is unit price times quantity, e.g. price 12.50 and num 3 give
            // total_amount 37.50 while amount stays 3.
            BigDecimal total = goodsOrderInfoOutput.getPrice().multiply(new BigDecimal(num));
            params.put("amount", num);
            params.put("total_amount", total);
            params.put("price", goodsOrderInfoOutput.getPrice().toString());
        }
        params.put("pre", "imgcPage");
        hashMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spm, hashMap);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART,hashMap);
    }

    /**
     * Posts a one-item cart request for the SKU at selectPosition; success shows the server
     * message, broadcasts AddCartEvent and shows the custom toast.
     */
    private void addToCart() {
        // No SKU data, or fewer SKUs than the current page index, means there is nothing to add,
        // so the call is silently skipped.
        if (CollectionUtils.isEmpty(skuList) || skuList.size() <= selectPosition) {
            return;
        }
        GoodsItemDataOutput itemDataOutput = skuList.get(selectPosition);
        Long skuId = itemDataOutput.getSkuId();
        int stock = itemDataOutput.getStock();
        GoodsOrderInfoOutput goodsOrderInfoOutput = new GoodsOrderInfoOutput();
        goodsOrderInfoOutput.setGoodsId(goodsId);
        goodsOrderInfoOutput.setGoodsName(goodsName);
        goodsOrderInfoOutput.setSkuName(itemDataOutput.getSkuName());
        goodsOrderInfoOutput.setPrice(itemDataOutput.getPrice());
        goodsOrderInfoOutput.setMarketPrice(itemDataOutput.getMarketPrice());
        goodsOrderInfoOutput.setMinPurchaseQuantity(itemDataOutput.getMinPurchaseQuantity());
        goodsOrderInfoOutput.setImgUrl(itemDataOutput.getImg());
        // Quantity is at least 1 and at least the SKU's minimum purchase quantity: a minimum of 3
        // sends 3, a minimum of 0 or 1 sends 1.
        goodsOrderInfoOutput.setNum(itemDataOutput.getMinPurchaseQuantity() > 1 ? itemDataOutput.getMinPurchaseQuantity() : 1);
        goodsOrderInfoOutput.setStock(stock);
        goodsOrderInfoOutput.setSkuId(skuId);
        List<GoodsOrderInfoOutput> goodsOrderInfoOutputs = new ArrayList<>();
        goodsOrderInfoOutputs.add(goodsOrderInfoOutput);
        API.addCart(this, goodsOrderInfoOutputs, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);

            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                // Only a response with data triggers feedback; errors fall through to the
                // listener's default onError handling.
                if (response != null && response.getData()!=null) {
                    if (StringUtils.isNotEmpty(response.getData().getMessage())){
                        ToastUtils.showLong(response.getData().getMessage());
                    }
                    // Broadcast so other screens can react to the cart change; carries the
                    // server's returned order info.
                    EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL,response.getData()));
                    showCustomToast(response.getData());
                }
            }
        });
    }

    /**
     * Logs the add-to-cart tap before the request is sent, with the pre-sale flag encoded as 1 or
     * 0.
     */
    private void analysePreview() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("pre", preName);
        map.put("is_preSale", isPreSale ? 1 : 0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_GD_WINDOW_EXPANSION_CONFIRM, params);

    }

    /**
     * Sets a custom view on each tab of the viewPager.
     */
    private void createTabView(List<PValueDataOutput> list) {
        // Must run after setupWithViewPager, because the tabs only exist once the adapter has
        // provided its pages; missing tabs are skipped rather than created.
        if (list.size() < 1) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (null != tabLayout.getTabAt(i)) {
                tabLayout.getTabAt(i).setCustomView(getTabView(list.get(i).getValue(), i));
            }
        }
    }

    /**
     * Inflates one tab view and styles it as selected or not by comparing with selectPosition,
     * since the tab listener only restyles tabs on later selection changes.
     */
    private View getTabView(String title, int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_preview_tab_info, null);
        TextView textView = view.findViewById(R.id.tv_title);
        ImageView iconView = view.findViewById(R.id.iv_select);
        LinearLayout llRootView = view.findViewById(R.id.ll_root_view);
        textView.setText(title);
        if (position == selectPosition) {
            llRootView.setBackgroundResource(R.drawable.corner_stroke_f3b847_16_no_solid);
            textView.setTextColor(getResources().getColor(R.color.color_f3b847));
            iconView.setVisibility(View.VISIBLE);
        } else {
            llRootView.setBackgroundResource(R.drawable.corner_stroke_ffffff_16_no_solid);
            textView.setTextColor(getResources().getColor(R.color.color_ffffff));
            iconView.setVisibility(View.GONE);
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
                    String token = response.getData();
                    if (!TextUtils.isEmpty(token)) {

                    }
                }
            }
        });
    }

    /**
     * Reads every intent extra before finding views, then builds the pager, counter, button state
     * and tabs in that order; initTabLayout needs the adapter already set on the pager.
     */
    private void initData() {
        isPreSale = getIntent().getBooleanExtra("isPreSale", false);
        // Unchecked casts: the caller must put Serializable lists of these element types under
        // these keys.
        items = (List<PValueDataOutput>) getIntent().getSerializableExtra("skuBigImageListKey");
        skuList = (List<GoodsItemDataOutput>) getIntent().getSerializableExtra("skuBigImageSkuListKey");
        goodsId = getIntent().getStringExtra("productId");
        goodsName = getIntent().getStringExtra("productName");
        preName = getIntent().getStringExtra("productPreName");
        selectPosition = getIntent().getIntExtra("currentPositionKey", 0);
        percentView = findViewById(R.id.tv_desc);
        viewPager = findViewById(R.id.view_pager);
        close = findViewById(R.id.iv_photo_close);
        rlTop = findViewById(R.id.rl_top);
        rlBottom = findViewById(R.id.rl_bottom);
        tabLayout = findViewById(R.id.tab_layout);
        tvAddToCart = findViewById(R.id.tv_add_to_cart);

        // Pushes the top bar below the status bar, which the immersive window setup in onCreate
        // lets content draw under.
        rlTop.setPadding(0, getStatusBarHeight(this), 0, 0);

        initViewPager();
        updatePercentShow(selectPosition);
        setEnableStatus();
        initTabLayout();
    }

    private void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared index in step with the pager so the cart button and addToCart
                // act on the visible SKU.
                selectPosition = position;
                setEnableStatus();
                updatePercentShow(position);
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
        tvAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analysePreview();
                addToCart();
            }
        });
    }

    private void initTabLayout() {
        // Removing the built-in indicator leaves selection shown only by the custom tab view
        // styling.
        tabLayout.setSelectedTabIndicator(null);
        //TabLayout关联ViewPager
        tabLayout.setupWithViewPager(viewPager);
        createTabView(items);
        // Selection and unselection swap the same two styles that getTabView applies, so a tab's
        // look follows the pager as the user swipes or taps.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final View customView = tab.getCustomView();
                if (null != customView) {
                    TextView title = customView.findViewById(R.id.tv_title);
                    ImageView icon = customView.findViewById(R.id.iv_select);
                    LinearLayout llRootView = customView.findViewById(R.id.ll_root_view);
                    llRootView.setBackgroundResource(R.drawable.corner_stroke_f3b847_16_no_solid);
                    title.setTextColor(getResources().getColor(R.color.color_f3b847));
                    icon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (null != customView) {
                    TextView title = customView.findViewById(R.id.tv_title);
                    ImageView icon = customView.findViewById(R.id.iv_select);
                    LinearLayout llRootView = customView.findViewById(R.id.ll_root_view);
                    llRootView.setBackgroundResource(R.drawable.corner_stroke_ffffff_16_no_solid);
                    title.setTextColor(getResources().getColor(R.color.color_ffffff));
                    icon.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Setting the adapter before setCurrentItem is required; without an adapter the start position
     * from the intent would not apply.
     */
    private void initViewPager() {
        adapter = new SamplePagerAdapter(this, items);

        viewPager.setAdapter(adapter);

        // Set the current position to the viewPager to position passed in the intent
        viewPager.setCurrentItem(selectPosition);
    }

    /**
     * Enables the cart button only when the current SKU has stock above 0 and greys it out
     * otherwise; missing SKU data leaves the button as it was.
     */
    private void setEnableStatus() {
        if (CollectionUtils.isEmpty(skuList)) {
            return;
        }
        if (skuList == null || skuList.size() <= selectPosition) {
            return;
        }
        GoodsItemDataOutput itemDataOutput = skuList.get(selectPosition);
        tvAddToCart.setEnabled(itemDataOutput.getStock() > 0);
        tvAddToCart.setBackgroundResource(itemDataOutput.getStock() > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);
    }

    /**
     * Shows the add-to-cart toast, with the coupon-tips subtitle hidden when the response carries
     * no tips.
     */
    private void showCustomToast(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        // Centres the toast before showing it.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(this).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubTitle = view.findViewById(R.id.tv_subtitle);
        if (TextUtils.isEmpty(goodsOrderInfoOutput.getAddCartCouponTips())) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(goodsOrderInfoOutput.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(view);
    }

    /**
     * Builds a two-button message dialog titled with the error text; both buttons just dismiss it.
     */
    private void showErrorDialog(String error) {
        MessageDialog errorDialog = new MessageDialog(this);
        errorDialog.showDialog(new MessageDialog.Builder().setTitle(error)
                .setConfirmButton(R.string.title_retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                    }
                }).setCancelButton(R.string.title_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                    }
                }));
    }

    /**
     * One-based counter, e.g. position 0 of 5 items gives the format arguments 1 and 5.
     */
    private void updatePercentShow(int position) {
        percentView.setText(getString(R.string.format_number, position + 1, items.size()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views exist; onEvent touches rlTop and rlBottom, which initData
        // assigns shortly after.
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(getWindow(), com.pelsavia.app.services.R.color.color_ffffff, 0f);
        // Layout must be set before initData looks up its views, and initData must run before
        // initEvent attaches listeners to them.
        setContentView(R.layout.activity_sku_property_image_preview);
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // each photo tap toggles the top and bottom bars in or out
        if (event != null && event.getType() == 888) {
            // Even counts slide the bars in and odd counts slide them out, each over 200 ms.
            if (clickCount % 2 == 0) {
                AnimationHelper.createSlideInAnimFromTop(rlTop, 200);
                AnimationHelper.createSlideInAnimFromBottom(rlBottom, 200);
            } else {
                AnimationHelper.createSlideOutAnimFromTop(rlTop, 200);
                AnimationHelper.createSlideOutAnimFromBottom(rlBottom, 200);
            }
            clickCount++;
        }

    }

    /**
     * sku图片预览的adapter
     */
    public class SamplePagerAdapter extends PagerAdapter {

        private Context context;
        private List<PValueDataOutput> photoList;

        /**
         * Holds the given list as is; page count and content follow it.
         */
        public SamplePagerAdapter(Context context, List<PValueDataOutput> photos) {
            this.context = context;
            this.photoList = photos;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            if (photoList != null) {
                return photoList.size();
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Feeds the tab titles that setupWithViewPager creates, before createTabView replaces
            // them with custom views.
            return photoList.get(position).getValue();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns PagerAdapter.POSITION_NONE for every page, so a notifyDataSetChanged makes
            // the pager rebuild all pages.
            return -2;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added once below; destroyItem removes the same
            // view, and isViewFromObject matches it by identity.
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_preview_photo_with_video_more_tab, container, false);
            PhotoView mImageView = contentView.findViewById(R.id.photo_view);
            AudioVideoPlayerWithComment videoPlayer = contentView.findViewById(R.id.video_item_player);
            LogUtils.i("jdoe videoInfo = " + photoList.get(position));

            ProgressView mProgressBar = contentView.findViewById(R.id.loading_progressbar);
            View errorView = contentView.findViewById(R.id.error_view);
            container.addView(contentView);

            // The video player in this layout stays hidden; every page shows only the photo.
            videoPlayer.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);

            String imgUrl = photoList.get(position).getUrl();
            // Visibility follows the load: start shows the spinner, failure shows the error view,
            // and success shows the image, each time hiding the other two.
            GlideUtils.into(context, imgUrl, new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    mProgressBar.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    mImageView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    errorView.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mImageView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    mProgressBar.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    mImageView.setImageDrawable(resource);
                }
            });
            // Tapping the photo broadcasts a preview-click event on the bus.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_SKU_PROPERTY_CLICK_PREVIEW));
                }
            });
            return contentView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
