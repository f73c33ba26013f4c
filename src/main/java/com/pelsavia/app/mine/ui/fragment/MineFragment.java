/*
 * The account tab's page shows several kinds of data: the user's name and avatar, order-status
 * badges, wallet and membership progress, a horizontal service menu, and a pager of
 * recommended-product grids below a pull-to-refresh header. Each part comes from its own
 * asynchronous API call. The callbacks write into cached view fields and into shared state such as
 * orderCounts, couponCounts, walletOutput, membershipOutput and serviceInfo, which click handlers
 * read later. Lifecycle callbacks and main-thread EventBus events decide which requests run again.
 * buildServiceData is the common reload path. onInflateView binds every view before it starts the
 * first requests.
 */
package com.pelsavia.app.mine.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.event.ProfileEvent;
import com.pelsavia.app.api.event.RefreshStatusEvent;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.input.ReceivedInput;
import com.pelsavia.app.api.input.RecommendCategoryInput;
import com.pelsavia.app.api.input.UserInfoInput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.LoadConfigOutput;
import com.pelsavia.app.api.output.MembershipOutput;
import com.pelsavia.app.api.output.MenuOutput;
import com.pelsavia.app.api.output.MineCountsOutput;
import com.pelsavia.app.api.output.MineServiceInfoOutput;
import com.pelsavia.app.api.output.NewCouponOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.api.output.RecommendCategoryOutput;
import com.pelsavia.app.api.output.TabPagerOutput;
import com.pelsavia.app.api.output.UnreadMessageOutput;
import com.pelsavia.app.api.output.UserBindInfoOutput;
import com.pelsavia.app.api.output.UserInfoOutput;
import com.pelsavia.app.api.output.WalletOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.mine.ui.adapter.MenuAdapter;
import com.pelsavia.app.mine.ui.widget.dialog.BuyerProtectionDialog;
import com.pelsavia.app.mine.ui.widget.dialog.MediaDialog;
import com.pelsavia.app.mine.ui.widget.dialog.PaymentDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.NoticeManager;
import com.pelsavia.app.services.ui.adapter.RecommendTabPagerAdapter;
import com.pelsavia.app.services.ui.fragment.RecommendGridProductFragment;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.BenefitView;
import com.pelsavia.app.services.widget.CustomerServiceView;
import com.pelsavia.app.services.widget.TopSmoothScroller;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.dialog.MinePageAddAddressDialog;
import com.pelsavia.app.services.widget.dialog.NewCouponDialog;
import com.pelsavia.app.services.widget.dialog.ServiceCodeDialog;
import com.pelsavia.app.services.widget.dialog.VerifyUserInfoDialog;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.DrawableIds8;
import androidx.core.app.NotificationManagerCompat;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.StringResources2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds5;

public class MineFragment extends BaseFragment {

    private RelativeLayout rlUser;
    private ImageView ivRegionFlag;
    /**
     * Order-status tiles. Each tile opens the order list at its own index, from 0 for the whole
     * container to 5 for refunds, and passes along the last unpaid count.
     */
    private com.rey.material.widget.RelativeLayout clUnpaid;
    /**
     * Unpaid-order badge. It is hidden at zero and capped at "99+" by getMineCounts.
     */
    private RoundRectTextView orderCountsView;
    private com.rey.material.widget.RelativeLayout clReviews;
    private com.rey.material.widget.RelativeLayout clToBeShip;
    private RoundRectTextView toBeShipCountView;
    private com.rey.material.widget.RelativeLayout clShipped;
    private RoundRectTextView shippedCountView;
    private com.rey.material.widget.RelativeLayout clRefund;
    private RoundRectTextView refundCountView;

    private LinearLayout llAvatar;
    private ImageView ivAvatar;
    private TextView tvAvatar;
    private TextView signIn;
    private RelativeLayout rlVip;
    private ImageView ivVipLevel;
    private TextView tvCurrentAmount;
    private TextView tvTargetAmount;
    private ProgressBar progressBar;
    private com.rey.material.widget.RelativeLayout rlMessages;
    private RoundRectTextView messageCountView;
    private BenefitView benefitView;
    private com.rey.material.widget.RelativeLayout rlWallet;
    private TextView tvWalletTitle;
    private TextView tvWalletBalance;
    private TextView tvWalletDesc;
    private TextView tvPointBalance;
    private ImageView ivReward;
    private ImageView ivAddressBadge;

    private RoundRectTextView inviteCountView;

    private LinearLayout menuLayout;
    private RecyclerView menuRecyclerView;
    private MenuAdapter menuAdapter;
    /**
     * Filled by getMineServiceInfo, which runs only after a non-empty menu arrives. It stays null
     * until then. skipByType checks it before building the social, protection and payment dialogs.
     */
    @Nullable
    private MineServiceInfoOutput serviceInfo;

    private View viewMenuSpace;
    private View viewWalletSpace;

    private FrameLayout flTab;
    private View viewSpace;
    private TabLayout tabLayout;
    private ConsecutiveViewPager viewPager;
    private RecommendTabPagerAdapter tabPagerAdapter;
    private FragmentManager fragmentManager;
    private SmartRefreshLayout smartRefreshLayout;
    private ConsecutiveScrollerLayout scrollerLayout;
    private CustomerServiceView customerServiceView;
    private View headView;

    private NestedScrollView scrollView;
    private ImageView topView;

    private VerifyUserInfoDialog verifyUserInfoDialog;
    private MinePageAddAddressDialog minePageAddAddressDialog;
    //click analyse
    private boolean isHaveAddressBadge;


    /**
     * Set from the "mainRouteData" argument or from a MAIN_ROUTE_DATA event with route path 4.
     * Each new value is followed by a reload of the recommend categories.
     */
    @Nullable
    private Map<String, String> routeData;

    /**
     * Read once in initView. The scroll listener shows the back-to-top button once the content has
     * scrolled more than one screen height.
     */
    private int screenHeight = 0;

    /**
     * Lets the first onResume skip buildLoginInfoData, because initHeader has already run
     * buildServiceData during inflation. Without it, the first display would fire every count
     * request twice.
     */
    private boolean isFirstLoad = true;
    /**
     * Mirrors the last onHiddenChanged value. onResume uses it to query bind info only while the
     * page is shown.
     */
    private boolean isHiddenPage;

    /**
     * The order matters. Route data is read first, then initView binds views and, through
     * initHeader, starts the first data load. After that come category loading, listener wiring,
     * the notification prompt and, for logged-out users, the login screen.
     */
    @Override
    public void onInflateView(View view) {
        if (getArguments() != null) {
            try {
                // A missing argument yields null and leaves routeData unset. A wrong type throws a
                // ClassCastException, which is caught and logged here.
                HomePageInput homePageInput = (HomePageInput) getArguments().getSerializable("mainRouteData");
                if (homePageInput != null && homePageInput.getRouteData() != null) {
                    routeData = homePageInput.getRouteData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initView(view);
        getRecommendCategoryList();
        initEvent();
        showNotificationHint();
        // Logged-out users are sent to login with the same argument 2 that the other login prompts
        // in this class pass.
        if (!getUser().getIsLogin()) {
            ActivityManager.login(2);
        }

    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The subscription lasts from attach to detach, so events can arrive before onInflateView
        // has bound views. The finish methods below check for null for that reason.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding only records the flag. Each time the page becomes visible again it refreshes the
        // order and wallet counts, the bind-info prompt and the unread message badge.
        super.onHiddenChanged(hidden);
        isHiddenPage = hidden;
        if (!hidden) {
            getMineCounts();
            getUserBindData();
            getUnreadCount();
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(Event event) {
        if (event != null) {
            if (LoginEvent.LOGIN_SUCCESS_TYPE == event.getType()) {
                buildServiceData();
            } else if (ProfileEvent.CHANGE_USER_INFO_SUCCESS == event.getType()) {
                getUserInfo();
            } else if (LoginEvent.LOGIN_OUT_TYPE == event.getType()) {
                buildServiceData();
            } else if (MineEvent.MINE_COUNTS == event.getType()) {
                getMineCounts();
            } else if (MineEvent.COLLECT_LIKE_GOODS == event.getType()) {
                getMineCounts();
            } else if (MainTabEvent.MAIN_MINE_GET_COUPON == event.getType()) {
                receivedCoupon();
            } else if (event.getType() == MainTabEvent.CURRENCY_SETTING) {
                // Currency changes reload the service area and the product tabs, then send the
                // user's new currency to the server. Both outcomes of that request are ignored.
                buildServiceData();
                getRecommendCategoryList();
                User user = getUser();
                UserInfoInput userInfoInput = new UserInfoInput();
                userInfoInput.setCurrency(user.getCurrency());
                API.modifyUserInfo(context, userInfoInput, new ResponseListener<JsonResponse<Boolean>>() {
                    @Override
                    public void onSuccess(JsonResponse<Boolean> response) {

                    }

                    @Override
                    public void onError(HError error) {

                    }
                });
            } else if (65 == event.getType()) {
                // Sends the user's country and currency, then calls updateLoadConfig. That method
                // finishes the host activity and reopens the main screen whether or not the config
                // request succeeds.
                User user = getUser();
                UserInfoInput userInfoInput = new UserInfoInput();
                userInfoInput.setCountryCode(user.getCountry());
                userInfoInput.setCurrency(user.getCurrency());
                API.modifyUserInfo(context, userInfoInput, new ResponseListener<JsonResponse<Boolean>>() {
                    @Override
                    public void onSuccess(JsonResponse<Boolean> response) {

                    }

                    @Override
                    public void onError(HError error) {

                    }
                });
                updateLoadConfig();
            } else if (AreaEvent.SELECT_LANGUAGE == event.getType()) {
                User user = getUser();
                UserInfoInput userInfoInput = new UserInfoInput();
                userInfoInput.setLanguage(user.getLanguage());
                API.modifyUserInfo(context, userInfoInput, new ResponseListener<JsonResponse<Boolean>>() {
                    @Override
                    public void onSuccess(JsonResponse<Boolean> response) {

                    }

                    @Override
                    public void onError(HError error) {

                    }
                });
                // Language changed: drop cached data so it is reloaded
                SPUtils.getInstance().remove("CATEGORY_DATA_KEY");
                SPUtils.getInstance().remove("INDEX_TAG_LIST_KEY");
                SPUtils.getInstance().remove("countryKey");
                // The in-memory copies are cleared as well as the stored keys, so the next screens
                // cannot reuse text from the old language. updateLoadConfig then rebuilds the
                // whole UI.
                getAppInstance().setIndexTagList(null);
                getAppInstance().setCategoryData(null);
                getAppInstance().setCountryData(null);
                getUser().setName(null);
                updateLoadConfig();
            } else if (MainTabEvent.MAIN_ROUTE_DATA == event.getType()) {
                try {
                    // Only route path 4 with non-null route data replaces routeData and reloads
                    // the tabs. Any other path is ignored. A non-HomePageInput payload is caught
                    // by the handler below.
                    HomePageInput homePageInput = (HomePageInput) event.getData();
                    if (homePageInput != null && homePageInput.getRoutePath() == 4) {
                        if (homePageInput.getRouteData() != null) {
                            routeData = homePageInput.getRouteData();
                            getRecommendCategoryList();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (ProfileEvent.USER_GENDER_INFO == event.getType()) {
                getRecommendCategoryList();
            } else if (RefreshStatusEvent.FINISH_REFRESH == event.getType()) {
                // Refresh-status events carry a class simple name as data. Only those naming this
                // class act here, matching the parentClass string that initTabLayout gives each
                // grid page.
                if (TextUtils.equals((String) event.data, MineFragment.class.getSimpleName())) {
                    finishRefresh();
                }
            } else if (RefreshStatusEvent.FINISH_LOAD_MORE == event.getType()) {
                if (TextUtils.equals((String) event.data, MineFragment.class.getSimpleName())) {
                    finishLoadMore();
                }
            } else if (RefreshStatusEvent.FINISH_LOAD_MORE_WITH_NO_MORE_DATA == event.getType()) {
                if (TextUtils.equals((String) event.data, MineFragment.class.getSimpleName())) {
                    finishLoadMoreWithNoMoreData();
                }
            } else if (MineEvent.UPDATE_SERVICE_CODE == event.getType()) {
                getServiceCode();
            }
        }
    }

    private void getServiceCode() {
    }

    /**
     * On later resumes the login block, counts and unread badge are rebuilt, for example after
     * returning from login or the order screens. isFirstLoad is cleared after the check, so only
     * the very first resume skips this.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            buildLoginInfoData();
        }
        isFirstLoad = false;
        if (getUser().getIsLogin() && !isHiddenPage) {
            getUserBindData();
        }
    }

    /**
     * A null response or null data is ignored. Otherwise showVerifyDialog picks between the
     * address prompt and the verification dialog.
     */
    private void getUserBindData() {
        API.queryUserBindInfo(context, new ResponseListener<JsonResponse<UserBindInfoOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserBindInfoOutput> response) {
                if (response == null || null == response.getData()) {
                    return;
                }
                UserBindInfoOutput userBindInfoOutput = response.getData();
                showVerifyDialog(userBindInfoOutput);
            }

            @Override
            public void onError(HError error) {
            }
        });
    }


    /**
     * The header views live in the same inflated layout, so initHeader receives the same root
     * view. fragmentManager is the child manager, so the grid pages created in initTabLayout
     * belong to this fragment.
     */
    private void initView(View view) {
        rlUser = view.findViewById(ViewIds5.rl_user);
        ivRegionFlag = view.findViewById(ViewIds5.iv_region);
        flTab = view.findViewById(ViewIds5.fl_tab);
        viewSpace = view.findViewById(ViewIds5.view_space);
        tabLayout = view.findViewById(ViewIds5.tab_layout);
        viewPager = view.findViewById(ViewIds5.view_pager);
        fragmentManager = getChildFragmentManager();
        smartRefreshLayout = view.findViewById(ViewIds5.smart_layout);
        scrollerLayout = view.findViewById(ViewIds5.scroll_layout);
        initHeader(view);
        scrollView = view.findViewById(ViewIds5.scroll_view);
        topView = view.findViewById(ViewIds5.ic_list_top);
        screenHeight = ScreenUtils.getScreenHeight();
        customerServiceView = view.findViewById(ViewIds5.customer_service_view);
        final int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // Deferred with post so the margin is set after rlUser is attached. It pushes the user row
        // below the status bar. The cast assumes rlUser sits directly inside a ConstraintLayout.
        rlUser.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rlUser.getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                rlUser.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Binds the header widgets and wires all header clicks. It then calls buildServiceData and
     * setRegionFlag, which start the page's first round of requests. It returns the same view it
     * was given.
     */
    private View initHeader(View headView) {
        View ivSettings = headView.findViewById(ViewIds5.iv_mine_settings);
        LinearLayout rlSignContainer = headView.findViewById(ViewIds5.rl_sign_container);
        llAvatar = headView.findViewById(ViewIds5.ll_avatar);
        ivAvatar = headView.findViewById(ViewIds5.iv_avatar);
        tvAvatar = headView.findViewById(ViewIds5.tv_avatar);
        signIn = headView.findViewById(ViewIds5.tv_mine_signIn);
        rlVip = headView.findViewById(ViewIds5.rl_vip);
        ivVipLevel = headView.findViewById(ViewIds5.iv_vip_icon);
        tvCurrentAmount = headView.findViewById(ViewIds5.tv_current_score);
        tvTargetAmount = headView.findViewById(ViewIds5.tv_target_score);
        progressBar = headView.findViewById(ViewIds5.tv_upgrade_progress);
        clRefund = headView.findViewById(ViewIds5.cl_refund);
        refundCountView = headView.findViewById(ViewIds5.tv_refund_count);
        benefitView = headView.findViewById(ViewIds5.benefit_view);

        rlWallet = headView.findViewById(ViewIds5.rl_wallet);
        tvWalletBalance = headView.findViewById(ViewIds5.tv_wallet_balance);
        tvPointBalance = headView.findViewById(ViewIds5.tv_point_balance);
        tvWalletDesc = headView.findViewById(ViewIds5.tv_wallet_desc);
        tvWalletTitle = headView.findViewById(ViewIds5.tv_wallet_title);
        viewWalletSpace = headView.findViewById(ViewIds5.view_wallet);
        ivReward = headView.findViewById(ViewIds5.iv_reward);

        rlMessages = headView.findViewById(ViewIds5.rl_message);
        messageCountView = headView.findViewById(ViewIds5.tv_message_number);

        RelativeLayout rlOrderContainer = headView.findViewById(ViewIds5.rl_mine_orderContainer);
        clUnpaid = headView.findViewById(ViewIds5.cl_unpaid);
        orderCountsView = headView.findViewById(ViewIds5.tv_mine_unpaid_order_number);

        clToBeShip = headView.findViewById(ViewIds5.cl_to_ship);
        toBeShipCountView = headView.findViewById(ViewIds5.tv_mine_to_ship_order_number);

        clShipped = headView.findViewById(ViewIds5.cl_shipped);
        shippedCountView = headView.findViewById(ViewIds5.tv_mine_shipped_order_number);

        View tvReview = headView.findViewById(ViewIds5.tv_mine_review);
        clReviews = headView.findViewById(ViewIds5.cl_review);

        View tvSupport = headView.findViewById(ViewIds5.tv_mine_support);
        TextView tvAddress = headView.findViewById(ViewIds5.tv_mine_address);
        ivAddressBadge = headView.findViewById(ViewIds5.iv_address_badge);
        View tvCountry = headView.findViewById(ViewIds5.tv_mine_country);
        View tvLanguage = headView.findViewById(ViewIds5.tv_mine_language);
        View tvCurrency = headView.findViewById(ViewIds5.tv_mine_currency);
        menuLayout = headView.findViewById(ViewIds5.ll_mine_menu);
        viewMenuSpace = headView.findViewById(ViewIds5.view_menu);
        menuRecyclerView = headView.findViewById(ViewIds5.menu_recycler_view);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        menuAdapter = new MenuAdapter();
        menuRecyclerView.setAdapter(menuAdapter);
        RelativeLayout rlIndicator = headView.findViewById(ViewIds5.rl_indicator);
        View indicatorView = headView.findViewById(ViewIds5.main_line);
        // Moves the custom indicator in proportion to the menu's horizontal scroll. For example,
        // range 1000, extent 400 and offset 300 give a scale of 0.5. With a 60-pixel track and a
        // 20-pixel indicator, the indicator then shifts by 20. When the content fits, range minus
        // extent is at most 0, the scale is 0 and the indicator stays at the left.
        menuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int range = recyclerView.computeHorizontalScrollRange();
                if (range <= 0) {
                    range = 0;
                }
                int extent = recyclerView.computeHorizontalScrollExtent();
                int offset = recyclerView.computeHorizontalScrollOffset();
                float scale = range - extent > 0 ? (float) (offset * 1.0 / (range - extent)) : 0f;
                int indicator = rlIndicator.getWidth() - indicatorView.getWidth();
                indicatorView.setTranslationX(indicator * scale);
            }
        });
        // The clicked position goes to menuSkip, which checks it again against the adapter data.
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                menuSkip(position);
            }
        });
        // There are three cases. A logged-in user with a membership route logs the VIP click and
        // follows the route. A logged-in user without one opens the profile and logs that. A
        // logged-out user goes to login.
        rlSignContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getUser().getIsLogin()) {
                    if (membershipOutput != null && !TextUtils.isEmpty(membershipOutput.getRouterUrl())) {
                        HashMap<String, Object> eventMap = new HashMap<>();
                        eventMap.put("vip_level", membershipOutput.getLevel());
                        analyseMe(AnalyseSPMEnums.CLICK_ME_VIP, eventMap);

                        skipRoute(membershipOutput.getRouterUrl());
                    } else {
                        ActivityManager.mineProfile();
                        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.ME_PROFILE, new HashMap<>());
                    }
                } else {
                    ActivityManager.login(2);
                }

            }
        });
        ivSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.setting();
            }
        });
        rlOrderContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderCounts is the unpaid count from the latest getMineCounts and stays 0 until
                // that request succeeds. The first argument selects the list index: 0 here for the
                // whole container, 1 to 5 for the tiles below.
                ActivityManager.mineOrder(0, orderCounts);
            }
        });
        clUnpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.mineOrder(1, orderCounts);
            }
        });
        clToBeShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.mineOrder(2, orderCounts);
            }
        });
        clShipped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.mineOrder(3, orderCounts);
            }
        });
        clReviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.mineOrder(4, orderCounts);
            }
        });
        clRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.mineOrder(5, orderCounts);
            }
        });

        tvSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });
        // The address text and the badge share this behaviour. Analytics records whether the badge
        // was visible, then the address page opens with arguments 3, 0 and 0L.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseAddress();
                ActivityManager.mineAddress(3, 0, 0L);
            }
        });
        ivAddressBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseAddress();
                ActivityManager.mineAddress(3, 0, 0L);
            }
        });
        tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.selectCountrySideBar(UserSelectCountryManager.getInstance().getCountry());
            }
        });
        tvLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.selectLanguageActivity(UserSelectCountryManager.getInstance().getLanguageCode());
            }
        });
        tvCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.selectCurrencyActivity(UserSelectCountryManager.getInstance().getCurrencyCode());
            }
        });
        ivRegionFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.selectCountrySideBar(UserSelectCountryManager.getInstance().getCountry());
            }
        });
        // Starts the first load of login info, counts, unread messages, benefit banner and menu.
        // The view fields it needs have all been bound above.
        buildServiceData();
        setRegionFlag();
        rlMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.goToZoomies("PAGE_FROM_ME");
            }
        });
        return headView;
    }

    /**
     * Wires the refresh, load-more and scroll listeners plus the wallet and VIP clicks. These
     * handlers read the shared membershipOutput and walletOutput fields written by getMineCounts.
     */
    private void initEvent() {
        ServiceTimeUtils.setServiceTime();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A five-second fallback ends the refresh spinner even if no FINISH_REFRESH event
                // arrives. The spinner does not wait for the reload requests below.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishRefresh();
                    }
                }, 5000);
                buildServiceData();
                getRecommendCategoryList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (tabPagerAdapter != null && viewPager != null) {
                    // Load-more goes to the grid page currently shown. The cast holds because
                    // initTabLayout fills the adapter only with RecommendGridProductFragment
                    // pages. Before any categories have loaded, the footer is finished at once
                    // instead.
                    RecommendGridProductFragment recommendGridProductFragment = (RecommendGridProductFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    recommendGridProductFragment.loadingMoreData();
                } else {
                    finishLoadMore();
                }
            }
        });
        smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset,
                                       int footerHeight, int extendHeight) {
                // The footer's drag offset is passed to the scroller as its sticky offset while
                // the footer moves.
                scrollerLayout.setStickyOffset(offset);
            }
        });
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollState) {
                // For example, on a 2000-pixel-high screen the top button appears at scrollY 2001
                // and hides again at 2000 or below.
                topView.setVisibility(scrollY > screenHeight ? View.VISIBLE : View.GONE);
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollerLayout.scrollToChild(scrollView);
            }
        });
        // Ignored until getMineCounts has supplied a wallet. Logged-out users are sent to login
        // before any analytics or routing happens.
        rlWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (walletOutput == null) {
                    return;
                }
                if (!getUser().getIsLogin()) {
                    ActivityManager.login(2);
                    return;
                }
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("payment_base_amount", walletOutput.getWalletBalanceText());
                eventMap.put("rewarded_amount", walletOutput.getPointsText());
                analyseMe(AnalyseSPMEnums.CLICK_ME_CREDIT, eventMap);
                skipRoute(walletOutput.getRouterUrl());
            }
        });
        rlVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until membership data with a route URL has loaded. This matches the
                // check on the sign container click.
                if (membershipOutput == null || TextUtils.isEmpty(membershipOutput.getRouterUrl())) {
                    return;
                }
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("vip_level", membershipOutput.getLevel());
                analyseMe(AnalyseSPMEnums.CLICK_ME_VIP, eventMap);
                skipRoute(membershipOutput.getRouterUrl());

            }
        });
    }

    /**
     * Wraps the event fields under a single "params" key before reporting. analyseAddress builds
     * its map in the same shape.
     */
    private void analyseMe(AnalyseSPMEnums spmEnums, HashMap<String, Object> eventMap) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", eventMap);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, map);
    }

    private void analyseAddress() {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("is_icon", isHaveAddressBadge ? 1 : 0);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", eventMap);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_ME_ADDRESS, map);

    }

    /**
     * An empty list hides the tab strip and its spacer and leaves the pager as it was. A single
     * category hides the strip but still builds its one grid page. Two or more show the strip.
     */
    private void initTabLayout(List<RecommendCategoryOutput> recommendCategoryOutputs) {
        if (CollectionUtils.isEmpty(recommendCategoryOutputs)) {
            flTab.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
            return;
        }
        if (recommendCategoryOutputs.size() == 1) {
            flTab.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
        } else {
            flTab.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.VISIBLE);
        }
        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);
        // The TabLayout is linked before the adapter exists. It follows later adapter changes, so
        // the titles from pagerBeans appear once setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        if (CollectionUtils.isNotEmpty(recommendCategoryOutputs)) {
            viewPager.setVisibility(View.VISIBLE);
            List<Fragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < recommendCategoryOutputs.size(); i++) {
                RecommendCategoryOutput recommendCategoryOutput = recommendCategoryOutputs.get(i);
                Fragment recommendGridProductFragment = RecommendGridProductFragment.getInstance();
                Bundle arguments = new Bundle();
                // Each page gets its category value as frontCategoryId, type "2" and this class's
                // simple name. Refresh-status events are matched against that name.
                arguments.putString("frontCategoryId",
                        recommendCategoryOutput.getValue());
                arguments.putString("type", "2");
                arguments.putString("parentClass",
                        MineFragment.class.getSimpleName());
                recommendGridProductFragment.setArguments(arguments);
                fragmentList.add(recommendGridProductFragment);
            }

            // Titles are built in the same order as fragmentList, so tab i is titled from category
            // i.
            List<TabPagerOutput> pagerBeans = new ArrayList<>();
            for (RecommendCategoryOutput recommendCategoryOutput : recommendCategoryOutputs) {
                TabPagerOutput pagerBean = new TabPagerOutput();
                pagerBean.setTitle(recommendCategoryOutput.getTitle());
                pagerBeans.add(pagerBean);
            }

            // Each call builds a new adapter over the child fragment manager, replacing the
            // previous set of pages.
            tabPagerAdapter = new RecommendTabPagerAdapter(fragmentManager, pagerBeans, fragmentList);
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
     * Requests categories of type "2", the same type string passed to each grid page. An empty or
     * null result leaves the current tabs untouched. An error also ends any pending load-more.
     */
    public void getRecommendCategoryList() {
        RecommendCategoryInput recommendCategoryInput = new RecommendCategoryInput();
        recommendCategoryInput.setType("2");
        API.getRecommendCategoryList(context, recommendCategoryInput,
                new ResponseListener<JsonResponse<List<RecommendCategoryOutput>>>() {
                    @Override
                    public void onSuccess(JsonResponse<List<RecommendCategoryOutput>> response) {
                        if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                            initTabLayout(response.getData());
                        }
                    }

                    @Override
                    public void onError(HError error) {
                        super.onError(error);
                        finishLoadMore();
                    }
                });
    }

    /**
     * A null response or null data hides the wallet row and keeps the previous counts. On success
     * it stores couponCounts, myRewardCounts, orderCounts, walletOutput and membershipOutput,
     * which the menu and click handlers read.
     */
    private void getMineCounts() {
        API.mineCounts(context, new ResponseListener<JsonResponse<MineCountsOutput>>() {
            @Override
            public void onSuccess(JsonResponse<MineCountsOutput> response) {
                if (response == null || null == response.getData()) {
                    rlWallet.setVisibility(View.GONE);
                    viewWalletSpace.setVisibility(View.GONE);
                    return;
                }
                MineCountsOutput mine = response.getData();
                couponCounts = mine.getCouponCounts();
                myRewardCounts = mine.getMyRewardsCount();
                // Pushes the new counts into an adapter that may already show items. getMenuData
                // applies the same counts when the menu arrives later.
                if (menuAdapter != null) {
                    menuAdapter.setCouponCount(couponCounts);
                    menuAdapter.setRewardCount(myRewardCounts);
                    menuAdapter.notifyDataSetChanged();
                }
                orderCounts = mine.getOrderCounts();
                int withListCounts = mine.getWithListCounts();
                int groupOrderCounts = mine.getGroupOrderCounts();
                mine.getShowType();
                int toBeShipCounts = mine.getToBeShipCounts();
                int shippedCounts = mine.getShippedCounts();
                int refundCounts = mine.getRefundingCounts();
                if (orderCountsView != null) {
                    if (orderCounts > 0) {
                        orderCountsView.setVisibility(View.VISIBLE);
                        if (orderCounts > 99) {
                            orderCountsView.setText("99+");
                        } else {
                            orderCountsView.setText(orderCounts + "");
                        }
                    } else {
                        orderCountsView.setVisibility(View.GONE);
                    }
                }
                // Each badge is hidden at 0 or below and shows the exact number up to 99. For
                // example, 7 shows "7" and 150 shows "99+".
                if (toBeShipCounts > 0) {
                    toBeShipCountView.setVisibility(View.VISIBLE);
                    toBeShipCountView.setText(toBeShipCounts > 99 ? "99+" : toBeShipCounts + "");
                } else {
                    toBeShipCountView.setVisibility(View.GONE);
                }
                if (shippedCounts > 0) {
                    shippedCountView.setVisibility(View.VISIBLE);
                    shippedCountView.setText(shippedCounts > 99 ? "99+" : shippedCounts + "");
                } else {
                    shippedCountView.setVisibility(View.GONE);
                }
                if (refundCounts > 0) {
                    refundCountView.setVisibility(View.VISIBLE);
                    refundCountView.setText(refundCounts > 99 ? "99+" : refundCounts + "");
                } else {
                    refundCountView.setVisibility(View.GONE);
                }

                // The wallet row appears only when the response has a wallet. The reward icon is
                // loaded only for a non-empty icon URL and hidden otherwise.
                walletOutput = response.getData().getWalletOutput();
                if (walletOutput == null) {
                    rlWallet.setVisibility(View.GONE);
                    viewWalletSpace.setVisibility(View.GONE);
                } else {
                    rlWallet.setVisibility(View.VISIBLE);
                    viewWalletSpace.setVisibility(View.VISIBLE);
                    tvWalletTitle.setText(walletOutput.getDisplayText());
                    tvWalletBalance.setText(walletOutput.getWalletBalanceText());
                    tvWalletDesc.setText(walletOutput.getCurrencyText());
                    tvPointBalance.setText(walletOutput.getPointsText());
                    if (!TextUtils.isEmpty(walletOutput.getPointsIconUrl())) {
                        ivReward.setVisibility(View.VISIBLE);
                        GlideUtils.intoImageWithSupportWebp(context, ivReward, walletOutput.getPointsIconUrl());
                    } else {
                        ivReward.setVisibility(View.GONE);
                    }
                }

                membershipOutput = response.getData().getUserMembershipLevelInfoVO();
                if (membershipOutput == null) {
                    rlVip.setVisibility(View.GONE);
                } else {
                    rlVip.setVisibility(View.VISIBLE);
                    GlideUtils.intoFit(context, ivVipLevel, membershipOutput.getLevelIcon());
                    BigDecimal totalAmount = membershipOutput.getTotalAmount();
                    BigDecimal minSpendForNextLevel = membershipOutput.getMinSpendForNextLevel();
                    // intValue drops the fraction, so a total of 45.9 is shown as "45". A null
                    // amount is shown as "0".
                    tvCurrentAmount.setText((totalAmount == null ? "0" : totalAmount.intValue() + ""));
                    tvTargetAmount.setText((minSpendForNextLevel != null ? minSpendForNextLevel.intValue() + "" : "0"));
                    int progress = 0;
                    if (totalAmount != null && minSpendForNextLevel != null
                            && minSpendForNextLevel.signum() != 0) {
                        // Progress is the share of the next level's minimum spend, as a
                        // whole-number percentage rounded half-up. For 45 spent toward 120, 4500 /
                        // 120 = 37.5, which shows as 38. If either amount is null or the minimum
                        // spend is zero the bar is set to 0.
                        progress = totalAmount.multiply(new BigDecimal(100)).divide(minSpendForNextLevel, 0,
                                BigDecimal.ROUND_HALF_UP).intValue();
                    }
                    progressBar.setProgress(progress);
                }

                // A non-empty badge URL shows the image and records isHaveAddressBadge for the
                // address click analytics. An empty one hides the badge.
                String fillAddressBadge = response.getData().getFillAddressBadge();
                if (TextUtils.isEmpty(fillAddressBadge)) {
                    ivAddressBadge.setVisibility(View.GONE);
                    isHaveAddressBadge = false;
                } else {
                    ivAddressBadge.setVisibility(View.VISIBLE);
                    isHaveAddressBadge = true;
                    GlideUtils.intoFit(context, ivAddressBadge, fillAddressBadge);
                }
            }

            @Override
            public void onError(HError error) {
                // A failed request hides only the wallet row. The order badges and VIP row keep
                // their last state.
                rlWallet.setVisibility(View.GONE);
                viewWalletSpace.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The shown name is the nickname if set. Otherwise it is "first last"; for example, only a
     * first name "Ana" gives "Ana " with a trailing space. If both are empty it falls back to a
     * random default name. The false argument is passed on to API.userInfo as given.
     */
    private void getUserInfo() {
        API.userInfo(context, new ResponseListener<JsonResponse<UserInfoOutput>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(JsonResponse<UserInfoOutput> response) {
                if (null == response.getData()) {
                    return;
                }
                UserInfoOutput userInfoOutput = response.getData();
                String picture = userInfoOutput.getHeadImg();
                String nickName = userInfoOutput.getNickName();
                String email = userInfoOutput.getEmail();
                String firstName = userInfoOutput.getFirstName();
                String lastName = userInfoOutput.getLastName();

                if (signIn != null) {
                    if (StringUtils.isNotEmpty(nickName)) {
                        signIn.setText(nickName);
                    } else {
                        StringBuilder builder = new StringBuilder();
                        if (StringUtils.isNotEmpty(firstName)) {
                            builder.append(firstName).append(" ");
                        }
                        if (StringUtils.isNotEmpty(lastName)) {
                            builder.append(lastName);
                        }
                        if (StringUtils.isNotEmpty(builder.toString())) {
                            signIn.setText(builder.toString());
                        } else {
                            signIn.setText(getDefaultName());
                        }
                    }
                    // Clears the trailing arrow that buildLoginInfoData adds for logged-out users.
                    signIn.setCompoundDrawablesWithIntrinsicBounds(null, null, null
                            , null);
                }
                // Without a picture, a letter avatar shows the first character of the displayed
                // name. It is hidden if that name is empty. Any exception while reading the name
                // is caught and logged.
                if (TextUtils.isEmpty(picture)) {
                    ivAvatar.setVisibility(View.GONE);
                    tvAvatar.setVisibility(View.VISIBLE);
                    try {
                        if (TextUtils.isEmpty(signIn.getText().toString())) {
                            tvAvatar.setVisibility(View.GONE);
                        } else {
                            tvAvatar.setText(signIn.getText().toString().substring(0, 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ivAvatar.setVisibility(View.VISIBLE);
                    tvAvatar.setVisibility(View.GONE);
                    GlideUtils.intoCircle(context, ivAvatar, picture);
                }
            }

            @Override
            public void onError(HError error) {

            }
        }, false);
    }

    /**
     * The null checks let refresh-status events that arrive before onInflateView pass without
     * effect.
     */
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
     * Logged-out users get the sign-in text with an arrow, and the unpaid, to-ship and shipped
     * badges and the avatar are hidden. Logged-in users get their avatar and profile reloaded.
     * Both paths then refresh counts and unread messages.
     */
    @SuppressLint("SetTextI18n")
    private void buildLoginInfoData() {
        if (!getUser().getIsLogin()) {
            if (signIn != null) {
                signIn.setText(StringResources2.mine_sign);
                signIn.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(DrawableIds8.more)
                        , null);
            }
            if (orderCountsView != null) orderCountsView.setVisibility(View.GONE);
            if (toBeShipCountView != null) toBeShipCountView.setVisibility(View.GONE);
            if (shippedCountView != null) shippedCountView.setVisibility(View.GONE);
            if (llAvatar != null) llAvatar.setVisibility(View.GONE);
            if (inviteCountView != null) inviteCountView.setVisibility(View.GONE);
        } else {
            if (llAvatar != null) llAvatar.setVisibility(View.VISIBLE);
            getUserInfo();
        }
        getMineCounts();
        getUnreadCount();
    }

    /**
     * Shows the exact unread count with no cap. The badge is hidden for 0, for a missing response
     * and on error.
     */
    @SuppressLint("SetTextI18n")
    private void getUnreadCount() {
        API.getUnreadCount(context, new ResponseListener<JsonResponse<UnreadMessageOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UnreadMessageOutput> response) {
                if (response != null && response.data != null && response.data.getUnreadCount() > 0) {
                    messageCountView.setVisibility(View.VISIBLE);
                    messageCountView.setText(response.data.getUnreadCount() + "");
                } else {
                    messageCountView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(HError error) {
                messageCountView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * nextInt(999999) yields 0 to 999998. Values below 100000 are lifted by 100000, so the number
     * always has six digits; for example, 42 becomes 100042. A new number is drawn on each call,
     * so the fallback name can change between profile loads.
     */
    private String getDefaultName() {
        Random random = new Random();
        int number = random.nextInt(999999);
        if (number < 100000) {
            number = number + 100000;
        }
        return App.getContext().getString(StringResources2.default_name2, number);
    }

    /**
     * Asks for the support entry registered under "me". An http or https URL opens in the app's
     * web view. Any other value is treated as an in-app scheme, started from the top activity, and
     * its failures are logged.
     */
    private void getCustomerServiceData() {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        customerServiceInput.setResourceName("me");
        API.getCustomerServiceDataV2(context, customerServiceInput,true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                if (null == response || null == response.getData() || TextUtils.isEmpty(response.getData().getUrl())) {
                    return;
                }
                String url = response.getData().getUrl();
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    ActivityManager.bridgeWebView(url, "");
                } else {
                    try {
                        ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    /**
     * Cached coupon and reward counts above zero are applied before setNewData, so the first bind
     * already shows them. A non-empty menu also triggers getMineServiceInfo, whose data the
     * service-type menu items need. Null, empty or failed responses hide the menu and its spacer.
     */
    private void getMenuData() {
        API.getMineMenuData(context, new ResponseListener<JsonResponse<List<MenuOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<MenuOutput>> response) {
                if (null != response) {
                    if (CollectionUtils.isNotEmpty(response.getData())) {
                        if (couponCounts > 0) {
                            menuAdapter.setCouponCount(couponCounts);
                        }
                        if (myRewardCounts > 0) {
                            menuAdapter.setRewardCount(myRewardCounts);
                        }
                        menuAdapter.setNewData(response.getData());
                        menuLayout.setVisibility(View.VISIBLE);
                        viewMenuSpace.setVisibility(View.VISIBLE);
                        getMineServiceInfo();
                        return;
                    }
                }
                menuLayout.setVisibility(View.GONE);
                viewMenuSpace.setVisibility(View.GONE);
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                menuLayout.setVisibility(View.GONE);
                viewMenuSpace.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds the login area (with counts and unread badge), then the benefit banner, then the
     * menu. Login, logout, currency change and pull-to-refresh all go through here.
     */
    private void buildServiceData() {
        buildLoginInfoData();
        getBenefitInfo();
        getMenuData();
    }

    private void getMineServiceInfo() {
        API.mineServiceInfo(context, new ResponseListener<JsonResponse<MineServiceInfoOutput>>() {
            @Override
            public void onSuccess(JsonResponse<MineServiceInfoOutput> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                // Failures and empty responses keep the previous serviceInfo, so dialogs built
                // later may use older data.
                serviceInfo = response.getData();

            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    private void getBenefitInfo() {
        // After a one-second delay the banner is hidden, then shown again only if NoticeManager
        // returns popup data for the page key passed here.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                benefitView.setVisibility(View.GONE);
                PopUpOutput obtainedPopup = NoticeManager.getBenefitDataByPage("P6");
                if (obtainedPopup != null) {
                    benefitView.showBenefitView(obtainedPopup);
                }
            }
        }, 1000);

    }

    /**
     * Ignores positions outside the current data and null items. Type 6 items are logged as reward
     * clicks. A non-empty route URL takes priority over dispatch by type.
     */
    private void menuSkip(int position) {
        if (menuAdapter == null) {
            return;
        }
        List<MenuOutput> menuList = menuAdapter.getData();
        if (CollectionUtils.isEmpty(menuList) || position >= menuList.size()) {
            return;
        }
        MenuOutput menuOutput = menuList.get(position);
        if (menuOutput == null) {
            return;
        }
        String routeUrl = menuOutput.getRouteUrl();
        if (menuOutput.getType() == 6) {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_ME_MY_REWARDS, new HashMap<>());
        }
        if (!TextUtils.isEmpty(routeUrl)) {
            SkipRouteUtils.skipRoute(routeUrl);
        } else {
            skipByType(menuOutput);
        }
    }

    /**
     * Shared state written by getMineCounts and read by click handlers and getMenuData. The
     * objects are null and the counts 0 until the first successful response.
     */
    private MembershipOutput membershipOutput;
    private WalletOutput walletOutput;
    private int couponCounts;
    private int orderCounts;
    private int myRewardCounts;


    /**
     * Claims coupons of type 20. On success it posts MINE_COUNTS, which this fragment also
     * receives and answers by refreshing counts. Any toast text is shown, and a non-empty coupon
     * list opens a dialog that cannot be dismissed by touching outside.
     */
    private void receivedCoupon() {
        ReceivedInput receivedInput = new ReceivedInput();
        receivedInput.setCouponType(20);
        API.receivedNewCoupon(context, receivedInput, new ResponseListener<JsonResponse<NewCouponOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<NewCouponOutput> response) {
                EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));
                NewCouponOutput couponOutput = response.getData();
                if (couponOutput != null) {
                    if (StringUtils.isNotEmpty(couponOutput.getCouponToast())) {
                        ToastUtils.showLong(couponOutput.getCouponToast());
                    }
                    if (CollectionUtils.isNotEmpty(couponOutput.getCouponUserNewVOList())) {
                        NewCouponDialog newCouponDialog = new NewCouponDialog(context,
                                couponOutput, true);
                        newCouponDialog.setCanceledOnTouchOutside(false);
                        newCouponDialog.setCheckCouponListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityManager.mineCoupon();
                            }
                        });
                        newCouponDialog.setGoShopListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The shop button posts a tab selection with index 0 to switch the
                                // main screen's tab.
                                EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_TAB_SELECT,
                                        Integer.valueOf(0)));
                            }
                        });
                        newCouponDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Type 1 opens coupons. Type 2 logs analytics, then sends logged-out users to login with
     * skipPath 2 or shows the service code dialog. Type 3 opens the social dialog, whose links are
     * all null without serviceInfo. Types 4 and 5 need serviceInfo (4 also needs its services) and
     * otherwise do nothing. Any other type does nothing.
     */
    private void skipByType(MenuOutput menuOutput) {
        int type = menuOutput.getType();
        switch (type) {
            case 1:
                ActivityManager.mineCoupon();
                break;
            case 2:
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_ME_VIP_SERVICE, new HashMap<>());
                if (!getUser().getIsLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").withInt("skipPath", 2).navigation();
                    return;
                }
                ServiceCodeDialog serviceCodeDialog = new ServiceCodeDialog(context);
                serviceCodeDialog.show();
                break;
            case 3:
                String facebookUrl = null;
                String insUrl = null;
                String whatsAppUrl = null;
                String discordUrl = null;
                if (serviceInfo != null) {
                    facebookUrl = serviceInfo.getFacebookUrl();
                    insUrl = serviceInfo.getInsUrl();
                    whatsAppUrl = serviceInfo.getWhatsAppUrl();
                    discordUrl = serviceInfo.getDiscordUrl();
                }
                AnalyseManager.getInstance().afAnalyse(getActivity(), AnalyseSPMEnums.CLICK_SOCIAL_MEDIA, new HashMap<>());
                MediaDialog mediaDialog = new MediaDialog(context, facebookUrl, insUrl,
                        whatsAppUrl, discordUrl);
                mediaDialog.show();
                break;
            case 4:
                if (serviceInfo != null && serviceInfo.getServices() != null) {
                    BuyerProtectionDialog buyerProtectionDialog = new BuyerProtectionDialog(context, serviceInfo.getServices());
                    buyerProtectionDialog.show();
                }
                break;
            case 5:
                if (serviceInfo != null) {
                    PaymentDialog paymentDialog = new PaymentDialog(context, serviceInfo);
                    paymentDialog.show();
                }
                break;
        }
    }

    /**
     * Opens the URL through a chooser when some app can handle ACTION_VIEW. Otherwise it shows a
     * hint toast.
     */
    private void startBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
            Utils.switchActivity(Intent.createChooser(intent, Utils.getApp().getString(StringResources2.please_browser)));
        } else {
            ToastUtils.showLong(StringResources2.hint_mobile);
        }
    }

    /**
     * Empty or null URLs are ignored, so callers can pass values straight from responses.
     */
    private void skipRoute(String routerUrl) {
        if (TextUtils.isEmpty(routerUrl)) {
            return;
        }
        SkipRouteUtils.skipRoute(routerUrl);
    }

    /**
     * Scrolls position into view with TopSmoothScroller when the list has a layout manager.
     * Without one it falls back to scrolling to position 0.
     */
    private void startSmoothScroll(RecyclerView recyclerView, int position) {
        TopSmoothScroller smoothScroller = new TopSmoothScroller(context);
        smoothScroller.setTargetPosition(position);
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        } else {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Runs only while the app's notifications are disabled. The first time, while the user's
     * notification flag is false, the dialog shows and the flag and timestamp are stored. After
     * that it needs more than three days since the stored time. For example, stored at T, it shows
     * at T plus three days plus one millisecond but not at T plus two days.
     */
    private void showNotificationHint() {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            boolean isHiddenSet = getUser().getNotification();
            long hiddenSetTime = SPUtils.getInstance().getLong("userSettingTime");
            long currentTime = System.currentTimeMillis();
            boolean isShowHiddenDialog = false;
            if (!isHiddenSet) {
                isShowHiddenDialog = true;
            } else {
                // Ask again at most once every three days
                long threeDay = 3 * 24 * 60 * 60 * 1000L;
                if (currentTime - threeDay > hiddenSetTime) {
                    isShowHiddenDialog = true;
                }
            }
            if (isShowHiddenDialog) {
                getUser().setNotification(true);
                SPUtils.getInstance().put("userSettingTime", currentTime);
                MessageDialog cancelDialog = new MessageDialog(context);
                cancelDialog.showDialog(new MessageDialog.Builder()
                        .setTitle(StringResources2.notification_permission)
                        .setMessage(StringResources2.notification_permission_content)
                        .setCancelButton(StringResources2.title_cancel, v -> cancelDialog.dismiss())
                        .setConfirmButton(StringResources2.setting, view -> {
                            Intent localIntent = new Intent();
                            // Both branches use the same settings action. On Android O and later
                            // the package goes in the platform extra. Earlier versions use the
                            // "app_package" and "app_uid" extras instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                            } else {
                                localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                localIntent.putExtra("app_package", context.getPackageName());
                                localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
                            }
                            startActivity(localIntent);
                            cancelDialog.dismiss();
                        }));
            }
        }
    }

    /**
     * Both outcomes finish the host activity held in context, reapply the app language and reopen
     * the main screen at index 0. On success the config is stored as JSON. A null response stores
     * an empty string. An error leaves the stored config unchanged.
     */
    public void updateLoadConfig() {
        API.getReportLoadConfig(context, new ResponseListener<JsonResponse<LoadConfigOutput>>() {
            @Override
            public void onError(HError error) {
                if (!context.isFinishing()) {
                    context.finish();
                }
                try {
                    App.getInstance().changeAppLanguage();
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).changeAppLanguage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ActivityManager.main(0);
                
            }

            @Override
            public void onSuccess(JsonResponse<LoadConfigOutput> response) {
                if (response != null && response.data != null) {
                    try {
                        SPUtils.getInstance().put("report_load_config", new Gson().toJson(response.getData()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SPUtils.getInstance().put("report_load_config", "");
                }
                if (!context.isFinishing()) {
                    context.finish();
                }
                try {
                    App.getInstance().changeAppLanguage();
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).changeAppLanguage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ActivityManager.main(0);
            }
        });
    }

    /**
     * The image load is requested even when the flag URL is empty; the view is just hidden in that
     * case.
     */
    private void setRegionFlag() {
        String regionFlag = UserSelectCountryManager.getInstance().getRegionFlag();
        ivRegionFlag.setVisibility(TextUtils.isEmpty(regionFlag) ? View.GONE : View.VISIBLE);
        GlideUtils.intoCircle(context, ivRegionFlag, regionFlag);
    }

    /**
     * Any earlier verification dialog is dismissed first. Pop-up type 6 reuses a single address
     * dialog and shows it only if it is not already showing. Every other type dismisses that
     * address dialog and opens a new verification dialog with the given bind info.
     */
    private void showVerifyDialog(UserBindInfoOutput userBindInfoOutput) {
        if (verifyUserInfoDialog != null) {
            verifyUserInfoDialog.dismiss();
        }

        // Pop-up type 6 asks the user to add an address
        if (userBindInfoOutput.getPopUpType() == 6) {
            if (minePageAddAddressDialog == null) {
                minePageAddAddressDialog = new MinePageAddAddressDialog(context);
                minePageAddAddressDialog.show();
            } else if (!minePageAddAddressDialog.isShowing()) {
                minePageAddAddressDialog.show();
            }
            return;
        }
        if (minePageAddAddressDialog != null && minePageAddAddressDialog.isShowing()) {
            minePageAddAddressDialog.dismiss();
        }

        verifyUserInfoDialog = new VerifyUserInfoDialog(context, userBindInfoOutput);
        verifyUserInfoDialog.show();
    }
}
