/*
 * A bottom sheet where the user sets quantities on several SKUs of one wholesale product, then
 * adds them to the cart or goes straight to checkout. The constructor stores the product, mode and
 * page name. initData then builds the SKU list, the price header, the hint banner and the optional
 * address row, and initEvent wires the buttons. The product's SKU list is shared with
 * WholesaleSkuAdapter, so selection flags and counts live on those items. goSettle turns the
 * nonzero counts into order lines and hands them to addToCart or buyNow. Both clear the counts and
 * dismiss the sheet on success.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.ContentDataOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GradientPriceOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.api.output.ProductDetailConfigOutput;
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
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartSettleAccountsManager;
import com.pelsavia.app.services.manager.NoticeManager;
import com.pelsavia.app.services.manager.ProductSizeGuideManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.adapter.PriceUnitAdapter;
import com.pelsavia.app.services.widget.adapter.WholesaleSkuAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * initData reads the bound views, so initView must already have run by the time the constructor
 * reaches initData.
 */
public class WholesaleProductSkuDialog extends BaseDialog {
    // UI
    private ImageView ivGoodsImage;
    private TextView tvPrice;
    private RecyclerView priceRecyclerView;
    private RecyclerView skuRecyclerView;
    private TextView tvContinue;
    private TextView tvBuyNow;
    private TextView tvAddToCart;
    private LinearLayout llBottom;
    private TextView tvSlogan;
    private TextView tvSizeGuide;
    private RelativeLayout rlHintLayout;
    private ImageView ivNotifyClose;
    private TextView tvHintContent;
    private LinearLayout llAddress;
    private RelativeLayout addressContainer; // 地址容器
    private TextView tvEmptyAddress; // 地址为空
    /**
     * Set to true only when a logged-out user taps the add-address link and is sent to login; this
     * class never reads or clears it.
     */
    public boolean isClickAddAddress;
    private TextView addressInfo; // 地址信息
    private TextView addressName; // 地址名字
    private TextView addressPhone; // 地址电话
    private TextView payCity; // 地址城市
    // param
    private Activity activity;
    /**
     * Its SKU list is the same list handed to WholesaleSkuAdapter, and resetSkuSelectNumber and
     * updateSkuUI change those items in place.
     */
    private GoodsDetailsOutput goodsDetailsVO;    // SKU数据
    private String preName;
    /**
     * A value of 3 shows the buy-now and add-to-cart pair and hides the confirm button. Any other
     * value shows only the confirm button, whose action goSettle picks from 1, 2 or other. A value
     * of 2 also shows the address row.
     */
    private int skipType;
    private WholesaleSkuAdapter wholesaleSkuAdapter;
    private PriceUnitAdapter priceUnitAdapter;
    // 数据
    private String currentImg;
    /**
     * Read when the add-cart response arrives, so setting it any time before that is enough.
     */
    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback;
    // 接口，是否外部接口自行处理弹窗信息
    private boolean enableExternalShowMessage;
    /**
     * Filled asynchronously by getCustomerDataV2, so it can still be null when the max-limit
     * dialog opens.
     */
    private CustomerServiceItemOutput customerServiceItemOutput;

    /**
     * The fields are assigned before initData because initData reads all of them. If the product
     * is null, initData returns at once, but initEvent still attaches the click listeners.
     */
    public WholesaleProductSkuDialog(Activity activity, GoodsDetailsOutput goodsDetailsVO, int skipType, String preName) {
        super(activity, Gravity.BOTTOM);
        setFullWidthScreen();
        this.activity = activity;
        this.goodsDetailsVO = goodsDetailsVO;
        this.skipType = skipType;
        this.preName = preName;
        initData();
        initEvent();
    }

    /**
     * Sends the order lines to the cart API. On success it posts the event, runs the callback and
     * shows the toast, then clears counts, refreshes the list, dismisses and logs with the
     * server's event id. The log reads the order lines, not the SKUs, so it comes after the reset.
     */
    private void addToCart(List<GoodsOrderInfoOutput> datas) {
        API.addCart(context, datas, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                // Only the base listener's handling runs; counts and the sheet stay as they were,
                // so the user can retry.
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> jsonResponse) {
                if (jsonResponse != null && jsonResponse.getData() != null) {
                    // The server's own message is toasted whether or not enableExternalShowMessage
                    // is set.
                    if (StringUtils.isNotEmpty(jsonResponse.getData().getMessage())) {
                        ToastUtils.showLong(jsonResponse.getData().getMessage());
                    }
                    EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, jsonResponse.getData()));
                    if (addCartSuccessCallback != null) {
                        addCartSuccessCallback.callback(jsonResponse.getData());
                    }
                    if (!enableExternalShowMessage) {
                        showCustomToast(jsonResponse.getData());
                    }
                    resetSkuSelectNumber();
                    wholesaleSkuAdapter.notifyDataSetChanged();
                    dismiss();
                    logAddToCartEvent(datas, jsonResponse.getData().getEventId());
                }
            }
        });
    }

    /**
     * Builds a params map and sends it, nested under "params", to the named event and also as the
     * ADD_TO_CART event of the second tracker. This holds for buy-now enums too. Goods id and
     * presale flag come from the first line, since goSettle gives every line the same goods id.
     */
    private void analyse(AnalyseSPMEnums enums, List<GoodsOrderInfoOutput> datas) {
        if (CollectionUtils.isEmpty(datas)) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("skus", datas);
        param.put("goods_id", datas.get(0).getGoodsId());
        param.put("is_preSale", datas.get(0).isPresale() ? 1 : 0);
        // Group id and product type are added only when they are positive, so a zero leaves the
        // key out.
        if (goodsDetailsVO.getGroupId() > 0) {
            param.put("teambuy_id", goodsDetailsVO.getGroupId());
        }
        if (goodsDetailsVO.getProductType() > 0) {
            param.put("goods_type", goodsDetailsVO.getProductType());
        }
        param.put("pre",preName);

        // Only the add-to-cart confirm event carries is_promotion: 1 when the first-order coupon
        // text is present, 2 otherwise.
        if (enums == AnalyseSPMEnums.GD_ADD_CONFIRM) {
            UserShopFirstOrderOutput userShopFirstOrderOutput = goodsDetailsVO.getUserShopFirstOrderVO();
            if (userShopFirstOrderOutput != null && !TextUtils.isEmpty(userShopFirstOrderOutput.getCouponText())) {
                param.put("is_promotion", 1);
            } else {
                param.put("is_promotion", 2);
            }
        }
        // The invoke chain is JSON parsed into PrePageInfo, and only its extraInfo is forwarded.
        if (datas.get(0) != null && !TextUtils.isEmpty(datas.get(0).getInvokeChain())) {
            String invokeChain = datas.get(0).getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                Gson gson = new Gson();
                PrePageInfo prePageInfo = gson.fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    param.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        data.put("params", param);
        AnalyseManager.getInstance().afAnalyse(context, enums, data);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, data);
    }

    /**
     * Wraps the order lines in a CartInput for the checkout manager. Counts are cleared and the
     * sheet dismissed only when the manager calls back; otherwise the sheet stays open with its
     * counts.
     */
    private void buyNow(List<GoodsOrderInfoOutput> goodsOrderInfoOutputList) {
        CartInput cartInput = new CartInput();
        cartInput.setCartGoods(goodsOrderInfoOutputList);
        CartSettleAccountsManager.getInstance().buyNow(context, cartInput, preName, new DataCallback<CartsAccountsOutput>() {
            @Override
            public void callback(CartsAccountsOutput data) {
                resetSkuSelectNumber();
                dismiss();
            }
        });
    }

    /**
     * Asks for the customer-service entry tied to this goods and store, so the max-limit dialog
     * can offer it. Errors are ignored and leave the previous value in place.
     */
    private void getCustomerDataV2() {
        CustomerServiceInput input = new CustomerServiceInput();
        input.setGoodsId(goodsDetailsVO.getGoodsId());
        input.setResourceName("goodsDetail");
        // A missing store id sends merchant id 0.
        input.setMerchantId(goodsDetailsVO == null || TextUtils.isEmpty(goodsDetailsVO.getStoreId()) ? 0 : Integer.parseInt(goodsDetailsVO.getStoreId()));
        API.getCustomerServiceDataV2(context, input, false, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onError(HError error) {

            }

            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> data) {
                if (data != null) {
                    customerServiceItemOutput = data.getData();
                }
            }
        });
    }

    private View getHeaderView() {
        // Inflated without a parent, so the root's layout params in the XML are not applied.
        return LayoutInflater.from(activity).inflate(R.layout.view_sku_header, null);
    }

    /**
     * Returns the image of the first selected SKU, even if that image is null. The main image is
     * returned only when no SKU is selected.
     */
    private String getSkuImage(GoodsDetailsOutput data) {
        for (GoodsItemDataOutput mGoodsItemDataOutput : data.getSkuInfo()) {
            if (mGoodsItemDataOutput.getSelected()) {
                return mGoodsItemDataOutput.getImg();
            }
        }
        return data.getMainImage();
    }

    /**
     * Asks the server whether a buy-now address is needed. The row shows only if so, and starts in
     * its empty state with the add link. An error or empty response hides the row.
     */
    private void getUserAddressData() {
        API.getProductDetailConfig(context, new ResponseListener<JsonResponse<ProductDetailConfigOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                llAddress.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(JsonResponse<ProductDetailConfigOutput> jsonResponse) {
                if (jsonResponse != null && jsonResponse.getData() != null) {
                    if (jsonResponse.getData().isNeedFillAddress()) {
                        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_BUY_NOW_ADD_ADDRESS, new HashMap<String, Object>());
                    }
                    llAddress.setVisibility(jsonResponse.getData().isNeedFillAddress() ? View.VISIBLE : View.GONE);
                    tvEmptyAddress.setVisibility(View.VISIBLE);
                    addressContainer.setVisibility(View.GONE);
                } else {
                    llAddress.setVisibility(View.GONE);
                }
            }
        });
    }

    // type: 1 = confirm, 2 = add to cart, 3 = buy now
    private void goSettle(int type) {
        // Repeated taps within the fast-click window are dropped before any work is done.
        if (ClickControlUtil.isFastClick()) {
            return;
        }
        List<GoodsOrderInfoOutput> data = new ArrayList<>();
        // A single SKU that cannot reach its buy number aborts the whole action and shows the
        // minimum hint, even if that SKU has a count of zero.
        for (GoodsItemDataOutput goodsItemDataOutput : goodsDetailsVO.getSkuInfo()) {
            if (!goodsItemDataOutput.isCanReachBuyNumber()) {
                wholesaleSkuAdapter.showBuyLeastLimit(true);
                return;
            }
            // Only SKUs with a positive count become lines. For example, counts 0, 4 and 2 give
            // two lines with num 4 and 2.
            if (goodsItemDataOutput.getSelectNumber() > 0) {
                GoodsOrderInfoOutput info = new GoodsOrderInfoOutput();
                info.setGoodsId(goodsDetailsVO.getGoodsId());
                info.setGoodsName(goodsDetailsVO.getGoodsName());
                info.setGoodsType(goodsDetailsVO.getGoodsType());
                String img = goodsItemDataOutput.getImg();
                // A SKU without its own image falls back to the product main image.
                if (TextUtils.isEmpty(img)) {
                    img = goodsDetailsVO.getMainImage();
                }
                info.setImgUrl(img);
                info.setSkuId(goodsItemDataOutput.getSkuId());
                info.setSkuName(goodsItemDataOutput.getSkuName());
                info.setPrice(goodsItemDataOutput.getPrice());
                info.setMarketPrice(goodsItemDataOutput.getMarketPrice());
                info.setStock(goodsItemDataOutput.getStock());
                info.setNum(goodsItemDataOutput.getSelectNumber());
                info.setMinPurchaseQuantity(goodsItemDataOutput.getMinPurchaseQuantity());
                info.setInvokeChain(goodsDetailsVO.getInvokeChain());
                data.add(info);
            }
        }
        // The hint is hidden only after every SKU has passed the minimum check.
        wholesaleSkuAdapter.showBuyLeastLimit(false);
        if (CollectionUtils.isEmpty(data)) {
            ToastUtils.showLong(R.string.please_add_the_quantity);
            return;
        }
        // For the confirm button the mode decides the action: 2 checks out, 1 adds to cart, and
        // anything else adds to cart under the quick-add event. The data list is not changed
        // afterwards, so calling analytics after the action still logs the same lines.
        if (type == 1) {
            if (skipType == 2) {
                buyNow(data);
                analyse(AnalyseSPMEnums.GD_BUY_NOW_CONFIRM, data);
            } else if (skipType == 1) {
                addToCart(data);
                analyse(AnalyseSPMEnums.GD_ADD_CONFIRM, data);
                // Each GoodsOrderInfoOutput in data holds its own copy of the count taken in the
                // loop above; the SKU counts are cleared in addToCart once the server accepts it.
            } else {
                addToCart(data);
                analyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, data);
            }
        } else if (type == 2) {
            analyse(AnalyseSPMEnums.GD_STYLE_ADD, data);
            addToCart(data);
        } else if (type == 3) {
            analyse(AnalyseSPMEnums.GD_STYLE_BUY_NOW, data);
            buyNow(data);
        }
    }

    /**
     * Runs from the constructor and again from updateData. It rebuilds the SKU adapter, recomputes
     * the header and button labels, and sets the image listeners each time.
     */
    private void initData() {
        if (goodsDetailsVO == null) {
            return;
        }
        // The button bar and the confirm button are exclusive: mode 3 shows the bar, and every
        // other mode shows the confirm button.
        llBottom.setVisibility(skipType == 3 ? View.VISIBLE : View.GONE);
        tvContinue.setVisibility(skipType == 3 ? View.GONE : View.VISIBLE);
        wholesaleSkuAdapter = new WholesaleSkuAdapter(goodsDetailsVO.getSkuInfo());
        wholesaleSkuAdapter.setSelectListener(new WholesaleSkuAdapter.SelectListener() {
            @Override
            public void onItemClick(int position) {
                updateSkuUI(position);
            }

            @Override
            public void onNumberReachMaxLimit(int position) {
                showMaxLimitDialog();
            }

            @Override
            public void onNumberSelect(int position) {
                updateSkuUI(position);
            }
        });
        // The header image prefers the first gallery image over the main image.
        String mainImage = goodsDetailsVO.getMainImage();
        List<String> goodsImgs = goodsDetailsVO.getGoodsImgs();
        if (CollectionUtils.isNotEmpty(goodsImgs)) {
            mainImage = goodsImgs.get(0);
        }
        // Only buy-now confirm mode shows an address. An address already stored on the product is
        // shown directly; otherwise the server decides whether to show the empty row.
        if (skipType == 2) {
            if (goodsDetailsVO.getGoodsDetailAddress() != null) {
                setUpdateAddress(goodsDetailsVO.getGoodsDetailAddress());
            } else {
                getUserAddressData();
            }
        }
        wholesaleSkuAdapter.setMainImage(mainImage);
        skuRecyclerView.setAdapter(wholesaleSkuAdapter);
        // The guard keeps repeat calls through updateData from stacking another spacing
        // decoration.
        if (skuRecyclerView.getItemDecorationCount() < 1) {
            skuRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // The first row gets 10dp of top spacing and every later row gets 5dp.
                    if (position == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    } else {
                        outRect.top = SizeUtils.dp2px(5);
                    }
                }
            });
        }
        List<GoodsItemDataOutput> skuInfo = goodsDetailsVO.getSkuInfo();
        int selectNumber = 0;
        // Sums counts across all SKUs and sets the header from the selected SKU. If several are
        // marked selected, the last one wins.
        for (int i = 0; i < skuInfo.size(); i++) {
            selectNumber += skuInfo.get(i).getSelectNumber();
            if (skuInfo.get(i).getSelected()) {
                GoodsItemDataOutput goodsItemDataOutput = skuInfo.get(i);
                String img = goodsItemDataOutput.getImg();
                List<String> imgs = goodsDetailsVO.getGoodsImgs();
                // For the selected SKU the image falls back to the first gallery image, then to
                // the main image.
                if (TextUtils.isEmpty(img)) {
                    if (CollectionUtils.isNotEmpty(imgs)) {
                        img = imgs.get(0);
                    } else {
                        img = goodsDetailsVO.getMainImage();
                    }
                }
                setPriceData(img, goodsItemDataOutput.getPrice(), goodsItemDataOutput.getGradientPrices());
            }
        }
        if (skipType == 3) {
            // The label includes the total count, for example counts 3 and 5 give 8 in
            // buy_now_number; a total of 0 uses the plain label.
            tvBuyNow.setText(selectNumber == 0 ? context.getString(R.string.buy_now) : context.getString(R.string.buy_now_number, selectNumber));
            tvAddToCart.setText(selectNumber == 0 ? context.getString(R.string.add_cart) : context.getString(R.string.add_to_cart_number, selectNumber));
        } else {
            tvContinue.setText(selectNumber == 0 ? context.getString(R.string.confirm2) : context.getString(R.string.confirm_number, selectNumber));
        }
        if (TextUtils.isEmpty(goodsDetailsVO.getWholesaleSlogan())) {
            tvSlogan.setVisibility(View.GONE);
        } else {
            tvSlogan.setVisibility(View.VISIBLE);
            tvSlogan.setText(goodsDetailsVO.getWholesaleSlogan());
        }
        tvSizeGuide.setVisibility(ProductSizeGuideManager.getInstance().isShowSizeGuide() ? View.VISIBLE : View.GONE);
        tvSizeGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.sizeGuideActivity();
            }
        });
        ivGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no image shown yet, the tap does nothing.
                if (TextUtils.isEmpty(currentImg)) {
                    return;
                }
                ArrayList<String> strings = new ArrayList<>();
                strings.add(currentImg);
                ActivityManager.photoPreview(0, strings);
            }
        });
        // The customer-service request and the hint banner are redone on every initData run.
        getCustomerDataV2();
        showHintView(goodsDetailsVO);
    }

    /**
     * Runs once from the constructor; updateData does not call it again. The listeners read the
     * fields at click time, so they act on the latest product and mode.
     */
    private void initEvent() {
        tvEmptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_BUY_NOW_ADD_ADDRESS, new HashMap<String, Object>());
                // A logged-in user goes straight to the add-address screen; otherwise the flag is
                // set and login opens.
                if (App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.addAddress(1, null, 12, 6, true, null);
                } else {
                    isClickAddAddress = true;
                    ActivityManager.login(2);
                }
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSettle(1);
            }
        });
        tvAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSettle(2);
            }
        });
        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSettle(3);
            }
        });
        ivNotifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlHintLayout.setVisibility(View.GONE);
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_DIALOG_WRITER_TIP_CLOSE, new HashMap<String, Object>());
            }
        });
    }

    /**
     * Sums price times count over the lines; for example 2 at 1.50 and 3 at 2.00 give price 9.00
     * and num 5. Content is the per-line goods, SKU and count as JSON.
     */
    private void logAddToCartEvent(List<GoodsOrderInfoOutput> datas, String eventId) {
        if (CollectionUtils.isEmpty(datas)) {
            return;
        }
        List<ContentDataOutput> contentData = new ArrayList<>();
        List<Object> contentIds = new ArrayList<>();
        BigDecimal price = new BigDecimal(0);
        int numbers = 0;
        for (GoodsOrderInfoOutput mGoodsOrderInfoOutput : datas) {
            price = price.add(mGoodsOrderInfoOutput.getPrice().multiply(new BigDecimal(mGoodsOrderInfoOutput.getNum())));
            contentData.add(new ContentDataOutput(mGoodsOrderInfoOutput.getGoodsId(), mGoodsOrderInfoOutput.getSkuId(), mGoodsOrderInfoOutput.getNum()));
            numbers += mGoodsOrderInfoOutput.getNum();
        }
        // content_id holds only the first line's goods id, as a one-element JSON array.
        contentIds.add(datas.get(0).getGoodsId());
        Map<String, Object> data = new HashMap<>();
        data.put("currency", PayUtils.getCurrencyCode());
        data.put("price", price);
        if (CollectionUtils.isNotEmpty(contentData)) {
            data.put("content", new Gson().toJson(contentData));
        }
        if (CollectionUtils.isNotEmpty(contentIds)) {
            data.put("content_id", new Gson().toJson(contentIds));
        }
        data.put("num", numbers);
        // The event id from the add-cart response is attached only when non-empty.
        if (!TextUtils.isEmpty(eventId)) {
            data.put("event_id", eventId);
        }
        AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_TO_CART_EVENT, data);
    }

    /**
     * Clears the count and the wholesale price on every SKU of the shared list. The list on screen
     * changes only after a notify, which addToCart does before dismissing.
     */
    private void resetSkuSelectNumber() {
        for (GoodsItemDataOutput mGoodsItemDataOutput : goodsDetailsVO.getSkuInfo()) {
            mGoodsItemDataOutput.setSelectNumber(0);
            mGoodsItemDataOutput.setWholesalePrice(null);
        }
    }

    /**
     * Each call builds a new gradient-price adapter, and the row is hidden when there are no
     * tiers. currentImg is updated so that the header tap previews the image just loaded.
     */
    private void setPriceData(String img, BigDecimal price, List<GradientPriceOutput> gradientPrices) {
        if (CollectionUtils.isNotEmpty(gradientPrices)) {
            priceRecyclerView.setVisibility(View.VISIBLE);
            priceUnitAdapter = new PriceUnitAdapter(gradientPrices);
            priceRecyclerView.setAdapter(priceUnitAdapter);
        } else {
            priceRecyclerView.setVisibility(View.GONE);
        }
        tvPrice.setText(PayUtils.getPrice(price));

        this.currentImg = img;
        GlideUtils.intoFit(context, ivGoodsImage, currentImg);
    }

    private void showCustomToast(GoodsOrderInfoOutput data) {
        // Centers the toast before the add-cart view is shown.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView txtPurchasingReminders = view.findViewById(R.id.tv_subtitle);
        // The subtitle in the custom toast layout is hidden, leaving only its other content.
        txtPurchasingReminders.setVisibility(View.GONE);
        ToastUtils.showCustomAddCartToast(view);
    }

    /**
     * The banner shows only when the first-order data has layer coupon text, and each time it
     * shows, a show event is logged.
     */
    private void showHintView(GoodsDetailsOutput data) {
        if (data == null) {
            rlHintLayout.setVisibility(View.GONE);
            return;
        }
        UserShopFirstOrderOutput mUserShopFirstOrderOutput = data.getUserShopFirstOrderVO();
        if (mUserShopFirstOrderOutput != null && !TextUtils.isEmpty(mUserShopFirstOrderOutput.getLayerCouponText())) {
            rlHintLayout.setVisibility(View.VISIBLE);
            showPromotionUI(mUserShopFirstOrderOutput.getLayerCouponText(), mUserShopFirstOrderOutput.getLayerCouponMark());
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_DIALOG_WRITER_TIP, new HashMap<String, Object>());
        } else {
            rlHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With no pop-up config, a toast is shown. Otherwise the max-limit dialog opens with the goods
     * id, the config and the customer-service data fetched so far.
     */
    private void showMaxLimitDialog() {
        PopUpOutput popUp = NoticeManager.getWholesaleMaxLimitData();
        if (popUp == null) {
            ToastUtils.showLong(context.getString(R.string.max_limit, 999));
        } else {
            WholesaleMaxLimitDialog mWholesaleMaxLimitDialog = new WholesaleMaxLimitDialog(context, goodsDetailsVO.getGoodsId(), popUp, customerServiceItemOutput);
            mWholesaleMaxLimitDialog.show();
        }
    }

    /**
     * Styles only the first occurrence of the mark, in bold with a fixed color. For example, text
     * "Save 10% today" with mark "10%" gives start 5 and spans 5 to 8. A mark not found leaves the
     * text plain.
     */
    private void showPromotionUI(String text, String mark) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(mark)) {
            int start = text.indexOf(mark);
            if (start >= 0) {
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#EF3A3A")),
                        start, start + mark.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(
                        new StyleSpan(Typeface.BOLD), start, start + mark.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvHintContent.setText(spannableString);
    }

    /**
     * Makes the SKU at position the only selected one, sums all counts for the labels, and loads
     * that SKU's price and image. Here the image falls back straight to the main image, not the
     * gallery.
     */
    private void updateSkuUI(int position) {
        List<GoodsItemDataOutput> skuInfo = goodsDetailsVO.getSkuInfo();
        int selectNumber = 0;
        for (int i = 0; i < skuInfo.size(); i++) {
            skuInfo.get(i).setSelected(i == position);
            selectNumber += skuInfo.get(i).getSelectNumber();
            if (position == i) {
                GoodsItemDataOutput goodsItemDataOutput = skuInfo.get(position);
                String img = goodsItemDataOutput.getImg();
                if (TextUtils.isEmpty(img)) {
                    img = goodsDetailsVO.getMainImage();
                }
                setPriceData(img, goodsItemDataOutput.getPrice(), goodsItemDataOutput.getGradientPrices());
            }
        }
        // A full refresh is needed because the selected flag may have changed on two rows.
        wholesaleSkuAdapter.notifyDataSetChanged();
        if (skipType == 3) {
            tvBuyNow.setText(selectNumber == 0 ? context.getString(R.string.buy_now) : context.getString(R.string.buy_now_number, selectNumber));
            tvAddToCart.setText(selectNumber == 0 ? context.getString(R.string.add_cart) : context.getString(R.string.add_to_cart_number, selectNumber));
        } else {
            tvContinue.setText(selectNumber == 0 ? context.getString(R.string.confirm2) : context.getString(R.string.confirm_number, selectNumber));
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_wholesale_product_sku;
    }

    @Override
    public void initView(View view) {
        // The price tiers scroll horizontally, and the SKU list is a vertical list.
        ivGoodsImage = view.findViewById(R.id.iv_goodsImage);
        tvPrice = view.findViewById(R.id.tv_price);
        priceRecyclerView = view.findViewById(R.id.price_recycler_view);
        priceRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        skuRecyclerView = view.findViewById(R.id.sku_recycler_view);
        skuRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        tvContinue = view.findViewById(R.id.tv_property_continue);
        tvBuyNow = view.findViewById(R.id.btn_buy_now);
        tvAddToCart = view.findViewById(R.id.btn_add_cart);
        llBottom = view.findViewById(R.id.ll_bottom);
        tvSlogan = view.findViewById(R.id.tv_slogan);
        tvSizeGuide = view.findViewById(R.id.tv_size_guide);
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
    }

    public void setAddCartSuccessCallback(DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback) {
        this.addCartSuccessCallback = addCartSuccessCallback;
    }

    public void setEnableExternalShowMessage(boolean enableExternalShowMessage) {
        this.enableExternalShowMessage = enableExternalShowMessage;
    }

    /**
     * Stores the address on the product, so a later updateData in mode 2 shows it instead of
     * asking the server. It also switches the row from the empty state to the filled one.
     */
    public void setUpdateAddress(AddressOutput addressOutput) {
        goodsDetailsVO.setGoodsDetailAddress(addressOutput);
        llAddress.setVisibility(View.VISIBLE);
        tvEmptyAddress.setVisibility(View.GONE);
        addressContainer.setVisibility(View.VISIBLE);
        String phone = addressOutput.getMobile();
        String last_name = addressOutput.getLastName();
        String first_name = addressOutput.getFirstName();
        String address_1 = addressOutput.getAddress1();
        String city = addressOutput.getCity();
        String zipCode = addressOutput.getZipCode();
        String countryName = addressOutput.getCountryName();
        String stateName = addressOutput.getStateName();

        // Null parts are dropped along with their comma, and an empty zip is left out. For example
        // city "A", state "B", country "C" and zip "123" give "A,B,C 123".
        StringBuffer cityStr = new StringBuffer();
        city = city == null ? "" : city;
        stateName = stateName == null ? "" : "," + stateName;
        countryName = countryName == null ? "" : "," + countryName;
        zipCode = StringUtils.isNotEmpty(zipCode) ? " " + zipCode : "";
        cityStr.append(city).append(stateName).append(countryName).append(zipCode);

        addressName.setText(first_name + " " + last_name);
        addressPhone.setText(phone);
        addressInfo.setText(address_1);
        payCity.setText(cityStr.toString());
    }

    /**
     * Swaps in a new product, mode and page name and reruns initData, which rebuilds the adapter
     * from the new SKU list. The listeners from initEvent remain in place.
     */
    public void updateData(GoodsDetailsOutput goodsDetailsVO, int skipType, String preName) {
        this.goodsDetailsVO = goodsDetailsVO;
        this.skipType = skipType;
        this.preName = preName;
        initData();
    }
}
