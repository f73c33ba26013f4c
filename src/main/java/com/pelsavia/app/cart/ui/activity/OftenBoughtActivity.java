/*
 * Shows an add-on screen that helps the shopper reach either a shipping upgrade (path type 1) or
 * the next coupon threshold (any other type), with tabbed product lists and a bottom bar showing
 * either a progress prompt or a checkout button. The launching intent supplies the cart lines and
 * totals. Each add-cart success event that carries goods replaces or appends that line and asks
 * the server for fresh totals, which then redraw the bar. Tab titles are fetched once, and each
 * tab hosts an OftenBoughtFragment told the path type. Checkout hands the accumulated lines to the
 * settle-accounts manager.
 */
package com.pelsavia.app.cart.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.appsflyer.AppsFlyerLib;
import com.rey.material.widget.TabIndicatorView;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.output.CartTotalOutput;
import com.pelsavia.app.api.output.CartsPageOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.NextCanCouponOutput;
import com.pelsavia.app.api.output.NowCanCouponOutput;
import com.pelsavia.app.api.output.OftenTabTitleOutput;
import com.pelsavia.app.api.output.ShippingFeeServiceOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.cart.ui.fragment.OftenBoughtFragment;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartSettleAccountsManager;
import com.pelsavia.app.services.manager.CrashlyticsManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.EmptyView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ViewResourceIds;

@Route(path = "/cart/OftenBoughtActivity")
public class OftenBoughtActivity extends ToolbarActivity {
    private ImageView cart;
    /**
     * Shown instead of content once the threshold is reached; carries the checkout text and starts
     * settlement when tapped.
     */
    private com.rey.material.widget.TextView checkOut;
    /**
     * Prompt shown while the amount is below the threshold; each redraw makes one of content and
     * checkOut visible and hides the other.
     */
    private TextView content;
    private TabIndicatorView indicator;
    private ViewPager viewPager;
    private EmptyView emptyView;
    /**
     * Lines sent both to checkout and to the total request; starts empty, may be replaced by the
     * intent list, and event-added goods replace any entry with the same cart ID.
     */
    private ArrayList<GoodsOrderInfoOutput> cartMoneyList = new ArrayList<>();
    /**
     * Latest totals; both bar builders read coupon, shipping and amount data from it, so it must
     * be set before either runs.
     */
    private CartTotalOutput cartTotalOutput;
    /**
     * Keeps 2 unless initData reads another value; the adapter also reads it whenever a tab
     * fragment is created.
     */
    private int pathType = 2;// 凑单路径类型：1 运费升舱；2 满减满折

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before initData because initData redraws the bar at once; registering
        // first means an early finish() in initData still pairs with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_often_bought);
        EventBus.getDefault().register(this);
        setTitle(StringResources.often_bought);
        initView();
        initData();
        initEvent();
    }

    /**
     * Sends the MG_CHECKOUT analytics event with one map per line (goods, SKU, amount, price),
     * nested as params then mgCheckOut; nothing is sent for an empty list.
     */
    private void analyseCheckOut(List<GoodsOrderInfoOutput> cartGoods) {
        if (CollectionUtils.isEmpty(cartGoods)) {
            return;
        }
        Map<String, Object> eventValue = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> mgCheckOutList = new ArrayList<>();
        for (GoodsOrderInfoOutput item : cartGoods) {
            HashMap<String, Object> cartMap = new HashMap<>();
            cartMap.put("goods_id", item.getGoodsId());
            cartMap.put("sku_id", item.getSkuId());
            cartMap.put("amount", item.getNum());
            // A null price is reported as the string "0".
            cartMap.put("price", item.getPrice() != null ? item.getPrice().toString() : "0");
            mgCheckOutList.add(cartMap);
        }

        params.put("mgCheckOut", mgCheckOutList);
        eventValue.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.MG_CHECKOUT, eventValue);
    }

    /**
     * 监听加车成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCartEvent event) {
        // Only success events whose data is a GoodsOrderInfoOutput are handled; others are
        // ignored. Delivery is on the main thread, so the list and views are changed there.
        if (event != null && event.getType() == AddCartEvent.ADD_CART_SUCCESSFUL
                && event.getData() instanceof GoodsOrderInfoOutput) {
            buildCartTotal((GoodsOrderInfoOutput) event.getData());
        }
    }

    /**
     * Keeps one line per cart ID: the first entry with the same non-null cart ID is removed before
     * the new goods are appended. Example: list [A, B] and an updated B gives [A, B'], with B' now
     * at the end.
     */
    private void buildCartTotal(GoodsOrderInfoOutput goods) {
        for (Iterator<GoodsOrderInfoOutput> iterator = cartMoneyList.iterator(); iterator.hasNext(); ) {
            GoodsOrderInfoOutput item = iterator.next();
            if (item.getCartId() != null && item.getCartId().equals(goods.getCartId())) {
                iterator.remove();
                break;
            }
        }
        cartMoneyList.add(goods);
        Map<String, String> appsFlyerUserId = new HashMap<>();
        // The AppsFlyer UID is added only when non-empty; otherwise the request carries an empty
        // map.
        if (!TextUtils.isEmpty(AppsFlyerLib.getInstance().getAppsFlyerUID(this))) {
            appsFlyerUserId.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(this));
        }
        // Requests fresh totals for the whole accumulated list; errors are dropped, so the bar
        // keeps its last state.
        API.getCartPageInfo(this, null, 1, cartMoneyList, appsFlyerUserId, new ResponseListener<JsonResponse<CartsPageOutput>>() {
            @Override
            public void onError(HError error) {

            }

            @Override
            public void onSuccess(JsonResponse<CartsPageOutput> response) {
                if (response != null && response.getData() != null) {
                    CartsPageOutput pageOutput = response.getData();
                    if (pageOutput != null) {
                        // This local shadows the field. A non-null response replaces the field,
                        // so coupon and shipping thresholds match the amount below.
                        CartTotalOutput cartTotalOutput = pageOutput.getCartTotalOutput();
                        if (cartTotalOutput != null) {
                            OftenBoughtActivity.this.cartTotalOutput = cartTotalOutput;
                            // The shipping path measures progress with the coupon-adjusted amount
                            // when the server gives a coupon object, else the raw total; the
                            // coupon path always passes the raw total.
                            if (pathType == 1) {
                                BigDecimal totalAmount = cartTotalOutput.getTotalAmount();
                                NowCanCouponOutput nowCanCouponOutput = cartTotalOutput.getNowCanUseCoupon();
                                BigDecimal canUse = nowCanCouponOutput != null ? nowCanCouponOutput.getNowCouponAmount() : totalAmount;
                                // If the coupon object exists but its amount is null,
                                // buildShippingInfo falls back to the total again, then to 0.
                                buildShippingInfo(canUse);
                            } else {
                                BigDecimal totalAmount = cartTotalOutput.getTotalAmount();
                                buildCouponInfo(totalAmount);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Loads tab titles. A non-empty list builds the pager and hides the empty view, and an empty
     * one shows the empty state. An error shows an error state whose click retries this same
     * request.
     */
    private void getOftenTabTitle() {
        API.getOftenTabTitle(this, new ResponseListener<JsonResponse<List<OftenTabTitleOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<OftenTabTitleOutput>> textListJsonResponse) {
                if (textListJsonResponse != null && CollectionUtils.isNotEmpty(textListJsonResponse.getData())) {
                    List<OftenTabTitleOutput> tabTitleOutputList = textListJsonResponse.getData();
                    initTabIndicator(tabTitleOutputList);
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                } else {
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOftenTabTitle();
                    }
                });
            }
        });
    }

    private void initEvent() {
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the cart icon logs MG_CART and only closes this screen.
                AnalyseManager.getInstance().afAnalyse(OftenBoughtActivity.this, AnalyseSPMEnums.MG_CART, new HashMap<>());
                finish();
            }
        });
        checkOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeat taps so settlement is not started twice.
                if (ClickControlUtil.isFastClick()) {
                    return;
                }
                // With no lines, a toast is shown and neither analytics nor settlement runs.
                if (CollectionUtils.isEmpty(cartMoneyList)) {
                    ToastUtils.showLong(StringResources.please_check);
                    return;
                }
                //埋点：mg_checkOut
                CartInput cartInput = new CartInput();
                cartInput.setCartGoods(cartMoneyList);
                analyseCheckOut(cartMoneyList);
                // Settlement receives the same list instance that was just logged.
                CartSettleAccountsManager.getInstance().settleAccounts(2, OftenBoughtActivity.this, cartInput);
            }
        });
    }


    private void initData() {
        // The totals extra is required: without it the screen closes at once and nothing else in
        // setup runs.
        if (getIntent() == null || !(getIntent().getSerializableExtra("OftenBoughtCartData") instanceof CartTotalOutput)) {
            finish();
            return;
        }
        try {
            // The cart list extra is optional; when absent the field keeps its empty list.
            if (getIntent().getSerializableExtra("OftenBoughtCartList") != null) {
                cartMoneyList = ((ArrayList<GoodsOrderInfoOutput>) getIntent().getSerializableExtra("OftenBoughtCartList"));
            }
            cartTotalOutput = ((CartTotalOutput) getIntent().getSerializableExtra("OftenBoughtCartData"));
            pathType = cartTotalOutput.getPathType();
        } catch (Exception e) {
            CrashlyticsManager.log("凑单界面 解析数据异常");
            CrashlyticsManager.recordException(e);
        }
        // The first draw passes null so each builder takes its amount from the intent totals.
        if (pathType == 1) {
            buildShippingInfo(null);
        } else {
            buildCouponInfo(null);
        }
        getOftenTabTitle();
    }

    /**
     * Draws the coupon bar. The amount is canUse, else the stored total, else 0. With no next
     * coupon, or one lacking its needed-money or threshold value, the checkout button shows just
     * the total; otherwise the amount is compared with the threshold.
     */
    private void buildCouponInfo(BigDecimal canUse) {
        NextCanCouponOutput nextCanUseCoupon = cartTotalOutput.getNextCanUseCoupon();
        BigDecimal totalAmount = canUse != null ? canUse : cartTotalOutput.getTotalAmount();
        if (totalAmount == null) {
            totalAmount = new BigDecimal(0);
        }
        if (nextCanUseCoupon != null && nextCanUseCoupon.getNeedMoneyCoupon() != null
                && nextCanUseCoupon.getNextCashCondition() != null) {
            BigDecimal nextReduceAmount = nextCanUseCoupon.getNextReduceAmount();
            BigDecimal nextCashCondition = nextCanUseCoupon.getNextCashCondition();
            BigDecimal needMoneyCoupon = nextCanUseCoupon.getNeedMoneyCoupon();
            // Coupon label: for threshold 60 and reduction 5 it is the price texts of 60 and 5
            // joined by a dash, then the coupon word and two spaces.
            String coupon = PayUtils.getPrice(nextCashCondition) + "-" + PayUtils.getPrice(nextReduceAmount)
                    + " " + getString(StringResources.coupon) + "  ";
            // Reached: for amount 70, threshold 60 and reduction 5, the checkout button shows the
            // price text of 65, the amount after the reduction.
            if (totalAmount.compareTo(nextCashCondition) >= 0) {
                content.setVisibility(View.GONE);
                checkOut.setVisibility(View.VISIBLE);
                StringBuilder buffer = new StringBuilder();
                String checkHint = getResources().getString(StringResources.check_out_with);
                String totalTotal = getResources().getString(StringResources.cart_total2);
                String price = PayUtils.getPrice(totalAmount.subtract(nextReduceAmount));
                buffer.append(checkHint);
                buffer.append(coupon);
                // Each length is read right after an append, so it marks the end of that piece;
                // the spans bold the hint plus coupon, and the final price.
                int lenCoupon = buffer.length();
                buffer.append(totalTotal);
                int lenPrice1 = buffer.length();
                buffer.append(price);
                int lenTotal = buffer.length();
                SpannableString spannableString = new SpannableString(buffer.toString());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, lenCoupon, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), lenPrice1, lenTotal, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                checkOut.setText(spannableString);
            } else {
                checkOut.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                StringBuilder buffer = new StringBuilder();
                String addUse = getResources().getString(StringResources.add_to_cart_use) + " ";
                String cartTotal = getResources().getString(StringResources.cart_total) + " ";
                String price1 = PayUtils.getPrice(totalAmount);
                String buyHint = "," + getResources().getString(StringResources.buy2) + " ";
                String price2 = PayUtils.getPrice(needMoneyCoupon);
                String moreTo = " " + getResources().getString(StringResources.more_to);
                buffer.append(addUse);
                int lenAddUse = buffer.length();
                buffer.append(coupon);
                int lenCoupon = buffer.length();
                buffer.append(cartTotal);
                int lenCartTotal = buffer.length();
                buffer.append(price1);
                int lenPrice1 = buffer.length();
                buffer.append(buyHint);
                int lenBuyHint = buffer.length();
                buffer.append(price2);
                int lenPrice2 = buffer.length();
                buffer.append(moreTo);
                SpannableString spannableString = new SpannableString(buffer.toString());
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F3B847")), lenAddUse, lenCoupon, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), lenCartTotal, lenPrice1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), lenBuyHint, lenPrice2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                content.setText(spannableString);
            }
        } else {
            content.setVisibility(View.GONE);
            checkOut.setVisibility(View.VISIBLE);
            StringBuilder buffer = new StringBuilder();
            String total = getResources().getString(StringResources.cart_total2);
            // Uses BigDecimal text rather than PayUtils formatting, so the scale follows the value
            // as received.
            String totalPrice = totalAmount.toString();
            buffer.append(total);
            buffer.append(totalPrice);
            SpannableString spannableString = new SpannableString(buffer.toString());
            // Bold covers only the amount after the label.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), total.length(), buffer.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            checkOut.setText(spannableString);
        }
    }

    /**
     * Draws the shipping-upgrade bar. The amount is canUse, else the current coupon amount, else
     * the total, else 0. It is compared with the server's free-upgrade value.
     */
    private void buildShippingInfo(BigDecimal canUse) {
        ShippingFeeServiceOutput shippingFeeServiceOutput = cartTotalOutput.getShippingFeeServiceInfo();
        BigDecimal totalAmount = canUse;
        if (totalAmount == null) {
            NowCanCouponOutput nowCanCouponOutput = cartTotalOutput.getNowCanUseCoupon();
            if (nowCanCouponOutput != null) {
                totalAmount = nowCanCouponOutput.getNowCouponAmount();
            }
            if (totalAmount == null) {
                totalAmount = cartTotalOutput.getTotalAmount();
            }
        }
        if (totalAmount == null) {
            totalAmount = new BigDecimal(0);
        }
        String title = "";
        BigDecimal freeUpgrade = null;
        String pelsaviaShipping = null;
        String titleNo = null;
        if (shippingFeeServiceOutput != null) {
            titleNo = shippingFeeServiceOutput.getPageContentTitleNo() + " ";
            freeUpgrade = shippingFeeServiceOutput.getFreeUpgrade();
            pelsaviaShipping = shippingFeeServiceOutput.getPageContentTitleYes();
        }
        // A missing or non-positive threshold falls back to 65.99, so the comparison below always
        // has a positive target.
        if (freeUpgrade == null || freeUpgrade.compareTo(new BigDecimal(0)) <= 0) {
            freeUpgrade = new BigDecimal(65.99);
        }
        // Server title and label texts win; when empty, string resources supply the hint and the
        // express label.
        if (StringUtils.isEmpty(titleNo)) {
            title = getResources().getString(StringResources.pelsavia_shipping_hint) + " ";
        } else {
            title = titleNo;
        }
        if (StringUtils.isEmpty(pelsaviaShipping)) {
            pelsaviaShipping = getResources().getString(StringResources.checkout_express);
        }
        // Reached: the checkout button shows the shipping label followed by the amount, both bold.
        if (totalAmount.compareTo(freeUpgrade) >= 0) {
            content.setVisibility(View.GONE);
            checkOut.setVisibility(View.VISIBLE);
            StringBuilder buffer = new StringBuilder();
            String price = PayUtils.getPrice(totalAmount);
            buffer.append(pelsaviaShipping);
            int lenShipping = buffer.length();
            buffer.append(price);
            SpannableString spannableString = new SpannableString(buffer.toString());
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, pelsaviaShipping.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), lenShipping, buffer.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            checkOut.setText(spannableString);
        } else {
            content.setVisibility(View.VISIBLE);
            checkOut.setVisibility(View.GONE);
            StringBuilder buffer = new StringBuilder();
            String title1 = getResources().getString(StringResources.cart_total) + " ";
            String price1 = PayUtils.getPrice(totalAmount);
            String buyHint = "," + getResources().getString(StringResources.buy2);
            BigDecimal upgradePrice = freeUpgrade.subtract(totalAmount);
            // The shortfall is rounded half-up to two places, e.g. 65.99 minus 50.004 is 15.986
            // and shows as 15.99.
            String price2 = " " + PayUtils.getPrice(upgradePrice.setScale(2, RoundingMode.HALF_UP));
            String moreUpgrade = " " + getResources().getString(StringResources.more_upgrade);
            buffer.append(title);
            int lenTitle = buffer.length();
            buffer.append(title1);
            int lenTitle1 = buffer.length();
            buffer.append(price1);
            int lenPrice1 = buffer.length();
            buffer.append(buyHint);
            int lenBuyHint = buffer.length();
            buffer.append(price2);
            int lenPrice2 = buffer.length();
            buffer.append(moreUpgrade);
            SpannableString spannableString = new SpannableString(buffer.toString());
            // Bold covers the title, the amount and the shortfall; the total label, the buy text
            // and the trailing text stay plain.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, lenTitle, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), lenTitle1, lenPrice1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), lenBuyHint, lenPrice2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            content.setText(spannableString);
        }
    }

    private void initTabIndicator(List<OftenTabTitleOutput> buyingTitle) {
        // The title response can arrive after the user has left, so no pager is built for a
        // finishing activity.
        if (isFinishing()) {
            return;
        }
        ViewPageIndicatorAdapter mViewPageIndicatorAdapter = new ViewPageIndicatorAdapter(this, getSupportFragmentManager(), buyingTitle);
        viewPager.setAdapter(mViewPageIndicatorAdapter);
        // The factory is built from the pager, so it is attached only after the adapter is set.
        indicator.setTabIndicatorFactory(new TabIndicatorView.ViewPagerIndicatorFactory(viewPager));
    }

    private void initView() {
        indicator = ((TabIndicatorView) this.findViewById(ViewResourceIds.often_tab_indicator));
        viewPager = ((ViewPager) this.findViewById(ViewResourceIds.often_viewPager));
        emptyView = ((EmptyView) this.findViewById(ViewResourceIds.often_emptyView));
        cart = ((ImageView) this.findViewById(ViewResourceIds.iv_often_cart));
        content = ((TextView) this.findViewById(ViewResourceIds.tv_often_content));
        checkOut = ((com.rey.material.widget.TextView) this.findViewById(ViewResourceIds.tv_often_checkOut));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Supplies one OftenBoughtFragment per tab title; as an inner class it reads the activity's
     * pathType at the moment each fragment is made.
     */
    public class ViewPageIndicatorAdapter extends FragmentPagerAdapter {
        private List<OftenTabTitleOutput> buyingTitle = new ArrayList<>();
        private Context context;
        private FragmentManager fm;
        /**
         * Fragments created per position, reused on later getItem calls while the entry is still
         * present.
         */
        private WeakHashMap<Integer, Fragment> pagerMap = new WeakHashMap<>();


        public ViewPageIndicatorAdapter(Context context, FragmentManager fm, List<OftenTabTitleOutput> buyingTitle) {
            super(fm);
            this.context = context;
            this.buyingTitle = buyingTitle;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            // A null title list yields no pages.
            if (buyingTitle != null)
                return buyingTitle.size();
            else
                return 0;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = pagerMap.get(position);
            OftenTabTitleOutput tabTitleOutput = buyingTitle.get(position);
            if (fragment == null) {
                // Built through the fragment manager's factory, then given the tab's title data
                // and the path type as arguments.
                fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), OftenBoughtFragment.class.getName());
                Bundle bundle = new Bundle();
                bundle.putSerializable("OftenBoughtData", tabTitleOutput);
                bundle.putInt("OftenFragmentPath", pathType);
                fragment.setArguments(bundle);
                pagerMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An empty or null title list yields an empty string instead of a lookup.
            if (buyingTitle != null && buyingTitle.size() > 0) {
                return buyingTitle.get(position).getTitle();
            } else {
                return "";
            }
        }
    }
}
