/*
 * Maps country codes to a display name and an international calling code. Its set of countries
 * differs from CountryEnums: it adds RO and lacks CA, TR, CY, IE, MT and RS. Each static lookup
 * scans the values case-insensitively, but each has its own fallback for empty or unknown input.
 * checkCountryAddress returns false, countryCheck returns "GB", getAreaCode returns "" and
 * getCountryName returns "United Kingdom".
 */
package com.pelsavia.app.base.enums;

import com.pelsavia.app.base.util.StringUtils;

public enum CountryMappingEnums {

    AUSTRIA("AT", "Austria", "43"),
    BELGIUM("BE", "Belgium", "32"),
    CROATIA("HR", "Croatia", "385"),
    CZECH_REPUBLIC("CZ", "Czech Republic", "420"),
    DENMARK("DK", "Denmark", "45"),
    FINLAND("FI", "Finland", "358"),
    FRANCE("FR", "France", "33"),
    GERMANY("DE", "Germany", "49"),
    GREECE("GR", "Greece", "30"),
    HUNGARY("HU", "Hungary", "36"),
    ITALY("IT", "Italy", "39"),
    LUXEMBOURG("LU", "Luxembourg", "352"),
    NETHERLANDS("NL", "Netherlands", "31"),
    NORWAY("NO", "Norway", "47"),
    POLAND("PL", "Poland", "48"),
    PORTUGAL("PT", "Portugal", "351"),
    SLOVAKIA("SK", "Slovakia", "421"),
    SLOVENIA("SI", "Slovenia", "386"),
    SPAIN("ES", "Spain", "34"),
    SWEDEN("SE", "Sweden", "46"),
    SWITZERLAND("CH", "Switzerland", "41"),
    UNITED_KINGDOM("GB", "United Kingdom", "44"),
    ESTONIA("EE", "Estonia", "372"),
    ICELAND("IS", "Iceland", "354"),
    LATVIA("LV", "Latvia", "371"),
    LITHUANIA("LT", "Lithuania", "370"),
    BULGARIA("BG", "Bulgaria", "359"),
    AUSTRALIA("AU", "Australia", "61"),
    NEW_ZEALAND("NZ", "New Zealand", "64"),
    /**
     * This name is stored in lower case, and getCountryName returns it exactly as written.
     */
    ROMANIA("RO", "romania", "40");

    private String countryCode;
    private String name;
    /**
     * Calling code digits without a leading "+", for example "44" for GB.
     */
    private String areaCode;

    CountryMappingEnums(String countryCode,String name,String areaCode){
        this.countryCode = countryCode;
        this.name = name;
        this.areaCode = areaCode;

    }

    /**
     * True only for listed codes. For example, "tr" gives false even though CountryEnums has
     * TURKEY.
     */
    public static boolean checkCountryAddress(String code){
        if(StringUtils.isEmpty(code)){
            return false;
        }
        CountryMappingEnums[] itemList = CountryMappingEnums.values();
        for(CountryMappingEnums item :itemList){
            if(code.equalsIgnoreCase(item.getCountryCode())){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the entry's upper-case code, normalising case, so "de" gives "DE". An unlisted code
     * such as "TR" becomes "GB".
     */
    public static String countryCheck(String code){
        if(StringUtils.isEmpty(code)){
            return "GB";
        }
        CountryMappingEnums[] itemList = CountryMappingEnums.values();
        for(CountryMappingEnums item :itemList){
            if(code.equalsIgnoreCase(item.getCountryCode())){
                return item.getCountryCode();
            }
        }
        return "GB";
    }

    /**
     * For example, "nz" gives "64", and an empty or unlisted code gives "".
     */
    public static String getAreaCode(String code){
        if(StringUtils.isEmpty(code)){
            return "";
        }
        CountryMappingEnums[] itemList = CountryMappingEnums.values();
        for(CountryMappingEnums item :itemList){
            if(code.equalsIgnoreCase(item.getCountryCode())){
                return item.getAreaCode();
            }
        }
        return "";
    }

    /**
     * For example, "at" gives "Austria", while an empty or unlisted code gives "United Kingdom".
     */
    public static String getCountryName(String code){
        if(StringUtils.isEmpty(code)){
            return "United Kingdom";
        }
        CountryMappingEnums[] itemList = CountryMappingEnums.values();
        for(CountryMappingEnums item :itemList){
            if(code.equalsIgnoreCase(item.getCountryCode())){
                return item.getName();
            }
        }
        return "United Kingdom";
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
