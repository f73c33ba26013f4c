package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.layout: each field is the layout resource of the same name.
 */
public final class LayoutIds {
    public static final int activity_about_pelsavia = R.layout.activity_about_pelsavia;
    public static final int activity_account_info = R.layout.activity_account_info;
    public static final int activity_affiliate_faq = R.layout.activity_affiliate_faq;
    public static final int activity_affiliate_program = R.layout.activity_affiliate_program;
    public static final int activity_auth3ds = R.layout.activity_auth3ds;
    public static final int activity_delete_account = R.layout.activity_delete_account;
    public static final int activity_delete_account_code = R.layout.activity_delete_account_code;
    public static final int activity_delete_account_des = R.layout.activity_delete_account_des;
    public static final int activity_delete_account_success = R.layout.activity_delete_account_success;
    public static final int activity_mine_address = R.layout.activity_mine_address;
    public static final int activity_mine_coupon = R.layout.activity_mine_coupon;
    public static final int activity_mine_profile = R.layout.activity_mine_profile;
    public static final int activity_mine_simple_address = R.layout.activity_mine_simple_address;
    public static final int activity_my_favorites = R.layout.activity_my_favorites;
    public static final int activity_new_add_address = R.layout.activity_new_add_address;
    public static final int activity_new_version_add_address = R.layout.activity_new_version_add_address;
    public static final int activity_old_product_details = R.layout.activity_old_product_details;
    public static final int activity_password = R.layout.activity_password;
    public static final int activity_refer_earn = R.layout.activity_refer_earn;
    public static final int activity_refer_friends = R.layout.activity_refer_friends;
    public static final int activity_refer_rank = R.layout.activity_refer_rank;
    public static final int activity_setting = R.layout.activity_setting;
    public static final int activity_user_gender = R.layout.activity_user_gender;
    public static final int adapter_post_comment = R.layout.adapter_post_comment;
    public static final int dialog_buyer_protection = R.layout.dialog_buyer_protection;
    public static final int dialog_enter_referral = R.layout.dialog_enter_referral;
    public static final int dialog_feed_relative_commodity = R.layout.dialog_feed_relative_commodity;
    public static final int dialog_feed_report_submit_result = R.layout.dialog_feed_report_submit_result;
    public static final int dialog_input_email = R.layout.dialog_input_email;
    public static final int dialog_media = R.layout.dialog_media;
    public static final int dialog_more_report = R.layout.dialog_more_report;
    public static final int dialog_payment = R.layout.dialog_payment;
    public static final int fragment_category_goods = R.layout.fragment_category_goods;
    public static final int fragment_common_web_view = R.layout.fragment_common_web_view;
    public static final int fragment_coupon = R.layout.fragment_coupon;
    public static final int fragment_fav_posts = R.layout.fragment_fav_posts;
    public static final int fragment_feed = R.layout.fragment_feed;
    public static final int fragment_mine = R.layout.fragment_mine;
    public static final int fragment_new_in = R.layout.fragment_new_in;
    public static final int fragment_post_author_post = R.layout.fragment_post_author_post;
    public static final int fragment_recently_view_list = R.layout.fragment_recently_view_list;
    public static final int fragment_reward_detail = R.layout.fragment_reward_detail;
    public static final int fragment_trend_combos = R.layout.fragment_trend_combos;
    public static final int fragment_wish_list = R.layout.fragment_wish_list;
    public static final int fragmet_king_kong = R.layout.fragmet_king_kong;
    public static final int holder_cart_title = R.layout.holder_cart_title;
    public static final int holder_country = R.layout.holder_country;
    public static final int holder_earn_reward_info = R.layout.holder_earn_reward_info;
    public static final int holder_home_product = R.layout.holder_home_product;
    public static final int holder_language = R.layout.holder_language;
    public static final int holder_reward_rank_info = R.layout.holder_reward_rank_info;
    public static final int holder_select_currency = R.layout.holder_select_currency;
    public static final int holder_select_language = R.layout.holder_select_language;
    public static final int holder_stores = R.layout.holder_stores;
    public static final int holder_wish_list = R.layout.holder_wish_list;
    public static final int item_address = R.layout.item_address;
    public static final int item_address_simple = R.layout.item_address_simple;
    public static final int item_coupon = R.layout.item_coupon;
    public static final int item_customer_servicer = R.layout.item_customer_servicer;
    public static final int item_mine_menu = R.layout.item_mine_menu;
    public static final int item_payment = R.layout.item_payment;
    public static final int item_unsupport_payment = R.layout.item_unsupport_payment;
    public static final int pacypay_billing_input = R.layout.pacypay_billing_input;
    public static final int pacypay_card_direct = R.layout.pacypay_card_direct;
    public static final int pacypay_card_input_widget = R.layout.pacypay_card_input_widget;
    public static final int pacypay_payment_sheet = R.layout.pacypay_payment_sheet;
    public static final int recycler_view = R.layout.recycler_view;
    public static final int recycler_view_loading2 = R.layout.recycler_view_loading2;
    public static final int refresh_recycler_view = R.layout.refresh_recycler_view;
    public static final int select_recycler_view = R.layout.select_recycler_view;
    public static final int view_reward_rank_title_info = R.layout.view_reward_rank_title_info;

    private LayoutIds() {
    }
}
