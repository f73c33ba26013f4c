/*
 * Shop server stand-in (stands in for the shop's remote order, logistics and after-sale services).
 * OrderRoutes: orders and after-sale over the orders the checkout area placed
 * (CheckoutRoutes.orders) and a seeded account's earlier orders (one in each state): the order
 * list and its sub-order tabs, the order detail, cancelling, reminding the seller, confirming
 * receipt, the sellers shipping paid orders (a test's call, as the seller is outside the app)
 * with their tracking, refund and return requests with their
 * progress, returns shipped back, and reviews of received items (shown with the product's reviews).
 * Each ordered line is a sub-order (showDetailId "ORDER-LINE") with its own state.
 */
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OrderRoutes {

    // The app's sub-order states (NewListGoodsItemView / ShippedOrderAdapter).
    static final int PREPARING = 10;
    static final int LINE_SHIPPED = 25;
    static final int RECEIVED = 30;
    static final int REVIEWED = 35;
    static final int APPROVED = 50;
    static final int REFUNDING = 60;
    static final int REFUNDED = 70;
    static final int REJECTED = 90;

    /** What happened to one ordered line after the order was paid. */
    static final class Sub {
        /** 0 while the line follows its order's state. */
        int status;
        boolean reminded;
        long receivedAt;
    }

    /** A shipped order's parcel. */
    static final class Parcel {
        String carrier;
        String trackingNo;
        long shippedAt;
    }

    static final String[] CARRIERS = {"Royal Mail", "DPD", "Evri"};
    static final long DAY = 24 * 60 * 60 * 1000L;

    /** One step of a refund's timeline (the app's OrderRefundOutput rows). */
    static final class Step {
        String title;
        String text;
        long at;
        /** 0 none, 2 the shop's team, 3 the user, 4 a tracking number; else the system. */
        int who;
        /** 1 reply, 2 send back, 9 view the return shipped. */
        int action;
        String refundWay;
        List<String> images = new ArrayList<>();
    }

    /** A refund or return request for one line. */
    static final class Refund {
        int id;
        Orders.Order order;
        Orders.Line line;
        /** 1 cancel before shipping, 2 return after receipt. */
        int type;
        String reason;
        int refundWay;
        BigDecimal amount;
        boolean awaitingReply;
        int returnMethod;
        String carrier;
        String trackingNo;
        long sentAt;
        /** The user's address a courier collects the return from. */
        Map<String, Object> pickup;
        final List<Step> steps = new ArrayList<>();
    }

    /** Reasons by kind: 1 cancel before shipping, 2 return after receipt. {type, reason, tips}. */
    static final String[][][] REASONS = {
        {},
        {{"1", "Ordered by mistake", null}, {"2", "Found a better price", null}, {"3", "Delivery takes too long", null},
            {"4", "Wrong size or colour chosen", null}},
        {{"11", "Item damaged or faulty", "Please add photos of the damage or fault"}, {"12", "Not as described", null},
            {"13", "Wrong item received", "Please add a photo of the item you received"}, {"14", "Size does not fit", null},
            {"15", "Changed my mind", null}},
    };
    /** Refund ways: 1 the way it was paid, 2 the shop wallet. */
    static final String[] WAYS = {null, "To the original payment method", "To your Pelsavia wallet"};

    private final ShopServer s;
    private final Catalog c;
    private final List<Refund> refunds = new ArrayList<>();
    private final Map<Long, Sub> subs = new HashMap<>();
    private final Map<Long, Parcel> parcels = new HashMap<>();

    OrderRoutes(ShopServer s) {
        this.s = s;
        this.c = s.catalog;
        s.post("cms/order/orderList", this::orderList);
        s.post("cms/order/subOrderList", this::subOrderList);
        s.post("cms/order/popup", r -> false);
        s.post("cms/order/orderDetail", r -> detail(order(r, r.str("showOrderId", r.str("orderId", "")))));
        s.post("gw/mine/order/cancel/{id}", this::cancel);
        s.post("cms/order/remind/ship", this::remind);
        s.post("gw/order/confirmReceipt", this::confirmReceipt);
        s.post("cms/order/queryLogisticDetails", this::logistics);
        s.post("cms/order/queryPreparationDetails", this::preparation);
        s.post("cms/order/queryOrderReason/{t}", this::reasons);
        s.post("cms/order/refundMethodConfirm", this::refundSource);
        s.post("cms/order/queryOverseasReason", this::returnAddress);
        s.post("cms/order/newAfterSale", this::afterSale);
        s.post("cms/order/queryOrderRate/{id}", r -> timeline(refundOf(r, r.param("id"))));
        s.post("cms/order/negotiationReply", this::reply);
        s.get("cms/order/queryOrderDetail/{id}", r -> {
            Object[] ol = line(r, r.param("id"));
            return goods((Orders.Order) ol[0], (Orders.Line) ol[1]);
        });
        s.post("cms/logistics/pageQueryChannel", r -> carriers());
        s.post("cms/order/sendBackSubmit", this::sendBack);
        s.post("cms/order/queryLogisticsDetail/{id}", this::returnParcel);
        s.post("gw/comment/labelList", r -> labels());
        s.post("gw/comment/submitTip", this::submitTip);
        s.post("gw/comment/add", this::addReview);
        seedOrders();
    }

    /**
     * A seeded account's earlier orders, oldest first, of the catalogue's first goods: a received
     * one whose return is approved, a received one, a shipped one, a paid one and an unpaid one.
     */
    private void seedOrders() {
        List<Catalog.Goods> all = new ArrayList<>(c.goods.values());
        for (Catalog.SeedAccount a : c.seed.accounts) {
            Accounts.User u = s.accounts.byEmail(a.email);
            long now = System.currentTimeMillis();
            List<Orders.Order> placed = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                // The address each went to (its own record), no longer in the address book (found by its id all the same).
                Map<String, Object> address = Json.obj("id", s.area(CheckoutRoutes.class).nextAddressId++,
                        "firstName", u.firstName, "lastName", u.lastName, "mobileAreaCode", "44", "mobile", "07700900456",
                        "address1", "2 Park Road", "city", "Leeds", "stateName", "West Yorkshire", "zipCode", "LS1 4AP",
                        "countryCode", "GB", "countryName", "United Kingdom", "email", a.email, "type", 1, "isDefault", 0, "validAddress", 0);
                Catalog.Sku sku = all.get(i % all.size()).skus.get(0);
                Orders.Order o = orders().create(u);
                orders().line(o, sku, 1, c.price(sku, 1));
                o.createdAt = i == 4 ? now : now - (8 - i) * DAY;
                o.payBy = o.createdAt + Orders.PAY_WITHIN;
                o.subtotal = o.lines.get(0).amount();
                o.promotion = Json.money(BigDecimal.ZERO);
                o.discount = Json.money(BigDecimal.ZERO);
                o.shipping = Json.money(BigDecimal.ZERO);
                o.amount = o.subtotal;
                o.address = address;
                if (i < 4) {
                    o.state = Orders.PAID;
                    o.payment = "paypal";
                    o.paidAt = o.createdAt + 60_000L;
                }
                placed.add(o);
                if (i == 2) {
                    // The sellers ship the three oldest; the two oldest have arrived.
                    shipPaidOrders();
                    for (Orders.Order x : placed.subList(0, 2)) {
                        x.state = Orders.RECEIVED;
                        sub(x.lines.get(0)).status = RECEIVED;
                        sub(x.lines.get(0)).receivedAt = now - 2 * DAY;
                    }
                }
            }
            Orders.Order o = placed.get(0);
            Refund f = new Refund();
            f.id = refunds.size() + 1;
            f.order = o;
            f.line = o.lines.get(0);
            f.type = 2;
            f.reason = reason(2, "14");
            f.refundWay = 1;
            f.amount = refundAmount(o, f.line);
            refunds.add(f);
            step(f, "Return requested", f.reason, 3, 0);
            approve(f);
        }
    }

    private Orders orders() {
        return s.area(CheckoutRoutes.class).orders;
    }

    private Orders.Order order(ShopServer.Req r, String id) {
        Orders.Order o = orders().find(r.requireUser(), id);
        if (o == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This order does not exist");
        }
        expire(o);
        return o;
    }

    /** An unpaid order whose time to pay is over is closed. */
    private static void expire(Orders.Order o) {
        if (Orders.UNPAID.equals(o.state) && o.payBy < System.currentTimeMillis()) {
            o.state = Orders.CANCELLED;
        }
    }

    Sub sub(Orders.Line l) {
        return subs.computeIfAbsent(l.id, k -> new Sub());
    }

    /** The line's state as the app reads it (0: unpaid or cancelled, no sub-order actions). */
    int status(Orders.Order o, Orders.Line l) {
        Sub x = sub(l);
        if (x.status != 0) {
            return x.status;
        }
        switch (o.state) {
            case Orders.PAID:
                return PREPARING;
            case Orders.SHIPPED:
                return LINE_SHIPPED;
            case Orders.RECEIVED:
                return RECEIVED;
            default:
                return 0;
        }
    }

    /** The order's state as the app reads it: 1 unpaid, 2 cancelled, 3 to ship, 13 shipped, 5 received. */
    static int status(Orders.Order o) {
        switch (o.state) {
            case Orders.UNPAID:
                return 1;
            case Orders.CANCELLED:
                return 2;
            case Orders.PAID:
                return 3;
            case Orders.SHIPPED:
                return 13;
            default:
                return 5;
        }
    }

    static String detailId(Orders.Order o, Orders.Line l) {
        return o.showOrderId + "-" + l.id;
    }

    /** The user's line by its showDetailId, as {order, line}; or an error. */
    Object[] line(ShopServer.Req r, String showDetailId) {
        int dash = showDetailId == null ? -1 : showDetailId.lastIndexOf('-');
        Orders.Order o = dash < 0 ? null : orders().find(r.requireUser(), showDetailId.substring(0, dash));
        if (o != null) {
            for (Orders.Line l : o.lines) {
                if (detailId(o, l).equals(showDetailId)) {
                    return new Object[]{o, l};
                }
            }
        }
        throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This item of your order does not exist");
    }

    /** A line as the app's GoodsOrderInfoOutput. */
    Map<String, Object> goods(Orders.Order o, Orders.Line l) {
        int st = status(o, l);
        Sub x = sub(l);
        Map<String, Object> m = Json.obj(
                "id", l.id,
                "orderId", o.showOrderId,
                "showOrderId", o.showOrderId,
                "showDetailId", detailId(o, l),
                "orderDetailId", detailId(o, l),
                "goodsId", String.valueOf(l.sku.goods.id),
                "skuId", l.sku.id,
                "goodsName", l.sku.goods.name,
                "skuName", l.sku.name,
                "imgUrl", c.skuImage(l.sku),
                "price", l.price,
                "marketPrice", l.sku.marketPrice,
                "num", l.num,
                "amount", Json.money(l.amount()),
                "podInfo", Orders.podInfo(l),
                "shopId", l.sku.goods.storeId,
                "status", st,
                "createTime", Json.time(o.createdAt),
                "canUpdateAddress", Orders.PAID.equals(o.state) && st == PREPARING,
                // 10 may be reviewed, 20 reviewed, 0 not (yet).
                "commentStatus", st == RECEIVED ? 10 : st == REVIEWED ? 20 : 0,
                "endTime", o.payBy);
        if (st == PREPARING) {
            m.put("remindShip", x.reminded ? "1" : "0");
            // The seller's preparation, opened from the line (reason types 4-8).
            m.put("reasonType", "4");
            m.put("orderReason", x.reminded ? "The seller has been reminded to ship" : "The seller is preparing your item");
            m.put("reasonTime", Json.time(o.paidAt));
        } else if (st == LINE_SHIPPED) {
            List<Object> ev = events(o);
            Map<?, ?> latest = (Map<?, ?>) ev.get(0);
            m.put("reasonType", "1");
            m.put("orderReason", latest.get("event"));
            m.put("reasonTime", latest.get("time"));
        } else if (st >= APPROVED) {
            for (int i = refunds.size() - 1; i >= 0; i--) {
                if (refunds.get(i).line == l) {
                    Step last = refunds.get(i).steps.get(refunds.get(i).steps.size() - 1);
                    m.put("reasonType", "2");
                    m.put("orderReason", last.title);
                    m.put("reasonTime", Json.time(last.at));
                    m.put("refundAmount", refunds.get(i).amount);
                    break;
                }
            }
        }
        return m;
    }

    private Map<String, Object> summary(Orders.Order o) {
        List<Object> goods = new ArrayList<>();
        for (Orders.Line l : o.lines) {
            goods.add(goods(o, l));
        }
        return Json.obj(
                "orderId", o.showOrderId,
                "showOrderId", o.showOrderId,
                "status", status(o),
                "amount", o.amount.add(o.codFee),
                "cashPayAmount", o.amount.add(o.codFee),
                "num", o.count(),
                "createTime", Json.time(o.createdAt),
                "endTime", o.payBy,
                "canUpdateAddress", Orders.PAID.equals(o.state),
                "goodsDataList", goods);
    }

    /** The app's OrderDetailsOutput. */
    Map<String, Object> detail(Orders.Order o) {
        List<Object> goods = new ArrayList<>();
        for (Orders.Line l : o.lines) {
            goods.add(goods(o, l));
        }
        Map<String, Object> a = o.address;
        Parcel p = parcels.get(o.id);
        long left = Math.max(0, o.payBy - System.currentTimeMillis());
        BigDecimal total = o.amount.add(o.codFee);
        return Json.obj(
                "orderId", o.showOrderId,
                "showOrderId", o.showOrderId,
                "status", status(o),
                "createTime", Json.time(o.createdAt),
                "createTimeStr", Json.time(o.createdAt),
                "orderLessTime", Orders.UNPAID.equals(o.state) ? left : 0,
                "endTime", o.payBy,
                "canUpdateAddress", Orders.PAID.equals(o.state),
                "num", o.count(),
                "goodsAmount", o.subtotal,
                "subtotal", o.subtotal,
                "promotionAmount", o.promotion,
                "discountAmount", o.discount,
                "platformCouponAmount", o.discount,
                "deliveryMoney", o.shipping,
                "codMoney", o.codFee.signum() > 0 ? o.codFee : null,
                "amount", total,
                "cashPayAmount", total,
                "walletPayAmount", o.wallet,
                "payment", o.payment,
                "orderAddressVO", a,
                "recipientName", a == null ? null : a.get("firstName") + " " + a.get("lastName"),
                "recipientMobile", a == null ? null : a.get("mobile"),
                "recipientAddress", a == null ? null : a.get("address1") + ", " + a.get("zipCode") + " " + a.get("city"),
                "logisticsModeName", "Standard shipping",
                "packageNum", p == null ? 0 : 1,
                "packageInfo", p == null ? null : "With " + p.carrier + ", tracking number " + p.trackingNo,
                "goodsVoList", goods);
    }

    // ---- the lists ----

    private Object orderList(ShopServer.Req r) {
        String status = r.str("status", "-1");
        List<Object> l = new ArrayList<>();
        for (Orders.Order o : orders().of(r.requireUser())) {
            expire(o);
            if ("-1".equals(status) || "1".equals(status) && Orders.UNPAID.equals(o.state)) {
                l.add(summary(o));
            }
        }
        return Json.page(l, r.pageNow(), r.pageSize());
    }

    /** The sub-order tabs: 4 to ship, 5 shipped, 6 to review, 7 after-sale. */
    private Object subOrderList(ShopServer.Req r) {
        String tab = r.str("status", "4");
        List<Object> l = new ArrayList<>();
        for (Orders.Order o : orders().of(r.requireUser())) {
            for (Orders.Line line : o.lines) {
                int st = status(o, line);
                boolean in = "4".equals(tab) ? st >= PREPARING && st < LINE_SHIPPED
                        : "5".equals(tab) ? st == LINE_SHIPPED
                        : "6".equals(tab) ? st == RECEIVED
                        : "7".equals(tab) && st >= APPROVED;
                if (in) {
                    l.add(goods(o, line));
                }
            }
        }
        return Json.page(l, r.pageNow(), r.pageSize());
    }

    // ---- acting on an order ----

    private Object cancel(ShopServer.Req r) {
        Orders.Order o = order(r, r.param("id"));
        if (!Orders.UNPAID.equals(o.state)) {
            throw new ShopServer.ApiError(CheckoutRoutes.ORDER_STATE, "This order is " + o.state);
        }
        o.state = Orders.CANCELLED;
        // What was ordered goes back in stock, and a coupon and wallet credits used are given back.
        for (Orders.Line l : o.lines) {
            l.sku.stock += l.num;
        }
        if (o.coupon != null) {
            o.coupon.used = false;
        }
        r.requireUser().credits = r.requireUser().credits.add(o.wallet);
        return null;
    }

    private Object remind(ShopServer.Req r) {
        Object[] ol = line(r, r.str("showDetailId"));
        Orders.Line l = (Orders.Line) ol[1];
        if (status((Orders.Order) ol[0], l) != PREPARING) {
            return Json.obj("remindSuccess", false, "text", "This item is no longer waiting to be shipped.");
        }
        if (sub(l).reminded) {
            return Json.obj("remindSuccess", false, "text", "You have already reminded the seller about this item.");
        }
        sub(l).reminded = true;
        return Json.obj("remindSuccess", true, "text", "We have reminded the seller to ship " + l.sku.goods.name + " soon.");
    }

    private Object confirmReceipt(ShopServer.Req r) {
        Object[] ol = line(r, r.str("showDetailId"));
        Orders.Order o = (Orders.Order) ol[0];
        Orders.Line l = (Orders.Line) ol[1];
        if (status(o, l) != LINE_SHIPPED) {
            throw new ShopServer.ApiError(CheckoutRoutes.ORDER_STATE, "This item has not been shipped");
        }
        sub(l).status = RECEIVED;
        sub(l).receivedAt = System.currentTimeMillis();
        boolean all = true;
        for (Orders.Line x : o.lines) {
            all &= status(o, x) != LINE_SHIPPED;
        }
        if (all) {
            o.state = Orders.RECEIVED;
        }
        return true;
    }

    /** The sellers ship every paid order: its lines still being prepared leave with a carrier. */
    void shipPaidOrders() {
        for (List<Orders.Order> l : orders().byUser.values()) {
            for (Orders.Order o : l) {
                if (Orders.PAID.equals(o.state)) {
                    o.state = Orders.SHIPPED;
                    Parcel p = new Parcel();
                    p.carrier = CARRIERS[(int) (o.id % CARRIERS.length)];
                    p.trackingNo = p.carrier.substring(0, 2).toUpperCase(java.util.Locale.ROOT) + (100000000L + o.id * 7919L) + "GB";
                    p.shippedAt = System.currentTimeMillis();
                    parcels.put(o.id, p);
                }
            }
        }
    }

    // ---- tracking ----

    private static Map<String, Object> event(String event, String desc, long at) {
        return Json.obj("event", event, "desc", desc, "time", Json.time(at));
    }

    /** What happened to the order so far, latest first. */
    List<Object> events(Orders.Order o) {
        List<Object> l = new ArrayList<>();
        l.add(0, event("Order placed", "Order " + o.showOrderId + " was placed", o.createdAt));
        if (o.paidAt > 0) {
            l.add(0, event("Payment confirmed", o.payment == null ? "Paid" : "Paid by " + o.payment, o.paidAt));
            l.add(0, event("Seller is preparing", "The seller is preparing your items", o.paidAt));
        }
        for (Orders.Line x : o.lines) {
            if (sub(x).reminded) {
                l.add(0, event("Seller reminded", "You reminded the seller to ship " + x.sku.goods.name, o.paidAt));
                break;
            }
        }
        Parcel p = parcels.get(o.id);
        if (p != null) {
            l.add(0, event("Shipped", "Handed to " + p.carrier + ", tracking number " + p.trackingNo, p.shippedAt));
            l.add(0, event("In transit", "Your parcel is on its way with " + p.carrier, p.shippedAt));
        }
        long received = 0;
        for (Orders.Line x : o.lines) {
            received = Math.max(received, sub(x).receivedAt);
        }
        if (Orders.RECEIVED.equals(o.state)) {
            l.add(0, event("Delivered", "You confirmed you received your parcel", received));
        }
        return l;
    }

    /** The order's parcel (one package holding its lines, or the one line asked for). */
    private Object logistics(ShopServer.Req r) {
        String detail = r.str("showDetailId", "");
        Orders.Order o;
        List<Object> goods = new ArrayList<>();
        if (!detail.isEmpty()) {
            Object[] ol = line(r, detail);
            o = (Orders.Order) ol[0];
            goods.add(goods(o, (Orders.Line) ol[1]));
        } else {
            o = order(r, r.str("orderId", ""));
            for (Orders.Line l : o.lines) {
                goods.add(goods(o, l));
            }
        }
        if (o.paidAt == 0) {
            throw new ShopServer.ApiError(CheckoutRoutes.ORDER_STATE, "This order has not been paid");
        }
        Parcel p = parcels.get(o.id);
        boolean delivered = Orders.RECEIVED.equals(o.state);
        String title = delivered ? "Delivered" : p != null ? "In transit" : "Seller is preparing";
        String sub = p != null ? "With " + p.carrier + ", expected by " + Json.day(p.shippedAt + 5 * DAY)
                : "Your items will leave within 2 days";
        Map<String, Object> pkg = Json.obj(
                "packageId", 1,
                "packageName", "Package 1",
                "num", goods.size() + (goods.size() == 1 ? " item" : " items"),
                "carrier", p == null ? null : p.carrier,
                "stockNoOut", p == null ? null : p.trackingNo,
                "etaTime", Json.day((p != null ? p.shippedAt : o.paidAt + 2 * DAY) + 5 * DAY),
                "customStatus", delivered ? 3 : p != null ? 2 : 1,
                "noticeInfoOutput", Json.obj("title", title, "subTitle", sub, "isShow", true),
                "orderInfoList", goods,
                "events", events(o));
        return Json.obj(
                "showOrderId", o.showOrderId,
                "createTime", Json.time(o.createdAt),
                "paySuccessTime", Json.time(o.paidAt),
                "deliveryTime", p == null ? null : Json.time(p.shippedAt),
                "packageInfos", Json.list(pkg),
                "currentPackageId", 1);
    }

    /** How far the seller is with a paid line that has not left yet. */
    private Object preparation(ShopServer.Req r) {
        Object[] ol = line(r, r.str("showDetailId", ""));
        Orders.Order o = (Orders.Order) ol[0];
        if (o.paidAt == 0) {
            throw new ShopServer.ApiError(CheckoutRoutes.ORDER_STATE, "This order has not been paid");
        }
        Parcel p = parcels.get(o.id);
        return Json.obj(
                "orderInfo", goods(o, (Orders.Line) ol[1]),
                "events", events(o),
                "showOrderId", o.showOrderId,
                "createTime", Json.time(o.createdAt),
                "paySuccessTime", Json.time(o.paidAt),
                "deliveryTime", p == null ? null : Json.time(p.shippedAt),
                "etaTime", Json.day(o.paidAt + 7 * DAY),
                "noticeInfoOutput", Json.obj("title", p == null ? "Seller is preparing" : "Shipped",
                        "subTitle", p == null ? "Your item will leave within 2 days" : "Your item left with " + p.carrier, "isShow", true));
    }

    // ---- refunds and returns ----

    private Object reasons(ShopServer.Req r) {
        int t = "2".equals(r.param("t")) ? 2 : 1;
        List<Object> l = new ArrayList<>();
        for (String[] x : REASONS[t]) {
            l.add(Json.obj("type", x[0], "reason", x[1], "tips", x[2]));
        }
        return l;
    }

    private static String reason(int type, String code) {
        for (String[] x : REASONS[type]) {
            if (x[0].equals(code)) {
                return x[1];
            }
        }
        return null;
    }

    /** What the line refunds: its amount (and its share of the shipping when all of it goes back). */
    BigDecimal refundAmount(Orders.Order o, Orders.Line l) {
        BigDecimal share = o.subtotal.signum() == 0 ? BigDecimal.ZERO
                : o.amount.subtract(o.shipping).multiply(l.amount()).divide(o.subtotal, 2, java.math.RoundingMode.HALF_UP);
        return Json.money(share);
    }

    private Object refundSource(ShopServer.Req r) {
        Object[] ol = line(r, r.str("showDetailId", ""));
        Orders.Order o = (Orders.Order) ol[0];
        BigDecimal amount = refundAmount(o, (Orders.Line) ol[1]);
        List<Object> ways = new ArrayList<>();
        for (int i = 1; i < WAYS.length; i++) {
            ways.add(Json.obj("type", i, "description", WAYS[i], "isSelect", i == 1));
        }
        String money = "US $" + amount.toPlainString();
        return Json.obj(
                "hasCashPay", o.paidAt > 0,
                "refundAmount", amount,
                "orderRefundWayVOList", ways,
                "orderRefundAmountVO", Json.obj("title", "Refund amount", "description", money),
                "descriptionTitle", "Refund method",
                "description", "Choose where the " + money + " goes back to");
    }

    /** Where a return goes: the store's returns desk. */
    private Object returnAddress(ShopServer.Req r) {
        Object[] ol = line(r, r.str("showDetailId", ""));
        Catalog.Goods g = ((Orders.Line) ol[1]).sku.goods;
        String store = g.store == null ? "Pelsavia" : g.store.name;
        return Json.obj(
                "notice", "Send returns only to this address, within 14 days of your request",
                "name", store + " Returns",
                "phone", "+44 20 7946 0" + String.format(java.util.Locale.ROOT, "%03d", g.storeId % 1000),
                "address", "Unit " + (g.storeId % 90 + 10) + ", Returns Centre, Birmingham B1 1AA, United Kingdom");
    }

    private Object afterSale(ShopServer.Req r) {
        Object[] ol = line(r, r.str("showDetailId", ""));
        Orders.Order o = (Orders.Order) ol[0];
        Orders.Line l = (Orders.Line) ol[1];
        int st = status(o, l);
        int type = r.integer("type", 0);
        if (type == 1 && st != PREPARING || type == 2 && st != RECEIVED && st != REVIEWED || type != 1 && type != 2) {
            throw new ShopServer.ApiError(CheckoutRoutes.ORDER_STATE, "This item can no longer be refunded this way");
        }
        String reason = reason(type, r.str("reasonType", ""));
        if (reason == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please choose a reason");
        }
        Refund f = new Refund();
        f.id = refunds.size() + 1;
        f.order = o;
        f.line = l;
        f.type = type;
        f.reason = reason;
        f.refundWay = r.integer("refundWayC", 1) == 2 ? 2 : 1;
        f.amount = refundAmount(o, l);
        refunds.add(f);
        List<String> images = Json.strings(Json.array(r.body, "images"));
        String remark = r.str("remark", "");
        Step asked = step(f, type == 1 ? "Cancellation requested" : "Return requested",
                reason + (remark.isEmpty() ? "" : ": " + remark), 3, 0);
        asked.images.addAll(images);
        if (type == 1) {
            // Not shipped yet: the seller stops it and the money goes back at once.
            step(f, "Refund approved", "The seller will not ship this item", 2, 0);
            refunded(f);
        } else if ("11".equals(r.str("reasonType")) && images.isEmpty()) {
            // A fault needs to be seen: the team asks first.
            f.awaitingReply = true;
            sub(l).status = REFUNDING;
            step(f, "More details needed", "Please describe the fault and add photos so we can approve your return", 2, 1);
        } else {
            approve(f);
        }
        return true;
    }

    private Step step(Refund f, String title, String text, int who, int action) {
        Step x = new Step();
        x.title = title;
        x.text = text;
        x.at = System.currentTimeMillis();
        x.who = who;
        x.action = action;
        f.steps.add(x);
        return x;
    }

    private void approve(Refund f) {
        sub(f.line).status = APPROVED;
        step(f, "Return approved", "Please send the item back within 14 days; the refund follows once it arrives", 2, 2);
    }

    private void refunded(Refund f) {
        sub(f.line).status = REFUNDED;
        Step x = step(f, "Refunded", "US $" + f.amount.toPlainString() + " has been refunded", 1, 0);
        x.refundWay = WAYS[f.refundWay] + ": US $" + f.amount.toPlainString();
    }

    /** The user's latest refund of a line (by its showDetailId) or by its id. */
    Refund refundOf(ShopServer.Req r, String key) {
        Accounts.User u = r.requireUser();
        for (int i = refunds.size() - 1; i >= 0; i--) {
            Refund f = refunds.get(i);
            if (f.order.userId == u.id && (detailId(f.order, f.line).equals(key) || String.valueOf(f.id).equals(key))) {
                return f;
            }
        }
        throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "There is no refund for this item");
    }

    /** The refund's timeline, latest first, as the app's OrderRefundOutput rows. */
    List<Object> timeline(Refund f) {
        List<Object> l = new ArrayList<>();
        int last = f.steps.size() - 1;
        for (int i = last; i >= 0; i--) {
            Step x = f.steps.get(i);
            Map<String, Object> m = Json.obj(
                    "sendBackId", f.id,
                    "detailOrderStatus", x.title,
                    "reasonMsg", x.text,
                    "pointTime", Json.time(x.at),
                    "refundWay", x.refundWay,
                    "pelsaviaFlag", x.who,
                    // Only the latest step still asks something of the user.
                    "replyFlag", i == last || x.action == 9 ? x.action : 0,
                    "imageUrls", x.images,
                    "detailRefundMoney", "US $" + f.amount.toPlainString(),
                    "returnMethod", f.returnMethod,
                    "carrier", f.carrier,
                    "logisticsNumber", f.trackingNo,
                    "orderDetailOutput", goods(f.order, f.line));
            if (x.action == 2 || x.action == 9) {
                // The send-back form: where the item goes and how it is sent, while it can be sent.
                Catalog.Goods g = f.line.sku.goods;
                // Picked up: the user's address the courier comes to; else the store's returns desk.
                m.put("overseasAddress", x.action == 9 && f.pickup != null ? f.pickup : Json.obj("id", 900000L + g.storeId,
                        "firstName", g.store == null ? "Pelsavia" : g.store.name, "lastName", "Returns",
                        "mobile", "20 7946 0" + String.format(java.util.Locale.ROOT, "%03d", g.storeId % 1000), "mobileAreaCode", "44",
                        "address1", "Unit " + (g.storeId % 90 + 10) + ", Returns Centre", "city", "Birmingham", "zipCode", "B1 1AA",
                        "countryName", "United Kingdom"));
                m.put("remarks", Json.list("Pack the item with its labels and send it to the address below",
                        "Keep the receipt: the photo of its waybill shows the item was sent"));
            }
            if (x.action == 2) {
                m.put("selectReturnMethod", Json.obj("title", "How will you send it back?", "selectList", Json.list(
                        returnMethod(1, true), returnMethod(2, false))));
                m.put("cargoStatus", 0);
                m.put("cargoStatusText", "Send the item back");
                m.put("withIn", x.at + 14 * DAY);
                m.put("cargoImageNotice", "Add a photo of the waybill or the drop-off receipt");
                m.put("cargoNotice", "The tracking number is on the receipt the parcel shop or the courier gives you");
            } else if (x.action == 9) {
                m.put("returnMethodInfo", returnMethod(f.returnMethod, true));
                m.put("cargoStatus", 2);
                m.put("cargoStatusText", "On its way to the returns centre");
            }
            l.add(m);
        }
        return l;
    }

    /** The ways a return can be sent: 1 dropped off, 2 picked up. */
    private static Map<String, Object> returnMethod(int type, boolean selected) {
        return type == 2
                ? Json.obj("type", 2, "item", "Courier pick-up", "description", "A courier collects it from your address", "isSelect", selected)
                : Json.obj("type", 1, "item", "Drop off at a parcel shop", "description", "Hand it in and keep the receipt", "isSelect", selected);
    }

    private Object reply(ShopServer.Req r) {
        Refund f = refundOf(r, r.str("sendBackId", ""));
        if (!f.awaitingReply) {
            throw new ShopServer.ApiError(CheckoutRoutes.ORDER_STATE, "This request does not wait for a reply");
        }
        String text = r.str("reply", "").trim();
        if (text.isEmpty()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please tell us more");
        }
        f.awaitingReply = false;
        Step x = step(f, "Your reply", text, 3, 0);
        x.images.addAll(Json.strings(Json.array(r.body, "replyImages")));
        approve(f);
        return null;
    }

    // ---- reviews ----

    /** A review with at least this many words and pictures earns the review coupon. */
    static final int MIN_WORDS = 10;
    static final int MIN_PICTURES = 1;
    /** The coupon a full review earns: 3 off over 25. */
    static final BigDecimal REVIEW_COUPON_OFF = new BigDecimal("3");

    /** What reviewers rate: the labels the catalogue's reviews use. */
    private List<Object> labels() {
        List<String> names = new ArrayList<>();
        for (Catalog.Review rv : c.seed.reviews) {
            for (String l : rv.labels) {
                if (!names.contains(l)) {
                    names.add(l);
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            out.add(Json.obj("id", (long) i + 1, "idx", i + 1, "labelCode", names.get(i), "labelName", names.get(i)));
        }
        return out;
    }

    private Object submitTip(ShopServer.Req r) {
        line(r, r.str("showDetailId", ""));
        String coupon = "US $" + REVIEW_COUPON_OFF.toPlainString() + " off";
        return Json.obj(
                "icon", c.image("review-coupon", "FDBB2B"),
                "message1", "Write at least " + MIN_WORDS + " words and add a photo to get a " + coupon + " coupon",
                "message2", "Add at least " + MIN_WORDS + " words and " + MIN_PICTURES + " photo to get your " + coupon
                        + " coupon. Submit without it?",
                "message3", "Thanks for your review! A " + coupon + " coupon is in your account",
                "minPictureCount", MIN_PICTURES,
                "minWordCount", MIN_WORDS);
    }

    private Object addReview(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        List<Object> out = new ArrayList<>();
        if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Nothing to review");
        }
        for (com.google.gson.JsonElement e : r.json.getAsJsonArray()) {
            com.google.gson.JsonObject in = e.getAsJsonObject();
            Object[] ol = line(r, Json.str(in, "orderId"));
            Orders.Order o = (Orders.Order) ol[0];
            Orders.Line l = (Orders.Line) ol[1];
            if (status(o, l) != RECEIVED) {
                throw new ShopServer.ApiError(CheckoutRoutes.ORDER_STATE, status(o, l) == REVIEWED
                        ? "You have already reviewed this item" : "This item can be reviewed once you have received it");
            }
            String text = Json.str(in, "comment", "").trim();
            int score = (int) Math.round(Json.decimal(in, "score") == null ? 0 : Json.decimal(in, "score").doubleValue());
            if (text.isEmpty()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please tell other shoppers what you think");
            }
            if (score < 1 || score > 5) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please rate the item from 1 to 5 stars");
            }
            List<String> images = Json.strings(Json.array(in, "imgUrl"));
            Catalog.Review rv = new Catalog.Review();
            rv.id = c.seed.reviews.size() + 1;
            rv.goodsId = l.sku.goods.id;
            rv.user = u.firstName != null ? u.firstName : u.nickName != null ? u.nickName : "Shopper";
            rv.score = score;
            rv.text = text;
            rv.images = images.size();
            rv.urls.addAll(images);
            rv.sku = l.sku.name;
            List<Object> all = labels();
            for (String id : Json.strings(Json.array(in, "labelId"))) {
                for (Object lb : all) {
                    if (String.valueOf(((Map<?, ?>) lb).get("id")).equals(id)) {
                        rv.labels.add((String) ((Map<?, ?>) lb).get("labelName"));
                    }
                }
            }
            c.seed.reviews.add(0, rv);
            sub(l).status = REVIEWED;
            // A full review asked for the coupon gets it.
            if (Json.integer(in, "isConformed", 0) == 1 && text.split("\\s+").length >= MIN_WORDS && images.size() >= MIN_PICTURES) {
                Catalog.Coupon cp = new Catalog.Coupon();
                cp.id = 9000 + rv.id;
                cp.title = "Review reward: " + REVIEW_COUPON_OFF.toPlainString() + " off over 25";
                cp.cashCondition = new BigDecimal("25");
                cp.reduceAmount = REVIEW_COUPON_OFF;
                cp.validDays = 30;
                s.accounts.give(u, cp);
            }
            out.add(Json.obj("id", rv.id, "goodsId", String.valueOf(rv.goodsId), "comment", text, "score", score,
                    "skuName", rv.sku, "nickname", rv.user, "createTime", Json.time(System.currentTimeMillis())));
        }
        return out;
    }

    // ---- returns sent back ----

    /** Carriers a return can go with. */
    static final String[] RETURN_CARRIERS = {"DHL", "DPD", "Evri", "Parcelforce", "Royal Mail", "UPS"};

    private static List<Object> carriers() {
        List<Object> l = new ArrayList<>();
        for (String name : RETURN_CARRIERS) {
            l.add(Json.obj("name", name, "letter", name.substring(0, 1), "letterInfo", false, "select", false));
        }
        return l;
    }

    private Object sendBack(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        Refund f = refundOf(r, r.str("sendBackId", ""));
        if (status(f.order, f.line) != APPROVED) {
            throw new ShopServer.ApiError(CheckoutRoutes.ORDER_STATE, "This return is not waiting to be sent back");
        }
        com.google.gson.JsonObject cargo = Json.object(r.body, "cargoInfoVO");
        int method = cargo == null ? 1 : Json.integer(cargo, "returnMethod", 1);
        if (method == 2) {
            long addressId = Json.lng(cargo, "addressId", 0);
            Map<String, Object> a = null;
            for (Map<String, Object> x : u.addresses) {
                if (((Long) x.get("id")) == addressId) {
                    a = x;
                }
            }
            if (a == null) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please choose the pick-up address");
            }
            f.pickup = a;
            f.carrier = "DPD";
            f.trackingNo = "DPR" + (500000000L + f.id * 104729L);
            step(f, "Pick-up booked", "DPD will collect the parcel at " + a.get("address1") + ", " + a.get("city"), 4, 9);
        } else {
            String carrier = r.str("logisticsChannel", "").trim();
            String number = r.str("logisticsNum", "").trim();
            if (carrier.isEmpty() || number.isEmpty()) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please fill in the carrier and the tracking number");
            }
            if (!number.matches("[A-Za-z0-9-]{6,30}")) {
                throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please check the tracking number");
            }
            f.carrier = carrier;
            f.trackingNo = number;
            Step x = step(f, "Item sent back", carrier + " " + number, 4, 9);
            x.images.addAll(Json.strings(Json.array(r.body, "replyImages")));
        }
        f.returnMethod = method;
        f.sentAt = System.currentTimeMillis();
        sub(f.line).status = REFUNDING;
        return null;
    }

    /** The return's parcel on its way to the returns centre. */
    private Object returnParcel(ShopServer.Req r) {
        Refund f = refundOf(r, r.param("id"));
        if (f.sentAt == 0) {
            throw new ShopServer.ApiError(CheckoutRoutes.ORDER_STATE, "This return has not been sent back yet");
        }
        List<Object> events = new ArrayList<>();
        events.add(event(f.returnMethod == 2 ? "Pick-up booked" : "Handed to " + f.carrier,
                "Tracking number " + f.trackingNo, f.sentAt));
        events.add(0, event("On its way to the returns centre", "The refund follows once the item arrives", f.sentAt));
        Map<String, Object> pkg = Json.obj(
                "packageId", f.id,
                "packageName", "Return",
                "num", "1 item",
                "carrier", f.carrier,
                "stockNoOut", f.trackingNo,
                "etaTime", Json.day(f.sentAt + 4 * DAY),
                "customStatus", 2,
                "noticeInfoOutput", Json.obj("title", "Return in transit", "subTitle", "With " + f.carrier, "isShow", true),
                "orderInfoList", Json.list(goods(f.order, f.line)),
                "events", events);
        return Json.obj(
                "showOrderId", f.order.showOrderId,
                "createTime", Json.time(f.order.createdAt),
                "paySuccessTime", Json.time(f.order.paidAt),
                "deliveryTime", Json.time(f.sentAt),
                "packageInfos", Json.list(pkg),
                "currentPackageId", f.id);
    }
}
