/*
 * Hosts the second-level category goods list in a fragment under a toolbar. It adds a
 * customer-service button to the toolbar, then resolves type, value and name, reporting the page
 * view and passing them to HomeCategoryGoodsFragment2 as a HomePageInput. type, value and
 * queryParameterMap are inherited fields. The page closes itself when type or value is still empty
 * after the intent extras are read.
 */
package com.pelsavia.app.home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.home.ui.fragment.HomeCategoryGoodsFragment2;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringIds;
import unnamed.ViewIds3;

@Route(path = "/home/CategoryGoodsActivity")
public class CategoryGoodsActivity extends SchemeToolbarBaseActivity {

    public String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_goods);
        initData();
    }



    /**
     * The message count view is looked up but not filled here. Clicks fetch the service link fresh
     * on every tap rather than caching it.
     */
    private void addCustomerServiceView() {
        View customerService = LayoutInflater.from(CategoryGoodsActivity.this).inflate(R.layout.item_customer_servicer, null);
        RoundRectTextView messageCountTextView = customerService.findViewById(ViewIds3.tv_customer_counts);
        rightContainerAddOneView(customerService);
        customerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });
    }

    /**
     * 获取客服入口链接
     */
    private void getCustomerServiceData() {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        customerServiceInput.setResourceName("categorySecondLevelList");
        // Server errors are ignored, so a failed lookup does nothing visible beyond whatever the
        // API call itself shows.
        API.getCustomerServiceDataV2(CategoryGoodsActivity.this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> data) {
                // A null response, null payload or empty URL is dropped without feedback.
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())) {
                    String url = data.getData().getUrl();
                    // Logged-out users are sent to login instead, and the link is discarded, so
                    // they must tap again after signing in.
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        // Only URLs starting with "http:" or "https:" open in the web view.
                        // Anything else, such as an app scheme, is routed by scheme from the top
                        // activity.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            ActivityManager.bridgeWebView(url, "");
                        } else {
                            try {
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                            } catch (Exception e) {
                                // A scheme that cannot be routed is only printed, so the tap has
                                // no effect.
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ActivityManager.login(2);
                    }
                }
            }

            @Override
            public void onError(HError hError) {
            }
        });
    }

    private void initData() {
        // The button is added before the inputs are checked, so it is created even when the page
        // then finishes.
        addCustomerServiceView();
        // If either inherited field is empty, all three are replaced from the extras. A non-empty
        // type with an empty value is therefore overwritten, and the name comes only from the
        // extras.
        if(StringUtils.isEmpty(type) || StringUtils.isEmpty(value)){
            name = getIntent().getStringExtra("CATEGORY_GOODS_NAME");
            type = getIntent().getStringExtra("CATEGORY_GOODS_TYPE");
            value = getIntent().getStringExtra("CATEGORY_GOODS_VALUE");
        }

        if(!StringUtils.isEmpty(type) && !StringUtils.isEmpty(value)) {

            // A missing name falls back to the "select all items" title.
            if(StringUtils.isEmpty(name)){
                setTitle(StringIds.select_all_items);
            } else {
                setTitle(name);
            }

            analyse();
            HomePageInput input = new HomePageInput();
            // The inherited query parameter map travels with the input along with the three
            // resolved fields.
            input.setRouteData(queryParameterMap);
            input.setType(type);
            input.setValue(value);
            input.setName(name);

            Bundle bundle = new Bundle();
            bundle.putSerializable("HOME_FRAGMENT_DATA_KEY", input);
            showFragment(HomeCategoryGoodsFragment2.class, ViewIds3.fl_category_fragment, bundle);
        }else {
            // Both type and value are required; without them no fragment is shown and the page
            // closes.
            finish();
        }
    }

    /**
     * 数据上报
     */
    private void analyse(){
        // The category fields are nested under a "params" key, giving {params: {category_id,
        // category_name, type}}. The name may be null here.
        Map<String,Object> params = new HashMap<>();
        params.put("category_id",value);
        params.put("category_name",name);
        params.put("type", type);
        Map<String,Object>data = new HashMap<String,Object>();
        data.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CAT_LIST_PAGE,data);
    }
}
