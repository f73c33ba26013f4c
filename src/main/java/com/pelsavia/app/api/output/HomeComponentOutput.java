/*
 * Carries one configurable block of the home page: its id, texts, images, layout codes, timing,
 * and lists of component items, products, coupons and labels. Each accessor pair stores and
 * returns its field unchanged, with one difference in naming: the venue id accessors read and
 * write the eventId field. Type, style and layout codes are kept as plain ints and strings and are
 * never interpreted here, so no field is derived from another.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class HomeComponentOutput extends BaseOutput {
    private int componentId;

    private String title;
    private String tagImg;

    private String backgroundImg;
    private String form;
    private String style;
    private String text;
    private String entryTitle;
    /**
     * Stored as a float, with no unit or range check here.
     */
    private float interval;
    /**
     * The item, goods, coupon and label lists stay null until set; none has an empty default.
     */
    private List<ComponentItemOutput> itemList;
    private List<GoodsListOutput> goodsInfo;
    /**
     * The only int field with a non-zero starting value; the others read 0 when unset.
     */
    private int styleType = 1;// 默认样式
    /**
     * type and lineType are int codes stored as given, next to the string style and form fields.
     */
    private int type;
    private int lineType;
    private int pageIndex;

    private String popoverId;
    private String kingKongId;
    private String textTitle;
    private String textContent;
    /**
     * An int rather than a boolean, so any value may be stored.
     */
    private int isShowDay;
    private List<ActivityCouponOutput> couponList;

    /**
     * endTime and lessTime are separate longs, and neither is computed from the other, so a caller
     * sets both.
     */
    private long endTime ;
    /**
     * Backs the getVenueId and setVenueId accessors; no accessor uses the eventId name, so
     * bean-style tools that go by getters see this value as venueId.
     */
    private String eventId;
    /**
     * showType and jumpType are plain int codes; this class gives no meaning to their values.
     */
    private int showType ;
    private int jumpType ;
    private String tabName;
    private long lessTime;// 倒计时时间
    private String iconImg;
    /**
     * Stored unchanged; nothing here checks its form.
     */
    private String routeUrl;
    private int index;
    /**
     * pageIndex, index and pageId are three separate ints, each set on its own.
     */
    private int pageId;
    private List<GoodsLabelOutput> labelList;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public int getComponentId() {
        return componentId;
    }

    public List<ActivityCouponOutput> getCouponList() {
        return couponList;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEntryTitle() {
        return entryTitle;
    }

    public String getForm() {
        return form;
    }

    public List<GoodsListOutput> getGoodsInfo() {
        return goodsInfo;
    }

    public String getIconImg() {
        return iconImg;
    }

    public int getIndex() {
        return index;
    }

    public float getInterval() {
        return interval;
    }

    public int getIsShowDay() {
        return isShowDay;
    }

    public List<ComponentItemOutput> getItemList() {
        return itemList;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getKingKongId() {
        return kingKongId;
    }

    public List<GoodsLabelOutput> getLabelList() {
        return labelList;
    }

    public long getLessTime() {
        return lessTime;
    }

    public int getLineType() {
        return lineType;
    }

    public int getPageId() {
        return pageId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getPopoverId() {
        return popoverId;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public int getShowType() {
        return showType;
    }

    public String getStyle() {
        return style;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTagImg() {
        return tagImg;
    }

    public String getText() {
        return text;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTextTitle() {
        return textTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the eventId field; there is no separate venueId field.
     */
    public String getVenueId() {
        return eventId;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setCouponList(List<ActivityCouponOutput> couponList) {
        this.couponList = couponList;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEntryTitle(String entryTitle) {
        this.entryTitle = entryTitle;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setGoodsInfo(List<GoodsListOutput> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInterval(float interval) {
        this.interval = interval;
    }

    public void setIsShowDay(int isShowDay) {
        this.isShowDay = isShowDay;
    }

    public void setItemList(List<ComponentItemOutput> itemList) {
        this.itemList = itemList;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setKingKongId(String kingKongId) {
        this.kingKongId = kingKongId;
    }

    public void setLabelList(List<GoodsLabelOutput> labelList) {
        this.labelList = labelList;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPopoverId(String popoverId) {
        this.popoverId = popoverId;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Overwrites the default of 1; passing 0 leaves the same value an unset int field would have.
     */
    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTagImg(String tagImg) {
        this.tagImg = tagImg;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Writes the eventId field that getVenueId reads.
     */
    public void setVenueId(String eventId) {
        this.eventId = eventId;
    }
}
