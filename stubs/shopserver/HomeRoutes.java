/*
 * Shop server stand-in (stands in for the shop's remote API servers, which can't be had).
 * HomeRoutes: the home feed and the campaign pages: home tabs and their components
 * (built from the seed's home tabs), the goods grid under them, search cards and "not
 * interested" feedback, pop-ups and benefit bars, campaign / flash-deal / seven-day / topic
 * pages with their goods, the wholesale list and list filters.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeRoutes {

    private final ShopServer s;
    private final Catalog c;

    HomeRoutes(ShopServer s) {
        this.s = s;
        this.c = s.catalog;
        s.post("cms/pageTab/homeList", this::homeList);
        s.post("cms/pageTab/component", this::components);
        s.post("cms/pageTab/activityComponent", this::activityComponents);
        s.post("cms/pageTab/pageGoods", this::pageGoods);
        s.post("cms/recommend/cardRecommend", this::cardRecommend);
        s.post("cms/recommend/saveUserBadFeedbackRecord", this::badFeedback);
        s.post("cms/recommend/userSatisfactionConfig", this::survey);
        s.post("cms/content/touchPoint", this::touchPoint);
        s.post("cms/content/popover/{type}", this::popover);
        s.post("cms/search/background/word", this::backgroundWords);
        s.post("cms/search/queryActivityInfo/{activityId}", this::activityInfo);
        s.post("cms/search/pageActivityGoods", this::activityGoods);
        s.post("cms/search/pageActivityReductionGoods", this::reductionGoods);
        s.post("cms/content/getPage/{type}/{value}", this::topicPage);
        s.post("cms/search/queryDataByPage", this::topicGoods);
        s.post("gw/index", this::index);
        s.post("cms/recommend/wholesaleList", this::wholesaleList);
        s.post("cms/recommend/filterItem", this::filterItems);
    }

    // ---- home tabs and components ----

    private Catalog.HomeTab tab(int id) {
        for (Catalog.HomeTab t : c.seed.homeTabs) {
            if (t.id == id) {
                return t;
            }
        }
        return c.seed.homeTabs.isEmpty() ? null : c.seed.homeTabs.get(0);
    }

    /** The home tabs (the app's HomeTabListOutput). */
    private Object homeList(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        boolean first = true;
        for (Catalog.HomeTab t : c.seed.homeTabs) {
            l.add(Json.obj(
                    "id", t.id,
                    "tabName", t.name,
                    "originalNo", "tab" + t.id,
                    "source", t.categoryId == null ? 0 : 1,
                    "extraInfo", "",
                    "isSelect", first));
            first = false;
        }
        return l;
    }

    private Object components(ShopServer.Req r) {
        Catalog.HomeTab t = tab(r.integer("id", 0));
        List<Object> l = new ArrayList<>();
        if (t != null) {
            for (JsonObject spec : t.components) {
                Map<String, Object> comp = component(spec, r, t.categoryId);
                if (comp != null) {
                    l.add(comp);
                }
            }
        }
        return l;
    }

    /** A campaign's own page: its banner and a goods grid of its goods. */
    private Object activityComponents(ShopServer.Req r) {
        Catalog.Campaign a = c.campaign(r.str("activityId"));
        if (a == null) {
            throw new ShopServer.ApiError("9000001", "This activity does not exist");
        }
        if (!c.active(a)) {
            throw new ShopServer.ApiError("9000003", "This activity has ended");
        }
        List<Object> l = new ArrayList<>();
        l.add(Json.obj(
                "componentId", 1, "type", 1,
                "itemList", Json.list(Json.obj("image", c.image("banner" + a.id, a.color), "title", a.name,
                        "subTitle", a.slogan, "routeUrl", "", "bannerId", String.valueOf(a.id)))));
        if (a.endTime > 0) {
            l.add(campaignStrip(a, 46, r));
        }
        l.add(Json.obj(
                "componentId", 3, "showType", 0,
                "labelList", Json.list(
                        label("All", "act:" + a.id, 0),
                        label("Top sales", "act:" + a.id + ":4", 0),
                        label("Price", "act:" + a.id + ":1", 0))));
        return l;
    }

    private Map<String, Object> label(String name, String value, int frontCategoryId) {
        return Json.obj("labelName", name, "value", value, "source", 0, "jumpType", 1,
                "frontCategoryId", frontCategoryId, "goodsCard", "", "isSelect", false);
    }

    private Map<String, Object> component(JsonObject spec, ShopServer.Req r, Long tabCategory) {
        int id = Json.integer(spec, "componentId", 0);
        int type = Json.integer(spec, "type", 0);
        Map<String, Object> m = Json.obj("componentId", id, "type", type,
                "styleType", Json.integer(spec, "styleType", 0),
                "title", Json.str(spec, "title"),
                "showType", 0, "lineType", 1);
        switch (id) {
            case 1: {
                List<Object> items = new ArrayList<>();
                for (JsonElement e : Json.array(spec, "banners")) {
                    Map<String, Object> item = banner(e.getAsJsonObject());
                    if (item != null) {
                        items.add(item);
                    }
                }
                m.put("itemList", items);
                return m;
            }
            case 2:
                m.put("text", Json.str(spec, "text"));
                m.put("textTitle", Json.str(spec, "text"));
                m.put("textContent", Json.str(spec, "subText"));
                m.put("backgroundImg", c.image("strip", Json.str(spec, "color", "FFF3E0")));
                return m;
            case 4: {
                Catalog.Campaign a = c.campaign(Json.str(spec, "campaign"));
                return a == null || !c.active(a) ? null : campaignStrip(a, type, r);
            }
            case 6: {
                List<Object> items = new ArrayList<>();
                for (String cid : Json.strings(Json.array(spec, "categories"))) {
                    Catalog.Category cat = c.category(cid);
                    if (cat != null) {
                        items.add(Json.obj("image", c.image("cat" + cat.id, cat.color), "title", cat.name,
                                "routeUrl", c.categoryRoute(cat), "entryId", String.valueOf(cat.id),
                                "extraInfo", ""));
                    }
                }
                m.put("itemList", items);
                return m;
            }
            case 14: {
                List<Object> coupons = new ArrayList<>();
                for (String cid : Json.strings(Json.array(spec, "coupons"))) {
                    Catalog.Coupon cp = c.coupons.get(Long.parseLong(cid));
                    if (cp != null) {
                        coupons.add(CouponRoutes.activityCoupon(s, cp, r.user()));
                    }
                }
                m.put("couponList", coupons);
                m.put("itemList", Json.list(Json.obj("couponList", coupons, "title", Json.str(spec, "title"))));
                m.put("backgroundImg", c.image("coupon-strip", Json.str(spec, "color", "FFE0B2")));
                return coupons.isEmpty() ? null : m;
            }
            case 3: {
                List<Object> labels = new ArrayList<>();
                for (JsonElement e : Json.array(spec, "labels")) {
                    JsonObject l = e.getAsJsonObject();
                    String value = Json.str(l, "value");
                    if (tabCategory != null && "cat".equals(value)) {
                        value = "cat:" + tabCategory;
                    }
                    labels.add(label(Json.str(l, "name"), value,
                            tabCategory == null ? 0 : tabCategory.intValue()));
                }
                m.put("labelList", labels);
                return m;
            }
            case 16:
                return s.area(FeedRoutes.class).trendStrip(spec, m, r);
            default:
                return null;
        }
    }

    private Map<String, Object> banner(JsonObject b) {
        Catalog.Campaign a = c.campaign(Json.str(b, "campaign"));
        if (a != null) {
            return c.active(a) ? Json.obj("image", c.image("banner" + a.id, a.color), "title", a.name,
                    "subTitle", a.slogan, "routeUrl", c.campaignRoute(a), "bannerId", String.valueOf(a.id)) : null;
        }
        Catalog.Category cat = c.category(Json.str(b, "category"));
        if (cat != null) {
            return Json.obj("image", c.image("banner-cat" + cat.id, cat.color), "title", cat.name,
                    "routeUrl", c.categoryRoute(cat), "bannerId", "cat" + cat.id);
        }
        Catalog.Goods g = c.goods(Json.str(b, "goods"));
        if (g != null) {
            return Json.obj("image", c.image("banner-g" + g.id, g.color), "title", g.name,
                    "routeUrl", c.goodsRoute(g), "bannerId", "g" + g.id);
        }
        String route = Json.str(b, "route");
        if (route != null) {
            return Json.obj("image", c.image("banner-" + Json.str(b, "title").replaceAll("\\W", ""), Json.str(b, "color")),
                    "title", Json.str(b, "title"), "routeUrl", route, "bannerId", route);
        }
        return null;
    }

    /** A campaign strip with countdown and goods (component 4; type 41 or 46). */
    private Map<String, Object> campaignStrip(Catalog.Campaign a, int type, ShopServer.Req r) {
        long now = System.currentTimeMillis();
        return Json.obj(
                "componentId", 4,
                "type", type == 0 ? 46 : type,
                "title", a.name,
                "tagImg", c.image("tag" + a.id, a.color),
                "backgroundImg", c.image("bg" + a.id, Images.shade(a.color, 1.25)),
                "goodsInfo", feedCards(c.goodsOfCampaign(a), r),
                "endTime", a.endTime,
                "lessTime", a.endTime == 0 ? 0 : Math.max(0, a.endTime - now),
                "isShowDay", a.hours > 24 ? 1 : 0,
                "eventId", String.valueOf(a.id),
                "routeUrl", c.campaignRoute(a),
                "interval", 3);
    }

    /**
     * Goods cards of the home feed. The "not interested" reasons are not sent with them: the app
     * puts them on a card itself on a long press, from its settings (cms/abTest/loadConfig).
     */
    private List<Object> feedCards(List<Catalog.Goods> goods, ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        for (Catalog.Goods g : goods) {
            l.add(c.card(g, r));
        }
        return l;
    }

    // ---- goods lists ----

    /**
     * Goods of a grid label: "rec" (for this caller: recent views first, hidden goods left out),
     * "new", "hot", "sale", "cat:ID", "act:ID[:sort]".
     */
    List<Catalog.Goods> labelGoods(String value, ShopServer.Req r) {
        String v = value == null || value.isEmpty() ? "rec" : value;
        List<Catalog.Goods> l;
        String sort = null;
        if (v.startsWith("cat:")) {
            Catalog.Category cat = c.category(v.substring(4));
            l = cat == null ? new ArrayList<>() : c.goodsOfCategory(cat.id);
            l.sort(c.popularity());
        } else if (v.startsWith("act:")) {
            String[] p = v.split(":");
            Catalog.Campaign a = c.campaign(p[1]);
            l = a == null ? new ArrayList<>() : c.goodsOfCampaign(a);
            sort = p.length > 2 ? p[2] : null;
        } else if (v.equals("new")) {
            l = new ArrayList<>(c.goods.values());
            sort = "5";
        } else if (v.equals("hot")) {
            l = new ArrayList<>(c.goods.values());
            sort = "4";
        } else if (v.equals("sale")) {
            l = new ArrayList<>();
            for (Catalog.Goods g : c.goods.values()) {
                if (c.discountCampaign(g) != null) {
                    l.add(g);
                }
            }
        } else {
            l = recommended(r);
        }
        c.sort(l, sort);
        l.removeAll(hidden(r));
        return l;
    }

    /** Everything, the categories of the caller's recently viewed goods first. */
    List<Catalog.Goods> recommended(ShopServer.Req r) {
        List<Catalog.Goods> all = new ArrayList<>(c.goods.values());
        Set<Long> liked = new HashSet<>();
        for (Long id : r.owner().viewed) {
            Catalog.Goods g = c.goods(id);
            if (g != null) {
                liked.add(g.categoryId);
            }
        }
        for (Long id : r.wishes()) {
            Catalog.Goods g = c.goods(id);
            if (g != null) {
                liked.add(g.categoryId);
            }
        }
        all.sort(Comparator.comparingInt((Catalog.Goods g) -> liked.contains(g.categoryId) ? 0 : 1)
                .thenComparing(c.popularity()));
        return all;
    }

    private Set<Catalog.Goods> hidden(ShopServer.Req r) {
        Set<Catalog.Goods> l = new HashSet<>();
        String ids = r.owner().settings.get("hiddenGoods");
        if (ids != null) {
            for (String id : ids.split(",")) {
                Catalog.Goods g = c.goods(id);
                if (g != null) {
                    l.add(g);
                }
            }
        }
        return l;
    }

    private Object pageGoods(ShopServer.Req r) {
        String value = r.str("value");
        String activity = r.str("activityId");
        if ((value == null || value.isEmpty()) && activity != null && !activity.isEmpty()) {
            value = "act:" + activity;
        }
        int front = r.integer("frontCategoryId", 0);
        List<Catalog.Goods> l = labelGoods(value, r);
        if (front > 0 && (value == null || !value.startsWith("cat:"))) {
            l.removeIf(g -> !c.inCategory(g, front));
        }
        Map<String, Object> page = Json.page(feedCards(l, r), r.pageNow(), r.pageSize());
        return page;
    }

    /** Search cards shown after the caller looked at a goods: its categories and related words. */
    private Object cardRecommend(ShopServer.Req r) {
        Catalog.Goods g = c.goods(r.str("goodsId"));
        if (g == null) {
            return null;
        }
        List<Object> items = new ArrayList<>();
        for (Catalog.Category cat : c.path(g.category)) {
            if (cat.level < 2) {
                continue;
            }
            List<Catalog.Goods> in = c.goodsOfCategory(cat.id);
            in.sort(c.popularity());
            items.add(Json.obj("itemId", cat.id, "text", cat.name.toLowerCase(), "showText", cat.name,
                    "image", c.mainImage(in.get(0)), "searchParamInfo", "category:" + cat.id));
        }
        for (Catalog.Prop p : g.props) {
            if (p.name.equalsIgnoreCase("color") && !p.values.isEmpty()) {
                String word = (p.values.get(0).name + " " + g.category.name).toLowerCase();
                items.add(Json.obj("itemId", p.values.get(0).id, "text", word, "showText", word,
                        "image", c.mainImage(g), "searchParamInfo", "keyword:" + word));
            }
        }
        return Json.obj("type", 1, "itemList", items);
    }

    /** "Not interested": the goods leaves this caller's home feed. */
    private Object badFeedback(ShopServer.Req r) {
        Catalog.Goods g = c.goods(r.str("productId"));
        if (g == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "No such goods");
        }
        Map<String, String> settings = r.owner().settings;
        Set<String> ids = new LinkedHashSet<>();
        String old = settings.get("hiddenGoods");
        if (old != null && !old.isEmpty()) {
            for (String id : old.split(",")) {
                ids.add(id);
            }
        }
        ids.add(String.valueOf(g.id));
        settings.put("hiddenGoods", String.join(",", ids));
        return true;
    }

    private Object survey(ShopServer.Req r) {
        Map<String, Object> sv = c.seed.survey;
        if (sv == null) {
            return null;
        }
        List<Object> stars = new ArrayList<>();
        Object words = sv.get("stars");
        if (words instanceof List) {
            for (Object w : (List<?>) words) {
                stars.add(Json.obj("copywriting", String.valueOf(w)));
            }
        }
        return Json.obj(
                "position", ((Number) sv.getOrDefault("position", 6)).intValue(),
                "topCopywriting", sv.get("title"),
                "unclickedStarCopywriting", sv.get("hint"),
                "url", s.area(WebRoutes.class).surveyLink(),
                "userStarCopywritingList", stars);
    }

    /** Benefit bars by page ("P1" home, "P2" category, "P3" cart, "P4" search). */
    private Object touchPoint(ShopServer.Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        Accounts.User u = r.user();
        if (u != null && u.newUserCouponsTaken) {
            return m;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Catalog.Coupon cp : c.coupons.values()) {
            if (cp.newUser) {
                total = total.add(cp.reduceAmount);
            }
        }
        if (total.signum() == 0) {
            return m;
        }
        for (String page : new String[]{"P1", "P2", "P3", "P4"}) {
            m.put(page, Json.obj(
                    "type", 5,
                    "id", 1,
                    "textTitle", "New here?",
                    "textContent", "Coupons worth " + CouponRoutes.plain(total) + " for your first order",
                    "entryTitle", "Get",
                    "iconImg", c.image("gift", "FF7043"),
                    "backgroundImg", c.image("benefit", "FFF3E0"),
                    "routeUrl", "pelsavia://approuter/coupon",
                    "endTime", 0,
                    "lessTime", 0));
        }
        return m;
    }

    /**
     * The pop-ups of a page ({type}: 1 home) by the seed's rules, in their order: 1 the new-user
     * coupons (once per caller while not taken), 2 a campaign image (once, from the caller's
     * visit after "afterVisits"), 3 the notice bar (always), 6 the notification prompt (once; the
     * app skips it when notifications are on), 7 the update prompt (once per version, while the
     * caller's app version is below "latestVersion"), 10 the region check (when the caller's
     * country differs from the one of its previous visit).
     */
    private Object popover(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        int page = Integer.parseInt(r.param("type"));
        Accounts.Owner o = r.owner();
        Accounts.User u = r.user();
        Map<String, String> seen = o.settings;
        int visit = Integer.parseInt(seen.getOrDefault("homeVisits", "0")) + (page == 1 ? 1 : 0);
        String lastCountry = seen.get("popoverCountry");
        if (page == 1) {
            seen.put("homeVisits", String.valueOf(visit));
            seen.put("popoverCountry", r.country());
        }
        for (Map<String, Object> rule : c.seed.popovers) {
            int type = ((Number) rule.get("type")).intValue();
            if (((Number) rule.getOrDefault("page", 1)).intValue() != page) {
                continue;
            }
            String once = "popover" + type;
            Map<String, Object> p = Json.obj("type", type, "id", type, "textTitle", rule.get("title"),
                    "textContent", rule.get("content"), "entryTitle", rule.get("entry"), "routeUrl", rule.get("route"),
                    "backgroundImg", rule.get("color") == null ? null : c.image("popover" + type, String.valueOf(rule.get("color"))));
            if (type == 1) {
                if ((u != null && u.newUserCouponsTaken) || seen.containsKey("newUserPopupShown")) {
                    continue;
                }
                Map<String, Object> offer = CouponRoutes.newUserOffer(s, u);
                if (offer == null) {
                    continue;
                }
                seen.put("newUserPopupShown", "1");
                p.put("newCouponUser", offer);
            } else if (type == 2) {
                Catalog.Campaign a = c.campaign(String.valueOf(((Number) rule.get("campaign")).longValue()));
                if (a == null || !c.active(a) || seen.containsKey(once)
                        || visit <= ((Number) rule.getOrDefault("afterVisits", 0)).intValue()) {
                    continue;
                }
                seen.put(once, "1");
                p.put("textTitle", a.name);
                p.put("textContent", a.slogan);
                p.put("routeUrl", c.campaignRoute(a));
                p.put("backgroundImg", c.image("popover-" + a.id, a.color));
            } else if (type == 6) {
                if (seen.containsKey(once)) {
                    continue;
                }
                seen.put(once, "1");
            } else if (type == 7) {
                String latest = String.valueOf(rule.get("latestVersion"));
                String version = Json.str(r.clientInfo, "appVersion");
                if (version == null || compareVersions(version, latest) >= 0 || latest.equals(seen.get(once))) {
                    continue;
                }
                seen.put(once, latest);
            } else if (type == 10) {
                if (lastCountry == null || lastCountry.equals(r.country())) {
                    continue;
                }
            } else if (type != 3) {
                continue;
            }
            l.add(p);
        }
        return l;
    }

    /** Compares dotted version numbers part by part ("1.2.10" is above "1.2.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Words shown in search bars: the hot words, rolling. */
    private Object backgroundWords(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        for (String w : c.seed.hotWords) {
            l.add(Json.obj("keyWord", w, "value", w, "isShow", 1, "endTime", 0));
        }
        return l;
    }

    // ---- campaigns ----

    private Catalog.Campaign runningCampaign(String id) {
        Catalog.Campaign a = c.campaign(id);
        if (a == null) {
            throw new ShopServer.ApiError("9000001", "This activity does not exist");
        }
        if (!c.active(a)) {
            throw new ShopServer.ApiError("9000003", "This activity has ended");
        }
        return a;
    }

    /** A flash-deal / seven-day / new-stock page head (the app's FlashDealsOutput). */
    private Object activityInfo(ShopServer.Req r) {
        Catalog.Campaign a = runningCampaign(r.param("activityId"));
        List<Object> tabs = new ArrayList<>();
        tabs.add(Json.obj("title", "All", "value", "All", "isSelect", true));
        Set<String> tops = new LinkedHashSet<>();
        for (Catalog.Goods g : c.goodsOfCampaign(a)) {
            tops.add(c.path(g.category).get(0).name);
        }
        for (String t : tops) {
            tabs.add(Json.obj("title", t, "value", t, "isSelect", false));
        }
        return Json.obj(
                "activityId", a.id,
                "configId", a.id,
                "activityName", a.name,
                "lessTime", a.endTime == 0 ? 0 : Math.max(0, a.endTime - System.currentTimeMillis()),
                "isSearch", 1,
                "isShow", 1,
                "frontCateCol", "#" + a.color,
                "bannerImg", c.image("banner" + a.id, a.color),
                "detailImg", c.image("detail" + a.id, Images.shade(a.color, 1.2)),
                "homePageImg", c.image("home" + a.id, a.color),
                "goodsInfo", c.cards(c.goodsOfCampaign(a), r),
                "feedDataList", s.area(MineRoutes.class).campaignRows(a.id),
                "contentBaseVOList", tabs);
    }

    private List<Catalog.Goods> campaignGoods(Catalog.Campaign a, String front) {
        List<Catalog.Goods> l = c.goodsOfCampaign(a);
        if (front != null && !front.isEmpty() && !"All".equalsIgnoreCase(front) && !"0".equals(front)) {
            l.removeIf(g -> {
                for (Catalog.Category cat : c.path(g.category)) {
                    if (cat.name.equalsIgnoreCase(front) || String.valueOf(cat.id).equals(front)) {
                        return false;
                    }
                }
                return true;
            });
        }
        return l;
    }

    private Object activityGoods(ShopServer.Req r) {
        Catalog.Campaign a = runningCampaign(r.str("activityId"));
        List<Catalog.Goods> l = campaignGoods(a, r.str("frontCategoryId"));
        c.sort(l, r.str("orderBy", r.str("orderby")));
        return Json.page(c.cards(l, r), r.pageNow(), r.pageSize());
    }

    /**
     * Goods of a spend-and-save campaign, with the reduction rule as the page's prompt; without a
     * campaign, the goods a coupon (couponId) is used on: its store's goods in running campaigns.
     */
    private Object reductionGoods(ShopServer.Req r) {
        String id = r.str("activityId", r.str("value"));
        Catalog.Coupon cp = c.coupons.get((long) r.integer("couponId", 0));
        if (id == null && cp != null) {
            List<Catalog.Goods> l = new ArrayList<>();
            for (Catalog.Goods g : c.goods.values()) {
                if ((cp.shopId == null || cp.shopId == g.storeId) && !c.campaignsOf(g).isEmpty()) {
                    l.add(g);
                }
            }
            c.sort(l, r.str("orderBy"));
            Map<String, Object> page = Json.page(c.cards(l, r), r.pageNow(), r.pageSize());
            page.put("title", cp.title);
            return page;
        }
        Catalog.Campaign a = runningCampaign(id);
        List<Catalog.Goods> l = campaignGoods(a, r.str("frontCategoryId"));
        c.sort(l, r.str("orderBy"));
        Map<String, Object> page = Json.page(c.cards(l, r), r.pageNow(), r.pageSize());
        if (a.threshold != null && a.reduce != null) {
            page.put("title", "Spend " + a.threshold.stripTrailingZeros().toPlainString()
                    + ", save " + a.reduce.stripTrailingZeros().toPlainString());
        }
        return page;
    }

    /** A topic page (the app's HomeOutput): banner, category tags, first goods section. */
    private Object topicPage(ShopServer.Req r) {
        Catalog.Campaign a = runningCampaign(r.param("value"));
        List<Object> tags = new ArrayList<>();
        tags.add(Json.obj("title", "All", "type", r.param("type"), "value", "0"));
        Set<Long> seen = new LinkedHashSet<>();
        for (Catalog.Goods g : c.goodsOfCampaign(a)) {
            Catalog.Category top = c.path(g.category).get(0);
            if (seen.add(top.id)) {
                tags.add(Json.obj("title", top.name, "type", r.param("type"), "value", String.valueOf(top.id),
                        "imgUrl", c.image("cat" + top.id, top.color)));
            }
        }
        List<Catalog.Goods> goods = c.goodsOfCampaign(a);
        Map<String, Object> first = Json.page(c.cards(goods, r), 1, 20);
        first.put("title", a.name);
        return Json.obj(
                "img", c.image("banner" + a.id, a.color),
                "title", a.name,
                "tagList", tags,
                "feedDataList", Json.list(Json.obj("type", "16", "title", a.name, "value", String.valueOf(a.id),
                        "feedDatas", Json.list(first))));
    }

    /** Goods of a topic page by category tag (customId: the campaign, categoryId: tag, 0 all). */
    private Object topicGoods(ShopServer.Req r) {
        Catalog.Campaign a = runningCampaign(r.str("customId", r.str("value")));
        List<Catalog.Goods> l = c.goodsOfCampaign(a);
        String cat = r.str("categoryId");
        if (cat != null && !cat.isEmpty() && !"0".equals(cat)) {
            Catalog.Category category = c.category(cat);
            l.removeIf(g -> category == null || !c.inCategory(g, category.id));
        }
        c.sort(l, r.str("orderBy"));
        return Json.page(c.cards(l, r), r.pageNow(), r.pageSize());
    }

    /** The running campaigns as one feed (the app's HomeOutput). */
    private Object index(ShopServer.Req r) {
        List<Object> feeds = new ArrayList<>();
        for (Catalog.Campaign a : c.campaigns.values()) {
            if (!c.active(a)) {
                continue;
            }
            feeds.add(Json.obj(
                    "type", String.valueOf(a.type),
                    "value", String.valueOf(a.id),
                    "title", a.name,
                    "bannerImg", c.image("banner" + a.id, a.color),
                    "routeUrl", c.campaignRoute(a),
                    "endTime", a.endTime,
                    "lessTime", a.endTime == 0 ? 0 : Math.max(0, a.endTime - System.currentTimeMillis()),
                    "feedDatas", Json.list(Json.page(c.cards(c.goodsOfCampaign(a), r), 1, 20))));
        }
        return Json.obj("title", "Deals", "img", null, "tagList", new ArrayList<>(), "feedDataList", feeds);
    }

    // ---- wholesale, filters ----

    private Object wholesaleList(ShopServer.Req r) {
        List<Catalog.Goods> l = new ArrayList<>();
        for (Catalog.Goods g : c.goods.values()) {
            if (!g.wholesale.isEmpty()) {
                l.add(g);
            }
        }
        Catalog.Category front = c.category(r.str("frontCategoryId"));
        if (front != null) {
            l.removeIf(g -> !c.inCategory(g, front.id));
        }
        c.filterItems(l, Json.array(r.body, "filterItemsList"));
        c.sort(l, r.str("orderBy"));
        return Json.page(c.cards(l, r), r.pageNow(), r.pageSize());
    }

    /**
     * Filter groups for a list (the app's FilterItemCommonOutput): categories, then each
     * property, built from the goods the list can show (a category, a goods' similar goods, or
     * everything).
     */
    private Object filterItems(ShopServer.Req r) {
        List<Catalog.Goods> pool;
        Catalog.Category cat = c.category(r.str("categoryId"));
        Catalog.Goods g = c.goods(r.str("goodsId"));
        if (cat != null && cat.id != 0) {
            pool = c.goodsOfCategory(cat.id);
        } else if (g != null) {
            pool = c.goodsOfCategory(g.category.parent != null ? g.category.parent.id : g.category.id);
        } else {
            pool = new ArrayList<>(c.goods.values());
        }
        return filterGroups(c, pool);
    }

    static List<Object> filterGroups(Catalog c, List<Catalog.Goods> pool) {
        List<Object> groups = new ArrayList<>();
        Map<Long, Catalog.Category> cats = new LinkedHashMap<>();
        Map<String, Map<String, Catalog.Val>> props = new LinkedHashMap<>();
        for (Catalog.Goods g : pool) {
            cats.put(g.category.id, g.category);
            for (Catalog.Prop p : g.props) {
                Map<String, Catalog.Val> vals = props.computeIfAbsent(p.name, k -> new LinkedHashMap<>());
                for (Catalog.Val v : p.values) {
                    vals.putIfAbsent(v.name, v);
                }
            }
        }
        if (cats.size() > 1) {
            List<Object> details = new ArrayList<>();
            for (Catalog.Category cat : cats.values()) {
                details.add(Json.obj("innerId", cat.id, "content", cat.name, "contentOriginal", cat.name,
                        "isSelect", false, "innerType", 0));
            }
            groups.add(Json.obj("showVal", "Category", "showValOriginal", "category", "type", 1,
                    "isExpand", false, "detailList", details, "selectNumber", 0));
        }
        int type = 2;
        for (Map.Entry<String, Map<String, Catalog.Val>> e : props.entrySet()) {
            List<Object> details = new ArrayList<>();
            for (Catalog.Val v : e.getValue().values()) {
                details.add(Json.obj("innerId", v.id, "content", v.name, "contentOriginal", v.name,
                        "isSelect", false, "innerType", type,
                        "url", v.color == null ? null : c.image("swatch-" + v.color, v.color)));
            }
            groups.add(Json.obj("showVal", e.getKey(), "showValOriginal", e.getKey(), "type", type++,
                    "isExpand", false, "detailList", details, "selectNumber", 0));
        }
        return groups;
    }
}
