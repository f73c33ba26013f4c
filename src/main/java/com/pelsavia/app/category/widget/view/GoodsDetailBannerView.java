/*
 * Shows the product image carousel at the top of a goods detail page, with a page counter, three
 * optional text links and analytics events. The four-argument constructor chains down to the
 * three-argument one, which inflates the views, and then calls initBanner to show only the main
 * image. bindDetail later replaces that image with the full gallery and sets up the links.
 * photoList, detailOutput, goodsId and preName are shared by the click handlers, the photo preview
 * and the tracking helpers, so the preview and the add-to-cart tracking only get photos, product
 * type or presale status once bindDetail has run.
 */
package com.pelsavia.app.category.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsBaseDetailOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.api.output.TopTextConfigOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.category.ui.adapter.DetailsTopImageAdapter;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.widget.dialog.BigProductLowPriceNoticeDialog;
import com.pelsavia.app.services.widget.dialog.ProductLowPriceNoticeDialog;
import com.pelsavia.app.services.widget.viewpage.BlissViewHolderCreator;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;
import com.pelsavia.app.services.widget.viewpage.OnItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

public class GoodsDetailBannerView extends RelativeLayout {
    private ConvenientBanner banner;
    private TextView tvCurrentIndex;
    private TextView tvTotalNumber, tvPriceTrend, tvFindSimilar, tvActualPhoto;
    private GoodsBaseDetailOutput detailOutput;
    /**
     * Full gallery built in bindGoodsInfo; null until bindDetail runs, and passed as-is to the
     * photo preview.
     */
    private List<String> photoList;
    private String goodsId;

    public GoodsDetailBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Set only by the four-argument constructor; the two XML constructors leave these null and
     * never call initBanner.
     */
    private String mainImage, preName;

    public GoodsDetailBannerView(Context context, String mainImage, String goodsId, String preName) {
        this(context, null);
        this.mainImage = mainImage;
        this.goodsId = goodsId;
        this.preName = preName;
        initBanner();
    }

    /**
     * Exposure and click events from this view share this payload: the goods id plus a fixed
     * gdVersion of 2, nested under a params key.
     */
    private void trackSpmEvent(AnalyseSPMEnums spm) {
        Map<String, Object> property = new HashMap<>();
        property.put("goods_id", goodsId);
        property.put("gdVersion", 2);
        Map<String, Object> params = new HashMap<>();
        params.put("params", property);
        AnalyseManager.getInstance().afAnalyse(getContext(), spm, params);
    }

    public void initBanner() {
        // Sizes the banner from the main image alone; bindGoodsInfo sizes it again from the first
        // gallery image.
        resizeBanner(mainImage);
        // Looping is off and onPageSelected shows position + 1, so the first page reads 1.
        banner.setCanLoop(false);
        List<String> bannerImages = new ArrayList<>();
        // An empty main image gives an empty page list; the total counter is not touched here and
        // keeps the layout's value until bindGoodsInfo sets it.
        if (!TextUtils.isEmpty(mainImage)) {
            bannerImages.add(mainImage);
        }
        banner.setPages(new BlissViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new DetailsTopImageAdapter(goodsId);
            }
        }, bannerImages);
        banner.setPointViewVisible(false);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvCurrentIndex.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.CLICK_GD_GOODS_PICTURE, new HashMap<>());
                openPhotoPreview(0);
            }
        });
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_banner, this);
        banner = view.findViewById(ViewIds.details_banner);
        tvCurrentIndex = view.findViewById(ViewIds.tv_current_index);
        tvTotalNumber = view.findViewById(ViewIds.tv_total_number);
        tvPriceTrend = view.findViewById(ViewIds.tv_price_trend);
        tvFindSimilar = view.findViewById(ViewIds.tv_find_similar);
        tvActualPhoto = view.findViewById(ViewIds.tv_actual_photo);
    }

    private void openPhotoPreview(int position) {
        // Defaults to 1 when no detail has been bound; otherwise the bound goods info's product
        // type goes to the preview.
        int productType = 1;
        if (detailOutput != null && detailOutput.getGoodsInfo() != null) {
            productType = detailOutput.getGoodsInfo().getProductType();
        }
        ActivityManager.goodsDetailPhotoPreviewWithVideoMoreTab(goodsId, (ArrayList<String>) photoList, position, productType);
    }

    private void bindGoodsInfo(GoodsBaseInfoOutput goodsInfo) {
        // Copies the goods images so that appending property images leaves the response's own list
        // untouched. Example: 5 goods images plus two first-property options with 3 images each
        // give 11 pages and a total of 11.
        List<String> bannerImages = new ArrayList<>(goodsInfo.getGoodsImages());
        List<SinglePropertyOutput> propertyInfos = goodsInfo.getPropertyInfos();
        if (CollectionUtils.isNotEmpty(propertyInfos)) {
            appendPropertyImages(bannerImages, propertyInfos);
        }
        photoList = bannerImages;
        // Height follows the first goods image, never an appended property image; with no goods
        // images the height set by initBanner stays.
        if (CollectionUtils.isNotEmpty(goodsInfo.getGoodsImages())){
            resizeBanner(goodsInfo.getGoodsImages().get(0));
        }
        tvTotalNumber.setText(String.valueOf(bannerImages.size()));
        banner.updateData(bannerImages);
    }

    /**
     * Banner height follows the image ratio, from one screen width up to 4/3 of it.
     */
    private void resizeBanner(String image) {
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        int srcW = ScreenUtils.getScreenWidth();
        // Screen width is used for both values, so the minimum height and the 4/3 cap are both
        // measured against the screen width.
        int srcH = ScreenUtils.getScreenWidth();
        if (TextUtils.isEmpty(image)){
            params1.height = srcH;
        }else {
            int finalW = ProductDetailImageUtils.getCommonImageWidth(image, srcW);
            // Scales the helper height to the screen width using integer maths. Example on a
            // 1080-px screen: helper values 800 wide and 1000 high give 1080*1000/800 = 1350,
            // which is kept because it lies within [1080, 1440). 800 and 2000 give 2700, which is
            // capped to 1440. 1000 and 800 give 864, which is raised to 1080.
            int finalSrcH2 = srcW * ProductDetailImageUtils.getCommonImageHeight(image, srcH) / finalW;
            if (finalSrcH2 >= srcH) {
                if (finalSrcH2 < srcH * 4 / 3) {
                    params1.height = finalSrcH2;
                } else {
                    params1.height = srcH * 4 / 3;
                }
            } else {
                params1.height = srcH;
            }
        }
        banner.setLayoutParams(params1);
    }

    private void appendPropertyImages(List<String> target, List<SinglePropertyOutput> propertyInfos) {
        // Only the first property contributes, and the caller has already checked that the list is
        // non-empty, so get(0) has an element; each option's images are appended in order and
        // options without images are skipped.
        SinglePropertyOutput singlePropertyOutput = propertyInfos.get(0);
        if (singlePropertyOutput != null && !CollectionUtils.isEmpty(singlePropertyOutput.getPropertyDetailInfos())) {
            List<PropertyChildOutput> propertyDetailInfos = singlePropertyOutput.getPropertyDetailInfos();
            for (PropertyChildOutput childOutput : propertyDetailInfos) {
                if (CollectionUtils.isNotEmpty(childOutput.getImages())) {
                    target.addAll(childOutput.getImages());
                }
            }
        }
    }

    private void bindTextConfig(TopTextConfigOutput textConfig, int productType) {
        tvFindSimilar.setVisibility(TextUtils.isEmpty(textConfig.getFindSimilarText()) ? GONE : VISIBLE);
        // Price trend appears only for productType 1 with a non-empty low-price text; the other
        // two links depend on their own text alone.
        tvPriceTrend.setVisibility(productType == 1 ? (TextUtils.isEmpty(textConfig.getLowPriceText()) ? GONE : VISIBLE) : GONE);
        tvActualPhoto.setVisibility(TextUtils.isEmpty(textConfig.getRealShotsShowText()) ? GONE : VISIBLE);

        tvFindSimilar.setText(textConfig.getFindSimilarText());
        // FILL_AND_STROKE with a 1-px stroke thickens the glyphs, giving a bolder look without
        // changing the typeface.
        tvFindSimilar.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvFindSimilar.getPaint().setStrokeWidth(1);

        tvPriceTrend.setText(textConfig.getLowPriceText());
        tvPriceTrend.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvPriceTrend.getPaint().setStrokeWidth(1);

        tvActualPhoto.setText(textConfig.getRealShotsShowText());
        tvActualPhoto.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvActualPhoto.getPaint().setStrokeWidth(1);

        // These exposure events fire every time bindTextConfig runs with non-empty text; price
        // trend has no exposure event here.
        if (!TextUtils.isEmpty(textConfig.getFindSimilarText())) {
            trackSpmEvent(AnalyseSPMEnums.SHOW_GD_FIND_SIMILAR);
        }

        if (!TextUtils.isEmpty(textConfig.getRealShotsShowText())) {
            trackSpmEvent(AnalyseSPMEnums.SHOW_GD_IMG_COLLECTION);
        }
    }

    public void bindDetail(GoodsBaseDetailOutput data) {
        this.detailOutput = data;
        // data and its goods info must be non-null, since both are dereferenced without checks.
        GoodsBaseInfoOutput goodsInfo = data.getGoodsInfo();
        bindGoodsInfo(goodsInfo);
        // Without a text config all three links are hidden, and the method returns before any
        // click listener is attached.
        if (data.getConfig() == null || data.getConfig().getTextConfig() == null) {
            tvFindSimilar.setVisibility(GONE);
            tvPriceTrend.setVisibility(GONE);
            tvActualPhoto.setVisibility(GONE);
            return;
        }
        TopTextConfigOutput textConfig = data.getConfig().getTextConfig();
        bindTextConfig(textConfig, goodsInfo.getProductType());
        tvActualPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the preview at index 1, unlike a tap on the banner itself, which uses
                // index 0.
                openPhotoPreview(1);
                trackSpmEvent(AnalyseSPMEnums.CLICK_GD_IMG_COLLECTION);
            }
        });
        tvFindSimilar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackSpmEvent(AnalyseSPMEnums.CLICK_GD_FIND_SIMILAR);
                ActivityManager.pageGDFindSimilarGoods(goodsId);
            }
        });
        tvPriceTrend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackSpmEvent(AnalyseSPMEnums.CLICK_GD_LOW_PRICE);
                // The dialog receives the whole detail response, the referring page name and
                // source 3. Its confirm callback records the alert tap, and its success callback
                // reports the add-to-cart result.
                ProductAllInfo productAllInfo = new ProductAllInfo();
                productAllInfo.setGoodsBaseDetailOutput(data);
                productAllInfo.setPreName(preName);
                productAllInfo.setSourceFrom(3);
                // Version 0 selects ProductLowPriceNoticeDialog and any other value
                // BigProductLowPriceNoticeDialog; both are wired with identical callbacks.
                if (LoadConfigManager.getInstance().getQuickAddCartVersion() == 0) {
                    // getContext() must be an Activity here, or the cast throws
                    // ClassCastException.
                    ProductLowPriceNoticeDialog dialog = new ProductLowPriceNoticeDialog((Activity) getContext(), productAllInfo);
                    dialog.setAddCartConfirmCallback(new AddCartConfirmCallback() {
                        @Override
                        public void onConfirmFinish(GoodsOrderInfoOutput info, int amount) {
                            trackSpmEvent(AnalyseSPMEnums.CLICK_GD_LOW_PRICE_SET_ALERT);
                        }
                    });
                    dialog.setAddCartSuccessCallback(new DataCallback<GoodsOrderInfoOutput>() {
                        @Override
                        public void callback(GoodsOrderInfoOutput goodsOrderInfoOutput) {
                            dispatchAddToCartEvent(AnalyseSPMEnums.CLICK_GD_LOW_PRICE_SET_ALERT_SUCCESS,goodsOrderInfoOutput);
                        }
                    });
                    dialog.show();
                } else {
                    BigProductLowPriceNoticeDialog dialog = new BigProductLowPriceNoticeDialog((Activity) getContext(), productAllInfo);
                    dialog.setAddCartConfirmCallback(new AddCartConfirmCallback() {
                        @Override
                        public void onConfirmFinish(GoodsOrderInfoOutput info, int amount) {
                            trackSpmEvent(AnalyseSPMEnums.CLICK_GD_LOW_PRICE_SET_ALERT);
                        }
                    });
                    dialog.setAddCartSuccessCallback(new DataCallback<GoodsOrderInfoOutput>() {
                        @Override
                        public void callback(GoodsOrderInfoOutput goodsOrderInfoOutput) {
                            dispatchAddToCartEvent(AnalyseSPMEnums.CLICK_GD_LOW_PRICE_SET_ALERT_SUCCESS,goodsOrderInfoOutput);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * 添加到购物车事件
     */
    private void dispatchAddToCartEvent(AnalyseSPMEnums spm, GoodsOrderInfoOutput orderInfoOutput) {
        // A null order result sends no event.
        if (orderInfoOutput == null){
            return;
        }
        Map<String, Object> params = new HashMap<>();

        Map<String, Object> property = new HashMap<>();

        property.put("goods_id", orderInfoOutput.getGoodsId());
        property.put("sku_id", orderInfoOutput.getSkuId());
        property.put("gdVersion", 2);
        if (orderInfoOutput.getPrice() != null) {
            // Total is unit price times quantity, e.g. 12.50 × 3 = 37.50; amount, total_amount and
            // price are all omitted when the price is null.
            BigDecimal priceAndStock = orderInfoOutput.getPrice().multiply(new BigDecimal(orderInfoOutput.getNum()));
            property.put("amount", orderInfoOutput.getNum());
            property.put("total_amount", priceAndStock);
            property.put("price", orderInfoOutput.getPrice().toString());
        }

        if (!TextUtils.isEmpty(orderInfoOutput.getInvokeChain())) {
            String invokeChain = orderInfoOutput.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                // The invoke chain is a JSON string parsed into PrePageInfo, and only its
                // extraInfo is forwarded; malformed JSON makes Gson throw JsonSyntaxException.
                PrePageInfo invokeChainInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (invokeChainInfo != null) {
                    property.put("extraInfo", invokeChainInfo.getExtraInfo());
                }
            }
        }

        property.put("pre", preName);
        if (detailOutput != null && detailOutput.getGoodsInfo() != null && detailOutput.getGoodsInfo().getGoodsPriceInfo() != null) {
            // Presale is sent as 1 or 0, and only when the bound detail carries price info.
            property.put("is_preSale", detailOutput.getGoodsInfo().getGoodsPriceInfo().isPresale() ? 1 : 0);
        }

        params.put("params", property);

        // The same params map is sent both to afAnalyse and as the forterAnalyse add-to-cart
        // event.
        AnalyseManager.getInstance().afAnalyse(getContext(), spm, params);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART,params);
    }

}
