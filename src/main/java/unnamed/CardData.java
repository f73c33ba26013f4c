package unnamed;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payment card as typed or scanned: number, expiry (month "01".."12", four-digit year), security
 * code and holder name. Fields not known are null.
 */
public class CardData implements Serializable {

    private String cardNumber;
    private String expiryMonth;
    private String expiryYear;
    private String cvv;
    private String firstName;
    private String lastName;

    public CardData() {
    }

    /**
     * From the card form: the month is kept with two digits, e.g. 3 gives "03".
     */
    public CardData(String cardNumber, String cvv, int expiryYear, int expiryMonth) {
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expiryYear = String.valueOf(expiryYear);
        this.expiryMonth = String.format(Locale.US, "%02d", expiryMonth);
    }

    /**
     * From a card scan, which reads the expiry as text.
     */
    public CardData(String cardNumber, String expiryMonth, String expiryYear, String cvv) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    /**
     * The icon of a brand as CardBrandResolver names it; an unknown brand gets the generic card.
     */
    public static int getBrandIcon(String brand) {
        if (brand == null) {
            return R.mipmap.ic_unknown_card;
        }
        switch (brand) {
            case CardBrandResolver.VISA:
                return R.mipmap.ic_visa;
            case CardBrandResolver.MASTERCARD:
                return R.mipmap.ic_mastercard;
            case CardBrandResolver.JCB:
                return R.mipmap.ic_jcb;
            case CardBrandResolver.DISCOVER:
                return R.mipmap.ic_discover;
            case CardBrandResolver.DINERS_CLUB:
                return R.mipmap.ic_diners_club;
            case CardBrandResolver.UNIONPAY:
                return R.mipmap.ic_unionpay;
            default:
                return R.mipmap.ic_unknown_card;
        }
    }

    /**
     * Card fields of a saved token; missing ones stay null.
     */
    public static CardData fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        CardData card = new CardData();
        card.cardNumber = json.optString("cardNumber", null);
        card.expiryMonth = json.optString("expiryMonth", null);
        card.expiryYear = json.optString("expiryYear", null);
        card.firstName = json.optString("firstName", null);
        card.lastName = json.optString("lastName", null);
        return card;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("cardNumber", cardNumber)
                    .put("expiryMonth", expiryMonth)
                    .put("expiryYear", expiryYear)
                    .put("cvv", cvv)
                    .put("firstName", firstName)
                    .put("lastName", lastName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setHolderName(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
