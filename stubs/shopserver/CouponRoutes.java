/*
 * Shop server stand-in (stands in for the shop's remote coupon service, gw/coupon/...).
 * CouponRoutes: the coupons the home, detail and cart jobs call: new-user coupons, receiving a
 * coupon, the coupons a goods qualifies for, the caller's coupon list, the coupon hint. Coupons
 * are amount-off with a spending threshold; platform coupons (type 0) or store coupons (type 1).
 */
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CouponRoutes {

    static final int STATUS_UNUSED = 10;
    static final int STATUS_USED = 30;
    static final int STATUS_EXPIRED = 40;

    private final ShopServer s;
    private final Catalog c;

    CouponRoutes(ShopServer s) {
        this.s = s;
        this.c = s.catalog;
        s.post("gw/coupon/queryNewCoupon", r -> newUserOffer(s, r.user()));
        s.post("gw/coupon/receivedNew", this::receivedNew);
        s.get("gw/coupon/queryTabCoupon", this::tabHint);
        s.post("gw/coupon/received", this::received);
        s.post("gw/coupon/query", this::list);
        s.post("gw/coupon/queryByGoodsId", this::forGoods);
        s.get("gw/coupon/queryByGoodsId/{goodsId}", this::forGoodsByState);
    }

    // ---- shapes ----

    /** A coupon as the app's CouponOutput; held: the caller's copy of it, or null. */
    static Map<String, Object> coupon(ShopServer s, Catalog.Coupon cp, Accounts.UserCoupon held) {
        long now = System.currentTimeMillis();
        long expires = held != null ? held.expiresAt : now + Math.max(1, cp.validDays) * Catalog.DAY;
        int status = held == null ? STATUS_UNUSED : held.used ? STATUS_USED
                : held.expiresAt <= now ? STATUS_EXPIRED : STATUS_UNUSED;
        long daysLeft = Math.max(0, (expires - now + Catalog.DAY - 1) / Catalog.DAY);
        Catalog.Store store = cp.shopId == null ? null : s.catalog.stores.get(cp.shopId);
        String words = "Save " + plain(cp.reduceAmount) + " on orders over " + plain(cp.cashCondition);
        return Json.obj(
                "id", held == null ? null : held.id,
                "couponId", cp.id,
                "type", cp.shopId == null ? 0 : 1,
                "couponType", cp.shopId == null ? 0 : 1,
                "baseType", cp.newUser ? 20 : 10,
                "cashCondition", Json.money(cp.cashCondition),
                "reduceAmount", Json.money(cp.reduceAmount),
                "couponWords", cp.title,
                "describe", words,
                "couponCode", cp.code,
                "status", status,
                "receiveStatus", held == null ? 0 : 1,
                "isHave", held != null,
                "isDraw", held != null,
                "receiveTime", held == null ? null : Json.time(held.receivedAt),
                "effectiveTime", Json.time(held != null ? held.receivedAt : now),
                "expireTime", Json.time(expires),
                "expireTimeStamp", expires,
                "endTime", expires,
                "lessTime", Math.max(0, expires - now),
                "remainingDays", daysLeft + (daysLeft == 1 ? " day left" : " days left"),
                "firstOrderText", cp.newUser ? "First order" : null,
                "shopId", cp.shopId == null ? null : String.valueOf(cp.shopId),
                "shopName", store == null ? null : store.name,
                "suitableGoodsType", cp.suitableGoodsType != null ? cp.suitableGoodsType : cp.shopId == null ? 10 : 0);
    }

    /** A catalogue coupon as the app's ActivityCouponOutput (coupon strips). */
    static Map<String, Object> activityCoupon(ShopServer s, Catalog.Coupon cp, Accounts.User u) {
        Catalog.Store store = cp.shopId == null ? null : s.catalog.stores.get(cp.shopId);
        return Json.obj(
                "couponId", cp.id,
                "couponTitle", cp.title,
                "baseType", cp.newUser ? 20 : 10,
                "type", cp.shopId == null ? 0 : 1,
                "cashCondition", Json.money(cp.cashCondition),
                "reduceAmount", Json.money(cp.reduceAmount),
                "expireDesc", "Valid " + cp.validDays + " days after receiving",
                "expireTimeStamp", System.currentTimeMillis() + cp.validDays * Catalog.DAY,
                "image", s.catalog.image("coupon" + cp.id, "FF8A65"),
                // As the coupon strips read it: 1 can still be received ("Get"), 0 received.
                "receivedStatus", s.accounts.held(u, cp.id) != null ? 0 : 1,
                "shopId", cp.shopId == null ? null : String.valueOf(cp.shopId),
                "shopName", store == null ? null : store.name);
    }

    static String plain(BigDecimal v) {
        return v == null ? "0" : v.stripTrailingZeros().toPlainString();
    }

    /** The new-user coupons (the app's NewCouponOutput); null once the caller has taken them. */
    static Map<String, Object> newUserOffer(ShopServer s, Accounts.User u) {
        if (u != null && u.newUserCouponsTaken) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Catalog.Coupon cp : s.catalog.coupons.values()) {
            if (cp.newUser) {
                list.add(coupon(s, cp, null));
                total = total.add(cp.reduceAmount);
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        String sum = plain(total);
        return Json.obj(
                "couponUserNewVOList", list,
                "totalDiscountAmount", Json.money(total),
                "canReceiverTotalDiscountAmount", Json.money(total),
                "indexPrompt", "Coupons worth " + sum + " for new users",
                "mePrompt", "New-user coupons worth " + sum,
                "cartPrompt", "Use your new-user coupons worth " + sum,
                "couponToast", null);
    }

    // ---- paths ----

    /** Takes the new-user coupons (couponType 10) or the listed ones. */
    private Object receivedNew(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        List<String> ids = Json.strings(Json.array(r.body, "couponIds"));
        List<Object> got = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        boolean tookNewUser = false;
        for (Catalog.Coupon cp : c.coupons.values()) {
            boolean wanted = ids.isEmpty() ? cp.newUser : ids.contains(String.valueOf(cp.id));
            if (!wanted || (cp.newUser && u.newUserCouponsTaken) || s.accounts.held(u, cp.id) != null) {
                continue;
            }
            Accounts.UserCoupon uc = s.accounts.give(u, cp);
            got.add(coupon(s, cp, uc));
            total = total.add(cp.reduceAmount);
            tookNewUser |= cp.newUser;
        }
        if (tookNewUser) {
            u.newUserCouponsTaken = true;
        }
        return Json.obj(
                "couponUserNewVOList", got,
                "totalDiscountAmount", Json.money(total),
                "canReceiverTotalDiscountAmount", Json.money(BigDecimal.ZERO),
                "couponToast", got.isEmpty() ? "You already have these coupons"
                        : "Coupons worth " + plain(total) + " added to your account");
    }

    private Object received(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        Catalog.Coupon cp = c.coupons.get(r.lng("couponId", -1));
        if (cp == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This coupon does not exist");
        }
        if (cp.newUser && u.newUserCouponsTaken) {
            throw new ShopServer.ApiError("20300001", "New-user coupons can be received only once");
        }
        Accounts.UserCoupon held = s.accounts.held(u, cp.id);
        if (held == null) {
            held = s.accounts.give(u, cp);
        }
        return coupon(s, cp, held);
    }

    /** The caller's coupons by status (10 unused, 30 used, 40 expired). */
    private Object list(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        int status = r.integer("status", STATUS_UNUSED);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Accounts.UserCoupon uc : u.coupons.values()) {
            Map<String, Object> m = coupon(s, uc.coupon, uc);
            if (((Integer) m.get("status")) == status) {
                l.add(m);
            }
        }
        l.sort((a, b) -> Long.compare((Long) a.get("expireTimeStamp"), (Long) b.get("expireTimeStamp")));
        return Json.page(l, r.pageNow(), r.pageSize());
    }

    static List<Catalog.Coupon> applicable(Catalog c, Catalog.Goods g) {
        List<Catalog.Coupon> l = new ArrayList<>();
        for (Catalog.Coupon cp : c.coupons.values()) {
            if (cp.shopId == null || (g != null && cp.shopId == g.storeId)) {
                l.add(cp);
            }
        }
        return l;
    }

    private Object forGoods(ShopServer.Req r) {
        return forGoods(s, c.goods(r.str("goodsId")), r.user());
    }

    /** Coupons a goods qualifies for (the app's UserCouponListOutput). */
    static Map<String, Object> forGoods(ShopServer s, Catalog.Goods g, Accounts.User u) {
        List<Object> all = new ArrayList<>();
        List<Object> usable = new ArrayList<>();
        for (Catalog.Coupon cp : applicable(s.catalog, g)) {
            if (cp.newUser && u != null && u.newUserCouponsTaken && s.accounts.held(u, cp.id) == null) {
                continue;
            }
            Accounts.UserCoupon held = s.accounts.held(u, cp.id);
            Map<String, Object> m = coupon(s, cp, held);
            all.add(m);
            if (held != null) {
                usable.add(m);
            }
        }
        return Json.obj("allCoupon", all, "availableUsed", usable);
    }

    /** The same split into held and receivable (the app's ListCouponOutput). */
    private Object forGoodsByState(ShopServer.Req r) {
        Catalog.Goods g = c.goods(r.param("goodsId"));
        Accounts.User u = r.user();
        List<Object> held = new ArrayList<>();
        List<Object> receivable = new ArrayList<>();
        for (Catalog.Coupon cp : applicable(c, g)) {
            Accounts.UserCoupon uc = s.accounts.held(u, cp.id);
            if (uc != null) {
                held.add(coupon(s, cp, uc));
            } else if (!(cp.newUser && u != null && u.newUserCouponsTaken)) {
                receivable.add(coupon(s, cp, null));
            }
        }
        return Json.obj("goodsId", r.param("goodsId"), "validConpons", held, "haveReceive", held,
                "canReceive", receivable, "invalidUserCoupons", new ArrayList<>());
    }

    /** The coupon hint on the home tab: expiring soon (countdown) or waiting to be used. */
    private Object tabHint(ShopServer.Req r) {
        Accounts.User u = r.user();
        long now = System.currentTimeMillis();
        BigDecimal total = BigDecimal.ZERO;
        long soonest = Long.MAX_VALUE;
        int n = 0;
        if (u != null) {
            for (Accounts.UserCoupon uc : u.coupons.values()) {
                if (uc.usable()) {
                    n++;
                    total = total.add(uc.coupon.reduceAmount);
                    soonest = Math.min(soonest, uc.expiresAt);
                }
            }
        }
        if (n == 0) {
            return Json.obj("isShow", false);
        }
        boolean expiring = soonest - now < 2 * Catalog.DAY;
        return Json.obj(
                "isShow", true,
                "tabType", expiring ? 1 : 2,
                "tab", expiring ? "Your coupons expire soon" : "You have " + n + (n == 1 ? " coupon" : " coupons"),
                "totalDiscount", plain(total),
                "expireTime", expiring ? soonest - now : 0);
    }
}
