/*
 * Shows the refund detail for one order item: a goods header (image, name, SKU, price, quantity)
 * and a list of refund records. The id kept in showDetailId drives every load; it is read from the
 * intent once, then reused by pull-to-refresh and by EventBus reloads. Each successful response
 * fills the header from its first record, keeps that record for later, and replaces the list
 * adapter. A toolbar icon asks the server for a customer-service link, which opens as a web page
 * or as an in-app scheme depending on its prefix.
 */
package com.pelsavia.app.order.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.OrderRefundOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.adapter.RefundAdapter;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableResources4;
import unnamed.StringResources3;
import unnamed.ViewIds6;

/**
 * Registered as an ARouter route, so other screens open it by path and pass the id as the
 * "showDetailId" intent extra.
 */
@Route(path = "/order/RefundDetailActivity")
public class RefundDetailActivity extends SchemeToolbarBaseActivity {



    private ImageView imgView;
    private TextView nameView;
    private TextView skuNameView;
    private TextView priceView;
    private TextView numberView;
    private RecyclerView recycler;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Rebuilt on every successful load rather than updated in place.
     */
    private RefundAdapter refundAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because initEvent and initData both use the
        // views that initView looks up.
        setContentView(R.layout.activity_refund_detail);
        // Registration lets onEvent receive reload events; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        setTitle(StringResources3.refund_detail);
        initView();
        initEvent();
        initData();
    }

    /**
     * First refund record from the latest successful load. It stays null until a load succeeds,
     * and getCustomerServiceData reads the goods id from it.
     */
    private OrderRefundOutput orderRefundOutput;
    private void buildOrderInfo(List<OrderRefundOutput>refundOutputList){
        // Only the first record feeds the header; the whole list goes to the adapter.
        if (!CollectionUtils.isEmpty(refundOutputList)) {
            orderRefundOutput= refundOutputList.get(0);
            if (orderRefundOutput != null && orderRefundOutput.getOrderDetailOutput() != null) {
                GoodsOrderInfoOutput orderDetailOutput = orderRefundOutput.getOrderDetailOutput();
                String imgUrl = orderDetailOutput.getImgUrl();
                String skuName = orderDetailOutput.getSkuName();
                String title=orderDetailOutput.getGoodsName();
                BigDecimal price = orderDetailOutput.getPrice();
                int num = orderDetailOutput.getNum();
                GlideUtils.intoRounded(RefundDetailActivity.this, imgView, imgUrl);
                nameView.setText(title);
                skuNameView.setText(skuName);
                // A null price hides the price view, while a non-null price shows it again after a
                // refresh.
                if (price == null) {
                    priceView.setVisibility(View.GONE);
                } else {
                    priceView.setVisibility(View.VISIBLE);
                }
                priceView.setText(PayUtils.getPrice(price));

                // The goods_number format string receives the quantity, so a num of 3 is formatted
                // into that string.
                numberView.setText(getString(StringResources3.goods_number, num));
            }
        }
    }
    private void getCustomerServiceData() {

        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        customerServiceInput.setShowDetailId(showDetailId);

        // The goods id is sent only once a refund has loaded. A tap before then sends the request
        // with just the detail id and resource name.
        if(orderRefundOutput!=null&&orderRefundOutput.getOrderDetailOutput()!=null){
            customerServiceInput.setGoodsId(orderRefundOutput.getOrderDetailOutput().getGoodsId());
        }
        customerServiceInput.setResourceName("refundDetail");
        API.getCustomerServiceDataV2(this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                // A response with no URL is ignored, and onError is empty, so a failed lookup
                // gives the user no feedback.
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {

                    String itemUrl = response.getData().getUrl();
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        if (!itemUrl.startsWith("http:") && !itemUrl.startsWith("https:")) {
                            try {
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(),itemUrl);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            ActivityManager.bridgeWebView(itemUrl,"");
                        }
                    } else {
                        // A logged-out user is sent to login, and the service link is not opened
                        // afterwards.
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
        // An id that is already set is kept, so the intent extra is read only when the field is
        // empty.
        if (TextUtils.isEmpty(showDetailId)) {
            showDetailId=getIntent().getStringExtra("showDetailId");
        }
        // The layout manager is attached before the first request, so the adapter set on success
        // can lay out at once.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        requestOrderRefund(showDetailId);
    }

    private void initEvent() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the same request with the stored id.
                requestOrderRefund(showDetailId);
            }
        });
    }


    private void initView() {
        imgView=findViewById(ViewIds6.iv_refund_img);
        nameView=findViewById(ViewIds6.tv_refund_name);
        skuNameView=findViewById(ViewIds6.tv_refund_skuName);
        priceView=findViewById(ViewIds6.tv_refund_price);
        numberView=findViewById(ViewIds6.tv_refund_number);
        recycler=findViewById(ViewIds6.rl_refund_recycler);
        smartRefreshLayout = findViewById(ViewIds6.smart_refresh_layout);
        // Only pull-to-refresh is enabled, since one response carries the whole list and there is
        // no paging.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);

        // Customer service icon in the toolbar's right container
        LinearLayout.LayoutParams rightContainerOneViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightContainerOneViewLp.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        ImageView rightContainerOneView = new ImageView(this);
        rightContainerOneView.setLayoutParams(rightContainerOneViewLp);
        rightContainerOneView.setImageResource(DrawableResources4.ic_customer_service);
        rightContainerOneView.setPadding(0,this.getResources().getDimensionPixelOffset(R.dimen.padding_12),0,this.getResources().getDimensionPixelOffset(R.dimen.padding_12));

        // The icon goes into the toolbar's right container, and a tap starts the customer-service
        // lookup.
        rightContainerAddOneView(rightContainerOneView);
        rightContainerOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            // Events of type 8001 reload the refund detail; events of any other type are ignored.
            if (event.getType() == 8001) {
                requestOrderRefund(showDetailId);
            }
        }
    }

    private void requestOrderRefund( String showDetailId) {
        // With no id, nothing is requested.
        if (TextUtils.isEmpty(showDetailId)) {
            return;
        }
        API.orderRefundDetail(this, showDetailId, new ResponseListener<JsonResponse<List<OrderRefundOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<OrderRefundOutput>> response) {
                if (response != null&&  CollectionUtils.isNotEmpty(response.getData())) {
                    buildOrderInfo(response.getData());
                    // A fresh adapter built from the response replaces the previous list entirely.
                    refundAdapter=new RefundAdapter(response.getData());
                    recycler.setAdapter(refundAdapter);
                }
                // The refresh is finished in both callbacks so the pull-to-refresh indicator stops
                // whether the call succeeds or fails.
                if(smartRefreshLayout!=null){
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(HError error) {
                // The base listener's own error handling runs before the refresh indicator is
                // stopped.
                super.onError(error);
                if(smartRefreshLayout!=null){
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops reload events from reaching this activity once it is
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
