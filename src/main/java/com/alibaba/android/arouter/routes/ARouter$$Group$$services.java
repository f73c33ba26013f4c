/*
 * Registers the 14 activity routes of the "services" group, with keys under "/services/". The
 * router calls loadInto with its shared route map when a path in this group is first used. Each
 * put adds one RouteMeta with the lowercase key as stored path, group "services", no declared
 * parameter types, priority -1 and extra Integer.MIN_VALUE. The targets share a package with those
 * of the "service" group, but the two groups stay separate: a key's prefix, not the package,
 * decides which group holds it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelsavia.app.services.ui.activity.GoodsDetailBannerPhotoPreviewWithMoreTabActivity;
import com.pelsavia.app.services.ui.activity.GoodsDialogPropertyPreviewActivity;
import com.pelsavia.app.services.ui.activity.PDFViewerActivity;
import com.pelsavia.app.services.ui.activity.PhotoPreviewActivity;
import com.pelsavia.app.services.ui.activity.PhotoPreviewCombosActivity;
import com.pelsavia.app.services.ui.activity.PhotoPreviewWithLoadMoreActivity;
import com.pelsavia.app.services.ui.activity.PhotoPreviewWithMoreTabActivity;
import com.pelsavia.app.services.ui.activity.PhotoPreviewWithVideoActivity;
import com.pelsavia.app.services.ui.activity.ProductSkuPropertyBigImagePreviewActivity;
import com.pelsavia.app.services.ui.activity.SinglePhotoPreviewActivity;
import com.pelsavia.app.services.ui.activity.SkuPropertyImagePreviewActivity;
import com.pelsavia.app.services.ui.activity.TextViewerActivity;
import com.pelsavia.app.services.ui.activity.ZoomiesActivity;
import com.pelsavia.app.services.ui.activity.ZoomiesRoomActivity;

import java.util.Map;

public class ARouter$$Group$$services implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Longest key here: "/services/GoodsDetailBannerPhotoPreviewWithMoreTabActivity" becomes
    // "/services/goodsdetailbannerphotopreviewwithmoretabactivity". Only the case changes; no part
    // of the path is shortened.
    atlas.put("/services/GoodsDetailBannerPhotoPreviewWithMoreTabActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailBannerPhotoPreviewWithMoreTabActivity.class, "/services/goodsdetailbannerphotopreviewwithmoretabactivity", "services", null, -1, Integer.MIN_VALUE));
    atlas.put("/services/GoodsDialogPropertyPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDialogPropertyPreviewActivity.class, "/services/goodsdialogpropertypreviewactivity", "services", null, -1, Integer.MIN_VALUE));
    // Runs of capitals are lowercased too: "/services/PDFViewerActivity" gives
    // "/services/pdfvieweractivity".
    atlas.put("/services/PDFViewerActivity", RouteMeta.build(RouteType.ACTIVITY, PDFViewerActivity.class, "/services/pdfvieweractivity", "services", null, -1, Integer.MIN_VALUE));
    // Each photo-preview key names its own class. "/services/PhotoPreviewActivity" and
    // "/services/SinglePhotoPreviewActivity" are distinct entries, matched as whole keys, never by
    // a shared prefix.
    atlas.put("/services/PhotoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewActivity.class, "/services/photopreviewactivity", "services", null, -1, Integer.MIN_VALUE));
    atlas.put("/services/PhotoPreviewCombosActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewCombosActivity.class, "/services/photopreviewcombosactivity", "services", null, -1, Integer.MIN_VALUE));
    atlas.put("/services/PhotoPreviewWithLoadMoreActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewWithLoadMoreActivity.class, "/services/photopreviewwithloadmoreactivity", "services", null, -1, Integer.MIN_VALUE));
    atlas.put("/services/PhotoPreviewWithMoreTabActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewWithMoreTabActivity.class, "/services/photopreviewwithmoretabactivity", "services", null, -1, Integer.MIN_VALUE));
    atlas.put("/services/PhotoPreviewWithVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewWithVideoActivity.class, "/services/photopreviewwithvideoactivity", "services", null, -1, Integer.MIN_VALUE));
    atlas.put("/services/ProductSkuPropertyBigImagePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, ProductSkuPropertyBigImagePreviewActivity.class, "/services/productskupropertybigimagepreviewactivity", "services", null, -1, Integer.MIN_VALUE));
    atlas.put("/services/SinglePhotoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, SinglePhotoPreviewActivity.class, "/services/singlephotopreviewactivity", "services", null, -1, Integer.MIN_VALUE));
    atlas.put("/services/SkuPropertyImagePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, SkuPropertyImagePreviewActivity.class, "/services/skupropertyimagepreviewactivity", "services", null, -1, Integer.MIN_VALUE));
    atlas.put("/services/TextViewerActivity", RouteMeta.build(RouteType.ACTIVITY, TextViewerActivity.class, "/services/textvieweractivity", "services", null, -1, Integer.MIN_VALUE));
    // "/services/ZoomiesActivity" and "/services/ZoomiesRoomActivity" are two keys for two
    // different classes.
    atlas.put("/services/ZoomiesActivity", RouteMeta.build(RouteType.ACTIVITY, ZoomiesActivity.class, "/services/zoomiesactivity", "services", null, -1, Integer.MIN_VALUE));
    // Last of the 14 puts; their order has no effect since no key repeats.
    atlas.put("/services/ZoomiesRoomActivity", RouteMeta.build(RouteType.ACTIVITY, ZoomiesRoomActivity.class, "/services/zoomiesroomactivity", "services", null, -1, Integer.MIN_VALUE));
  }
}
