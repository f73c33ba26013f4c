/*
 * Runs the shopping-cart screen: it loads the cart page from the server, turns its modules into
 * CartItem rows for CartAdapter in a two-column staggered grid, and shows recommendation sections
 * and category tabs below them. getCarts(1) rebuilds every row and reloads the recommendations,
 * while any other type sends the current selection back and swaps only the cart rows.
 * updateItemSelectStatus derives the selected, deletable and priced goods lists and the local
 * total from the adapter rows, and checkout, delete, wish-list and summary actions read those
 * lists. EDIT_TYPE switches the bottom bar between browsing (1) and editing (2), and EventBus
 * events trigger reloads or close the refresh layout's refresh and load-more states.
 */
package com.pelsavia.app.cart.ui.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.event.ProfileEvent;
import com.pelsavia.app.api.event.RefreshStatusEvent;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.input.GoodsBaseDetailInput;
import com.pelsavia.app.api.input.GoodsWishInput;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.input.RecommendCategoryInput;
import com.pelsavia.app.api.input.RecommendPitInput;
import com.pelsavia.app.api.input.RouteDataInput;
import com.pelsavia.app.api.item.CartItem;
import com.pelsavia.app.api.output.CartTotalOutput;
import com.pelsavia.app.api.output.CartsModuleOutput;
import com.pelsavia.app.api.output.CartsPageOutput;
import com.pelsavia.app.api.output.DiscountPromptOutput;
import com.pelsavia.app.api.output.GoodsBaseDetailOutput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsWishOutput;
import com.pelsavia.app.api.output.NextCanCouponOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.api.output.RecommendCategoryOutput;
import com.pelsavia.app.api.output.TabPagerOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.cart.ui.activity.CartActivity;
import com.pelsavia.app.cart.ui.adapter.CartAdapter;
import com.pelsavia.app.cart.widget.dialog.OrderTogetherDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.GoodsWishSuccessCallback;
import com.pelsavia.app.services.callback.LongClickCallback;
import com.pelsavia.app.services.callback.ModifySkuCallback;
import com.pelsavia.app.services.callback.ReceiveStoreCouponCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartSettleAccountsManager;
import com.pelsavia.app.services.manager.CollectManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.ProductSizeGuideManager;
import com.pelsavia.app.services.ui.adapter.RecommendTabPagerAdapter;
import com.pelsavia.app.services.ui.fragment.RecommendGridProductFragment;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailsUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.widget.BigDecimalEvaluator;
import com.pelsavia.app.services.widget.CustomerServiceView;
import com.pelsavia.app.services.widget.dialog.BigProductCartModifySkuDialog;
import com.pelsavia.app.services.widget.dialog.CartModifySkuDialog;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DrawableIds;
import unnamed.DrawableResources2;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.CartDiscountPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewResourceIds;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Fragment for the cart page. View fields are bound in onInflateView, and the list and flag fields
 * below are shared state written by the server callbacks and read by the click handlers.
 */
public class CartFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Tapping it flips EDIT_TYPE between 1 and 2 and then reloads the cart.
     */
    private com.rey.material.widget.ImageView editButton;
    private View deleteButton;
    private com.rey.material.widget.ImageView back;
    private TextView title;
    private com.rey.material.widget.TextView delete, wishList;
    private com.rey.material.widget.TextView checkOut;
    private RelativeLayout checkOutContainer;
    private RelativeLayout selectContainer;
    private ImageView select;
    private RelativeLayout totalContainer;
    private View pickContainer;
    private ImageView pickIcon;
    private TextView pickTitle;
    private TextView tvPriceReduce;
    private RelativeLayout rlPriceReduce;
    private RelativeLayout rlCartTab;
    private ImageView ivClose;
    private TextView tvLocalShip;
    private RelativeLayout rlLocalShip;
    private ImageView ivCloseLocalShip;
    private TextView tvPreSale;
    private RelativeLayout rlPreSale;
    private ImageView ivClosePreSale;
    private RelativeLayout rlPromotion;
    private TextView tvPromotion;
    private CartAdapter adapter;
    private TextView tvTotalTitle;
    private TextView tvTotalPrice;
    private TextView tvSaveTitle;
    private TextView tvSavePrice;
    private LinearLayout layoutSave;
    private LinearLayout llVipReturnCredit;
    private TextView tvVipReturnCredit;
    private ImageView arrowIcon;
    private TextView cartCoupon;
    private RelativeLayout rlCartCoupon;
    private FrameLayout flTab;
    private View viewSpace;
    private TabLayout tabLayout;
    private ConsecutiveViewPager viewPager;
    private RecommendTabPagerAdapter tabPagerAdapter;
    private FragmentManager fragmentManager;
    private SmartRefreshLayout smartRefreshLayout;
    private ConsecutiveScrollerLayout scrollerLayout;
    private CustomerServiceView customerServiceView;

    /**
     * Read from the "cartType" argument. The value "2" makes the back button visible. getCarts
     * declares a local of the same name, which hides this field there.
     */
    private String cartType;
    /**
     * Replaced with a new list at the start of every getCarts call, filled by the show* methods,
     * and then handed to the adapter through replaceData.
     */
    private List<CartItem> mData = new ArrayList<>();
    private List<CartItem> deleteList = new ArrayList<>();
    /**
     * Selected goods as computed by updateItemSelectStatus. In browsing mode it holds only valid
     * goods; in edit mode it holds every selected goods. It is sent as the selection for non-full
     * reloads and used for checkout, the wish list and the button counts.
     */
    private ArrayList<GoodsOrderInfoOutput> selectProductList = new ArrayList<>();
    /**
     * Every selected goods, valid or not, rebuilt by updateItemSelectStatus. The delete dialog and
     * the post-wish-list delete remove exactly this list.
     */
    private ArrayList<GoodsOrderInfoOutput> deleteProductList = new ArrayList<>();
    /**
     * Selected goods that are valid and have a price, so it matches what was summed into totalBig.
     * It is passed along when the "more" pick container is opened.
     */
    private ArrayList<GoodsOrderInfoOutput> cartMoneyList = new ArrayList<>();
    /**
     * Goods IDs of the rows built by the current load. They are sent to the popular-items query as
     * IDs to exclude.
     */
    private List<String> curCartGoodsList;
    /**
     * Goods from normal and activity modules of the current load. showTagUI scans it to decide
     * which filter chips to show.
     */
    private List<GoodsOrderInfoOutput> curValidGoodsList;
    /**
     * 1 means browsing with the checkout bar, 2 means editing with the delete and wish-list
     * buttons. Several reset paths force it back to 1.
     */
    private int EDIT_TYPE = 1;
    /**
     * Start value of the total-price animation. Only buildCheckout stores a value here, so
     * buildCartTotal animates from the last value buildCheckout stored, or from 0.00 when that
     * value is null or not positive.
     */
    private BigDecimal preTotalPrice;
    /**
     * Local sum of price × quantity over selected valid goods from updateItemSelectStatus.
     * buildCartTotal overwrites it with the server total whenever the server sends one.
     */
    BigDecimal totalBig;

    private Map<String, String> routeData;
    /**
     * The three isSelect flags record which filter chip is active. The chip click handlers clear
     * the other two, so at most one is true. showTagUI passes them to the adapter.
     */
    private boolean isSelectPriceReduceItems;
    private boolean isSelectLocalShipItems;
    private boolean isSelectPreSaleItems;
    /**
     * The three isContain flags are recomputed by showTagUI from curValidGoodsList. A chip whose
     * flag is false is hidden and deselected.
     */
    private boolean isContainPriceReduceItems;
    private boolean isContainLocalShipItems;
    private boolean isContainPreSaleItems;
    /**
     * True while the discount popup is open. It is reported as is_show_promotion in the checkout
     * analytics.
     */
    private boolean isShowPromotion;
    /**
     * Number of goods across all modules of the last successful load. The delete callbacks lower
     * it and post it, and a value of 0 or less triggers a full refresh.
     */
    private int cartNumber;
    /**
     * Kept so a successful reload can push the new summary into the dialog while it is still
     * showing.
     */
    private OrderTogetherDialog orderTogetherDialog;
    /**
     * Server summary from the last successful load, set to null on error. The pick, coupon,
     * summary and promotion clicks do nothing while it is null.
     */
    private CartTotalOutput cartTotalInfo;
    /**
     * Goods of the last invalid module shown. The delete-invalid dialog removes this list.
     */
    private List<GoodsOrderInfoOutput> invalidProductList = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_cart;
    }

    /**
     * Binds every view and then runs initData before initEvent. initEvent registers callbacks on
     * the adapter, and that adapter is created in initData, so reversing the two calls would
     * dereference a null adapter.
     */
    @Override
    public void onInflateView(View rootView) {
        recyclerView = rootView.findViewById(ViewResourceIds.rl_cart_recyclerView);
        editButton = rootView.findViewById(ViewResourceIds.tv_cart_edit);
        deleteButton = rootView.findViewById(ViewResourceIds.tv_cart_deleteIcon);
        back = rootView.findViewById(ViewResourceIds.iv_cart_back);
        title = rootView.findViewById(ViewResourceIds.tv_cart_tab_title);
        delete = rootView.findViewById(ViewResourceIds.tv_cart_delete);
        wishList = rootView.findViewById(ViewResourceIds.tv_cart_wishList);
        checkOutContainer = rootView.findViewById(ViewResourceIds.rl_checkout_container);
        pickContainer = rootView.findViewById(ViewResourceIds.rl_pickContainer);
        pickIcon = rootView.findViewById(ViewResourceIds.iv_pick_icon);
        pickTitle = rootView.findViewById(ViewResourceIds.tv_pick_title);
        rlCartTab = rootView.findViewById(ViewResourceIds.rl_tab);
        rlPriceReduce = rootView.findViewById(ViewResourceIds.rl_price_reduce_items);
        tvPriceReduce = rootView.findViewById(ViewResourceIds.tv_price_reduce_items);
        ivClose = rootView.findViewById(ViewResourceIds.iv_cancel);
        rlLocalShip = rootView.findViewById(ViewResourceIds.rl_local_ship);
        tvLocalShip = rootView.findViewById(ViewResourceIds.tv_rl_local_ship);
        ivCloseLocalShip = rootView.findViewById(ViewResourceIds.iv_local_ship_cancel);
        rlPreSale = rootView.findViewById(ViewResourceIds.rl_pre_sale_items);
        tvPreSale = rootView.findViewById(ViewResourceIds.tv_pre_sale_items);
        ivClosePreSale = rootView.findViewById(ViewResourceIds.iv_pre_sale_cancel);
        rlPromotion = rootView.findViewById(ViewResourceIds.rl_promotion);
        tvPromotion = rootView.findViewById(ViewResourceIds.tv_promotion_desc);
        checkOut = rootView.findViewById(ViewResourceIds.tv_cart_checkOut);
        cartCoupon = rootView.findViewById(ViewResourceIds.tv_cart_coupon);
        rlCartCoupon = rootView.findViewById(ViewResourceIds.rl_cart_coupon);
        RelativeLayout cartView = rootView.findViewById(ViewResourceIds.rl_cart);
        selectContainer = rootView.findViewById(ViewResourceIds.rl_select_container);
        select = rootView.findViewById(ViewResourceIds.iv_select);
        totalContainer = rootView.findViewById(ViewResourceIds.rl_total_container);
        arrowIcon = rootView.findViewById(ViewResourceIds.iv_cart_imageTag);
        layoutSave = rootView.findViewById(ViewResourceIds.layout_save);
        tvTotalTitle = rootView.findViewById(ViewResourceIds.tv_cart_total_title);
        tvTotalPrice = rootView.findViewById(ViewResourceIds.tv_cart_total_value);
        tvSaveTitle = rootView.findViewById(ViewResourceIds.tv_cart_save_title);
        tvSavePrice = rootView.findViewById(ViewResourceIds.tv_cart_save_value);
        llVipReturnCredit = rootView.findViewById(ViewResourceIds.ll_vip_return_credit);
        tvVipReturnCredit = rootView.findViewById(ViewResourceIds.tv_vip_return_credit);
        flTab = rootView.findViewById(ViewResourceIds.fl_tab);
        viewSpace = rootView.findViewById(ViewResourceIds.view_space);
        tabLayout = rootView.findViewById(ViewResourceIds.tab_layout);
        viewPager = rootView.findViewById(ViewResourceIds.view_pager);
        fragmentManager = getChildFragmentManager();
        smartRefreshLayout = rootView.findViewById(ViewResourceIds.smart_layout);
        scrollerLayout = rootView.findViewById(ViewResourceIds.scroll_layout);
        customerServiceView = rootView.findViewById(ViewResourceIds.customer_service_view);

        initData();
        initEvent();
        //底部导航添加状态栏后
        if (!(getActivity() instanceof CartActivity)) {
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) cartView.getLayoutParams();
            ll.setMargins(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
            cartView.setLayoutParams(ll);
        }

        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.CART_NAVIGATION, new HashMap<>());
    }

    /**
     * Sends one checkout analytics event holding one map per goods (goods_id, sku_id, amount,
     * price). A null price is sent as the string "0". An empty or null list sends nothing.
     */
    private void analyseCheckOut(List<GoodsOrderInfoOutput> list) {
        if (CollectionUtils.isEmpty(list))
            return;
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> cartCheckOut = new ArrayList<>();
        for (GoodsOrderInfoOutput item : list) {
            Map<String, Object> cartCheck = new HashMap<>();
            cartCheck.put("goods_id", item.getGoodsId());
            cartCheck.put("sku_id", item.getSkuId());
            cartCheck.put("amount", item.getNum());
            cartCheck.put("price", item.getPrice() != null ? (item.getPrice() + "") : "0");
            cartCheckOut.add(cartCheck);
        }
        params.put("cartCheckOut", cartCheckOut);
        params.put("is_show_promotion", isShowPromotion ? 1 : 0);
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CART_CHECKOUT, map);
    }

    /**
     * Sends a separate event for each goods. Every event carries the same total_cost taken from
     * totalBig at call time. Any exception stops the remaining events for the rest of the list.
     */
    private void analyseThinking(List<GoodsOrderInfoOutput> list) {
        if (!CollectionUtils.isEmpty(list)) {
            try {
                for (GoodsOrderInfoOutput item : list) {
                    JSONObject object = new JSONObject();
                    object.put("goods_name", item.getGoodsName());
                    object.put("goods_id", item.getGoodsId());
                    object.put("sku_id", item.getSkuId());
                    object.put("sku_name", item.getSkuName());
                    object.put("price", item.getPrice() != null ? (item.getPrice().doubleValue()) : 0d);
                    object.put("market_price", item.getMarketPrice() != null ? (item.getMarketPrice().doubleValue()) : 0d);
                    object.put("quantity", item.getNum());
                    object.put("total_cost", totalBig != null ? (totalBig.doubleValue()) : 0d);
                    AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.CHECKOUT_CLICK, object);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the launch arguments and sets up the list before the first load. routeData stays null
     * when "mainRouteData" is missing or cannot be cast, because the exception is caught.
     */
    private void initData() {
        ServiceTimeUtils.setServiceTime();
        Bundle bundle = getArguments();
        if (bundle != null) {
            cartType = bundle.getString("cartType");
            try {
                HomePageInput data = (HomePageInput) getArguments().getSerializable("mainRouteData");
                if (data != null && data.getRouteData() != null) {
                    routeData = data.getRouteData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a cartType of "2" shows the back button. With no arguments at all the button is
            // hidden.
            if ("2".equals(cartType)) {
                back.setVisibility(View.VISIBLE);
            } else {
                back.setVisibility(View.GONE);
            }
        } else {
            back.setVisibility(View.GONE);
        }

        // The checkout label starts with a count of 0 until the first response rebuilds it.
        String text = Utils.getContext().getString(StringResources.buy_no_translate, 0);
        checkOut.setText(text);
        StaggeredGridLayoutManager llm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        adapter = new CartAdapter(mData);
        recyclerView.setAdapter(adapter);
        // The first load is a full one, so it also requests the popular, recently-viewed and
        // category recommendations.
        getCarts(1);
    }

    private void initEvent() {
        // Selecting the pre-sale chip highlights it and clears the price-reduce and local-ship
        // chips, so only one filter is active. Tapping a chip that is already selected does
        // nothing; only its close icon clears it.
        rlPreSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rlPreSale.isSelected()) {
                    rlPreSale.setSelected(true);
                    tvPreSale.setTextColor(context.getResources().getColor(R.color.color_ff5e3c));
                    ivClosePreSale.setVisibility(View.VISIBLE);
                    isSelectPreSaleItems = true;

                    rlPriceReduce.setSelected(false);
                    tvPriceReduce.setTextColor(context.getResources().getColor(R.color.color_333333));
                    isSelectPriceReduceItems = false;
                    ivClose.setVisibility(View.GONE);

                    rlLocalShip.setSelected(false);
                    tvLocalShip.setTextColor(context.getResources().getColor(R.color.color_333333));
                    ivCloseLocalShip.setVisibility(View.GONE);
                    isSelectLocalShipItems = false;
                    showTagUI();
                }
            }
        });
        // Clears the pre-sale filter and scrolls back to the top so the unfiltered list is seen
        // from its start.
        ivClosePreSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlPreSale.isSelected()) {
                    rlPreSale.setSelected(false);
                    tvPreSale.setTextColor(context.getResources().getColor(R.color.color_333333));
                    isSelectPreSaleItems = false;
                    ivClosePreSale.setVisibility(View.GONE);
                    showTagUI();
                    //置顶
                    recyclerView.scrollToPosition(0);
                }
            }
        });
        // Same exclusive selection as the pre-sale chip, for price-reduce, plus a click analytics
        // event.
        rlPriceReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rlPriceReduce.isSelected()) {
                    rlPriceReduce.setSelected(true);
                    tvPriceReduce.setTextColor(context.getResources().getColor(R.color.color_ff5e3c));
                    isSelectPriceReduceItems = true;
                    ivClose.setVisibility(View.VISIBLE);

                    rlLocalShip.setSelected(false);
                    tvLocalShip.setTextColor(context.getResources().getColor(R.color.color_333333));
                    ivCloseLocalShip.setVisibility(View.GONE);
                    isSelectLocalShipItems = false;

                    rlPreSale.setSelected(false);
                    tvPreSale.setTextColor(context.getResources().getColor(R.color.color_333333));
                    ivClosePreSale.setVisibility(View.GONE);

                    isSelectPreSaleItems = false;
                    showTagUI();
                    AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_CART_PRICE_REDUCE,
                            new HashMap<>());
                }
            }
        });
        // Clears the price-reduce filter, refreshes the adapter flags through showTagUI and
        // scrolls to the top.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlPriceReduce.isSelected()) {
                    rlPriceReduce.setSelected(false);
                    tvPriceReduce.setTextColor(context.getResources().getColor(R.color.color_333333));
                    isSelectPriceReduceItems = false;
                    ivClose.setVisibility(View.GONE); // 右侧叉号
                    showTagUI();
                    //置顶
                    recyclerView.scrollToPosition(0);
                }
            }
        });
        // Same exclusive selection, for local-ship, plus a click analytics event.
        rlLocalShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rlLocalShip.isSelected()) {
                    rlLocalShip.setSelected(true);
                    tvLocalShip.setTextColor(context.getResources().getColor(R.color.color_ff5e3c));
                    ivCloseLocalShip.setVisibility(View.VISIBLE);  //右侧叉号
                    isSelectLocalShipItems = true;

                    rlPriceReduce.setSelected(false);
                    tvPriceReduce.setTextColor(context.getResources().getColor(R.color.color_333333));
                    isSelectPriceReduceItems = false;
                    ivClose.setVisibility(View.GONE);

                    rlPreSale.setSelected(false);
                    tvPreSale.setTextColor(context.getResources().getColor(R.color.color_333333));
                    ivClosePreSale.setVisibility(View.GONE);

                    isSelectPreSaleItems = false;

                    showTagUI();
                    AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_CART_LOCAL_SHIP,
                            new HashMap<>());
                }
            }
        });
        ivCloseLocalShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlLocalShip.isSelected()) {
                    rlLocalShip.setSelected(false);
                    tvLocalShip.setTextColor(context.getResources().getColor(R.color.color_333333));
                    isSelectLocalShipItems = false;
                    ivCloseLocalShip.setVisibility(View.GONE);
                    showTagUI();
                    //置顶
                    recyclerView.scrollToPosition(0);
                }
            }
        });
        // Closes the host activity. The button is only visible when cartType is "2".
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 注释：点击返回按钮
                 */
                context.finish();
            }
        });
        // Opens the often-bought screen with path type 1, the server summary and the priced
        // selection in cartMoneyList.
        pickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartTotalInfo == null)
                    return;
                cartTotalInfo.setPathType(1);
                ActivityManager.oftenBoughtActivity(cartTotalInfo, cartMoneyList);
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_CART_MORE, new HashMap<>());
            }
        });
        // Fills in a missing server total with the local totalBig before opening the coupon dialog
        // with path type 2. The dialog is kept in a field so later reloads can update it.
        rlCartCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartTotalInfo == null)
                    return;
                if (cartTotalInfo.getTotalAmount() == null) {
                    cartTotalInfo.setTotalAmount(totalBig);
                }
                cartTotalInfo.setPathType(2);
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_CART_MORE_TO_COUPON,
                        new HashMap<>());
                orderTogetherDialog = new OrderTogetherDialog(context, cartTotalInfo);
                orderTogetherDialog.show();
            }
        });
        // Pull-to-refresh does a full reload and leaves edit mode. EDIT_TYPE is set after the
        // request starts, but the response arrives asynchronously, so its callback already sees 1.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCarts(1);
                EDIT_TYPE = 1;
                adapter.setEditType(EDIT_TYPE);
            }
        });
        // Load-more is passed to the recommendation page that is currently visible. Every page
        // created by initTabLayout is a RecommendGridProductFragment, which the cast relies on.
        // Before any tabs exist, the load-more finishes at once.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (tabPagerAdapter == null || viewPager == null) {
                    finishLoadMore();
                    return;
                }

                Fragment fragment = tabPagerAdapter.getItem(viewPager.getCurrentItem());
                ((RecommendGridProductFragment) fragment).loadingMoreData();
            }
        });
        // Moves the sticky offset of the scroller layout along with the footer while it is
        // dragged.
        smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                scrollerLayout.setStickyOffset(offset);
            }
        });
        // Each selection change first recomputes selectProductList from the rows and then sends it
        // with getCarts(3). Reversing the two steps would send the previous selection.
        adapter.addSelectStatusClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateItemSelectStatus();
                getCarts(3);
            }
        });

        adapter.setReceiveStoreCouponCallback(new ReceiveStoreCouponCallback() {
            @Override
            public void onReceive() {
                getCarts(3);
            }
        });

        adapter.addAllActivitySelectStatusClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateItemSelectStatus();
                getCarts(3);
            }
        });
        adapter.addCartNumberClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateItemSelectStatus();
                getCarts(3);
            }
        });
        // Opens the SKU change dialog for the goods row. A confirmed change triggers a full
        // reload.
        adapter.addModifySkuClickListener(new ModifySkuCallback() {
            @Override
            public void onModifySku(GoodsOrderInfoOutput productOutput) {
                showAddGoodsDialog(productOutput, productOutput.getGoodsId());
            }
        });
        // Select-all inverts the checkbox state, applies it to every row through the adapter, and
        // then recomputes and sends the selection like a single-row change.
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !select.isSelected();
                select.setSelected(selected);
                adapter.setAllSelect(selected);
                updateItemSelectStatus();
                getCarts(3);
            }
        });
        checkOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settleAccounts();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.CART_EDIT_DELETE_GOODS, new HashMap<>());
                showDeleteDialog();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        wishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wishListInfo();
            }
        });

        // The position is checked against the adapter data first, because the row is read by index
        // and its data is cast to a goods object.
        adapter.setOnLongClickCallback(new LongClickCallback() {
            @Override
            public void onLongClick(int position) {
                if (position < 0 || position >= adapter.getData().size()) {
                    return;
                }
                CartItem item = adapter.getData().get(position);
                GoodsOrderInfoOutput goodsDetailsOutput = (GoodsOrderInfoOutput) item.getData();
                showLongDeleteDialog(goodsDetailsOutput);
            }
        });

        adapter.setActivityItemLongClickListener(new CartAdapter.ActivityItemLongClickListener() {
            @Override
            public void onLongClick(GoodsOrderInfoOutput productOutput) {
                showLongDeleteDialog(productOutput);
            }
        });

        adapter.setDeleteInvalidList(new CartAdapter.DeleteInvalidListener() {
            @Override
            public void onDelete() {
                showDeleteInvalidDialog();
            }
        });

        // Entering edit mode swaps the checkout bar for the delete and wish-list buttons and hides
        // the pick and coupon banners. Leaving it restores checkout and the total. Both paths then
        // do a full reload, and in browsing mode that reload's isShow call restores the rest of
        // the bar.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EDIT_TYPE == 1) {
                    EDIT_TYPE = 2;
                } else {
                    EDIT_TYPE = 1;
                }
                if (EDIT_TYPE == 2) {
                    AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.CART_EDIT_BTN_CLICK, new HashMap<>());
                    editButton.setImageResource(DrawableResources2.ic_cart_done);
                    delete.setVisibility(View.VISIBLE);
                    wishList.setVisibility(View.VISIBLE);
                    checkOut.setVisibility(View.GONE);
                    totalContainer.setVisibility(View.GONE);
                    pickContainer.setVisibility(View.GONE);//more..
                    rlCartCoupon.setVisibility(View.GONE);//点亮coupon
                    adapter.setEditType(EDIT_TYPE);
                } else {
                    editButton.setImageResource(DrawableResources2.ic_cart_edit);
                    delete.setVisibility(View.GONE);
                    wishList.setVisibility(View.GONE);
                    checkOut.setVisibility(View.VISIBLE);
                    totalContainer.setVisibility(View.VISIBLE);
                    adapter.setEditType(EDIT_TYPE);
                }
                adapter.notifyDataSetChanged();
                getCarts(1);
            }
        });
        // The summary and the promotion banner both open the same discount popup with the current
        // server summary.
        totalContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartTotalInfo == null)
                    return;
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_CART_SUMMARY,
                        new HashMap<>());
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_CART_SUMMARY_SAVE,
                        new HashMap<>());
                showTotalPopup(cartTotalInfo, checkOutContainer, arrowIcon);
            }
        });
        rlPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartTotalInfo == null)
                    return;
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_CART_PROMOTION_POP_UP,
                        new HashMap<>());
                showTotalPopup(cartTotalInfo, checkOutContainer, arrowIcon);
            }
        });
        //thinking上报
        AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.CART_VIEW, new JSONObject());
    }

    /**
     * With a server summary the bar is built from it. Otherwise the summary-only banners are
     * hidden and buildCheckout shows the local totalBig. Both paths use the size of
     * selectProductList as the item count.
     */
    private void setCartTotal() {
        if (cartTotalInfo != null) {
            buildCartTotal(cartTotalInfo, selectProductList.size());
        } else {
            cartTotalInfo = null;
            pickContainer.setVisibility(View.GONE);//more..
            rlCartCoupon.setVisibility(View.GONE);//点亮coupon
            rlPromotion.setVisibility(View.GONE);
            llVipReturnCredit.setVisibility(View.GONE);
            buildCheckout(selectProductList.size(), totalBig);
        }
    }

    /**
     * Fills the bottom bar from the server summary. The pick and coupon banners appear only in
     * browsing mode and only when their data is present, and both are hidden at the end when
     * nothing is selected.
     */
    private void buildCartTotal(CartTotalOutput data, int size) {
        String subTitle = data.getSubTitle();
        String iconUrl = data.getIconUrl();
        if (!TextUtils.isEmpty(subTitle)) {
            pickTitle.setText(Html.fromHtml(subTitle));
            pickContainer.setVisibility(EDIT_TYPE == 1 ? View.VISIBLE : View.GONE);//more..
            GlideUtils.into(context, pickIcon, iconUrl);
        } else {
            pickContainer.setVisibility(View.GONE);
        }
        NextCanCouponOutput nextCanUseCoupon = data.getNextCanUseCoupon();
        // The coupon hint needs all three amounts. If any one is missing the banner is hidden
        // rather than showing a partial sentence.
        if (nextCanUseCoupon == null
                || nextCanUseCoupon.getNeedMoneyCoupon() == null
                || nextCanUseCoupon.getNextCashCondition() == null
                || nextCanUseCoupon.getNextReduceAmount() == null) {
            rlCartCoupon.setVisibility(View.GONE);//点亮coupon
        } else {
            rlCartCoupon.setVisibility(EDIT_TYPE == 1 ? View.VISIBLE : View.GONE);//点亮coupon
            BigDecimal needMoneyCoupon = nextCanUseCoupon.getNeedMoneyCoupon();
            BigDecimal nextCashCondition = nextCanUseCoupon.getNextCashCondition();
            BigDecimal nextReduceAmount = nextCanUseCoupon.getNextReduceAmount();
            String buyTag = Utils.getContext().getString(StringResources.buy_tag) + " ";

            String moreTo = Utils.getContext().getString(StringResources.more_to);

            String nextCopouponValue = " " + PayUtils.getPrice(nextCashCondition) + "-"
                    + PayUtils.getPrice(nextReduceAmount) + " " + Utils.getContext().getString(StringResources.coupon);
            String buyPrice = PayUtils.getPrice(needMoneyCoupon) + " ";
            StringBuilder averagePriceStr = new StringBuilder();
            averagePriceStr.append(buyTag);
            averagePriceStr.append(buyPrice);
            averagePriceStr.append(moreTo);
            averagePriceStr.append(nextCopouponValue);
            // Two bold spans: the first covers the needed amount, the second runs from the end of
            // moreTo to the end of the text. For example, a 4-character tag and a 6-character
            // price make the first span [4,10). With an 8-character moreTo, the second span runs
            // from 18 to the end.
            int priceStartIndex = buyTag.length();
            int priceEndIndex = buyTag.length() + buyPrice.length();
            SpannableString priceSpan = new SpannableString(averagePriceStr.toString());
            priceSpan.setSpan(new StyleSpan(Typeface.BOLD), priceStartIndex, priceEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceStartIndex = priceEndIndex + moreTo.length();
            priceEndIndex = averagePriceStr.length();
            priceSpan.setSpan(new StyleSpan(Typeface.BOLD), priceStartIndex, priceEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            cartCoupon.setText(priceSpan);
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.PAGE_CART_MORE_TO_COUPON,
                    new HashMap<>());
        }
        DiscountPromptOutput discountPrompt = data.getDiscountPrompt();
        if (discountPrompt == null) {
            rlPromotion.setVisibility(View.GONE); // promotion
        } else {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_CART_PROMOTION_POP_UP,
                    new HashMap<>());
            rlPromotion.setVisibility(View.VISIBLE);
            String text = discountPrompt.getText();
            String mark = discountPrompt.getMark();
            showPromotionUI(tvPromotion, text, mark);
        }
        DiscountPromptOutput creditsBackPrompt = data.getCreditsBackPrompt();
        if (creditsBackPrompt == null) {
            llVipReturnCredit.setVisibility(View.GONE); // vip_return_credit
        } else {
            llVipReturnCredit.setVisibility(View.VISIBLE);
            String text = creditsBackPrompt.getText();
            String mark = creditsBackPrompt.getMark();
            showPromotionUI(tvVipReturnCredit, text, mark);
        }
        String text = Utils.getContext().getString(StringResources.buy_no_translate, size);
        checkOut.setText(text);
        // A server total takes priority and is copied into totalBig. Without one, the local
        // totalBig is shown.
        BigDecimal totalAmount = data.getTotalAmount();
        if (totalAmount == null) {
            totalAmount = totalBig;
        } else {
            totalBig = totalAmount;
        }
        String totalValue = context.getString(StringResources.total2) + ":";
        tvTotalTitle.setText(totalValue);
        // The save line and the arrow appear only for a discount greater than zero. The arrow
        // becomes INVISIBLE, not GONE, so the layout keeps its space.
        if (data.getDiscountAmount() != null && data.getDiscountAmount().compareTo(new BigDecimal(0)) > 0) {
            layoutSave.setVisibility(View.VISIBLE);
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_CART_SUMMARY_SAVE,
                    new HashMap<>());
            arrowIcon.setVisibility(View.VISIBLE);
            String saveValue = context.getString(StringResources.save2) + ":";
            tvSaveTitle.setText(saveValue);
            String savePrice = PayUtils.getPrice(data.getDiscountAmount());
            tvSavePrice.setText(savePrice);
        } else {
            layoutSave.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.INVISIBLE);
        }
        PayUtils.getPrice(totalAmount);
        // A null, zero or negative start value is replaced by 0.00, so the animation always has a
        // parseable start.
        if (preTotalPrice == null || preTotalPrice.compareTo(new BigDecimal(0)) <= 0) {
            preTotalPrice = new BigDecimal("0.00");
        }
        setAnimation(tvTotalPrice, preTotalPrice.toString(), totalAmount.toString());
        if (size <= 0) {
            rlCartCoupon.setVisibility(View.GONE);
            pickContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fallback bar for when there is no server summary. It shows averagePrice directly, without
     * animation, and stores it as the next animation start value.
     */
    private void buildCheckout(int size, BigDecimal averagePrice) {
        String text = Utils.getContext().getString(StringResources.buy, size);
        checkOut.setText(text);
        layoutSave.setVisibility(View.GONE);
        arrowIcon.setVisibility(View.INVISIBLE);
        String totalPrice = PayUtils.getPrice(averagePrice) + "";
        preTotalPrice = averagePrice;
        String totalValue = context.getString(StringResources.total2) + ":";
        tvTotalTitle.setText(totalValue);
        tvTotalPrice.setText(totalPrice);
    }

    /**
     * Loads the cart page. Type 1 is a full load: it sends no selection and rebuilds the
     * recommendation rows. Any other type sends selectProductList with a page type of 2 and keeps
     * the recommendation rows already in the adapter. The three lists are replaced before the
     * request, so rows from an earlier load never mix into this one.
     */
    private void getCarts(int type) {
        mData = new ArrayList<>();
        curCartGoodsList = new ArrayList<>();
        curValidGoodsList = new ArrayList<>();
        ArrayList<GoodsOrderInfoOutput> list = null;
        int cartType = 1;
        //更新选中项
        if (type != 1) {
            list = selectProductList;
            cartType = 2;
        }
        Map<String, String> map = new HashMap<>();
        // The AppsFlyer ID is added to the request only when the SDK returns a non-empty value.
        if (!TextUtils.isEmpty(AppsFlyerLib.getInstance().getAppsFlyerUID(context))) {
            map.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
        }
        API.getCartPageInfo(context, routeData, cartType, list, map, new ResponseListener<JsonResponse<CartsPageOutput>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
                if (StringUtils.isNotEmpty(hError.getErrorMsg())) {
                    ToastUtils.showLong(hError.getErrorMsg());
                }
                mData.clear();

                CartItem<String> cartProductTitle = new CartItem<>(CartItem.CART_EMPTY);
                mData.add(cartProductTitle);

                CartItem<String> popularItemTitle = new CartItem<>(CartItem.CART_POPULAR_ITEM);
                mData.add(popularItemTitle);

                CartItem<String> yourViewTitle = new CartItem<>(CartItem.CART_RECENTLY_VIEW);
                mData.add(yourViewTitle);

                adapter.replaceData(mData); //更新adapter,清空数据
                gone();
                rlCartCoupon.setVisibility(View.GONE);//点亮coupon
                rlCartTab.setVisibility(View.GONE);
                rlPromotion.setVisibility(View.GONE);
                llVipReturnCredit.setVisibility(View.GONE);
                cartTotalInfo = null;
                buildCheckout(selectProductList.size(), totalBig);
                getPopularItems(curCartGoodsList);
                getYourViews();
                getRecommendCategoryList();
            }

            @Override
            public void onSuccess(JsonResponse<CartsPageOutput> response) {
                // The lists were already replaced before the request. They are cleared again here
                // so a response always starts from empty.
                mData.clear();
                curCartGoodsList.clear();
                curValidGoodsList.clear();
                if (response != null && response.getData() != null
                        && CollectionUtils.isNotEmpty(response.getData().getCartModuleList())) {
                    List<CartsModuleOutput> dataList = response.getData().getCartModuleList();
                    cartTotalInfo = response.getData().getCartTotalOutput();
                    // Counts goods over every module, invalid ones included, and skips modules
                    // with no goods list. This count is what later deletes subtract from.
                    int cartNumber = 0;
                    for (CartsModuleOutput output : dataList) {
                        List<GoodsOrderInfoOutput> cartGoods = output.getCartGoods();
                        if (cartGoods == null)
                            continue;
                        cartNumber += cartGoods.size();
                    }
                    CartFragment.this.cartNumber = cartNumber;
                    // Module type 0 becomes one row per goods, type -1 becomes the invalid title
                    // and block, and type 1 becomes a single activity row. Modules of any other
                    // type are skipped.
                    for (CartsModuleOutput module : dataList) {
                        if (module.getModelType() == 0) {
                            showNormalGoods(module.getCartGoods());
                        } else if (module.getModelType() == -1) {
                            showInvalidGoods(module.getCartGoods());
                        } else if (module.getModelType() == 1) {
                            showActivityGoods(module);
                        }
                    }
                    showTagUI();
                    // On a full load the recommendation titles go after the cart rows, and the
                    // selection is recomputed from the server's check flags before the
                    // recommendations are fetched.
                    if (type == 1) {
                        CartItem<String> popularItemTitle = new CartItem<>(CartItem.CART_POPULAR_ITEM);
                        mData.add(popularItemTitle);

                        CartItem<String> yourViewTitle = new CartItem<>(CartItem.CART_RECENTLY_VIEW);
                        mData.add(yourViewTitle);

                        adapter.replaceData(mData); //更新adapter
                        updateItemSelectStatus();
                        getPopularItems(curCartGoodsList);
                        getYourViews();
                        getRecommendCategoryList();
                    } else {
                        //筛选操作只刷新购物车商品列表
                        Iterator<CartItem> iterator = adapter.getData().iterator();
                        while (iterator.hasNext()) {
                            CartItem item = iterator.next();
                            int itemType = item.getItemType();
                            if (itemType == CartItem.CART_POPULAR_ITEM || itemType == CartItem.CART_RECENTLY_VIEW) {
                                //添加推荐文案
                                mData.add(item);
                            } else if (itemType == CartItem.CART_TITLE || itemType == CartItem.CART_PRODUCT) {
                                //更新推荐item列表
                                mData.remove(item);
                            }
                        }

                        // Carries the old category title and product rows over. Each title is
                        // moved to the front and products keep their order. For example, [A, P1,
                        // P2] stays [A, P1, P2], while [T1, P1, T2, P2] becomes [T2, T1, P1, P2].
                        // No selection recompute happens here, because the click handler already
                        // ran it.
                        List<CartItem> recommendList = new ArrayList<>();
                        iterator = adapter.getData().iterator();
                        while (iterator.hasNext()) {
                            CartItem item = iterator.next();
                            int itemType = item.getItemType();
                            if (itemType == CartItem.CART_TITLE) {
                                recommendList.add(0, item);
                            } else if (itemType == CartItem.CART_PRODUCT) {
                                recommendList.add(item);
                            }
                        }
                        mData.addAll(recommendList);
                        adapter.replaceData(mData); //更新adapter
                    }
                    // In edit mode the bar is left as the edit toggle set it.
                    if (EDIT_TYPE == 1) {
                        isShow();
                    }
                    // Runs after the rows and, on a full load, after the selection recompute, so
                    // the count and the local total shown come from this response.
                    CartFragment.this.setCartTotal();
                    if (orderTogetherDialog != null && orderTogetherDialog.isShowing()) {
                        orderTogetherDialog.updateDiscountUI(cartTotalInfo);
                    }
                } else {
                    // Empty cart: the services data, when present, is attached to the empty row,
                    // the edit controls are hidden in browsing mode, and only a full load fetches
                    // the recommendations.
                    showTagUI();
                    rlPromotion.setVisibility(View.GONE);
                    llVipReturnCredit.setVisibility(View.GONE);
                    CartItem cartServer = new CartItem<>(CartItem.CART_EMPTY);
                    if (response.getData() != null && response.getData().getServices() != null) {
                        cartServer.setData(response.getData().getServices());
                    }
                    mData.add(cartServer);

                    CartItem<String> popularItemTitle = new CartItem<>(CartItem.CART_POPULAR_ITEM);
                    mData.add(popularItemTitle);

                    CartItem<String> yourViewTitle = new CartItem<>(CartItem.CART_RECENTLY_VIEW);
                    mData.add(yourViewTitle);

                    adapter.replaceData(mData); //更新adapter
                    if (EDIT_TYPE == 1) {
                        gone();
                    }
                    if (type == 1) {
                        getPopularItems(curCartGoodsList);
                        getYourViews();
                        getRecommendCategoryList();
                    }
                }
            }
        });
    }

    /**
     * Requests category tabs of type "1". A non-empty result builds the pager and leaves the
     * refresh open. onEvent closes it when a FINISH_REFRESH event carries this class's simple
     * name, the same value given to each page as parentClass. An empty result or an error closes
     * it here.
     */
    public void getRecommendCategoryList() {
        RecommendCategoryInput input = new RecommendCategoryInput();
        input.setType("1");
        API.getRecommendCategoryList(context, input, new ResponseListener<JsonResponse<List<RecommendCategoryOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                finishRefresh();
                finishLoadMore();
            }

            @Override
            public void onSuccess(JsonResponse<List<RecommendCategoryOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    initTabLayout(response.getData());
                } else {
                    finishRefresh();
                }
            }
        });
    }

    /**
     * Collects the goods IDs of every cart row (normal, activity and invalid), in row order and
     * with duplicates kept. They are given to each recommendation page as its "goodsIds" argument.
     */
    private List<String> getLinkGoodsList() {
        List<String> goodsIds = new LinkedList<>();
        Iterator<CartItem> iterator = adapter.getData().iterator();
        while (iterator.hasNext()) {
            CartItem item = iterator.next();
            int itemType = item.getItemType();
            if (itemType == CartItem.CART_INFO) {
                goodsIds.add(((GoodsOrderInfoOutput) item.getData()).getGoodsId());
            }
            if (itemType == CartItem.CART_ACTIVITY_PRODUCT) {
                CartsModuleOutput moduleOutput = (CartsModuleOutput) item.getData();
                if (moduleOutput != null && moduleOutput.getCartGoods() != null) {
                    for (GoodsOrderInfoOutput productOutput : moduleOutput.getCartGoods()) {
                        goodsIds.add(productOutput.getGoodsId());
                    }
                }
            }
            if (itemType == CartItem.CART_INVALID_PRODUCT) {
                for (GoodsOrderInfoOutput productOutput : ((List<GoodsOrderInfoOutput>) item.getData())) {
                    goodsIds.add(productOutput.getGoodsId());
                }
            }
        }
        return goodsIds;
    }

    /**
     * Fetches type-3 recommendations, first page of 20, excluding the cart's goods IDs when there
     * are any. Success fills the first CART_POPULAR_ITEM row; an error or an empty page removes
     * that title row.
     */
    private void getPopularItems(List<String> excludeGoodsList) {
        RecommendPitInput input = new RecommendPitInput();
        if (CollectionUtils.isNotEmpty(excludeGoodsList)) {
            input.setGoodsIds(excludeGoodsList);
        }
        input.setType(3);
        input.setPageSize(20);
        input.setPageNow(1);
        API.queryRecommendPitInfo(getActivity(), input, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError hError) {
                if (adapter != null) {
                    List<CartItem> carts = adapter.getData();
                    for (int i = 0; i < carts.size(); i++) {
                        if (carts.get(i).getItemType() == CartItem.CART_POPULAR_ITEM) {
                            //移除title
                            carts.remove(i);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    //更新数据
                    if (adapter != null) {
                        List<CartItem> carts = adapter.getData();
                        for (int i = 0; i < carts.size(); i++) {
                            if (carts.get(i).getItemType() == CartItem.CART_POPULAR_ITEM) {
                                carts.get(i).setData(response.getData().getRecords());
                                adapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                } else {
                    if (adapter != null) {
                        List<CartItem> carts = adapter.getData();
                        for (int i = 0; i < carts.size(); i++) {
                            if (carts.get(i).getItemType() == CartItem.CART_POPULAR_ITEM) {
                                //数据为空,移除title
                                carts.remove(i);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches type-4 recommendations, first page of 20, with no excluded goods. Success fills the
     * first CART_RECENTLY_VIEW row; an error or an empty page removes it.
     */
    private void getYourViews() {
        RecommendPitInput input = new RecommendPitInput();
        input.setType(4);
        input.setPageSize(20);
        input.setPageNow(1);
        API.queryRecommendPitInfo(getActivity(), input, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError hError) {
                if (adapter != null) {
                    Iterator<CartItem> iterator = adapter.getData().iterator();
                    while (iterator.hasNext()) {
                        CartItem item = iterator.next();
                        if (item.getItemType() == CartItem.CART_RECENTLY_VIEW) {
                            //移除title
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    //更新数据
                    if (adapter != null) {
                        List<CartItem> carts = adapter.getData();
                        for (int i = 0; i < carts.size(); i++) {
                            if (carts.get(i).getItemType() == CartItem.CART_RECENTLY_VIEW) {
                                carts.get(i).setData(response.getData().getRecords());
                                adapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                } else {
                    if (adapter != null) {
                        Iterator<CartItem> iterator = adapter.getData().iterator();
                        while (iterator.hasNext()) {
                            CartItem item = iterator.next();
                            if (item.getItemType() == CartItem.CART_RECENTLY_VIEW) {
                                //数据为空,移除title
                                adapter.getData().remove(item);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds one recommendation page per category. With exactly one category the tab strip and
     * spacer are hidden, but the pager is still built. An empty or null list hides the strip and
     * builds nothing.
     */
    private void initTabLayout(List<RecommendCategoryOutput> categoryOutputList) {
        if (CollectionUtils.isEmpty(categoryOutputList)) {
            flTab.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
            return;
        }

        if (categoryOutputList.size() == 1) {
            flTab.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
        } else {
            flTab.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.VISIBLE);
        }

        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);
        tabLayout.setupWithViewPager(viewPager);
        if (CollectionUtils.isNotEmpty(categoryOutputList)) {
            viewPager.setVisibility(View.VISIBLE);
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < categoryOutputList.size(); i++) {
                RecommendCategoryOutput output = categoryOutputList.get(i);
                Fragment fragment = RecommendGridProductFragment.getInstance();
                Bundle bundle = new Bundle();
                // Each page receives its category, the cart's goods IDs to exclude, type "1" and
                // this class's simple name. The name is what the refresh-status events are matched
                // against in onEvent.
                bundle.putString("frontCategoryId", output.getValue());
                bundle.putSerializable("goodsIds", (Serializable) getLinkGoodsList());
                bundle.putString("type", "1");
                bundle.putString("parentClass", CartFragment.class.getSimpleName());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }

            List<TabPagerOutput> tabPagerOutputList = new ArrayList<>();
            for (RecommendCategoryOutput temp : categoryOutputList) {
                TabPagerOutput tabPagerOutput = new TabPagerOutput();
                tabPagerOutput.setTitle(temp.getTitle());
                tabPagerOutputList.add(tabPagerOutput);
            }

            tabPagerAdapter = new RecommendTabPagerAdapter(fragmentManager, tabPagerOutputList, fragments);
            viewPager.setAdapter(tabPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores fast repeated taps. With at least one selected goods it sends both checkout
     * analytics events and then passes the selection to the settle-accounts manager with mode 1;
     * otherwise it shows a prompt.
     */
    private void settleAccounts() {
        // 判断是否快速点击
        if (ClickControlUtil.isFastClick()) {
            return;
        }
        if (selectProductList.size() > 0) {

            CartInput input = new CartInput();
            input.setCartGoods(selectProductList);

            analyseCheckOut(selectProductList);
            analyseThinking(selectProductList);

            CartSettleAccountsManager.getInstance().settleAccounts(1, context, input);
        } else {
            ToastUtils.showLong(StringResources.please_check);
        }
    }

    /**
     * The confirm button dismisses the dialog first and then deletes invalidProductList, skipping
     * the request when that list is null or empty.
     */
    private void showDeleteInvalidDialog() {
        MessageDialog dialog = new MessageDialog(context);
        dialog.showDialog(new MessageDialog.Builder()
                .setTitle(StringResources.delete_invalid_product)
                .setConfirmButton(StringResources.dialog_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (invalidProductList == null || invalidProductList.isEmpty()) {
                            return;
                        }
                        deleteInvalidList(invalidProductList);
                    }
                })
                .setCancelButton(StringResources.cancel2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * Adds a single row for the whole activity module. Its goods still go into both lists so they
     * are excluded from popular items and counted for the filter chips.
     */
    private void showActivityGoods(CartsModuleOutput moduleOutput) {
        if (moduleOutput.getCartGoods() != null && !moduleOutput.getCartGoods().isEmpty()) {
            CartItem<CartsModuleOutput> cartProductTitle = new CartItem<>(CartItem.CART_ACTIVITY_PRODUCT);
            cartProductTitle.setData(moduleOutput);
            mData.add(cartProductTitle);

            for (GoodsOrderInfoOutput productOutput : moduleOutput.getCartGoods()) {
                curCartGoodsList.add(productOutput.getGoodsId());
                curValidGoodsList.add(productOutput);
            }
        }
    }

    /**
     * One row per goods. The row's selection starts from the server flag, where any non-zero
     * isCheck counts as checked.
     */
    private void showNormalGoods(List<GoodsOrderInfoOutput> productList) {
        if (CollectionUtils.isNotEmpty(productList)) {
            for (GoodsOrderInfoOutput productOutput : productList) {
                CartItem<GoodsOrderInfoOutput> temp = new CartItem<>(CartItem.CART_INFO);
                temp.setEditSelect(productOutput.isCheck() != 0);
                temp.setData(productOutput);
                mData.add(temp);

                curCartGoodsList.add(productOutput.getGoodsId());
                curValidGoodsList.add(productOutput);
            }
        }

    }

    /**
     * Adds a title row with the count and a single row holding the whole invalid list. These goods
     * go into neither tracking list, so they affect neither the chips nor the popular-items
     * exclusion.
     */
    private void showInvalidGoods(List<GoodsOrderInfoOutput> productList) {
        if (CollectionUtils.isNotEmpty(productList)) {
            invalidProductList = productList;
            CartItem<Integer> cartInvalidTitle = new CartItem<>(CartItem.CART_INVALID_TITLE);
            cartInvalidTitle.setInvalidSize(productList.size());
            mData.add(cartInvalidTitle);

            CartItem<List<GoodsOrderInfoOutput>> invalidProduct = new CartItem<>(CartItem.CART_INVALID_PRODUCT);
            invalidProduct.setData(productList);
            mData.add(invalidProduct);
        }
    }

    /**
     * The delete and wish-list buttons are clickable only while something is selected. With no
     * selection, only the clickable state changes.
     */
    private void setBtnClick() {
        if (selectProductList.size() > 0) {
            delete.setClickable(true);
            wishList.setClickable(true);
            delete.setBackgroundResource(DrawableIds.corner_stroke_ffffff_8);
            wishList.setBackgroundResource(DrawableIds.corner_f3b847_8);
        } else {
            delete.setClickable(false);
            wishList.setClickable(false);
        }
    }

    /**
     * Checkout is clickable only with at least one selected goods.
     */
    private void setCheckOut(int size) {
        if (size < 1) {
            checkOut.setClickable(false);
        } else {
            checkOut.setClickable(true);
            checkOut.setBackground(Utils.getContext().getResources().getDrawable(DrawableIds.corner_f3b847_8));
        }
    }

    /**
     * Deletes deleteProductList, which in browsing mode also holds selected invalid goods. With
     * nothing selected it only shows a prompt.
     */
    private void showDeleteDialog() {
        if (deleteProductList.isEmpty()) {
            ToastUtils.showLong(StringResources.please_check);
            return;
        }

        MessageDialog dialog = new MessageDialog(context);
        dialog.showDialog(new MessageDialog.Builder()
                .setTitle(StringResources.art_you_selected)
                .setConfirmButton(StringResources.remove2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCartGoods(deleteProductList, false);
                        dialog.dismiss();
                    }
                })
                .setCancelButton(StringResources.cancel2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * Wraps the long-pressed goods in a one-item list so it goes through the same delete path as a
     * multi-select delete.
     */
    private void showLongDeleteDialog(GoodsOrderInfoOutput productOutput) {
        if (productOutput == null) {
            return;
        }
        List<GoodsOrderInfoOutput> delLongList = new ArrayList<>();
        delLongList.add(productOutput);

        MessageDialog dialog = new MessageDialog(context);
        dialog.showDialog(new MessageDialog.Builder()
                .setTitle(StringResources.art_you_selected)
                .setConfirmButton(StringResources.remove2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCartGoods(delLongList, false);
                        dialog.dismiss();
                    }
                })
                .setCancelButton(StringResources.cancel2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * Adds to the wish list only the selected goods not already wished. When the collect callback
     * runs, it posts the wish status update and then removes every goods in deleteProductList from
     * the cart, including those already wished.
     */
    private void wishListInfo() {
        if (selectProductList.size() > 0) {
            List<GoodsWishInput> wishDataList = new ArrayList<>();
            for (GoodsOrderInfoOutput orderInfo : selectProductList) {
                if (!orderInfo.isWishGoods()) {//没有收藏才加入收藏
                    GoodsWishInput input = new GoodsWishInput();
                    input.setGoodsId(orderInfo.getGoodsId());
                    input.setGoodsName(orderInfo.getGoodsName());
                    input.setPrice(orderInfo.getPrice());
                    input.setInvokeChain(orderInfo.getInvokeChain());
                    wishDataList.add(input);
                }
            }
            AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.ADD_WISH_LST, new HashMap<String, Object>());
            CollectManager.collect(context, wishDataList, true, new GoodsWishSuccessCallback() {
                @Override
                public void callback(List<GoodsWishOutput> data) {
                    EventBus.getDefault().post(new MineEvent(MineEvent.UPDATE_LIST_COLLECT_STATUS, data));
                    deleteCartGoods(deleteProductList, true);
                }
            });
        } else {
            ToastUtils.showLong(StringResources.please_check);
        }
    }

    private void showAddGoodsDialog(GoodsOrderInfoOutput cartProductDO, String goodsId) {
        // Config version 0 loads the full quick-add details, sets up the size guide from them and
        // opens CartModifySkuDialog. Any other version loads the base details and opens the
        // large-product dialog through showCart. A confirmed change in either dialog causes a full
        // reload.
        if (LoadConfigManager.getInstance().getQuickAddCartVersion() == 0) {
            API.quickAddToCart(context, goodsId, new RouteDataInput(), true, new ResponseListener<JsonResponse<GoodsDetailsOutput>>() {
                @Override
                public void onSuccess(JsonResponse<GoodsDetailsOutput> response) {
                    if (response != null && response.getData() != null) {
                        GoodsDetailsOutput goodsDetailsOutput = response.getData();
                        ProductDetailsUtils.setProductDetailsData(goodsDetailsOutput);
                        if (goodsDetailsOutput.getSizeDetail() == null) {
                            ProductSizeGuideManager.getInstance().setShowSizeGuide(false);
                            ProductSizeGuideManager.getInstance().setSizeInfo(null);
                        } else {
                            ProductSizeGuideManager.getInstance().setShowSizeGuide(true);
                            ProductSizeGuideManager.getInstance().setSizeInfo(goodsDetailsOutput.getSizeDetail());
                        }
                        CartModifySkuDialog dialog = new CartModifySkuDialog(context, goodsDetailsOutput, cartProductDO);
                        dialog.addSuccessCallback(new SuccessCallback() {
                            @Override
                            public void callback() {
                                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_CART_SKU_UPDATE_CONFIRM,
                                        new HashMap<>());
                                getCarts(1);
                            }
                        });
                        dialog.show();
                    }
                }
            });
        } else {
            GoodsBaseDetailInput input = new GoodsBaseDetailInput();
            // goodsId must be numeric here, or Long.parseLong throws NumberFormatException.
            input.setGoodsId(Long.parseLong(goodsId));
            API.productQuickAddBaseDetail(context, input, new ResponseListener<JsonResponse<GoodsBaseDetailOutput>>() {
                @Override
                public void onSuccess(JsonResponse<GoodsBaseDetailOutput> response) {
                    if (response != null && response.getData() != null && response.getData().getGoodsInfo() != null) {
                        showCart(context, response.getData(), cartProductDO);
                    }
                }
            });
        }
    }

    /**
     * The context is cast to Activity for the dialog, and the product data is marked with source
     * 3.
     */
    private void showCart(Context mContext, GoodsBaseDetailOutput baseDetailOutput, GoodsOrderInfoOutput cartProductDO) {
        if (baseDetailOutput != null && baseDetailOutput.getGoodsInfo() != null) {
            ProductAllInfo output = new ProductAllInfo();
            output.setGoodsBaseDetailOutput(baseDetailOutput);
            output.setSourceFrom(3);
            BigProductCartModifySkuDialog dialog = new BigProductCartModifySkuDialog((Activity) mContext, output, cartProductDO);
            dialog.addSuccessCallback(new SuccessCallback() {
                @Override
                public void callback() {
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_CART_SKU_UPDATE_CONFIRM,
                            new HashMap<>());
                    getCarts(1);
                }
            });
            dialog.show();
        }
    }

    /**
     * Makes the first occurrence of specialContent red and bold inside originContent. For example,
     * text "Save 10% now" with mark "10%" gives index 5 and spans [5,8). Empty text returns early
     * and leaves the TextView unchanged. A mark that is missing or not found shows the plain text.
     */
    private void showPromotionUI(TextView textView, String originContent, String specialContent) {
        if (TextUtils.isEmpty(originContent)) {
            return;
        }
        SpannableString ss = new SpannableString(originContent);
        if (!TextUtils.isEmpty(specialContent)) {
            int index = originContent.indexOf(specialContent);
            if (index >= 0) {
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#EF3A3A")), index, index + specialContent.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), index, index + specialContent.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(ss);
    }

    /**
     * Recomputes which chips apply from curValidGoodsList: a compare price above zero, logistics
     * type 4, and the pre-sale flag. Each chip that no longer applies is hidden and deselected,
     * the row of chips is hidden when none apply, and the final selection flags go to the adapter.
     */
    private void showTagUI() {
        isContainPriceReduceItems = false;
        isContainLocalShipItems = false;
        isContainPreSaleItems = false;
        // With no valid goods the whole chip row is hidden and the method returns. The adapter
        // flags and the chip selections are left as they were.
        if (CollectionUtils.isEmpty(curValidGoodsList)) {
            rlCartTab.setVisibility(View.GONE);
            return;
        }
        for (GoodsOrderInfoOutput item : curValidGoodsList) {
            BigDecimal comparePrice = item.getComparePrice();
            if (comparePrice != null && comparePrice.compareTo(new BigDecimal(0)) > 0) {
                isContainPriceReduceItems = true;
                break;
            }
        }
        rlPriceReduce.setVisibility(isContainPriceReduceItems ? View.VISIBLE : View.GONE);
        if (isContainPriceReduceItems) {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_CART_PRICE_REDUCE,
                    new HashMap<>());
        }

        for (GoodsOrderInfoOutput item : curValidGoodsList) {
            if (item.getLogisticsType() == 4) {
                isContainLocalShipItems = true;
                break;
            }
        }
        rlLocalShip.setVisibility(isContainLocalShipItems ? View.VISIBLE : View.GONE);
        if (isContainLocalShipItems) {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_CART_LOCAL_SHIP,
                    new HashMap<>());
        }

        for (GoodsOrderInfoOutput item : curValidGoodsList) {
            if (item.isPresale()) {
                isContainPreSaleItems = true;
                break;
            }
        }

        rlPreSale.setVisibility(isContainPreSaleItems ? View.VISIBLE : View.GONE);

        if (!isContainPriceReduceItems) {
            rlPriceReduce.setSelected(false);
            tvPriceReduce.setTextColor(context.getResources().getColor(R.color.color_333333));
            isSelectPriceReduceItems = false;
            ivClose.setVisibility(View.GONE);
        }

        if (!isContainLocalShipItems) {
            rlLocalShip.setSelected(false);
            tvLocalShip.setTextColor(context.getResources().getColor(R.color.color_333333));
            isSelectLocalShipItems = false;
            ivCloseLocalShip.setVisibility(View.GONE);
        }

        if (!isContainPreSaleItems) {
            rlPreSale.setSelected(false);
            tvPreSale.setTextColor(context.getResources().getColor(R.color.color_333333));
            isSelectPreSaleItems = false;
            ivClosePreSale.setVisibility(View.GONE);
        }

        boolean contain = isContainPriceReduceItems || isContainLocalShipItems || isContainPreSaleItems;
        rlCartTab.setVisibility(contain ? View.VISIBLE : View.GONE);
        adapter.setIsSelectPriceReduce(isSelectPriceReduceItems);
        adapter.setIsSelectLocalShip(isSelectLocalShipItems);
        adapter.setIsSelectPreSale(isSelectPreSaleItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the discount popup above the checkout container and flips the arrow up. The summary
     * container is disabled while the popup is open. After dismissal it is re-enabled 200 ms
     * later, and the arrow flips back down.
     */
    private void showTotalPopup(CartTotalOutput cartTotalInfo2, View checkOutContainer, ImageView arrowIcon2) {
        CartDiscountPopup cartDiscountPopup = new CartDiscountPopup(context, cartTotalInfo2);
        arrowIcon2.setImageResource(DrawableResources2.icon_total_arrow_up);
        cartDiscountPopup.show(checkOutContainer);
        isShowPromotion = true;
        totalContainer.setEnabled(false);
        totalContainer.setClickable(false);
        cartDiscountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowPromotion = false;
                CartFragment.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        totalContainer.setEnabled(true);
                        totalContainer.setClickable(true);
                    }
                }, 200);
                arrowIcon2.setImageResource(DrawableResources2.icon_total_arrow_down);
            }
        });
    }

    /**
     * The invalid rows are collected before the request so they can be removed locally on success.
     * For example, cartNumber 5 with 2 invalid goods becomes 3 and only those rows go. Reaching 0
     * or less triggers a full refresh instead.
     */
    private void deleteInvalidList(List<GoodsOrderInfoOutput> invalidList) {
        CartInput input = new CartInput();
        input.setCartGoods(invalidList);
        List<CartItem> invalidCartItemList = new ArrayList<>();
        Iterator<CartItem> iterator = adapter.getData().iterator();
        while (iterator.hasNext()) {
            CartItem item = iterator.next();
            int itemType = item.getItemType();
            if (itemType == CartItem.CART_INVALID_TITLE || itemType == CartItem.CART_INVALID_PRODUCT) {
                invalidCartItemList.add(item);
            }
        }
        API.deleteCart(context, input, new ResponseListener<JsonResponse<NullDataResponse>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
            }

            @Override
            public void onSuccess(JsonResponse<NullDataResponse> response) {
                cartNumber = cartNumber - invalidList.size();
                EventBus.getDefault().post(new AddCartEvent(AddCartEvent.GOODS_NUMBER, cartNumber));

                if (cartNumber <= 0) {
                    smartRefreshLayout.autoRefresh();
                } else {
                    adapter.getData().removeAll(invalidCartItemList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Deletes the given goods on the server. On success it posts the lowered count, patches the
     * rows locally, then recomputes the selection, returns to browsing mode and always does a full
     * reload.
     */
    private void deleteCartGoods(List<GoodsOrderInfoOutput> goodsDeleteList, boolean isFromCollect) {
        if (CollectionUtils.isEmpty(goodsDeleteList)) {
            ToastUtils.showLong(StringResources.please_check);
            return;
        }
        CartInput input = new CartInput();
        input.setCartGoods(goodsDeleteList);
        API.deleteCart(context, input, new ResponseListener<JsonResponse<NullDataResponse>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
            }

            @Override
            public void onSuccess(JsonResponse<NullDataResponse> response) {
                if (isFromCollect) {
                    ToastUtils.showLong(StringResources.wish_list_success);
                } else {
                    ToastUtils.showLong(StringResources.delete_cart_success);
                }
                cartNumber = cartNumber - goodsDeleteList.size();

                EventBus.getDefault().post(new AddCartEvent(AddCartEvent.GOODS_NUMBER, cartNumber));
                if (cartNumber <= 0) {
                    smartRefreshLayout.autoRefresh();
                } else {
                    List<CartItem> cartItems = new ArrayList<>();
                    List<GoodsOrderInfoOutput> relateGoods = new ArrayList<>();
                    Iterator<CartItem> iterator = adapter.getData().iterator();
                    while (iterator.hasNext()) {
                        CartItem item = iterator.next();
                        // Rows are matched through List.contains, so matching relies on
                        // GoodsOrderInfoOutput equality.
                        if (CartItem.CART_INFO == item.getItemType()) {
                            GoodsOrderInfoOutput data = (GoodsOrderInfoOutput) item.getData();
                            if (goodsDeleteList.contains(data)) {
                                cartItems.add(item);
                            }
                        } else if (CartItem.CART_ACTIVITY_PRODUCT == item.getItemType()) {
                            // relateGoods is shared across modules and cleared for each one. A
                            // module whose goods are all deleted loses its row. Otherwise its
                            // goods list is trimmed in place, for example 3 goods with 1 deleted
                            // leaves 2.
                            relateGoods.clear();
                            CartsModuleOutput outPut = (CartsModuleOutput) item.getData();
                            List<GoodsOrderInfoOutput> cartGoods = outPut.getCartGoods();
                            for (GoodsOrderInfoOutput largeSaiProduct : cartGoods) {
                                if (goodsDeleteList.contains(largeSaiProduct)) {
                                    relateGoods.add(largeSaiProduct);
                                }
                            }
                            if (relateGoods.size() == cartGoods.size()) {
                                //全部都被删除
                                cartItems.add(item);
                            } else {
                                //部分删除
                                cartGoods.removeAll(relateGoods);
                            }
                        }
                    }
                    adapter.getData().removeAll(cartItems);
                    adapter.notifyDataSetChanged();
                }
                updateItemSelectStatus();
                EDIT_TYPE = 1;
                adapter.setEditType(EDIT_TYPE);
                getCarts(1);

                Map<String, Object> map = new HashMap<>();
                map.put("items", goodsDeleteList);
                AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.REMOVE_FROM_CART, map);
            }
        });
    }

    /**
     * Restores the browsing bar with checkout, total and edit controls, and sets EDIT_TYPE to 1.
     */
    public void isShow() {

        checkOutContainer.setVisibility(View.VISIBLE);
        selectContainer.setVisibility(View.VISIBLE);
        checkOut.setVisibility(View.VISIBLE);
        delete.setVisibility(View.GONE);
        wishList.setVisibility(View.GONE);
        deleteButton.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);
        totalContainer.setVisibility(View.VISIBLE);
        editButton.setImageResource(DrawableResources2.ic_cart_edit);

        EDIT_TYPE = 1;
    }

    /**
     * Hides the checkout bar, the selection and edit controls and both banners. It is used for the
     * empty cart and after load errors.
     */
    public void gone() {

        checkOutContainer.setVisibility(View.GONE);
        selectContainer.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        wishList.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        pickContainer.setVisibility(View.GONE);//more...
        rlCartCoupon.setVisibility(View.GONE);//点亮coupon
    }

    /**
     * Animates the price from startValue to endValue over 500 ms, and each frame is rounded
     * HALF_UP to two decimals before formatting. For example, 10.00 to 25.50 shows about 17.75
     * halfway. Both strings must parse as BigDecimal.
     */
    private void setAnimation(TextView price, String startValue, String endValue) {
        BigDecimal start = new BigDecimal(startValue);
        BigDecimal end = new BigDecimal(endValue);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BigDecimalEvaluator(), start, end);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal updateBigDecimal = (BigDecimal) animation.getAnimatedValue();
                price.setText(PayUtils.getPrice(updateBigDecimal.setScale(2, RoundingMode.HALF_UP)));
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered in onDestroy, so events keep arriving while the
        // view is gone. The handlers null-check smartRefreshLayout in most branches.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Event types 68 and 70 reload directly. Login, logout, currency and
     * gender changes go through autoRefresh, which reaches getCarts(1) through the refresh
     * listener. New route data is used only when its route path is 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            if (LoginEvent.LOGIN_SUCCESS_TYPE == event.getType()) {
                smartRefreshLayout.autoRefresh();
            } else if (event.getType() == 68) {
                getCarts(1);
            } else if (event.getType() == 70) {
                getCarts(1);
            } else if (LoginEvent.LOGIN_OUT_TYPE == event.getType()) {
                smartRefreshLayout.autoRefresh();
            } else if (event.getType() == MainTabEvent.CURRENCY_SETTING) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
            } else if (event.getType() == MainTabEvent.MAIN_ROUTE_DATA) {
                try {
                    HomePageInput input = (HomePageInput) event.getData();
                    if (input != null && input.getRoutePath() == 3 && input.getRouteData() != null) {
                        routeData = input.getRouteData();
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.autoRefresh();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (event.getType() == ProfileEvent.USER_GENDER_INFO) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
            } else if (event.getType() == RefreshStatusEvent.FINISH_REFRESH) {
                // The refresh-status events are shared, so only those carrying this class's simple
                // name, the parentClass given to the pages, close this layout's refresh or
                // load-more.
                if (TextUtils.equals((String) event.getData(), CartFragment.class.getSimpleName())) {
                    finishRefresh();
                }
            } else if (event.getType() == RefreshStatusEvent.FINISH_LOAD_MORE) {
                if (TextUtils.equals((String) event.getData(), CartFragment.class.getSimpleName())) {
                    finishLoadMore();
                }
            } else if (event.getType() == RefreshStatusEvent.FINISH_LOAD_MORE_WITH_NO_MORE_DATA) {
                if (TextUtils.equals((String) event.getData(), CartFragment.class.getSimpleName())) {
                    finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Rebuilds all selection lists and totalBig from the adapter rows, then sets the select-all
     * checkbox and the button states. Call it before getCarts(3) so the request carries the
     * current selection.
     */
    private void updateItemSelectStatus() {
        if (adapter == null) {
            return;
        }
        List<CartItem> cartItems = adapter.getData();

        int totalNum = 0;
        int invalidNum = 0;

        deleteList.clear();
        cartMoneyList.clear();
        selectProductList.clear();
        deleteProductList.clear();
        totalBig = new BigDecimal(0);

        for (CartItem item : cartItems) {
            int type = item.getItemType();
            boolean isValid = true;
            boolean isSelect = false;
            // A normal row takes its selection from the row's edit flag. Selected goods always go
            // to deleteProductList, but in browsing mode they reach selectProductList only when
            // valid. Only valid goods with a price add price × quantity to totalBig.
            if (type == CartItem.CART_INFO) {
                totalNum++;
                isSelect = item.isEditSelect();
                GoodsOrderInfoOutput productOutput = (GoodsOrderInfoOutput) item.getData();
                if (isSelect) {
                    if (EDIT_TYPE == 2) {
                        selectProductList.add(productOutput);
                    } else if (EDIT_TYPE == 1) {
                        if (productOutput.isValid()) {
                            selectProductList.add(productOutput);
                        }
                    }
                    deleteList.add(item);
                    deleteProductList.add(productOutput);
                    BigDecimal productPrice = productOutput.getPrice();
                    int productNum = productOutput.getNum();
                    if (productOutput.isValid() && productPrice != null) {
                        totalBig = totalBig.add(productPrice.multiply(new BigDecimal(productNum)));
                        cartMoneyList.add(productOutput);
                    }
                }
                isValid = productOutput.isValid();
            } else if (type == CartItem.CART_ACTIVITY_PRODUCT) {
                CartsModuleOutput temp = (CartsModuleOutput) item.getData();
                List<GoodsOrderInfoOutput> largeSaiList = temp.getCartGoods();
                for (GoodsOrderInfoOutput output : largeSaiList) {
                    isSelect = output.isCheck() != 0;
                    totalNum++;
                    if (isSelect) {
                        if (EDIT_TYPE == 2) {
                            selectProductList.add(output);
                        } else if (EDIT_TYPE == 1) {
                            if (output.isValid()) {
                                selectProductList.add(output);
                            }
                        }
                        deleteList.add(item);
                        deleteProductList.add(output);
                        BigDecimal productPrice = output.getPrice();
                        int productNum = output.getNum();
                        if (output.isValid() && productPrice != null) {
                            totalBig = totalBig.add(productPrice.multiply(new BigDecimal(productNum)));
                            cartMoneyList.add(output);
                        }
                    }
                    isValid = output.isValid();
                    if (!isValid) {
                        invalidNum++;
                    }
                }
                continue;
            }
            if (!isValid) {
                invalidNum++;
            }
        }
        // In browsing mode select-all is on when every goods is selected, or every valid one is.
        // For example, 3 goods with 1 invalid and 2 valid selected gives 2 == 3−1, so it is on. In
        // edit mode every goods must be selected.
        if (EDIT_TYPE == 1) {
            if (selectProductList.size() == totalNum) {
                select.setSelected(true);
            } else if (selectProductList.size() == (totalNum - invalidNum)) {
                select.setSelected(true);
            } else {
                select.setSelected(false);
            }
            setCheckOut(selectProductList.size());
        } else {
            if (selectProductList.size() == totalNum) {
                select.setSelected(true);
            } else {
                select.setSelected(false);
            }
            setCheckOut(selectProductList.size());
            setBtnClick();
        }
    }
}
