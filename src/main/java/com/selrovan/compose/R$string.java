/*
 * Gives each string resource a named int so that other code can refer to a string by constant
 * instead of by a bare number. The class has no methods and no instance state. Its only other
 * member is a private constructor that blocks instances. A caller reads one of these fields and
 * passes it to the platform's resource lookup, such as Resources.getString, which returns the text
 * for the current configuration. The names run in alphabetical order and the values rise with
 * them, from 2131951618 at the top to 2131954217 at the bottom, so no two names share an
 * identifier.
 */
package com.selrovan.compose;

/**
 * The simple name contains a dollar sign, which Java allows in identifiers, so referring code must
 * write R$string.name. The final modifier, together with the private constructor at the end, means
 * the class can be neither subclassed nor created, and it serves only as a holder for static
 * fields.
 */
public final class R$string {
   /**
    * Each field is static final with a literal initializer, so it is a compile-time constant.
    * javac copies the number into every class that reads it. If a value changes here, classes
    * compiled earlier keep the old number until they are recompiled. Reading such a field also
    * does not trigger initialization of this class.
    */
   public static final int abc_action_bar_home_description = 2131951618;
   /**
    * Neighbouring values often differ by one. For example, the home description is 2131951618 and
    * this entry is 2131951619. That pattern does not hold across the whole list, so code must not
    * compute one identifier from another.
    */
   public static final int abc_action_bar_up_description = 2131951619;
   public static final int abc_action_menu_overflow_description = 2131951620;
   public static final int abc_action_mode_done = 2131951621;
   public static final int abc_activity_chooser_view_see_all = 2131951622;
   public static final int abc_activitychooserview_choose_application = 2131951623;
   public static final int abc_capital_off = 2131951624;
   public static final int abc_capital_on = 2131951625;
   public static final int abc_menu_alt_shortcut_label = 2131951626;
   public static final int abc_menu_ctrl_shortcut_label = 2131951627;
   public static final int abc_menu_delete_shortcut_label = 2131951628;
   public static final int abc_menu_enter_shortcut_label = 2131951629;
   public static final int abc_menu_function_shortcut_label = 2131951630;
   public static final int abc_menu_meta_shortcut_label = 2131951631;
   public static final int abc_menu_shift_shortcut_label = 2131951632;
   public static final int abc_menu_space_shortcut_label = 2131951633;
   public static final int abc_menu_sym_shortcut_label = 2131951634;
   public static final int abc_prepend_shortcut_label = 2131951635;
   public static final int abc_search_hint = 2131951636;
   public static final int abc_searchview_description_clear = 2131951637;
   public static final int abc_searchview_description_query = 2131951638;
   public static final int abc_searchview_description_search = 2131951639;
   public static final int abc_searchview_description_submit = 2131951640;
   public static final int abc_searchview_description_voice = 2131951641;
   public static final int abc_shareactionprovider_share_with = 2131951642;
   public static final int abc_shareactionprovider_share_with_application = 2131951643;
   public static final int abc_toolbar_collapse_description = 2131951644;
   /**
    * Here the sequence skips a number: the toolbar collapse description above is 2131951644 and
    * this entry is 2131951646. No constant in this class holds 2131951645, so adding one to an
    * identifier does not reliably give the next declared string.
    */
   public static final int access_coaches_community = 2131951646;
   public static final int access_foods_brands = 2131951647;
   public static final int action_next = 2131951659;
   /**
    * The daily entry is 2131951681, do_not_use is 2131951682 and weekly is 2131951684. Another gap
    * sits between the last two, and the order comes from the names alone, not from any ranking of
    * the options.
    */
   public static final int activity_allowance_daily = 2131951681;
   public static final int activity_allowance_do_not_use = 2131951682;
   public static final int activity_allowance_weekly = 2131951684;
   public static final int add_image = 2131951691;
   public static final int add_weight = 2131951701;
   public static final int album_name_all = 2131951708;
   public static final int androidx_startup = 2131951726;
   public static final int app_com_domain = 2131951728;
   public static final int app_domain = 2131951729;
   public static final int app_invite_domain = 2131951731;
   public static final int app_name = 2131951732;
   public static final int app_name_hash = 2131951733;
   public static final int app_scheme = 2131951734;
   public static final int appbar_scrolling_view_behavior = 2131951735;
   public static final int apply = 2131951736;
   public static final int autofill = 2131951739;
   public static final int block = 2131951748;
   public static final int block_user = 2131951750;
   public static final int block_user_success = 2131951751;
   public static final int bottle_description = 2131951752;
   public static final int bottom_sheet_behavior = 2131951753;
   public static final int bottomsheet_action_collapse = 2131951754;
   public static final int bottomsheet_action_expand = 2131951755;
   public static final int bottomsheet_action_expand_halfway = 2131951756;
   public static final int bottomsheet_drag_handle_clicked = 2131951757;
   public static final int bottomsheet_drag_handle_content_description = 2131951758;
   public static final int breakfast = 2131951761;
   public static final int button_apply = 2131951768;
   public static final int button_apply_default = 2131951769;
   public static final int button_back = 2131951770;
   public static final int button_ok = 2131951772;
   public static final int button_original = 2131951773;
   public static final int button_preview = 2131951774;
   public static final int button_sure = 2131951775;
   public static final int button_sure_default = 2131951776;
   public static final int by_cancelling_message = 2131951777;
   public static final int call_notification_answer_action = 2131951779;
   public static final int call_notification_answer_video_action = 2131951780;
   public static final int call_notification_decline_action = 2131951781;
   public static final int call_notification_hang_up_action = 2131951782;
   public static final int call_notification_incoming_text = 2131951783;
   public static final int call_notification_ongoing_text = 2131951784;
   public static final int call_notification_screening_text = 2131951785;
   public static final int calories = 2131951786;
   public static final int calories_required = 2131951787;
   public static final int cancel = 2131951789;
   public static final int carbs = 2131951795;
   public static final int carbs_error = 2131951796;
   public static final int carbs_grams = 2131951797;
   public static final int character_counter_content_description = 2131951799;
   public static final int character_counter_overflowed_content_description = 2131951800;
   public static final int character_counter_pattern = 2131951801;
   public static final int cholesterol = 2131951842;
   public static final int cholesterol_milligrams = 2131951843;
   public static final int classic = 2131951844;
   public static final int clear = 2131951845;
   public static final int clear_text_end_icon_content_description = 2131951846;
   public static final int close_drawer = 2131951847;
   public static final int close_sheet = 2131951848;
   /**
    * The sort is plain character order, so every com_ name comes before common_. The fourth
    * character of com_ is '_' (95) and that of common_ is 'm' (109). Adding a new name here
    * changes where it sorts, not the values of its neighbours.
    */
   public static final int com_appboy_feed_connection_error_body = 2131951851;
   public static final int com_appboy_feed_connection_error_title = 2131951852;
   public static final int com_appboy_feed_empty = 2131951853;
   public static final int com_braze_api_key = 2131951854;
   public static final int com_braze_custom_endpoint = 2131951855;
   public static final int com_braze_firebase_cloud_messaging_sender_id = 2131951856;
   public static final int com_braze_image_is_read_tag_key = 2131951857;
   public static final int com_braze_image_lru_cache_image_url_key = 2131951858;
   public static final int com_braze_image_resize_tag_key = 2131951859;
   public static final int com_braze_inappmessage_close_content_description = 2131951860;
   public static final int com_braze_inappmessage_icon_content_description = 2131951861;
   public static final int com_braze_inappmessage_image_content_description = 2131951862;
   public static final int com_braze_inline_image_push_notification_header_divider_symbol = 2131951863;
   public static final int com_facebook_device_auth_instructions = 2131951864;
   public static final int com_facebook_image_download_unknown_error = 2131951865;
   public static final int com_facebook_internet_permission_error_message = 2131951866;
   public static final int com_facebook_internet_permission_error_title = 2131951867;
   public static final int com_facebook_like_button_liked = 2131951868;
   public static final int com_facebook_like_button_not_liked = 2131951869;
   public static final int com_facebook_loading = 2131951870;
   public static final int com_facebook_loginview_cancel_action = 2131951871;
   public static final int com_facebook_loginview_log_in_button = 2131951872;
   public static final int com_facebook_loginview_log_in_button_continue = 2131951873;
   public static final int com_facebook_loginview_log_in_button_long = 2131951874;
   public static final int com_facebook_loginview_log_out_action = 2131951875;
   public static final int com_facebook_loginview_log_out_button = 2131951876;
   public static final int com_facebook_loginview_logged_in_as = 2131951877;
   public static final int com_facebook_loginview_logged_in_using_facebook = 2131951878;
   public static final int com_facebook_send_button_text = 2131951879;
   public static final int com_facebook_share_button_text = 2131951880;
   public static final int com_facebook_smart_device_instructions = 2131951881;
   public static final int com_facebook_smart_device_instructions_or = 2131951882;
   public static final int com_facebook_smart_login_confirmation_cancel = 2131951883;
   public static final int com_facebook_smart_login_confirmation_continue_as = 2131951884;
   public static final int com_facebook_smart_login_confirmation_title = 2131951885;
   public static final int com_facebook_tooltip_default = 2131951886;
   /**
    * As compile-time constants, these fields can serve as case labels in a switch on a resource
    * id. The compiler rejects duplicate labels, and a duplicate cannot arise among these fields
    * because the values strictly rise down the list.
    */
   public static final int common_google_play_services_enable_button = 2131951889;
   public static final int common_google_play_services_enable_text = 2131951890;
   public static final int common_google_play_services_enable_title = 2131951891;
   public static final int common_google_play_services_install_button = 2131951892;
   public static final int common_google_play_services_install_text = 2131951893;
   public static final int common_google_play_services_install_title = 2131951894;
   public static final int common_google_play_services_notification_channel_name = 2131951895;
   public static final int common_google_play_services_notification_ticker = 2131951896;
   public static final int common_google_play_services_unknown_issue = 2131951897;
   public static final int common_google_play_services_unsupported_text = 2131951898;
   public static final int common_google_play_services_update_button = 2131951899;
   public static final int common_google_play_services_update_text = 2131951900;
   public static final int common_google_play_services_update_title = 2131951901;
   public static final int common_google_play_services_updating_text = 2131951902;
   public static final int common_google_play_services_wear_update_text = 2131951903;
   public static final int common_open_on_phone = 2131951904;
   public static final int common_signin_button_text = 2131951905;
   public static final int common_signin_button_text_long = 2131951906;
   public static final int community = 2131951907;
   public static final int community_share_with_us = 2131951953;
   public static final int confirmation = 2131951972;
   public static final int content_deleted = 2131951975;
   public static final int content_deleted_description = 2131951976;
   public static final int content_description_go = 2131951977;
   public static final int content_description_track = 2131951978;
   public static final int content_description_track_recipe = 2131951979;
   public static final int copy_toast_msg = 2131951985;
   public static final int create_browse_recipes = 2131952716;
   public static final int cup_description = 2131952727;
   public static final int daily_water_goal = 2131952733;
   public static final int date_title = 2131952734;
   public static final int default_error_message = 2131952740;
   public static final int default_popup_window_title = 2131952741;
   public static final int delete_recipe = 2131952750;
   /**
    * The four difficulty entries are consecutive, 2131952758 to 2131952761, in the order easy,
    * hard, moderate, none. That order is alphabetical and does not rank difficulty, so a
    * difficulty level cannot be turned into an index by adding it to the easy entry. The
    * text_easy, text_hard and text_moderate fields further down are separate constants with their
    * own values.
    */
   public static final int difficulty_easy = 2131952758;
   public static final int difficulty_hard = 2131952759;
   public static final int difficulty_moderate = 2131952760;
   public static final int difficulty_none = 2131952761;
   public static final int dinner = 2131952763;
   public static final int discover_pro_title = 2131952769;
   public static final int done = 2131952772;
   public static final int dropdown_menu = 2131952774;
   public static final int empty_text = 2131952792;
   public static final int enter_value_placeholder = 2131952794;
   public static final int error_a11y_label = 2131952795;
   public static final int error_file_type = 2131952799;
   public static final int error_icon_content_description = 2131952801;
   public static final int error_no_video_activity = 2131952804;
   public static final int error_over_count = 2131952805;
   public static final int error_over_count_default = 2131952806;
   public static final int error_over_original_count = 2131952807;
   public static final int error_over_original_size = 2131952808;
   public static final int error_over_quality = 2131952809;
   public static final int error_type_conflict = 2131952811;
   public static final int error_under_quality = 2131952812;
   public static final int exposed_dropdown_menu_content_description = 2131952870;
   public static final int extra_allowance_activity_first = 2131952871;
   public static final int extra_allowance_manual = 2131952872;
   public static final int extra_allowance_weekly_first = 2131952874;
   public static final int fab_transformation_scrim_behavior = 2131952875;
   public static final int fab_transformation_sheet_behavior = 2131952876;
   public static final int fallback_menu_item_copy_link = 2131952882;
   public static final int fallback_menu_item_open_in_browser = 2131952883;
   public static final int fallback_menu_item_share_link = 2131952884;
   public static final int fat = 2131952885;
   public static final int favorite = 2131952887;
   public static final int fcm_fallback_notification_channel_label = 2131952892;
   public static final int feet = 2131952922;
   public static final int fiber = 2131952923;
   public static final int fiber_grams = 2131952924;
   public static final int fitbit_title = 2131952929;
   public static final int flex = 2131952930;
   public static final int fmt_for_servings = 2131952934;
   public static final int fmt_restaurant_items = 2131952937;
   public static final int fmt_upgrade_six_month_price = 2131952938;
   public static final int fmt_upgrade_year_price = 2131952939;
   public static final int for_servings = 2131952944;
   public static final int fraction_title = 2131952950;
   public static final int fresh_title = 2131952952;
   public static final int give_us_a_chance = 2131952964;
   public static final int grams_unit = 2131952980;
   public static final int health_connect_title = 2131952998;
   /**
    * The height units here are 2131953004 to 2131953006. The option_type_centimeters,
    * option_type_feet_inches and option_type_inches fields further down are different constants
    * (2131953404 to 2131953406), so each caller must pick the field that names the exact resource
    * it wants.
    */
   public static final int height_unit_centimeters = 2131953004;
   public static final int height_unit_feet_inches = 2131953005;
   public static final int height_unit_inches = 2131953006;
   public static final int hide_bottom_view_on_scroll_behavior = 2131953010;
   public static final int ic_half_star_description = 2131953043;
   public static final int ic_star_description = 2131953044;
   public static final int icon_content_description = 2131953045;
   public static final int in_progress = 2131953047;
   public static final int inch = 2131953050;
   public static final int indeterminate = 2131953052;
   public static final int ingredients = 2131953053;
   /**
    * The intensity descriptions run high 2131953061, low 2131953062, moderate 2131953063, which is
    * alphabetical order rather than ascending intensity. The track_high, track_low and
    * track_moderate fields further down step by two (2131954137, 2131954139, 2131954141), so
    * neither trio can be indexed arithmetically.
    */
   public static final int intensity_high_description = 2131953061;
   public static final int intensity_low_description = 2131953062;
   public static final int intensity_moderate_description = 2131953063;
   public static final int invalid_email = 2131953064;
   public static final int invalid_username = 2131953066;
   public static final int item_view_role_description = 2131953072;
   public static final int joda_time_android_date_time = 2131953073;
   public static final int joda_time_android_preposition_for_date = 2131953074;
   public static final int joda_time_android_preposition_for_time = 2131953075;
   public static final int joda_time_android_relative_time = 2131953076;
   public static final int jug_description = 2131953078;
   public static final int keto = 2131953082;
   public static final int kg = 2131953083;
   public static final int lbs = 2131953087;
   public static final int link_group = 2131953102;
   public static final int link_post = 2131953103;
   public static final int link_profile = 2131953104;
   public static final int link_share = 2131953105;
   public static final int loading = 2131953107;
   public static final int lunch = 2131953114;
   /**
    * Because '_' sorts before 'c', the m3_ names start here ahead of the m3c_ names that follow.
    * Each of these fields is still an ordinary string-resource identifier read through the same
    * lookup as the rest.
    */
   public static final int m3_ref_typeface_brand_medium = 2131953116;
   public static final int m3_ref_typeface_brand_regular = 2131953117;
   public static final int m3_ref_typeface_plain_medium = 2131953118;
   public static final int m3_ref_typeface_plain_regular = 2131953119;
   public static final int m3_sys_motion_easing_emphasized = 2131953120;
   public static final int m3_sys_motion_easing_emphasized_accelerate = 2131953121;
   public static final int m3_sys_motion_easing_emphasized_decelerate = 2131953122;
   public static final int m3_sys_motion_easing_emphasized_path_data = 2131953123;
   public static final int m3_sys_motion_easing_legacy = 2131953124;
   public static final int m3_sys_motion_easing_legacy_accelerate = 2131953125;
   public static final int m3_sys_motion_easing_legacy_decelerate = 2131953126;
   public static final int m3_sys_motion_easing_linear = 2131953127;
   public static final int m3_sys_motion_easing_standard = 2131953128;
   public static final int m3_sys_motion_easing_standard_accelerate = 2131953129;
   public static final int m3_sys_motion_easing_standard_decelerate = 2131953130;
   /**
    * The m3c_ block starts here and runs to the wide navigation rail pane title. Its values climb
    * by one from 2131953131 to 2131953196 with no gap.
    */
   public static final int m3c_bottom_sheet_collapse_description = 2131953131;
   public static final int m3c_bottom_sheet_dismiss_description = 2131953132;
   public static final int m3c_bottom_sheet_drag_handle_description = 2131953133;
   public static final int m3c_bottom_sheet_expand_description = 2131953134;
   public static final int m3c_bottom_sheet_pane_title = 2131953135;
   public static final int m3c_date_input_headline = 2131953136;
   public static final int m3c_date_input_headline_description = 2131953137;
   public static final int m3c_date_input_invalid_for_pattern = 2131953138;
   public static final int m3c_date_input_invalid_not_allowed = 2131953139;
   public static final int m3c_date_input_invalid_year_range = 2131953140;
   public static final int m3c_date_input_label = 2131953141;
   public static final int m3c_date_input_no_input_description = 2131953142;
   public static final int m3c_date_input_title = 2131953143;
   public static final int m3c_date_picker_headline = 2131953144;
   public static final int m3c_date_picker_headline_description = 2131953145;
   public static final int m3c_date_picker_navigate_to_year_description = 2131953146;
   public static final int m3c_date_picker_no_selection_description = 2131953147;
   public static final int m3c_date_picker_scroll_to_earlier_years = 2131953148;
   public static final int m3c_date_picker_scroll_to_later_years = 2131953149;
   public static final int m3c_date_picker_switch_to_calendar_mode = 2131953150;
   public static final int m3c_date_picker_switch_to_day_selection = 2131953151;
   public static final int m3c_date_picker_switch_to_input_mode = 2131953152;
   public static final int m3c_date_picker_switch_to_next_month = 2131953153;
   public static final int m3c_date_picker_switch_to_previous_month = 2131953154;
   public static final int m3c_date_picker_switch_to_year_selection = 2131953155;
   public static final int m3c_date_picker_title = 2131953156;
   public static final int m3c_date_picker_today_description = 2131953157;
   public static final int m3c_date_picker_year_picker_pane_title = 2131953158;
   public static final int m3c_date_range_input_invalid_range_input = 2131953159;
   public static final int m3c_date_range_input_title = 2131953160;
   public static final int m3c_date_range_picker_day_in_range = 2131953161;
   public static final int m3c_date_range_picker_end_headline = 2131953162;
   public static final int m3c_date_range_picker_scroll_to_next_month = 2131953163;
   public static final int m3c_date_range_picker_scroll_to_previous_month = 2131953164;
   public static final int m3c_date_range_picker_start_headline = 2131953165;
   public static final int m3c_date_range_picker_title = 2131953166;
   public static final int m3c_dialog = 2131953167;
   public static final int m3c_dropdown_menu_collapsed = 2131953168;
   public static final int m3c_dropdown_menu_expanded = 2131953169;
   public static final int m3c_dropdown_menu_toggle = 2131953170;
   public static final int m3c_floating_toolbar_collapse = 2131953171;
   public static final int m3c_floating_toolbar_expand = 2131953172;
   public static final int m3c_search_bar_search = 2131953173;
   public static final int m3c_snackbar_dismiss = 2131953174;
   public static final int m3c_snackbar_pane_title = 2131953175;
   public static final int m3c_suggestions_available = 2131953176;
   public static final int m3c_time_input_dialog_title = 2131953177;
   public static final int m3c_time_picker_am = 2131953178;
   public static final int m3c_time_picker_dialog_title = 2131953179;
   public static final int m3c_time_picker_hour = 2131953180;
   public static final int m3c_time_picker_hour_24h_suffix = 2131953181;
   public static final int m3c_time_picker_hour_selection = 2131953182;
   public static final int m3c_time_picker_hour_suffix = 2131953183;
   public static final int m3c_time_picker_hour_text_field = 2131953184;
   public static final int m3c_time_picker_minute = 2131953185;
   public static final int m3c_time_picker_minute_selection = 2131953186;
   public static final int m3c_time_picker_minute_suffix = 2131953187;
   public static final int m3c_time_picker_minute_text_field = 2131953188;
   public static final int m3c_time_picker_period_toggle_description = 2131953189;
   public static final int m3c_time_picker_pm = 2131953190;
   public static final int m3c_time_picker_toggle_keyboard = 2131953191;
   public static final int m3c_time_picker_toggle_touch = 2131953192;
   public static final int m3c_tooltip_long_press_label = 2131953193;
   public static final int m3c_tooltip_pane_description = 2131953194;
   public static final int m3c_wide_navigation_rail_close_rail = 2131953195;
   public static final int m3c_wide_navigation_rail_pane_title = 2131953196;
   public static final int macronutrient_tracking = 2131953197;
   public static final int macros = 2131953198;
   public static final int macros_calories = 2131953199;
   public static final int macros_carbs = 2131953200;
   public static final int macros_fat = 2131953201;
   public static final int macros_protein = 2131953202;
   /**
    * The material_ block starts at 2131953205. The 2131953203 and 2131953204 numbers just before
    * it are not held by any field in this class.
    */
   public static final int material_clock_display_divider = 2131953205;
   public static final int material_clock_toggle_content_description = 2131953206;
   public static final int material_hour_24h_suffix = 2131953207;
   public static final int material_hour_selection = 2131953208;
   public static final int material_hour_suffix = 2131953209;
   public static final int material_minute_selection = 2131953210;
   public static final int material_minute_suffix = 2131953211;
   public static final int material_motion_easing_accelerated = 2131953212;
   public static final int material_motion_easing_decelerated = 2131953213;
   public static final int material_motion_easing_emphasized = 2131953214;
   public static final int material_motion_easing_linear = 2131953215;
   public static final int material_motion_easing_standard = 2131953216;
   public static final int material_slider_range_end = 2131953217;
   public static final int material_slider_range_start = 2131953218;
   public static final int material_slider_value = 2131953219;
   public static final int material_timepicker_am = 2131953220;
   public static final int material_timepicker_clock_mode_description = 2131953221;
   public static final int material_timepicker_hour = 2131953222;
   public static final int material_timepicker_minute = 2131953223;
   public static final int material_timepicker_pm = 2131953224;
   public static final int material_timepicker_select_time = 2131953225;
   public static final int material_timepicker_text_input_mode_description = 2131953226;
   public static final int max_length_error = 2131953228;
   public static final int maybe_later = 2131953232;
   /**
    * Three pane-title constants hold different values: this one is 2131953233,
    * m3c_snackbar_pane_title is 2131953175 and snackbar_pane_title is 2131953803. Passing the
    * wrong one to the lookup returns a different resource even if the texts look alike.
    */
   public static final int mc2_snackbar_pane_title = 2131953233;
   public static final int meal_plans = 2131953237;
   public static final int mealplan_host = 2131953239;
   public static final int meals = 2131953240;
   public static final int menu_item_share = 2131953241;
   public static final int messenger_send_button_text = 2131953245;
   /**
    * The milestone entries sort by text, not by number. greet_10 is 2131953250, greet_100 is
    * 2131953251, greet_25 is 2131953252 and greet_5 is 2131953253. Code that maps a milestone
    * count to a greeting must name each field directly rather than derive one from another.
    */
   public static final int milestone_dialog_first_5 = 2131953246;
   public static final int milestone_dialog_goal = 2131953247;
   public static final int milestone_dialog_percent = 2131953248;
   public static final int milestone_dialog_x = 2131953249;
   public static final int milestone_greet_10 = 2131953250;
   public static final int milestone_greet_100 = 2131953251;
   public static final int milestone_greet_25 = 2131953252;
   public static final int milestone_greet_5 = 2131953253;
   public static final int milestone_greet_50 = 2131953254;
   public static final int milestone_greet_75 = 2131953255;
   public static final int milestone_greet_goal = 2131953256;
   public static final int milestone_host = 2131953257;
   public static final int milestone_measure_amount = 2131953258;
   public static final int milestone_measure_first_5 = 2131953259;
   public static final int milestone_measure_percent = 2131953260;
   public static final int milestone_shop_url = 2131953261;
   public static final int milligrams_unit = 2131953263;
   public static final int min_length_error = 2131953264;
   /**
    * The mtrl_ block starts here at 2131953270 and, with a few skips, runs to 2131953331. Some of
    * its names contain path, but every field is still just an int identifier.
    */
   public static final int mtrl_badge_numberless_content_description = 2131953270;
   public static final int mtrl_checkbox_button_icon_path_checked = 2131953271;
   public static final int mtrl_checkbox_button_icon_path_group_name = 2131953272;
   public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131953273;
   public static final int mtrl_checkbox_button_icon_path_name = 2131953274;
   public static final int mtrl_checkbox_button_path_checked = 2131953275;
   public static final int mtrl_checkbox_button_path_group_name = 2131953276;
   public static final int mtrl_checkbox_button_path_name = 2131953277;
   public static final int mtrl_checkbox_button_path_unchecked = 2131953278;
   public static final int mtrl_checkbox_state_description_checked = 2131953279;
   public static final int mtrl_checkbox_state_description_indeterminate = 2131953280;
   public static final int mtrl_checkbox_state_description_unchecked = 2131953281;
   public static final int mtrl_chip_close_icon_content_description = 2131953282;
   public static final int mtrl_exceed_max_badge_number_content_description = 2131953283;
   public static final int mtrl_exceed_max_badge_number_suffix = 2131953284;
   public static final int mtrl_picker_a11y_next_month = 2131953285;
   public static final int mtrl_picker_a11y_prev_month = 2131953286;
   public static final int mtrl_picker_announce_current_range_selection = 2131953287;
   public static final int mtrl_picker_announce_current_selection = 2131953288;
   public static final int mtrl_picker_announce_current_selection_none = 2131953289;
   public static final int mtrl_picker_cancel = 2131953290;
   public static final int mtrl_picker_confirm = 2131953291;
   public static final int mtrl_picker_date_header_selected = 2131953292;
   public static final int mtrl_picker_date_header_title = 2131953293;
   public static final int mtrl_picker_date_header_unselected = 2131953294;
   public static final int mtrl_picker_day_of_week_column_header = 2131953295;
   public static final int mtrl_picker_end_date_description = 2131953296;
   public static final int mtrl_picker_invalid_format = 2131953297;
   public static final int mtrl_picker_invalid_format_example = 2131953298;
   public static final int mtrl_picker_invalid_format_use = 2131953299;
   public static final int mtrl_picker_invalid_range = 2131953300;
   public static final int mtrl_picker_navigate_to_current_year_description = 2131953301;
   public static final int mtrl_picker_navigate_to_year_description = 2131953302;
   public static final int mtrl_picker_out_of_range = 2131953303;
   public static final int mtrl_picker_range_header_only_end_selected = 2131953304;
   public static final int mtrl_picker_range_header_only_start_selected = 2131953305;
   public static final int mtrl_picker_range_header_selected = 2131953306;
   public static final int mtrl_picker_range_header_title = 2131953307;
   public static final int mtrl_picker_range_header_unselected = 2131953308;
   public static final int mtrl_picker_save = 2131953309;
   public static final int mtrl_picker_start_date_description = 2131953310;
   public static final int mtrl_picker_text_input_date_hint = 2131953311;
   public static final int mtrl_picker_text_input_date_range_end_hint = 2131953312;
   public static final int mtrl_picker_text_input_date_range_start_hint = 2131953313;
   public static final int mtrl_picker_text_input_day_abbr = 2131953314;
   public static final int mtrl_picker_text_input_month_abbr = 2131953315;
   public static final int mtrl_picker_text_input_year_abbr = 2131953316;
   public static final int mtrl_picker_today_description = 2131953317;
   public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953318;
   public static final int mtrl_picker_toggle_to_day_selection = 2131953319;
   public static final int mtrl_picker_toggle_to_text_input_mode = 2131953320;
   public static final int mtrl_picker_toggle_to_year_selection = 2131953321;
   public static final int mtrl_switch_thumb_group_name = 2131953322;
   public static final int mtrl_switch_thumb_path_checked = 2131953323;
   public static final int mtrl_switch_thumb_path_morphing = 2131953324;
   public static final int mtrl_switch_thumb_path_name = 2131953325;
   public static final int mtrl_switch_thumb_path_pressed = 2131953326;
   public static final int mtrl_switch_thumb_path_unchecked = 2131953327;
   public static final int mtrl_switch_track_decoration_path = 2131953328;
   public static final int mtrl_switch_track_path = 2131953329;
   public static final int mtrl_timepicker_cancel = 2131953330;
   public static final int mtrl_timepicker_confirm = 2131953331;
   public static final int navigation_menu = 2131953345;
   public static final int needs_profile_and_username = 2131953346;
   public static final int needs_profile_photo = 2131953347;
   public static final int needs_username = 2131953348;
   public static final int none = 2131953364;
   public static final int not_selected = 2131953370;
   public static final int note = 2131953373;
   public static final int nutrition_information = 2131953377;
   public static final int ok_button_text = 2131953378;
   public static final int one_year = 2131953393;
   public static final int only_approved_members_message = 2131953394;
   /**
    * The sex options sort with the base name first. option_female is 2131953398, the two nursing
    * variants are 2131953399 and 2131953400, and option_female_upper_case is 2131953401, because
    * 'n' sorts before 'u'.
    */
   public static final int option_female = 2131953398;
   public static final int option_female_nursing_full_time = 2131953399;
   public static final int option_female_nursing_part_time = 2131953400;
   public static final int option_female_upper_case = 2131953401;
   public static final int option_male = 2131953402;
   public static final int option_male_upper_case = 2131953403;
   public static final int option_type_centimeters = 2131953404;
   public static final int option_type_feet_inches = 2131953405;
   public static final int option_type_inches = 2131953406;
   public static final int option_type_kilograms = 2131953407;
   public static final int option_type_pounds = 2131953408;
   public static final int option_type_stones = 2131953409;
   public static final int other = 2131953411;
   public static final int owner = 2131953415;
   public static final int panel_activity = 2131953416;
   public static final int panel_calculator = 2131953417;
   public static final int panel_checks = 2131953418;
   public static final int panel_food = 2131953419;
   public static final int panel_note = 2131953420;
   public static final int panel_scan = 2131953421;
   public static final int panel_title_track = 2131953422;
   public static final int panel_voice = 2131953423;
   public static final int panel_weight = 2131953424;
   public static final int panel_zero_bites_guide = 2131953425;
   public static final int password_toggle_content_description = 2131953426;
   public static final int path_password_eye = 2131953428;
   public static final int path_password_eye_mask_strike_through = 2131953429;
   public static final int path_password_eye_mask_visible = 2131953430;
   public static final int path_password_strike_through = 2131953431;
   public static final int per_serving = 2131953433;
   public static final int per_serving_cap = 2131953434;
   public static final int permission_denied = 2131953437;
   public static final int photo_grid_capture = 2131953446;
   public static final int placeholder_about = 2131953448;
   public static final int placeholder_username = 2131953449;
   public static final int plus = 2131953472;
   public static final int premium_weight_loss_plans = 2131953478;
   public static final int pro = 2131953484;
   public static final int profile_incomplete = 2131953492;
   public static final int progress = 2131953498;
   public static final int protein = 2131953546;
   public static final int protein_grams = 2131953547;
   public static final int qmui_cancel = 2131953550;
   public static final int qmui_tool_fixellipsize = 2131953551;
   public static final int quantity_title = 2131953553;
   public static final int range_end = 2131953555;
   public static final int range_start = 2131953556;
   public static final int rate_star = 2131953557;
   public static final int rate_this_recipe = 2131953558;
   public static final int reach_your_goal = 2131953560;
   public static final int recipe_cook_time = 2131953565;
   public static final int recipe_host = 2131953568;
   public static final int recipe_per_serving = 2131953574;
   public static final int recipe_servings = 2131953576;
   public static final int recipes = 2131953578;
   public static final int remaining_characters = 2131953583;
   public static final int remove_from_meal_plan = 2131953597;
   public static final int request_pending = 2131953603;
   public static final int request_pending_message = 2131953604;
   public static final int request_sent = 2131953605;
   public static final int request_sent_message = 2131953606;
   public static final int request_to_join_group = 2131953607;
   public static final int required_field = 2131953608;
   public static final int sat_fat_error = 2131953616;
   public static final int saturated_fat = 2131953617;
   public static final int saturated_fat_grams = 2131953618;
   public static final int search_initial_message = 2131953634;
   public static final int search_initial_title = 2131953635;
   public static final int search_menu_title = 2131953636;
   public static final int searchbar_scrolling_view_behavior = 2131953640;
   public static final int searchview_clear_text_content_description = 2131953641;
   public static final int searchview_navigation_content_description = 2131953642;
   /**
    * The four secondary-metric entries are consecutive, 2131953643 to 2131953646, in the order
    * calories, calories_macros, macros, none. A stored choice must be mapped to these fields by
    * name, not by offset, because their order follows the spelling alone.
    */
   public static final int secondary_metric_calories = 2131953643;
   public static final int secondary_metric_calories_macros = 2131953644;
   public static final int secondary_metric_macros = 2131953645;
   public static final int secondary_metric_none = 2131953646;
   public static final int select = 2131953654;
   public static final int select_from_gallery = 2131953656;
   public static final int selected = 2131953657;
   public static final int serves = 2131953658;
   public static final int serving_size = 2131953662;
   public static final int serving_size_picker_decimal_description = 2131953663;
   public static final int serving_size_picker_fraction_description = 2131953664;
   public static final int serving_size_picker_selector_description = 2131953665;
   public static final int servings_title = 2131953666;
   public static final int settings_fitbit_disconnect_error = 2131953700;
   public static final int settings_fitbit_error_content = 2131953701;
   public static final int settings_fitbit_error_title = 2131953702;
   public static final int settings_help_email_theme = 2131953712;
   public static final int settings_restore_error_msg = 2131953722;
   public static final int settings_s_fitbit_connect_title = 2131953728;
   public static final int settings_s_health_connect_message = 2131953730;
   public static final int settings_s_health_connect_message_active = 2131953731;
   public static final int share = 2131953763;
   public static final int share_mealplan_subject = 2131953767;
   public static final int share_mealplan_subject_link = 2131953768;
   public static final int share_mealplan_subject_mp_suffix = 2131953769;
   public static final int share_milestone = 2131953770;
   public static final int share_milestone_subject = 2131953771;
   public static final int share_milestone_subject_link = 2131953772;
   public static final int share_recipe_subject = 2131953773;
   public static final int share_recipe_subject_link = 2131953774;
   public static final int share_spoonacular_recipe_subject = 2131953777;
   public static final int share_spoonacular_recipe_subject_link = 2131953778;
   public static final int share_track_recipe = 2131953779;
   public static final int share_user_profile = 2131953780;
   public static final int shown_per_serving = 2131953791;
   public static final int shown_per_serving_no_unit = 2131953792;
   public static final int side_sheet_accessibility_pane_title = 2131953793;
   public static final int side_sheet_behavior = 2131953794;
   public static final int sign_in_failure_message_format = 2131953795;
   public static final int six_months = 2131953798;
   public static final int smart = 2131953799;
   public static final int snack = 2131953801;
   public static final int snackbar_pane_title = 2131953803;
   public static final int sodium = 2131953807;
   public static final int sodium_milligrams = 2131953808;
   public static final int sorry_no_results_found = 2131953809;
   public static final int st = 2131953813;
   public static final int start_new_search = 2131953816;
   public static final int state_empty = 2131953817;
   public static final int state_off = 2131953818;
   public static final int state_on = 2131953819;
   public static final int status_bar_notification_info_overflow = 2131953820;
   public static final int step_tracking_title = 2131953822;
   public static final int sugars = 2131953838;
   public static final int sugars_grams = 2131953839;
   public static final int switch_role = 2131953846;
   public static final int tab = 2131953850;
   public static final int take_photo = 2131953861;
   public static final int tap_to_add_recipe_name = 2131953869;
   public static final int tap_to_reload = 2131953870;
   public static final int template_percent = 2131953871;
   public static final int text_about_weight = 2131953875;
   public static final int text_activity_edit = 2131953877;
   public static final int text_added = 2131953885;
   public static final int text_all_plans = 2131953887;
   public static final int text_bites = 2131953890;
   public static final int text_cal = 2131953893;
   public static final int text_congratulations = 2131953903;
   public static final int text_copy_current = 2131953906;
   public static final int text_copy_next = 2131953907;
   public static final int text_copy_previous = 2131953908;
   public static final int text_delete = 2131953917;
   public static final int text_deleted = 2131953922;
   public static final int text_description = 2131953923;
   public static final int text_easy = 2131953935;
   public static final int text_expired_code = 2131953944;
   public static final int text_gender = 2131953959;
   public static final int text_goal_weight = 2131953961;
   public static final int text_group = 2131953963;
   public static final int text_hard = 2131953965;
   public static final int text_height = 2131953968;
   public static final int text_invite_2 = 2131953983;
   public static final int text_invite_share = 2131953984;
   public static final int text_join = 2131953990;
   public static final int text_joined = 2131953991;
   public static final int text_moderate = 2131954004;
   public static final int text_netc = 2131954010;
   public static final int text_per_serving = 2131954022;
   public static final int text_profile = 2131954027;
   public static final int text_rating_saved = 2131954034;
   public static final int text_removed = 2131954040;
   public static final int text_restore_success = 2131954046;
   public static final int text_saved = 2131954053;
   public static final int text_serving_size = 2131954063;
   public static final int text_share_on_community = 2131954064;
   public static final int text_share_on_social = 2131954065;
   public static final int text_there_is_no_meal_this_day = 2131954075;
   public static final int text_tracked = 2131954082;
   public static final int this_is_a_private_group = 2131954094;
   public static final int time_min = 2131954096;
   public static final int title_88_percent = 2131954099;
   public static final int today = 2131954119;
   public static final int tooltip_description = 2131954120;
   public static final int tooltip_label = 2131954121;
   public static final int total_fat_grams = 2131954123;
   public static final int total_of = 2131954124;
   public static final int track_activity_intensity = 2131954126;
   public static final int track_high = 2131954137;
   public static final int track_low = 2131954139;
   public static final int track_moderate = 2131954141;
   public static final int tracker = 2131954148;
   /**
    * un_save (2131954158) sorts before unblock (2131954159) because '_' (95) comes before 'b'
    * (98). This shows the ordering is by raw character codes, so uppercase letters or digits in a
    * new name would also sort by their codes.
    */
   public static final int un_save = 2131954158;
   public static final int unblock = 2131954159;
   public static final int unblock_user = 2131954160;
   public static final int unblock_user_success = 2131954161;
   public static final int unfavorite = 2131954162;
   public static final int unit_bites = 2131954167;
   public static final int unit_calories = 2131954168;
   public static final int unit_net_c = 2131954169;
   public static final int unit_title = 2131954170;
   public static final int unsaturated_fat = 2131954173;
   public static final int unselect = 2131954174;
   public static final int update_profile = 2131954177;
   public static final int upgrade = 2131954179;
   public static final int upgrade_now = 2131954181;
   public static final int upgrade_to_pro_now = 2131954185;
   /**
    * The week-start entries are consecutive, 2131954205 to 2131954211, but in alphabetical order:
    * friday, monday, saturday, sunday, thursday, tuesday, wednesday. Adding a weekday index to the
    * friday value would pick the wrong day. For example, Monday as index 1 gives 2131954206, which
    * here is monday only by chance, while index 2 gives saturday.
    */
   public static final int week_start_friday = 2131954205;
   public static final int week_start_monday = 2131954206;
   public static final int week_start_saturday = 2131954207;
   public static final int week_start_sunday = 2131954208;
   public static final int week_start_thursday = 2131954209;
   public static final int week_start_tuesday = 2131954210;
   public static final int week_start_wednesday = 2131954211;
   /**
    * The weight units are 2131954215, 2131954216 and 2131954217. The option_type_kilograms,
    * option_type_pounds and option_type_stones fields earlier are separate constants (2131953407
    * to 2131953409), so the two sets are not interchangeable.
    */
   public static final int weight_unit_kilograms = 2131954215;
   public static final int weight_unit_pounds = 2131954216;
   /**
    * This is the largest value in the class. It is positive and sits 15529430 below
    * Integer.MAX_VALUE (2147483647 minus 2131954217). From the first value, 2131951618, the span
    * is 2599, far more than the number of fields, so the identifiers are not contiguous.
    */
   public static final int weight_unit_stones = 2131954217;

   /**
    * Being private, this constructor cannot be reached from other classes. Nothing in this class
    * calls it, so in normal use no instance is made and the fields are only read statically.
    */
   private R$string() {}
}
