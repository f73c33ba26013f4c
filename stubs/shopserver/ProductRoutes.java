/*
 * Shop server stand-in (stands in for the shop's remote goods, review and store services).
 * ProductRoutes: product detail and stores: the goods detail in both shapes the
 * app reads (GoodsDetailsOutput for the older page and the quick-add dialogs, GoodsBaseDetailOutput
 * plus components for the newer page), SKUs with their property values, prices and stock,
 * reviews and review counts, share links, team-buy groups, store boards, store goods and
 * categories, following a store, and the quality store list. Opening a detail records the goods
 * in the caller's recently viewed list.
 */
package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProductRoutes {

    static final int FOLLOWING = 10;
    static final int NOT_FOLLOWING = 20;

    private final ShopServer s;
    private final Catalog c;
    /** Team-buy groups by id, in the order they were opened. */
    private final Map<Long, Group> groups = new LinkedHashMap<>();

    /** A team-buy group: its starter first, then who joined; two make it complete. */
    static final class Group {
        long id;
        Catalog.Goods goods;
        long endTime;
        final List<Long> userIds = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        /** Each member's order (null for the seed's starters). */
        final List<String> orderIds = new ArrayList<>();
    }

    /** Id of the next group a buyer starts. */
    private long nextGroupId = 1;

    ProductRoutes(ShopServer s) {
        this.s = s;
        this.c = s.catalog;
        s.post("gw/detail/goodsDetail/{data}", r -> detail(r, r.param("data"), true));
        s.post("cms/detail/goodsDetail/{data}", r -> detail(r, r.param("data"), false));
        s.post("cms/goodsDetail/first", r -> baseDetail(r, true));
        s.post("cms/detail/quickAddPurchase", r -> baseDetail(r, false));
        s.post("cms/goodsDetail/images", this::previewImages);
        s.post("cms/goodsDetail/components", this::components);
        s.post("cms/goodsDetail/buyNow/config", this::buyNowConfig);
        s.post("cms/config/goodsDetail", this::seeMore);
        s.post("gw/comment/page", this::commentPage);
        s.post("gw/comment/count", this::commentCount);
        s.post("gw/comment/randomComment", this::randomComment);
        s.post("cms/search/pageGoodsComment", this::storeComments);
        s.post("cms/share/oneLink", this::shareLink);
        s.post("cms/groupon/oneLink", this::teamBuyLink);
        s.post("cms/order/group/info", this::groupInfo);
        s.post("cms/order/group/list", this::groupList);
        s.post("cms/goods/shopBoardInfo", this::shopBoard);
        s.post("cms/goods/shopList", this::shopGoods);
        s.get("cms/goods/categoryList/{storeId}", this::shopCategories);
        s.post("gw/store/addOrCancel", this::follow);
        s.post("gw/store/query", this::followedStores);
        s.post("cms/goods/qualityStore", this::qualityStores);
        s.get("share", this::sharePage);
        for (Map<String, Object> seed : c.seed.groups) {
            Group gr = new Group();
            gr.id = ((Number) seed.get("id")).longValue();
            gr.goods = goods(String.valueOf(((Number) seed.get("goodsId")).longValue()));
            gr.endTime = System.currentTimeMillis() + (long) (((Number) seed.get("hoursLeft")).doubleValue() * 3600_000L);
            gr.userIds.add(0L);
            gr.names.add((String) seed.get("userName"));
            gr.orderIds.add(null);
            groups.put(gr.id, gr);
            nextGroupId = Math.max(nextGroupId, gr.id + 1);
        }
        s.get("sizeGuide", this::sizeGuidePage);
    }

    private Catalog.Goods goods(String id) {
        Catalog.Goods g = c.goods(id);
        if (g == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This item is no longer available");
        }
        return g;
    }

    private void viewed(ShopServer.Req r, Catalog.Goods g) {
        Accounts.Owner o = r.owner();
        o.viewed.remove(g.id);
        o.viewed.addFirst(g.id);
        while (o.viewed.size() > 100) {
            o.viewed.removeLast();
        }
    }

    // ---- SKUs ----

    /** A SKU as the app's GoodsItemDataOutput (older detail, bought-together cards). */
    static Map<String, Object> skuItem(ShopServer s, Catalog.Sku sku, boolean selected) {
        Catalog c = s.catalog;
        BigDecimal price = c.price(sku);
        List<Object> tiers = tiers(sku);
        return Json.obj(
                "skuId", sku.id,
                "skuName", sku.name,
                "isSelected", selected,
                "minPurchaseQuantity", 1,
                "price", price,
                "marketPrice", sku.marketPrice,
                "savedPrice", Json.money(sku.marketPrice.subtract(price).max(BigDecimal.ZERO)),
                "discountLabel", Catalog.discountLabel(price, sku.marketPrice),
                "img", c.skuImage(sku),
                "stock", Math.max(0, sku.stock),
                "skuStatus", sku.stock > 0 ? 1 : 0,
                "isCanReachBuyNumber", sku.stock > 0,
                "pvalueIds", sku.valueIds(),
                "pvalueId", sku.vals.isEmpty() ? null : sku.vals.get(sku.vals.size() - 1).id,
                "pvalue", sku.vals.isEmpty() ? null : sku.vals.get(sku.vals.size() - 1).name,
                "propertyName", sku.vals.isEmpty() ? null : sku.vals.get(sku.vals.size() - 1).prop.name,
                "gradientPrices", tiers.isEmpty() ? null : tiers,
                "wholesalePrice", sku.goods.wholesale.isEmpty() ? null
                        : Json.money(sku.goods.wholesale.get(sku.goods.wholesale.size() - 1).price),
                "grouponPrice", sku.goods.grouponPrice,
                "groupLabel", Catalog.discountLabel(sku.goods.grouponPrice, sku.marketPrice),
                "num", 1);
    }

    static List<Object> tiers(Catalog.Sku sku) {
        List<Object> l = new ArrayList<>();
        for (Catalog.Tier t : sku.goods.wholesale) {
            // A tier with no top (max 0 in the seed) is sent as the app's open top, 999999 ("50+").
            l.add(Json.obj("minLimit", t.min, "maxLimit", t.max > 0 ? t.max : 999999, "price", Json.money(t.price)));
        }
        return l;
    }

    /**
     * The property tree of the older detail: first property's values, then the next, SKUs as
     * leaves. The top level is always value nodes (the dialogs index only those with items), so
     * one-property goods get each value with its SKU under it.
     */
    private List<Object> itemTree(Catalog.Goods g, List<Catalog.Val> prefix, int level) {
        List<Object> l = new ArrayList<>();
        if (level >= g.props.size()) {
            for (Catalog.Sku sku : g.skus) {
                if (!prefix.isEmpty() && sku.vals.equals(prefix)) {
                    l.add(skuItem(s, sku, false));
                }
            }
            return l;
        }
        Catalog.Prop p = g.props.get(level);
        for (Catalog.Val v : p.values) {
            List<Catalog.Val> path = new ArrayList<>(prefix);
            path.add(v);
            if (level == g.props.size() - 1 && level > 0) {
                for (Catalog.Sku sku : g.skus) {
                    if (sku.vals.equals(path)) {
                        l.add(skuItem(s, sku, false));
                    }
                }
            } else {
                int stock = 0;
                for (Catalog.Sku sku : g.skus) {
                    if (sku.vals.subList(0, path.size()).equals(path)) {
                        stock += Math.max(0, sku.stock);
                    }
                }
                l.add(Json.obj("pvalueId", v.id, "pvalue", v.name, "propertyName", p.name, "isSelected", false,
                        "img", v.color != null ? c.image("g" + g.id + "-" + v.color.toLowerCase(), v.color) : null,
                        "stock", stock, "items", itemTree(g, path, level + 1)));
            }
        }
        return l;
    }

    private List<Object> properties(Catalog.Goods g) {
        List<Object> l = new ArrayList<>();
        for (Catalog.Prop p : g.props) {
            List<Object> values = new ArrayList<>();
            for (Catalog.Val v : p.values) {
                int stock = 0;
                for (Catalog.Sku sku : g.skus) {
                    if (sku.vals.contains(v)) {
                        stock += Math.max(0, sku.stock);
                    }
                }
                values.add(Json.obj("pvalueId", v.id, "value", v.name, "propertyId", p.id, "stock", stock,
                        "url", v.color != null ? c.image("g" + g.id + "-" + v.color.toLowerCase(), v.color) : null,
                        "selected", false, "click", stock > 0));
            }
            l.add(Json.obj("propertyId", p.id, "propertyName", p.name, "propertyOriginName", p.name,
                    "isBrand", false, "values", values));
        }
        return l;
    }

    private List<Object> specification(Catalog.Goods g) {
        List<Object> l = new ArrayList<>();
        l.add(Json.obj("name", "Category", "value", g.category.name));
        if (g.store != null) {
            l.add(Json.obj("name", "Sold by", "value", g.store.name));
        }
        for (Catalog.Prop p : g.props) {
            List<String> names = new ArrayList<>();
            for (Catalog.Val v : p.values) {
                names.add(v.name);
            }
            l.add(Json.obj("name", p.name, "value", String.join(", ", names)));
        }
        if (g.weight != null) {
            l.add(Json.obj("name", "Weight", "value", g.weight));
        }
        return l;
    }

    /** The same lines as key/value pairs (the app's MapDataOutput). */
    private static List<Object> keyValues(List<Object> nameValues) {
        List<Object> l = new ArrayList<>();
        for (Object o : nameValues) {
            Map<?, ?> m = (Map<?, ?>) o;
            l.add(Json.obj("key", m.get("name"), "value", m.get("value")));
        }
        return l;
    }

    private List<Object> detailImages(Catalog.Goods g) {
        List<Object> l = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            l.add(Json.obj("detailUrl", c.image("g" + g.id + "-detail" + i, Images.shade(g.color, 0.6 + 0.3 * i)),
                    "detailUrlW", "750", "detailUrlH", "750"));
        }
        return l;
    }

    // ---- comments ----

    Map<String, Object> comment(Catalog.Review rv) {
        Catalog.Goods g = c.goods(rv.goodsId);
        List<Object> images = new ArrayList<>();
        for (int i = 1; i <= rv.images; i++) {
            images.add(reviewImage(rv, g, i));
        }
        Catalog.Sku sku = null;
        for (Catalog.Sku x : g.skus) {
            if (x.name.equals(rv.sku)) {
                sku = x;
            }
        }
        return Json.obj(
                "id", rv.id,
                "goodsId", String.valueOf(g.id),
                "goodsName", g.name,
                "mainImgUrl", c.mainImage(g),
                "comment", rv.text,
                "createTime", Json.day(c.loadedAt - rv.daysAgo * Catalog.DAY),
                "score", (float) rv.score,
                "status", 1,
                "userId", 200000 + rv.id,
                "nickName", rv.user,
                "headImg", c.image("user" + rv.id, null),
                "imgUrl", images,
                "labels", rv.labels,
                "skuId", sku == null ? null : sku.id,
                "skuName", rv.sku,
                "price", sku == null ? c.price(g) : c.price(sku),
                "marketPrice", g.marketPrice);
    }

    /** A review's i-th picture (from 1): the one its writer uploaded, else one drawn for the seed's review. */
    private Object reviewImage(Catalog.Review rv, Catalog.Goods g, int i) {
        return i <= rv.urls.size() ? rv.urls.get(i - 1) : c.image("review" + rv.id + "-" + i, Images.shade(g.color, 0.8 + 0.1 * i));
    }

    /** Reviews by the app's filters: 0 all, 1 with pictures, 2 five stars, 3 four stars, other: best first. */
    private List<Catalog.Review> filtered(List<Catalog.Review> l, int type) {
        List<Catalog.Review> out = new ArrayList<>(l);
        switch (type) {
            case 1:
                out.removeIf(rv -> rv.images <= 0);
                break;
            case 2:
                out.removeIf(rv -> rv.score != 5);
                break;
            case 3:
                out.removeIf(rv -> rv.score != 4);
                break;
            case 0:
                break;
            default:
                out.sort(Comparator.comparingInt((Catalog.Review rv) -> -rv.score).thenComparingInt(rv -> rv.daysAgo));
                return out;
        }
        out.sort(Comparator.comparingInt(rv -> rv.daysAgo));
        return out;
    }

    /** Review labels with their average rating as a percentage (the app's CommentLabelOutput). */
    private List<Object> labels(List<Catalog.Review> reviews) {
        Map<String, int[]> m = new LinkedHashMap<>();
        for (Catalog.Review rv : reviews) {
            for (String l : rv.labels) {
                int[] a = m.computeIfAbsent(l, k -> new int[2]);
                a[0] += rv.score;
                a[1]++;
            }
        }
        List<Object> out = new ArrayList<>();
        int idx = 0;
        for (Map.Entry<String, int[]> e : m.entrySet()) {
            out.add(Json.obj("id", (long) ++idx, "idx", idx, "labelName", e.getKey(), "labelCode", e.getKey(),
                    "labelAverage", (int) Math.round(e.getValue()[0] * 20.0 / e.getValue()[1]), "isSelect", false));
        }
        return out;
    }

    private Map<String, Object> commentList(Catalog.Goods g) {
        List<Catalog.Review> reviews = c.reviewsOf(g.id);
        List<Object> latest = new ArrayList<>();
        for (Catalog.Review rv : filtered(reviews, 0)) {
            if (latest.size() < 3) {
                latest.add(comment(rv));
            }
        }
        return Json.obj("commentAverage", (float) c.averageScore(reviews, g.score), "commentCount", reviews.size(),
                "labels", labels(reviews), "userGoodsCommentDTOList", latest);
    }

    private Object commentPage(ShopServer.Req r) {
        Catalog.Goods g = goods(r.str("goodsId"));
        List<Object> l = new ArrayList<>();
        for (Catalog.Review rv : filtered(c.reviewsOf(g.id), r.integer("type", 0))) {
            l.add(comment(rv));
        }
        return Json.page(l, r.pageNow(), r.pageSize());
    }

    private Object commentCount(ShopServer.Req r) {
        Catalog.Goods g = goods(r.str("goodsId"));
        List<Catalog.Review> reviews = c.reviewsOf(g.id);
        List<Object> filters = new ArrayList<>();
        for (int type = 0; type <= 3; type++) {
            filters.add(Json.obj("filterType", type, "count", filtered(reviews, type).size(), "isSelect", type == 0));
        }
        return Json.obj("commentAverage", (float) c.averageScore(reviews, g.score), "commentCount", reviews.size(),
                "commentCountList", filters, "labels", labels(reviews));
    }

    /** Short quotes of the goods' reviews, best first. */
    private Object randomComment(ShopServer.Req r) {
        Catalog.Goods g = goods(r.str("goodsId"));
        List<Object> l = new ArrayList<>();
        for (Catalog.Review rv : filtered(c.reviewsOf(g.id), 4)) {
            if (rv.score >= 4) {
                l.add(rv.user + ": " + rv.text);
            }
        }
        return l;
    }

    /** Reviews of all goods of a store; type 2: best first, else newest first. */
    private Object storeComments(ShopServer.Req r) {
        long storeId = r.lng("shopId", 0);
        List<Catalog.Review> reviews = new ArrayList<>();
        for (Catalog.Review rv : c.seed.reviews) {
            Catalog.Goods g = c.goods(rv.goodsId);
            if (g != null && (storeId == 0 || g.storeId == storeId)) {
                reviews.add(rv);
            }
        }
        List<Object> l = new ArrayList<>();
        for (Catalog.Review rv : filtered(reviews, r.integer("type", 0) == 2 ? 4 : 0)) {
            l.add(comment(rv));
        }
        return Json.page(l, r.pageNow(), r.pageSize());
    }

    // ---- details ----

    /** The goods detail of the older page and of the quick-add dialogs (the app's GoodsDetailsOutput). */
    private Object detail(ShopServer.Req r, String id, boolean page) {
        Catalog.Goods g = goods(id);
        if (page) {
            viewed(r, g);
        }
        Catalog.Sku def = c.defaultSku(g);
        BigDecimal price = c.price(def);
        Long wanted = r.body.has("skuId") ? r.lng("skuId", 0) : null;
        List<Object> skus = new ArrayList<>();
        for (Catalog.Sku sku : g.skus) {
            skus.add(skuItem(s, sku, wanted != null && wanted == sku.id));
        }
        List<Object> mainImgs = new ArrayList<>();
        for (String img : c.images(g)) {
            mainImgs.add(Json.obj("key", "image", "value", img));
        }
        Catalog.Campaign a = c.discountCampaign(g);
        List<Object> tags = new ArrayList<>();
        for (Catalog.Campaign x : c.campaignsOf(g)) {
            tags.add(c.campaignTag(x));
        }
        int stock = c.stock(g);
        Map<String, Object> m = Json.obj(
                "goodsId", String.valueOf(g.id),
                "goodsName", g.name,
                "title", g.name,
                "subTitle", g.desc,
                "description", g.desc,
                "price", price,
                "marketPrice", g.marketPrice,
                "savedPrice", Json.money(g.marketPrice.subtract(price).max(BigDecimal.ZERO)),
                "discountLabel", Catalog.discountLabel(price, g.marketPrice),
                "distCount", Catalog.discountLabel(price, g.marketPrice),
                "mainImage", c.mainImage(g),
                "goodsImgs", c.images(g),
                "mainImgs", mainImgs,
                "detailImgs", detailImages(g),
                "propertyDetails", specification(g),
                "itemDesc", keyValues(specification(g)),
                "properties", properties(g),
                "firstPropertyName", g.props.isEmpty() ? null : g.props.get(0).name,
                "itemInfo", itemTree(g, new ArrayList<>(), 0),
                "skuInfo", skus,
                "stock", stock,
                // The quantity the SKU dialogs start from.
                "number", 1,
                "sales", (long) g.sales,
                "sold", g.sales,
                "score", (float) g.score,
                "commentNumber", c.reviewsOf(g.id).size(),
                "listGoodsCommentVO", commentList(g),
                "listCouponUserNewVO", CouponRoutes.forGoods(s, g, r.user()),
                "categoryId", g.categoryId,
                "frontCategoryName", g.category.name,
                "skipType", "14",
                "skipValue", String.valueOf(g.categoryId),
                "storeId", String.valueOf(g.storeId),
                "storeName", g.store == null ? null : g.store.name,
                "shopIcon", g.store == null ? null : c.storeLogo(g.store),
                "shopCommentScore", g.store == null ? 0 : g.store.score,
                "shopCommentCount", storeReviewCount(g.storeId),
                "shopGoodsCounts", c.goodsOfStore(g.storeId).size(),
                "shopJumpLink", g.store == null ? null : c.storeRoute(g.store),
                "followerStatus", following(r, g.storeId) ? FOLLOWING : NOT_FOLLOWING,
                "shopBoardInfoVO", g.store == null ? null : board(r, g.store),
                "wishGoods", r.wishes().contains(g.id),
                "isValid", stock > 0,
                "goodsType", "1",
                "productType", g.wholesale.isEmpty() ? 0 : 3,
                "showType", 0,
                "weight", g.weight,
                "tagInfoList", tags,
                "gradientPrices", tiers(def).isEmpty() ? null : tiers(def),
                "activityType", a == null ? 0 : a.type,
                "eventId", a == null ? null : String.valueOf(a.id),
                "endTime", a == null ? 0 : a.endTime,
                "lessTime", a == null || a.endTime == 0 ? 0 : Math.max(0, a.endTime - System.currentTimeMillis()),
                "invokeChain", r.str("invokeChain"),
                "freeShipping", price.compareTo(CartRoutes.FREE_SHIPPING_FROM) >= 0,
                "presale", false,
                "isGroupon", false);
        if (stock <= 0) {
            m.put("exceptionReason", "This item is sold out");
        }
        m.put("sizeChartTemplateVO", sizeDetail(g));
        // The older page's "Actual photos" entry opens its preview on the goods' detail shots.
        m.put("actualPhotoList", detailImagesUrls(g));
        m.put("actualPhotoText", "Actual photos");
        if (g.grouponPrice != null) {
            m.put("showType", 2);
            m.put("grouponPrice", g.grouponPrice);
            m.put("groupLabel", Catalog.discountLabel(g.grouponPrice, g.marketPrice));
            m.put("groupDataList", openGroups(g.id));
            m.put("isGroupon", true);
        }
        return m;
    }

    private boolean following(ShopServer.Req r, long storeId) {
        return r.user() != null && r.user().follows.containsKey(storeId);
    }

    private int storeReviewCount(long storeId) {
        int n = 0;
        for (Catalog.Review rv : c.seed.reviews) {
            Catalog.Goods g = c.goods(rv.goodsId);
            if (g != null && g.storeId == storeId) {
                n++;
            }
        }
        return n;
    }

    /** The newer detail's first screen (the app's GoodsBaseDetailOutput). */
    private Object baseDetail(ShopServer.Req r, boolean page) {
        Catalog.Goods g = goods(r.str("goodsId"));
        if (page) {
            viewed(r, g);
        }
        Catalog.Sku def = c.defaultSku(g);
        BigDecimal price = c.price(def);
        Catalog.Campaign a = c.discountCampaign(g);
        long less = a == null || a.endTime == 0 ? 0 : Math.max(0, a.endTime - System.currentTimeMillis());
        List<Object> propertyInfos = new ArrayList<>();
        for (Catalog.Prop p : g.props) {
            List<Object> values = new ArrayList<>();
            for (Catalog.Val v : p.values) {
                List<Object> images = new ArrayList<>();
                if (v.color != null) {
                    images.add(c.image("g" + g.id + "-" + v.color.toLowerCase(), v.color));
                }
                values.add(Json.obj("propertyId", v.id, "name", v.name, "images", images, "isSelect", false));
            }
            propertyInfos.add(Json.obj("globalPropertyId", p.id, "name", p.name, "propertyDetailInfos", values));
        }
        List<Object> skuInfos = new ArrayList<>();
        for (Catalog.Sku sku : g.skus) {
            BigDecimal sp = c.price(sku);
            skuInfos.add(Json.obj(
                    "skuId", sku.id,
                    "skuName", sku.name,
                    "skuImage", c.skuImage(sku),
                    "stock", Math.max(0, sku.stock),
                    "selected", false,
                    "propertyIds", sku.valueIds(),
                    "num", 1,
                    "minPurchaseQuantity", 1,
                    "selectNumber", 0,
                    "skuStatus", sku.stock > 0 ? 1 : 0,
                    "isCanReachBuyNumber", sku.stock > 0,
                    "wholesalePrice", g.wholesale.isEmpty() ? null : Json.money(g.wholesale.get(g.wholesale.size() - 1).price),
                    "goodsPriceInfo", priceInfo(sp, sku.marketPrice, less, tiers(sku))));
        }
        Map<String, Object> info = Json.obj(
                "goodsId", g.id,
                "goodsName", g.name,
                "categoryId", g.categoryId,
                "videoUrl", s.area(FeedRoutes.class).videoUrl(g),
                "goodsImages", c.images(g),
                "goodsPriceInfo", priceInfo(price, def.marketPrice, less, tiers(def)),
                "priceType", 1,
                "optionType", g.wholesale.isEmpty() ? (g.quickSettle ? 4 : 0) : 2,
                "productType", g.wholesale.isEmpty() ? 1 : 3,
                "goodsSource", g.store == null ? null : "Sold by <b>" + g.store.name + "</b>",
                "propertyInfos", propertyInfos,
                "skuInfos", skuInfos,
                "score", (float) g.score,
                "sold", (long) g.sales,
                "shopId", g.storeId,
                "shopUrl", g.store == null ? null : c.storeRoute(g.store),
                "tagInfo", Json.obj("tagInfoMap", new LinkedHashMap<>(), "customTags", new ArrayList<>()));
        return Json.obj(
                "goodsInfo", info,
                "userInfo", Json.obj("favorite", r.wishes().contains(g.id)),
                "couponInfo", Json.obj("couponInfos", new ArrayList<>()),
                "eventId", a == null ? null : String.valueOf(a.id),
                "invokeChain", r.str("invokeChain"),
                "config", Json.obj(
                        "showConfig", Json.obj("showShare", true, "showFavorite", true, "showReport", true),
                        "textConfig", Json.obj("lowPriceText", "Price alert", "findSimilarText", "Find similar",
                                "realShotsShowText", reviewImageCount(g) > 0 ? "Real shots" : null)),
                "exceptionReason", c.stock(g) > 0 ? null : "This item is sold out");
    }

    private Map<String, Object> priceInfo(BigDecimal price, BigDecimal market, long less, List<Object> tiers) {
        BigDecimal saved = market.subtract(price).max(BigDecimal.ZERO);
        float ratio = market.signum() == 0 ? 0f
                : saved.divide(market, 4, RoundingMode.HALF_UP).floatValue();
        return Json.obj(
                "price", price,
                "marketPrice", market,
                "savedPrice", Json.money(saved),
                "discountRatio", ratio,
                "discountRatioText", Catalog.discountLabel(price, market),
                "gradientPrices", tiers.isEmpty() ? null : tiers,
                "endTime", less == 0 ? 0 : System.currentTimeMillis() + less,
                "lessTime", less,
                "presale", false);
    }

    private int reviewImageCount(Catalog.Goods g) {
        int n = 0;
        for (Catalog.Review rv : c.reviewsOf(g.id)) {
            n += rv.images;
        }
        return n;
    }

    private Object previewImages(ShopServer.Req r) {
        Catalog.Goods g = goods(r.str("goodsId"));
        List<Object> l = new ArrayList<>();
        l.add(Json.obj("type", 1, "text", "Photos", "images", c.images(g)));
        List<Object> reviewImages = new ArrayList<>();
        for (Catalog.Review rv : c.reviewsOf(g.id)) {
            for (int i = 1; i <= rv.images; i++) {
                reviewImages.add(reviewImage(rv, g, i));
            }
        }
        if (!reviewImages.isEmpty()) {
            l.add(Json.obj("type", 2, "text", "Reviews", "images", reviewImages));
        }
        List<Object> details = new ArrayList<>();
        for (Object o : detailImages(g)) {
            details.add(((Map<?, ?>) o).get("detailUrl"));
        }
        l.add(Json.obj("type", 3, "text", "Details", "images", details));
        return l;
    }

    private static Map<String, Object> text(String t) {
        return Json.obj("text", t, "textColor", "#222222", "bold", true, "italic", false);
    }

    /** The newer detail's modules, in page order (the app's GoodsDetailComponentsOutput). */
    private Object components(ShopServer.Req r) {
        Catalog.Goods g = goods(r.str("goodsId"));
        SearchRoutes search = s.area(SearchRoutes.class);
        List<Object> l = new ArrayList<>();
        List<Catalog.Review> reviews = c.reviewsOf(g.id);
        if (!reviews.isEmpty()) {
            l.add(Json.obj("type", "COMMENT", "title", text("Reviews (" + reviews.size() + ")"),
                    "commentAverage", c.averageScore(reviews, g.score), "commentCount", reviews.size()));
        }
        l.add(Json.obj("type", "PROPERTIES", "title", text("Specifications"),
                "properties", specification(g)));
        if (sizeDetail(g) != null) {
            l.add(Json.obj("type", "SIZE", "title", text("Size guide"), "subTitle", text(g.sizeModel),
                    "routeUrl", s.baseUrl() + "sizeGuide?goodsId=" + g.id));
        }
        if (g.store != null) {
            l.add(Json.obj("type", "SHOP", "shopId", g.storeId, "shopName", g.store.name,
                    "image", c.storeLogo(g.store), "followersCount", g.store.followers + followersAdded(g.storeId),
                    "shopCommentScore", g.store.score, "shopCommentCount", storeReviewCount(g.storeId),
                    "shopLabel", following(r, g.storeId) ? "Following" : null, "routeUrl", c.storeRoute(g.store)));
        }
        List<Catalog.Goods> similar = search.similar(g);
        if (!similar.isEmpty()) {
            l.add(Json.obj("type", "SIMILAR_GOODS", "title", text("Similar items"),
                    "goodsList", c.cards(similar.subList(0, Math.min(10, similar.size())), r)));
        }
        List<Catalog.Goods> store = c.goodsOfStore(g.storeId);
        store.remove(g);
        store.sort(c.popularity());
        if (!store.isEmpty()) {
            l.add(Json.obj("type", "LISTING_GOODS", "title", text("More from this store"),
                    "goodsList", c.cards(store.subList(0, Math.min(10, store.size())), r)));
        }
        l.add(Json.obj("type", "DESCRIPTION", "title", text("Description"), "description", g.desc,
                "detailImages", detailImagesUrls(g), "goodsManual", s.area(WebRoutes.class).manualOf(g)));
        List<Catalog.Goods> viewed = new ArrayList<>();
        for (Long id : r.owner().viewed) {
            Catalog.Goods v = c.goods(id);
            if (v != null && v != g && viewed.size() < 10) {
                viewed.add(v);
            }
        }
        if (!viewed.isEmpty()) {
            l.add(Json.obj("type", "RECENTLY_VIEWED", "title", text("Recently viewed"), "goodsList", c.cards(viewed, r)));
        }
        l.add(Json.obj("type", "CATEGORY", "title", text("More in " + g.category.name), "categoryId", g.categoryId,
                "categoryName", g.category.name, "image", c.image("cat" + g.categoryId, g.category.color),
                "routeUrl", c.categoryRoute(g.category)));
        return l;
    }

    private List<Object> detailImagesUrls(Catalog.Goods g) {
        List<Object> l = new ArrayList<>();
        for (Object o : detailImages(g)) {
            l.add(((Map<?, ?>) o).get("detailUrl"));
        }
        return l;
    }

    /** Buy-now needs an address first when the caller has none. */
    private Object buyNowConfig(ShopServer.Req r) {
        Accounts.User u = r.user();
        return Json.obj("needFillAddress", u == null || u.addresses.isEmpty());
    }

    /** "See more" links under a goods: its category and its store. */
    private Object seeMore(ShopServer.Req r) {
        Catalog.Goods g = goods(r.str("goodsId"));
        List<Object> l = new ArrayList<>();
        for (Catalog.Category cat : c.path(g.category)) {
            if (cat.level >= 2) {
                l.add(Json.obj("title", cat.name, "subTitle", c.goodsOfCategory(cat.id).size() + " items",
                        "url", c.categoryRoute(cat), "icon", c.image("cat" + cat.id, cat.color), "fontColor", "#333333"));
            }
        }
        if (g.store != null) {
            l.add(Json.obj("title", g.store.name, "subTitle", c.goodsOfStore(g.storeId).size() + " items",
                    "url", c.storeRoute(g.store), "icon", c.storeLogo(g.store), "fontColor", "#333333"));
        }
        return l;
    }

    /**
     * The size table (the app's SizeDetailOutput): the Size property's values, then a row of cm
     * measurements per chart title; null for goods without a chart.
     */
    private static Map<String, Object> sizeDetail(Catalog.Goods g) {
        Catalog.Prop size = null;
        for (Catalog.Prop p : g.props) {
            if (p.name.equals("Size")) {
                size = p;
            }
        }
        if (g.sizeChart == null || size == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (Catalog.Val v : size.values) {
            names.add(v.name);
        }
        List<Object> rows = new ArrayList<>();
        rows.add(Json.obj("key", size.name, "values", names));
        for (Map.Entry<String, List<String>> e : g.sizeChart.entrySet()) {
            rows.add(Json.obj("key", e.getKey(), "values", e.getValue()));
        }
        return Json.obj("propData", rows,
                "sizeGuideVO", Json.obj("title", "Size guide", "tableDescription", g.sizeModel));
    }

    /** The size guide page the newer detail's SIZE module opens: the chart as a table. */
    private Object sizeGuidePage(ShopServer.Req r) {
        Map<String, Object> detail = sizeDetail(goods(r.query.get("goodsId")));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>Size guide</title></head><body><table>");
        for (Object row : detail == null ? new ArrayList<>() : (List<?>) detail.get("propData")) {
            html.append("<tr><th>").append(((Map<?, ?>) row).get("key")).append(" (cm)</th>");
            for (Object v : (List<?>) ((Map<?, ?>) row).get("values")) {
                html.append("<td>").append(v).append("</td>");
            }
            html.append("</tr>");
        }
        html.append("</table></body></html>");
        return new ShopServer.Raw(200, "text/html; charset=UTF-8", html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- share, team buy ----

    private Object shareLink(ShopServer.Req r) {
        Catalog.Goods g = c.goods(r.str("goodsId"));
        String invite = r.user() == null ? "" : "&inviteCode=" + r.user().inviteCode;
        if (g == null) {
            return Json.obj("link", s.baseUrl() + "share?route=" + ShopServer.urlEncode("pelsavia://approuter/home"),
                    "copyWriting", "Come shopping with me");
        }
        return Json.obj("link", s.baseUrl() + "share?route=" + ShopServer.urlEncode(c.goodsRoute(g) + invite),
                "copyWriting", "Look what I found: " + g.name + " for " + c.price(g).toPlainString());
    }

    /** The page a shared link opens: it hands the route on to the app. */
    private Object sharePage(ShopServer.Req r) {
        String route = r.query.getOrDefault("route", "pelsavia://approuter/home");
        String safe = route.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
        String html = "<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0;url=" + safe
                + "\"></head><body><a href=\"" + safe + "\">Open in the app</a></body></html>";
        return new ShopServer.Raw(200, "text/html; charset=UTF-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Object teamBuyLink(ShopServer.Req r) {
        String group = r.str("groupId", r.str("grouponId", ""));
        return s.baseUrl() + "share?route=" + ShopServer.urlEncode("pelsavia://approuter/groupon?grouponId=" + group);
    }

    /** 1 waiting for a second buyer, 3 expired, 4 complete (the app's TeamBuyOutput status). */
    private static int status(Group gr) {
        return gr.userIds.size() >= 2 ? 4 : System.currentTimeMillis() > gr.endTime ? 3 : 1;
    }

    /**
     * A team-buy order being placed: the group it joins, which must still wait for a buyer of the
     * same goods, or (none given) the id of the group it starts once paid.
     */
    long groupFor(long groupId, Catalog.Goods g) {
        if (groupId <= 0) {
            return nextGroupId++;
        }
        Group gr = groups.get(groupId);
        if (gr == null || gr.goods != g || status(gr) != 1) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This group is no longer open");
        }
        return groupId;
    }

    /** A team-buy order paid: its buyer starts the group or joins it; two make it complete. */
    void paidInGroup(Orders.Order o, Accounts.User u) {
        Group gr = groups.get(o.groupId);
        if (gr == null) {
            gr = new Group();
            gr.id = o.groupId;
            gr.goods = o.lines.get(0).sku.goods;
            gr.endTime = System.currentTimeMillis() + 24 * 3600_000L;
            groups.put(gr.id, gr);
        }
        if (!gr.userIds.contains(u.id)) {
            gr.userIds.add(u.id);
            gr.names.add(u.nickName != null ? u.nickName : u.firstName != null ? u.firstName
                    : u.email != null ? u.email.replaceAll("@.*", "") : "Shopper " + u.id);
            gr.orderIds.add(o.showOrderId);
        }
    }

    /** The groups of these goods still waiting for a buyer (the app's GroupDataOutput). */
    private List<Object> openGroups(long goodsId) {
        List<Object> l = new ArrayList<>();
        for (Group gr : groups.values()) {
            if (gr.goods.id == goodsId && status(gr) == 1) {
                l.add(Json.obj("id", gr.id, "userId", gr.userIds.get(0), "userName", gr.names.get(0),
                        "headImg", c.image("avatar" + gr.id, "B0BEC5"), "endTime", gr.endTime));
            }
        }
        return l;
    }

    /** One group as its starter or a guest sees it (the app's TeamBuyOutput). */
    private Object groupInfo(ShopServer.Req r) {
        Group gr = groups.get(r.lng("groupId", 0));
        if (gr == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This group does not exist");
        }
        Catalog.Goods g = gr.goods;
        int status = status(gr);
        String host = gr.names.get(0);
        boolean joined = gr.userIds.size() > 1;
        Map<String, Object> initiator = Json.obj("userId", gr.userIds.get(0), "userName", host,
                "headImg", c.image("avatar" + gr.id, "B0BEC5"), "status", status, "showOrderId", gr.orderIds.get(0),
                "headText", "Invite a friend to buy with you",
                "midText", joined ? gr.names.get(1) + " joined: the deal is done" : "1 more buyer needed");
        Map<String, Object> participant = Json.obj("userId", joined ? gr.userIds.get(1) : 0, "userName", joined ? gr.names.get(1) : null,
                "headImg", joined ? c.image("avatar" + gr.id + "-2", "CFD8DC") : null, "status", status,
                "showOrderId", joined ? gr.orderIds.get(1) : null,
                "headText", joined ? "This deal is complete" : "Join " + host + "'s team deal",
                "midText", "Buy together for " + g.grouponPrice.toPlainString(),
                "bottomText", status == 1 ? "Check out to join before the time runs out" : null);
        return Json.obj("id", gr.id, "goodsId", g.id, "goodsName", g.name, "goodsImg", c.mainImage(g),
                "grouponPrice", g.grouponPrice, "price", c.price(c.defaultSku(g)), "marketPrice", g.marketPrice,
                "status", status, "goodsType", 1, "endTime", gr.endTime,
                "lessTime", Math.max(0, gr.endTime - System.currentTimeMillis()),
                "initiatorVO", initiator, "participantVO", participant);
    }

    private Object groupList(ShopServer.Req r) {
        return Json.page(openGroups(r.lng("goodsId", 0)), r.pageNow(), r.pageSize());
    }

    // ---- stores ----

    private Catalog.Store store(ShopServer.Req r) {
        Catalog.Store st = c.stores.get(r.lng("storeId", r.lng("shopId", -1)));
        if (st == null) {
            String name = r.str("shopName");
            for (Catalog.Store x : c.stores.values()) {
                if (x.name.equalsIgnoreCase(name == null ? "" : name.trim())) {
                    st = x;
                }
            }
        }
        if (st == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This store does not exist");
        }
        return st;
    }

    private int followersAdded(long storeId) {
        int n = 0;
        for (Accounts.User u : s.accounts.users.values()) {
            if (u.follows.containsKey(storeId)) {
                n++;
            }
        }
        return n;
    }

    /** A store's board (the app's ShopBoardOutput). */
    private Map<String, Object> board(ShopServer.Req r, Catalog.Store st) {
        List<Object> coupons = new ArrayList<>();
        for (Catalog.Coupon cp : c.coupons.values()) {
            if (cp.shopId != null && cp.shopId == st.id) {
                coupons.add(CouponRoutes.activityCoupon(s, cp, r.user()));
            }
        }
        return Json.obj(
                "shopName", st.name,
                "shopIcon", c.storeLogo(st),
                "shopCommentScore", st.score,
                "followersCount", String.valueOf(st.followers + followersAdded(st.id)),
                "followersTitle", "Followers",
                "goodCommentRate", st.goodCommentRate + "%",
                "goodCommentTitle", "Positive reviews",
                "repurchaseRate", st.repurchaseRate + "%",
                "repurchaseTitle", "Buy again",
                "qualityRefundRate", "0%",
                "qualityRefundTitle", "Quality returns",
                "status", following(r, st.id) ? FOLLOWING : NOT_FOLLOWING,
                "couponShopVOList", coupons,
                "shopTagInfoList", new ArrayList<>());
    }

    private Object shopBoard(ShopServer.Req r) {
        return board(r, store(r));
    }

    /** A store's goods (the app's ShopOutput: a goods page plus the store's head). */
    private Object shopGoods(ShopServer.Req r) {
        Catalog.Store st = store(r);
        List<Catalog.Goods> l = c.goodsOfStore(st.id);
        l.sort(c.popularity());
        Catalog.Category cat = c.category(r.str("frontCategoryId"));
        if (cat != null) {
            l.removeIf(g -> !c.inCategory(g, cat.id));
        }
        c.sort(l, r.str("orderBy"));
        Map<String, Object> page = Json.page(c.cards(l, r), r.pageNow(), r.pageSize());
        int sales = 0;
        for (Catalog.Goods g : c.goodsOfStore(st.id)) {
            sales += g.sales;
        }
        page.put("shopName", st.name);
        page.put("shopIcon", c.storeLogo(st));
        page.put("shopUrl", c.storeRoute(st));
        page.put("shopGoodsCounts", c.goodsOfStore(st.id).size());
        page.put("shopSales", String.valueOf(sales));
        page.put("status", following(r, st.id) ? FOLLOWING : NOT_FOLLOWING);
        page.put("orderBy", r.str("orderBy"));
        return page;
    }

    /** The categories a store sells in (the app's ShopCategoryOutput). */
    private Object shopCategories(ShopServer.Req r) {
        Catalog.Store st = c.stores.get(Long.parseLong(r.param("storeId").replaceAll("\\D", "0")));
        if (st == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This store does not exist");
        }
        Map<Long, Object> l = new LinkedHashMap<>();
        for (Catalog.Goods g : c.goodsOfStore(st.id)) {
            l.putIfAbsent(g.categoryId, Json.obj("id", g.categoryId, "name", g.category.name,
                    "image", c.image("cat" + g.categoryId, g.category.color)));
        }
        return new ArrayList<>(l.values());
    }

    /** Follows or unfollows; answers the new status (10 following, 20 not). */
    private Object follow(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        Catalog.Store st = store(r);
        if (u.follows.remove(st.id) == null) {
            u.follows.put(st.id, System.currentTimeMillis());
            return FOLLOWING;
        }
        return NOT_FOLLOWING;
    }

    /** The stores the caller follows, latest first (the app's StoreInfoOutput). */
    private Object followedStores(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        List<Long> ids = new ArrayList<>(u.follows.keySet());
        java.util.Collections.reverse(ids);
        List<Object> l = new ArrayList<>();
        for (Long id : ids) {
            Catalog.Store st = c.stores.get(id);
            if (st != null) {
                l.add(Json.obj("id", st.id, "shopId", st.id, "userId", (int) u.id, "shopName", st.name,
                        "shopIcon", c.storeLogo(st), "routeUrl", c.storeRoute(st), "status", FOLLOWING,
                        "shopGoodsCounts", c.goodsOfStore(st.id).size()));
            }
        }
        return Json.page(l, r.pageNow(), r.pageSize());
    }

    /** Stores with their best sellers (the app's QualityStoreOutput). */
    private Object qualityStores(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        List<Catalog.Store> stores = new ArrayList<>(c.stores.values());
        stores.sort(Comparator.comparingDouble((Catalog.Store st) -> -st.score));
        for (Catalog.Store st : stores) {
            List<Catalog.Goods> goods = c.goodsOfStore(st.id);
            goods.sort(c.popularity());
            l.add(Json.obj("shopId", st.id, "shopName", st.name, "shopIcon", c.storeLogo(st),
                    "shopGoodsCounts", goods.size(), "status", following(r, st.id) ? FOLLOWING : NOT_FOLLOWING,
                    "routeUrl", c.storeRoute(st),
                    "goodsList", c.cards(goods.subList(0, Math.min(3, goods.size())), r)));
        }
        return Json.page(l, r.pageNow(), r.pageSize());
    }
}
