package com.pelsavia.app.api.output;

/**
 * A language the chat can be translated to. select is set on the client.
 */
public class LanguageCommonConfigOutput extends BaseOutput {

    private String code;
    private String name;
    private boolean select;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
