/*
 * Registers six activity routes for the group named "service", singular, whose targets live in the
 * services module's activity package. Its keys start with "/service/", while the separate
 * "services" group uses "/services/". The router picks the group from the first path segment, so a
 * key written with the wrong prefix is looked up in the other group and not found there.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsavia.app.services.ui.activity.ActivityPaypalWebView;
import com.pelsavia.app.services.ui.activity.ActivityWebView;
import com.pelsavia.app.services.ui.activity.AskShopActivity;
import com.pelsavia.app.services.ui.activity.BusinessBridgeWebViewActivity;
import com.pelsavia.app.services.ui.activity.BusinessBridgeWebViewNotFullscreenActivity;
import com.pelsavia.app.services.ui.activity.CustomCameraActivity;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Example: "/service/ActivityPaypalWebView" is stored as "/service/activitypaypalwebview" in
    // group "service".
    atlas.put("/service/ActivityPaypalWebView", RouteMeta.build(RouteType.ACTIVITY, ActivityPaypalWebView.class, "/service/activitypaypalwebview", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/ActivityWebView", RouteMeta.build(RouteType.ACTIVITY, ActivityWebView.class, "/service/activitywebview", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/AskShopActivity", RouteMeta.build(RouteType.ACTIVITY, AskShopActivity.class, "/service/askshopactivity", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/BusinessBridgeWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessBridgeWebViewActivity.class, "/service/businessbridgewebviewactivity", "service", null, -1, Integer.MIN_VALUE));
    // The fullscreen and not-fullscreen bridge web views are two separate keys and two separate
    // classes. The longer key is not a variant of the shorter one.
    atlas.put("/service/BusinessBridgeWebViewNotFullscreenActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessBridgeWebViewNotFullscreenActivity.class, "/service/businessbridgewebviewnotfullscreenactivity", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/CustomCameraActivity", RouteMeta.build(RouteType.ACTIVITY, CustomCameraActivity.class, "/service/customcameraactivity", "service", null, -1, Integer.MIN_VALUE));
  }
}
