/*
 * Shows a bottom sheet for one product where the user picks SKU properties and a quantity, then
 * adds the item to the cart or goes straight to checkout. The constructor renders goods-level
 * price and image first. It then builds a stock map and a group-to-choice map from the SKU list
 * and hands both to ProductSkuView, whose select callback resolves the matching SKU and renders it
 * again through initBaseInfo. currentSelectSku is the shared state every action depends on:
 * addToCart and goBuyNow each build a fresh GoodsOrderInfoOutput from it and call the cart API or
 * the settle-accounts manager, dismissing the dialog on success. The product's sourceFrom value
 * decides whether the separate add and buy buttons or a single continue button is shown, and an
 * optional first-order coupon banner with its own analytics sits above them.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsCouponOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsPriceOutput;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.api.output.UserShopFirstOrderOutput;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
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

/**
 * 商详页价格announcement
 */
public class ProductLowPriceNoticeDialog extends BaseDialog {
    private TextView priceView;
    private TextView marketPriceView;
    private TextView marketView;
    private TextView discountView;
    private ImageView goodsImage;
    private TextView tvGoodsName;
    private ProductSkuView productSkuView;
    private ProductNumberView productNumber;
    private TextView continueButton;
    private LinearLayout colorSize;
    private TextView addCart;
    private TextView buyNow;
    private TextView tvOnlyNum;
    private TextView tvAtLeastLimit;
    private ProductAllInfo productAllInfo;
    private GoodsBaseInfoOutput goodsBaseInfoOutput;
    private GoodsPriceOutput goodsPriceInfo;
    private RelativeLayout rlHintLayout;// 提示层
    private TextView tvPreSaleTag;
    private TextView tvSaveMoney;
    private ImageView ivNotifyClose;
    private TextView tvHintContent;

    /**
     * initData and initEvent both dereference the view fields assigned in initView, so those
     * fields must already be set when these calls run. productAllInfo and its detail output must
     * be non-null, since they are read at once.
     */
    public ProductLowPriceNoticeDialog(Activity context, ProductAllInfo productAllInfo) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.productAllInfo = productAllInfo;
        this.goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        initData();
        initEvent();
    }
    private void initEvent() {
        // Tapping the pre-sale tag always logs the click, then opens the route only when the
        // extension info carries a non-empty route URL.
        tvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP, new HashMap<>());
                if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getExtensionInfoVO() != null && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl())) {
                    SkipRouteUtils.skipRoute(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl());
                }
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number text is read once and passed on, so the order call and the count
                // given to the callback come from the same text.
                String text = productNumber.getNumberText();
                // A sourceFrom of 2 means buy now and 3 means add to cart. The confirm callback
                // below fires only when those calls built a new order.
                GoodsOrderInfoOutput previousOrder = goodsOrderInfoOutput;
                if(productAllInfo.getSourceFrom() == 2) {
                    goBuyNow(text);
                }else if(productAllInfo.getSourceFrom() == 3) {
                    addToCart(text);
                }
                // Parsed again for the callback; unparsable text falls back to 1, matching the
                // fallback inside addToCart and goBuyNow.
                int num = 1;
                try{
                    num = Integer.parseInt(text);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The reference check works because createGoodsOrderInfo always assigns a new
                // object. When the fast-click guard or a missing SKU returns early, the field
                // keeps its previous object and the callback is skipped. The new object exists
                // before the minimum-quantity check and before any request result.
                if(addCartConfirmCallback != null && goodsOrderInfoOutput != null && goodsOrderInfoOutput != previousOrder) {
                    if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getGoodsPriceInfo() != null ) {
                        // The presale flag comes from the goods-level price info, not from the
                        // selected SKU's price info.
                        goodsOrderInfoOutput.setPresale(goodsBaseInfoOutput.getGoodsPriceInfo().isPresale());
                    }
                    addCartConfirmCallback.onConfirmFinish(goodsOrderInfoOutput, num);
                }
            }
        });

        // Direct add-to-cart, independent of sourceFrom; the shared checks live in addToCart.
        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = productNumber.getNumberText();
                addToCart(text);
            }
        });


        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = productNumber.getNumberText();
                goBuyNow(text);
            }
        });


        // Closing only hides the banner for this dialog instance and logs the close; showHintView
        // is not run again.
        ivNotifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHintLayout.setVisibility(View.GONE);
                analyseHint();
            }
        });

        goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentImg is the last image passed to initBaseInfo, and it is empty when the
                // goods have no images. The preview receives a one-element list opened at index 0.
                if(TextUtils.isEmpty(currentImg)) {
                    return;
                }
                ArrayList<String> images = new ArrayList<>();
                images.add(currentImg);
                ActivityManager.photoPreview(0, images);
            }
        });
    }

    private void analyseHint() {
        // The close event nests its fields under a params key, the same shape that analyse uses.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("gdVersion", 2);
        map.put("params", params);
        //点击提示关闭按钮
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_DIALOG_WRITER_TIP_CLOSE, map);
    }

    /**
     * Image URL last shown by initBaseInfo, used as the tap-to-preview list.
     */
    private String currentImg;
    /**
     * SKU every action builds its order from. Null means no complete property choice, and
     * addToCart and goBuyNow then ask the user to select properties.
     */
    private GoodsSkuOutput currentSelectSku;
    /**
     * Maps a colon-joined list of one SKU's property ids, such as "12:34", to that SKU's stock;
     * handed to ProductSkuView.
     */
    private Map<String, Integer> skuStockMap = new HashMap<>();
    /**
     * Maps each property group id to the chosen child property id. It is handed to ProductSkuView
     * as the same object that getCurrentSelectSku reads.
     */
    private Map<Long, Long> currentSelectPropertyMap = new HashMap<>();

    private void initData() {
        // Goods-level values are shown first with a minimum of 1 and a stock of 999. When SKUs
        // exist, generateSkuData renders again with the chosen SKU's values, so the 999 stays only
        // for goods without SKUs.
        this.goodsPriceInfo = goodsBaseInfoOutput.getGoodsPriceInfo();
        List<String> goodsImages = goodsBaseInfoOutput.getGoodsImages();
        if (CollectionUtils.isNotEmpty(goodsImages)) {
            initBaseInfo(goodsImages.get(0), goodsPriceInfo, 1, 999);
        } else {
            initBaseInfo("", goodsPriceInfo, 1, 999);
        }
        // initSkuInfo must run after the goods-level render so its SKU values win; showHintView
        // does not depend on it.
        initSkuInfo();
        showHintView();
    }


    private void initSkuInfo() {
        // Both maps must be filled before createSkuView hands them to the view.
        generateSkuData();
        createSkuView();
    }

    private void createSkuView() {
        productSkuView.setData(productAllInfo.getPreName(),goodsBaseInfoOutput, skuStockMap, currentSelectPropertyMap, new SelectCallback<PropertyChildOutput>() {
            @Override
            public void select(PropertyChildOutput selectedBean) {
                // Resolves again from currentSelectPropertyMap on every select. While some group
                // has no choice this yields null, which clears currentSelectSku and leaves the
                // last rendered price and stock on screen.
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
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuInfos)) {
            return;
        }
        // Each SKU flagged selected overwrites the previous one, so the last flagged SKU wins;
        // every SKU also gets its stock map entry.
        for (GoodsSkuOutput skuInfo : skuInfos) {
            if (skuInfo.getSelected()) {
                currentSelectSku = skuInfo;
            }
            generateStockMap(skuInfo);
        }
        // With no flagged SKU the first one is preselected; e.g. SKUs A and B, both unflagged,
        // give A.
        if (currentSelectSku == null) {
            currentSelectSku = skuInfos.get(0);
        }
        initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getGoodsPriceInfo(),
                currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock());
        // Runs after currentSelectSku is settled, since the property map is derived from that
        // SKU's property ids.
        generateSelectPropertyMap();
    }

    private void generateSelectPropertyMap(){
        List<SinglePropertyOutput> propertyInfos = goodsBaseInfoOutput.getPropertyInfos();
        if(CollectionUtils.isEmpty(propertyInfos)) {
            return;
        }
        if(currentSelectSku == null || CollectionUtils.isEmpty(currentSelectSku.getSkuPropertyInfos())) {
            return;
        }
        // For each group, every id of the selected SKU is tested against the group's children. A
        // match records group id to child id; e.g. group 1 with children 12 and 13 and a SKU
        // holding [12, 34] stores 1 -> 12. If two ids fall in one group, the later one stays.
        for(SinglePropertyOutput propertyOutput : propertyInfos) {
            long parentProperty = propertyOutput.getGlobalPropertyId();
            List<PropertyChildOutput> propertyChildInfos = propertyOutput.getPropertyDetailInfos();
            for(Long childId : currentSelectSku.getSkuPropertyInfos()) {
                if(isChildProperty(childId, propertyChildInfos)) {
                    currentSelectPropertyMap.put(parentProperty, childId);
                }
            }
        }
    }

    /**
     * Besides answering membership, this marks the first child with a matching id as selected, a
     * side effect the SKU view can render.
     */
    private boolean isChildProperty(long child, List<PropertyChildOutput> propertyChildInfos) {
        if(CollectionUtils.isEmpty(propertyChildInfos)) {
            return false;
        }
        for(PropertyChildOutput output : propertyChildInfos) {
            if(child == output.getPropertyId()) {
                output.setSelect(true);
                return true;
            }
        }
        return false;
    }

    /**
     * SKUs with no property ids get no entry. Ids are joined in list order with ':' and no
     * trailing separator, so [12, 34, 56] becomes "12:34:56". A later SKU with the same key
     * overwrites the stock.
     */
    private void generateStockMap(GoodsSkuOutput skuInfo) {
        List<Long> skuPropertyInfos = skuInfo.getSkuPropertyInfos();
        if (CollectionUtils.isEmpty(skuPropertyInfos)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        int stock = skuInfo.getStock();

        for (int i = 0; i < skuPropertyInfos.size(); i++) {
            Long propertyInfo = skuPropertyInfos.get(i);
            builder.append(propertyInfo);
            if (i != skuPropertyInfos.size() - 1) {
                builder.append(":");
            }
        }
        skuStockMap.put(builder.toString(), stock);
    }

    /**
     * Renders one price-and-stock state, for goods-level data or for a resolved SKU. With a null
     * priceInfo only the price text is set, from PayUtils.getPrice of null, and the discount,
     * market and saving views keep their previous state.
     */
    private void initBaseInfo(String imgUrl, GoodsPriceOutput priceInfo, int minPurchaseQuantity, int stock) {
        this.currentImg = imgUrl;
        GlideUtils.intoRoundedWithCropCenter(context, goodsImage, imgUrl);
        BigDecimal price = null;
        if(priceInfo != null) {
            price = priceInfo.getPrice();
            String discountText = priceInfo.getDiscountRatioText();
            BigDecimal savedPrice = priceInfo.getSavedPrice();
            if (!TextUtils.isEmpty(discountText)) {
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(discountText);
            } else {
                discountView.setVisibility(View.GONE);
            }
            BigDecimal marketPrice = priceInfo.getMarketPrice();
            //售价等于市价不显示市价
            if (PayUtils.isShowMarketPrice(price, marketPrice)) {
                marketView.setVisibility(View.VISIBLE);
                marketPriceView.setVisibility(View.VISIBLE);
                marketPriceView.setText(PayUtils.getPrice(marketPrice));
                marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                marketPriceView.getPaint().setAntiAlias(true);
            } else {
                marketView.setVisibility(View.GONE);
                marketPriceView.setVisibility(View.GONE);
            }
            // A positive saving hides the discount badge and the market label, while
            // marketPriceView keeps the visibility set above. A zero or negative saving hides the
            // saving text.
            if (savedPrice != null && savedPrice.compareTo(new BigDecimal(0)) > 0) {
                tvSaveMoney.setVisibility(View.VISIBLE);
                discountView.setVisibility(View.GONE);
                marketView.setVisibility(View.GONE);
                tvSaveMoney.setText(context.getString(R.string.save2) + " " + PayUtils.getPrice(savedPrice));
            } else {
                tvSaveMoney.setVisibility(View.GONE);
            }
        }
        priceView.setText(PayUtils.getPrice(price));
        tvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());
        // This method only ever makes the pre-sale tag visible; it never hides it again.
        if (goodsBaseInfoOutput.getExtensionInfoVO() != null && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getText())) {
            tvPreSaleTag.setVisibility(View.VISIBLE);
            tvPreSaleTag.setText(goodsBaseInfoOutput.getExtensionInfoVO().getText());
        }
        // E.g. a minimum of 3 shows the at-least text formatted with "3"; a minimum of 0 or 1
        // hides it.
        if (minPurchaseQuantity > 1) {
            tvAtLeastLimit.setVisibility(View.VISIBLE);
            tvAtLeastLimit.setText(context.getString(R.string.at_least_limit, minPurchaseQuantity + ""));
        } else {
            tvAtLeastLimit.setVisibility(View.GONE);
        }
        // Resets the quantity view to 1 on each render, bounded by the new stock and minimum.
        productNumber.setInitData(1, stock, minPurchaseQuantity, null);
        // Hidden first so only the low-stock cases below show it. Stock 2 to 5 shows the remaining
        // count, e.g. 4 left; stock 1 shows the almost-gone text; any other stock leaves it
        // hidden.
        tvOnlyNum.setVisibility(View.GONE);
        if (stock > 1 && stock <= 5) {
            tvOnlyNum.setVisibility(View.VISIBLE);
            tvOnlyNum.setText(getContext().getString(R.string.only_left, stock));
        } else if(stock == 1) {
            tvOnlyNum.setVisibility(View.VISIBLE);
            tvOnlyNum.setText(getContext().getString(R.string.almost_gone));
        }
        // Zero or negative stock shows the sold-out toast. The buttons below are disabled, with
        // the grey background, under the same condition.
        if (stock <= 0) {
            ToastUtils.showLong(R.string.sold_out_tips);
        }
        // sourceFrom 1 shows the container with separate actions; 2 and 3 show the continue
        // button, whose click branches on the same value. Any other value shows neither.
        colorSize.setVisibility(productAllInfo.getSourceFrom() == 1 ? View.VISIBLE : View.GONE);
        continueButton.setVisibility(productAllInfo.getSourceFrom() == 2 || productAllInfo.getSourceFrom() == 3 ? View.VISIBLE : View.GONE);

        continueButton.setEnabled(stock > 0);
        continueButton.setBackgroundResource(stock > 0 ? R.drawable.corner_ff6342_8 : R.drawable.corner_999999_8);
        addCart.setEnabled(stock > 0);
        addCart.setBackgroundResource(stock > 0 ? R.drawable.corner_f3b847_stroke : R.drawable.corner_999999_8);
        buyNow.setEnabled(stock > 0);
        buyNow.setBackgroundResource(stock > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);
    }

    private GoodsSkuOutput getCurrentSelectSku() {
        // A SKU is resolved only once every property group has a choice. With two groups and one
        // chosen, the sizes differ and null is returned.
        if (goodsBaseInfoOutput.getPropertyInfos().size() != currentSelectPropertyMap.size()) {
            return null;
        }
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuInfos)) {
            return null;
        }
        // Returns the first SKU whose property ids all appear among the chosen values. E.g.
        // choices {1->12, 2->34} match a SKU [12, 34], while [12, 35] stops at index 1. The test
        // is containment, not equality, and SKUs without ids are skipped.
        for (GoodsSkuOutput skuInfo : skuInfos) {
            List<Long> skuPropertyInfos = skuInfo.getSkuPropertyInfos();
            if (CollectionUtils.isEmpty(skuPropertyInfos)) {
                continue;
            }
            int index = 0;
            for (Long propertyId : skuPropertyInfos) {
                if (!currentSelectPropertyMap.containsValue(propertyId)) {
                    break;
                }
                index++;
            }

            if (index == skuPropertyInfos.size()) {
                // The match is flagged selected, which is the flag generateSkuData reads to pick
                // its initial SKU.
                updateSkuSelectStatus(skuInfo, skuInfos);
                return skuInfo;
            }
        }

        return null;
    }

    /**
     * 更新是否已选中
     */
    private void updateSkuSelectStatus(GoodsSkuOutput newSelectSkuOutput, List<GoodsSkuOutput> skuInfos) {
        // Compares by reference, so only the passed instance is flagged and all the others are
        // cleared.
        for (GoodsSkuOutput skuInfo : skuInfos) {
            if (skuInfo == newSelectSkuOutput) {
                skuInfo.setSelected(true);
            } else {
                skuInfo.setSelected(false);
            }
        }
    }


    /**
     * 添加到购物车
     */
    private void addToCart(String text){
        // The fast-click guard comes first, so a blocked tap builds no order and sends nothing.
        if(ClickControlUtil.isFastClick()){
            return;
        }
        int num = 1;
        try{
            num = Integer.parseInt(text);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(currentSelectSku == null){
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        }
        // Replaces goodsOrderInfoOutput with a new object for this attempt; currentSelectSku is
        // non-null here.
        createGoodsOrderInfo(num);
        //埋点
        analyse(AnalyseSPMEnums.GD_ADD_CONFIRM, goodsOrderInfoOutput);
        // The analytics call just above runs first, so the confirm event is logged even when this
        // check refuses the add. E.g. a minimum of 5 with stock 3 shows the below-minimum toast
        // and sends no request.
        if(goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()){
            ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
            return;
        }
        List<GoodsOrderInfoOutput> goodsOrderInfoOutputList = new ArrayList<>();
        goodsOrderInfoOutputList.add(goodsOrderInfoOutput);
        // The request carries a one-item list holding the order built above.
        API.addCart(context, goodsOrderInfoOutputList, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // The four listed error codes skip the error analytics and addCartErrorCallback.
                // For any other code, both run after the base handling.
                if(!"50300021".equals(error.getErrorCode()) &&
                        !"50300020".equals(error.getErrorCode()) &&
                        !"201000002".equals(error.getErrorCode()) &&
                        !"201000003".equals(error.getErrorCode())){
                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_CART_ERROR, new HashMap<>());
                    if(addCartErrorCallback != null) {
                        addCartErrorCallback.callback(error);
                    }
                }
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                // A missing body or missing data does nothing: the dialog stays open and no event
                // is posted.
                if(response == null || response.getData() == null) {
                    return;
                }

                if(StringUtils.isNotEmpty(response.getData().getMessage())){
                    ToastUtils.showLong(response.getData().getMessage());
                }

                // Steps after success: server message toast, success callback, dismiss,
                // AddCartEvent on the default EventBus, then PriceReductionDialog for the goods id
                // of the order built before the request.
                if(addCartSuccessCallback != null) {
                    addCartSuccessCallback.callback(response.getData());
                }
                dismiss();
                EventBus.getDefault().post(
                        new AddCartEvent(
                                AddCartEvent.ADD_CART_SUCCESSFUL,
                        response.getData())
                );
                new PriceReductionDialog(context, goodsOrderInfoOutput.getGoodsId(),true).show();
            }
        });
    }


    /**
     * 立即购买
     */
    private void goBuyNow(String text){
        // Same guards as addToCart but without the confirm analytics: fast click, quantity
        // fallback to 1, required SKU, then minimum against stock.
        if(ClickControlUtil.isFastClick()){
            return;
        }
        int num = 1;
        try{
            num = Integer.parseInt(text);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(currentSelectSku == null){
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        }
        createGoodsOrderInfo(num);
        if(goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()){
            ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
            return;
        }
        CartInput cartInput = new CartInput();
        List<GoodsOrderInfoOutput> goodsOrderInfoOutputList = new ArrayList<>();
        goodsOrderInfoOutputList.add(goodsOrderInfoOutput);
        cartInput.setCartGoods(goodsOrderInfoOutputList);
        // Checkout goes through CartSettleAccountsManager with the previous page name. The dialog
        // closes only when that manager calls back.
        CartSettleAccountsManager.getInstance().buyNow(context, cartInput, productAllInfo.getPreName(), new DataCallback<CartsAccountsOutput>() {
            @Override
            public void callback(CartsAccountsOutput data) {
                dismiss();
            }
        });
    }

    /**
     * Order built by the latest add or buy attempt. The continue click compares its identity
     * before and after to detect a new attempt.
     */
    private GoodsOrderInfoOutput goodsOrderInfoOutput;
    /**
     * Always allocates a new object and copies image, SKU id, name, stock, minimum and price from
     * currentSelectSku, which must be non-null. The price stays unset when the SKU has no price
     * info.
     */
    private void createGoodsOrderInfo(int num) {
        goodsOrderInfoOutput = new GoodsOrderInfoOutput();
        goodsOrderInfoOutput.setGoodsId(String.valueOf(goodsBaseInfoOutput.getGoodsId()));
        goodsOrderInfoOutput.setGoodsName(goodsBaseInfoOutput.getGoodsName());
        goodsOrderInfoOutput.setImgUrl(currentSelectSku.getSkuImage());
        goodsOrderInfoOutput.setSkuId(currentSelectSku.getSkuId());
        goodsOrderInfoOutput.setSkuName(currentSelectSku.getSkuName());
        goodsOrderInfoOutput.setStock(currentSelectSku.getStock());
        goodsOrderInfoOutput.setMinPurchaseQuantity(currentSelectSku.getMinPurchaseQuantity());
        if (currentSelectSku.getGoodsPriceInfo() != null) {
            goodsOrderInfoOutput.setPrice(currentSelectSku.getGoodsPriceInfo().getPrice());
        }
        goodsOrderInfoOutput.setNum(num);
        goodsOrderInfoOutput.setInvokeChain(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
    }

    /**
     * 埋点
     */
    private void analyse(AnalyseSPMEnums spm, GoodsOrderInfoOutput goodsOrderInfo){
        // Nothing is sent for a null order.
        if(goodsOrderInfo == null){
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        HashMap<String, Object> values = new HashMap<>();
        values.put("sku_id", goodsOrderInfo.getSkuId());
        values.put("goods_id", goodsBaseInfoOutput.getGoodsId());
        values.put("pre", productAllInfo.getPreName());
        values.put("gdVersion", 2);
        if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getGoodsPriceInfo() != null) {
            values.put("is_preSale", goodsBaseInfoOutput.getGoodsPriceInfo().isPresale() ? 1 : 0);
        }
        // is_promotion is added only for the add-confirm event: 1 when the first-order coupon has
        // non-empty coupon text, otherwise 2.
        if(spm == AnalyseSPMEnums.GD_ADD_CONFIRM){
            if (productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() != null && productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon() != null
                    && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon().getCouponText())) {
                values.put("is_promotion", 1);
            } else {
                values.put("is_promotion", 2);
            }
        }
        // AF埋点数据添加
        if (productAllInfo.getGoodsBaseDetailOutput() != null && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain())) {
            // The invoke chain is parsed as JSON into PrePageInfo, and its extra info is added to
            // the values.
            String invokeChain = productAllInfo.getGoodsBaseDetailOutput().getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                Gson gson = new Gson();
                PrePageInfo prePageInfo =  gson.fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    values.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        // All values go under a params key. The same map goes to the AF call with the given spm
        // and to the Forter add-to-cart event, whatever the spm is.
        properties.put("params", values);
        AnalyseManager.getInstance().afAnalyse(context, spm ,properties);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, properties);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_product_low_price_notice;
    }

    @Override
    public void initView(View view) {
        // Binds every view field that the constructor's initData and initEvent calls dereference.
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
        tvPreSaleTag = view.findViewById(R.id.tv_pre_sale_tag);
        tvSaveMoney = view.findViewById(R.id.tv_save_discount);
    }

    /**
     * All three callbacks are optional; each use checks for null first.
     */
    private AddCartConfirmCallback addCartConfirmCallback;
    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback;
    private DataCallback<HError> addCartErrorCallback;
    public void setAddCartConfirmCallback(AddCartConfirmCallback addCartConfirmCallback) {
        this.addCartConfirmCallback = addCartConfirmCallback;
    }

    public void setAddCartSuccessCallback(DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback) {
        this.addCartSuccessCallback = addCartSuccessCallback;
    }
    //显示提示语界面
    private void showHintView() {
        // Hidden first so the banner shows only when a first-order coupon carries layer text. When
        // coupon info is absent it stays hidden.
        rlHintLayout.setVisibility(View.GONE);
        if (productAllInfo.getGoodsBaseDetailOutput() != null && productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() != null) {
            GoodsCouponOutput couponInfo = productAllInfo.getGoodsBaseDetailOutput().getCouponInfo();
            UserShopFirstOrderOutput firstOrderOutput = couponInfo.getFirstOrderCoupon();
            if (firstOrderOutput != null && !TextUtils.isEmpty(firstOrderOutput.getLayerCouponText())) {
                rlHintLayout.setVisibility(View.VISIBLE);
                // Showing the banner also logs its exposure, once per showHintView call.
                showPromotionUI(firstOrderOutput.getLayerCouponText(), firstOrderOutput.getLayerCouponMark());
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_DIALOG_WRITER_TIP, new HashMap<>());

            } else {
                rlHintLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showPromotionUI(String text, String mark) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Only the first occurrence of mark is styled. E.g. text "Save 10% now" with mark "10%"
        // gives index 5 and colors and bolds characters 5 to 8, end exclusive. A mark not found in
        // the text leaves it plain.
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(mark)) {
            int index = text.indexOf(mark);
            if (index >= 0) {
                ForegroundColorSpan firstSpan = new ForegroundColorSpan(Color.parseColor("#EF3A3A"));
                spannableString.setSpan(firstSpan, index, index + mark.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, index, index + mark.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvHintContent.setText(spannableString);
    }

    /**
     * Builds a centered custom toast. Its subtitle shows the order's coupon tips and is hidden
     * when those tips are empty.
     */
    private void showCustomToast(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubTitle = toastView.findViewById(R.id.tv_subtitle);
        if(TextUtils.isEmpty(goodsOrderInfoOutput.getAddCartCouponTips())){
            tvSubTitle.setVisibility(View.GONE);
        }else{
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(goodsOrderInfoOutput.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(toastView);
    }
}
