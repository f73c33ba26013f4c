/*
 * Shop server stand-in (stands in for the shop's remote API servers, which can't be had).
 * ShellRoutes: what the app asks for while starting and for its main shell: server
 * time, push token, open-screen ads, bottom tab icons, unread counts, the floating cart badge,
 * deep-link conversion, the pending message pop-up and the web prefetch page; the app's settings
 * and A/B variants (LoadConfigManager, ABTestManager), the Me tab's counts and menu.
 */
package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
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
        s.post("cms/abTest/loadConfig", this::loadConfig);
        s.post("cms/abTest/get", r -> new LinkedHashMap<>(s.catalog.seed.abTests));
        s.post("cms/mine/getMineInfo", this::mineCounts);
        s.post("cms/config/meConfig", this::meMenu);
    }

    /**
     * The app's settings (LoadConfigOutput) from the seed; the upload domain is this server, the
     * message box flag tells whether the caller has messages.
     */
    private Object loadConfig(ShopServer.Req r) {
        Map<String, Object> m = new LinkedHashMap<>(s.catalog.seed.config);
        m.put("fileUploadDomain", s.baseUrl());
        m.put("chatIcon", s.catalog.image("chat-icon", "26A69A"));
        Object ask = m.get("askShopConfig");
        if (ask instanceof Map) {
            Map<String, Object> a = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) ask).entrySet()) {
                a.put(String.valueOf(e.getKey()), e.getValue());
            }
            a.put("headImageUrl", s.catalog.image("ask-shop", "7E57C2"));
            m.put("askShopConfig", a);
        }
        m.put("messageBoxUnread", unreadMessages(r) > 0 ? "1" : "0");
        return m;
    }

    /** The counts of the Me tab (the app's MineCountsOutput). */
    private Object mineCounts(ShopServer.Req r) {
        Accounts.User u = r.user();
        int coupons = u == null ? 0 : u.usableCoupons();
        return Json.obj(
                "couponCounts", coupons,
                "withListCounts", u == null ? 0 : u.wishes.size(),
                "showType", u == null || u.addresses.isEmpty() ? 1 : 0,
                "fillAddressBadge", u == null || u.addresses.isEmpty() ? s.catalog.image("address-badge", "E53935") : null);
    }

    /** The Me tab menu rows (the app's MenuOutput) from the seed. */
    private Object meMenu(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : s.catalog.seed.meMenu) {
            String title = String.valueOf(m.get("title"));
            l.add(Json.obj(
                    "title", title,
                    "icon", s.catalog.image("menu-" + title.toLowerCase().replaceAll("[^a-z]+", "-"),
                            String.valueOf(m.get("color"))),
                    "routeUrl", m.get("route"),
                    "type", m.get("type") == null ? 0 : ((Number) m.get("type")).intValue()));
        }
        return l;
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

    /** Bottom tab icons from the seed: home, category, me, cart, then the fifth (message) tab. */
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
        return Json.obj("unreadCount", unreadMessages(r));
    }

    /** This caller's messages, oldest first; the seed's messages are queued for a new caller. */
    List<Map<String, Object>> messages(ShopServer.Req r) {
        Accounts.Owner o = r.owner();
        if (o.settings.putIfAbsent("messagesQueued", "1") == null) {
            for (Map<String, Object> m : s.catalog.seed.messages) {
                long id = o.messages.size() + 1;
                o.messages.add(Json.obj(
                        "messageId", id,
                        "title", m.get("title"),
                        "content", m.get("content"),
                        "icon", s.catalog.image("message" + id, String.valueOf(m.get("color"))),
                        "skipUrl", m.get("route"),
                        "pushTime", Json.time(System.currentTimeMillis()),
                        "pushTimestamp", System.currentTimeMillis()));
            }
        }
        return o.messages;
    }

    /** Messages not yet read in the message centre ("messagesRead" of them are). */
    int unreadMessages(ShopServer.Req r) {
        int read = Integer.parseInt(r.owner().settings.getOrDefault("messagesRead", "0"));
        return Math.max(0, messages(r).size() - read);
    }

    /** The oldest message not yet shown to this caller (shown once), or nothing. */
    private Object pendingMessage(ShopServer.Req r) {
        List<Map<String, Object>> l = messages(r);
        Map<String, String> settings = r.owner().settings;
        int shown = Integer.parseInt(settings.getOrDefault("messagesShown", "0"));
        if (shown >= l.size()) {
            return null;
        }
        settings.put("messagesShown", String.valueOf(shown + 1));
        return l.get(shown);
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
        int coupons = r.user() == null ? 0 : r.user().usableCoupons();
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
