/*
 * Shop server stand-in (stands in for the shop's remote API servers, which can't be had).
 * ChatRoutes: messages and the customer-service chat. The message centre's rows (the
 * service desk with the user's conversation, the notifications with their unread count; the
 * running campaigns as banners, the seed's service menu with the user's counts, the campaign
 * ending soonest as the venue with its goods), the
 * clear calls, the chat's history, file uploads, evaluations, the languages, and the page's
 * service button (configsV2: a link to the chat room for that goods or order). The IM socket
 * (ImSocket) hands its frames here: a conversation is opened or found (20023), message ids are
 * handed out (20022), what the user sends (20000: text, picture, video, goods or order card) is
 * stored, acknowledged (10001) and relayed to the user's other sockets; read receipts (20010) are
 * acknowledged. No agent writes: the stand-in only stores and relays; a test may play the desk
 * and send the user the rating card (inviteEvaluation), whose rating saveEvaluation keeps.
 */
package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatRoutes {

    static final String SERVICE = "CUSTOMER_SERVICE";

    /** One conversation of a user with the service desk. */
    static final class Conversation {
        long id;
        long sessionId;
        Accounts.User user;
        String toUserType;
        String toUserRole;
        String language;
        /** The messages, oldest first, as the app's IM20001ReceivedOutput. */
        final List<Map<String, Object>> messages = new ArrayList<>();
    }

    private final ShopServer s;
    private final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    private final List<ImSocket.Conn> conns = new ArrayList<>();
    /** applyId -> message id handed out for it, per conversation. */
    private final Map<String, long[]> applied = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Long, Map<String, Object>> evaluations = new HashMap<>();
    private long nextConversationId = 7001;
    private long nextMessageId = 900001;

    ChatRoutes(ShopServer s) {
        this.s = s;
        s.post("cms/customer-service/landingPageConfig", this::landingPage);
        s.post("pelsavia-im/conversation/history", this::history);
        s.post("pelsavia-im/conversation/details", this::details);
        s.post("cms/message-box/allMsg/clear", this::clearNotifications);
        s.post("cms/message-box/unread/notify/clear", this::clearNotifications);
        s.post("cms/message-box/trade-delivery/clear", r -> true);
        s.post("pelsavia-user/countryCurLang/backend/init", this::languages);
        s.post("buss-common/upload/im/file", this::upload);
        s.get("im-file/{name}", this::file);
        s.post("cms/customer-service/saveEvaluation", this::saveEvaluation);
        s.post("cms/customer-service/configsV2", this::serviceButton);
    }

    // ---- message centre ----

    private List<Conversation> of(Accounts.User u) {
        List<Conversation> l = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (c.user == u) {
                l.add(c);
            }
        }
        return l;
    }

    /** A conversation's row (SingleConversationOutput): its latest message and unread count. */
    private Map<String, Object> row(Conversation c, Accounts.User u) {
        Map<String, Object> last = c == null || c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        int unread = 0;
        if (c != null) {
            for (Map<String, Object> m : c.messages) {
                if (!Boolean.TRUE.equals(m.get("right")) && !Boolean.TRUE.equals(m.get("read"))) {
                    unread++;
                }
            }
        }
        String latest = last == null ? "How can we help you?" : summary(last);
        return Json.obj(
                "conversationId", c == null ? 0 : c.id,
                "sessionId", c == null ? 0 : c.sessionId,
                "nickname", "Customer service",
                "headImage", s.catalog.image("customer-service", "26A69A"),
                "latestContent", latest,
                "latestContentTranslate", latest,
                "latestTimestamp", last == null ? 0 : last.get("timestamp"),
                "right", last != null && Boolean.TRUE.equals(last.get("right")),
                "unreadCount", unread,
                "categoryExperts", 0,
                "toUserType", SERVICE,
                "toUserRole", SERVICE,
                "sessionOpen", c != null,
                "hasOrder", !s.area(CheckoutRoutes.class).orders.of(u).isEmpty());
    }

    private static String summary(Map<String, Object> m) {
        switch (String.valueOf(m.get("messageType"))) {
            case "CARD_GOODS_DETAIL":
                return "[Goods] " + ((Map<?, ?>) m.get("cardGoods")).get("goodsName");
            case "CARD_ORDER_DETAIL":
                return "[Order] " + ((Map<?, ?>) m.get("cardOrder")).get("showOrderId");
            case "MULTIMEDIA_PICTURE_MESSAGE":
                return "[Picture]";
            case "MULTIMEDIA_VIDEO_MESSAGES":
                return "[Video]";
            default:
                return String.valueOf(m.get("content"));
        }
    }

    /**
     * The message centre (ZoomiesPageConfigOutput): the service desk (the user's latest
     * conversation, or a new one) and the notifications, the newest one with the unread count.
     */
    private Object landingPage(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        List<Conversation> mine = of(u);
        List<Object> rooms = new ArrayList<>();
        rooms.add(row(mine.isEmpty() ? null : mine.get(mine.size() - 1), u));
        ShellRoutes shell = s.area(ShellRoutes.class);
        List<Map<String, Object>> messages = shell.messages(r);
        List<Object> notices = new ArrayList<>();
        if (!messages.isEmpty()) {
            Map<String, Object> latest = messages.get(messages.size() - 1);
            notices.add(Json.obj(
                    "type", 1,
                    "notifyTitle", "Notifications",
                    "icon", s.catalog.image("notifications", "FFA726"),
                    "routeUrl", latest.get("skipUrl"),
                    "messageBoxNotifyVo", Json.obj(
                            "title", latest.get("title"),
                            "content", latest.get("content"),
                            "icon", latest.get("icon"),
                            "skipUrl", latest.get("skipUrl"),
                            "pushTime", latest.get("pushTime"),
                            "pushTimestamp", latest.get("pushTimestamp"),
                            "unreadNum", shell.unreadMessages(r),
                            "read", shell.unreadMessages(r) == 0)));
        }
        return Json.obj("imEntrances", rooms, "messageNotifyInfos", notices, "banners", banners(),
                "sliceFunctions", menu(u), "venueEntrance", venue(r));
    }

    /** The running campaigns, each a banner to its page. */
    private List<Object> banners() {
        List<Object> l = new ArrayList<>();
        for (Catalog.Campaign a : s.catalog.campaigns.values()) {
            if (s.catalog.active(a)) {
                l.add(Json.obj("image", s.catalog.image("banner" + a.id, a.color), "title", a.name,
                        "routeUrl", s.catalog.campaignRoute(a)));
            }
        }
        return l;
    }

    /** The seed's service menu, each entry with the count of the user's orders, coupons or wishes. */
    private List<Object> menu(Accounts.User u) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : s.catalog.seed.serviceMenu) {
            String count = String.valueOf(m.get("count"));
            int number = "orders".equals(count) ? s.area(CheckoutRoutes.class).orders.of(u).size()
                    : "wishes".equals(count) ? u.wishes.size() : u.usableCoupons();
            String title = String.valueOf(m.get("title"));
            l.add(Json.obj("title", title, "subTitle", Json.obj("text", m.get("subTitle")), "backcolor", m.get("color"),
                    "image", s.catalog.image("menu-" + title.toLowerCase().replaceAll("[^a-z]+", "-"), String.valueOf(m.get("color"))),
                    "routeUrl", m.get("route"), "number", number, "type", count));
        }
        return l;
    }

    /** The running campaign ending soonest, with its goods. */
    private Object venue(ShopServer.Req r) {
        Catalog.Campaign soonest = null;
        for (Catalog.Campaign a : s.catalog.campaigns.values()) {
            if (s.catalog.active(a) && a.endTime > 0 && (soonest == null || a.endTime < soonest.endTime)) {
                soonest = a;
            }
        }
        return soonest == null ? null : Json.obj("title", soonest.name, "routeUrl", s.catalog.campaignRoute(soonest),
                "goodsItemList", s.catalog.cards(s.catalog.goodsOfCampaign(soonest), r));
    }

    /** The user's conversations (ConversationChatOutput), newest first, a page at a time. */
    private Object history(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        List<Object> rows = new ArrayList<>();
        List<Conversation> mine = of(u);
        int size = r.pageSize();
        int from = (Math.max(1, r.integer("pageIndex", 1)) - 1) * size;
        for (int i = mine.size() - 1 - from; i >= 0 && rows.size() < size; i--) {
            rows.add(row(mine.get(i), u));
        }
        return Json.obj("conversations", rows);
    }

    /** All notifications read: the unread count goes to 0. */
    private Object clearNotifications(ShopServer.Req r) {
        r.requireUser();
        r.owner().settings.put("messagesRead", String.valueOf(s.area(ShellRoutes.class).messages(r).size()));
        return true;
    }

    // ---- chat room ----

    private Conversation own(ShopServer.Req r, long id) {
        Conversation c = conversations.get(id);
        if (c == null || c.user != r.requireUser()) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "No such conversation");
        }
        return c;
    }

    /** A page of the conversation (ConversationChatRoomOutput), newest first, older than startMessageId. */
    private Object details(ShopServer.Req r) {
        Conversation c = own(r, r.lng("conversationId", 0));
        long before = r.lng("startMessageId", Long.MAX_VALUE);
        int limit = Math.max(1, r.integer("limit", 20));
        List<Object> page = new ArrayList<>();
        for (int i = c.messages.size() - 1; i >= 0 && page.size() < limit; i--) {
            Map<String, Object> m = c.messages.get(i);
            if (((Number) m.get("messageId")).longValue() < before) {
                page.add(m);
            }
        }
        return Json.obj("messages", page);
    }

    private Object languages(ShopServer.Req r) {
        String current = r.language();
        List<Object> l = new ArrayList<>();
        String[][] all = {{"en", "English"}, {"fr", "Français"}, {"de", "Deutsch"}, {"es", "Español"}};
        for (String[] x : all) {
            l.add(Json.obj("code", x[0], "name", x[1], "select", x[0].equals(current)));
        }
        return Json.obj("languageInfos", l);
    }

    /** A picture or video sent in the chat: kept, its address handed back. */
    private Object upload(ShopServer.Req r) {
        r.requireUser();
        byte[] file = r.parts.get("file");
        if (file == null || file.length == 0) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "No file was sent");
        }
        String type = new String(r.parts.getOrDefault("accessType", new byte[0]), java.nio.charset.StandardCharsets.UTF_8);
        String name = "f" + (files.size() + 1) + ("video".equals(type) ? ".mp4" : ".jpg");
        files.put(name, file);
        return s.baseUrl() + "im-file/" + name;
    }

    private Object file(ShopServer.Req r) {
        byte[] b = files.get(r.param("name"));
        if (b == null) {
            return new ShopServer.Raw(404, "text/plain", new byte[0]);
        }
        return new ShopServer.Raw(200, r.param("name").endsWith(".mp4") ? "video/mp4" : "image/jpeg", b);
    }

    /**
     * A rating of the desk's rating card (messageId: the invitation): kept, and the card in the
     * conversation shows the chosen level and tag without its submit button from then on.
     */
    @SuppressWarnings("unchecked")
    private Object saveEvaluation(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        long id = r.lng("messageId", 0);
        Map<String, Object> card = null;
        for (Conversation c : of(u)) {
            Map<String, Object> m = find(c, id);
            if (m != null && m.get("cardEvaluationInvitation") != null) {
                card = (Map<String, Object>) m.get("cardEvaluationInvitation");
            }
        }
        if (card == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "No such rating card");
        }
        long level = r.lng("evaluationLevel", 0);
        String tag = r.str("evaluationTag");
        boolean known = false;
        for (Map<String, Object> t : (List<Map<String, Object>>) card.get("evaluationTags")) {
            known |= t.get("evaluationTag").equals(tag);
        }
        if (level < 1 || level > 5 || !known) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please choose a rating");
        }
        evaluations.put(id, Json.obj("level", level, "tag", tag));
        for (Map<String, Object> l : (List<Map<String, Object>>) card.get("levelEvaluationExtList")) {
            l.put("isSelect", ((Number) l.get("level")).longValue() == level);
        }
        for (Map<String, Object> t : (List<Map<String, Object>>) card.get("evaluationTags")) {
            t.put("isSelect", t.get("evaluationTag").equals(tag));
        }
        card.put("isShowSubmit", false);
        return true;
    }

    /**
     * The desk (played by a test's call) asks the user to rate their latest conversation: the
     * invitation with its rating card (five levels, solved or not) is kept in the conversation
     * and sent to the user's open sockets.
     */
    void inviteEvaluation(Accounts.User u) {
        List<Conversation> mine = of(u);
        if (mine.isEmpty()) {
            throw new IllegalStateException("No conversation to rate");
        }
        Conversation c = mine.get(mine.size() - 1);
        String[] words = {"Very poor", "Poor", "Okay", "Good", "Excellent"};
        List<Object> levels = new ArrayList<>();
        for (int i = 0; i < words.length; i++) {
            levels.add(Json.obj("level", i + 1, "evaluationTag", words[i], "isSelect", false));
        }
        List<Object> tags = new ArrayList<>();
        for (String[] t : new String[][]{{"Solved", "43A047"}, {"Not solved", "E53935"}}) {
            String slug = "rating-" + t[0].toLowerCase().replace(' ', '-');
            tags.add(Json.obj("evaluationTag", t[0], "textColor", "#" + t[1], "isSelect", false,
                    "iconSel", s.catalog.image(slug, t[1]), "iconUnsel", s.catalog.image(slug + "-off", "BDBDBD")));
        }
        String guide = "How satisfied are you with our service?";
        Map<String, Object> m = new LinkedHashMap<>(Json.obj(
                "messageId", nextMessageId++,
                "conversationId", c.id,
                "sessionId", c.sessionId,
                "messageType", "SYSTEM_NOTIFICATIONS_EVALUATION_INVITATION",
                "messageStyle", 0,
                "right", false,
                "read", false,
                "timestamp", System.currentTimeMillis(),
                "content", guide,
                "contentTranslate", guide,
                "cardEvaluationInvitation", Json.obj(
                        "satisfactionRatingGuide", guide,
                        "evaluationGuideContent", "Was your problem solved?",
                        "sendButtonText", "Submit",
                        "isShowSubmit", true,
                        "levelEvaluationExtList", levels,
                        "evaluationTags", tags)));
        c.messages.add(m);
        for (ImSocket.Conn conn : new ArrayList<>(conns)) {
            if (conn.user == u) {
                conn.send("20001:" + Json.toJson(m));
            }
        }
    }

    /**
     * A page's service button (CustomerServiceItemOutput): the chat room link, carrying the page
     * (goods detail, order, ...) and the goods or order it is about, which the room offers as a card.
     */
    private Object serviceButton(ShopServer.Req r) {
        String page = r.str("resourceName", "");
        String goodsId = r.str("goodsId");
        String order = r.str("showDetailId");
        String ext = order != null && !order.isEmpty() ? order
                : goodsId != null && s.catalog.goods(goodsId) != null ? goodsId : null;
        String url = "pelsavia://approuter/zoomiesRoom?pageFrom=" + ShopServer.urlEncode(page)
                + "&toUserType=" + SERVICE + "&toUserRole=" + SERVICE + "&categoryExperts=0"
                + (ext == null ? "" : "&extParam=" + ShopServer.urlEncode(ext));
        return Json.obj("title", "Customer service", "subTitle", "We usually answer within a day",
                "icon", s.catalog.image("customer-service", "26A69A"), "url", url);
    }

    // ---- IM socket ----

    void open(ImSocket.Conn conn) {
        conns.add(conn);
        Accounts.User u = conn.user;
        conn.send("20024:" + Json.toJson(Json.obj(
                "imUserId", u.id,
                "imUserType", "CUSTOMER",
                "nickname", u.nickName != null ? u.nickName : u.email != null ? u.email : "Guest",
                "headImage", u.headImg,
                "merchantUserAutoTranslateLanguage", "en",
                "merchantUserAutoTranslateLanguageFullName", "English")));
    }

    void close(ImSocket.Conn conn) {
        conns.remove(conn);
    }

    void frame(ImSocket.Conn conn, String text) {
        int colon = text.indexOf(':');
        if (colon < 0) {
            return;
        }
        int type;
        JsonObject body;
        try {
            type = Integer.parseInt(text.substring(0, colon));
            body = JsonParser.parseString(text.substring(colon + 1)).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        switch (type) {
            case 20023:
                enter(conn, body);
                break;
            case 20022:
                applyId(conn, body);
                break;
            case 20000:
                message(conn, body);
                break;
            case 20010:
                read(conn, body);
                break;
            case 20026:
                ack(conn, Json.lng(body, "messageId", 0), Json.lng(body, "conversationId", 0), true);
                break;
            case 20007:
                floatCard(conn, body);
                break;
            default:
                // pings (10006), acks (10002) and the robot-to-agent request (20045): nothing to answer
                break;
        }
    }

    /** Opens the user's conversation with the desk, or finds it again (by id, else by desk). */
    private void enter(ImSocket.Conn conn, JsonObject body) {
        Conversation c = conversations.get(Json.lng(body, "conversationId", 0));
        if (c == null || c.user != conn.user) {
            c = null;
            String type = Json.str(body, "toUserType", SERVICE);
            for (Conversation x : of(conn.user)) {
                if (type.equals(x.toUserType)) {
                    c = x;
                }
            }
        }
        if (c == null) {
            c = new Conversation();
            c.id = nextConversationId++;
            c.sessionId = c.id * 10;
            c.user = conn.user;
            c.toUserType = Json.str(body, "toUserType", SERVICE);
            c.toUserRole = Json.str(body, "toUserRole", SERVICE);
            conversations.put(c.id, c);
        }
        c.language = Json.str(body, "language", "en");
        conn.send("20023:" + Json.toJson(Json.obj("conversationId", c.id, "sessionId", c.sessionId, "isRobot", false)));
    }

    private void applyId(ImSocket.Conn conn, JsonObject body) {
        String applyId = Json.str(body, "applyId");
        if (applyId == null) {
            return;
        }
        long[] given = applied.get(applyId);
        if (given == null) {
            given = new long[]{nextMessageId++, conn.user.id};
            applied.put(applyId, given);
        }
        conn.send("20022:" + Json.toJson(Json.obj("applyId", applyId, "messageId", given[0],
                "conversationId", Json.lng(body, "conversationId", 0))));
    }

    private boolean wasApplied(ImSocket.Conn conn, long messageId) {
        for (long[] given : applied.values()) {
            if (given[0] == messageId && given[1] == conn.user.id) {
                return true;
            }
        }
        return false;
    }

    private void ack(ImSocket.Conn conn, long messageId, long conversationId, boolean ok) {
        conn.send("10001:" + Json.toJson(Json.obj("ackStatus", ok ? "SUCCESS" : "FAIL", "messageId", messageId,
                "conversationId", conversationId)));
    }

    /** What the user sent: stored (cards rebuilt from the catalogue and orders), acknowledged, relayed. */
    private void message(ImSocket.Conn conn, JsonObject body) {
        long id = Json.lng(body, "messageId", 0);
        Conversation c = conversations.get(Json.lng(body, "conversationId", 0));
        if (c == null || c.user != conn.user || !wasApplied(conn, id) || has(c, id)) {
            ack(conn, id, Json.lng(body, "conversationId", 0), false);
            return;
        }
        String type = Json.str(body, "messageType", "NORMAL_TEXT");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageId", id);
        m.put("conversationId", c.id);
        m.put("sessionId", c.sessionId);
        m.put("messageType", type);
        m.put("messageStyle", 0);
        m.put("right", true);
        m.put("read", false);
        m.put("timestamp", System.currentTimeMillis());
        m.put("nickname", Json.str(body, "nickname"));
        JsonObject ext = Json.object(body, "extParam");
        if ("CARD_GOODS_DETAIL".equals(type)) {
            Map<String, Object> card = goodsCard(ext == null ? null : Json.str(ext, "goodsId"));
            if (card == null) {
                ack(conn, id, c.id, false);
                return;
            }
            m.put("cardGoods", card);
        } else if ("CARD_ORDER_DETAIL".equals(type)) {
            Map<String, Object> card = orderCard(conn.user, ext == null ? null : Json.str(ext, "showDetailId"));
            if (card == null) {
                ack(conn, id, c.id, false);
                return;
            }
            m.put("cardOrder", card);
        } else if (type.startsWith("MULTIMEDIA_")) {
            JsonObject media = Json.object(body, "multimedia");
            if (media == null || Json.str(media, "url") == null) {
                ack(conn, id, c.id, false);
                return;
            }
            m.put("multimedia", Json.GSON.fromJson(media, Map.class));
        } else {
            String content = Json.str(body, "content");
            if (content == null || content.trim().isEmpty()) {
                ack(conn, id, c.id, false);
                return;
            }
            m.put("content", content);
            m.put("contentTranslate", content);
        }
        long reply = Json.lng(body, "replyMessageId", 0);
        if (reply > 0 && has(c, reply)) {
            m.put("replyMessageId", reply);
            m.put("replyMessage", find(c, reply));
        }
        c.messages.add(m);
        ack(conn, id, c.id, true);
        String relay = "20001:" + Json.toJson(m);
        for (ImSocket.Conn other : new ArrayList<>(conns)) {
            if (other != conn && other.user == conn.user) {
                other.send(relay);
            }
        }
    }

    private static Map<String, Object> find(Conversation c, long id) {
        for (Map<String, Object> m : c.messages) {
            if (((Number) m.get("messageId")).longValue() == id) {
                return m;
            }
        }
        return null;
    }

    private static boolean has(Conversation c, long id) {
        return find(c, id) != null;
    }

    /** A read receipt: the listed messages (0: all) from the desk are read; acknowledged. */
    private void read(ImSocket.Conn conn, JsonObject body) {
        Conversation c = conversations.get(Json.lng(body, "conversationId", 0));
        long id = Json.lng(body, "messageId", 0);
        if (c == null || c.user != conn.user) {
            ack(conn, id, 0, false);
            return;
        }
        List<String> ids = Json.strings(Json.array(body, "batchMessageIds"));
        for (Map<String, Object> m : c.messages) {
            if (!Boolean.TRUE.equals(m.get("right")) && (ids.contains("0") || ids.contains(String.valueOf(m.get("messageId"))))) {
                m.put("read", true);
            }
        }
        ack(conn, id, c.id, true);
    }

    /**
     * The room was opened from a goods or an order page (extParam: its id): the card of that goods
     * or order is offered above the input (messageStyle 1), for the user to send.
     */
    private void floatCard(ImSocket.Conn conn, JsonObject body) {
        Conversation c = conversations.get(Json.lng(body, "conversationId", 0));
        String ext = Json.str(body, "extParam");
        if (c == null || c.user != conn.user || ext == null) {
            return;
        }
        Map<String, Object> order = orderCard(conn.user, ext);
        Map<String, Object> goods = order == null ? goodsCard(ext) : null;
        if (order == null && goods == null) {
            return;
        }
        conn.send("20001:" + Json.toJson(Json.obj(
                "conversationId", c.id,
                "sessionId", c.sessionId,
                "messageType", order != null ? "CARD_ORDER_DETAIL" : "CARD_GOODS_DETAIL",
                "messageStyle", 1,
                "right", true,
                "timestamp", System.currentTimeMillis(),
                order != null ? "cardOrder" : "cardGoods", order != null ? order : goods)));
    }

    private Map<String, Object> goodsCard(String goodsId) {
        Catalog.Goods g = goodsId == null ? null : s.catalog.goods(goodsId);
        if (g == null) {
            return null;
        }
        String price = String.valueOf(s.catalog.price(g));
        return Json.obj(
                "goodsId", g.id,
                "goodsName", g.name,
                "goodsNameTranslate", g.name,
                "title", "Goods you are asking about",
                "titleTranslate", "Goods you are asking about",
                "mainImage", s.catalog.mainImage(g),
                "customerPriceMin", price,
                "customerPriceMax", price,
                "customerPriceCurrencyCode", "USD",
                "customerPriceCurrencyCurrency", "US $",
                "customerSchema", s.catalog.goodsRoute(g),
                "sendButtonText", "Send");
    }

    private Map<String, Object> orderCard(Accounts.User u, String showDetailId) {
        Orders orders = s.area(CheckoutRoutes.class).orders;
        Orders.Order o = showDetailId == null ? null : orders.find(u, showDetailId);
        int dash = showDetailId == null ? -1 : showDetailId.lastIndexOf('-');
        if (o == null && dash > 0) {
            // A card from the cards sheet names one line of the order ("ORDER-LINE"): that line.
            o = orders.find(u, showDetailId.substring(0, dash));
        }
        if (o == null || o.lines.isEmpty()) {
            return null;
        }
        Orders.Line first = o.lines.get(0);
        String detail = o.showOrderId;
        int count = o.count();
        Object price = o.amount;
        for (Orders.Line l : o.lines) {
            if (OrderRoutes.detailId(o, l).equals(showDetailId)) {
                first = l;
                detail = showDetailId;
                count = l.num;
                price = l.price;
            }
        }
        return Json.obj(
                "showDetailId", detail,
                "showOrderId", o.showOrderId,
                "showOrderIdFieldName", "Order No.",
                "showOrderIdFieldNameTranslate", "Order No.",
                "goodId", first.sku.goods.id,
                "goodsName", first.sku.goods.name,
                "goodsNameTranslate", first.sku.goods.name,
                "mainImage", s.catalog.skuImage(first.sku),
                "skuName", first.sku.name,
                "skuNameTranslate", first.sku.name,
                "orderGoodsCount", count,
                "orderPriceCustomer", String.valueOf(price),
                "customerPriceCurrencyCurrency", "US $",
                "orderCreateTime", Json.time(o.createdAt),
                "subOrderDeliverStatusName", o.state,
                "subOrderDeliverStatusNameTranslate", o.state,
                "customerSchema", "pelsavia://approuter/orderDetail?showDetailId=" + o.showOrderId,
                "sendButtonText", "Send");
    }
}
