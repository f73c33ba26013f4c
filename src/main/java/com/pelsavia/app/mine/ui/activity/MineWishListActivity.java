/*
 * Hosts the wish list as three swipeable tabs: products, stores and posts, plus a floating cart
 * badge and two toolbar icons. A pager adapter builds and caches each tab's fragment, and a tab
 * indicator follows the pager. The edit icon is shown only on the first tab while the product
 * count is above zero; fragments report that count and the click handler through the public
 * setters, since the activity has no delete logic of its own. The cart badge loads once at start
 * and reloads when an EventBus event of type 68 arrives. Another toolbar icon opens a service
 * link, and closing the screen logs an analytics event.
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.mine.ui.fragment.MineWishListFragment;
import com.pelsavia.app.mine.ui.fragment.PostsFragment;
import com.pelsavia.app.mine.ui.fragment.StoresFragment;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.widget.FloatCartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringResources2;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.DrawableIds8;
import unnamed.ViewIds5;

@Route(path = "/mine/MineWishListActivity")
public class MineWishListActivity extends ToolbarActivity {

    private FloatCartView floatCartView;
    private ImageView deleteIcon;
    /**
     * Delegate that the edit icon forwards clicks to; null until a fragment supplies one, and
     * clicks are ignored while it is null.
     */
    private View.OnClickListener deleteIconClickListener;
    /**
     * Number of products reported by a fragment; it decides whether the edit icon may show on the
     * first tab.
     */
    private int productNumber = 0;
    private ImageView customerIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorites);
        EventBus.getDefault().register(this);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.WISH_LIST_PAGE, new HashMap<>());
        setTitle(StringResources2.my_favorites);
        initView();
        initEvent();
    }

    private void getCartNumber() {
        // Loads the floating-cart summary and shows it in the badge; the callback writes straight
        // into floatCartView, so initView must have found it first.
        GetCartManager.getFloatCartInfo(this, 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput floatCartOutput) {
                floatCartView.setData(floatCartOutput);
            }
        });
    }

    private void initEvent() {
        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
            }
        });

        // Forwarding through the field lets a fragment swap the handler later without touching the
        // icon's own listener.
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteIconClickListener != null) {
                    deleteIconClickListener.onClick(v);
                }
            }
        });

        customerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });
    }

    private void initView() {
        floatCartView = findViewById(ViewIds5.float_cart_view);
        TabIndicatorView tabIndicatorView = findViewById(ViewIds5.my_favorites_indicator);
        ViewPager viewPager = findViewById(ViewIds5.my_favorites_viewPager);
        List<View> viewList = new ArrayList<>();
        // One LayoutParams object is shared by both icons, so a change to it affects both.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10),0, 0, 0);
        deleteIcon = new ImageView(this);
        deleteIcon.setLayoutParams(layoutParams);
        deleteIcon.setImageResource(DrawableIds8.ic_edit);
        deleteIcon.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        customerIcon = new ImageView(this);
        customerIcon.setLayoutParams(layoutParams);
        customerIcon.setImageResource(DrawableIds8.ic_customer_service);
        customerIcon.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        viewList.add(deleteIcon);
        viewList.add(customerIcon);
        // Adds the edit icon first and the service icon second, so their order in the toolbar
        // follows this list.
        rightContainerAddView(viewList);
        // At this point productNumber holds whatever was set before initView; with the default of
        // 0 the icon starts hidden.
        if (productNumber > 0) {
            deleteIcon.setVisibility(View.VISIBLE);
        } else {
            deleteIcon.setVisibility(View.GONE);
        }

        List<String> titleList = new ArrayList<>();
        titleList.add(getString(StringResources2.products));
        titleList.add(getString(StringResources2.stores));
        // Three titles give the adapter a count of 3, matching its three fragment cases; the third
        // title is a fixed string, not a resource.
        titleList.add("Posts");

        viewPager.setAdapter(new MyFavoritesIndicatorAdapter(this, getSupportFragmentManager(), titleList));
        // The indicator builds its tabs from the pager, so the adapter must be set before this
        // line.
        tabIndicatorView.setTabIndicatorFactory(new TabIndicatorView.ViewPagerIndicatorFactory(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the products tab may show the edit icon, and only with at least one
                // product; every other tab hides it. Example: productNumber 3 shows it on tab 0
                // and hides it on tabs 1 and 2.
                if (position == 0) {
                    if (productNumber > 0) {
                        deleteIcon.setVisibility(View.VISIBLE);
                    } else {
                        deleteIcon.setVisibility(View.GONE);
                    }
                } else {
                    deleteIcon.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getCartNumber();
    }

    /**
     * Same flow as the address screen's service icon, but the link is requested for the
     * "favorites" resource.
     */
    private void getCustomerServiceData() {
        CustomerServiceInput input = new CustomerServiceInput();
        input.setResourceName("favorites");
        API.getCustomerServiceDataV2(this, input,true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                    String linkUrl = response.getData().getUrl();
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        // A link without an http or https prefix is routed as an app scheme;
                        // otherwise it opens in the web view.
                        if (!linkUrl.startsWith("http:") && !linkUrl.startsWith("https:")) {
                            try {
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), linkUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ActivityManager.bridgeWebView(linkUrl, "");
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores a single handler; a later call replaces the earlier one instead of adding another.
     */
    public void addDeleteIconClickListener(View.OnClickListener listener) {
        this.deleteIconClickListener = listener;
    }

    /**
     * Only stores the count; the icon changes on the next page switch or through showDeleteIcon,
     * not here.
     */
    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    /**
     * Sets the edit icon's visibility directly, bypassing the tab and count rule used on page
     * changes.
     */
    public void showDeleteIcon(int visibility) {
        deleteIcon.setVisibility(visibility);
    }

    /**
     * Pager adapter that creates the fragment for each tab position and keeps it in a small map so
     * the same position reuses the same instance.
     */
    public static class MyFavoritesIndicatorAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;
        private Context context;

        private List<String> titleList;

        /**
         * Weak keys let entries drop once a key is no longer strongly reachable; getItem then
         * builds a fresh fragment for that position.
         */
        private WeakHashMap<Integer, Fragment> pagerMap = new WeakHashMap<>();

        public MyFavoritesIndicatorAdapter(Context context, FragmentManager fm, List<String> titleList) {
            super(fm);
            this.fm = fm;
            this.context = context;
            this.titleList = titleList;
        }


        @Override
        public int getCount() {
            return titleList != null ? titleList.size() : 0;
        }


        @Override
        public Fragment getItem(int position) {
            // A cache miss creates the fragment through the manager's FragmentFactory by class
            // name.
            Fragment fragment = pagerMap.get(position);
            if (fragment == null) {
                switch (position) {
                    case 0:
                        fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), MineWishListFragment.class.getName());
                        break;
                    case 1:
                        fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), StoresFragment.class.getName());
                        break;
                    case 2:
                        fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), PostsFragment.class.getName());
                        break;

                    // Positions outside 0 to 2 leave the fragment null, and that null is stored
                    // and returned.
                    default:
                        break;
                }
                pagerMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title when the list is empty or the title text is empty.
            return titleList != null && titleList.size() > 0 && StringUtils.isNotEmpty(titleList.get(position)) ? titleList.get(position) : "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only events of type 68 reload the cart badge; all others are ignored.
        if (event != null && event .getType()== 68) {
            getCartNumber();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Logged after super.finish, so every path that closes the screen through finish records
        // the back event.
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.WISH_LIST_BACK, new HashMap<>());
    }
}
