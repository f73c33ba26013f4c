/*
 * Lists the user's shipping addresses and lets them add one, pick one or open customer service.
 * onCreate registers on EventBus, then initView finds the views and adds a customer-service icon
 * to the toolbar. initData reads the intent extras, builds the adapter and loads with type 2, and
 * initEvent wires refresh, the two add buttons and the adapter's select callback. Each successful
 * load replaces the adapter's whole list, and setData switches between the list and the empty
 * container. Address changes made elsewhere arrive as AreaEvents and reload with type 1; the
 * EventBus registration is removed in onDestroy.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.input.AddressListInput;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.mine.ui.adapter.AddressAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableIds8;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StringResources2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds5;

/**
 * Title:我的收货地址
 */
@Route(path = "/mine/MineAddressActivity")
public class MineAddressActivity extends ToolbarActivity {

    private RelativeLayout emptyContainer;
    private RefreshLoadRecyclerView recyclerView;
    private LinearLayout addAddress;
    private LinearLayout addButton;
    /**
     * Initial backing list given to the adapter. It is created in onCreate before initData builds
     * the adapter with it.
     */
    private List<AddressOutput> addressList;
    private AddressAdapter adapter;
    private int addressType; //地址类型
    private String countryCode; //国家代码
    private int fromSource;
    private long addressId; //地址id
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_address);
        setTitle(StringResources2.shipping_address_title);
        // Registered before any loading starts and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        addressList = new ArrayList<>();
        initView();
        initData();
        initEvent();
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_NEW_ADDRESS_PAGE, new HashMap<>());
    }

    @Override
    public void addToStack() {
        // Places this activity under the "address" key for the base class's stack handling.
        addToStack("address");
    }

    /**
     * type is passed straight to the recycler view's loading callbacks: 2 for the first load, 1
     * for event reloads, and the page number for pull-to-refresh.
     */
    private void getAddress(int type){
        API.getAddressList(this, new AddressListInput(), new ResponseListener<JsonResponse<List<AddressOutput>>>() {

            @Override
            public void onError(HError error) {
                super.onError(error);
                recyclerView.onLoadingError(type, error);
            }

            @Override
            public void onSuccess(JsonResponse<List<AddressOutput>> response) {
                // A non-empty result shows the list, replaces the data and reports its size. An
                // empty or null result clears the old rows only when type is 1, shows the empty
                // container and reports 0 items.
                if(response.getData() != null && response.getData().size() > 0){
                    setData(true);
                    List<AddressOutput> list = response.getData();
                    adapter.replaceData(list);
                    recyclerView.onLoadingData(type, list.size());
                }else{
                    if(1 == type){
                        adapter.getData().clear();
                    }
                    setData(false);
                    recyclerView.onLoadingData(type, 0);
                }
            }
        });
    }

    private void getCustomerServiceData() {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        // "shippingAddress" asks for the customer-service entry that belongs to this page.
        customerServiceInput.setResourceName("shippingAddress");
        API.getCustomerServiceDataV2(this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                if(response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())){
                    String url = response.getData().getUrl();
                    // Logged-in users with an http or https URL get a web view. Any other URL is
                    // opened as an app scheme from the top activity, and its exceptions are
                    // printed instead of thrown. Logged-out users are sent to login instead.
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            ActivityManager.bridgeWebView(url, "");
                        } else {
                            try {
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ActivityManager.login(2);
                    }
                }
            }

            // Errors are ignored, so a failed request leaves the icon tap with no visible result.
            @Override
            public void onError(HError error) {

            }
        });
    }

    private void initData() {
        // Defaults when extras are missing: addressType 1, addressId 0, fromSource 0, countryCode
        // null.
        addressType = getIntent().getIntExtra("addressType", 1);
        addressId = getIntent().getLongExtra("addressId", 0);
        fromSource = getIntent().getIntExtra("fromSource", 0);
        countryCode = getIntent().getStringExtra("countryCode");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(fromSource, addressList, addressType, addressId, countryCode);
        // A page size of 1000, together with onLoadMore ending at once, treats the whole address
        // list as a single page.
        recyclerView.setPageSize(1000);
        recyclerView.setAdapter(adapter);
        getAddress(2);

    }

    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int page, int pageSize, int itemCount) {
                // There is never a second page to fetch, so load-more ends immediately.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int page, int pageSize, int itemCount) {
                getAddress(page);
            }
        });

        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button in the empty container always passes false for this flag.
                ActivityManager.addAddress(fromSource, null, addressType, 6, false, null, null);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True when there is no adapter or it holds no addresses. It is passed as the
                // fifth argument of addAddress.
                boolean flag = adapter == null || !CollectionUtils.isNotEmpty(adapter.getData());
                ActivityManager.addAddress(fromSource, null, addressType, 6, flag, null);
            }
        });

        // The adapter calls this after an address is chosen, which closes the page.
        adapter.setSelectAddressCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineAddressActivity.this.finish();
            }
        });
    }

    private void initView() {
        emptyContainer = findViewById(ViewIds5.rl_address_addAddress_container);
        recyclerView = findViewById(ViewIds5.rl_address_recyclerView);
        addAddress = findViewById(ViewIds5.ll_address_addAddress);
        addButton = findViewById(ViewIds5.ll_address_add);

        // Customer-service icon: 10dp left margin and 12dp vertical padding, added to the
        // toolbar's right container.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        ImageView customerIv = new ImageView(this);
        customerIv.setLayoutParams(layoutParams);
        customerIv.setImageResource(DrawableIds8.ic_customer_service);
        customerIv.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        rightContainerAddOneView(customerIv);
        customerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });
    }

    /**
     * Exactly one group is visible at a time: the list with its add button, or the empty
     * container.
     */
    private void setData(boolean isShow) {
        if (isShow) {
            recyclerView.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaEvent(AreaEvent event){
        // All five change types trigger the same reload with type 1, which also clears stale rows
        // if the list comes back empty. Other event types are ignored.
        if(event != null){
            if(event.getType() == AreaEvent.ADD_DATA_SUCCESS){
                getAddress(1);
            }else if(event.getType() == AreaEvent.DELETE_DATA_SUCCESS){
                getAddress(1);
            }else if(event.getType() == AreaEvent.EDIT_SUCCESS){
                getAddress(1);
            }else if(event.getType() == AreaEvent.GOOGLE_RECOMMEND_ADDRESS){
                getAddress(1);
            }else if(event.getType() == AreaEvent.CHANGE_DEFAULT_ADDRESS){
                getAddress(1);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
