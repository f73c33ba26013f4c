/*
 * Tells the router which class fills each group: a "/pay/" path makes it load ARouter$$Group$$pay,
 * and a "/cart/" path loads the class mapped at "cart".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_cart implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("cart", ARouter$$Group$$cart.class);
    routes.put("pay", ARouter$$Group$$pay.class);
  }
}
