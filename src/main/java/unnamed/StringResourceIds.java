package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.string: each field is the string resource of the same name.
 */
public final class StringResourceIds {
    public static final int add_to_favorites = R.string.add_to_favorites;
    public static final int address_title = R.string.address_title;
    public static final int area_name_size = R.string.area_name_size;
    public static final int avatar_type_host = R.string.avatar_type_host;
    public static final int avatar_type_self = R.string.avatar_type_self;
    public static final int bought_together_total = R.string.bought_together_total;
    public static final int bought_together_total_one = R.string.bought_together_total_one;
    public static final int bought_together_total_zero = R.string.bought_together_total_zero;
    public static final int buy_for = R.string.buy_for;
    public static final int buy_now = R.string.buy_now;
    public static final int buyer_protection = R.string.buyer_protection;
    public static final int clean_history_search = R.string.clean_history_search;
    public static final int collected = R.string.collected;
    public static final int cookie_content_append = R.string.cookie_content_append;
    public static final int dresses = R.string.dresses;
    public static final int duo_deal_guide = R.string.duo_deal_guide;
    public static final int duo_deal_invite = R.string.duo_deal_invite;
    public static final int ends_in = R.string.ends_in;
    public static final int exclusive_offer = R.string.exclusive_offer;
    public static final int filter_new_arrivals = R.string.filter_new_arrivals;
    public static final int filter_price = R.string.filter_price;
    public static final int filter_recommend = R.string.filter_recommend;
    public static final int filter_top_sales = R.string.filter_top_sales;
    public static final int get_coupon_off = R.string.get_coupon_off;
    public static final int goods_sold = R.string.goods_sold;
    public static final int host_an_invite = R.string.host_an_invite;
    public static final int i_accept_pelsavia = R.string.i_accept_pelsavia;
    public static final int invalid_now = R.string.invalid_now;
    public static final int invite_checkout = R.string.invite_checkout;
    public static final int invite_friends = R.string.invite_friends;
    public static final int join_team_buy_for = R.string.join_team_buy_for;
    public static final int local_size = R.string.local_size;
    public static final int login_success = R.string.login_success;
    public static final int most_popular = R.string.most_popular;
    public static final int most_recent = R.string.most_recent;
    public static final int new_arrivals = R.string.new_arrivals;
    public static final int new_products = R.string.new_products;
    public static final int no = R.string.no;
    public static final int no_product_detail_available = R.string.no_product_detail_available;
    public static final int no_product_detail_available_subtitle = R.string.no_product_detail_available_subtitle;
    public static final int not_install_snap = R.string.not_install_snap;
    public static final int orders_counts = R.string.orders_counts;
    public static final int pelsavia_selection = R.string.pelsavia_selection;
    public static final int please_check_email = R.string.please_check_email;
    public static final int please_input_email = R.string.please_input_email;
    public static final int please_select_item_add = R.string.please_select_item_add;
    public static final int price = R.string.price;
    public static final int product_no_longer_exists = R.string.product_no_longer_exists;
    public static final int products_num = R.string.products_num;
    public static final int quality_store = R.string.quality_store;
    public static final int recommend = R.string.recommend;
    public static final int register = R.string.register;
    public static final int remove_from = R.string.remove_from;
    public static final int result_hint = R.string.result_hint;
    public static final int save2 = R.string.save2;
    public static final int share_dialog_title = R.string.share_dialog_title;
    public static final int share_link_title = R.string.share_link_title;
    public static final int shop_follow = R.string.shop_follow;
    public static final int shop_following = R.string.shop_following;
    public static final int sign_in2 = R.string.sign_in2;
    public static final int sign_up_newsletter = R.string.sign_up_newsletter;
    public static final int similar_items = R.string.similar_items;
    public static final int size_guide = R.string.size_guide;
    public static final int snap_login_cancel = R.string.snap_login_cancel;
    public static final int snap_login_fail = R.string.snap_login_fail;
    public static final int sold_out2 = R.string.sold_out2;
    public static final int sold_out_tips = R.string.sold_out_tips;
    public static final int store = R.string.store;
    public static final int store_category = R.string.store_category;
    public static final int store_items = R.string.store_items;
    public static final int store_reviews = R.string.store_reviews;
    public static final int str_full_to_reduce = R.string.str_full_to_reduce;
    public static final int team_buy_ended = R.string.team_buy_ended;
    public static final int team_buy_expired = R.string.team_buy_expired;
    public static final int terms_use = R.string.terms_use;
    public static final int title_followers = R.string.title_followers;
    public static final int title_more_picks_for_you = R.string.title_more_picks_for_you;
    public static final int title_sold = R.string.title_sold;
    public static final int top_sales = R.string.top_sales;
    public static final int total_save = R.string.total_save;
    public static final int use_cookie_provide_service = R.string.use_cookie_provide_service;
    public static final int variation = R.string.variation;
    public static final int yes = R.string.yes;
    public static final int you_can_not_join_team = R.string.you_can_not_join_team;
    public static final int your_views = R.string.your_views;

    private StringResourceIds() {
    }
}
