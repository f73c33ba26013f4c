/*
 * Shows a tabbed product campaign page. onCreate wires the views, then flashDealsInfo fetches the
 * campaign for the inherited value, and buildViewInfo turns its category list into one
 * SevenDaysFragment per tab, with the banner image above the tabs. A ConsecutiveScrollerLayout
 * scrolls the banner, tabs and pager as one column. Its scroll position fades a compact title bar
 * in while the overlay back and cart buttons fade out. Pull-to-refresh and load-more go to the
 * fragment on the current page, and the public finish methods let other code stop those
 * indicators. GetCartManager supplies the cart badge count, and analytics events are sent on open,
 * leave, cart click and tab change.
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
import com.pelsavia.app.home.ui.fragment.SevenDaysFragment;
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
import java.util.Map;

import unnamed.StringIds;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds3;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/*
 * @Description 新品活动 七天专区
 */
@Route(path = "/home/SevenDaysActivity")
public class SevenDaysActivity extends SchemeBaseActivity {

    /**
     * Hosts both pull-to-refresh and load-more for the whole page; the gestures are forwarded to
     * the current tab's fragment.
     */
    private SmartRefreshLayout refreshLayout;

    private ConsecutiveViewPager viewPager;
    private ConsecutiveScrollerLayout scrollerLayout;
    private TabLayout tabLayout;
    /**
     * Campaign categories from the last successful load, one per tab; onPageSelected reads them by
     * page position, so they must stay in the same order as the adapter's fragments.
     */
    private List<FlashDealsOutput.CategoryFlashOutput> tabTitleList;
    private ImageView imgView;
    /**
     * Height in pixels of the compact title bar including the status bar; set once in initView and
     * reused by the footer listener to keep the sticky tabs below it.
     */
    private int pxHeight;

    private EmptyView emptyView;

    /**
     * Back and cart buttons drawn over the banner; they fade out as the title bar below (with its
     * own second pair of buttons) fades in.
     */
    private ImageView returnView;
    private RoundRectTextView cartNumber;
    private RelativeLayout detailsCart;

    private View titleContainer;
    private ImageView titleImage;
    private ImageView detailsCart2;
    private ImageView returnView2;
    private RoundRectTextView cartNumber2;
    private TabPagerAdapter<FlashDealsOutput.CategoryFlashOutput> tabPagerAdapter;

    /**
     * setContentView must run before initView, because initView looks up every view; initData only
     * starts asynchronous requests, so its callbacks arrive after initEvent has attached the
     * listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0.0f);
        setContentView(R.layout.activity_new_special);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SEVEN_PAGE, new HashMap<String, Object>());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both back buttons call finish(), so recording the leave event here covers them as well as
     * any other path that finishes the activity.
     */
    @Override
    public void finish() {
        super.finish();
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SEVEN_PAGE_BACK, new HashMap<String, Object>());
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

        // The overlay buttons sit 5dp below the status bar and 10dp in from the sides; the status
        // bar height is added because the window is drawn immersively beneath it.
        int topMargin = SizeUtils.dp2px(5);
        int sideMargin = SizeUtils.dp2px(10);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) returnView.getLayoutParams();
        layoutParams.setMargins(sideMargin, topMargin + getStatusBarHeight(this), 0, 0);
        returnView.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) detailsCart.getLayoutParams();
        layoutParams2.setMargins(0, topMargin + getStatusBarHeight(this), sideMargin, 0);
        detailsCart.setLayoutParams(layoutParams2);

        // For example, a 24dp status bar gives 44dp + 24dp = 68dp of title bar, converted to
        // pixels.
        pxHeight = SizeUtils.dp2px(44) + getStatusBarHeight(this);

        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) titleContainer.getLayoutParams();
        layoutParams3.height = pxHeight;
        // Top padding equal to the status bar height keeps the title bar's buttons out from under
        // the status bar while its background fills it.
        titleContainer.setPadding(SizeUtils.dp2px(10), getStatusBarHeight(this), SizeUtils.dp2px(10), 0);
        titleContainer.setLayoutParams(layoutParams3);

        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);
        // Sticky children of the scroller stop pxHeight from the top, so the tab strip pins just
        // under the title bar instead of behind it.
        scrollerLayout.setStickyOffset(pxHeight);
        // Linked before any adapter exists; TabLayout's default setup listens for adapter changes,
        // so the tabs appear once buildViewInfo sets the adapter.
        tabLayout.setupWithViewPager(viewPager);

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
        //购物车
        detailsCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(SevenDaysActivity.this, AnalyseSPMEnums.SEVEN_PAGE_CART, new HashMap<String, Object>());
                ActivityManager.cartActivity();
            }
        });
        detailsCart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(SevenDaysActivity.this, AnalyseSPMEnums.SEVEN_PAGE_CART, new HashMap<String, Object>());
                ActivityManager.cartActivity();
            }
        });

        // Drives the title bar fade from the scroller's vertical offset.
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View childAt, int scrollY, int oldScrollY, int scrollState) {
                // Past 1500px the bar is forced fully opaque, whatever alpha the formula below
                // would give.
                if (scrollY > 1500) {
                    titleContainer.setAlpha(1);
                    returnView.setAlpha(0);
                    detailsCart.setAlpha(0);
                    setColor(SevenDaysActivity.this, getResources().getColor(R.color.statusBarColor), 1);
                } else {
                    // Fades over the first 200px: scrollY 50 gives alpha 0.25, scrollY 200 or more
                    // gives 1, so the title bar and the overlay buttons always have alphas that
                    // add up to 1.
                    float alpha = Math.min(scrollY / (float) 200, 1f);
                    titleContainer.setAlpha(alpha);
                    returnView.setAlpha(1 - alpha);
                    detailsCart.setAlpha(1 - alpha);
                    setColor(SevenDaysActivity.this, getResources().getColor(R.color.statusBarColor), alpha);
                }
            }
        });

        // While the load-more footer is dragged up, the content shifts by offset pixels, so the
        // sticky offset grows by the same amount to keep the tabs under the title bar.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                scrollerLayout.setStickyOffset(offset + pxHeight);
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Before the campaign has loaded there is no adapter, and refresh or load-more
                // does nothing.
                if (tabPagerAdapter != null && viewPager != null) {
                    SevenDaysFragment sevenDaysFragment = (SevenDaysFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    sevenDaysFragment.freshData();
                }
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (tabPagerAdapter != null && viewPager != null) {
                    SevenDaysFragment sevenDaysFragment = (SevenDaysFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    sevenDaysFragment.loadingMoreData();
                }
            }
        });
        //监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a page change before tabTitleList is set; the analytics event
                // carries the page index and the category value.
                if (!CollectionUtils.isEmpty(tabTitleList)) {
                    FlashDealsOutput.CategoryFlashOutput categoryFlashOutput = tabTitleList.get(position);
                    if (categoryFlashOutput != null) {
                        analyse(AnalyseSPMEnums.SEVEN_PAGE_TAB, position, categoryFlashOutput.getValue());
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    private void initData() {
        // Only when the inherited value is still empty are type and value read from the intent
        // extras, so a value already set takes precedence.
        if (StringUtils.isEmpty(value)) {
            type = getIntent().getStringExtra("NEW_SPECIAL_TYPE_KEY");
            value = getIntent().getStringExtra("NEW_SPECIAL_VALUE_KEY");
        }
        flashDealsInfo();
        getCartNumber();

    }


    private void getCartNumber() {
        GetCartManager.getCartNumber(App.getContext(), new GetCartNumberCallback() {
            @Override
            public void success(final Integer num) {
                // The badge is shown only for a non-null, non-zero count, and both badges are kept
                // in step; on failure they keep whatever state they had.
                if (num != null && num != 0) {
                    cartNumber.setVisibility(View.VISIBLE);
                    cartNumber2.setVisibility(View.VISIBLE);
                    cartNumber.setText(App.getContext().getString(StringIds.cart_format, num));
                    cartNumber2.setText(App.getContext().getString(StringIds.cart_format, num));
                } else {
                    cartNumber.setVisibility(View.GONE);
                    cartNumber2.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(HError error) {

            }
        });
    }

    private void flashDealsInfo() {
        API.flashDealsInfo(this, value, null, queryParameterMap, new ResponseListener<JsonResponse<FlashDealsOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Shows the error state with a retry that repeats the whole campaign request.
                EmptyViewStateManager.setEmptyViewError(emptyView, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        flashDealsInfo();
                    }
                });
            }

            @Override
            public void onSuccess(JsonResponse<FlashDealsOutput> response) {
                // A response counts as empty when either the data or its category list is missing;
                // only a non-empty list builds the tabs and hides the empty view.
                if (response != null && response.getData() != null) {
                    FlashDealsOutput data = response.getData();
                    if (CollectionUtils.isNotEmpty(data.getContentBaseVOList())) {
                        buildViewInfo(data);
                        EmptyViewStateManager.setEmptyViewHide(emptyView);
                    } else {
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                } else {
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
            }
        });
    }


    private void buildViewInfo(FlashDealsOutput data) {
        // The response can arrive after the user has left; this return avoids touching views or
        // starting image loads for an activity that is going away.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        String bannerImg = data.getBannerImg();
        if (StringUtils.isNotEmpty(bannerImg)) {
            GlideUtils.into(SevenDaysActivity.this, imgView, bannerImg);
        }
        // The same banner URL is also loaded, cropped to a circle, into the compact title bar.
        if (StringUtils.isNotEmpty(bannerImg)) {
            GlideUtils.intoCircle(this, titleImage, bannerImg);
        }
        tabTitleList = data.getContentBaseVOList();
        if (CollectionUtils.isNotEmpty(tabTitleList)) {
            List<Fragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < tabTitleList.size(); i++) {
                FlashDealsOutput.CategoryFlashOutput categoryFlashOutput = tabTitleList.get(i);
                // Each category gets its own fragment, created through the fragment factory. Its
                // arguments carry the campaign id (value), that category's value and the scheme
                // parameters.
                SevenDaysFragment sevenDaysFragment = (SevenDaysFragment) getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), SevenDaysFragment.class.getName());
                Bundle bundle = new Bundle();
                bundle.putString("newActivityId", value);
                bundle.putString("NEW_SPECIAL_VALUE_KEY", categoryFlashOutput.getValue());
                // The cast needs the inherited queryParameterMap to be Serializable at runtime for
                // the arguments bundle.
                bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) queryParameterMap);
                sevenDaysFragment.setArguments(bundle);
                fragmentList.add(sevenDaysFragment);
            }
            // Fragments are listed in the same order as tabTitleList, so a page position indexes
            // both.
            tabPagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager(), tabTitleList, fragmentList);
            viewPager.setAdapter(tabPagerAdapter);
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * These three are public so code outside the activity can end the refresh indicators; the null
     * checks cover calls made before initView has run.
     */
    public void finishRefresh() {
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if(refreshLayout != null){
            refreshLayout.finishLoadMore();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if(refreshLayout != null){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Wraps the tab index and category value in a nested "params" map, the shape afAnalyse is
     * given here.
     */
    private void analyse(AnalyseSPMEnums spm, int index, String tabName) {
        Map<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("value", tabName);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, spm, params);
    }
}
