/*
 * Loads the eighteen activity routes of the "home" group, the largest group in these files, into a
 * route map. Each put maps a key "/home/" plus the activity's simple class name to a RouteMeta.
 * That RouteMeta holds the class, the lower-cased path, group "home", no parameter-type map,
 * priority -1 and extra Integer.MIN_VALUE. Entries differ only in key, class and path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsavia.app.home.ui.activity.AnnouncementActivity;
import com.pelsavia.app.home.ui.activity.CategoryGoodsActivity;
import com.pelsavia.app.home.ui.activity.CommonGridProductActivity;
import com.pelsavia.app.home.ui.activity.FindSimilarGoodsActivity;
import com.pelsavia.app.home.ui.activity.FlashDealsActivity;
import com.pelsavia.app.home.ui.activity.MessageActivity;
import com.pelsavia.app.home.ui.activity.NewCmsStockActivity;
import com.pelsavia.app.home.ui.activity.NewInCategoryActivity;
import com.pelsavia.app.home.ui.activity.NewStockActivity;
import com.pelsavia.app.home.ui.activity.PostAuthorPageActivity;
import com.pelsavia.app.home.ui.activity.PostDetailActivity;
import com.pelsavia.app.home.ui.activity.RecommendSimilarGoodsActivity;
import com.pelsavia.app.home.ui.activity.ReportActivity;
import com.pelsavia.app.home.ui.activity.SaleProductActivity;
import com.pelsavia.app.home.ui.activity.SevenDaysActivity;
import com.pelsavia.app.home.ui.activity.TrendCombosActivity;
import com.pelsavia.app.home.ui.activity.TrendGoodsActivity;
import com.pelsavia.app.home.ui.activity.WholesaleGoodsActivity;

import java.util.Map;

/**
 * The class is stateless. Its only behaviour is loadInto, which writes into the map it is given
 * and keeps no reference to that map.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys follow the alphabetical order of the imports, but lookups by key do not depend on the
    // order of these puts.
    atlas.put("/home/AnnouncementActivity", RouteMeta.build(RouteType.ACTIVITY, AnnouncementActivity.class, "/home/announcementactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/CategoryGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, CategoryGoodsActivity.class, "/home/categorygoodsactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/CommonGridProductActivity", RouteMeta.build(RouteType.ACTIVITY, CommonGridProductActivity.class, "/home/commongridproductactivity", "home", null, -1, Integer.MIN_VALUE));
    // This FindSimilarGoodsActivity is the home package's class. The category group registers
    // GDFindSimilarGoodsActivity under a "/category/" key, so the two never collide.
    atlas.put("/home/FindSimilarGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, FindSimilarGoodsActivity.class, "/home/findsimilargoodsactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/FlashDealsActivity", RouteMeta.build(RouteType.ACTIVITY, FlashDealsActivity.class, "/home/flashdealsactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/home/messageactivity", "home", null, -1, Integer.MIN_VALUE));
    // NewCmsStockActivity and NewStockActivity, two lines down, are distinct routes. Their
    // lower-cased paths "/home/newcmsstockactivity" and "/home/newstockactivity" also stay
    // distinct.
    atlas.put("/home/NewCmsStockActivity", RouteMeta.build(RouteType.ACTIVITY, NewCmsStockActivity.class, "/home/newcmsstockactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/NewInCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, NewInCategoryActivity.class, "/home/newincategoryactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/NewStockActivity", RouteMeta.build(RouteType.ACTIVITY, NewStockActivity.class, "/home/newstockactivity", "home", null, -1, Integer.MIN_VALUE));
    // PostAuthorPageActivity and PostDetailActivity are separate keys, and nothing here links the
    // two routes.
    atlas.put("/home/PostAuthorPageActivity", RouteMeta.build(RouteType.ACTIVITY, PostAuthorPageActivity.class, "/home/postauthorpageactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/PostDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PostDetailActivity.class, "/home/postdetailactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/RecommendSimilarGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendSimilarGoodsActivity.class, "/home/recommendsimilargoodsactivity", "home", null, -1, Integer.MIN_VALUE));
    // ReportActivity in this group and FeedReportActivity in the feed group have different keys,
    // so both stay reachable.
    atlas.put("/home/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/home/reportactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/SaleProductActivity", RouteMeta.build(RouteType.ACTIVITY, SaleProductActivity.class, "/home/saleproductactivity", "home", null, -1, Integer.MIN_VALUE));
    // The path keeps the whole name in lower case: "/home/sevendaysactivity".
    atlas.put("/home/SevenDaysActivity", RouteMeta.build(RouteType.ACTIVITY, SevenDaysActivity.class, "/home/sevendaysactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/TrendCombosActivity", RouteMeta.build(RouteType.ACTIVITY, TrendCombosActivity.class, "/home/trendcombosactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/TrendGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, TrendGoodsActivity.class, "/home/trendgoodsactivity", "home", null, -1, Integer.MIN_VALUE));
    // This is the eighteenth and last put. After it the map holds these eighteen keys plus
    // whatever it held before.
    atlas.put("/home/WholesaleGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, WholesaleGoodsActivity.class, "/home/wholesalegoodsactivity", "home", null, -1, Integer.MIN_VALUE));
  }
}
