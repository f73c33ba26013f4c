/*
 * Shop server stand-in (stands in for the shop's remote video, post and trend services).
 * FeedRoutes: product videos and shopping from them, trends and outfit combos (posts), a post's
 * likes, saves and comments, its author's page, and video reports. Videos, posts,
 * trends and authors come from the seed's "feed" section over the seed goods; likes, saves,
 * comments, reports and what each caller was shown are kept in memory per caller. The video
 * files (/video/<id>.mp4) are served here too: a bare MP4 header that no player can decode.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FeedRoutes {

    /** The seed's "feed" section. */
    static final class FeedSeed {
        List<Author> authors = new ArrayList<>();
        List<Trend> trends = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        List<String> reportReasons = new ArrayList<>();
    }

    static final class Author {
        long id;
        String name;
        String color;
    }

    static final class Trend {
        long id;
        String name;
        String text;
        String color;
        int style;
    }

    static final class Post {
        long id;
        long trend;
        long author;
        String title;
        String content;
        String color;
        int likes;
        List<Long> goods = new ArrayList<>();
        /** Callers who liked / saved it. */
        transient Set<String> likedBy = new LinkedHashSet<>();
        transient Set<String> savedBy = new LinkedHashSet<>();
        transient List<Comment> comments = new ArrayList<>();
    }

    static final class Video {
        long id;
        String name;
        String describe;
        String color;
        int likes;
        List<Long> goods = new ArrayList<>();
        transient Set<String> likedBy = new LinkedHashSet<>();
        transient Set<String> reportedBy = new HashSet<>();
    }

    static final class Comment {
        long id;
        long postId;
        String parentId;
        Accounts.User user;
        String message;
        List<String> pictures;
        long time;
    }

    private final ShopServer s;
    private final Catalog c;
    private final FeedSeed seed;
    private final Map<Long, Trend> trends = new LinkedHashMap<>();
    private final Map<Long, Post> posts = new LinkedHashMap<>();
    private final Map<Long, Video> videos = new LinkedHashMap<>();
    private final Map<Long, Author> authors = new LinkedHashMap<>();
    /** Videos each caller has been shown in the current run of the feed. */
    private final Map<String, Set<Long>> shown = new HashMap<>();
    private long nextCommentId = 1;

    FeedRoutes(ShopServer s) {
        this.s = s;
        this.c = s.catalog;
        this.seed = c.seed.feed == null ? new FeedSeed() : Json.GSON.fromJson(c.seed.feed, FeedSeed.class);
        for (Author a : seed.authors) {
            authors.put(a.id, a);
        }
        for (Trend t : seed.trends) {
            trends.put(t.id, t);
        }
        for (Post p : seed.posts) {
            p.likedBy = new LinkedHashSet<>();
            p.savedBy = new LinkedHashSet<>();
            p.comments = new ArrayList<>();
            posts.put(p.id, p);
        }
        for (Video v : seed.videos) {
            v.likedBy = new LinkedHashSet<>();
            v.reportedBy = new HashSet<>();
            videos.put(v.id, v);
        }
        s.get("video/{file}", this::videoFile);
        s.post("backend/api/video/videoFeedList", this::videoFeed);
        s.get("video/api/video/getMobileVideoList", this::allVideos);
        s.post("cms/recommend/videoRecommend", this::videoRecommend);
        s.post("video/api/video/videoLike", this::videoLike);
        s.post("backend/api/video/getReportReasonList", r -> reasons());
        s.post("backend/api/video/videoReport", this::videoReport);
        s.post("cms/recommend/trendFilter", r -> trendTabs());
        s.post("cms/recommend/trendComponent", this::trendHead);
        s.post("cms/recommend/trendCombos", this::combos);
        s.post("cms/recommend/pageCombos", this::pageCombos);
        s.post("cms/recommend/trendList", this::trendGoods);
        s.post("cms/recommend/combosDetail/{id}", r -> post(post(r.param("id")), r));
        s.post("cms/userLike/like", this::like);
        s.post("cms/postFavorite/toggleLite", this::save);
        s.get("cms/postFavorite/status", r -> Json.obj("favorited", post(r.str("targetId")).savedBy.contains(who(r))));
        s.post("cms/postFavorite/myFavoritesLite", this::saved);
        s.post("cms/content_comment/queryPagedComments", this::comments);
        s.post("cms/content_comment/publishComment", this::publish);
        s.post("cms/home/my/{id}", this::author);
        s.post("cms/home/myPosts", this::authorPosts);
    }

    /** The caller likes, saves and reports count under: the user, else the device. */
    private static String who(ShopServer.Req r) {
        return r.user() != null ? "u" + r.user().id : "d" + r.deviceCode();
    }

    /** The video (goods with a video open the video feed from their card), or null. */
    String videoUrl(Catalog.Goods g) {
        for (Video v : videos.values()) {
            if (!v.goods.isEmpty() && v.goods.get(0) == g.id) {
                return videoAddress(v);
            }
        }
        return null;
    }

    private String videoAddress(Video v) {
        return s.baseUrl() + "video/" + v.id + ".mp4";
    }

    private Object videoFile(ShopServer.Req r) {
        String file = r.param("file");
        Video v = videos.get(id(file.replace(".mp4", "")));
        if (v == null) {
            return new ShopServer.Raw(404, "text/plain", "No such video".getBytes(StandardCharsets.UTF_8));
        }
        // An ISO media file's type box and an empty media box: a file, but nothing to play.
        byte[] mp4 = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm',
                0, 0, 0, 8, 'm', 'd', 'a', 't'};
        return new ShopServer.Raw(200, "video/mp4", mp4);
    }

    private static long id(String s) {
        try {
            return s == null ? -1 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- videos ----

    /** A video as the app's FeedOutput. */
    private Map<String, Object> video(Video v, ShopServer.Req r) {
        List<Object> goods = new ArrayList<>();
        for (long gid : v.goods) {
            Catalog.Goods g = c.goods(gid);
            if (g != null) {
                goods.add(c.card(g, r));
            }
        }
        Catalog.Goods first = v.goods.isEmpty() ? null : c.goods(v.goods.get(0));
        return Json.obj(
                "id", String.valueOf(v.id),
                "video_name", v.name,
                "describe", v.describe,
                "video_url", videoAddress(v),
                "cover_url", c.image("video" + v.id, v.color),
                "authorName", first == null || first.store == null ? null : first.store.name,
                "is_product", goods.isEmpty() ? 0 : 1,
                "goods_id", first == null ? null : String.valueOf(first.id),
                "shop_id", first == null ? null : String.valueOf(first.storeId),
                "shop_name", first == null || first.store == null ? null : first.store.name,
                "is_attention", first != null && r.user() != null && r.user().follows.containsKey(first.storeId) ? 1 : 0,
                "is_like", v.likedBy.contains(who(r)) ? 1 : 0,
                "like_total", v.likes + v.likedBy.size(),
                "good_info", goods.isEmpty() ? null : goods.get(0),
                "goods", goods);
    }

    /**
     * The video feed: asked with a goods, a new run starts with that goods' video; asked without
     * one (scrolling on), the videos this caller was not shown yet in this run.
     */
    private Object videoFeed(ShopServer.Req r) {
        String goodsId = r.str("goodsId");
        Set<Long> seen = shown.computeIfAbsent(who(r), k -> new HashSet<>());
        List<Video> order = new ArrayList<>();
        if (goodsId != null && !goodsId.isEmpty()) {
            seen.clear();
            for (Video v : videos.values()) {
                if (v.goods.contains(id(goodsId))) {
                    order.add(v);
                }
            }
        }
        for (Video v : videos.values()) {
            if (!order.contains(v)) {
                order.add(v);
            }
        }
        List<Object> l = new ArrayList<>();
        for (Video v : order) {
            if (seen.add(v.id)) {
                l.add(video(v, r));
            }
        }
        return l;
    }

    /** The whole video feed (the full-screen feed's list). */
    private Object allVideos(ShopServer.Req r) {
        List<Object> l = new ArrayList<>();
        for (Video v : videos.values()) {
            l.add(video(v, r));
        }
        return l;
    }

    /** Videos for a goods: those showing goods of its category first, then the rest. */
    private Object videoRecommend(ShopServer.Req r) {
        Catalog.Goods g = c.goods(r.str("goodsId"));
        List<Video> l = new ArrayList<>(videos.values());
        if (g != null) {
            l.sort(Comparator.comparingInt(v -> v.goods.contains(g.id) ? 0 : sameCategory(v, g) ? 1 : 2));
        }
        List<Object> out = new ArrayList<>();
        for (Video v : l) {
            out.add(video(v, r));
        }
        return Json.page(out, r.pageNow(), r.pageSize());
    }

    private boolean sameCategory(Video v, Catalog.Goods g) {
        for (long id : v.goods) {
            Catalog.Goods o = c.goods(id);
            if (o != null && o.categoryId == g.categoryId) {
                return true;
            }
        }
        return false;
    }

    private Video video(String id) {
        Video v = videos.get(id(id));
        if (v == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This video is no longer available");
        }
        return v;
    }

    /** A like on a video, or taking it back: one like per caller. */
    private Object videoLike(ShopServer.Req r) {
        Video v = video(r.str("videoId"));
        String who = who(r);
        if (!v.likedBy.remove(who)) {
            v.likedBy.add(who);
        }
        return Json.obj("is_like", v.likedBy.contains(who) ? 1 : 0, "like_total", v.likes + v.likedBy.size());
    }

    private Object reasons() {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < seed.reportReasons.size(); i++) {
            l.add(Json.obj("id", String.valueOf(i + 1), "reason", seed.reportReasons.get(i)));
        }
        return l;
    }

    /** A signed-in user reports a video once, for one of the listed reasons. */
    private Object videoReport(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        Video v = video(r.str("videoId"));
        int reason = (int) id(r.str("reasonId"));
        if (reason < 1 || reason > seed.reportReasons.size()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please choose a reason");
        }
        if (!v.reportedBy.add("u" + u.id)) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "You have already reported this video");
        }
        // The report screen shows the answer's message.
        return ShopServer.Raw.json(ShopServer.envelope(ShopServer.OK, "Thanks, we will review this video", null));
    }

    // ---- trends and combos ----

    private Object trendTabs() {
        List<Object> l = new ArrayList<>();
        for (Trend t : trends.values()) {
            l.add(Json.obj("id", String.valueOf(t.id), "tagName", t.name, "style", t.style));
        }
        return l;
    }

    /**
     * The home feed's outfit strip (component 16): the latest posts, each opening its trend's
     * page, and "view more" opening all combos.
     */
    Map<String, Object> trendStrip(JsonObject spec, Map<String, Object> m, ShopServer.Req r) {
        List<Object> items = new ArrayList<>();
        for (Post p : posts.values()) {
            Map<String, Object> post = post(p, r);
            items.add(Json.obj("combosId", post.get("combosId"), "image", post.get("image"),
                    "title", p.title, "routeUrl", post.get("routeUrl")));
        }
        m.put("itemList", items);
        m.put("routeUrl", "pelsavia://approuter/combos");
        m.put("backgroundImg", c.image("trend-strip", Json.str(spec, "color", "FCE4EC")));
        return items.isEmpty() ? null : m;
    }

    private Trend trend(String id) {
        Trend t = trends.get(id(id));
        if (t == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This trend is no longer available");
        }
        return t;
    }

    /** The trend page's head (INFO: name, text, picture) and its combos strip (COMBOS). */
    private Object trendHead(ShopServer.Req r) {
        Trend t = trend(r.str("trendId"));
        List<Object> items = new ArrayList<>();
        for (Post p : postsOf(t)) {
            items.add(post(p, r));
        }
        return Json.list(
                Json.obj("form", "INFO", "componentId", "info" + t.id, "tagName", t.name, "tagText", t.text,
                        "backImg", c.image("trend" + t.id, t.color)),
                Json.obj("form", "COMBOS", "componentId", "combos" + t.id, "tagName", t.name, "itemList", items));
    }

    private List<Post> postsOf(Trend t) {
        List<Post> l = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.trend == t.id) {
                l.add(p);
            }
        }
        return l;
    }

    /**
     * Combos by trend, by goods (posts wearing it), by author, or for a post (the other posts of
     * its trend and those sharing its goods).
     */
    private Object combos(ShopServer.Req r) {
        List<Post> l = new ArrayList<>();
        String combosId = r.str("combosId");
        String goodsId = r.str("goodsId");
        long author = r.lng("influencerId", 0);
        if (combosId != null && !combosId.isEmpty()) {
            Post of = post(combosId);
            for (Post p : posts.values()) {
                if (p != of && (p.trend == of.trend || shareGoods(p, of))) {
                    l.add(p);
                }
            }
        } else if (goodsId != null && !goodsId.isEmpty()) {
            for (Post p : posts.values()) {
                if (p.goods.contains(id(goodsId))) {
                    l.add(p);
                }
            }
        } else if (author != 0) {
            for (Post p : posts.values()) {
                if (p.author == author) {
                    l.add(p);
                }
            }
        } else {
            l.addAll(postsOf(trend(r.str("trendId"))));
        }
        List<Object> out = new ArrayList<>();
        for (Post p : l) {
            out.add(post(p, r));
        }
        return out;
    }

    private static boolean shareGoods(Post a, Post b) {
        for (long g : a.goods) {
            if (b.goods.contains(g)) {
                return true;
            }
        }
        return false;
    }

    private Object pageCombos(ShopServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Post p : postsOf(trend(r.str("trendId")))) {
            out.add(post(p, r));
        }
        return Json.page(out, r.pageNow(), r.pageSize());
    }

    /** Goods of a trend: those its posts wear, then the rest of their categories; sorted as asked. */
    private Object trendGoods(ShopServer.Req r) {
        Trend t = trend(r.str("tagIds"));
        Set<Catalog.Goods> set = new LinkedHashSet<>();
        for (Post p : postsOf(t)) {
            for (long id : p.goods) {
                Catalog.Goods g = c.goods(id);
                if (g != null) {
                    set.add(g);
                }
            }
        }
        for (Catalog.Goods g : new ArrayList<>(set)) {
            set.addAll(c.goodsOfCategory(g.categoryId));
        }
        List<Catalog.Goods> l = new ArrayList<>(set);
        String order = r.str("orderBy", "8");
        if ("4".equals(order)) {
            l.sort(Comparator.comparingInt((Catalog.Goods g) -> g.sales).reversed());
        } else if ("5".equals(order)) {
            l.sort(Comparator.comparingInt((Catalog.Goods g) -> g.daysOld));
        }
        return Json.page(c.cards(l, r), r.pageNow(), r.pageSize());
    }

    // ---- posts ----

    private Post post(String id) {
        Post p = posts.get(id(id));
        if (p == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This post is no longer available");
        }
        return p;
    }

    /** A post as the app's TrendCombosOutput. */
    private Map<String, Object> post(Post p, ShopServer.Req r) {
        String who = who(r);
        Author a = authors.get(p.author);
        Trend t = trends.get(p.trend);
        List<Object> goods = new ArrayList<>();
        List<Object> marks = new ArrayList<>();
        for (long gid : p.goods) {
            Catalog.Goods g = c.goods(gid);
            if (g != null) {
                goods.add(c.card(g, r));
                marks.add(Json.obj("goodsId", String.valueOf(g.id), "axisX", 0.3f + 0.4f * (marks.size() % 2),
                        "axisY", 0.3f + 0.2f * marks.size(), "position", 0,
                        "frontCatId", g.categoryId, "frontCatName", g.category == null ? null : g.category.name));
            }
        }
        String image = c.image("post" + p.id, p.color);
        return Json.obj(
                "combosId", String.valueOf(p.id),
                "routeUrl", t == null ? null : "pelsavia://approuter/trend?tagIds=" + t.id + "&title=" + ShopServer.urlEncode(t.name),
                "image", image,
                "imageList", Json.list(image),
                "title", p.title,
                "content", p.content,
                "influencerId", p.author,
                "influencerName", a == null ? null : a.name,
                "influencerAvatarUrl", a == null ? null : c.image("author" + a.id, a.color),
                "isLike", p.likedBy.contains(who),
                "likeCount", p.likes + p.likedBy.size(),
                "isFavorite", p.savedBy.contains(who),
                "isCollect", p.savedBy.contains(who),
                "collectCount", p.savedBy.size(),
                "replyCount", p.comments.size(),
                "goodsInfo", goods,
                "coordinates", marks,
                "tagNameList", t == null ? Json.list() : Json.list(t.name),
                "customTagNameList", t == null ? Json.list() : Json.list(Json.obj("id", t.id, "tagName", t.name,
                        "routeUrl", "pelsavia://approuter/trend?tagIds=" + t.id)));
    }

    /** A like (status 1) or taking it back (0): one like per user. */
    private Object like(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        Post p = post(r.str("targetId"));
        String who = "u" + u.id;
        boolean first = false;
        if (r.integer("status", 1) == 1) {
            first = p.likedBy.add(who) && likedNothingElse(who, p);
        } else {
            p.likedBy.remove(who);
        }
        return Json.obj("status", p.likedBy.contains(who), "isFirstLike", first,
                "firstLikeMessage", first ? "You liked your first post! Find it again on the author's page." : null);
    }

    private boolean likedNothingElse(String who, Post except) {
        for (Post p : posts.values()) {
            if (p != except && p.likedBy.contains(who)) {
                return false;
            }
        }
        return true;
    }

    /** Saves a post, or takes it off the saved ones. */
    private Object save(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        Post p = post(r.str("targetId"));
        String who = "u" + u.id;
        if (!p.savedBy.remove(who)) {
            p.savedBy.add(who);
        }
        return Json.obj("favorited", p.savedBy.contains(who));
    }

    /** The posts the caller saved, as the app's PostFavoritePageOutput records. */
    private Object saved(ShopServer.Req r) {
        String who = "u" + r.requireUser().id;
        List<Object> l = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.savedBy.contains(who)) {
                Map<String, Object> m = post(p, r);
                m.put("targetId", p.id);
                m.put("targetType", 1);
                m.put("favorited", true);
                m.put("postTitle", p.title);
                m.put("postSummary", p.content);
                l.add(m);
            }
        }
        return Json.page(l, r.pageNow(), r.pageSize());
    }

    private Map<String, Object> comment(Comment m, Post p) {
        List<Object> children = new ArrayList<>();
        int replies = 0;
        for (Comment o : p.comments) {
            if (String.valueOf(m.id).equals(o.parentId)) {
                replies++;
                children.add(comment(o, p));
            }
        }
        return Json.obj(
                "commentId", String.valueOf(m.id),
                "contentId", String.valueOf(p.id),
                "contentAuthorId", String.valueOf(p.author),
                "contentUserId", p.author,
                "replyToCommentId", m.parentId,
                "userId", m.user.id,
                "userInfo", Json.obj("userId", m.user.id, "nickName", name(m.user), "headImg", m.user.headImg),
                "content", Json.obj("message", m.message, "pictures", m.pictures),
                "publishTime", Json.time(m.time),
                "depth", m.parentId == null ? 1 : 2,
                "likeCount", 0,
                "userLiked", false,
                "childrenReplyCount", replies,
                "children", children);
    }

    private static String name(Accounts.User u) {
        if (u.nickName != null && !u.nickName.isEmpty()) {
            return u.nickName;
        }
        if (u.firstName != null && !u.firstName.isEmpty()) {
            return u.firstName;
        }
        return u.email != null ? u.email.replaceAll("@.*", "") : "Shopper " + u.id;
    }

    /** A post's comments (or the replies under one), latest first, from an offset. */
    private Object comments(ShopServer.Req r) {
        Post p = post(r.str("contentId"));
        String parent = r.str("parentCommentId");
        List<Comment> l = new ArrayList<>();
        for (int i = p.comments.size() - 1; i >= 0; i--) {
            Comment m = p.comments.get(i);
            if (parent == null || parent.isEmpty() ? m.parentId == null : parent.equals(m.parentId)) {
                l.add(m);
            }
        }
        int from = Math.max(0, (int) id(r.str("offset")));
        int size = r.integer("pageSize", 10) <= 0 ? 10 : r.integer("pageSize", 10);
        List<Object> out = new ArrayList<>();
        for (int i = from; i < Math.min(l.size(), from + size); i++) {
            out.add(comment(l.get(i), p));
        }
        return Json.obj("replies", out, "nextOffset", from + size < l.size() ? String.valueOf(from + size) : null);
    }

    /** A signed-in user's comment on a post, or reply to one of its comments. */
    private Object publish(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        Post p = post(r.str("contentId"));
        JsonObject content = Json.object(r.body, "content");
        String message = Json.str(content, "message", "").trim();
        List<String> pictures = Json.strings(Json.array(content, "pictures"));
        if (message.isEmpty() && pictures.isEmpty()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please write a comment");
        }
        String parent = r.str("replyToCommentId");
        if (parent != null && !parent.isEmpty()) {
            boolean found = false;
            for (Comment o : p.comments) {
                found |= String.valueOf(o.id).equals(parent);
            }
            if (!found) {
                throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This comment was deleted");
            }
        } else {
            parent = null;
        }
        Comment m = new Comment();
        m.id = nextCommentId++;
        m.postId = p.id;
        m.parentId = parent;
        m.user = u;
        m.message = message;
        m.pictures = pictures.isEmpty() ? null : pictures;
        m.time = System.currentTimeMillis();
        p.comments.add(m);
        return Json.obj("commentId", String.valueOf(m.id), "contentUserId", String.valueOf(p.author));
    }

    // ---- authors ----

    private Author author(long id) {
        Author a = authors.get(id);
        if (a == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_FOUND, "This author is no longer available");
        }
        return a;
    }

    /** An author's page head: name, picture and the likes their posts have. */
    private Object author(ShopServer.Req r) {
        Author a = author(id(r.param("id")));
        int likes = 0;
        for (Post p : posts.values()) {
            if (p.author == a.id) {
                likes += p.likes + p.likedBy.size();
            }
        }
        return Json.obj("userName", a.name, "myAvatar", c.image("author" + a.id, a.color), "likeCount", likes);
    }

    private Object authorPosts(ShopServer.Req r) {
        Author a = author(r.lng("influencerId", 0));
        List<Object> out = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.author == a.id) {
                out.add(post(p, r));
            }
        }
        return Json.page(out, r.pageNow(), r.pageSize());
    }
}
