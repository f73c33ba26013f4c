package com.pelsavia.app.api.output;

/**
 * A shipping carrier. letter, letterInfo and select are set on the client for the side-bar list.
 */
public class CarrierOutput extends BaseOutput {

    private String name;
    private String letter;
    private boolean letterInfo;
    private boolean select;

    public String getName() {
        return name;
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
