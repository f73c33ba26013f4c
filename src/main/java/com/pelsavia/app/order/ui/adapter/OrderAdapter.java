/*
 * Binds each order in the list to a holder_order row whose holder can run a countdown, filling in
 * the time, goods, price and the buttons that depend on the order status. convert fills the shared
 * parts of the row and logs one exposure event per sub-order. It then calls buildOrderStatus,
 * which picks the price field, the visible buttons and their click actions from the status read at
 * bind time. The buttons lead to paying, cancelling through a confirmation dialog and a cancel
 * request, adding the order's goods to the cart, and opening customer service, logistics or order
 * details, with analytics events logged along the way. A per-second countdown runs only for status
 * 1 rows with time left; it is cancelled when the holder is recycled or rebound to a status 2
 * order.
 */
package com.pelsavia.app.order.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.event.StringEvent;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.OrderOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.OrderStatusManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.holder.ContDownViewHolder;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.widget.OrderGoodsItemRelativeLayout;
import com.pelsavia.app.services.widget.dialog.RetainDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources3;
import unnamed.DrawableIds9;
import unnamed.ViewIds6;

/** 描述：订单适配器 */
public class OrderAdapter extends BaseQuickAdapter<OrderOutput, ContDownViewHolder> {

  /**
   * The given list becomes the adapter's data and every row inflates holder_order; cancelRequest
   * later finds orders in this same list with getData().indexOf.
   */
  public OrderAdapter(List<OrderOutput> list) {
    super(R.layout.holder_order, list);
  }

  /** 加购 */
  private void addCart(OrderOutput item) {
    // The order's own goods objects are used, not copies, so the invokeChain set below stays on
    // them after the call.
    List<GoodsOrderInfoOutput> orderInfoList = item.getGoodsDataList();
    // Logs one "点击加购" event per goods item before the request is sent, and a second "加购成功" set
    // only from onSuccess, so the two counts can differ when a request fails.
    analyseAdd(orderInfoList, "点击加购");
    PrePageInfo prePageInfo = new PrePageInfo();
    prePageInfo.setPrePage("orderListGoods");
    // Every goods item gets the same JSON string built from a PrePageInfo whose prePage is
    // "orderListGoods", which tags where the cart addition came from.
    String invokeChain = new Gson().toJson(prePageInfo);
    for (GoodsOrderInfoOutput output : orderInfoList) {
      output.setInvokeChain(invokeChain);
    }
    //加购
    API.orderAddCart(
        mContext,
        orderInfoList,
        new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
          @Override
          public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
            ToastUtils.showLong(StringResources3.add_cart_successfully);
            // The response data is posted as an AddCartEvent so other subscribers on the default
            // EventBus can react to the new cart contents.
            EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));
            analyseAdd(orderInfoList, "加购成功");
            // The Forter ADD_TO_CART event is sent with an empty map, so it carries no goods
            // details.
            AnalyseManager.getInstance()
                .forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, new HashMap<>());
          }

          @Override
          public void onError(HError error) {
            super.onError(error);
          }
        });
  }

  /**
   * Builds the nested map {"params": {order_id, status[, total]}} that afAnalyse expects; total is
   * added as its string form only when it is non-null, for example 12.50 becomes "12.50".
   */
  private void analyse(AnalyseSPMEnums spmEnums, String showOrderId, int status, BigDecimal total) {
    HashMap<String, Object> resourceMap = new HashMap<>();
    //订单id
    resourceMap.put("order_id", showOrderId);
    resourceMap.put("status", status);
    if (total != null) {
      resourceMap.put("total", total.toString());
    }
    HashMap<String, Object> map = new HashMap<>();
    map.put("params", resourceMap);
    AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, map);
  }

  /** 加购 */
  private void analyseAdd(List<GoodsOrderInfoOutput> orderInfoList, String type) {
    // Returns quietly on an empty list, so no event is sent.
    if (CollectionUtils.isEmpty(orderInfoList)) {
      return;
    }
    // The try wraps the whole loop, so the first JSON error stops the events for the remaining
    // goods.
    try {
      for (GoodsOrderInfoOutput output : orderInfoList) {
        JSONObject object = new JSONObject();
        object.put("is_like", output.isWishGoods());
        object.put("goods_id", output.getGoodsId());
        // A null price or market price is sent as 0 rather than being left out, so every event has
        // both keys.
        object.put("price", output.getPrice() != null ? output.getPrice().doubleValue() : 0);
        object.put(
            "market_price",
            output.getMarketPrice() != null ? output.getMarketPrice().doubleValue() : 0);
        object.put(
            "product_source", GoodsListPageEnum.ORDER_LIST_GOODS.getPreName()); // 商品来源
        object.put("quantity", output.getNum());
        object.put("action_scene", "订单列表");
        object.put("timing", type);
        AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ADD_CART, object);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** 订单详情曝光 */
  private void analyseShowSubOrder(String showOrderId, List<GoodsOrderInfoOutput> orderInfoList) {
    // convert calls this on every bind, so the exposure events fire again whenever a row is
    // rebound or scrolled back into view.
    if (CollectionUtils.isEmpty(orderInfoList)) {
      return;
    }
    for (GoodsOrderInfoOutput output : orderInfoList) {
      HashMap<String, Object> resourceMap = new HashMap<>();
      //订单id
      resourceMap.put("order_id", showOrderId);
      // Each goods item gives one event keyed by its own sub-order id and status, and all of them
      // share the parent order id.
      resourceMap.put("sub_order_id", output.getShowDetailId());
      resourceMap.put("status", output.getStatus());
      resourceMap.put(
          "is_inspected", output.getQualityCheckVO() == null ? "0" : "1"); // 是否品控入库
      HashMap<String, Object> map = new HashMap<>();
      map.put("params", resourceMap);
      AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_MY_ORDER_ORDER, map);
    }
  }

  /** 订单详情点击 */
  private void analyseClickSubOrder(
      String showOrderId, BigDecimal total, List<GoodsOrderInfoOutput> orderInfoList) {
    if (CollectionUtils.isEmpty(orderInfoList)) {
      return;
    }
    // Sends one MY_ORDER_ORDER event per goods item; total is the parent order amount and is
    // repeated on each one when it is non-null.
    for (GoodsOrderInfoOutput output : orderInfoList) {
      HashMap<String, Object> resourceMap = new HashMap<>();
      //订单id
      resourceMap.put("order_id", showOrderId);
      resourceMap.put("sub_order_id", output.getShowDetailId());
      resourceMap.put("status", output.getStatus());
      resourceMap.put(
          "is_inspected", output.getQualityCheckVO() == null ? "0" : "1"); // 是否品控入库
      if (total != null) {
        resourceMap.put("total", total.toString());
      }
      HashMap<String, Object> map = new HashMap<>();
      map.put("params", resourceMap);
      AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.MY_ORDER_ORDER, map);
    }
  }

  /**
   * Reads the status and id once into locals that the click listeners capture. A listener
   * therefore acts on the status seen at bind time, and a later status change only takes effect
   * after the row is bound again.
   */
  private void buildOrderStatus(
      ContDownViewHolder holder, final OrderOutput item, final TextView tvStatusText) {
    TextView tvOrderTotal = holder.getView(ViewIds6.tv_order_total);
    TextView tvOrderItem = holder.getView(ViewIds6.tv_order_item);
    TextView tvOrderGrayButton = holder.getView(ViewIds6.tv_order_grayButton);
    TextView tvOrderRedButton = holder.getView(ViewIds6.tv_order_Redutton);
    TextView tvOrderAddress = holder.getView(ViewIds6.tv_order_grayButton2);
    View viewLineTag = holder.getView(ViewIds6.view_line_tag2);
    int status = item.getStatus();
    String showOrderId = item.getShowOrderId();
    // The position is read once at bind time and handed to cancelRequest; the row to refresh is
    // looked up again from the item when the request succeeds.
    int position = holder.getLayoutPosition();

    BigDecimal amount = item.getAmount();
    BigDecimal cashPayAmount = item.getCashPayAmount();

    int num = item.getNum();
    tvOrderItem.setText(mContext.getString(StringResources3.item_num, num));
    // Status 1 rows, the ones offered cancel and pay, show cashPayAmount, while every other status
    // shows amount; both go through PayUtils.getPrice for formatting.
    if (status == 1) {
      // price
      tvOrderTotal.setText(
          mContext.getString(
              StringResources3.order_total_list,
              PayUtils.getPrice(cashPayAmount)));
    } else {
      // price
      tvOrderTotal.setText(
          mContext.getString(
              StringResources3.order_total_list, PayUtils.getPrice(amount)));
    }

    TextView mVipView = holder.getView(ViewIds6.tv_wallet_use_money_order);
    // The points line is shown only for a strictly positive amount: 0 or 0.00 gives compareTo 0
    // and hides it, while 0.50 shows it with the text "0.50".
    if (item.getRewardPointsAmount() != null
        && item.getRewardPointsAmount().compareTo(new BigDecimal(0)) > 0) {
      mVipView.setVisibility(View.VISIBLE);
      mVipView.setText(
          mContext.getString(
              StringResources3.vip_credit_back,
              item.getRewardPointsAmount().toString()));
    } else {
      mVipView.setVisibility(View.GONE);
    }

    // Visibility is set on every bind so a recycled row does not keep the address button from a
    // previous order.
    tvOrderAddress.setVisibility(item.getCanUpdateAddress() ? View.VISIBLE : View.GONE);

    // Status 1 shows both buttons, gray for cancel and yellow-filled for pay, and colours and
    // backgrounds are reset because the other branches change them.
    if (status == 1) {
      viewLineTag.setVisibility(View.VISIBLE);
      tvOrderGrayButton.setVisibility(View.VISIBLE);
      tvOrderRedButton.setVisibility(View.VISIBLE);
      tvOrderItem.setVisibility(View.VISIBLE);
      tvOrderTotal.setVisibility(View.VISIBLE);
      tvOrderGrayButton.setText(StringResources3.cancel2);
      tvOrderRedButton.setText(StringResources3.pay);
      tvOrderGrayButton.setTextColor(
          App.getContext().getResources().getColor(R.color.color_666666));
      tvOrderGrayButton.setBackgroundResource(DrawableIds9.corner_stroke_cfcfcf_12);
      tvOrderRedButton.setTextColor(
          App.getContext().getResources().getColor(R.color.color_333333));
      tvOrderRedButton.setBackgroundResource(DrawableIds9.corner_fdbb2b_12);

      // The end time is converted with getUTCTimeMillis and a countdown starts only when the
      // result is above zero; otherwise the plain status text set in convert stays.
      long countDown = ServiceTimeUtils.getUTCTimeMillis(item.getEndTime());
      if (countDown > 0) {
        // 根据秒数来做倒计时，每秒回调一次
        holder.setCountDownManager(
            countDown,
            1000,
            new TimeCountDownCallback() {
              @Override
              public void onFinish() {
                // When the countdown ends an ORDER_UPDATE event is posted instead of changing this
                // row directly, leaving the refresh to whichever subscriber handles it.
                EventBus.getDefault().post(new StringEvent(StringEvent.ORDER_UPDATE));
              }

              @Override
              public void onTick(final String hour, final String minute, final String sec) {

                // Writes into the status TextView passed from convert, combining the status label
                // and the time as "hour:minute:sec", for example "01", "05", "09" gives
                // "01:05:09".
                tvStatusText.setText(
                    OrderAdapter.this
                        .mContext
                        .getResources()
                        .getString(
                            StringResources3.unpaid_time,
                            OrderStatusManager.orderStatus(status, null),
                            hour + ":" + minute + ":" + sec));
              }
            });
      }

    } else if (status == 2) {
      // The holder may still run a countdown from an earlier status 1 order bound to it, so it is
      // cancelled before the row is reused for status 2.
      TimeCountDownManager countDownManager = holder.getCountDownManager();
      if (countDownManager != null) {
        countDownManager.cancel();
      }
      viewLineTag.setVisibility(View.VISIBLE);
      tvOrderRedButton.setVisibility(View.GONE);
      tvOrderGrayButton.setVisibility(View.VISIBLE);
      tvOrderGrayButton.setText(StringResources3.add_cart);
      if (CollectionUtils.isNotEmpty(item.getGoodsDataList())) {
        // Only the first goods item is checked: if it has podInfo the add-to-cart button is
        // hidden, even when later items have none.
        GoodsOrderInfoOutput output = item.getGoodsDataList().get(0);
        if (output != null && output.getPodInfo() != null) {
          tvOrderGrayButton.setVisibility(View.GONE);
        }
      }
      tvOrderItem.setVisibility(View.VISIBLE);
      tvOrderTotal.setVisibility(View.VISIBLE);
      tvOrderGrayButton.setTextColor(
          App.getContext().getResources().getColor(R.color.color_333333));
      tvOrderGrayButton.setBackgroundResource(DrawableIds9.corner_stroke_fdbb2b_12);

    } else if (status == 10) {
      viewLineTag.setVisibility(View.VISIBLE);
      tvOrderRedButton.setVisibility(View.GONE);
      tvOrderGrayButton.setVisibility(View.VISIBLE);
      tvOrderGrayButton.setText(StringResources3.customer_service);
      tvOrderItem.setVisibility(View.VISIBLE);
      tvOrderTotal.setVisibility(View.VISIBLE);
      tvOrderGrayButton.setTextColor(
          App.getContext().getResources().getColor(R.color.color_333333));
      tvOrderGrayButton.setBackgroundResource(DrawableIds9.corner_stroke_fdbb2b_12);

    } else if (status == 13) {
      viewLineTag.setVisibility(View.VISIBLE);
      tvOrderRedButton.setVisibility(View.VISIBLE);
      tvOrderRedButton.setText(StringResources3.check_logistics);
      tvOrderGrayButton.setVisibility(View.GONE);
      // The text is set although the gray button is hidden here, so it only shows if another bind
      // makes the button visible again.
      tvOrderGrayButton.setText(StringResources3.customer_service);
      tvOrderItem.setVisibility(View.VISIBLE);
      tvOrderTotal.setVisibility(View.VISIBLE);
      tvOrderGrayButton.setTextColor(
          App.getContext().getResources().getColor(R.color.color_333333));
      tvOrderGrayButton.setBackgroundResource(DrawableIds9.corner_stroke_fdbb2b_12);
      tvOrderRedButton.setTextColor(
          App.getContext().getResources().getColor(R.color.color_333333));
      tvOrderRedButton.setBackgroundResource(DrawableIds9.corner_fdbb2b_12);

    } else {
      // Any other status hides both buttons, so their click listeners set below cannot be reached
      // from the screen.
      viewLineTag.setVisibility(View.VISIBLE);
      tvOrderRedButton.setVisibility(View.GONE);
      tvOrderGrayButton.setVisibility(View.GONE);
      tvOrderItem.setVisibility(View.VISIBLE);
      tvOrderTotal.setVisibility(View.VISIBLE);
    }
    // Listeners are attached again on every bind, replacing those from the order this holder
    // showed before.
    tvOrderAddress.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ActivityManager.orderDetails(null, item.getShowOrderId());
          }
        });
    tvOrderRedButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Branches on the captured status: 1 logs and opens the review-order payment flow, 13
            // opens logistics by order id without logging, and anything else logs the sub-order
            // clicks and opens order details.
            if (status == 1) {

              analyse(AnalyseSPMEnums.MY_ORDER_PAY, item.getShowOrderId(), item.getStatus(), null);
              PayUtils.toReviewOrder(mContext, showOrderId);
            } else if (status == 13) {
              ActivityManager.logisticsDetail(item.getOrderId(), "");
            } else {
              analyseClickSubOrder(showOrderId, item.getAmount(), item.getGoodsDataList());
              ActivityManager.orderDetails(null, showOrderId);
            }
          }
        });
    tvOrderGrayButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Status 1 only shows the confirmation dialog; the cancel request is sent later from
            // the dialog's yes button.
            if (status == 1) {
              analyse(AnalyseSPMEnums.MY_ORDER_CANCEL, item.getShowOrderId(), item.getStatus(), null);
              cancelOrder(item, position);
            } else if (status == 2) {
              // addCart logs its own events, so no analyse call is made here.
              addCart(item);
            } else if (status == 10) {
              analyse(
                  AnalyseSPMEnums.MY_ORDER_CONTACT, item.getShowOrderId(), item.getStatus(), null);
              getCustomerServiceData(showOrderId, null);
            } else {
              analyseClickSubOrder(showOrderId, item.getAmount(), item.getGoodsDataList());
              ActivityManager.orderDetails(null, showOrderId);
            }
          }
        });
  }

  private void cancelOrder(OrderOutput item, int position) {
    // The adapter's context is cast to Activity, so the adapter must be built with an Activity
    // context or this throws a ClassCastException.
    RetainDialog messageDialog = new RetainDialog((Activity) mContext);
    messageDialog.setYesClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            analyse(
                AnalyseSPMEnums.MY_ORDER_CANCEL_SURE, item.getShowOrderId(), item.getStatus(), null);
            // The dialog is dismissed before the cancel request starts, so a failed request leaves
            // no dialog open and the order unchanged.
            messageDialog.dismiss();
            cancelRequest(item, position);
          }
        });
    messageDialog.setNoClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            analyse(
                AnalyseSPMEnums.MY_ORDER_CANCEL_NO, item.getShowOrderId(), item.getStatus(), null);
            messageDialog.dismiss();
          }
        });
    messageDialog.setTellClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The contact option logs MY_ORDER_CONTACT, the same event as the status 10 button,
            // and then opens customer service for this order.
            analyse(
                AnalyseSPMEnums.MY_ORDER_CONTACT, item.getShowOrderId(), item.getStatus(), null);
            getCustomerServiceData(item.getShowOrderId(), null);
            messageDialog.dismiss();
          }
        });
    messageDialog.show();
  }

  /** 取消订单 */
  private void cancelRequest(OrderOutput item, int position) {
    // 取消订单
    API.cancelOrder(
        mContext,
        item.getShowOrderId(),
        new ResponseListener<NullDataResponse>() {
          @Override
          public void onSuccess(NullDataResponse response) {
            ToastUtils.showLong(StringResources3.order_cancel);
            // Only a status 1 order is moved to 2 locally; the rebind triggered below then shows
            // the status 2 layout, which cancels the countdown and offers add-to-cart.
            if (item.getStatus() == 1) {
              item.setStatus(2);
            }
            // The event carries the order id so other subscribers can update their own copy of
            // this order.
            EventBus.getDefault().post(new StringEvent(2291, item.getShowOrderId()));
            // The row is found again by indexOf, which uses equals, so a list changed while the
            // request was pending still gets the right row; an order no longer in the list gives
            // -1 and nothing is refreshed.
            int index = getData().indexOf(item);
            if (index >= 0) {
              // Header views come before the data rows, so with one header an order at index 3 is
              // refreshed at adapter position 4.
              notifyItemChanged(index + getHeaderLayoutCount());
            }
          }

          @Override
          public void onError(HError error) {
            super.onError(error);
          }
        });
  }

  /** 联系客服 */
  private void getCustomerServiceData(final String showOrderId, final String userToken) {
    // The request is tagged with the resource name "mainOrderList" and sends no order id, so every
    // order opens the same customer-service entry.
    CustomerServiceInput inputBean = new CustomerServiceInput();
    inputBean.setResourceName("mainOrderList");
    API.getCustomerServiceDataV2(
        mContext,
        inputBean,
        true,
        new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
          @Override
          public void onSuccess(JsonResponse<CustomerServiceItemOutput> customerServiceBeans) {
            // Nothing happens when the response, its data or its url is missing or empty.
            if (customerServiceBeans != null) {
              if (customerServiceBeans.getData() != null
                  && !TextUtils.isEmpty(customerServiceBeans.getData().getUrl())) {
                String url = customerServiceBeans.getData().getUrl();
                // A logged-out user is sent to login(2) instead of to the customer-service page.
                if (App.getInstance().getUser_2().getIsLogin()) {
                  if (url.startsWith("http:") || url.startsWith("https:")) {
                    //网页连接
                    ActivityManager.bridgeWebView(url, "");
                  } else {
                    //其他跳转
                    try {
                      // Errors from scheme navigation are caught and printed so a bad url does not
                      // crash the list.
                      ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                } else {
                  // unLogin
                  ActivityManager.login(2);
                }
              }
            }
          }

          // Errors go to the default listener handling.
          @Override
          public void onError(HError error) {
            super.onError(error);
          }
        });
  }
  /**
   * 刷新数据
   *
   * @param helper
   */
  @Override
  public void convert(ContDownViewHolder helper, final OrderOutput item) {
    // Shared row parts are filled on every bind before buildOrderStatus, which needs the status
    // TextView set up here.
    TextView tvTime = helper.getView(ViewIds6.tv_order_time);
    TextView tvStatusText = helper.getView(ViewIds6.tv_status_text);
    OrderGoodsItemRelativeLayout relativeGoosContainer =
        helper.getView(ViewIds6.rl_goods_infoContainer);
    int status = item.getStatus();
    String showOrderId = item.getShowOrderId();
    tvTime.setText(item.getCreateTime());
    List<GoodsOrderInfoOutput> infoInputs = item.getGoodsDataList();
    //刷新商品列表
    relativeGoosContainer.setGoodsItemList(infoInputs);
    // 订单详情曝光
    analyseShowSubOrder(showOrderId, infoInputs);

    //状态
    if (1 == status) {
      // For unpaid orders the plain status text is set here; while a countdown runs it is
      // rewritten each second by onTick in buildOrderStatus.
      tvStatusText.setText(OrderStatusManager.orderStatusList(status));
      tvStatusText.setTextColor(mContext.getResources().getColor(R.color.color_ec1f37));
    } else {
      tvStatusText.setText(OrderStatusManager.orderStatusList(status));
      tvStatusText.setTextColor(mContext.getResources().getColor(R.color.color_999999));
    }

    //顶部订单总价及状态
    buildOrderStatus(helper, item, tvStatusText);

    // Tapping anywhere on the row logs the same sub-order click events as the detail buttons and
    // opens order details by the showOrderId captured at bind time.
    helper.itemView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            analyseClickSubOrder(showOrderId, item.getAmount(), infoInputs);
            ActivityManager.orderDetails(null, showOrderId);
          }
        });
  }

  @Override
  public void onViewRecycled(@NonNull ContDownViewHolder holder) {
    // Cancelling the countdown here stops a recycled holder from writing one order's remaining
    // time into a row that later shows a different order.
    super.onViewRecycled(holder);
    TimeCountDownManager countDownManager = holder.getCountDownManager();
    if (countDownManager != null) {
      countDownManager.cancel();
    }
  }

}
