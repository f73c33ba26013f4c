/*
 * Shop server stand-in (stands in for the shop's remote wish-list service, gw/goodsWish/...).
 * WishRoutes: adding goods to and taking them off the signed-in caller's wish list (a toggle:
 * the app flips its heart and sends the goods), and the wish list itself.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WishRoutes {

    /** Status of an entry: 10 on the list (the app selects its heart on 10), 20 taken off. */
    static final int WISHED = 10;
    static final int REMOVED = 20;

    private final ShopServer s;
    private final Catalog c;
    /** The price each goods had when the user saved it, under "userId:goodsId". */
    private final Map<String, BigDecimal> savedPrice = new HashMap<>();

    WishRoutes(ShopServer s) {
        this.s = s;
        this.c = s.catalog;
        s.post("gw/goodsWish/addOrCancel", this::toggle);
        s.post("gw/goodsWish/query", this::list);
    }

    /**
     * A wish-list entry as the app's GoodsWishOutput; comparePrice is how much lower the price is
     * now than when the user saved it (none when it is not lower).
     */
    private Map<String, Object> entry(Accounts.User u, Catalog.Goods g, int status, String invokeChain) {
        BigDecimal saved = savedPrice.get(u.id + ":" + g.id);
        BigDecimal drop = saved == null ? null : saved.subtract(c.price(g));
        return Json.obj(
                "id", g.id,
                "goodsId", String.valueOf(g.id),
                "goodsName", g.name,
                "imageUrl", c.mainImage(g),
                "price", c.price(g),
                "comparePrice", drop != null && drop.signum() > 0 ? drop : null,
                "status", status,
                "select", status == WISHED,
                "type", "1",
                "value", String.valueOf(g.id),
                "invokeChain", invokeChain);
    }

    /** Each goods sent goes on the list, or off it when it is already there. */
    private Object toggle(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        List<Object> out = new ArrayList<>();
        if (r.json == null || !r.json.isJsonArray()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "No goods were sent");
        }
        for (JsonElement e : r.json.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject item = e.getAsJsonObject();
            Catalog.Goods g = c.goods(Json.str(item, "goodsId", Json.str(item, "id")));
            if (g == null) {
                throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This item is no longer available");
            }
            int status;
            if (u.wishes.remove(g.id) != null) {
                status = REMOVED;
            } else {
                u.wishes.put(g.id, System.currentTimeMillis());
                savedPrice.put(u.id + ":" + g.id, c.price(g));
                status = WISHED;
            }
            out.add(entry(u, g, status, Json.str(item, "invokeChain")));
        }
        return out;
    }

    /** The caller's wish list, latest first. */
    private Object list(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        List<Long> ids = new ArrayList<>(u.wishes.keySet());
        Collections.reverse(ids);
        List<Object> l = new ArrayList<>();
        for (Long id : ids) {
            Catalog.Goods g = c.goods(id);
            if (g != null) {
                // The list's rows come unchosen: select is the app's own multi-select (set on a
                // toggle's answer, it tells the goods went on the list).
                Map<String, Object> e = entry(u, g, WISHED, null);
                e.put("select", false);
                l.add(e);
            }
        }
        return Json.page(l, r.pageNow(), r.pageSize());
    }
}
