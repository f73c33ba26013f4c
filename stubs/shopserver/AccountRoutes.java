/*
 * Shop server stand-in (stands in for the shop's remote account service, pelsavia-user/...).
 * AccountRoutes: e-mail sign-up and sign-in, the silent guest account, token refresh, sign-out,
 * the user's profile, and the key exchange the app encrypts its sign-in requests with
 * (encrypt/getpublickey: an RSA public key; the app sends its request JSON AES-encrypted with two
 * keys of its own and RSA-encrypts that, the keys beside it in "encryptModel").
 */
package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AccountRoutes {

    static final String WRONG_PASSWORD = "201000001";
    static final String NO_ACCOUNT = "201100001";
    static final String EMAIL_TAKEN = "201100002";

    private final ShopServer s;
    private final KeyPair keys;

    AccountRoutes(ShopServer s) {
        this.s = s;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            keys = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        s.post("pelsavia-user/encrypt/getpublickey", this::publicKey).tokenFree();
        s.post("pelsavia-user/user/emailRegisterCheck", this::emailRegisterCheck).tokenFree();
        s.post("pelsavia-user/user/emailLogin", this::emailLogin).tokenFree();
        s.post("pelsavia-user/user/emailRegister", this::emailRegister).tokenFree();
        s.post("pelsavia-user/login/autoRegisterLogin", this::autoRegisterLogin).tokenFree();
        s.post("pelsavia-user/login/autologin", this::autologin).tokenFree();
        s.post("pelsavia-user/login/loginout", this::logout).tokenFree();
        s.post("pelsavia-user/user/info", this::info);
        s.post("pelsavia-user/user/modify", this::modify);
    }

    /** Data of the app's LoginResultOutput. */
    static Map<String, Object> loginResult(Accounts.Session session, boolean registered) {
        return Json.obj(
                "userId", session.user.id,
                "userToken", session.userToken,
                "accessToken", session.accessToken,
                "nickName", session.user.nickName,
                "createTime", session.user.createTime,
                "registerType", registered);
    }

    private static String email(ShopServer.Req r) {
        return email(r.str("email", r.str("userName")));
    }

    private static String email(String e) {
        if (e == null || !e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please enter a valid e-mail address");
        }
        return e.trim().toLowerCase(Locale.ROOT);
    }

    /** Data of the app's EncryptionOutput: the X.509 public key in Base64. */
    private Object publicKey(ShopServer.Req r) {
        return Json.obj(
                "publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()),
                "version", "1");
    }

    /**
     * The request JSON the app encrypted into "encryptModel" (EncryptService): the RSA blocks
     * decrypted with the private key give the AES text, which finalKey (key) and secureKey (IV)
     * open.
     */
    JsonObject decrypted(ShopServer.Req r) {
        JsonObject model = Json.object(r.body, "encryptModel");
        String encryption = model == null ? null : Json.str(model, "encryption");
        String finalKey = model == null ? null : Json.str(model, "finalKey");
        String secureKey = model == null ? null : Json.str(model, "secureKey");
        if (encryption == null || finalKey == null || secureKey == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Encrypted request expected");
        }
        try {
            byte[] data = Base64.getMimeDecoder().decode(encryption);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            int block = ((RSAPrivateKey) keys.getPrivate()).getModulus().bitLength() / 8;
            ByteArrayOutputStream aesText = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                aesText.write(rsa.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(finalKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(secureKey.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = aes.doFinal(Base64.getMimeDecoder().decode(aesText.toString(StandardCharsets.UTF_8.name())));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | java.io.IOException | RuntimeException e) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "The request could not be decrypted");
        }
    }

    /** true when an account with this e-mail exists. */
    private Object emailRegisterCheck(ShopServer.Req r) {
        return s.accounts.byEmail(email(r)) != null;
    }

    private Object emailLogin(ShopServer.Req r) {
        JsonObject sent = decrypted(r);
        Accounts.User u = s.accounts.byEmail(email(Json.str(sent, "email", Json.str(sent, "userName"))));
        if (u == null) {
            throw new ShopServer.ApiError(NO_ACCOUNT, "No account uses this e-mail address");
        }
        String password = Json.str(sent, "password");
        if (password == null || !password.equalsIgnoreCase(u.password)) {
            throw new ShopServer.ApiError(WRONG_PASSWORD, "Incorrect e-mail or password");
        }
        return loginResult(s.accounts.signIn(u, r), false);
    }

    private Object emailRegister(ShopServer.Req r) {
        String email = email(r);
        if (s.accounts.byEmail(email) != null) {
            throw new ShopServer.ApiError(EMAIL_TAKEN, "An account already uses this e-mail address");
        }
        String password = r.str("password");
        if (password == null || password.isEmpty()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please enter a password");
        }
        Accounts.User u = s.accounts.register(email, password, false);
        if (r.str("nickName") != null) {
            u.nickName = r.str("nickName");
        }
        return loginResult(s.accounts.signIn(u, r), true);
    }

    /** A silent guest account for this device (registerType 11), signed in at once. */
    private Object autoRegisterLogin(ShopServer.Req r) {
        Accounts.User current = r.user();
        if (current != null) {
            return loginResult(s.accounts.signIn(current, r), false);
        }
        String email = r.str("email");
        if (email != null && !email.isEmpty()) {
            Accounts.User existing = s.accounts.byEmail(email);
            if (existing != null && !existing.guest) {
                // An e-mail account has to sign in with its password.
                throw new ShopServer.ApiError("201100003", "Please sign in to continue");
            }
        }
        Accounts.User u = s.accounts.register(null, null, true);
        return loginResult(s.accounts.signIn(u, r), true);
    }

    /** Trades the accessToken for new tokens (HeaderInterceptor calls this on code 50300021). */
    private Object autologin(ShopServer.Req r) {
        Accounts.Session session = s.accounts.refresh(r.str("accessToken"));
        if (session == null) {
            throw new ShopServer.ApiError(ShopServer.NOT_LOGGED_IN, "Please sign in again");
        }
        return loginResult(session, false);
    }

    private Object logout(ShopServer.Req r) {
        s.accounts.signOut(Json.str(r.clientInfo, "userToken"));
        return null;
    }

    /** Data of the app's UserInfoOutput. */
    private Object info(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        return Json.obj(
                "userId", u.id,
                "nickName", u.nickName,
                "firstName", u.firstName,
                "lastName", u.lastName,
                "email", u.email,
                "phone", u.phone,
                "mobile", u.phone,
                "gender", u.gender,
                "birthday", u.birthday,
                "headImg", u.headImg != null ? u.headImg : s.catalog.image("avatar" + u.id, null),
                "inviteCode", u.inviteCode,
                "guest", u.guest,
                "createTime", u.createTime,
                "overdue", false);
    }

    /**
     * Saves the fields sent. Signed in, they go to the profile; before sign-in only the region
     * settings (country, currency, language) are kept, for the device.
     */
    private Object modify(ShopServer.Req r) {
        Accounts.Owner owner = r.owner();
        for (String key : new String[]{"countryCode", "currency", "language"}) {
            if (r.str(key) != null) {
                owner.settings.put(key, r.str(key));
            }
        }
        Accounts.User u = r.user();
        if (u != null) {
            if (r.str("nickName") != null) {
                u.nickName = r.str("nickName");
            }
            if (r.str("firstName") != null) {
                u.firstName = r.str("firstName");
            }
            if (r.str("lastName") != null) {
                u.lastName = r.str("lastName");
            }
            if (r.str("gender") != null) {
                u.gender = r.str("gender");
            }
            if (r.str("birthday") != null) {
                u.birthday = r.str("birthday");
            }
            if (r.str("headImg") != null) {
                u.headImg = r.str("headImg");
            }
        }
        return true;
    }

    static String md5(String plain) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
