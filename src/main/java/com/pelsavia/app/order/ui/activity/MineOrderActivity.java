/*
 * Hosts the user's orders as six tabs in a ViewPager, each a fragment given an order status code,
 * with a floating cart badge and a customer-service icon in the toolbar. onCreate registers with
 * EventBus (released in onDestroy), then initView finds the views, initData builds the titles,
 * adapter and page listener and selects the starting tab, and initEvent wires the click handlers.
 * The starting tab comes from the scheme parameter when one is present, otherwise from the
 * "skipPosition" extra, and is clamped into the tab range. On each move to a different tab the
 * tab's status code is sent to the server to ask whether a popup should appear, and if so the
 * first returned popup is shown when its type is 9. Analytics events are sent on open, on every
 * tab selection and on finish.
 */
package com.pelsavia.app.order.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.ShowPopupInput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.fragment.OrderFragment;
import com.pelsavia.app.order.ui.fragment.ShippedFragment;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.widget.CustomerServiceView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.dialog.OrderPagePopupDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringResources3;
import unnamed.DrawableResources4;
import unnamed.ViewIds6;

@Route(path = "/order/MineOrderActivity")
public class MineOrderActivity extends SchemeToolbarBaseActivity {

    /**
     * The order of titles fixes the tab positions, which must agree with the cases in
     * getCurrentStatus and TabPagerAdapter.getItem.
     */
    private List<String> orderTitle = new ArrayList<>();
    private TabLayout tabLayout;
    private TabPagerAdapter tabPagerAdapter;
    private ViewPager viewPager;

    private CustomerServiceView customerServiceView;
    private FloatCartView floatCartView;
    /**
     * Tab shown last; used to skip the popup check when a selection lands on the same tab again.
     */
    private int lastSelectPosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        // Registration is paired with the unregister in onDestroy so the bus does not keep a
        // destroyed activity.
        EventBus.getDefault().register(this);

        setTitle(StringResources3.order_title);
        initView();
        initData();
        initEvent();

        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.PAGE_MY_ORDER, new HashMap<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only event type 68 is handled, by reloading the cart badge; any other event is ignored.
        if (event != null && event.getType() == 68) {
            getCartNumber();
        }
    }

    private void analyse(int index) {
        // Sent as a nested map, e.g. selecting tab 3 gives {"params": {"index": 3}}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", index);
        HashMap<String, Object> sap = new HashMap<>();
        sap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.MY_ORDER_TAB, sap);
    }

    private void getCartNumber() {
        GetCartManager.getFloatCartInfo(this, 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput result) {
                // The result is handed straight to the badge view, which does its own display.
                floatCartView.setData(result);
            }
        });
    }

    /**
     * Maps a tab position to the status string sent for the popup check; it must match the status
     * each fragment receives in getItem, e.g. position 2 gives "4", and any position outside 0–5
     * falls back to "-1" like tab 0.
     */
    private String getCurrentStatus(int pos){
        String status;
        switch (pos) {
            case 0:
                status = "-1";
                break;
            case 1:
                status = "1";
                break;
            case 2:
                status = "4";
                break;
            case 3:
                status = "5";
                break;
            case 4:
                status = "6";
                break;
            case 5:
                status = "7";
                break;
            default:
                status = "-1";
        }
        return status;
    }
    /**
     * Fetches the target for the "orderListRightSideTopIcon" resource; with no URL in the reply
     * nothing happens.
     */
    private void getCustomerServiceData(){
        CustomerServiceInput input = new CustomerServiceInput();
        input.setResourceName("orderListRightSideTopIcon");
        API.getCustomerServiceDataV2(this, input, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> result) {
                if(result !=null && result.getData() != null && !TextUtils.isEmpty(result.getData().getUrl())){
                    String jump = result.getData().getUrl();
                    // A logged-in user is sent to http/https URLs through the web view bridge and
                    // to any other string as an in-app scheme, opened from the top activity with
                    // failures only printed; a logged-out user is sent to login instead.
                    if(App.getInstance().getUser_2().getIsLogin()){
                        if (jump.startsWith("http:") || jump.startsWith("https:")) {
                            ActivityManager.bridgeWebView(jump, "");
                        } else {
                            try {
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), jump);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ActivityManager.login(2);
                    }
                }

            }

            // Failures are ignored, so a tap on the icon may have no visible effect.
            @Override
            public void onError(HError hError) {

            }
        });
    }

    /**
     * The server answers a yes/no for the tab's status; only a non-null true leads to the second
     * request that fetches the popup content.
     */
    private void getPopUpData(int position){
        String status = getCurrentStatus(position);
        ShowPopupInput input = new ShowPopupInput();
        input.setStatus(status);
        API.getIsShowPopup(this, input, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse<Boolean> output) {
                if(output != null && output.getData() != null && output.getData()){
                    getShowPopUI();
                }
            }

            @Override
            public void onError(HError hError) {

            }
        });
    }

    private void getShowPopUI() {
        API.getPopUpInfo(this, 11, true, new ResponseListener<JsonResponse<List<PopUpOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<PopUpOutput>> output) {
                // Only the first popup in the list is considered, and it is shown only when its
                // type is 9.
                if(output != null && CollectionUtils.isNotEmpty(output.getData())){
                    PopUpOutput popUpOutput = output.getData().get(0);
                    if(popUpOutput !=null){
                        if(popUpOutput.getType() == 9){
                            OrderPagePopupDialog dialog = new OrderPagePopupDialog(MineOrderActivity.this, popUpOutput);
                            dialog.show();
                        }
                    }
                }
            }

            @Override
            public void onError(HError hError) {

            }
        });
    }

    private void initData() {
        // A scheme opened while logged out starts the login page but still goes on to build this
        // page.
        if (isScheme && ! getUser_2().getIsLogin()){
            ActivityManager.login(2);
        }
        int index = 0;
        // A non-numeric scheme position leaves index at 0 after the parse error is printed.
        if (!TextUtils.isEmpty(schemeSkipPosition)) {
            try {
                index = Integer.parseInt(schemeSkipPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else { // activity skip
            index = getIntent().getIntExtra("skipPosition", 0);
        }
        getIntent().getIntExtra("payCount", 0);
        orderTitle.add(getString(StringResources3.all_title));
        orderTitle.add(getString(StringResources3.unpaid_title));
        orderTitle.add(getString(StringResources3.to_be_shipped));
        orderTitle.add(getString(StringResources3.shipped));
        orderTitle.add(getString(StringResources3.reviewed2));
        orderTitle.add(getString(StringResources3.after_sales_and_return));

        // The TabLayout follows the pager's adapter, so its tabs are created from getPageTitle
        // once the adapter is set below.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setTabRippleColorResource(R.color.color_ffffff);

        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, orderTitle);
        viewPager.setAdapter(tabPagerAdapter);
        //setup viewpager change listener
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                analyse(position);
                // The popup check runs only when the page actually changes, while analytics fire
                // on every selection.
                if (lastSelectPosition != position) {
                    getPopUpData(position);
                }
                lastSelectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Clamps into the six tabs, e.g. a skipPosition of 9 becomes 5 and -2 becomes 0.
        if (index < 0) {
            index = 0;
        }
        if (index >= orderTitle.size()) {
            index = orderTitle.size() - 1;
        }
        // Set before setCurrentItem so that when onPageSelected fires for this same index it skips
        // a second popup check; the check for the starting tab is made explicitly on the next
        // line.
        lastSelectPosition = index;
        getPopUpData(lastSelectPosition);
        viewPager.setCurrentItem(index);

        // Loads the cart badge once on open; later refreshes come from event type 68.
        getCartNumber();
    }

    private void initEvent() {
        customerServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the floating cart opens the cart page.
                ActivityManager.cartActivity();
            }
        });
    }

    private void initView() {
        tabLayout = findViewById(ViewIds6.tab_layout);
        viewPager = findViewById(ViewIds6.order_viewPager);

        customerServiceView = findViewById(ViewIds6.customer_service_view);
        customerServiceView.start(1000);
        floatCartView = findViewById(ViewIds6.float_cart_view);

        // Builds the toolbar's customer-service icon: wrap width, full height, a 10dp start margin
        // and 12dp vertical padding, added to the right container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        ImageView icon = new ImageView(this);
        icon.setLayoutParams(params);
        icon.setImageResource(DrawableResources4.ic_customer_service);
        icon.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        rightContainerAddOneView(icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap fetches the customer-service target again rather than reusing an
                // earlier reply.
                getCustomerServiceData();
            }
        });
    }

    public void customerServiceStart(){
        customerServiceView.start(0);

    }

    /**
     * Creates one fragment per tab and caches it in pagerMap by position, so later calls for the
     * same position return the same instance; tabs 0–1 use OrderFragment and tabs 2–5 use
     * ShippedFragment.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> mTitles;
        private Context context;
        private FragmentManager fm;
        private WeakHashMap<Integer, Fragment> pagerMap = new WeakHashMap<>();

        public TabPagerAdapter(FragmentManager fm, Context context, List<String> titles) {
            super(fm);
            this.mTitles = titles;
            this.context = context;
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = pagerMap.get(position);
            if (fragment == null) {
                Bundle bundle = new Bundle();
                // Each fragment gets its tab's status string, matching getCurrentStatus, and the
                // activity's route data map under "SCHEME_PARAMETER_MAP".
                switch (position) {
                    case 0:
                        fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), OrderFragment.class.getName());
                        bundle.putString("status", "-1");
                        bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) routeDataMap);
                        break;
                    case 1:
                        fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), OrderFragment.class.getName());
                        bundle.putString("status", "1");
                        bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) routeDataMap);
                        break;
                    case 2:
                        fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), ShippedFragment.class.getName());
                        bundle.putString("status", "4");
                        bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) routeDataMap);
                        break;
                    case 3:
                        fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), ShippedFragment.class.getName());
                        bundle.putString("status", "5");
                        bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) routeDataMap);
                        break;
                    case 4:
                        fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), ShippedFragment.class.getName());
                        bundle.putString("status", "6");
                        bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) routeDataMap);
                        break;
                    case 5:
                        fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), ShippedFragment.class.getName());
                        bundle.putString("status", "7");
                        bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) routeDataMap);
                        break;
                }
                // A position outside 0–5 gets a plain OrderFragment with no arguments.
                if (fragment != null) {
                    fragment.setArguments(bundle);
                } else {
                    fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), OrderFragment.class.getName());
                }
                pagerMap.put(position, fragment);
                return fragment;
            } else {
                return fragment;
            }
        }

        @Override
        public int getCount() {
            // The tab count equals the number of titles, six as built in initData.
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to a fixed title when no title list was given.
            return (mTitles == null) ? "pelsavia" : mTitles.get(position);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The back analytics event is sent after the activity has been asked to finish.
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.MY_ORDER_BACK, new HashMap<>());
    }
}
