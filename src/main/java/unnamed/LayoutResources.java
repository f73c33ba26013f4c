package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.layout: each field is the layout resource of the same name.
 */
public final class LayoutResources {
    public static final int activity_after_sale_service = R.layout.activity_after_sale_service;
    public static final int activity_logistics = R.layout.activity_logistics;
    public static final int activity_look_comments = R.layout.activity_look_comments;
    public static final int activity_mine_order = R.layout.activity_mine_order;
    public static final int activity_most_praise_comments = R.layout.activity_most_praise_comments;
    public static final int activity_order_details = R.layout.activity_order_details;
    public static final int activity_refund_detail = R.layout.activity_refund_detail;
    public static final int activity_send_back = R.layout.activity_send_back;
    public static final int activity_tracking = R.layout.activity_tracking;
    public static final int fragment_order = R.layout.fragment_order;
    public static final int holder_all_invalid_review_product = R.layout.holder_all_invalid_review_product;
    public static final int holder_carrier = R.layout.holder_carrier;
    public static final int holder_logistics_item = R.layout.holder_logistics_item;
    public static final int holder_logistics_package = R.layout.holder_logistics_package;
    public static final int holder_order = R.layout.holder_order;
    public static final int holder_order2 = R.layout.holder_order2;
    public static final int holder_order_title = R.layout.holder_order_title;
    public static final int holder_preparation = R.layout.holder_preparation;
    public static final int holder_product_list = R.layout.holder_product_list;
    public static final int holder_refund = R.layout.holder_refund;
    public static final int holder_refund_address = R.layout.holder_refund_address;
    public static final int holder_tracking = R.layout.holder_tracking;
    public static final int item_add_more_to_order = R.layout.item_add_more_to_order;
    public static final int item_add_picture = R.layout.item_add_picture;
    public static final int item_comment_filter = R.layout.item_comment_filter;
    public static final int item_comment_label = R.layout.item_comment_label;
    public static final int item_details_status = R.layout.item_details_status;
    public static final int item_details_total = R.layout.item_details_total;
    public static final int item_look_comments = R.layout.item_look_comments;
    public static final int item_new_order_goods_info = R.layout.item_new_order_goods_info;
    public static final int item_new_review_goods = R.layout.item_new_review_goods;
    public static final int item_new_review_total = R.layout.item_new_review_total;
    public static final int item_order_comments = R.layout.item_order_comments;
    public static final int item_payment_channel = R.layout.item_payment_channel;
    public static final int item_region_difference = R.layout.item_region_difference;
    public static final int item_reviem_empty_address = R.layout.item_reviem_empty_address;
    public static final int item_review_address = R.layout.item_review_address;
    public static final int item_show_picture = R.layout.item_show_picture;
    public static final int item_show_video = R.layout.item_show_video;
    public static final int tracking_item = R.layout.tracking_item;

    private LayoutResources() {
    }
}
