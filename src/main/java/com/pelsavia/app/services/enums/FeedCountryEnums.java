/*
 * Checks whether a country code is supported, either against the codes of its own constants or
 * against a set the caller passes. Both overloads compare without regard to case and return false
 * for a code that StringUtils treats as empty.
 */
package com.pelsavia.app.services.enums;

import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;

import java.util.Set;

public enum FeedCountryEnums {

    ITALY("IT", "Italy");

    private String countryCode;

    private String name;


    FeedCountryEnums(String countryCode, String name) {
        this.countryCode = countryCode;
        this.name = name;
    }

    /**
     * Walks values(); with only ITALY declared, "it" or "IT" returns true and "FR" returns false.
     */
    public static boolean checkCountry(String countryCode) {
        if (StringUtils.isEmpty(countryCode)) {
            return false;
        }
        FeedCountryEnums[] enums = values();
        for (FeedCountryEnums anEnum : enums) {
            if (countryCode.equalsIgnoreCase(anEnum.getCountryCode())) {
                return true;
            }
        }
        return false;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Ignores the enum constants and checks only countrySet: for the set {"DE", "FR"}, "fr"
     * returns true, and a set that CollectionUtils counts as empty always gives false.
     */
    public static boolean checkCountry(String countryCode,Set<String> countrySet) {
        if (StringUtils.isEmpty(countryCode)) {
            return false;
        }
        if(CollectionUtils.isNotEmpty(countrySet)){
            for (String community : countrySet) {
                if(countryCode.equalsIgnoreCase(community)){
                    return true;
                }
            }
        }
        return false;
    }
}
