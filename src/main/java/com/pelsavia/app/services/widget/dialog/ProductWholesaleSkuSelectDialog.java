/*
 * Shows a bottom-aligned dialog where the user sets quantities for several SKUs of one wholesale
 * product, then adds them to the cart or goes straight to checkout. The constructor stores the
 * product data and runs initData, which fills the SKU list, the price and image header, the button
 * labels, the size-guide link, the coupon hint, the address section and a customer-service lookup;
 * updateData runs initData again with new data. Adapter callbacks go to updateSkuUI, which keeps
 * the selected flag, the header price and the quantity totals in step. goSettle turns SKUs with a
 * positive count into order entries and sends them to addToCart or buyNow, depending on the button
 * pressed and the product's source value. The SKU objects inside goodsBaseInfoOutput are the
 * shared state: their select counts and selected flags are read, shown and reset here.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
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

import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.ContentDataOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsCouponOutput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsPriceOutput;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.api.output.ProductDetailConfigOutput;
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
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartSettleAccountsManager;
import com.pelsavia.app.services.manager.NoticeManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.adapter.PriceUnitAdapter;
import com.pelsavia.app.services.widget.adapter.ProductWholesaleSkuSelectAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductWholesaleSkuSelectDialog extends BaseDialog {
    private RecyclerView skuRecyclerView;
    private RecyclerView priceRecyclerView;
    private GoodsBaseInfoOutput goodsBaseInfoOutput;
    private ProductWholesaleSkuSelectAdapter wholesaleSkuAdapter;
    private PriceUnitAdapter priceUnitAdapter;
    private ProductAllInfo productAllInfo;
    private TextView tvBuyNow;
    private TextView tvAddToCart;
    private TextView tvContinue;
    private LinearLayout llBottom;
    private TextView tvSlogan;
    /**
     * Used for the dialog's lifetime as the image fallback for any SKU without its own image; it
     * holds the first product image and stays null when the product has no images.
     */
    private String mainUrl = null;
    private Activity activity;
    private TextView tvPrice;
    private ImageView ivGoodsImage;
    private TextView tvSizeGuide;

    private RelativeLayout rlHintLayout;
    private ImageView ivNotifyClose;
    private TextView tvHintContent;

    private LinearLayout llAddress;
    /**
     * Public so callers can see that the add-address button sent a logged-out user to login.
     */
    public boolean isClickAddAddress;
    private TextView tvEmptyAddress;
    private RelativeLayout addressContainer;
    private TextView addressInfo;
    private TextView addressName;
    private TextView addressPhone;
    private TextView payCity;
    /**
     * Filled asynchronously by getCustomerDataV2 and passed to the max-limit dialog, so it can
     * still be null if that dialog opens before the response arrives.
     */
    private CustomerServiceItemOutput customerServiceItemOutput;

    /**
     * The image currently shown in the header, as set by setPriceData; tapping the header previews
     * exactly this one image.
     */
    private String currentImg;
    /**
     * 为true时由外部展示加购结果信息，本弹窗不再弹出加购成功提示
     */
    private boolean enableExternalShowMessage;

    /**
     * Passed to the buy-now manager call and reported as "pre" in the analytics payload.
     */
    private String preName;

    /**
     * The constructor reads the goods info before calling initData because initData and every
     * later step work from goodsBaseInfoOutput; initData also uses the views bound in initView, so
     * those must already be in place when it runs.
     */
    public ProductWholesaleSkuSelectDialog(@NonNull Activity context,ProductAllInfo productAllInfo) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.activity = context;
        this.productAllInfo = productAllInfo;
        goodsBaseInfoOutput =  productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        initData();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_wholesale_product_sku;
    }

    @Override
    public void initView(View view) {
        ivGoodsImage = view.findViewById(R.id.iv_goodsImage);
        tvPrice = view.findViewById(R.id.tv_price);
        priceRecyclerView = view.findViewById(R.id.price_recycler_view);
        priceRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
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

    /**
     * Builds the whole dialog state from goodsBaseInfoOutput and can run more than once through
     * updateData, so each step either replaces what it sets or guards against stacking. When the
     * goods info is null nothing is set up and the views keep their layout defaults.
     */
    private void initData() {
        if (goodsBaseInfoOutput == null) {
            return;
        }
        // A source value of 1 shows the separate buy-now and add-to-cart buttons; every other
        // value shows only the single continue button instead.
        llBottom.setVisibility(productAllInfo.getSourceFrom() == 1 ? View.VISIBLE : View.GONE);
        tvContinue.setVisibility(productAllInfo.getSourceFrom() == 1 ? View.GONE : View.VISIBLE);
        wholesaleSkuAdapter = new ProductWholesaleSkuSelectAdapter(goodsBaseInfoOutput.getSkuInfos());
        wholesaleSkuAdapter.setSelectListener(new ProductWholesaleSkuSelectAdapter.SelectListener() {
            @Override
            public void onItemClick(int position) {
                //更新价格等信息
                updateSkuUI(position);
            }

            @Override
            public void onNumberSelect(int number) {
                updateSkuUI(number);
            }

            @Override
            public void onNumberReachMaxLimit(int max) {
                showMaxLimitDialog();
            }
        });
        //获取主图URL
        List<String> images = goodsBaseInfoOutput.getGoodsImages();
        // Only the first image is used as the fallback image for SKUs and for order entries.
        if(CollectionUtils.isNotEmpty(images)){
            mainUrl = images.get(0);
        }

        // Only for source value 2 is the address section filled: an address already held on the
        // goods info is shown directly, otherwise the config request decides whether to prompt for
        // one.
        if (productAllInfo != null && productAllInfo.getSourceFrom() == 2){
            if (goodsBaseInfoOutput.getGoodsDetailAddress() != null){
                setUpdateAddress(goodsBaseInfoOutput.getGoodsDetailAddress());
            }else {
                getUserAddressData();
            }
        }

        wholesaleSkuAdapter.setMainImage(mainUrl);
        skuRecyclerView.setAdapter(wholesaleSkuAdapter);
        // initData can run again through updateData, and this check keeps a second spacing
        // decoration from being added on top of the first, which would double the gaps.
        if (skuRecyclerView.getItemDecorationCount() < 1) {
            skuRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The first row gets 10dp of top spacing and every later row gets 5dp.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = SizeUtils.dp2px(10);
                    } else {
                        outRect.top = SizeUtils.dp2px(5);
                    }
                }
            });
        }
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        // 根据当前勾选状态设置初始数据
        int total = 0;
        for (int i = 0; i < skuInfos.size(); i++) {
            total += skuInfos.get(i).getSelectNumber();
            // If more than one SKU is flagged as selected, each one calls setPriceData in turn, so
            // the last flagged SKU decides the header price and image. A SKU without its own price
            // info falls back to the product-level price.
            if (skuInfos.get(i).getSelected()) {
                String imageUrl = skuInfos.get(i).getSkuImage();
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = mainUrl;
                }
                GoodsPriceOutput skuPriceInfo = skuInfos.get(i).getGoodsPriceInfo();
                setPriceData(imageUrl, skuPriceInfo != null ? skuPriceInfo : goodsBaseInfoOutput.getGoodsPriceInfo());
            }
        }
        // Source values 2 and 3 label the continue button and value 1 labels the two separate
        // buttons; any other value leaves the labels as they are.
        if (productAllInfo.getSourceFrom() == 2 || productAllInfo.getSourceFrom() == 3) {
            tvContinue.setText(total == 0 ? context.getString(R.string.confirm2) : context.getString(R.string.confirm_number, total));
        }else{
            if (productAllInfo.getSourceFrom() == 1){
                tvBuyNow.setText(total == 0 ? context.getString(R.string.buy_now) : context.getString(R.string.buy_now_number, total));
                tvAddToCart.setText(total == 0 ? context.getString(R.string.add_cart) : context.getString(R.string.add_to_cart_number, total));
            }
        }

        List<SinglePropertyOutput> propertyOutputs = goodsBaseInfoOutput.getPropertyInfos();
        boolean hasSizeGuide = false;
        String url = null;
        // If several properties carry a size route, the last non-empty one in list order is used.
        if (CollectionUtils.isNotEmpty(propertyOutputs)) {
            for (SinglePropertyOutput propertyOutput : propertyOutputs) {
                String sizeRouteUrl = propertyOutput.getSizeRouteUrl();
                if (!TextUtils.isEmpty(sizeRouteUrl)) {
                    hasSizeGuide = true;
                    url = sizeRouteUrl;
                }
            }
        }
        tvSizeGuide.setVisibility(hasSizeGuide ? View.VISIBLE : View.GONE);
        // The listener needs an effectively final copy, because url is reassigned inside the loop.
        String tempUrl = url;
        tvSizeGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tempUrl)) {
                    return;
                }
                SkipRouteUtils.skipRoute(tempUrl);
            }
        });

        ivGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    if (TextUtils.isEmpty(currentImg)) {
                        return;
                    }
                    // The preview gets a one-element list holding only the image currently in the
                    // header, opened at index 0.
                    ArrayList<String> images = new ArrayList<>();
                    images.add(currentImg);
                    ActivityManager.photoPreview(0, images);
                }
            }
        });
        // Fetches customer-service data now so the max-limit dialog can use it later; the coupon
        // hint is then rebuilt from the current product data.
        getCustomerDataV2();
        showHintView();
    }

    /**
     * Swaps in new product data and rebuilds the dialog from it; listeners set in initData are
     * replaced, not added again, and the listeners from initEvent stay as they are.
     */
    public void updateData(ProductAllInfo productAllInfo) {
        this.productAllInfo = productAllInfo;
        goodsBaseInfoOutput =  productAllInfo.getGoodsBaseDetailOutput().getGoodsInfo();
        initData();
    }

    /**
     * Wires the buttons that do not depend on product data, so this runs only once, from the
     * constructor. Each purchase button passes its own click type to goSettle: 1 for continue, 2
     * for add to cart, 3 for buy now.
     */
    private void initEvent() {
        tvEmptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseFillAddress(AnalyseSPMEnums.CLICK_BUY_NOW_ADD_ADDRESS);
                // A logged-in user goes straight to the add-address screen; otherwise the flag is
                // set before the login screen opens, so outside code can tell that this button
                // started the login.
                if (App.getInstance().getUser_2().getIsLogin()){
                    ActivityManager.addAddress(1, null, 12, 6, true, null);
                }else{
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
            public void onClick(View v) {
                // Hides the coupon hint only until showHintView runs again, for example through
                // updateData.
                rlHintLayout.setVisibility(View.GONE);
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_DIALOG_WRITER_TIP_CLOSE, new HashMap<>());
            }
        });
    }

    /**
     * Does nothing when called again within the fast-click window. Every SKU must pass
     * isCanReachBuyNumber, including SKUs with a count of zero, because that check comes before
     * the zero-count skip. One failing SKU stops the whole submit and shows the minimum-quantity
     * hint in the list.
     */
    private void goSettle(int clickType) {
        if (!ClickControlUtil.isFastClick()) {
            List<GoodsOrderInfoOutput> orderData = new ArrayList<>();
            for (GoodsSkuOutput skuInfo : goodsBaseInfoOutput.getSkuInfos()) {
                if (!skuInfo.isCanReachBuyNumber()) {
                    wholesaleSkuAdapter.showBuyLeastLimit(true);
                    return;
                }
                if (skuInfo.getSelectNumber() <= 0) {
                    continue;
                }
                GoodsOrderInfoOutput orderInfo = new GoodsOrderInfoOutput();
                orderInfo.setGoodsId(String.valueOf(goodsBaseInfoOutput.getGoodsId()));
                // The goods name and minimum purchase quantity are set from the order entry
                // itself, so they keep whatever the new entry already holds.
                orderInfo.setGoodsName(orderInfo.getGoodsName());
                if (!TextUtils.isEmpty(skuInfo.getSkuImage())) {
                    orderInfo.setImgUrl(skuInfo.getSkuImage());
                } else {
                    orderInfo.setImgUrl(mainUrl);
                }
                orderInfo.setSkuId(skuInfo.getSkuId());
                orderInfo.setSkuName(skuInfo.getSkuName());
                if (skuInfo.getGoodsPriceInfo() != null) {
                    // When a SKU has no price info, its entry has no price, and logAddToCartEvent
                    // then leaves it out of the price total.
                    orderInfo.setPrice(skuInfo.getGoodsPriceInfo().getPrice());
                }
                orderInfo.setStock(skuInfo.getStock());
                orderInfo.setNum(skuInfo.getSelectNumber());
                orderInfo.setMinPurchaseQuantity(orderInfo.getMinPurchaseQuantity());
                orderInfo.setInvokeChain(productAllInfo.getGoodsBaseDetailOutput().getInvokeChain());
                orderData.add(orderInfo);
            }
            // All SKUs passed the minimum check, so any hint left from an earlier attempt is
            // cleared before the empty check runs.
            wholesaleSkuAdapter.showBuyLeastLimit(false);
            if (CollectionUtils.isEmpty(orderData)) {
                ToastUtils.showLong(R.string.please_add_the_quantity);
                return;
            }

            // Continue buys now for source value 2 and adds to the cart for every other value; the
            // two other buttons always map to add to cart and buy now. Each path logs its own
            // analytics event.
            if (clickType == 1){
                if (productAllInfo.getSourceFrom() == 2){
                    buyNow(orderData);
                    analyse(AnalyseSPMEnums.GD_BUY_NOW_CONFIRM, orderData);
                }else if(productAllInfo.getSourceFrom() == 3){
                    addToCart(orderData);
                    analyse(AnalyseSPMEnums.GD_ADD_CONFIRM, orderData);
                    // The count reset runs right after the request is sent, without waiting for
                    // the response. The order entries are separate objects, so clearing the SKU
                    // counts does not change what was sent.
                    resetSkuSelectNumber();
                }else{
                    addToCart(orderData);
                    analyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, orderData);
                    resetSkuSelectNumber();
                }
            }else if(clickType == 2){
                addToCart(orderData);
                analyse(AnalyseSPMEnums.GD_STYLE_ADD, orderData);
                resetSkuSelectNumber();
            }else if(clickType == 3){
                buyNow(orderData);
                analyse(AnalyseSPMEnums.GD_STYLE_BUY_NOW, orderData);
            }
        }
    }

    /**
     * The buy-now path clears the counts and closes the dialog only when the settle manager calls
     * back; if it never calls back, the dialog stays open with the chosen counts.
     */
    private void buyNow(List<GoodsOrderInfoOutput> orderData) {
        CartInput cartInput = new CartInput();
        cartInput.setCartGoods(orderData);
        CartSettleAccountsManager.getInstance().buyNow(context, cartInput,preName, new DataCallback<CartsAccountsOutput>() {
            @Override
            public void callback(CartsAccountsOutput data) {

                resetSkuSelectNumber();
                dismiss();
            }
        });
    }

    /**
     * Nests all fields under "params". Goods id and presale flag come from the first entry, which
     * is enough because every entry is built from the same product. Each call also sends an
     * ADD_TO_CART event to forterAnalyse, whatever the spm.
     */
    private void analyse(AnalyseSPMEnums spm, List<GoodsOrderInfoOutput> orderData) {
        if(CollectionUtils.isEmpty(orderData)){
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("skus", orderData);
        map.put("goods_id", orderData.get(0).getGoodsId());
        map.put("gdVersion", 2);
        map.put("pre",preName);
        map.put("is_preSale", orderData.get(0).isPresale() ? 1 : 0);
        // Only the add-confirm event carries is_promotion: 1 when the first-order coupon has text,
        // otherwise 2.
        if(spm == AnalyseSPMEnums.GD_ADD_CONFIRM){
            if(productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() != null && productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon() != null && !TextUtils.isEmpty(productAllInfo.getGoodsBaseDetailOutput().getCouponInfo().getFirstOrderCoupon().getCouponText())){
                //首购优惠券
                map.put("is_promotion",1);
            }else{
                //否
                map.put("is_promotion",2);
            }
        }

        if (orderData.get(0) != null && !TextUtils.isEmpty(orderData.get(0).getInvokeChain())){
            String invokeChain = orderData.get(0).getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)){
                // The invoke chain is a JSON string, and only its extraInfo is added to the event.
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null){
                    map.put("extraInfo",prePageInfo.getExtraInfo());
                }
            }
        }

        param.put("params", map);
        AnalyseManager.getInstance().afAnalyse(context, spm, param);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, param);
    }

    /**
     * Sends only the gdVersion field, nested under "params" like the other events.
     */
    private void analyseFillAddress(AnalyseSPMEnums spm) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("gdVersion", 2);
        HashMap<String, Object> param = new HashMap<>();
        param.put("params", eventMap);
        AnalyseManager.getInstance().afAnalyse(context, spm, param);
    }

    /**
     * Clears every SKU's count and wholesale price and puts the button labels back to their
     * no-count text, which matches the total-of-0 case in initData and updateSkuUI.
     */
    private void resetSkuSelectNumber() {
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        for (GoodsSkuOutput skuInfo : skuInfos) {
            skuInfo.setSelectNumber(0);
            skuInfo.setWholesalePrice(null);
        }
        wholesaleSkuAdapter.notifyDataSetChanged();
        if (productAllInfo.getSourceFrom() == 2 || productAllInfo.getSourceFrom() == 3) {
            tvContinue.setText(context.getString(R.string.confirm2));
        } else if (productAllInfo.getSourceFrom() == 1) {
            tvBuyNow.setText(context.getString(R.string.buy_now));
            tvAddToCart.setText(context.getString(R.string.add_cart));
        }
    }

    /**
     * On success the order is a server message toast if there is one, then an AddCartEvent posted
     * for other screens, then this dialog's own toast unless disabled, then dismissal, then the
     * add-to-cart analytics. An empty response does none of these and leaves the dialog open;
     * errors are left to the base listener.
     */
    private void addToCart(List<GoodsOrderInfoOutput> orderData) {
        API.addCart(context, orderData, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                if (StringUtils.isNotEmpty(response.getData().getMessage())) {
                    ToastUtils.showLong(response.getData().getMessage());
                }
                EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));
                if (!enableExternalShowMessage) {
                    showCustomToast(response.getData());
                }
                dismiss();
                logAddToCartEvent(orderData, response.getData().getEventId());
            }
        });
    }

    /**
     * Builds one add-to-cart event for the whole order, not one per SKU. num is the total
     * quantity, so entries with counts 2 and 1 report 3. Only the first entry's goods id goes into
     * content_id, since all entries share one product.
     */
    private void logAddToCartEvent(List<GoodsOrderInfoOutput> orderData, String eventId) {
        if (CollectionUtils.isEmpty(orderData)) {
            return;
        }
        List<ContentDataOutput> contents = new ArrayList<>();
        List<String> contentIds = new ArrayList<>();
        BigDecimal price = new BigDecimal(0);
        int num = 0;
        for (GoodsOrderInfoOutput orderInfoOutput : orderData) {
            BigDecimal curPrice = orderInfoOutput.getPrice();
            int buyNumber = orderInfoOutput.getNum();
            // The total is the sum of price × quantity over all entries that have a price. For
            // example, 2 × 3.50 plus 1 × 4.00 gives 11.00.
            if (curPrice != null) {
                price = price.add(curPrice.multiply(new BigDecimal(buyNumber)));
            }
            // Each SKU is listed with its quantity whether or not it has a price.
            contents.add(new ContentDataOutput(orderInfoOutput.getGoodsId(), orderInfoOutput.getSkuId(), orderInfoOutput.getNum()));
            num += orderInfoOutput.getNum();
        }
        contentIds.add(orderData.get(0).getGoodsId());
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("currency", PayUtils.getCurrencyCode());
        eventMap.put("price", price);
        if (CollectionUtils.isNotEmpty(contents)) {
            eventMap.put("content", new Gson().toJson(contents));
        }
        if (CollectionUtils.isNotEmpty(contentIds)) {
            eventMap.put("content_id", new Gson().toJson(contentIds));
        }
        eventMap.put("num", num);
        if (!TextUtils.isEmpty(eventId)) {
            // The server's event id is attached only when present.
            eventMap.put("event_id", eventId);
        }
        AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_TO_CART_EVENT, eventMap);
    }

    /**
     * Shows a centered add-to-cart toast built from a fixed layout with its subtitle hidden;
     * nothing from the response appears in it.
     */
    private void showCustomToast(GoodsOrderInfoOutput data) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubTitle = view.findViewById(R.id.tv_subtitle);
        tvSubTitle.setVisibility(View.GONE);
        ToastUtils.showCustomAddCartToast(view);
    }

    private String getSkuImage(GoodsDetailsOutput goodsDetailsOutput) {
        List<GoodsItemDataOutput> skuList = goodsDetailsOutput.getSkuInfo();
        for (GoodsItemDataOutput property : skuList) {
            if (property.getSelected()) {
                return property.getImg();
            }
        }
        return goodsDetailsOutput.getMainImage();
    }

    /**
     * Marks only the given index as selected and clears the flag on all the others. For example,
     * position 1 of 3 SKUs leaves only the second selected. An index outside the list deselects
     * everything and leaves the header unchanged.
     */
    private void updateSkuUI(int position) {
        List<GoodsSkuOutput> skuInfos = goodsBaseInfoOutput.getSkuInfos();
        int total = 0;
        for (int i = 0; i < skuInfos.size(); i++) {
            skuInfos.get(i).setSelected((i == position));
            total += skuInfos.get(i).getSelectNumber();
            if (position == i) {
                GoodsSkuOutput curSelectedSkuInfo = skuInfos.get(position);
                String imageUrl = curSelectedSkuInfo.getSkuImage();
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = mainUrl;
                }
                setPriceData(imageUrl, curSelectedSkuInfo.getGoodsPriceInfo());
            }
        }
        // The whole list is refreshed because the selected flag may have changed on two rows.
        wholesaleSkuAdapter.notifyDataSetChanged();
        if (productAllInfo.getSourceFrom() == 2 || productAllInfo.getSourceFrom() == 3) {
            tvContinue.setText(total == 0 ? context.getString(R.string.confirm2) : context.getString(R.string.confirm_number, total));
        }else{
            if (productAllInfo.getSourceFrom() == 1){
                tvBuyNow.setText(total == 0 ? context.getString(R.string.buy_now) : context.getString(R.string.buy_now_number, total));
                tvAddToCart.setText(total == 0 ? context.getString(R.string.add_cart) : context.getString(R.string.add_to_cart_number, total));
            }
        }
    }

    /**
     * A null price info leaves the header exactly as it was, image included. A new price-tier
     * adapter is made on each call, so the tiers always match the SKU just shown.
     */
    private void setPriceData(String skuImage, GoodsPriceOutput goodsPriceInfo) {
        if (goodsPriceInfo == null) {
            return;
        }
        if (CollectionUtils.isNotEmpty(goodsPriceInfo.getGradientPrices())) {
            priceRecyclerView.setVisibility(View.VISIBLE);
            priceUnitAdapter = new PriceUnitAdapter(goodsPriceInfo.getGradientPrices());
            priceRecyclerView.setAdapter(priceUnitAdapter);
        } else {
            priceRecyclerView.setVisibility(View.GONE);
        }
        currentImg = skuImage;
        tvPrice.setText(PayUtils.getPrice(goodsPriceInfo.getPrice()));
        GlideUtils.intoFit(context, ivGoodsImage, skuImage);
    }

    private View getHeaderView() {
        return LayoutInflater.from(activity).inflate(R.layout.view_sku_header, null);
    }

    private void showMaxLimitDialog() {
        // Without configured popup data the user only gets a toast with a fixed limit; otherwise
        // the dialog gets the goods id and whatever customer-service data has arrived so far.
        PopUpOutput wholesaleMaxLimitData = NoticeManager.getWholesaleMaxLimitData();
        if (wholesaleMaxLimitData == null) {
            ToastUtils.showLong(context.getString(R.string.max_limit, 999));
            return;
        }
        WholesaleMaxLimitDialog dialog = new WholesaleMaxLimitDialog(context, String.valueOf(goodsBaseInfoOutput.getGoodsId()), wholesaleMaxLimitData, customerServiceItemOutput);
        dialog.show();
    }


    /**
     * Hides the hint first so that a hint from earlier product data does not stay visible when
     * initData runs again. It is shown, and its exposure logged, only when the first-order coupon
     * has layer text.
     */
    private void showHintView() {
        rlHintLayout.setVisibility(View.GONE);
        if (productAllInfo.getGoodsBaseDetailOutput() == null) {
            return;
        }
        if (productAllInfo.getGoodsBaseDetailOutput().getCouponInfo() == null) {
            return;
        }
        GoodsCouponOutput goodsCouponOutput = productAllInfo.getGoodsBaseDetailOutput().getCouponInfo();
        if (goodsCouponOutput.getFirstOrderCoupon() == null) {
            return;
        }
        UserShopFirstOrderOutput couponOutput = goodsCouponOutput.getFirstOrderCoupon();

        if (couponOutput == null ||
                TextUtils.isEmpty(couponOutput.getLayerCouponText())) {
            rlHintLayout.setVisibility(View.GONE);
            return;
        }
        rlHintLayout.setVisibility(View.VISIBLE);
        showPromotionUI(couponOutput.getLayerCouponText(), couponOutput.getLayerCouponMark());
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_DIALOG_WRITER_TIP, new HashMap<>());
    }

    /**
     * Highlights only the first place where the mark appears, in a fixed color and in bold. For
     * example, content "Save 10% now" with mark "10%" puts both spans over characters 5 to 8. A
     * mark that does not appear leaves the text plain.
     */
    private void showPromotionUI(String content, String couponMark) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        SpannableString builder = new SpannableString(content);
        if (!TextUtils.isEmpty(couponMark)) {
            int idx = content.indexOf(couponMark);
            if (idx >= 0) {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EF3A3A")), idx, idx + couponMark.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), idx, idx + couponMark.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvHintContent.setText(builder);
    }

    /**
     * On an error or an empty response the address section is hidden. Otherwise it is shown only
     * when the config asks for an address, with the empty prompt visible and the filled card
     * hidden, and that exposure is logged.
     */
    private void getUserAddressData() {
        API.getProductDetailConfig(context, new ResponseListener<JsonResponse<ProductDetailConfigOutput>>() {

            @Override
            public void onError(HError error) {
                super.onError(error);
                llAddress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<ProductDetailConfigOutput> response) {
                if (response == null || response.getData() == null) {
                    llAddress.setVisibility(View.GONE);
                    return;
                }
                if (response.getData().isNeedFillAddress()){
                    analyseFillAddress(AnalyseSPMEnums.SHOW_BUY_NOW_ADD_ADDRESS);
                }
                llAddress.setVisibility(response.getData().isNeedFillAddress() ? View.VISIBLE : View.GONE);
                tvEmptyAddress.setVisibility(View.VISIBLE);
                addressContainer.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Saves the address on the goods info so that a later initData shows it directly instead of
     * fetching config again, then switches the section to the filled card.
     */
    public void setUpdateAddress(AddressOutput item) {
        goodsBaseInfoOutput.setGoodsDetailAddress(item);
        llAddress.setVisibility(View.VISIBLE);
        tvEmptyAddress.setVisibility(View.GONE);
        addressContainer.setVisibility(View.VISIBLE);
        String mobile = item.getMobile();
        String lastName = item.getLastName();
        String firstName = item.getFirstName();
        String address1 = item.getAddress1();
        String city = item.getCity();
        String zip = item.getZipCode();
        String country = item.getCountryName();
        String stateName = item.getStateName();
        // Each part is left out when null, and state and country each get a leading comma. For
        // example, city "Austin", state "TX", country "US" and zip "78701" give "Austin,TX,US
        // 78701"; with a null city the result starts with ",TX".
        StringBuffer address = new StringBuffer().append(city == null ? "" : city).append(stateName == null ? "" : "," + stateName).append(country == null ? "" : "," + country).append(StringUtils.isNotEmpty(zip) ? " " + zip : "");
        addressName.setText(firstName + " " + lastName);
        addressPhone.setText(mobile);
        addressInfo.setText(address1);
        payCity.setText(address.toString());
    }

    private void getCustomerDataV2() {
        if (goodsBaseInfoOutput == null) {
            return;
        }
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        customerServiceInput.setGoodsId(goodsBaseInfoOutput.getGoodsId() + "");
        customerServiceInput.setResourceName("goodsDetail");
        // The shop id is narrowed to int for the request.
        customerServiceInput.setMerchantId((int) goodsBaseInfoOutput.getShopId());
        API.getCustomerServiceDataV2(context, customerServiceInput, false, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onError(HError error) {

            }

            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                if (response != null) {
                    customerServiceItemOutput = response.getData();
                }
            }
        });
    }

    /**
     * Must be set before an add-to-cart succeeds to stop this dialog from showing its own toast
     * for it.
     */
    public void setEnableExternalShowMessage(boolean enableExternalShowMessage) {
        this.enableExternalShowMessage = enableExternalShowMessage;
    }

}
