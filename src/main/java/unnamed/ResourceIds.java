/*
 * Collects int identifiers for string resources as static final fields, grouped by name prefix and
 * listed in name order. Most fields get their value where declared, which makes them compile-time
 * constants that javac copies into every class that uses them. The rest are declared blank and
 * receive their values in the static initializer at the end, so other code reads them from this
 * class at run time once it is initialized.
 */
package unnamed;

/** String resource identifiers. */

public final class ResourceIds {
  /**
   * Private and empty so no instance can be created; the class only holds its static fields.
   */
  private ResourceIds() {}

  /**
   * The abc_ entries from here through abc_toolbar_collapse_description take consecutive values,
   * 2131951620 up to 2131951646, each one greater than the one before. Nothing in this class
   * checks that values are distinct, so a new entry must be given a number no other field uses.
   */
  public static final int abc_action_bar_home_description = 2131951620;
  public static final int abc_action_bar_up_description = 2131951621;
  public static final int abc_action_menu_overflow_description = 2131951622;
  public static final int abc_action_mode_done = 2131951623;
  public static final int abc_activity_chooser_view_see_all = 2131951624;
  public static final int abc_activitychooserview_choose_application = 2131951625;
  public static final int abc_capital_off = 2131951626;
  public static final int abc_capital_on = 2131951627;
  public static final int abc_menu_alt_shortcut_label = 2131951628;
  public static final int abc_menu_ctrl_shortcut_label = 2131951629;
  public static final int abc_menu_delete_shortcut_label = 2131951630;
  public static final int abc_menu_enter_shortcut_label = 2131951631;
  public static final int abc_menu_function_shortcut_label = 2131951632;
  public static final int abc_menu_meta_shortcut_label = 2131951633;
  public static final int abc_menu_shift_shortcut_label = 2131951634;
  public static final int abc_menu_space_shortcut_label = 2131951635;
  public static final int abc_menu_sym_shortcut_label = 2131951636;
  public static final int abc_prepend_shortcut_label = 2131951637;
  public static final int abc_search_hint = 2131951638;
  public static final int abc_searchview_description_clear = 2131951639;
  public static final int abc_searchview_description_query = 2131951640;
  public static final int abc_searchview_description_search = 2131951641;
  public static final int abc_searchview_description_submit = 2131951642;
  public static final int abc_searchview_description_voice = 2131951643;
  public static final int abc_shareactionprovider_share_with = 2131951644;
  public static final int abc_shareactionprovider_share_with_application = 2131951645;
  public static final int abc_toolbar_collapse_description = 2131951646;
  /**
   * The address_ entries keep rising in name order but skip numbers, for example
   * address_label_address_line1 is 2131951716 while address_label_address_line2 is 2131951718, so
   * an id here cannot be derived from its neighbour by adding one.
   */
  public static final int address_label_address = 2131951715;
  public static final int address_label_address_line1 = 2131951716;
  public static final int address_label_address_line2 = 2131951718;
  public static final int address_label_ae_emirate = 2131951721;
  public static final int address_label_au_suburb_or_city = 2131951723;
  public static final int address_label_bb_jm_parish = 2131951724;
  public static final int address_label_cedex = 2131951725;
  public static final int address_label_city = 2131951726;
  public static final int address_label_country = 2131951728;
  public static final int address_label_country_or_region = 2131951729;
  public static final int address_label_county = 2131951730;
  public static final int address_label_department = 2131951732;
  public static final int address_label_district = 2131951733;
  public static final int address_label_full_name = 2131951734;
  public static final int address_label_hk_area = 2131951735;
  public static final int address_label_ie_eircode = 2131951736;
  public static final int address_label_ie_townland = 2131951737;
  public static final int address_label_in_pin = 2131951738;
  public static final int address_label_island = 2131951739;
  public static final int address_label_jp_prefecture = 2131951740;
  public static final int address_label_kr_do_si = 2131951741;
  public static final int address_label_name = 2131951742;
  public static final int address_label_neighborhood = 2131951743;
  public static final int address_label_oblast = 2131951744;
  public static final int address_label_phone_number = 2131951745;
  public static final int address_label_post_town = 2131951747;
  public static final int address_label_postal_code = 2131951748;
  public static final int address_label_province = 2131951752;
  public static final int address_label_state = 2131951756;
  public static final int address_label_suburb = 2131951758;
  public static final int address_label_village_township = 2131951759;
  public static final int address_label_zip_code = 2131951760;
  public static final int address_search_content_description = 2131951776;
  public static final int address_zip_invalid = 2131951779;
  public static final int address_zip_postal_invalid = 2131951780;
  /**
   * The following entries continue in name order with values that keep increasing, up to
   * copy_toast_msg at 2131952093.
   */
  public static final int billing_same_as_shipping = 2131951867;
  public static final int blank_and_required = 2131951879;
  public static final int change = 2131951942;
  public static final int close_drawer = 2131951984;
  public static final int close_sheet = 2131951986;
  public static final int consent_pane_manual_entry = 2131952058;
  public static final int consent_pane_manual_entry_microdeposits = 2131952059;
  public static final int consent_pane_tc = 2131952060;
  public static final int copy_toast_msg = 2131952093;
  /**
   * This field and the eight data_accessible_ entries after it have no value here, making them
   * blank finals; the static block assigns them 2131952138 through 2131952146 in the same order.
   * Since they are not constant expressions, they cannot be used as case labels in a switch,
   * unlike the fields given a value inline.
   */
  public static final int data_accessible_callout_stripe_direct;
  public static final int data_accessible_callout_through_link;
  public static final int data_accessible_callout_through_link_no_business;
  public static final int data_accessible_callout_through_stripe;
  public static final int data_accessible_callout_through_stripe_no_business;
  public static final int data_accessible_type_accountdetails;
  public static final int data_accessible_type_balances;
  public static final int data_accessible_type_ownership;
  public static final int data_accessible_type_transactions;
  /**
   * Inline constants again: a class compiled against one of these values keeps the copied number,
   * so changing a value here only reaches callers once they are recompiled, while a change to a
   * blank final reaches them without that.
   */
  public static final int default_error_message = 2131952156;
  public static final int default_popup_window_title = 2131952162;
  public static final int dropdown_menu = 2131952192;
  public static final int email = 2131952201;
  public static final int email_is_invalid = 2131952209;
  public static final int expiration_date_hint = 2131952306;
  public static final int fallback_menu_item_copy_link = 2131952329;
  public static final int fallback_menu_item_open_in_browser = 2131952330;
  public static final int fallback_menu_item_share_link = 2131952331;
  public static final int form_label_optional = 2131952376;
  /**
   * These values rise but not by one, e.g. 2131952562, 2131952565, 2131952566, 2131952569, so the
   * numbers in between belong to no field here.
   */
  public static final int in_progress = 2131952562;
  public static final int incomplete_expiry_date = 2131952565;
  public static final int incomplete_phone_number = 2131952566;
  public static final int indeterminate = 2131952569;
  public static final int invalid_expiry_month = 2131952592;
  public static final int invalid_expiry_year = 2131952593;
  public static final int navigation_menu = 2131952840;
  public static final int not_selected = 2131952879;
  public static final int off = 2131952892;
  public static final int on = 2131952894;
  public static final int range_end = 2131953156;
  public static final int range_start = 2131953157;
  public static final int search_menu_title = 2131953290;
  public static final int selected = 2131953312;
  public static final int status_bar_notification_info_overflow = 2131953522;
  /**
   * The stripe_ entries mix both styles: blank finals like this one get their number in the static
   * block, while entries given a value here, such as stripe_account_picker_dropdown_hint, stay
   * compile-time constants. Which style a field uses decides where its value must be edited.
   */
  public static final int stripe_account_picker_confirm_account;
  public static final int stripe_account_picker_cta_confirm;
  /**
   * These two inline values, 2131953549 and 2131953550, sit between the confirm entries and the
   * error titles assigned in the static block, so the block's sequence skips them.
   */
  public static final int stripe_account_picker_dropdown_hint = 2131953549;
  public static final int stripe_account_picker_error_no_account_available_desc = 2131953550;
  public static final int stripe_account_picker_error_no_account_available_title;
  public static final int stripe_account_picker_error_no_payment_method_desc;
  public static final int stripe_account_picker_error_no_payment_method_title;
  public static final int stripe_account_picker_loading_desc;
  public static final int stripe_account_picker_loading_title;
  public static final int stripe_account_picker_multiselect_account;
  /**
   * Given inline as 2131953557, between stripe_account_picker_multiselect_account (2131953556) and
   * stripe_account_picker_select_all_accounts (2131953558), both of which the static block
   * assigns.
   */
  public static final int stripe_account_picker_select_account = 2131953557;
  public static final int stripe_account_picker_select_all_accounts;
  public static final int stripe_account_picker_singleselect_account;
  public static final int stripe_accountpicker_singleaccount_description;
  public static final int stripe_accounts_error_desc_manualentry;
  public static final int stripe_accounts_error_desc_no_retry;
  public static final int stripe_accounts_error_desc_retry;
  public static final int stripe_attachlinkedpaymentaccount_error_desc;
  public static final int stripe_attachlinkedpaymentaccount_error_desc_manual_entry;
  public static final int stripe_attachlinkedpaymentaccount_error_title;
  public static final int stripe_close_dialog_back;
  public static final int stripe_close_dialog_confirm;
  public static final int stripe_close_dialog_desc;
  public static final int stripe_close_dialog_title;
  public static final int stripe_error_cta_close;
  public static final int stripe_error_cta_manual_entry;
  public static final int stripe_error_cta_retry;
  public static final int stripe_error_cta_select_another_bank;
  public static final int stripe_error_generic_desc;
  public static final int stripe_error_generic_title;
  public static final int stripe_error_planned_downtime_desc;
  public static final int stripe_error_planned_downtime_title;
  public static final int stripe_error_unplanned_downtime_desc;
  public static final int stripe_error_unplanned_downtime_title;
  public static final int stripe_institutionpicker_manual_entry_desc;
  public static final int stripe_institutionpicker_manual_entry_title;
  public static final int stripe_institutionpicker_no_results_desc;
  public static final int stripe_institutionpicker_no_results_title;
  /**
   * The three pane error entries are inline as 2131953590 to 2131953592, the gap between
   * stripe_institutionpicker_no_results_title (2131953589) and
   * stripe_institutionpicker_pane_select_bank (2131953593) in the static block.
   */
  public static final int stripe_institutionpicker_pane_error_desc = 2131953590;
  public static final int stripe_institutionpicker_pane_error_desc_manual_entry = 2131953591;
  public static final int stripe_institutionpicker_pane_error_title = 2131953592;
  public static final int stripe_institutionpicker_pane_select_bank;
  public static final int stripe_manualentry_account;
  public static final int stripe_manualentry_account_type_disclaimer;
  public static final int stripe_manualentry_accountconfirm;
  public static final int stripe_manualentry_cta;
  public static final int stripe_manualentry_microdeposits_desc;
  public static final int stripe_manualentry_routing;
  public static final int stripe_manualentry_title;
  public static final int stripe_manualentrysuccess_desc;
  public static final int stripe_manualentrysuccess_desc_descriptorcode;
  public static final int stripe_manualentrysuccess_desc_noaccount;
  public static final int stripe_manualentrysuccess_desc_noaccount_descriptorcode;
  public static final int stripe_manualentrysuccess_table_title;
  public static final int stripe_manualentrysuccess_title;
  public static final int stripe_manualentrysuccess_title_descriptorcode;
  /**
   * Inline at 2131953609, filling the number between
   * stripe_manualentrysuccess_title_descriptorcode (2131953608) and
   * stripe_partnerauth_loading_desc (2131953610).
   */
  public static final int stripe_ok = 2131953609;
  public static final int stripe_partnerauth_loading_desc;
  public static final int stripe_partnerauth_loading_title;
  /**
   * The picker and prepane entries are inline and fall below stripe_search (2131953667), which the
   * static block sets.
   */
  public static final int stripe_picker_error_desc = 2131953660;
  public static final int stripe_picker_error_title = 2131953661;
  public static final int stripe_picker_search_no_results = 2131953662;
  public static final int stripe_prepane_continue = 2131953664;
  public static final int stripe_prepane_partner_callout = 2131953665;
  public static final int stripe_prepane_title = 2131953666;
  /**
   * From stripe_search onward every stripe_ entry and the three success_pane_ entries are blank
   * finals; only tab and template_percent at the end carry inline values.
   */
  public static final int stripe_search;
  public static final int stripe_success_infobox_accounts;
  public static final int stripe_success_pane_skip_desc;
  public static final int stripe_success_pane_skip_title;
  public static final int stripe_success_title;
  /**
   * The six validation entries are assigned consecutive values 2131953673 to 2131953678 in the
   * static block.
   */
  public static final int stripe_validation_account_confirm_mismatch;
  public static final int stripe_validation_account_required;
  public static final int stripe_validation_account_too_long;
  public static final int stripe_validation_no_us_routing;
  public static final int stripe_validation_routing_required;
  public static final int stripe_validation_routing_too_short;
  public static final int success_pane_disconnect;
  public static final int success_pane_done;
  public static final int success_pane_link_more_accounts;
  /**
   * Inline constants closing the list; their values are above every number assigned in the static
   * block, which ends at 2131953692.
   */
  public static final int tab = 2131953709;
  public static final int template_percent = 2131953727;

  static {
    // Runs once when the class is initialized, before any outside code can read these fields. Each
    // blank final above must be assigned exactly once here or the class does not compile, and
    // since no assignment reads another field, their order does not change the result.
    data_accessible_callout_stripe_direct = 2131952138;
    data_accessible_callout_through_link = 2131952139;
    data_accessible_callout_through_link_no_business = 2131952140;
    data_accessible_callout_through_stripe = 2131952141;
    data_accessible_callout_through_stripe_no_business = 2131952142;
    data_accessible_type_accountdetails = 2131952143;
    data_accessible_type_balances = 2131952144;
    data_accessible_type_ownership = 2131952145;
    data_accessible_type_transactions = 2131952146;
    // The stripe_ assignments follow declaration order; the jump from 2131953548 to 2131953551
    // after the next line is where the two inline stripe_account_picker entries sit.
    stripe_account_picker_confirm_account = 2131953547;
    stripe_account_picker_cta_confirm = 2131953548;
    stripe_account_picker_error_no_account_available_title = 2131953551;
    stripe_account_picker_error_no_payment_method_desc = 2131953552;
    stripe_account_picker_error_no_payment_method_title = 2131953553;
    stripe_account_picker_loading_desc = 2131953554;
    stripe_account_picker_loading_title = 2131953555;
    stripe_account_picker_multiselect_account = 2131953556;
    // 2131953557 is skipped here because stripe_account_picker_select_account was given that value
    // inline.
    stripe_account_picker_select_all_accounts = 2131953558;
    stripe_account_picker_singleselect_account = 2131953559;
    stripe_accountpicker_singleaccount_description = 2131953560;
    stripe_accounts_error_desc_manualentry = 2131953561;
    stripe_accounts_error_desc_no_retry = 2131953562;
    stripe_accounts_error_desc_retry = 2131953563;
    stripe_attachlinkedpaymentaccount_error_desc = 2131953564;
    stripe_attachlinkedpaymentaccount_error_desc_manual_entry = 2131953565;
    stripe_attachlinkedpaymentaccount_error_title = 2131953566;
    stripe_close_dialog_back = 2131953567;
    stripe_close_dialog_confirm = 2131953568;
    stripe_close_dialog_desc = 2131953569;
    stripe_close_dialog_title = 2131953570;
    stripe_error_cta_close = 2131953572;
    stripe_error_cta_manual_entry = 2131953573;
    stripe_error_cta_retry = 2131953574;
    stripe_error_cta_select_another_bank = 2131953575;
    stripe_error_generic_desc = 2131953576;
    stripe_error_generic_title = 2131953577;
    stripe_error_planned_downtime_desc = 2131953578;
    stripe_error_planned_downtime_title = 2131953579;
    stripe_error_unplanned_downtime_desc = 2131953580;
    stripe_error_unplanned_downtime_title = 2131953581;
    // The institution picker assignments resume at 2131953586 after 2131953581; no field in this
    // class holds the numbers in between.
    stripe_institutionpicker_manual_entry_desc = 2131953586;
    stripe_institutionpicker_manual_entry_title = 2131953587;
    stripe_institutionpicker_no_results_desc = 2131953588;
    stripe_institutionpicker_no_results_title = 2131953589;
    // 2131953590 to 2131953592 are skipped here because those pane error entries were set inline.
    stripe_institutionpicker_pane_select_bank = 2131953593;
    // The manual entry assignments run consecutively from 2131953595 to 2131953608.
    stripe_manualentry_account = 2131953595;
    stripe_manualentry_account_type_disclaimer = 2131953596;
    stripe_manualentry_accountconfirm = 2131953597;
    stripe_manualentry_cta = 2131953598;
    stripe_manualentry_microdeposits_desc = 2131953599;
    stripe_manualentry_routing = 2131953600;
    stripe_manualentry_title = 2131953601;
    stripe_manualentrysuccess_desc = 2131953602;
    stripe_manualentrysuccess_desc_descriptorcode = 2131953603;
    stripe_manualentrysuccess_desc_noaccount = 2131953604;
    stripe_manualentrysuccess_desc_noaccount_descriptorcode = 2131953605;
    stripe_manualentrysuccess_table_title = 2131953606;
    stripe_manualentrysuccess_title = 2131953607;
    stripe_manualentrysuccess_title_descriptorcode = 2131953608;
    // 2131953609 belongs to stripe_ok, which is inline, so the numbering resumes at 2131953610.
    stripe_partnerauth_loading_desc = 2131953610;
    stripe_partnerauth_loading_title = 2131953611;
    // The jump to 2131953667 passes over the inline picker and prepane values.
    stripe_search = 2131953667;
    // 2131953668 is passed over between stripe_search and stripe_success_infobox_accounts; no
    // field here uses it.
    stripe_success_infobox_accounts = 2131953669;
    stripe_success_pane_skip_desc = 2131953670;
    stripe_success_pane_skip_title = 2131953671;
    stripe_success_title = 2131953672;
    stripe_validation_account_confirm_mismatch = 2131953673;
    stripe_validation_account_required = 2131953674;
    stripe_validation_account_too_long = 2131953675;
    stripe_validation_no_us_routing = 2131953676;
    stripe_validation_routing_required = 2131953677;
    stripe_validation_routing_too_short = 2131953678;
    // The three success_pane_ entries close the block with consecutive values; no further blank
    // finals remain to assign.
    success_pane_disconnect = 2131953690;
    success_pane_done = 2131953691;
    success_pane_link_more_accounts = 2131953692;
  }
}
