/*
 * Shows a bottom-sheet dialog that lets the user pick a different SKU for a cart line, and can
 * also add the pick to the cart or buy it now. The constructor stores the product and the cart
 * line, then initData fills the header from goods-level data and initSkuInfo works out the
 * starting SKU. That SKU is the cart line's own SKU when it is found, otherwise the flagged SKU,
 * otherwise the first. ProductSkuView reports each tap back through createSkuView's callback,
 * which resolves the SKU from currentSelectPropertyMap and redraws the header through
 * initBaseInfo. The continue, add-cart and buy-now buttons each build a fresh GoodsOrderInfoOutput
 * from the resolved SKU and send it to the matching API or manager.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.input.ModifySkuDataInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsCouponOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsPriceOutput;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.GradientPriceOutput;
import com.pelsavia.app.api.output.ImageBaseInfo;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.api.output.ProductDetailConfigOutput;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.api.output.UserShopFirstOrderOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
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
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartSettleAccountsManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.PropertyPreviewUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.ProductSkuView;
import com.pelsavia.app.services.widget.adapter.BigPropertyImageAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BigProductCartModifySkuDialog extends BaseDialog {
    private RecyclerView propertyImageRecyclerView;
    private BigPropertyImageAdapter bigPropertyImageAdapter;
    private TextView bigPriceView, bigMarketPriceView, bigMarketView, bigDiscountView, bigTvGoodsName, bigTvPreSaleTag, bigTvSaveMoney;
    private RelativeLayout rlGoodsInfo, rlBigGoodsInfo;
    private ImageView goodsImage;
    private TextView priceView, marketPriceView, marketView, discountView, tvGoodsName;
    private ProductSkuView productSkuView;
    private TextView continueButton;
    private LinearLayout colorSize;
    private TextView addCart;
    private TextView buyNow;
    private TextView tvOnlyNum;
    private TextView tvAtLeastLimit;
    private RelativeLayout rlHintLayout;
    private ImageView ivNotifyClose;
    private TextView tvHintContent;
    /**
     * Stock per SKU, keyed by that SKU's property ids joined with ':' in list order.
     * ProductSkuView receives this map in createSkuView.
     */
    private Map<String, Integer> skuStockMap = new HashMap<>();
    /**
     * The SKU that matches the full property selection, or null while the selection is incomplete.
     * Each buy, add or continue action stops with a toast when this is null.
     */
    private GoodsSkuOutput currentSelectSku;
    /**
     * Maps each property group's global id to the child property id chosen in that group.
     * getCurrentSelectSku only resolves a SKU once this map has one entry per group.
     */
    private Map<Long, Long> currentSelectPropertyMap = new HashMap<>();
    /**
     * First goods image, used as the picture whenever the selected SKU has no image of its own.
     * initData sets it only after its first initBaseInfo call.
     */
    private String mainUrl = null;
    private GoodsPriceOutput goodsPriceInfo;
    /**
     * Number of property groups, set by generateSelectPropertyMap.
     */
    private int propertySize;
    private ProductAllInfo productAllInfo;
    private GoodsBaseInfoOutput goodsBaseInfoOutput;
    /**
     * The cart line being edited. It supplies the quantity for tier pricing, the cart id and the
     * invoke chain for modifySkuData.
     */
    private GoodsOrderInfoOutput currentGoodsOrderInfoOutput;
    /**
     * True when every child of the first property group has images; initBaseInfo then uses the
     * large-image header instead of the small one.
     */
    private boolean isHasBigImage;
    private boolean isFromQuickAdd;
    /**
     * The image shown in the header, which a tap on goodsImage opens in the photo preview.
     */
    private String currentImg;
    /**
     * Images of the first-group child held by the selected SKU, shown in the horizontal big-image
     * strip.
     */
    private List<String> currentSelectSkuPropertyBigImageList;
    private SuccessCallback successCallback;
    /**
     * Rebuilt from currentSelectSku by createGoodsOrderInfo on every continue, add or buy action,
     * so it always reflects the latest selection.
     */
    private GoodsOrderInfoOutput goodsOrderInfoOutput;
    private AddCartConfirmCallback addCartConfirmCallback;
    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback;
    private DataCallback<HError> addCartErrorCallback;
    private boolean enableExternalShowMessage;
    private LinearLayout llAddress;
    private TextView tvEmptyAddress;
    private RelativeLayout addressContainer;
    private TextView addressInfo;
    private TextView addressName;
    private TextView addressPhone;
    private TextView payCity;
    /**
     * Set to true when the add-address prompt is tapped while logged out, before the login screen
     * is opened.
     */
    public boolean isClickAddAddress;
    private TextView tvPreSaleTag;
    private TextView tvSaveMoney;
    //获取修改属性前的值
    private long originSkuId;

    /**
     * initData and initEvent read the view fields, so those must already be bound when the
     * superclass constructor returns.
     */
    public BigProductCartModifySkuDialog(Activity context,
                                        ProductAllInfo productAllInfo,
                                        GoodsOrderInfoOutput currentGoodsOrderInfoOutput) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.productAllInfo = productAllInfo;
        this.goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        this.currentGoodsOrderInfoOutput = currentGoodsOrderInfoOutput;
        // Must be set before initData runs, because generateSkuData reads it to preselect the SKU
        // already in the cart.
        originSkuId = currentGoodsOrderInfoOutput.getSkuId();
        initData();
        initEvent();
    }

    /**
     * The callback runs only after modifySkuData gets a TRUE result from the server.
     */
    public void addSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    //添加到购物车
    private void addToCart(String num, boolean isConfirm) {
        // Repeated taps inside ClickControlUtil's window are ignored, so the same line is not sent
        // twice.
        if (ClickControlUtil.isFastClick()) return;
        int dialogNum = 1;
        // A quantity that fails to parse falls back to 1 instead of aborting the add.
        try {
            dialogNum = Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentSelectSku == null) {
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        }
        // Rebuilds goodsOrderInfoOutput from the current SKU with the parsed quantity; the
        // analytics and stock checks below read that object.
        createGoodsOrderInfo(dialogNum);
        // Only the addCart button calls this method in this class, and it passes false, so that
        // path logs GD_STYLE_ADD. With true, a quick-add flow skips the confirm event and notifies
        // addCartConfirmCallback instead.
        if (isConfirm) {
            if (!isFromQuickAdd) {
                analyse(AnalyseSPMEnums.GD_ADD_CONFIRM, goodsOrderInfoOutput);
            } else if (addCartConfirmCallback != null) {
                addCartConfirmCallback.onConfirmFinish(goodsOrderInfoOutput, dialogNum);
            }
        } else {
            analyse(AnalyseSPMEnums.GD_STYLE_ADD, goodsOrderInfoOutput);
        }
        // The request is blocked when the SKU's minimum purchase quantity exceeds its stock. For
        // example, minimum 3 with stock 2 shows the toast and sends nothing. The analytics event
        // above has already fired by then.
        if (goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()) {
            ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
            return;
        }
        List<GoodsOrderInfoOutput> goodsOrders = new ArrayList<>();
        goodsOrders.add(goodsOrderInfoOutput);
        // Wraps the single order in a list because API.addCart takes a batch.
        API.addCart(context, goodsOrders, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // For the four error codes listed here, the error event and addCartErrorCallback
                // are both skipped. Every other code is logged and passed to the callback.
                if (!"50300021".equals(error.getErrorCode())
                        && !"50300020".equals(error.getErrorCode())
                        && !"201000002".equals(error.getErrorCode())
                        && !"201000003".equals(error.getErrorCode())) {
                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_CART_ERROR, new HashMap<>());
                    if (addCartErrorCallback != null) {
                        addCartErrorCallback.callback(error);
                    }
                }
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> model) {
                // When the response or its data is null, nothing happens and the dialog stays
                // open.
                if (model != null && model.getData() != null) {
                    if (StringUtils.isNotEmpty(model.getData().getMessage())) {
                        // 回调 并且展示
                        ToastUtils.showLong(model.getData().getMessage());
                    }
                    // 刷新购物车数量
                    EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, model.getData()));
                    if (addCartSuccessCallback != null) {
                        addCartSuccessCallback.callback(model.getData());
                    }
                    // The dialog closes only after the cart-count event and the success callback
                    // have run.
                    dismiss();
                }
            }
        });
    }

    /**
     * Sends one add or buy event to both analytics channels. The enum picks the first channel's
     * event name, while the second channel always gets ADD_TO_CART, even for buy-now events.
     */
    private void analyse(AnalyseSPMEnums enums, GoodsOrderInfoOutput goodsOrderInfo) {
        if (goodsOrderInfo == null) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        // The SKU comes from the built order rather than currentSelectSku, so it matches exactly
        // what was sent.
        map.put("sku_id", goodsOrderInfo.getSkuId());
        map.put("goods_id", goodsBaseInfoOutput.getGoodsId());
        map.put("pre", productAllInfo.getPreName());
        map.put("gdVersion", 2);
        if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getGoodsPriceInfo() != null) {
            map.put("is_preSale", goodsBaseInfoOutput.getGoodsPriceInfo().isPresale() ? 1 : 0);
        }
        // is_promotion is only added for GD_ADD_CONFIRM: 1 when the first-order coupon has coupon
        // text, 2 otherwise.
        if (enums == AnalyseSPMEnums.GD_ADD_CONFIRM) {
            if (productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() != null &&
                    productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon() != null &&
                    !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon().getCouponText())) {
                map.put("is_promotion", 1);
            } else {
                map.put("is_promotion", 2);
            }
        }
        // The invoke chain is treated as JSON and mapped onto PrePageInfo by Gson; only its
        // extraInfo goes into the params.
        if (productAllInfo.getGoodsBaseDetailOutput() != null &&
                !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain())) {

            String invokeChain = productAllInfo.getGoodsBaseDetailOutput().getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    map.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        // Every event from this class wraps its values under the "params" key.
        data.put("params", map);
        AnalyseManager.getInstance().afAnalyse(context, enums, data);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, data);
    }

    /**
     * Logs an address-prompt event carrying only gdVersion 2; the caller supplies the show or
     * click enum.
     */
    private void analyseFillAddress(AnalyseSPMEnums spmPageVal) {
        Map<String, Object> afValues = new HashMap<>();
        afValues.put("gdVersion", 2);
        HashMap<String, Object> data = new HashMap<>();
        data.put("params", afValues);
        AnalyseManager.getInstance().afAnalyse(context, spmPageVal, data);
    }

    /**
     * Logs the close of the coupon hint banner, with gdVersion 2 as its only param.
     */
    private void analyseHint() {
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("gdVersion", 2);
        data.put("params", map);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_DIALOG_WRITER_TIP_CLOSE, data);
    }

    /**
     * Precondition: currentSelectSku is not null, because every caller checks that before calling.
     * The image is the SKU image when it has one, otherwise mainUrl.
     */
    private void createGoodsOrderInfo(int num) {
        goodsOrderInfoOutput = new GoodsOrderInfoOutput();
        goodsOrderInfoOutput.setGoodsId(String.valueOf(goodsBaseInfoOutput.getGoodsId()));
        goodsOrderInfoOutput.setGoodsName(goodsBaseInfoOutput.getGoodsName());

        //优先级  当前选中状态的sku主图>默认主图

        if (!TextUtils.isEmpty(currentSelectSku.getSkuImage())) {
            goodsOrderInfoOutput.setImgUrl(currentSelectSku.getSkuImage());
        } else {
            goodsOrderInfoOutput.setImgUrl(mainUrl);
        }
        goodsOrderInfoOutput.setSkuId(currentSelectSku.getSkuId());
        goodsOrderInfoOutput.setSkuName(currentSelectSku.getSkuName());
        // Stock and minimum purchase quantity are copied so the callers can compare them before
        // sending.
        goodsOrderInfoOutput.setStock(currentSelectSku.getStock());
        goodsOrderInfoOutput.setMinPurchaseQuantity(currentSelectSku.getMinPurchaseQuantity());
        // The price stays unset when the SKU has no price info.
        if (currentSelectSku.getGoodsPriceInfo() != null) {
            goodsOrderInfoOutput.setPrice(currentSelectSku.getGoodsPriceInfo().getPrice());
        }
        goodsOrderInfoOutput.setNum(num);
        // The invoke chain comes from the product detail, not from the cart line being edited.
        goodsOrderInfoOutput.setInvokeChain(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
    }

    /**
     * Passes the shared stock and selection maps to ProductSkuView, which fills
     * currentSelectPropertyMap as the user taps. The callback then re-resolves the SKU.
     */
    private void createSkuView() {
        productSkuView.setData(productAllInfo.getPreName(), goodsBaseInfoOutput, skuStockMap, currentSelectPropertyMap, new SelectCallback<PropertyChildOutput>() {
            @Override
            public void select(PropertyChildOutput bean) {
                // Returns null while some group still has no choice. In that case the header keeps
                // showing the last resolved SKU.
                currentSelectSku = getCurrentSelectSku();
                if (currentSelectSku == null) return;
                currentSelectSkuPropertyBigImageList = getSelectPropertyBigImageList(currentSelectSku);
                // The big-image list is refreshed before initBaseInfo, because initBaseInfo reads
                // the field to fill the image strip.
                initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getGoodsPriceInfo(),
                        currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock());
            }
        });
        productSkuView.setIsShowPreviewSku(false);
    }

    /**
     * Turns the selected SKU's property ids back into the group-to-child map, so the SKU view
     * opens with that SKU's options marked.
     */
    private void generateSelectPropertyMap() {
        List<SinglePropertyOutput> propertyInfos = goodsBaseInfoOutput.getPropertyInfos();
        // Without property groups, a selected SKU or SKU property ids, the map is left untouched.
        if (CollectionUtils.isEmpty(propertyInfos) || currentSelectSku == null || CollectionUtils.isEmpty(currentSelectSku.getSkuPropertyInfos()))
            return;
        propertySize = propertyInfos.size();
        for (SinglePropertyOutput singlePropertyOutput : propertyInfos) {
            long parentId = singlePropertyOutput.getGlobalPropertyId();
            List<PropertyChildOutput> propertyDetailOutputs = singlePropertyOutput.getPropertyDetailInfos();
            // Each of the SKU's ids is checked against every group. isChildProperty also flags the
            // matching child as selected.
            for (Long skuPropertyId : currentSelectSku.getSkuPropertyInfos()) {
                if (isChildProperty(skuPropertyId, propertyDetailOutputs)) {
                    // If two of the SKU's ids fall in one group, the later one overwrites the
                    // earlier; entries already in the map are not cleared first.
                    currentSelectPropertyMap.put(parentId, skuPropertyId);
                }
            }
        }
    }

    /**
     * Builds the stock map and picks the starting SKU, then draws the header for it and seeds the
     * selection map. The order of these steps matters, because generateSelectPropertyMap reads
     * currentSelectSku.
     */
    private void generateSkuData() {
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuInfos)) return;
        for (GoodsSkuOutput skuInfoOutput : skuInfos) {
            // When several SKUs carry the selected flag, the last one in the list wins.
            if (skuInfoOutput.getSelected()) {
                currentSelectSku = skuInfoOutput;
            }
            generateStockMap(skuInfoOutput);
        }
        // Falls back to the first SKU when none is flagged, so currentSelectSku is not null past
        // this point.
        if (currentSelectSku == null) {
            currentSelectSku = skuInfos.get(0);
        }

        // 将原来选中skuid的默认值覆盖上
        if (originSkuId > 0) {
            // The cart line's SKU overrides the earlier pick and becomes the only flagged SKU. If
            // no SKU has that id, every flag is cleared while the earlier pick stays current.
            for (GoodsSkuOutput skuInfoOutput : skuInfos) {
                if (skuInfoOutput.getSkuId() != null && skuInfoOutput.getSkuId().longValue() == originSkuId) {
                    currentSelectSku = skuInfoOutput;
                    skuInfoOutput.setSelected(true);
                    continue;
                }
                skuInfoOutput.setSelected(false);
            }
        }
        // The strip height comes from the first image of the selected child, before initBaseInfo
        // fills the adapter.
        List<String> images = currentSelectSkuPropertyBigImageList = getSelectPropertyBigImageList(currentSelectSku);
        bigPropertyImageAdapter.setImageHeight(getImageHeight(images));
        initBaseInfo(currentSelectSku.getSkuImage(), currentSelectSku.getGoodsPriceInfo(), currentSelectSku.getMinPurchaseQuantity(), currentSelectSku.getStock());

        // Runs last, so the selection map reflects the final currentSelectSku.
        generateSelectPropertyMap();
    }

    //库存map，根据propertyOrder，eg：1:2:3
    private void generateStockMap(GoodsSkuOutput goodsSkuOutput) {
        // Builds one stock-map entry per SKU. For example, property ids [11, 22, 33] with stock 4
        // store "11:22:33" → 4. A SKU without property ids adds no entry.
        List<Long> goodsPropertyIdList = goodsSkuOutput.getSkuPropertyInfos();
        if (CollectionUtils.isEmpty(goodsPropertyIdList)) return;
        StringBuilder propertyOrder = new StringBuilder();
        int stock = goodsSkuOutput.getStock();
        for (int i = 0; i < goodsPropertyIdList.size(); i++) {
            propertyOrder.append(goodsPropertyIdList.get(i));
            if (i != goodsPropertyIdList.size() - 1) {
                propertyOrder.append(":");
            }
        }
        skuStockMap.put(propertyOrder.toString(), stock);
    }

    /**
     * Finds the first SKU whose property ids all appear among the selected values. With the map
     * {1→10, 2→20}, a SKU with ids [10, 20] gives matchCount 2, which equals 2, so it is returned.
     * The match is also marked as the only selected SKU.
     */
    private GoodsSkuOutput getCurrentSelectSku() {
        // A partial selection never resolves. With two groups and one choice, sizes 1 and 2 differ
        // and null is returned.
        if (goodsBaseInfoOutput.getPropertyInfos().size() != currentSelectPropertyMap.size()) {
            return null;
        }
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        if (CollectionUtils.isEmpty(skuInfos)) return null;
        for (GoodsSkuOutput skuInfoOutput : skuInfos) {
            List<Long> skuPropertyIds = skuInfoOutput.getSkuPropertyInfos();
            if (CollectionUtils.isEmpty(skuPropertyIds)) continue;
            int matchCount = 0;
            for (Long propertyId : skuPropertyIds) {
                // Only values are compared, not which group they belong to, so an id counts as a
                // match if it was chosen in any group.
                boolean isContain = currentSelectPropertyMap.containsValue(propertyId);
                if (!isContain) {
                    break;
                } else {
                    matchCount++;
                }
            }
            // SKUs with no property ids are skipped above, so an empty id list cannot match by
            // default.
            if (matchCount == skuPropertyIds.size()) {
                updateSkuSelectStatus(skuInfoOutput, skuInfos);
                return skuInfoOutput;
            }
        }
        return null;
    }

    /**
     * Returns a strip height between H and H*4/3, where H is 160dp in pixels. H is also the
     * default size passed to the image-size helpers.
     */
    private int getImageHeight(List<String> images) {
        int maxHeight = SizeUtils.dp2px(160);
        int minHeight = maxHeight;
        if (CollectionUtils.isNotEmpty(images)) {
            //优化图片比例
            int width = ProductDetailImageUtils.getCommonImageWidth(images.get(0), minHeight);
            // Scales the image's height to a width of H. For example, a 300×400 image with H = 480
            // gives 400*480/300 = 640.
            int height = ProductDetailImageUtils.getCommonImageHeight(images.get(0), minHeight) * minHeight / width;
            // Heights below H keep H. Heights from H up to H*4/3 are used as they are, and
            // anything larger is capped at H*4/3. With H = 480, 640 reaches the 640 cap, and a
            // 400×300 image giving 360 stays at 480.
            if (height >= minHeight) {
                if (height >= maxHeight * 4 / 3) {
                    minHeight = maxHeight * 4 / 3;
                } else {
                    minHeight = height;
                }

            }
        }
        return minHeight;
    }

    /**
     * Only the first property group carries big images. The result is the image list of the first
     * child in that group whose positive id is among the SKU's ids, or null when there is none.
     */
    private List<String> getSelectPropertyBigImageList(GoodsSkuOutput currentSelectSku) {
        if (currentSelectSku != null
                && !CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos())
                && !CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos())) {
            List<PropertyChildOutput> propertyChildOutputs = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();
            List<Long> skuPropertyIds = currentSelectSku.getSkuPropertyInfos();
            if (CollectionUtils.isEmpty(skuPropertyIds)) return null;
            for (PropertyChildOutput propertyChildOutput : propertyChildOutputs) {
                long childPropertyId = propertyChildOutput.getPropertyId();
                if (childPropertyId > 0 && skuPropertyIds.contains(childPropertyId)) {
                    return propertyChildOutput.getImages();
                }
            }
        }
        return null;
    }

    /**
     * Returns the position, in the given child list, of the first child whose id is currently
     * selected. It returns 0 when the list is empty or nothing matches.
     */
    private int getTabIndex(List<PropertyChildOutput> propertyChildOutputs) {
        int result = 0;
        if (CollectionUtils.isEmpty(propertyChildOutputs)) {
            return result;
        }

        for (int i = 0; i < propertyChildOutputs.size(); i++) {
            PropertyChildOutput propertyChildOutput = propertyChildOutputs.get(i);
            boolean isSelected = currentSelectPropertyMap.containsValue(propertyChildOutput.getPropertyId());
            if (isSelected) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Asks the detail config whether an address must be filled. If so, it shows the address row
     * with only the empty-address prompt; otherwise, or on error, the whole row is hidden.
     */
    private void getUserAddressData() {
        API.getProductDetailConfig(context, new ResponseListener<JsonResponse<ProductDetailConfigOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                llAddress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<ProductDetailConfigOutput> model) {
                if (model != null && model.getData() != null) {
                    // The show event is logged only when the prompt will actually become visible.
                    if (model.getData().isNeedFillAddress()) {
                        analyseFillAddress(AnalyseSPMEnums.SHOW_BUY_NOW_ADD_ADDRESS);
                    }
                    llAddress.setVisibility(model.getData().isNeedFillAddress() ? View.VISIBLE : View.GONE);
                    tvEmptyAddress.setVisibility(View.VISIBLE);
                    addressContainer.setVisibility(View.GONE);
                } else {
                    llAddress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_big_product_modify_sku_select;
    }

    /**
     * Binds every view and gives the big-image list a horizontal layout with its adapter. initData
     * and initEvent depend on these fields being set.
     */
    @Override
    public void initView(View rootView) {
        //big image
        propertyImageRecyclerView = (RecyclerView) rootView.findViewById(R.id.big_image_recycler_view);
        propertyImageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        bigPropertyImageAdapter = new BigPropertyImageAdapter();
        propertyImageRecyclerView.setAdapter(bigPropertyImageAdapter);
        bigPriceView = rootView.findViewById(R.id.tv_big_price);
        bigMarketPriceView = rootView.findViewById(R.id.tv_big_market_price);
        bigMarketView = rootView.findViewById(R.id.tv_big_market_view);
        bigDiscountView = rootView.findViewById(R.id.tv_big_dialog_discount);
        bigTvGoodsName = rootView.findViewById(R.id.tv_big_goods_name);
        bigTvPreSaleTag = rootView.findViewById(R.id.tv_big_pre_sale_tag);
        bigTvSaveMoney = rootView.findViewById(R.id.tv_big_save_discount);

        //small image
        rlGoodsInfo = rootView.findViewById(R.id.goods_info);
        rlBigGoodsInfo = rootView.findViewById(R.id.big_goods_info);
        goodsImage = rootView.findViewById(R.id.iv_goodsImage);
        priceView = rootView.findViewById(R.id.tv_price);
        marketPriceView = rootView.findViewById(R.id.tv_market_price);
        marketView = rootView.findViewById(R.id.tv_market_view);
        discountView = rootView.findViewById(R.id.tv_dialog_discount);
        tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
        productSkuView = rootView.findViewById(R.id.ll_sku_container);
        continueButton = rootView.findViewById(R.id.tv_property_continue);
        colorSize = rootView.findViewById(R.id.ll_color_size);
        addCart = rootView.findViewById(R.id.btn_add_cart);
        buyNow = rootView.findViewById(R.id.btn_buy_now);
        tvOnlyNum = rootView.findViewById(R.id.tv_only_num);
        tvAtLeastLimit = rootView.findViewById(R.id.tv_at_least_limit);
        rlHintLayout = rootView.findViewById(R.id.rl_hint_container);
        ivNotifyClose = rootView.findViewById(R.id.iv_home_close);
        tvHintContent = rootView.findViewById(R.id.tv_notify_content);
        llAddress = rootView.findViewById(R.id.ll_address);
        tvEmptyAddress = rootView.findViewById(R.id.tv_add_address);
        addressContainer = rootView.findViewById(R.id.rl_address_container);
        addressInfo = rootView.findViewById(R.id.tv_pay_address);
        addressName = rootView.findViewById(R.id.tv_review_name);
        addressPhone = (TextView) rootView.findViewById(R.id.tv_review_phone);
        payCity = rootView.findViewById(R.id.tv_pay_city);
        tvPreSaleTag = rootView.findViewById(R.id.tv_pre_sale_tag);
        tvSaveMoney = rootView.findViewById(R.id.tv_save_discount);
    }

    /**
     * Redraws the header for one SKU, or for the goods-level placeholder. The large layout is used
     * when isHasBigImage is set, the small one otherwise. The shared limit hint, sold-out toast
     * and button states are then set from minPurchaseQuantity and converStock.
     */
    private void initBaseInfo(String skuMainImageUrl, GoodsPriceOutput currentSelectSkuGoodsPriceInfo, int minPurchaseQuantity, int converStock) {

        // An empty SKU image falls back to mainUrl. On the first call from initData, mainUrl is
        // still null, but that call passes the first goods image itself.
        currentImg = TextUtils.isEmpty(skuMainImageUrl) ? mainUrl : skuMainImageUrl;
        BigDecimal price = null;
        if (isHasBigImage) {
            rlBigGoodsInfo.setVisibility(View.VISIBLE);
            rlGoodsInfo.setVisibility(View.GONE);
            GlideUtils.intoFit(context, goodsImage, currentImg);
            if (currentSelectSkuGoodsPriceInfo != null) {
                //批发价取该sku对应的阶梯价
                if (goodsBaseInfoOutput.getProductType() == 3) {
                    // For product type 3, the large layout takes the current SKU's tier price set
                    // by updateFinalPrice. It uses the given price info only when no SKU is
                    // current.
                    if (currentSelectSku != null) {
                        price = currentSelectSku.getWholesalePrice();
                    } else {
                        price = currentSelectSkuGoodsPriceInfo.getPrice();
                    }
                } else {
                    price = currentSelectSkuGoodsPriceInfo.getPrice();
                }
                currentSelectSkuGoodsPriceInfo.getDiscountRatio();
                String discountText = currentSelectSkuGoodsPriceInfo.getDiscountRatioText();
                BigDecimal saved = currentSelectSkuGoodsPriceInfo.getSavedPrice();
                BigDecimal marketPrice = currentSelectSkuGoodsPriceInfo.getMarketPrice();

                if (!TextUtils.isEmpty(discountText)) {
                    bigDiscountView.setVisibility(View.VISIBLE);
                    bigDiscountView.setText(discountText);
                } else {
                    bigDiscountView.setVisibility(View.GONE);
                }
                // PayUtils decides whether the struck-through market price is shown for this price
                // pair.
                if (PayUtils.isShowMarketPrice(price, marketPrice)) {
                    bigMarketView.setVisibility(View.VISIBLE);
                    bigMarketPriceView.setVisibility(View.VISIBLE);
                    bigMarketPriceView.setText(PayUtils.getPrice(marketPrice));
                    bigMarketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    bigMarketPriceView.getPaint().setAntiAlias(true);
                } else {
                    bigMarketView.setVisibility(View.GONE);
                    bigMarketPriceView.setVisibility(View.GONE);
                }
                // A positive saved amount replaces the discount badge and the market label with a
                // "save" text, while the struck-through price may stay visible.
                if (saved != null && saved.compareTo(new BigDecimal(0)) > 0) {
                    bigTvSaveMoney.setVisibility(View.VISIBLE);
                    bigDiscountView.setVisibility(View.GONE);
                    bigMarketView.setVisibility(View.GONE);
                    bigTvSaveMoney.setText(context.getString(R.string.save2) + " "
                            + PayUtils.getPrice(saved));
                } else {
                    bigTvSaveMoney.setVisibility(View.GONE);
                }
            }
            bigPriceView.setText(PayUtils.getPrice(price));
            bigTvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());
            if (goodsBaseInfoOutput.getExtensionInfoVO() != null
                    && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getText())) {
                bigTvPreSaleTag.setVisibility(View.VISIBLE);
                bigTvPreSaleTag.setText(goodsBaseInfoOutput.getExtensionInfoVO().getText());
            }
            // The image strip is shown only when the selected child has images. A single image
            // gets no item margins.
            if (CollectionUtils.isNotEmpty(currentSelectSkuPropertyBigImageList)) {
                bigPropertyImageAdapter.setNewData(currentSelectSkuPropertyBigImageList);
                updateMargin(currentSelectSkuPropertyBigImageList.size() == 1);
                propertyImageRecyclerView.setVisibility(View.VISIBLE);
            } else {
                propertyImageRecyclerView.setVisibility(View.GONE);
            }
        } else {
            GlideUtils.intoFit(context, goodsImage, currentImg);
            // Unlike the large layout, the small layout resolves the type-3 price through
            // getWholeSalePrice, which re-runs getCurrentSelectSku on the current selection map.
            if (currentSelectSkuGoodsPriceInfo != null) {
                //批发价取该sku对应的阶梯价
                if (goodsBaseInfoOutput.getProductType() == 3) {
                    price = getWholeSalePrice();
                } else {
                    price = currentSelectSkuGoodsPriceInfo.getPrice();
                }
                currentSelectSkuGoodsPriceInfo.getDiscountRatio();
                String discountText = currentSelectSkuGoodsPriceInfo.getDiscountRatioText();
                BigDecimal saved = currentSelectSkuGoodsPriceInfo.getSavedPrice();
                BigDecimal marketPrice = currentSelectSkuGoodsPriceInfo.getMarketPrice();

                if (!TextUtils.isEmpty(discountText)) {
                    discountView.setVisibility(View.VISIBLE);
                    discountView.setText(discountText);
                } else {
                    discountView.setVisibility(View.GONE);
                }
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
                if (saved != null && saved.compareTo(new BigDecimal(0)) > 0) {
                    tvSaveMoney.setVisibility(View.VISIBLE);
                    discountView.setVisibility(View.GONE);
                    marketView.setVisibility(View.GONE);
                    tvSaveMoney.setText(context.getString(R.string.save2) + " "
                            + PayUtils.getPrice(saved));
                } else {
                    tvSaveMoney.setVisibility(View.GONE);
                }
            }
            priceView.setText(PayUtils.getPrice(price));
            tvGoodsName.setText(goodsBaseInfoOutput.getGoodsName());
            if (goodsBaseInfoOutput.getExtensionInfoVO() != null
                    && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getText())) {
                tvPreSaleTag.setVisibility(View.VISIBLE);
                tvPreSaleTag.setText(goodsBaseInfoOutput.getExtensionInfoVO().getText());
            }
            // The stock hint is only in the small layout. Stock 2 to 5 shows "only N left", stock
            // 1 shows the almost-gone text, and any other value hides it.
            tvOnlyNum.setVisibility(View.GONE);
            if (converStock > 1
                    && converStock <= 5) {
                tvOnlyNum.setVisibility(View.VISIBLE);
                tvOnlyNum.setText(getContext().getString(R.string.only_left, converStock));
            } else if (converStock == 1) {
                tvOnlyNum.setVisibility(View.VISIBLE);
                tvOnlyNum.setText(getContext().getString(R.string.almost_gone));
            }
            rlBigGoodsInfo.setVisibility(View.GONE);
            rlGoodsInfo.setVisibility(View.VISIBLE);

        }

        // The at-least hint appears only when more than one unit must be bought.
        if (minPurchaseQuantity > 1) {
            tvAtLeastLimit.setVisibility(View.VISIBLE);
            tvAtLeastLimit.setText(context.getString(R.string.at_least_limit, minPurchaseQuantity + ""));
        } else {
            tvAtLeastLimit.setVisibility(View.GONE);
        }

        // Every call with zero or negative stock shows the sold-out toast, including each
        // re-selection of an out-of-stock SKU.
        if (converStock <= 0) {
            ToastUtils.showLong(R.string.sold_out_tips);
        }

        // The source value chooses the footer: 1 shows the colour/size block, and 2 or 3 show the
        // continue button.
        colorSize.setVisibility(productAllInfo.getSourceFrom() == 1 ? View.VISIBLE : View.GONE);
        int buynowVisibility = (productAllInfo.getSourceFrom() == 2
                || productAllInfo.getSourceFrom() == 3) ? View.VISIBLE : View.GONE;
        continueButton.setVisibility(buynowVisibility);
        // All three action buttons are disabled and greyed out when stock is zero or less.
        continueButton.setEnabled(converStock > 0);
        continueButton.setBackgroundResource(converStock > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);
        addCart.setEnabled(converStock > 0);
        addCart.setBackgroundResource(converStock > 0 ? R.drawable.corner_f3b847_stroke : R.drawable.corner_999999_8);
        buyNow.setEnabled(converStock > 0);
        buyNow.setBackgroundResource(converStock > 0 ? R.drawable.corner_f3b847_8 : R.drawable.corner_999999_8);

    }

    /**
     * Can run again through updateData. It computes tier prices for the cart line's quantity,
     * draws a goods-level placeholder header, then replaces it with the selected SKU's data and
     * sets up the coupon hint.
     */
    private void initData() {
        if (CollectionUtils.isNotEmpty(goodsBaseInfoOutput.getPropertyInfos()) && CollectionUtils.isNotEmpty(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos())) {
            // isHasBigImage is only ever set to true here; it is never reset to false.
            isHasBigImage = isContainImageUrl(goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos());
        }
        goodsPriceInfo = goodsBaseInfoOutput.getGoodsPriceInfo();
        //最终价格
        int num = currentGoodsOrderInfoOutput.getNum();
        // Every SKU gets its tier price for the cart line's current quantity before any header
        // drawing, because the type-3 price path reads that value.
        for (GoodsSkuOutput skuInfoOutput : goodsBaseInfoOutput.getSkuInfos()) {
            updateFinalPrice(num, skuInfoOutput);
        }
        List<String> goodsImages = goodsBaseInfoOutput.getGoodsImages();
        if (CollectionUtils.isNotEmpty(goodsImages)) {
            // The placeholder passes minimum 1 and stock 999, so it shows no limit hint, no stock
            // hint and no sold-out toast, and leaves the buttons enabled until initSkuInfo draws
            // the real SKU.
            initBaseInfo(goodsImages.get(0), goodsPriceInfo, 1, 999);
            mainUrl = goodsImages.get(0);
        } else {
            initBaseInfo("", goodsPriceInfo, 1, 999);
        }
        // Must run after the placeholder, so the selected SKU's header is the one left on screen.
        initSkuInfo();
        showHintView();
    }

    /**
     * Registers every click handler once; updateData does not call this again.
     */
    private void initEvent() {
        bigPropertyImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int postion) {
                if (!CollectionUtils.isEmpty(goodsBaseInfoOutput.getPropertyInfos())) {
                    List<SinglePropertyOutput> propertyInfos = goodsBaseInfoOutput.getPropertyInfos();
                    if (!CollectionUtils.isEmpty(propertyInfos.get(0).getPropertyDetailInfos())) {
                        List<ImageBaseInfo> images = PropertyPreviewUtils.getFullImageBase(goodsBaseInfoOutput.getPropertyInfos().get(0),goodsBaseInfoOutput, currentSelectPropertyMap);
                        if (!CollectionUtils.isEmpty(images)) {
                            // Maps a tap in the strip to a position in the full preview list. It
                            // finds the first image whose tab equals the selected child's index,
                            // then adds the tapped position. For example, tab 2 starting at entry
                            // 5 and a tap on item 1 gives index 6.
                            int index = 0;
                            List<PropertyChildOutput> child = goodsBaseInfoOutput.getPropertyInfos().get(0).getPropertyDetailInfos();
                            int tabIndex = getTabIndex(child);
                            for (int m = 0; m < images.size(); m++) {
                                if (images.get(m).getTabIndex() == tabIndex) {
                                    index = m;
                                    break;
                                }
                            }
                            index += postion;

                            ActivityManager.productDialogPropertyPreviewActivity(false
                                    , String.valueOf(goodsBaseInfoOutput.getGoodsId()),
                                    goodsBaseInfoOutput.getGoodsName(), productAllInfo.getPreName(), images, index, goodsBaseInfoOutput.getProductType());

                        }
                    }
                }
            }
        });
        tvPreSaleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_PRE_SALE_TIP, new HashMap<String, Object>());
                // The pre-sale link opens with the detail's invoke chain when one is available,
                // and as a plain route otherwise.
                if (goodsBaseInfoOutput != null && goodsBaseInfoOutput.getExtensionInfoVO() != null
                        && !TextUtils.isEmpty(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl())) {
                    if (productAllInfo != null && productAllInfo.getGoodsBaseDetailOutput() != null) {
                        SkipRouteUtils.skipWebUrlWithInvokeChain(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl(), productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
                    } else {
                        SkipRouteUtils.skipRoute(goodsBaseInfoOutput.getExtensionInfoVO().getRouteUrl());
                    }
                }
            }
        });
        tvEmptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseFillAddress(AnalyseSPMEnums.CLICK_BUY_NOW_ADD_ADDRESS);
                // Logged-in users go straight to the add-address screen. Others are sent to login,
                // and isClickAddAddress records the pending step.
                if (App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.addAddress(0, null, 12, 6, true, null);
                } else {
                    isClickAddAddress = true;
                    ActivityManager.login(2);
                }

            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentSelectSku == null) {
                    ToastUtils.showCustomToast(R.string.please_select_property);
                    return;
                }
                // Quantity is fixed at 1 here because only the SKU id is sent on.
                createGoodsOrderInfo(1);

                // The dialog closes before the comparison, so pressing continue without a change
                // simply dismisses it.
                dismiss();

                // No request is sent when the chosen SKU is the one already in the cart.
                if (originSkuId == goodsOrderInfoOutput.getSkuId().longValue()) {
                    return;
                }

                // The cart id and invoke chain come from the line being edited, so the server
                // swaps the SKU on that same cart entry.
                modifySkuData(goodsOrderInfoOutput.getSkuId(), goodsOrderInfoOutput.getGoodsId(),
                        currentGoodsOrderInfoOutput.getCartId(), currentGoodsOrderInfoOutput.getInvokeChain());

            }
        });
        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = "1";
                // The footer buttons always act on one unit.
                addToCart(num, false);
            }
        });
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = "1";
                goBuyNow(num, false);
            }
        });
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

                if (TextUtils.isEmpty(currentImg)) {
                    return;
                }
                ArrayList<String> data = new ArrayList<>();
                data.add(currentImg);
                ActivityManager.photoPreview(0, data);
            }
        });
    }

    private void goBuyNow(String num, boolean isConfirm) {
        // Follows the same guard, parse, build, log and minimum-stock steps as addToCart. It then
        // hands the single order to the buy-now flow instead of the cart API.
        if (ClickControlUtil.isFastClick()) return;
        int dialogNum = 1;
        try {
            dialogNum = Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentSelectSku == null) {
            ToastUtils.showCustomToast(R.string.please_select_property);
            return;
        }
        createGoodsOrderInfo(dialogNum);
        // This class only calls it with isConfirm false, which logs GD_STYLE_BUY_NOW.
        if (isConfirm) {
            analyse(AnalyseSPMEnums.GD_BUY_NOW_CONFIRM, goodsOrderInfoOutput);
        } else {
            analyse(AnalyseSPMEnums.GD_STYLE_BUY_NOW, goodsOrderInfoOutput);
        }
        if (goodsOrderInfoOutput.getMinPurchaseQuantity() > goodsOrderInfoOutput.getStock()) {
            ToastUtils.showLong(context.getResources().getString(R.string.less_than_minimum_purchase_quantity));
            return;
        }
        CartInput input = new CartInput();
        List<GoodsOrderInfoOutput> list = new ArrayList<>();
        list.add(goodsOrderInfoOutput);
        input.setCartGoods(list);
        // The dialog is dismissed only when the buy-now manager calls back.
        CartSettleAccountsManager.getInstance().buyNow(context, input, productAllInfo.getPreName(), new DataCallback<CartsAccountsOutput>() {
            @Override
            public void callback(CartsAccountsOutput cartSettleAccountsOut) {
                dismiss();
            }
        });
    }

    /**
     * SKU data must exist before the view is built, since createSkuView passes the stock and
     * selection maps that generateSkuData fills.
     */
    private void initSkuInfo() {
        generateSkuData();
        createSkuView();
    }

    /**
     * Returns whether the id belongs to the given children. As a side effect, it sets the matching
     * child's select flag, which is what marks it for the SKU view.
     */
    private boolean isChildProperty(long propertyId, List<PropertyChildOutput> childPropertys) {
        if (CollectionUtils.isEmpty(childPropertys)) return false;
        for (PropertyChildOutput childProperty : childPropertys) {
            if (propertyId == childProperty.getPropertyId()) {
                childProperty.setSelect(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only if every child has at least one image. An empty or null list returns
     * false, as does a single child without images.
     */
    private boolean isContainImageUrl(List<PropertyChildOutput> propertyChildOutputs) {
        if (CollectionUtils.isEmpty(propertyChildOutputs)) return false;
        for (PropertyChildOutput output : propertyChildOutputs) {
            if (CollectionUtils.isEmpty(output.getImages())) return false;
        }
        return true;
    }

    /**
     * 更换sku
     */
    private void modifySkuData(long skuId, String goodsId, long cartId, String invokeChain) {

        // Sends the new SKU for an existing cart entry.
        ModifySkuDataInput input = new ModifySkuDataInput();
        input.setCartId(cartId);
        input.setGoodsId(goodsId);
        input.setSkuId(skuId);
        input.setInvokeChain(invokeChain);

        API.modifySkuData(context, input, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse<Boolean> model) {
                if (model != null) {
                    // The success callback runs only when the server data is exactly TRUE. A false
                    // or null result, like any error, only goes through ResponseListener's default
                    // handling.
                    if (Boolean.TRUE.equals(model.getData()) && successCallback != null) {
                        successCallback.callback();
                    }
                }
            }
        });
    }

    /**
     * Shows the centred add-cart toast. Its subtitle line appears only when the order carries
     * coupon tips.
     */
    private void showCustomToast(GoodsOrderInfoOutput cartOutput) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubTitle = view.findViewById(R.id.tv_subtitle);
        if (TextUtils.isEmpty(cartOutput.getAddCartCouponTips())) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(cartOutput.getAddCartCouponTips());
        }
        ToastUtils.showCustomAddCartToast(view);
    }

    /**
     * Starts hidden, and shows the banner only when the first-order coupon has layer text. The
     * show event is logged each time the banner appears.
     */
    private void showHintView() {
        rlHintLayout.setVisibility(View.GONE);

        if (productAllInfo.getGoodsBaseDetailOutput() == null ||
                productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() == null) {
            return;
        }
        GoodsCouponOutput couponInfo = productAllInfo.getGoodsBaseDetailOutput().getCouponInfo();
        if (couponInfo.getFirstOrderCoupon() == null) {
            return;
        }
        UserShopFirstOrderOutput firstCoupon = couponInfo.getFirstOrderCoupon();
        if (firstCoupon != null && !TextUtils.isEmpty(firstCoupon.getLayerCouponText())) {
            rlHintLayout.setVisibility(View.VISIBLE);
            showPromotionUI(firstCoupon.getLayerCouponText(), firstCoupon.getLayerCouponMark());
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_DIALOG_WRITER_TIP, new HashMap<String, Object>());
        } else {
            rlHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Colours and bolds the first occurrence of maskText inside couponText. For "Get 10% off" with
     * mask "10%", the start is 4 and the end is 7. A mask that is not found leaves the text plain.
     */
    private void showPromotionUI(String couponText, String maskText) {
        if (TextUtils.isEmpty(couponText)) {
            return;
        }
        SpannableString ss = new SpannableString(couponText);
        if (!TextUtils.isEmpty(maskText)) {
            int start = couponText.indexOf(maskText);
            if (start >= 0) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#EF3A3A"));
                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start take the style, while
                // text inserted at the end does not.
                ss.setSpan(span, start, start + maskText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                ss.setSpan(styleSpan, start, start + maskText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvHintContent.setText(ss);
    }

    /**
     * Sets the SKU's tier price for a quantity. SKUs without price info or tiers are left
     * unchanged.
     */
    private void updateFinalPrice(int num, GoodsSkuOutput goodsSkuOutput) {
        if (goodsSkuOutput.getGoodsPriceInfo() != null
                && !CollectionUtils.isEmpty(goodsSkuOutput.getGoodsPriceInfo().getGradientPrices())) {

            List<GradientPriceOutput> priceOutputs = goodsSkuOutput.getGoodsPriceInfo().getGradientPrices();
            for (GradientPriceOutput gradientPriceOutput : priceOutputs) {
                int minLine = gradientPriceOutput.getMinLimit();
                int maxLine = gradientPriceOutput.getMaxLimit();
                // Both limits are inclusive and the first matching tier wins. With tiers 1–9 and
                // 10–49, a quantity of 12 takes the second tier's price.
                if (num >= minLine && num <= maxLine) {
                    goodsSkuOutput.setWholesalePrice(gradientPriceOutput.getPrice());
                    return;
                }
            }
            // A quantity outside every tier, such as 60 in that example, falls back to the SKU's
            // base price.
            goodsSkuOutput.setWholesalePrice(goodsSkuOutput.getGoodsPriceInfo().getPrice());
        }
    }

    /**
     * 当前选中sku的批发价，未选中时取商品价格
     */
    private BigDecimal getWholeSalePrice() {
        // Resolving through getCurrentSelectSku also resets the selected flags on every SKU. When
        // the selection is incomplete, the goods-level price is used.
        GoodsSkuOutput skuInfoOutput = getCurrentSelectSku();
        BigDecimal price = null;
        if (skuInfoOutput == null) {
            price = goodsPriceInfo.getPrice();
        } else {
            price = skuInfoOutput.getWholesalePrice();
        }
        return price;
    }

    /**
     * Replaces the strip's item spacing.
     */
    private void updateMargin(boolean isSingleImage) {
        // Removing the decoration at index 0 before adding a new one keeps spacing from piling up
        // over repeated calls, as long as this is the only decoration.
        if (propertyImageRecyclerView.getItemDecorationCount() >= 1) {
            propertyImageRecyclerView.removeItemDecorationAt(0);
        }
        propertyImageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // With several images, the first item gets 10dp on the left and every item gets
                // 6dp on the right. A single image gets no offsets.
                if (!isSingleImage) {
                    if (pos == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(6);
                }
            }
        });
    }

    /**
     * 标记选中的sku
     */
    private void updateSkuSelectStatus(GoodsSkuOutput currentSkuInfoOutput, List<GoodsSkuOutput> skuInfoOutputs) {
        for (GoodsSkuOutput skuInfoOutput : skuInfoOutputs) {
            // Compares by reference, so only that exact object stays flagged.
            skuInfoOutput.setSelected(skuInfoOutput == currentSkuInfoOutput);
        }
    }


    /**
     * In quick-add mode, addToCart uses this callback in place of the confirm analytics event.
     */
    public void setAddCartConfirmCallback(AddCartConfirmCallback confirmCallback) {
        addCartConfirmCallback = confirmCallback;
    }

    /**
     * Receives the server's order data after a successful add, just before the dialog closes.
     */
    public void setAddCartSuccessCallback(DataCallback<GoodsOrderInfoOutput> callback) {
        addCartSuccessCallback = callback;
    }

    public void setEnableExternalShowMessage(boolean enable) {
        enableExternalShowMessage = enable;
    }

    /**
     * Not called for the four error codes that addToCart filters out.
     */
    public void addAddCartErrorCallback(DataCallback<HError> callback) {
        addCartErrorCallback = callback;
    }

    /**
     * Stores the new address on the goods info and switches the empty-address prompt to the filled
     * address views.
     */
    public void setUpdateAddress(AddressOutput addressOutput) {

        goodsBaseInfoOutput.setGoodsDetailAddress(addressOutput);
        llAddress.setVisibility(View.GONE);
        tvEmptyAddress.setVisibility(View.GONE);
        addressContainer.setVisibility(View.VISIBLE);
        String phone = addressOutput.getMobile();
        // The local names are crossed: the displayed name is the address's first name followed by
        // its last name.
        String firstName = addressOutput.getLastName();       // 姓
        String lastName = addressOutput.getFirstName();        // 名
        String addressText = addressOutput.getAddress1();
        String cityName = addressOutput.getCity();
        String zipCode = addressOutput.getZipCode();
        String countryName = addressOutput.getCountryName();
        String stateName = addressOutput.getStateName();
        // Builds the city line as "city,state,country zip", skipping null parts and an empty zip.
        // For example, city "A", state "B", no country and zip "123" give "A,B 123".
        StringBuffer buffer = new StringBuffer()
                .append(cityName == null ? "" : cityName)
                .append(stateName == null ? "" : ("," + stateName))
                .append(countryName == null ? "" : ("," + countryName))
                .append(StringUtils.isNotEmpty(zipCode) ? " " + zipCode : "");
        addressName.setText(lastName + " " + firstName);
        addressPhone.setText(phone);
        addressInfo.setText(addressText);
        payCity.setText(buffer.toString());
    }

    /**
     * 刷新参数
     */
    public void updateData(ProductAllInfo productAllInfo) {
        // Swaps in fresh product data and re-runs initData against it. Listeners registered by
        // initEvent stay in place, and originSkuId is not re-read.
        this.productAllInfo = productAllInfo;
        this.goodsBaseInfoOutput = productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        initData();
    }
}
