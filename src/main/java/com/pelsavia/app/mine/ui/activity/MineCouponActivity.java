/*
 * Shows the user's coupons on three pager pages (unused, used, expired) tied to a tab indicator,
 * with a floating cart badge and a customer-service item in the toolbar. onCreate registers with
 * EventBus, which onDestroy undoes, then runs initView, initData and initEvent in that order,
 * because the later two use the views initView finds. The inner adapter builds one CouponFragment
 * per page and passes it a coupon type and the activity's routeDataMap. Tapping the toolbar
 * service item fetches a link and opens it as a web page or a scheme route, or asks the user to
 * log in. Events of one type reload the cart badge.
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rey.material.widget.TabIndicatorView;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.mine.ui.fragment.CouponFragment;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.widget.CustomerServiceView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import androidx.fragment.app.FragmentPagerAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringResources2;
import unnamed.ViewIds5;

/**
 * 用户优惠卷列表页面
 */
@Route(path = "/mine/MineCouponActivity")
public class MineCouponActivity extends SchemeToolbarBaseActivity {

    private TabIndicatorView indicatorView;
    private ViewPager viewPager;
    private CustomerServiceView customerServiceView;
    private FloatCartView floatCartView;

    /**
     * String resource ids for the tab titles, in page order; the adapter uses this same list, so
     * its size is the page count and index 0..2 lines up with the cases in getItem.
     */
    private List<Integer> buyingTitle = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coupon);
        // Paired with unregister in onDestroy; without this, onEvent never receives cart refresh
        // events.
        EventBus.getDefault().register(this);
        setTitle(StringResources2.my_coupon);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        indicatorView = findViewById(ViewIds5.coupon_indicator);
        viewPager = findViewById(ViewIds5.coupon_viewPager);
        customerServiceView = findViewById(ViewIds5.coupon_customer_service);
        customerServiceView.start(1000);
        floatCartView = findViewById(ViewIds5.float_cart_view);
        addCustomerServiceView();
    }

    private void addCustomerServiceView() {
        // Inflated with a null parent, so the root's XML layout params are not applied here; the
        // base class's right container decides how the view is laid out.
        View customer_service = LayoutInflater.from(MineCouponActivity.this).inflate(R.layout.item_customer_servicer, null);
        RoundRectTextView tvCustomer = customer_service.findViewById(ViewIds5.tv_customer_counts);
        rightContainerAddOneView(customer_service);
        customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });
    }

    /**
     * 获取系统客服信息
     */
    private void getCustomerServiceData() {
        final CustomerServiceInput input = new CustomerServiceInput();
        // The request is tagged with the resource name "coupon", so the service lookup is specific
        // to this page.
        input.setResourceName("coupon");
        API.getCustomerServiceDataV2(this, input, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                // The tap has an effect only when the response, its data and a non-empty URL are
                // all present.
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                    String link = response.getData().getUrl();
                    // Login is checked only after the link has been fetched; a logged-out user
                    // gets the login screen, and the link is dropped rather than opened
                    // afterwards.
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        // A link that starts with "http:" or "https:" opens in the in-app web
                        // view; any other link is treated as a scheme and routed from the current
                        // top activity.
                        if (link.startsWith("http:") || link.startsWith("https:")) {
                            ActivityManager.bridgeWebView(link, "");
                        } else {
                            // Any exception from scheme routing is printed and swallowed, so a
                            // link that cannot be routed leaves the user on this page.
                            try {
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), link);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ActivityManager.login(2);
                    }
                }
            }

            @Override
            public void onError(HError error) {
            }
        });
    }

    private void initData() {
        buyingTitle.add(StringResources2.unused);
        buyingTitle.add(StringResources2.used);
        buyingTitle.add(StringResources2.expired);
        // The adapter gets the same buyingTitle instance filled above, so it must be filled before
        // this line for the page count to be three.
        ViewPageIndicatorAdapter adapter = new ViewPageIndicatorAdapter(this, getSupportFragmentManager(), buyingTitle);
        viewPager.setAdapter(adapter);
        // The indicator is bound to the pager after the pager already holds its adapter and
        // titles.
        indicatorView.setTabIndicatorFactory(new TabIndicatorView.ViewPagerIndicatorFactory(viewPager));
        // First load of the cart badge; later reloads come from onEvent.
        getCartNumber();
    }

    private void initEvent() {
        customerServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
            }
        });
    }

    /**
     * Restarts the service view with argument 0; the null check covers calls made before initView
     * has assigned the field.
     */
    public void startCustomerService() {
        if (customerServiceView != null) {
            customerServiceView.start(0);
        }
    }

    /**
     * Non-static inner class, so getItem can read the activity's routeDataMap and getPageTitle can
     * call the activity's getResources.
     */
    public class ViewPageIndicatorAdapter extends FragmentPagerAdapter {

        private Context context;
        private List<Integer> buyingTitle;

        private FragmentManager fm;
        /**
         * Caches fragments by position, so a repeated getItem call for a position already built
         * returns that instance instead of creating and configuring a new one.
         */
        private WeakHashMap<Integer, Fragment> pagerMap = new WeakHashMap<>();

        public ViewPageIndicatorAdapter(Context context, FragmentManager fm, List<Integer> buyingTitle) {
            super(fm);
            this.context = context;
            this.buyingTitle = buyingTitle;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            // A null title list gives zero pages.
            if (buyingTitle != null) {
                return buyingTitle.size();
            }
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = pagerMap.get(position);
            if (fragment == null) {
                // Built through the FragmentManager's FragmentFactory with the context's class
                // loader, the same route the framework uses when it recreates fragments.
                fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), CouponFragment.class.getName());
                Bundle bundle = new Bundle();
                // Position maps to COUPON_TYPE as 0→1, 1→2, 2→3; for example, the "used" tab at
                // position 1 gets type 2. Every case also carries routeDataMap, cast to
                // Serializable so it fits in the Bundle. Any other position gets an empty bundle,
                // but getCount never reaches past 2 with three titles.
                switch (position) {
                    case 0:
                        bundle.putInt("COUPON_TYPE", 1);
                        bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) routeDataMap);
                        break;
                    case 1:
                        bundle.putInt("COUPON_TYPE", 2);
                        bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) routeDataMap);
                        break;
                    case 2:
                        bundle.putInt("COUPON_TYPE", 3);
                        bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) routeDataMap);
                        break;
                }
                // Arguments are attached before the fragment is returned and added, which is when
                // Fragment.setArguments must be called.
                fragment.setArguments(bundle);
                pagerMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is resolved from the stored resource id; position must lie inside the
            // list, because get throws for an index out of range.
            if (buyingTitle != null && buyingTitle.size() > 0) {
                Integer integer = buyingTitle.get(position);
                return getResources().getString(integer);
            }
            return "";
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            // Only events of type 68 reload the cart badge; every other type is ignored.
            if (68 == event.getType()) {
                getCartNumber();
            }
        }
    }

    private void getCartNumber() {
        // The callback result is passed straight to the floating cart view, replacing what it
        // showed.
        GetCartManager.getFloatCartInfo(this, 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput data) {
                floatCartView.setData(data);
            }
        });
    }

}
