/*
 * Gives each string entry a fixed int identifier, so Android code passes an int such as
 * R$string.cancel, rather than text, to calls like Context.getString or Resources.getText and gets
 * the text for the current locale and configuration at run time. The class holds only public
 * static final int fields and a private constructor, so it keeps no mutable state, needs no setup
 * and imposes no call order. Every value starts with 0x7f13. The values rise strictly as the field
 * names go in alphabetical order, from 0x7f130002 to 0x7f130a29, with gaps of varying size between
 * neighbours.
 */
package com.evdanor.itb.common;

/**
 * Being final, with only a private constructor, the class can be neither subclassed nor
 * instantiated and serves purely as a namespace for 397 constants. Each field is a compile-time
 * constant, since it is static final, of primitive type and set from a literal. So javac copies
 * the number into every class that reads it, and a changed value here reaches those classes only
 * once they are compiled again. The same property lets these names stand as case labels in a
 * switch on an int.
 */
public final class R$string {
    /**
     * Lowest value in the class. 0x7f130002 is 2131951618 in decimal, the form printed when such
     * an id is logged as a plain int. Every value here has the top bit clear, so all are positive,
     * and none is 0. A caller can therefore use 0 or a negative number to mean no string without
     * colliding with any field. Passing such a marker on to Resources.getString, though, throws
     * Resources.NotFoundException.
     */
    public static final int abc_action_bar_home_description = 0x7f130002;
    public static final int abc_action_bar_up_description = 0x7f130003;
    public static final int abc_action_menu_overflow_description = 0x7f130004;
    public static final int abc_action_mode_done = 0x7f130005;
    public static final int abc_activity_chooser_view_see_all = 0x7f130006;
    /**
     * The alphabetical order compares character codes and does not skip underscores.
     * abc_activity_chooser_view_see_all (0x7f130006) comes before
     * abc_activitychooserview_choose_application (0x7f130007) because '_' (0x5F) sorts below 'c'
     * (0x63) at the first point where the two names differ.
     */
    public static final int abc_activitychooserview_choose_application = 0x7f130007;
    public static final int abc_capital_off = 0x7f130008;
    public static final int abc_capital_on = 0x7f130009;
    public static final int abc_menu_alt_shortcut_label = 0x7f13000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f13000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f13000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f13000d;
    public static final int abc_menu_function_shortcut_label = 0x7f13000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f13000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f130010;
    public static final int abc_menu_space_shortcut_label = 0x7f130011;
    public static final int abc_menu_sym_shortcut_label = 0x7f130012;
    public static final int abc_prepend_shortcut_label = 0x7f130013;
    public static final int abc_search_hint = 0x7f130014;
    public static final int abc_searchview_description_clear = 0x7f130015;
    public static final int abc_searchview_description_query = 0x7f130016;
    public static final int abc_searchview_description_search = 0x7f130017;
    public static final int abc_searchview_description_submit = 0x7f130018;
    public static final int abc_searchview_description_voice = 0x7f130019;
    public static final int abc_shareactionprovider_share_with = 0x7f13001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f13001b;
    public static final int abc_toolbar_collapse_description = 0x7f13001c;
    /**
     * The numbering skips here. abc_toolbar_collapse_description above is 0x7f13001c and this
     * entry is 0x7f13001e, a step of 2. The next step, to action_next, is 0x7f13002b minus
     * 0x7f13001f, which is 12. Because the steps vary, no id may be computed from another by
     * adding an offset; each must be named directly.
     */
    public static final int access_coaches_community = 0x7f13001e;
    public static final int access_foods_brands = 0x7f13001f;
    public static final int action_next = 0x7f13002b;
    /**
     * The three activity_allowance_ entries are not consecutive: daily is 0x7f130041, do_not_use
     * 0x7f130042 and weekly 0x7f130044. Code that maps a setting ordinal 0, 1, 2 to its label
     * needs an explicit switch or array of these constants. 0x7f130041 + 2 lands on 0x7f130043,
     * which no field in this class holds.
     */
    public static final int activity_allowance_daily = 0x7f130041;
    public static final int activity_allowance_do_not_use = 0x7f130042;
    public static final int activity_allowance_weekly = 0x7f130044;
    public static final int album_name_all = 0x7f13005c;
    public static final int androidx_startup = 0x7f13006e;
    public static final int app_com_domain = 0x7f130070;
    public static final int app_domain = 0x7f130071;
    public static final int app_invite_domain = 0x7f130073;
    public static final int app_name = 0x7f130074;
    public static final int app_name_hash = 0x7f130075;
    public static final int app_scheme = 0x7f130076;
    public static final int appbar_scrolling_view_behavior = 0x7f130077;
    public static final int apply = 0x7f130078;
    public static final int block = 0x7f130084;
    public static final int block_user = 0x7f130086;
    public static final int block_user_success = 0x7f130087;
    public static final int bottle_description = 0x7f130088;
    public static final int bottom_sheet_behavior = 0x7f130089;
    public static final int bottomsheet_action_collapse = 0x7f13008a;
    public static final int bottomsheet_action_expand = 0x7f13008b;
    public static final int bottomsheet_action_expand_halfway = 0x7f13008c;
    public static final int bottomsheet_drag_handle_clicked = 0x7f13008d;
    public static final int bottomsheet_drag_handle_content_description = 0x7f13008e;
    /**
     * The meal labels are scattered by the alphabetical numbering: breakfast is 0x7f130091, dinner
     * 0x7f13047b, lunch 0x7f1305da and snack 0x7f130889. Sorting these four by id gives breakfast,
     * dinner, lunch, snack, which is not the order of meals in a day. Display order has to be
     * listed explicitly.
     */
    public static final int breakfast = 0x7f130091;
    /**
     * button_apply and button_sure each have a _default twin with the next value: 0x7f130098 and
     * 0x7f130099, then 0x7f13009f and 0x7f1300a0. These are separate ids, and calling code chooses
     * which one to pass.
     */
    public static final int button_apply = 0x7f130098;
    public static final int button_apply_default = 0x7f130099;
    public static final int button_back = 0x7f13009a;
    public static final int button_ok = 0x7f13009c;
    public static final int button_original = 0x7f13009d;
    public static final int button_preview = 0x7f13009e;
    public static final int button_sure = 0x7f13009f;
    public static final int button_sure_default = 0x7f1300a0;
    public static final int by_cancelling_message = 0x7f1300a1;
    public static final int call_notification_answer_action = 0x7f1300a3;
    public static final int call_notification_answer_video_action = 0x7f1300a4;
    public static final int call_notification_decline_action = 0x7f1300a5;
    public static final int call_notification_hang_up_action = 0x7f1300a6;
    public static final int call_notification_incoming_text = 0x7f1300a7;
    public static final int call_notification_ongoing_text = 0x7f1300a8;
    public static final int call_notification_screening_text = 0x7f1300a9;
    public static final int calories = 0x7f1300aa;
    /**
     * Several fields have cancel in their names (this one at 0x7f1300ad, mtrl_picker_cancel,
     * mtrl_timepicker_cancel, qmui_cancel). Each is its own id, so a test such as id ==
     * R$string.cancel matches only this field and none of the others.
     */
    public static final int cancel = 0x7f1300ad;
    public static final int character_counter_content_description = 0x7f1300b7;
    public static final int character_counter_overflowed_content_description = 0x7f1300b8;
    public static final int character_counter_pattern = 0x7f1300b9;
    public static final int classic = 0x7f1300e4;
    public static final int clear = 0x7f1300e5;
    public static final int clear_text_end_icon_content_description = 0x7f1300e6;
    public static final int com_appboy_feed_connection_error_body = 0x7f1300eb;
    public static final int com_appboy_feed_connection_error_title = 0x7f1300ec;
    public static final int com_appboy_feed_empty = 0x7f1300ed;
    public static final int com_braze_api_key = 0x7f1300ee;
    public static final int com_braze_custom_endpoint = 0x7f1300ef;
    public static final int com_braze_firebase_cloud_messaging_sender_id = 0x7f1300f0;
    public static final int com_braze_image_is_read_tag_key = 0x7f1300f1;
    public static final int com_braze_image_lru_cache_image_url_key = 0x7f1300f2;
    public static final int com_braze_image_resize_tag_key = 0x7f1300f3;
    public static final int com_braze_inappmessage_close_content_description = 0x7f1300f4;
    public static final int com_braze_inappmessage_icon_content_description = 0x7f1300f5;
    public static final int com_braze_inappmessage_image_content_description = 0x7f1300f6;
    public static final int com_braze_inline_image_push_notification_header_divider_symbol = 0x7f1300f7;
    public static final int com_facebook_device_auth_instructions = 0x7f1300f8;
    public static final int com_facebook_image_download_unknown_error = 0x7f1300f9;
    public static final int com_facebook_internet_permission_error_message = 0x7f1300fa;
    public static final int com_facebook_internet_permission_error_title = 0x7f1300fb;
    public static final int com_facebook_like_button_liked = 0x7f1300fc;
    public static final int com_facebook_like_button_not_liked = 0x7f1300fd;
    public static final int com_facebook_loading = 0x7f1300fe;
    public static final int com_facebook_loginview_cancel_action = 0x7f1300ff;
    public static final int com_facebook_loginview_log_in_button = 0x7f130100;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f130101;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f130102;
    public static final int com_facebook_loginview_log_out_action = 0x7f130103;
    public static final int com_facebook_loginview_log_out_button = 0x7f130104;
    public static final int com_facebook_loginview_logged_in_as = 0x7f130105;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f130106;
    public static final int com_facebook_send_button_text = 0x7f130107;
    public static final int com_facebook_share_button_text = 0x7f130108;
    public static final int com_facebook_smart_device_instructions = 0x7f130109;
    public static final int com_facebook_smart_device_instructions_or = 0x7f13010a;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f13010b;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f13010c;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f13010d;
    public static final int com_facebook_tooltip_default = 0x7f13010e;
    /**
     * The common_ entries sort after every com_ entry above because '_' (0x5F) comes before 'm'
     * (0x6D). These 15 fields fill the unbroken run 0x7f130111 to 0x7f13011f, one value each, and
     * the run ends at common_signin_button_text_long (0x7f130122) after a skip of two.
     */
    public static final int common_google_play_services_enable_button = 0x7f130111;
    public static final int common_google_play_services_enable_text = 0x7f130112;
    public static final int common_google_play_services_enable_title = 0x7f130113;
    public static final int common_google_play_services_install_button = 0x7f130114;
    public static final int common_google_play_services_install_text = 0x7f130115;
    public static final int common_google_play_services_install_title = 0x7f130116;
    public static final int common_google_play_services_notification_channel_name = 0x7f130117;
    public static final int common_google_play_services_notification_ticker = 0x7f130118;
    public static final int common_google_play_services_unknown_issue = 0x7f130119;
    public static final int common_google_play_services_unsupported_text = 0x7f13011a;
    public static final int common_google_play_services_update_button = 0x7f13011b;
    public static final int common_google_play_services_update_text = 0x7f13011c;
    public static final int common_google_play_services_update_title = 0x7f13011d;
    public static final int common_google_play_services_updating_text = 0x7f13011e;
    public static final int common_google_play_services_wear_update_text = 0x7f13011f;
    public static final int common_open_on_phone = 0x7f130120;
    public static final int common_signin_button_text = 0x7f130121;
    public static final int common_signin_button_text_long = 0x7f130122;
    public static final int confirmation = 0x7f130164;
    public static final int content_deleted = 0x7f130167;
    public static final int content_deleted_description = 0x7f130168;
    public static final int copy_toast_msg = 0x7f130171;
    /**
     * A large jump in the numbering. copy_toast_msg above is 0x7f130171 (369) and this entry is
     * 0x7f13044c (1100), so the step is 731. Ids therefore cannot serve as dense array indexes. A
     * table keyed by them needs a map or a search, not base-plus-offset arithmetic.
     */
    public static final int create_browse_recipes = 0x7f13044c;
    public static final int cup_description = 0x7f130457;
    public static final int delete_recipe = 0x7f13046e;
    /**
     * The four difficulty_ ids run easy 0x7f130476, hard 0x7f130477, moderate 0x7f130478 and none
     * 0x7f130479, in alphabetical rather than difficulty order. Comparing these ints says nothing
     * about which level is harder: hard is below moderate, and none is the largest rather than the
     * smallest.
     */
    public static final int difficulty_easy = 0x7f130476;
    public static final int difficulty_hard = 0x7f130477;
    public static final int difficulty_moderate = 0x7f130478;
    public static final int difficulty_none = 0x7f130479;
    public static final int dinner = 0x7f13047b;
    public static final int done = 0x7f130484;
    public static final int empty_text = 0x7f130498;
    public static final int error_a11y_label = 0x7f13049b;
    public static final int error_file_type = 0x7f13049f;
    public static final int error_icon_content_description = 0x7f1304a1;
    public static final int error_no_video_activity = 0x7f1304a4;
    public static final int error_over_count = 0x7f1304a5;
    public static final int error_over_count_default = 0x7f1304a6;
    public static final int error_over_original_count = 0x7f1304a7;
    public static final int error_over_original_size = 0x7f1304a8;
    public static final int error_over_quality = 0x7f1304a9;
    public static final int error_type_conflict = 0x7f1304ab;
    public static final int error_under_quality = 0x7f1304ac;
    public static final int exposed_dropdown_menu_content_description = 0x7f1304e6;
    /**
     * This run is broken as well. activity_first (0x7f1304e7) and manual (0x7f1304e8) are
     * adjacent, but weekly_first is 0x7f1304ea, two past manual. A loop from activity_first
     * stepping by one would reach 0x7f1304e9, which no field here holds.
     */
    public static final int extra_allowance_activity_first = 0x7f1304e7;
    public static final int extra_allowance_manual = 0x7f1304e8;
    public static final int extra_allowance_weekly_first = 0x7f1304ea;
    public static final int fab_transformation_scrim_behavior = 0x7f1304eb;
    public static final int fab_transformation_sheet_behavior = 0x7f1304ec;
    public static final int fallback_menu_item_copy_link = 0x7f1304f2;
    public static final int fallback_menu_item_open_in_browser = 0x7f1304f3;
    public static final int fallback_menu_item_share_link = 0x7f1304f4;
    public static final int favorite = 0x7f1304f7;
    public static final int fcm_fallback_notification_channel_label = 0x7f1304fc;
    public static final int fitbit_title = 0x7f130521;
    public static final int flex = 0x7f130522;
    public static final int fmt_upgrade_six_month_price = 0x7f13052a;
    public static final int fmt_upgrade_year_price = 0x7f13052b;
    public static final int fraction_title = 0x7f130536;
    public static final int fresh_title = 0x7f130538;
    public static final int give_us_a_chance = 0x7f130544;
    public static final int health_connect_title = 0x7f130566;
    /**
     * The three height units happen to be consecutive, 0x7f13056c to 0x7f13056e, in the order
     * centimeters, feet_inches, inches. That contiguity comes only from the names sorting
     * together. Code mapping a unit setting to its label should still name each of the three
     * constants.
     */
    public static final int height_unit_centimeters = 0x7f13056c;
    public static final int height_unit_feet_inches = 0x7f13056d;
    public static final int height_unit_inches = 0x7f13056e;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f130572;
    public static final int icon_content_description = 0x7f130595;
    public static final int item_view_role_description = 0x7f1305b0;
    public static final int joda_time_android_date_time = 0x7f1305b1;
    public static final int joda_time_android_preposition_for_date = 0x7f1305b2;
    public static final int joda_time_android_preposition_for_time = 0x7f1305b3;
    public static final int joda_time_android_relative_time = 0x7f1305b4;
    public static final int jug_description = 0x7f1305b6;
    public static final int keto = 0x7f1305ba;
    public static final int link_group = 0x7f1305ce;
    public static final int link_post = 0x7f1305cf;
    public static final int link_profile = 0x7f1305d0;
    public static final int link_share = 0x7f1305d1;
    public static final int loading = 0x7f1305d3;
    public static final int lunch = 0x7f1305da;
    public static final int m3_ref_typeface_brand_medium = 0x7f1305dc;
    public static final int m3_ref_typeface_brand_regular = 0x7f1305dd;
    public static final int m3_ref_typeface_plain_medium = 0x7f1305de;
    public static final int m3_ref_typeface_plain_regular = 0x7f1305df;
    public static final int m3_sys_motion_easing_emphasized = 0x7f1305e0;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1305e1;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1305e2;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1305e3;
    public static final int m3_sys_motion_easing_legacy = 0x7f1305e4;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1305e5;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1305e6;
    public static final int m3_sys_motion_easing_linear = 0x7f1305e7;
    public static final int m3_sys_motion_easing_standard = 0x7f1305e8;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1305e9;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1305ea;
    public static final int macronutrient_tracking = 0x7f13062d;
    public static final int material_clock_display_divider = 0x7f130635;
    public static final int material_clock_toggle_content_description = 0x7f130636;
    public static final int material_hour_24h_suffix = 0x7f130637;
    public static final int material_hour_selection = 0x7f130638;
    public static final int material_hour_suffix = 0x7f130639;
    public static final int material_minute_selection = 0x7f13063a;
    public static final int material_minute_suffix = 0x7f13063b;
    public static final int material_motion_easing_accelerated = 0x7f13063c;
    public static final int material_motion_easing_decelerated = 0x7f13063d;
    public static final int material_motion_easing_emphasized = 0x7f13063e;
    public static final int material_motion_easing_linear = 0x7f13063f;
    public static final int material_motion_easing_standard = 0x7f130640;
    public static final int material_slider_range_end = 0x7f130641;
    public static final int material_slider_range_start = 0x7f130642;
    public static final int material_slider_value = 0x7f130643;
    public static final int material_timepicker_am = 0x7f130644;
    public static final int material_timepicker_clock_mode_description = 0x7f130645;
    public static final int material_timepicker_hour = 0x7f130646;
    public static final int material_timepicker_minute = 0x7f130647;
    public static final int material_timepicker_pm = 0x7f130648;
    public static final int material_timepicker_select_time = 0x7f130649;
    public static final int material_timepicker_text_input_mode_description = 0x7f13064a;
    public static final int mealplan_host = 0x7f130657;
    public static final int messenger_send_button_text = 0x7f13065d;
    public static final int milestone_host = 0x7f130669;
    public static final int mtrl_badge_numberless_content_description = 0x7f130676;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f130677;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f130678;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f130679;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f13067a;
    public static final int mtrl_checkbox_button_path_checked = 0x7f13067b;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f13067c;
    public static final int mtrl_checkbox_button_path_name = 0x7f13067d;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f13067e;
    public static final int mtrl_checkbox_state_description_checked = 0x7f13067f;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f130680;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f130681;
    public static final int mtrl_chip_close_icon_content_description = 0x7f130682;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f130683;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130684;
    public static final int mtrl_picker_a11y_next_month = 0x7f130685;
    public static final int mtrl_picker_a11y_prev_month = 0x7f130686;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f130687;
    public static final int mtrl_picker_announce_current_selection = 0x7f130688;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f130689;
    public static final int mtrl_picker_cancel = 0x7f13068a;
    public static final int mtrl_picker_confirm = 0x7f13068b;
    public static final int mtrl_picker_date_header_selected = 0x7f13068c;
    public static final int mtrl_picker_date_header_title = 0x7f13068d;
    public static final int mtrl_picker_date_header_unselected = 0x7f13068e;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f13068f;
    public static final int mtrl_picker_end_date_description = 0x7f130690;
    public static final int mtrl_picker_invalid_format = 0x7f130691;
    public static final int mtrl_picker_invalid_format_example = 0x7f130692;
    public static final int mtrl_picker_invalid_format_use = 0x7f130693;
    public static final int mtrl_picker_invalid_range = 0x7f130694;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f130695;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f130696;
    public static final int mtrl_picker_out_of_range = 0x7f130697;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f130698;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f130699;
    public static final int mtrl_picker_range_header_selected = 0x7f13069a;
    public static final int mtrl_picker_range_header_title = 0x7f13069b;
    public static final int mtrl_picker_range_header_unselected = 0x7f13069c;
    public static final int mtrl_picker_save = 0x7f13069d;
    public static final int mtrl_picker_start_date_description = 0x7f13069e;
    public static final int mtrl_picker_text_input_date_hint = 0x7f13069f;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1306a0;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1306a1;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1306a2;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1306a3;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1306a4;
    public static final int mtrl_picker_today_description = 0x7f1306a5;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1306a6;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1306a7;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1306a8;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1306a9;
    public static final int mtrl_switch_thumb_group_name = 0x7f1306aa;
    public static final int mtrl_switch_thumb_path_checked = 0x7f1306ab;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f1306ac;
    public static final int mtrl_switch_thumb_path_name = 0x7f1306ad;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f1306ae;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f1306af;
    public static final int mtrl_switch_track_decoration_path = 0x7f1306b0;
    public static final int mtrl_switch_track_path = 0x7f1306b1;
    public static final int mtrl_timepicker_cancel = 0x7f1306b2;
    public static final int mtrl_timepicker_confirm = 0x7f1306b3;
    public static final int needs_profile_and_username = 0x7f1306c2;
    public static final int needs_profile_photo = 0x7f1306c3;
    public static final int needs_username = 0x7f1306c4;
    public static final int none = 0x7f1306d4;
    public static final int ok_button_text = 0x7f1306e2;
    public static final int one_year = 0x7f1306f1;
    public static final int owner = 0x7f130707;
    public static final int panel_title_track = 0x7f13070e;
    public static final int password_toggle_content_description = 0x7f130712;
    public static final int path_password_eye = 0x7f130714;
    public static final int path_password_eye_mask_strike_through = 0x7f130715;
    public static final int path_password_eye_mask_visible = 0x7f130716;
    public static final int path_password_strike_through = 0x7f130717;
    public static final int photo_grid_capture = 0x7f130726;
    public static final int plus = 0x7f130740;
    public static final int premium_weight_loss_plans = 0x7f130746;
    public static final int profile_incomplete = 0x7f130754;
    public static final int qmui_cancel = 0x7f13078e;
    public static final int qmui_tool_fixellipsize = 0x7f13078f;
    public static final int rate_star = 0x7f130795;
    public static final int rate_this_recipe = 0x7f130796;
    public static final int reach_your_goal = 0x7f130798;
    public static final int recipe_cook_time = 0x7f13079d;
    public static final int recipe_host = 0x7f1307a0;
    public static final int recipe_per_serving = 0x7f1307a6;
    public static final int recipe_servings = 0x7f1307a8;
    public static final int remove_from_meal_plan = 0x7f1307bd;
    /**
     * A name that is a prefix of another sorts first, so request_pending (0x7f1307c3) comes right
     * before request_pending_message (0x7f1307c4), and both come before request_sent (0x7f1307c5)
     * and request_sent_message (0x7f1307c6). A title and its message differ by one here, but only
     * because of spelling.
     */
    public static final int request_pending = 0x7f1307c3;
    public static final int request_pending_message = 0x7f1307c4;
    public static final int request_sent = 0x7f1307c5;
    public static final int request_sent_message = 0x7f1307c6;
    public static final int request_to_join_group = 0x7f1307c7;
    public static final int search_menu_title = 0x7f1307e4;
    public static final int searchbar_scrolling_view_behavior = 0x7f1307e8;
    public static final int searchview_clear_text_content_description = 0x7f1307e9;
    public static final int searchview_navigation_content_description = 0x7f1307ea;
    /**
     * The four secondary_metric_ ids are consecutive, 0x7f1307eb to 0x7f1307ee, in the order
     * calories, calories_macros, macros, none. The combined option sits between its two parts, so
     * an index taken from a list ordered any other way cannot be added to 0x7f1307eb.
     */
    public static final int secondary_metric_calories = 0x7f1307eb;
    public static final int secondary_metric_calories_macros = 0x7f1307ec;
    public static final int secondary_metric_macros = 0x7f1307ed;
    public static final int secondary_metric_none = 0x7f1307ee;
    public static final int serving_size_picker_decimal_description = 0x7f1307ff;
    public static final int serving_size_picker_fraction_description = 0x7f130800;
    public static final int serving_size_picker_selector_description = 0x7f130801;
    public static final int settings_fitbit_disconnect_error = 0x7f130824;
    public static final int settings_fitbit_error_content = 0x7f130825;
    public static final int settings_fitbit_error_title = 0x7f130826;
    public static final int settings_help_email_theme = 0x7f130830;
    public static final int settings_restore_error_msg = 0x7f13083a;
    public static final int settings_s_fitbit_connect_title = 0x7f130840;
    public static final int settings_s_health_connect_message = 0x7f130842;
    public static final int settings_s_health_connect_message_active = 0x7f130843;
    public static final int share_track_recipe = 0x7f130873;
    public static final int share_user_profile = 0x7f130874;
    public static final int side_sheet_accessibility_pane_title = 0x7f130881;
    public static final int side_sheet_behavior = 0x7f130882;
    public static final int sign_in_failure_message_format = 0x7f130883;
    public static final int six_months = 0x7f130886;
    public static final int smart = 0x7f130887;
    public static final int snack = 0x7f130889;
    public static final int status_bar_notification_info_overflow = 0x7f13089c;
    public static final int tap_to_add_recipe_name = 0x7f1308cd;
    public static final int tap_to_reload = 0x7f1308ce;
    public static final int text_added = 0x7f1308dd;
    public static final int text_description = 0x7f130903;
    public static final int text_group = 0x7f13092b;
    public static final int text_invite_2 = 0x7f13093f;
    public static final int text_invite_share = 0x7f130940;
    public static final int text_join = 0x7f130946;
    public static final int text_joined = 0x7f130947;
    public static final int text_profile = 0x7f13096b;
    public static final int text_rating_saved = 0x7f130972;
    public static final int text_removed = 0x7f130978;
    public static final int text_restore_success = 0x7f13097e;
    public static final int text_saved = 0x7f130985;
    public static final int text_serving_size = 0x7f13098f;
    public static final int text_tracked = 0x7f1309a2;
    public static final int time_min = 0x7f1309b0;
    public static final int title_88_percent = 0x7f1309b3;
    public static final int today = 0x7f1309c7;
    /**
     * Each toggle label here has its counterpart far away in the numbering. block is 0x7f130084
     * and unblock 0x7f1309ef, block_user 0x7f130086 and unblock_user 0x7f1309f0, and favorite
     * 0x7f1304f7 and unfavorite 0x7f1309f2. Flipping a state must pick the other constant by name.
     */
    public static final int unblock = 0x7f1309ef;
    public static final int unblock_user = 0x7f1309f0;
    public static final int unblock_user_success = 0x7f1309f1;
    public static final int unfavorite = 0x7f1309f2;
    public static final int unit_bites = 0x7f1309f7;
    public static final int unit_calories = 0x7f1309f8;
    public static final int unit_net_c = 0x7f1309f9;
    public static final int unit_title = 0x7f1309fa;
    public static final int update_profile = 0x7f130a01;
    public static final int upgrade_now = 0x7f130a05;
    public static final int upgrade_to_pro_now = 0x7f130a09;
    /**
     * The seven weekday ids are consecutive, 0x7f130a1d to 0x7f130a23, but ordered by spelling:
     * friday, monday, saturday, sunday, thursday, tuesday, wednesday. Mapping a day number by
     * offset breaks. With Monday at index 0, week_start_monday + 1 gives 0x7f130a1f, which is
     * week_start_saturday, not Tuesday, so each day needs an explicit table entry.
     */
    public static final int week_start_friday = 0x7f130a1d;
    public static final int week_start_monday = 0x7f130a1e;
    public static final int week_start_saturday = 0x7f130a1f;
    public static final int week_start_sunday = 0x7f130a20;
    public static final int week_start_thursday = 0x7f130a21;
    public static final int week_start_tuesday = 0x7f130a22;
    public static final int week_start_wednesday = 0x7f130a23;
    /**
     * The weight units run kilograms 0x7f130a27, pounds 0x7f130a28, stones 0x7f130a29. Stones
     * holds the highest id in the class, 2131954217 in decimal, which with the 2131951618 of the
     * first field bounds every value here.
     */
    public static final int weight_unit_kilograms = 0x7f130a27;
    public static final int weight_unit_pounds = 0x7f130a28;
    public static final int weight_unit_stones = 0x7f130a29;

    /**
     * Nothing in the class calls this, and being private it rules out new R$string() anywhere
     * else. Short of reflection no instance exists, so the fields are reached only through the
     * class name.
     */
    private R$string() {
    }
}
