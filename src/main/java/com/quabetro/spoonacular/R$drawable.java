/*
 * Maps drawable names to fixed int IDs, held as 688 static final int fields in a final class that
 * cannot be instantiated. Every value is a hexadecimal literal whose upper half is 0x7f08. 668
 * fields get their literal at declaration, which makes them Java constant variables that other
 * classes copy in at compile time. The other 20 are blank finals that the static initializer near
 * the end fills in once, so callers read them from this class at run time. In the stretches traced
 * below, values climb as declarations go down, but with holes, so no ID can be worked out from
 * another.
 */
package com.quabetro.spoonacular;

/**
 * Declared as a top-level class whose own name contains the $ character, so Java source refers to
 * it as R$drawable rather than through a dotted nested name. final stops subclassing, and the
 * private constructor at the bottom stops instances, so every member is reached statically. No
 * method exists, so the class does no lookup itself: a caller holding one of these ints has only
 * the number, and getting the field name back from a number would need reflection over these
 * fields.
 */
public final class R$drawable {
  /**
   * The low 16 bits start at 0x003d here, not at zero, so these values cannot serve directly as
   * array indices. Subtracting 0x7f08003d from an ID gives its offset within the declared span,
   * for example 0 for this field and 1 for the next, but that offset has holes further down.
   * Because it is an initialized static final int, this literal is compiled into each class that
   * references it, so changing it here without recompiling those classes leaves them holding the
   * old number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003d;

  /**
   * From 0x7f08003d to 0x7f08003e the step is exactly one, and it stays one down through
   * abc_vector_test at 0x7f08008b, a run of 79 fields over 79 consecutive values. Inside such a
   * run, neighbouring names get neighbouring numbers. Nothing in the class keeps that true across
   * the whole list, so code must not move from one ID to the next by adding one.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08003e;

  public static final int abc_btn_borderless_material = 0x7f08003f;

  public static final int abc_btn_check_material = 0x7f080040;

  public static final int abc_btn_check_material_anim = 0x7f080041;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080042;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080043;

  public static final int abc_btn_colored_material = 0x7f080044;

  public static final int abc_btn_default_mtrl_shape = 0x7f080045;

  public static final int abc_btn_radio_material = 0x7f080046;

  public static final int abc_btn_radio_material_anim = 0x7f080047;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080048;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080049;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08004a;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08004b;

  public static final int abc_cab_background_internal_bg = 0x7f08004c;

  public static final int abc_cab_background_top_material = 0x7f08004d;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08004e;

  public static final int abc_control_background_material = 0x7f08004f;

  public static final int abc_dialog_material_background = 0x7f080050;

  public static final int abc_edit_text_material = 0x7f080051;

  public static final int abc_ic_ab_back_material = 0x7f080052;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080053;

  public static final int abc_ic_clear_material = 0x7f080054;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080055;

  public static final int abc_ic_go_search_api_material = 0x7f080056;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080057;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080058;

  public static final int abc_ic_menu_overflow_material = 0x7f080059;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08005a;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08005b;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08005c;

  public static final int abc_ic_search_api_material = 0x7f08005d;

  public static final int abc_ic_voice_search_api_material = 0x7f08005e;

  public static final int abc_item_background_holo_dark = 0x7f08005f;

  public static final int abc_item_background_holo_light = 0x7f080060;

  public static final int abc_list_divider_material = 0x7f080061;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080062;

  public static final int abc_list_focused_holo = 0x7f080063;

  public static final int abc_list_longpressed_holo = 0x7f080064;

  public static final int abc_list_pressed_holo_dark = 0x7f080065;

  public static final int abc_list_pressed_holo_light = 0x7f080066;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080067;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080068;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080069;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08006a;

  public static final int abc_list_selector_holo_dark = 0x7f08006b;

  public static final int abc_list_selector_holo_light = 0x7f08006c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08006d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08006e;

  public static final int abc_ratingbar_indicator_material = 0x7f08006f;

  public static final int abc_ratingbar_material = 0x7f080070;

  public static final int abc_ratingbar_small_material = 0x7f080071;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080072;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080073;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080074;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080075;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080076;

  public static final int abc_seekbar_thumb_material = 0x7f080077;

  public static final int abc_seekbar_tick_mark_material = 0x7f080078;

  public static final int abc_seekbar_track_material = 0x7f080079;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08007a;

  public static final int abc_spinner_textfield_background_material = 0x7f08007b;

  public static final int abc_star_black_48dp = 0x7f08007c;

  public static final int abc_star_half_black_48dp = 0x7f08007d;

  public static final int abc_switch_thumb_material = 0x7f08007e;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08007f;

  public static final int abc_tab_indicator_material = 0x7f080080;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080081;

  public static final int abc_text_cursor_material = 0x7f080082;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080083;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080084;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080085;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080086;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080087;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080088;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080089;

  public static final int abc_textfield_search_material = 0x7f08008a;

  public static final int abc_vector_test = 0x7f08008b;

  public static final int avatar_default = 0x7f08008c;

  /**
   * The sequence skips a value here: avatar_default is 0x7f08008c and this field is 0x7f08008e, so
   * no field in this class holds 0x7f08008d. A range test such as id >= avatar_default && id <=
   * avd_show_password would therefore also accept a number that names nothing declared here.
   */
  public static final int avd_hide_password = 0x7f08008e;

  public static final int avd_show_password = 0x7f08008f;

  public static final int avocado_alert = 0x7f080090;

  public static final int avocado_chef = 0x7f080091;

  public static final int avocado_doctor = 0x7f080092;

  public static final int better_balance_rounded_corner = 0x7f080093;

  /**
   * The jump from 0x7f080093 above to 0x7f080097 here leaves three numbers with no field. The bg_
   * fields that follow keep skipping, for example 0x7f08009d to 0x7f0800a3 and then to 0x7f0800aa,
   * so the spacing between them gives a caller nothing to rely on.
   */
  public static final int bg_bottom_sheet_slider = 0x7f080097;

  public static final int bg_card_error = 0x7f08009c;

  public static final int bg_card_error_overlay = 0x7f08009d;

  public static final int bg_circular_button = 0x7f0800a3;

  public static final int bg_following_text_button = 0x7f0800aa;

  public static final int bg_gradient_linear_blue_vertical = 0x7f0800ad;

  public static final int bg_milestone_goal = 0x7f0800b4;

  public static final int bg_notification_badge = 0x7f0800b5;

  public static final int bg_picker_option = 0x7f0800b6;

  public static final int bg_picker_option1_sel = 0x7f0800b7;

  public static final int bg_pro_gradient = 0x7f0800b8;

  public static final int bg_radius_next = 0x7f0800ba;

  public static final int bg_round_top_drop_shadow = 0x7f0800be;

  public static final int bg_selected_top_nav_button = 0x7f0800c0;

  public static final int bg_top_drop_shadow_40 = 0x7f0800c3;

  public static final int bg_track_recipe = 0x7f0800c5;

  public static final int bg_upgrade_pro_button_gradient = 0x7f0800c9;

  public static final int bottom_bar_add = 0x7f0800cc;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800cd;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ce;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cf;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d0;

  public static final int btn_radio_off_mtrl = 0x7f0800d1;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d2;

  public static final int btn_radio_on_mtrl = 0x7f0800d3;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d4;

  public static final int button_gray_outline_round = 0x7f0800d5;

  public static final int calendar_back = 0x7f0800d6;

  public static final int calendar_forward = 0x7f0800d7;

  /**
   * From this field at 0x7f0800d9 down to conquer_craving_rounded_corner at 0x7f080118, 64
   * declarations take 64 consecutive values with no hole. In that stretch, the difference between
   * two IDs equals the number of declarations between them. For example, 0x7f0800ee minus
   * 0x7f0800db is 19, and the field holding 0x7f0800ee comes 19 declarations after the one holding
   * 0x7f0800db. This holds only for these literals and must be checked again if any value changes.
   */
  public static final int calorie_command_rounded_corner = 0x7f0800d9;

  public static final int chip_bg_white = 0x7f0800da;

  public static final int com_appboy_card_background = 0x7f0800db;

  public static final int com_braze_content_card_background = 0x7f0800dc;

  public static final int com_braze_content_card_icon_pinned = 0x7f0800dd;

  public static final int com_braze_content_card_icon_read = 0x7f0800de;

  public static final int com_braze_content_card_icon_unread = 0x7f0800df;

  public static final int com_braze_content_card_scrim = 0x7f0800e0;

  public static final int com_braze_content_card_scrim_focused = 0x7f0800e1;

  public static final int com_braze_content_cards_rounded_corner_background = 0x7f0800e2;

  public static final int com_braze_content_cards_unread_bar_background = 0x7f0800e3;

  public static final int com_braze_inappmessage_button_background = 0x7f0800e4;

  public static final int com_braze_inappmessage_button_close = 0x7f0800e5;

  public static final int com_braze_inappmessage_button_close_focused = 0x7f0800e6;

  public static final int com_braze_inappmessage_chevron = 0x7f0800e7;

  public static final int com_braze_inappmessage_close_button_selector = 0x7f0800e8;

  public static final int com_braze_inappmessage_icon_background = 0x7f0800e9;

  public static final int com_braze_inappmessage_modal_background = 0x7f0800ea;

  public static final int com_braze_inappmessage_slideup_background = 0x7f0800eb;

  public static final int com_braze_push_ic_left_arrow = 0x7f0800ec;

  public static final int com_braze_push_ic_right_arrow = 0x7f0800ed;

  public static final int com_facebook_auth_dialog_background = 0x7f0800ee;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800ef;

  public static final int com_facebook_auth_dialog_header_background = 0x7f0800f0;

  public static final int com_facebook_button_background = 0x7f0800f1;

  public static final int com_facebook_button_icon = 0x7f0800f2;

  public static final int com_facebook_button_like_background = 0x7f0800f3;

  public static final int com_facebook_button_like_icon_selected = 0x7f0800f4;

  public static final int com_facebook_button_send_background = 0x7f0800f5;

  public static final int com_facebook_button_send_icon_blue = 0x7f0800f6;

  public static final int com_facebook_button_send_icon_white = 0x7f0800f7;

  public static final int com_facebook_close = 0x7f0800f8;

  public static final int com_facebook_favicon_blue = 0x7f0800f9;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800fa;

  public static final int com_facebook_profile_picture_blank_square = 0x7f0800fb;

  public static final int com_facebook_send_button_icon = 0x7f0800fc;

  public static final int com_facebook_tooltip_black_background = 0x7f0800fd;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800fe;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0800ff;

  public static final int com_facebook_tooltip_black_xout = 0x7f080100;

  public static final int com_facebook_tooltip_blue_background = 0x7f080101;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080102;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f080103;

  public static final int com_facebook_tooltip_blue_xout = 0x7f080104;

  public static final int common_full_open_on_phone = 0x7f080105;

  public static final int common_google_signin_btn_icon_dark = 0x7f080106;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080107;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080108;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080109;

  public static final int common_google_signin_btn_icon_disabled = 0x7f08010a;

  public static final int common_google_signin_btn_icon_light = 0x7f08010b;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08010c;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08010d;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08010e;

  public static final int common_google_signin_btn_text_dark = 0x7f08010f;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080110;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080111;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080112;

  public static final int common_google_signin_btn_text_disabled = 0x7f080113;

  public static final int common_google_signin_btn_text_light = 0x7f080114;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080115;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080116;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080117;

  public static final int conquer_craving_rounded_corner = 0x7f080118;

  /**
   * This value, 0x7f08011e, ends the 64-value run above: 0x7f080119 through 0x7f08011d belong to
   * no field.
   */
  public static final int design_fab_background = 0x7f08011e;

  public static final int design_ic_visibility = 0x7f08011f;

  public static final int design_ic_visibility_off = 0x7f080120;

  public static final int design_password_eye = 0x7f080121;

  public static final int design_snackbar_background = 0x7f080122;

  public static final int emoji_verified = 0x7f080123;

  public static final int empty = 0x7f080124;

  public static final int error_placeholder_rounded = 0x7f080125;

  /**
   * The step from error_placeholder_rounded at 0x7f080125 to this 0x7f080178 is 0x53, so the 82
   * numbers in between name no field here. The next hole, from 0x7f080179 to 0x7f08026a two fields
   * down, leaves 240. Range tests over these IDs must therefore list the fields they want instead
   * of spanning two endpoints.
   */
  public static final int feed_no_more_data = 0x7f080178;

  public static final int filled = 0x7f080179;

  public static final int google_play_store_badge_en = 0x7f08026a;

  public static final int googleg_disabled_color_18 = 0x7f08026b;

  public static final int googleg_standard_color_18 = 0x7f08026c;

  /**
   * This name does not share its neighbours' prefix, yet its value 0x7f080272 still lies between
   * googleg_standard_color_18 at 0x7f08026c and ic_88_percent at 0x7f080273. In this stretch,
   * value order follows declaration order rather than any alphabetical reading of the names.
   */
  public static final int quabetro_text_cursor = 0x7f080272;

  public static final int ic_88_percent = 0x7f080273;

  public static final int ic_add_contact_list_off = 0x7f080275;

  public static final int ic_add_contact_list_on = 0x7f080276;

  public static final int ic_add_friends_off = 0x7f080278;

  public static final int ic_add_friends_on = 0x7f080279;

  public static final int ic_alert = 0x7f08027c;

  public static final int ic_arrow_back_black_24 = 0x7f08027f;

  public static final int ic_arrow_cta = 0x7f080280;

  public static final int ic_arrow_drop_down_white_24dp = 0x7f080281;

  public static final int ic_arrow_left = 0x7f080282;

  public static final int ic_arrow_right = 0x7f080283;

  public static final int ic_arrow_up = 0x7f080284;

  public static final int ic_background_bites = 0x7f080286;

  /**
   * The badge suffixes run 10, 100, 25, 5, 50, 75, which is text order rather than numeric order,
   * and the values follow that text order. So ic_badge_100 is 0x7f080288 while ic_badge_5 is the
   * larger 0x7f08028a. Comparing two of these IDs says nothing about which suffix is the bigger
   * number, so code choosing a badge for a count must map each count to its field explicitly.
   */
  public static final int ic_badge_10 = 0x7f080287;

  public static final int ic_badge_100 = 0x7f080288;

  public static final int ic_badge_25 = 0x7f080289;

  public static final int ic_badge_5 = 0x7f08028a;

  public static final int ic_badge_50 = 0x7f08028b;

  public static final int ic_badge_75 = 0x7f08028c;

  /**
   * ic_badge_75 above is 0x7f08028c and this field is 0x7f08028e, so even within the badge names
   * 0x7f08028d belongs to no field. The congrats group keeps the same text order of suffixes, with
   * first_lbl and the percent variants after it.
   */
  public static final int ic_badge_congrats_10 = 0x7f08028e;

  public static final int ic_badge_congrats_100 = 0x7f08028f;

  public static final int ic_badge_congrats_25 = 0x7f080290;

  public static final int ic_badge_congrats_5 = 0x7f080291;

  public static final int ic_badge_congrats_50 = 0x7f080292;

  public static final int ic_badge_congrats_75 = 0x7f080293;

  public static final int ic_badge_congrats_first_lbl = 0x7f080294;

  public static final int ic_badge_congrats_percent_10 = 0x7f080295;

  public static final int ic_badge_congrats_percent_25 = 0x7f080296;

  public static final int ic_badge_congrats_percent_5 = 0x7f080297;

  public static final int ic_badge_congrats_percent_50 = 0x7f080298;

  public static final int ic_badge_congrats_percent_75 = 0x7f080299;

  public static final int ic_badge_first_5 = 0x7f08029a;

  public static final int ic_badge_generic = 0x7f08029b;

  public static final int ic_badge_goal = 0x7f08029c;

  /**
   * Character order accounts for this small-badge sequence. In 100lbs versus 10_percent, the third
   * character is 0 against _, and 0 (0x30) comes before _ (0x5f), giving 0x7f08029d and then
   * 0x7f08029e. In 10_percent versus 10lbs, _ comes before l (0x6c), so 10lbs gets 0x7f08029f.
   * None of these values reflects the weight or percentage in its name.
   */
  public static final int ic_badge_small_100lbs = 0x7f08029d;

  public static final int ic_badge_small_10_percent = 0x7f08029e;

  public static final int ic_badge_small_10lbs = 0x7f08029f;

  public static final int ic_badge_small_25_percent = 0x7f0802a0;

  public static final int ic_badge_small_25lbs = 0x7f0802a1;

  public static final int ic_badge_small_50_percent = 0x7f0802a2;

  public static final int ic_badge_small_50lbs = 0x7f0802a3;

  public static final int ic_badge_small_5_percent = 0x7f0802a4;

  public static final int ic_badge_small_5lbs = 0x7f0802a5;

  public static final int ic_badge_small_75_percent = 0x7f0802a6;

  public static final int ic_badge_small_75lbs = 0x7f0802a7;

  public static final int ic_badge_small_goal = 0x7f0802a8;

  public static final int ic_barcode = 0x7f0802ab;

  public static final int ic_baseline_retry_48 = 0x7f0802ad;

  public static final int ic_bell = 0x7f0802af;

  public static final int ic_bell_off = 0x7f0802b0;

  public static final int ic_bell_on = 0x7f0802b1;

  public static final int ic_bottom_community_off = 0x7f0802b3;

  public static final int ic_bottom_community_on = 0x7f0802b4;

  public static final int ic_bottom_progress_off = 0x7f0802b5;

  public static final int ic_bottom_progress_on = 0x7f0802b6;

  public static final int ic_bottom_recipe_off = 0x7f0802b7;

  public static final int ic_bottom_recipe_on = 0x7f0802b8;

  public static final int ic_bottom_tracker_off = 0x7f0802b9;

  public static final int ic_bottom_tracker_on = 0x7f0802ba;

  public static final int ic_calendar = 0x7f0802bc;

  public static final int ic_call_answer = 0x7f0802bd;

  public static final int ic_call_answer_low = 0x7f0802be;

  public static final int ic_call_answer_video = 0x7f0802bf;

  public static final int ic_call_answer_video_low = 0x7f0802c0;

  public static final int ic_call_decline = 0x7f0802c1;

  public static final int ic_call_decline_low = 0x7f0802c2;

  public static final int ic_camera = 0x7f0802c3;

  /**
   * This field and the others declared without an initializer are blank finals, assigned in the
   * static block at the end of the class. Unlike their initialized neighbours they are not
   * constant variables: they cannot be used as switch case labels or annotation values, and a
   * caller's reference compiles to a field read instead of a copied literal. Its value,
   * 0x7f0802c8, still falls between ic_camera at 0x7f0802c3 and ic_check_30 at 0x7f0802d0.
   */
  public static final int ic_category_breakfast;

  public static final int ic_category_chicken;

  public static final int ic_category_dinner;

  public static final int ic_category_low_carb;

  public static final int ic_category_pasta;

  public static final int ic_category_salmon;

  public static final int ic_category_smoothie;

  /**
   * ic_category_smoothie, the last blank final above, receives 0x7f0802ce in the static block, and
   * this field holds 0x7f0802d0, so 0x7f0802cf goes unused. Blank and initialized fields share one
   * sequence of numbers: moving a field from one kind to the other changes how callers compile
   * against it, but not where its value sits.
   */
  public static final int ic_check_30 = 0x7f0802d0;

  public static final int ic_check_circle = 0x7f0802d1;

  public static final int ic_check_circle_white = 0x7f0802d2;

  public static final int ic_check_off_30 = 0x7f0802d3;

  public static final int ic_check_white_18dp = 0x7f0802d4;

  public static final int ic_clear_black_24 = 0x7f0802d9;

  /**
   * ic_clock is blank and gets 0x7f0802da later, while the very next field is initialized to
   * 0x7f0802db. A switch over an ID can use ic_clock_black_24dp as a case label but not ic_clock.
   * Comparisons with == work for both, because both are plain ints at run time.
   */
  public static final int ic_clock;

  public static final int ic_clock_black_24dp = 0x7f0802db;

  public static final int ic_clock_off = 0x7f0802dc;

  public static final int ic_clock_on = 0x7f0802dd;

  public static final int ic_close = 0x7f0802de;

  public static final int ic_close_black = 0x7f0802e0;

  public static final int ic_close_blue = 0x7f0802e1;

  public static final int ic_close_button_nav = 0x7f0802e2;

  public static final int ic_close_thin = 0x7f0802e4;

  public static final int ic_copy_next = 0x7f0802e8;

  public static final int ic_copy_previous = 0x7f0802e9;

  public static final int ic_cutlery = 0x7f0802ec;

  /**
   * ic_cutlery_v2 receives 0x7f0802ed in the static block, one above ic_cutlery at 0x7f0802ec. The
   * next field starts at 0x7f0802ef, so no field holds 0x7f0802ee.
   */
  public static final int ic_cutlery_v2;

  public static final int ic_difficulty_easy = 0x7f0802ef;

  public static final int ic_difficulty_hard = 0x7f0802f0;

  public static final int ic_difficulty_moderate = 0x7f0802f1;

  public static final int ic_difficulty_none = 0x7f0802f2;

  public static final int ic_download = 0x7f0802f4;

  public static final int ic_drag = 0x7f0802f5;

  public static final int ic_empty_dracula = 0x7f0802f6;

  /**
   * ic_empty_star receives 0x7f0802f8 in the static block, which places it between
   * ic_empty_dracula at 0x7f0802f6 and ic_empty_zhihu at 0x7f0802f9. A read of it from another
   * class makes the JVM initialize this class first, so such a read sees the assigned value rather
   * than the int default of 0.
   */
  public static final int ic_empty_star;

  public static final int ic_empty_zhihu = 0x7f0802f9;

  public static final int ic_exclamation = 0x7f0802fa;

  /**
   * ic_favorite_set and ic_favorite_unset are both blank and receive the consecutive values
   * 0x7f080302 and 0x7f080303. The field before them, ic_exclamation, is 0x7f0802fa, so seven
   * numbers between them belong to no field.
   */
  public static final int ic_favorite_set;

  public static final int ic_favorite_unset;

  /**
   * ic_filter_off is blank and gets 0x7f080307 from the static block, while its partner
   * ic_filter_on below is the constant 0x7f080308. A conditional expression that picks one of the
   * two works fine. A switch with a case for each will not compile, because only ic_filter_on is a
   * constant expression.
   */
  public static final int ic_filter_off;

  public static final int ic_filter_on = 0x7f080308;

  public static final int ic_gif = 0x7f080313;

  public static final int ic_groups_off = 0x7f080318;

  public static final int ic_groups_on = 0x7f080319;

  public static final int ic_half_star = 0x7f08031a;

  public static final int ic_half_the_crew = 0x7f08031b;

  public static final int ic_health = 0x7f08031e;

  public static final int ic_health_connect_logo = 0x7f08031f;

  public static final int ic_home_off = 0x7f080329;

  public static final int ic_home_on = 0x7f08032a;

  public static final int ic_icon_info = 0x7f08032b;

  public static final int ic_intensity_high_female = 0x7f08032d;

  public static final int ic_intensity_high_male = 0x7f08032e;

  public static final int ic_intensity_low_female = 0x7f08032f;

  public static final int ic_intensity_low_male = 0x7f080330;

  public static final int ic_intensity_moderate_female = 0x7f080331;

  public static final int ic_intensity_moderate_male = 0x7f080332;

  public static final int ic_keep_pro_brands = 0x7f080335;

  public static final int ic_keep_pro_community = 0x7f080336;

  public static final int ic_keep_pro_macro_tracking = 0x7f080337;

  public static final int ic_keep_pro_recipes = 0x7f080338;

  public static final int ic_keep_pro_weight = 0x7f080339;

  public static final int ic_keyboard_black_24dp = 0x7f08033b;

  public static final int ic_launch = 0x7f080340;

  public static final int ic_lock = 0x7f080347;

  public static final int ic_lock_new_negative = 0x7f080348;

  public static final int ic_m3_chip_check = 0x7f080349;

  public static final int ic_m3_chip_checked_circle = 0x7f08034a;

  public static final int ic_m3_chip_close = 0x7f08034b;

  public static final int ic_meal_breakfast = 0x7f08034d;

  public static final int ic_meal_dinner = 0x7f08034e;

  public static final int ic_meal_empty = 0x7f08034f;

  public static final int ic_meal_lunch = 0x7f080350;

  /**
   * ic_meal_lunch is 0x7f080350 and this field is 0x7f080352, so even this short group of five
   * meal names has a hole at 0x7f080351. Indexing them by offset from ic_meal_breakfast at
   * 0x7f08034d would reach a value that no field holds.
   */
  public static final int ic_meal_snack = 0x7f080352;

  public static final int ic_mealplan = 0x7f080353;

  public static final int ic_mic = 0x7f080354;

  public static final int ic_milestone_badge_outline = 0x7f080355;

  public static final int ic_milestone_goal = 0x7f080356;

  public static final int ic_milestone_ten_percent = 0x7f080357;

  public static final int ic_minus = 0x7f08035b;

  public static final int ic_more = 0x7f08035c;

  public static final int ic_mtrl_checked_circle = 0x7f08035d;

  public static final int ic_mtrl_chip_checked_black = 0x7f08035e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08035f;

  public static final int ic_mtrl_chip_close_circle = 0x7f080360;

  public static final int ic_no_posts = 0x7f080363;

  public static final int ic_pencil = 0x7f080369;

  public static final int ic_photo_camera_white_24dp = 0x7f08036e;

  public static final int ic_picture = 0x7f08036f;

  public static final int ic_placeholder_group = 0x7f080374;

  public static final int ic_placeholder_recipe = 0x7f080379;

  public static final int ic_plain_green_check = 0x7f08037a;

  /**
   * The plan names come in groups of three: plain, _simple and _title. The 21 fields from
   * 0x7f08037b through 0x7f08038f take consecutive values in that order. In this run, the variants
   * of one plan sit one and two above the plain one; for example, the second group is 0x7f08037e,
   * 0x7f08037f and 0x7f080380. Nothing outside this stretch guarantees that arithmetic.
   */
  public static final int ic_plan_better_balance = 0x7f08037b;

  public static final int ic_plan_better_balance_simple = 0x7f08037c;

  public static final int ic_plan_better_balance_title = 0x7f08037d;

  public static final int ic_plan_calorie_command = 0x7f08037e;

  public static final int ic_plan_calorie_command_simple = 0x7f08037f;

  public static final int ic_plan_calorie_command_title = 0x7f080380;

  public static final int ic_plan_carb_conscious = 0x7f080381;

  public static final int ic_plan_carb_conscious_simple = 0x7f080382;

  public static final int ic_plan_carb_conscious_title = 0x7f080383;

  public static final int ic_plan_conquer_cravings = 0x7f080384;

  public static final int ic_plan_conquer_cravings_simple = 0x7f080385;

  public static final int ic_plan_conquer_cravings_title = 0x7f080386;

  public static final int ic_plan_quabetro_fresh = 0x7f080387;

  public static final int ic_plan_quabetro_fresh_simple = 0x7f080388;

  public static final int ic_plan_quabetro_fresh_title = 0x7f080389;

  public static final int ic_plan_keeping_keto = 0x7f08038a;

  public static final int ic_plan_keeping_keto_simple = 0x7f08038b;

  public static final int ic_plan_keeping_keto_title = 0x7f08038c;

  public static final int ic_plan_sugar_smart = 0x7f08038d;

  public static final int ic_plan_sugar_smart_simple = 0x7f08038e;

  public static final int ic_plan_sugar_smart_title = 0x7f08038f;

  public static final int ic_play_circle_outline_white_48dp = 0x7f080390;

  public static final int ic_plus_light_gray_bg = 0x7f080391;

  public static final int ic_pointer_right = 0x7f080392;

  public static final int ic_preview_radio_off = 0x7f080393;

  public static final int ic_preview_radio_on = 0x7f080394;

  public static final int ic_questionmark = 0x7f080399;

  public static final int ic_rate_star = 0x7f08039b;

  public static final int ic_recipe = 0x7f08039c;

  public static final int ic_recipe_bites = 0x7f08039d;

  public static final int ic_recipe_breakfast = 0x7f08039e;

  public static final int ic_recipe_dinner = 0x7f0803a2;

  public static final int ic_recipe_lunch = 0x7f0803a3;

  public static final int ic_recipe_snack = 0x7f0803a5;

  /**
   * ic_reload is blank and receives 0x7f0803a6, one past ic_recipe_snack at 0x7f0803a5.
   * ic_restaurant_v2 below is 0x7f0803a9, so the two numbers in between name no field.
   */
  public static final int ic_reload;

  public static final int ic_restaurant_v2 = 0x7f0803a9;

  public static final int ic_retry = 0x7f0803aa;

  public static final int ic_search = 0x7f0803ab;

  public static final int ic_search_black_24 = 0x7f0803ad;

  public static final int ic_search_blue = 0x7f0803ae;

  public static final int ic_search_empty_state = 0x7f0803af;

  public static final int ic_search_no_results = 0x7f0803b0;

  /**
   * ic_share (0x7f0803b3, assigned later) and ic_share_white (0x7f0803b5) are two apart, while
   * ic_star (0x7f0803b9, also assigned later) is directly followed by ic_star_24dp at 0x7f0803ba.
   * In each pair only the second field is a constant expression, a difference that matters only
   * for switch labels, annotations and compile-time copying.
   */
  public static final int ic_share;

  public static final int ic_share_white = 0x7f0803b5;

  public static final int ic_star;

  public static final int ic_star_24dp = 0x7f0803ba;

  public static final int ic_star_off = 0x7f0803bb;

  public static final int ic_star_on = 0x7f0803bd;

  public static final int ic_toast_folder = 0x7f0803c3;

  public static final int ic_tracker_delete = 0x7f0803c6;

  public static final int ic_trash_can = 0x7f0803cd;

  public static final int ic_weight = 0x7f0803d7;

  /**
   * img_avocado_doc gets 0x7f0803e8 in the static block, one below img_badge_goal at 0x7f0803e9.
   * It is well above ic_weight at 0x7f0803d7, the field declared just before it, and the 16 values
   * between those two belong to no field.
   */
  public static final int img_avocado_doc;

  public static final int img_badge_goal = 0x7f0803e9;

  public static final int img_error_avocado = 0x7f0803ec;

  public static final int img_food_placeholder = 0x7f0803ed;

  public static final int img_keto_alert = 0x7f0803ef;

  public static final int img_logo_better_balance = 0x7f0803f0;

  public static final int img_logo_calorie_command = 0x7f0803f1;

  public static final int img_logo_carb_conscious = 0x7f0803f2;

  public static final int img_logo_conquer_cravings = 0x7f0803f3;

  public static final int img_logo_sugar_smart = 0x7f0803f4;

  public static final int img_logo_white = 0x7f0803f5;

  /**
   * The next two fields are both blank. They receive 0x7f0803f6 and 0x7f0803f7 in the static
   * block, directly after img_logo_white at 0x7f0803f5, and layer_common_bg then continues the
   * initialized fields at 0x7f0803fe.
   */
  public static final int img_recipe_database;

  public static final int img_spoonacular_placeholder;

  public static final int layer_common_bg = 0x7f0803fe;

  public static final int layer_progress_line = 0x7f080402;

  public static final int layer_progress_warning = 0x7f080404;

  public static final int layer_splash = 0x7f080405;

  public static final int layer_white_bg = 0x7f080407;

  /**
   * This field sits at 0x7f080409 after 0x7f080408 is skipped. From here down to
   * navigation_empty_icon at 0x7f08045e, 86 fields take 86 consecutive values; the run ends before
   * 0x7f08045f, which no field holds.
   */
  public static final int logo_healthicare = 0x7f080409;

  public static final int m3_appbar_background = 0x7f08040a;

  public static final int m3_avd_hide_password = 0x7f08040b;

  public static final int m3_avd_show_password = 0x7f08040c;

  public static final int m3_password_eye = 0x7f08040d;

  public static final int m3_popupmenu_background_overlay = 0x7f08040e;

  public static final int m3_radiobutton_ripple = 0x7f08040f;

  public static final int m3_selection_control_ripple = 0x7f080410;

  public static final int m3_tabs_background = 0x7f080411;

  public static final int m3_tabs_line_indicator = 0x7f080412;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080413;

  public static final int m3_tabs_transparent_background = 0x7f080414;

  public static final int main_plus_btn = 0x7f080415;

  public static final int material_cursor_drawable = 0x7f080416;

  public static final int material_ic_calendar_black_24dp = 0x7f080417;

  public static final int material_ic_clear_black_24dp = 0x7f080418;

  public static final int material_ic_edit_black_24dp = 0x7f080419;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08041a;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08041b;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08041c;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08041d;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08041e;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08041f;

  public static final int md_btn_selected = 0x7f080420;

  public static final int md_btn_selected_dark = 0x7f080421;

  public static final int md_btn_selector = 0x7f080422;

  public static final int md_btn_selector_dark = 0x7f080423;

  public static final int md_btn_selector_ripple = 0x7f080424;

  public static final int md_btn_selector_ripple_dark = 0x7f080425;

  public static final int md_btn_shape = 0x7f080426;

  public static final int md_item_selected = 0x7f080427;

  public static final int md_item_selected_dark = 0x7f080428;

  public static final int md_nav_back = 0x7f080429;

  public static final int md_selector = 0x7f08042a;

  public static final int md_selector_dark = 0x7f08042b;

  public static final int md_transparent = 0x7f08042c;

  public static final int meal_background_empty = 0x7f08042d;

  public static final int meal_plan_placeholder = 0x7f08042e;

  public static final int messenger_bubble_large_blue = 0x7f08042f;

  public static final int messenger_bubble_large_white = 0x7f080430;

  public static final int messenger_bubble_small_blue = 0x7f080431;

  public static final int messenger_bubble_small_white = 0x7f080432;

  public static final int messenger_button_blue_bg_round = 0x7f080433;

  public static final int messenger_button_blue_bg_selector = 0x7f080434;

  public static final int messenger_button_send_round_shadow = 0x7f080435;

  public static final int messenger_button_white_bg_round = 0x7f080436;

  public static final int messenger_button_white_bg_selector = 0x7f080437;

  public static final int met_ic_clear = 0x7f080438;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f080439;

  public static final int mtrl_checkbox_button = 0x7f08043a;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08043b;

  public static final int mtrl_checkbox_button_icon = 0x7f08043c;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08043d;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08043e;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08043f;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080440;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080441;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080442;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080443;

  public static final int mtrl_dialog_background = 0x7f080444;

  public static final int mtrl_dropdown_arrow = 0x7f080445;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080446;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080447;

  public static final int mtrl_ic_cancel = 0x7f080448;

  public static final int mtrl_ic_check_mark = 0x7f080449;

  public static final int mtrl_ic_checkbox_checked = 0x7f08044a;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f08044b;

  public static final int mtrl_ic_error = 0x7f08044c;

  public static final int mtrl_ic_indeterminate = 0x7f08044d;

  public static final int mtrl_navigation_bar_item_background = 0x7f08044e;

  public static final int mtrl_popupmenu_background = 0x7f08044f;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080450;

  public static final int mtrl_switch_thumb = 0x7f080451;

  public static final int mtrl_switch_thumb_checked = 0x7f080452;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080453;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080454;

  public static final int mtrl_switch_thumb_pressed = 0x7f080455;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080456;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080457;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080458;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080459;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08045a;

  public static final int mtrl_switch_track = 0x7f08045b;

  public static final int mtrl_switch_track_decoration = 0x7f08045c;

  public static final int mtrl_tabs_default_indicator = 0x7f08045d;

  public static final int navigation_empty_icon = 0x7f08045e;

  public static final int notification_action_background = 0x7f080460;

  public static final int notification_bg = 0x7f080461;

  public static final int notification_bg_low = 0x7f080462;

  public static final int notification_bg_low_normal = 0x7f080463;

  public static final int notification_bg_low_pressed = 0x7f080464;

  public static final int notification_bg_normal = 0x7f080465;

  public static final int notification_bg_normal_pressed = 0x7f080466;

  public static final int notification_icon_background = 0x7f080467;

  public static final int notification_oversize_large_icon_bg = 0x7f080468;

  public static final int notification_template_icon_bg = 0x7f080469;

  public static final int notification_template_icon_low_bg = 0x7f08046a;

  public static final int notification_tile_bg = 0x7f08046b;

  public static final int notify_panel_notification_icon_bg = 0x7f08046c;

  public static final int pinned_post_default = 0x7f08046e;

  /**
   * After pinned_post_default at 0x7f08046e the next value is 0x7f080482, leaving 19 unused
   * numbers. From here through the field at 0x7f0804a2, the 33 fields sharing this prefix take 33
   * consecutive values.
   */
  public static final int qmui_divider = 0x7f080482;

  public static final int qmui_divider_bottom_bitmap = 0x7f080483;

  public static final int qmui_divider_top_bitmap = 0x7f080484;

  public static final int qmui_icon_checkbox_checked = 0x7f080485;

  public static final int qmui_icon_checkbox_normal = 0x7f080486;

  public static final int qmui_icon_checkmark = 0x7f080487;

  public static final int qmui_icon_chevron = 0x7f080488;

  public static final int qmui_icon_notify_done = 0x7f080489;

  public static final int qmui_icon_notify_error = 0x7f08048a;

  public static final int qmui_icon_notify_info = 0x7f08048b;

  public static final int qmui_icon_popup_close = 0x7f08048c;

  public static final int qmui_icon_popup_close_with_bg = 0x7f08048d;

  public static final int qmui_icon_pull_down = 0x7f08048e;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f08048f;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f080490;

  public static final int qmui_icon_scroll_bar = 0x7f080491;

  public static final int qmui_icon_switch_checked = 0x7f080492;

  public static final int qmui_icon_switch_normal = 0x7f080493;

  public static final int qmui_icon_tip_new = 0x7f080494;

  public static final int qmui_icon_topbar_back = 0x7f080495;

  public static final int qmui_popup_arrow_down = 0x7f080496;

  public static final int qmui_popup_bg = 0x7f080497;

  public static final int qmui_s_checkbox = 0x7f080498;

  public static final int qmui_s_icon_switch = 0x7f080499;

  public static final int qmui_s_list_item_bg_1 = 0x7f08049a;

  public static final int qmui_s_list_item_bg_2 = 0x7f08049b;

  public static final int qmui_s_switch_thumb = 0x7f08049c;

  public static final int qmui_s_switch_track = 0x7f08049d;

  public static final int qmui_switch_thumb = 0x7f08049e;

  public static final int qmui_switch_thumb_checked = 0x7f08049f;

  public static final int qmui_switch_track = 0x7f0804a0;

  public static final int qmui_switch_track_checked = 0x7f0804a1;

  public static final int qmui_tips_point = 0x7f0804a2;

  public static final int ripple_white_bg = 0x7f0804a4;

  public static final int ripple_white_round_bg = 0x7f0804a5;

  /**
   * ripple_white_round_bg is 0x7f0804a5 and this field is 0x7f0804a7, and the selector_ names
   * below skip repeatedly, for example 0x7f0804b0 to 0x7f0804b6 to 0x7f0804be. So the selector
   * fields cannot be walked by counting upward from this one.
   */
  public static final int selector_16_light_blue_transparent = 0x7f0804a7;

  public static final int selector_action_button = 0x7f0804a8;

  public static final int selector_action_button_error = 0x7f0804a9;

  public static final int selector_action_button_outline = 0x7f0804aa;

  public static final int selector_action_button_white = 0x7f0804ab;

  public static final int selector_bg_top_nav_button = 0x7f0804ac;

  public static final int selector_bottombar_community = 0x7f0804ad;

  public static final int selector_bottombar_progress = 0x7f0804ae;

  public static final int selector_bottombar_recipe = 0x7f0804af;

  public static final int selector_bottombar_tracker = 0x7f0804b0;

  public static final int selector_filter_button = 0x7f0804b6;

  public static final int selector_groups_button = 0x7f0804be;

  public static final int selector_home_button = 0x7f0804bf;

  public static final int selector_invite_button = 0x7f0804c0;

  public static final int selector_notifications_button = 0x7f0804c5;

  public static final int selector_picker_option_1 = 0x7f0804c6;

  public static final int selector_radius_blue = 0x7f0804c8;

  public static final int shadow_bottom = 0x7f0804cf;

  public static final int shadow_for_bottom_tab = 0x7f0804d0;

  public static final int shadow_left = 0x7f0804d1;

  public static final int shadow_right = 0x7f0804d2;

  public static final int shadow_top = 0x7f0804d3;

  public static final int shape_16_radius_light_blue = 0x7f0804d4;

  public static final int shape_20_radius_off_grey = 0x7f0804d5;

  public static final int shape_20_radius_white = 0x7f0804d6;

  public static final int shape_30_radius = 0x7f0804d7;

  public static final int shape_30_radius_white = 0x7f0804d8;

  public static final int shape_bg_linear_gradient = 0x7f0804d9;

  public static final int shape_border_blue = 0x7f0804db;

  public static final int shape_bottom_corner_white = 0x7f0804dc;

  public static final int shape_bottom_half_gray = 0x7f0804dd;

  public static final int shape_circle = 0x7f0804e3;

  public static final int shape_circle_avatar_bg = 0x7f0804e4;

  public static final int shape_circle_black_transparent = 0x7f0804e5;

  public static final int shape_circle_blue = 0x7f0804e6;

  public static final int shape_circle_blue_large = 0x7f0804e7;

  public static final int shape_circle_calendar_neutral = 0x7f0804e8;

  public static final int shape_circle_for_filter = 0x7f0804e9;

  public static final int shape_circle_for_share = 0x7f0804ea;

  public static final int shape_circle_gray = 0x7f0804eb;

  public static final int shape_circle_green = 0x7f0804ec;

  public static final int shape_circle_grey_large = 0x7f0804ed;

  public static final int shape_circle_solid_notifications = 0x7f0804ef;

  public static final int shape_circle_transparent = 0x7f0804f0;

  public static final int shape_circle_transparent_large = 0x7f0804f1;

  public static final int shape_circle_white = 0x7f0804f2;

  public static final int shape_controller_top_gradient = 0x7f0804f4;

  public static final int shape_medium_radius_white = 0x7f0804f6;

  /**
   * The milestone ray names again put their numeric suffixes in text order (10, 100, 25, 5, 50,
   * 75, then goal), and their values climb from 0x7f0804f7 to 0x7f0804fd in that order. The dialog
   * group below follows the same pattern, with generic placed before goal because e comes before
   * o. The numbers therefore say nothing about the size of a milestone.
   */
  public static final int shape_milestone_rays_bottom_10 = 0x7f0804f7;

  public static final int shape_milestone_rays_bottom_100 = 0x7f0804f8;

  public static final int shape_milestone_rays_bottom_25 = 0x7f0804f9;

  public static final int shape_milestone_rays_bottom_5 = 0x7f0804fa;

  public static final int shape_milestone_rays_bottom_50 = 0x7f0804fb;

  public static final int shape_milestone_rays_bottom_75 = 0x7f0804fc;

  public static final int shape_milestone_rays_bottom_goal = 0x7f0804fd;

  public static final int shape_milestone_rays_dialog_10 = 0x7f0804fe;

  public static final int shape_milestone_rays_dialog_100 = 0x7f0804ff;

  public static final int shape_milestone_rays_dialog_25 = 0x7f080500;

  public static final int shape_milestone_rays_dialog_5 = 0x7f080501;

  public static final int shape_milestone_rays_dialog_50 = 0x7f080502;

  public static final int shape_milestone_rays_dialog_75 = 0x7f080503;

  public static final int shape_milestone_rays_dialog_generic = 0x7f080504;

  public static final int shape_milestone_rays_dialog_goal = 0x7f080505;

  public static final int shape_milestone_rays_for_badge_10 = 0x7f080506;

  public static final int shape_milestone_rays_for_badge_100 = 0x7f080507;

  /**
   * In the for_badge group, each p suffix follows the plain names that start with the same digits:
   * 10 is 0x7f080506, 100 is 0x7f080507, and 10p is 0x7f080508. This is because a shorter name
   * sorts first and 0 comes before p. As a result, 10 and 10p are two apart, 25 and 25p are one
   * apart, and 5 (0x7f08050b) and 5p (0x7f08050e) are three apart, so pairing a plain badge with
   * its p partner needs an explicit mapping.
   */
  public static final int shape_milestone_rays_for_badge_10p = 0x7f080508;

  public static final int shape_milestone_rays_for_badge_25 = 0x7f080509;

  public static final int shape_milestone_rays_for_badge_25p = 0x7f08050a;

  public static final int shape_milestone_rays_for_badge_5 = 0x7f08050b;

  public static final int shape_milestone_rays_for_badge_50 = 0x7f08050c;

  public static final int shape_milestone_rays_for_badge_50p = 0x7f08050d;

  public static final int shape_milestone_rays_for_badge_5p = 0x7f08050e;

  public static final int shape_milestone_rays_for_badge_75 = 0x7f08050f;

  public static final int shape_milestone_rays_for_badge_75p = 0x7f080510;

  public static final int shape_milestone_rays_for_badge_goal = 0x7f080511;

  public static final int shape_placeholder_circle = 0x7f080512;

  public static final int shape_placeholder_light_gray = 0x7f080513;

  public static final int shape_placeholder_rectangle = 0x7f080514;

  public static final int shape_placeholder_rounded = 0x7f080515;

  public static final int shape_placeholder_rounded_gradient = 0x7f080516;

  public static final int shape_placeholder_rounded_light_gray = 0x7f080517;

  public static final int shape_radius_small_white = 0x7f08051c;

  public static final int shape_radius_white = 0x7f08051f;

  public static final int shape_red_spot = 0x7f080520;

  public static final int shape_solid_blue = 0x7f080522;

  public static final int shape_solid_yellow_20 = 0x7f080523;

  public static final int sugar_smart_circle_background = 0x7f080524;

  public static final int test_level_drawable = 0x7f080526;

  public static final int tooltip_frame_dark = 0x7f080527;

  public static final int tooltip_frame_light = 0x7f080528;

  /**
   * vec_arrow_back is the last blank final and receives 0x7f080531 from the last assignment in the
   * static block. tooltip_frame_light above is 0x7f080528 and vec_arrow_forward below is
   * 0x7f080534, so the numbers around it are sparse too.
   */
  public static final int vec_arrow_back;

  public static final int vec_arrow_forward = 0x7f080534;

  public static final int vec_bottom_settings = 0x7f08053a;

  public static final int vec_close_white = 0x7f08053b;

  public static final int vec_collapse_up = 0x7f08053c;

  public static final int vec_favorite_empty = 0x7f08054a;

  public static final int vec_favorite_fill = 0x7f08054b;

  public static final int vec_food_thumbnail = 0x7f08055a;

  /**
   * This name again breaks its neighbours' shared prefix, yet its value 0x7f08055d falls between
   * vec_food_thumbnail at 0x7f08055a and vec_icon_plus at 0x7f08055e. That agrees with value order
   * following declaration order, as seen earlier.
   */
  public static final int vec_quabetro_logo_50 = 0x7f08055d;

  public static final int vec_icon_plus = 0x7f08055e;

  public static final int vec_icon_plus_thick = 0x7f08055f;

  public static final int vec_meal_plan_breakfast = 0x7f080568;

  public static final int vec_meal_plan_breakfast_filled = 0x7f080569;

  public static final int vec_meal_plan_dinner = 0x7f08056a;

  public static final int vec_meal_plan_dinner_filled = 0x7f08056b;

  public static final int vec_meal_plan_lunch = 0x7f08056c;

  public static final int vec_meal_plan_lunch_filled = 0x7f08056d;

  public static final int vec_meal_plan_snack = 0x7f08056e;

  public static final int vec_meal_plan_snack_filled = 0x7f08056f;

  public static final int vec_more_horizontal = 0x7f080572;

  public static final int vec_recipe_bites = 0x7f080581;

  public static final int vec_restaurant_placeholder = 0x7f080589;

  public static final int vec_round_close = 0x7f08058a;

  public static final int vec_sad_avocado = 0x7f08058b;

  public static final int vec_share_on_social = 0x7f08058d;

  public static final int vec_small_icon = 0x7f08058f;

  public static final int vec_track_activity = 0x7f080592;

  public static final int vec_track_calculator = 0x7f080593;

  public static final int vec_track_checks = 0x7f080594;

  public static final int vec_track_food = 0x7f080595;

  public static final int vec_track_note = 0x7f080596;

  public static final int vec_track_scan = 0x7f080597;

  public static final int vec_track_voice = 0x7f080598;

  public static final int vec_track_weight = 0x7f080599;

  public static final int vec_track_zerobites = 0x7f08059a;

  public static final int vec_tracker_add_note = 0x7f08059c;

  public static final int vec_triangle_down = 0x7f08059d;

  public static final int vec_upgrade_feature_fitbit = 0x7f0805a2;

  public static final int vec_voice = 0x7f0805ad;

  public static final int vec_weight_before_after = 0x7f0805b2;

  public static final int white_bg_round = 0x7f0805b3;

  /**
   * This is the last field declared and holds 0x7f0805b4. The span from the first value,
   * 0x7f08003d, to this one covers 1,400 numbers, but the class declares 688 fields, so fewer than
   * half the numbers in the span name a field. Any lookup keyed by these ints fits a map or a
   * switch better than a dense array over the span.
   */
  public static final int white_bg_round_top = 0x7f0805b4;

  static {
    // Runs once, when the class is initialized, and gives each of the 20 blank finals its only
    // value. Java requires every blank static final to be definitely assigned exactly once by the
    // end of static initialization. Deleting one of these lines, or assigning any of these fields
    // a second time, stops compilation, and so does assigning here to a field that already has an
    // initializer.
    ic_category_breakfast = 0x7f0802c8;
    ic_category_chicken = 0x7f0802c9;
    ic_category_dinner = 0x7f0802ca;
    ic_category_low_carb = 0x7f0802cb;
    ic_category_pasta = 0x7f0802cc;
    ic_category_salmon = 0x7f0802cd;
    ic_category_smoothie = 0x7f0802ce;
    // The assignments do not depend on each other, so their order has no effect on the result.
    // They follow the declaration order of the blank fields, from ic_category_breakfast to
    // vec_arrow_back.
    ic_clock = 0x7f0802da;
    ic_cutlery_v2 = 0x7f0802ed;
    ic_empty_star = 0x7f0802f8;
    ic_favorite_set = 0x7f080302;
    ic_favorite_unset = 0x7f080303;
    ic_filter_off = 0x7f080307;
    // Once this block has run, a read such as R$drawable.ic_reload from another class yields
    // 0x7f0803a6. That read itself makes the JVM finish initializing the class first, so the
    // default 0 is not seen there.
    ic_reload = 0x7f0803a6;
    ic_share = 0x7f0803b3;
    ic_star = 0x7f0803b9;
    img_avocado_doc = 0x7f0803e8;
    img_recipe_database = 0x7f0803f6;
    img_spoonacular_placeholder = 0x7f0803f7;
    vec_arrow_back = 0x7f080531;
  }

  /**
   * Private and empty, so no code outside this class can create an instance, and because the class
   * is final no subclass can call it either. All access goes through the static fields.
   */
  private R$drawable() {}
}
