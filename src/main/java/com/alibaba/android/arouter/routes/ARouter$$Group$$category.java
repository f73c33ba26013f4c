/*
 * Fills a route map with twelve activity routes of the "category" group, all built the same way.
 * Each uses type ACTIVITY, the target class, a lower-cased copy of the key as its path, group
 * "category", no parameter-type map, priority -1 and extra Integer.MIN_VALUE. The router reads the
 * map by key to find which activity class to start.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsavia.app.category.ui.activity.GDFindSimilarGoodsActivity;
import com.pelsavia.app.category.ui.activity.NewStockSearchActivity;
import com.pelsavia.app.category.ui.activity.OldProductDetailsActivity;
import com.pelsavia.app.category.ui.activity.ProductActivity;
import com.pelsavia.app.category.ui.activity.ProductDetailsActivity;
import com.pelsavia.app.category.ui.activity.QualityStoreActivity;
import com.pelsavia.app.category.ui.activity.SearchActivity;
import com.pelsavia.app.category.ui.activity.SearchGoodsActivity;
import com.pelsavia.app.category.ui.activity.SizeGuideActivity;
import com.pelsavia.app.category.ui.activity.StoreActivity;
import com.pelsavia.app.category.ui.activity.StoreCategoryProductActivity;
import com.pelsavia.app.category.ui.activity.TeamBuyInviteActivity;

import java.util.Map;

public class ARouter$$Group$$category implements IRouteGroup {
  /**
   * The group string passed to RouteMeta.build matches the first path segment of each key. A route
   * added here under a key with another first segment would still carry the group "category".
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For "/category/GDFindSimilarGoodsActivity" the stored path is
    // "/category/gdfindsimilargoodsactivity": every letter is lower-cased and the slashes are
    // kept.
    atlas.put("/category/GDFindSimilarGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, GDFindSimilarGoodsActivity.class, "/category/gdfindsimilargoodsactivity", "category", null, -1, Integer.MIN_VALUE));
    atlas.put("/category/NewStockSearchActivity", RouteMeta.build(RouteType.ACTIVITY, NewStockSearchActivity.class, "/category/newstocksearchactivity", "category", null, -1, Integer.MIN_VALUE));
    // OldProductDetailsActivity and ProductDetailsActivity, two lines below, are separate keys and
    // classes, so both routes stay registered.
    atlas.put("/category/OldProductDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, OldProductDetailsActivity.class, "/category/oldproductdetailsactivity", "category", null, -1, Integer.MIN_VALUE));
    atlas.put("/category/ProductActivity", RouteMeta.build(RouteType.ACTIVITY, ProductActivity.class, "/category/productactivity", "category", null, -1, Integer.MIN_VALUE));
    atlas.put("/category/ProductDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ProductDetailsActivity.class, "/category/productdetailsactivity", "category", null, -1, Integer.MIN_VALUE));
    atlas.put("/category/QualityStoreActivity", RouteMeta.build(RouteType.ACTIVITY, QualityStoreActivity.class, "/category/qualitystoreactivity", "category", null, -1, Integer.MIN_VALUE));
    // SearchActivity, SearchGoodsActivity and NewStockSearchActivity each have their own key.
    // Because no key repeats in this group, no put overwrites another and the order of these puts
    // does not change the result.
    atlas.put("/category/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/category/searchactivity", "category", null, -1, Integer.MIN_VALUE));
    atlas.put("/category/SearchGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, SearchGoodsActivity.class, "/category/searchgoodsactivity", "category", null, -1, Integer.MIN_VALUE));
    atlas.put("/category/SizeGuideActivity", RouteMeta.build(RouteType.ACTIVITY, SizeGuideActivity.class, "/category/sizeguideactivity", "category", null, -1, Integer.MIN_VALUE));
    atlas.put("/category/StoreActivity", RouteMeta.build(RouteType.ACTIVITY, StoreActivity.class, "/category/storeactivity", "category", null, -1, Integer.MIN_VALUE));
    atlas.put("/category/StoreCategoryProductActivity", RouteMeta.build(RouteType.ACTIVITY, StoreCategoryProductActivity.class, "/category/storecategoryproductactivity", "category", null, -1, Integer.MIN_VALUE));
    // This is the last of the twelve puts. A route added to this group needs its own key and the
    // same lower-case path rule to match the others.
    atlas.put("/category/TeamBuyInviteActivity", RouteMeta.build(RouteType.ACTIVITY, TeamBuyInviteActivity.class, "/category/teambuyinviteactivity", "category", null, -1, Integer.MIN_VALUE));
  }
}
