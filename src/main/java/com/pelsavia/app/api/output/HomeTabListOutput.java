/*
 * Describes one home page tab entry: an id, a name, an original number, a source code, a color,
 * extra info, an icon, a jump code and whether the tab is selected.
 */
package com.pelsavia.app.api.output;

public class HomeTabListOutput extends BaseOutput {

    /**
     * id
     */
    private int id;

    /**
     * tab名称
     */
    private String tabName;

    private String originalNo;

    /**
     * An int code stored as given; its values carry no meaning in this class.
     */
    private int source;

    private String artColor;

    /**
     * A plain string; any structure inside it is left to callers to parse.
     */
    private String extraInfo;

    private String iconImg;

    private String jumpCode;

    public String getArtColor() {
        return artColor;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getIconImg() {
        return iconImg;
    }

    /**
     * Declared among the getters; its accessors isSelect and setSelect give the bean property name
     * select, not isSelect.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getJumpCode() {
        return jumpCode;
    }

    public String getOriginalNo() {
        return originalNo;
    }

    public int getSource() {
        return source;
    }

    public String getTabName() {
        return tabName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setArtColor(String artColor) {
        this.artColor = artColor;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpCode(String jumpCode) {
        this.jumpCode = jumpCode;
    }

    public void setOriginalNo(String originalNo) {
        this.originalNo = originalNo;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
