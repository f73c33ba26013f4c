/*
 * Shop server stand-in (stands in for the shop's event collection services).
 * TrackRoutes: the events AnalyseManager reports by name (cms/content/event/{name}: app start,
 * push permission, page and goods events) and the recommendation feed's batched events
 * (pelsavia-recommend/api/event), kept per device in the order they arrive; and the Sensors
 * Analytics SDK's batches (sa: its form "gzip=1&data_list=" + base64 of the gzipped JSON list),
 * kept under each event's distinct_id.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class TrackRoutes {

    /** Each device's events as "name", "recommend:eventName" or "sensors:event", oldest first. */
    final Map<String, List<String>> events = new LinkedHashMap<>();

    TrackRoutes(ShopServer s) {
        s.post("cms/content/event/{name}", this::event);
        s.post("pelsavia-recommend/api/event", this::recommend);
        s.post("sa", this::sensors);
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

    /** A Sensors SDK batch: the events of its data_list, each under its distinct_id. */
    private Object sensors(ShopServer.Req r) throws IOException {
        Map<String, String> form = ShopServer.parseQuery(new String(r.raw, StandardCharsets.UTF_8));
        if (!"1".equals(form.get("gzip")) || form.get("data_list") == null) {
            throw new ShopServer.ApiError("9999", "data_list must be gzip=1");
        }
        byte[] data = Base64.getMimeDecoder().decode(form.get("data_list"));
        JsonElement list;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            list = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (JsonElement e : list.getAsJsonArray()) {
            events.computeIfAbsent(Json.str(e.getAsJsonObject(), "distinct_id"), k -> new ArrayList<>())
                    .add("sensors:" + Json.str(e.getAsJsonObject(), "event"));
        }
        return list.getAsJsonArray().size();
    }
}
