package unnamed;

/**
 * Names the card brand from the leading digits of a card number (its BIN range).
 */
public final class CardBrandResolver {

    public static final String VISA = "Visa";
    public static final String MASTERCARD = "Mastercard";
    public static final String AMERICAN_EXPRESS = "American Express";
    public static final String DISCOVER = "Discover";
    public static final String JCB = "JCB";
    public static final String DINERS_CLUB = "Diners Club";
    public static final String UNIONPAY = "UnionPay";
    public static final String UNKNOWN = "Unknown";

    private CardBrandResolver() {
    }

    /**
     * With prefixOnly the number may be masked or cut short ("411111******1111"): only the digits
     * before the first other character count. Otherwise spaces and other separators are skipped.
     */
    public static String resolve(String number, boolean prefixOnly) {
        if (number == null) {
            return UNKNOWN;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            } else if (prefixOnly) {
                break;
            }
        }
        String d = digits.toString();
        if (d.isEmpty()) {
            return UNKNOWN;
        }
        if (d.startsWith("4")) {
            return VISA;
        }
        if (d.startsWith("34") || d.startsWith("37")) {
            return AMERICAN_EXPRESS;
        }
        if (d.startsWith("62")) {
            return UNIONPAY;
        }
        if (d.startsWith("6011") || d.startsWith("65") || inRange(d, 644, 649, 3)) {
            return DISCOVER;
        }
        if (inRange(d, 3528, 3589, 4)) {
            return JCB;
        }
        if (inRange(d, 300, 305, 3) || d.startsWith("36") || d.startsWith("38") || d.startsWith("39")
                || d.startsWith("309")) {
            return DINERS_CLUB;
        }
        if (inRange(d, 51, 55, 2) || inRange(d, 2221, 2720, 4)) {
            return MASTERCARD;
        }
        return UNKNOWN;
    }

    private static boolean inRange(String digits, int low, int high, int length) {
        if (digits.length() < length) {
            return false;
        }
        int prefix = Integer.parseInt(digits.substring(0, length));
        return prefix >= low && prefix <= high;
    }

    /**
     * The Luhn check digit test of a full card number (digits only).
     */
    public static boolean isLuhnValid(String digits) {
        if (digits == null || digits.isEmpty()) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            char c = digits.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int n = c - '0';
            if (doubleIt) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * Whether a digits-only number has a length its brand issues: 15 for American Express, 14 to
     * 19 for Diners Club, 13 or 16 to 19 for Visa, 16 to 19 for the others.
     */
    public static boolean isCompleteLength(String digits) {
        String brand = resolve(digits, false);
        int length = digits.length();
        if (AMERICAN_EXPRESS.equals(brand)) {
            return length == 15;
        }
        if (DINERS_CLUB.equals(brand)) {
            return length >= 14 && length <= 19;
        }
        if (VISA.equals(brand) && length == 13) {
            return true;
        }
        return length >= 16 && length <= 19;
    }
}
