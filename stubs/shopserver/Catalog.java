/*
 * Shop server stand-in (stands in for the shop's remote API servers, which can't be had).
 * Catalog: the seed catalogue (seed.json: categories in levels, stores, goods with their
 * properties, reviews, campaigns, coupons, hot words, home tabs, open-screen ads, accounts),
 * the SKUs derived from each goods' properties, campaign pricing, search and sorting, and the
 * goods card every list hands out (the app's GoodsListOutput).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Catalog {

    static final long DAY = 24L * 3600 * 1000;

    // ---- seed model (field names are those of seed.json) ----

    static final class Seed {
        List<Category> categories = new ArrayList<>();
        List<Store> stores = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
        List<Campaign> campaigns = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<String> hotWords = new ArrayList<>();
        List<String> discoverWords = new ArrayList<>();
        List<HomeTab> homeTabs = new ArrayList<>();
        List<Ad> openAds = new ArrayList<>();
        List<Map<String, Object>> tabIcons = new ArrayList<>();
        Map<String, Object> survey;
        List<SeedAccount> accounts = new ArrayList<>();
        /** The app's settings (LoadConfigOutput) and A/B test variants by experiment key. */
        Map<String, Object> config = new LinkedHashMap<>();
        Map<String, String> abTests = new LinkedHashMap<>();
        /** Me tab menu rows, messages queued for each new caller, home pop-up rules. */
        List<Map<String, Object>> meMenu = new ArrayList<>();
        List<Map<String, Object>> messages = new ArrayList<>();
        List<Map<String, Object>> popovers = new ArrayList<>();
        /** Countries of phone sign-in (the app's PhoneCodeOutput). */
        List<Map<String, String>> phoneCodes = new ArrayList<>();
        /** Team-buy groups open at the start (goodsId, the starter's userName, hoursLeft). */
        List<Map<String, Object>> groups = new ArrayList<>();
        /** The account pages' data: service info, VIP service agents, regions (MineRoutes). */
        Map<String, Object> mine = new LinkedHashMap<>();
        /** Videos, posts, trends and their authors (read by FeedRoutes). */
        com.google.gson.JsonObject feed;
        /** The message centre's service menu (ChatRoutes): title, route, what its number counts. */
        List<Map<String, Object>> serviceMenu = new ArrayList<>();
    }

    static final class Category {
        long id;
        String name;
        String color;
        List<Category> children = new ArrayList<>();
        transient Category parent;
        transient int level;
    }

    static final class Store {
        long id;
        String name;
        String color;
        double score;
        int followers;
        int goodCommentRate;
        int repurchaseRate;
        String intro;
    }

    static final class Goods {
        long id;
        String name;
        String desc;
        long categoryId;
        long storeId;
        BigDecimal price;
        BigDecimal marketPrice;
        int sales;
        double score;
        int stock = 50;
        String color;
        int daysOld;
        String weight;
        List<Prop> props = new ArrayList<>();
        List<String> soldOut = new ArrayList<>();
        List<Tier> wholesale = new ArrayList<>();
        /** Size guide: measurements in cm by row title, one per value of the Size property. */
        Map<String, List<String>> sizeChart;
        String sizeModel;
        /** Name of the goods' manual (a PDF the stand-in writes); null: none. */
        String manual;
        /** Printed to the buyer's design (it takes notes): how that delays shipping; null: not. */
        String pod;
        /** Price of the goods bought as a two-person team (team buy); null: no team buy. */
        BigDecimal grouponPrice;
        /** Bought now through the quick checkout dialog (the detail's optionType 4). */
        boolean quickSettle;
        transient List<Sku> skus = new ArrayList<>();
        transient Category category;
        transient Store store;
    }

    static final class Prop {
        String name;
        List<Val> values = new ArrayList<>();
        transient long id;
    }

    static final class Val {
        String name;
        String color;
        BigDecimal priceAdd;
        transient long id;
        transient Prop prop;
    }

    static final class Tier {
        int min;
        int max;
        BigDecimal price;
    }

    static final class Sku {
        long id;
        Goods goods;
        List<Val> vals = new ArrayList<>();
        BigDecimal price;
        BigDecimal marketPrice;
        int stock;
        String name;
        String color;

        List<Long> valueIds() {
            List<Long> l = new ArrayList<>();
            for (Val v : vals) {
                l.add(v.id);
            }
            return l;
        }
    }

    static final class Review {
        long id;
        long goodsId;
        String user;
        int score;
        String text;
        int daysAgo;
        int images;
        /** Addresses of the pictures the writer uploaded (the first ones of images). */
        List<String> urls = new ArrayList<>();
        String sku;
        List<String> labels = new ArrayList<>();
    }

    static final class Campaign {
        long id;
        String name;
        /** Goods-skip type of the campaign page: 38 flash deals, 40 seven-day deals, 9 topic. */
        int type;
        int hours;
        int discount;
        String color;
        String slogan;
        BigDecimal threshold;
        BigDecimal reduce;
        List<Long> goodsIds = new ArrayList<>();
        transient long endTime;
    }

    static final class Coupon {
        long id;
        String title;
        /** Amount off once an order reaches cashCondition. */
        BigDecimal cashCondition;
        BigDecimal reduceAmount;
        int validDays;
        boolean newUser;
        Long shopId;
        String code;
        /** The goods the app opens for "use": 20, the store's (or shop-wide) campaign goods. */
        Integer suitableGoodsType;
    }

    static final class HomeTab {
        int id;
        String name;
        Long categoryId;
        List<JsonObject> components = new ArrayList<>();
    }

    static final class Ad {
        String id;
        String color;
        String route;
        int seconds;
    }

    static final class SeedAccount {
        String email;
        String password;
        String nickName;
        String firstName;
        String lastName;
        /** Wallet credits the account holds. */
        BigDecimal credits;
    }

    // ---- loaded state ----

    final ShopServer server;
    final Seed seed;
    final long loadedAt;
    final Map<Long, Category> categories = new LinkedHashMap<>();
    final Map<Long, Store> stores = new LinkedHashMap<>();
    final Map<Long, Goods> goods = new LinkedHashMap<>();
    final Map<Long, Sku> skus = new LinkedHashMap<>();
    final Map<Long, Campaign> campaigns = new LinkedHashMap<>();
    final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Long> propertyIds = new LinkedHashMap<>();
    final Map<String, Long> valueIds = new LinkedHashMap<>();

    Catalog(ShopServer server, Seed seed) {
        this.server = server;
        this.seed = seed;
        this.loadedAt = System.currentTimeMillis();
        for (Category c : seed.categories) {
            index(c, null, 1);
        }
        for (Store s : seed.stores) {
            stores.put(s.id, s);
        }
        for (Campaign c : seed.campaigns) {
            c.endTime = c.hours > 0 ? loadedAt + c.hours * 3600L * 1000 : 0;
            campaigns.put(c.id, c);
        }
        for (Coupon c : seed.coupons) {
            coupons.put(c.id, c);
        }
        for (Goods g : seed.goods) {
            g.category = categories.get(g.categoryId);
            g.store = stores.get(g.storeId);
            for (Prop p : g.props) {
                p.id = propertyIds.computeIfAbsent(p.name, k -> (long) (propertyIds.size() + 1));
                for (Val v : p.values) {
                    v.prop = p;
                    v.id = valueIds.computeIfAbsent(p.name + "=" + v.name, k -> (long) (1000 + valueIds.size() + 1));
                }
            }
            buildSkus(g);
            goods.put(g.id, g);
        }
    }

    static Seed load() throws IOException {
        String file = System.getProperty("shopserver.seed");
        if (file != null && !file.isEmpty()) {
            try (Reader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                return Json.GSON.fromJson(r, Seed.class);
            }
        }
        InputStream in = Catalog.class.getResourceAsStream("/shopserver/seed.json");
        if (in == null) {
            throw new IOException("seed data /shopserver/seed.json is not on the class path");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return Json.GSON.fromJson(r, Seed.class);
        }
    }

    private void index(Category c, Category parent, int level) {
        c.parent = parent;
        c.level = level;
        categories.put(c.id, c);
        for (Category child : c.children) {
            index(child, c, level + 1);
        }
    }

    /** One SKU per combination of the goods' property values. */
    private void buildSkus(Goods g) {
        List<List<Val>> combos = new ArrayList<>();
        combos.add(new ArrayList<>());
        for (Prop p : g.props) {
            List<List<Val>> next = new ArrayList<>();
            for (List<Val> combo : combos) {
                for (Val v : p.values) {
                    List<Val> c = new ArrayList<>(combo);
                    c.add(v);
                    next.add(c);
                }
            }
            combos = next;
        }
        int n = 0;
        for (List<Val> combo : combos) {
            Sku s = new Sku();
            s.id = g.id * 100 + (++n);
            s.goods = g;
            s.vals = combo;
            BigDecimal add = BigDecimal.ZERO;
            List<String> names = new ArrayList<>();
            String color = g.color;
            for (Val v : combo) {
                if (v.priceAdd != null) {
                    add = add.add(v.priceAdd);
                }
                names.add(v.name);
                if (v.color != null) {
                    color = v.color;
                }
            }
            s.price = Json.money(g.price.add(add));
            s.marketPrice = Json.money((g.marketPrice != null ? g.marketPrice : g.price).add(add));
            s.name = names.isEmpty() ? g.name : String.join(" / ", names);
            s.stock = g.soldOut.contains(s.name) ? 0 : g.stock;
            s.color = color;
            g.skus.add(s);
            skus.put(s.id, s);
        }
    }

    // ---- lookups ----

    Goods goods(long id) {
        return goods.get(id);
    }

    Goods goods(String id) {
        try {
            return id == null ? null : goods.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Sku sku(long id) {
        return skus.get(id);
    }

    Category category(String id) {
        try {
            return id == null ? null : categories.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Campaign campaign(String id) {
        try {
            return id == null ? null : campaigns.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    boolean active(Campaign c) {
        return c.endTime == 0 || c.endTime > System.currentTimeMillis();
    }

    /** The running campaign with a price cut that holds these goods, if any. */
    Campaign discountCampaign(Goods g) {
        for (Campaign c : campaigns.values()) {
            if (c.discount > 0 && active(c) && c.goodsIds.contains(g.id)) {
                return c;
            }
        }
        return null;
    }

    List<Campaign> campaignsOf(Goods g) {
        List<Campaign> l = new ArrayList<>();
        for (Campaign c : campaigns.values()) {
            if (active(c) && c.goodsIds.contains(g.id)) {
                l.add(c);
            }
        }
        return l;
    }

    /** The price charged for a SKU now (campaign cut applied). */
    BigDecimal price(Sku s) {
        Campaign c = discountCampaign(s.goods);
        if (c == null) {
            return s.price;
        }
        return s.price.multiply(BigDecimal.valueOf(100 - c.discount))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** The unit price for a quantity, following the goods' wholesale tiers when it has them. */
    BigDecimal price(Sku s, int num) {
        BigDecimal p = price(s);
        for (Tier t : s.goods.wholesale) {
            if (num >= t.min && (t.max <= 0 || num <= t.max) && t.price != null && t.price.compareTo(p) < 0) {
                p = Json.money(t.price);
            }
        }
        return p;
    }

    /** The cheapest SKU in stock (or the cheapest at all). */
    Sku defaultSku(Goods g) {
        Sku best = null;
        for (Sku s : g.skus) {
            if (best == null || (best.stock <= 0 && s.stock > 0)
                    || ((s.stock > 0) == (best.stock > 0) && s.price.compareTo(best.price) < 0)) {
                best = s;
            }
        }
        return best;
    }

    BigDecimal price(Goods g) {
        return price(defaultSku(g));
    }

    int stock(Goods g) {
        int n = 0;
        for (Sku s : g.skus) {
            n += Math.max(0, s.stock);
        }
        return n;
    }

    static String discountLabel(BigDecimal price, BigDecimal market) {
        if (price == null || market == null || market.signum() <= 0 || price.compareTo(market) >= 0) {
            return null;
        }
        int off = BigDecimal.ONE.subtract(price.divide(market, 4, RoundingMode.HALF_UP))
                .multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).intValue();
        return off > 0 ? "-" + off + "%" : null;
    }

    /** Categories from the top down to this one. */
    List<Category> path(Category c) {
        List<Category> l = new ArrayList<>();
        for (Category x = c; x != null; x = x.parent) {
            l.add(0, x);
        }
        return l;
    }

    boolean inCategory(Goods g, long categoryId) {
        for (Category x = g.category; x != null; x = x.parent) {
            if (x.id == categoryId) {
                return true;
            }
        }
        return false;
    }

    List<Goods> goodsOfCategory(long categoryId) {
        List<Goods> l = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (inCategory(g, categoryId)) {
                l.add(g);
            }
        }
        return l;
    }

    List<Goods> goodsOfStore(long storeId) {
        List<Goods> l = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.storeId == storeId) {
                l.add(g);
            }
        }
        return l;
    }

    List<Goods> goodsOfCampaign(Campaign c) {
        List<Goods> l = new ArrayList<>();
        for (long id : c.goodsIds) {
            Goods g = goods.get(id);
            if (g != null) {
                l.add(g);
            }
        }
        return l;
    }

    List<Review> reviewsOf(long goodsId) {
        List<Review> l = new ArrayList<>();
        for (Review r : seed.reviews) {
            if (r.goodsId == goodsId) {
                l.add(r);
            }
        }
        return l;
    }

    double averageScore(List<Review> reviews, double fallback) {
        if (reviews.isEmpty()) {
            return fallback;
        }
        double sum = 0;
        for (Review r : reviews) {
            sum += r.score;
        }
        return Math.round(sum / reviews.size() * 10) / 10.0;
    }

    // ---- search and sort ----

    private String haystack(Goods g) {
        StringBuilder sb = new StringBuilder();
        sb.append(g.name).append(' ').append(g.desc == null ? "" : g.desc);
        for (Category c : path(g.category)) {
            sb.append(' ').append(c.name);
        }
        if (g.store != null) {
            sb.append(' ').append(g.store.name);
        }
        for (Prop p : g.props) {
            for (Val v : p.values) {
                sb.append(' ').append(v.name);
            }
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    static List<String> tokens(String keyword) {
        List<String> l = new ArrayList<>();
        if (keyword == null) {
            return l;
        }
        for (String t : keyword.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!t.isEmpty()) {
                l.add(t);
            }
        }
        return l;
    }

    /**
     * A word of the text starts with the token (or with its singular); one- and two-letter
     * tokens must match a whole word.
     */
    static boolean contains(String hay, String token) {
        String singular = token.length() > 3 && token.endsWith("es") ? token.substring(0, token.length() - 2)
                : token.length() > 2 && token.endsWith("s") ? token.substring(0, token.length() - 1) : token;
        for (String word : tokens(hay)) {
            if (token.length() <= 2 ? word.equals(token) : word.startsWith(token) || word.startsWith(singular)) {
                return true;
            }
        }
        return false;
    }

    /** Relevance of the goods for the keyword; 0 when a word of the keyword is not found. */
    int relevance(Goods g, String keyword) {
        List<String> tokens = tokens(keyword);
        if (tokens.isEmpty()) {
            return 1;
        }
        String hay = haystack(g);
        String name = g.name.toLowerCase(Locale.ROOT);
        int score = 0;
        for (String t : tokens) {
            if (!contains(hay, t)) {
                return 0;
            }
            score += contains(name, t) ? 3 : 1;
        }
        return score;
    }

    List<Goods> search(String keyword) {
        List<Goods> l = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (relevance(g, keyword) > 0) {
                l.add(g);
            }
        }
        String k = keyword;
        l.sort(Comparator.comparingInt((Goods g) -> -relevance(g, k)).thenComparing(popularity()));
        return l;
    }

    /** Words of the catalogue that start with the typed text, most popular goods first. */
    List<String> suggest(String typed, int max) {
        List<String> out = new ArrayList<>();
        String t = typed == null ? "" : typed.trim().toLowerCase(Locale.ROOT);
        if (t.isEmpty()) {
            return out;
        }
        List<String> candidates = new ArrayList<>(seed.hotWords);
        List<Goods> popular = new ArrayList<>(goods.values());
        popular.sort(popularity());
        for (Goods g : popular) {
            candidates.add(g.name);
            candidates.add(g.category.name);
        }
        Set<String> seen = new HashSet<>();
        for (String c : candidates) {
            String lc = c.toLowerCase(Locale.ROOT);
            boolean hit = lc.startsWith(t) || lc.contains(" " + t);
            if (hit && seen.add(lc)) {
                out.add(lc);
                if (out.size() >= max) {
                    break;
                }
            }
        }
        return out;
    }

    Comparator<Goods> popularity() {
        return Comparator.comparingDouble((Goods g) -> -(g.sales * g.score)).thenComparingLong(g -> g.id);
    }

    /**
     * Sorts by the app's sort codes: 1 price low to high, 2 price high to low, 4 top sales,
     * 5 new arrivals, anything else (8 recommended) keeps the given order.
     */
    void sort(List<Goods> l, String orderBy) {
        if (orderBy == null) {
            return;
        }
        switch (orderBy) {
            case "1":
                l.sort(Comparator.comparing((Goods g) -> price(g)).thenComparingLong(g -> g.id));
                break;
            case "2":
                l.sort(Comparator.comparing((Goods g) -> price(g)).reversed().thenComparingLong(g -> g.id));
                break;
            case "4":
                l.sort(Comparator.comparingInt((Goods g) -> -g.sales).thenComparingLong(g -> g.id));
                break;
            case "5":
                l.sort(Comparator.comparingInt((Goods g) -> g.daysOld).thenComparingLong(g -> g.id));
                break;
            default:
                break;
        }
    }

    /** Keeps the goods whose price lies in [min, max] (either bound may be missing). */
    void priceRange(List<Goods> l, BigDecimal min, BigDecimal max) {
        if (min != null && max != null && min.signum() == 0 && max.signum() == 0) {
            return;
        }
        l.removeIf(g -> {
            BigDecimal p = price(g);
            return (min != null && p.compareTo(min) < 0) || (max != null && max.signum() > 0 && p.compareTo(max) > 0);
        });
    }

    /**
     * Keeps the goods that match every selected filter group; within a group any one value will
     * do. Group keys: "category" (category ids), "price" ("low-high"), and property names
     * ("color", "size", ...) whose values are property value names.
     */
    void filter(List<Goods> l, Map<String, List<String>> groups) {
        if (groups == null) {
            return;
        }
        for (Map.Entry<String, List<String>> e : groups.entrySet()) {
            List<String> wanted = e.getValue();
            if (wanted == null || wanted.isEmpty()) {
                continue;
            }
            String key = e.getKey() == null ? "" : e.getKey().toLowerCase(Locale.ROOT);
            l.removeIf(g -> !matches(g, key, wanted));
        }
    }

    private boolean matches(Goods g, String key, List<String> wanted) {
        for (String w : wanted) {
            if (w == null) {
                continue;
            }
            if (key.equals("category")) {
                try {
                    if (inCategory(g, Long.parseLong(w.trim()))) {
                        return true;
                    }
                } catch (NumberFormatException ignored) {
                    for (Category c : path(g.category)) {
                        if (c.name.equalsIgnoreCase(w.trim())) {
                            return true;
                        }
                    }
                }
            } else if (key.equals("price")) {
                String[] lh = w.split("-");
                try {
                    BigDecimal p = price(g);
                    BigDecimal lo = new BigDecimal(lh[0].trim());
                    BigDecimal hi = lh.length > 1 && !lh[1].trim().isEmpty() ? new BigDecimal(lh[1].trim()) : null;
                    if (p.compareTo(lo) >= 0 && (hi == null || p.compareTo(hi) <= 0)) {
                        return true;
                    }
                } catch (NumberFormatException ignored) {
                    // not a price range
                }
            } else {
                for (Prop p : g.props) {
                    if (!key.isEmpty() && !p.name.equalsIgnoreCase(key)) {
                        continue;
                    }
                    for (Val v : p.values) {
                        if (v.name.equalsIgnoreCase(w.trim()) || String.valueOf(v.id).equals(w.trim())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Filters in the shape of the app's FilterItemCommonOutput list (showVal, type, detailList
     * with content/isSelect): each selected detail must match a property value, a category or
     * the store of the goods.
     */
    void filterItems(List<Goods> l, JsonArray filterItems) {
        if (filterItems == null) {
            return;
        }
        for (JsonElement e : filterItems) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject group = e.getAsJsonObject();
            String key = Json.str(group, "showValOriginal", Json.str(group, "showVal", ""));
            List<String> wanted = new ArrayList<>();
            for (JsonElement d : Json.array(group, "detailList")) {
                if (d.isJsonObject() && Json.bool(d.getAsJsonObject(), "isSelect", false)) {
                    JsonObject detail = d.getAsJsonObject();
                    String inner = Json.str(detail, "innerId");
                    String content = Json.str(detail, "contentOriginal", Json.str(detail, "content"));
                    wanted.add("category".equalsIgnoreCase(key) && inner != null && !"0".equals(inner) ? inner : content);
                }
            }
            if (!wanted.isEmpty()) {
                String k = key.toLowerCase(Locale.ROOT);
                l.removeIf(g -> !matches(g, k, wanted));
            }
        }
    }

    // ---- what the app reads ----

    String image(String slug, String color) {
        return server.img(slug + "_" + (color == null ? "9E9E9E" : color.replace("#", "")));
    }

    String mainImage(Goods g) {
        return image("g" + g.id, g.color);
    }

    List<String> images(Goods g) {
        List<String> l = new ArrayList<>();
        l.add(mainImage(g));
        Set<String> colors = new HashSet<>();
        colors.add(g.color);
        for (Sku s : g.skus) {
            if (s.color != null && colors.add(s.color)) {
                l.add(image("g" + g.id + "-" + s.color.replace("#", "").toLowerCase(Locale.ROOT), s.color));
            }
        }
        l.add(image("g" + g.id + "-side", Images.shade(g.color, 0.75)));
        return l;
    }

    String skuImage(Sku s) {
        if (s.color == null || s.color.equals(s.goods.color)) {
            return mainImage(s.goods);
        }
        return image("g" + s.goods.id + "-" + s.color.replace("#", "").toLowerCase(Locale.ROOT), s.color);
    }

    String storeLogo(Store s) {
        return image("store" + s.id, s.color);
    }

    String goodsRoute(Goods g) {
        return "pelsavia://approuter/goodsDetail?goodsId=" + g.id;
    }

    String categoryRoute(Category c) {
        return "pelsavia://approuter/category?type=14&value=" + c.id + "&name=" + ShopServer.urlEncode(c.name);
    }

    String storeRoute(Store s) {
        return "pelsavia://approuter/shopDetail?storeId=" + s.id + "&shopName=" + ShopServer.urlEncode(s.name);
    }

    String campaignRoute(Campaign c) {
        String path = c.type == 38 ? "flashDeals" : c.type == 40 ? "sevenDays" : "topic";
        return "pelsavia://approuter/" + path + "?type=" + c.type + "&value=" + c.id;
    }

    Map<String, Object> campaignTag(Campaign c) {
        return Json.obj(
                "activityId", c.id,
                "activityType", c.type == 38 ? 1 : c.type == 40 ? 2 : 3,
                "activityName", c.name,
                "labelImg", image("tag" + c.id, c.color),
                "detailImg", image("tag" + c.id + "-detail", c.color),
                "endTime", c.endTime,
                "lessTime", c.endTime == 0 ? 0 : Math.max(0, c.endTime - System.currentTimeMillis()));
    }

    /** The goods card of every list (the app's GoodsListOutput). */
    Map<String, Object> card(Goods g, ShopServer.Req r) {
        Sku sku = defaultSku(g);
        BigDecimal price = price(sku);
        BigDecimal market = Json.money(g.marketPrice);
        List<Object> tags = new ArrayList<>();
        for (Campaign c : campaignsOf(g)) {
            tags.add(campaignTag(c));
        }
        Map<String, Object> m = Json.obj(
                "id", g.id,
                "goodsId", String.valueOf(g.id),
                "skuId", sku.id,
                "onlyGoodsId", String.valueOf(g.id),
                "shopId", String.valueOf(g.storeId),
                "shopName", g.store == null ? null : g.store.name,
                "goodsName", g.name,
                "title", g.name,
                "goodsDesc", g.desc,
                "price", price,
                "salePrice", price,
                "marketPrice", market,
                "replacePrice", price,
                "discountLabel", discountLabel(price, market),
                "wishGoods", r != null && r.wishes().contains(g.id),
                "score", g.score,
                "shopScore", g.store == null ? 0 : g.store.score,
                "commentNumber", reviewsOf(g.id).size(),
                "imgUrl", mainImage(g),
                "coverImageUr", mainImage(g),
                "sales", g.sales,
                "sold", g.sales,
                "stock", stock(g),
                "showCart", true,
                "productType", 0,
                "type", "1",
                "value", String.valueOf(g.id),
                "pageType", "1",
                "pageValue", String.valueOf(g.id),
                "routeUrl", goodsRoute(g),
                "isValid", stock(g) > 0,
                "goodsListType", 0,
                "tagInfoList", tags);
        FeedRoutes feed = server.area(FeedRoutes.class);
        if (feed != null) {
            m.put("videoUrl", feed.videoUrl(g));
        }
        if (!g.wholesale.isEmpty()) {
            m.put("wholesalePrice", Json.money(g.wholesale.get(g.wholesale.size() - 1).price));
        }
        return m;
    }

    List<Object> cards(List<Goods> l, ShopServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Goods g : l) {
            out.add(card(g, r));
        }
        return out;
    }

    /** A category as the app's CategoryTreeOutput, with its children when asked. */
    Map<String, Object> categoryTree(Category c, boolean withChildren) {
        List<Object> children = new ArrayList<>();
        if (withChildren) {
            for (Category child : c.children) {
                children.add(categoryTree(child, true));
            }
        }
        return Json.obj(
                "id", c.id,
                "name", c.name,
                "icon", image("cat" + c.id, c.color),
                "type", "14",
                "value", String.valueOf(c.id),
                "routeUrl", c.level >= 2 ? categoryRoute(c) : "",
                "select", false,
                "childCategory", children);
    }
}
