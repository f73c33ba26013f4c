/*
 * Product-detail page event codes, 800 and then 881 to 890, sent with or without a data object
 * through the constructors of Event.
 */
package com.pelsavia.app.api.event;

public class ProductDetailEvent extends Event {
    /**
     * 800 stands apart from the 881 to 890 block, and 884 is not defined here.
     */
    public static final int PRODUCT_DETAIL_VALID = 800;
    public static final int PRODUCT_DETAIL_REFRESH = 881;
    public static final int PRODUCT_DETAIL_TEAM_BUY = 882;
    public static final int PRODUCT_DETAIL_LIKE = 883;//详情点赞或取消点赞,
    public static final int PRODUCT_DETAIL_CLICK_PREVIEW = 885;//点击图片预览
    public static final int PRODUCT_DETAIL_PAGER_CHANGE = 886;//页面选择事件，告知界面切换是否切换到评论
    public static final int PRODUCT_DETAIL_CHILD_PAGER_CHANGE = 887;//子界面选择事件，告知界面跳转到相应页面
    public static final int PRODUCT_DETAIL_SKU_PROPERTY_CLICK_PREVIEW = 888;//商品详情弹窗的sku颜色属性的图片预览
    public static final int PRODUCT_DETAIL_BANNER_INIT_FINISH = 889;
    public static final int PRODUCT_DETAIL_H5_DIALOG_BUY_NOW = 890;

    public ProductDetailEvent(int type) {
        super(type);
    }

    public ProductDetailEvent(int type, Object data) {
        super(type, data);
    }


}
