package unnamed;

import com.pelsavia.app.R;

/**
 * Aliases of R.layout: each field is the layout resource of the same name.
 */
public final class LayoutRes2 {
    public static final int activity_gd_find_similar_goods = R.layout.activity_gd_find_similar_goods;
    public static final int activity_new_stock_search = R.layout.activity_new_stock_search;
    public static final int activity_product_details = R.layout.activity_product_details;
    public static final int activity_search_category = R.layout.activity_search_category;
    public static final int activity_size_guide = R.layout.activity_size_guide;
    public static final int activity_store = R.layout.activity_store;
    public static final int activity_store_category_product = R.layout.activity_store_category_product;
    public static final int dialog_bought_together = R.layout.dialog_bought_together;
    public static final int dialog_product_details = R.layout.dialog_product_details;
    public static final int dialog_team_buy_join = R.layout.dialog_team_buy_join;
    public static final int fragment_category = R.layout.fragment_category;
    public static final int fragment_category_v2 = R.layout.fragment_category_v2;
    public static final int fragment_store_category = R.layout.fragment_store_category;
    public static final int fragment_store_items = R.layout.fragment_store_items;
    public static final int fragment_store_most_praise_comments = R.layout.fragment_store_most_praise_comments;
    public static final int holder_bought_together = R.layout.holder_bought_together;
    public static final int holder_bought_together_dialog = R.layout.holder_bought_together_dialog;
    public static final int holder_cart_title = R.layout.holder_cart_title;
    public static final int holder_category_function = R.layout.holder_category_function;
    public static final int holder_category_goods = R.layout.holder_category_goods;
    public static final int holder_category_header_view = R.layout.holder_category_header_view;
    public static final int holder_category_tag = R.layout.holder_category_tag;
    public static final int holder_category_text = R.layout.holder_category_text;
    public static final int holder_description_info = R.layout.holder_description_info;
    public static final int holder_detail_material = R.layout.holder_detail_material;
    public static final int holder_details_category = R.layout.holder_details_category;
    public static final int holder_details_description = R.layout.holder_details_description;
    public static final int holder_details_image = R.layout.holder_details_image;
    public static final int holder_details_price_info = R.layout.holder_details_price_info;
    public static final int holder_details_reviews = R.layout.holder_details_reviews;
    public static final int holder_details_service = R.layout.holder_details_service;
    public static final int holder_details_shop = R.layout.holder_details_shop;
    public static final int holder_goods_detail_trend_list = R.layout.holder_goods_detail_trend_list;
    public static final int holder_home_product = R.layout.holder_home_product;
    public static final int holder_image_history = R.layout.holder_image_history;
    public static final int holder_list_component_image = R.layout.holder_list_component_image;
    public static final int holder_listing_items = R.layout.holder_listing_items;
    public static final int holder_listing_single_product = R.layout.holder_listing_single_product;
    public static final int holder_one_googs = R.layout.holder_one_googs;
    public static final int holder_quality_store = R.layout.holder_quality_store;
    public static final int holder_search_empty = R.layout.holder_search_empty;
    public static final int holder_search_history = R.layout.holder_search_history;
    public static final int holder_search_suggest_result = R.layout.holder_search_suggest_result;
    public static final int holder_similar_items = R.layout.holder_similar_items;
    public static final int holder_size_and_color = R.layout.holder_size_and_color;
    public static final int holder_sort = R.layout.holder_sort;
    public static final int holder_store_category = R.layout.holder_store_category;
    public static final int holder_store_goods = R.layout.holder_store_goods;
    public static final int holder_store_goods_more = R.layout.holder_store_goods_more;
    public static final int holder_your_view_items = R.layout.holder_your_view_items;
    public static final int item_category_goods = R.layout.item_category_goods;
    public static final int item_customer_servicer = R.layout.item_customer_servicer;
    public static final int item_detail_banner = R.layout.item_detail_banner;
    public static final int item_detail_size_image = R.layout.item_detail_size_image;
    public static final int item_detail_size_text = R.layout.item_detail_size_text;
    public static final int item_detail_top_banner = R.layout.item_detail_top_banner;
    public static final int item_detaile_image = R.layout.item_detaile_image;
    public static final int item_goods_detail_trend_list_view = R.layout.item_goods_detail_trend_list_view;
    public static final int item_guest_invite = R.layout.item_guest_invite;
    public static final int item_host_invite = R.layout.item_host_invite;
    public static final int item_reviews_image_view = R.layout.item_reviews_image_view;
    public static final int item_team_buy_join = R.layout.item_team_buy_join;
    public static final int listing_view_more = R.layout.listing_view_more;
    public static final int refresh_recycler_view = R.layout.refresh_recycler_view;
    public static final int single_size_layout = R.layout.single_size_layout;
    public static final int team_buy_head_view = R.layout.team_buy_head_view;
    public static final int view_category_goods_list_header = R.layout.view_category_goods_list_header;
    public static final int view_goods_detail_banner = R.layout.view_goods_detail_banner;
    public static final int view_goods_detail_base_info = R.layout.view_goods_detail_base_info;
    public static final int view_goods_detail_exception_layout = R.layout.view_goods_detail_exception_layout;
    public static final int view_goods_detail_list_child_component = R.layout.view_goods_detail_list_child_component;
    public static final int view_goods_detail_list_component = R.layout.view_goods_detail_list_component;
    public static final int view_goods_detail_listing_goods = R.layout.view_goods_detail_listing_goods;
    public static final int view_goods_detail_similar_items = R.layout.view_goods_detail_similar_items;
    public static final int view_goods_detail_size_guide = R.layout.view_goods_detail_size_guide;
    public static final int view_goods_detail_trend_combos = R.layout.view_goods_detail_trend_combos;
    public static final int view_goods_details_category = R.layout.view_goods_details_category;
    public static final int view_goods_details_description = R.layout.view_goods_details_description;
    public static final int view_goods_details_properties = R.layout.view_goods_details_properties;
    public static final int view_goods_details_reviews = R.layout.view_goods_details_reviews;
    public static final int view_goods_details_shop = R.layout.view_goods_details_shop;
    public static final int view_list_common_component = R.layout.view_list_common_component;

    private LayoutRes2() {
    }
}
