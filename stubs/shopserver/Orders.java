/*
 * Shop server stand-in (stands in for the shop's remote order store).
 * Orders: the orders users placed (lines with their prices, amounts, delivery address, the coupon
 * used, state and payment), the payment trades started for them, and the e-mails the stand-in
 * "sends" (cash-on-delivery codes), kept so a test can read them. The checkout area creates the
 * orders; the order list reads them.
 */
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Orders {

    static final String UNPAID = "unpaid";
    static final String PAID = "paid";
    static final String CANCELLED = "cancelled";
    static final String SHIPPED = "shipped";
    static final String RECEIVED = "received";

    /** How long an unpaid order waits for its payment. */
    static final long PAY_WITHIN = 30 * 60 * 1000L;

    /** One ordered line, at the price it was ordered at. */
    static final class Line {
        long id;
        Catalog.Sku sku;
        int num;
        BigDecimal price;
        /** The buyer's design of goods printed to it (the app's podDetail), and their notes. */
        String podDetail;
        String remark;

        BigDecimal amount() {
            return price.multiply(BigDecimal.valueOf(num));
        }
    }

    static final class Order {
        long id;
        /** The number the app shows and sends back (orderId / showOrderId). */
        String showOrderId;
        long userId;
        final List<Line> lines = new ArrayList<>();
        BigDecimal subtotal;
        BigDecimal promotion;
        BigDecimal discount;
        BigDecimal shipping;
        /** Cash-on-delivery fee, added when paid that way. */
        BigDecimal codFee = BigDecimal.ZERO;
        /** Wallet credits spent on it; amount is what is left to pay. */
        BigDecimal wallet = BigDecimal.ZERO;
        BigDecimal amount;
        /** The delivery address as the app's AddressOutput. */
        Map<String, Object> address;
        /** The user coupon used, if any. */
        Accounts.UserCoupon coupon;
        String remark;
        String state = UNPAID;
        /** The channel it was paid with (cod, stripe, paypal, ...). */
        String payment;
        long createdAt;
        long paidAt;
        long payBy;
        /** The team-buy group the order joins or starts; 0: not a team-buy order. */
        long groupId;
        boolean startsGroup;
        /** The level this order reached was told to the user (userIsUpgraded). */
        boolean upgradeTold;

        int count() {
            int n = 0;
            for (Line l : lines) {
                n += l.num;
            }
            return n;
        }
    }

    /** A payment attempt for an order through one channel. */
    static final class Trade {
        String tradeCode;
        Order order;
        String payment;
        BigDecimal amount;
        /** Cash on delivery: the code e-mailed to the shipping address. */
        String emailCode;
        String email;
        /** SUCCESS, FAIL, PENDING or null (nothing paid yet). */
        String result;
    }

    private long nextOrderId = 1;
    private long nextLineId = 1;
    private long nextTrade = 1;
    final Map<Long, List<Order>> byUser = new LinkedHashMap<>();
    final Map<String, Trade> trades = new LinkedHashMap<>();
    /** Mails sent, oldest first: {to, subject, text}. */
    final List<String[]> outbox = new ArrayList<>();

    Order create(Accounts.User u) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.userId = u.id;
        o.createdAt = System.currentTimeMillis();
        o.payBy = o.createdAt + PAY_WITHIN;
        o.showOrderId = "PS" + (20000000 + u.id % 1000 * 1000 + o.id);
        byUser.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, o);
        return o;
    }

    /** A line's design as the app's PodInfoOutput; null for goods not printed to one. */
    static Map<String, Object> podInfo(Line l) {
        return l.podDetail == null ? null : Json.obj("podDetail", l.podDetail, "podPostponeText", l.sku.goods.pod);
    }

    Line line(Order o, Catalog.Sku sku, int num, BigDecimal price) {
        Line l = new Line();
        l.id = nextLineId++;
        l.sku = sku;
        l.num = num;
        l.price = price;
        o.lines.add(l);
        return l;
    }

    /** The user's orders, latest first. */
    List<Order> of(Accounts.User u) {
        List<Order> l = u == null ? null : byUser.get(u.id);
        return l == null ? new ArrayList<>() : l;
    }

    /** The user's order by its shown number (or internal id), or null. */
    Order find(Accounts.User u, String showOrderId) {
        for (Order o : of(u)) {
            if (o.showOrderId.equals(showOrderId) || String.valueOf(o.id).equals(showOrderId)) {
                return o;
            }
        }
        return null;
    }

    Trade trade(Order o, String payment, BigDecimal amount) {
        Trade t = new Trade();
        t.tradeCode = "T" + o.showOrderId + "-" + (nextTrade++);
        t.order = o;
        t.payment = payment;
        t.amount = amount;
        trades.put(t.tradeCode, t);
        return t;
    }

    /** The latest trade of the order, or null. */
    Trade latestTrade(Order o) {
        Trade last = null;
        for (Trade t : trades.values()) {
            if (t.order == o) {
                last = t;
            }
        }
        return last;
    }

    void mail(String to, String subject, String text) {
        outbox.add(new String[]{to, subject, text});
    }

    List<String> mailsTo(String to) {
        List<String> l = new ArrayList<>();
        for (String[] m : outbox) {
            if (m[0] != null && m[0].equalsIgnoreCase(to)) {
                l.add(m[1] + "\n" + m[2]);
            }
        }
        return l;
    }
}
