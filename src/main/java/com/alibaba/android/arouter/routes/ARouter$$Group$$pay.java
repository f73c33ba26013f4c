/*
 * Registers the five activity routes of the "pay" group, whose target classes sit in the cart
 * module's pay package. The cart root table in this document maps the name "pay" to this class, so
 * the router loads it when a "/pay/" path is first needed. Each entry follows the same pattern:
 * lowercase stored path, group "pay", no parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsavia.app.cart.pay.ui.activity.CashierActivity2;
import com.pelsavia.app.cart.pay.ui.activity.CashierWebViewActivity;
import com.pelsavia.app.cart.pay.ui.activity.CreditCardActivity;
import com.pelsavia.app.cart.pay.ui.activity.NewReviewOrderActivity;
import com.pelsavia.app.cart.pay.ui.activity.SuccessPaymentActivity;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Digits pass through lowercasing unchanged: key "/pay/CashierActivity2" keeps the 2 in its
    // stored path "/pay/cashieractivity2".
    atlas.put("/pay/CashierActivity2", RouteMeta.build(RouteType.ACTIVITY, CashierActivity2.class, "/pay/cashieractivity2", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/CashierWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, CashierWebViewActivity.class, "/pay/cashierwebviewactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/CreditCardActivity", RouteMeta.build(RouteType.ACTIVITY, CreditCardActivity.class, "/pay/creditcardactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/NewReviewOrderActivity", RouteMeta.build(RouteType.ACTIVITY, NewReviewOrderActivity.class, "/pay/newrevieworderactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/SuccessPaymentActivity", RouteMeta.build(RouteType.ACTIVITY, SuccessPaymentActivity.class, "/pay/successpaymentactivity", "pay", null, -1, Integer.MIN_VALUE));
  }
}
