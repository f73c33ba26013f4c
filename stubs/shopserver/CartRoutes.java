/*
 * Shop server stand-in (stands in for the shop's remote cart service, gw/cart/...).
 * CartRoutes: the cart: adding goods (one, several, similar ones), the cart page in
 * modules (plain goods, a spend-and-save campaign's goods, goods that can't be bought), quantity
 * and SKU changes, selection, deleting, totals with campaign savings, the best coupons the
 * caller holds and shipping, the next coupon to reach, price bands for add-on items, and the
 * settlement summary the checkout starts from.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class CartRoutes {

    static final BigDecimal FREE_SHIPPING_FROM = new BigDecimal("39.00");
    static final BigDecimal SHIPPING_FEE = new BigDecimal("4.99");
    static final int MAX_PER_LINE = 99;
    static final String OUT_OF_STOCK = "30100001";

    /** One cart line. */
    static final class Line {
        long id;
        Catalog.Sku sku;
        int num;
        boolean checked = true;
        long addedAt;
        /** The unit price when the line was added (or its SKU changed). */
        BigDecimal addedPrice;
        String invokeChain;
        /** The unit price of a team-buy order's line (orderType 2); null: the SKU's own price. */
        BigDecimal teamPrice;
    }

    private static final AtomicLong NEXT_LINE_ID = new AtomicLong(1);

    private final ShopServer s;
    private final Catalog c;

    CartRoutes(ShopServer s) {
        this.s = s;
        this.c = s.catalog;
        s.post("gw/cart/addGoods", this::addGoods);
        s.post("gw/cart/addGoodsList", this::addGoodsList);
        s.post("gw/cart/addSimilarGoods", this::addSimilar);
        s.post("gw/cart/get", this::cart);
        s.post("gw/cart/get/v2", this::cartPage);
        s.post("gw/cart/modify", this::modify);
        s.post("gw/cart/delete", this::delete);
        s.post("gw/cart/sku/modify", this::changeSku);
        s.post("gw/cart/getTotalPay", r -> totals(r, r.owner().cart));
        s.post("gw/cart/getAmountList", this::amountBands);
        s.post("cms/cart/settleAccounts", this::settle);
    }

    /** Adds the line to the cart, or its quantity to the same SKU's line. */
    static Line merge(List<Line> cart, Line add) {
        for (Line l : cart) {
            if (l.sku == add.sku) {
                l.num = Math.min(MAX_PER_LINE, l.num + add.num);
                l.checked = true;
                return l;
            }
        }
        if (add.id == 0) {
            add.id = NEXT_LINE_ID.getAndIncrement();
        }
        cart.add(0, add);
        return add;
    }

    private Line find(List<Line> cart, long id) {
        for (Line l : cart) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    // ---- shapes ----

    /** A cart line as the app's GoodsOrderInfoOutput. */
    Map<String, Object> line(Line l, ShopServer.Req r) {
        Catalog.Sku sku = l.sku;
        Catalog.Goods g = sku.goods;
        BigDecimal price = l.teamPrice != null ? l.teamPrice : c.price(sku, l.num);
        boolean enough = sku.stock >= l.num;
        boolean valid = sku.stock > 0;
        List<Object> tags = new ArrayList<>();
        for (Catalog.Campaign a : c.campaignsOf(g)) {
            tags.add(c.campaignTag(a));
        }
        List<Object> tiers = ProductRoutes.tiers(sku);
        return Json.obj(
                "id", l.id,
                "cartId", l.id,
                "goodsId", String.valueOf(g.id),
                "skuId", sku.id,
                "goodsName", g.name,
                "skuName", sku.name,
                "imgUrl", c.skuImage(sku),
                "price", price,
                "marketPrice", sku.marketPrice,
                "comparePrice", priceDrop(l),
                "amount", Json.money(price.multiply(BigDecimal.valueOf(l.num))),
                "num", l.num,
                "stock", Math.max(0, sku.stock),
                "minPurchaseQuantity", 1,
                "isEnoughStock", enough,
                "isValid", valid,
                "isCheck", l.checked && valid ? 1 : 0,
                "invalidReason", valid ? null : "Sold out",
                "invalidGoodsText", valid ? null : "Sold out",
                "shopId", g.storeId,
                "shopName", g.store == null ? null : g.store.name,
                "discountLabel", Catalog.discountLabel(price, sku.marketPrice),
                "wishGoods", r.wishes().contains(g.id),
                "tagInfoList", tags,
                "gradientPrices", tiers.isEmpty() ? null : tiers,
                "podPostponeText", g.pod,
                "productType", 0,
                "goodsType", "1",
                "invokeChain", l.invokeChain,
                "createTime", Json.time(l.addedAt),
                "value", String.valueOf(g.id),
                "type", "1");
    }

    /** How much lower the unit price is now than when the line was added; null when it is not. */
    private BigDecimal priceDrop(Line l) {
        BigDecimal drop = l.addedPrice == null ? BigDecimal.ZERO : l.addedPrice.subtract(c.price(l.sku, 1));
        return drop.signum() > 0 ? Json.money(drop) : null;
    }

    /** The campaign with a spend-and-save rule the goods belongs to, if any. */
    private Catalog.Campaign reduction(Catalog.Goods g) {
        for (Catalog.Campaign a : c.campaignsOf(g)) {
            if (a.threshold != null && a.reduce != null) {
                return a;
            }
        }
        return null;
    }

    private static BigDecimal amount(Catalog c, Line l) {
        return (l.teamPrice != null ? l.teamPrice : c.price(l.sku, l.num)).multiply(BigDecimal.valueOf(l.num));
    }

    /**
     * Totals over the checked, buyable lines (the app's CartTotalOutput): subtotal, campaign
     * savings, the best coupons the caller holds (one platform coupon, one per store), shipping
     * and the next coupon threshold.
     */
    Map<String, Object> totals(ShopServer.Req r, List<Line> lines) {
        BigDecimal subtotal = BigDecimal.ZERO;
        int count = 0;
        Map<Long, BigDecimal> byCampaign = new LinkedHashMap<>();
        Map<Long, BigDecimal> byStore = new LinkedHashMap<>();
        for (Line l : lines) {
            if (!l.checked || l.sku.stock <= 0) {
                continue;
            }
            BigDecimal a = amount(c, l);
            subtotal = subtotal.add(a);
            count += l.num;
            Catalog.Campaign camp = reduction(l.sku.goods);
            if (camp != null) {
                byCampaign.merge(camp.id, a, BigDecimal::add);
            }
            byStore.merge(l.sku.goods.storeId, a, BigDecimal::add);
        }
        BigDecimal promotion = BigDecimal.ZERO;
        List<Object> details = new ArrayList<>();
        for (Map.Entry<Long, BigDecimal> e : byCampaign.entrySet()) {
            Catalog.Campaign camp = c.campaigns.get(e.getKey());
            if (e.getValue().compareTo(camp.threshold) >= 0) {
                promotion = promotion.add(camp.reduce);
                details.add(discount(camp.name, camp.reduce));
            }
        }
        Accounts.User u = r.user();
        BigDecimal afterPromotion = subtotal.subtract(promotion);
        Accounts.UserCoupon platform = null;
        BigDecimal storeDiscount = BigDecimal.ZERO;
        List<Object> storeCoupons = new ArrayList<>();
        Catalog.Coupon next = null;
        // The coupon code picked in the review's coupon-code dialog wins over a bigger coupon.
        String pick = r.str("overlayCouponCode", "");
        if (u != null) {
            for (Accounts.UserCoupon uc : u.coupons.values()) {
                if (!uc.usable()) {
                    continue;
                }
                Catalog.Coupon cp = uc.coupon;
                if (cp.shopId == null) {
                    if (afterPromotion.compareTo(cp.cashCondition) >= 0) {
                        if (platform == null || pick.equalsIgnoreCase(cp.code) || !pick.equalsIgnoreCase(platform.coupon.code)
                                && cp.reduceAmount.compareTo(platform.coupon.reduceAmount) > 0) {
                            platform = uc;
                        }
                    } else if (next == null || cp.cashCondition.compareTo(next.cashCondition) < 0) {
                        next = cp;
                    }
                }
            }
            for (Map.Entry<Long, BigDecimal> e : byStore.entrySet()) {
                Accounts.UserCoupon best = null;
                for (Accounts.UserCoupon uc : u.coupons.values()) {
                    Catalog.Coupon cp = uc.coupon;
                    if (uc.usable() && cp.shopId != null
                            && cp.shopId.equals(e.getKey()) && e.getValue().compareTo(cp.cashCondition) >= 0
                            && (best == null || cp.reduceAmount.compareTo(best.coupon.reduceAmount) > 0)) {
                        best = uc;
                    }
                }
                if (best != null) {
                    storeDiscount = storeDiscount.add(best.coupon.reduceAmount);
                    storeCoupons.add(CouponRoutes.coupon(s, best.coupon, best));
                }
            }
        }
        BigDecimal couponAmount = platform == null ? BigDecimal.ZERO : platform.coupon.reduceAmount;
        BigDecimal goods = afterPromotion.subtract(couponAmount).subtract(storeDiscount).max(BigDecimal.ZERO);
        BigDecimal shipping = count == 0 || goods.compareTo(FREE_SHIPPING_FROM) >= 0 ? BigDecimal.ZERO : SHIPPING_FEE;
        if (platform != null) {
            details.add(discount(platform.coupon.title, couponAmount));
        }
        if (storeDiscount.signum() > 0) {
            details.add(discount("Store coupons", storeDiscount));
        }
        Map<String, Object> m = Json.obj(
                "count", count,
                "subTotal", Json.money(subtotal),
                "promotionAmount", Json.money(promotion),
                "discountAmount", Json.money(couponAmount),
                "shopDiscountAmount", Json.money(storeDiscount),
                "veShippingFee", Json.money(shipping),
                "totalAmount", Json.money(goods.add(shipping)),
                "discountDetails", details,
                "shopCouponUsedIdList", storeCoupons,
                "estimatedPriceExplain", "Estimated price after savings and coupons",
                "subTitle", shipping.signum() > 0 && count > 0
                        ? "Add " + Json.money(FREE_SHIPPING_FROM.subtract(goods)).toPlainString() + " more for free shipping"
                        : count > 0 ? "Free shipping" : null);
        m.put("nowCanUseCoupon", Json.obj(
                "nowCanUseCoupon", platform != null,
                "nowCashCondition", platform == null ? null : Json.money(platform.coupon.cashCondition),
                "nowReduceAmount", platform == null ? null : Json.money(platform.coupon.reduceAmount),
                "nowCouponAmount", Json.money(goods),
                "platformList", platform == null ? new ArrayList<>() : Json.list(CouponRoutes.coupon(s, platform.coupon, platform))));
        m.put("shippingFeeServiceInfo", Json.obj(
                "freeUpgrade", FREE_SHIPPING_FROM,
                "pageContentTitleNo", "Free shipping from " + Json.money(FREE_SHIPPING_FROM).toPlainString() + ":",
                "pageContentTitleYes", "Free shipping ",
                "subTitle", m.get("subTitle")));
        if (next != null) {
            BigDecimal need = Json.money(next.cashCondition.subtract(afterPromotion));
            m.put("nextCanUseCoupon", Json.obj(
                    "nextCashCondition", Json.money(next.cashCondition),
                    "nextReduceAmount", Json.money(next.reduceAmount),
                    "needMoneyCoupon", need));
            m.put("addGoodsBundlingPrompt", Json.obj(
                    "text", "Add " + need.toPlainString() + " more to save " + CouponRoutes.plain(next.reduceAmount) + " with your coupon",
                    "mark", need.toPlainString()));
        }
        return m;
    }

    /** A saving line of the totals (the app's DiscountDetailOutput). */
    private static Map<String, Object> discount(String title, BigDecimal amount) {
        return Json.obj("title", title, "discount", "-" + Json.money(amount).toPlainString(), "isExpand", false);
    }

    // ---- reading the app's cart inputs ----

    /** The GoodsOrderInfoOutput items of a CartInput ("cartGoods"). */
    private static List<JsonObject> items(ShopServer.Req r) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray a = Json.array(r.body, "cartGoods");
        if (a.size() == 0 && r.json != null && r.json.isJsonArray()) {
            a = r.json.getAsJsonArray();
        }
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    private Catalog.Sku sku(JsonObject item) {
        Catalog.Sku sku = c.sku(Json.lng(item, "skuId", 0));
        Catalog.Goods g = c.goods(Json.str(item, "goodsId"));
        if (sku == null && g != null) {
            sku = c.defaultSku(g);
        }
        if (sku == null || (g != null && sku.goods != g)) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This item is no longer available");
        }
        return sku;
    }

    private Line add(ShopServer.Req r, JsonObject item) {
        Catalog.Sku sku = sku(item);
        int num = Math.max(1, Json.integer(item, "num", Json.integer(item, "addNum", 1)));
        List<Line> cart = r.owner().cart;
        int already = 0;
        for (Line l : cart) {
            if (l.sku == sku) {
                already = l.num;
            }
        }
        if (sku.stock <= 0) {
            throw new ShopServer.ApiError(OUT_OF_STOCK, "Sorry, this item is sold out");
        }
        if (already + num > sku.stock) {
            throw new ShopServer.ApiError(OUT_OF_STOCK, "Only " + sku.stock + " left in stock");
        }
        Line l = new Line();
        l.sku = sku;
        l.num = num;
        l.addedAt = System.currentTimeMillis();
        l.addedPrice = c.price(sku, 1);
        l.invokeChain = Json.str(item, "invokeChain");
        return merge(cart, l);
    }

    // ---- paths ----

    private Object addGoods(ShopServer.Req r) {
        List<JsonObject> items = items(r);
        if (items.isEmpty()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Nothing to add");
        }
        Line last = null;
        for (JsonObject item : items) {
            last = add(r, item);
        }
        return line(last, r);
    }

    private Object addGoodsList(ShopServer.Req r) {
        Line last = null;
        for (JsonObject item : items(r)) {
            Catalog.Sku sku = sku(item);
            if (sku.stock > 0) {
                last = add(r, item);
            }
        }
        if (last == null) {
            throw new ShopServer.ApiError(OUT_OF_STOCK, "These items are sold out");
        }
        return line(last, r);
    }

    /**
     * Puts each goods (its default SKU unless a SKU is given) in place of the unavailable line it
     * replaces (originalSkuId), and answers the lines. A SKU already in the cart (the replace
     * dialog adds it first) keeps its line, with at least the chosen quantity.
     */
    private Object addSimilar(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        for (JsonObject item : items(r)) {
            Catalog.Sku sku = sku(item);
            Line held = null;
            for (Line x : r.owner().cart) {
                held = x.sku == sku ? x : held;
            }
            if (held == null) {
                held = add(r, item);
            } else {
                held.num = Math.max(held.num, Math.min(sku.stock, Math.max(1, Json.integer(item, "num", 1))));
                held.checked = true;
            }
            Line replacement = held;
            long original = Json.lng(item, "originalSkuId", 0);
            r.owner().cart.removeIf(x -> x != replacement && x.sku.id == original);
            l.add(line(replacement, r));
        }
        return l;
    }

    /** The plain cart (the app's CartsOutput). */
    private Object cart(ShopServer.Req r) {
        List<Object> lines = new ArrayList<>();
        for (Line l : r.owner().cart) {
            lines.add(line(l, r));
        }
        return Json.obj("cartGoods", lines, "countryCode", r.country(), "services", services());
    }

    private Map<String, Object> services() {
        return Json.obj("topTitle", "Shop with confidence", "endTitle", "Secure payment · Easy returns",
                "services", Json.list(
                        Json.obj("title", "Free shipping", "des", "On orders over " + FREE_SHIPPING_FROM.toPlainString(),
                                "icon", c.image("icon-shipping", "4DB6AC")),
                        Json.obj("title", "Easy returns", "des", "Within 30 days", "icon", c.image("icon-returns", "FF8A65"))),
                "endImages", new ArrayList<>());
    }

    /**
     * The cart page (the app's CartsPageOutput). queryType 2 carries the lines the caller has
     * checked; every other line becomes unchecked.
     */
    private Object cartPage(ShopServer.Req r) {
        List<Line> cart = r.owner().cart;
        if (r.integer("queryType", 1) == 2) {
            List<Long> checked = new ArrayList<>();
            for (JsonObject item : items(r)) {
                checked.add(Json.lng(item, "cartId", Json.lng(item, "id", 0)));
            }
            for (Line l : cart) {
                l.checked = checked.contains(l.id);
            }
        }
        List<Object> modules = new ArrayList<>();
        List<Object> plain = new ArrayList<>();
        List<Object> invalid = new ArrayList<>();
        Map<Long, List<Line>> byCampaign = new LinkedHashMap<>();
        for (Line l : cart) {
            if (l.sku.stock <= 0) {
                invalid.add(line(l, r));
                continue;
            }
            Catalog.Campaign camp = reduction(l.sku.goods);
            if (camp != null) {
                byCampaign.computeIfAbsent(camp.id, k -> new ArrayList<>()).add(l);
            } else {
                plain.add(line(l, r));
            }
        }
        for (Map.Entry<Long, List<Line>> e : byCampaign.entrySet()) {
            Catalog.Campaign camp = c.campaigns.get(e.getKey());
            BigDecimal sum = BigDecimal.ZERO;
            List<Object> lines = new ArrayList<>();
            for (Line l : e.getValue()) {
                if (l.checked) {
                    sum = sum.add(amount(c, l));
                }
                lines.add(line(l, r));
            }
            BigDecimal missing = camp.threshold.subtract(sum);
            modules.add(Json.obj(
                    "modelType", 1,
                    "activityId", String.valueOf(camp.id),
                    "activityType", String.valueOf(camp.type),
                    "title", "Spend " + CouponRoutes.plain(camp.threshold) + ", save " + CouponRoutes.plain(camp.reduce),
                    "subTitle", missing.signum() > 0
                            ? "Add " + Json.money(missing).toPlainString() + " more to save " + CouponRoutes.plain(camp.reduce)
                            : "You save " + CouponRoutes.plain(camp.reduce),
                    "cartPopUpConfig", Json.obj("title", camp.name,
                            "subTitle", "Spend " + CouponRoutes.plain(camp.threshold) + ", save " + CouponRoutes.plain(camp.reduce)),
                    "cartGoods", lines));
        }
        if (!plain.isEmpty()) {
            modules.add(0, Json.obj("modelType", 0, "title", "", "cartGoods", plain));
        }
        if (!invalid.isEmpty()) {
            modules.add(Json.obj("modelType", -1, "title", "Unavailable items", "cartGoods", invalid));
        }
        Map<String, Object> totals = totals(r, cart);
        return Json.obj(
                "shoppingCartModelVOList", modules,
                "shopCartAmountVO", totals,
                "countryCode", r.country(),
                "services", services());
    }

    /** Changes quantities (num) and checks (isCheck) of the given lines. */
    private Object modify(ShopServer.Req r) {
        List<Line> cart = r.owner().cart;
        for (JsonObject item : items(r)) {
            Line l = find(cart, Json.lng(item, "cartId", Json.lng(item, "id", 0)));
            if (l == null) {
                throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This item is no longer in your cart");
            }
            if (item.has("num")) {
                int num = Json.integer(item, "num", l.num);
                if (num <= 0) {
                    cart.remove(l);
                    continue;
                }
                if (num > l.sku.stock) {
                    throw new ShopServer.ApiError(OUT_OF_STOCK, "Only " + l.sku.stock + " left in stock");
                }
                l.num = Math.min(MAX_PER_LINE, num);
            }
            if (item.has("isCheck")) {
                l.checked = Json.integer(item, "isCheck", 1) != 0;
            }
        }
        return null;
    }

    private Object delete(ShopServer.Req r) {
        List<Line> cart = r.owner().cart;
        int before = cart.size();
        for (JsonObject item : items(r)) {
            long id = Json.lng(item, "cartId", Json.lng(item, "id", 0));
            long skuId = Json.lng(item, "skuId", 0);
            cart.removeIf(l -> l.id == id || (id == 0 && l.sku.id == skuId));
        }
        if (cart.size() == before && !items(r).isEmpty()) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "These items are no longer in your cart");
        }
        return null;
    }

    /** Moves a line to another SKU of the same goods (merging with a line of that SKU). */
    private Object changeSku(ShopServer.Req r) {
        List<Line> cart = r.owner().cart;
        Line l = find(cart, r.lng("cartId", 0));
        Catalog.Sku to = c.sku(r.lng("skuId", 0));
        if (l == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This item is no longer in your cart");
        }
        if (to == null || to.goods != l.sku.goods) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please choose an option of this item");
        }
        if (to.stock <= 0) {
            throw new ShopServer.ApiError(OUT_OF_STOCK, "Sorry, this option is sold out");
        }
        cart.remove(l);
        l.sku = to;
        l.addedPrice = c.price(to, 1);
        l.num = Math.min(l.num, to.stock);
        Line kept = merge(cart, l);
        kept.num = Math.min(kept.num, to.stock);
        return true;
    }

    /** Price bands for add-on items, from the cheapest goods up. */
    private Object amountBands(ShopServer.Req r) {
        String[][] bands = {{"0", "10", "Under 10"}, {"10", "20", "10 - 20"}, {"20", "50", "20 - 50"}, {"50", "999", "Over 50"}};
        List<Object> l = new ArrayList<>();
        for (String[] b : bands) {
            l.add(Json.obj("startPrice", new BigDecimal(b[0]), "endPrice", new BigDecimal(b[1]), "title", b[2]));
        }
        return l;
    }

    /**
     * The settlement summary of the checked lines (the app's CartsAccountsOutput): goods,
     * savings, coupons, shipping and the amount to pay. The checkout area builds orders from it.
     */
    private Object settle(ShopServer.Req r) {
        List<Line> cart = r.owner().cart;
        List<Line> chosen = new ArrayList<>();
        List<JsonObject> items = items(r);
        if (!items.isEmpty()) {
            for (JsonObject item : items) {
                Line l = find(cart, Json.lng(item, "cartId", Json.lng(item, "id", 0)));
                if (l != null) {
                    chosen.add(l);
                }
            }
        } else {
            for (Line l : cart) {
                if (l.checked) {
                    chosen.add(l);
                }
            }
        }
        List<Object> goods = new ArrayList<>();
        List<Object> invalid = new ArrayList<>();
        List<Line> buyable = new ArrayList<>();
        for (Line l : chosen) {
            if (l.sku.stock >= l.num) {
                buyable.add(l);
                goods.add(line(l, r));
            } else {
                invalid.add(line(l, r));
            }
        }
        if (buyable.isEmpty()) {
            throw new ShopServer.ApiError(OUT_OF_STOCK, chosen.isEmpty() ? "Please choose items to check out"
                    : "The chosen items are out of stock");
        }
        List<Line> asChecked = new ArrayList<>();
        BigDecimal market = BigDecimal.ZERO;
        for (Line l : buyable) {
            market = market.add(l.sku.marketPrice.multiply(BigDecimal.valueOf(l.num)));
            Line x = new Line();
            x.sku = l.sku;
            x.num = l.num;
            x.checked = true;
            asChecked.add(x);
        }
        Map<String, Object> t = totals(r, asChecked);
        BigDecimal subtotal = (BigDecimal) t.get("subTotal");
        BigDecimal total = (BigDecimal) t.get("totalAmount");
        BigDecimal shipping = (BigDecimal) t.get("veShippingFee");
        BigDecimal discount = ((BigDecimal) t.get("discountAmount")).add((BigDecimal) t.get("shopDiscountAmount"));
        int num = (Integer) t.get("count");
        Map<String, Object> m = Json.obj(
                "canGenerateOrder", true,
                "goodsVoList", goods,
                "invalidGoodsList", invalid,
                "num", num,
                "goodsMoney", subtotal,
                "subtotal", subtotal,
                "orginalSalePrice", Json.money(market),
                "promotionAmount", t.get("promotionAmount"),
                "discountAmount", Json.money(discount),
                "shopDiscountAmount", t.get("shopDiscountAmount"),
                "saveMoney", Json.money(market.subtract(subtotal).add((BigDecimal) t.get("promotionAmount")).add(discount)),
                "deliveryMoney", shipping,
                "deliveryMoneyNew", shipping,
                "freeShipping", shipping.signum() == 0,
                "tax", Json.money(BigDecimal.ZERO),
                "amount", total,
                "cashPayAmount", total,
                "couponUserVOList", ((Map<?, ?>) t.get("nowCanUseCoupon")).get("platformList"),
                "addressDetailData", CheckoutRoutes.defaultAddress(r.user()),
                "invokeChain", r.str("invokeChain"));
        CheckoutRoutes.credits(r, m, total);
        return m;
    }
}
