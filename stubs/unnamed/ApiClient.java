/*
 * Stand-in for the card payment SDK's API client (the provider's card API: saved-card tokens,
 * billing fields, card payments, 3-D Secure). No provider is reached and no card is charged: the
 * answers come from a small in-memory provider inside the app's process. It checks cards (Luhn,
 * length, expiry, security code), keeps saved cards per session while the process lives, and
 * names the billing fields a payment needs (for the country asked for, else the device's
 * region). Every payment and 3-D Secure check answers unpaid (status "F") unless a test has set
 * the outcome first with setTestPaymentResult(..).
 * Answers arrive on the main thread, as the real client's do.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.selvito.checkout.base.api.Environment;
import com.selvito.checkout.base.exception.PacypayException;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    /**
     * Saved card of each session: the token as answered, with the card's number kept for
     * editing (never its security code).
     */
    private static final Map<String, JSONObject> savedCards = new HashMap<>();
    private static JSONObject testPaymentResult = null;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Environment environment;

    public ApiClient(Environment environment) {
        this.environment = environment;
    }

    /**
     * Test hook: the answer (status, message, redirectUrl ...) of the next payments and 3-D Secure
     * checks; null brings back the unpaid answer.
     */
    public static synchronized void setTestPaymentResult(JSONObject result) {
        testPaymentResult = result;
    }

    public Environment getEnvironment() {
        return environment;
    }

    /**
     * The session's saved card, or an empty answer when it has none.
     */
    public void getCardToken(String sessionId, ApiCallback<JSONObject> callback) {
        JSONObject token;
        synchronized (ApiClient.class) {
            token = savedCards.get(sessionId);
        }
        deliver(callback, token == null ? new JSONObject() : copy(token));
    }

    /**
     * The billing fields for the card about to be saved, for the country the user picked.
     */
    public void queryCardToken(TokenQueryRequest request, ApiCallback<JSONObject> callback) {
        deliver(callback, billingFields(request.getAddress()));
    }

    public void fetchBillingFields(BillingFieldsRequest request, ApiCallback<JSONObject> callback) {
        deliver(callback, billingFields(request.getCountry()));
    }

    /**
     * Saves the card as the session's (replacing an earlier one) and answers its token.
     */
    public void bindCard(BindCardRequest request, ApiCallback<JSONObject> callback) {
        CardData card = request.getCard();
        String problem = checkCard(card, true);
        if (problem != null) {
            fail(callback, new PacypayException("invalid_card", problem));
            return;
        }
        try {
            JSONObject savedCard = new JSONObject()
                    .put("cardNumber", digits(card.getCardNumber()))
                    .put("expiryMonth", card.getExpiryMonth())
                    .put("expiryYear", card.getExpiryYear())
                    .put("firstName", card.getFirstName())
                    .put("lastName", card.getLastName());
            JSONObject token = new JSONObject()
                    .put("tokenId", "tok_" + UUID.randomUUID())
                    .put("paymentToken", "pt_" + UUID.randomUUID())
                    .put("cvvRequired", true)
                    .put("card", savedCard);
            synchronized (ApiClient.class) {
                savedCards.put(request.getSessionId(), token);
            }
            deliver(callback, copy(token));
        } catch (JSONException e) {
            fail(callback, new PacypayException(e.getMessage()));
        }
    }

    public void deleteCardToken(String tokenId, ApiCallback<JSONObject> callback) {
        boolean removed = false;
        synchronized (ApiClient.class) {
            Iterator<JSONObject> tokens = savedCards.values().iterator();
            while (tokens.hasNext()) {
                if (tokens.next().optString("tokenId").equals(tokenId)) {
                    tokens.remove();
                    removed = true;
                }
            }
        }
        if (removed) {
            deliver(callback, new JSONObject());
        } else {
            fail(callback, new PacypayException("token_not_found", "This card is no longer saved"));
        }
    }

    /**
     * Pays with the typed card or a saved card's token. A card that fails the checks is declined;
     * a good one is not charged either: the answer is unpaid unless a test set it.
     */
    public void pay(PaymentRequest request, ApiCallback<JSONObject> callback) {
        String problem;
        if (request.getPaymentToken() != null) {
            problem = findByPaymentToken(request.getPaymentToken()) == null
                    ? "This card is no longer saved" : null;
            CardData card = request.getCard();
            if (problem == null && card != null && card.getCvv() != null && !card.getCvv().matches("\\d{3,4}")) {
                problem = "The security code is not valid";
            }
        } else {
            problem = checkCard(request.getCard(), true);
        }
        deliver(callback, outcome(request.getTransactionId(), problem));
    }

    public void authenticate3ds(String transactionId, ApiCallback<JSONObject> callback) {
        deliver(callback, outcome(transactionId, null));
    }

    /**
     * The answer of a payment: declined for a bad card, else the test's answer or unpaid.
     */
    static JSONObject outcome(String transactionId, String problem) {
        JSONObject result;
        synchronized (ApiClient.class) {
            result = problem == null && testPaymentResult != null ? copy(testPaymentResult) : null;
        }
        try {
            if (result == null) {
                result = new JSONObject().put("status", "F")
                        .put("message", problem != null ? problem : "The payment was not completed");
            }
            result.put("transactionId", transactionId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static JSONObject findByPaymentToken(String paymentToken) {
        synchronized (ApiClient.class) {
            for (JSONObject token : savedCards.values()) {
                if (token.optString("paymentToken").equals(paymentToken)) {
                    return token;
                }
            }
        }
        return null;
    }

    /**
     * Null for a usable card, else what is wrong with it.
     */
    private static String checkCard(CardData card, boolean needCvv) {
        if (card == null) {
            return "No card was given";
        }
        String number = digits(card.getCardNumber());
        if (!CardBrandResolver.isCompleteLength(number) || !CardBrandResolver.isLuhnValid(number)) {
            return "The card number is not valid";
        }
        int month;
        int year;
        try {
            month = Integer.parseInt(card.getExpiryMonth());
            year = Integer.parseInt(card.getExpiryYear());
        } catch (NumberFormatException e) {
            return "The expiry date is not valid";
        }
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < thisMonth)) {
            return "The expiry date is not valid";
        }
        if (needCvv && (card.getCvv() == null || !card.getCvv().matches("\\d{3,4}"))) {
            return "The security code is not valid";
        }
        return null;
    }

    /**
     * A billing address is asked for every card: country, state or province, city, street
     * address and postal code, plus an e-mail. The country is the one asked for, else the one the
     * customer is taken to be in (the device's region), and the answer names it.
     */
    private static JSONObject billingFields(String requestedCountry) {
        String country = requestedCountry;
        if (StringUtil.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        try {
            JSONArray fields = new JSONArray()
                    .put(field("country", country, true))
                    .put(field("province", null, "US".equals(country) || "CA".equals(country) || "CN".equals(country)))
                    .put(field("city", null, true))
                    .put(field("address", null, true))
                    .put(field("postalCode", null, true))
                    .put(field("email", null, false));
            JSONObject answer = new JSONObject().put("fields", fields);
            if (!StringUtil.isEmpty(country)) {
                answer.put("country", country);
            }
            return answer;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A field not yet known has an empty value.
     */
    private static JSONObject field(String key, String value, boolean required) throws JSONException {
        return new JSONObject().put("key", key).put("value", value == null ? "" : value).put("required", required);
    }

    private static String digits(String number) {
        return number == null ? "" : number.replaceAll("\\D", "");
    }

    private static JSONObject copy(JSONObject json) {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void deliver(final ApiCallback<JSONObject> callback, final JSONObject answer) {
        mainHandler.post(() -> callback.onSuccess(answer));
    }

    static void fail(final ApiCallback<JSONObject> callback, final PacypayException exception) {
        mainHandler.post(() -> callback.onError(exception));
    }
}
