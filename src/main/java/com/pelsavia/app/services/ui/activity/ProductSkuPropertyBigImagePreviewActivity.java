/*
 * Shows full-screen, swipeable images for a product's SKU property options, with a tab strip of
 * option names, an "n of total" counter and an add-to-cart button for the SKU on the current page.
 * The intent supplies the option list, a SKU list and product details; the SKU list is read by
 * page index, so page i is taken to match SKU i. Swiping a page updates selectPosition, which
 * drives the counter, the tab highlight and whether the button is enabled. Tapping the button logs
 * an analytics event and sends one cart line to the server. A MAIN-thread EventBus subscription
 * slides the top and bottom bars in and out.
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
import com.pelsavia.app.api.output.PropertyChildOutput;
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
import com.pelsavia.app.services.widget.video.AudioVideoPlayerWithComment;
import com.pelsavia.app.services.widget.viewpage.PhotoImageViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import androidx.viewpager.widget.PagerAdapter;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/services/ProductSkuPropertyBigImagePreviewActivity")
public class ProductSkuPropertyBigImagePreviewActivity extends BaseActivity {
    /**
     * Option entries from the intent, one per pager page and one per tab; each page shows the
     * first image of its entry.
     */
    private List<PropertyChildOutput> items;
    /**
     * Shows the 1-based page number and the total, filled by updatePercentShow.
     */
    private TextView percentView;
    private PhotoImageViewPager viewPager;
    private SamplePagerAdapter adapter;
    private int current = 0;
    private ImageView close;
    private RelativeLayout rlTop, rlBottom;
    /**
     * Counts bar toggles, starting at 1 so the first type-888 event hides the bars and the second
     * shows them again.
     */
    private int clickCount = 1;
    private TabLayout tabLayout;
    private TextView tvAddToCart;
    private List<GoodsSkuOutput> skuList;
    private int selectPosition;//选中的sku下标
    private String goodsId;
    private String goodsName;
    private String preName;
    private boolean isPreSale;
    private int productType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(getWindow(), R.color.color_ffffff, 0.0F);
        setContentView(R.layout.activity_sku_property_image_preview);
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads every intent extra before touching views, since the pager, counter and tabs all use
     * items and selectPosition. items must be non-null, because updatePercentShow and
     * createTabView call size() on it directly.
     */
    private void initData() {
        isPreSale = getIntent().getBooleanExtra("isPreSale", false);
        items = (List<PropertyChildOutput>) getIntent().getSerializableExtra("skuBigImageListKey");
        skuList = (List<GoodsSkuOutput>) getIntent().getSerializableExtra("skuBigImageSkuListKey");
        goodsId = getIntent().getStringExtra("productId");
        goodsName = getIntent().getStringExtra("productName");
        preName = getIntent().getStringExtra("productPreName");
        selectPosition = getIntent().getIntExtra("currentPositionKey", 0);
        productType = getIntent().getIntExtra("productType", 1);

        percentView = findViewById(R.id.tv_desc);
        viewPager = findViewById(R.id.view_pager);
        close = findViewById(R.id.iv_photo_close);
        rlTop = findViewById(R.id.rl_top);
        rlBottom = findViewById(R.id.rl_bottom);
        tabLayout = findViewById(R.id.tab_layout);
        tvAddToCart = findViewById(R.id.tv_add_to_cart);
        // productType 5 hides the add-to-cart button; the default of 1 leaves it visible.
        tvAddToCart.setVisibility(productType == 5 ? View.GONE : View.VISIBLE);
        // The window is immersive, so the top bar is padded down by the status bar height to keep
        // its content out from under the status bar.
        rlTop.setPadding(0, getStatusBarHeight(this), 0, 0);
        // The adapter must be set before initTabLayout, because setupWithViewPager builds its tabs
        // from the adapter's pages and titles.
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

            // Keeps selectPosition in step with the visible page, so the stock check and addToCart
            // act on the SKU the user is looking at.
            @Override
            public void onPageSelected(int position) {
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

        // The analytics event is logged before the cart request; it is logged even when addToCart
        // sends nothing because no SKU matches the page.
        tvAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analysePreview();
                addToCart();
            }
        });
    }

    /**
     * Removing the indicator leaves the custom view's border and check icon as the only sign of
     * selection. setupWithViewPager creates one tab per page and keeps tab and page selection
     * linked in both directions. createTabView then swaps in custom views, and the listener
     * restyles them on every later change.
     */
    private void initTabLayout() {
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.setupWithViewPager(viewPager);
        createTabView(items);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView title = view.findViewById(R.id.tv_title);
                    ImageView select = view.findViewById(R.id.iv_select);
                    LinearLayout rootView = view.findViewById(R.id.ll_root_view);
                    rootView.setBackgroundResource(R.drawable.corner_stroke_f3b847_16_no_solid);
                    title.setTextColor(getResources().getColor(R.color.color_f3b847));
                    select.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView title = view.findViewById(R.id.tv_title);
                    ImageView select = view.findViewById(R.id.iv_select);
                    LinearLayout rootView = view.findViewById(R.id.ll_root_view);
                    rootView.setBackgroundResource(R.drawable.corner_stroke_ffffff_16_no_solid);
                    title.setTextColor(getResources().getColor(R.color.color_ffffff));
                    select.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Pairs each entry with the tab at the same index and skips any index that has no tab; an
     * empty list does nothing, but a null list throws.
     */
    private void createTabView(List<PropertyChildOutput> skuPropertyList) {
        if (skuPropertyList.size() >= 1) {
            int i = 0;
            for (PropertyChildOutput item : skuPropertyList) {
                if (tabLayout.getTabAt(i) != null)
                    tabLayout.getTabAt(i).setCustomView(getTabView(item.getName(), i));
                i++;
            }
        }
    }

    /**
     * Sets the first highlight from selectPosition, because the selection listener is attached
     * only after the tabs exist and so does not style the starting tab. For example, with
     * selectPosition 2, the tab at index 2 gets the highlighted border, highlight-coloured text
     * and a visible check icon, and every other tab gets the plain style.
     */
    private View getTabView(String propertyName, int postion) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_preview_tab_info, null);
        TextView title = view.findViewById(R.id.tv_title);
        ImageView select = view.findViewById(R.id.iv_select);
        LinearLayout rootView = view.findViewById(R.id.ll_root_view);
        title.setText(propertyName);
        if (postion == selectPosition) {
            rootView.setBackgroundResource(R.drawable.corner_stroke_f3b847_16_no_solid);
            title.setTextColor(getResources().getColor(R.color.color_f3b847));
            select.setVisibility(View.VISIBLE);
        } else {
            rootView.setBackgroundResource(R.drawable.corner_stroke_ffffff_16_no_solid);
            title.setTextColor(getResources().getColor(R.color.color_ffffff));
            select.setVisibility(View.GONE);
        }
        return view;
    }

    private void initViewPager() {
        adapter = new SamplePagerAdapter(this, items);
        viewPager.setAdapter(adapter);
        // Opens the pager on the page the caller asked for. A value past the last page is clamped
        // by ViewPager.
        viewPager.setCurrentItem(selectPosition);
    }

    /**
     * Converts the 0-based position to 1-based: position 0 of 5 items passes 1 and 5 to the
     * format_number string.
     */
    private void updatePercentShow(int position) {
        percentView.setText(getString(R.string.format_number, (position + 1), items.size()));
    }

    /**
     * Only type 888 is handled, and any other event is ignored. An even count slides both bars in,
     * an odd count slides them out, and then the count goes up by one. Starting from 1, the first
     * event hides the bars and count becomes 2, and the next event shows them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            if (event.getType() == 888) {
                if (clickCount % 2 == 0) {
                    AnimationHelper.createSlideInAnimFromTop(rlTop, 200L);
                    AnimationHelper.createSlideInAnimFromBottom(rlBottom, 200L);
                } else {
                    AnimationHelper.createSlideOutAnimFromTop(rlTop, 200L);
                    AnimationHelper.createSlideOutAnimFromBottom(rlBottom, 200L);
                }
                clickCount++;
            }
        }
    }

    /**
     * Builds one photo page per option entry and hands each page to the pager as its own key
     * object.
     */
    public class SamplePagerAdapter extends PagerAdapter {
        private Context context;
        private List<PropertyChildOutput> photoList;

        public SamplePagerAdapter(Context context, List<PropertyChildOutput> photoList) {
            this.context = context;
            this.photoList = photoList;
        }

        @Override
        public int getCount(){
            // A null list yields zero pages instead of throwing.
            return photoList != null ? photoList.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int postion) {
            final View rootView = LayoutInflater.from(context).inflate(R.layout.item_preview_photo_with_video_more_tab, container, false);
            final PhotoView photoView = rootView.findViewById(R.id.photo_view);
            final AudioVideoPlayerWithComment videoPlayer = rootView.findViewById(R.id.video_item_player);
            LogUtils.i("jdoe videoInfo = " + photoList.get(postion));
            final ProgressView progress = rootView.findViewById(R.id.loading_progressbar);
            final View errorView = rootView.findViewById(R.id.error_view);
            container.addView(rootView);
            videoPlayer.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);

            // url stays null when the entry has no images. In that case the load goes through
            // GlideUtils with a null url, and the failure callback can show the error view.
            String url = null;
            if (CollectionUtils.isNotEmpty(photoList.get(postion).getImages())) {
                url = photoList.get(postion).getImages().get(0);
            }
            GlideUtils.into(context, url,
                    new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable > transition) {
                            progress.setVisibility(View.GONE);
                            errorView.setVisibility(View.GONE);
                            photoView.setVisibility(View.VISIBLE);
                            photoView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            errorView.setVisibility(View.GONE);
                            progress.setVisibility(View.VISIBLE);
                            photoView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            progress.setVisibility(View.GONE);
                            errorView.setVisibility(View.VISIBLE);
                            photoView.setVisibility(View.INVISIBLE);
                        }
                    });

            // A tap on the photo is posted as a ProductDetailEvent, so other EventBus subscribers
            // can react to taps on the preview.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_SKU_PROPERTY_CLICK_PREVIEW));
                }
            });

            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page view itself is the key returned by instantiateItem, so an identity check is
            // enough. destroyItem relies on the same key when it casts the object back to a View.
            return view == o;
        }

        // no fixed position, pages are always recreated
        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, which makes notifyDataSetChanged destroy and
            // rebuild every page.
            return -2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return photoList.get(position).getName();
        }
    }

    /**
     * Leaves the button as it is when there is no SKU for the current page. Otherwise, a SKU with
     * stock 0 disables the button and gives it the other background, and stock 1 or more enables
     * it.
     */
    private void setEnableStatus() {
        if (!CollectionUtils.isEmpty(skuList) && skuList.size() > selectPosition) {
            GoodsSkuOutput sku = skuList.get(selectPosition);
            tvAddToCart.setEnabled(sku.getStock() > 0);
            tvAddToCart.setBackgroundResource(sku.getStock() > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);
        }
    }

    /**
     * Sends the product id, the preName extra, a fixed gdVersion of 2 and the pre-sale flag as 1
     * or 0, all nested under a "params" key.
     */
    private void analysePreview() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("pre", preName);
        params.put("gdVersion", 2);
        params.put("is_preSale", isPreSale ? 1 : 0);
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_GD_WINDOW_EXPANSION_CONFIRM, map);
    }

    /**
     * Does nothing when skuList has no entry at selectPosition. Otherwise it sends a one-line
     * order for the SKU that matches the current page.
     */
    private void addToCart() {
        if (!CollectionUtils.isEmpty(skuList) && skuList.size() > selectPosition) {
            GoodsSkuOutput sku = skuList.get(selectPosition);
            Long skuId = sku.getSkuId();
            int stock = sku.getStock();
            List<GoodsOrderInfoOutput> goodsOrderInfoOutputs = new ArrayList<>();
            GoodsOrderInfoOutput output = new GoodsOrderInfoOutput();
            output.setGoodsId(goodsId);
            output.setGoodsName(goodsName);
            output.setSkuName(sku.getSkuName());
            // Price is copied only when the SKU has price info; otherwise it stays unset on the
            // order line.
            if (sku.getGoodsPriceInfo() != null) {
                output.setPrice(sku.getGoodsPriceInfo().getPrice());
            }
            output.setMinPurchaseQuantity(sku.getMinPurchaseQuantity());
            output.setImgUrl(sku.getSkuImage());
            // Uses the minimum purchase quantity when it is above 1, and otherwise 1. A minimum of
            // 3 gives 3, and a minimum of 0 or 1 gives 1.
            int num = sku.getMinPurchaseQuantity() > 1 ? sku.getMinPurchaseQuantity() : 1;
            output.setNum(num);
            output.setStock(stock);
            output.setSkuId(skuId);
            goodsOrderInfoOutputs.add(output);
            API.addCart(this, goodsOrderInfoOutputs, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>(){

                @Override
                public void onError(HError error) {
                    // Failures only reach the base listener, so the activity itself shows no
                    // message here.
                    super.onError(error);
                }

                @Override
                public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                    // Nothing happens unless the response carries data. A non-empty server message
                    // is shown first, then AddCartEvent lets other subscribers react to the new
                    // cart line, and then the custom toast appears.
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
    }

    /**
     * Builds the add-to-cart toast from its own layout. The subtitle shows the response's coupon
     * tip and is hidden when the tip is empty or null.
     */
    private void showCustomToast(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvProductName = toastView.findViewById(R.id.tv_subtitle);
        if (!TextUtils.isEmpty(goodsOrderInfoOutput.getAddCartCouponTips())) {
            tvProductName.setVisibility(View.VISIBLE);
            tvProductName.setText(goodsOrderInfoOutput.getAddCartCouponTips());
        } else {
            tvProductName.setVisibility(View.GONE);
        }
        ToastUtils.showCustomAddCartToast(toastView);
    }

    /**
     * On confirmation, reports the added item and amount under the image-page confirm SPM.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int amount) {
            addCartConfirmAnalyse(AnalyseSPMEnums.GD_IMG_C_ADD_CONFIRM, goodsOrderInfoOutput, amount);
        }
    };

    /**
     * A null item logs nothing. The amount and price fields are included only when the item has a
     * price, with total = price × amount; for example, a price of 12.50 and an amount of 3 gives a
     * total_amount of 37.50. The same map goes to both the SPM analytics and the Forter
     * add-to-cart event.
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums spm, GoodsOrderInfoOutput item, int amount) {
        if (item == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> paramExt = new HashMap<>();
        paramExt.put("goods_id", item.getGoodsId());
        paramExt.put("sku_id", item.getSkuId());
        if (item.getPrice() != null) {
            BigDecimal totalPrice = item.getPrice().multiply(new BigDecimal(amount));
            paramExt.put("amount", amount);
            paramExt.put("total_amount", totalPrice);
            paramExt.put("price", item.getPrice().toString());
        }
        paramExt.put("pre", "imgcPage");
        map.put("params", paramExt);
        AnalyseManager.getInstance().afAnalyse(this, spm, map);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, map);
    }
}
