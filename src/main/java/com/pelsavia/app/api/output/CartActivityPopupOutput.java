/*
 * Title and subtitle of the popup that CartsModuleOutput holds as cartPopUpConfig; both are
 * read-only here.
 */
package com.pelsavia.app.api.output;

public class CartActivityPopupOutput extends BaseOutput {

    private String title;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
