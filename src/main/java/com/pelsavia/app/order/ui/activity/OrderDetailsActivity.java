/*
 * Shows one order's details: its address, goods rows and total in a list, a bottom bar with up to
 * two action buttons, a floating cart badge and a customer-service icon in the toolbar. onCreate
 * builds the views and then reads the order ids from the scheme or the intent extras. It then
 * loads the order, whose response sets goodsOrder, showOrderId and orderStatus; orderStatus then
 * decides which buttons show and what they do. Cancel, pay, add-to-cart and address changes all
 * end in a reload or an EventBus post. Events received on the main thread refresh the cart count,
 * reload the order or update the shipping address.
 */
package com.pelsavia.app.order.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.StringEvent;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.UpdateAddressInput;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.OrderDetailsItem;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.OrderDetailsOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.adapter.OrderDetailsAdapter;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.callback.TimeFinishCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.RecyclerNoLoadView;
import com.pelsavia.app.services.widget.dialog.RetainDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringResources3;
import unnamed.DrawableIds9;
import unnamed.DrawableResources4;
import unnamed.ViewIds6;

/**
 * The router path lets other screens open this page by path; it needs a non-empty scheme order id
 * or at least one of the "showOrderId" and "orderId" intent extras, otherwise it finishes at once.
 */
@Route(path = "/order/OrderDetailsActivity")
public class OrderDetailsActivity extends SchemeToolbarBaseActivity {

    private TextView totalMoney, tvTotalTitle;
    private RecyclerNoLoadView recyclerView;
    private EmptyView emptyView;
    private OrderDetailsAdapter detailsAdapter;
    /**
     * button1 and button2 have no fixed role; setOrderStatusButton sets their text, style and
     * visibility from orderStatus.
     */
    private TextView button1, button2;
    private FloatCartView floatCartView;

    /**
     * Holds 0 until the first successful load sets it from the server, and the adapter's timer
     * callback can set it to 2. It drives the buttons, the click handlers and the "status" value
     * sent to analytics.
     */
    private byte orderStatus;
    /**
     * Starts as the scheme or intent id and is replaced by the server's value on each successful
     * load, so cancel, address update and analytics use the server's id.
     */
    private String showOrderId;

    /**
     * Stays null until the first successful load; the pay and add-to-cart paths read it.
     */
    private OrderDetailsOutput goodsOrder;

    /**
     * Set only from the intent, and only when there is no scheme order id; otherwise it stays null
     * and the request relies on showOrderId.
     */
    private String orderId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view in it.
        setContentView(R.layout.activity_order_details);
        // Registered before any request starts so refresh events posted during loading are
        // received; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setTitle(StringResources3.order_details_title);
        initView();
        initData();
        // Runs after initData because it reads showOrderId, which initData fills.
        customerServiceData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        totalMoney = findViewById(ViewIds6.tv_total_money);
        tvTotalTitle = findViewById(ViewIds6.tv_total_desc);
        recyclerView = findViewById(ViewIds6.rl_details_recyclerView);
        emptyView = findViewById(ViewIds6.details_emptyView);

        button1 = findViewById(ViewIds6.tv_order_button);
        button2 = findViewById(ViewIds6.tv_order_button2);
        floatCartView = findViewById(ViewIds6.float_cart_view);

        // Wrap-width, full-height params with a dp_10 left margin; the padding below shrinks the
        // icon vertically inside the toolbar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);

        ImageView toolbarLeftImageView = new ImageView(this);
        toolbarLeftImageView.setLayoutParams(lp);
        toolbarLeftImageView.setImageResource(DrawableResources4.ic_customer_service);
        toolbarLeftImageView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));

        // The icon goes into the toolbar's right-hand container, whatever the variable name says.
        rightContainerAddOneView(toolbarLeftImageView);

        toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCustomerServiceData();
            }
        });
    }


    private void initData() {
        // A non-empty scheme id wins and the intent extras are ignored; with intent extras, either
        // id may be empty.
        if (StringUtils.isEmpty(schemeOrderId)) {
            showOrderId = getIntent().getStringExtra("showOrderId");
            orderId = getIntent().getStringExtra("orderId");
        } else {
            showOrderId = schemeOrderId;
        }

        // With no id at all there is nothing to load. Returning here also skips the adapter setup
        // and initEvent, so no listener is attached.
        if (StringUtils.isEmpty(showOrderId) && StringUtils.isEmpty(orderId)) {
            finish();
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with an empty list; getOrderDetails fills it through replaceData.
        detailsAdapter = new OrderDetailsAdapter(new ArrayList<>());
        recyclerView.setAdapter(detailsAdapter);

        getOrderDetails();

        getCartNumber();

        // initEvent must come after the adapter is created, because it sets callbacks on
        // detailsAdapter.
        initEvent();
    }

    private void initEvent() {

        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.cartActivity();
            }
        });

        // A cancel started from inside the adapter reloads the whole order, so status, totals and
        // buttons come from the server again.
        detailsAdapter.setCancelSuccessCallback(new SuccessCallback() {
            @Override
            public void callback() {
                getOrderDetails();
            }
        });

        // When the adapter's timer ends, the status is switched to 2 locally, with no server call.
        // The bar then hides button1 and shows add-to-cart.
        detailsAdapter.setCallback(new TimeFinishCallback() {
            @Override
            public void callback() {
                orderStatus = 2;
                setOrderStatusButton();
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // button1 acts only in status 1; in any other status setOrderStatusButton hides
                // it.
                if (orderStatus == 1) {
//          取消订单
                    analyse(AnalyseSPMEnums.OD_CANCEL);
                    cancelOrder(showOrderId);
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderStatus == 1) {
//                    去支付
                    analyse(AnalyseSPMEnums.OD_PAY);
                    // orderStatus is 1 only after a successful load, so goodsOrder is non-null
                    // here. The screen closes once the pay flow reports success.
                    PayUtils.toReviewOrder(goodsOrder, new SuccessCallback() {
                        @Override
                        public void callback() {
                            OrderDetailsActivity.super.finish();
                        }
                    });
                } else if (orderStatus == 2) {
//                    加入购物车
                    if (goodsOrder != null) {
                        addCart(goodsOrder.getGoodsVoList());
                    }
                }
            }
        });
    }

    /**
     * 获取购物车数量
     */
    private void getCartNumber() {
        // The result only updates the floating cart badge; onEvent calls this again when the
        // cart-related event types arrive.
        GetCartManager.getFloatCartInfo(this, 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput output) {
                floatCartView.setData(output);
            }
        });
    }

    /**
     * 获取客服数据
     */
    private void customerServiceData() {
        // Query parameters are copied first and the four fixed keys are put afterwards, so the
        // fixed values replace any query value with the same key.
        HashMap<String, Object> paramMap = new HashMap<>();
        if (queryParameterMap != null && queryParameterMap.size() > 0) {
            paramMap.putAll(queryParameterMap);
        }
        paramMap.put("type", 40);
        paramMap.put("value", showOrderId);
        paramMap.put("page", "orderDetailsPage");
        paramMap.put("orderId", showOrderId);

        // The map goes to the recycler view, which shows the customer-service view; this method
        // reads no result.
        recyclerView.showCustomerServiceView(false, paramMap, null);
    }

    /**
     * 获取客服数据
     */
    private void getCustomerServiceData() {
        CustomerServiceInput input = new CustomerServiceInput();
        // This resource name selects the entry for the top-right toolbar icon.
        input.setResourceName("orderDetailRightSideTopIcon");
        API.getCustomerServiceDataV2(this, input, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {

            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                // Nothing happens unless the response, its data and a non-empty URL are all
                // present; onError below is empty, so failures are silent too.
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {

                    String path = response.getData().getUrl();

                    // A logged-out user is sent to login instead of the link and is not forwarded
                    // to it afterwards.
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        // http and https links open in the in-app web view; anything else is
                        // treated as an app scheme. A failure there is caught and printed so the
                        // tap cannot crash the screen.
                        if (path.startsWith("http:") || path.startsWith("https:")) {
                            ActivityManager.bridgeWebView(path, "");
                        } else {
                            try {
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), path);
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

    /**
     * 加入购物车
     */
    private void addCart(final List<GoodsOrderInfoOutput> goodsDataList) {
        // This add-to-cart event is logged before the request; the second call, after success,
        // uses the success timing label, so a failed add logs only this one.
        analyseAdd(goodsDataList, "点击加购");

        // Every item gets the same invoke-chain JSON naming "orderDetailGoods" as the previous
        // page. The items are changed in place, and here they are goodsOrder's own goods list.
        PrePageInfo prePage = new PrePageInfo();
        prePage.setPrePage("orderDetailGoods");
        String invoke_chain = new Gson().toJson(prePage);
        for (GoodsOrderInfoOutput output : goodsDataList) {
            output.setInvokeChain(invoke_chain);
        }
        // On success the toast appears first, then the AddCartEvent carries the response data to
        // cart subscribers. On error only the listener's default handling runs.
        API.orderAddCart(this, goodsDataList, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                ToastUtils.showLong(StringResources3.add_cart_successfully);

//                通知购物车刷新
                EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));

                analyseAdd(goodsDataList, "加购成功");

                AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, new HashMap<>());
            }
        });
    }

    /**
     * Wraps the order id and the status current at click time under a "params" key; for example, a
     * cancel tap in status 1 sends status 1.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums) {
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("order_id", showOrderId);
        eventParams.put("status", orderStatus);

        HashMap<String, Object> eventParamsContainer = new HashMap<>();
        eventParamsContainer.put("params", eventParams);

        AnalyseManager.getInstance().afAnalyse(this, analyseSPMEnums, eventParamsContainer);
    }

    /**
     * Logs one OD_PAGE event per goods item; is_inspected is "1" when the item has a quality-check
     * object and "0" otherwise. A null or empty list logs nothing.
     */
    private void analyseShowSubOrder(String subOrderId, List<GoodsOrderInfoOutput> list) {
        if (!CollectionUtils.isEmpty(list)) {
            for (GoodsOrderInfoOutput output : list) {
                HashMap<String, Object> eventParams = new HashMap<>();
                eventParams.put("order_id", subOrderId);
                eventParams.put("sub_order_id", output.getShowDetailId());
                eventParams.put("status", output.getStatus());
                eventParams.put("is_inspected", output.getQualityCheckVO() == null ? "0" : "1");

                HashMap<String, Object> eventParamsContainer = new HashMap<>();
                eventParamsContainer.put("params", eventParams);
                AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.OD_PAGE, eventParamsContainer);
            }
        }
    }

    /**
     * Null prices are sent as 0. The try block wraps the whole loop, so an exception on one item
     * also skips every item after it.
     */
    private void analyseAdd(List<GoodsOrderInfoOutput> list, String timing) {
        if (!CollectionUtils.isEmpty(list)) {
            try {
                for (GoodsOrderInfoOutput d : list) {
                    JSONObject properties = new JSONObject();
                    properties.put("is_like", d.isWishGoods());
                    properties.put("goods_id", d.getGoodsId());
                    properties.put("price", d.getPrice() != null ? d.getPrice().doubleValue() : 0);
                    properties.put("market_price", d.getMarketPrice() != null ? d.getMarketPrice().doubleValue() : 0);
                    properties.put("product_source", GoodsListPageEnum.ORDER_DETAIL_PAGE.getPreName());
                    properties.put("quantity", d.getNum());
                    properties.put("action_scene", "订单详情");
                    properties.put("timing", timing);
                    AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ADD_CART, properties);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        // Sends both ids and the route data. On error the empty view shows the error code, and a
        // tap on it retries this same request.
        API.newOrderDetails(this, orderId, showOrderId, false, routeDataMap, new ResponseListener<JsonResponse<OrderDetailsOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOrderDetails();
                    }
                });
            }

            @Override
            public void onSuccess(final JsonResponse<OrderDetailsOutput> response) {
                // With no data the empty view takes state 2 and the list, buttons and totals keep
                // whatever they showed before.
                if (response.getData() == null) {
                    EmptyViewStateManager.setEmptyViewState(emptyView, 2);
                    return;
                }

                List<MultiItem> list = new ArrayList<>();
                goodsOrder = response.getData();

                if (goodsOrder == null) {
                    EmptyViewStateManager.setEmptyViewState(emptyView, 2);
                    return;
                }
                orderStatus = goodsOrder.getStatus();

                // Status 1 shows the cash-pay amount under the await-payment title; every other
                // status shows the full amount under the total title.
                if (orderStatus == 1) {
                    totalMoney.setText(PayUtils.getPrice(goodsOrder.getCashPayAmount()));
                    tvTotalTitle.setText(getString(StringResources3.await_payment));
                } else {
                    totalMoney.setText(PayUtils.getPrice(goodsOrder.getAmount()));
                    tvTotalTitle.setText(getString(StringResources3.total));
                }

                String arrivalTime = goodsOrder.getArrivalTime();
                String createTime = goodsOrder.getCreateTimeStr();
                // The server's id replaces the one from the scheme or intent before the goods rows
                // and analytics use it.
                showOrderId = goodsOrder.getShowOrderId();

                // Buttons are set here from the fresh status; a later timer callback may change
                // them again.
                setOrderStatusButton();

                // Rows are built in a fixed order: one address row, one row per goods item, then
                // one total row.
                OrderDetailsItem<OrderDetailsOutput> item = new OrderDetailsItem<OrderDetailsOutput>(OrderDetailsItem.DETAILS_ADDRESS);
                item.setData(goodsOrder);
                list.add(item);

                AddressOutput address = goodsOrder.getOrderAddressVO();

                List<GoodsOrderInfoOutput> goodsList = goodsOrder.getGoodsVoList();
                for (int i = 0; i < goodsList.size(); i++) {

                    GoodsOrderInfoOutput goodsOrderInfoOutput = goodsList.get(i);
                    OrderDetailsItem<GoodsOrderInfoOutput> item2 = new OrderDetailsItem<GoodsOrderInfoOutput>(OrderDetailsItem.DETAILS_GOODS);
                    // Each goods item is given order-level data: show id, phone (only when an
                    // address exists), arrival and create times, and its index as position.
                    goodsOrderInfoOutput.setShowOrderId(showOrderId);
                    if (address != null) {
                        goodsOrderInfoOutput.setPhone(address.getMobile());
                    }
                    goodsOrderInfoOutput.setArrivalTime(arrivalTime);
                    goodsOrderInfoOutput.setCreateTime(createTime);
                    goodsOrderInfoOutput.setPosition(i);
                    item2.setData(goodsOrderInfoOutput);
                    list.add(item2);
                }

                OrderDetailsItem<OrderDetailsOutput> item3 = new OrderDetailsItem<OrderDetailsOutput>(OrderDetailsItem.DETAILS_TOTAL);
                item3.setData(goodsOrder);
                // Counted before the total row is added, so list.size() - 1 leaves out only the
                // address row; with 3 goods the list holds 4 rows here and the count is 3.
                item3.setGoodsCounts(list.size() - 1);
                list.add(item3);

                // replaceData swaps every row, so a reload after cancel or address change shows no
                // stale rows.
                detailsAdapter.replaceData(list);
                EmptyViewStateManager.setEmptyViewState(emptyView, 5);

                // Logged after the list is shown, using the server's showOrderId.
                analyseShowSubOrder(showOrderId, goodsList);

            }
        });
    }

    /**
     * 设置状态按钮
     */
    private void setOrderStatusButton() {
        // Status 1 shows cancel and pay, status 2 shows only add-to-cart, and any other value
        // hides both buttons.
        switch (orderStatus) {
            case 1:
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button1.setText(getString(StringResources3.cancel2));
                button2.setText(getString(StringResources3.pay));

                button1.setTextColor(App.getContext().getResources().getColor(R.color.color_666666));
                button1.setBackgroundResource(DrawableIds9.corner_stroke_cfcfcf_12);

                button2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                button2.setBackgroundResource(DrawableIds9.corner_fdbb2b_12);
                break;
            case 2:
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.VISIBLE);
                button2.setText(getString(StringResources3.add_cart));
                // Only the first goods item is checked; if it has pod info, add-to-cart is hidden
                // for the whole order.
                if (goodsOrder != null && CollectionUtils.isNotEmpty(goodsOrder.getGoodsVoList())) {
                    GoodsOrderInfoOutput output = goodsOrder.getGoodsVoList().get(0);
                    if (output != null && output.getPodInfo() != null) {
                        button2.setVisibility(View.GONE);
                    }
                }

                button2.setTextColor(App.getContext().getResources().getColor(R.color.color_333333));
                button2.setBackgroundResource(DrawableIds9.corner_fdbb2b_12);
                break;
            default:
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String orderId) {
        // The dialog offers three actions, and each logs its own analytics event before acting.
        final RetainDialog messageDialog = new RetainDialog(this);

        messageDialog.setYesClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyse(AnalyseSPMEnums.OD_CANCEL_SURE);
                messageDialog.dismiss();
                // The orderId parameter here is the showOrderId passed by button1, not the orderId
                // field. The dialog is dismissed before the request starts.
                cancelOrderData(orderId);
            }
        });

        messageDialog.setNoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyse(AnalyseSPMEnums.OD_CANCEL_NO);
                messageDialog.dismiss();
            }
        });

        messageDialog.setTellClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyse(AnalyseSPMEnums.OD_CONTACT);
                // The customer-service request starts before the dialog is dismissed; its result
                // may open a web view, a scheme page or login.
                getCustomerServiceData();
                messageDialog.dismiss();
            }
        });

        messageDialog.show();
    }

    /**
     * 取消订单
     */
    private void cancelOrderData(String showId) {
        // On success this method shows a toast and posts a StringEvent with the cancelled id; it
        // does not reload the order itself. On error only the default handling runs.
        API.cancelOrder(this, showId, new ResponseListener<NullDataResponse>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(NullDataResponse response) {
                ToastUtils.showLong(StringResources3.order_cancel);
                EventBus.getDefault().post(new StringEvent(StringEvent.ORDER_DETAILED_CANCEL_TYPE, showId));
            }
        });
    }

    /**
     * 订单地址修改成功
     */
    private void updateAddress(AddressOutput addressBean) {
        // An address with no id cannot be sent, so a null payload or null id is ignored.
        if (addressBean == null || addressBean.getId() == null) {
            return;
        }
        long email = addressBean.getId();
        UpdateAddressInput input = new UpdateAddressInput();
        input.setShowOrderId(showOrderId);
        // The order is linked to the chosen address by its id; the id is read into a long, so it
        // must be non-null, which the guard above ensures.
        input.setUserAddressId(email);

        API.updateAddress(this, input, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                if (response != null) {
                    // The order is reloaded only when the data is exactly Boolean.TRUE; false or
                    // null leaves the screen unchanged.
                    if (Boolean.TRUE.equals(response.getData())) {
                        getOrderDetails();
                    }
                }
            }
        });
    }

    /**
     * Events arrive on the main thread, so each branch can update views or start requests
     * directly. A null event, or a type not listed here, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            // These two types refresh only the cart badge; the types below reload the whole order.
            if (event.getType() == 68 || event.getType() == 69) {
                getCartNumber();
            } else if (event.getType() == 2295) {
                getOrderDetails();
            } else if (event.getType() == 2300) {
                getOrderDetails();
            } else if (event.getType() == 2293) {
                getOrderDetails();
            } else if (event.getType() == 2294) {
                getOrderDetails();
            } else if (event.getType() == 2290) {
                getOrderDetails();
            } else if (event.getType() == 2600) {
                getOrderDetails();
            } else if (event.getType() == 2291) {
//                取消订单
                getOrderDetails();
            } else if (event.getType() == 581 || event.getType() == 591
                    || event.getType() == 611) {
                // For these three types the payload is cast straight to AddressOutput, and
                // updateAddress ignores a null payload.
                updateAddress((AddressOutput) event.getData());
            }
        }
    }
}
