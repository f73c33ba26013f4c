package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.layout: each field is the layout resource of the same name.
 */
public final class LayoutRes {
    public static final int activity_cart = R.layout.activity_cart;
    public static final int activity_cashier = R.layout.activity_cashier;
    public static final int activity_cashier_web_view = R.layout.activity_cashier_web_view;
    public static final int activity_credit_card = R.layout.activity_credit_card;
    public static final int activity_often_bought = R.layout.activity_often_bought;
    public static final int activity_review_order = R.layout.activity_review_order;
    public static final int activity_success_payment = R.layout.activity_success_payment;
    public static final int dialog_item_service = R.layout.dialog_item_service;
    public static final int dialog_order_together = R.layout.dialog_order_together;
    public static final int dialog_pay_email_code = R.layout.dialog_pay_email_code;
    public static final int dialog_stripe_checkout = R.layout.dialog_stripe_checkout;
    public static final int dialog_tax = R.layout.dialog_tax;
    public static final int fragment_cart = R.layout.fragment_cart;
    public static final int holder_activity_invalid_product = R.layout.holder_activity_invalid_product;
    public static final int holder_all_invalid_product = R.layout.holder_all_invalid_product;
    public static final int holder_base_coupon_item = R.layout.holder_base_coupon_item;
    public static final int holder_cart_activity_info = R.layout.holder_cart_activity_info;
    public static final int holder_cart_activity_product_header_view = R.layout.holder_cart_activity_product_header_view;
    public static final int holder_cart_discount_detail = R.layout.holder_cart_discount_detail;
    public static final int holder_cart_empty = R.layout.holder_cart_empty;
    public static final int holder_cart_group_title = R.layout.holder_cart_group_title;
    public static final int holder_cart_info = R.layout.holder_cart_info;
    public static final int holder_cart_invalid_info = R.layout.holder_cart_invalid_info;
    public static final int holder_cart_invalid_similar_info = R.layout.holder_cart_invalid_similar_info;
    public static final int holder_cart_title = R.layout.holder_cart_title;
    public static final int holder_common_activity_item_product = R.layout.holder_common_activity_item_product;
    public static final int holder_coupon_detail = R.layout.holder_coupon_detail;
    public static final int holder_coupon_item = R.layout.holder_coupon_item;
    public static final int holder_delivery_shipping = R.layout.holder_delivery_shipping;
    public static final int holder_description_image = R.layout.holder_description_image;
    public static final int holder_description_info = R.layout.holder_description_info;
    public static final int holder_home_product = R.layout.holder_home_product;
    public static final int holder_often_coupon = R.layout.holder_often_coupon;
    public static final int holder_payment_failed = R.layout.holder_payment_failed;
    public static final int holder_payment_pending = R.layout.holder_payment_pending;
    public static final int holder_payment_success = R.layout.holder_payment_success;
    public static final int holder_post_detail_goods_item = R.layout.holder_post_detail_goods_item;
    public static final int holder_review_invalid_info = R.layout.holder_review_invalid_info;
    public static final int holder_search_common_activity = R.layout.holder_search_common_activity;
    public static final int holder_similar_items = R.layout.holder_similar_items;
    public static final int holder_single_discount_detail = R.layout.holder_single_discount_detail;
    public static final int item_bought_together_module_goods = R.layout.item_bought_together_module_goods;
    public static final int item_customer_servicer = R.layout.item_customer_servicer;
    public static final int item_detail_store_product_view = R.layout.item_detail_store_product_view;
    public static final int item_discount_goods_image = R.layout.item_discount_goods_image;
    public static final int item_payment = R.layout.item_payment;
    public static final int recycler_view_loading2 = R.layout.recycler_view_loading2;
    public static final int refresh_recycler_view = R.layout.refresh_recycler_view;
    public static final int toast_custom_add_cart_view = R.layout.toast_custom_add_cart_view;
    public static final int view_similar_view_more = R.layout.view_similar_view_more;

    private LayoutRes() {
    }
}
