/*
 * Keeps the user's chosen country, currency and language as one JSON record in key-value storage
 * reached through SPUtils, plus a built-in list of supported countries parsed once from embedded
 * JSON. A single shared instance is created lazily by a nested holder class. Each save method
 * reads the stored record (or starts a new one), overwrites only its own fields and writes the
 * whole record back, so saves for country, currency and language add to one another.
 * saveCurrencyInfo also splits the price ruler into four separate stored keys, which the price
 * getters read back directly. The other getters parse the record again on every call and fall back
 * to the GB defaults only when no usable record exists.
 */
package com.pelsavia.app.base.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.base.vo.SupportCountryOutput;

import java.util.List;

/**
 * One instance serves the whole process, and it holds no cached copy of the user's choice. Every
 * read goes back to SPUtils, so a value saved through one call is seen by the next getter without
 * any refresh step.
 */
public class UserSelectCountryManager {
    /**
     * JSON array of supported countries, one object per country with the keys flag, country,
     * countryCode, currency, currencyCode, language, languageCode and priceRuler, which Gson maps
     * onto SupportCountryOutput. It is parsed only in the constructor, and if it is edited into
     * invalid JSON the parsed list stays null. Each priceRuler uses the same '#'-separated
     * five-part layout that saveCurrencyInfo splits. The GB entry carries the same flag, currency
     * code, price ruler and language code as the DEFAULT_ constants below, so those fallbacks stay
     * consistent with the table.
     */
    private static final String DEFAULT_COUNTRY_INFO = "[\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/no.png\",\n"
            + "      \"country\": \"Norway\",\n"
            + "      \"countryCode\": \"NO\",\n"
            + "      \"currency\": \"NOK\",\n"
            + "      \"currencyCode\": \"NOK\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#NOK#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/de.png\",\n"
            + "      \"country\": \"Germany\",\n"
            + "      \"countryCode\": \"DE\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"Deutsch\",\n"
            + "      \"languageCode\": \"de\",\n"
            + "      \"priceRuler\": \"#>#€#.#,#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/fi.png\",\n"
            + "      \"country\": \"Finland\",\n"
            + "      \"countryCode\": \"FI\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#€#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/be.png\",\n"
            + "      \"country\": \"Belgium\",\n"
            + "      \"countryCode\": \"BE\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"Netherlands\",\n"
            + "      \"languageCode\": \"nl\",\n"
            + "      \"priceRuler\": \"#<#€#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/pt.png\",\n"
            + "      \"country\": \"Portugal\",\n"
            + "      \"countryCode\": \"PT\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"Português\",\n"
            + "      \"languageCode\": \"pt\",\n"
            + "      \"priceRuler\": \"#>#€#.#,#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/bg.png\",\n"
            + "      \"country\": \"Bulgaria\",\n"
            + "      \"countryCode\": \"BG\",\n"
            + "      \"currency\": \"BGN\",\n"
            + "      \"currencyCode\": \"BGN\",\n"
            + "      \"language\": \"Türkçe\",\n"
            + "      \"languageCode\": \"tr\",\n"
            + "      \"priceRuler\": \"#<#BGN#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/dk.png\",\n"
            + "      \"country\": \"Denmark\",\n"
            + "      \"countryCode\": \"DK\",\n"
            + "      \"currency\": \"DKK\",\n"
            + "      \"currencyCode\": \"DKK\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#DKK#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/lt.png\",\n"
            + "      \"country\": \"Lithuania\",\n"
            + "      \"countryCode\": \"LT\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#€#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/lu.png\",\n"
            + "      \"country\": \"Luxembourg\",\n"
            + "      \"countryCode\": \"LU\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"Français\",\n"
            + "      \"languageCode\": \"fr\",\n"
            + "      \"priceRuler\": \"#<#€#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/hr.png\",\n"
            + "      \"country\": \"Croatia\",\n"
            + "      \"countryCode\": \"HR\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#€#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/lv.png\",\n"
            + "      \"country\": \"Latvia\",\n"
            + "      \"countryCode\": \"LV\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#€#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/nz.png\",\n"
            + "      \"country\": \"New Zealand\",\n"
            + "      \"countryCode\": \"NZ\",\n"
            + "      \"currency\": \"NZ$\",\n"
            + "      \"currencyCode\": \"NZD\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#NZ$#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/fr.png\",\n"
            + "      \"country\": \"France\",\n"
            + "      \"countryCode\": \"FR\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"Français\",\n"
            + "      \"languageCode\": \"fr\",\n"
            + "      \"priceRuler\": \"#>#€# #,#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/hu.png\",\n"
            + "      \"country\": \"Hungary\",\n"
            + "      \"countryCode\": \"HU\",\n"
            + "      \"currency\": \"HUF\",\n"
            + "      \"currencyCode\": \"HUF\",\n"
            + "      \"language\": \"Deutsch\",\n"
            + "      \"languageCode\": \"de\",\n"
            + "      \"priceRuler\": \"#<#HUF#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/se.png\",\n"
            + "      \"country\": \"Sweden\",\n"
            + "      \"countryCode\": \"SE\",\n"
            + "      \"currency\": \"kr\",\n"
            + "      \"currencyCode\": \"SEK\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#>#kr# #,#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/si.png\",\n"
            + "      \"country\": \"Slovenia\",\n"
            + "      \"countryCode\": \"SI\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#€#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/sk.png\",\n"
            + "      \"country\": \"Slovakia\",\n"
            + "      \"countryCode\": \"SK\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#€#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/gb.png\",\n"
            + "      \"country\": \"United Kingdom\",\n"
            + "      \"countryCode\": \"GB\",\n"
            + "      \"currency\": \"£\",\n"
            + "      \"currencyCode\": \"GBP\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#£#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/us.png\",\n"
            + "      \"country\": \"United States\",\n"
            + "      \"countryCode\": \"US\",\n"
            + "      \"currency\": \"US $\",\n"
            + "      \"currencyCode\": \"USD\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#US $#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/ee.png\",\n"
            + "      \"country\": \"Estonia\",\n"
            + "      \"countryCode\": \"EE\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#€#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/ch.png\",\n"
            + "      \"country\": \"Switzerland\",\n"
            + "      \"countryCode\": \"CH\",\n"
            + "      \"currency\": \"CHF\",\n"
            + "      \"currencyCode\": \"CHF\",\n"
            + "      \"language\": \"Deutsch\",\n"
            + "      \"languageCode\": \"de\",\n"
            + "      \"priceRuler\": \"#<#CHF#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/is.png\",\n"
            + "      \"country\": \"Iceland\",\n"
            + "      \"countryCode\": \"IS\",\n"
            + "      \"currency\": \"ISK\",\n"
            + "      \"currencyCode\": \"ISK\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#ISK#,#N#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/gr.png\",\n"
            + "      \"country\": \"Greece\",\n"
            + "      \"countryCode\": \"GR\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#€#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/it.png\",\n"
            + "      \"country\": \"Italy\",\n"
            + "      \"countryCode\": \"IT\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"Italiano\",\n"
            + "      \"languageCode\": \"it\",\n"
            + "      \"priceRuler\": \"#>#€#.#,#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/es.png\",\n"
            + "      \"country\": \"Spain\",\n"
            + "      \"countryCode\": \"ES\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"Español\",\n"
            + "      \"languageCode\": \"es\",\n"
            + "      \"priceRuler\": \"#>#€#.#,#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/at.png\",\n"
            + "      \"country\": \"Austria\",\n"
            + "      \"countryCode\": \"AT\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"Deutsch\",\n"
            + "      \"languageCode\": \"de\",\n"
            + "      \"priceRuler\": \"#<#€#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/au.png\",\n"
            + "      \"country\": \"Australia\",\n"
            + "      \"countryCode\": \"AU\",\n"
            + "      \"currency\": \"AU$\",\n"
            + "      \"currencyCode\": \"AUD\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#AU$#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/cz.png\",\n"
            + "      \"country\": \"Czech Republic\",\n"
            + "      \"countryCode\": \"CZ\",\n"
            + "      \"currency\": \"CZK\",\n"
            + "      \"currencyCode\": \"CZK\",\n"
            + "      \"language\": \"Français\",\n"
            + "      \"languageCode\": \"fr\",\n"
            + "      \"priceRuler\": \"#<#CZK#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/pl.png\",\n"
            + "      \"country\": \"Poland\",\n"
            + "      \"countryCode\": \"PL\",\n"
            + "      \"currency\": \"zł\",\n"
            + "      \"currencyCode\": \"PLN\",\n"
            + "      \"language\": \"Polski\",\n"
            + "      \"languageCode\": \"pl\",\n"
            + "      \"priceRuler\": \"#>#zł# #,#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/ro.png\",\n"
            + "      \"country\": \"Romania\",\n"
            + "      \"countryCode\": \"RO\",\n"
            + "      \"currency\": \"RON\",\n"
            + "      \"currencyCode\": \"RON\",\n"
            + "      \"language\": \"English\",\n"
            + "      \"languageCode\": \"en\",\n"
            + "      \"priceRuler\": \"#<#RON#,#.#\"\n"
            + "    },\n"
            + "    {\n"
            + "      \"flag\": \"https://images.store.example/images/country/nl.png\",\n"
            + "      \"country\": \"Netherlands\",\n"
            + "      \"countryCode\": \"NL\",\n"
            + "      \"currency\": \"€\",\n"
            + "      \"currencyCode\": \"EUR\",\n"
            + "      \"language\": \"Netherlands\",\n"
            + "      \"languageCode\": \"nl\",\n"
            + "      \"priceRuler\": \"#<#€#.#,#\"\n"
            + "    }\n"
            + "  ]";
    /**
     * Preference key for the second '#' part of the saved price ruler. This key and the next three
     * are written only by saveCurrencyInfo, and only when the ruler splits into at least five
     * parts.
     */
    private static final String USER_PRICE_BEFORE = "userPriceBefore";
    private static final String USER_PRICE_CURRENCY = "userPriceCurrency";
    /**
     * Key for the fourth '#' part, for example "," from "#<#£#,#.#", or a single space from "#>#€#
     * #,#".
     */
    private static final String USER_PRICE_GROUP = "userPriceGroup";
    /**
     * Key for the fifth '#' part, for example "." from "#<#£#,#.#".
     */
    private static final String USER_PRICE_DECIMAL = "userPriceDecimal";
    /**
     * Key under which the whole SupportCountryOutput record is stored as Gson JSON. All three save
     * methods read and rewrite this same entry.
     */
    private static final String USER_SELECT_COUNTRY_INFO = "userSelectCountryInfo";
    /**
     * The getters return the DEFAULT_ values below only when no record is stored or it fails to
     * parse. Once any save has run, a field that was never set comes back from the record as
     * whatever Gson left it, not as the default.
     */
    private static final String DEFAULT_LANGUAGE_CODE = "en";
    private static final String DEFAULT_COUNTRY_CODE = "GB";
    private static final String DEFAULT_REGION_FLAG = "https://images.store.example/images/country/gb.png";
    private static final String DEFAULT_CURRENCY_CODE = "GBP";
    private static final String DEFAULT_PRICE_RULER = "#<#£#,#.#";
    /**
     * Built-in country table parsed from DEFAULT_COUNTRY_INFO. It stays null if parsing threw, and
     * nothing in this class reassigns it afterwards.
     */
    private List<SupportCountryOutput> supportCountryOutputList;

    /**
     * Returns the one shared instance. The first call loads Holder, whose static initializer runs
     * the private constructor exactly once under the JVM's class-initialization locking.
     */
    public static UserSelectCountryManager getInstance() {
        return Holder.instance;
    }

    /**
     * Holder idiom: instance is built when this class is first initialized, not when
     * UserSelectCountryManager itself loads. This gives thread-safe lazy creation without explicit
     * synchronization.
     */
    public static class Holder {
        private final static UserSelectCountryManager instance = new UserSelectCountryManager();

        private Holder() {
        }
    }

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private UserSelectCountryManager() {
        try {
            // The anonymous TypeToken subclass keeps the generic type List<SupportCountryOutput>
            // available at runtime, so Gson builds typed list elements rather than generic maps.
            supportCountryOutputList = new Gson().fromJson(DEFAULT_COUNTRY_INFO, new TypeToken<List<SupportCountryOutput>>() {
            }.getType());
        } catch (Exception e) {
            // Any parse failure is only printed. The object is still created, with the list left
            // null, and getLocalFlag then returns null.
            e.printStackTrace();
        }
    }

    /**
     * Updates only country, country code and flag in the stored record. Currency and language
     * fields saved earlier are kept, because the record is read back first and re-serialized
     * whole.
     */
    public void saveCountryInfo(String country, String countryCode, String flag) {
        try {
            // Starting from the stored JSON instead of a fresh object is what keeps the other
            // fields. For example, saving country "Germany" after a currency save of EUR still
            // leaves EUR in the record.
            String cacheInfo = SPUtils.getInstance().getString(USER_SELECT_COUNTRY_INFO);
            SupportCountryOutput supportCountryOutput;
            // No stored record yet (empty or null string), so begin from a new object whose other
            // fields remain unset.
            if (TextUtils.isEmpty(cacheInfo)) {
                supportCountryOutput = new SupportCountryOutput();
            } else {
                supportCountryOutput = new Gson().fromJson(cacheInfo, SupportCountryOutput.class);
            }
            supportCountryOutput.setCountry(country);
            supportCountryOutput.setCountryCode(countryCode);
            supportCountryOutput.setFlag(flag);
            // Writes the merged record back under the single shared key. Any exception in reading,
            // parsing or writing is caught below, and the stored record is left as it was.
            SPUtils.getInstance().put(USER_SELECT_COUNTRY_INFO, new Gson().toJson(supportCountryOutput), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates currency, currency code and price ruler in the record. It then stores the four ruler
     * parts under their own keys for the getPriceBefore, getPriceCurrency, getPriceGroup and
     * getPriceDecimal readers.
     */
    public void saveCurrencyInfo(String currency, String currencyCode, String priceRuler) {
        try {
            String cacheInfo = SPUtils.getInstance().getString(USER_SELECT_COUNTRY_INFO);
            SupportCountryOutput supportCountryOutput;
            if (TextUtils.isEmpty(cacheInfo)) {
                supportCountryOutput = new SupportCountryOutput();
            } else {
                supportCountryOutput = new Gson().fromJson(cacheInfo, SupportCountryOutput.class);
            }
            supportCountryOutput.setCurrency(currency);
            supportCountryOutput.setCurrencyCode(currencyCode);
            supportCountryOutput.setPriceRuler(priceRuler);
            // The record is saved before the ruler is split. A ruler that splits into fewer than
            // five parts therefore still updates the record, while the four separate price keys
            // keep their previous values.
            SPUtils.getInstance().put(USER_SELECT_COUNTRY_INFO, new Gson().toJson(supportCountryOutput), true);
            // priceRuler is "#before#currency#group#decimal#"
            String[] split = priceRuler.split("#");
            // Fewer than five parts means the ruler does not follow the layout. In that case none
            // of the four keys is written, so none is left half-updated.
            if (!TextUtils.isEmpty(priceRuler) && split.length >= 5) {
                // Each part is stored verbatim. For "#<#ISK#,#N#" the values are "<", "ISK", ","
                // and "N", and no part is checked or interpreted here.
                SPUtils.getInstance().put(USER_PRICE_BEFORE, split[1], true);
                SPUtils.getInstance().put(USER_PRICE_CURRENCY, split[2], true);
                SPUtils.getInstance().put(USER_PRICE_GROUP, split[3], true);
                SPUtils.getInstance().put(USER_PRICE_DECIMAL, split[4], true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates only language and language code, leaving the country and currency fields from
     * earlier saves in place, in the same read-merge-write way as the other two save methods.
     */
    public void saveLanguageInfo(String language, String languageCode) {
        try {
            String cacheInfo = SPUtils.getInstance().getString(USER_SELECT_COUNTRY_INFO);
            SupportCountryOutput supportCountryOutput;
            if (TextUtils.isEmpty(cacheInfo)) {
                supportCountryOutput = new SupportCountryOutput();
            } else {
                supportCountryOutput = new Gson().fromJson(cacheInfo, SupportCountryOutput.class);
            }
            supportCountryOutput.setLanguage(language);
            supportCountryOutput.setLanguageCode(languageCode);
            SPUtils.getInstance().put(USER_SELECT_COUNTRY_INFO, new Gson().toJson(supportCountryOutput), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a freshly parsed copy of the stored record on each call, so changing the returned
     * object does not change storage. It returns null both when nothing is stored and when the
     * stored JSON fails to parse. The getters below treat both cases as "use the default".
     */
    public SupportCountryOutput getCacheSelectCountryInfo() {
        String cacheInfo = SPUtils.getInstance().getString(USER_SELECT_COUNTRY_INFO);
        if (TextUtils.isEmpty(cacheInfo)) {
            return null;
        }
        try {
            return new Gson().fromJson(cacheInfo, SupportCountryOutput.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the stored country code, or "GB" when there is no usable record. If only currency or
     * language has been saved, the record exists but has no country code, so the result is
     * whatever Gson left in that field rather than "GB".
     */
    public String getCountry() {
        SupportCountryOutput userSelectCountryInfo = getCacheSelectCountryInfo();
        if (userSelectCountryInfo == null) {
            return DEFAULT_COUNTRY_CODE;
        }
        return userSelectCountryInfo.getCountryCode();
    }

    /**
     * Chooses the flag in three steps: the default GB flag when there is no record, the stored
     * flag when it is non-empty, and otherwise a lookup in the built-in table by country code. For
     * example, a record with country code "FR" and no flag resolves to the table's FR flag.
     */
    public String getRegionFlag() {
        SupportCountryOutput userSelectCountryInfo = getCacheSelectCountryInfo();
        if (userSelectCountryInfo == null) {
            return DEFAULT_REGION_FLAG;
        }
        if (TextUtils.isEmpty(userSelectCountryInfo.getFlag())) {
            // Reached when a record exists but its flag is empty or null, such as after saving
            // only currency or language, or after saving a country with an empty flag.
            return getLocalFlag();
        }
        return userSelectCountryInfo.getFlag();
    }

    /**
     * Matches the current country code against the built-in table and returns the first matching
     * entry's flag. It returns null when the table is empty or null as judged by CollectionUtils,
     * or when no entry has that code.
     */
    private String getLocalFlag() {
        // getCountry reads and parses the stored record again, separately from the read in
        // getRegionFlag. It yields "GB" only when that record is missing or unreadable.
        String country = getCountry();
        if (CollectionUtils.isEmpty(supportCountryOutputList)) {
            return null;
        }
        for (SupportCountryOutput supportCountryOutput : supportCountryOutputList) {
            // TextUtils.equals treats two nulls as equal. A null country code would therefore
            // match a table entry only if that entry's code were also null, and every entry in the
            // embedded JSON has one.
            if (TextUtils.equals(supportCountryOutput.getCountryCode(), country)) {
                return supportCountryOutput.getFlag();
            }
        }
        return null;
    }

    /**
     * Returns the stored currency code, or "GBP" when there is no usable record. A record created
     * by saveCountryInfo or saveLanguageInfo alone has no currency code set.
     */
    public String getCurrencyCode() {
        SupportCountryOutput userSelectCountryInfo = getCacheSelectCountryInfo();
        if (userSelectCountryInfo == null) {
            return DEFAULT_CURRENCY_CODE;
        }
        return userSelectCountryInfo.getCurrencyCode();
    }

    /**
     * Returns the stored language code, or "en" when there is no usable record. This follows the
     * same missing-versus-unset rule as the other getters.
     */
    public String getLanguageCode() {
        SupportCountryOutput userSelectCountryInfo = getCacheSelectCountryInfo();
        if (userSelectCountryInfo == null) {
            return DEFAULT_LANGUAGE_CODE;
        }
        return userSelectCountryInfo.getLanguageCode();
    }

    /**
     * Returns the whole stored ruler string, or the GB ruler "#<#£#,#.#" when there is no usable
     * record. Unlike the four price getters below, this getter does fall back to a default.
     */
    public String getPriceRuler() {
        SupportCountryOutput userSelectCountryInfo = getCacheSelectCountryInfo();
        if (userSelectCountryInfo == null) {
            return DEFAULT_PRICE_RULER;
        }
        return userSelectCountryInfo.getPriceRuler();
    }

    /**
     * Returns the field itself rather than a copy, so a caller that modifies the list also changes
     * what getLocalFlag searches. The result is null if the embedded JSON failed to parse.
     */
    public List<SupportCountryOutput> getSupportCountryOutputList() {
        return supportCountryOutputList;
    }

    /**
     * Reads the second ruler part straight from its own key, not from the record. Before any
     * successful saveCurrencyInfo it returns whatever SPUtils gives for a missing key; the
     * DEFAULT_PRICE_RULER is never split into these keys.
     */
    public String getPriceBefore() {
        return SPUtils.getInstance().getString(USER_PRICE_BEFORE);
    }

    /**
     * Third ruler part, for example "€" from "#>#€#.#,#". It is written only together with the
     * other three parts, so the four values always come from the same ruler.
     */
    public String getPriceCurrency() {
        return SPUtils.getInstance().getString(USER_PRICE_CURRENCY);
    }

    /**
     * Fourth ruler part as stored, which can be ",", "." or a single space, depending on the ruler
     * given to saveCurrencyInfo.
     */
    public String getPriceGroup() {
        return SPUtils.getInstance().getString(USER_PRICE_GROUP);
    }

    /**
     * Fifth ruler part as stored, for example "," from "#>#€#.#,#". It keeps the previous value if
     * the latest ruler had fewer than five parts.
     */
    public String getPriceDecimal() {
        return SPUtils.getInstance().getString(USER_PRICE_DECIMAL);
    }
}
