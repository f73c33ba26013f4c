/*
 * Shop server stand-in (stands in for the shop's remote account service, pelsavia-user/...).
 * AccountRoutes: e-mail sign-up and sign-in, phone sign-in with a texted code, third-party
 * sign-in (Google, Facebook, Snapchat tokens as their sign-in services hand them over), the
 * silent guest account, token refresh, sign-out, password change and reset, account deletion
 * (and its withdrawal), e-mail/phone verification, the user's profile, and the key exchange the app encrypts its sign-in requests with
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
    /** The account is being deleted: the app offers to withdraw the request. */
    static final String DELETING = "5040002";
    static final String WRONG_CODE = "201100004";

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
        s.post("pelsavia-user/login/phoneCode/list", this::phoneCodes).tokenFree();
        s.post("pelsavia-user/login/captcha/send", this::sendPhoneCode).tokenFree();
        s.post("pelsavia-user/user/phoneCaptchaLogin", this::phoneLogin).tokenFree();
        s.post("pelsavia-user/login/sendValidation", this::sendValidation).tokenFree();
        s.post("pelsavia-user/login/resetPW", this::resetPassword);
        s.post("pelsavia-user/login/thirdPartLogin", r -> thirdPartLogin(r, false)).tokenFree();
        s.post("pelsavia-user/login/thirdPartLogin/withDraw", r -> thirdPartLogin(r, true)).tokenFree();
        s.post("pelsavia-user/login/login/withDraw", this::withdraw).tokenFree();
        s.post("pelsavia-user/userDelete/canDeleteCount", this::canDelete);
        s.get("cms/user/removeCopy", this::removeCopy);
        s.post("pelsavia-user/userDelete/send/Captcha", this::sendDeleteCode);
        s.post("pelsavia-user/userDelete/delete", this::delete);
        s.post("pelsavia-user/user/identity/checkBindInfo", this::bindInfo);
        s.post("pelsavia-user/user/identity/sendBindReachInfo", this::sendBindCode);
        s.post("pelsavia-user/user/identity/verifyBindReachInfo", this::verifyBindCode);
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
        notDeleting(u);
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

    private static void notDeleting(Accounts.User u) {
        if (u.deleting) {
            throw new ShopServer.ApiError(DELETING,
                    "This account is being deleted. Withdraw the request to sign in again?");
        }
    }

    /** E-mail sign-in again after a deletion request: withdraws the request. */
    private Object withdraw(ShopServer.Req r) {
        JsonObject sent = decrypted(r);
        Accounts.User u = s.accounts.byEmail(email(Json.str(sent, "userName")));
        String password = Json.str(sent, "password");
        if (u == null || password == null || !password.equalsIgnoreCase(u.password)) {
            throw new ShopServer.ApiError(WRONG_PASSWORD, "Incorrect e-mail or password");
        }
        u.deleting = false;
        return loginResult(s.accounts.signIn(u, r), false);
    }

    private Object phoneCodes(ShopServer.Req r) {
        return s.catalog.seed.phoneCodes;
    }

    private Map<String, String> phoneCountry(String nationalCode) {
        for (Map<String, String> c : s.catalog.seed.phoneCodes) {
            if (c.get("phoneNationalCode").equals(nationalCode)) {
                return c;
            }
        }
        throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please choose your country or region");
    }

    /** A number of the country's length (digits only), or a refusal. */
    private String phone(Map<String, String> country, String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        boolean lengthOk = false;
        for (String n : country.get("phoneNumberLengthLimit").split(",")) {
            lengthOk |= digits.length() == Integer.parseInt(n.trim());
        }
        if (!digits.matches("\\d+") || !lengthOk) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST,
                    "Please enter a valid phone number (" + country.get("phoneNumberLengthText") + ")");
        }
        return digits;
    }

    /** Texts a sign-in code to the number; data of SendPhoneCodeOutput (exist: an account uses it). */
    private Object sendPhoneCode(ShopServer.Req r) {
        JsonObject sent = decrypted(r);
        String area = Json.str(sent, "phoneNationalCode", "");
        String phone = phone(phoneCountry(area), Json.str(sent, "phoneNumber"));
        s.accounts.sendCode("phone", "+" + area + " " + phone, "Your Pelsavia sign-in code is %s. It is valid for 10 minutes.");
        return Json.obj("exist", s.accounts.byPhone(area, phone) != null);
    }

    /** Signs in (or registers) the phone number whose texted code is sent back. */
    private Object phoneLogin(ShopServer.Req r) {
        JsonObject sent = decrypted(r);
        String area = Json.str(sent, "mobileAreaCode", "");
        String phone = phone(phoneCountry(area), Json.str(sent, "userName"));
        if (!s.accounts.checkCode("phone", "+" + area + " " + phone, Json.str(sent, "captcha"))) {
            throw new ShopServer.ApiError(WRONG_CODE, "The code is incorrect or has expired");
        }
        Accounts.User u = s.accounts.byPhone(area, phone);
        boolean registered = u == null;
        if (registered) {
            u = s.accounts.register(null, null, false);
            u.nickName = "User" + phone.substring(Math.max(0, phone.length() - 4));
            s.accounts.setPhone(u, area, phone);
        }
        notDeleting(u);
        return loginResult(s.accounts.signIn(u, r), registered);
    }

    /** Forgotten password: e-mails a link with a one-time code to set a new one. */
    private Object sendValidation(ShopServer.Req r) {
        String email = email(r);
        if (s.accounts.byEmail(email) == null) {
            throw new ShopServer.ApiError(NO_ACCOUNT, "No account uses this e-mail address");
        }
        s.accounts.sendCode("reset", email, "Reset your Pelsavia password: https://www.pelsavia.com/reset?code=%s (valid for 10 minutes).");
        return null;
    }

    /** Changes the password (MD5 hex of old and new); the other sessions end, this one is renewed. */
    private Object resetPassword(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        String oldPassword = r.str("oldPassword");
        String newPassword = r.str("newPassword");
        if (u.password == null || oldPassword == null || !oldPassword.equalsIgnoreCase(u.password)) {
            throw new ShopServer.ApiError(WRONG_PASSWORD, "The current password is incorrect");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please enter a new password");
        }
        u.password = newPassword.toLowerCase(Locale.ROOT);
        s.accounts.endSessions(u);
        return loginResult(s.accounts.signIn(u, r), false);
    }

    /**
     * Signs in with what a sign-in service handed the app: loginType 6 a Google ID token, 7 a
     * Facebook access token, 15 the Snapchat user (thirdUserInfo). The account of that identity
     * is signed in, or made. withDraw: also withdraws a deletion request.
     */
    private Object thirdPartLogin(ShopServer.Req r, boolean withdraw) {
        int type = r.integer("loginType", 0);
        String id;
        String name = null;
        String email = null;
        if (type == 15) {
            JsonObject info = Json.object(r.body, "thirdUserInfo");
            id = Json.str(info, "externalId");
            name = Json.str(info, "displayName");
        } else if (type == 6 || type == 7) {
            id = r.str("accessToken");
            JsonObject claims = tokenClaims(id);
            if (claims != null) {
                id = Json.str(claims, "sub", id);
                name = Json.str(claims, "name");
                email = Json.str(claims, "email");
            }
        } else {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Unsupported sign-in type");
        }
        if (id == null || id.isEmpty()) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "The sign-in was not completed");
        }
        String key = (type == 6 ? "google:" : type == 7 ? "facebook:" : "snap:") + id;
        Accounts.User u = s.accounts.byThird(key);
        boolean registered = u == null;
        if (registered) {
            boolean emailFree = email != null && s.accounts.byEmail(email) == null;
            u = s.accounts.register(emailFree ? email : null, null, false);
            u.emailVerified = emailFree;
            if (name != null) {
                u.nickName = name;
            }
            s.accounts.setThird(u, key);
        }
        if (withdraw) {
            u.deleting = false;
        }
        notDeleting(u);
        return loginResult(s.accounts.signIn(u, r), registered);
    }

    /** The claims of a JWT (an ID token: header.claims.signature, Base64url), or null. */
    private static JsonObject tokenClaims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] claims = Base64.getUrlDecoder().decode(parts[1]);
            return JsonParser.parseString(new String(claims, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Data of CheckUserDeleteOutput: whether the account can be deleted, and where the code goes. */
    private Object canDelete(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        return Json.obj("canDelete", !u.deleting, "email", u.email,
                "orderCheckRes", u.deleting ? "This account is already being deleted" : null);
    }

    private static Map<String, Object> copy(String title, String text) {
        return Json.obj("title", title, "context", text);
    }

    /** Data of CopyWritingOutput: the pages of the deletion screens. */
    private Object removeCopy(ShopServer.Req r) {
        return Json.obj(
                "userPageOne", Json.list(
                        copy("Orders", "Your order history and after-sale records will be removed."),
                        copy("Coupons and credit", "Coupons, points and wallet credit can no longer be used."),
                        copy("Wish list", "Saved items and followed stores will be cleared."),
                        copy("Account", "You will no longer be able to sign in with this account.")),
                "userPageTwo", Json.list(
                        copy("Before you go", "Deletion takes effect after 15 days; sign in before then to withdraw it.")),
                "userPageThree", Json.list(
                        copy("Verify your e-mail", "Enter the 6-digit code we sent to"),
                        copy("Didn't get it?", "Check your spam folder or send the code again.")),
                "userPageFour", Json.list(
                        copy("Deletion requested", "Your account will be deleted in 15 days. Sign in before then to keep it.")));
    }

    private Object sendDeleteCode(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        if (u.email == null) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "This account has no e-mail address");
        }
        s.accounts.sendCode("delete", u.email, "Your Pelsavia account deletion code is %s.");
        return true;
    }

    /** Requests deletion: with the e-mailed code, or (type 1) for an account without e-mail. */
    private Object delete(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        if (u.email != null && !s.accounts.checkCode("delete", u.email, r.str("code"))) {
            throw new ShopServer.ApiError(WRONG_CODE, "The code is incorrect or has expired");
        }
        if (u.email == null && r.integer("type", 0) != 1) {
            throw new ShopServer.ApiError(ShopServer.BAD_REQUEST, "Please confirm the deletion");
        }
        u.deleting = true;
        s.accounts.endSessions(u);
        return true;
    }

    /**
     * Data of UserBindInfoOutput when a pop-up is due (at most once a day): popUpType 1 asks to
     * verify the account's unverified e-mail, 2 to add an e-mail to an account without one
     * (a guest after paying, too).
     */
    private Object bindInfo(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        if ((u.email != null && u.emailVerified)
                || System.currentTimeMillis() - u.bindPopupAt < Catalog.DAY) {
            return null;
        }
        u.bindPopupAt = System.currentTimeMillis();
        // The payment result page (popupBusinessPageType 2) asks to activate the account by e-mail.
        int type = r.integer("popupBusinessPageType", 0) == 2 ? 7 : u.email == null ? 2 : 1;
        return Json.obj("hasPopup", true, "popUpType", type, "email", u.email,
                "countryCode", r.country(), "mobileAreaCode", u.mobileAreaCode, "phoneNumber", u.phone);
    }

    /** Sends a verification code: reachType 2 by e-mail, 1 by text message. */
    private Object sendBindCode(ShopServer.Req r) {
        r.requireUser();
        String address = r.integer("reachType", 0) == 2 ? email(r)
                : "+" + r.str("mobileAreaCode", "") + " " + phone(phoneCountry(r.str("mobileAreaCode", "")), r.str("phoneNumber"));
        s.accounts.sendCode("bind", address, "Your Pelsavia verification code is %s.");
        return Json.obj("success", true);
    }

    /** Checks the code; the e-mail (verifyType 2) or phone (1) becomes the account's, verified. */
    private Object verifyBindCode(ShopServer.Req r) {
        Accounts.User u = r.requireUser();
        boolean byEmail = r.integer("verifyType", 0) == 2;
        String address = byEmail ? email(r) : "+" + r.str("mobileAreaCode", "") + " " + r.str("phoneNumber", "");
        if (!s.accounts.checkCode("bind", address, r.str("verifyCode"))) {
            throw new ShopServer.ApiError(WRONG_CODE, "The code is incorrect or has expired");
        }
        if (byEmail) {
            Accounts.User other = s.accounts.byEmail(address);
            if (other != null && other != u) {
                throw new ShopServer.ApiError(EMAIL_TAKEN, "An account already uses this e-mail address");
            }
            if (other == null) {
                s.accounts.setEmail(u, address);
            }
            u.emailVerified = true;
        } else {
            s.accounts.setPhone(u, r.str("mobileAreaCode", ""), r.str("phoneNumber", ""));
        }
        return Json.obj("success", true);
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
