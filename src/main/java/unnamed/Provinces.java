/*
 * Looks up the select-list subdivisions for a country code. Three fixed tables of alternating code
 * and name feed a new ordered map on each call, and any other country gets an empty map.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The states and provinces the billing form offers as a select list, for the countries that have
 * one (US, CA, CN): ISO 3166-2 subdivision code (without the country part) to name, in name order.
 */
public final class Provinces {

    /**
     * Each table alternates code, name, code, name; an odd length would make the loop in of read
     * past the end.
     */
    private static final String[] US = {
            "AL", "Alabama", "AK", "Alaska", "AZ", "Arizona", "AR", "Arkansas", "CA", "California",
            "CO", "Colorado", "CT", "Connecticut", "DE", "Delaware", "DC", "District of Columbia",
            "FL", "Florida", "GA", "Georgia", "HI", "Hawaii", "ID", "Idaho", "IL", "Illinois",
            "IN", "Indiana", "IA", "Iowa", "KS", "Kansas", "KY", "Kentucky", "LA", "Louisiana",
            "ME", "Maine", "MD", "Maryland", "MA", "Massachusetts", "MI", "Michigan",
            "MN", "Minnesota", "MS", "Mississippi", "MO", "Missouri", "MT", "Montana",
            "NE", "Nebraska", "NV", "Nevada", "NH", "New Hampshire", "NJ", "New Jersey",
            "NM", "New Mexico", "NY", "New York", "NC", "North Carolina", "ND", "North Dakota",
            "OH", "Ohio", "OK", "Oklahoma", "OR", "Oregon", "PA", "Pennsylvania",
            "RI", "Rhode Island", "SC", "South Carolina", "SD", "South Dakota", "TN", "Tennessee",
            "TX", "Texas", "UT", "Utah", "VT", "Vermont", "VA", "Virginia", "WA", "Washington",
            "WV", "West Virginia", "WI", "Wisconsin", "WY", "Wyoming"
    };

    private static final String[] CA = {
            "AB", "Alberta", "BC", "British Columbia", "MB", "Manitoba", "NB", "New Brunswick",
            "NL", "Newfoundland and Labrador", "NT", "Northwest Territories", "NS", "Nova Scotia",
            "NU", "Nunavut", "ON", "Ontario", "PE", "Prince Edward Island", "QC", "Quebec",
            "SK", "Saskatchewan", "YT", "Yukon"
    };

    private static final String[] CN = {
            "AH", "Anhui", "BJ", "Beijing", "CQ", "Chongqing", "FJ", "Fujian", "GS", "Gansu",
            "GD", "Guangdong", "GX", "Guangxi", "GZ", "Guizhou", "HI", "Hainan", "HE", "Hebei",
            "HL", "Heilongjiang", "HA", "Henan", "HK", "Hong Kong", "HB", "Hubei", "HN", "Hunan",
            "NM", "Inner Mongolia", "JS", "Jiangsu", "JX", "Jiangxi", "JL", "Jilin",
            "LN", "Liaoning", "MO", "Macao", "NX", "Ningxia", "QH", "Qinghai", "SN", "Shaanxi",
            "SD", "Shandong", "SH", "Shanghai", "SX", "Shanxi", "SC", "Sichuan", "TW", "Taiwan",
            "TJ", "Tianjin", "XZ", "Tibet", "XJ", "Xinjiang", "YN", "Yunnan", "ZJ", "Zhejiang"
    };

    private Provinces() {
    }

    /**
     * Empty (and unmodifiable) for a country without a list.
     */
    public static Map<String, String> of(Context context, String country) {
        String[] pairs;
        // Matching is exact and case-sensitive, so "us" gets no list. The literal comes first, so
        // a null country falls through to the empty map.
        if ("US".equals(country)) {
            pairs = US;
        } else if ("CA".equals(country)) {
            pairs = CA;
        } else if ("CN".equals(country)) {
            pairs = CN;
        } else {
            return Collections.emptyMap();
        }
        // A fresh LinkedHashMap per call keeps table order and lets the caller change its copy
        // without affecting later calls.
        Map<String, String> provinces = new LinkedHashMap<>();
        // Step 2 pairs each code with the name after it: for "CA", i = 0 maps AB to Alberta, and i
        // = 2 maps BC to British Columbia.
        for (int i = 0; i < pairs.length; i += 2) {
            // A code repeated within one table would keep its first position but take the later
            // name.
            provinces.put(pairs[i], pairs[i + 1]);
        }
        return provinces;
    }
}
