/*
 * Registers five ARouter activity routes of the "app" group by filling a map supplied by the
 * caller and keyed by route path. Each entry pairs a mixed-case key with a RouteMeta whose stored
 * path is the same string in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsavia.app.ui.activity.AdvertiseActivity;
import com.pelsavia.app.ui.activity.EUCookieConsentDataActivity;
import com.pelsavia.app.ui.activity.GuidePageActivity;
import com.pelsavia.app.ui.activity.MainActivity;
import com.pelsavia.app.ui.activity.SchemeBridgeActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Makes five puts and returns nothing. Map.put replaces any existing entry under the same key,
   * and entries under other keys are left alone.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/AdvertiseActivity", RouteMeta.build(RouteType.ACTIVITY, AdvertiseActivity.class, "/app/advertiseactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/EUCookieConsentDataActivity", RouteMeta.build(RouteType.ACTIVITY, EUCookieConsentDataActivity.class, "/app/eucookieconsentdataactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/GuidePageActivity", RouteMeta.build(RouteType.ACTIVITY, GuidePageActivity.class, "/app/guidepageactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SchemeBridgeActivity", RouteMeta.build(RouteType.ACTIVITY, SchemeBridgeActivity.class, "/app/schemebridgeactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
