/*
 * Re-exports view ids from the R.id class in the same package as public static final int fields on
 * ViewIds5. Each field copies the R.id entry with exactly the same name, so code can refer to
 * ViewIds5.x where it would otherwise use R.id.x. The class holds no methods, no mutable state and
 * no logic, and no field reads another field of this class. Every value therefore comes from R.id,
 * and the declaration order here has no effect on any value.
 */
package unnamed;

/**
 * Because the class is final it cannot be subclassed, so the set of names here is exactly the set
 * declared below. A caller cannot add or shadow ids through a subclass.
 */
public final class ViewIds5 {

  /**
   * The private constructor is the only constructor, so no other class can create a ViewIds5
   * instance. The fields are static, so an instance would carry nothing anyway.
   */
  private ViewIds5() {}

  /**
   * Every field follows the same rule: its name matches an R.id field, and it takes that field's
   * value. If an R.id entry is renamed or removed, the matching line here no longer compiles, so
   * the two stay in step. Adding a field needs an R.id entry of the same spelling. Whether a field
   * can serve as a switch case label depends on whether the R.id field it reads is a compile-time
   * constant, because only constant expressions are allowed there.
   */
  public static final int ALT = R.id.ALT;

  public static final int BOTTOM_END = R.id.BOTTOM_END;

  public static final int BOTTOM_START = R.id.BOTTOM_START;

  /**
   * Java names are case-sensitive and are taken exactly as written. These four fields start with
   * an upper-case letter followed by lower case, and each reads the R.id entry spelled exactly the
   * same way.
   */
  public static final int BaseQuickAdapter_databinding_support = R.id.BaseQuickAdapter_databinding_support;

  public static final int BaseQuickAdapter_dragging_support = R.id.BaseQuickAdapter_dragging_support;

  public static final int BaseQuickAdapter_swiping_support = R.id.BaseQuickAdapter_swiping_support;

  public static final int BaseQuickAdapter_viewholder_support = R.id.BaseQuickAdapter_viewholder_support;

  /**
   * CENTER and the lower-case center declared further down are two separate fields, each reading
   * its own R.id entry. Any comparison between them gives whatever R.id holds, so code should pick
   * the one whose spelling matches the id it needs.
   */
  public static final int CENTER = R.id.CENTER;

  public static final int CTRL = R.id.CTRL;

  public static final int FUNCTION = R.id.FUNCTION;

  public static final int FixedBehind = R.id.FixedBehind;

  public static final int FixedFront = R.id.FixedFront;

  /**
   * LEFT here and left further down are separate fields bound to separate R.id names. Swapping one
   * for the other in calling code silently reads a different R.id entry; it does not cause a
   * compile error.
   */
  public static final int LEFT = R.id.LEFT;

  public static final int LinearLayout2 = R.id.LinearLayout2;

  public static final int META = R.id.META;

  /**
   * MULTI and the later multi are distinct fields reading distinct R.id entries. The case of the
   * name alone decides which one is used.
   */
  public static final int MULTI = R.id.MULTI;

  public static final int MatchLayout = R.id.MatchLayout;

  /**
   * NONE here and none later in the list each copy their own R.id field. Neither is derived from
   * the other.
   */
  public static final int NONE = R.id.NONE;

  public static final int NO_DEBUG = R.id.NO_DEBUG;

  /**
   * RIGHT and the lower-case right declared later are separate fields. Each copies the R.id entry
   * with its own exact spelling.
   */
  public static final int RIGHT = R.id.RIGHT;

  public static final int SHIFT = R.id.SHIFT;

  public static final int SHOW_ALL = R.id.SHOW_ALL;

  public static final int SHOW_PATH = R.id.SHOW_PATH;

  public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;

  /**
   * SINGLE and single are separate fields, and so are SINGLE_IRREVOCABLY and the others near it.
   * Each one reads only the R.id entry spelled the same way.
   */
  public static final int SINGLE = R.id.SINGLE;

  public static final int SINGLE_IRREVOCABLY = R.id.SINGLE_IRREVOCABLY;

  public static final int SYM = R.id.SYM;

  /**
   * Scale here and scale later in the list are two fields. Each carries the value of its own
   * identically spelled R.id entry.
   */
  public static final int Scale = R.id.Scale;

  public static final int TOP_END = R.id.TOP_END;

  public static final int TOP_START = R.id.TOP_START;

  public static final int Translate = R.id.Translate;

  /**
   * From here on the names begin with a lower-case letter. Upper-case letters have lower character
   * codes, so names starting with a capital come first in this ordering. This placement only
   * affects reading the file; values do not depend on position.
   */
  public static final int above = R.id.above;

  public static final int accelerate = R.id.accelerate;

  public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

  /**
   * These 32 fields use suffixes 0 through 31. They are listed in text order, not numeric order,
   * so _1 is followed by _10 to _19, and _2 comes only after _19. When looking for a given number,
   * search by name rather than by expected position.
   */
  public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

  public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

  public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

  public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

  public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

  public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

  public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

  public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

  public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

  public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

  public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

  public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

  /**
   * This field is suffix 2. It sits after _19 because the list compares suffix characters one at a
   * time: the character '1' sorts before '2', so the whole _1x run comes first.
   */
  public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

  public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

  public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

  public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

  public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

  public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

  public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

  public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

  public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

  public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

  public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

  public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

  public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

  public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

  public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

  public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

  public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

  public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

  public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

  public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

  public static final int account_checkbox = R.id.account_checkbox;

  public static final int account_number_edit_text = R.id.account_number_edit_text;

  public static final int account_number_text_input_layout = R.id.account_number_text_input_layout;

  public static final int action0 = R.id.action0;

  public static final int actionDown = R.id.actionDown;

  public static final int actionDownUp = R.id.actionDownUp;

  public static final int actionUp = R.id.actionUp;

  public static final int action_bar = R.id.action_bar;

  public static final int action_bar_activity_content = R.id.action_bar_activity_content;

  public static final int action_bar_container = R.id.action_bar_container;

  public static final int action_bar_root = R.id.action_bar_root;

  public static final int action_bar_spinner = R.id.action_bar_spinner;

  public static final int action_bar_subtitle = R.id.action_bar_subtitle;

  public static final int action_bar_title = R.id.action_bar_title;

  public static final int action_close = R.id.action_close;

  public static final int action_container = R.id.action_container;

  public static final int action_context_bar = R.id.action_context_bar;

  public static final int action_divider = R.id.action_divider;

  public static final int action_image = R.id.action_image;

  public static final int action_menu_divider = R.id.action_menu_divider;

  public static final int action_menu_presenter = R.id.action_menu_presenter;

  public static final int action_mode_bar = R.id.action_mode_bar;

  public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

  public static final int action_mode_close_button = R.id.action_mode_close_button;

  public static final int action_recycler_view = R.id.action_recycler_view;

  public static final int action_save = R.id.action_save;

  public static final int action_text = R.id.action_text;

  public static final int actionbarLayoutId = R.id.actionbarLayoutId;

  public static final int actions = R.id.actions;

  public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

  public static final int ad_full_id = R.id.ad_full_id;

  public static final int ad_small_id = R.id.ad_small_id;

  public static final int ad_time = R.id.ad_time;

  public static final int add = R.id.add;

  public static final int add_payment_method_card = R.id.add_payment_method_card;

  public static final int address1 = R.id.address1;

  public static final int address1_divider = R.id.address1_divider;

  public static final int address1_layout = R.id.address1_layout;

  public static final int address2 = R.id.address2;

  public static final int address2_divider = R.id.address2_divider;

  public static final int address2_layout = R.id.address2_layout;

  public static final int address_dec_txt = R.id.address_dec_txt;

  public static final int address_input_layout = R.id.address_input_layout;

  public static final int address_radio = R.id.address_radio;

  public static final int adjust_height = R.id.adjust_height;

  public static final int adjust_width = R.id.adjust_width;

  public static final int afterRelease = R.id.afterRelease;

  public static final int ai_message_recycler_view = R.id.ai_message_recycler_view;

  public static final int alertTitle = R.id.alertTitle;

  public static final int aligned = R.id.aligned;

  public static final int all = R.id.all;

  public static final int allStates = R.id.allStates;

  public static final int always = R.id.always;

  public static final int android_pay = R.id.android_pay;

  public static final int android_pay_dark = R.id.android_pay_dark;

  public static final int android_pay_light = R.id.android_pay_light;

  public static final int android_pay_light_with_border = R.id.android_pay_light_with_border;

  public static final int androidx_compose_ui_view_composition_context = R.id.androidx_compose_ui_view_composition_context;

  public static final int animateToEnd = R.id.animateToEnd;

  public static final int animateToStart = R.id.animateToStart;

  public static final int anonymous_button = R.id.anonymous_button;

  public static final int antiClockwise = R.id.antiClockwise;

  public static final int anticipate = R.id.anticipate;

  public static final int app_video_brightness = R.id.app_video_brightness;

  public static final int app_video_brightness_box = R.id.app_video_brightness_box;

  public static final int app_video_brightness_icon = R.id.app_video_brightness_icon;

  public static final int apple_signin_button = R.id.apple_signin_button;

  public static final int arc = R.id.arc;

  public static final int asConfigured = R.id.asConfigured;

  public static final int ask_recycler_view = R.id.ask_recycler_view;

  public static final int ask_suggest_recycler_view = R.id.ask_suggest_recycler_view;

  public static final int async = R.id.async;

  public static final int auto = R.id.auto;

  public static final int autoComplete = R.id.autoComplete;

  public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;

  public static final int autoCompleteToStart = R.id.autoCompleteToStart;

  public static final int automatic = R.id.automatic;

  public static final int back = R.id.back;

  public static final int back_tiny = R.id.back_tiny;

  public static final int bank_list = R.id.bank_list;

  public static final int banner = R.id.banner;

  public static final int banner_content = R.id.banner_content;

  public static final int barrier = R.id.barrier;

  public static final int baseline = R.id.baseline;

  public static final int beginning = R.id.beginning;

  public static final int below = R.id.below;

  public static final int benefit_view = R.id.benefit_view;

  public static final int bestChoice = R.id.bestChoice;

  public static final int bevel = R.id.bevel;

  public static final int bg_view = R.id.bg_view;

  public static final int big_goods_info = R.id.big_goods_info;

  public static final int big_image_recycler_view = R.id.big_image_recycler_view;

  public static final int billing_address_widget = R.id.billing_address_widget;

  public static final int bl_input = R.id.bl_input;

  public static final int bliss_item_tag = R.id.bliss_item_tag;

  public static final int bliss_loopViewPager = R.id.bliss_loopViewPager;

  public static final int bliss_pageTurningPoint = R.id.bliss_pageTurningPoint;

  public static final int blocking = R.id.blocking;

  public static final int bold = R.id.bold;

  public static final int bold_italic = R.id.bold_italic;

  public static final int book_now = R.id.book_now;

  public static final int borderless = R.id.borderless;

  public static final int bottom = R.id.bottom;

  public static final int bottom_bar = R.id.bottom_bar;

  public static final int bottom_progressbar = R.id.bottom_progressbar;

  public static final int bottom_sheet = R.id.bottom_sheet;

  public static final int bottom_to_top = R.id.bottom_to_top;

  public static final int bottom_topic_recycler_view = R.id.bottom_topic_recycler_view;

  public static final int bottom_view = R.id.bottom_view;

  public static final int bounce = R.id.bounce;

  public static final int box = R.id.box;

  public static final int box_count = R.id.box_count;

  public static final int brand_icon = R.id.brand_icon;

  public static final int brand_logo = R.id.brand_logo;

  public static final int bridge_web_view = R.id.bridge_web_view;

  public static final int browser_actions_header_text = R.id.browser_actions_header_text;

  public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;

  public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;

  public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;

  public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;

  public static final int bsb_edit_text = R.id.bsb_edit_text;

  public static final int bsb_text_input_layout = R.id.bsb_text_input_layout;

  public static final int btnCancel = R.id.btnCancel;

  public static final int btnSubmit = R.id.btnSubmit;

  public static final int btn_add_cart = R.id.btn_add_cart;

  public static final int btn_back = R.id.btn_back;

  public static final int btn_buy_now = R.id.btn_buy_now;

  public static final int btn_close = R.id.btn_close;

  public static final int btn_copy = R.id.btn_copy;

  public static final int btn_countdown = R.id.btn_countdown;

  public static final int btn_del = R.id.btn_del;

  public static final int btn_holder = R.id.btn_holder;

  public static final int btn_ok = R.id.btn_ok;

  public static final int btn_one = R.id.btn_one;

  public static final int btn_parent_view = R.id.btn_parent_view;

  public static final int btn_payment = R.id.btn_payment;

  public static final int btn_preview = R.id.btn_preview;

  public static final int btn_save = R.id.btn_save;

  public static final int btn_share = R.id.btn_share;

  public static final int btn_translate = R.id.btn_translate;

  public static final int btn_two = R.id.btn_two;

  public static final int buffer = R.id.buffer;

  public static final int butt = R.id.butt;

  public static final int button = R.id.button;

  public static final int buttonPanel = R.id.buttonPanel;

  public static final int button_continue = R.id.button_continue;

  public static final int button_create = R.id.button_create;

  public static final int button_done = R.id.button_done;

  public static final int button_next = R.id.button_next;

  public static final int button_resend_email = R.id.button_resend_email;

  public static final int button_sign_in = R.id.button_sign_in;

  public static final int buyButton = R.id.buyButton;

  public static final int buy_now = R.id.buy_now;

  public static final int buy_with = R.id.buy_with;

  public static final int buy_with_google = R.id.buy_with_google;

  public static final int buyer_service_hint = R.id.buyer_service_hint;

  public static final int ca_brand_zone = R.id.ca_brand_zone;

  public static final int ca_challenge_zone = R.id.ca_challenge_zone;

  public static final int ca_information_zone = R.id.ca_information_zone;

  public static final int callMeasure = R.id.callMeasure;

  public static final int camera = R.id.camera;

  public static final int cancel_action = R.id.cancel_action;

  public static final int cancel_button = R.id.cancel_button;

  public static final int card_bottom_topic_recycler_view = R.id.card_bottom_topic_recycler_view;

  public static final int card_brand_view = R.id.card_brand_view;

  public static final int card_loading = R.id.card_loading;

  public static final int card_multiline_widget = R.id.card_multiline_widget;

  public static final int card_multiline_widget_container = R.id.card_multiline_widget_container;

  public static final int card_number_edit_text = R.id.card_number_edit_text;

  public static final int card_number_text_input_layout = R.id.card_number_text_input_layout;

  public static final int card_view = R.id.card_view;

  public static final int card_widget = R.id.card_widget;

  public static final int carryVelocity = R.id.carryVelocity;

  public static final int cart_number = R.id.cart_number;

  public static final int category_tag = R.id.category_tag;

  public static final int cb_check = R.id.cb_check;

  public static final int cb_origin = R.id.cb_origin;

  public static final int cdw_info = R.id.cdw_info;

  public static final int center = R.id.center;

  public static final int centerCrop = R.id.centerCrop;

  public static final int centerInside = R.id.centerInside;

  public static final int center_horizontal = R.id.center_horizontal;

  public static final int center_vertical = R.id.center_vertical;

  public static final int cet_city_search = R.id.cet_city_search;

  public static final int chain = R.id.chain;

  public static final int chain2 = R.id.chain2;

  public static final int charCounter = R.id.charCounter;

  public static final int chat_recycler_view = R.id.chat_recycler_view;

  public static final int checkView = R.id.checkView;

  public static final int check_icon = R.id.check_icon;

  public static final int checkbox = R.id.checkbox;

  public static final int checked = R.id.checked;

  public static final int child_recycler_view = R.id.child_recycler_view;

  public static final int chronometer = R.id.chronometer;

  public static final int cipher_text = R.id.cipher_text;

  public static final int circle = R.id.circle;

  public static final int circle_center = R.id.circle_center;

  public static final int circle_square = R.id.circle_square;

  public static final int circular = R.id.circular;

  public static final int city = R.id.city;

  public static final int city_input_layout = R.id.city_input_layout;

  public static final int city_layout = R.id.city_layout;

  public static final int city_postal_container = R.id.city_postal_container;

  public static final int city_postal_divider = R.id.city_postal_divider;

  public static final int cl_add_cart = R.id.cl_add_cart;

  public static final int cl_add_note = R.id.cl_add_note;

  public static final int cl_balance = R.id.cl_balance;

  public static final int cl_bg = R.id.cl_bg;

  public static final int cl_bottom = R.id.cl_bottom;

  public static final int cl_comment = R.id.cl_comment;

  public static final int cl_comment_video = R.id.cl_comment_video;

  public static final int cl_dialog = R.id.cl_dialog;

  public static final int cl_enable_input_code = R.id.cl_enable_input_code;

  public static final int cl_error_connect = R.id.cl_error_connect;

  public static final int cl_float_card = R.id.cl_float_card;

  public static final int cl_mine_address = R.id.cl_mine_address;

  public static final int cl_notification = R.id.cl_notification;

  public static final int cl_order_id = R.id.cl_order_id;

  public static final int cl_order_status = R.id.cl_order_status;

  public static final int cl_refund = R.id.cl_refund;

  public static final int cl_review = R.id.cl_review;

  public static final int cl_rules = R.id.cl_rules;

  public static final int cl_shipped = R.id.cl_shipped;

  public static final int cl_target_view = R.id.cl_target_view;

  public static final int cl_to_ship = R.id.cl_to_ship;

  public static final int cl_unpaid = R.id.cl_unpaid;

  public static final int cl_video = R.id.cl_video;

  public static final int cl_view = R.id.cl_view;

  public static final int cl_whole_invite_code = R.id.cl_whole_invite_code;

  public static final int classic = R.id.classic;

  public static final int clear_text = R.id.clear_text;

  public static final int clip_horizontal = R.id.clip_horizontal;

  public static final int clip_vertical = R.id.clip_vertical;

  public static final int clockwise = R.id.clockwise;

  public static final int closest = R.id.closest;

  public static final int collapseActionView = R.id.collapseActionView;

  public static final int com_facebook_body_frame = R.id.com_facebook_body_frame;

  public static final int com_facebook_button_xout = R.id.com_facebook_button_xout;

  public static final int com_facebook_device_auth_instructions = R.id.com_facebook_device_auth_instructions;

  public static final int com_facebook_fragment_container = R.id.com_facebook_fragment_container;

  public static final int com_facebook_login_fragment_progress_bar = R.id.com_facebook_login_fragment_progress_bar;

  public static final int com_facebook_smart_instructions_0 = R.id.com_facebook_smart_instructions_0;

  public static final int com_facebook_smart_instructions_or = R.id.com_facebook_smart_instructions_or;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = R.id.com_facebook_tooltip_bubble_view_bottom_pointer;

  public static final int com_facebook_tooltip_bubble_view_text_body = R.id.com_facebook_tooltip_bubble_view_text_body;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = R.id.com_facebook_tooltip_bubble_view_top_pointer;

  public static final int comment_item = R.id.comment_item;

  public static final int common_activity_banner = R.id.common_activity_banner;

  public static final int common_activity_recycler_view = R.id.common_activity_recycler_view;

  public static final int common_root_view = R.id.common_root_view;

  public static final int compare_bottom_topic_recycler_view = R.id.compare_bottom_topic_recycler_view;

  public static final int compare_recycler_view = R.id.compare_recycler_view;

  public static final int compatible = R.id.compatible;

  public static final int compose_view_saveable_id_tag = R.id.compose_view_saveable_id_tag;

  public static final int compress = R.id.compress;

  public static final int confirm_button = R.id.confirm_button;

  public static final int confirmation_code = R.id.confirmation_code;

  public static final int confirmation_code_layout = R.id.confirmation_code_layout;

  public static final int confirmed_icon = R.id.confirmed_icon;

  public static final int confirming_icon = R.id.confirming_icon;

  public static final int constraint = R.id.constraint;

  public static final int consume_window_insets_tag = R.id.consume_window_insets_tag;

  public static final int container = R.id.container;

  public static final int content = R.id.content;

  public static final int contentPanel = R.id.contentPanel;

  public static final int content_container = R.id.content_container;

  public static final int content_title = R.id.content_title;

  public static final int content_title_desc = R.id.content_title_desc;

  public static final int content_view = R.id.content_view;

  public static final int contiguous = R.id.contiguous;

  public static final int continuousVelocity = R.id.continuousVelocity;

  public static final int coordinator = R.id.coordinator;

  public static final int cos = R.id.cos;

  public static final int count_down_timer = R.id.count_down_timer;

  public static final int countdown_container = R.id.countdown_container;

  public static final int counterclockwise = R.id.counterclockwise;

  public static final int country_autocomplete_aaw = R.id.country_autocomplete_aaw;

  public static final int country_dec = R.id.country_dec;

  public static final int country_empty = R.id.country_empty;

  public static final int country_layout = R.id.country_layout;

  public static final int country_list = R.id.country_list;

  public static final int country_postal_divider = R.id.country_postal_divider;

  public static final int coupon_customer_service = R.id.coupon_customer_service;

  public static final int coupon_indicator = R.id.coupon_indicator;

  public static final int coupon_recycler_view = R.id.coupon_recycler_view;

  public static final int coupon_viewPager = R.id.coupon_viewPager;

  public static final int cover_video = R.id.cover_video;

  public static final int cradle = R.id.cradle;

  public static final int credit_recycler_view = R.id.credit_recycler_view;

  public static final int cross_device_linking_body = R.id.cross_device_linking_body;

  public static final int ctw_info = R.id.ctw_info;

  public static final int current = R.id.current;

  public static final int currentState = R.id.currentState;

  public static final int custom = R.id.custom;

  public static final int customPanel = R.id.customPanel;

  public static final int customer_service_view = R.id.customer_service_view;

  public static final int cut = R.id.cut;

  public static final int cv_crop_image = R.id.cv_crop_image;

  public static final int cvc_edit_text = R.id.cvc_edit_text;

  public static final int cvc_text_input_layout = R.id.cvc_text_input_layout;

  public static final int czv_entry_view = R.id.czv_entry_view;

  public static final int czv_header = R.id.czv_header;

  public static final int czv_info = R.id.czv_info;

  public static final int czv_resend_button = R.id.czv_resend_button;

  public static final int czv_submit_button = R.id.czv_submit_button;

  public static final int czv_whitelist_no_button = R.id.czv_whitelist_no_button;

  public static final int czv_whitelist_radio_group = R.id.czv_whitelist_radio_group;

  public static final int czv_whitelist_yes_button = R.id.czv_whitelist_yes_button;

  public static final int czv_whitelisting_label = R.id.czv_whitelisting_label;

  public static final int dark = R.id.dark;

  public static final int date_picker_actions = R.id.date_picker_actions;

  public static final int day = R.id.day;

  public static final int decelerate = R.id.decelerate;

  public static final int decelerateAndComplete = R.id.decelerateAndComplete;

  public static final int decor_content_parent = R.id.decor_content_parent;

  public static final int default_activity_button = R.id.default_activity_button;

  public static final int default_switch = R.id.default_switch;

  public static final int default_switch2 = R.id.default_switch2;

  public static final int deltaRelative = R.id.deltaRelative;

  public static final int description = R.id.description;

  public static final int design_bottom_sheet = R.id.design_bottom_sheet;

  public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

  public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

  public static final int design_menu_item_text = R.id.design_menu_item_text;

  public static final int design_navigation_view = R.id.design_navigation_view;

  public static final int details = R.id.details;

  public static final int determinate = R.id.determinate;

  public static final int dialog_button = R.id.dialog_button;

  public static final int dialog_cart_number = R.id.dialog_cart_number;

  public static final int dialog_loading_container = R.id.dialog_loading_container;

  public static final int dialog_property_number = R.id.dialog_property_number;

  public static final int disableHome = R.id.disableHome;

  public static final int disabled = R.id.disabled;

  public static final int disjoint = R.id.disjoint;

  public static final int display_always = R.id.display_always;

  public static final int divider = R.id.divider;

  public static final int donate_with = R.id.donate_with;

  public static final int donate_with_google = R.id.donate_with_google;

  public static final int dragAnticlockwise = R.id.dragAnticlockwise;

  public static final int dragClockwise = R.id.dragClockwise;

  public static final int dragDown = R.id.dragDown;

  public static final int dragEnd = R.id.dragEnd;

  public static final int dragLeft = R.id.dragLeft;

  public static final int dragRight = R.id.dragRight;

  public static final int dragStart = R.id.dragStart;

  public static final int dragUp = R.id.dragUp;

  public static final int dropdown_menu = R.id.dropdown_menu;

  public static final int duration_image_tip = R.id.duration_image_tip;

  public static final int duration_progressbar = R.id.duration_progressbar;

  public static final int dynamic = R.id.dynamic;

  public static final int easeIn = R.id.easeIn;

  public static final int easeInOut = R.id.easeInOut;

  public static final int easeOut = R.id.easeOut;

  public static final int east = R.id.east;

  public static final int edit = R.id.edit;

  public static final int edit_phone_number = R.id.edit_phone_number;

  public static final int edit_query = R.id.edit_query;

  public static final int elastic = R.id.elastic;

  public static final int email = R.id.email;

  public static final int email_button = R.id.email_button;

  public static final int email_edit_text = R.id.email_edit_text;

  public static final int email_footer_tos_and_pp_text = R.id.email_footer_tos_and_pp_text;

  public static final int email_input_layout = R.id.email_input_layout;

  public static final int email_layout = R.id.email_layout;

  public static final int email_text_input_layout = R.id.email_text_input_layout;

  public static final int email_top_layout = R.id.email_top_layout;

  public static final int email_tos_and_pp_text = R.id.email_tos_and_pp_text;

  public static final int embed = R.id.embed;

  /**
   * emptyView, empty_emptyView and empty_view are three separate fields with three separate R.id
   * names. The camel-case and underscore spellings are not aliases of one another.
   */
  public static final int emptyView = R.id.emptyView;

  public static final int empty_emptyView = R.id.empty_emptyView;

  public static final int empty_view = R.id.empty_view;

  public static final int enabled = R.id.enabled;

  public static final int end = R.id.end;

  public static final int endToStart = R.id.endToStart;

  public static final int end_padder = R.id.end_padder;

  public static final int error_view = R.id.error_view;

  public static final int errors = R.id.errors;

  public static final int et_address_city = R.id.et_address_city;

  public static final int et_address_email = R.id.et_address_email;

  public static final int et_address_first_name = R.id.et_address_first_name;

  public static final int et_address_info = R.id.et_address_info;

  public static final int et_address_last_name = R.id.et_address_last_name;

  public static final int et_address_line_one_aaw = R.id.et_address_line_one_aaw;

  public static final int et_address_line_two_aaw = R.id.et_address_line_two_aaw;

  public static final int et_address_mobile = R.id.et_address_mobile;

  public static final int et_address_selectCountry = R.id.et_address_selectCountry;

  public static final int et_address_selectState = R.id.et_address_selectState;

  public static final int et_address_zipCode = R.id.et_address_zipCode;

  public static final int et_apply_code = R.id.et_apply_code;

  public static final int et_billing = R.id.et_billing;

  public static final int et_bind_email = R.id.et_bind_email;

  public static final int et_card_number = R.id.et_card_number;

  public static final int et_city_aaw = R.id.et_city_aaw;

  public static final int et_code = R.id.et_code;

  public static final int et_current_password = R.id.et_current_password;

  public static final int et_cvc = R.id.et_cvc;

  public static final int et_cvc_number = R.id.et_cvc_number;

  public static final int et_dialog_textEmail = R.id.et_dialog_textEmail;

  public static final int et_email = R.id.et_email;

  public static final int et_expiry = R.id.et_expiry;

  public static final int et_expiry_date = R.id.et_expiry_date;

  public static final int et_first_name = R.id.et_first_name;

  public static final int et_form_item = R.id.et_form_item;

  public static final int et_home_search = R.id.et_home_search;

  public static final int et_input_Name = R.id.et_input_Name;

  public static final int et_input_code = R.id.et_input_code;

  public static final int et_input_text = R.id.et_input_text;

  public static final int et_last_name = R.id.et_last_name;

  public static final int et_name_aaw = R.id.et_name_aaw;

  public static final int et_new_password = R.id.et_new_password;

  public static final int et_new_search = R.id.et_new_search;

  public static final int et_phone = R.id.et_phone;

  public static final int et_phone_number_aaw = R.id.et_phone_number_aaw;

  public static final int et_postal_code = R.id.et_postal_code;

  public static final int et_postal_code_aaw = R.id.et_postal_code_aaw;

  public static final int et_reenter_password = R.id.et_reenter_password;

  public static final int et_scheme_url = R.id.et_scheme_url;

  public static final int et_search = R.id.et_search;

  public static final int et_service_code = R.id.et_service_code;

  public static final int et_state_aaw = R.id.et_state_aaw;

  public static final int et_whats_app_phone = R.id.et_whats_app_phone;

  public static final int ev_emptyView = R.id.ev_emptyView;

  public static final int ev_phone_area_code = R.id.ev_phone_area_code;

  public static final int exo_ad_overlay = R.id.exo_ad_overlay;

  public static final int exo_artwork = R.id.exo_artwork;

  public static final int exo_audio_track = R.id.exo_audio_track;

  public static final int exo_basic_controls = R.id.exo_basic_controls;

  public static final int exo_bottom_bar = R.id.exo_bottom_bar;

  public static final int exo_buffering = R.id.exo_buffering;

  public static final int exo_center_controls = R.id.exo_center_controls;

  public static final int exo_check = R.id.exo_check;

  public static final int exo_content_frame = R.id.exo_content_frame;

  public static final int exo_controller = R.id.exo_controller;

  public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;

  public static final int exo_controls_background = R.id.exo_controls_background;

  public static final int exo_duration = R.id.exo_duration;

  public static final int exo_error_message = R.id.exo_error_message;

  public static final int exo_extra_controls = R.id.exo_extra_controls;

  public static final int exo_extra_controls_scroll_view = R.id.exo_extra_controls_scroll_view;

  public static final int exo_ffwd = R.id.exo_ffwd;

  public static final int exo_ffwd_with_amount = R.id.exo_ffwd_with_amount;

  public static final int exo_fullscreen = R.id.exo_fullscreen;

  public static final int exo_icon = R.id.exo_icon;

  public static final int exo_main_text = R.id.exo_main_text;

  public static final int exo_minimal_controls = R.id.exo_minimal_controls;

  public static final int exo_minimal_fullscreen = R.id.exo_minimal_fullscreen;

  public static final int exo_next = R.id.exo_next;

  public static final int exo_overflow_hide = R.id.exo_overflow_hide;

  public static final int exo_overflow_show = R.id.exo_overflow_show;

  public static final int exo_overlay = R.id.exo_overlay;

  public static final int exo_pause = R.id.exo_pause;

  public static final int exo_play = R.id.exo_play;

  public static final int exo_play_pause = R.id.exo_play_pause;

  public static final int exo_playback_speed = R.id.exo_playback_speed;

  public static final int exo_position = R.id.exo_position;

  public static final int exo_prev = R.id.exo_prev;

  public static final int exo_progress = R.id.exo_progress;

  public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;

  public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;

  public static final int exo_rew = R.id.exo_rew;

  public static final int exo_rew_with_amount = R.id.exo_rew_with_amount;

  public static final int exo_settings = R.id.exo_settings;

  public static final int exo_settings_listview = R.id.exo_settings_listview;

  public static final int exo_shuffle = R.id.exo_shuffle;

  public static final int exo_shutter = R.id.exo_shutter;

  public static final int exo_sub_text = R.id.exo_sub_text;

  public static final int exo_subtitle = R.id.exo_subtitle;

  public static final int exo_subtitles = R.id.exo_subtitles;

  public static final int exo_text = R.id.exo_text;

  public static final int exo_time = R.id.exo_time;

  public static final int exo_track_selection_view = R.id.exo_track_selection_view;

  public static final int exo_vr = R.id.exo_vr;

  public static final int expand_activities_button = R.id.expand_activities_button;

  public static final int expand_arrow = R.id.expand_arrow;

  public static final int expand_container = R.id.expand_container;

  public static final int expand_label = R.id.expand_label;

  public static final int expand_text = R.id.expand_text;

  public static final int expanded_menu = R.id.expanded_menu;

  public static final int expiry_date_edit_text = R.id.expiry_date_edit_text;

  public static final int expiry_date_text_input_layout = R.id.expiry_date_text_input_layout;

  public static final int fade = R.id.fade;

  public static final int favorite_icon = R.id.favorite_icon;

  public static final int feedback_first_layout = R.id.feedback_first_layout;

  public static final int feedback_second_layout = R.id.feedback_second_layout;

  public static final int fill = R.id.fill;

  public static final int fillCenter = R.id.fillCenter;

  public static final int fillEnd = R.id.fillEnd;

  public static final int fillStart = R.id.fillStart;

  public static final int fill_horizontal = R.id.fill_horizontal;

  public static final int fill_vertical = R.id.fill_vertical;

  public static final int filled = R.id.filled;

  public static final int filter_recycler_view = R.id.filter_recycler_view;

  public static final int filter_sortView = R.id.filter_sortView;

  public static final int filter_switch = R.id.filter_switch;

  public static final int first_name_input_layout = R.id.first_name_input_layout;

  public static final int fit = R.id.fit;

  public static final int fitCenter = R.id.fitCenter;

  public static final int fitEnd = R.id.fitEnd;

  public static final int fitStart = R.id.fitStart;

  public static final int fitXY = R.id.fitXY;

  public static final int fit_image = R.id.fit_image;

  public static final int fixed = R.id.fixed;

  public static final int fixed_height = R.id.fixed_height;

  public static final int fixed_width = R.id.fixed_width;

  public static final int fl_female_container = R.id.fl_female_container;

  public static final int fl_male_container = R.id.fl_male_container;

  public static final int fl_notify_container = R.id.fl_notify_container;

  public static final int fl_photo = R.id.fl_photo;

  public static final int fl_pop_blank = R.id.fl_pop_blank;

  public static final int fl_press_btn = R.id.fl_press_btn;

  public static final int fl_tab = R.id.fl_tab;

  public static final int fl_zoomies_fragment = R.id.fl_zoomies_fragment;

  public static final int flag_image_view = R.id.flag_image_view;

  public static final int flip = R.id.flip;

  public static final int float_cart_view = R.id.float_cart_view;

  public static final int floating = R.id.floating;

  public static final int footer_bar = R.id.footer_bar;

  public static final int footer_container = R.id.footer_container;

  public static final int forever = R.id.forever;

  public static final int fragment_container = R.id.fragment_container;

  public static final int fragment_container_view = R.id.fragment_container_view;

  public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;

  public static final int fragment_phone = R.id.fragment_phone;

  public static final int fragment_register_email = R.id.fragment_register_email;

  public static final int fragment_view_pager = R.id.fragment_view_pager;

  public static final int frame = R.id.frame;

  public static final int free = R.id.free;

  public static final int freeCropImageView = R.id.freeCropImageView;

  public static final int frost = R.id.frost;

  public static final int full_id = R.id.full_id;

  public static final int fullscreen = R.id.fullscreen;

  public static final int fullscreen_header = R.id.fullscreen_header;

  public static final int ghost_view = R.id.ghost_view;

  public static final int ghost_view_holder = R.id.ghost_view_holder;

  public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;

  public static final int gone = R.id.gone;

  public static final int goods_info = R.id.goods_info;

  public static final int goods_recycler_view = R.id.goods_recycler_view;

  public static final int googleMaterial2 = R.id.googleMaterial2;

  public static final int google_pay_button_content = R.id.google_pay_button_content;

  public static final int google_pay_button_layout = R.id.google_pay_button_layout;

  public static final int google_pay_primary_button = R.id.google_pay_primary_button;

  public static final int google_wallet_classic = R.id.google_wallet_classic;

  public static final int google_wallet_grayscale = R.id.google_wallet_grayscale;

  public static final int google_wallet_monochrome = R.id.google_wallet_monochrome;

  public static final int grayscale = R.id.grayscale;

  public static final int grid_search_recycler_view = R.id.grid_search_recycler_view;

  public static final int group_divider = R.id.group_divider;

  public static final int hardware = R.id.hardware;

  public static final int header = R.id.header;

  public static final int header_text = R.id.header_text;

  public static final int header_title = R.id.header_title;

  public static final int heading = R.id.heading;

  public static final int helper = R.id.helper;

  public static final int helperWithError = R.id.helperWithError;

  public static final int hide_in_inspector_tag = R.id.hide_in_inspector_tag;

  public static final int hollow_view = R.id.hollow_view;

  public static final int holo_dark = R.id.holo_dark;

  public static final int holo_light = R.id.holo_light;

  public static final int home = R.id.home;

  public static final int homeAsUp = R.id.homeAsUp;

  public static final int home_search_all_layout = R.id.home_search_all_layout;

  public static final int honorRequest = R.id.honorRequest;

  public static final int horizontal = R.id.horizontal;

  public static final int horizontal_only = R.id.horizontal_only;

  public static final int hour = R.id.hour;

  public static final int hybrid = R.id.hybrid;

  public static final int ic_list_top = R.id.ic_list_top;

  public static final int ic_list_top_noload = R.id.ic_list_top_noload;

  public static final int icon = R.id.icon;

  public static final int icon_group = R.id.icon_group;

  public static final int icon_only = R.id.icon_only;

  public static final int id_tag_flowLayout = R.id.id_tag_flowLayout;

  public static final int ifRoom = R.id.ifRoom;

  public static final int ignore = R.id.ignore;

  public static final int ignoreRequest = R.id.ignoreRequest;

  public static final int image = R.id.image;

  public static final int image1 = R.id.image1;

  public static final int image1_more = R.id.image1_more;

  public static final int image2 = R.id.image2;

  public static final int image2_more = R.id.image2_more;

  public static final int image3 = R.id.image3;

  public static final int image3_more = R.id.image3_more;

  public static final int image_close = R.id.image_close;

  public static final int image_only = R.id.image_only;

  public static final int image_recycler_view = R.id.image_recycler_view;

  public static final int image_small = R.id.image_small;

  public static final int imgRichpushBtnBack = R.id.imgRichpushBtnBack;

  public static final int imgView = R.id.imgView;

  public static final int img_bottom_close = R.id.img_bottom_close;

  public static final int img_top_close = R.id.img_top_close;

  public static final int immediateStop = R.id.immediateStop;

  public static final int included = R.id.included;

  public static final int indeterminate = R.id.indeterminate;

  public static final int info = R.id.info;

  public static final int inline = R.id.inline;

  public static final int inspection_slot_table_set = R.id.inspection_slot_table_set;

  public static final int invalid_recycler_view = R.id.invalid_recycler_view;

  public static final int invisible = R.id.invisible;

  public static final int invisible_frame = R.id.invisible_frame;

  public static final int inward = R.id.inward;

  public static final int ip_rl_box = R.id.ip_rl_box;

  public static final int is_pooling_container_tag = R.id.is_pooling_container_tag;

  public static final int issuer_image = R.id.issuer_image;

  public static final int italic = R.id.italic;

  public static final int item_goods_info = R.id.item_goods_info;

  public static final int item_text = R.id.item_text;

  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

  public static final int iv = R.id.iv;

  public static final int iv_actionBar_back = R.id.iv_actionBar_back;

  public static final int iv_activity = R.id.iv_activity;

  public static final int iv_activity_image = R.id.iv_activity_image;

  public static final int iv_add_cart = R.id.iv_add_cart;

  public static final int iv_add_good = R.id.iv_add_good;

  public static final int iv_add_hand = R.id.iv_add_hand;

  public static final int iv_add_note = R.id.iv_add_note;

  public static final int iv_add_tag = R.id.iv_add_tag;

  public static final int iv_address_badge = R.id.iv_address_badge;

  public static final int iv_address_edit = R.id.iv_address_edit;

  public static final int iv_address_empty_image = R.id.iv_address_empty_image;

  public static final int iv_address_error = R.id.iv_address_error;

  public static final int iv_album = R.id.iv_album;

  public static final int iv_app_icon = R.id.iv_app_icon;

  public static final int iv_arrow = R.id.iv_arrow;

  public static final int iv_author = R.id.iv_author;

  public static final int iv_avatar = R.id.iv_avatar;

  public static final int iv_back = R.id.iv_back;

  public static final int iv_base_icon = R.id.iv_base_icon;

  public static final int iv_benefit = R.id.iv_benefit;

  public static final int iv_bg = R.id.iv_bg;

  public static final int iv_big_vip_return_credit = R.id.iv_big_vip_return_credit;

  public static final int iv_bind_email_close = R.id.iv_bind_email_close;

  public static final int iv_bind_phone_close = R.id.iv_bind_phone_close;

  public static final int iv_bind_whats_app_close = R.id.iv_bind_whats_app_close;

  public static final int iv_camera = R.id.iv_camera;

  public static final int iv_cancel = R.id.iv_cancel;

  public static final int iv_capture_button = R.id.iv_capture_button;

  public static final int iv_card_copy = R.id.iv_card_copy;

  public static final int iv_card_dislike = R.id.iv_card_dislike;

  public static final int iv_card_icon = R.id.iv_card_icon;

  public static final int iv_card_like = R.id.iv_card_like;

  public static final int iv_card_refresh = R.id.iv_card_refresh;

  public static final int iv_cart = R.id.iv_cart;

  public static final int iv_cart_close = R.id.iv_cart_close;

  public static final int iv_cart_image = R.id.iv_cart_image;

  public static final int iv_category_close = R.id.iv_category_close;

  public static final int iv_category_image = R.id.iv_category_image;

  public static final int iv_category_more = R.id.iv_category_more;

  public static final int iv_change = R.id.iv_change;

  public static final int iv_check_shipping = R.id.iv_check_shipping;

  public static final int iv_claimed = R.id.iv_claimed;

  public static final int iv_clear = R.id.iv_clear;

  public static final int iv_close = R.id.iv_close;

  public static final int iv_close_feedback = R.id.iv_close_feedback;

  public static final int iv_close_reply = R.id.iv_close_reply;

  public static final int iv_compare_copy = R.id.iv_compare_copy;

  public static final int iv_compare_dislike = R.id.iv_compare_dislike;

  public static final int iv_compare_icon = R.id.iv_compare_icon;

  public static final int iv_compare_left = R.id.iv_compare_left;

  public static final int iv_compare_like = R.id.iv_compare_like;

  public static final int iv_compare_more = R.id.iv_compare_more;

  public static final int iv_compare_refresh = R.id.iv_compare_refresh;

  public static final int iv_compare_right = R.id.iv_compare_right;

  public static final int iv_composing = R.id.iv_composing;

  public static final int iv_cookie = R.id.iv_cookie;

  public static final int iv_country_image = R.id.iv_country_image;

  public static final int iv_country_select = R.id.iv_country_select;

  public static final int iv_coupon = R.id.iv_coupon;

  public static final int iv_coupon_bg = R.id.iv_coupon_bg;

  public static final int iv_coupon_close = R.id.iv_coupon_close;

  public static final int iv_coupon_tip = R.id.iv_coupon_tip;

  public static final int iv_cover = R.id.iv_cover;

  public static final int iv_cover_2222 = R.id.iv_cover_2222;

  public static final int iv_credit = R.id.iv_credit;

  public static final int iv_credit_detail = R.id.iv_credit_detail;

  public static final int iv_crown = R.id.iv_crown;

  public static final int iv_customer_2 = R.id.iv_customer_2;

  public static final int iv_customer_icon = R.id.iv_customer_icon;

  public static final int iv_default_address = R.id.iv_default_address;

  public static final int iv_delete = R.id.iv_delete;

  public static final int iv_detail_icon = R.id.iv_detail_icon;

  public static final int iv_details_image = R.id.iv_details_image;

  public static final int iv_details_image2 = R.id.iv_details_image2;

  public static final int iv_details_image3 = R.id.iv_details_image3;

  public static final int iv_down = R.id.iv_down;

  public static final int iv_edit = R.id.iv_edit;

  public static final int iv_empty = R.id.iv_empty;

  public static final int iv_empty_image = R.id.iv_empty_image;

  public static final int iv_enter = R.id.iv_enter;

  public static final int iv_enter_close = R.id.iv_enter_close;

  public static final int iv_error = R.id.iv_error;

  public static final int iv_feedback = R.id.iv_feedback;

  public static final int iv_file_type = R.id.iv_file_type;

  public static final int iv_filter = R.id.iv_filter;

  public static final int iv_filter_image = R.id.iv_filter_image;

  public static final int iv_first = R.id.iv_first;

  public static final int iv_flash_img = R.id.iv_flash_img;

  public static final int iv_flash_progress = R.id.iv_flash_progress;

  public static final int iv_folder_check = R.id.iv_folder_check;

  public static final int iv_forward = R.id.iv_forward;

  public static final int iv_free = R.id.iv_free;

  public static final int iv_gender_image = R.id.iv_gender_image;

  public static final int iv_good1 = R.id.iv_good1;

  public static final int iv_good2 = R.id.iv_good2;

  public static final int iv_goods = R.id.iv_goods;

  public static final int iv_goodsImage = R.id.iv_goodsImage;

  public static final int iv_goods_image = R.id.iv_goods_image;

  public static final int iv_goods_img = R.id.iv_goods_img;

  public static final int iv_goods_like = R.id.iv_goods_like;

  public static final int iv_grid_search = R.id.iv_grid_search;

  public static final int iv_hint = R.id.iv_hint;

  public static final int iv_home_close = R.id.iv_home_close;

  public static final int iv_home_photo = R.id.iv_home_photo;

  public static final int iv_icon = R.id.iv_icon;

  public static final int iv_icon1 = R.id.iv_icon1;

  public static final int iv_icon2 = R.id.iv_icon2;

  public static final int iv_icon_play = R.id.iv_icon_play;

  public static final int iv_identify = R.id.iv_identify;

  public static final int iv_image = R.id.iv_image;

  public static final int iv_image_retry = R.id.iv_image_retry;

  public static final int iv_img = R.id.iv_img;

  public static final int iv_input_close = R.id.iv_input_close;

  public static final int iv_input_mode = R.id.iv_input_mode;

  public static final int iv_item_check = R.id.iv_item_check;

  public static final int iv_item_image = R.id.iv_item_image;

  public static final int iv_item_service_image = R.id.iv_item_service_image;

  public static final int iv_label = R.id.iv_label;

  public static final int iv_lang_icon = R.id.iv_lang_icon;

  public static final int iv_lang_select = R.id.iv_lang_select;

  public static final int iv_left_delete = R.id.iv_left_delete;

  public static final int iv_like = R.id.iv_like;

  public static final int iv_loading = R.id.iv_loading;

  public static final int iv_logo = R.id.iv_logo;

  public static final int iv_main_play = R.id.iv_main_play;

  public static final int iv_marketing_cookie = R.id.iv_marketing_cookie;

  public static final int iv_menu = R.id.iv_menu;

  public static final int iv_menu_icon = R.id.iv_menu_icon;

  public static final int iv_message = R.id.iv_message;

  public static final int iv_message_back = R.id.iv_message_back;

  public static final int iv_message_copy = R.id.iv_message_copy;

  public static final int iv_message_dislike = R.id.iv_message_dislike;

  public static final int iv_message_image = R.id.iv_message_image;

  public static final int iv_message_like = R.id.iv_message_like;

  public static final int iv_message_more = R.id.iv_message_more;

  public static final int iv_message_refresh = R.id.iv_message_refresh;

  public static final int iv_mine_settings = R.id.iv_mine_settings;

  public static final int iv_more = R.id.iv_more;

  public static final int iv_more_option = R.id.iv_more_option;

  public static final int iv_more_photo = R.id.iv_more_photo;

  public static final int iv_new_order_img = R.id.iv_new_order_img;

  public static final int iv_new_return = R.id.iv_new_return;

  public static final int iv_new_search = R.id.iv_new_search;

  public static final int iv_notification_close = R.id.iv_notification_close;

  public static final int iv_notify_icon = R.id.iv_notify_icon;

  public static final int iv_one = R.id.iv_one;

  public static final int iv_other_level = R.id.iv_other_level;

  public static final int iv_pay_ic = R.id.iv_pay_ic;

  public static final int iv_payment_image = R.id.iv_payment_image;

  public static final int iv_phone_tips = R.id.iv_phone_tips;

  public static final int iv_photo = R.id.iv_photo;

  public static final int iv_photo_close = R.id.iv_photo_close;

  public static final int iv_pk = R.id.iv_pk;

  public static final int iv_play = R.id.iv_play;

  public static final int iv_point_select = R.id.iv_point_select;

  public static final int iv_post_image = R.id.iv_post_image;

  public static final int iv_preview = R.id.iv_preview;

  public static final int iv_product = R.id.iv_product;

  public static final int iv_product_cart = R.id.iv_product_cart;

  public static final int iv_qrcode = R.id.iv_qrcode;

  public static final int iv_radio = R.id.iv_radio;

  public static final int iv_radio_coupon = R.id.iv_radio_coupon;

  public static final int iv_rank_list = R.id.iv_rank_list;

  public static final int iv_read = R.id.iv_read;

  public static final int iv_reason_select = R.id.iv_reason_select;

  public static final int iv_recommend = R.id.iv_recommend;

  public static final int iv_recommend_word = R.id.iv_recommend_word;

  public static final int iv_red = R.id.iv_red;

  public static final int iv_refer_back = R.id.iv_refer_back;

  public static final int iv_refund = R.id.iv_refund;

  public static final int iv_region = R.id.iv_region;

  public static final int iv_result = R.id.iv_result;

  public static final int iv_review = R.id.iv_review;

  public static final int iv_reward = R.id.iv_reward;

  public static final int iv_reward_image = R.id.iv_reward_image;

  public static final int iv_right_delete = R.id.iv_right_delete;

  public static final int iv_rules_step = R.id.iv_rules_step;

  public static final int iv_satisfaction_bg = R.id.iv_satisfaction_bg;

  public static final int iv_scan = R.id.iv_scan;

  public static final int iv_scroll_bottom = R.id.iv_scroll_bottom;

  public static final int iv_search = R.id.iv_search;

  public static final int iv_second_back = R.id.iv_second_back;

  public static final int iv_select = R.id.iv_select;

  public static final int iv_select_icon = R.id.iv_select_icon;

  public static final int iv_select_method = R.id.iv_select_method;

  public static final int iv_select_no = R.id.iv_select_no;

  public static final int iv_select_type = R.id.iv_select_type;

  public static final int iv_select_yes = R.id.iv_select_yes;

  public static final int iv_selected = R.id.iv_selected;

  public static final int iv_send = R.id.iv_send;

  public static final int iv_service_icon = R.id.iv_service_icon;

  public static final int iv_service_image = R.id.iv_service_image;

  public static final int iv_shiped = R.id.iv_shiped;

  public static final int iv_sku_image = R.id.iv_sku_image;

  public static final int iv_sold_icon = R.id.iv_sold_icon;

  public static final int iv_solve_status = R.id.iv_solve_status;

  public static final int iv_sort = R.id.iv_sort;

  public static final int iv_sort_more = R.id.iv_sort_more;

  public static final int iv_sort_select = R.id.iv_sort_select;

  public static final int iv_store_img = R.id.iv_store_img;

  public static final int iv_submit_bg = R.id.iv_submit_bg;

  public static final int iv_switch = R.id.iv_switch;

  public static final int iv_tab_message = R.id.iv_tab_message;

  public static final int iv_tag_img = R.id.iv_tag_img;

  public static final int iv_text_retry = R.id.iv_text_retry;

  public static final int iv_theme = R.id.iv_theme;

  public static final int iv_third_pay = R.id.iv_third_pay;

  public static final int iv_three = R.id.iv_three;

  public static final int iv_thumb = R.id.iv_thumb;

  public static final int iv_tips = R.id.iv_tips;

  public static final int iv_title_icon = R.id.iv_title_icon;

  public static final int iv_title_return = R.id.iv_title_return;

  public static final int iv_to_ship = R.id.iv_to_ship;

  public static final int iv_toolbar_back = R.id.iv_toolbar_back;

  public static final int iv_top = R.id.iv_top;

  public static final int iv_top_bg = R.id.iv_top_bg;

  public static final int iv_tracking_icon = R.id.iv_tracking_icon;

  public static final int iv_trend_item = R.id.iv_trend_item;

  public static final int iv_two = R.id.iv_two;

  public static final int iv_unpaid = R.id.iv_unpaid;

  public static final int iv_up = R.id.iv_up;

  public static final int iv_upload = R.id.iv_upload;

  public static final int iv_use_selected = R.id.iv_use_selected;

  public static final int iv_user_loading = R.id.iv_user_loading;

  public static final int iv_user_photo = R.id.iv_user_photo;

  public static final int iv_video_audio = R.id.iv_video_audio;

  public static final int iv_video_icon = R.id.iv_video_icon;

  public static final int iv_video_icon_more = R.id.iv_video_icon_more;

  public static final int iv_video_play = R.id.iv_video_play;

  public static final int iv_video_thumb = R.id.iv_video_thumb;

  public static final int iv_view_more = R.id.iv_view_more;

  public static final int iv_vip_icon = R.id.iv_vip_icon;

  public static final int iv_vip_progress = R.id.iv_vip_progress;

  public static final int iv_vip_return_credit = R.id.iv_vip_return_credit;

  public static final int iv_wallet = R.id.iv_wallet;

  public static final int iv_warn = R.id.iv_warn;

  public static final int iv_whats_app_edit = R.id.iv_whats_app_edit;

  public static final int iv_wish_cart = R.id.iv_wish_cart;

  public static final int iv_wish_image = R.id.iv_wish_image;

  public static final int iv_wish_list_select = R.id.iv_wish_list_select;

  public static final int jumpToEnd = R.id.jumpToEnd;

  public static final int jumpToStart = R.id.jumpToStart;

  public static final int jump_ad = R.id.jump_ad;

  public static final int king_kong_recycler_view = R.id.king_kong_recycler_view;

  public static final int label = R.id.label;

  public static final int labeled = R.id.labeled;

  public static final int lan_sb_sidebar = R.id.lan_sb_sidebar;

  public static final int large = R.id.large;

  public static final int last_name_input_layout = R.id.last_name_input_layout;

  public static final int layout = R.id.layout;

  public static final int layout_actionBar = R.id.layout_actionBar;

  public static final int layout_bottom = R.id.layout_bottom;

  public static final int layout_left = R.id.layout_left;

  public static final int layout_refer_desc = R.id.layout_refer_desc;

  public static final int layout_top = R.id.layout_top;

  public static final int left = R.id.left;

  public static final int leftToRight = R.id.leftToRight;

  public static final int left_to_right = R.id.left_to_right;

  public static final int light = R.id.light;

  public static final int line = R.id.line;

  public static final int line1 = R.id.line1;

  public static final int line3 = R.id.line3;

  public static final int linear = R.id.linear;

  public static final int listMode = R.id.listMode;

  public static final int listView = R.id.listView;

  public static final int list_item = R.id.list_item;

  public static final int ll_action = R.id.ll_action;

  public static final int ll_add_cart = R.id.ll_add_cart;

  public static final int ll_address = R.id.ll_address;

  public static final int ll_address_add = R.id.ll_address_add;

  public static final int ll_address_addAddress = R.id.ll_address_addAddress;

  public static final int ll_all_container = R.id.ll_all_container;

  public static final int ll_ask = R.id.ll_ask;

  public static final int ll_avatar = R.id.ll_avatar;

  public static final int ll_base_config = R.id.ll_base_config;

  public static final int ll_benefit = R.id.ll_benefit;

  public static final int ll_big_image_time = R.id.ll_big_image_time;

  public static final int ll_big_vip = R.id.ll_big_vip;

  public static final int ll_big_vip_return_credit = R.id.ll_big_vip_return_credit;

  public static final int ll_billing = R.id.ll_billing;

  public static final int ll_billing_content = R.id.ll_billing_content;

  public static final int ll_bottom = R.id.ll_bottom;

  public static final int ll_button = R.id.ll_button;

  public static final int ll_buy_now = R.id.ll_buy_now;

  public static final int ll_card = R.id.ll_card;

  public static final int ll_card_opt = R.id.ll_card_opt;

  public static final int ll_codeContainer = R.id.ll_codeContainer;

  public static final int ll_color_size = R.id.ll_color_size;

  public static final int ll_comment = R.id.ll_comment;

  public static final int ll_compare_opt = R.id.ll_compare_opt;

  public static final int ll_confirm = R.id.ll_confirm;

  public static final int ll_container = R.id.ll_container;

  public static final int ll_content = R.id.ll_content;

  public static final int ll_copy = R.id.ll_copy;

  public static final int ll_country = R.id.ll_country;

  public static final int ll_country_container = R.id.ll_country_container;

  public static final int ll_coupon = R.id.ll_coupon;

  public static final int ll_coupon_bg = R.id.ll_coupon_bg;

  public static final int ll_coupons = R.id.ll_coupons;

  public static final int ll_cover = R.id.ll_cover;

  public static final int ll_credit_detail = R.id.ll_credit_detail;

  public static final int ll_credit_layout = R.id.ll_credit_layout;

  public static final int ll_cvv = R.id.ll_cvv;

  public static final int ll_default_address = R.id.ll_default_address;

  public static final int ll_desc = R.id.ll_desc;

  public static final int ll_describe = R.id.ll_describe;

  public static final int ll_details_container = R.id.ll_details_container;

  public static final int ll_dir = R.id.ll_dir;

  public static final int ll_edit = R.id.ll_edit;

  public static final int ll_empty_activity = R.id.ll_empty_activity;

  public static final int ll_empty_layout = R.id.ll_empty_layout;

  public static final int ll_evaluation_level = R.id.ll_evaluation_level;

  public static final int ll_filter = R.id.ll_filter;

  public static final int ll_filter_container = R.id.ll_filter_container;

  public static final int ll_find_similar = R.id.ll_find_similar;

  public static final int ll_first = R.id.ll_first;

  public static final int ll_first_tag = R.id.ll_first_tag;

  public static final int ll_five_tag = R.id.ll_five_tag;

  public static final int ll_fourth_tag = R.id.ll_fourth_tag;

  public static final int ll_friends = R.id.ll_friends;

  public static final int ll_friends_and_coupons = R.id.ll_friends_and_coupons;

  public static final int ll_from_container = R.id.ll_from_container;

  public static final int ll_function_soldContainer = R.id.ll_function_soldContainer;

  public static final int ll_goods = R.id.ll_goods;

  public static final int ll_goods_bg = R.id.ll_goods_bg;

  public static final int ll_image = R.id.ll_image;

  public static final int ll_image_more = R.id.ll_image_more;

  public static final int ll_image_show = R.id.ll_image_show;

  public static final int ll_input = R.id.ll_input;

  public static final int ll_invalid_button = R.id.ll_invalid_button;

  public static final int ll_king_kong = R.id.ll_king_kong;

  public static final int ll_language_container = R.id.ll_language_container;

  public static final int ll_layout = R.id.ll_layout;

  public static final int ll_level_1 = R.id.ll_level_1;

  public static final int ll_level_2 = R.id.ll_level_2;

  public static final int ll_level_3 = R.id.ll_level_3;

  public static final int ll_level_4 = R.id.ll_level_4;

  public static final int ll_level_5 = R.id.ll_level_5;

  public static final int ll_like = R.id.ll_like;

  public static final int ll_loading = R.id.ll_loading;

  public static final int ll_locationLayout = R.id.ll_locationLayout;

  public static final int ll_marketing_cookie = R.id.ll_marketing_cookie;

  public static final int ll_message_buttonContainer = R.id.ll_message_buttonContainer;

  public static final int ll_message_opt = R.id.ll_message_opt;

  public static final int ll_mine_menu = R.id.ll_mine_menu;

  public static final int ll_more_action = R.id.ll_more_action;

  public static final int ll_not_point_use = R.id.ll_not_point_use;

  public static final int ll_not_use = R.id.ll_not_use;

  public static final int ll_notification = R.id.ll_notification;

  public static final int ll_pay = R.id.ll_pay;

  public static final int ll_pay_channel = R.id.ll_pay_channel;

  public static final int ll_payment_images = R.id.ll_payment_images;

  public static final int ll_payment_listImage = R.id.ll_payment_listImage;

  public static final int ll_phone = R.id.ll_phone;

  public static final int ll_pre_select = R.id.ll_pre_select;

  public static final int ll_preference_cookie = R.id.ll_preference_cookie;

  public static final int ll_preview = R.id.ll_preview;

  public static final int ll_price_range = R.id.ll_price_range;

  public static final int ll_property_container = R.id.ll_property_container;

  public static final int ll_receive_no = R.id.ll_receive_no;

  public static final int ll_receive_success = R.id.ll_receive_success;

  public static final int ll_receive_yes = R.id.ll_receive_yes;

  public static final int ll_return_to_wallet = R.id.ll_return_to_wallet;

  public static final int ll_review_container = R.id.ll_review_container;

  public static final int ll_right_container = R.id.ll_right_container;

  public static final int ll_root_view = R.id.ll_root_view;

  public static final int ll_rootview = R.id.ll_rootview;

  public static final int ll_route = R.id.ll_route;

  public static final int ll_rules = R.id.ll_rules;

  public static final int ll_sale_price_list = R.id.ll_sale_price_list;

  public static final int ll_score = R.id.ll_score;

  public static final int ll_search_address = R.id.ll_search_address;

  public static final int ll_second = R.id.ll_second;

  public static final int ll_second_back = R.id.ll_second_back;

  public static final int ll_second_tag = R.id.ll_second_tag;

  public static final int ll_see_more = R.id.ll_see_more;

  public static final int ll_service_info = R.id.ll_service_info;

  public static final int ll_seven_tag = R.id.ll_seven_tag;

  public static final int ll_ship_fee_layout = R.id.ll_ship_fee_layout;

  public static final int ll_ship_speed = R.id.ll_ship_speed;

  public static final int ll_shipping = R.id.ll_shipping;

  public static final int ll_sign_in = R.id.ll_sign_in;

  public static final int ll_single_button = R.id.ll_single_button;

  public static final int ll_six_tag = R.id.ll_six_tag;

  public static final int ll_size_ruler = R.id.ll_size_ruler;

  public static final int ll_size_ruler_type = R.id.ll_size_ruler_type;

  public static final int ll_sku = R.id.ll_sku;

  public static final int ll_sku_container = R.id.ll_sku_container;

  public static final int ll_start_share = R.id.ll_start_share;

  public static final int ll_step = R.id.ll_step;

  public static final int ll_tag = R.id.ll_tag;

  public static final int ll_tagContainer = R.id.ll_tagContainer;

  public static final int ll_third = R.id.ll_third;

  public static final int ll_third_tag = R.id.ll_third_tag;

  public static final int ll_timer = R.id.ll_timer;

  public static final int ll_title = R.id.ll_title;

  public static final int ll_title_enter_code = R.id.ll_title_enter_code;

  public static final int ll_token_info = R.id.ll_token_info;

  public static final int ll_top_subtitle = R.id.ll_top_subtitle;

  public static final int ll_touch_view_hover = R.id.ll_touch_view_hover;

  public static final int ll_trend = R.id.ll_trend;

  public static final int ll_two_button = R.id.ll_two_button;

  public static final int ll_update = R.id.ll_update;

  public static final int ll_value_money = R.id.ll_value_money;

  public static final int ll_venue = R.id.ll_venue;

  public static final int ll_view_bg = R.id.ll_view_bg;

  public static final int ll_vip = R.id.ll_vip;

  public static final int ll_vip_return_credit = R.id.ll_vip_return_credit;

  public static final int ll_warn = R.id.ll_warn;

  public static final int ll_whats_app_phone = R.id.ll_whats_app_phone;

  public static final int load_more_load_end_view = R.id.load_more_load_end_view;

  public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;

  public static final int load_more_loading_view = R.id.load_more_loading_view;

  public static final int loading = R.id.loading;

  public static final int loadingView = R.id.loadingView;

  public static final int loading_bar = R.id.loading_bar;

  public static final int loading_progress = R.id.loading_progress;

  public static final int loading_progressbar = R.id.loading_progressbar;

  public static final int loading_recyclerView = R.id.loading_recyclerView;

  public static final int loading_text = R.id.loading_text;

  public static final int loading_view = R.id.loading_view;

  public static final int locale = R.id.locale;

  public static final int lock_icon = R.id.lock_icon;

  public static final int lock_screen = R.id.lock_screen;

  public static final int logo = R.id.logo;

  public static final int logo_only = R.id.logo_only;

  public static final int lottie_layer_name = R.id.lottie_layer_name;

  public static final int lottie_vip_level = R.id.lottie_vip_level;

  public static final int ltr = R.id.ltr;

  public static final int lv_search_list = R.id.lv_search_list;

  public static final int m3_side_sheet = R.id.m3_side_sheet;

  public static final int main_line = R.id.main_line;

  public static final int main_tos_and_pp = R.id.main_tos_and_pp;

  public static final int mandate_acceptance_text_view = R.id.mandate_acceptance_text_view;

  public static final int margeview = R.id.margeview;

  public static final int margin = R.id.margin;

  public static final int margin_bottom = R.id.margin_bottom;

  public static final int mark_circle = R.id.mark_circle;

  public static final int mark_space = R.id.mark_space;

  public static final int mark_text = R.id.mark_text;

  public static final int markwon_drawables_scheduler = R.id.markwon_drawables_scheduler;

  public static final int markwon_drawables_scheduler_last_text_hashcode = R.id.markwon_drawables_scheduler_last_text_hashcode;

  public static final int markwon_tables_scheduler = R.id.markwon_tables_scheduler;

  public static final int marquee = R.id.marquee;

  public static final int mask = R.id.mask;

  public static final int masked = R.id.masked;

  public static final int masked_card_item = R.id.masked_card_item;

  public static final int masker = R.id.masker;

  public static final int match_constraint = R.id.match_constraint;

  public static final int match_parent = R.id.match_parent;

  public static final int match_view = R.id.match_view;

  public static final int material = R.id.material;

  public static final int material_clock_display = R.id.material_clock_display;

  public static final int material_clock_display_and_toggle = R.id.material_clock_display_and_toggle;

  public static final int material_clock_face = R.id.material_clock_face;

  public static final int material_clock_hand = R.id.material_clock_hand;

  public static final int material_clock_level = R.id.material_clock_level;

  public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;

  public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;

  public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;

  public static final int material_hour_text_input = R.id.material_hour_text_input;

  public static final int material_hour_tv = R.id.material_hour_tv;

  public static final int material_label = R.id.material_label;

  public static final int material_minute_text_input = R.id.material_minute_text_input;

  public static final int material_minute_tv = R.id.material_minute_tv;

  public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;

  public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;

  public static final int material_timepicker_container = R.id.material_timepicker_container;

  public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;

  public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;

  public static final int material_timepicker_view = R.id.material_timepicker_view;

  public static final int material_value_index = R.id.material_value_index;

  public static final int matrix = R.id.matrix;

  public static final int media_actions = R.id.media_actions;

  public static final int media_controller_compat_view_tag = R.id.media_controller_compat_view_tag;

  public static final int menu_recycler_view = R.id.menu_recycler_view;

  public static final int message = R.id.message;

  public static final int message_allButton = R.id.message_allButton;

  public static final int message_allButton2 = R.id.message_allButton2;

  public static final int message_allButton3 = R.id.message_allButton3;

  public static final int messenger_send_button = R.id.messenger_send_button;

  public static final int method_recycler_view = R.id.method_recycler_view;

  public static final int microsoft_signin_button = R.id.microsoft_signin_button;

  public static final int middle = R.id.middle;

  public static final int min = R.id.min;

  public static final int mini = R.id.mini;

  public static final int minute = R.id.minute;

  public static final int miter = R.id.miter;

  public static final int monochrome = R.id.monochrome;

  public static final int monospace = R.id.monospace;

  public static final int month = R.id.month;

  public static final int month_grid = R.id.month_grid;

  public static final int month_navigation_bar = R.id.month_navigation_bar;

  public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;

  public static final int month_navigation_next = R.id.month_navigation_next;

  public static final int month_navigation_previous = R.id.month_navigation_previous;

  public static final int month_title = R.id.month_title;

  public static final int motion_base = R.id.motion_base;

  public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;

  public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;

  public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;

  public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;

  public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;

  public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;

  public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;

  public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;

  public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;

  public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;

  public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;

  public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

  public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;

  public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;

  public static final int mtrl_picker_header = R.id.mtrl_picker_header;

  public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;

  public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;

  public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;

  public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;

  public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;

  public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;

  public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;

  public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;

  public static final int multi = R.id.multi;

  public static final int multiply = R.id.multiply;

  public static final int my_favorites_indicator = R.id.my_favorites_indicator;

  public static final int my_favorites_viewPager = R.id.my_favorites_viewPager;

  public static final int my_reward_indicator = R.id.my_reward_indicator;

  public static final int name = R.id.name;

  public static final int name_edit_text = R.id.name_edit_text;

  public static final int name_layout = R.id.name_layout;

  public static final int name_text_input_layout = R.id.name_text_input_layout;

  public static final int nav_controller_view_tag = R.id.nav_controller_view_tag;

  public static final int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;

  public static final int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;

  public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;

  public static final int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;

  public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;

  public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;

  public static final int navigation_header_container = R.id.navigation_header_container;

  public static final int never = R.id.never;

  public static final int neverCompleteToEnd = R.id.neverCompleteToEnd;

  public static final int neverCompleteToStart = R.id.neverCompleteToStart;

  public static final int never_display = R.id.never_display;

  public static final int new_emptyView = R.id.new_emptyView;

  public static final int new_smart_layout = R.id.new_smart_layout;

  public static final int noState = R.id.noState;

  public static final int no_button = R.id.no_button;

  public static final int none = R.id.none;

  public static final int normal = R.id.normal;

  public static final int north = R.id.north;

  public static final int not_show = R.id.not_show;

  public static final int notification_background = R.id.notification_background;

  public static final int notification_main_column = R.id.notification_main_column;

  public static final int notification_main_column_container = R.id.notification_main_column_container;

  public static final int off = R.id.off;

  public static final int on = R.id.on;

  public static final int open_graph = R.id.open_graph;

  public static final int option_recycler_view = R.id.option_recycler_view;

  public static final int options1 = R.id.options1;

  public static final int options2 = R.id.options2;

  public static final int options3 = R.id.options3;

  public static final int optionspicker = R.id.optionspicker;

  public static final int order_viewPager = R.id.order_viewPager;

  public static final int outline = R.id.outline;

  public static final int outmost_container = R.id.outmost_container;

  public static final int outward = R.id.outward;

  public static final int oval = R.id.oval;

  public static final int overshoot = R.id.overshoot;

  public static final int packed = R.id.packed;

  public static final int pacypay_btn = R.id.pacypay_btn;

  public static final int pacypay_googlepay_btn = R.id.pacypay_googlepay_btn;

  public static final int pacypay_loading = R.id.pacypay_loading;

  public static final int page = R.id.page;

  public static final int parallax = R.id.parallax;

  public static final int parent = R.id.parent;

  public static final int parentPanel = R.id.parentPanel;

  public static final int parentRelative = R.id.parentRelative;

  public static final int parent_matrix = R.id.parent_matrix;

  public static final int password = R.id.password;

  public static final int password_layout = R.id.password_layout;

  public static final int password_toggle = R.id.password_toggle;

  public static final int path = R.id.path;

  public static final int pathRelative = R.id.pathRelative;

  public static final int pay_button_logo = R.id.pay_button_logo;

  public static final int pay_button_view = R.id.pay_button_view;

  public static final int pay_pal_radio = R.id.pay_pal_radio;

  public static final int payment_options_primary_button_fragment_container_view = R.id.payment_options_primary_button_fragment_container_view;

  public static final int payment_sheet_primary_button_fragment_container_view = R.id.payment_sheet_primary_button_fragment_container_view;

  public static final int payment_system_image = R.id.payment_system_image;

  public static final int pb_deliveryProgress = R.id.pb_deliveryProgress;

  public static final int pb_download_progressBar = R.id.pb_download_progressBar;

  public static final int pb_web_base = R.id.pb_web_base;

  public static final int pd_describedProgress = R.id.pd_describedProgress;

  public static final int pd_detailProgress = R.id.pd_detailProgress;

  public static final int pd_niceProgress = R.id.pd_niceProgress;

  public static final int pdf_view = R.id.pdf_view;

  public static final int percent = R.id.percent;

  public static final int performance = R.id.performance;

  public static final int phone_button = R.id.phone_button;

  public static final int phone_layout = R.id.phone_layout;

  public static final int phone_number = R.id.phone_number;

  public static final int photo_layout = R.id.photo_layout;

  public static final int photo_view = R.id.photo_view;

  public static final int picture_indicator = R.id.picture_indicator;

  public static final int pin = R.id.pin;

  public static final int places_autocomplete_back_button = R.id.places_autocomplete_back_button;

  public static final int places_autocomplete_clear_button = R.id.places_autocomplete_clear_button;

  public static final int places_autocomplete_content = R.id.places_autocomplete_content;

  public static final int places_autocomplete_error_message = R.id.places_autocomplete_error_message;

  public static final int places_autocomplete_list = R.id.places_autocomplete_list;

  public static final int places_autocomplete_powered_by_google = R.id.places_autocomplete_powered_by_google;

  public static final int places_autocomplete_powered_by_google_separator = R.id.places_autocomplete_powered_by_google_separator;

  public static final int places_autocomplete_prediction_primary_text = R.id.places_autocomplete_prediction_primary_text;

  public static final int places_autocomplete_prediction_secondary_text = R.id.places_autocomplete_prediction_secondary_text;

  public static final int places_autocomplete_progress = R.id.places_autocomplete_progress;

  public static final int places_autocomplete_sad_cloud = R.id.places_autocomplete_sad_cloud;

  public static final int places_autocomplete_search_bar = R.id.places_autocomplete_search_bar;

  public static final int places_autocomplete_search_bar_container = R.id.places_autocomplete_search_bar_container;

  public static final int places_autocomplete_search_bar_separator = R.id.places_autocomplete_search_bar_separator;

  public static final int places_autocomplete_search_button = R.id.places_autocomplete_search_button;

  public static final int places_autocomplete_search_input = R.id.places_autocomplete_search_input;

  public static final int places_autocomplete_try_again = R.id.places_autocomplete_try_again;

  public static final int places_autocomplete_try_again_progress = R.id.places_autocomplete_try_again_progress;

  public static final int plain_text = R.id.plain_text;

  public static final int pooling_container_listener_holder_tag = R.id.pooling_container_listener_holder_tag;

  public static final int popLayoutId = R.id.popLayoutId;

  public static final int position = R.id.position;

  public static final int postLayout = R.id.postLayout;

  public static final int postal_code = R.id.postal_code;

  public static final int postal_code_container = R.id.postal_code_container;

  public static final int postal_code_edit_text = R.id.postal_code_edit_text;

  public static final int postal_code_layout = R.id.postal_code_layout;

  public static final int postal_code_text_input_layout = R.id.postal_code_text_input_layout;

  public static final int pressed = R.id.pressed;

  public static final int preview_layout = R.id.preview_layout;

  public static final int preview_view = R.id.preview_view;

  public static final int price = R.id.price;

  public static final int price_recycler_view = R.id.price_recycler_view;

  public static final int primary_button = R.id.primary_button;

  public static final int product_container = R.id.product_container;

  public static final int product_measure = R.id.product_measure;

  public static final int product_recycler_view = R.id.product_recycler_view;

  public static final int product_view_pager = R.id.product_view_pager;

  public static final int production = R.id.production;

  public static final int progress = R.id.progress;

  public static final int progress_bar = R.id.progress_bar;

  public static final int progress_circular = R.id.progress_circular;

  public static final int progress_horizontal = R.id.progress_horizontal;

  public static final int pushPrograssBar = R.id.pushPrograssBar;

  public static final int query = R.id.query;

  public static final int radial = R.id.radial;

  public static final int radio = R.id.radio;

  public static final int radio_cookie = R.id.radio_cookie;

  public static final int radio_marketing_cookie = R.id.radio_marketing_cookie;

  public static final int range_seek_bar = R.id.range_seek_bar;

  public static final int ratio_16_9 = R.id.ratio_16_9;

  public static final int ratio_3_4 = R.id.ratio_3_4;

  public static final int ratio_4_3 = R.id.ratio_4_3;

  public static final int ratio_9_16 = R.id.ratio_9_16;

  public static final int reason_recyclerView = R.id.reason_recyclerView;

  public static final int recently_view_all = R.id.recently_view_all;

  public static final int recommend_address_radio = R.id.recommend_address_radio;

  public static final int rectangle = R.id.rectangle;

  public static final int rectangles = R.id.rectangles;

  public static final int recycler = R.id.recycler;

  public static final int recycler_empty = R.id.recycler_empty;

  public static final int recycler_list = R.id.recycler_list;

  /**
   * recycler_view, refresh_recyclerView and refresh_recycler_view are distinct fields. Two names
   * that differ only in underscore versus camel case still read different R.id entries.
   */
  public static final int recycler_view = R.id.recycler_view;

  public static final int recycler_view_goods = R.id.recycler_view_goods;

  public static final int recycler_view_module = R.id.recycler_view_module;

  public static final int recycler_view_noload = R.id.recycler_view_noload;

  public static final int refresh_recyclerView = R.id.refresh_recyclerView;

  public static final int refresh_recycler_view = R.id.refresh_recycler_view;

  public static final int reply_content_view = R.id.reply_content_view;

  public static final int reply_view = R.id.reply_view;

  public static final int report_drawn = R.id.report_drawn;

  public static final int resend_barrier = R.id.resend_barrier;

  public static final int resend_code = R.id.resend_code;

  public static final int restart = R.id.restart;

  public static final int reverse = R.id.reverse;

  public static final int reverseSawtooth = R.id.reverseSawtooth;

  public static final int review_desc = R.id.review_desc;

  public static final int reward_recycler_view = R.id.reward_recycler_view;

  public static final int right = R.id.right;

  public static final int rightToLeft = R.id.rightToLeft;

  public static final int right_icon = R.id.right_icon;

  public static final int right_side = R.id.right_side;

  public static final int right_to_left = R.id.right_to_left;

  public static final int rlRichpushTitleBar = R.id.rlRichpushTitleBar;

  public static final int rl_about_us = R.id.rl_about_us;

  public static final int rl_about_pelsavia = R.id.rl_about_pelsavia;

  public static final int rl_add_address = R.id.rl_add_address;

  public static final int rl_address_addAddress_container = R.id.rl_address_addAddress_container;

  public static final int rl_address_container = R.id.rl_address_container;

  public static final int rl_address_containerInfo = R.id.rl_address_containerInfo;

  public static final int rl_address_invalid = R.id.rl_address_invalid;

  public static final int rl_address_recommend = R.id.rl_address_recommend;

  public static final int rl_address_recyclerView = R.id.rl_address_recyclerView;

  public static final int rl_apply_container = R.id.rl_apply_container;

  public static final int rl_avatar_info = R.id.rl_avatar_info;

  public static final int rl_big_image = R.id.rl_big_image;

  public static final int rl_bottom = R.id.rl_bottom;

  public static final int rl_bottom_extra_view = R.id.rl_bottom_extra_view;

  public static final int rl_bottom_input = R.id.rl_bottom_input;

  public static final int rl_button = R.id.rl_button;

  public static final int rl_camera = R.id.rl_camera;

  public static final int rl_card = R.id.rl_card;

  public static final int rl_categoryContainer = R.id.rl_categoryContainer;

  public static final int rl_category_recyclerView = R.id.rl_category_recyclerView;

  public static final int rl_channelContainer = R.id.rl_channelContainer;

  public static final int rl_clear_cache = R.id.rl_clear_cache;

  public static final int rl_click_layout = R.id.rl_click_layout;

  public static final int rl_compare = R.id.rl_compare;

  public static final int rl_contact_us = R.id.rl_contact_us;

  public static final int rl_container = R.id.rl_container;

  public static final int rl_content_container = R.id.rl_content_container;

  public static final int rl_coupon = R.id.rl_coupon;

  public static final int rl_coupon_apply = R.id.rl_coupon_apply;

  public static final int rl_coupon_bg = R.id.rl_coupon_bg;

  public static final int rl_coupon_code_recyclerView = R.id.rl_coupon_code_recyclerView;

  public static final int rl_coupon_recyclerView = R.id.rl_coupon_recyclerView;

  public static final int rl_credit = R.id.rl_credit;

  public static final int rl_credits = R.id.rl_credits;

  public static final int rl_currency = R.id.rl_currency;

  public static final int rl_cursor = R.id.rl_cursor;

  public static final int rl_delete_container = R.id.rl_delete_container;

  public static final int rl_empty_recyclerView = R.id.rl_empty_recyclerView;

  public static final int rl_feedback_view = R.id.rl_feedback_view;

  public static final int rl_filters_sortContainer = R.id.rl_filters_sortContainer;

  public static final int rl_find_same_product = R.id.rl_find_same_product;

  public static final int rl_first_left = R.id.rl_first_left;

  public static final int rl_first_right = R.id.rl_first_right;

  public static final int rl_free_shipping = R.id.rl_free_shipping;

  public static final int rl_goods = R.id.rl_goods;

  public static final int rl_goods_img = R.id.rl_goods_img;

  public static final int rl_goods_itemContainer = R.id.rl_goods_itemContainer;

  public static final int rl_grid_search_view = R.id.rl_grid_search_view;

  public static final int rl_hint_container = R.id.rl_hint_container;

  public static final int rl_home_content = R.id.rl_home_content;

  public static final int rl_home_goodsContainer = R.id.rl_home_goodsContainer;

  public static final int rl_home_goods_card = R.id.rl_home_goods_card;

  public static final int rl_home_photo = R.id.rl_home_photo;

  public static final int rl_home_satisfaction_card = R.id.rl_home_satisfaction_card;

  public static final int rl_indicator = R.id.rl_indicator;

  public static final int rl_info = R.id.rl_info;

  public static final int rl_input = R.id.rl_input;

  public static final int rl_invalid_address = R.id.rl_invalid_address;

  public static final int rl_item_container = R.id.rl_item_container;

  public static final int rl_item_goods_Container = R.id.rl_item_goods_Container;

  public static final int rl_klarna_about = R.id.rl_klarna_about;

  public static final int rl_klarna_customerService = R.id.rl_klarna_customerService;

  public static final int rl_klarna_policy = R.id.rl_klarna_policy;

  public static final int rl_language = R.id.rl_language;

  public static final int rl_loadingContainer = R.id.rl_loadingContainer;

  public static final int rl_long_click_view = R.id.rl_long_click_view;

  public static final int rl_main_bottom = R.id.rl_main_bottom;

  public static final int rl_main_list = R.id.rl_main_list;

  public static final int rl_material_recyclerView = R.id.rl_material_recyclerView;

  public static final int rl_media_discord = R.id.rl_media_discord;

  public static final int rl_media_facebook = R.id.rl_media_facebook;

  public static final int rl_media_ins = R.id.rl_media_ins;

  public static final int rl_media_whatsapp = R.id.rl_media_whatsapp;

  public static final int rl_message = R.id.rl_message;

  public static final int rl_mine_container = R.id.rl_mine_container;

  public static final int rl_mine_orderContainer = R.id.rl_mine_orderContainer;

  public static final int rl_mine_service = R.id.rl_mine_service;

  public static final int rl_money_container = R.id.rl_money_container;

  public static final int rl_new_cartContainer = R.id.rl_new_cartContainer;

  public static final int rl_new_img = R.id.rl_new_img;

  public static final int rl_new_search = R.id.rl_new_search;

  public static final int rl_one = R.id.rl_one;

  public static final int rl_one_container = R.id.rl_one_container;

  public static final int rl_one_goods_container = R.id.rl_one_goods_container;

  public static final int rl_out = R.id.rl_out;

  public static final int rl_phone = R.id.rl_phone;

  public static final int rl_photo = R.id.rl_photo;

  public static final int rl_pop_bg = R.id.rl_pop_bg;

  public static final int rl_pre_sale_tag = R.id.rl_pre_sale_tag;

  public static final int rl_price = R.id.rl_price;

  public static final int rl_price_container = R.id.rl_price_container;

  public static final int rl_privacy = R.id.rl_privacy;

  public static final int rl_profile = R.id.rl_profile;

  public static final int rl_profile_birthdayContainer = R.id.rl_profile_birthdayContainer;

  public static final int rl_profile_changePasswordContainer = R.id.rl_profile_changePasswordContainer;

  public static final int rl_profile_delete_account = R.id.rl_profile_delete_account;

  public static final int rl_profile_email = R.id.rl_profile_email;

  public static final int rl_profile_emailContainer = R.id.rl_profile_emailContainer;

  public static final int rl_profile_firstNameContainer = R.id.rl_profile_firstNameContainer;

  public static final int rl_profile_genderContainer = R.id.rl_profile_genderContainer;

  public static final int rl_profile_lastNameContainer = R.id.rl_profile_lastNameContainer;

  public static final int rl_profile_nameContainer = R.id.rl_profile_nameContainer;

  public static final int rl_profile_phone = R.id.rl_profile_phone;

  public static final int rl_profile_phoneContainer = R.id.rl_profile_phoneContainer;

  public static final int rl_profile_photo = R.id.rl_profile_photo;

  public static final int rl_profile_photoContainer = R.id.rl_profile_photoContainer;

  public static final int rl_profile_whatsapp_phone = R.id.rl_profile_whatsapp_phone;

  public static final int rl_profile_whatsapp_phone_container = R.id.rl_profile_whatsapp_phone_container;

  public static final int rl_progress = R.id.rl_progress;

  public static final int rl_progress_value = R.id.rl_progress_value;

  public static final int rl_property_rights = R.id.rl_property_rights;

  public static final int rl_rate_app = R.id.rl_rate_app;

  public static final int rl_recommend_address = R.id.rl_recommend_address;

  public static final int rl_recyclerView = R.id.rl_recyclerView;

  public static final int rl_region = R.id.rl_region;

  public static final int rl_reply = R.id.rl_reply;

  public static final int rl_return_policy = R.id.rl_return_policy;

  public static final int rl_root = R.id.rl_root;

  public static final int rl_root_view = R.id.rl_root_view;

  public static final int rl_scroll_bottom = R.id.rl_scroll_bottom;

  public static final int rl_search = R.id.rl_search;

  public static final int rl_search_tips = R.id.rl_search_tips;

  public static final int rl_second_left = R.id.rl_second_left;

  public static final int rl_second_right = R.id.rl_second_right;

  public static final int rl_select_number = R.id.rl_select_number;

  public static final int rl_setting_faq = R.id.rl_setting_faq;

  public static final int rl_setting_size = R.id.rl_setting_size;

  public static final int rl_shipping_container = R.id.rl_shipping_container;

  public static final int rl_shipping_policy = R.id.rl_shipping_policy;

  public static final int rl_sign_container = R.id.rl_sign_container;

  public static final int rl_similar_goods = R.id.rl_similar_goods;

  public static final int rl_sortContainer = R.id.rl_sortContainer;

  public static final int rl_sort_container = R.id.rl_sort_container;

  public static final int rl_sort_filterView = R.id.rl_sort_filterView;

  public static final int rl_sort_info = R.id.rl_sort_info;

  public static final int rl_sort_recyclerView = R.id.rl_sort_recyclerView;

  public static final int rl_state = R.id.rl_state;

  public static final int rl_submit_container = R.id.rl_submit_container;

  public static final int rl_terms_and_condition = R.id.rl_terms_and_condition;

  public static final int rl_three = R.id.rl_three;

  public static final int rl_title = R.id.rl_title;

  public static final int rl_title_container = R.id.rl_title_container;

  public static final int rl_toolbar_container = R.id.rl_toolbar_container;

  public static final int rl_top = R.id.rl_top;

  public static final int rl_top_type = R.id.rl_top_type;

  public static final int rl_topic = R.id.rl_topic;

  public static final int rl_totalContainer = R.id.rl_totalContainer;

  public static final int rl_two = R.id.rl_two;

  public static final int rl_unsupport_method = R.id.rl_unsupport_method;

  public static final int rl_update_app = R.id.rl_update_app;

  public static final int rl_user = R.id.rl_user;

  public static final int rl_user_loading = R.id.rl_user_loading;

  public static final int rl_vip = R.id.rl_vip;

  public static final int rl_pelsavia_quality = R.id.rl_pelsavia_quality;

  public static final int rl_wallet = R.id.rl_wallet;

  public static final int rl_whole_sale_price = R.id.rl_whole_sale_price;

  public static final int rl_wish_list_delete = R.id.rl_wish_list_delete;

  public static final int rl_your_enter = R.id.rl_your_enter;

  public static final int room_recycler_view = R.id.room_recycler_view;

  /**
   * root and rootView are separate fields, each copying its own R.id entry of the same spelling.
   */
  public static final int root = R.id.root;

  public static final int rootView = R.id.rootView;

  public static final int round = R.id.round;

  public static final int rounded = R.id.rounded;

  public static final int row_index_key = R.id.row_index_key;

  public static final int rt_add_cart = R.id.rt_add_cart;

  public static final int rt_agree = R.id.rt_agree;

  public static final int rt_bind_submit = R.id.rt_bind_submit;

  public static final int rt_bind_whats_app_submit = R.id.rt_bind_whats_app_submit;

  public static final int rt_cancel = R.id.rt_cancel;

  public static final int rt_confirm = R.id.rt_confirm;

  public static final int rt_ok = R.id.rt_ok;

  public static final int rt_submit = R.id.rt_submit;

  public static final int rtl = R.id.rtl;

  public static final int rv_coupon = R.id.rv_coupon;

  public static final int rv_list = R.id.rv_list;

  public static final int rv_service = R.id.rv_service;

  public static final int rv_topbar = R.id.rv_topbar;

  public static final int sale_progress = R.id.sale_progress;

  public static final int sandbox = R.id.sandbox;

  public static final int sans = R.id.sans;

  public static final int satellite = R.id.satellite;

  public static final int satisfaction_rating_bar = R.id.satisfaction_rating_bar;

  public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

  public static final int save_overlay_view = R.id.save_overlay_view;

  public static final int sawtooth = R.id.sawtooth;

  public static final int sb_sidebar = R.id.sb_sidebar;

  public static final int scale = R.id.scale;

  public static final int screen = R.id.screen;

  public static final int scroll = R.id.scroll;

  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

  public static final int scrollView = R.id.scrollView;

  public static final int scroll_layout = R.id.scroll_layout;

  public static final int scroll_view = R.id.scroll_view;

  public static final int scrollable = R.id.scrollable;

  public static final int scroller_layout = R.id.scroller_layout;

  public static final int se_code = R.id.se_code;

  public static final int search_badge = R.id.search_badge;

  public static final int search_bar = R.id.search_bar;

  public static final int search_bar_text_view = R.id.search_bar_text_view;

  public static final int search_button = R.id.search_button;

  public static final int search_close_btn = R.id.search_close_btn;

  public static final int search_edit_frame = R.id.search_edit_frame;

  public static final int search_go_btn = R.id.search_go_btn;

  public static final int search_mag_icon = R.id.search_mag_icon;

  public static final int search_plate = R.id.search_plate;

  public static final int search_src_text = R.id.search_src_text;

  public static final int search_view_background = R.id.search_view_background;

  public static final int search_view_clear_button = R.id.search_view_clear_button;

  public static final int search_view_content_container = R.id.search_view_content_container;

  public static final int search_view_divider = R.id.search_view_divider;

  public static final int search_view_dummy_toolbar = R.id.search_view_dummy_toolbar;

  public static final int search_view_edit_text = R.id.search_view_edit_text;

  public static final int search_view_header_container = R.id.search_view_header_container;

  public static final int search_view_root = R.id.search_view_root;

  public static final int search_view_scrim = R.id.search_view_scrim;

  public static final int search_view_search_prefix = R.id.search_view_search_prefix;

  public static final int search_view_status_bar_spacer = R.id.search_view_status_bar_spacer;

  public static final int search_view_toolbar = R.id.search_view_toolbar;

  public static final int search_view_toolbar_container = R.id.search_view_toolbar_container;

  public static final int search_voice_btn = R.id.search_voice_btn;

  public static final int second = R.id.second;

  public static final int second_row_layout = R.id.second_row_layout;

  public static final int select_dialog_listview = R.id.select_dialog_listview;

  public static final int select_group = R.id.select_group;

  public static final int select_shipping_method_widget = R.id.select_shipping_method_widget;

  public static final int selected = R.id.selected;

  public static final int selected_icon = R.id.selected_icon;

  public static final int selectionDetails = R.id.selectionDetails;

  public static final int selection_type = R.id.selection_type;

  public static final int send_code = R.id.send_code;

  public static final int send_sms_tos = R.id.send_sms_tos;

  public static final int sensors_analytics_debug_mode_cancel = R.id.sensors_analytics_debug_mode_cancel;

  public static final int sensors_analytics_debug_mode_message = R.id.sensors_analytics_debug_mode_message;

  public static final int sensors_analytics_debug_mode_only = R.id.sensors_analytics_debug_mode_only;

  public static final int sensors_analytics_debug_mode_title = R.id.sensors_analytics_debug_mode_title;

  public static final int sensors_analytics_debug_mode_track = R.id.sensors_analytics_debug_mode_track;

  public static final int sensors_analytics_loading = R.id.sensors_analytics_loading;

  public static final int sensors_analytics_rotate_layout = R.id.sensors_analytics_rotate_layout;

  public static final int sensors_analytics_tag_view_activity = R.id.sensors_analytics_tag_view_activity;

  public static final int sensors_analytics_tag_view_fragment_name = R.id.sensors_analytics_tag_view_fragment_name;

  public static final int sensors_analytics_tag_view_fragment_name2 = R.id.sensors_analytics_tag_view_fragment_name2;

  public static final int sensors_analytics_tag_view_id = R.id.sensors_analytics_tag_view_id;

  public static final int sensors_analytics_tag_view_ignored = R.id.sensors_analytics_tag_view_ignored;

  public static final int sensors_analytics_tag_view_rn_key = R.id.sensors_analytics_tag_view_rn_key;

  public static final int sensors_analytics_tag_view_webview = R.id.sensors_analytics_tag_view_webview;

  public static final int sensorsdata_analytics_loading_image1 = R.id.sensorsdata_analytics_loading_image1;

  public static final int sensorsdata_analytics_loading_image2 = R.id.sensorsdata_analytics_loading_image2;

  public static final int sensorsdata_analytics_loading_image3 = R.id.sensorsdata_analytics_loading_image3;

  public static final int sensorsdata_analytics_loading_image4 = R.id.sensorsdata_analytics_loading_image4;

  public static final int serif = R.id.serif;

  public static final int sharedValueSet = R.id.sharedValueSet;

  public static final int sharedValueUnset = R.id.sharedValueUnset;

  public static final int shipping_flow_viewpager = R.id.shipping_flow_viewpager;

  public static final int shipping_info_widget = R.id.shipping_info_widget;

  public static final int shipping_methods = R.id.shipping_methods;

  public static final int shortcut = R.id.shortcut;

  public static final int showCustom = R.id.showCustom;

  public static final int showHome = R.id.showHome;

  public static final int showTitle = R.id.showTitle;

  public static final int show_always = R.id.show_always;

  public static final int show_on_touch = R.id.show_on_touch;

  public static final int sign_in_email_sent_header_text = R.id.sign_in_email_sent_header_text;

  public static final int sign_in_email_sent_text = R.id.sign_in_email_sent_text;

  public static final int similar_recycler_view = R.id.similar_recycler_view;

  public static final int sin = R.id.sin;

  public static final int single = R.id.single;

  public static final int size_ruler_view = R.id.size_ruler_view;

  public static final int skipped = R.id.skipped;

  public static final int sku_layout = R.id.sku_layout;

  public static final int sku_recycler_view = R.id.sku_recycler_view;

  public static final int sl_form_item = R.id.sl_form_item;

  public static final int sl_property_container = R.id.sl_property_container;

  public static final int slide = R.id.slide;

  public static final int small = R.id.small;

  public static final int small_close = R.id.small_close;

  public static final int small_id = R.id.small_id;

  public static final int smart_layout = R.id.smart_layout;

  public static final int smart_refresh_layout = R.id.smart_refresh_layout;

  public static final int snackbar_action = R.id.snackbar_action;

  public static final int snackbar_text = R.id.snackbar_text;

  public static final int snap_connect_login_loading_icon = R.id.snap_connect_login_loading_icon;

  public static final int snap_connect_login_text_button = R.id.snap_connect_login_text_button;

  public static final int software = R.id.software;

  public static final int solved_recycler_view = R.id.solved_recycler_view;

  public static final int sort_recyclerView = R.id.sort_recyclerView;

  public static final int south = R.id.south;

  public static final int spacer = R.id.spacer;

  public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;

  public static final int spherical_gl_surface_view = R.id.spherical_gl_surface_view;

  public static final int spline = R.id.spline;

  public static final int split_action_bar = R.id.split_action_bar;

  public static final int spread = R.id.spread;

  public static final int spread_inside = R.id.spread_inside;

  public static final int spring = R.id.spring;

  public static final int square = R.id.square;

  public static final int src_atop = R.id.src_atop;

  public static final int src_in = R.id.src_in;

  public static final int src_over = R.id.src_over;

  public static final int srl_classics_arrow = R.id.srl_classics_arrow;

  public static final int srl_classics_center = R.id.srl_classics_center;

  public static final int srl_classics_progress = R.id.srl_classics_progress;

  public static final int srl_classics_title = R.id.srl_classics_title;

  public static final int srl_classics_update = R.id.srl_classics_update;

  public static final int standard = R.id.standard;

  public static final int start = R.id.start;

  public static final int startHorizontal = R.id.startHorizontal;

  public static final int startToEnd = R.id.startToEnd;

  public static final int startVertical = R.id.startVertical;

  public static final int state = R.id.state;

  public static final int state_divider = R.id.state_divider;

  public static final int state_layout = R.id.state_layout;

  public static final int staticLayout = R.id.staticLayout;

  public static final int staticPostLayout = R.id.staticPostLayout;

  public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

  public static final int stop = R.id.stop;

  public static final int stretch = R.id.stretch;

  public static final int strict_sandbox = R.id.strict_sandbox;

  public static final int stripe_3ds2_default_challenge_zone_select_view_id = R.id.stripe_3ds2_default_challenge_zone_select_view_id;

  public static final int stripe_add_payment_method_footer = R.id.stripe_add_payment_method_footer;

  public static final int stripe_add_payment_method_form = R.id.stripe_add_payment_method_form;

  public static final int stripe_default_reader_id = R.id.stripe_default_reader_id;

  public static final int stripe_payment_methods_add_card = R.id.stripe_payment_methods_add_card;

  public static final int stripe_payment_methods_add_fpx = R.id.stripe_payment_methods_add_fpx;

  public static final int stripe_payment_methods_add_netbanking = R.id.stripe_payment_methods_add_netbanking;

  public static final int stripe_payment_methods_footer = R.id.stripe_payment_methods_footer;

  public static final int submenuarrow = R.id.submenuarrow;

  public static final int submit_area = R.id.submit_area;

  public static final int surface_container = R.id.surface_container;

  public static final int surface_view = R.id.surface_view;

  public static final int sv_content = R.id.sv_content;

  public static final int tabLayout = R.id.tabLayout;

  public static final int tabMode = R.id.tabMode;

  public static final int tab_layout = R.id.tab_layout;

  public static final int table_layout = R.id.table_layout;

  public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;

  public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

  public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;

  public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

  public static final int tag_flowLayout = R.id.tag_flowLayout;

  public static final int tag_key_data = R.id.tag_key_data;

  public static final int tag_key_position = R.id.tag_key_position;

  public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;

  public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;

  public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;

  public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

  public static final int tag_state_description = R.id.tag_state_description;

  public static final int tag_transition_group = R.id.tag_transition_group;

  public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

  public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

  public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;

  public static final int take_picture_layout = R.id.take_picture_layout;

  public static final int tds_webview = R.id.tds_webview;

  public static final int terrain = R.id.terrain;

  public static final int test = R.id.test;

  public static final int text = R.id.text;

  public static final int text2 = R.id.text2;

  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

  public static final int textView = R.id.textView;

  public static final int text_content = R.id.text_content;

  public static final int text_entry = R.id.text_entry;

  public static final int text_input_card_number = R.id.text_input_card_number;

  public static final int text_input_cvc = R.id.text_input_cvc;

  public static final int text_input_end_icon = R.id.text_input_end_icon;

  public static final int text_input_error_icon = R.id.text_input_error_icon;

  public static final int text_input_expiry_date = R.id.text_input_expiry_date;

  public static final int text_input_start_icon = R.id.text_input_start_icon;

  public static final int text_recycler_view = R.id.text_recycler_view;

  public static final int text_title = R.id.text_title;

  public static final int text_view = R.id.text_view;

  public static final int textinput_counter = R.id.textinput_counter;

  public static final int textinput_error = R.id.textinput_error;

  public static final int textinput_helper_text = R.id.textinput_helper_text;

  public static final int textinput_placeholder = R.id.textinput_placeholder;

  public static final int textinput_prefix_text = R.id.textinput_prefix_text;

  public static final int textinput_suffix_text = R.id.textinput_suffix_text;

  public static final int texture_view = R.id.texture_view;

  public static final int thumb = R.id.thumb;

  public static final int thumbImage = R.id.thumbImage;

  public static final int ticker = R.id.ticker;

  public static final int time = R.id.time;

  public static final int timepicker = R.id.timepicker;

  public static final int title = R.id.title;

  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

  public static final int title_template = R.id.title_template;

  public static final int tl_address_layout = R.id.tl_address_layout;

  public static final int tl_address_line1_aaw = R.id.tl_address_line1_aaw;

  public static final int tl_address_line2_aaw = R.id.tl_address_line2_aaw;

  public static final int tl_area_layout = R.id.tl_area_layout;

  public static final int tl_card_number = R.id.tl_card_number;

  public static final int tl_city_aaw = R.id.tl_city_aaw;

  public static final int tl_city_layout = R.id.tl_city_layout;

  public static final int tl_code_layout = R.id.tl_code_layout;

  public static final int tl_cvc = R.id.tl_cvc;

  public static final int tl_email_layout = R.id.tl_email_layout;

  public static final int tl_expiry = R.id.tl_expiry;

  public static final int tl_first_name_layout = R.id.tl_first_name_layout;

  public static final int tl_last_name_layout = R.id.tl_last_name_layout;

  public static final int tl_name_aaw = R.id.tl_name_aaw;

  public static final int tl_phone_number_aaw = R.id.tl_phone_number_aaw;

  public static final int tl_phone_number_layout = R.id.tl_phone_number_layout;

  public static final int tl_postal_code = R.id.tl_postal_code;

  public static final int tl_postal_code_aaw = R.id.tl_postal_code_aaw;

  public static final int tl_state_aaw = R.id.tl_state_aaw;

  public static final int tool_bar = R.id.tool_bar;

  public static final int tool_bar_container = R.id.tool_bar_container;

  public static final int tool_bar_content_view = R.id.tool_bar_content_view;

  public static final int tool_bar_title = R.id.tool_bar_title;

  public static final int toolbar = R.id.toolbar;

  public static final int top = R.id.top;

  public static final int topPanel = R.id.topPanel;

  public static final int top_bar = R.id.top_bar;

  public static final int top_level_view = R.id.top_level_view;

  public static final int top_progress_bar = R.id.top_progress_bar;

  public static final int top_to_bottom = R.id.top_to_bottom;

  public static final int top_view = R.id.top_view;

  public static final int topic_recycler_view = R.id.topic_recycler_view;

  public static final int total = R.id.total;

  public static final int touch = R.id.touch;

  public static final int touch_outside = R.id.touch_outside;

  public static final int transition_current_scene = R.id.transition_current_scene;

  public static final int transition_layout_save = R.id.transition_layout_save;

  public static final int transition_position = R.id.transition_position;

  public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

  public static final int transition_transform = R.id.transition_transform;

  public static final int triangle = R.id.triangle;

  public static final int trouble_signing_in = R.id.trouble_signing_in;

  public static final int trouble_signing_in_possible_fixes = R.id.trouble_signing_in_possible_fixes;

  public static final int tvRichpushTitle = R.id.tvRichpushTitle;

  public static final int tvTitle = R.id.tvTitle;

  public static final int tv_01 = R.id.tv_01;

  public static final int tv_accept_all = R.id.tv_accept_all;

  public static final int tv_account_code = R.id.tv_account_code;

  public static final int tv_actionBar_commit = R.id.tv_actionBar_commit;

  public static final int tv_actionBar_title = R.id.tv_actionBar_title;

  public static final int tv_activity = R.id.tv_activity;

  public static final int tv_actual_price = R.id.tv_actual_price;

  public static final int tv_add = R.id.tv_add;

  public static final int tv_add_address = R.id.tv_add_address;

  public static final int tv_add_email = R.id.tv_add_email;

  public static final int tv_add_note = R.id.tv_add_note;

  public static final int tv_add_num = R.id.tv_add_num;

  public static final int tv_add_to_cart = R.id.tv_add_to_cart;

  public static final int tv_address = R.id.tv_address;

  public static final int tv_address_city = R.id.tv_address_city;

  public static final int tv_address_desc = R.id.tv_address_desc;

  public static final int tv_address_error = R.id.tv_address_error;

  public static final int tv_address_hint = R.id.tv_address_hint;

  public static final int tv_address_info = R.id.tv_address_info;

  public static final int tv_address_name = R.id.tv_address_name;

  public static final int tv_address_phoneNumber = R.id.tv_address_phoneNumber;

  public static final int tv_address_save = R.id.tv_address_save;

  public static final int tv_address_state = R.id.tv_address_state;

  public static final int tv_affiliate_content = R.id.tv_affiliate_content;

  public static final int tv_ai_greeting = R.id.tv_ai_greeting;

  public static final int tv_ai_message = R.id.tv_ai_message;

  public static final int tv_ai_thinking = R.id.tv_ai_thinking;

  public static final int tv_allow = R.id.tv_allow;

  public static final int tv_amazing_discounts = R.id.tv_amazing_discounts;

  public static final int tv_and_more = R.id.tv_and_more;

  public static final int tv_app_name = R.id.tv_app_name;

  public static final int tv_apply = R.id.tv_apply;

  public static final int tv_area_name = R.id.tv_area_name;

  public static final int tv_area_title = R.id.tv_area_title;

  public static final int tv_ask_title = R.id.tv_ask_title;

  public static final int tv_at_least_limit = R.id.tv_at_least_limit;

  public static final int tv_author_name = R.id.tv_author_name;

  public static final int tv_avatar = R.id.tv_avatar;

  public static final int tv_awesome_promotions = R.id.tv_awesome_promotions;

  public static final int tv_back = R.id.tv_back;

  public static final int tv_background = R.id.tv_background;

  public static final int tv_balance = R.id.tv_balance;

  public static final int tv_base_config_description = R.id.tv_base_config_description;

  public static final int tv_base_title = R.id.tv_base_title;

  public static final int tv_benefit = R.id.tv_benefit;

  public static final int tv_bg = R.id.tv_bg;

  public static final int tv_big_dialog_discount = R.id.tv_big_dialog_discount;

  public static final int tv_big_dialog_skuName = R.id.tv_big_dialog_skuName;

  public static final int tv_big_free_shipping = R.id.tv_big_free_shipping;

  public static final int tv_big_goods_name = R.id.tv_big_goods_name;

  public static final int tv_big_image_hour = R.id.tv_big_image_hour;

  public static final int tv_big_image_minute = R.id.tv_big_image_minute;

  public static final int tv_big_image_second = R.id.tv_big_image_second;

  public static final int tv_big_market_price = R.id.tv_big_market_price;

  public static final int tv_big_market_view = R.id.tv_big_market_view;

  public static final int tv_big_pre_sale_tag = R.id.tv_big_pre_sale_tag;

  public static final int tv_big_price = R.id.tv_big_price;

  public static final int tv_big_save_discount = R.id.tv_big_save_discount;

  public static final int tv_big_vip_return_credit = R.id.tv_big_vip_return_credit;

  public static final int tv_billing_address = R.id.tv_billing_address;

  public static final int tv_bottom_space = R.id.tv_bottom_space;

  public static final int tv_button = R.id.tv_button;

  public static final int tv_buy_now_only_left_num = R.id.tv_buy_now_only_left_num;

  public static final int tv_buyer_close = R.id.tv_buyer_close;

  public static final int tv_cancel = R.id.tv_cancel;

  public static final int tv_cancelled = R.id.tv_cancelled;

  public static final int tv_card_error = R.id.tv_card_error;

  public static final int tv_card_number = R.id.tv_card_number;

  public static final int tv_card_title = R.id.tv_card_title;

  public static final int tv_cart = R.id.tv_cart;

  public static final int tv_cart_buy_now = R.id.tv_cart_buy_now;

  public static final int tv_cart_number = R.id.tv_cart_number;

  public static final int tv_cart_submit = R.id.tv_cart_submit;

  public static final int tv_cart_tag1 = R.id.tv_cart_tag1;

  public static final int tv_cart_tag1_title = R.id.tv_cart_tag1_title;

  public static final int tv_cart_tag2 = R.id.tv_cart_tag2;

  public static final int tv_cart_tag2_title = R.id.tv_cart_tag2_title;

  public static final int tv_cart_title = R.id.tv_cart_title;

  public static final int tv_category_categorySold = R.id.tv_category_categorySold;

  public static final int tv_category_markPrice = R.id.tv_category_markPrice;

  public static final int tv_category_name = R.id.tv_category_name;

  public static final int tv_category_price = R.id.tv_category_price;

  public static final int tv_category_sold = R.id.tv_category_sold;

  public static final int tv_category_soldCounts = R.id.tv_category_soldCounts;

  public static final int tv_category_title = R.id.tv_category_title;

  public static final int tv_change = R.id.tv_change;

  public static final int tv_change_address = R.id.tv_change_address;

  public static final int tv_change_pwd_tip = R.id.tv_change_pwd_tip;

  public static final int tv_check = R.id.tv_check;

  public static final int tv_check_address = R.id.tv_check_address;

  public static final int tv_check_coupon = R.id.tv_check_coupon;

  public static final int tv_choose = R.id.tv_choose;

  public static final int tv_city_hint = R.id.tv_city_hint;

  public static final int tv_claim = R.id.tv_claim;

  public static final int tv_claim_button = R.id.tv_claim_button;

  public static final int tv_clear = R.id.tv_clear;

  public static final int tv_click = R.id.tv_click;

  public static final int tv_cm = R.id.tv_cm;

  public static final int tv_code = R.id.tv_code;

  public static final int tv_code1 = R.id.tv_code1;

  public static final int tv_code2 = R.id.tv_code2;

  public static final int tv_code3 = R.id.tv_code3;

  public static final int tv_code4 = R.id.tv_code4;

  public static final int tv_code5 = R.id.tv_code5;

  public static final int tv_code6 = R.id.tv_code6;

  public static final int tv_collect_coupon = R.id.tv_collect_coupon;

  public static final int tv_color = R.id.tv_color;

  public static final int tv_combos_title = R.id.tv_combos_title;

  public static final int tv_comment = R.id.tv_comment;

  public static final int tv_comment_content = R.id.tv_comment_content;

  public static final int tv_comment_count = R.id.tv_comment_count;

  public static final int tv_comment_delivery = R.id.tv_comment_delivery;

  public static final int tv_comment_desTitle = R.id.tv_comment_desTitle;

  public static final int tv_comment_described = R.id.tv_comment_described;

  public static final int tv_comment_label = R.id.tv_comment_label;

  public static final int tv_comment_name = R.id.tv_comment_name;

  public static final int tv_comment_nice = R.id.tv_comment_nice;

  public static final int tv_comment_preview = R.id.tv_comment_preview;

  public static final int tv_comment_rating = R.id.tv_comment_rating;

  public static final int tv_comment_score = R.id.tv_comment_score;

  public static final int tv_comment_time = R.id.tv_comment_time;

  public static final int tv_compare_name = R.id.tv_compare_name;

  public static final int tv_compare_price = R.id.tv_compare_price;

  public static final int tv_confirm = R.id.tv_confirm;

  public static final int tv_confirm_switch = R.id.tv_confirm_switch;

  public static final int tv_congratulation = R.id.tv_congratulation;

  public static final int tv_contact = R.id.tv_contact;

  public static final int tv_contact_us = R.id.tv_contact_us;

  public static final int tv_content = R.id.tv_content;

  public static final int tv_content1 = R.id.tv_content1;

  public static final int tv_content2 = R.id.tv_content2;

  public static final int tv_content3 = R.id.tv_content3;

  public static final int tv_content4 = R.id.tv_content4;

  public static final int tv_content_title = R.id.tv_content_title;

  public static final int tv_content_title_desc = R.id.tv_content_title_desc;

  public static final int tv_continue = R.id.tv_continue;

  public static final int tv_copy = R.id.tv_copy;

  public static final int tv_copy_code = R.id.tv_copy_code;

  public static final int tv_correct = R.id.tv_correct;

  public static final int tv_country = R.id.tv_country;

  public static final int tv_country_hint = R.id.tv_country_hint;

  public static final int tv_country_name = R.id.tv_country_name;

  public static final int tv_coupon = R.id.tv_coupon;

  public static final int tv_coupon_code = R.id.tv_coupon_code;

  public static final int tv_coupon_code_discount = R.id.tv_coupon_code_discount;

  public static final int tv_coupon_code_discount_money = R.id.tv_coupon_code_discount_money;

  public static final int tv_coupon_content = R.id.tv_coupon_content;

  public static final int tv_coupon_count = R.id.tv_coupon_count;

  public static final int tv_coupon_discount = R.id.tv_coupon_discount;

  public static final int tv_coupon_discount_money = R.id.tv_coupon_discount_money;

  public static final int tv_coupon_get = R.id.tv_coupon_get;

  public static final int tv_coupon_getButton = R.id.tv_coupon_getButton;

  public static final int tv_coupon_info = R.id.tv_coupon_info;

  public static final int tv_coupon_info2 = R.id.tv_coupon_info2;

  public static final int tv_coupon_info3 = R.id.tv_coupon_info3;

  public static final int tv_coupon_invalid_reason = R.id.tv_coupon_invalid_reason;

  public static final int tv_coupon_limit = R.id.tv_coupon_limit;

  public static final int tv_coupon_money = R.id.tv_coupon_money;

  public static final int tv_coupon_name = R.id.tv_coupon_name;

  public static final int tv_coupon_price = R.id.tv_coupon_price;

  public static final int tv_coupon_received = R.id.tv_coupon_received;

  public static final int tv_coupon_receiver = R.id.tv_coupon_receiver;

  public static final int tv_coupon_tip = R.id.tv_coupon_tip;

  public static final int tv_coupon_title = R.id.tv_coupon_title;

  public static final int tv_credit_desc = R.id.tv_credit_desc;

  public static final int tv_credit_name = R.id.tv_credit_name;

  public static final int tv_credit_price = R.id.tv_credit_price;

  public static final int tv_credit_title = R.id.tv_credit_title;

  public static final int tv_currency = R.id.tv_currency;

  public static final int tv_currency_code = R.id.tv_currency_code;

  public static final int tv_current = R.id.tv_current;

  public static final int tv_current_score = R.id.tv_current_score;

  public static final int tv_customer_counts = R.id.tv_customer_counts;

  public static final int tv_customer_name = R.id.tv_customer_name;

  public static final int tv_customer_number = R.id.tv_customer_number;

  public static final int tv_customer_service_name = R.id.tv_customer_service_name;

  public static final int tv_customized_content = R.id.tv_customized_content;

  public static final int tv_cvv_error = R.id.tv_cvv_error;

  public static final int tv_d = R.id.tv_d;

  public static final int tv_d_title = R.id.tv_d_title;

  public static final int tv_date = R.id.tv_date;

  public static final int tv_day = R.id.tv_day;

  public static final int tv_default_hint = R.id.tv_default_hint;

  public static final int tv_delete = R.id.tv_delete;

  public static final int tv_delivery_value = R.id.tv_delivery_value;

  public static final int tv_des = R.id.tv_des;

  public static final int tv_desc = R.id.tv_desc;

  public static final int tv_desc_1 = R.id.tv_desc_1;

  public static final int tv_desc_2 = R.id.tv_desc_2;

  public static final int tv_description = R.id.tv_description;

  public static final int tv_detail_rating = R.id.tv_detail_rating;

  public static final int tv_detail_rating_preview = R.id.tv_detail_rating_preview;

  public static final int tv_details = R.id.tv_details;

  public static final int tv_details_cart_number = R.id.tv_details_cart_number;

  public static final int tv_details_item = R.id.tv_details_item;

  public static final int tv_details_skuName = R.id.tv_details_skuName;

  public static final int tv_details_subtotal = R.id.tv_details_subtotal;

  public static final int tv_details_subtotal_tag = R.id.tv_details_subtotal_tag;

  public static final int tv_details_total = R.id.tv_details_total;

  public static final int tv_dialog_discount = R.id.tv_dialog_discount;

  public static final int tv_dialog_hint_title = R.id.tv_dialog_hint_title;

  public static final int tv_dialog_markPrice = R.id.tv_dialog_markPrice;

  public static final int tv_dialog_price = R.id.tv_dialog_price;

  public static final int tv_dialog_skuName = R.id.tv_dialog_skuName;

  public static final int tv_dir = R.id.tv_dir;

  public static final int tv_disable_input_code = R.id.tv_disable_input_code;

  public static final int tv_disagree_and_exit = R.id.tv_disagree_and_exit;

  public static final int tv_discount = R.id.tv_discount;

  public static final int tv_discounts_price = R.id.tv_discounts_price;

  public static final int tv_discounts_time = R.id.tv_discounts_time;

  public static final int tv_done = R.id.tv_done;

  public static final int tv_download_cancel = R.id.tv_download_cancel;

  public static final int tv_download_failed_hint = R.id.tv_download_failed_hint;

  public static final int tv_download_schedule = R.id.tv_download_schedule;

  public static final int tv_download_state = R.id.tv_download_state;

  public static final int tv_duration = R.id.tv_duration;

  public static final int tv_earn_reward_tip = R.id.tv_earn_reward_tip;

  public static final int tv_edit = R.id.tv_edit;

  public static final int tv_email = R.id.tv_email;

  public static final int tv_email_hint = R.id.tv_email_hint;

  public static final int tv_empty_button = R.id.tv_empty_button;

  public static final int tv_empty_des = R.id.tv_empty_des;

  public static final int tv_empty_des2 = R.id.tv_empty_des2;

  public static final int tv_empty_subtitle = R.id.tv_empty_subtitle;

  public static final int tv_empty_title = R.id.tv_empty_title;

  public static final int tv_end_in_title = R.id.tv_end_in_title;

  public static final int tv_end_time = R.id.tv_end_time;

  public static final int tv_enter_address = R.id.tv_enter_address;

  public static final int tv_enter_title = R.id.tv_enter_title;

  public static final int tv_environment_title = R.id.tv_environment_title;

  public static final int tv_error = R.id.tv_error;

  public static final int tv_error_tips = R.id.tv_error_tips;

  public static final int tv_error_title = R.id.tv_error_title;

  public static final int tv_estimated_shipping = R.id.tv_estimated_shipping;

  public static final int tv_estimated_shipping_tag = R.id.tv_estimated_shipping_tag;

  public static final int tv_evaluation_title = R.id.tv_evaluation_title;

  public static final int tv_extra_button = R.id.tv_extra_button;

  public static final int tv_faq = R.id.tv_faq;

  public static final int tv_feedback_reason = R.id.tv_feedback_reason;

  public static final int tv_filter = R.id.tv_filter;

  public static final int tv_filter_categoryDes = R.id.tv_filter_categoryDes;

  public static final int tv_filter_categoryName = R.id.tv_filter_categoryName;

  public static final int tv_filter_count = R.id.tv_filter_count;

  public static final int tv_filter_name = R.id.tv_filter_name;

  public static final int tv_filter_sortDes = R.id.tv_filter_sortDes;

  public static final int tv_filter_sortName = R.id.tv_filter_sortName;

  public static final int tv_filter_title = R.id.tv_filter_title;

  public static final int tv_filters_reset = R.id.tv_filters_reset;

  public static final int tv_filters_set = R.id.tv_filters_set;

  public static final int tv_find_same = R.id.tv_find_same;

  public static final int tv_find_similar = R.id.tv_find_similar;

  public static final int tv_first_name = R.id.tv_first_name;

  public static final int tv_first_name_hint = R.id.tv_first_name_hint;

  public static final int tv_first_order_bg = R.id.tv_first_order_bg;

  public static final int tv_first_reward = R.id.tv_first_reward;

  public static final int tv_flash_discount = R.id.tv_flash_discount;

  public static final int tv_flash_price = R.id.tv_flash_price;

  public static final int tv_folder_name = R.id.tv_folder_name;

  public static final int tv_form_item_optional = R.id.tv_form_item_optional;

  public static final int tv_form_item_title = R.id.tv_form_item_title;

  public static final int tv_free = R.id.tv_free;

  public static final int tv_free_shipping = R.id.tv_free_shipping;

  public static final int tv_friends = R.id.tv_friends;

  public static final int tv_friends_count = R.id.tv_friends_count;

  public static final int tv_from_currency = R.id.tv_from_currency;

  public static final int tv_gender_cancel = R.id.tv_gender_cancel;

  public static final int tv_gender_des = R.id.tv_gender_des;

  public static final int tv_gender_female = R.id.tv_gender_female;

  public static final int tv_gender_male = R.id.tv_gender_male;

  public static final int tv_gender_title = R.id.tv_gender_title;

  public static final int tv_go_details = R.id.tv_go_details;

  public static final int tv_go_shop = R.id.tv_go_shop;

  public static final int tv_good1_num = R.id.tv_good1_num;

  public static final int tv_good2_num = R.id.tv_good2_num;

  public static final int tv_goodsTitle = R.id.tv_goodsTitle;

  public static final int tv_goods_markPrice = R.id.tv_goods_markPrice;

  public static final int tv_goods_market_price = R.id.tv_goods_market_price;

  public static final int tv_goods_name = R.id.tv_goods_name;

  public static final int tv_goods_number = R.id.tv_goods_number;

  public static final int tv_goods_price = R.id.tv_goods_price;

  public static final int tv_goods_rating = R.id.tv_goods_rating;

  public static final int tv_goods_size = R.id.tv_goods_size;

  public static final int tv_goods_sku_name = R.id.tv_goods_sku_name;

  public static final int tv_goods_sold = R.id.tv_goods_sold;

  public static final int tv_goods_storeName = R.id.tv_goods_storeName;

  public static final int tv_googs_name = R.id.tv_googs_name;

  public static final int tv_googs_sku = R.id.tv_googs_sku;

  public static final int tv_gps_city = R.id.tv_gps_city;

  public static final int tv_gps_tip = R.id.tv_gps_tip;

  public static final int tv_greet = R.id.tv_greet;

  public static final int tv_greeting_topic = R.id.tv_greeting_topic;

  public static final int tv_guide_title = R.id.tv_guide_title;

  public static final int tv_head = R.id.tv_head;

  public static final int tv_high_price = R.id.tv_high_price;

  public static final int tv_hint_button = R.id.tv_hint_button;

  public static final int tv_hint_content = R.id.tv_hint_content;

  public static final int tv_hint_image = R.id.tv_hint_image;

  public static final int tv_hint_payment = R.id.tv_hint_payment;

  public static final int tv_hint_title = R.id.tv_hint_title;

  public static final int tv_holdername_error = R.id.tv_holdername_error;

  public static final int tv_hot_word = R.id.tv_hot_word;

  public static final int tv_hour = R.id.tv_hour;

  public static final int tv_image = R.id.tv_image;

  public static final int tv_image_bg = R.id.tv_image_bg;

  public static final int tv_image_count = R.id.tv_image_count;

  public static final int tv_image_des = R.id.tv_image_des;

  public static final int tv_image_num_more = R.id.tv_image_num_more;

  public static final int tv_image_number = R.id.tv_image_number;

  public static final int tv_image_search = R.id.tv_image_search;

  public static final int tv_in = R.id.tv_in;

  public static final int tv_incredible_coupons = R.id.tv_incredible_coupons;

  public static final int tv_info_numberId = R.id.tv_info_numberId;

  public static final int tv_info_numberIdTag = R.id.tv_info_numberIdTag;

  public static final int tv_input_hint = R.id.tv_input_hint;

  public static final int tv_input_name = R.id.tv_input_name;

  public static final int tv_input_save = R.id.tv_input_save;

  public static final int tv_invalid_address_tips = R.id.tv_invalid_address_tips;

  public static final int tv_invalid_correct = R.id.tv_invalid_correct;

  public static final int tv_invalid_reason = R.id.tv_invalid_reason;

  public static final int tv_invalid_reward_credit = R.id.tv_invalid_reward_credit;

  public static final int tv_invalid_reward_credit_value = R.id.tv_invalid_reward_credit_value;

  public static final int tv_invalid_tips = R.id.tv_invalid_tips;

  public static final int tv_invite_code = R.id.tv_invite_code;

  public static final int tv_invite_now = R.id.tv_invite_now;

  public static final int tv_iv_sort_name = R.id.tv_iv_sort_name;

  public static final int tv_join_now = R.id.tv_join_now;

  public static final int tv_join_via = R.id.tv_join_via;

  public static final int tv_lang_name = R.id.tv_lang_name;

  public static final int tv_language = R.id.tv_language;

  public static final int tv_last_name_hint = R.id.tv_last_name_hint;

  public static final int tv_later = R.id.tv_later;

  public static final int tv_leave = R.id.tv_leave;

  public static final int tv_left = R.id.tv_left;

  public static final int tv_left_progress = R.id.tv_left_progress;

  public static final int tv_letter = R.id.tv_letter;

  public static final int tv_level_1 = R.id.tv_level_1;

  public static final int tv_level_1_desc = R.id.tv_level_1_desc;

  public static final int tv_level_2 = R.id.tv_level_2;

  public static final int tv_level_2_desc = R.id.tv_level_2_desc;

  public static final int tv_level_3 = R.id.tv_level_3;

  public static final int tv_level_3_desc = R.id.tv_level_3_desc;

  public static final int tv_level_4 = R.id.tv_level_4;

  public static final int tv_level_4_desc = R.id.tv_level_4_desc;

  public static final int tv_level_5 = R.id.tv_level_5;

  public static final int tv_level_5_desc = R.id.tv_level_5_desc;

  public static final int tv_like_count = R.id.tv_like_count;

  public static final int tv_list_order_status = R.id.tv_list_order_status;

  public static final int tv_loading_name = R.id.tv_loading_name;

  public static final int tv_login_type_info = R.id.tv_login_type_info;

  public static final int tv_logistics_desc = R.id.tv_logistics_desc;

  public static final int tv_logistics_title = R.id.tv_logistics_title;

  public static final int tv_logo = R.id.tv_logo;

  public static final int tv_low_price = R.id.tv_low_price;

  public static final int tv_manual = R.id.tv_manual;

  public static final int tv_market_price = R.id.tv_market_price;

  public static final int tv_market_view = R.id.tv_market_view;

  public static final int tv_marketing_cookie_description = R.id.tv_marketing_cookie_description;

  public static final int tv_marketing_cookie_title = R.id.tv_marketing_cookie_title;

  public static final int tv_marquee_text = R.id.tv_marquee_text;

  public static final int tv_marquee_text2 = R.id.tv_marquee_text2;

  public static final int tv_marquee_text3 = R.id.tv_marquee_text3;

  public static final int tv_material_name = R.id.tv_material_name;

  public static final int tv_material_value = R.id.tv_material_value;

  public static final int tv_membership_title = R.id.tv_membership_title;

  public static final int tv_menu_desc = R.id.tv_menu_desc;

  public static final int tv_menu_name = R.id.tv_menu_name;

  public static final int tv_menu_title = R.id.tv_menu_title;

  public static final int tv_message_day = R.id.tv_message_day;

  public static final int tv_message_des = R.id.tv_message_des;

  public static final int tv_message_dialog_message = R.id.tv_message_dialog_message;

  public static final int tv_message_dialog_title = R.id.tv_message_dialog_title;

  public static final int tv_message_img = R.id.tv_message_img;

  public static final int tv_message_list = R.id.tv_message_list;

  public static final int tv_message_name = R.id.tv_message_name;

  public static final int tv_message_number = R.id.tv_message_number;

  public static final int tv_message_red = R.id.tv_message_red;

  public static final int tv_method = R.id.tv_method;

  public static final int tv_method_desc = R.id.tv_method_desc;

  public static final int tv_mid_lett = R.id.tv_mid_lett;

  public static final int tv_mine_address = R.id.tv_mine_address;

  public static final int tv_mine_country = R.id.tv_mine_country;

  public static final int tv_mine_coupon_number = R.id.tv_mine_coupon_number;

  public static final int tv_mine_coupons = R.id.tv_mine_coupons;

  public static final int tv_mine_currency = R.id.tv_mine_currency;

  public static final int tv_mine_language = R.id.tv_mine_language;

  public static final int tv_mine_orders = R.id.tv_mine_orders;

  public static final int tv_mine_recently = R.id.tv_mine_recently;

  public static final int tv_mine_review = R.id.tv_mine_review;

  public static final int tv_mine_review_order_number = R.id.tv_mine_review_order_number;

  public static final int tv_mine_shipped_order_number = R.id.tv_mine_shipped_order_number;

  public static final int tv_mine_signIn = R.id.tv_mine_signIn;

  public static final int tv_mine_support = R.id.tv_mine_support;

  public static final int tv_mine_to_ship_order_number = R.id.tv_mine_to_ship_order_number;

  public static final int tv_mine_unpaid_order_number = R.id.tv_mine_unpaid_order_number;

  public static final int tv_mine_view_all = R.id.tv_mine_view_all;

  public static final int tv_mine_wishlist = R.id.tv_mine_wishlist;

  public static final int tv_minus = R.id.tv_minus;

  public static final int tv_minute = R.id.tv_minute;

  public static final int tv_module_name = R.id.tv_module_name;

  public static final int tv_name = R.id.tv_name;

  public static final int tv_new_order_button = R.id.tv_new_order_button;

  public static final int tv_new_order_button2 = R.id.tv_new_order_button2;

  public static final int tv_new_order_marketPrice = R.id.tv_new_order_marketPrice;

  public static final int tv_new_order_name = R.id.tv_new_order_name;

  public static final int tv_new_order_number = R.id.tv_new_order_number;

  public static final int tv_new_order_price = R.id.tv_new_order_price;

  public static final int tv_new_order_skuName = R.id.tv_new_order_skuName;

  public static final int tv_new_order_status = R.id.tv_new_order_status;

  public static final int tv_new_search_title = R.id.tv_new_search_title;

  public static final int tv_nice_value = R.id.tv_nice_value;

  public static final int tv_nickname = R.id.tv_nickname;

  public static final int tv_notice_reason = R.id.tv_notice_reason;

  public static final int tv_notice_reason_title = R.id.tv_notice_reason_title;

  public static final int tv_notice_time = R.id.tv_notice_time;

  public static final int tv_notice_time_title = R.id.tv_notice_time_title;

  public static final int tv_notification_content = R.id.tv_notification_content;

  public static final int tv_notification_title = R.id.tv_notification_title;

  public static final int tv_notify_close = R.id.tv_notify_close;

  public static final int tv_notify_content = R.id.tv_notify_content;

  public static final int tv_num_more = R.id.tv_num_more;

  public static final int tv_number = R.id.tv_number;

  public static final int tv_off = R.id.tv_off;

  public static final int tv_often_couponMoney = R.id.tv_often_couponMoney;

  public static final int tv_often_time = R.id.tv_often_time;

  public static final int tv_ok = R.id.tv_ok;

  public static final int tv_only_left_num = R.id.tv_only_left_num;

  public static final int tv_only_num = R.id.tv_only_num;

  public static final int tv_open = R.id.tv_open;

  public static final int tv_open_notification = R.id.tv_open_notification;

  public static final int tv_option_content = R.id.tv_option_content;

  public static final int tv_option_desc = R.id.tv_option_desc;

  public static final int tv_or = R.id.tv_or;

  public static final int tv_order_discount = R.id.tv_order_discount;

  public static final int tv_order_id = R.id.tv_order_id;

  public static final int tv_order_now_tips = R.id.tv_order_now_tips;

  public static final int tv_order_status = R.id.tv_order_status;

  public static final int tv_order_time = R.id.tv_order_time;

  public static final int tv_order_title = R.id.tv_order_title;

  public static final int tv_order_total = R.id.tv_order_total;

  public static final int tv_origin_amount_price = R.id.tv_origin_amount_price;

  public static final int tv_origin_amount_title = R.id.tv_origin_amount_title;

  public static final int tv_other = R.id.tv_other;

  public static final int tv_other_option = R.id.tv_other_option;

  public static final int tv_pay_address = R.id.tv_pay_address;

  public static final int tv_pay_amount_price = R.id.tv_pay_amount_price;

  public static final int tv_pay_amount_title = R.id.tv_pay_amount_title;

  public static final int tv_pay_city = R.id.tv_pay_city;

  public static final int tv_pay_name = R.id.tv_pay_name;

  public static final int tv_pay_price = R.id.tv_pay_price;

  public static final int tv_pay_success_gift = R.id.tv_pay_success_gift;

  public static final int tv_pay_tip = R.id.tv_pay_tip;

  public static final int tv_pay_zip = R.id.tv_pay_zip;

  public static final int tv_payment_close = R.id.tv_payment_close;

  public static final int tv_payment_des = R.id.tv_payment_des;

  public static final int tv_payment_title = R.id.tv_payment_title;

  public static final int tv_pc_limited = R.id.tv_pc_limited;

  public static final int tv_pd_described_value = R.id.tv_pd_described_value;

  public static final int tv_phone = R.id.tv_phone;

  public static final int tv_phone_hint = R.id.tv_phone_hint;

  public static final int tv_phone_title = R.id.tv_phone_title;

  public static final int tv_photo_cancel = R.id.tv_photo_cancel;

  public static final int tv_photo_choose_from_library = R.id.tv_photo_choose_from_library;

  public static final int tv_photo_take_photo = R.id.tv_photo_take_photo;

  public static final int tv_place_order = R.id.tv_place_order;

  public static final int tv_point_balance = R.id.tv_point_balance;

  public static final int tv_point_use = R.id.tv_point_use;

  public static final int tv_pre_sale_desc = R.id.tv_pre_sale_desc;

  public static final int tv_pre_sale_tag = R.id.tv_pre_sale_tag;

  public static final int tv_preference_cookie_description = R.id.tv_preference_cookie_description;

  public static final int tv_preference_cookie_title = R.id.tv_preference_cookie_title;

  public static final int tv_price = R.id.tv_price;

  public static final int tv_price_from = R.id.tv_price_from;

  public static final int tv_price_reset = R.id.tv_price_reset;

  public static final int tv_price_set = R.id.tv_price_set;

  public static final int tv_price_title = R.id.tv_price_title;

  public static final int tv_price_to = R.id.tv_price_to;

  public static final int tv_product = R.id.tv_product;

  public static final int tv_product_name = R.id.tv_product_name;

  public static final int tv_product_price = R.id.tv_product_price;

  public static final int tv_profile_birthday = R.id.tv_profile_birthday;

  public static final int tv_profile_contactName = R.id.tv_profile_contactName;

  public static final int tv_profile_firstName = R.id.tv_profile_firstName;

  public static final int tv_profile_lastName = R.id.tv_profile_lastName;

  public static final int tv_progress = R.id.tv_progress;

  public static final int tv_promo_code = R.id.tv_promo_code;

  public static final int tv_promo_code_tag = R.id.tv_promo_code_tag;

  public static final int tv_promo_discount = R.id.tv_promo_discount;

  public static final int tv_promo_discount_money = R.id.tv_promo_discount_money;

  public static final int tv_prompt = R.id.tv_prompt;

  public static final int tv_property_continue = R.id.tv_property_continue;

  public static final int tv_property_title = R.id.tv_property_title;

  public static final int tv_push_content = R.id.tv_push_content;

  public static final int tv_push_title = R.id.tv_push_title;

  public static final int tv_pwd_no_match = R.id.tv_pwd_no_match;

  public static final int tv_rank = R.id.tv_rank;

  public static final int tv_rating = R.id.tv_rating;

  public static final int tv_real_num = R.id.tv_real_num;

  public static final int tv_reason = R.id.tv_reason;

  public static final int tv_reason_submit = R.id.tv_reason_submit;

  public static final int tv_reason_title = R.id.tv_reason_title;

  public static final int tv_receive_desc = R.id.tv_receive_desc;

  public static final int tv_recommend = R.id.tv_recommend;

  public static final int tv_recommend_address = R.id.tv_recommend_address;

  public static final int tv_recommend_address_tips = R.id.tv_recommend_address_tips;

  public static final int tv_recommend_search_word = R.id.tv_recommend_search_word;

  public static final int tv_recommend_title = R.id.tv_recommend_title;

  public static final int tv_recommend_word = R.id.tv_recommend_word;

  public static final int tv_reduce_price_tips = R.id.tv_reduce_price_tips;

  public static final int tv_referral_submit = R.id.tv_referral_submit;

  public static final int tv_referral_title = R.id.tv_referral_title;

  public static final int tv_refund = R.id.tv_refund;

  public static final int tv_refund_amount = R.id.tv_refund_amount;

  public static final int tv_refund_count = R.id.tv_refund_count;

  public static final int tv_refund_credit = R.id.tv_refund_credit;

  public static final int tv_refund_credit_value = R.id.tv_refund_credit_value;

  public static final int tv_refund_desc_content = R.id.tv_refund_desc_content;

  public static final int tv_refund_desc_title = R.id.tv_refund_desc_title;

  public static final int tv_refund_title = R.id.tv_refund_title;

  public static final int tv_region = R.id.tv_region;

  public static final int tv_replace = R.id.tv_replace;

  public static final int tv_resend = R.id.tv_resend;

  public static final int tv_reset = R.id.tv_reset;

  public static final int tv_reset_phone = R.id.tv_reset_phone;

  public static final int tv_review_img = R.id.tv_review_img;

  public static final int tv_review_name = R.id.tv_review_name;

  public static final int tv_review_phone = R.id.tv_review_phone;

  public static final int tv_review_shipping = R.id.tv_review_shipping;

  public static final int tv_reward_bg = R.id.tv_reward_bg;

  public static final int tv_reward_credit = R.id.tv_reward_credit;

  public static final int tv_reward_credit_value = R.id.tv_reward_credit_value;

  public static final int tv_right = R.id.tv_right;

  public static final int tv_rules = R.id.tv_rules;

  public static final int tv_rules_detail = R.id.tv_rules_detail;

  public static final int tv_sale = R.id.tv_sale;

  public static final int tv_satisfaction_desc = R.id.tv_satisfaction_desc;

  public static final int tv_satisfaction_title = R.id.tv_satisfaction_title;

  public static final int tv_save_discount = R.id.tv_save_discount;

  public static final int tv_scheme_clear = R.id.tv_scheme_clear;

  public static final int tv_scheme_skip = R.id.tv_scheme_skip;

  public static final int tv_search_text = R.id.tv_search_text;

  public static final int tv_seckill_time = R.id.tv_seckill_time;

  public static final int tv_second = R.id.tv_second;

  public static final int tv_second_name = R.id.tv_second_name;

  public static final int tv_second_reward = R.id.tv_second_reward;

  public static final int tv_see_all = R.id.tv_see_all;

  public static final int tv_see_more = R.id.tv_see_more;

  public static final int tv_select = R.id.tv_select;

  public static final int tv_select_bg = R.id.tv_select_bg;

  public static final int tv_select_number = R.id.tv_select_number;

  public static final int tv_select_point = R.id.tv_select_point;

  public static final int tv_send = R.id.tv_send;

  public static final int tv_send_card = R.id.tv_send_card;

  public static final int tv_service_subTitle = R.id.tv_service_subTitle;

  public static final int tv_service_tips = R.id.tv_service_tips;

  public static final int tv_service_title = R.id.tv_service_title;

  public static final int tv_shipped = R.id.tv_shipped;

  public static final int tv_shipping_address = R.id.tv_shipping_address;

  public static final int tv_shipping_method = R.id.tv_shipping_method;

  public static final int tv_shipping_price = R.id.tv_shipping_price;

  public static final int tv_shop_discount = R.id.tv_shop_discount;

  public static final int tv_shop_discount_money = R.id.tv_shop_discount_money;

  public static final int tv_show_original = R.id.tv_show_original;

  public static final int tv_sign_changes = R.id.tv_sign_changes;

  public static final int tv_sign_in = R.id.tv_sign_in;

  public static final int tv_sign_out = R.id.tv_sign_out;

  public static final int tv_single_ok = R.id.tv_single_ok;

  public static final int tv_size = R.id.tv_size;

  public static final int tv_size_guide = R.id.tv_size_guide;

  public static final int tv_skill_marketPrice = R.id.tv_skill_marketPrice;

  public static final int tv_skill_time = R.id.tv_skill_time;

  public static final int tv_skip = R.id.tv_skip;

  public static final int tv_sku = R.id.tv_sku;

  public static final int tv_sku_name = R.id.tv_sku_name;

  public static final int tv_slogan = R.id.tv_slogan;

  public static final int tv_sold = R.id.tv_sold;

  public static final int tv_sold_by = R.id.tv_sold_by;

  public static final int tv_sold_by_title = R.id.tv_sold_by_title;

  public static final int tv_sold_out = R.id.tv_sold_out;

  public static final int tv_solve = R.id.tv_solve;

  public static final int tv_solve_status = R.id.tv_solve_status;

  public static final int tv_sort_price = R.id.tv_sort_price;

  public static final int tv_sort_rated = R.id.tv_sort_rated;

  public static final int tv_sort_reset = R.id.tv_sort_reset;

  public static final int tv_sort_set = R.id.tv_sort_set;

  public static final int tv_sort_text = R.id.tv_sort_text;

  public static final int tv_sort_title = R.id.tv_sort_title;

  public static final int tv_source = R.id.tv_source;

  public static final int tv_space = R.id.tv_space;

  public static final int tv_star_count = R.id.tv_star_count;

  public static final int tv_star_score = R.id.tv_star_score;

  public static final int tv_state_hint = R.id.tv_state_hint;

  public static final int tv_state_title = R.id.tv_state_title;

  public static final int tv_status_desc = R.id.tv_status_desc;

  public static final int tv_status_desc_middle = R.id.tv_status_desc_middle;

  public static final int tv_status_image = R.id.tv_status_image;

  public static final int tv_status_money = R.id.tv_status_money;

  public static final int tv_status_name = R.id.tv_status_name;

  public static final int tv_stay_here = R.id.tv_stay_here;

  public static final int tv_stop = R.id.tv_stop;

  public static final int tv_store_follow = R.id.tv_store_follow;

  public static final int tv_store_name = R.id.tv_store_name;

  public static final int tv_store_name_title = R.id.tv_store_name_title;

  public static final int tv_store_price = R.id.tv_store_price;

  public static final int tv_store_productCounts = R.id.tv_store_productCounts;

  public static final int tv_store_rate = R.id.tv_store_rate;

  public static final int tv_sub_address = R.id.tv_sub_address;

  public static final int tv_sub_title = R.id.tv_sub_title;

  public static final int tv_submit = R.id.tv_submit;

  public static final int tv_subtitle = R.id.tv_subtitle;

  public static final int tv_subtotal_price = R.id.tv_subtotal_price;

  public static final int tv_subtotal_title = R.id.tv_subtotal_title;

  public static final int tv_success_detail = R.id.tv_success_detail;

  public static final int tv_success_detail_email = R.id.tv_success_detail_email;

  public static final int tv_suggest_more = R.id.tv_suggest_more;

  public static final int tv_suggest_word = R.id.tv_suggest_word;

  public static final int tv_tab = R.id.tv_tab;

  public static final int tv_tab_name = R.id.tv_tab_name;

  public static final int tv_tacking_time = R.id.tv_tacking_time;

  public static final int tv_tacking_title = R.id.tv_tacking_title;

  public static final int tv_tacking_trackingNo = R.id.tv_tacking_trackingNo;

  public static final int tv_tag_comment_label = R.id.tv_tag_comment_label;

  public static final int tv_tag_customized = R.id.tv_tag_customized;

  public static final int tv_target_score = R.id.tv_target_score;

  public static final int tv_tax = R.id.tv_tax;

  public static final int tv_tax_tag = R.id.tv_tax_tag;

  public static final int tv_tell_your = R.id.tv_tell_your;

  public static final int tv_third_name = R.id.tv_third_name;

  public static final int tv_third_reward = R.id.tv_third_reward;

  public static final int tv_time = R.id.tv_time;

  public static final int tv_timer = R.id.tv_timer;

  public static final int tv_tips = R.id.tv_tips;

  public static final int tv_title = R.id.tv_title;

  public static final int tv_title1 = R.id.tv_title1;

  public static final int tv_title2 = R.id.tv_title2;

  public static final int tv_title3 = R.id.tv_title3;

  public static final int tv_title4 = R.id.tv_title4;

  public static final int tv_to_currency = R.id.tv_to_currency;

  public static final int tv_to_ship = R.id.tv_to_ship;

  public static final int tv_token_error = R.id.tv_token_error;

  public static final int tv_top_subtitle = R.id.tv_top_subtitle;

  public static final int tv_top_tips = R.id.tv_top_tips;

  public static final int tv_top_title = R.id.tv_top_title;

  public static final int tv_topic = R.id.tv_topic;

  public static final int tv_topic_refresh = R.id.tv_topic_refresh;

  public static final int tv_total = R.id.tv_total;

  public static final int tv_total_desc = R.id.tv_total_desc;

  public static final int tv_total_pay_title = R.id.tv_total_pay_title;

  public static final int tv_total_price = R.id.tv_total_price;

  public static final int tv_total_reward = R.id.tv_total_reward;

  public static final int tv_track_title = R.id.tv_track_title;

  public static final int tv_translate = R.id.tv_translate;

  public static final int tv_translated = R.id.tv_translated;

  public static final int tv_trend_name = R.id.tv_trend_name;

  public static final int tv_try_again = R.id.tv_try_again;

  public static final int tv_tv_add_cart = R.id.tv_tv_add_cart;

  public static final int tv_type = R.id.tv_type;

  public static final int tv_type_preview = R.id.tv_type_preview;

  public static final int tv_unavailable = R.id.tv_unavailable;

  public static final int tv_unpaid = R.id.tv_unpaid;

  public static final int tv_unsupport_title = R.id.tv_unsupport_title;

  public static final int tv_update = R.id.tv_update;

  public static final int tv_upgrade_progress = R.id.tv_upgrade_progress;

  public static final int tv_url = R.id.tv_url;

  public static final int tv_use = R.id.tv_use;

  public static final int tv_use_now = R.id.tv_use_now;

  public static final int tv_use_unselect = R.id.tv_use_unselect;

  public static final int tv_user_input = R.id.tv_user_input;

  public static final int tv_version_code = R.id.tv_version_code;

  public static final int tv_video_time = R.id.tv_video_time;

  public static final int tv_view_account = R.id.tv_view_account;

  public static final int tv_view_detail = R.id.tv_view_detail;

  public static final int tv_view_more = R.id.tv_view_more;

  public static final int tv_view_time = R.id.tv_view_time;

  public static final int tv_vip_return_credit = R.id.tv_vip_return_credit;

  public static final int tv_pelsavia_quality = R.id.tv_pelsavia_quality;

  public static final int tv_voice = R.id.tv_voice;

  public static final int tv_voice_hint = R.id.tv_voice_hint;

  public static final int tv_wallet_balance = R.id.tv_wallet_balance;

  public static final int tv_wallet_desc = R.id.tv_wallet_desc;

  public static final int tv_wallet_title = R.id.tv_wallet_title;

  public static final int tv_wallet_use_money_sub_order = R.id.tv_wallet_use_money_sub_order;

  public static final int tv_whats_app_country = R.id.tv_whats_app_country;

  public static final int tv_whats_app_phone = R.id.tv_whats_app_phone;

  public static final int tv_whats_app_tips = R.id.tv_whats_app_tips;

  public static final int tv_whats_app_tips2 = R.id.tv_whats_app_tips2;

  public static final int tv_whatsapp_phone_title = R.id.tv_whatsapp_phone_title;

  public static final int tv_whole_sale_price = R.id.tv_whole_sale_price;

  public static final int tv_wish_name = R.id.tv_wish_name;

  public static final int tv_wish_price = R.id.tv_wish_price;

  public static final int tv_word = R.id.tv_word;

  public static final int tv_zipCode_hint = R.id.tv_zipCode_hint;

  public static final int tv_zoomies_title = R.id.tv_zoomies_title;

  public static final int unchecked = R.id.unchecked;

  public static final int underline = R.id.underline;

  public static final int uniform = R.id.uniform;

  public static final int unknown = R.id.unknown;

  public static final int unlabeled = R.id.unlabeled;

  public static final int unsupport_recycler_view = R.id.unsupport_recycler_view;

  public static final int untilRelease = R.id.untilRelease;

  public static final int up = R.id.up;

  public static final int useLogo = R.id.useLogo;

  public static final int venue_recycler_view = R.id.venue_recycler_view;

  public static final int vertical_only = R.id.vertical_only;

  public static final int vertical_scroll = R.id.vertical_scroll;

  public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;

  public static final int video_item_player = R.id.video_item_player;

  public static final int video_loading = R.id.video_loading;

  public static final int view = R.id.view;

  public static final int viewFlipper = R.id.viewFlipper;

  /**
   * viewPager, view_pager and viewpager are three separate fields. Each copies the R.id entry with
   * its own exact spelling, and none is defined in terms of another.
   */
  public static final int viewPager = R.id.viewPager;

  public static final int view_card_space = R.id.view_card_space;

  public static final int view_cart_space = R.id.view_cart_space;

  public static final int view_category_tag = R.id.view_category_tag;

  public static final int view_click = R.id.view_click;

  public static final int view_details_tag = R.id.view_details_tag;

  public static final int view_dot = R.id.view_dot;

  public static final int view_flipper_container = R.id.view_flipper_container;

  public static final int view_line = R.id.view_line;

  public static final int view_line_bind_email = R.id.view_line_bind_email;

  public static final int view_margin = R.id.view_margin;

  public static final int view_menu = R.id.view_menu;

  public static final int view_message = R.id.view_message;

  public static final int view_more = R.id.view_more;

  public static final int view_offset_helper = R.id.view_offset_helper;

  public static final int view_pager = R.id.view_pager;

  public static final int view_right_lett = R.id.view_right_lett;

  public static final int view_service = R.id.view_service;

  public static final int view_space = R.id.view_space;

  public static final int view_space1 = R.id.view_space1;

  public static final int view_stub = R.id.view_stub;

  public static final int view_tag = R.id.view_tag;

  public static final int view_tracking_line = R.id.view_tracking_line;

  public static final int view_transition = R.id.view_transition;

  public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;

  public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;

  public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;

  public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

  public static final int view_wallet = R.id.view_wallet;

  public static final int viewpager = R.id.viewpager;

  public static final int visible = R.id.visible;

  public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;

  public static final int voiceIndicator = R.id.voiceIndicator;

  public static final int volume_progressbar = R.id.volume_progressbar;

  public static final int vp_main_preImage = R.id.vp_main_preImage;

  public static final int vr_view = R.id.vr_view;

  public static final int wave = R.id.wave;

  public static final int web_base = R.id.web_base;

  public static final int web_view = R.id.web_view;

  public static final int web_view_container = R.id.web_view_container;

  public static final int welcome_back_email_link_body = R.id.welcome_back_email_link_body;

  public static final int welcome_back_idp_button = R.id.welcome_back_idp_button;

  public static final int welcome_back_idp_prompt = R.id.welcome_back_idp_prompt;

  public static final int welcome_back_password_body = R.id.welcome_back_password_body;

  public static final int west = R.id.west;

  public static final int when_playing = R.id.when_playing;

  public static final int why_arrow = R.id.why_arrow;

  public static final int why_container = R.id.why_container;

  public static final int why_label = R.id.why_label;

  public static final int why_text = R.id.why_text;

  public static final int wide = R.id.wide;

  public static final int widget_container = R.id.widget_container;

  public static final int wish_list_recycler_view = R.id.wish_list_recycler_view;

  public static final int withText = R.id.withText;

  public static final int with_icon = R.id.with_icon;

  public static final int withinBounds = R.id.withinBounds;

  public static final int wrap = R.id.wrap;

  public static final int wrap_content = R.id.wrap_content;

  public static final int wrap_content_constrained = R.id.wrap_content_constrained;

  public static final int wrapped_composition_tag = R.id.wrapped_composition_tag;

  public static final int wvPopwin = R.id.wvPopwin;

  public static final int wv_waveView = R.id.wv_waveView;

  public static final int x_left = R.id.x_left;

  public static final int x_right = R.id.x_right;

  public static final int yahoo_signin_button = R.id.yahoo_signin_button;

  public static final int year = R.id.year;

  public static final int yes_button = R.id.yes_button;

  public static final int zip_code_input_layout = R.id.zip_code_input_layout;

  public static final int zoom = R.id.zoom;

  /**
   * This is the last field. No code follows the declarations, so loading the class only assigns
   * each static field in the order written.
   */
  public static final int zoomies_banner = R.id.zoomies_banner;
}
