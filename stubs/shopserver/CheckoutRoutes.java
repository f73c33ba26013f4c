/*
 * Shop server stand-in (stands in for the shop's remote checkout, address and payment services).
 * CheckoutRoutes: checkout and payment: the amounts of an order being reviewed
 * (lines from the cart or a buy-now SKU, the best coupons the caller holds, shipping, the chosen
 * address), the add-one-more suggestion, placing the order (gw/order/addGoodsOrder, kept in
 * Orders), delivery addresses as the checkout uses them, code coupons, the payment channels and
 * trades of the cashier with their results, cash on delivery confirmed with an e-mailed code,
 * the web cashier's page for orders delivered to its countries (payForH5) and the hosted PayPal
 * and card pages, and what the result page asks (membership, order address, banners).
 * Outside payment services are not reached: a trade stays unpaid unless a test sets its result
 * (ShopServer.setPaymentResult) or cash on delivery is confirmed with the right code.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CheckoutRoutes {

    static final BigDecimal COD_FEE = new BigDecimal("2.00");
    /** The app marks a typed cash-on-delivery code as wrong on this code. */
    static final String WRONG_CODE = "90200012";
    static final String NO_ADDRESS = "30200001";
    static final String ORDER_STATE = "30200002";
    /** The orderType of a team-buy order. */
    static final int TEAM_BUY = 2;
    /** Delivery countries whose orders are paid in the web cashier (payForH5), with Google Pay. */
    static final java.util.Set<String> WEB_CASHIER_COUNTRIES = java.util.Set.of("DE", "FR", "ES");

    final Orders orders = new Orders();
    /** The result the next trades get (SUCCESS, FAIL, PENDING), set by a test; null: unpaid. */
    String testPaymentResult;

    private final ShopServer s;
    private final Catalog c;
    private final SecureRandom random = new SecureRandom();
    long nextAddressId = 1;

    CheckoutRoutes(ShopServer s) {
        this.s = s;
        this.c = s.catalog;
        s.post("cms/cart/countOrderAmount", this::countOrderAmount);
        s.post("cms/cart/toSettle", this::buyNowSettle);
        s.post("cms/cart/buyOnePiece", this::oneMore);
        s.post("cms/cart/retainPopUps", this::retain);
        s.post("cms/goodsDetail/buyNow/pricing", this::buyNowPricing);
        s.post("gw/order/addGoodsOrder", this::placeOrder);
        s.post("gw/coupon/receiveCodeCoupon", this::receiveCodeCoupon);
        s.post("gw/coupon/exchangeCoupon", this::exchangeCoupon);
        s.post("cms/address/list", r -> r.requireUser().addresses);
        s.post("cms/address/get/{id}", r -> address(r.requireUser(), Long.parseLong(r.param("id"))));
        s.post("cms/address/getDefaultOrValid", r -> defaultAddress(r.user()));
        s.post("gw/address/default", r -> defaultAddress(r.user()));
        s.post("cms/address/add", r -> saveAddress(r, false));
        s.post("cms/address/modify", r -> saveAddress(r, true));
        s.post("gw/address/delete", this::deleteAddress);
        s.post("gw/address/setdefault", this::setDefaultAddress);
        s.post("cms/address/recommend/modify", r -> false);
        s.post("cms/address/placeholder", r -> Json.obj("address", "Street and house number", "addressSearch",
                "Search your address", "city", "Town / city", "state", "County / state", "zipCode", "Postcode"));
        s.post("pay/query/getProductList", this::h5Channels);
        s.post("payment/channel", this::channels);
        s.post("payment/trade", this::trade);
        s.post("payment/queryTradeResult", this::tradeResult);
        s.post("payment/poll", r -> Json.obj("status", tradeResult(r)));
        s.post("payment/paypal/orderAuthorizing", this::paypalAuthorizing);
        s.post("payment/result/paypal/failed", this::paymentFailed);
        s.post("payment/result/paypal/success", r -> null);
        s.post("payment/callback/cod", this::codConfirm);
        s.post("payment/callback/cod/retransmission", this::codResend);
        s.post("payment/callback/klarna", this::klarna);
        s.get("pay/page", this::hostedPage);
        s.get("pay/cashier", this::webCashier);
        s.post("pelsavia-user/userMembership/check/userIsUpgraded", this::membership);
        s.post("cms/order/address/get", this::orderAddress);
        s.post("cms/order/updateAddress", this::updateOrderAddress);
        s.post("cms/adSlotConfig/getBanner", r -> new ArrayList<>());
        s.post("cms/search/getAfterPaidCouponList", r -> new ArrayList<>());
    }

    // ---- addresses ----

    static Map<String, Object> defaultAddress(Accounts.User u) {
        if (u == null || u.addresses.isEmpty()) {
            return null;
        }
        for (Map<String, Object> a : u.addresses) {
            if (Integer.valueOf(1).equals(a.get("isDefault"))) {
                return a;
            }
        }
        return u.addresses.get(0);
    }

    /** The user's address by its id: one of the address book, else one their orders went to. */
    private Map<String, Object> address(Accounts.User u, long id) {
        for (Map<String, Object> a : u.addresses) {
            if (((Long) a.get("id")) == id) {
                return a;
            }
        }
        for (Orders.Order o : orders.of(u)) {
            if (o.address != null && Long.valueOf(id).equals(o.address.get("id"))) {
                return o.address;
            }
        }
        return null;
    }

    private Object saveAddress(ShopServer.Req r, boolean modify) {
        Accounts.User u = r.requireUser();
        String[] required = {"firstName", "lastName", "mobile", "email", "countryCode", "city", "address1", "zipCode"};
        for (String k : required) {
            if (r.str(k, "").trim().isEmpty()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please fill in " + k);
            }
        }
        if (!r.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please enter a valid e-mail address");
        }
        Map<String, Object> a;
        if (modify) {
            a = address(u, r.lng("id", -1));
            if (a == null) {
                throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This address no longer exists");
            }
        } else {
            a = Json.obj("id", nextAddressId++);
            u.addresses.add(a);
        }
        for (String k : new String[]{"firstName", "lastName", "mobileAreaCode", "mobile", "email", "countryCode",
                "countryName", "stateCode", "stateName", "city", "cityInfo", "address1", "address2", "detailAddr", "zipCode"}) {
            a.put(k, r.str(k));
        }
        a.put("type", r.integer("type", 1));
        a.put("validAddress", 0);
        boolean makeDefault = r.integer("isDefault", 0) == 1 || u.addresses.size() == 1;
        if (makeDefault) {
            for (Map<String, Object> x : u.addresses) {
                x.put("isDefault", 0);
            }
        }
        a.put("isDefault", makeDefault ? 1 : a.getOrDefault("isDefault", 0));
        return Json.obj("id", a.get("id"), "validAddress", Json.obj("type", 1));
    }

    private Object deleteAddress(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        Map<String, Object> a = address(u, r.lng("id", -1));
        if (a == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This address no longer exists");
        }
        u.addresses.remove(a);
        if (Integer.valueOf(1).equals(a.get("isDefault")) && !u.addresses.isEmpty()) {
            u.addresses.get(0).put("isDefault", 1);
        }
        return null;
    }

    private Object setDefaultAddress(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        Map<String, Object> a = address(u, r.lng("id", -1));
        if (a == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This address no longer exists");
        }
        for (Map<String, Object> x : u.addresses) {
            x.put("isDefault", x == a ? 1 : 0);
        }
        return null;
    }

    // ---- amounts ----

    /** The lines of an input list (GoodsOrderInfoOutput items: skuId or goodsId, num). */
    private List<CartRoutes.Line> lines(JsonArray items) {
        List<CartRoutes.Line> l = new ArrayList<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject item = e.getAsJsonObject();
            Catalog.Sku sku = c.sku(Json.lng(item, "skuId", 0));
            if (sku == null) {
                Catalog.Goods g = c.goods(Json.str(item, "goodsId"));
                sku = g == null ? null : c.defaultSku(g);
            }
            if (sku == null) {
                throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This item is no longer available");
            }
            CartRoutes.Line line = new CartRoutes.Line();
            line.id = Json.lng(item, "cartId", Json.lng(item, "id", 0));
            line.sku = sku;
            line.num = Math.max(1, Json.integer(item, "num", 1));
            line.checked = true;
            l.add(line);
        }
        return l;
    }

    private static BigDecimal big(Object o) {
        return o == null ? BigDecimal.ZERO : (BigDecimal) o;
    }

    /**
     * The order being reviewed (the app's CartsAccountsOutput): the buyable lines, their
     * amounts with the coupons the caller holds, standard shipping and the delivery address.
     */
    Map<String, Object> account(ShopServer.Req r, List<CartRoutes.Line> all, Map<String, Object> address) {
        CartRoutes cart = s.area(CartRoutes.class);
        List<CartRoutes.Line> buyable = new ArrayList<>();
        List<Object> goods = new ArrayList<>();
        List<Object> invalid = new ArrayList<>();
        BigDecimal market = BigDecimal.ZERO;
        for (CartRoutes.Line l : all) {
            if (l.sku.stock >= l.num) {
                buyable.add(l);
                goods.add(cart.line(l, r));
                market = market.add(l.sku.marketPrice.multiply(BigDecimal.valueOf(l.num)));
            } else {
                invalid.add(cart.line(l, r));
            }
        }
        if (buyable.isEmpty()) {
            throw new ShopServer.ApiError(CartRoutes.OUT_OF_STOCK, all.isEmpty() ? "Please choose items to check out"
                    : "The chosen items are out of stock");
        }
        Map<String, Object> t = cart.totals(r, buyable);
        BigDecimal subtotal = big(t.get("subTotal"));
        BigDecimal promotion = big(t.get("promotionAmount"));
        BigDecimal discount = big(t.get("discountAmount")).add(big(t.get("shopDiscountAmount")));
        BigDecimal shipping = big(t.get("veShippingFee"));
        BigDecimal total = big(t.get("totalAmount"));
        Object chosen = ((Map<?, ?>) t.get("nowCanUseCoupon")).get("platformList");
        // The codes the caller claimed (the coupon-code dialog's list): the applied one is chosen
        // (chooseType 0) and its saving is the overlay discount, the others can be picked (1) or
        // are short of their condition (2).
        List<Object> overlay = new ArrayList<>();
        BigDecimal overlayAmount = BigDecimal.ZERO;
        Accounts.User u = r.user();
        for (Accounts.UserCoupon uc : u == null ? List.<Accounts.UserCoupon>of() : u.coupons.values()) {
            if (uc.coupon.code == null || uc.coupon.shopId != null || !uc.usable()) {
                continue;
            }
            Map<String, Object> cp = CouponRoutes.coupon(s, uc.coupon, uc);
            boolean applied = !((List<?>) chosen).isEmpty() && Long.valueOf(uc.id).equals(((Map<?, ?>) ((List<?>) chosen).get(0)).get("id"));
            int type = applied ? 0 : subtotal.subtract(promotion).compareTo(uc.coupon.cashCondition) >= 0 ? 1 : 2;
            cp.put("exchangeCode", uc.coupon.code);
            cp.put("chooseType", type);
            cp.put("unChooseNotice", type == 2 ? "Spend " + CouponRoutes.plain(uc.coupon.cashCondition) + " to use this code" : null);
            overlay.add(cp);
            if (applied) {
                overlayAmount = uc.coupon.reduceAmount;
                chosen = new ArrayList<>();
            }
        }
        Map<String, Object> first = (Map<String, Object>) goods.get(0);
        Map<String, Object> m = Json.obj(
                "canGenerateOrder", true,
                "goodsVoList", goods,
                "invalidGoodsList", invalid,
                "goodsName", first.get("goodsName"),
                "num", t.get("count"),
                "goodsMoney", subtotal,
                "subtotal", subtotal,
                "orginalSalePrice", Json.money(market),
                "promotionAmount", promotion,
                "discountAmount", Json.money(discount.subtract(overlayAmount)),
                "overlayDiscountAmount", Json.money(overlayAmount),
                "shopDiscountAmount", t.get("shopDiscountAmount"),
                "saveMoney", Json.money(market.subtract(subtotal).add(promotion).add(discount)),
                "deliveryMoney", shipping,
                "deliveryMoneyNew", shipping,
                "freeShipping", shipping.signum() == 0,
                "tax", null,
                "amount", total,
                "cashPayAmount", total,
                "couponUserVOList", chosen,
                "settleUserCouponVO", Json.obj("choosenConpons", chosen, "chooseOverlayCoupons", overlay),
                "logisticsModeVOList", Json.list(Json.obj("id", "1", "strategyId", "standard", "name", "Standard shipping",
                        "desc", shipping.signum() == 0 ? "Free shipping" : "Free over " + CartRoutes.FREE_SHIPPING_FROM.toPlainString(),
                        "price", shipping, "dayType", 1, "minDays", 5, "maxDays", 9)),
                "addressDetailData", address,
                "invokeChain", r.str("invokeChain"),
                "orderType", r.integer("orderType", 0) == TEAM_BUY ? TEAM_BUY : null,
                "groupId", r.lng("groupId", 0));
        credits(r, m, total);
        return m;
    }

    /**
     * The caller's wallet credits on the order being reviewed: their balance, what they can pay
     * of the total and, unless the app turns them off (useWalletPay false), that much taken off
     * the amount to pay.
     */
    static void credits(ShopServer.Req r, Map<String, Object> m, BigDecimal total) {
        Accounts.User u = r.user();
        if (u == null || u.credits.signum() <= 0) {
            return;
        }
        BigDecimal usable = u.credits.min(total);
        BigDecimal used = Json.bool(r.body, "useWalletPay", true) ? usable : BigDecimal.ZERO;
        m.put("pelsaviaCreditsDisplay", true);
        m.put("walletBalance", Json.money(u.credits));
        m.put("useWalletPayAmount", Json.money(usable));
        m.put("useCreditsAmount", Json.money(used));
        m.put("walletPayAmount", Json.money(used));
        m.put("walletEurPayAmount", Json.money(used));
        m.put("amount", Json.money(total.subtract(used)));
        m.put("cashPayAmount", Json.money(total.subtract(used)));
    }

    /** Recomputes the reviewed order for the lines, address and choices the app sends. */
    private Object countOrderAmount(ShopServer.Req r) {
        Accounts.User u = r.user();
        long addressId = r.lng("addressId", -1);
        Map<String, Object> address = u == null ? null : addressId > 0 ? address(u, addressId) : defaultAddress(u);
        List<CartRoutes.Line> l = lines(Json.array(r.body, "cartGoods"));
        l.addAll(lines(Json.array(r.body, "invalidGoodsList")));
        return account(r, team(r, l), address);
    }

    /** Buy now: the reviewed order of one SKU, outside the cart. */
    private Object buyNowSettle(ShopServer.Req r) {
        return account(r, team(r, lines(Json.array(r.body, "cartGoods"))), defaultAddress(r.user()));
    }

    /** A team-buy order (orderType 2) is priced at its goods' team price. */
    private static List<CartRoutes.Line> team(ShopServer.Req r, List<CartRoutes.Line> l) {
        for (CartRoutes.Line x : l) {
            if (r.integer("orderType", 0) == TEAM_BUY && x.sku.goods.grouponPrice != null) {
                x.teamPrice = x.sku.goods.grouponPrice;
            }
        }
        return l;
    }

    /**
     * The quick buy-now dialog's price of a SKU and quantity (the app's QuickSettleOutput), with
     * the caller's coupons and shipping; a sold-out or short SKU says why it can't be bought.
     */
    private Object buyNowPricing(ShopServer.Req r) {
        Catalog.Sku sku = c.sku(r.lng("skuId", 0));
        Catalog.Goods g = c.goods(r.str("goodsId"));
        if (sku == null && g != null) {
            sku = c.defaultSku(g);
        }
        if (sku == null || (g != null && sku.goods != g)) {
            return Json.obj("invalidOperationType", 2, "invalidType", 1, "invalidReason", "This item is no longer available");
        }
        int num = Math.max(1, r.integer("num", 1));
        if (sku.stock < num) {
            return Json.obj("invalidOperationType", 1, "invalidType", 2,
                    "invalidReason", sku.stock <= 0 ? "Sold out" : "Only " + sku.stock + " left");
        }
        CartRoutes.Line l = new CartRoutes.Line();
        l.sku = sku;
        l.num = num;
        l.checked = true;
        Map<String, Object> t = s.area(CartRoutes.class).totals(r, List.of(l));
        BigDecimal total = big(t.get("totalAmount"));
        BigDecimal shipping = big(t.get("veShippingFee"));
        BigDecimal goods = total.subtract(shipping);
        BigDecimal market = sku.marketPrice.multiply(BigDecimal.valueOf(num));
        long now = System.currentTimeMillis();
        return Json.obj(
                "invalidOperationType", 0,
                "payAmount", total,
                "payAmountUnitPrice", Json.money(c.price(sku, num)),
                "payAmountWithoutShippingFee", Json.money(goods),
                "totalAmountWithoutShippingFee", Json.money(big(t.get("subTotal"))),
                "shippingFeeAmount", shipping,
                "saveAmount", Json.money(market.subtract(goods).max(BigDecimal.ZERO)),
                "saveAmountWithoutShippingFee", Json.money(market.subtract(goods).max(BigDecimal.ZERO)),
                "walletPayAmount", Json.money(BigDecimal.ZERO),
                "paymentControlType", 0,
                "endTime", now + Orders.PAY_WITHIN,
                "lessTime", Orders.PAY_WITHIN);
    }

    /** One more item for the order: the cheapest buyable goods of a store in the order, not in it. */
    private Object oneMore(ShopServer.Req r) {
        List<CartRoutes.Line> in = lines(Json.array(r.body, "cartGoods"));
        Catalog.Sku best = null;
        for (CartRoutes.Line l : in) {
            for (Catalog.Goods g : c.goodsOfStore(l.sku.goods.storeId)) {
                boolean already = false;
                for (CartRoutes.Line x : in) {
                    already |= x.sku.goods == g;
                }
                Catalog.Sku sku = c.defaultSku(g);
                if (!already && sku != null && sku.stock > 0 && (best == null || c.price(sku).compareTo(c.price(best)) < 0)) {
                    best = sku;
                }
            }
        }
        if (best == null) {
            return null;
        }
        CartRoutes.Line l = new CartRoutes.Line();
        l.sku = best;
        l.num = 1;
        return Json.obj("comment", "Add one more from the same store", "goodsVo", s.area(CartRoutes.class).line(l, r));
    }

    /** Leaving the review: a reminder of what the caller saves, if anything. */
    private Object retain(ShopServer.Req r) {
        List<CartRoutes.Line> l = lines(Json.array(r.body, "cartGoods"));
        if (l.isEmpty()) {
            return null;
        }
        Map<String, Object> t = s.area(CartRoutes.class).totals(r, l);
        BigDecimal saved = big(t.get("discountAmount")).add(big(t.get("shopDiscountAmount"))).add(big(t.get("promotionAmount")));
        if (saved.signum() == 0 && big(t.get("veShippingFee")).signum() > 0) {
            return null;
        }
        return Json.obj("type", 2, "discountAmount", Json.money(saved), "freeShipping", big(t.get("veShippingFee")).signum() == 0);
    }

    /** My coupons' code box: the coupon the code gives, or the refusal as an error. */
    private Object exchangeCoupon(ShopServer.Req r) {
        Object coupon = claim(r.requireUser(), r.str("couponCode", r.str("code", "")).trim());
        if (coupon == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This coupon code does not exist");
        }
        return coupon;
    }

    /** The review page's code box: the refusal comes back in the answer's resMessage. */
    private Object receiveCodeCoupon(ShopServer.Req r) {
        String code = r.str("exchangeCode", "").trim();
        Object coupon = claim(r.requireUser(), code);
        return Json.obj("couponCode", code, "resMessage", coupon == null ? "This coupon code does not exist" : "");
    }

    private Object claim(Accounts.User u, String code) {
        for (Catalog.Coupon cp : c.coupons.values()) {
            if (cp.code != null && cp.code.equalsIgnoreCase(code)) {
                Accounts.UserCoupon held = s.accounts.held(u, cp.id);
                if (held == null) {
                    held = s.accounts.give(u, cp);
                }
                return CouponRoutes.coupon(s, cp, held);
            }
        }
        return null;
    }

    // ---- placing the order ----

    private Object placeOrder(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        JsonObject a = Json.object(r.body, "addressDetailData");
        Map<String, Object> address = a == null ? null : address(u, Json.lng(a, "id", -1));
        if (address == null) {
            throw new ShopServer.ApiError(NO_ADDRESS, "Please fill in your delivery address");
        }
        List<CartRoutes.Line> l = team(r, lines(Json.array(r.body, "goodsVoList")));
        if (l.isEmpty()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please choose items to check out");
        }
        for (CartRoutes.Line x : l) {
            if (x.sku.stock < x.num) {
                throw new ShopServer.ApiError(CartRoutes.OUT_OF_STOCK, x.sku.goods.name + ": only " + Math.max(0, x.sku.stock) + " left");
            }
        }
        CartRoutes cart = s.area(CartRoutes.class);
        Map<String, Object> t = cart.totals(r, l);
        // A team-buy order joins the group it names, or starts a new one.
        long group = r.integer("orderType", 0) == TEAM_BUY ? s.area(ProductRoutes.class).groupFor(r.lng("groupId", 0), l.get(0).sku.goods) : 0;
        Orders.Order o = orders.create(u);
        o.groupId = group;
        o.startsGroup = group > 0 && r.lng("groupId", 0) <= 0;
        JsonArray sent = Json.array(r.body, "goodsVoList");
        for (int i = 0; i < l.size(); i++) {
            CartRoutes.Line x = l.get(i);
            Orders.Line ol = orders.line(o, x.sku, x.num, x.teamPrice != null ? x.teamPrice : c.price(x.sku, x.num));
            x.sku.stock -= x.num;
            // Goods printed to the buyer's design keep the design the app sends with them; any
            // line keeps its notes.
            JsonObject item = sent.get(i).getAsJsonObject();
            ol.podDetail = x.sku.goods.pod == null ? null : Json.str(item, "podDetail");
            ol.remark = Json.str(item, "remark");
        }
        o.subtotal = big(t.get("subTotal"));
        o.promotion = big(t.get("promotionAmount"));
        o.discount = big(t.get("discountAmount")).add(big(t.get("shopDiscountAmount")));
        o.shipping = big(t.get("veShippingFee"));
        o.amount = big(t.get("totalAmount"));
        // The wallet credits the review applied (walletEurPayAmount) pay part of it.
        BigDecimal wallet = Json.decimal(r.body, "walletEurPayAmount");
        o.wallet = Json.money(wallet == null ? BigDecimal.ZERO : wallet.max(BigDecimal.ZERO).min(u.credits).min(o.amount));
        u.credits = u.credits.subtract(o.wallet);
        o.amount = Json.money(o.amount.subtract(o.wallet));
        o.address = new LinkedHashMap<>(address);
        o.remark = r.str("remark");
        Object chosen = ((Map<?, ?>) t.get("nowCanUseCoupon")).get("platformList");
        for (Object cp : (List<?>) chosen) {
            Accounts.UserCoupon uc = u.coupons.get((Long) ((Map<?, ?>) cp).get("id"));
            if (uc != null) {
                uc.used = true;
                o.coupon = uc;
            }
        }
        for (Object cp : (List<?>) t.get("shopCouponUsedIdList")) {
            Accounts.UserCoupon uc = u.coupons.get((Long) ((Map<?, ?>) cp).get("id"));
            if (uc != null) {
                uc.used = true;
            }
        }
        // The ordered SKUs leave the cart.
        List<CartRoutes.Line> inCart = r.owner().cart;
        for (CartRoutes.Line x : l) {
            inCart.removeIf(y -> y.sku == x.sku);
        }
        return Json.list(order(o));
    }

    /** An order as the app's GoodsOrderOutput (also read as OrderDetailsOutput by the cashiers). */
    Map<String, Object> order(Orders.Order o) {
        List<Object> goods = new ArrayList<>();
        for (Orders.Line l : o.lines) {
            goods.add(Json.obj(
                    "orderId", o.showOrderId,
                    "id", l.id,
                    "detailId", o.showOrderId + "-" + l.id,
                    "goodsId", l.sku.goods.id,
                    "skuId", l.sku.id,
                    "num", l.num,
                    "goodsName", l.sku.goods.name,
                    "skuName", l.sku.name,
                    "imgUrl", c.skuImage(l.sku),
                    "price", l.price,
                    "marketPrice", l.sku.marketPrice,
                    "amount", Json.money(l.amount()),
                    "podInfo", Orders.podInfo(l)));
        }
        Map<String, Object> a = o.address;
        long left = Math.max(0, o.payBy - System.currentTimeMillis());
        return Json.obj(
                "id", o.id,
                "userId", o.userId,
                "orderId", o.showOrderId,
                "showOrderId", o.showOrderId,
                "amount", o.amount,
                "cashPayAmount", o.amount,
                "walletPayAmount", o.wallet,
                "discountAmount", o.discount,
                "deliveryMoney", o.shipping,
                "status", Orders.UNPAID.equals(o.state) ? 0 : Orders.PAID.equals(o.state) ? 1 : Orders.SHIPPED.equals(o.state) ? 2
                        : Orders.RECEIVED.equals(o.state) ? 3 : 4,
                "payment", o.payment,
                "payForH5", Orders.UNPAID.equals(o.state) && webCashier(o) ? s.baseUrl() + "pay/cashier?order=" + o.showOrderId : null,
                "endTime", o.payBy,
                "orderLessTime", Orders.UNPAID.equals(o.state) ? left : 0,
                "createTime", Json.time(o.createdAt),
                "recipientName", a == null ? null : a.get("firstName") + " " + a.get("lastName"),
                "recipientMobile", a == null ? null : a.get("mobile"),
                "recipientAddress", a == null ? null : a.get("address1") + ", " + a.get("zipCode") + " " + a.get("city"),
                "orderType", o.groupId > 0 ? TEAM_BUY : 1,
                "groupId", o.groupId,
                "goodsVoList", goods);
    }

    // ---- payment ----

    /** The pay channels the review page lists (the app's PaymentH5ChannelOutput). */
    private Object h5Channels(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        int i = 1;
        for (String[] ch : channelList(r.str("country"))) {
            l.add(Json.obj("id", i, "productType", ch[1], "productName", ch[1], "payment", ch[0], "paymentData", ch[0],
                    "hidden", 0, "logo", c.image("pay-" + ch[0], ch[3]), "isDefault", i == 1 ? 1 : 0,
                    "benefitTitle", "cod".equals(ch[0]) ? "Fee " + COD_FEE.toPlainString() : null));
            i++;
        }
        return l;
    }

    /** Whether the order's delivery country pays in the web cashier. */
    static boolean webCashier(Orders.Order o) {
        return o.address != null && WEB_CASHIER_COUNTRIES.contains(String.valueOf(o.address.get("countryCode")));
    }

    /** payment, name, description, colour: the web cashier's for its countries, else the native cashier's. */
    private static List<String[]> channelList(String country) {
        List<String[]> l = new ArrayList<>();
        if (country != null && WEB_CASHIER_COUNTRIES.contains(country)) {
            l.add(new String[]{"googlepay", "Google Pay", "Pay with Google Pay", "455A64"});
            l.add(new String[]{"stripe", "Credit / debit card", "Visa, Mastercard, American Express", "5C6BC0"});
            l.add(new String[]{"paypal", "PayPal", "Pay with your PayPal account", "1E88E5"});
            return l;
        }
        l.add(new String[]{"stripe", "Credit / debit card", "Visa, Mastercard, American Express", "5C6BC0"});
        l.add(new String[]{"pacypay", "Card on a secure page", "Enter your card on the bank's payment page", "26A69A"});
        l.add(new String[]{"paypal", "PayPal", "Pay with your PayPal account", "1E88E5"});
        l.add(new String[]{"cod", "Cash on delivery", "Pay when your parcel arrives; confirm with the code we e-mail you", "8D6E63"});
        l.add(new String[]{"klarna", "Klarna", "Pay later in 3 instalments", "F48FB1"});
        return l;
    }

    /** The native cashier's channels (the app's PaymentChannelOutput). */
    private Object channels(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        int i = 0;
        for (String[] ch : channelList(null)) {
            l.add(Json.obj("idx", i, "payment", ch[0], "paymentName", ch[1], "paymentDesc", ch[2],
                    "originType", "app", "isDefault", i == 0, "isIpaylinks", false,
                    "logo", c.image("pay-" + ch[0], ch[3]), "deliveryMoney", "cod".equals(ch[0]) ? COD_FEE : null));
            i++;
        }
        return l;
    }

    private Orders.Order unpaidOrder(ShopServer.Req r) {
        Orders.Order o = orders.find(r.requireUser(), r.str("orderId", r.str("showOrderId", "")));
        if (o == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This order does not exist");
        }
        if (!Orders.UNPAID.equals(o.state)) {
            throw new ShopServer.ApiError(ORDER_STATE, "This order is " + o.state);
        }
        if (o.payBy < System.currentTimeMillis()) {
            o.state = Orders.CANCELLED;
            throw new ShopServer.ApiError(ORDER_STATE, "The time to pay this order is over");
        }
        return o;
    }

    private String code() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }

    /** Starts paying the order with a channel (the app's PayTradeOutput). */
    private Object trade(ShopServer.Req r) {
        Orders.Order o = unpaidOrder(r);
        String payment = r.str("payment", "");
        boolean known = false;
        List<String[]> all = channelList(null);
        all.addAll(channelList(WEB_CASHIER_COUNTRIES.iterator().next()));
        for (String[] ch : all) {
            known |= ch[0].equals(payment);
        }
        if (!known) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please choose a payment method");
        }
        BigDecimal amount = "cod".equals(payment) ? o.amount.add(COD_FEE) : o.amount;
        Orders.Trade t = orders.trade(o, payment, amount);
        t.result = testPaymentResult;
        Map<String, Object> m = Json.obj(
                "orderId", o.showOrderId,
                "orderNo", o.showOrderId,
                "tradeNo", t.tradeCode,
                "tradeCode", t.tradeCode,
                "payment", payment,
                "status", "UNPAID",
                "amount", amount,
                "currency", r.currency(),
                "afAmount", amount,
                "afCurrency", r.currency(),
                "goodsName", o.lines.get(0).sku.goods.name,
                "transactionId", t.tradeCode,
                "title", "Pelsavia",
                "groupId", o.groupId > 0 ? o.groupId : null,
                "groupType", o.groupId > 0 ? (o.startsGroup ? 1 : 2) : null);
        if ("cod".equals(payment)) {
            String email = r.str("shippingEmail", r.str("email", (String) o.address.get("email")));
            if (email == null || email.isEmpty()) {
                throw new ShopServer.ApiError(NO_ADDRESS, "Please add an e-mail address to your delivery address");
            }
            t.email = email;
            sendCode(t);
            m.put("email", email);
        } else if ("stripe".equals(payment) || "googlepay".equals(payment)) {
            m.put("publicKey", "pk_standin_" + r.requireUser().id);
            m.put("customer", "cus_" + r.requireUser().id);
            m.put("ephemeralKey", "ek_" + t.tradeCode);
            m.put("paymentIntent", "pi_" + t.tradeCode + "_secret");
            m.put("clientSecret", "pi_" + t.tradeCode + "_secret");
        } else if ("klarna".equals(payment)) {
            m.put("sessionInfo", Json.obj("clientToken", "klarna_" + t.tradeCode, "sessionId", t.tradeCode,
                    "paymentMethodCategories", List.of(Json.obj("identifier", "pay_later", "name", "Pay later"))));
        } else {
            String page = s.baseUrl() + "pay/page?trade=" + t.tradeCode;
            m.put("url", page);
            m.put("successUrl", APP_RETURN + "web/success");
            m.put("cancelUrl", APP_RETURN + "cancel");
        }
        return m;
    }

    private void sendCode(Orders.Trade t) {
        t.emailCode = code();
        orders.mail(t.email, "Confirm your cash-on-delivery order " + t.order.showOrderId,
                "Your code: " + t.emailCode);
    }

    private Orders.Trade tradeOf(ShopServer.Req r, String key) {
        Orders.Trade t = orders.trades.get(r.str(key, ""));
        if (t == null || t.order.userId != r.requireUser().id) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This payment does not exist");
        }
        return t;
    }

    private void paid(Orders.Trade t) {
        t.result = "SUCCESS";
        t.order.state = Orders.PAID;
        t.order.payment = t.payment;
        t.order.paidAt = System.currentTimeMillis();
        if ("cod".equals(t.payment)) {
            t.order.codFee = COD_FEE;
        }
        if (t.order.groupId > 0) {
            s.area(ProductRoutes.class).paidInGroup(t.order, s.accounts.users.get(t.order.userId));
        }
    }

    /** The trade's status: SUCCESS once paid, else what a test set, else UN_CONFIRM (unpaid). */
    private String tradeResult(ShopServer.Req r) {
        Orders.Order o = orders.find(r.requireUser(), r.str("orderId", ""));
        Orders.Trade t = orders.trades.get(r.str("tradeCode", ""));
        if (t == null && o != null) {
            t = orders.latestTrade(o);
        }
        if (o != null && Orders.PAID.equals(o.state)) {
            return "SUCCESS";
        }
        if (t == null || t.result == null) {
            return "UN_CONFIRM";
        }
        if ("SUCCESS".equals(t.result)) {
            paid(t);
        }
        return t.result;
    }

    private Object paypalAuthorizing(ShopServer.Req r) {
        Orders.Order o = unpaidOrder(r);
        Orders.Trade t = orders.latestTrade(o);
        if (t == null || !"SUCCESS".equals(t.result)) {
            throw new ShopServer.ApiError(ORDER_STATE, "PayPal did not authorise this payment");
        }
        paid(t);
        return Json.obj("orderId", o.showOrderId, "status", "COMPLETED");
    }

    private Object paymentFailed(ShopServer.Req r) {
        Orders.Order o = orders.find(r.requireUser(), r.str("orderId", ""));
        Orders.Trade t = o == null ? null : orders.latestTrade(o);
        if (t != null && t.result == null) {
            t.result = "FAIL";
        }
        return null;
    }

    /** Cash on delivery: the code e-mailed for the trade confirms the order. */
    private Object codConfirm(ShopServer.Req r) {
        Orders.Trade t = tradeOf(r, "transCode");
        if (!"cod".equals(t.payment) || !t.order.showOrderId.equals(r.str("orderId"))) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "This payment is not cash on delivery");
        }
        if (!Orders.UNPAID.equals(t.order.state)) {
            throw new ShopServer.ApiError(ORDER_STATE, "This order is " + t.order.state);
        }
        if (t.emailCode == null || !t.emailCode.equals(r.str("code", "").trim())) {
            throw new ShopServer.ApiError(WRONG_CODE, "The code is not right");
        }
        paid(t);
        return null;
    }

    private Object codResend(ShopServer.Req r) {
        Orders.Trade t = tradeOf(r, "transCode");
        if (!Orders.UNPAID.equals(t.order.state)) {
            throw new ShopServer.ApiError(ORDER_STATE, "This order is " + t.order.state);
        }
        String email = r.str("email");
        if (email != null && !email.isEmpty()) {
            t.email = email;
        }
        sendCode(t);
        return null;
    }

    /** Klarna: the authorization token of the trade's session (KlarnaTokenInput) pays the order. */
    private Object klarna(ShopServer.Req r) {
        Orders.Trade t = tradeOf(r, "tradeCode");
        if (!"klarna".equals(t.payment) || !t.tradeCode.equals(r.str("sessionId"))) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "This payment is not this Klarna session");
        }
        if (!Orders.UNPAID.equals(t.order.state)) {
            throw new ShopServer.ApiError(ORDER_STATE, "This order is " + t.order.state);
        }
        if (r.str("authorizationToken", "").isEmpty()) {
            throw new ShopServer.ApiError(ORDER_STATE, "Klarna did not authorise this payment");
        }
        paid(t);
        return null;
    }

    /** Where the hosted pages send the app back to (ActivityPaypalWebView reads these). */
    static final String APP_RETURN = "thorgroup://com.pelsavia.app.payments/";

    /**
     * The hosted payment page of a trade (PayPal, card): its pay link returns to the app as the
     * provider does, with what the provider reports: PayPal an approval (authorised only if a test
     * set the trade paid), a card page its response code (88 processed if a test set the trade paid
     * or pending, else 99 declined); its cancel link returns without paying.
     */
    private Object hostedPage(ShopServer.Req r) {
        Orders.Trade t = orders.trades.get(r.str("trade", ""));
        String body;
        if (t == null) {
            body = "<p>No such payment.</p>";
        } else {
            String pay;
            if ("paypal".equals(t.payment)) {
                pay = APP_RETURN + "success?token=EC-" + t.tradeCode + "&PayerID=P" + t.order.userId;
            } else {
                boolean taken = "SUCCESS".equals(t.result) || "PENDING".equals(t.result);
                pay = APP_RETURN + t.payment + "/success?transactionId=" + t.tradeCode + (taken ? "&responseCode=88"
                        : "&responseCode=99&message=Your%20card%20was%20declined");
            }
            body = "<h1>" + t.payment + "</h1><p>Order " + t.order.showOrderId + ": " + t.amount.toPlainString()
                    + "</p><p><a href=\"" + pay + "\">Pay</a></p><p><a href=\"" + APP_RETURN + "cancel\">Cancel</a></p>";
        }
        return new ShopServer.Raw(200, "text/html; charset=UTF-8",
                ("<html><body>" + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * The web cashier of an order (payForH5). Its script talks to the app through the bridge
     * (getOrderInfo, getGooglePayDisabled, onPurchaseClickHandle, onClickGooglePay, ...) and to
     * payment/trade and payment/queryTradeResult; the channels are the order's country's.
     */
    private Object webCashier(ShopServer.Req r) {
        StringBuilder body = new StringBuilder();
        Orders.Order o = null;
        for (List<Orders.Order> l : orders.byUser.values()) {
            for (Orders.Order x : l) {
                o = x.showOrderId.equals(r.str("order", "")) ? x : o;
            }
        }
        if (o == null) {
            body.append("<p>No such order.</p>");
        } else {
            body.append("<h1>Pay ").append(o.amount.toPlainString()).append("</h1><ul>");
            for (String[] ch : channelList(String.valueOf(o.address.get("countryCode")))) {
                body.append("<li data-payment=\"").append(ch[0]).append("\">").append(ch[1]).append("</li>");
            }
            body.append("</ul>");
        }
        return new ShopServer.Raw(200, "text/html; charset=UTF-8",
                ("<html><body>" + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- after paying ----

    /** Spending from which each membership level (silver, gold, platinum, diamond) starts. */
    private static final BigDecimal[] LEVEL_FROM = {BigDecimal.ZERO, new BigDecimal("100"), new BigDecimal("300"),
            new BigDecimal("1000")};
    private static final String[] LEVEL_NAMES = {"Silver", "Gold", "Platinum", "Diamond"};

    /** The level of a total spent, -1 before the first paid order. */
    private static int level(BigDecimal spent, boolean anyPaid) {
        int level = -1;
        for (int i = 0; anyPaid && i < LEVEL_FROM.length; i++) {
            if (spent.compareTo(LEVEL_FROM[i]) >= 0) {
                level = i;
            }
        }
        return level;
    }

    /**
     * The caller's membership when their latest paid order moved them up a level (the first paid
     * order makes them a member), told once; otherwise nothing.
     */
    private Object membership(ShopServer.Req r) {
        Accounts.User u = r.user();
        BigDecimal spent = BigDecimal.ZERO;
        Orders.Order latest = null;
        for (Orders.Order o : orders.of(u)) {
            if (!Orders.UNPAID.equals(o.state) && !Orders.CANCELLED.equals(o.state)) {
                spent = spent.add(o.amount);
                if (latest == null || o.paidAt > latest.paidAt) {
                    latest = o;
                }
            }
        }
        if (latest == null) {
            return null;
        }
        BigDecimal before = spent.subtract(latest.amount);
        boolean paidBefore = false;
        for (Orders.Order o : orders.of(u)) {
            paidBefore |= o.paidAt > 0 && o.paidAt < latest.paidAt;
        }
        int level = level(spent, true);
        if (level == level(before, paidBefore) || latest.upgradeTold) {
            return null;
        }
        latest.upgradeTold = true;
        boolean top = level == LEVEL_FROM.length - 1;
        BigDecimal next = top ? LEVEL_FROM[level] : LEVEL_FROM[level + 1];
        return Json.obj("level", level, "totalAmount", Json.money(spent), "minSpendForNextLevel", Json.money(next),
                "levelIcon", c.image("vip" + level, "FFD54F"),
                "upgradedVipTitle", "You are now a " + LEVEL_NAMES[level] + " member",
                "pointTitle", "Member benefits",
                "pointContent", top ? "You enjoy every member benefit"
                        : "Spend " + Json.money(next.subtract(spent)).toPlainString() + " more to become " + LEVEL_NAMES[level + 1]);
    }

    private Object orderAddress(ShopServer.Req r) {
        Orders.Order o = orders.find(r.requireUser(), r.str("showOrderId", ""));
        if (o == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This order does not exist");
        }
        return Json.obj("orderAddress", o.address, "title", "Delivery address", "validAddress", Json.obj("type", 1));
    }

    private Object updateOrderAddress(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        Orders.Order o = orders.find(u, r.str("showOrderId", r.str("orderId", "")));
        if (o == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This order does not exist");
        }
        if (Orders.SHIPPED.equals(o.state) || Orders.RECEIVED.equals(o.state)) {
            throw new ShopServer.ApiError(ORDER_STATE, "This order has already been shipped");
        }
        if (Orders.CANCELLED.equals(o.state)) {
            // A cancelled order keeps its address: false, so the app leaves its detail as it is.
            return false;
        }
        Map<String, Object> a = address(u, r.lng("userAddressId", r.lng("addressId", r.lng("id", -1))));
        if (a == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This address no longer exists");
        }
        o.address = new LinkedHashMap<>(a);
        return true;
    }
}
