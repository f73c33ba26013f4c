/*
 * A country or state entry: code, name and callingCode describe the area, and the other fields
 * serve the picker list. callingCode and image have no setter, so they cannot be changed through
 * this class.
 */
package com.pelsavia.app.api.output;

/**
 * A country or state of the area pickers. letter, letterInfo, logo and select are set on the
 * client for the side-bar list.
 */
public class AreaOutput extends BaseOutput {

    private String code;
    private String name;
    private String callingCode;
    /**
     * image has only a getter while logo can also be set, so a caller can give an entry its own
     * logo without touching image.
     */
    private String image;
    private String logo;
    private String letter;
    /**
     * Primitive booleans start false, so letterInfo and select read false until their setters
     * change them.
     */
    private boolean letterInfo;
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCallingCode() {
        return callingCode;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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
