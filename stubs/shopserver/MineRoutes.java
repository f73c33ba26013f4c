/*
 * Shop server stand-in (stands in for the shop's remote account-page services).
 * MineRoutes: what the Me tab and its screens ask for (jobs 44-52) beyond the account, address,
 * coupon and wish-list areas: the service info behind the menu's dialogs (buyer protection,
 * payment methods, social links), the VIP service code, the Klarna links of the about page and
 * the countries with their currency and language (the app's SupportCountryOutput), all from the
 * seed's "mine" section.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MineRoutes {

    private final ShopServer s;
    private final Catalog c;
    private final Map<String, Object> seed;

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
}
