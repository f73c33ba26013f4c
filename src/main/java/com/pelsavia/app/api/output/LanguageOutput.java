/*
 * Represents one entry in a language list: a logo, a value, a currency, a name, a selection flag
 * and a letter, plus isLetterInfo for the page. All fields are plain, with getters and setters.
 */
package com.pelsavia.app.api.output;

public class LanguageOutput extends BaseOutput {
    private String logo;
    private String value;
    private String currency;
    private String name;
    private boolean isSelect;
    private String letter;
    /**
     * 页面用的判断是字母展示还是
     */
    private boolean isLetterInfo;

    public String getCurrency() {
        return currency;
    }

    public String getLetter() {
        return letter;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isLetterInfo() {
        return isLetterInfo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * The boolean fields named isSelect and isLetterInfo get the accessors isSelect/setSelect and
     * isLetterInfo/setLetterInfo, so their bean property names are select and letterInfo.
     */
    public void setLetterInfo(boolean letterInfo) {
        isLetterInfo = letterInfo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
