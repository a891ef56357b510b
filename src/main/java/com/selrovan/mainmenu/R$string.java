/*
 * Maps each string resource name to a fixed int id, one public static final int field per name, so
 * calling code can hand a compile-checked constant to Android lookups such as Context.getString or
 * TextView.setText instead of a raw number. No field holds any text: the platform resolves the id
 * against the packaged resource table at runtime and picks the text for the current locale and
 * configuration. The fields share no mutable state and need no call order. Each is a constant
 * expression, so javac copies its value into every caller, and reading one never even loads this
 * class.
 */
package com.selrovan.mainmenu;

/**
 * Holds ids only. It is final and its constructor is private, so it can be neither extended nor
 * instantiated. Each value is useful only while the packaged resources hold a string under exactly
 * that id. Resources.getString throws Resources.NotFoundException for an id it does not know. An
 * id that happens to name another entry silently yields that entry's text, so these numbers must
 * never be edited by hand apart from the resource table they mirror.
 */
public final class R$string {
  /**
   * The abc_ ids form one unbroken run from 0x7f130002 to 0x7f13001c, one step per name in sort
   * order. For example, abc_action_bar_up_description on the next field is 0x7f130002 + 1 =
   * 0x7f130003. Because callers receive these values inlined at compile time, renumbering any of
   * them takes effect only in classes that are recompiled against the new values.
   */
  public static final int abc_action_bar_home_description = 0x7f130002;

  public static final int abc_action_bar_up_description = 0x7f130003;

  public static final int abc_action_menu_overflow_description = 0x7f130004;

  public static final int abc_action_mode_done = 0x7f130005;

  public static final int abc_activity_chooser_view_see_all = 0x7f130006;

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
   * The ids are not dense. abc_toolbar_collapse_description is 0x7f13001c, yet this entry is
   * 0x7f13001e, skipping 0x7f13001d. No code may reach a neighbouring string by adding 1 to an id;
   * each resource has to be named through its own field.
   */
  public static final int access_coaches_community = 0x7f13001e;

  public static final int access_foods_brands = 0x7f13001f;

  public static final int action_next = 0x7f13002b;

  public static final int active_shortcuts = 0x7f13003c;

  /**
   * Within this trio, daily is 0x7f130041 and do_not_use is 0x7f130042, but weekly is 0x7f130044,
   * three past daily rather than two. Code that derives one allowance label from another by
   * arithmetic would land on a different resource.
   */
  public static final int activity_allowance_daily = 0x7f130041;

  public static final int activity_allowance_do_not_use = 0x7f130042;

  public static final int activity_allowance_weekly = 0x7f130044;

  public static final int activity_title = 0x7f130047;

  public static final int add_image = 0x7f13004b;

  public static final int add_shortcuts = 0x7f130053;

  public static final int add_weight = 0x7f130055;

  public static final int album_name_all = 0x7f13005c;

  public static final int androidx_startup = 0x7f13006e;

  /**
   * app_com_domain, app_domain, app_invite_domain, app_name, app_name_hash and app_scheme sit at
   * 0x70, 0x71, 0x73, 0x74, 0x75 and 0x76 in the low byte. Each is its own resource, so reading
   * one never returns another's text even where the names overlap.
   */
  public static final int app_com_domain = 0x7f130070;

  public static final int app_domain = 0x7f130071;

  public static final int app_invite_domain = 0x7f130073;

  public static final int app_name = 0x7f130074;

  public static final int app_name_hash = 0x7f130075;

  public static final int app_scheme = 0x7f130076;

  public static final int appbar_scrolling_view_behavior = 0x7f130077;

  /**
   * apply here (0x7f130078) and button_apply further down (0x7f130098) are separate ids. A screen
   * switched from one to the other reads a different resource, even if both currently hold the
   * same words.
   */
  public static final int apply = 0x7f130078;

  public static final int autofill = 0x7f13007b;

  public static final int barcode_scanner_title = 0x7f13007c;

  public static final int beers_title = 0x7f13007e;

  /**
   * block is 0x7f130084, while block_user and block_user_success are 0x7f130086 and 0x7f130087.
   * The unblock trio near the end of the class is contiguous instead, so the two sets cannot be
   * paired by a fixed offset.
   */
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
   * The meal names are numbered by spelling, not by time of day. breakfast is 0x7f130091, dinner
   * 0x7f13047b, lunch 0x7f1305da and snack 0x7f130889. Sorting these ids would put dinner before
   * lunch, so any meal ordering must come from code, not from the id values.
   */
  public static final int breakfast = 0x7f130091;

  /**
   * The button_ entries run 0x7f130098 to 0x7f1300a0, apart from 0x7f13009b, which sits between
   * button_back and button_ok. Each _default variant is its own id next to its plain form:
   * button_apply_default is button_apply + 1 and button_sure_default is button_sure + 1.
   */
  public static final int button_apply = 0x7f130098;

  public static final int button_apply_default = 0x7f130099;

  public static final int button_back = 0x7f13009a;

  public static final int button_ok = 0x7f13009c;

  public static final int button_original = 0x7f13009d;

  public static final int button_preview = 0x7f13009e;

  public static final int button_sure = 0x7f13009f;

  public static final int button_sure_default = 0x7f1300a0;

  /**
   * Since every field here is a constant expression, these ids are legal as case labels in a
   * switch over an int id, and the compiler rejects two labels with the same value. That check
   * would be lost if the fields ever stopped being final.
   */
  public static final int by_cancelling_message = 0x7f1300a1;

  public static final int calculator_title = 0x7f1300a2;

  /**
   * The seven call_notification_ ids run without a gap from 0x7f1300a3 to 0x7f1300a9. Their order
   * is alphabetical: answer_action, answer_video_action, decline_action, hang_up_action,
   * incoming_text, ongoing_text, screening_text.
   */
  public static final int call_notification_answer_action = 0x7f1300a3;

  public static final int call_notification_answer_video_action = 0x7f1300a4;

  public static final int call_notification_decline_action = 0x7f1300a5;

  public static final int call_notification_hang_up_action = 0x7f1300a6;

  public static final int call_notification_incoming_text = 0x7f1300a7;

  public static final int call_notification_ongoing_text = 0x7f1300a8;

  public static final int call_notification_screening_text = 0x7f1300a9;

  /**
   * calories is 0x7f1300aa and calories_required is 0x7f1300ab. The names differ only by a suffix,
   * but each field reaches its own resource, and the compiler cannot tell a wrong choice between
   * them.
   */
  public static final int calories = 0x7f1300aa;

  public static final int calories_required = 0x7f1300ab;

  public static final int cancel = 0x7f1300ad;

  /**
   * The carbs trio is contiguous: carbs 0x7f1300b3, carbs_error 0x7f1300b4 and carbs_grams
   * 0x7f1300b5. The same name-plus-suffix pattern appears for other nutrients below, but their
   * spacing differs, so no shared offset maps a nutrient to its grams or error label.
   */
  public static final int carbs = 0x7f1300b3;

  public static final int carbs_error = 0x7f1300b4;

  public static final int carbs_grams = 0x7f1300b5;

  /**
   * The three character_counter_ ids end at 0x7f1300b9, and checks_title follows at 0x7f1300e0, a
   * jump of 0x27. It is one of several places where consecutive fields in this listing are far
   * apart numerically.
   */
  public static final int character_counter_content_description = 0x7f1300b7;

  public static final int character_counter_overflowed_content_description = 0x7f1300b8;

  public static final int character_counter_pattern = 0x7f1300b9;

  public static final int checks_title = 0x7f1300e0;

  /**
   * cholesterol and cholesterol_milligrams are 0x7f1300e2 and 0x7f1300e3. sodium and
   * sodium_milligrams further down repeat the one-step pattern at 0x7f13088f and 0x7f130890.
   */
  public static final int cholesterol = 0x7f1300e2;

  public static final int cholesterol_milligrams = 0x7f1300e3;

  public static final int classic = 0x7f1300e4;

  public static final int clear = 0x7f1300e5;

  public static final int clear_text_end_icon_content_description = 0x7f1300e6;

  public static final int close_drawer = 0x7f1300e7;

  public static final int close_sheet = 0x7f1300e8;

  /**
   * The com_appboy_, com_braze_ and com_facebook_ entries form one unbroken run from 0x7f1300eb to
   * 0x7f13010e: three appboy ids, ten braze ids and twenty-three facebook ids, for thirty-six in
   * all.
   */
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
   * The common_google_play_services_ ids climb one at a time from 0x7f130111 to 0x7f13011f.
   * common_open_on_phone and the two common_signin_button_text entries continue the run at
   * 0x7f130120 to 0x7f130122.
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

  /**
   * community is 0x7f130123, but community_notifications_title is 0x7f130143, thirty-two ids
   * later. Names that look adjacent in this listing can sit far apart in the id space.
   */
  public static final int community = 0x7f130123;

  public static final int community_notifications_title = 0x7f130143;

  public static final int community_share_with_us = 0x7f130151;

  public static final int confirmation = 0x7f130164;

  public static final int content_deleted = 0x7f130167;

  public static final int content_deleted_description = 0x7f130168;

  public static final int content_description_go = 0x7f130169;

  public static final int content_description_track = 0x7f13016a;

  public static final int content_description_track_recipe = 0x7f13016b;

  public static final int copy_toast_msg = 0x7f130171;

  /**
   * create_browse_recipes at 0x7f13044c is 0x2db (731) above copy_toast_msg at 0x7f130171, the
   * largest jump between neighbouring fields in this class. Any range check over these ids would
   * have to treat the space as sparse.
   */
  public static final int create_browse_recipes = 0x7f13044c;

  public static final int create_food_title = 0x7f13044e;

  public static final int create_recipe_title = 0x7f130453;

  public static final int cup_description = 0x7f130457;

  public static final int customize = 0x7f130458;

  public static final int daily_water_goal = 0x7f13045d;

  public static final int date_title = 0x7f13045e;

  public static final int default_error_message = 0x7f130464;

  public static final int default_popup_window_title = 0x7f130465;

  public static final int delete_recipe = 0x7f13046e;

  /**
   * The four difficulty_ ids are contiguous but alphabetical: easy 0x7f130476, hard 0x7f130477,
   * moderate 0x7f130478, none 0x7f130479. An index mapping such as easy=0, moderate=1, hard=2
   * cannot be built as difficulty_easy + index.
   */
  public static final int difficulty_easy = 0x7f130476;

  public static final int difficulty_hard = 0x7f130477;

  public static final int difficulty_moderate = 0x7f130478;

  public static final int difficulty_none = 0x7f130479;

  public static final int dinner = 0x7f13047b;

  public static final int discover_pro_title = 0x7f130481;

  public static final int done = 0x7f130484;

  public static final int dropdown_menu = 0x7f130486;

  public static final int empty_text = 0x7f130498;

  public static final int enter_value_placeholder = 0x7f13049a;

  public static final int error_a11y_label = 0x7f13049b;

  public static final int error_file_type = 0x7f13049f;

  public static final int error_icon_content_description = 0x7f1304a1;

  public static final int error_no_video_activity = 0x7f1304a4;

  /**
   * error_over_count and error_over_count_default are 0x7f1304a5 and 0x7f1304a6. Each error_ entry
   * is looked up separately; picking the _default id rather than the plain one reads a different
   * resource.
   */
  public static final int error_over_count = 0x7f1304a5;

  public static final int error_over_count_default = 0x7f1304a6;

  public static final int error_over_original_count = 0x7f1304a7;

  public static final int error_over_original_size = 0x7f1304a8;

  public static final int error_over_quality = 0x7f1304a9;

  public static final int error_type_conflict = 0x7f1304ab;

  public static final int error_under_quality = 0x7f1304ac;

  public static final int exposed_dropdown_menu_content_description = 0x7f1304e6;

  /**
   * extra_allowance_activity_first is 0x7f1304e7 and extra_allowance_manual is 0x7f1304e8, but
   * extra_allowance_weekly_first is 0x7f1304ea. As with the activity_allowance_ trio, the third
   * entry is not one step after the second.
   */
  public static final int extra_allowance_activity_first = 0x7f1304e7;

  public static final int extra_allowance_manual = 0x7f1304e8;

  public static final int extra_allowance_weekly_first = 0x7f1304ea;

  public static final int fab_transformation_scrim_behavior = 0x7f1304eb;

  public static final int fab_transformation_sheet_behavior = 0x7f1304ec;

  public static final int fallback_menu_item_copy_link = 0x7f1304f2;

  public static final int fallback_menu_item_open_in_browser = 0x7f1304f3;

  public static final int fallback_menu_item_share_link = 0x7f1304f4;

  /**
   * fat (0x7f1304f5), macros_fat (0x7f130631) and total_fat_grams (0x7f1309cb) are three unrelated
   * ids. Replacing one with another changes which resource text is shown.
   */
  public static final int fat = 0x7f1304f5;

  public static final int favorite = 0x7f1304f7;

  public static final int fcm_fallback_notification_channel_label = 0x7f1304fc;

  public static final int feet = 0x7f13051a;

  public static final int fiber = 0x7f13051b;

  public static final int fiber_grams = 0x7f13051c;

  public static final int fitbit_title = 0x7f130521;

  public static final int flex = 0x7f130522;

  /**
   * An int id carries no record of whether its text expects format arguments. A call like
   * getString(R$string.fmt_for_servings, n) is checked against the resource text only at runtime,
   * and a wrong argument list is not caught by the compiler. for_servings at 0x7f130530 is a
   * separate id from this fmt_ form.
   */
  public static final int fmt_for_servings = 0x7f130526;

  public static final int fmt_restaurant_items = 0x7f130529;

  public static final int fmt_upgrade_six_month_price = 0x7f13052a;

  public static final int fmt_upgrade_year_price = 0x7f13052b;

  public static final int food_title = 0x7f13052f;

  public static final int for_servings = 0x7f130530;

  public static final int fraction_title = 0x7f130536;

  public static final int fresh_title = 0x7f130538;

  public static final int give_us_a_chance = 0x7f130544;

  public static final int grams_unit = 0x7f130554;

  public static final int health_connect_title = 0x7f130566;

  /**
   * The three height_unit_ ids run 0x7f13056c to 0x7f13056e in the order centimeters, feet_inches,
   * inches. The option_type_ entries later repeat the same three units at 0x7f1306fc to
   * 0x7f1306fe, 0x390 higher.
   */
  public static final int height_unit_centimeters = 0x7f13056c;

  public static final int height_unit_feet_inches = 0x7f13056d;

  public static final int height_unit_inches = 0x7f13056e;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130572;

  public static final int ic_half_star_description = 0x7f130593;

  public static final int ic_star_description = 0x7f130594;

  public static final int icon_content_description = 0x7f130595;

  public static final int in_progress = 0x7f130597;

  public static final int inactive_shortcuts = 0x7f130598;

  public static final int inactive_shortcuts_instructions = 0x7f130599;

  public static final int inch = 0x7f13059a;

  public static final int indeterminate = 0x7f13059c;

  public static final int ingredients = 0x7f13059d;

  /**
   * intensity_high, intensity_low and intensity_moderate are 0x7f1305a5, 0x7f1305a6 and
   * 0x7f1305a7. Alphabetical numbering puts low between high and moderate, so the ids cannot be
   * used as an intensity scale.
   */
  public static final int intensity_high_description = 0x7f1305a5;

  public static final int intensity_low_description = 0x7f1305a6;

  public static final int intensity_moderate_description = 0x7f1305a7;

  public static final int invalid_email = 0x7f1305a8;

  public static final int invalid_username = 0x7f1305aa;

  public static final int item_view_role_description = 0x7f1305b0;

  /**
   * The four joda_time_android_ ids run 0x7f1305b1 to 0x7f1305b4 without a gap.
   */
  public static final int joda_time_android_date_time = 0x7f1305b1;

  public static final int joda_time_android_preposition_for_date = 0x7f1305b2;

  public static final int joda_time_android_preposition_for_time = 0x7f1305b3;

  public static final int joda_time_android_relative_time = 0x7f1305b4;

  public static final int jug_description = 0x7f1305b6;

  public static final int keto = 0x7f1305ba;

  public static final int kg = 0x7f1305bb;

  public static final int lbs = 0x7f1305bf;

  public static final int link_group = 0x7f1305ce;

  public static final int link_post = 0x7f1305cf;

  public static final int link_profile = 0x7f1305d0;

  public static final int link_share = 0x7f1305d1;

  public static final int loading = 0x7f1305d3;

  public static final int lunch = 0x7f1305da;

  /**
   * The m3_ typeface and motion-easing ids form one unbroken run from 0x7f1305dc to 0x7f1305ea.
   * The m3c_ block then starts directly after it at 0x7f1305eb, because an underscore sorts before
   * the letter c.
   */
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

  /**
   * The m3c_ entries continue without a gap from 0x7f1305eb to 0x7f13062c. The am and pm labels of
   * the time picker are far apart at 0x7f13061a and 0x7f130626, because the hour and minute names
   * sort between them.
   */
  public static final int m3c_bottom_sheet_collapse_description = 0x7f1305eb;

  public static final int m3c_bottom_sheet_dismiss_description = 0x7f1305ec;

  public static final int m3c_bottom_sheet_drag_handle_description = 0x7f1305ed;

  public static final int m3c_bottom_sheet_expand_description = 0x7f1305ee;

  public static final int m3c_bottom_sheet_pane_title = 0x7f1305ef;

  public static final int m3c_date_input_headline = 0x7f1305f0;

  public static final int m3c_date_input_headline_description = 0x7f1305f1;

  public static final int m3c_date_input_invalid_for_pattern = 0x7f1305f2;

  public static final int m3c_date_input_invalid_not_allowed = 0x7f1305f3;

  public static final int m3c_date_input_invalid_year_range = 0x7f1305f4;

  public static final int m3c_date_input_label = 0x7f1305f5;

  public static final int m3c_date_input_no_input_description = 0x7f1305f6;

  public static final int m3c_date_input_title = 0x7f1305f7;

  public static final int m3c_date_picker_headline = 0x7f1305f8;

  public static final int m3c_date_picker_headline_description = 0x7f1305f9;

  public static final int m3c_date_picker_navigate_to_year_description = 0x7f1305fa;

  public static final int m3c_date_picker_no_selection_description = 0x7f1305fb;

  public static final int m3c_date_picker_scroll_to_earlier_years = 0x7f1305fc;

  public static final int m3c_date_picker_scroll_to_later_years = 0x7f1305fd;

  public static final int m3c_date_picker_switch_to_calendar_mode = 0x7f1305fe;

  public static final int m3c_date_picker_switch_to_day_selection = 0x7f1305ff;

  public static final int m3c_date_picker_switch_to_input_mode = 0x7f130600;

  public static final int m3c_date_picker_switch_to_next_month = 0x7f130601;

  public static final int m3c_date_picker_switch_to_previous_month = 0x7f130602;

  public static final int m3c_date_picker_switch_to_year_selection = 0x7f130603;

  public static final int m3c_date_picker_title = 0x7f130604;

  public static final int m3c_date_picker_today_description = 0x7f130605;

  public static final int m3c_date_picker_year_picker_pane_title = 0x7f130606;

  public static final int m3c_date_range_input_invalid_range_input = 0x7f130607;

  public static final int m3c_date_range_input_title = 0x7f130608;

  public static final int m3c_date_range_picker_day_in_range = 0x7f130609;

  public static final int m3c_date_range_picker_end_headline = 0x7f13060a;

  public static final int m3c_date_range_picker_scroll_to_next_month = 0x7f13060b;

  public static final int m3c_date_range_picker_scroll_to_previous_month = 0x7f13060c;

  public static final int m3c_date_range_picker_start_headline = 0x7f13060d;

  public static final int m3c_date_range_picker_title = 0x7f13060e;

  public static final int m3c_dialog = 0x7f13060f;

  public static final int m3c_dropdown_menu_collapsed = 0x7f130610;

  public static final int m3c_dropdown_menu_expanded = 0x7f130611;

  public static final int m3c_dropdown_menu_toggle = 0x7f130612;

  public static final int m3c_floating_toolbar_collapse = 0x7f130613;

  public static final int m3c_floating_toolbar_expand = 0x7f130614;

  public static final int m3c_search_bar_search = 0x7f130615;

  public static final int m3c_snackbar_dismiss = 0x7f130616;

  public static final int m3c_snackbar_pane_title = 0x7f130617;

  public static final int m3c_suggestions_available = 0x7f130618;

  public static final int m3c_time_input_dialog_title = 0x7f130619;

  public static final int m3c_time_picker_am = 0x7f13061a;

  public static final int m3c_time_picker_dialog_title = 0x7f13061b;

  public static final int m3c_time_picker_hour = 0x7f13061c;

  public static final int m3c_time_picker_hour_24h_suffix = 0x7f13061d;

  public static final int m3c_time_picker_hour_selection = 0x7f13061e;

  public static final int m3c_time_picker_hour_suffix = 0x7f13061f;

  public static final int m3c_time_picker_hour_text_field = 0x7f130620;

  public static final int m3c_time_picker_minute = 0x7f130621;

  public static final int m3c_time_picker_minute_selection = 0x7f130622;

  public static final int m3c_time_picker_minute_suffix = 0x7f130623;

  public static final int m3c_time_picker_minute_text_field = 0x7f130624;

  public static final int m3c_time_picker_period_toggle_description = 0x7f130625;

  public static final int m3c_time_picker_pm = 0x7f130626;

  public static final int m3c_time_picker_toggle_keyboard = 0x7f130627;

  public static final int m3c_time_picker_toggle_touch = 0x7f130628;

  public static final int m3c_tooltip_long_press_label = 0x7f130629;

  public static final int m3c_tooltip_pane_description = 0x7f13062a;

  public static final int m3c_wide_navigation_rail_close_rail = 0x7f13062b;

  public static final int m3c_wide_navigation_rail_pane_title = 0x7f13062c;

  /**
   * macros is 0x7f13062e, and its four suffixed forms follow in alphabetical order: calories
   * 0x7f13062f, carbs 0x7f130630, fat 0x7f130631, protein 0x7f130632. macronutrient_tracking sits
   * just before them at 0x7f13062d.
   */
  public static final int macronutrient_tracking = 0x7f13062d;

  public static final int macros = 0x7f13062e;

  public static final int macros_calories = 0x7f13062f;

  public static final int macros_carbs = 0x7f130630;

  public static final int macros_fat = 0x7f130631;

  public static final int macros_protein = 0x7f130632;

  /**
   * The material_ ids run without a gap from 0x7f130635 to 0x7f13064a. max_length_error follows at
   * 0x7f13064c, not 0x7f13064b.
   */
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

  public static final int max_length_error = 0x7f13064c;

  public static final int maybe_later = 0x7f130650;

  public static final int mc2_snackbar_pane_title = 0x7f130651;

  public static final int meal_plans = 0x7f130655;

  public static final int mealplan_host = 0x7f130657;

  public static final int meals = 0x7f130658;

  public static final int menu_item_share = 0x7f130659;

  public static final int messenger_send_button_text = 0x7f13065d;

  /**
   * The milestone_greet_ ids follow string order, not numeric order: _10 is 0x7f130662, _100 is
   * 0x7f130663, _25 is 0x7f130664, _5 is 0x7f130665, _50 is 0x7f130666, _75 is 0x7f130667 and
   * _goal is 0x7f130668. Code that picks a greeting for a percentage must map each threshold to
   * its field explicitly.
   */
  public static final int milestone_dialog_first_5 = 0x7f13065e;

  public static final int milestone_dialog_goal = 0x7f13065f;

  public static final int milestone_dialog_percent = 0x7f130660;

  public static final int milestone_dialog_x = 0x7f130661;

  public static final int milestone_greet_10 = 0x7f130662;

  public static final int milestone_greet_100 = 0x7f130663;

  public static final int milestone_greet_25 = 0x7f130664;

  public static final int milestone_greet_5 = 0x7f130665;

  public static final int milestone_greet_50 = 0x7f130666;

  public static final int milestone_greet_75 = 0x7f130667;

  public static final int milestone_greet_goal = 0x7f130668;

  public static final int milestone_host = 0x7f130669;

  public static final int milestone_measure_amount = 0x7f13066a;

  public static final int milestone_measure_first_5 = 0x7f13066b;

  public static final int milestone_measure_percent = 0x7f13066c;

  public static final int milestone_shop_url = 0x7f13066d;

  public static final int milligrams_unit = 0x7f13066f;

  public static final int min_length_error = 0x7f130670;

  /**
   * The mtrl_ entries climb one at a time from 0x7f130676 to 0x7f1306b3. mtrl_picker_cancel
   * (0x7f13068a) and mtrl_timepicker_cancel (0x7f1306b2) are distinct from the plain cancel id.
   */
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

  public static final int my_favorites_title = 0x7f1306b7;

  public static final int my_food_title = 0x7f1306ba;

  public static final int my_groups_title = 0x7f1306bc;

  public static final int my_recipes_title = 0x7f1306bd;

  public static final int navigation_menu = 0x7f1306c1;

  /**
   * needs_profile_and_username, needs_profile_photo and needs_username are 0x7f1306c2 to
   * 0x7f1306c4. Each is a separate lookup, so a caller choosing among them must test both
   * conditions itself.
   */
  public static final int needs_profile_and_username = 0x7f1306c2;

  public static final int needs_profile_photo = 0x7f1306c3;

  public static final int needs_username = 0x7f1306c4;

  public static final int none = 0x7f1306d4;

  public static final int not_selected = 0x7f1306da;

  public static final int note = 0x7f1306dd;

  public static final int notes_title = 0x7f1306df;

  public static final int nutrition_information = 0x7f1306e1;

  public static final int ok_button_text = 0x7f1306e2;

  public static final int one_year = 0x7f1306f1;

  public static final int only_approved_members_message = 0x7f1306f2;

  /**
   * The six option_ gender entries are contiguous from 0x7f1306f6 to 0x7f1306fb: female,
   * female_nursing_full_time, female_nursing_part_time, female_upper_case, male, male_upper_case.
   * An _upper_case variant is its own resource, not a runtime case change of the plain one.
   */
  public static final int option_female = 0x7f1306f6;

  public static final int option_female_nursing_full_time = 0x7f1306f7;

  public static final int option_female_nursing_part_time = 0x7f1306f8;

  public static final int option_female_upper_case = 0x7f1306f9;

  public static final int option_male = 0x7f1306fa;

  public static final int option_male_upper_case = 0x7f1306fb;

  /**
   * The six option_type_ unit ids run 0x7f1306fc to 0x7f130701. The three weight ones among them
   * (kilograms 0x7f1306ff, pounds 0x7f130700, stones 0x7f130701) sit exactly 0x328 below
   * weight_unit_kilograms, _pounds and _stones. They are still separate resources that can hold
   * different text.
   */
  public static final int option_type_centimeters = 0x7f1306fc;

  public static final int option_type_feet_inches = 0x7f1306fd;

  public static final int option_type_inches = 0x7f1306fe;

  public static final int option_type_kilograms = 0x7f1306ff;

  public static final int option_type_pounds = 0x7f130700;

  public static final int option_type_stones = 0x7f130701;

  public static final int other = 0x7f130703;

  public static final int owner = 0x7f130707;

  /**
   * The ten panel_ ids form one unbroken run from 0x7f130708 (panel_activity) to 0x7f130711
   * (panel_zero_bites_guide), ordered by name.
   */
  public static final int panel_activity = 0x7f130708;

  public static final int panel_calculator = 0x7f130709;

  public static final int panel_checks = 0x7f13070a;

  public static final int panel_food = 0x7f13070b;

  public static final int panel_note = 0x7f13070c;

  public static final int panel_scan = 0x7f13070d;

  public static final int panel_title_track = 0x7f13070e;

  public static final int panel_voice = 0x7f13070f;

  public static final int panel_weight = 0x7f130710;

  public static final int panel_zero_bites_guide = 0x7f130711;

  public static final int password_toggle_content_description = 0x7f130712;

  public static final int path_password_eye = 0x7f130714;

  public static final int path_password_eye_mask_strike_through = 0x7f130715;

  public static final int path_password_eye_mask_visible = 0x7f130716;

  public static final int path_password_strike_through = 0x7f130717;

  public static final int per_serving = 0x7f130719;

  public static final int per_serving_cap = 0x7f13071a;

  public static final int permission_denied = 0x7f13071d;

  public static final int photo_grid_capture = 0x7f130726;

  public static final int placeholder_about = 0x7f130728;

  public static final int placeholder_username = 0x7f130729;

  public static final int plus = 0x7f130740;

  public static final int post_in_community_title = 0x7f130744;

  public static final int premium_weight_loss_plans = 0x7f130746;

  public static final int pro = 0x7f13074c;

  public static final int pro_caps = 0x7f13074d;

  public static final int profile_incomplete = 0x7f130754;

  public static final int progress = 0x7f13075a;

  public static final int protein = 0x7f13078a;

  public static final int protein_grams = 0x7f13078b;

  /**
   * qmui_cancel at 0x7f13078e is one of four cancel-like ids in this class, alongside cancel,
   * mtrl_picker_cancel and mtrl_timepicker_cancel. Each resolves independently.
   */
  public static final int qmui_cancel = 0x7f13078e;

  public static final int qmui_tool_fixellipsize = 0x7f13078f;

  public static final int quantity_title = 0x7f130791;

  public static final int quick_add_title = 0x7f130792;

  public static final int range_end = 0x7f130793;

  public static final int range_start = 0x7f130794;

  public static final int rate_star = 0x7f130795;

  public static final int rate_this_recipe = 0x7f130796;

  public static final int reach_your_goal = 0x7f130798;

  public static final int recipe_cook_time = 0x7f13079d;

  public static final int recipe_host = 0x7f1307a0;

  public static final int recipe_per_serving = 0x7f1307a6;

  public static final int recipe_servings = 0x7f1307a8;

  public static final int recipes = 0x7f1307aa;

  public static final int remaining_characters = 0x7f1307af;

  public static final int remove_from_meal_plan = 0x7f1307bd;

  /**
   * The five request_ ids run 0x7f1307c3 to 0x7f1307c7. Each _message entry is one step after its
   * short form: request_pending + 1 and request_sent + 1.
   */
  public static final int request_pending = 0x7f1307c3;

  public static final int request_pending_message = 0x7f1307c4;

  public static final int request_sent = 0x7f1307c5;

  public static final int request_sent_message = 0x7f1307c6;

  public static final int request_to_join_group = 0x7f1307c7;

  public static final int required_field = 0x7f1307c8;

  public static final int restaurant_title = 0x7f1307cc;

  /**
   * sat_fat_error (0x7f1307d0) comes just before saturated_fat (0x7f1307d1) and
   * saturated_fat_grams (0x7f1307d2), because "sat_" sorts ahead of "satu". unsaturated_fat, near
   * the end at 0x7f1309fd, is unrelated by number.
   */
  public static final int sat_fat_error = 0x7f1307d0;

  public static final int saturated_fat = 0x7f1307d1;

  public static final int saturated_fat_grams = 0x7f1307d2;

  public static final int search_initial_message = 0x7f1307e2;

  public static final int search_initial_title = 0x7f1307e3;

  public static final int search_menu_title = 0x7f1307e4;

  public static final int searchbar_scrolling_view_behavior = 0x7f1307e8;

  public static final int searchview_clear_text_content_description = 0x7f1307e9;

  public static final int searchview_navigation_content_description = 0x7f1307ea;

  /**
   * The four secondary_metric_ ids are contiguous from 0x7f1307eb to 0x7f1307ee: calories,
   * calories_macros, macros, none.
   */
  public static final int secondary_metric_calories = 0x7f1307eb;

  public static final int secondary_metric_calories_macros = 0x7f1307ec;

  public static final int secondary_metric_macros = 0x7f1307ed;

  public static final int secondary_metric_none = 0x7f1307ee;

  public static final int select = 0x7f1307f6;

  public static final int select_from_gallery = 0x7f1307f8;

  public static final int selected = 0x7f1307f9;

  public static final int serves = 0x7f1307fa;

  public static final int serving_size = 0x7f1307fe;

  public static final int serving_size_picker_decimal_description = 0x7f1307ff;

  public static final int serving_size_picker_fraction_description = 0x7f130800;

  public static final int serving_size_picker_selector_description = 0x7f130801;

  public static final int servings_title = 0x7f130802;

  public static final int settings_fitbit_disconnect_error = 0x7f130824;

  public static final int settings_fitbit_error_content = 0x7f130825;

  public static final int settings_fitbit_error_title = 0x7f130826;

  public static final int settings_help_email_theme = 0x7f130830;

  public static final int settings_restore_error_msg = 0x7f13083a;

  public static final int settings_s_fitbit_connect_title = 0x7f130840;

  public static final int settings_s_health_connect_message = 0x7f130842;

  public static final int settings_s_health_connect_message_active = 0x7f130843;

  /**
   * The share_ subjects are mostly contiguous from 0x7f130867 to 0x7f13086e.
   * share_spoonacular_recipe_subject then jumps to 0x7f130871, skipping 0x7f13086f and 0x7f130870
   * before share_track_recipe and share_user_profile continue at 0x7f130873 and 0x7f130874.
   */
  public static final int share = 0x7f130863;

  public static final int share_mealplan_subject = 0x7f130867;

  public static final int share_mealplan_subject_link = 0x7f130868;

  public static final int share_mealplan_subject_mp_suffix = 0x7f130869;

  public static final int share_milestone = 0x7f13086a;

  public static final int share_milestone_subject = 0x7f13086b;

  public static final int share_milestone_subject_link = 0x7f13086c;

  public static final int share_recipe_subject = 0x7f13086d;

  public static final int share_recipe_subject_link = 0x7f13086e;

  public static final int share_spoonacular_recipe_subject = 0x7f130871;

  public static final int share_spoonacular_recipe_subject_link = 0x7f130872;

  public static final int share_track_recipe = 0x7f130873;

  public static final int share_user_profile = 0x7f130874;

  public static final int shortcuts_title = 0x7f130878;

  public static final int shown_per_serving = 0x7f13087f;

  public static final int shown_per_serving_no_unit = 0x7f130880;

  public static final int side_sheet_accessibility_pane_title = 0x7f130881;

  public static final int side_sheet_behavior = 0x7f130882;

  public static final int sign_in_failure_message_format = 0x7f130883;

  /**
   * six_months is 0x7f130886 and one_year is 0x7f1306f1, while fmt_upgrade_six_month_price and
   * fmt_upgrade_year_price sit together at 0x7f13052a and 0x7f13052b. The plan-length and price
   * ids cannot be paired by a fixed offset.
   */
  public static final int six_months = 0x7f130886;

  public static final int smart = 0x7f130887;

  public static final int snack = 0x7f130889;

  public static final int snackbar_pane_title = 0x7f13088b;

  public static final int snacks_title = 0x7f13088c;

  public static final int sodium = 0x7f13088f;

  public static final int sodium_milligrams = 0x7f130890;

  public static final int sorry_no_results_found = 0x7f130891;

  public static final int st = 0x7f130895;

  public static final int start_new_search = 0x7f130898;

  /**
   * state_empty, state_off and state_on are 0x7f130899, 0x7f13089a and 0x7f13089b.
   */
  public static final int state_empty = 0x7f130899;

  public static final int state_off = 0x7f13089a;

  public static final int state_on = 0x7f13089b;

  public static final int status_bar_notification_info_overflow = 0x7f13089c;

  public static final int step_tracking_title = 0x7f13089e;

  public static final int sugars = 0x7f1308ae;

  public static final int sugars_grams = 0x7f1308af;

  public static final int switch_role = 0x7f1308b6;

  public static final int tab = 0x7f1308ba;

  public static final int take_photo = 0x7f1308c5;

  public static final int tap_to_add_recipe_name = 0x7f1308cd;

  public static final int tap_to_reload = 0x7f1308ce;

  public static final int template_percent = 0x7f1308cf;

  public static final int text_about_weight = 0x7f1308d3;

  public static final int text_activity_edit = 0x7f1308d5;

  public static final int text_added = 0x7f1308dd;

  public static final int text_all_plans = 0x7f1308df;

  public static final int text_bites = 0x7f1308e2;

  public static final int text_cal = 0x7f1308e5;

  public static final int text_congratulations = 0x7f1308ef;

  public static final int text_copy_current = 0x7f1308f2;

  public static final int text_copy_next = 0x7f1308f3;

  public static final int text_copy_previous = 0x7f1308f4;

  public static final int text_delete = 0x7f1308fd;

  public static final int text_deleted = 0x7f130902;

  public static final int text_description = 0x7f130903;

  public static final int text_easy = 0x7f13090f;

  public static final int text_expired_code = 0x7f130918;

  public static final int text_gender = 0x7f130927;

  public static final int text_goal_weight = 0x7f130929;

  public static final int text_group = 0x7f13092b;

  public static final int text_hard = 0x7f13092d;

  public static final int text_height = 0x7f130930;

  public static final int text_invite_2 = 0x7f13093f;

  public static final int text_invite_share = 0x7f130940;

  public static final int text_join = 0x7f130946;

  public static final int text_joined = 0x7f130947;

  public static final int text_moderate = 0x7f130954;

  public static final int text_netc = 0x7f13095a;

  public static final int text_per_serving = 0x7f130966;

  public static final int text_profile = 0x7f13096b;

  public static final int text_rating_saved = 0x7f130972;

  public static final int text_removed = 0x7f130978;

  public static final int text_restore_success = 0x7f13097e;

  public static final int text_saved = 0x7f130985;

  public static final int text_serving_size = 0x7f13098f;

  public static final int text_share_on_community = 0x7f130990;

  public static final int text_share_on_social = 0x7f130991;

  public static final int text_there_is_no_meal_this_day = 0x7f13099b;

  public static final int text_tracked = 0x7f1309a2;

  public static final int this_is_a_private_group = 0x7f1309ae;

  public static final int time_min = 0x7f1309b0;

  public static final int title_88_percent = 0x7f1309b3;

  public static final int today = 0x7f1309c7;

  public static final int tooltip_description = 0x7f1309c8;

  public static final int tooltip_label = 0x7f1309c9;

  public static final int total_fat_grams = 0x7f1309cb;

  public static final int total_of = 0x7f1309cc;

  /**
   * track_high, track_low and track_moderate are 0x7f1309d9, 0x7f1309db and 0x7f1309dd, two apart
   * each time. This differs from the one-step intensity_ trio with the same suffixes.
   */
  public static final int track_activity_intensity = 0x7f1309ce;

  public static final int track_high = 0x7f1309d9;

  public static final int track_low = 0x7f1309db;

  public static final int track_moderate = 0x7f1309dd;

  public static final int tracker = 0x7f1309e4;

  public static final int tracking_title = 0x7f1309e6;

  public static final int un_save = 0x7f1309ee;

  /**
   * unblock, unblock_user and unblock_user_success are contiguous at 0x7f1309ef to 0x7f1309f1. The
   * matching block trio has a one-id gap after block.
   */
  public static final int unblock = 0x7f1309ef;

  public static final int unblock_user = 0x7f1309f0;

  public static final int unblock_user_success = 0x7f1309f1;

  public static final int unfavorite = 0x7f1309f2;

  public static final int unit_bites = 0x7f1309f7;

  public static final int unit_calories = 0x7f1309f8;

  public static final int unit_net_c = 0x7f1309f9;

  public static final int unit_title = 0x7f1309fa;

  public static final int unsaturated_fat = 0x7f1309fd;

  public static final int unselect = 0x7f1309fe;

  public static final int update_profile = 0x7f130a01;

  public static final int upgrade = 0x7f130a03;

  public static final int upgrade_now = 0x7f130a05;

  public static final int upgrade_to_pro_now = 0x7f130a09;

  public static final int voice_tracking_title = 0x7f130a14;

  /**
   * The seven week_start_ ids are contiguous from 0x7f130a1d to 0x7f130a23 but in alphabetical
   * order: friday, monday, saturday, sunday, thursday, tuesday, wednesday. week_start_monday + 1
   * is saturday, not tuesday, so a weekday index must be mapped to each field by name.
   */
  public static final int week_start_friday = 0x7f130a1d;

  public static final int week_start_monday = 0x7f130a1e;

  public static final int week_start_saturday = 0x7f130a1f;

  public static final int week_start_sunday = 0x7f130a20;

  public static final int week_start_thursday = 0x7f130a21;

  public static final int week_start_tuesday = 0x7f130a22;

  public static final int week_start_wednesday = 0x7f130a23;

  public static final int weight_title = 0x7f130a25;

  /**
   * weight_unit_kilograms, _pounds and _stones are 0x7f130a27 to 0x7f130a29. weight_title sits
   * just before them at 0x7f130a25.
   */
  public static final int weight_unit_kilograms = 0x7f130a27;

  public static final int weight_unit_pounds = 0x7f130a28;

  public static final int weight_unit_stones = 0x7f130a29;

  /**
   * zero_bites_title at 0x7f130a45 is the last and highest id in this class.
   */
  public static final int zero_bites_title = 0x7f130a45;

  /**
   * The private no-argument constructor stops instances from being created, since all members are
   * static constants. Together with the final class, it leaves the fields as the only way to use
   * this type.
   */
  private R$string() {}
}
