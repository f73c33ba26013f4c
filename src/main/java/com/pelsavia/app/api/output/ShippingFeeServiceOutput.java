/*
 * Bundles the text, icon and amount fields of a shipping-fee service block, and every accessor
 * just stores or returns its field. The class does no formatting and never chooses between its
 * paired fields, such as pageContentTitleNo and pageContentTitleYes or subTitle and subTitleNew.
 * That choice happens wherever the object is read.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class ShippingFeeServiceOutput extends BaseOutput {
    private String content;
    private String contentTitle;
    /**
     * The only numeric field; a BigDecimal kept as given, with no scale applied, and null until
     * set.
     */
    private BigDecimal freeUpgrade;
    private String iconUrl;
    /**
     * Stored side by side with pageContentTitleYes; nothing here decides which one is shown.
     */
    private String pageContentTitleNo;
    private String pageContentTitleYes;
    private String shoppingCartContentTitle;
    private String subTitle;
    /**
     * Held in addition to subTitle rather than replacing it, so both values can be present at
     * once.
     */
    private String subTitleNew;

    public String getContent() {
        return this.content;
    }

    public String getContentTitle() {
        return this.contentTitle;
    }

    public BigDecimal getFreeUpgrade() {
        return this.freeUpgrade;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getPageContentTitleNo() {
        return this.pageContentTitleNo;
    }

    public String getPageContentTitleYes() {
        return this.pageContentTitleYes;
    }

    public String getShoppingCartContentTitle() {
        return this.shoppingCartContentTitle;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getSubTitleNew() {
        return this.subTitleNew;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setFreeUpgrade(BigDecimal freeUpgrade) {
        this.freeUpgrade = freeUpgrade;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPageContentTitleNo(String pageContentTitleNo) {
        this.pageContentTitleNo = pageContentTitleNo;
    }

    public void setPageContentTitleYes(String pageContentTitleYes) {
        this.pageContentTitleYes = pageContentTitleYes;
    }

    public void setShoppingCartContentTitle(String shoppingCartContentTitle) {
        this.shoppingCartContentTitle = shoppingCartContentTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubTitleNew(String subTitleNew) {
        this.subTitleNew = subTitleNew;
    }
}
