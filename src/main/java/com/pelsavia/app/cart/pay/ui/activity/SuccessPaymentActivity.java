/*
 * Shows the result screen after a payment attempt and offers follow-up actions from it. It reads
 * the pay status, order id, payment type and serialized order data from the launching Intent. It
 * then gives the adapter a single failed, success or pending item. For success, it also loads
 * recommendation tabs and queries the order's delivery address. That query can open an address
 * dialog, and once the dialog is resolved a membership dialog follows, with bind info fetched
 * alongside. Buttons open other screens and then close every screen tagged "pay". EventBus events
 * from the recommendation fragments and the address editor feed back into the load-more state and
 * the address flow.
 */
package com.pelsavia.app.cart.pay.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AccountVerifyEvent;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.event.RefreshStatusEvent;
import com.pelsavia.app.api.event.StringEvent;
import com.pelsavia.app.api.input.CheckBindInput;
import com.pelsavia.app.api.input.OrderAddressInput;
import com.pelsavia.app.api.input.RecommendCategoryInput;
import com.pelsavia.app.api.input.RecommendModifyInput;
import com.pelsavia.app.api.input.UpdateAddressInput;
import com.pelsavia.app.api.item.SuccessPaymentItem;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.CashierOrderOutput;
import com.pelsavia.app.api.output.InvalidAddressComponentOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsOrderOutput;
import com.pelsavia.app.api.output.MembershipOutput;
import com.pelsavia.app.api.output.OrderAddressOutput;
import com.pelsavia.app.api.output.OrderDetailsOutput;
import com.pelsavia.app.api.output.RecommendCategoryOutput;
import com.pelsavia.app.api.output.TabPagerOutput;
import com.pelsavia.app.api.output.UserBindInfoOutput;
import com.pelsavia.app.api.output.ValidAddressResultOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.cart.pay.ui.adapter.SuccessPaymentAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.ui.adapter.RecommendTabPagerAdapter;
import com.pelsavia.app.services.ui.fragment.RecommendGridProductFragment;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;
import com.pelsavia.app.services.widget.dialog.CheckMembershipInfoDialog;
import com.pelsavia.app.services.widget.dialog.DeliveryAddressInvalidDialog;
import com.pelsavia.app.services.widget.dialog.DeliveryAddressRecommendedDialog;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ViewResourceIds;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Registered with ARouter under this path; the caller must supply the Intent extras read in
 * initView and initData, because most of them have no default.
 */
@Route(path = "/pay/SuccessPaymentActivity")
public class SuccessPaymentActivity extends BaseActivity {
    /**
     * Comes from PAY_STATUS, default 1: 1 builds the success item, 2 the failed item and 3 the
     * pending item. Any other value leaves the list empty and makes finish() log nothing.
     */
    private int payStatus;
    /**
     * Backing list handed to the adapter; initData adds at most one item. Later lookups go through
     * mAdapter.getData() rather than this field.
     */
    private List<SuccessPaymentItem> list = new ArrayList<>();
    private RecyclerView rlPaymentRecyclerView;
    private SuccessPaymentAdapter mAdapter;
    /**
     * Comes from PAYMENT_DATA; only the try-again listener reads it, to rebuild the cashier
     * request.
     */
    private CartsAccountsOutput cartsAccountsOutput;
    private View ivPaymentBack;
    private String orderId;
    private int paymentType;
    /**
     * Comes from PAYMENT_DATA2; its first element is attached to the success item and is used for
     * the H5 retry.
     */
    private ArrayList<GoodsOrderOutput> goodsOrderList;
    /**
     * When empty, try-again goes to the native cashier; otherwise it opens the H5 cashier at this
     * URL.
     */
    private String cashierUrl;
    private FloatCartView cartView;
    /**
     * Lets onResume skip the resume that directly follows onCreate, so the adapter only sees later
     * resumes.
     */
    private boolean firstResume = true;

    private FrameLayout flTab;
    private View viewSpace;
    private TabLayout tabLayout;
    private ConsecutiveViewPager viewPager;
    private RecommendTabPagerAdapter tabPagerAdapter;
    private FragmentManager fragmentManager;
    private SmartRefreshLayout refreshLayout;
    private ConsecutiveScrollerLayout scrollLayout;
    private ImageView ivListTop;
    /**
     * Threshold in pixels for the scroll-to-top button, read once in initView.
     */
    private int screenHeight;

    private String paymentMoney;
    /**
     * Set when either address dialog sends the user to edit; the event of type 70 consumes it to
     * show the membership dialog once.
     */
    private boolean isEditingAddress;
    /**
     * Both address dialogs are created on first use and reused; later calls only refresh their
     * data.
     */
    private DeliveryAddressRecommendedDialog recommendedDialog;
    private DeliveryAddressInvalidDialog invalidDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; the @Subscribe onEvent handler below depends on it.
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent,0);
        setContentView(R.layout.activity_success_payment);
        initView();
        initData();
        initEvent();
    }

    /**
     * Every navigation listener starts the next screen before calling finishByTag("pay"), which
     * closes the screens tagged by addToStack.
     */
    private void initEvent() {
        mAdapter.addTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cashier URL, retry goes to the native cashier with the stored account
                // data and order list.
                if (TextUtils.isEmpty(cashierUrl)) {
                    ActivityManager.cashier2(paymentType, cartsAccountsOutput, goodsOrderList);
                } else {
                    // The H5 retry rebuilds a cashier request from the first order and the stored
                    // account data, copying its payment channel, address, popups and channel list.
                    GoodsOrderOutput goodsOrderOutput = goodsOrderList.get(0);
                    OrderDetailsOutput orderDetailsOutput = toOrderDetailsOutput(goodsOrderOutput);
                    CashierOrderOutput cashierOrderOutput = new CashierOrderOutput();
                    cashierOrderOutput.setOrderDetailsVO(orderDetailsOutput);
                    cashierOrderOutput.setPayChannel(cartsAccountsOutput.getPaymentChannelOutput());
                    cashierOrderOutput.setOrderAddressVO(cartsAccountsOutput.getAddressDetailData());
                    cashierOrderOutput.setCartsAccountsVO(cartsAccountsOutput);
                    cashierOrderOutput.setPaymentType(paymentType);
                    cashierOrderOutput.setH5PopUpOutputList(cartsAccountsOutput.getH5PopUpOutputList());
                    cashierOrderOutput.setPaymentChannelOutputList(cartsAccountsOutput.getPaymentChannelOutputList());
                    ActivityManager.cashierH5(cashierOrderOutput, cashierUrl);
                }
                finishByTag("pay");
            }
        });

        ivPaymentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishByTag("pay");
            }
        });

        mAdapter.addShowNowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.main(0);
                finishByTag("pay");
            }
        });

        mAdapter.addViewOrderListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.orderDetails(null, orderId);
                finishByTag("pay");
            }
        });

        // Load more is delegated to the fragment on the current page. The fragment reports back
        // through FINISH_LOAD_MORE events, which onEvent turns into finishLoadMore(). Before any
        // tabs exist, the spinner is stopped at once.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (tabPagerAdapter != null && viewPager != null) {
                    RecommendGridProductFragment fragment = (RecommendGridProductFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    fragment.loadingMoreData();
                } else {
                    finishLoadMore();
                }
            }
        });

        cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
                finishByTag("pay");
            }
        });
        scrollLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollState) {
                // For example, with screenHeight 2000 a scrollY of 2500 shows the button and a
                // scrollY of 1500 hides it.
                ivListTop.setVisibility(scrollY > screenHeight ? View.VISIBLE : View.GONE);
            }
        });

        ivListTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollLayout.scrollTo(0, 0);
            }
        });
    }

    /**
     * Copies matching fields by serializing with Gson and parsing the JSON as OrderDetailsOutput.
     * Fields whose JSON names differ stay at their defaults, and null input returns null.
     */
    private OrderDetailsOutput toOrderDetailsOutput(GoodsOrderOutput goodsOrderOutput) {
        if (goodsOrderOutput == null) {
            return null;
        }
        String str = new Gson().toJson(goodsOrderOutput);
        return new Gson().fromJson(str, OrderDetailsOutput.class);
    }

    private void initView() {
        // Read before the adapter is built, because the adapter constructor takes the amount.
        paymentMoney = getIntent().getStringExtra("PAYMENT_MONEY");
        ivPaymentBack = findViewById(ViewResourceIds.iv_payment_back);
        rlPaymentRecyclerView = (RecyclerView) findViewById(ViewResourceIds.rl_payment_recyclerView);
        // Two-column vertical staggered grid with 10dp spacing between cells.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlPaymentRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, SizeUtils.dp2px(10), 3));
        rlPaymentRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SuccessPaymentAdapter(list, paymentMoney);
        rlPaymentRecyclerView.setAdapter(mAdapter);
        cartView = (FloatCartView) findViewById(ViewResourceIds.float_cart_view);

        flTab = findViewById(ViewResourceIds.fl_tab);
        viewSpace = findViewById(ViewResourceIds.view_space);
        tabLayout = (TabLayout) findViewById(ViewResourceIds.tab_layout);
        viewPager = (ConsecutiveViewPager) findViewById(ViewResourceIds.view_pager);
        fragmentManager = getSupportFragmentManager();

        refreshLayout = (SmartRefreshLayout) findViewById(ViewResourceIds.smart_layout);
        // Pull-to-refresh is off; only load more is used, for the recommendation pages.
        refreshLayout.setEnableRefresh(false);
        scrollLayout = findViewById(ViewResourceIds.scroll_layout);
        ivListTop = findViewById(ViewResourceIds.ic_list_top);
        screenHeight = ScreenUtils.getScreenHeight();
    }

    /**
     * Asks for bind info with popup page type 2. The success item is updated only when the
     * response has a popup of type 7. Errors are ignored.
     */
    private void queryBindStatus(String email) {
        CheckBindInput checkBindInput = new CheckBindInput();
        checkBindInput.setPopupBusinessPageType(2);
        API.queryBindStatus(this, checkBindInput, new ResponseListener<JsonResponse<UserBindInfoOutput>>() {
            @Override
            public void onError(HError error) {

            }

            @Override
            public void onSuccess(JsonResponse response) {
                if (response != null && response.getData() != null) {
                    UserBindInfoOutput userBindInfoOutput = (UserBindInfoOutput) response.getData();
                    if (userBindInfoOutput != null && userBindInfoOutput.isHasPopup() && userBindInfoOutput.getPopUpType() == 7) {
                        // If the server gives no email, the one from the order address is used. It
                        // may itself be an empty string.
                        if(TextUtils.isEmpty(userBindInfoOutput.getEmail())){
                            userBindInfoOutput.setEmail(email);
                        }
                        updateBindInfoItem(userBindInfoOutput);
                    }
                }
            }
        });
    }

    /**
     * PAY_STATUS defaults to 1 and PAYMENT_TYPE to 4. Whatever the status, the method then posts
     * MINE_COUNTS and fetches the floating cart count.
     */
    private void initData() {
        payStatus = getIntent().getIntExtra("PAY_STATUS", 1);
        orderId = getIntent().getStringExtra("orderId");
        paymentType = getIntent().getIntExtra("PAYMENT_TYPE", 4);
        cashierUrl = getIntent().getStringExtra("PAYMENT_CASHIER_URL");
        if (paymentType == 3) {
            cartsAccountsOutput = (CartsAccountsOutput) getIntent().getSerializableExtra("PAYMENT_DATA");
            goodsOrderList = (ArrayList<GoodsOrderOutput>) getIntent().getSerializableExtra("PAYMENT_DATA2");
        } else {
            goodsOrderList = (ArrayList<GoodsOrderOutput>) getIntent().getSerializableExtra("PAYMENT_DATA2");
            cartsAccountsOutput = (CartsAccountsOutput) getIntent().getSerializableExtra("PAYMENT_DATA");
        }
        // Failed payments post no order event and load neither recommendations nor the address.
        if (2 == payStatus) {
            SuccessPaymentItem failedItem = new SuccessPaymentItem(SuccessPaymentItem.PAYMENT_FAILED);
            list.add(failedItem);
            mAdapter.replaceData(list);
        } else if (1 == payStatus) {
            SuccessPaymentItem successItem = new SuccessPaymentItem(SuccessPaymentItem.PAYMENT_SUCCESS);
            if (CollectionUtils.isNotEmpty(goodsOrderList)) {
                successItem.setGoodsOrderOutput(goodsOrderList.get(0));
            }
            list.add(successItem);
            mAdapter.replaceData(list);
            EventBus.getDefault().post(new StringEvent(StringEvent.ORDER_PAY_SUCCESS_TYPE, orderId));
            loadRecommendCategories();
            queryOrderAddress();
        } else if (3 == payStatus) {
            SuccessPaymentItem orderItem = new SuccessPaymentItem(SuccessPaymentItem.PAYMENT_PENDING);
            list.add(orderItem);
            mAdapter.replaceData(list);
            EventBus.getDefault().post(new StringEvent(StringEvent.ORDER_PAY_PENDING_TYPE, orderId));
            loadRecommendCategories();
        }
        EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));
        getCartNumber();
    }

    @Override
    public void addToStack() {
        addToStack("pay");
    }

    @Override
    public void finish() {
        super.finish();
        if (2 == payStatus) {
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.PAYMENT_FAILED_BACK, new HashMap<>());
        } else if (1 == payStatus) {
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.PAYMENT_SUCCESS_BACK, new HashMap<>());
        } else if (3 == payStatus) {
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.PAYMENT_PENDING_BACK, new HashMap<>());
        }
    }

    /**
     * Called from the load-more listener and from onEvent; the null check guards calls made before
     * initView has run.
     */
    public void finishLoadMore() {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void finishRefresh() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Requests the floating cart info with argument 0 and shows the result on the cart badge view.
     */
    private void getCartNumber() {
        GetCartManager.getFloatCartInfo(this, 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput result) {
                cartView.setData(result);
            }
        });
    }

    /**
     * On data, this fills the success item and checks address validity in updateAddressItem, then
     * queries bind status with the order email, or an empty string when there is no address. On an
     * error or empty response it shows the membership dialog. updateAddress calls this again after
     * each successful address change, so the dialogs can reappear.
     */
    private void queryOrderAddress() {
        OrderAddressInput input = new OrderAddressInput();
        input.setShowOrderId(orderId);
        API.queryOrderAddress(this, input, new ResponseListener<JsonResponse<OrderAddressOutput>>() {
            @Override
            public void onError(HError error) {
                doNothing();
                showMembership();
            }

            @Override
            public void onSuccess(JsonResponse response) {
                if (response != null && response.getData() != null) {
                    OrderAddressOutput output = (OrderAddressOutput) response.getData();
                    if (output != null) {
                        updateAddressItem(output);
                        String email ="";
                        if(output.getOrderAddress()!=null){
                            email = output.getOrderAddress().getEmail();
                        }
                        queryBindStatus(email);
                    }else{
                        doNothing();
                        showMembership();
                    }
                } else {
                    doNothing();
                    showMembership();
                }
            }
        });
    }

    private void doNothing() {

    }

    /**
     * Requests categories of type "4". An empty or failed result leaves the tab area as it is, and
     * a failure also ends any load-more spinner.
     */
    public void loadRecommendCategories() {
        RecommendCategoryInput categoryInput = new RecommendCategoryInput();
        categoryInput.setType("4");
        API.getRecommendCategoryList(this, categoryInput, new ResponseListener<JsonResponse<List<RecommendCategoryOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                finishLoadMore();
            }

            @Override
            public void onSuccess(JsonResponse response) {
                if (response != null && CollectionUtils.isNotEmpty((List) response.getData())) {
                    List<RecommendCategoryOutput> data = (List<RecommendCategoryOutput>) response.getData();
                    setupRecommendTabs(data);
                }
            }
        });
    }

    /**
     * Builds a new membership dialog on each successful response; errors show nothing. It is
     * reached after a failed address query, a valid address, a declined recommendation, an
     * invalid-address confirm, or a return from editing.
     */
    private void showMembership() {
        API.getUserMembershipData(this, new ResponseListener<JsonResponse<MembershipOutput>>() {
            @Override
            public void onError(HError error) {

            }

            @Override
            public void onSuccess(JsonResponse response) {
                if (response != null && response.getData() != null) {
                    MembershipOutput membershipOutput = (MembershipOutput) response.getData();
                    CheckMembershipInfoDialog membershipInfoDialog = new CheckMembershipInfoDialog(SuccessPaymentActivity.this, membershipOutput);
                    membershipInfoDialog.show();
                }
            }
        });
    }

    /**
     * Builds one page per category, hiding the tab strip when there is only one. For example, one
     * category gives a single page with no strip, while three give three pages and a visible
     * strip.
     */
    private void setupRecommendTabs(List<RecommendCategoryOutput> data) {
        if (CollectionUtils.isEmpty(data)) {
            flTab.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
            return;
        } else {
            if (data.size() == 1) {
                flTab.setVisibility(View.GONE);
                viewSpace.setVisibility(View.GONE);
            } else {
                flTab.setVisibility(View.VISIBLE);
                viewSpace.setVisibility(View.VISIBLE);
            }
        }
        // Empty data returns earlier, so past this point data has at least one entry.
        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);
        tabLayout.setupWithViewPager(viewPager);

        if (CollectionUtils.isNotEmpty(data)) {
            viewPager.setVisibility(View.VISIBLE);
            final List<Fragment> mFragments = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                RecommendCategoryOutput recommendCategoryOutput = data.get(i);
                // Each fragment gets the category value, type "4" and this class's simple name.
                // That name is the string onEvent compares before acting on refresh-status events.
                Fragment fragment = RecommendGridProductFragment.getInstance();
                Bundle bundle = new Bundle();
                bundle.putString("frontCategoryId", recommendCategoryOutput.getValue());
                bundle.putString("type", "4");
                bundle.putString("parentClass", SuccessPaymentActivity.class.getSimpleName());
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
            // Titles are built in the same order as the fragments, so tab i is labelled with the
            // category that page i loads.
            final List<TabPagerOutput> fouOutputs = new ArrayList<>();
            for (RecommendCategoryOutput categoryOutput : data) {
                TabPagerOutput tabPagerOutput = new TabPagerOutput();
                tabPagerOutput.setTitle(categoryOutput.getTitle());
                fouOutputs.add(tabPagerOutput);
            }
            tabPagerAdapter = new RecommendTabPagerAdapter(fragmentManager, fouOutputs, mFragments);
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
     * Logs the SHOW_PAYMENT_ACTIVE analytics event even if no success item exists. It then
     * attaches the bind info to the first success item only and refreshes just that row.
     */
    private void updateBindInfoItem(UserBindInfoOutput userBindInfoOutput) {
        if (mAdapter != null) {
            List<SuccessPaymentItem> list = mAdapter.getData();
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_PAYMENT_ACTIVE, new HashMap<>());
            for (int i = 0; i < list.size(); i++) {
                SuccessPaymentItem successPaymentItem = list.get(i);
                if (successPaymentItem.getItemType() != SuccessPaymentItem.PAYMENT_FAILED) {
                    if(successPaymentItem.getItemType() == SuccessPaymentItem.PAYMENT_SUCCESS){
                        successPaymentItem.setUserBindInfoOutput(userBindInfoOutput);
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }


    /**
     * The callback captures the validAddress and address passed on the call that created the
     * dialog. Later calls only pass the new validAddress to updateData. Confirm moves on to the
     * membership dialog, while edit marks isEditingAddress and opens the address editor for this
     * order with the invalid components.
     */
    private void showInvalidAddressDialog(ValidAddressResultOutput validAddress, AddressOutput address) {
        if (invalidDialog == null) {
            invalidDialog = new DeliveryAddressInvalidDialog(this, validAddress, "016", false);
            invalidDialog.setAddressInvalidCallback(new DeliveryAddressInvalidDialog.AddressInvalidCallback() {
                @Override
                public void onConfirm() {
                    showMembership();
                    invalidDialog.dismiss();
                }

                @Override
                public void onEdit() {
                    List<InvalidAddressComponentOutput> lists = validAddress != null ? validAddress.getInvalidAddressComponents() : null;
                    isEditingAddress = true;
                    ActivityManager.addAddress(9, address, 9, 1, false, orderId, lists);
                    invalidDialog.dismiss();
                }
            });
        } else {
            invalidDialog.updateData(validAddress);
        }
        if (!invalidDialog.isShowing()) {
            invalidDialog.show();
        }
    }


    /**
     * Type is 1 when success is true and 2 otherwise. Only a TRUE response goes on to
     * updateAddress; any other result does nothing further.
     */
    private void recommendModifyAddress(boolean success, Long addressId) {
        RecommendModifyInput recommendModifyInput = new RecommendModifyInput();
        recommendModifyInput.setId(addressId);
        recommendModifyInput.setType(success ? 1 : 2);
        API.recommendModifyAddress(this, recommendModifyInput, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse response) {
                if (response != null && Boolean.TRUE.equals(response.getData())) {
                    updateAddress(addressId);
                }
            }
        });
    }

    /**
     * Points the order at the given user address. Only a TRUE response re-runs queryOrderAddress,
     * which refreshes the success item and repeats the validity check.
     */
    private void updateAddress(Long addressId) {
        UpdateAddressInput addressInput = new UpdateAddressInput();
        addressInput.setShowOrderId(orderId);
        addressInput.setUserAddressId(addressId);
        API.updateAddress(this, addressInput, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse response) {
                if (response != null && Boolean.TRUE.equals(response.getData())) {
                    queryOrderAddress();
                }
            }
        });
    }


    /**
     * Attaches the address result to the first success item. Validity type 3 opens the
     * recommended-address dialog and type 4 the invalid-address dialog. Any other type, or a
     * missing address, goes straight to the membership dialog, so an address dialog holds back the
     * membership dialog until it is resolved.
     */
    private void updateAddressItem(OrderAddressOutput output) {
        AddressOutput address = output.getOrderAddress();
        String title = output.getTitle();
        ValidAddressResultOutput validAddress = output.getValidAddress();
        if (mAdapter != null) {
            List<SuccessPaymentItem> list = mAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                SuccessPaymentItem successPaymentItem = list.get(i);
                if (successPaymentItem.getItemType() == SuccessPaymentItem.PAYMENT_SUCCESS) {
                    successPaymentItem.setOrderAddressOutput(output);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        if (validAddress != null && address != null) {
            if (validAddress.getType() == 3) {
                //推荐地址
                showRecommendAddressDialog(validAddress, address);
            } else if (validAddress.getType() == 4) {
                //无效地址
                showInvalidAddressDialog(validAddress, address);
            } else {
                doNothing();
                showMembership();
            }
        } else {
            doNothing();
            showMembership();
        }
    }

    /**
     * Reused in the same way as the invalid-address dialog. Confirm with success asks the server
     * to apply the recommendation for the captured address id; confirm without it shows the
     * membership dialog. Edit opens the editor as the invalid dialog does.
     */
    private void showRecommendAddressDialog(ValidAddressResultOutput validAddress, AddressOutput address) {
        if (recommendedDialog == null) {
            recommendedDialog = new DeliveryAddressRecommendedDialog(this, validAddress, "016", false);
            recommendedDialog.setRecommendAddressCallback(new DeliveryAddressRecommendedDialog.RecommendAddressCallback() {
                @Override
                public void onConfirm(boolean success) {
                    if (success) {
                        recommendModifyAddress(true, address.getId());
                    } else {
                        showMembership();
                    }
                    recommendedDialog.dismiss();
                }

                @Override
                public void onEdit() {
                    List<InvalidAddressComponentOutput> lists = validAddress != null ? validAddress.getInvalidAddressComponents() : null;
                    isEditingAddress = true;
                    ActivityManager.addAddress(9, address, 9, 1, false, orderId, lists);
                    recommendedDialog.dismiss();
                }
            });
        } else {
            recommendedDialog.updateData(validAddress);
        }
        if (!recommendedDialog.isShowing()) {
            recommendedDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity's views.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event eventMsg) {
        if (null != eventMsg) {
            if (eventMsg.getType() == RefreshStatusEvent.FINISH_REFRESH) {//刷新
                // These branches expect data to be a String. Matching the simple name keeps events
                // meant for the same fragments on other screens from ending this screen's loading
                // state.
                if (TextUtils.equals((String) eventMsg.data, SuccessPaymentActivity.class.getSimpleName())) {
                    finishRefresh();
                }
            } else if (eventMsg.getType() == RefreshStatusEvent.FINISH_LOAD_MORE) {//加载更多
                if (TextUtils.equals((String) eventMsg.data, SuccessPaymentActivity.class.getSimpleName())) {
                    finishLoadMore();
                }
            } else if (eventMsg.getType() == RefreshStatusEvent.FINISH_LOAD_MORE_WITH_NO_MORE_DATA) {//加载更多没有数据
                if (TextUtils.equals((String) eventMsg.data, SuccessPaymentActivity.class.getSimpleName())) {
                    finishLoadMoreWithNoMoreData();
                }
            } else if (eventMsg.getType() == AreaEvent.SELECT_ADDRESS_OD || eventMsg.getType() == AreaEvent.EDIT_SUCCESS_OD) {
                // Both address events carry the chosen or edited AddressOutput; its id is written
                // to the order, which re-runs the address query.
                AddressOutput data = (AddressOutput) eventMsg.getData();
                if (data != null) {
                    updateAddress(data.getId());
                }
            } else if (eventMsg instanceof AccountVerifyEvent) {
                if (eventMsg.type == 1) {
                    String email = (String) eventMsg.getData();
                    // Only type 1 with a String email changes the adapter state.
                    mAdapter.showAccountUnverified(this, email);
                }
            }else if(eventMsg.getType() == 70){
                //编辑地址
                if(isEditingAddress){
                    showMembership();
                    isEditingAddress = false;
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }
        if (mAdapter != null) {
            mAdapter.onResume();
        }
    }
}
