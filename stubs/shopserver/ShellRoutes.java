/*
 * Shop server stand-in (stands in for the shop's remote API servers, which can't be had).
 * ShellRoutes: what the app asks for while starting and for its main shell (jobs 1-4): server
 * time, push token, open-screen ads, bottom tab icons, unread counts, the floating cart badge,
 * deep-link conversion, the pending message pop-up and the web prefetch page.
 */
package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ShellRoutes {

    private final ShopServer s;

    ShellRoutes(ShopServer s) {
        this.s = s;
        s.post("cms/content/getSystemTime", r -> System.currentTimeMillis()).tokenFree();
        s.post("gw/push/addToken", this::addToken);
        s.post("cms/search/getOpenAds", this::openAds);
        s.post("cms/pageTab/imageAllot", this::tabIcons);
        s.post("cms/message-box/allMsg/unread", this::unread);
        s.post("cms/search/queryUserMessage", this::pendingMessage);
        s.post("gw/mine/count/{type}", this::floatCart);
        s.post("gw/goods/cartGoodsNum", r -> r.owner().cart.size());
        s.post("cms/config/convertRouteUrl", this::convertRouteUrl);
        s.post("cms/content/getPrefetchInfo", r -> Json.obj("url", s.baseUrl() + "prefetch.html"));
        s.get("prefetch.html", r -> new ShopServer.Raw(200, "text/html; charset=UTF-8",
                "<!DOCTYPE html><html><head><title>prefetch</title></head><body></body></html>"
                        .getBytes(StandardCharsets.UTF_8)));
    }

    private Object addToken(ShopServer.Req r) {
        String token = r.str("pushToken", r.str("registrationId"));
        if (token == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "No push token");
        }
        r.owner().settings.put("pushToken", token);
        return true;
    }

    /** The running open-screen ads (the app's OpenAdvertiseOutput). */
    private Object openAds(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Catalog.Ad ad : s.catalog.seed.openAds) {
            l.add(Json.obj(
                    "id", ad.id,
                    "imgUrl", s.catalog.image("ad-" + ad.id, ad.color),
                    "jumpUrl", ad.route,
                    "startTime", s.catalog.loadedAt,
                    "endTime", now + 30 * Catalog.DAY,
                    "countDown", ad.seconds));
        }
        return l;
    }

    /** Bottom tab icons from the seed (none: the app keeps its own icons). */
    private Object tabIcons(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> t : s.catalog.seed.tabIcons) {
            String name = String.valueOf(t.get("name"));
            String color = String.valueOf(t.get("color"));
            l.add(Json.obj(
                    "describe", name,
                    "originUrl", s.catalog.image("tab-" + name.toLowerCase(), color),
                    "highlightUrl", s.catalog.image("tab-" + name.toLowerCase() + "-on", Images.shade(color, 0.7)),
                    "mainUrl", "",
                    "routeUrl", t.get("route"),
                    "expirationTimestamp", System.currentTimeMillis() + 30 * Catalog.DAY));
        }
        return l;
    }

    private Object unread(ShopServer.Req r) {
        Accounts.Owner o = r.owner();
        return Json.obj("unreadCount", o.messages.size());
    }

    /** The oldest message not yet shown to this caller (shown once), or nothing. */
    private Object pendingMessage(ShopServer.Req r) {
        Accounts.Owner o = r.owner();
        Map<String, Object> m = o.messages.pollFirst();
        return m;
    }

    /** The floating cart badge (the app's FloatCartOutput). */
    private Object floatCart(ShopServer.Req r) {
        Accounts.Owner o = r.owner();
        List<Object> goods = new ArrayList<>();
        String image = null;
        for (CartRoutes.Line line : o.cart) {
            goods.add(Json.obj("goodsId", String.valueOf(line.sku.goods.id), "skuNum", line.num));
            if (image == null) {
                image = s.catalog.skuImage(line.sku);
            }
        }
        int lines = o.cart.size();
        int coupons = r.user() == null ? 0 : (int) r.user().coupons.values().stream()
                .filter(c -> !c.used && c.expiresAt > System.currentTimeMillis()).count();
        return Json.obj(
                "cartCounts", lines,
                "cartImg", image,
                "cartTitle", lines == 0 ? "Cart" : lines + (lines == 1 ? " item" : " items"),
                "mineCounts", coupons,
                "cartGoods", goods,
                "endTime", 0,
                "lessTime", 0);
    }

    /** Turns the parameters of a forwarded link into an app route (empty when none fits). */
    private Object convertRouteUrl(ShopServer.Req r) {
        com.google.gson.JsonObject data = Json.object(r.body, "routeData");
        String route = "";
        Catalog.Goods g = s.catalog.goods(Json.str(data, "goodsId"));
        Catalog.Category c = s.catalog.category(Json.str(data, "categoryId"));
        Catalog.Campaign a = s.catalog.campaign(Json.str(data, "activityId"));
        String storeId = Json.str(data, "storeId");
        if (g != null) {
            route = s.catalog.goodsRoute(g);
        } else if (c != null) {
            route = s.catalog.categoryRoute(c);
        } else if (a != null) {
            route = s.catalog.campaignRoute(a);
        } else if (storeId != null && s.catalog.stores.containsKey(Json.lng(data, "storeId", 0))) {
            route = s.catalog.storeRoute(s.catalog.stores.get(Json.lng(data, "storeId", 0)));
        }
        return Json.obj("originalUrl", Json.toJson(data), "routeUrl", route);
    }
}
