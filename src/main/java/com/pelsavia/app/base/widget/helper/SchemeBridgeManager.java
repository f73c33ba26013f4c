/*
 * Translates deep-link URI paths into in-app router paths and decides whether opening one needs a
 * signed-in user. getRouterPath reads the static schemeMap table by exact path. isNeedLogin
 * combines the user's login state from App with the path rules in isNeedLoginByPath.
 */
package com.pelsavia.app.base.widget.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.pelsavia.app.base.App;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SchemeBridgeManager {

    public static Uri globalSchemeUrl;
    public static Uri deferredDeepLink;

    /**
     * Keys are URI paths with a leading slash, matched exactly and case-sensitively. Several keys
     * share the MainActivity route, and /callback maps to an empty route. The table is public and
     * mutable, so entries can be added or replaced at run time.
     */
    public static Map<String, String> schemeMap = new HashMap<String, String>() {
        {
            put("/home", "/app/MainActivity");
            put("/mine", "/app/MainActivity");
            put("/allcategory", "/app/MainActivity");
            put("/cart", "/app/MainActivity");
            put("/dailyNew", "/app/MainActivity");
            put("/topic", "/home/SaleProductActivity");
            put("/category", "/home/CategoryGoodsActivity");
            put("/flashDeals", "/home/FlashDealsActivity");
            put("/sevenDays", "/home/SevenDaysActivity");
            put("/goodsDetail", "/category/ProductDetailsActivity");
            put("/oldGoodsDetail", "/category/OldProductDetailsActivity");
            put("/shopDetail", "/category/StoreActivity");
            put("/shoplist", "/category/QualityStoreActivity");
            put("/orderList", "/order/MineOrderActivity");
            put("/orderDetail", "/order/OrderDetailsActivity");
            put("/history", "/mine/RecentlyViewActivity");
            put("/coupon", "/mine/MineCouponActivity");
            put("/fission", "/mine/ReferEarnActivity");

            put("/reward", "/mine/ReferRewardsDetailActivity");
            put("/groupon", "/category/TeamBuyInviteActivity");
            put("/newStock", "/home/NewStockActivity");
            put("/favorite", "/mine/MineWishListActivity");
            put("/mostPraise", "/order/MostPraiseCommentsActivity");
            put("/doubleRowList", "/home/CommonGridProductActivity");
            put("/orderComment", "/order/OrderCommentsActivity");
            put("/trackDetail", "/order/LogisticsActivity");
            put("/refundDetail", "/order/RefundDetailActivity");

            put("/showWeb", "/service/BusinessBridgeWebViewActivity");
            put("/showWebNotFullscreen", "/service/BusinessBridgeWebViewNotFullscreenActivity");
            put("/recommendList", "/home/RecommendSimilarGoodsActivity");
            put("/cmsStock", "/home/NewCmsStockActivity");
            put("/chat", "/app/MainActivity");
            put("/wholesale", "/home/WholesaleGoodsActivity");
            put("/trend", "/home/TrendGoodsActivity");
            put("/restart", "/app/MainActivity");
            put("/callback", "");
            put("/tabCenter", "/app/MainActivity");
            put("/preparationDetail", "/order/PreparationActivity");
            put("/combos", "/home/TrendCombosActivity");
            put("/forward", "/app/MainActivity");
            put("/askShop", "/service/AskShopActivity");

            // Zoomies
            put("/zoomies", "/services/ZoomiesActivity");
            put("/zoomiesRoom", "/services/ZoomiesRoomActivity");

            put("/snap", "/login/LoginActivity");

            put("/checkRegion", "/mine/SelectCountryActivity");
            put("/similarItems", "/category/GDFindSimilarGoodsActivity");
        }
    };

    public static String getRouterPath(String scheme) {
        // Returns null for a path not in the table and the empty string for /callback, so an
        // emptiness check catches both. Example: "/goodsDetail" gives
        // "/category/ProductDetailsActivity", while "/GoodsDetail" gives null.
        return schemeMap.get(scheme);
    }

    public static boolean isNeedLogin(Uri uri) {
        if (uri == null) {
            return false;
        }
        // The login state is checked first, so a signed-in user never reaches the path rules and
        // always gets false.
        return !App.getInstance().getUser_2().getIsLogin()
                && isNeedLoginByPath(uri);
    }

    public static boolean isNeedLoginByPath(Uri uri) {
        if (uri == null) {
            return false;
        }

        // getQueryParameterNames throws UnsupportedOperationException for an opaque URI. It runs
        // before any path check, so such a URI fails even when its path would not need the
        // parameters.
        Set<String> parameterNames = uri.getQueryParameterNames();

        if (TextUtils.equals(uri.getPath(), "/fission")) {
            return true;
        }

        // Product pages need login only when an inviteCode parameter is present, whatever its
        // value. /goodsDetail?id=5&inviteCode= gives true, while /goodsDetail?id=5 falls through
        // to the list below and gives false.
        if ((TextUtils.equals(uri.getPath(), "/goodsDetail") || TextUtils.equals(uri.getPath(), "/oldGoodsDetail")) && parameterNames.contains("inviteCode")) {
            return true;
        }

        // Any other path needs login only if it equals one of these exact strings; paths not
        // listed, including most mapped routes, give false.
        return TextUtils.equals(uri.getPath(), "/trackDetail") ||
                TextUtils.equals(uri.getPath(), "/refundDetail") ||
                TextUtils.equals(uri.getPath(), "/orderComment") ||
                TextUtils.equals(uri.getPath(), "/orderDetail") ||
                TextUtils.equals(uri.getPath(), "/orderList") ||
                TextUtils.equals(uri.getPath(), "/preparationDetail") ||
                TextUtils.equals(uri.getPath(), "/coupon") ||
                TextUtils.equals(uri.getPath(), "/zoomies") ||
                TextUtils.equals(uri.getPath(), "/zoomiesRoom") ||
                TextUtils.equals(uri.getPath(), "/favorite") ||
                TextUtils.equals(uri.getPath(), "/history");
    }
}
