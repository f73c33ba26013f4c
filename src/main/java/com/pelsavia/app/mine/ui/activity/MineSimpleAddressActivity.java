/*
 * Shows the user's saved addresses so one can be picked, and sends the choice back over EventBus.
 * The caller's intent supplies the address type, the current address and an order id. The activity
 * registers with EventBus in onCreate, builds its views, loads the list once, and wires click and
 * refresh listeners that reuse the same loader. A successful load swaps the list in, or shows the
 * empty view when there are no entries. The toolbar service icon and the add-address row each
 * start a separate screen.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.input.AddressListInput;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.AreaOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.mine.ui.adapter.AddressSimpleAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringResources2;
import unnamed.DrawableIds8;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds5;

@Route(path = "/mine/MineSimpleAddressActivity")
public class MineSimpleAddressActivity extends ToolbarActivity {

    /**
     * Backing list handed to the adapter at construction; later loads replace the adapter's data
     * through replaceData rather than through this field.
     */
    private List<AddressOutput> addressList = new ArrayList<>();
    private AddressSimpleAdapter addressSimpleAdapter;
    private RefreshLoadRecyclerView recyclerView;
    private RelativeLayout emptyContainer;
    /**
     * Read from the intent with a default of 1; 11 shows the add-address row and 9 changes which
     * event type a selection posts.
     */
    private int addressType;
    /**
     * Address passed in by the caller; may be null, and the add-address row relies on it for the
     * country.
     */
    private AddressOutput addressOutput;
    private LinearLayout llAddAddress;
    /**
     * Id of the passed-in address, or 0 when none was given; handed to the adapter at
     * construction.
     */
    private long addressId;
    private String showOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_simple_address);
        setTitle(StringResources2.title_my_address);
        // Registered here and unregistered in onDestroy so the empty onAreaEvent subscriber lives
        // exactly as long as the screen.
        EventBus.getDefault().register(this);
        // Order matters: initData uses views found in initView, and initEvent attaches listeners
        // to the adapter that initData creates.
        initView();
        initData();
        initEvent();
        AnalyseManager.getInstance().afAnalyse(MineSimpleAddressActivity.this, AnalyseSPMEnums.SHOW_NEW_ADDRESS_PAGE, new HashMap<>());
    }


    private void initView() {
        recyclerView = findViewById(ViewIds5.rl_address_recyclerView);
        emptyContainer = findViewById(ViewIds5.rl_address_addAddress_container);
        llAddAddress = findViewById(ViewIds5.ll_address_add);

        // Wrap width and full height, with a left margin, so the icon sits beside the other
        // toolbar items.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(DrawableIds8.ic_customer_service);
        imageView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        rightContainerAddOneView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });
    }

    private void initData() {
        //getIntent
        addressType = getIntent().getIntExtra("addressType", 1);
        AddressOutput addressOutput =  (AddressOutput) getIntent().getSerializableExtra("addressData");
        this.addressOutput = addressOutput;
        if (addressOutput!=null) {
            this.addressId = addressOutput.getId();
        }
        // The add-address row is visible only for type 11; for any other type it takes no space.
        llAddAddress.setVisibility(addressType == 11 ? View.VISIBLE : View.GONE);
        showOrderId = getIntent().getStringExtra("showOrderId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressSimpleAdapter = new AddressSimpleAdapter(addressList, addressType, addressId);
        // A page size this large means a single request returns every address, so load-more never
        // fetches another page.
        recyclerView.setPageSize(1000);
        recyclerView.setAdapter(addressSimpleAdapter);
        // Initial load passes 2, so an empty result here only shows the empty view and does not
        // clear the adapter's data.
        getAddress(2);
    }

    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout rl, int pageNum, int pageSize, int totalPage) {
                // Every address arrives in one request, so load-more is closed at once with no
                // further request.
                rl.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefreshing(RefreshLayout rl, int pageNum, int pageSize, int totalPage) {
                // The page number the widget reports is passed on as refreshType; only 1 clears
                // the list when the reply is empty.
                getAddress(pageNum);
            }
        });

        addressSimpleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the address from the adapter's current data, which the last successful
                // load set.
                AddressOutput addressOutput = addressSimpleAdapter.getData().get(position);
                // 判断来源
                if (addressType == 9) {
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.SELECT_ADDRESS_OD, addressOutput));
                } else {
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.SELECT_ADDRESS, addressOutput));
                }
                // Closing right after posting returns the user to the screen that receives the
                // event.
                finish();
            }
        });

        llAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no address passed in there is no country to prefill, so the row just closes
                // the screen.
                if (MineSimpleAddressActivity.this.addressOutput == null) {
                    MineSimpleAddressActivity.this.finish();
                    return;
                }
                // Prefills the new-address form with the country of the address the caller passed
                // in.
                AreaOutput areaOutput = new AreaOutput();
                areaOutput.setName(MineSimpleAddressActivity.this.addressOutput.getCountryName());
                areaOutput.setCode(MineSimpleAddressActivity.this.addressOutput.getCountryCode());
                ActivityManager.addAddress(12, areaOutput, 11, 6, false);
                finish();
            }
        });
    }

    /**
     * 获取地址
     */
    private void getAddress(int refreshType) {
        AddressListInput addressListInput = new AddressListInput();
        addressListInput.setShowOrderId(showOrderId);
        API.getAddressList(this, addressListInput, new ResponseListener<JsonResponse<List<AddressOutput>>>() {

            @Override
            public void onError(HError error) {
                super.onError(error);
                // Passing refreshType lets the list widget end the matching refresh or load state
                // on failure.
                recyclerView.onLoadingError(refreshType, error);
            }

            @Override
            public void onSuccess(JsonResponse<List<AddressOutput>> response) {
                // A null or empty list is handled the same way: the empty view is shown and the
                // widget is told zero items came back.
                if (response.getData() != null && response.getData().size() > 0) {
                    setData(true);
                    List<AddressOutput> data = response.getData();
                    addressSimpleAdapter.replaceData(data);
                    recyclerView.onLoadingData(refreshType, data.size());
                } else {
                    // Only a refresh with refreshType 1 empties the old data; other calls keep
                    // whatever the adapter already holds.
                    if (1 == refreshType) {
                        addressSimpleAdapter.getData().clear();
                    }
                    setData(false);
                    recyclerView.onLoadingData(refreshType, 0);
                }
            }
        });
    }

    /**
     * Shows the list or the empty view, never both; true shows the list.
     */
    private void setData(boolean hasData) {
        if (hasData) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server for the service link tied to the "me" resource; a null reply, null data or
     * empty URL does nothing.
     */
    private void getCustomerServiceData() {
        CustomerServiceInput input = new CustomerServiceInput();
        input.setResourceName("me");
        API.getCustomerServiceDataV2(this, input,true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                    String linkUrl = response.getData().getUrl();
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        // A link without an http or https prefix is treated as an in-app scheme
                        // and opened from the top activity; any exception is only printed.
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
                        // A logged-out user is sent to login instead of the service page.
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
     * EventBus throws on register if a class has no Subscribe method, so this empty handler keeps
     * the registration in onCreate valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaEvent(AreaEvent event) {

    }
}
