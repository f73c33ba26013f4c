/*
 * Adds the two activity routes of the "cart" group to a route map, one put per destination
 * activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsavia.app.cart.ui.activity.CartActivity;
import com.pelsavia.app.cart.ui.activity.OftenBoughtActivity;

import java.util.Map;

public class ARouter$$Group$$cart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups must use the key "/cart/CartActivity" exactly. The lower-case "/cart/cartactivity"
    // is only the path stored inside the RouteMeta and is not a key of this map.
    atlas.put("/cart/CartActivity", RouteMeta.build(RouteType.ACTIVITY, CartActivity.class, "/cart/cartactivity", "cart", null, -1, Integer.MIN_VALUE));
    atlas.put("/cart/OftenBoughtActivity", RouteMeta.build(RouteType.ACTIVITY, OftenBoughtActivity.class, "/cart/oftenboughtactivity", "cart", null, -1, Integer.MIN_VALUE));
  }
}
