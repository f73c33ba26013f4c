/*
 * Bottom-sheet dialog where a shopper picks one SKU by its properties, sets a quantity, then adds
 * it to the cart, buys now or opens a customization page. The constructor runs initData, which
 * renders goods-level price, resolves the preselected SKU into the shared selection maps and may
 * load an address, then initEvent wires the buttons. ProductSkuView gets those same maps, and each
 * pick calls back to re-resolve the SKU and re-render price, image, stock and limits once every
 * property group has a value. Each action builds a fresh order item from the current SKU, logs
 * analytics, checks the minimum against stock, then calls the cart API or the checkout manager.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsCouponOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsPriceOutput;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.api.output.ProductDetailConfigOutput;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.api.output.UserShopFirstOrderOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartSettleAccountsManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.ProductNumberView;
import com.pelsavia.app.services.widget.ProductSkuView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductSkuSelectDialog extends BaseDialog {
    private ProductAllInfo productAllInfo;
    /**
     * Stock per SKU, keyed by the SKU's property ids joined with colons in list order; a SKU with
     * ids [11, 20] and stock 7 is stored as "11:20" with value 7. Filled by generateStockMap and
     * handed to ProductSkuView.
     */
    private Map<String, Integer> skuStockMap = new HashMap<>();
    /**
     * Maps each property group's global id to the property id chosen in that group, so it holds at
     * most one choice per group. The selection counts as complete only when its size equals the
     * number of property groups.
     */
    private Map<Long, Long> currentSelectPropertyMap = new HashMap<>();
    /**
     * The resolved SKU, or null after a pick leaves the selection incomplete or unmatched; the
     * cart and buy actions refuse to proceed while it is null.
     */
    private GoodsSkuOutput currentSelectSku;
    private ImageView goodsImage;
    private TextView priceView;
    private TextView marketPriceView;
    private TextView marketView;
    private TextView discountView;
    private LinearLayout colorSize;
    /**
     * First goods image, used as the header and order image whenever a SKU has no image of its
     * own; when the goods image list is empty it is not reassigned, so any earlier value stays.
     */
    private String mainUrl = null;
    private ProductSkuView productSkuView;
    private ProductNumberView productNumber;
    private TextView continueButton;
    private TextView addCart;
    private TextView buyNow;

    private GoodsPriceOutput goodsPriceInfo;
    private TextView tvGoodsName;
    private TextView tvOnlyNum;
    private TextView tvAtLeastLimit;
    private TextView tvPreSaleTag;
    private TextView tvSaveMoney;
    private LinearLayout llVipReturnCredit;
    private ImageView ivVipReturnCredit;
    private TextView tvVipReturnCredit;

    private RelativeLayout rlHintLayout;
    private ImageView ivNotifyClose;
    private TextView tvHintContent;

    private LinearLayout llAddress;
    private TextView tvEmptyAddress;
    private RelativeLayout addressContainer;
    private TextView addressInfo;
    private TextView addressName;
    private TextView addressPhone;
    private TextView payCity;
    private GoodsBaseInfoOutput goodsBaseInfoOutput;
    /**
     * Set to true when the empty-address prompt is tapped while logged out, just before the login
     * screen opens; this class never reads or resets it, so the host decides what to do with it
     * after login.
     */
    public boolean isClickAddAddress;

    public ProductSkuSelectDialog(Activity context, ProductAllInfo productAllInfo) {
        // initData and initEvent below both use the views bound in initView, so those views must
        // already be bound when the constructor body runs.
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();

        this.productAllInfo = productAllInfo;
        // Later code reads goods data through this field rather than through productAllInfo, and
        // updateData refreshes it the same way.
        this.goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        initData();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_product_sku_select;
    }

    @Override
    public void initView(View view) {
        // Only binds views; content is set in initBaseInfo and listeners are attached in
        // initEvent.
        goodsImage = view.findViewById(R.id.iv_goodsImage);
        priceView = view.findViewById(R.id.tv_price);
        marketPriceView = view.findViewById(R.id.tv_market_price);
        marketView = view.findViewById(R.id.tv_market_view);
        discountView = view.findViewById(R.id.tv_dialog_discount);
        tvGoodsName = view.findViewById(R.id.tv_goods_name);
        productSkuView = view.findViewById(R.id.ll_sku_container);
        productNumber = view.findViewById(R.id.dialog_property_number);
        continueButton = view.findViewById(R.id.tv_property_continue);
        colorSize = view.findViewById(R.id.ll_color_size);
        addCart = view.findViewById(R.id.btn_add_cart);
        buyNow = view.findViewById(R.id.btn_buy_now);
        tvOnlyNum = view.findViewById(R.id.tv_only_num);
        tvAtLeastLimit = view.findViewById(R.id.tv_at_least_limit);
        rlHintLayout = view.findViewById(R.id.rl_hint_container);
        ivNotifyClose = view.findViewById(R.id.iv_home_close);
        tvHintContent = view.findViewById(R.id.tv_notify_content);

        llAddress = view.findViewById(R.id.ll_address);
        tvEmptyAddress = view.findViewById(R.id.tv_add_address);

        addressContainer = view.findViewById(R.id.rl_address_container);
        addressInfo = view.findViewById(R.id.tv_pay_address);
        addressName = view.findViewById(R.id.tv_review_name);
        addressPhone = view.findViewById(R.id.tv_review_phone);
        payCity = view.findViewById(R.id.tv_pay_city);
        tvPreSaleTag = view.findViewById(R.id.tv_pre_sale_tag);

        tvSaveMoney = view.findViewById(R.id.tv_save_discount);
        llVipReturnCredit = view.findViewById(R.id.ll_vip_return_credit);
        ivVipReturnCredit = view.findViewById(R.id.iv_vip_return_credit);
        tvVipReturnCredit = view.findViewById(R.id.tv_vip_return_credit);
    }

    private void initEvent() {
        tvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is logged even when no route exists; navigation happens only for a
                // non-empty route URL, carrying the invoke chain when the product detail is
                // available.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP, new HashMap<>());
                if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getExtensionInfoVO() != null
                        && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl())) {
                    if (productAllInfo != null && productAllInfo.getGoodsBaseDetailOutput() != null) {
                        SkipRouteUtils.skipWebUrlWithInvokeChain(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl(),
                                productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
                    } else {
                        SkipRouteUtils.skipRoute(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl());
                    }
                }
            }
        });


        tvEmptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before the login check, so taps from logged-in and
                // logged-out users are both counted.
                analyseFillAddress(AnalyseSPMEnums.CLICK_BUY_NOW_ADD_ADDRESS);
                if (App.getInstance().getUser_2().getIsLogin()) {
                    //登录状态新增地址
                    ActivityManager.addAddress(1, null, 12, 6, true, null);
                } else {
                    isClickAddAddress = true;
                    //出现登录页面
                    ActivityManager.login(2);
                }
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = productNumber.getNumberText();
                // Routing mirrors the visibility rule in initBaseInfo: source 2, or source 1 with
                // product type 5, goes to goBuyNow, source 3 adds to the cart, and any other
                // source does nothing, which matches the button being hidden then.
                if (productAllInfo.getSourceFrom() == 2 || (productAllInfo.getSourceFrom() == 1 && goodsBaseInfoOutput.getProductType() == 5)) {
                    // Passing true only selects the confirm analytics event; dismissal still
                    // depends on the checkout callback.
                    goBuyNow(number, true, goodsBaseInfoOutput.getProductType());
                } else if (productAllInfo.getSourceFrom() == 3) {
                    addToCart(number, true);
                }
            }
        });

        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker text is parsed inside addToCart, where text that is not a valid
                // integer falls back to a quantity of 1.
                String number = productNumber.getNumberText();
                addToCart(number, false);
            }
        });

        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = productNumber.getNumberText();
                // Uses the goods-level product type, so a type 5 product takes the customization
                // path from this button too.
                goBuyNow(number, false, goodsBaseInfoOutput.getProductType());
            }
        });

        ivNotifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint is hidden before the close is logged; it shows again only if
                // showHintView runs again, for example through updateData.
                rlHintLayout.setVisibility(View.GONE);
                analyseHint();
            }
        });

        goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews only the image currently shown, which follows the selected SKU; nothing
                // opens when both the SKU image and the main image are empty.
                if (TextUtils.isEmpty(currentImg)) return;
                ArrayList<String> images = new ArrayList<>();
                images.add(currentImg);
                ActivityManager.photoPreview(0, images);
            }
        });
    }

    private void initData() {
        // The goods-level price is rendered first with a minimum of 1 and a cap of 999; when a SKU
        // list exists, generateSkuData re-renders with the chosen SKU's values, so the 999 cap
        // stays only for products without SKUs.
        goodsPriceInfo = goodsBaseInfoOutput.getGoodsPriceInfo();
        List<String> imageUrls = goodsBaseInfoOutput.getGoodsImages();
        if (CollectionUtils.isNotEmpty(imageUrls)) {
            initBaseInfo(imageUrls.get(0), goodsPriceInfo, 1, 999);
            // mainUrl is assigned after this first render, which therefore uses the image passed
            // in directly rather than the fallback.
            mainUrl = imageUrls.get(0);
        } else {
            initBaseInfo("", goodsPriceInfo, 1, 999);
        }
        // Fills the stock and selection maps before they reach ProductSkuView; the hint and
        // address steps that follow don't depend on the SKU.
        initSkuInfo();

        showHintView();

        //数据初始化以后，再获取用户地址数据
        if (productAllInfo != null && productAllInfo.getSourceFrom() == 2) {
            if (goodsBaseInfoOutput.getGoodsDetailAddress() != null){
                setUpdateAddress(goodsBaseInfoOutput.getGoodsDetailAddress());
            }else {
                getUserAddressData();
            }
        }
    }

    /**
     * Image shown in the header; an empty image falls back to mainUrl, so this can still be null
     * when neither exists.
     */
    private String currentImg;

    private void initBaseInfo(String image, GoodsPriceOutput goodsPrice, int minimumNum, int totalNum) {
        currentImg = TextUtils.isEmpty(image) ? mainUrl : image;
        GlideUtils.intoFit(context, goodsImage, currentImg);

        BigDecimal priceBig = null;
        if (goodsPrice != null) {
            priceBig = goodsPrice.getPrice();
            goodsPrice.getDiscountRatio();
            String discountRatioText = goodsPrice.getDiscountRatioText();
            BigDecimal savedPrice = goodsPrice.getSavedPrice();
            // Discount badge, market price and saved amount are all suppressed when the goods
            // price type is 2.
            if (!TextUtils.isEmpty(discountRatioText) && goodsBaseInfoOutput != null && !(goodsBaseInfoOutput.getPriceType() == 2)) {
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(discountRatioText);
            } else {
                discountView.setVisibility(View.GONE);
            }

            BigDecimal marketPrice = goodsPrice.getMarketPrice();

            if (PayUtils.isShowMarketPrice(priceBig, marketPrice)
                    && goodsBaseInfoOutput != null && !(goodsBaseInfoOutput.getPriceType() == 2)) {
                marketView.setVisibility(View.VISIBLE);
                marketPriceView.setVisibility(View.VISIBLE);
                marketPriceView.setText(PayUtils.getPrice(marketPrice));
                marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                marketPriceView.getPaint().setAntiAlias(true);
            } else {
                marketView.setVisibility(View.GONE);
                marketPriceView.setVisibility(View.GONE);
            }

            // A positive saved amount takes precedence: it shows the save label and hides the
            // discount badge and the market label, while the struck-through market price set above
            // stays as it is. A saved amount of 0 or null leaves the earlier choices untouched.
            if (savedPrice != null && savedPrice.compareTo(new BigDecimal(0)) > 0
                    && goodsBaseInfoOutput != null && !(goodsBaseInfoOutput.getPriceType() == 2)) {
                tvSaveMoney.setVisibility(View.VISIBLE);
                discountView.setVisibility(View.GONE);
                marketView.setVisibility(View.GONE);
                tvSaveMoney.setText(context.getString(R.string.save2) + " " + PayUtils.getPrice(savedPrice));
            } else {
                tvSaveMoney.setVisibility(View.GONE);
            }

            // The reward points row needs non-empty text from the SKU price; its icon comes from
            // the goods instead and is hidden on its own when absent.
            if (TextUtils.isEmpty(goodsPrice.getRewardPointsText())) {
                llVipReturnCredit.setVisibility(View.GONE);
            } else {
                llVipReturnCredit.setVisibility(View.VISIBLE);
                tvVipReturnCredit.setText(goodsPrice.getRewardPointsText());
                if (TextUtils.isEmpty(goodsBaseInfoOutput.getRewardPointsIcon())) {
                    ivVipReturnCredit.setVisibility(View.GONE);
                } else {
                    ivVipReturnCredit.setVisibility(View.VISIBLE);
                    GlideUtils.intoNormal(getContext(), ivVipReturnCredit, goodsBaseInfoOutput.getRewardPointsIcon());
                }
            }
        }

        // priceBig stays null when goodsPrice is null and is passed to PayUtils.getPrice as is.
        priceView.setText(PayUtils.getPrice(priceBig));
        tvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());
        if (goodsBaseInfoOutput.getExtensionInfoVO() != null && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getText())) {
            tvPreSaleTag.setVisibility(View.VISIBLE);
            tvPreSaleTag.setText(goodsBaseInfoOutput.getExtensionInfoVO().getText());
        }

        // The at-least label appears only for a minimum above 1; a SKU with minimum 3 gets the
        // formatted string with "3".
        if (minimumNum > 1) {
            tvAtLeastLimit.setVisibility(View.VISIBLE);
            tvAtLeastLimit.setText(context.getString(R.string.at_least_limit, minimumNum + ""));
        } else {
            tvAtLeastLimit.setVisibility(View.GONE);
        }

        // Resets the quantity picker on every render, passing this SKU's stock and minimum.
        productNumber.setInitData(1, totalNum, minimumNum, null);

        tvOnlyNum.setVisibility(View.GONE);
        // Scarcity text by stock: 2 to 5 shows the remaining count (stock 4 gives the only-left
        // text with 4), exactly 1 shows almost-gone, and above 5 or 0 and below shows nothing.
        if (totalNum > 1 && totalNum <= 5) {
            tvOnlyNum.setVisibility(View.VISIBLE);
            tvOnlyNum.setText(getContext().getString(R.string.only_left, totalNum));
        } else if (totalNum == 1) {
            tvOnlyNum.setVisibility(View.VISIBLE);
            tvOnlyNum.setText(getContext().getString(R.string.almost_gone));
        }

        // Stock of 0 or less toasts sold out on every render, including one triggered by picking
        // such a SKU, and the button states below disable all three actions.
        if (totalNum <= 0) {
            ToastUtils.showLong(R.string.sold_out_tips);
        }
        // The color/size row shows only for source 1 with a non-type-5 product; the continue
        // button covers the opposite cases, and its click routing in initEvent uses the same
        // conditions.
        colorSize.setVisibility((productAllInfo.getSourceFrom() == 1) && !(goodsBaseInfoOutput.getProductType() == 5) ? View.VISIBLE : View.GONE);

        continueButton.setVisibility((productAllInfo.getSourceFrom() == 1 && goodsBaseInfoOutput.getProductType() == 5)
                || (productAllInfo.getSourceFrom() == 2 || productAllInfo.getSourceFrom() == 3) ? View.VISIBLE : View.GONE);

        // 定制版
        if ((productAllInfo.getSourceFrom() == 2 || productAllInfo.getSourceFrom() == 1) && goodsBaseInfoOutput.getProductType() == 5) {
            continueButton.setText(context.getString(R.string.customize_now));
        } else {
            continueButton.setText(context.getString(R.string.confirm2));
        }

        // 需要处理disable
        continueButton.setEnabled(totalNum > 0);
        // Enabled state and background switch together, so a sold-out SKU both looks and acts
        // disabled, and a later render with stock re-enables them.
        continueButton.setBackgroundResource(totalNum > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);

        addCart.setEnabled(totalNum > 0);
        addCart.setBackgroundResource(totalNum > 0 ? R.drawable.corner_f3b847_stroke : R.drawable.corner_999999_8);

        buyNow.setEnabled(totalNum > 0);
        buyNow.setBackgroundResource(totalNum > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);
    }


    private void initSkuInfo() {
        // Order matters: generateSkuData fills the maps and marks the default choices before
        // createSkuView hands them to the view.
        generateSkuData();
        createSkuView();
    }

    private void createSkuView() {
        // The view receives the same map instances, not copies, so any change it makes to them is
        // what getCurrentSelectSku reads.
        productSkuView.setData(productAllInfo.getPreName(), goodsBaseInfoOutput, skuStockMap, currentSelectPropertyMap, new SelectCallback<PropertyChildOutput>() {
            @Override
            public void select(PropertyChildOutput data) {
                // An incomplete or unmatched selection sets currentSelectSku to null and leaves
                // the display as it was; the action buttons then ask the user to select
                // properties.
                currentSelectSku = getCurrentSelectSku();
                if (currentSelectSku == null) {
                    return;
                }
                initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getGoodsPriceInfo(),
                        currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock());
            }
        });
    }

    private void generateSkuData() {
        // Resets all selection state so updateData starts from the new product's data alone.
        currentSelectSku = null;
        skuStockMap.clear();
        currentSelectPropertyMap.clear();
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuInfos)) return;

        // If several SKUs are flagged selected, the last one in the list wins because each match
        // overwrites the previous.
        for (GoodsSkuOutput skuOutput : skuInfos) {
            if (skuOutput.getSelected()) {
                currentSelectSku = skuOutput;
            }
            generateStockMap(skuOutput);
        }

        if (currentSelectSku == null) {
            // 选中的为空的情况下，默认选择第一个SKU
            currentSelectSku = skuInfos.get(0);
        }
        // 设置默认显示的内容
        initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getGoodsPriceInfo(),
                currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock());
        // Runs after currentSelectSku is final, since it derives the group-to-property choices
        // from that SKU's ids.
        generateSelectPropertyMap();
    }


    private int propertySize;

    private void generateSelectPropertyMap() {
        List<SinglePropertyOutput> propertyInfos = goodsBaseInfoOutput.getPropertyInfos();
        if (CollectionUtils.isEmpty(propertyInfos)) return;
        if (currentSelectSku == null || CollectionUtils.isEmpty(currentSelectSku.getSkuPropertyInfos())) {
            return;
        }
        propertySize = propertyInfos.size();
        // Example: groups 1 {10, 11} and 2 {20, 21} with a SKU of ids [11, 20] give {1: 11, 2:
        // 20}; an id that belongs to no group is ignored, and a second id from the same group
        // overwrites the first.
        for (SinglePropertyOutput output : propertyInfos) {
            long globalPropertyId = output.getGlobalPropertyId();
            List<PropertyChildOutput> list = output.getPropertyDetailInfos();
            for (Long id : currentSelectSku.getSkuPropertyInfos()) {
                boolean childProperty = isChildProperty(id, list);
                if (childProperty) {
                    currentSelectPropertyMap.put(globalPropertyId, id);
                }
            }
        }

    }

    /**
     * Besides answering membership, marks the first matching child as selected; it never clears
     * the flag on other children.
     */
    private boolean isChildProperty(long id, List<PropertyChildOutput> list) {
        if (CollectionUtils.isEmpty(list)) return false;
        for (PropertyChildOutput childOutput : list) {
            if (id == childOutput.getPropertyId()) {
                childOutput.setSelect(true);
                return true;
            }
        }
        return false;
    }

    private GoodsSkuOutput getCurrentSelectSku() {
        // First gate: the map must hold one choice per property group, so with 2 groups and only a
        // color picked this returns null.
        int currentSelectSize = currentSelectPropertyMap.size();
        int totalSize = goodsBaseInfoOutput.getPropertyInfos().size();
        if (totalSize != currentSelectSize) {
            //sku属性未完全选中
            return null;
        }
        //根据当前选中的属性判断是否可以获取对应的库存以及购买数量
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuInfos)) return null;
        // Returns the first SKU in list order whose every property id is among the chosen values;
        // id order doesn't matter, so [20, 11] matches choices {1: 11, 2: 20}. SKUs without
        // property ids are skipped.
        for (GoodsSkuOutput skuOutput : skuInfos) {
            List<Long> skuPropertyInfos = skuOutput.getSkuPropertyInfos();
            if (CollectionUtils.isEmpty(skuPropertyInfos)) continue;

            int selectSize = 0;
            // Counting stops at the first id that is not chosen, so a partial match never reaches
            // the full size.
            for (Long property : skuPropertyInfos) {
                if (currentSelectPropertyMap.containsValue(property)) {
                    selectSize++;
                } else {
                    break;
                }
            }

            if (selectSize == skuPropertyInfos.size()) {
                //说明选中sku
                updateSkuSelectStatus(skuOutput, skuInfos);
                return skuOutput;
            }

        }

        return null;
    }

    /**
     * 更新选中状态
     *
     * @param skuOutput    最终选中的sku
     * @param skuInfoOutputList 所有sku
     */
    private void updateSkuSelectStatus(GoodsSkuOutput skuOutput, List<GoodsSkuOutput> skuInfoOutputList) {
        // Compares by reference, so exactly the passed instance ends up flagged even if another
        // SKU holds equal data.
        for (GoodsSkuOutput output : skuInfoOutputList) {
            output.setSelected(output == skuOutput);
        }
    }

    private void generateStockMap(GoodsSkuOutput skuOutput) {
        List<Long> skuPropertyInfos = skuOutput.getSkuPropertyInfos();
        // SKUs with no property ids get no entry in the stock map.
        if (CollectionUtils.isEmpty(skuPropertyInfos)) return;
        /*以属性id用:拼接作为key, stock作为value*/
        StringBuilder buffer = new StringBuilder();
        int stock = skuOutput.getStock();
        for (int i = 0; i < skuPropertyInfos.size(); i++) {
            buffer.append(skuPropertyInfos.get(i));
            //拼接到最后一个属性不需要添加:
            if (i != skuPropertyInfos.size() - 1) {
                buffer.append(":");
            }
        }
        // Two SKUs with the same id sequence share a key, and the later one's stock replaces the
        // earlier.
        skuStockMap.put(buffer.toString(), stock);
    }

    private void goBuyNow(String numberText, boolean shouldDismiss, int productType) {
        // Fast repeated taps are dropped before any work, so a double tap does not start two
        // checkouts.
        if (ClickControlUtil.isFastClick()) return;
        // Stays 1 when the picker text is not a valid integer, such as empty text or a value
        // beyond the int range.
        int number = 1;
        try {
            number = Integer.parseInt(numberText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The SKU check comes before building the order item, which reads currentSelectSku
        // directly.
        if (currentSelectSku == null) {
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        }

        // Fills the goodsOrderInfoOutput field that the customization, analytics and checkout
        // steps below all read.
        createGoodsOrderInfo(number);

        // Type 5 leaves here for the customization web page: it skips analytics and the stock
        // check, any exception while building parameters or reading the config is printed and
        // swallowed, and nothing opens when the custom route URL is empty.
        if (productType == 5) {
            try {
                Map<String, String> params = buildMap(goodsOrderInfoOutput);
                String customH5Url = productAllInfo.getGoodsBaseDetailOutput().getConfig().getCustomRouteUrl();
                if (!TextUtils.isEmpty(customH5Url)) {
                    SkipRouteUtils.skipWebUrlWithH5CommonParam(customH5Url, params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        //发SPM
        if (shouldDismiss) {
            analyse(AnalyseSPMEnums.GD_BUY_NOW_CONFIRM, goodsOrderInfoOutput);
        } else {
            analyse(AnalyseSPMEnums.GD_STYLE_BUY_NOW, goodsOrderInfoOutput);
        }

        // Checked after analytics, so the click is still logged when, say, a minimum of 3 exceeds
        // a stock of 2 and the purchase is refused.
        if (goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()) {
            ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
            return;
        }

        CartInput cartInput = new CartInput();
        List<GoodsOrderInfoOutput> list = new ArrayList<>();
        list.add(goodsOrderInfoOutput);
        cartInput.setCartGoods(list);
        // The dialog dismisses only when the checkout manager invokes this callback; shouldDismiss
        // only chose the analytics event above.
        CartSettleAccountsManager.getInstance().buyNow(context, cartInput, productAllInfo.getPreName(), new DataCallback<CartsAccountsOutput>() {
            @Override
            public void callback(CartsAccountsOutput data) {
                dismiss();
            }
        });
    }

    /**
     * Every value is sent as text; numbers and BigDecimals go through string concatenation, so a
     * null price becomes the text "null".
     */
    private Map<String, String> buildMap(GoodsOrderInfoOutput goodsOrderInfo) {
        Map<String, String> params = new HashMap();
        params.put("invokeChain", goodsOrderInfo.getInvokeChain());
        params.put("goodsId", goodsOrderInfo.getGoodsId());
        params.put("skuId", goodsOrderInfo.getSkuId() + "");
        params.put("skuName", goodsOrderInfo.getSkuName());
        params.put("goodsName", goodsOrderInfo.getGoodsName());
        params.put("imgUrl", goodsOrderInfo.getImgUrl());
        params.put("num", goodsOrderInfo.getNum() + "");
        params.put("price", goodsOrderInfo.getPrice() + "");
        params.put("marketPrice", goodsOrderInfo.getMarketPrice() + "");
        params.put("stock", goodsOrderInfo.getStock() + "");
        // The page id follows the host activity's simple class name, so renaming those activities
        // changes the id sent; "008" is kept for any other host.
        String pageId = "008";
        if (TextUtils.equals(context.getClass().getSimpleName(), "MainActivity") || TextUtils.equals(context.getClass().getSimpleName(), "CartActivity")) {
            pageId = "006";//来源:购物车或任意可见购物车入口页
        } else if (TextUtils.equals(context.getClass().getSimpleName(), "OftenBoughtActivity")) {
            pageId = "009";//来源:常购清单
        } else if (TextUtils.equals(context.getClass().getSimpleName(), "HomeProductSmallVideoFeedActivity")) {
            pageId = "030";//来源于视频feed页
        }
        params.put("pageId", pageId);
        String fromGoods = "false";
        // fromGoods is "true" only when the host is ProductDetailActivity.
        if (TextUtils.equals(context.getClass().getSimpleName(), "ProductDetailActivity")) {
            fromGoods = "true";//来源:是否为商品详情页
        }
        params.put("fromGoods", fromGoods);
        // prepage is left out entirely, not sent empty, when there is no product info.
        if(productAllInfo!= null){
            params.put("prepage", productAllInfo.getPreName());
        }
        return params;
    }

    private void addToCart(String numberText, boolean shouldDismiss) {
        // Same guards as goBuyNow: fast taps are dropped, an unparseable quantity becomes 1, and a
        // missing SKU shows the select-property toast.
        if (ClickControlUtil.isFastClick()) return;
        int number = 1;
        try {
            number = Integer.parseInt(numberText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (currentSelectSku == null) {
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        }
        //发SPM
        createGoodsOrderInfo(number);
        // shouldDismiss only picks the confirm event over the style event; on success the dialog
        // dismisses either way.
        if (shouldDismiss) {
            analyse(AnalyseSPMEnums.GD_ADD_CONFIRM, goodsOrderInfoOutput);
        } else {
            analyse(AnalyseSPMEnums.GD_STYLE_ADD, goodsOrderInfoOutput);
        }

        // As in goBuyNow, the event is already logged when the minimum-versus-stock check refuses
        // the item.
        if (goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()) {
            ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
            return;
        }


        List<GoodsOrderInfoOutput> inputs = new ArrayList<>();
        inputs.add(goodsOrderInfoOutput);
        // Sends a one-item list built from the current SKU.
        API.addCart(context, inputs, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError herror) {
                super.onError(herror);
                // After the base handling, the four listed error codes get nothing more here; any
                // other code is logged as an add-cart error and forwarded to the callback set
                // through addAddCartErrorCallback, if one is set.
                if (!("50300021".equals(herror.getErrorCode())) && !("50300020".equals(herror.getErrorCode())) && !("201000002".equals(herror.getErrorCode())) && !("201000003".equals(herror.getErrorCode()))) {
                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_CART_ERROR, new HashMap<>());
                    if (addCartErrorCallback != null) {
                        addCartErrorCallback.callback(herror);
                    }
                }
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                // A missing body ends quietly: no event, no toast, and the dialog stays open.
                if (response == null || response.getData() == null) {
                    return;
                }

                if (StringUtils.isNotEmpty(response.getData().getMessage())) {
                    ToastUtils.showLong(response.getData().getMessage());
                }

                // Listeners get the server's returned item through the event bus before the
                // confirmation toast and dismissal.
                EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));
                showCustomToast(response.getData());
                dismiss();
            }
        });
    }

    private void showCustomToast(GoodsOrderInfoOutput data) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tips = layout.findViewById(R.id.tv_subtitle);
        // The subtitle shows the coupon tip returned by the add-cart call and is hidden when that
        // tip is empty.
        if (TextUtils.isEmpty(data.getAddCartCouponTips())) {
            tips.setVisibility(View.GONE);
        } else {
            tips.setVisibility(View.VISIBLE);
            tips.setText(data.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(layout);
    }

    private void createGoodsOrderInfo(int number) {
        // A new item replaces the previous one on every action, so nothing from an earlier click
        // carries over.
        goodsOrderInfoOutput = new GoodsOrderInfoOutput();
        goodsOrderInfoOutput.setGoodsId(String.valueOf(goodsBaseInfoOutput.getGoodsId()));
        goodsOrderInfoOutput.setGoodsName(goodsBaseInfoOutput.getGoodsName());
        // The image falls back to mainUrl when the SKU has none; the price is left unset when the
        // SKU has no price info.
        if (!TextUtils.isEmpty(currentSelectSku.getSkuImage())) {
            goodsOrderInfoOutput.setImgUrl(currentSelectSku.getSkuImage());
        } else {
            goodsOrderInfoOutput.setImgUrl(mainUrl);
        }
        goodsOrderInfoOutput.setSkuId(currentSelectSku.getSkuId());
        goodsOrderInfoOutput.setSkuName(currentSelectSku.getSkuName());
        goodsOrderInfoOutput.setStock(currentSelectSku.getStock());
        goodsOrderInfoOutput.setMinPurchaseQuantity(currentSelectSku.getMinPurchaseQuantity());
        if (currentSelectSku.getGoodsPriceInfo() != null) {
            goodsOrderInfoOutput.setPrice(currentSelectSku.getGoodsPriceInfo().getPrice());
        }
        goodsOrderInfoOutput.setNum(number);
        // The invoke chain comes from the product detail, not from the SKU.
        goodsOrderInfoOutput.setInvokeChain(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
    }

    private GoodsOrderInfoOutput goodsOrderInfoOutput;

    private void analyse(AnalyseSPMEnums buyNowConfirm, GoodsOrderInfoOutput output) {
        if (output == null) return;
        HashMap<String, Object> analyData = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("sku_id", output.getSkuId());
        params.put("goods_id", goodsBaseInfoOutput.getGoodsId());
        params.put("pre", productAllInfo.getPreName());
        params.put("gdVersion", 2);
        if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getGoodsPriceInfo() != null) {
            params.put("is_preSale", goodsBaseInfoOutput.getGoodsPriceInfo().isPresale() ? 1 : 0);
        }
        // is_promotion is added only for the add-confirm event: 1 when the first-order coupon has
        // text, otherwise 2.
        if (buyNowConfirm == AnalyseSPMEnums.GD_ADD_CONFIRM) {
            if (productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() != null
                    && productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon() != null
                    && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon().getCouponText())) {
                params.put("is_promotion", 1);
            } else {
                params.put("is_promotion", 2);
            }
        }
        // extraInfo comes from parsing the invoke chain string as JSON into PrePageInfo with Gson.
        if (productAllInfo.getGoodsBaseDetailOutput() != null && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain())) {
            String invokeChain = productAllInfo.getGoodsBaseDetailOutput().getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        analyData.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, buyNowConfirm, analyData);
        // Each call also reports a Forter ADD_TO_CART event with the same data, whichever SPM
        // event was passed, buy-now events included.
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, analyData);
    }

    /**
     * Holds a single callback; each addAddCartErrorCallback call replaces the previous one, and
     * passing null stops errors from being forwarded.
     */
    private DataCallback<HError> addCartErrorCallback;

    public void addAddCartErrorCallback(DataCallback<HError> addCartErrorCallback) {
        this.addCartErrorCallback = addCartErrorCallback;
    }


    private void showHintView() {
        // Hidden first so a hint from an earlier product does not survive updateData; it comes
        // back only with a non-empty first-order layer text, and each showing is logged.
        rlHintLayout.setVisibility(View.GONE);
        if (productAllInfo.getGoodsBaseDetailOutput() != null && productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() != null) {
            GoodsCouponOutput couponOutput = productAllInfo.getGoodsBaseDetailOutput().getCouponInfo();
            if (couponOutput.getFirstOrderCoupon() != null) {
                UserShopFirstOrderOutput firstOrderCoupon = couponOutput.getFirstOrderCoupon();

                if (firstOrderCoupon == null || TextUtils.isEmpty(firstOrderCoupon.getLayerCouponText())) {
                    //没有首单券文案layerCouponText 不展示
                    rlHintLayout.setVisibility(View.GONE);
                } else {
                    rlHintLayout.setVisibility(View.VISIBLE);
                    showPromotionUI(firstOrderCoupon.getLayerCouponText(), firstOrderCoupon.getLayerCouponMark());
                    AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_DIALOG_WRITER_TIP, new HashMap<>());
                }
            }
        }
    }

    private void showPromotionUI(String text, String subMark) {
        if (TextUtils.isEmpty(text)) return;
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(subMark)) {
            // Only the first occurrence of subMark is styled, and a mark missing from the text
            // leaves it plain. For text "Get 10% off" and mark "10%", index 4 styles characters 4
            // up to 7 exclusive.
            int index = text.indexOf(subMark);
            if (index >= 0) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#EF3A3A"));
                spannableString.setSpan(foregroundColorSpan, index, index + subMark.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, index, index + subMark.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvHintContent.setText(spannableString);
    }

    private void analyseHint() {
        HashMap<String, Object> analyData = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        // Sends only gdVersion 2, the same marker the other events here carry.
        params.put("gdVersion", 2);
        analyData.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_DIALOG_WRITER_TIP_CLOSE, analyData);
    }

    private void getUserAddressData() {
        // Fetches the product detail config, not an address: the reply only decides whether the
        // add-address prompt is shown.
        API.getProductDetailConfig(context, new ResponseListener<JsonResponse<ProductDetailConfigOutput>>() {
            @Override
            public void onError(HError herror) {
                super.onError(herror);
                // Any failure or empty reply hides the whole address section.
                llAddress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<ProductDetailConfigOutput> data) {
                if (data == null || data.getData() == null) {
                    llAddress.setVisibility(View.GONE);
                    return;
                }

                if(data.getData().isNeedFillAddress()){
                    analyseFillAddress(AnalyseSPMEnums.SHOW_BUY_NOW_ADD_ADDRESS);
                }
                // When the section shows here it is always the empty-address prompt, with the
                // address block hidden.
                llAddress.setVisibility(data.getData().isNeedFillAddress() ? View.VISIBLE : View.GONE);
                tvEmptyAddress.setVisibility(View.VISIBLE);
                addressContainer.setVisibility(View.GONE);
            }
        });
    }

    private void analyseFillAddress(AnalyseSPMEnums spmEnums) {
        // Serves both the prompt's show event and its click event, each carrying gdVersion 2.
        Map<String, Object> params = new HashMap<>();
        params.put("gdVersion", 2);

        HashMap<String, Object> analyData = new HashMap<>();
        analyData.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, analyData);
    }

    //刷新商品数据
    public void updateData(ProductAllInfo productAllInfo) {
        // Re-runs initData for the new product but not initEvent; the listeners read these fields
        // at click time, so they act on the replaced product.
        this.productAllInfo = productAllInfo;
        this.goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        initData();
    }

    public void setUpdateAddress(AddressOutput entity) {
        //更新显示地址
        goodsBaseInfoOutput.setGoodsDetailAddress(entity);
        llAddress.setVisibility(View.VISIBLE);
        tvEmptyAddress.setVisibility(View.GONE);
        addressContainer.setVisibility(View.VISIBLE);

        String mobile = entity.getMobile();
        //地址字符串拼接
        String lastName = entity.getLastName();
        String firstName = entity.getFirstName();
        String address1 = entity.getAddress1();
        String city = entity.getCity();
        String zipCode = entity.getZipCode();
        String country = entity.getCountryName();
        String provinceName = entity.getStateName();
        // Example: city "Lyon", state "Rhone", country "France", zip "69001" give
        // "Lyon,Rhone,France 69001"; a null state or country is skipped, and a null city adds
        // nothing, so the text then starts with a comma.
        StringBuffer buffer = new StringBuffer();
        buffer.append(city == null ? "" : city);
        buffer.append(provinceName != null ? "," + provinceName : "");
        buffer.append(country != null ? "," + country : "");
        buffer.append(StringUtils.isNotEmpty(zipCode) ? " " + zipCode : "");

        addressName.setText(firstName + " " + lastName);
        addressPhone.setText(mobile);
        addressInfo.setText(address1);
        payCity.setText(buffer.toString());
    }

}
