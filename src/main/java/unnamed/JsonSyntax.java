package unnamed;

import java.io.IOException;

/** JSON character classes, escapers and quoting policies. */
class JsonSyntax {
    /**
     * true means the text must be written inside quotes.
     */
    public interface QuotingPolicy {
        boolean needsQuoting(String text);
    }

    /**
     * Escapes a string for JSON output; the solidus (/) is not escaped.
     *
     * <p>The following chars are escaped:
     * <ul>
     * <li>\\b U+0008</li>
     * <li>\\t U+0009</li>
     * <li>\\n U+000A</li>
     * <li>\\f U+000C</li>
     * <li>\\r U+000D</li>
     * <li>\\" U+0022</li>
     * <li>\\\\ U+005C</li>
     * </ul>
     *
     * The following chars are escaped as \\uXXXX:
     *
     * <ul>
     * <li>U+0000 through U+001F</li>
     * <li>U+007F through U+009F</li>
     * <li>U+2000 through U+20FF</li>
     * </ul>
     */
    public static final JsonEscaper JSON_ESCAPER = new JsonEscaper();

    /**
     * Escapes a string for JSON output, also escaping the solidus (/) character.
     *
     * <p>The following chars are escaped:
     * <ul>
     * <li>\\b U+0008</li>
     * <li>\\t U+0009</li>
     * <li>\\n U+000A</li>
     * <li>\\f U+000C</li>
     * <li>\\r U+000D</li>
     * <li>\\" U+0022</li>
     * <li>\\/ U+002F</li>
     * <li>\\\\ U+005C</li>
     * </ul>
     *
     * The following chars are escaped as \\uXXXX:
     *
     * <ul>
     * <li>U+0000 through U+001F</li>
     * <li>U+007F through U+009F</li>
     * <li>U+2000 through U+20FF</li>
     * </ul>
     */
    public static final HtmlSafeEscaper HTML_SAFE_ESCAPER = new HtmlSafeEscaper();

    /**
     * A quoting policy that always quotes
     */
    public static final AlwaysQuoter ALWAYS_QUOTE = new AlwaysQuoter();

    /**
     * A policy that quotes strings starting with a structural or control char, containing a
     * delimiter or control char, known literals and numbers.
     */
    public static final LenientNumberChecker LENIENT_UNQUOTED = new LenientNumberChecker();

    /**
     * A policy that quotes strings starting with a digit or '-', containing whitespace,
     * structural or control chars, and known literals.
     */
    public static final StrictUnquotedChecker STRICT_UNQUOTED = new StrictUnquotedChecker();

    public JsonSyntax() {
    }

    /**
     * Returns true if the text is "null", "true", "false" or "NaN"
     */
    public static boolean isLiteral(String text) {
        // Every literal has at least three chars, so shorter text is rejected without comparing. A
        // null text throws NullPointerException. Matching is case-sensitive, so "Null" and "nan"
        // return false.
        if (text.length() < 3) {
            return false;
        }
        char firstChar = text.charAt(0);
        if (firstChar == 'n') {
            return text.equals("null");
        }
        if (firstChar == 't') {
            return text.equals("true");
        }
        if (firstChar == 'f') {
            return text.equals("false");
        }
        if (firstChar == 'N') {
            return text.equals("NaN");
        }
        return false;
    }

    /**
     * Escapes each char of s into a. Surrogates and any other chars outside the listed ranges are
     * copied unchanged, one char at a time.
     */
    public static class JsonEscaper implements Escaper {
        private JsonEscaper() {
        }

        public void escape(String s, Appendable a) {
            try {
                for (int i = 0, len = s.length(); i < len; i++) {
                    char c = s.charAt(i);
                    switch (c) {
                        case '\b':
                            a.append("\\b");
                            break;
                        case '\f':
                            a.append("\\f");
                            break;
                        case '\n':
                            a.append("\\n");
                            break;
                        case '\r':
                            a.append("\\r");
                            break;
                        case '\t':
                            a.append("\\t");
                            break;
                        case '"':
                            a.append("\\\"");
                            break;
                        case '\\':
                            a.append("\\\\");
                            break;
                        default: // catch unicode range limits
                            // Same ranges as isControlOrSpecial. The test c >= 0 always holds for
                            // a char.
                            if ((c >= 0 && c <= 0x001F) || (c >= 0x007F && c <= 0x009F) ||
                                    (c >= 0x2000 && c <= 0x20FF)) {
                                a.append("\\u");
                                a.append("0123456789ABCDEF".charAt((c >> 12) & 0xF));
                                a.append("0123456789ABCDEF".charAt((c >> 8) & 0xF));
                                a.append("0123456789ABCDEF".charAt((c >> 4) & 0xF));
                                a.append("0123456789ABCDEF".charAt(c & 0xF));
                            } else {
                                a.append(c);
                            }
                            break;
                    }
                }
            } catch (IOException e) {
                // An IOException from the Appendable surfaces as an unchecked RuntimeException.
                throw new RuntimeException("Impossible Exception");
            }
        }
    }

    /**
     * Same output as JsonEscaper, except that '/' also becomes "\/".
     */
    public static class HtmlSafeEscaper implements Escaper {
        private HtmlSafeEscaper() {
        }

        public void escape(String s, Appendable a) {
            try {
                for (int i = 0, len = s.length(); i < len; i++) {
                    char c = s.charAt(i);
                    switch (c) {
                        case '\b':
                            a.append("\\b");
                            break;
                        case '\f':
                            a.append("\\f");
                            break;
                        case '\n':
                            a.append("\\n");
                            break;
                        case '\r':
                            a.append("\\r");
                            break;
                        case '\t':
                            a.append("\\t");
                            break;
                        case '"':
                            a.append("\\\"");
                            break;
                        // This is the only case JsonEscaper lacks.
                        case '/':
                            a.append("\\/");
                            break;
                        case '\\':
                            a.append("\\\\");
                            break;
                        default: // catch unicode range limits
                            if ((c >= 0 && c <= 0x001F) || (c >= 0x007F && c <= 0x009F) ||
                                    (c >= 0x2000 && c <= 0x20FF)) {
                                a.append("\\u");
                                a.append("0123456789ABCDEF".charAt((c >> 12) & 0xF));
                                a.append("0123456789ABCDEF".charAt((c >> 8) & 0xF));
                                a.append("0123456789ABCDEF".charAt((c >> 4) & 0xF));
                                a.append("0123456789ABCDEF".charAt(c & 0xF));
                            } else {
                                a.append(c);
                            }
                            break;
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException("Impossible Error");
            }
        }
    }

    public static class AlwaysQuoter implements QuotingPolicy {
        private AlwaysQuoter() {
        }

        public boolean needsQuoting(String text) {
            return true;
        }
    }

    public static class LenientNumberChecker implements QuotingPolicy {
        private LenientNumberChecker() {
        }

        /**
         * null needs no quoting, but empty text does. Apart from the first char, '{', '[' and
         * quote chars are allowed unquoted, because only the first char is checked for them.
         */
        public boolean needsQuoting(String text){
            if (text == null) {
                return false;
            }
            int len = text.length();
            if (len == 0) {
                return true;
            }

            // Is it surrounded with whitespace
            if (text.trim() != text) {
                return true;
            }

            // Does it start with a structural or control char
            char firstChar = text.charAt(0);
            if (isStructural(firstChar) || isControlOrSpecial(firstChar)) {
                return true;
            }

            // Contains values
            for (int i=1; i < len; ++i) {
                char c = text.charAt(i);

                // Delimiters and control chars need quoting
                if (isDelimiter(c) || isControlOrSpecial(c)) {
                    return true;
                }
            }
            if (isLiteral(text)) {
                return true;
            }

            // state machine telling if this is a valid number or not
            // seek: [-]?[0-9]+\.?[0-9]*([eE][+-]?[0-9]*)?
            char c = text.charAt(0);
            // From here on, true means the text reads as a number and must be quoted. Text that
            // does not start with a digit or '-' needs no quoting. For example, "12", "-" and "1."
            // return true, while "1e", "1e+", "1.2.3" and "abc" return false.
            int i = 0;
            if ((c < '0' || c > '9') && c != '-') {
                return false;
            }
            else {
                // Integer part
                for (i = 1; i < len; i++) {
                    c = text.charAt(i);
                    if (c >= '0' && c <= '9') {
                        continue;
                    } else {
                        break;
                    }
                }
                if (i == len) {
                    return true;
                }
                else if (c == '.') {
                    i++;
                }
                // Fraction
                while (i < len) {
                    c = text.charAt(i);
                    if (c >= '0' && c <= '9') {
                        i++;
                    }
                    else {
                        break;
                    }
                }
                if (i == len) {
                    return true;
                }
                else if (c == 'E' || c == 'e') {
                    // An 'e' with nothing after it is not a number.
                    if (i+1 == len) {
                        return false;
                    }
                    char unsign = text.charAt(i+1);
                    if (unsign == '+' || unsign == '-') {
                        i += 2;
                    }
                    else {
                        i += 1;
                    }
                }
                // Reached with i == len only after an 'e' or a sign with no exponent digits, which
                // is not a number.
                if (i == len) {
                    return false;
                }
                // Exponent
                while (i < len) {
                    c = text.charAt(i);
                    if (c >= '0' && c <= '9') {
                        i++;
                    }
                    else {
                        break;
                    }
                }
            }
            // Any char left over, such as a second '.', means the text is not a number.
            return (i == len);
        }
    }

    public static class StrictUnquotedChecker implements QuotingPolicy {
        private StrictUnquotedChecker() {
        }

        /**
         * Stricter than LenientNumberChecker. Any leading digit or '-' forces quoting without
         * parsing a number. Whitespace or structural chars anywhere, including the first position,
         * also force quoting.
         */
        public boolean needsQuoting(String text){
            if (text == null) {
                return false;
            }
            int len = text.length();
            if (len == 0) {
                return true;
            }

            // Is it surrounded with whitespace
            if (text.trim() != text) {
                return true;
            }

            // Does it start with a digit or '-'
            char firstChar = text.charAt(0);
            if (firstChar >= '0' && firstChar <= '9') {
                return true;
            }
            if (firstChar == '-') {
                return true;
            }

            // Contains values
            for (int i=0; i < len; ++i) {
                char c = text.charAt(i);
                if (isWhitespace(c)) {
                    return true;
                }
                if (isStructural(c)) {
                    return true;
                }
                if (isEscapedControl(c)) {
                    return true;
                }
                if (isControlOrSpecial(c)) {
                    return true;
                }
            }
            if (isLiteral(text)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true if the char is a JSON whitespace char.
     */
    public static boolean isWhitespace(char c) {
        return c == '\r' || c == '\n' || c == '\t' || c == ' ';
    }

    /**
     * Returns true if this is a structural char.
     */
    public static boolean isStructural(char c) {
        // Both quote chars count as structural.
        return (c == '{' || c == '[' || c == ',' || c == '}' || c == ']' || c == ':' ||
                c == '\'' || c == '"');
    }

    /**
     * Returns true if this can be escaped as a control.
     */
    public static boolean isEscapedControl(char c) {
        return c == '\b' || c == '\f' || c == '\n';
    }

    /**
     * Returns true if the char is a closing or delimiter char.
     */
    public static boolean isDelimiter(char c) {
        // Only closing and separator chars count; '{' and '[' are not delimiters.
        return c == '}' || c == ']' || c == ',' || c == ':';
    }

    /**
     * Returns true if the char is considered a control char or special char.
     */
    public static boolean isControlOrSpecial(char c) {
        // Same ranges the escapers write in escaped form.
        return ((c >= 0 && c <= 0x001F) || (c >= 0x007F && c <= 0x009F) ||
                (c >= 0x2000 && c <= 0x20FF));
    }

    /**
     * Implementations append the escaped form of s to a.
     */
    public interface Escaper {
        void escape(String s, Appendable a);
    }
}
