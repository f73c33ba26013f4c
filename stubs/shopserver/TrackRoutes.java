/*
 * Shop server stand-in (stands in for the shop's event collection services).
 * TrackRoutes: the events AnalyseManager reports by name (cms/content/event/{name}: app start,
 * push permission, page and goods events) and the recommendation feed's batched events
 * (pelsavia-recommend/api/event), kept per device in the order they arrive.
 */
package shopserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TrackRoutes {

    /** Each device's events as "name" or "recommend:eventName", oldest first. */
    final Map<String, List<String>> events = new LinkedHashMap<>();

    TrackRoutes(ShopServer s) {
        s.post("cms/content/event/{name}", this::event);
        s.post("pelsavia-recommend/api/event", this::recommend);
    }

    private List<String> of(ShopServer.Req r) {
        String device = r.deviceCode() != null ? r.deviceCode() : r.str("deviceCode", "");
        return events.computeIfAbsent(device, k -> new ArrayList<>());
    }

    /** One named event; the body is its values. */
    private Object event(ShopServer.Req r) {
        of(r).add(r.param("name"));
        return true;
    }

    /** A batch of events (a JSON list of maps, each with its eventName); an empty batch records nothing. */
    private Object recommend(ShopServer.Req r) {
        if (r.json == null || !r.json.isJsonArray()) {
            throw new ShopServer.ApiError("9999", "events must be a list");
        }
        List<String> l = of(r);
        for (JsonElement e : r.json.getAsJsonArray()) {
            l.add("recommend:" + (e.isJsonObject() ? Json.str(e.getAsJsonObject(), "eventName") : null));
        }
        return r.json.getAsJsonArray().size();
    }
}
