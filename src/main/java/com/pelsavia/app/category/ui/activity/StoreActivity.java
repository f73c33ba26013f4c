/*
 * Shows one store's page: a header with avatar, name, rating stats, tag images, coupons and a
 * follow toggle, above a pager with item, category and review tabs, plus a floating cart button.
 * onCreate binds the views, takes the store id and name from the intent (route values win when
 * non-empty), logs a page view and starts the cart-count and shop-board requests. When the board
 * arrives, buildStoreInfo fills the header and calls loadStoreProduct, which builds the pager
 * adapter. Pull-to-refresh and load-more are sent to the visible tab's fragment through
 * loadMoreCurFragmentData. The status field is shared by the follow label and the follow click
 * handler, and EventBus events of type 68 reload the cart count.
 */
package com.pelsavia.app.category.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rey.material.widget.TabIndicatorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.ProductDetailEvent;
import com.pelsavia.app.api.event.StoreEvent;
import com.pelsavia.app.api.input.ShopBoardInput;
import com.pelsavia.app.api.output.ActivityCouponOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.ProductTagOutput;
import com.pelsavia.app.api.output.QualityStoreOutput;
import com.pelsavia.app.api.output.ShopBoardOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.category.ui.fragment.StoreCategoryFragment;
import com.pelsavia.app.category.ui.fragment.StoreItemsFragment;
import com.pelsavia.app.category.ui.fragment.StoreReviewsFragment;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.SuccessDataCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.StoreLikeOrCancelManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.ui.adapter.StoreCouponItemNewAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;

import androidx.fragment.app.FragmentPagerAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DrawableIds3;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Screen reached through the router at this path; it keeps view references bound once in initView,
 * plus the store id, name and follow status that several asynchronous callbacks read back.
 */
@Route(path = "/category/StoreActivity")
public class StoreActivity extends SchemeToolbarBaseActivity {

    private ImageView storeImg;
    private TextView storeName;
    private String storeId;
    private String shopName;
    private TextView tvFeedBackRate;
    private TextView tvFeedBackTitle;
    private TextView tvReturnRate;
    private TextView tvReturnRateTitle;
    private TextView tvFollowers;
    private TextView tvFollowersTitle;
    private TextView tvRepurchase;
    private TextView tvRepurchaseTitle;
    private LinearLayout shopStatusLayout;
    private ImageView ivFollow;
    private TextView tvFollow;
    private LinearLayout followLayout;
    private RecyclerView couponRecyclerView;
    private TabIndicatorView tabPageIndicator;
    private ConsecutiveViewPager viewPager;
    private MyStoreIndicatorAdapter indicatorAdapter;
    private LinearLayout tagLayout;
    private FloatCartView floatCartView;
    /**
     * Follow status, set from board data and from each follow-toggle result; the value 10 is
     * displayed as following and decides which analytics label a click sends.
     */
    private int status;
    private ConsecutiveScrollerLayout scrollerLayout;
    private int pxHeight;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // Registered before any request starts so a type-68 event arriving during loading can
        // still refresh the cart; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // initView has to run first: initData writes to storeName, getCartNumber's callback uses
        // floatCartView, and initEvent attaches listeners to followLayout and refreshLayout.
        initView();
        // Generic title until buildStoreInfo replaces it with the shop name returned by the board
        // request.
        setTitle(R.string.store);
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新购物车
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only type 68 is handled here; it re-runs the same cart request initData makes, so the
        // floating cart shows the new count.
        if (event != null && event.getType() == 68) {
            getCartNumber();
        }
    }

    /**
     * Sends an analytics event with the given type nested under a "params" key, the same shape
     * analysePage and analyseCouponComponent use for shop_id.
     */
    private void analyse(AnalyseSPMEnums spmEnum, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("params", params);
        AnalyseManager.getInstance().afAnalyse(StoreActivity.this, spmEnum, maps);
    }

    /**
     * Stops the load-more animation that onLoadMore started; does nothing if refreshLayout has not
     * been bound yet.
     */
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Stops the pull-to-refresh animation; null-safe in the same way as finishLoadMore.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void initView() {
        storeImg = (ImageView) findViewById(ViewIds.iv_store_img);
        storeName = (TextView) findViewById(ViewIds.tv_store_name);
        tagLayout = (LinearLayout) findViewById(ViewIds.ll_tag);
        // The tag row starts empty and hidden; buildStoreInfo shows it only when the board returns
        // at least one tag.
        tagLayout.removeAllViews();
        tagLayout.setVisibility(View.GONE);
        shopStatusLayout = (LinearLayout) findViewById(ViewIds.ll_shop_feedback);
        tvFeedBackRate = (TextView) findViewById(ViewIds.tv_positive_feedback_rate);
        tvFeedBackTitle = (TextView) findViewById(ViewIds.tv_positive_feedback_title);
        tvReturnRate = (TextView) findViewById(ViewIds.tv_return_rate);
        tvReturnRateTitle = (TextView) findViewById(ViewIds.tv_return_rate_title);
        tvFollowers = (TextView) findViewById(ViewIds.tv_follow_rate);
        tvFollowersTitle = (TextView) findViewById(ViewIds.tv_follow_title);
        tvRepurchase = (TextView) findViewById(ViewIds.tv_repurchase_rate);
        tvRepurchaseTitle = (TextView) findViewById(ViewIds.tv_repurchase_title);
        ivFollow = (ImageView) findViewById(ViewIds.favorite_icon);
        tvFollow = (TextView) findViewById(ViewIds.tv_follower);
        followLayout = (LinearLayout) findViewById(ViewIds.ll_following);
        couponRecyclerView = (RecyclerView) findViewById(ViewIds.coupon_recycler_view);
        // The count check keeps this decoration from being added a second time, which would stack
        // the offset.
        if (couponRecyclerView.getItemDecorationCount() < 1) {
            couponRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Only the first coupon gets a 10dp left inset, so the horizontal row starts
                    // indented without changing the gaps between later coupons.
                    if (position == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                }
            });
        }
        scrollerLayout = findViewById(ViewIds.scroller_layout);
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds.new_smart_layout);
        floatCartView = findViewById(ViewIds.float_cart_view);
        // Tapping the floating cart opens the cart screen through ActivityManager.
        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
            }
        });
    }

    /**
     * Saves the status into the field and updates the label and icon; 10 shows the following text
     * with the icon selected, and any other value shows the follow text. Called both after the
     * board loads and after a toggle, so the click handler always checks the status that is on
     * screen.
     */
    private void buildLikeDes(int status) {
        this.status = status;
        if (status == 10) {
            tvFollow.setText(getString(R.string.shop_following));
            ivFollow.setSelected(true);
        } else {
            tvFollow.setText(getString(R.string.shop_follow));
            ivFollow.setSelected(false);
        }
        tvFollow.getPaint().setFakeBoldText(true);
    }


    /**
     * Picks which store to show, logs the page view, shows the known name right away and starts
     * the cart and board requests, whose results arrive later through callbacks.
     */
    public void initData() {
        Intent intent = getIntent();
        shopName = intent.getStringExtra("storeName");
        storeId = intent.getStringExtra("storeId");
        //保存路由带来的数据
        if (!StringUtils.isEmpty(schemeStoreId)) {
            storeId = schemeStoreId;
        }
        if (!StringUtils.isEmpty(schemeShopName)) {
            shopName = schemeShopName;
        }
        // Logged after the override so shop_id is the id of the store actually requested.
        analysePage();
        storeName.setText(shopName);
        getCartNumber();
        getShopBoardInfo();
    }

    /**
     * Fills the header from board data and then builds the tabs; returning early on null output
     * also skips loadStoreProduct, so no pager is created.
     */
    private void buildStoreInfo(ShopBoardOutput output) {
        if (output == null) {
            shopStatusLayout.setVisibility(View.GONE);
            return;
        }
        String name = output.getShopName();
        // An empty server name keeps the name already shown from the intent or route.
        if (!TextUtils.isEmpty(name)) {
            setTitle(name);
            storeName.setText(name);
        }
        String icon = output.getShopIcon();
        status = output.getFollowerStatus();
        double value = output.getShopCommentScore();
        // Without an icon URL the bundled store avatar is shown; otherwise Glide loads the icon as
        // a circle.
        if (TextUtils.isEmpty(icon)) {
            storeImg.setImageResource(DrawableIds3.icon_store_avatar);
        } else {
            GlideUtils.intoStoreCircle(this, storeImg, icon);
        }
        buildLikeDes(status);
        // The stats block is shown only after a board response; every rate and title string is
        // copied from the server without formatting.
        shopStatusLayout.setVisibility(View.VISIBLE);
        tvFeedBackRate.setText(output.getGoodCommentRate());
        tvFeedBackTitle.setText(output.getGoodCommentTitle());
        tvReturnRate.setText(output.getQualityRefundRate());
        tvReturnRateTitle.setText(output.getQualityRefundTitle());
        tvFollowers.setText(output.getFollowersCount());
        tvFollowersTitle.setText(output.getFollowersTitle());
        tvRepurchase.setText(output.getRepurchaseRate());
        tvRepurchaseTitle.setText(output.getRepurchaseTitle());
        List<ProductTagOutput> tagList = output.getShopTagInfoList();
        if (CollectionUtils.isNotEmpty(tagList)) {
            tagLayout.setVisibility(View.VISIBLE);
            // Tags without an image URL are skipped; each remaining tag becomes an ImageView
            // appended to tagLayout.
            for (int i = 0; i < tagList.size(); i++) {
                if (!TextUtils.isEmpty(tagList.get(i).getTagImg())) {
                    int pxWidth = ProductDetailImageUtils.getImageWidth(tagList.get(i).getTagImg());
                    int pxHeight = ProductDetailImageUtils.getImageHeight(tagList.get(i).getTagImg());
                    int viewHeight = SizeUtils.dp2px(16);
                    // The height is fixed at 16dp and the width keeps the image's aspect ratio.
                    // Example: a 60x20 image with dp2px(16) = 48 gives a width of 48 * 60 / 20 =
                    // 144px.
                    int viewWidth = viewHeight * pxWidth / pxHeight;
                    ImageView imageView = new ImageView(this);
                    LinearLayout.LayoutParams lp;
                    // Both branches use the same size; only tags after the first get a 5dp left
                    // margin as a gap.
                    if (i == 0) {
                        lp = new LinearLayout.LayoutParams(viewWidth, viewHeight);
                    } else {
                        lp = new LinearLayout.LayoutParams(viewWidth, viewHeight);
                        lp.leftMargin = SizeUtils.dp2px(5);
                    }
                    imageView.setLayoutParams(lp);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideUtils.intoFit(this, imageView, tagList.get(i).getTagImg());
                    tagLayout.addView(imageView);
                }
            }
        }
        List<ActivityCouponOutput> couponList = output.getCouponShopVOList();
        if (CollectionUtils.isEmpty(couponList)) {
            couponRecyclerView.setVisibility(View.GONE);
        } else {
            couponRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            couponRecyclerView.setLayoutManager(layoutManager);
            // The adapter gets the full coupon list; the horizontal layout manager makes the
            // coupons scroll sideways.
            StoreCouponItemNewAdapter couponAdapter = new StoreCouponItemNewAdapter(couponList);
            couponRecyclerView.setAdapter(couponAdapter);

            // The coupon-module exposure is logged only when coupons are actually shown.
            analyseCouponComponent();
        }
        // The tabs are created only here, after the board loads, because the review tab title
        // needs the comment score.
        loadStoreProduct(value);
    }

    private void analyseCouponComponent() {
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", storeId);
        Map<String, Object> param = new HashMap<>();
        param.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_SELLER_NEW_COUPON_MODULE, param);
    }

    private void analysePage() {
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", storeId);
        Map<String, Object> param = new HashMap<>();
        param.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_STORE_PAGE, param);
    }

    /**
     * 获取店铺基本信息
     */
    private void getShopBoardInfo() {
        // The request carries both the id and the name, and either one may come from the route.
        ShopBoardInput input = new ShopBoardInput();
        input.setStoreId(storeId);
        input.setShopName(shopName);
        API.queryShopBoardInfo(this, input, new ResponseListener<JsonResponse<ShopBoardOutput>>() {
            @Override
            public void onSuccess(JsonResponse<ShopBoardOutput> response) {
                // An empty response leaves the header as initView set it and never builds the
                // tabs, so the refresh and load-more listeners keep returning early.
                if (response == null || response.getData() == null) {
                    return;
                }
                buildStoreInfo(response.getData());
            }
        });
    }

    /**
     * 获取购物车数量
     */
    private void getCartNumber() {
        // The result goes straight into floatCartView; this runs once from initData and again for
        // each type-68 event.
        GetCartManager.getFloatCartInfo(this, 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput output) {
                floatCartView.setData(output);
            }
        });
    }

    /**
     * 加载店铺商品
     */
    private void loadStoreProduct(double value) {
        // The pager views are looked up here rather than in initView, so viewPager stays null
        // until the board has loaded, which the refresh listeners check.
        tabPageIndicator = (TabIndicatorView) findViewById(ViewIds.my_store_indicator);
        viewPager = (ConsecutiveViewPager) findViewById(ViewIds.my_store_viewPager);
        List<SpannableString> titleList = new ArrayList<>();
        titleList.add(new SpannableString(getString(R.string.store_items)));
        titleList.add(new SpannableString(getString(R.string.store_category)));
        String allScore = getString(R.string.store_reviews);
        // BigDecimal.valueOf uses the double's shortest decimal form, so HALF_UP rounds the
        // decimal value. For example, 4.35 rounds to 4.4.
        BigDecimal b1 = BigDecimal.valueOf(value);
        // The appended "0" is a placeholder character that the ImageSpan below draws as a star.
        // For example, a value of 4.35 becomes "(4.40)" in the text and is displayed as "(4.4★)".
        allScore += "(" + b1.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "0" + ")";
        SpannableString ss = new SpannableString(allScore);
        ImageSpan span = new ImageSpan(this, DrawableIds3.icon_star);

        // The range covers only the second-to-last character, the placeholder "0", leaving the
        // closing parenthesis as text.
        ss.setSpan(span, allScore.length() - 2, allScore.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        titleList.add(ss);
        // The adapter keeps the id, name and route map so it can put them into each tab fragment's
        // arguments.
        indicatorAdapter = new MyStoreIndicatorAdapter(this, getSupportFragmentManager(), titleList, storeId, shopName, routeDataMap);
        viewPager.setAdapter(indicatorAdapter);
        // The indicator reads its tabs and selection from the pager, using the adapter's
        // getPageTitle values.
        tabPageIndicator.setTabIndicatorFactory(new TabIndicatorView.ViewPagerIndicatorFactory(viewPager));
    }

    /**
     * 关注/取消关注
     */
    private void initEvent() {
        // Follow toggle; the request result, not the click itself, decides the new status.
        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The status before the toggle picks the label: 10 (following) logs
                    // "unfollow", anything else logs "follow".
                    if (status == 10) {
                        analyse(AnalyseSPMEnums.SELLER_FOLLOW, "unfollow");
                    } else {
                        analyse(AnalyseSPMEnums.SELLER_FOLLOW, "follow");
                    }
                    // parseLong throws on a null or non-numeric storeId; the catch below prints it
                    // and then no request is sent.
                    StoreLikeOrCancelManager.likeStore(Long.parseLong(storeId), new SuccessDataCallback<Integer>() {
                        @Override
                        public void callback(Integer status) {
                            // The callback's status is the new server value; buildLikeDes writes
                            // it back into the field the next click reads.
                            buildLikeDes(status);
                            QualityStoreOutput item = new QualityStoreOutput();
                            item.setShopId(Long.parseLong(storeId));
                            item.setStatus(status);
                            // Both events are posted so other subscribers can update to the new
                            // follow state of this shop.
                            EventBus.getDefault().post(new StoreEvent(StoreEvent.STORE_LIKE, item));
                            EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_LIKE));
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        refreshLayout.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                // Moves the sticky offset along with the load-more footer so sticky content
                // follows the footer while it is dragged or shown.
                scrollerLayout.setStickyOffset(offset);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Before loadStoreProduct has run there is no adapter or pager, so a refresh
                // request does nothing.
                if (indicatorAdapter != null) {
                    if (viewPager == null) {
                        return;
                    }
                    int position = viewPager.getCurrentItem();
                    // true means a refresh; the load-more listener below passes false for the same
                    // tab.
                    loadMoreCurFragmentData(position, true);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (indicatorAdapter != null) {
                    if (viewPager == null) {
                        return;
                    }
                    int position = viewPager.getCurrentItem();
                    loadMoreCurFragmentData(position, false);
                }
            }
        });
    }


    /**
     * Positions 0 to 2 match the tab order in getItem; the category tab calls freshData for both
     * refresh and load-more, and other positions do nothing.
     */
    private void loadMoreCurFragmentData(int position, boolean isRefresh) {
        switch (position) {
            case 0:
                // getItem returns the fragment that instantiateItem recorded, so the call reaches
                // the fragment shown on screen.
                StoreItemsFragment curFragment = (StoreItemsFragment) indicatorAdapter.getItem(position);
                if (isRefresh) {
                    curFragment.freshData();
                } else {
                    curFragment.loadingMoreData();
                }
                break;
            case 1:
                StoreCategoryFragment storeCategoryFragment = (StoreCategoryFragment) indicatorAdapter.getItem(position);
                storeCategoryFragment.freshData();
                break;
            case 2:
                StoreReviewsFragment reviewsFragment = (StoreReviewsFragment) indicatorAdapter.getItem(position);
                if (isRefresh) {
                    reviewsFragment.freshData();
                } else {
                    reviewsFragment.loadingMoreData();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Pager adapter for the three store tabs; it creates each tab fragment with the store's
     * arguments and remembers the instance per position so the activity can call into it.
     */
    public static class MyStoreIndicatorAdapter extends FragmentPagerAdapter {
        private List<SpannableString> titleList;
        private Context context;
        private String storeId;
        private String storeName;
        private FragmentManager fm;
        private Map<String, String> routeDataMap;
        /**
         * Fragments stored by position, filled by instantiateItem and getItem and read by getItem.
         */
        private WeakHashMap<Integer, Fragment> pagerMap;

        public MyStoreIndicatorAdapter(Context context, FragmentManager fm, List<SpannableString> titleList, String storeId, String storeName, Map<String, String> routeDataMap) {
            super(fm);
            pagerMap = new WeakHashMap<>();
            this.fm = fm;
            this.context = context;
            this.storeId = storeId;
            this.storeName = storeName;
            this.titleList = titleList;
            this.routeDataMap = routeDataMap;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the styled title at that position, or an empty string when the list is empty
            // or the title text is blank.
            if (titleList != null && titleList.size() > 0) {
                if (StringUtils.isNotEmpty(titleList.get(position).toString())) {
                    return titleList.get(position);
                }
            }
            return "";
        }

        @Override
        public int getCount() {
            // The page count is the number of titles, so the three titles built in
            // loadStoreProduct give three tabs.
            if (titleList != null) {
                return titleList.size();
            } else {
                return 0;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The base class may return a fragment that the FragmentManager already holds instead
            // of calling getItem; recording it here makes later getItem calls return that same
            // instance.
            Object item = super.instantiateItem(container, position);
            pagerMap.put(position, (Fragment) item);
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // A cached fragment is returned as is; only a position with no entry creates a new
            // fragment.
            Fragment curFragment = pagerMap.get(position);
            if (curFragment == null) {
                switch (position) {
                    case 0:
                        // Created through the manager's FragmentFactory; the items tab is the only
                        // tab that also gets the route map, under "route_map".
                        curFragment = fm.getFragmentFactory().instantiate(context.getClassLoader(),
                                StoreItemsFragment.class.getName());
                        Bundle eventBundle = new Bundle();
                        eventBundle.putString("storeId", storeId);
                        eventBundle.putString("storeName", storeName);
                        eventBundle.putSerializable("route_map", (Serializable) routeDataMap);
                        curFragment.setArguments(eventBundle);
                        break;
                    case 1:
                        curFragment = fm.getFragmentFactory().instantiate(context.getClassLoader(),
                                StoreCategoryFragment.class.getName());
                        eventBundle = new Bundle();
                        eventBundle.putString("storeId", storeId);
                        eventBundle.putString("storeName", storeName);
                        curFragment.setArguments(eventBundle);
                        break;
                    case 2:
                        curFragment = fm.getFragmentFactory().instantiate(context.getClassLoader(),
                                StoreReviewsFragment.class.getName());
                        eventBundle = new Bundle();
                        eventBundle.putString("storeId", storeId);
                        eventBundle.putString("storeName", storeName);
                        curFragment.setArguments(eventBundle);
                        break;
                }

                // Caching the new fragment means repeated getItem calls for one position return
                // the same instance.
                pagerMap.put(position, curFragment);
            }
            return curFragment;
        }
    }
}
