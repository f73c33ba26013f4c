/*
 * Shows a flash-deals screen whose header, cart badges and category tabs are filled from two
 * server calls made at creation. The flash-deals request is keyed by the inherited value and
 * queryParameterMap. On success it builds one FlashDealsFragment per category and binds them
 * through a TabPagerAdapter to the ViewPager that the TabLayout mirrors. A vertical scroll
 * listener cross-fades between the floating back/cart buttons and a fixed title bar.
 * Pull-to-refresh and load-more are handed to the fragment on the current page, and finishRefresh
 * and finishLoadMore let callers outside the activity end those states.
 */
package com.pelsavia.app.home.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.FlashDealsOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.home.ui.adapter.TabPagerAdapter;
import com.pelsavia.app.home.ui.fragment.FlashDealsFragment;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.GetCartNumberCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.ui.activity.SchemeBaseActivity;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import unnamed.StringIds;
import unnamed.ViewIds3;

/**
 * The route path makes the activity reachable through the ARouter navigator.
 */
@Route(path = "/home/FlashDealsActivity")
public class FlashDealsActivity extends SchemeBaseActivity {
    private RelativeLayout detailsCart;
    private SmartRefreshLayout refreshLayout;
    private ConsecutiveScrollerLayout scrollerLayout;
    private ConsecutiveViewPager viewPager;
    private RoundRectTextView cartNumber;
    private EmptyView emptyView;

    private ImageView returnView;
    /**
     * Title bar height in pixels, 44dp plus the status bar height. With density 3 and a 72px
     * status bar it is 132 + 72 = 204. It is the base sticky offset and is re-added to the footer
     * offset while the footer moves.
     */
    private int pxHeight;
    private TabLayout tabLayout;

    /**
     * Categories from the last successful response, in the same order as the pages. It is null
     * until then, so onPageSelected guards it before indexing by position.
     */
    private List<FlashDealsOutput.CategoryFlashOutput> tabTitleList;

    private ImageView imgView;
    private View titleContainer;
    private ImageView titleImage;
    private ImageView detailsCart2;
    private ImageView returnView2;
    private RoundRectTextView cartNumber2;


    /**
     * Stays null until a response with at least one category arrives. Refresh and load-more check
     * it before they reach into a page.
     */
    private TabPagerAdapter<FlashDealsOutput.CategoryFlashOutput> tabPagerAdapter;

    @Override
    public void finish() {
        super.finish();
        // Logged after super.finish, so every exit path is counted, both back buttons included.
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.FD_PAGE_BACK, new HashMap());
    }

    /**
     * Null-safe so it can be called before initView has run or after the view is gone.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent so content draws under it. The margins and padding in
        // initView add the status bar height to keep the controls below it.
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0f);
        setContentView(R.layout.activity_new_special);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.FD_PAGE, new HashMap());
        // The order matters: views must be looked up before initData starts requests whose
        // callbacks touch them, and before initEvent attaches listeners to them.
        initView();
        initData();
        initEvent();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        refreshLayout = findViewById(ViewIds3.new_smart_layout);
        scrollerLayout = findViewById(ViewIds3.scroller_layout);
        imgView = findViewById(ViewIds3.rl_new_img);
        tabLayout = findViewById(ViewIds3.tabLayout);
        viewPager = findViewById(ViewIds3.viewPager);
        returnView = findViewById(ViewIds3.iv_new_return);
        detailsCart = findViewById(ViewIds3.rl_new_cartContainer);
        cartNumber = findViewById(ViewIds3.tv_details_cart_number);
        emptyView = findViewById(ViewIds3.new_emptyView);
        titleContainer = findViewById(ViewIds3.rl_title_container);
        titleImage = findViewById(ViewIds3.iv_title_image);
        detailsCart2 = findViewById(ViewIds3.iv_product_cart2);
        returnView2 = findViewById(ViewIds3.iv_title_return);
        cartNumber2 = findViewById(ViewIds3.tv_details_cart_number2);

        int dp5 = SizeUtils.dp2px(5);
        int dp10 = SizeUtils.dp2px(10);

        FrameLayout.LayoutParams returnLayoutParams = (FrameLayout.LayoutParams) returnView.getLayoutParams();
        // The floating back button sits 10dp from the left and 5dp below the status bar.
        returnLayoutParams.setMargins(dp10, getStatusBarHeight(this) + dp5, 0, 0);
        returnView.setLayoutParams(returnLayoutParams);

        FrameLayout.LayoutParams carLayoutParams = (FrameLayout.LayoutParams) detailsCart.getLayoutParams();
        // The floating cart container mirrors the back button on the right side.
        carLayoutParams.setMargins(0, getStatusBarHeight(this) + dp5, dp10, 0);
        detailsCart.setLayoutParams(carLayoutParams);

        pxHeight = SizeUtils.dp2px(44) + getStatusBarHeight(this);
        FrameLayout.LayoutParams titleContainerLayoutParams = (FrameLayout.LayoutParams) titleContainer.getLayoutParams();
        titleContainerLayoutParams.height = pxHeight;
        // Top padding equal to the status bar height keeps the bar's content inside the lower 44dp
        // of the pxHeight-tall container.
        titleContainer.setPadding(SizeUtils.dp2px(10), getStatusBarHeight(this), SizeUtils.dp2px(10), 0);
        titleContainer.setLayoutParams(titleContainerLayoutParams);

        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);

        // Sticky children stop pxHeight below the top, so the tabs pin under the title bar instead
        // of behind it.
        scrollerLayout.setStickyOffset(pxHeight);

        // Linked before any adapter exists. The tabs appear when buildViewInfo sets the adapter,
        // because TabLayout follows adapter changes on a linked ViewPager.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initData() {
        // Intent extras are read only when the inherited value is still empty, so a value already
        // set by the base class is kept.
        if (StringUtils.isEmpty(value)) {
            type = getIntent().getStringExtra("NEW_SPECIAL_TYPE_KEY");
            value = getIntent().getStringExtra("NEW_SPECIAL_VALUE_KEY");
        }
        // The deals request and the cart-count request run independently, and neither waits for
        // the other.
        flashDealsInfo();
        getCartNumber();
    }

    private void getCartNumber() {
        GetCartManager.getCartNumber(App.getContext(), new GetCartNumberCallback() {
            @Override
            public void success(Integer cartCount) {
                // A null or zero count hides both badges. Otherwise the floating badge and the
                // title-bar badge show the same formatted count.
                if (cartCount == null || cartCount == 0) {
                    cartNumber.setVisibility(View.GONE);
                    cartNumber2.setVisibility(View.GONE);
                } else {
                    cartNumber.setVisibility(View.VISIBLE);
                    cartNumber2.setVisibility(View.VISIBLE);
                    cartNumber.setText(App.getContext().getString(StringIds.cart_number_format, cartCount));
                    cartNumber2.setText(App.getContext().getString(StringIds.cart_number_format, cartCount));
                }
            }

            @Override
            public void fail(HError error) {

            }
        });
    }

    private void initEvent() {
        returnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        returnView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both cart buttons, floating and title bar, log the same event and open the cart.
        detailsCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                AnalyseManager.getInstance().afAnalyse(FlashDealsActivity.this, AnalyseSPMEnums.FD_PAGE_CART, params);
                ActivityManager.cartActivity();
            }
        });
        detailsCart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                AnalyseManager.getInstance().afAnalyse(FlashDealsActivity.this, AnalyseSPMEnums.FD_PAGE_CART, params);
                ActivityManager.cartActivity();
            }
        });

        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
                if (scrollY > 1500) {
                    titleContainer.setAlpha(1);
                    returnView.setAlpha(0);
                    detailsCart.setAlpha(0);
                    setColor(FlashDealsActivity.this, getResources().getColor(R.color.statusBarColor), 1f);
                } else {
                    // Above 1500 the bar is forced fully shown. Otherwise the bar fades in over
                    // the first 200px as the floating buttons fade out, e.g. scrollY = 100 gives alpha
                    // 0.5 for the bar and 0.5 for the buttons.
                    float alpha = Math.min(scrollY / 200f, 1f);
                    titleContainer.setAlpha(alpha);
                    returnView.setAlpha(1 - alpha);
                    detailsCart.setAlpha(1 - alpha);
                    setColor(FlashDealsActivity.this, getResources().getColor(R.color.statusBarColor), alpha);
                }
            }
        });
        // While the load-more footer is dragged, the sticky offset grows by the footer offset. For
        // example, offset 60 with pxHeight 204 pins the tabs at 264.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                scrollerLayout.setStickyOffset(offset + pxHeight);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Before the first successful response there is no adapter, and the pull is
                // ended at once.
                if (tabPagerAdapter == null || viewPager == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // The cast holds because buildViewInfo puts only FlashDealsFragment instances in
                // the adapter. The fragment at the current page does its own reload.
                FlashDealsFragment item = (FlashDealsFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                item.freshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no adapter yet, load-more returns without touching the footer.
                if (tabPagerAdapter == null || viewPager == null) {
                    return;
                }
                FlashDealsFragment item = (FlashDealsFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                item.loadingMoreData();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (CollectionUtils.isEmpty(tabTitleList)) {
                    return;
                }
                // The position indexes tabTitleList directly because pages were built in the same
                // order as that list.
                FlashDealsOutput.CategoryFlashOutput categoryFlashOutput = tabTitleList.get(position);
                if (categoryFlashOutput != null) {
                    analyse(AnalyseSPMEnums.FD_PAGE_TAB, position, categoryFlashOutput.getValue());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Nests the fields one level down. For example, index 2 with value "abc" is sent as {params:
     * {index: 2, value: "abc"}}.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, int index, String value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("index",index);
        params.put("value",value);
        HashMap<String, Object> value1 = new HashMap<>();
        value1.put("params",params);
        AnalyseManager.getInstance().afAnalyse(this, analyseSPMEnums, value1);
    }


    private void flashDealsInfo() {
        API.flashDealsInfo(this, value, null, queryParameterMap, new ResponseListener<JsonResponse<FlashDealsOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // The error state's retry action simply repeats this request with the same value
                // and map.
                EmptyViewStateManager.setEmptyViewError(emptyView, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flashDealsInfo();
                    }
                });
            }

            @Override
            public void onSuccess(JsonResponse<FlashDealsOutput> response) {
                // A missing response or missing data is shown as the empty state rather than the
                // error state.
                if (response == null || response.getData() == null) {
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    return;
                }
                FlashDealsOutput couponListPageOutput = response.getData();
                List<FlashDealsOutput.CategoryFlashOutput> contentBaseVOList = couponListPageOutput.getContentBaseVOList();
                // The page content is built only when there is at least one category; an empty
                // list shows the empty state.
                if (CollectionUtils.isNotEmpty(contentBaseVOList)) {
                    buildViewInfo(couponListPageOutput);
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                } else {
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
            }
        });
    }

    private void buildViewInfo(FlashDealsOutput couponListPageOutput) {
        // The response can arrive after the activity has closed. Returning here avoids image loads
        // and fragment creation on a dead activity.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        String bannerImg = couponListPageOutput.getBannerImg();
        if (StringUtils.isNotEmpty(bannerImg)) {
            // The same banner URL is loaded twice, once full-size into the header and once as a
            // circular crop into the title bar.
            GlideUtils.into(this, imgView, bannerImg);
        }
        if (StringUtils.isNotEmpty(bannerImg)) {
            GlideUtils.intoCircle(this, titleImage, bannerImg);
        }
        // Replaced on each successful load, so onPageSelected always reads the list that matches
        // the current adapter.
        tabTitleList = couponListPageOutput.getContentBaseVOList();
        if (CollectionUtils.isNotEmpty(tabTitleList)) {
            List<Fragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < tabTitleList.size(); i++) {
                FlashDealsOutput.CategoryFlashOutput categoryFlashOutput = tabTitleList.get(i);
                // Each fragment gets the page value as newActivityId, its own category value, and
                // the scheme map. The Serializable cast requires queryParameterMap's runtime type
                // to be serializable.
                FlashDealsFragment flashDealsFragment = (FlashDealsFragment) getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), FlashDealsFragment.class.getName());
                Bundle args = new Bundle();
                args.putString("newActivityId", value);
                args.putString("NEW_SPECIAL_VALUE_KEY", categoryFlashOutput.getValue());
                args.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) queryParameterMap);
                flashDealsFragment.setArguments(args);
                fragmentList.add(flashDealsFragment);
            }
            // Each successful load builds a new adapter and fragment list, replacing any earlier
            // one.
            tabPagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager(), tabTitleList, fragmentList);
            viewPager.setAdapter(tabPagerAdapter);
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

}
