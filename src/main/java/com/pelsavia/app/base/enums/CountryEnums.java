/*
 * Maps country codes to a currency code, a currency symbol and an English display name.
 * getCountryInfo looks up an entry by code, matching case-insensitively, and falls back to EUROPE
 * whenever nothing matches. User.deleteUserData relies on it to derive a currency from a country
 * code.
 */
package com.pelsavia.app.base.enums;

import com.pelsavia.app.base.util.StringUtils;

public enum CountryEnums {

    /**
     * Fallback entry: its code "EUR" is not a country code, and it is returned for empty or
     * unknown codes.
     */
    EUROPE("EUR", "EUR", "€", "Europe"),
    AUSTRIA("AT", "EUR", "€", "Austria"),
    BELGIUM("BE", "EUR", "€", "Belgium"),
    CANADA("CA", "CAD", "$", "Canada"),
    CROATIA("HR", "HRK", "kn", "Croatia"),
    CZECH_REPUBLIC("CZ", "CZK", "Kč", "Czech Republic"),
    DENMARK("DK", "DKK", "kr", "Denmark"),
    FINLAND("FI", "EUR", "€", "Finland"),
    FRANCE("FR", "EUR", "€", "France"),
    GERMANY("DE", "EUR", "€", "Germany"),
    GREECE("GR", "EUR", "€", "Greece"),
    HUNGARY("HU", "HUF", "Ft", "Hungary"),
    ITALY("IT", "EUR", "€", "Italy"),
    LUXEMBOURG("LU", "EUR", "€", "Luxembourg"),
    NETHERLANDS("NL", "EUR", "€", "Netherlands"),
    NORWAY("NO", "NOK", "kr", "Norway"),
    POLAND("PL", "PLN", "zł", "Poland"),
    PORTUGAL("PT", "EUR", "€", "Portugal"),
    SLOVAKIA("SK", "EUR", "€", "Slovakia"),
    SLOVENIA("SI", "EUR", "€", "Slovenia"),
    SPAIN("ES", "EUR", "€", "Spain"),
    SWEDEN("SE", "SEK", "kr", "Sweden"),
    SWITZERLAND("CH", "CHF", "Fr", "Switzerland"),
    TURKEY("TR", "TRY", "₺", "Turkey"),
    UNITED_KINGDOM("GB", "GBP", "£", "United Kingdom"),
    CYPRUS("CY", "EUR", "€", "Cyprus"),
    ESTONIA("EE", "EUR", "€", "Estonia"),
    ICELAND("IS", "ISK", "kr", "Iceland"),
    IRELAND("IE", "EUR", "€", "Ireland"),
    LATVIA("LV", "EUR", "€", "Latvia"),
    LITHUANIA("LT", "EUR", "€", "Lithuania"),
    MALTA("MT", "EUR", "€", "Malta"),
    BULGARIA("BG", "BGN", "лв", "Bulgaria"),
    SERBIA("RS", "RSD", "Дин.", "Serbia"),
    AUSTRALIA("AU", "AUD", "$", "Australia"),
    NEW_ZEALAND("NZ", "NZD", "$", "New Zealand");

    private String countryCode;

    private String currencyCode;

    /**
     * Currency symbol for display, for example "£" for GBP.
     */
    private String coin;

    private String name;

    CountryEnums(String countryCode, String currencyCode, String coin, String name){
        this.countryCode = countryCode;
        this.currencyCode = currencyCode;
        this.coin = coin;
        this.name = name;

    }

    /**
     * Scans in declaration order and returns the first case-insensitive match. For example, "gb"
     * gives UNITED_KINGDOM (GBP, "£"), while "US", null and "" all give EUROPE (EUR).
     */
    public static CountryEnums getCountryInfo(String code){
        if(StringUtils.isEmpty(code)){
            return EUROPE;
        }
        for(CountryEnums item :CountryEnums.values()){
            if(code.equalsIgnoreCase(item.getCountryCode())){
                return item;
            }
        }
        return EUROPE;
    }

    public String getCoin() {
        return coin;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getName() {
        return name;
    }
}
