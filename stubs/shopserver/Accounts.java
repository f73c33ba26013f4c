/*
 * Shop server stand-in (stands in for the shop's remote account service, which can't be had).
 * Accounts: users (e-mail accounts and silent guest accounts), their tokens (a short-lived
 * userToken the app sends in its clientInfo header, a long-lived accessToken it trades for a
 * new userToken through login/autologin), and the per-caller shopping state (cart, recently
 * viewed) kept for a signed-in user or, before sign-in, for the device code; a device's state
 * moves to the user at sign-in. Also what the account service sends out (e-mails and text
 * messages, kept in an outbox by address) and the one-time codes in them.
 */
package shopserver;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Accounts {

    static final long DEFAULT_USER_TOKEN_LIFETIME = 7 * Catalog.DAY;

    static final class User {
        long id;
        String email;
        String phone;
        /** The MD5 hex the app sends (it never sends the plain password). */
        String password;
        String nickName;
        String firstName;
        String lastName;
        String gender;
        String birthday;
        String headImg;
        String inviteCode;
        boolean guest;
        long createTime;
        /** Phone area code (with phone: a phone account). */
        String mobileAreaCode;
        /** "google:ID", "facebook:ID", "snap:ID" of a third-party sign-in account. */
        String third;
        /** The e-mail address was confirmed with a code. */
        boolean emailVerified;
        /** Asked to delete the account: sign-in is refused until the request is withdrawn. */
        boolean deleting;
        /** When the verify pop-up was last offered. */
        long bindPopupAt;
        /** Goods id -> time added. */
        final Map<Long, Long> wishes = new LinkedHashMap<>();
        /** Store id -> time followed. */
        final Map<Long, Long> follows = new LinkedHashMap<>();
        /** Received coupons by user-coupon id. */
        final Map<Long, UserCoupon> coupons = new LinkedHashMap<>();
        boolean newUserCouponsTaken;
        /** Delivery addresses (the address area fills them). */
        final List<Map<String, Object>> addresses = new ArrayList<>();
        /** Wallet credits, spent on orders at checkout. */
        BigDecimal credits = BigDecimal.ZERO;

        /** How many of the received coupons are neither used nor expired. */
        int usableCoupons() {
            return (int) coupons.values().stream().filter(UserCoupon::usable).count();
        }
    }

    static final class UserCoupon {
        long id;
        Catalog.Coupon coupon;
        long receivedAt;
        long expiresAt;
        boolean used;

        /** Neither used nor expired. */
        boolean usable() {
            return !used && expiresAt > System.currentTimeMillis();
        }
    }

    static final class Session {
        User user;
        String userToken;
        String accessToken;
        long expiresAt;
    }

    /** What a request's userToken stands for. */
    static final class Check {
        final User user;
        final boolean expired;

        Check(User user, boolean expired) {
            this.user = user;
            this.expired = expired;
        }
    }

    /** Shopping state of one caller: a user ("u:ID") or, before sign-in, a device ("d:CODE"). */
    static final class Owner {
        final String key;
        final List<CartRoutes.Line> cart = new ArrayList<>();
        /** Goods ids, latest first. */
        final LinkedList<Long> viewed = new LinkedList<>();
        final Map<String, String> settings = new HashMap<>();
        /** Messages waiting to be shown (the app's PushMessageOutput), oldest first. */
        final LinkedList<Map<String, Object>> messages = new LinkedList<>();

        Owner(String key) {
            this.key = key;
        }
    }

    private final ShopServer server;
    private final SecureRandom random = new SecureRandom();
    final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> byEmail = new HashMap<>();
    private final Map<String, Session> byUserToken = new HashMap<>();
    private final Map<String, Session> byAccessToken = new HashMap<>();
    private final Map<String, Owner> owners = new HashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byThird = new HashMap<>();
    /** Address (e-mail, or "+AREA PHONE") -> messages sent to it, oldest first. */
    private final Map<String, LinkedList<String>> outbox = new HashMap<>();
    /** "purpose|address" -> the code sent and when it lapses. */
    private final Map<String, long[]> codes = new HashMap<>();
    static final long CODE_LIFETIME = 10 * 60 * 1000L;
    long userTokenLifetime = DEFAULT_USER_TOKEN_LIFETIME;
    private long nextUserId = 100001;
    private long nextUserCouponId = 1;

    Accounts(ShopServer server) {
        this.server = server;
        for (Catalog.SeedAccount a : server.catalog.seed.accounts) {
            User u = register(a.email, AccountRoutes.md5(a.password), false);
            u.nickName = a.nickName;
            u.firstName = a.firstName;
            u.lastName = a.lastName;
            u.emailVerified = true;
            if (a.credits != null) {
                u.credits = a.credits;
            }
        }
    }

    User byPhone(String area, String phone) {
        return byPhone.get(area + " " + phone);
    }

    void setPhone(User u, String area, String phone) {
        u.mobileAreaCode = area;
        u.phone = phone;
        byPhone.put(area + " " + phone, u);
    }

    void setEmail(User u, String email) {
        if (u.email != null) {
            byEmail.remove(u.email.toLowerCase(Locale.ROOT));
        }
        u.email = email.trim();
        byEmail.put(u.email.toLowerCase(Locale.ROOT), u);
    }

    User byThird(String key) {
        return byThird.get(key);
    }

    void setThird(User u, String key) {
        u.third = key;
        byThird.put(key, u);
    }

    /** Sends a fresh six-digit code for this purpose to the address, and returns it. */
    String sendCode(String purpose, String address, String text) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(purpose + "|" + address, new long[]{Long.parseLong(code), System.currentTimeMillis() + CODE_LIFETIME});
        send(address, String.format(Locale.ROOT, text, code));
        return code;
    }

    /** Whether the code is the one last sent for this purpose and still valid; a right code is used up. */
    boolean checkCode(String purpose, String address, String code) {
        long[] sent = codes.get(purpose + "|" + address);
        if (sent == null || sent[1] < System.currentTimeMillis() || code == null
                || !code.trim().matches("\\d{6}") || Long.parseLong(code.trim()) != sent[0]) {
            return false;
        }
        codes.remove(purpose + "|" + address);
        return true;
    }

    void send(String address, String text) {
        outbox.computeIfAbsent(address.toLowerCase(Locale.ROOT), k -> new LinkedList<>()).addLast(text);
    }

    String lastMessage(String address) {
        LinkedList<String> l = outbox.get(address.toLowerCase(Locale.ROOT));
        return l == null || l.isEmpty() ? null : l.getLast();
    }

    /** Ends every session of the user (sign-out everywhere, e.g. after a deletion request). */
    void endSessions(User u) {
        byUserToken.values().removeIf(s -> s.user == u);
        byAccessToken.values().removeIf(s -> s.user == u);
    }

    Check check(String userToken) {
        if (userToken == null || userToken.isEmpty()) {
            return new Check(null, false);
        }
        Session s = byUserToken.get(userToken);
        if (s == null || !users.containsKey(s.user.id)) {
            return new Check(null, false);
        }
        if (s.expiresAt < System.currentTimeMillis()) {
            return new Check(null, true);
        }
        return new Check(s.user, false);
    }

    User byEmail(String email) {
        return email == null ? null : byEmail.get(email.trim().toLowerCase(Locale.ROOT));
    }

    User register(String email, String password, boolean guest) {
        User u = new User();
        u.id = nextUserId++;
        u.email = email == null ? null : email.trim();
        u.password = password;
        u.guest = guest;
        u.createTime = System.currentTimeMillis();
        u.inviteCode = "P" + Long.toString(u.id, 36).toUpperCase(Locale.ROOT);
        if (email != null) {
            String local = u.email.contains("@") ? u.email.substring(0, u.email.indexOf('@')) : u.email;
            u.nickName = local;
            byEmail.put(u.email.toLowerCase(Locale.ROOT), u);
        } else {
            u.nickName = "Guest" + u.id;
        }
        users.put(u.id, u);
        return u;
    }

    /** New tokens for the user; the calling device's cart and history move to the user. */
    Session signIn(User u, ShopServer.Req r) {
        Session s = new Session();
        s.user = u;
        s.userToken = token();
        s.accessToken = token();
        s.expiresAt = System.currentTimeMillis() + userTokenLifetime;
        byUserToken.put(s.userToken, s);
        byAccessToken.put(s.accessToken, s);
        String device = r.deviceCode();
        if (device != null && !device.isEmpty()) {
            Owner from = owners.remove("d:" + device);
            if (from != null) {
                Owner to = owner("u:" + u.id);
                for (CartRoutes.Line line : from.cart) {
                    CartRoutes.merge(to.cart, line);
                }
                for (Long id : from.viewed) {
                    if (!to.viewed.contains(id)) {
                        to.viewed.addLast(id);
                    }
                }
                // The device's queued messages go along with its settings (which say they were queued).
                if (!to.settings.containsKey("messagesQueued")) {
                    to.messages.addAll(from.messages);
                }
                to.settings.putAll(from.settings);
            }
        }
        return s;
    }

    /** A fresh userToken for a still valid accessToken, or null. */
    Session refresh(String accessToken) {
        Session old = accessToken == null ? null : byAccessToken.get(accessToken);
        if (old == null || !users.containsKey(old.user.id)) {
            return null;
        }
        byAccessToken.remove(accessToken);
        // The old userToken stays known as expired: calls still on their way with it are asked
        // to refresh again rather than told to sign in.
        old.expiresAt = 0;
        Session s = new Session();
        s.user = old.user;
        s.userToken = token();
        s.accessToken = token();
        s.expiresAt = System.currentTimeMillis() + userTokenLifetime;
        byUserToken.put(s.userToken, s);
        byAccessToken.put(s.accessToken, s);
        return s;
    }

    void signOut(String userToken) {
        Session s = userToken == null ? null : byUserToken.remove(userToken);
        if (s != null) {
            byAccessToken.remove(s.accessToken);
        }
    }

    /** Ends every session of the user (account removed). */
    void remove(User u) {
        users.remove(u.id);
        if (u.email != null) {
            byEmail.remove(u.email.toLowerCase(Locale.ROOT));
        }
        byUserToken.values().removeIf(s -> s.user == u);
        byAccessToken.values().removeIf(s -> s.user == u);
        owners.remove("u:" + u.id);
    }

    Owner owner(ShopServer.Req r) {
        if (r.user() != null) {
            return owner("u:" + r.user().id);
        }
        String device = r.deviceCode();
        return owner("d:" + (device == null || device.isEmpty() ? "unknown" : device));
    }

    Owner owner(String key) {
        return owners.computeIfAbsent(key, Owner::new);
    }

    UserCoupon give(User u, Catalog.Coupon c) {
        UserCoupon uc = new UserCoupon();
        uc.id = nextUserCouponId++;
        uc.coupon = c;
        uc.receivedAt = System.currentTimeMillis();
        uc.expiresAt = uc.receivedAt + Math.max(1, c.validDays) * Catalog.DAY;
        u.coupons.put(uc.id, uc);
        return uc;
    }

    /** The user's coupon of this catalogue coupon that is still usable, if any. */
    UserCoupon held(User u, long couponId) {
        if (u == null) {
            return null;
        }
        for (UserCoupon uc : u.coupons.values()) {
            if (uc.coupon.id == couponId && uc.usable()) {
                return uc;
            }
        }
        return null;
    }

    private String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x));
        }
        return sb.toString();
    }
}
