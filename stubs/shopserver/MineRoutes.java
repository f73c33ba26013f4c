/*
 * Shop server stand-in (stands in for the shop's remote account-page services).
 * MineRoutes: what the Me tab and its screens ask for beyond the account, address,
 * coupon and wish-list areas: the service info behind the menu's dialogs (buyer protection,
 * payment methods, social links), the VIP service code, the Klarna links of the about page and
 * the countries with their currency and language (the app's SupportCountryOutput), the
 * countries and states an address can have (AreaOutput, with the phone codes of the sign-in
 * area's seed), all from the seed's "mine" section; the caller's recently viewed goods (the
 * product area records each goods opened) and taking them off that list; refer and earn: a
 * user enters a friend's invite code once (not their own), and the friend earns the seed's
 * reward for each user who did, pending until that user has a paid order; the ranking adds the
 * seed's other shoppers to the users whose codes were entered; the refer friends banner on the
 * seed's campaign page.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MineRoutes {

    private final ShopServer s;
    private final Catalog c;
    private final Map<String, Object> seed;
    /** Invited user -> the user whose code they entered, and when, in the order entered. */
    private final Map<Accounts.User, Accounts.User> inviters = new java.util.LinkedHashMap<>();
    private final Map<Accounts.User, Long> invitedAt = new java.util.HashMap<>();

    MineRoutes(ShopServer s) {
        this.s = s;
        this.c = s.catalog;
        this.seed = c.seed.mine;
        s.post("gw/mine/serviceInfo", this::serviceInfo);
        s.post("pelsavia-user/user/modifyUserCsCode", this::serviceCode);
        s.post("gw/mine/klarna", r -> seed.get("klarna"));
        s.post("cms/currencyLanguage/list", r -> regions(null, null));
        s.post("cms/currencyLanguage/queryCurrency", r -> regions(r.str("countryCode"), "currencyCode"));
        s.post("cms/currencyLanguage/queryLanguage", r -> regions(r.str("countryCode"), "languageCode"));
        s.post("cms/content/queryCountryList", r -> countries());
        s.post("gw/area/country/list", r -> countries());
        s.post("gw/area/country/state", this::states);
        s.post("cms/recommend/recentlyViewed/query", this::viewed);
        s.post("gw/recentlyViewed/deleteNew", this::deleteViewed);
        s.post("gw/invite/page", this::invitePage);
        s.post("pelsavia-user/user/modifyUserInvite", r -> bindInviter(r.requireUser(), r.str("inviteCode")) != null);
        s.post("gw/invite/relation/bind", r -> bindInviter(r.requireUser(), r.str("inviteCode")) != null);
        s.post("gw/invite/reward/list", this::rewards);
        s.post("gw/invite/rank/list", r -> ranks());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        Object l = seed.get(key);
        return l == null ? new ArrayList<>() : (List<Map<String, Object>>) l;
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? null : String.valueOf(v);
    }

    /** The Me tab's service info (the app's MineServiceInfoOutput). */
    @SuppressWarnings("unchecked")
    private Object serviceInfo(ShopServer.Req r) {
        List<Object> protections = new ArrayList<>();
        for (Map<String, Object> p : list("protections")) {
            protections.add(Json.obj("title", p.get("title"), "des", p.get("des"),
                    "icon", c.image("protect-" + str(p, "color"), str(p, "color"))));
        }
        List<String> payments = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> p : list("payments")) {
            payments.add(c.image("pay-" + str(p, "name").toLowerCase().replaceAll("[^a-z]+", "-"), str(p, "color")));
            names.add(str(p, "name"));
        }
        Map<String, Object> m = Json.obj(
                "services", Json.obj("topTitle", "Buyer protection", "endTitle", "Shop with confidence",
                        "services", protections, "endImages", new ArrayList<>()),
                "paymentUrl", payments,
                "paymentInfo", "We accept " + String.join(", ", names),
                "secureTitle", "Secure payment",
                "securePaymentUrl", c.image("secure-payment", "43A047"));
        Object social = seed.get("social");
        if (social instanceof Map) {
            m.putAll((Map<String, Object>) social);
        }
        return m;
    }

    /** Binds the caller to the VIP service agent of the code sent (the app's ServiceCodeOutput). */
    private Object serviceCode(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        String code = r.str("serviceCode");
        for (Map<String, Object> a : list("serviceAgents")) {
            if (code != null && code.equals(str(a, "code"))) {
                r.owner().settings.put("serviceCode", code);
                return Json.obj("serviceCode", Integer.parseInt(code), "serviceName", a.get("name"),
                        "serviceHeadImage", c.image("agent-" + code, str(a, "color")));
            }
        }
        throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This service code does not exist");
    }

    /**
     * The countries the shop serves; with a key, the distinct currencies or languages among them,
     * the country's own first (as rows of that country).
     */
    private Object regions(String countryCode, String key) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : list("regions")) {
            Map<String, Object> row = Json.obj(
                    "country", m.get("country"),
                    "countryCode", m.get("countryCode"),
                    "flag", c.image("flag-" + str(m, "countryCode").toLowerCase(), str(m, "color")),
                    "currency", m.get("currency"),
                    "currencyCode", m.get("currencyCode"),
                    "priceRuler", m.get("priceRuler"),
                    "language", m.get("language"),
                    "languageCode", m.get("languageCode"));
            if (key != null && str(m, "countryCode").equalsIgnoreCase(countryCode)) {
                all.add(0, row);
            } else {
                all.add(row);
            }
        }
        if (key == null) {
            return all;
        }
        List<Object> distinct = new ArrayList<>();
        java.util.Set<Object> seen = new java.util.HashSet<>();
        for (Map<String, Object> row : all) {
            if (seen.add(row.get(key))) {
                distinct.add(row);
            }
        }
        return distinct;
    }

    /** The countries a delivery address can be in (the app's AreaOutput). */
    private Object countries() {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : list("regions")) {
            String code = str(m, "countryCode");
            String calling = null;
            for (Map<String, String> p : c.seed.phoneCodes) {
                if (code.equals(p.get("countryCode"))) {
                    calling = p.get("phoneNationalCode");
                }
            }
            String flag = c.image("flag-" + code.toLowerCase(), str(m, "color"));
            l.add(Json.obj("code", code, "name", m.get("country"), "callingCode", calling, "image", flag, "logo", flag));
        }
        return l;
    }

    /** The states of a country (AreaOutput: code and name alike); none for a country without. */
    @SuppressWarnings("unchecked")
    private Object states(ShopServer.Req r) {
        String country = r.str("countryCode");
        if (country == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "No country");
        }
        Object states = ((Map<String, Object>) seed.get("states")).get(country.toUpperCase());
        List<Object> l = new ArrayList<>();
        if (states != null) {
            for (Object name : (List<Object>) states) {
                l.add(Json.obj("code", name, "name", name));
            }
        }
        return l;
    }

    /** The goods the caller opened, latest first, a page of cards (the app's GoodsListOutput). */
    private Object viewed(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        for (Long id : r.owner().viewed) {
            Catalog.Goods g = c.goods(id);
            if (g != null) {
                l.add(c.card(g, r));
            }
        }
        return Json.page(l, r.pageNow(), r.pageSize());
    }

    /** Takes the goods sent (ids) off the list, or all of it with isAll 1. */
    private Object deleteViewed(ShopServer.Req r) {
        java.util.LinkedList<Long> viewed = r.owner().viewed;
        if (r.integer("isAll", 0) == 1) {
            viewed.clear();
            return true;
        }
        com.google.gson.JsonArray ids = Json.array(r.body, "ids");
        if (ids == null || ids.size() == 0) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please choose items to delete");
        }
        for (com.google.gson.JsonElement id : ids) {
            viewed.remove(id.getAsLong());
        }
        return true;
    }

    /** Binds the caller to the owner of the code; the inviter, or an error the app shows. */
    private Accounts.User bindInviter(Accounts.User u, String code) {
        code = code == null ? "" : code.trim();
        if (inviters.containsKey(u)) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "You have already entered an invitation code");
        }
        for (Accounts.User other : s.accounts.users.values()) {
            if (other.inviteCode != null && other.inviteCode.equalsIgnoreCase(code)) {
                if (other == u) {
                    throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "You cannot enter your own invitation code");
                }
                inviters.put(u, other);
                invitedAt.put(u, System.currentTimeMillis());
                return other;
            }
        }
        throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This invitation code does not exist");
    }

    private List<Accounts.User> friends(Accounts.User u) {
        List<Accounts.User> l = new ArrayList<>();
        for (Map.Entry<Accounts.User, Accounts.User> e : inviters.entrySet()) {
            if (e.getValue() == u) {
                l.add(e.getKey());
            }
        }
        return l;
    }

    /** A friend's reward is received once the friend has paid an order. */
    private boolean received(Accounts.User friend) {
        for (Orders.Order o : s.area(CheckoutRoutes.class).orders.of(friend)) {
            if (!Orders.UNPAID.equals(o.state) && !Orders.CANCELLED.equals(o.state)) {
                return true;
            }
        }
        return false;
    }

    private java.math.BigDecimal reward() {
        return new java.math.BigDecimal(str(invite(), "reduceAmount"));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> invite() {
        return (Map<String, Object>) seed.get("invite");
    }

    /**
     * A campaign page's rows (the app's IndexOutput): on the seed's banner campaign, the refer
     * friends banner (row type 42), which opens the refer friends page (jump type 43).
     */
    List<Object> campaignRows(long campaignId) {
        List<Object> l = new ArrayList<>();
        Object banner = invite().get("bannerCampaign");
        if (banner instanceof Number && ((Number) banner).longValue() == campaignId) {
            l.add(Json.obj("type", "42", "dataType", "43", "title", "Refer friends",
                    "backGroudImg", c.image("refer-banner", str(invite(), "color"))));
        }
        return l;
    }

    /**
     * The refer-and-earn page (the app's InvitePageOutput); with a code, the code is entered first,
     * unless it is the one already entered (an invite link binds it at registration, then opens here).
     */
    private Object invitePage(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        String code = r.str("inviteCode");
        Accounts.User inviter = inviters.get(u);
        String refusal = null;
        if (code != null && !code.trim().isEmpty() && (inviter == null || !inviter.inviteCode.equalsIgnoreCase(code.trim()))) {
            try {
                inviter = bindInviter(u, code);
            } catch (ShopServer.ApiError e) {
                refusal = e.getMessage();
            }
        }
        int friends = friends(u).size();
        String link = s.baseUrl() + "share?route=" + ShopServer.urlEncode("pelsavia://approuter/fission?inviteCode=" + u.inviteCode);
        Object page = Json.obj(
                "bannerImage", c.image("invite-banner", str(invite(), "color")),
                "copyWriting", "Invite friends: you get " + str(invite(), "title") + " for every friend who shops",
                "friends", friends,
                "coupons", friends,
                "link", link,
                "shareCopyWriting", "Join me on Pelsavia with my code " + u.inviteCode,
                "inviteCode", u.inviteCode,
                "inviterInviteCode", inviter == null ? null : inviter.inviteCode,
                "canSubmit", inviter == null ? 1 : 0);
        // A refused code leaves the page as it is, its reason shown (0100: success with a message).
        return refusal == null ? page : ShopServer.Raw.json(ShopServer.envelope("0100", refusal, page));
    }

    private static String name(Accounts.User u) {
        return u.nickName != null ? u.nickName : u.firstName != null ? u.firstName : "Shopper " + u.id;
    }

    /** Rewards received (type 1) or pending (type 2) (the app's EarnRewardsOutput). */
    private Object rewards(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        boolean receivedOnes = r.integer("type", 1) == 1;
        List<Object> rows = new ArrayList<>();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (Accounts.User f : friends(u)) {
            if (received(f) == receivedOnes) {
                rows.add(Json.obj("receiveDate", Json.day(invitedAt.get(f)), "userNickName", name(f),
                        "reduceAmount", reward(), "cashCondition", new java.math.BigDecimal(str(invite(), "cashCondition")),
                        "coupons", invite().get("title")));
                total = total.add(reward());
            }
        }
        Map<String, Object> m = Json.page(rows, r.pageNow(), r.pageSize());
        m.put("totalReward", total);
        m.put("copyWriting", "Rewards are received once your friend's first order is paid");
        return m;
    }

    /** Inviters by rewards received, highest first (the app's RewardRankOutput). */
    private Object ranks() {
        List<Map<String, Object>> l = new ArrayList<>();
        // Other shoppers' standings: the seed's count of their invited friends who shopped.
        for (Map<String, Object> o : list("inviteRanks")) {
            l.add(Json.obj("userName", str(o, "userName"),
                    "total", reward().multiply(java.math.BigDecimal.valueOf(((Number) o.get("friendsShopped")).longValue()))));
        }
        for (Accounts.User u : new java.util.LinkedHashSet<>(inviters.values())) {
            long n = friends(u).stream().filter(this::received).count();
            l.add(Json.obj("userName", name(u), "total", reward().multiply(java.math.BigDecimal.valueOf(n))));
        }
        l.sort((a, b) -> ((java.math.BigDecimal) b.get("total")).compareTo((java.math.BigDecimal) a.get("total")));
        return l;
    }
}
