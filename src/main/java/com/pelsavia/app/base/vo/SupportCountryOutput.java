/*
 * Carries one served country as a serializable bean: each of its eleven fields has a plain getter
 * and setter with no checks, so the strings stay null and the booleans false until set. Country,
 * currency and language each come as a name and a code. With no declared serialVersionUID, Java
 * derives one from the class's shape, so adding, removing or retyping a field makes earlier
 * serialized copies unreadable.
 */
package com.pelsavia.app.base.vo;

import java.io.Serializable;

/**
 * A country the shop serves, with its currency and language. letter, letterInfo and select are set
 * on the client.
 */
public class SupportCountryOutput implements Serializable {

    private String country;
    private String countryCode;
    private String flag;
    private String currency;
    private String currencyCode;
    /**
     * Held as an unparsed string; nothing here checks or converts it.
     */
    private String priceRuler;
    private String language;
    private String languageCode;
    private String letter;
    /**
     * Both client-side flags default to false on each new object, so a new object counts as
     * unselected until setSelect(true) is called.
     */
    private boolean letterInfo;
    private boolean select;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getPriceRuler() {
        return priceRuler;
    }

    public void setPriceRuler(String priceRuler) {
        this.priceRuler = priceRuler;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isLetterInfo() {
        return letterInfo;
    }

    public void setLetterInfo(boolean letterInfo) {
        this.letterInfo = letterInfo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
