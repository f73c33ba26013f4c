/*
 * Registers the six activity routes of the "feed" group into a map keyed by path. Each value is a
 * RouteMeta naming the activity class to open.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsavia.app.feed.ui.activity.FeedReportActivity;
import com.pelsavia.app.feed.ui.activity.HomeFeedActivity;
import com.pelsavia.app.feed.ui.activity.HomeFeedV3Activity;
import com.pelsavia.app.feed.ui.activity.HomeProductSmallVideoFeedActivity;
import com.pelsavia.app.feed.ui.activity.HomeProductVideoFeedActivity;
import com.pelsavia.app.feed.ui.activity.TestJikActivity;

import java.util.Map;

/**
 * The class has no fields, so loadInto depends only on its argument. Calling it twice on one map
 * leaves the same six keys.
 */
public class ARouter$$Group$$feed implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null argument leaves this route without a parameter-type map, as for every feed entry.
    atlas.put("/feed/FeedReportActivity", RouteMeta.build(RouteType.ACTIVITY, FeedReportActivity.class, "/feed/feedreportactivity", "feed", null, -1, Integer.MIN_VALUE));
    atlas.put("/feed/HomeFeedActivity", RouteMeta.build(RouteType.ACTIVITY, HomeFeedActivity.class, "/feed/homefeedactivity", "feed", null, -1, Integer.MIN_VALUE));
    // The digit survives lower-casing: "/feed/HomeFeedV3Activity" becomes the path
    // "/feed/homefeedv3activity".
    atlas.put("/feed/HomeFeedV3Activity", RouteMeta.build(RouteType.ACTIVITY, HomeFeedV3Activity.class, "/feed/homefeedv3activity", "feed", null, -1, Integer.MIN_VALUE));
    atlas.put("/feed/HomeProductSmallVideoFeedActivity", RouteMeta.build(RouteType.ACTIVITY, HomeProductSmallVideoFeedActivity.class, "/feed/homeproductsmallvideofeedactivity", "feed", null, -1, Integer.MIN_VALUE));
    atlas.put("/feed/HomeProductVideoFeedActivity", RouteMeta.build(RouteType.ACTIVITY, HomeProductVideoFeedActivity.class, "/feed/homeproductvideofeedactivity", "feed", null, -1, Integer.MIN_VALUE));
    // TestJikActivity is registered like the others and can be reached by its key wherever this
    // group is loaded.
    atlas.put("/feed/TestJikActivity", RouteMeta.build(RouteType.ACTIVITY, TestJikActivity.class, "/feed/testjikactivity", "feed", null, -1, Integer.MIN_VALUE));
  }
}
