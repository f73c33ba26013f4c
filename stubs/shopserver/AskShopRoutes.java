/*
 * Shop server stand-in (stands in for the shop's AI shopping assistant, which can't be had).
 * AskShopRoutes: the assistant's paths under rec-prompt/. A chat session (greeting with
 * topics from the catalogue's categories); the SSE chat, whose answer is computed from the
 * question and the catalogue: the goods whose names or categories match the question's words,
 * ranked by how many words they match, then popularity, told as text (streamed in pieces) and
 * as cards; compared goods told side by side (price, sales, rating). More goods of an answer,
 * sorted (recallItems); goods to compare from the answer, the viewed list, the cart or the wish
 * list (compareListItems); follow-up topics from the last answer; likes and dislikes; picture
 * uploads; the typed-question suggestions; speech to text for the voice input (a stand-in, as the
 * voice search's: it hears nothing unless a test's own call gives the words, see ShopServer.hearNext).
 */
package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AskShopRoutes {

    /** One answer: the question and the goods it found. */
    static final class Answer {
        long requestId;
        long sessionId;
        long stageId;
        String question;
        final List<Catalog.Goods> goods = new ArrayList<>();
        String opt;
    }

    private final ShopServer s;
    private final Map<Long, List<Answer>> sessions = new HashMap<>();
    private final Map<Long, Answer> answers = new LinkedHashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private long nextSessionId = 51001;
    private long nextRequestId = 61001;

    AskShopRoutes(ShopServer s) {
        this.s = s;
        s.post("rec-prompt/ask-shop/common/greeting", this::greeting);
        s.post("rec-prompt/ask-shop/sse/chat", this::chat);
        s.post("rec-prompt/ask-shop/common/recallItems", this::recallItems);
        s.post("rec-prompt/ask-shop/common/compareListItems", this::compareListItems);
        s.post("rec-prompt/ask-shop/common/conversationTopicGenerate", this::topics);
        s.post("rec-prompt/ask-shop/common/opt", this::opt);
        s.post("rec-prompt/ask-shop/common/fileUpload", this::upload);
        s.get("rec-prompt/ask-shop/picture/{name}", this::picture);
        s.post("rec-prompt/ask-shop/common/speechToText", this::speechToText);
        s.post("cms/search/askshop/suggest", r -> s.catalog.suggest(r.str("keyword", r.str("prefix", "")), 8));
    }

    /** The assistant's envelope (AskShopBaseResponse): statusCode, statusMessage, then the fields. */
    private static ShopServer.Raw ok(Object... kv) {
        Map<String, Object> m = Json.obj("statusCode", ShopServer.OK, "statusMessage", "success");
        m.putAll(Json.obj(kv));
        return ShopServer.Raw.json(m);
    }

    private static ShopServer.Raw fail(String message) {
        return ShopServer.Raw.json(Json.obj("statusCode", ShopServer.BAD_REQUEST, "statusMessage", message));
    }

    private long session(ShopServer.Req r) {
        long id = r.lng("sessionId", 0);
        if (!sessions.containsKey(id)) {
            id = nextSessionId++;
            sessions.put(id, new ArrayList<>());
        }
        return id;
    }

    /** A greeting and one question per top category, asked about its first sub-category. */
    private Object greeting(ShopServer.Req r) {
        long session = session(r);
        List<String> topics = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Catalog.Category c : s.catalog.categories.values()) {
            if (c.parent == null) {
                names.add(c.name);
                String of = c.children.isEmpty() ? c.name : c.children.get(0).name;
                topics.add("Show me " + of.toLowerCase(java.util.Locale.ROOT));
            }
        }
        return ok("sessionId", session,
                "contentGreeting", "Hi! I can help you find goods in " + String.join(", ", names) + ". What are you looking for?",
                "topicList", topics.subList(0, Math.min(4, topics.size())));
    }

    /** The words of the question that name goods or categories, and the goods they find, best first. */
    private List<Catalog.Goods> find(String question, List<String> words) {
        Map<Catalog.Goods, Integer> hits = new HashMap<>();
        for (String t : Catalog.tokens(question)) {
            boolean any = false;
            for (Catalog.Goods g : s.catalog.goods.values()) {
                boolean hit = Catalog.contains(g.name, t);
                for (Catalog.Category c : s.catalog.path(g.category)) {
                    hit |= Catalog.contains(c.name, t);
                }
                if (hit) {
                    hits.merge(g, 1, Integer::sum);
                    any = true;
                }
            }
            if (any && !words.contains(t)) {
                words.add(t);
            }
        }
        List<Catalog.Goods> l = new ArrayList<>(hits.keySet());
        l.sort(Comparator.comparingInt((Catalog.Goods g) -> -hits.get(g)).thenComparing(s.catalog.popularity()));
        return l;
    }

    private Map<String, Object> card(Catalog.Goods g) {
        return Json.obj(
                "itemId", String.valueOf(g.id),
                "itemTitle", g.name,
                "itemPrice", s.catalog.price(g),
                "mainImageUrl", s.catalog.mainImage(g),
                "itemCommentScore", g.score,
                "saleCount", g.sales,
                "itemDetailJumpUrl", s.catalog.goodsRoute(g),
                "extraInfo", g.category == null ? null : g.category.name);
    }

    private List<Object> cards(List<Catalog.Goods> l) {
        List<Object> out = new ArrayList<>();
        for (Catalog.Goods g : l) {
            out.add(card(g));
        }
        return out;
    }

    /** The SSE chat: a stage, the answer's text in pieces, its cards, then the close. */
    private Object chat(ShopServer.Req r) {
        String question = r.str("content", "").trim();
        String mediaType = r.str("mediaType", "TEXT");
        if (question.isEmpty() && !"COMPARE_ITEM".equals(mediaType) && !"IMAGE".equals(mediaType)) {
            return new ShopServer.Raw(400, "text/plain", "Nothing was asked".getBytes(StandardCharsets.UTF_8));
        }
        Answer a = new Answer();
        a.sessionId = session(r);
        a.requestId = nextRequestId++;
        a.stageId = a.requestId * 10;
        a.question = question;
        sessions.get(a.sessionId).add(a);
        answers.put(a.requestId, a);
        String text;
        String cardsEvent = SSE_CARDS;
        if ("COMPARE_ITEM".equals(mediaType)) {
            for (String id : Json.strings(Json.array(r.body, "compareItemIds"))) {
                Catalog.Goods g = s.catalog.goods(id);
                if (g != null) {
                    a.goods.add(g);
                }
            }
            text = compare(a.goods);
            cardsEvent = SSE_COMPARE;
        } else {
            List<String> words = new ArrayList<>();
            a.goods.addAll(find(question, words));
            text = tell(question, words, a.goods);
        }
        StringBuilder sb = new StringBuilder();
        event(sb, "STAGE", a, Json.obj("stageName", "Looking through the catalogue", "delay", 1));
        for (String piece : pieces(text)) {
            event(sb, "TEXT", a, Json.obj("reasonContent", piece));
        }
        if (!a.goods.isEmpty()) {
            List<Catalog.Goods> shown = a.goods.subList(0, Math.min(SHOWN, a.goods.size()));
            if (SSE_COMPARE.equals(cardsEvent)) {
                event(sb, cardsEvent, a, Json.obj("compareItemList", cards(shown)));
            } else {
                event(sb, cardsEvent, a, Json.obj("cardItems", Json.obj("itemList", cards(shown))));
            }
        }
        event(sb, "CLOSE", a, Json.obj());
        return new ShopServer.Raw(200, "text/event-stream; charset=UTF-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static final String SSE_CARDS = "ITEM_CARD_LIST";
    private static final String SSE_COMPARE = "COMPARE_ITEM_CARD_LIST";
    private static final int SHOWN = 4;

    private static void event(StringBuilder sb, String name, Answer a, Map<String, Object> data) {
        Map<String, Object> m = Json.obj("sessionId", a.sessionId, "requestId", a.requestId, "stageId", a.stageId);
        m.putAll(data);
        sb.append("event:").append(name).append('\n').append("data:").append(Json.toJson(m)).append("\n\n");
    }

    /** The text in pieces of a few words, as the assistant streams it. */
    private static List<String> pieces(String text) {
        List<String> l = new ArrayList<>();
        String[] words = text.split("(?<= )");
        StringBuilder piece = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            piece.append(words[i]);
            if (i % 3 == 2 || i == words.length - 1) {
                l.add(piece.toString());
                piece.setLength(0);
            }
        }
        return l;
    }

    /** The answer to a question, in Markdown: what was found for which words, the best few. */
    private String tell(String question, List<String> words, List<Catalog.Goods> found) {
        if (found.isEmpty()) {
            List<String> cats = new ArrayList<>();
            for (Catalog.Category c : s.catalog.categories.values()) {
                if (c.parent == null) {
                    cats.add(c.name);
                }
            }
            return "I could not find anything for \"" + question + "\" in the shop. You could ask about "
                    + String.join(", ", cats) + ".";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("I found **").append(found.size()).append(found.size() == 1 ? " item" : " items")
                .append("** for \"").append(String.join(" ", words)).append("\":\n\n");
        for (Catalog.Goods g : found.subList(0, Math.min(SHOWN, found.size()))) {
            sb.append("- **").append(g.name).append("**: US $").append(s.catalog.price(g))
                    .append(", rated ").append(g.score).append(", ").append(g.sales).append(" sold\n");
        }
        Catalog.Goods cheapest = found.get(0);
        for (Catalog.Goods g : found) {
            if (s.catalog.price(g).compareTo(s.catalog.price(cheapest)) < 0) {
                cheapest = g;
            }
        }
        sb.append("\nThe lowest price is **").append(cheapest.name).append("** at US $").append(s.catalog.price(cheapest)).append('.');
        return sb.toString();
    }

    /** Goods side by side: each one's price, rating and sales, and which leads on each. */
    private String compare(List<Catalog.Goods> l) {
        if (l.size() < 2) {
            return "Please choose at least two items to compare.";
        }
        StringBuilder sb = new StringBuilder("| Item | Price | Rating | Sold |\n| --- | --- | --- | --- |\n");
        Catalog.Goods cheapest = l.get(0);
        Catalog.Goods best = l.get(0);
        Catalog.Goods popular = l.get(0);
        for (Catalog.Goods g : l) {
            sb.append("| ").append(g.name).append(" | US $").append(s.catalog.price(g)).append(" | ")
                    .append(g.score).append(" | ").append(g.sales).append(" |\n");
            cheapest = s.catalog.price(g).compareTo(s.catalog.price(cheapest)) < 0 ? g : cheapest;
            best = g.score > best.score ? g : best;
            popular = g.sales > popular.sales ? g : popular;
        }
        sb.append("\n**").append(cheapest.name).append("** costs the least, **").append(best.name)
                .append("** is rated best and **").append(popular.name).append("** sells the most.");
        return sb.toString();
    }

    private Answer answer(ShopServer.Req r) {
        return answers.get(r.lng("requestId", 0));
    }

    /** More goods of an answer, sorted as asked, a page at a time. */
    private Object recallItems(ShopServer.Req r) {
        Answer a = answer(r);
        if (a == null) {
            return fail("No such answer");
        }
        List<Catalog.Goods> l = new ArrayList<>(a.goods);
        String sort = r.str("sortStrategy", "DEFAULT_SCORE");
        if ("SALE_COUNT".equals(sort)) {
            l.sort(Comparator.comparingInt((Catalog.Goods g) -> -g.sales));
        } else if ("ITEM_PRICE_ASC".equals(sort)) {
            l.sort(Comparator.comparing(g -> s.catalog.price(g)));
        } else if ("ITEM_PRICE_DESC".equals(sort)) {
            l.sort(Comparator.comparing((Catalog.Goods g) -> s.catalog.price(g)).reversed());
        }
        return ok("itemList", page(cards(l), r));
    }

    private static List<Object> page(List<Object> l, ShopServer.Req r) {
        int size = Math.max(1, r.integer("pageSize", 10));
        int from = (Math.max(1, r.integer("pageIndex", 1)) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** The caller's shopping state, from the client info the assistant's calls carry. */
    private Accounts.Owner owner(ShopServer.Req r) {
        JsonObject info = new JsonObject();
        try {
            String ci = r.str("clientInfo");
            if (ci != null) {
                info = JsonParser.parseString(ci).getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // no client info
        }
        Accounts.Check check = s.accounts.check(Json.str(info, "userToken"));
        if (check.user != null && !check.expired) {
            return s.accounts.owner("u:" + check.user.id);
        }
        return s.accounts.owner("d:" + Json.str(info, "deviceCode", "unknown"));
    }

    /** Goods to compare: the answer's, the viewed ones, the cart's or the wish list's. */
    private Object compareListItems(ShopServer.Req r) {
        String type = r.str("compareListType", "recommend");
        List<Catalog.Goods> l = new ArrayList<>();
        Accounts.Owner o = owner(r);
        if ("history".equals(type)) {
            for (Long id : o.viewed) {
                l.add(s.catalog.goods(id));
            }
        } else if ("cart".equals(type)) {
            for (CartRoutes.Line line : o.cart) {
                if (!l.contains(line.sku.goods)) {
                    l.add(line.sku.goods);
                }
            }
        } else if ("collect".equals(type)) {
            Accounts.User u = o.key.startsWith("u:") ? s.accounts.users.get(Long.parseLong(o.key.substring(2))) : null;
            if (u != null) {
                for (Long id : u.wishes.keySet()) {
                    l.add(s.catalog.goods(id));
                }
            }
        } else {
            Answer a = answer(r);
            if (a != null) {
                l.addAll(a.goods);
            }
        }
        l.removeIf(g -> g == null);
        return ok("itemList", page(cards(l), r));
    }

    /** Follow-up questions from the session's last answer. */
    private Object topics(ShopServer.Req r) {
        Answer a = answer(r);
        if (a == null) {
            List<Answer> l = sessions.get(r.lng("sessionId", 0));
            a = l == null || l.isEmpty() ? null : l.get(l.size() - 1);
        }
        List<String> topics = new ArrayList<>();
        if (a != null && a.goods.size() >= 2) {
            topics.add("Compare " + a.goods.get(0).name + " and " + a.goods.get(1).name);
        }
        if (a != null && !a.goods.isEmpty() && a.goods.get(0).category != null) {
            topics.add("More " + a.goods.get(0).category.name.toLowerCase(java.util.Locale.ROOT));
        }
        return ok("topicList", topics);
    }

    /** A like, dislike or its removal on an answer. */
    private Object opt(ShopServer.Req r) {
        Answer a = answer(r);
        if (a == null) {
            return fail("No such answer");
        }
        a.opt = r.str("opt");
        return ok();
    }

    private Object upload(ShopServer.Req r) {
        byte[] file = r.parts.get("file");
        if (file == null || file.length == 0) {
            return fail("No picture was sent");
        }
        String name = "p" + (pictures.size() + 1) + ".jpg";
        pictures.put(name, file);
        return ok("url", s.baseUrl() + "rec-prompt/ask-shop/picture/" + name);
    }

    private Object picture(ShopServer.Req r) {
        byte[] b = pictures.get(r.param("name"));
        return b == null ? new ShopServer.Raw(404, "text/plain", new byte[0]) : new ShopServer.Raw(200, "image/jpeg", b);
    }

    /** Speech to text for the voice input: the recording is heard as the words a test gave, once; else nothing. */
    private Object speechToText(ShopServer.Req r) {
        byte[] file = r.parts.get("file");
        if (file == null || file.length == 0) {
            return fail("No recording was sent");
        }
        String words = s.area(SearchRoutes.class).heard();
        return ok("content", words == null ? "" : words);
    }
}
