/*
 * Registers the 15 activity routes of the "order" group, under keys that all start with "/order/".
 * The router calls loadInto with its shared route map when a path in this group is first used.
 * Each put ties a key to an activity class, with the lowercase key as stored path, group "order",
 * no declared parameter types, priority -1 and extra Integer.MIN_VALUE. The class keeps no state
 * of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsavia.app.order.ui.activity.AfterSaleServiceActivity;
import com.pelsavia.app.order.ui.activity.CarrierSideBarActivity;
import com.pelsavia.app.order.ui.activity.LogisticsActivity;
import com.pelsavia.app.order.ui.activity.LookCommentsActivity;
import com.pelsavia.app.order.ui.activity.MineOrderActivity;
import com.pelsavia.app.order.ui.activity.MostPraiseCommentsActivity;
import com.pelsavia.app.order.ui.activity.OrderCommentsActivity;
import com.pelsavia.app.order.ui.activity.OrderDetailsActivity;
import com.pelsavia.app.order.ui.activity.OrderRefundNegotiateActivity;
import com.pelsavia.app.order.ui.activity.PreparationActivity;
import com.pelsavia.app.order.ui.activity.ProductInfoActivity;
import com.pelsavia.app.order.ui.activity.RefundDetailActivity;
import com.pelsavia.app.order.ui.activity.RefundLogisticsActivity;
import com.pelsavia.app.order.ui.activity.SendBackActivity;
import com.pelsavia.app.order.ui.activity.TrackingActivity;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Example: key "/order/AfterSaleServiceActivity" gives stored path
    // "/order/aftersaleserviceactivity" and group "order", the key's first segment after the
    // leading slash.
    atlas.put("/order/AfterSaleServiceActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSaleServiceActivity.class, "/order/aftersaleserviceactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/CarrierSideBarActivity", RouteMeta.build(RouteType.ACTIVITY, CarrierSideBarActivity.class, "/order/carriersidebaractivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/LogisticsActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticsActivity.class, "/order/logisticsactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/LookCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, LookCommentsActivity.class, "/order/lookcommentsactivity", "order", null, -1, Integer.MIN_VALUE));
    // "/order/MineOrderActivity" belongs to the order group, not the mine group, because the group
    // follows the key's first segment, "order", not the class name.
    atlas.put("/order/MineOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MineOrderActivity.class, "/order/mineorderactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/MostPraiseCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, MostPraiseCommentsActivity.class, "/order/mostpraisecommentsactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/OrderCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, OrderCommentsActivity.class, "/order/ordercommentsactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/OrderDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/order/orderdetailsactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/OrderRefundNegotiateActivity", RouteMeta.build(RouteType.ACTIVITY, OrderRefundNegotiateActivity.class, "/order/orderrefundnegotiateactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/PreparationActivity", RouteMeta.build(RouteType.ACTIVITY, PreparationActivity.class, "/order/preparationactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/ProductInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ProductInfoActivity.class, "/order/productinfoactivity", "order", null, -1, Integer.MIN_VALUE));
    // "/order/RefundDetailActivity", "/order/RefundLogisticsActivity" and
    // "/order/LogisticsActivity" are separate keys pointing at different classes despite the
    // shared words.
    atlas.put("/order/RefundDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RefundDetailActivity.class, "/order/refunddetailactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/RefundLogisticsActivity", RouteMeta.build(RouteType.ACTIVITY, RefundLogisticsActivity.class, "/order/refundlogisticsactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/SendBackActivity", RouteMeta.build(RouteType.ACTIVITY, SendBackActivity.class, "/order/sendbackactivity", "order", null, -1, Integer.MIN_VALUE));
    // Keys are matched as whole strings, so a shortened form such as "/order/Tracking" would not
    // reach this route.
    atlas.put("/order/TrackingActivity", RouteMeta.build(RouteType.ACTIVITY, TrackingActivity.class, "/order/trackingactivity", "order", null, -1, Integer.MIN_VALUE));
  }
}
