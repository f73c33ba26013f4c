package unnamed;

import java.util.Locale;

/**
 * The countries the billing form offers: every ISO 3166-1 alpha-2 code the platform knows (about
 * 250), in code order.
 */
public final class RegionCodes {

    public static final String[] countryCodes = Locale.getISOCountries();

    private RegionCodes() {
    }
}
