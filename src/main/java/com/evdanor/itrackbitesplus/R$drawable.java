/*
 * Maps drawable resource names to the int ids that Android resource calls such as
 * Resources.getDrawable and ImageView.setImageResource take, one public static final int per
 * drawable entry. The class has no state or behaviour beyond these constants, and its final
 * modifier plus private constructor leave the static fields as its only use. Every value shares
 * the high 16 bits 0x7f08, and the low 16 bits rise by one per constant in declaration order, from
 * 0x003b to 0x05b4, 1402 entries with no value repeated. The numbers have to match the resource
 * table packaged with the app. Because each field is a compile-time constant, classes that read
 * one copy the number into their own code when they are compiled.
 */
package com.evdanor.itrackbitesplus;

/**
 * Callers read the fields as R$drawable.name, never through an instance. Reading a constant
 * variable does not trigger class initialization, so using these ids costs no class loading and
 * has no ordering concerns between threads or startup steps. When the packaged resource table is
 * the one these numbers were taken from, Resources.getIdentifier(name, "drawable", packageName)
 * resolves each name to the same int that its field holds.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class. 0x7f08003b splits into the package byte 0x7f, the type
   * byte 0x08 and the 16-bit entry index 0x003b, which is 59. As a signed int it is 0x7f080000
   * (2131230720) plus 59, giving 2131230779. The value is positive because the top byte 0x7f
   * leaves bit 31 clear, and that holds for every constant here.
   */
  public static final int ab_price_primary_selector = 0x7f08003b;

  /**
   * Java's type system cannot tell this int from a string, layout or colour id, since all resource
   * ids are plain ints. Only the type byte 0x08 inside the value marks it as an entry of this
   * type. Passing it to a call that expects another resource type therefore compiles, and the
   * mistake appears only when the lookup runs.
   */
  public static final int ab_price_secondary_selector = 0x7f08003c;

  /**
   * The abc_ names form one unbroken run from entry 0x3d (61) to abc_vector_test at 0x8b (139), 79
   * constants in a row. The neighbours on both sides carry other prefixes, and no abc_ name
   * appears anywhere else in the class. Code that scans the abc_ ids can therefore treat them as
   * the closed range 61 to 139 within type 0x08.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003d;

  public static final int abc_action_bar_item_background_material = 0x7f08003e;

  public static final int abc_btn_borderless_material = 0x7f08003f;

  public static final int abc_btn_check_material = 0x7f080040;

  public static final int abc_btn_check_material_anim = 0x7f080041;

  /**
   * The _000 and _015 endings belong to the names only. The two ids are the adjacent entries 0x42
   * (66) and 0x43 (67), and nothing in a value encodes the number written in its name. Their id
   * order matches their suffix order here only because the _000 name is declared first.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080042;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080043;

  public static final int abc_btn_colored_material = 0x7f080044;

  public static final int abc_btn_default_mtrl_shape = 0x7f080045;

  public static final int abc_btn_radio_material = 0x7f080046;

  public static final int abc_btn_radio_material_anim = 0x7f080047;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080048;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080049;

  /**
   * Each of these ids names a separate resource entry, even though the names differ only in their
   * numeric tail. 0x7f08004a is entry 74 and the next field is entry 75. Code that picks one of
   * them has to name the field it wants; the digits in a name are not a value that can be added to
   * anything.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08004a;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08004b;

  public static final int abc_cab_background_internal_bg = 0x7f08004c;

  public static final int abc_cab_background_top_material = 0x7f08004d;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08004e;

  public static final int abc_control_background_material = 0x7f08004f;

  public static final int abc_dialog_material_background = 0x7f080050;

  public static final int abc_edit_text_material = 0x7f080051;

  /**
   * Because these fields are constant expressions, a switch statement can use them as case labels,
   * for example case R$drawable.abc_ic_ab_back_material:, which the language allows only for
   * compile-time constants. Any such switch holds the number 0x7f080052 (entry 82) in its own
   * compiled code. Changing this value without recompiling the class that contains the switch
   * leaves the old case label in place.
   */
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

  /**
   * The holo_dark and holo_light names come in pairs with separate ids: 0x5f (95) for dark and
   * 0x60 (96) for light. The two are never one id with a variant flag. Choosing between them is a
   * plain choice between two fields.
   */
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

  /**
   * Entry 0x6d is 109. Each constant is an int set to a literal, so no arithmetic, lookup or I/O
   * runs when a field is read, and reading one cannot fail. Any failure from a wrong id surfaces
   * later, inside the resource call that receives it.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08006d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08006e;

  public static final int abc_ratingbar_indicator_material = 0x7f08006f;

  public static final int abc_ratingbar_material = 0x7f080070;

  public static final int abc_ratingbar_small_material = 0x7f080071;

  /**
   * The scrubber names take entries 0x72 to 0x76 (114 to 118), five consecutive ids. Their _000
   * and _005 tails on neighbouring fields follow the same pattern as the check and radio names
   * above: the digits are part of the name, not an offset from another id.
   */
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

  /**
   * Entry 0x7c is 124, and the star field that follows is 125. Because no two constants in this
   * class share a value, mapping an int back to its field name finds at most one match. That makes
   * a reverse table from value to name safe to build without collision checks.
   */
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

  /**
   * This closes the abc_ run at entry 139. The next field, avatar_default, starts a new prefix at
   * 140, so the abc_ group is bounded by 61 and 139 as counted above.
   */
  public static final int abc_vector_test = 0x7f08008b;

  /**
   * The avatar_ names take entries 0x8c (140) and 0x8d (141). Any code that swaps between the two
   * passes one or the other int to the same kind of call; neither value is 0, so neither can be
   * confused with the no-resource sentinel.
   */
  public static final int avatar_default = 0x7f08008c;

  public static final int avatar_empty = 0x7f08008d;

  /**
   * The avd_ pair takes entries 0x8e (142) and 0x8f (143). Their names suggest hide and show
   * states, but the class itself only fixes the two ints, one per field. How they are used is
   * decided by the layouts and code that reference them.
   */
  public static final int avd_hide_password = 0x7f08008e;

  public static final int avd_show_password = 0x7f08008f;

  public static final int avocado_alert = 0x7f080090;

  public static final int avocado_chef = 0x7f080091;

  public static final int avocado_doctor = 0x7f080092;

  /**
   * Entry 0x93 is 147. Hex-to-decimal for any id here works the same way: subtract 0x7f080000 and
   * read the rest as a number. Here 0x7f080093 minus 0x7f080000 is 0x93, which is 9×16 + 3 = 147.
   */
  public static final int better_balance_rounded_corner = 0x7f080093;

  /**
   * The bg_ run goes from bg_add_photo_bottom at 0x94 (148) to bg_white_radius_20 at 0xcb (203),
   * 56 constants. Its names sort as text, not by any number inside them, which is why _top follows
   * _bottom in the first pair.
   */
  public static final int bg_add_photo_bottom = 0x7f080094;

  public static final int bg_add_photo_top = 0x7f080095;

  public static final int bg_before_after_attachment = 0x7f080096;

  public static final int bg_bottom_sheet_slider = 0x7f080097;

  public static final int bg_brooke_activity = 0x7f080098;

  public static final int bg_brooke_lark = 0x7f080099;

  public static final int bg_btn_select_pro_rounded = 0x7f08009a;

  public static final int bg_calculator_brooke = 0x7f08009b;

  public static final int bg_card_error = 0x7f08009c;

  public static final int bg_card_error_overlay = 0x7f08009d;

  public static final int bg_card_fresh_lock = 0x7f08009e;

  public static final int bg_card_pro = 0x7f08009f;

  public static final int bg_card_with_border = 0x7f0800a0;

  public static final int bg_circle_filled_blue = 0x7f0800a1;

  public static final int bg_circle_outline_white = 0x7f0800a2;

  public static final int bg_circular_button = 0x7f0800a3;

  public static final int bg_comment = 0x7f0800a4;

  public static final int bg_create_activity = 0x7f0800a5;

  public static final int bg_explore_pro_header_2 = 0x7f0800a6;

  public static final int bg_explore_pro_rating = 0x7f0800a7;

  public static final int bg_export_logs_outline_blue = 0x7f0800a8;

  public static final int bg_export_logs_outline_gray = 0x7f0800a9;

  public static final int bg_following_text_button = 0x7f0800aa;

  public static final int bg_gender_sel = 0x7f0800ab;

  /**
   * The bg_gender_sel and bg_gender_unsel fields are adjacent: entry 0xab (171) for the first and
   * entry 0xac (172) for the second. A selected/unselected style switch picks between two fields
   * rather than offsetting one id by one.
   */
  public static final int bg_gender_unsel = 0x7f0800ac;

  public static final int bg_gradient_linear_blue_vertical = 0x7f0800ad;

  public static final int bg_group_display = 0x7f0800ae;

  public static final int bg_group_path = 0x7f0800af;

  public static final int bg_group_success = 0x7f0800b0;

  public static final int bg_learning_basic = 0x7f0800b1;

  public static final int bg_lets_complete_profile = 0x7f0800b2;

  public static final int bg_marker = 0x7f0800b3;

  public static final int bg_milestone_goal = 0x7f0800b4;

  public static final int bg_notification_badge = 0x7f0800b5;

  public static final int bg_picker_option = 0x7f0800b6;

  public static final int bg_picker_option1_sel = 0x7f0800b7;

  public static final int bg_pro_gradient = 0x7f0800b8;

  public static final int bg_progress_food_section = 0x7f0800b9;

  public static final int bg_radius_next = 0x7f0800ba;

  public static final int bg_radius_outline_blue = 0x7f0800bb;

  public static final int bg_radius_outline_none = 0x7f0800bc;

  public static final int bg_recipe_header = 0x7f0800bd;

  public static final int bg_round_top_drop_shadow = 0x7f0800be;

  public static final int bg_search_border = 0x7f0800bf;

  public static final int bg_selected_top_nav_button = 0x7f0800c0;

  public static final int bg_shutter_stock = 0x7f0800c1;

  public static final int bg_sign_up_gradient = 0x7f0800c2;

  public static final int bg_top_drop_shadow_40 = 0x7f0800c3;

  public static final int bg_track_brooke = 0x7f0800c4;

  public static final int bg_track_recipe = 0x7f0800c5;

  public static final int bg_tracking_milestone = 0x7f0800c6;

  public static final int bg_underline = 0x7f0800c7;

  public static final int bg_underline_error = 0x7f0800c8;

  public static final int bg_upgrade_pro_button_gradient = 0x7f0800c9;

  public static final int bg_upgrade_pro_gradient = 0x7f0800ca;

  public static final int bg_white_radius_20 = 0x7f0800cb;

  /**
   * Entry 0xcc is 204. Names that are not prefixed like the groups around them still get the next
   * id in sequence, so adding or removing any drawable can shift the number held by every field
   * declared after it. Compiled references to those fields keep the old numbers until they are
   * rebuilt.
   */
  public static final int bottom_bar_add = 0x7f0800cc;

  /**
   * The btn_ run covers entries 0xcd (205) to 0xd4 (212), eight fields. Each state and each
   * transition has its own id: checked, checked_to_unchecked, unchecked, unchecked_to_checked, and
   * the same four for radio.
   */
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

  public static final int calorie_command_circle_background = 0x7f0800d8;

  /**
   * Entry 0xd9 is 217. Every id in the class fits the 16-bit entry field with room to spare, since
   * the highest is 1460 and the limit is 65535. So no value here spills into the type byte.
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

  /**
   * The entry index passes 255 here. The previous field is 0xff (255) and this one is 0x100 (256),
   * so the low 16 bits still differ by exactly one. The entry index is a full 16-bit field, and
   * the carry moves into its upper byte, not into the type byte 0x08.
   */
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
   * The continous_ names take three consecutive entries: 0x119 (281) for _end, 0x11a (282) for
   * _middle and 0x11b (283) for _start. That is text order, not the start-middle-end order the
   * names suggest.
   */
  public static final int continous_selected_bg_end = 0x7f080119;

  public static final int continous_selected_bg_middle = 0x7f08011a;

  public static final int continous_selected_bg_start = 0x7f08011b;

  public static final int cursor_search = 0x7f08011c;

  public static final int date_selected_background = 0x7f08011d;

  public static final int design_fab_background = 0x7f08011e;

  public static final int design_ic_visibility = 0x7f08011f;

  public static final int design_ic_visibility_off = 0x7f080120;

  public static final int design_password_eye = 0x7f080121;

  public static final int design_snackbar_background = 0x7f080122;

  /**
   * Entry 0x123 is 291. Like every value here it is nonzero, so code that keeps 0 as a "no
   * drawable" marker never confuses that marker with a real field of this class.
   */
  public static final int emoji_verified = 0x7f080123;

  /**
   * The field named empty still holds a real id, 0x7f080124 (entry 292). It is not the null
   * resource id 0 that the platform defines as Resources.ID_NULL. Passing it to a resource call
   * asks for that entry; it does not mean "no drawable".
   */
  public static final int empty = 0x7f080124;

  public static final int error_placeholder_rounded = 0x7f080125;

  public static final int exclamation = 0x7f080126;

  /**
   * The exo_ run spans entries 0x127 (295) to 0x177 (375), 81 constants with no gap. Within the
   * run, the names fall into sub-prefixes (ic_, icon_, legacy_controls_, notification_,
   * styled_controls_). The text ordering of those sub-prefixes places all the exo_icon_ fields
   * after all the exo_ic_ fields.
   */
  public static final int exo_edit_mode_logo = 0x7f080127;

  public static final int exo_ic_audiotrack = 0x7f080128;

  public static final int exo_ic_check = 0x7f080129;

  public static final int exo_ic_chevron_left = 0x7f08012a;

  public static final int exo_ic_chevron_right = 0x7f08012b;

  public static final int exo_ic_default_album_image = 0x7f08012c;

  public static final int exo_ic_forward = 0x7f08012d;

  public static final int exo_ic_fullscreen_enter = 0x7f08012e;

  public static final int exo_ic_fullscreen_exit = 0x7f08012f;

  public static final int exo_ic_pause_circle_filled = 0x7f080130;

  public static final int exo_ic_play_circle_filled = 0x7f080131;

  public static final int exo_ic_rewind = 0x7f080132;

  public static final int exo_ic_settings = 0x7f080133;

  public static final int exo_ic_skip_next = 0x7f080134;

  public static final int exo_ic_skip_previous = 0x7f080135;

  public static final int exo_ic_speed = 0x7f080136;

  public static final int exo_ic_subtitle_off = 0x7f080137;

  public static final int exo_ic_subtitle_on = 0x7f080138;

  public static final int exo_icon_circular_play = 0x7f080139;

  public static final int exo_icon_fastforward = 0x7f08013a;

  public static final int exo_icon_fullscreen_enter = 0x7f08013b;

  public static final int exo_icon_fullscreen_exit = 0x7f08013c;

  public static final int exo_icon_next = 0x7f08013d;

  public static final int exo_icon_pause = 0x7f08013e;

  public static final int exo_icon_play = 0x7f08013f;

  public static final int exo_icon_previous = 0x7f080140;

  public static final int exo_icon_repeat_all = 0x7f080141;

  public static final int exo_icon_repeat_off = 0x7f080142;

  public static final int exo_icon_repeat_one = 0x7f080143;

  public static final int exo_icon_rewind = 0x7f080144;

  public static final int exo_icon_shuffle_off = 0x7f080145;

  public static final int exo_icon_shuffle_on = 0x7f080146;

  public static final int exo_icon_stop = 0x7f080147;

  public static final int exo_icon_vr = 0x7f080148;

  /**
   * The exo_legacy_controls_ fields take entries 0x149 (329) to 0x156 (342), 14 ids. Each repeat
   * and shuffle state has its own field (repeat_all, repeat_off, repeat_one, shuffle_off,
   * shuffle_on), so state changes are expressed by choosing a different field.
   */
  public static final int exo_legacy_controls_fastforward = 0x7f080149;

  public static final int exo_legacy_controls_fullscreen_enter = 0x7f08014a;

  public static final int exo_legacy_controls_fullscreen_exit = 0x7f08014b;

  public static final int exo_legacy_controls_next = 0x7f08014c;

  public static final int exo_legacy_controls_pause = 0x7f08014d;

  public static final int exo_legacy_controls_play = 0x7f08014e;

  public static final int exo_legacy_controls_previous = 0x7f08014f;

  public static final int exo_legacy_controls_repeat_all = 0x7f080150;

  public static final int exo_legacy_controls_repeat_off = 0x7f080151;

  public static final int exo_legacy_controls_repeat_one = 0x7f080152;

  public static final int exo_legacy_controls_rewind = 0x7f080153;

  public static final int exo_legacy_controls_shuffle_off = 0x7f080154;

  public static final int exo_legacy_controls_shuffle_on = 0x7f080155;

  public static final int exo_legacy_controls_vr = 0x7f080156;

  public static final int exo_notification_fastforward = 0x7f080157;

  public static final int exo_notification_next = 0x7f080158;

  public static final int exo_notification_pause = 0x7f080159;

  public static final int exo_notification_play = 0x7f08015a;

  public static final int exo_notification_previous = 0x7f08015b;

  public static final int exo_notification_rewind = 0x7f08015c;

  public static final int exo_notification_small_icon = 0x7f08015d;

  public static final int exo_notification_stop = 0x7f08015e;

  public static final int exo_rounded_rectangle = 0x7f08015f;

  public static final int exo_styled_controls_audiotrack = 0x7f080160;

  public static final int exo_styled_controls_check = 0x7f080161;

  public static final int exo_styled_controls_fastforward = 0x7f080162;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f080163;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f080164;

  public static final int exo_styled_controls_next = 0x7f080165;

  public static final int exo_styled_controls_overflow_hide = 0x7f080166;

  public static final int exo_styled_controls_overflow_show = 0x7f080167;

  public static final int exo_styled_controls_pause = 0x7f080168;

  public static final int exo_styled_controls_play = 0x7f080169;

  public static final int exo_styled_controls_previous = 0x7f08016a;

  public static final int exo_styled_controls_repeat_all = 0x7f08016b;

  public static final int exo_styled_controls_repeat_off = 0x7f08016c;

  public static final int exo_styled_controls_repeat_one = 0x7f08016d;

  public static final int exo_styled_controls_rewind = 0x7f08016e;

  public static final int exo_styled_controls_settings = 0x7f08016f;

  public static final int exo_styled_controls_shuffle_off = 0x7f080170;

  public static final int exo_styled_controls_shuffle_on = 0x7f080171;

  public static final int exo_styled_controls_simple_fastforward = 0x7f080172;

  public static final int exo_styled_controls_simple_rewind = 0x7f080173;

  public static final int exo_styled_controls_speed = 0x7f080174;

  public static final int exo_styled_controls_subtitle_off = 0x7f080175;

  public static final int exo_styled_controls_subtitle_on = 0x7f080176;

  public static final int exo_styled_controls_vr = 0x7f080177;

  public static final int feed_no_more_data = 0x7f080178;

  /**
   * Entry 0x179 is 377, immediately before the flag_ run. Because fields are laid out in one
   * sequence, the id of a field says nothing about its prefix group without also knowing the
   * group's first and last entries.
   */
  public static final int filled = 0x7f080179;

  /**
   * The flag_ run starts here at entry 0x17a (378) and ends at flag_zimbabwe, 0x269 (617): 617 −
   * 378 + 1 = 240 fields. Choosing one by name is always done through its field, since the index
   * of a given flag_ entry is just its position in that text-sorted run.
   */
  public static final int flag_afghanistan = 0x7f08017a;

  public static final int flag_aland_islands = 0x7f08017b;

  public static final int flag_albania = 0x7f08017c;

  public static final int flag_algeria = 0x7f08017d;

  public static final int flag_american_samoa = 0x7f08017e;

  public static final int flag_andorra = 0x7f08017f;

  public static final int flag_angola = 0x7f080180;

  public static final int flag_anguilla = 0x7f080181;

  public static final int flag_antarctica = 0x7f080182;

  public static final int flag_antigua_and_barbuda = 0x7f080183;

  public static final int flag_argentina = 0x7f080184;

  public static final int flag_armenia = 0x7f080185;

  public static final int flag_aruba = 0x7f080186;

  public static final int flag_australia = 0x7f080187;

  public static final int flag_austria = 0x7f080188;

  public static final int flag_azerbaijan = 0x7f080189;

  public static final int flag_bahamas = 0x7f08018a;

  public static final int flag_bahrain = 0x7f08018b;

  public static final int flag_bangladesh = 0x7f08018c;

  public static final int flag_barbados = 0x7f08018d;

  public static final int flag_belarus = 0x7f08018e;

  public static final int flag_belgium = 0x7f08018f;

  public static final int flag_belize = 0x7f080190;

  public static final int flag_benin = 0x7f080191;

  public static final int flag_bermuda = 0x7f080192;

  public static final int flag_bhutan = 0x7f080193;

  public static final int flag_bolivia = 0x7f080194;

  public static final int flag_bosnia = 0x7f080195;

  public static final int flag_botswana = 0x7f080196;

  public static final int flag_brazil = 0x7f080197;

  public static final int flag_british_indian_ocean_territory = 0x7f080198;

  public static final int flag_british_virgin_islands = 0x7f080199;

  public static final int flag_brunei = 0x7f08019a;

  public static final int flag_bulgaria = 0x7f08019b;

  public static final int flag_burkina_faso = 0x7f08019c;

  public static final int flag_burundi = 0x7f08019d;

  public static final int flag_cambodia = 0x7f08019e;

  public static final int flag_cameroon = 0x7f08019f;

  public static final int flag_canada = 0x7f0801a0;

  public static final int flag_cape_verde = 0x7f0801a1;

  public static final int flag_cayman_islands = 0x7f0801a2;

  public static final int flag_central_african_republic = 0x7f0801a3;

  public static final int flag_chad = 0x7f0801a4;

  public static final int flag_chile = 0x7f0801a5;

  public static final int flag_china = 0x7f0801a6;

  public static final int flag_christmas_island = 0x7f0801a7;

  public static final int flag_cocos = 0x7f0801a8;

  public static final int flag_colombia = 0x7f0801a9;

  public static final int flag_comoros = 0x7f0801aa;

  public static final int flag_cook_islands = 0x7f0801ab;

  public static final int flag_costa_rica = 0x7f0801ac;

  public static final int flag_cote_divoire = 0x7f0801ad;

  public static final int flag_croatia = 0x7f0801ae;

  public static final int flag_cuba = 0x7f0801af;

  public static final int flag_cyprus = 0x7f0801b0;

  public static final int flag_czech_republic = 0x7f0801b1;

  public static final int flag_democratic_republic_of_the_congo = 0x7f0801b2;

  public static final int flag_denmark = 0x7f0801b3;

  public static final int flag_djibouti = 0x7f0801b4;

  public static final int flag_dominica = 0x7f0801b5;

  public static final int flag_dominican_republic = 0x7f0801b6;

  public static final int flag_ecuador = 0x7f0801b7;

  public static final int flag_egypt = 0x7f0801b8;

  public static final int flag_el_salvador = 0x7f0801b9;

  public static final int flag_equatorial_guinea = 0x7f0801ba;

  public static final int flag_eritrea = 0x7f0801bb;

  public static final int flag_estonia = 0x7f0801bc;

  public static final int flag_ethiopia = 0x7f0801bd;

  public static final int flag_falkland_islands = 0x7f0801be;

  public static final int flag_faroe_islands = 0x7f0801bf;

  public static final int flag_fiji = 0x7f0801c0;

  public static final int flag_finland = 0x7f0801c1;

  public static final int flag_france = 0x7f0801c2;

  public static final int flag_french_polynesia = 0x7f0801c3;

  public static final int flag_gabon = 0x7f0801c4;

  public static final int flag_gambia = 0x7f0801c5;

  public static final int flag_georgia = 0x7f0801c6;

  public static final int flag_germany = 0x7f0801c7;

  public static final int flag_ghana = 0x7f0801c8;

  public static final int flag_gibraltar = 0x7f0801c9;

  public static final int flag_greece = 0x7f0801ca;

  public static final int flag_greenland = 0x7f0801cb;

  public static final int flag_grenada = 0x7f0801cc;

  public static final int flag_guadeloupe = 0x7f0801cd;

  public static final int flag_guam = 0x7f0801ce;

  public static final int flag_guatemala = 0x7f0801cf;

  public static final int flag_guernsey = 0x7f0801d0;

  public static final int flag_guinea = 0x7f0801d1;

  public static final int flag_guinea_bissau = 0x7f0801d2;

  public static final int flag_guyana = 0x7f0801d3;

  public static final int flag_guyane = 0x7f0801d4;

  public static final int flag_haiti = 0x7f0801d5;

  public static final int flag_honduras = 0x7f0801d6;

  public static final int flag_hong_kong = 0x7f0801d7;

  public static final int flag_hungary = 0x7f0801d8;

  public static final int flag_iceland = 0x7f0801d9;

  public static final int flag_india = 0x7f0801da;

  public static final int flag_indonesia = 0x7f0801db;

  public static final int flag_iran = 0x7f0801dc;

  public static final int flag_iraq = 0x7f0801dd;

  public static final int flag_ireland = 0x7f0801de;

  public static final int flag_isleof_man = 0x7f0801df;

  public static final int flag_israel = 0x7f0801e0;

  public static final int flag_italy = 0x7f0801e1;

  public static final int flag_jamaica = 0x7f0801e2;

  public static final int flag_japan = 0x7f0801e3;

  public static final int flag_jersey = 0x7f0801e4;

  public static final int flag_jordan = 0x7f0801e5;

  public static final int flag_kazakhstan = 0x7f0801e6;

  public static final int flag_kenya = 0x7f0801e7;

  public static final int flag_kiribati = 0x7f0801e8;

  public static final int flag_kosovo = 0x7f0801e9;

  public static final int flag_kuwait = 0x7f0801ea;

  public static final int flag_kyrgyzstan = 0x7f0801eb;

  public static final int flag_laos = 0x7f0801ec;

  public static final int flag_latvia = 0x7f0801ed;

  public static final int flag_lebanon = 0x7f0801ee;

  public static final int flag_lesotho = 0x7f0801ef;

  public static final int flag_liberia = 0x7f0801f0;

  public static final int flag_libya = 0x7f0801f1;

  public static final int flag_liechtenstein = 0x7f0801f2;

  public static final int flag_lithuania = 0x7f0801f3;

  public static final int flag_luxembourg = 0x7f0801f4;

  public static final int flag_macao = 0x7f0801f5;

  public static final int flag_macedonia = 0x7f0801f6;

  public static final int flag_madagascar = 0x7f0801f7;

  public static final int flag_malawi = 0x7f0801f8;

  public static final int flag_malaysia = 0x7f0801f9;

  public static final int flag_maldives = 0x7f0801fa;

  public static final int flag_mali = 0x7f0801fb;

  public static final int flag_malta = 0x7f0801fc;

  public static final int flag_marshall_islands = 0x7f0801fd;

  public static final int flag_martinique = 0x7f0801fe;

  public static final int flag_mauritania = 0x7f0801ff;

  /**
   * Another carry inside the 16-bit entry field: the previous field is 0x1ff (511) and this one is
   * 0x200 (512). The upper byte of the entry goes from 0x01 to 0x02 while the package byte 0x7f
   * and the type byte 0x08 stay unchanged.
   */
  public static final int flag_mauritius = 0x7f080200;

  public static final int flag_mexico = 0x7f080201;

  public static final int flag_micronesia = 0x7f080202;

  public static final int flag_moldova = 0x7f080203;

  public static final int flag_monaco = 0x7f080204;

  public static final int flag_mongolia = 0x7f080205;

  public static final int flag_montserrat = 0x7f080206;

  public static final int flag_morocco = 0x7f080207;

  public static final int flag_mozambique = 0x7f080208;

  public static final int flag_myanmar = 0x7f080209;

  public static final int flag_namibia = 0x7f08020a;

  public static final int flag_nauru = 0x7f08020b;

  public static final int flag_nepal = 0x7f08020c;

  public static final int flag_netherlands = 0x7f08020d;

  public static final int flag_new_caledonia = 0x7f08020e;

  public static final int flag_new_zealand = 0x7f08020f;

  public static final int flag_nicaragua = 0x7f080210;

  public static final int flag_niger = 0x7f080211;

  public static final int flag_nigeria = 0x7f080212;

  public static final int flag_niue = 0x7f080213;

  public static final int flag_norfolk_island = 0x7f080214;

  public static final int flag_north_korea = 0x7f080215;

  public static final int flag_northern_mariana_islands = 0x7f080216;

  public static final int flag_norway = 0x7f080217;

  public static final int flag_of_montenegro = 0x7f080218;

  public static final int flag_oman = 0x7f080219;

  public static final int flag_pakistan = 0x7f08021a;

  public static final int flag_palau = 0x7f08021b;

  public static final int flag_palestian_territory = 0x7f08021c;

  public static final int flag_panama = 0x7f08021d;

  public static final int flag_papua_new_guinea = 0x7f08021e;

  public static final int flag_paraguay = 0x7f08021f;

  public static final int flag_peru = 0x7f080220;

  public static final int flag_philippines = 0x7f080221;

  public static final int flag_pitcairn_islands = 0x7f080222;

  public static final int flag_poland = 0x7f080223;

  public static final int flag_portugal = 0x7f080224;

  public static final int flag_puerto_rico = 0x7f080225;

  public static final int flag_qatar = 0x7f080226;

  public static final int flag_republic_of_the_congo = 0x7f080227;

  public static final int flag_romania = 0x7f080228;

  public static final int flag_russian_federation = 0x7f080229;

  public static final int flag_rwanda = 0x7f08022a;

  public static final int flag_saint_barthelemy = 0x7f08022b;

  public static final int flag_saint_helena = 0x7f08022c;

  public static final int flag_saint_kitts_and_nevis = 0x7f08022d;

  public static final int flag_saint_lucia = 0x7f08022e;

  public static final int flag_saint_martin = 0x7f08022f;

  public static final int flag_saint_pierre = 0x7f080230;

  public static final int flag_saint_vicent_and_the_grenadines = 0x7f080231;

  public static final int flag_samoa = 0x7f080232;

  public static final int flag_san_marino = 0x7f080233;

  public static final int flag_sao_tome_and_principe = 0x7f080234;

  public static final int flag_saudi_arabia = 0x7f080235;

  public static final int flag_senegal = 0x7f080236;

  public static final int flag_serbia = 0x7f080237;

  public static final int flag_seychelles = 0x7f080238;

  public static final int flag_sierra_leone = 0x7f080239;

  public static final int flag_singapore = 0x7f08023a;

  public static final int flag_slovakia = 0x7f08023b;

  public static final int flag_slovenia = 0x7f08023c;

  public static final int flag_soloman_islands = 0x7f08023d;

  public static final int flag_somalia = 0x7f08023e;

  public static final int flag_south_africa = 0x7f08023f;

  public static final int flag_south_georgia = 0x7f080240;

  public static final int flag_south_korea = 0x7f080241;

  public static final int flag_south_sudan = 0x7f080242;

  public static final int flag_spain = 0x7f080243;

  public static final int flag_sri_lanka = 0x7f080244;

  public static final int flag_sudan = 0x7f080245;

  public static final int flag_suriname = 0x7f080246;

  public static final int flag_swaziland = 0x7f080247;

  public static final int flag_sweden = 0x7f080248;

  public static final int flag_switzerland = 0x7f080249;

  public static final int flag_syria = 0x7f08024a;

  public static final int flag_taiwan = 0x7f08024b;

  public static final int flag_tajikistan = 0x7f08024c;

  public static final int flag_tanzania = 0x7f08024d;

  public static final int flag_thailand = 0x7f08024e;

  public static final int flag_timor_leste = 0x7f08024f;

  public static final int flag_togo = 0x7f080250;

  public static final int flag_tokelau = 0x7f080251;

  public static final int flag_tonga = 0x7f080252;

  /**
   * flag_transparent sits inside the flag_ run at entry 0x253 (595), ordered by its text like its
   * neighbours. Anything that treats the flag_ fields as the contiguous block from 378 to 617
   * includes it at offset 595 − 378 = 217.
   */
  public static final int flag_transparent = 0x7f080253;

  public static final int flag_trinidad_and_tobago = 0x7f080254;

  public static final int flag_tunisia = 0x7f080255;

  public static final int flag_turkey = 0x7f080256;

  public static final int flag_turkmenistan = 0x7f080257;

  public static final int flag_turks_and_caicos_islands = 0x7f080258;

  public static final int flag_tuvalu = 0x7f080259;

  public static final int flag_uae = 0x7f08025a;

  public static final int flag_uganda = 0x7f08025b;

  public static final int flag_ukraine = 0x7f08025c;

  public static final int flag_united_kingdom = 0x7f08025d;

  public static final int flag_united_states_of_america = 0x7f08025e;

  public static final int flag_uruguay = 0x7f08025f;

  public static final int flag_us_virgin_islands = 0x7f080260;

  public static final int flag_uzbekistan = 0x7f080261;

  public static final int flag_vanuatu = 0x7f080262;

  public static final int flag_vatican_city = 0x7f080263;

  public static final int flag_venezuela = 0x7f080264;

  public static final int flag_vietnam = 0x7f080265;

  public static final int flag_wallis_and_futuna = 0x7f080266;

  public static final int flag_yemen = 0x7f080267;

  public static final int flag_zambia = 0x7f080268;

  /**
   * This is the last flag_ entry at 0x269 (617). The next field begins a different prefix at 618,
   * which closes the 240-field range counted at the start of the run.
   */
  public static final int flag_zimbabwe = 0x7f080269;

  public static final int google_play_store_badge_en = 0x7f08026a;

  public static final int googleg_disabled_color_18 = 0x7f08026b;

  public static final int googleg_standard_color_18 = 0x7f08026c;

  public static final int grey_circle_background = 0x7f08026d;

  public static final int health_ask_permission = 0x7f08026e;

  public static final int health_install_app = 0x7f08026f;

  public static final int health_not_supported = 0x7f080270;

  public static final int health_success = 0x7f080271;

  /**
   * The fields are not in strict name order. This one, at entry 0x272 (626), sits between
   * health_success (625) and ic_88_percent (627). A field's id therefore cannot be worked out from
   * the alphabetical rank of its name; the value has to be read from the field itself.
   */
  public static final int quabetro_text_cursor = 0x7f080272;

  /**
   * The ic_ run starts here at entry 0x273 (627) and ends at ic_zerobites, 0x3d8 (984): 984 − 627
   * + 1 = 358 fields. It is the largest single prefix group in the class.
   */
  public static final int ic_88_percent = 0x7f080273;

  public static final int ic_activity = 0x7f080274;

  public static final int ic_add_contact_list_off = 0x7f080275;

  public static final int ic_add_contact_list_on = 0x7f080276;

  public static final int ic_add_friends = 0x7f080277;

  public static final int ic_add_friends_off = 0x7f080278;

  public static final int ic_add_friends_on = 0x7f080279;

  public static final int ic_add_photo = 0x7f08027a;

  public static final int ic_ai_sueport = 0x7f08027b;

  public static final int ic_alert = 0x7f08027c;

  public static final int ic_apple_empty = 0x7f08027d;

  public static final int ic_apple_full = 0x7f08027e;

  public static final int ic_arrow_back_black_24 = 0x7f08027f;

  public static final int ic_arrow_cta = 0x7f080280;

  public static final int ic_arrow_drop_down_white_24dp = 0x7f080281;

  public static final int ic_arrow_left = 0x7f080282;

  public static final int ic_arrow_right = 0x7f080283;

  public static final int ic_arrow_up = 0x7f080284;

  public static final int ic_back_black = 0x7f080285;

  public static final int ic_background_bites = 0x7f080286;

  /**
   * Numeric suffixes in these names sort as text, so the ids follow text order, not numeric order:
   * _10 is 0x287 (647), _100 is 0x288 (648), _25 is 0x289 (649), _5 is 0x28a (650), _50 is 0x28b
   * (651) and _75 is 0x28c (652). Stepping through milestones in numeric order means listing the
   * fields explicitly.
   */
  public static final int ic_badge_10 = 0x7f080287;

  public static final int ic_badge_100 = 0x7f080288;

  public static final int ic_badge_25 = 0x7f080289;

  public static final int ic_badge_5 = 0x7f08028a;

  public static final int ic_badge_50 = 0x7f08028b;

  public static final int ic_badge_75 = 0x7f08028c;

  public static final int ic_badge_coach = 0x7f08028d;

  /**
   * The ic_badge_congrats_ fields take twelve entries, 0x28e (654) to 0x299 (665). The plain
   * numeric names, the first_lbl name and the percent_ names are interleaved by text order, so the
   * percent_ fields form their own sub-run from 661 to 665.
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
   * The ic_badge_small_ fields take twelve entries, 0x29d (669) to 0x2a8 (680). Here the _percent
   * and _lbs names for the same number alternate: for example _10_percent is 670 and _10lbs is
   * 671. Each pair is two distinct ids.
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

  public static final int ic_balance_plan = 0x7f0802a9;

  public static final int ic_banner_upgrade_community = 0x7f0802aa;

  public static final int ic_barcode = 0x7f0802ab;

  public static final int ic_barcode_black = 0x7f0802ac;

  public static final int ic_baseline_retry_48 = 0x7f0802ad;

  public static final int ic_beer = 0x7f0802ae;

  public static final int ic_bell = 0x7f0802af;

  public static final int ic_bell_off = 0x7f0802b0;

  public static final int ic_bell_on = 0x7f0802b1;

  public static final int ic_bottle = 0x7f0802b2;

  /**
   * The ic_bottom_ fields take eight entries, 0x2b3 (691) to 0x2ba (698), as four off/on pairs.
   * Within each pair the _off field comes first, so each _on id is its _off id plus one (community
   * 691/692, progress 693/694, recipe 695/696, tracker 697/698).
   */
  public static final int ic_bottom_community_off = 0x7f0802b3;

  public static final int ic_bottom_community_on = 0x7f0802b4;

  public static final int ic_bottom_progress_off = 0x7f0802b5;

  public static final int ic_bottom_progress_on = 0x7f0802b6;

  public static final int ic_bottom_recipe_off = 0x7f0802b7;

  public static final int ic_bottom_recipe_on = 0x7f0802b8;

  public static final int ic_bottom_tracker_off = 0x7f0802b9;

  public static final int ic_bottom_tracker_on = 0x7f0802ba;

  public static final int ic_calculator = 0x7f0802bb;

  public static final int ic_calendar = 0x7f0802bc;

  /**
   * The ic_call_ fields take six entries, 0x2bd (701) to 0x2c2 (706). Each answer and decline name
   * has a separate _low field, always declared right after its base name.
   */
  public static final int ic_call_answer = 0x7f0802bd;

  public static final int ic_call_answer_low = 0x7f0802be;

  public static final int ic_call_answer_video = 0x7f0802bf;

  public static final int ic_call_answer_video_low = 0x7f0802c0;

  public static final int ic_call_decline = 0x7f0802c1;

  public static final int ic_call_decline_low = 0x7f0802c2;

  public static final int ic_camera = 0x7f0802c3;

  public static final int ic_camera_before_and_after = 0x7f0802c4;

  public static final int ic_capture_close = 0x7f0802c5;

  public static final int ic_capture_flash_off = 0x7f0802c6;

  public static final int ic_capture_flash_on = 0x7f0802c7;

  public static final int ic_category_breakfast = 0x7f0802c8;

  public static final int ic_category_chicken = 0x7f0802c9;

  public static final int ic_category_dinner = 0x7f0802ca;

  public static final int ic_category_low_carb = 0x7f0802cb;

  public static final int ic_category_pasta = 0x7f0802cc;

  public static final int ic_category_salmon = 0x7f0802cd;

  public static final int ic_category_smoothie = 0x7f0802ce;

  public static final int ic_chat = 0x7f0802cf;

  public static final int ic_check_30 = 0x7f0802d0;

  public static final int ic_check_circle = 0x7f0802d1;

  public static final int ic_check_circle_white = 0x7f0802d2;

  public static final int ic_check_off_30 = 0x7f0802d3;

  public static final int ic_check_white_18dp = 0x7f0802d4;

  public static final int ic_checked = 0x7f0802d5;

  public static final int ic_checklist_checked = 0x7f0802d6;

  public static final int ic_checkmark = 0x7f0802d7;

  public static final int ic_choose_close = 0x7f0802d8;

  public static final int ic_clear_black_24 = 0x7f0802d9;

  public static final int ic_clock = 0x7f0802da;

  public static final int ic_clock_black_24dp = 0x7f0802db;

  public static final int ic_clock_off = 0x7f0802dc;

  public static final int ic_clock_on = 0x7f0802dd;

  public static final int ic_close = 0x7f0802de;

  public static final int ic_close_attachment = 0x7f0802df;

  public static final int ic_close_black = 0x7f0802e0;

  public static final int ic_close_blue = 0x7f0802e1;

  public static final int ic_close_button_nav = 0x7f0802e2;

  public static final int ic_close_negative = 0x7f0802e3;

  public static final int ic_close_thin = 0x7f0802e4;

  public static final int ic_close_white = 0x7f0802e5;

  public static final int ic_comments_2 = 0x7f0802e6;

  public static final int ic_community = 0x7f0802e7;

  public static final int ic_copy_next = 0x7f0802e8;

  public static final int ic_copy_previous = 0x7f0802e9;

  public static final int ic_cup = 0x7f0802ea;

  public static final int ic_customized_shortcuts = 0x7f0802eb;

  public static final int ic_cutlery = 0x7f0802ec;

  public static final int ic_cutlery_v2 = 0x7f0802ed;

  public static final int ic_delete_white = 0x7f0802ee;

  /**
   * The four ic_difficulty_ ids are 0x2ef (751) easy, 0x2f0 (752) hard, 0x2f1 (753) moderate and
   * 0x2f2 (754) none. As with every group here, the order is by name text, so the ids do not rise
   * with difficulty.
   */
  public static final int ic_difficulty_easy = 0x7f0802ef;

  public static final int ic_difficulty_hard = 0x7f0802f0;

  public static final int ic_difficulty_moderate = 0x7f0802f1;

  public static final int ic_difficulty_none = 0x7f0802f2;

  public static final int ic_dots_vertical = 0x7f0802f3;

  public static final int ic_download = 0x7f0802f4;

  public static final int ic_drag = 0x7f0802f5;

  public static final int ic_empty_dracula = 0x7f0802f6;

  public static final int ic_empty_list = 0x7f0802f7;

  public static final int ic_empty_star = 0x7f0802f8;

  public static final int ic_empty_zhihu = 0x7f0802f9;

  public static final int ic_exclamation = 0x7f0802fa;

  public static final int ic_explore_pro_coach = 0x7f0802fb;

  public static final int ic_explore_pro_groups = 0x7f0802fc;

  public static final int ic_explore_pro_keto = 0x7f0802fd;

  public static final int ic_explore_pro_recipe = 0x7f0802fe;

  public static final int ic_explore_pro_voice = 0x7f0802ff;

  public static final int ic_export = 0x7f080300;

  public static final int ic_export_logs = 0x7f080301;

  public static final int ic_favorite_set = 0x7f080302;

  public static final int ic_favorite_unset = 0x7f080303;

  public static final int ic_feed = 0x7f080304;

  public static final int ic_filled_scale = 0x7f080305;

  public static final int ic_filter_checked = 0x7f080306;

  public static final int ic_filter_off = 0x7f080307;

  public static final int ic_filter_on = 0x7f080308;

  public static final int ic_fitbit = 0x7f080309;

  public static final int ic_fitbit_man = 0x7f08030a;

  public static final int ic_food_breakfast = 0x7f08030b;

  public static final int ic_food_dinner = 0x7f08030c;

  public static final int ic_food_lunch = 0x7f08030d;

  public static final int ic_food_pro = 0x7f08030e;

  public static final int ic_food_snack = 0x7f08030f;

  public static final int ic_full_arrow_left = 0x7f080310;

  public static final int ic_full_arrow_right = 0x7f080311;

  public static final int ic_gallery = 0x7f080312;

  public static final int ic_gif = 0x7f080313;

  public static final int ic_grain_empty = 0x7f080314;

  public static final int ic_grain_full = 0x7f080315;

  public static final int ic_group_placeholder = 0x7f080316;

  public static final int ic_groups = 0x7f080317;

  public static final int ic_groups_off = 0x7f080318;

  public static final int ic_groups_on = 0x7f080319;

  public static final int ic_half_star = 0x7f08031a;

  public static final int ic_half_the_crew = 0x7f08031b;

  public static final int ic_hashtag_empty = 0x7f08031c;

  public static final int ic_hashtag_filled = 0x7f08031d;

  public static final int ic_health = 0x7f08031e;

  public static final int ic_health_connect_logo = 0x7f08031f;

  /**
   * The ic_hex_ fields take eight consecutive entries, 0x320 (800) to 0x327 (807), one per colour
   * word in the name, in text order from blue to yellow.
   */
  public static final int ic_hex_blue = 0x7f080320;

  public static final int ic_hex_green = 0x7f080321;

  public static final int ic_hex_grey = 0x7f080322;

  public static final int ic_hex_orange = 0x7f080323;

  public static final int ic_hex_pink = 0x7f080324;

  public static final int ic_hex_purple = 0x7f080325;

  public static final int ic_hex_rainbow = 0x7f080326;

  public static final int ic_hex_yellow = 0x7f080327;

  public static final int ic_hide_pwd = 0x7f080328;

  public static final int ic_home_off = 0x7f080329;

  public static final int ic_home_on = 0x7f08032a;

  public static final int ic_icon_info = 0x7f08032b;

  public static final int ic_intensity_detail = 0x7f08032c;

  /**
   * The intensity names take entries 0x32c (812) to 0x332 (818). The detail field comes first,
   * then the high, low and moderate levels, each with a female id before a male id; for example,
   * high is 813 for female and 814 for male.
   */
  public static final int ic_intensity_high_female = 0x7f08032d;

  public static final int ic_intensity_high_male = 0x7f08032e;

  public static final int ic_intensity_low_female = 0x7f08032f;

  public static final int ic_intensity_low_male = 0x7f080330;

  public static final int ic_intensity_moderate_female = 0x7f080331;

  public static final int ic_intensity_moderate_male = 0x7f080332;

  public static final int ic_intro_welcome = 0x7f080333;

  public static final int ic_jug = 0x7f080334;

  public static final int ic_keep_pro_brands = 0x7f080335;

  public static final int ic_keep_pro_community = 0x7f080336;

  public static final int ic_keep_pro_macro_tracking = 0x7f080337;

  public static final int ic_keep_pro_recipes = 0x7f080338;

  public static final int ic_keep_pro_weight = 0x7f080339;

  public static final int ic_keeping_keto = 0x7f08033a;

  public static final int ic_keyboard_black_24dp = 0x7f08033b;

  /**
   * The four landing fields are 0x33c (828) to 0x33f (831). Their digits 1 to 4 happen to match
   * their order, so the second one is the first plus one. That holds because single digits sort
   * the same as text and as numbers.
   */
  public static final int ic_landing_1 = 0x7f08033c;

  public static final int ic_landing_2 = 0x7f08033d;

  public static final int ic_landing_3 = 0x7f08033e;

  public static final int ic_landing_4 = 0x7f08033f;

  public static final int ic_launch = 0x7f080340;

  public static final int ic_launcher_background = 0x7f080341;

  public static final int ic_launcher_foreground = 0x7f080342;

  public static final int ic_launcher_foreground_square = 0x7f080343;

  public static final int ic_learn_basics_content_1 = 0x7f080344;

  public static final int ic_learn_basics_content_2 = 0x7f080345;

  public static final int ic_learn_basics_content_3 = 0x7f080346;

  public static final int ic_lock = 0x7f080347;

  public static final int ic_lock_new_negative = 0x7f080348;

  public static final int ic_m3_chip_check = 0x7f080349;

  public static final int ic_m3_chip_checked_circle = 0x7f08034a;

  public static final int ic_m3_chip_close = 0x7f08034b;

  public static final int ic_macros_and_calories = 0x7f08034c;

  public static final int ic_meal_breakfast = 0x7f08034d;

  public static final int ic_meal_dinner = 0x7f08034e;

  public static final int ic_meal_empty = 0x7f08034f;

  public static final int ic_meal_lunch = 0x7f080350;

  public static final int ic_meal_plans = 0x7f080351;

  public static final int ic_meal_snack = 0x7f080352;

  public static final int ic_mealplan = 0x7f080353;

  public static final int ic_mic = 0x7f080354;

  public static final int ic_milestone_badge_outline = 0x7f080355;

  public static final int ic_milestone_goal = 0x7f080356;

  public static final int ic_milestone_ten_percent = 0x7f080357;

  public static final int ic_milestone_unlocked = 0x7f080358;

  public static final int ic_milk_empty = 0x7f080359;

  public static final int ic_milk_full = 0x7f08035a;

  public static final int ic_minus = 0x7f08035b;

  public static final int ic_more = 0x7f08035c;

  public static final int ic_mtrl_checked_circle = 0x7f08035d;

  public static final int ic_mtrl_chip_checked_black = 0x7f08035e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08035f;

  public static final int ic_mtrl_chip_close_circle = 0x7f080360;

  public static final int ic_myfood = 0x7f080361;

  public static final int ic_myrecipe = 0x7f080362;

  public static final int ic_no_posts = 0x7f080363;

  public static final int ic_notifications_empty = 0x7f080364;

  public static final int ic_oil_empty = 0x7f080365;

  public static final int ic_oil_full = 0x7f080366;

  public static final int ic_onboarding_upgrade_feature_6 = 0x7f080367;

  public static final int ic_onboarding_upgrade_pro = 0x7f080368;

  public static final int ic_pencil = 0x7f080369;

  public static final int ic_people_outline = 0x7f08036a;

  public static final int ic_people_outline_2 = 0x7f08036b;

  public static final int ic_people_outline_3 = 0x7f08036c;

  public static final int ic_permission_audio = 0x7f08036d;

  public static final int ic_photo_camera_white_24dp = 0x7f08036e;

  public static final int ic_picture = 0x7f08036f;

  public static final int ic_pill_empty = 0x7f080370;

  public static final int ic_pill_full = 0x7f080371;

  public static final int ic_pin = 0x7f080372;

  public static final int ic_pinned_post_placeholder = 0x7f080373;

  public static final int ic_placeholder_group = 0x7f080374;

  public static final int ic_placeholder_group_small_any = 0x7f080375;

  public static final int ic_placeholder_group_small_first = 0x7f080376;

  public static final int ic_placeholder_group_small_first_and_last = 0x7f080377;

  public static final int ic_placeholder_group_small_last = 0x7f080378;

  public static final int ic_placeholder_recipe = 0x7f080379;

  public static final int ic_plain_green_check = 0x7f08037a;

  /**
   * The ic_plan_ fields take 21 entries, 0x37b (891) to 0x38f (911): seven plan names with three
   * variants each, always in the order base, _simple, _title. For example, better_balance is 891,
   * 892 and 893.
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

  public static final int ic_pro_badge = 0x7f080395;

  public static final int ic_pro_badge_tracker = 0x7f080396;

  public static final int ic_protein_empty = 0x7f080397;

  public static final int ic_protein_full = 0x7f080398;

  public static final int ic_questionmark = 0x7f080399;

  public static final int ic_quickadd = 0x7f08039a;

  public static final int ic_rate_star = 0x7f08039b;

  public static final int ic_recipe = 0x7f08039c;

  public static final int ic_recipe_bites = 0x7f08039d;

  public static final int ic_recipe_breakfast = 0x7f08039e;

  public static final int ic_recipe_builder = 0x7f08039f;

  public static final int ic_recipe_camera = 0x7f0803a0;

  public static final int ic_recipe_database = 0x7f0803a1;

  public static final int ic_recipe_dinner = 0x7f0803a2;

  public static final int ic_recipe_lunch = 0x7f0803a3;

  public static final int ic_recipe_no_recent = 0x7f0803a4;

  public static final int ic_recipe_snack = 0x7f0803a5;

  public static final int ic_reload = 0x7f0803a6;

  public static final int ic_replace_before_after_picture = 0x7f0803a7;

  public static final int ic_restaurant = 0x7f0803a8;

  public static final int ic_restaurant_v2 = 0x7f0803a9;

  public static final int ic_retry = 0x7f0803aa;

  public static final int ic_search = 0x7f0803ab;

  public static final int ic_search_black = 0x7f0803ac;

  public static final int ic_search_black_24 = 0x7f0803ad;

  public static final int ic_search_blue = 0x7f0803ae;

  public static final int ic_search_empty_state = 0x7f0803af;

  public static final int ic_search_no_results = 0x7f0803b0;

  public static final int ic_see = 0x7f0803b1;

  public static final int ic_servings = 0x7f0803b2;

  public static final int ic_share = 0x7f0803b3;

  public static final int ic_share_variant = 0x7f0803b4;

  public static final int ic_share_white = 0x7f0803b5;

  public static final int ic_show_pwd = 0x7f0803b6;

  public static final int ic_snack_and_beer = 0x7f0803b7;

  public static final int ic_snacks = 0x7f0803b8;

  public static final int ic_star = 0x7f0803b9;

  public static final int ic_star_24dp = 0x7f0803ba;

  public static final int ic_star_off = 0x7f0803bb;

  public static final int ic_star_off_large = 0x7f0803bc;

  /**
   * The star fields form separate on/off and large/small ids, 0x3bb (955) for off, 0x3bc (956) for
   * off_large, 0x3bd (957) for on and 0x3be (958) for on_large. A state and size choice needs its
   * own field, not an offset.
   */
  public static final int ic_star_on = 0x7f0803bd;

  public static final int ic_star_on_large = 0x7f0803be;

  public static final int ic_star_v2 = 0x7f0803bf;

  public static final int ic_star_v2_on = 0x7f0803c0;

  public static final int ic_swipe_dismiss = 0x7f0803c1;

  public static final int ic_take_photo = 0x7f0803c2;

  public static final int ic_toast_folder = 0x7f0803c3;

  public static final int ic_tracker_activity = 0x7f0803c4;

  public static final int ic_tracker_breakfast = 0x7f0803c5;

  public static final int ic_tracker_delete = 0x7f0803c6;

  public static final int ic_tracker_dinner = 0x7f0803c7;

  public static final int ic_tracker_extra = 0x7f0803c8;

  public static final int ic_tracker_health = 0x7f0803c9;

  public static final int ic_tracker_lunch = 0x7f0803ca;

  public static final int ic_tracker_snack = 0x7f0803cb;

  public static final int ic_trash_30dp = 0x7f0803cc;

  public static final int ic_trash_can = 0x7f0803cd;

  public static final int ic_unsee = 0x7f0803ce;

  public static final int ic_user_name_left = 0x7f0803cf;

  public static final int ic_voice_tracking = 0x7f0803d0;

  public static final int ic_warning = 0x7f0803d1;

  public static final int ic_warning_blue = 0x7f0803d2;

  public static final int ic_warning_triangle = 0x7f0803d3;

  public static final int ic_water_empty = 0x7f0803d4;

  public static final int ic_water_full = 0x7f0803d5;

  public static final int ic_weigh_scale = 0x7f0803d6;

  public static final int ic_weight = 0x7f0803d7;

  /**
   * This closes the ic_ run at 0x3d8 (984). The icon_ fields that follow begin at 985 and form a
   * separate group, because text order puts icon_ after every ic_ name.
   */
  public static final int ic_zerobites = 0x7f0803d8;

  /**
   * The icon_ fields take entries 0x3d9 (985) to 0x3e7 (999), 15 ids. Entry 999 is followed
   * directly by 1000 at img_avocado_doc, with no gap.
   */
  public static final int icon_checklist_progress = 0x7f0803d9;

  public static final int icon_explore_pro_balance = 0x7f0803da;

  public static final int icon_explore_pro_community = 0x7f0803db;

  public static final int icon_explore_pro_export = 0x7f0803dc;

  public static final int icon_explore_pro_fitbit = 0x7f0803dd;

  public static final int icon_explore_pro_macronutrient = 0x7f0803de;

  public static final int icon_explore_pro_mealplan = 0x7f0803df;

  public static final int icon_explore_pro_restaurant = 0x7f0803e0;

  public static final int icon_explore_pro_snack = 0x7f0803e1;

  public static final int icon_onboarding_upgrade_feature_1 = 0x7f0803e2;

  public static final int icon_onboarding_upgrade_feature_2 = 0x7f0803e3;

  public static final int icon_onboarding_upgrade_feature_3 = 0x7f0803e4;

  /**
   * The numbered names jump from _3 to _5, while the values step from 0x3e4 (996) to 0x3e5 (997).
   * Numbers in names and positions in the id sequence are unrelated.
   */
  public static final int icon_onboarding_upgrade_feature_5 = 0x7f0803e5;

  public static final int icon_plan_check = 0x7f0803e6;

  public static final int icon_store = 0x7f0803e7;

  /**
   * The img_ fields take entries 0x3e8 (1000) to 0x3fb (1019), 20 ids in a row. As a signed int,
   * this first one is 2131230720 + 1000 = 2131231720.
   */
  public static final int img_avocado_doc = 0x7f0803e8;

  public static final int img_badge_goal = 0x7f0803e9;

  public static final int img_big_plus_btn = 0x7f0803ea;

  public static final int img_come_join_us = 0x7f0803eb;

  public static final int img_error_avocado = 0x7f0803ec;

  public static final int img_food_placeholder = 0x7f0803ed;

  public static final int img_invite_us_in = 0x7f0803ee;

  public static final int img_keto_alert = 0x7f0803ef;

  public static final int img_logo_better_balance = 0x7f0803f0;

  public static final int img_logo_calorie_command = 0x7f0803f1;

  public static final int img_logo_carb_conscious = 0x7f0803f2;

  public static final int img_logo_conquer_cravings = 0x7f0803f3;

  public static final int img_logo_sugar_smart = 0x7f0803f4;

  public static final int img_logo_white = 0x7f0803f5;

  public static final int img_recipe_database = 0x7f0803f6;

  public static final int img_spoonacular_placeholder = 0x7f0803f7;

  public static final int img_spread_the_word = 0x7f0803f8;

  public static final int img_streak_help = 0x7f0803f9;

  public static final int img_wait_for_agreement = 0x7f0803fa;

  public static final int img_we_love_new_people = 0x7f0803fb;

  public static final int indicator_focused = 0x7f0803fc;

  public static final int indicator_unfocused = 0x7f0803fd;

  /**
   * The layer_ fields take entries 0x3fe (1022) to 0x407 (1031), ten ids. They sit just after the
   * two indicator_ entries, 1020 and 1021.
   */
  public static final int layer_common_bg = 0x7f0803fe;

  public static final int layer_empty = 0x7f0803ff;

  public static final int layer_filled = 0x7f080400;

  public static final int layer_focusing = 0x7f080401;

  public static final int layer_progress_line = 0x7f080402;

  public static final int layer_progress_radius = 0x7f080403;

  public static final int layer_progress_warning = 0x7f080404;

  public static final int layer_splash = 0x7f080405;

  public static final int layer_upgrade_pro_bg = 0x7f080406;

  public static final int layer_white_bg = 0x7f080407;

  public static final int logo_google = 0x7f080408;

  public static final int logo_healthicare = 0x7f080409;

  /**
   * The m3_ fields take entries 0x40a (1034) to 0x414 (1044), eleven ids. The text order places
   * m3_ after logo_ and before main_.
   */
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

  /**
   * The md_ fields take entries 0x420 (1056) to 0x42c (1068), 13 ids. Dark variants come straight
   * after their base names, as with md_btn_selected at 1056 and md_btn_selected_dark at 1057.
   */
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

  /**
   * The messenger_ fields take entries 0x42f (1071) to 0x437 (1079), nine ids. Each colour and
   * size combination is its own field.
   */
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

  /**
   * The mtrl_ run covers entries 0x439 (1081) to 0x45d (1117), 37 ids. The checkbox and switch
   * state names inside it each have their own value, with no shared id between states.
   */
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

  /**
   * The mtrl_switch_thumb_ fields take ten entries, 0x451 (1105) to 0x45a (1114). Names that list
   * the same states in a different order, such as checked_pressed at 1107 and pressed_checked at
   * 1110, are distinct fields with distinct ids.
   */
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

  public static final int no_group_found = 0x7f08045f;

  /**
   * The notification_ fields take twelve entries, 0x460 (1120) to 0x46b (1131), and
   * notify_panel_notification_icon_bg follows at 1132. These are ordinary ids of this type like
   * the rest, passed to the same resource calls.
   */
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

  public static final int overlaymeal_plan_upgrade = 0x7f08046d;

  public static final int pinned_post_default = 0x7f08046e;

  public static final int placeholder_chart_macros_1 = 0x7f08046f;

  public static final int placeholder_dark = 0x7f080470;

  public static final int placeholder_progress_activity_more = 0x7f080471;

  public static final int placeholder_progress_see_metrics = 0x7f080472;

  /**
   * The plan_cover_ fields take 14 entries, 0x473 (1139) to 0x480 (1152): seven plan names, each
   * with a _big field right after its base. The ic_plan_ group uses three fields per plan, so its
   * ids and these ids are not linked by any single offset. For better_balance the gap is 1139 −
   * 891 = 248, while for sugar_smart it is 1151 − 909 = 242.
   */
  public static final int plan_cover_better_balance = 0x7f080473;

  public static final int plan_cover_better_balance_big = 0x7f080474;

  public static final int plan_cover_calorie_command = 0x7f080475;

  public static final int plan_cover_calorie_command_big = 0x7f080476;

  public static final int plan_cover_carb_conscious = 0x7f080477;

  public static final int plan_cover_carb_conscious_big = 0x7f080478;

  public static final int plan_cover_conquer_cravings = 0x7f080479;

  public static final int plan_cover_conquer_cravings_big = 0x7f08047a;

  public static final int plan_cover_quabetro_fresh = 0x7f08047b;

  public static final int plan_cover_quabetro_fresh_big = 0x7f08047c;

  public static final int plan_cover_keeping_keto = 0x7f08047d;

  public static final int plan_cover_keeping_keto_big = 0x7f08047e;

  public static final int plan_cover_sugar_smart = 0x7f08047f;

  public static final int plan_cover_sugar_smart_big = 0x7f080480;

  public static final int progress_bar = 0x7f080481;

  /**
   * The qmui_ fields take entries 0x482 (1154) to 0x4a2 (1186), 33 ids. The qmui_s_ names sort
   * after qmui_popup_ and before qmui_switch_, purely by text.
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

  public static final int ripple_for_transparent_bg = 0x7f0804a3;

  public static final int ripple_white_bg = 0x7f0804a4;

  public static final int ripple_white_round_bg = 0x7f0804a5;

  public static final int scan_light = 0x7f0804a6;

  /**
   * The selector_ fields take entries 0x4a7 (1191) to 0x4ca (1226), 36 ids. A selector id names a
   * single entry like any other; this class records only the number, not which other entries that
   * resource refers to.
   */
  public static final int selector_16_light_blue_transparent = 0x7f0804a7;

  public static final int selector_action_button = 0x7f0804a8;

  public static final int selector_action_button_error = 0x7f0804a9;

  public static final int selector_action_button_outline = 0x7f0804aa;

  public static final int selector_action_button_white = 0x7f0804ab;

  public static final int selector_bg_top_nav_button = 0x7f0804ac;

  /**
   * The four selector_bottombar_ ids are 0x4ad (1197) to 0x4b0 (1200). They follow the same text
   * order as the ic_bottom_ pairs: community, progress, recipe, tracker.
   */
  public static final int selector_bottombar_community = 0x7f0804ad;

  public static final int selector_bottombar_progress = 0x7f0804ae;

  public static final int selector_bottombar_recipe = 0x7f0804af;

  public static final int selector_bottombar_tracker = 0x7f0804b0;

  public static final int selector_btn = 0x7f0804b1;

  public static final int selector_capture_flash = 0x7f0804b2;

  public static final int selector_checklist_check = 0x7f0804b3;

  public static final int selector_choice_check = 0x7f0804b4;

  public static final int selector_comment_send = 0x7f0804b5;

  public static final int selector_filter_button = 0x7f0804b6;

  /**
   * The selector_food_ fields take five entries, 0x4b7 (1207) to 0x4bb (1211). favorite sits
   * between dinner and lunch because of text order, so the four meal names are not contiguous.
   */
  public static final int selector_food_breakfast = 0x7f0804b7;

  public static final int selector_food_dinner = 0x7f0804b8;

  public static final int selector_food_favorite = 0x7f0804b9;

  public static final int selector_food_lunch = 0x7f0804ba;

  public static final int selector_food_snack = 0x7f0804bb;

  public static final int selector_gender_btn = 0x7f0804bc;

  public static final int selector_group_join = 0x7f0804bd;

  public static final int selector_groups_button = 0x7f0804be;

  public static final int selector_home_button = 0x7f0804bf;

  public static final int selector_invite_button = 0x7f0804c0;

  public static final int selector_invite_friend = 0x7f0804c1;

  public static final int selector_item_filter_state = 0x7f0804c2;

  public static final int selector_item_meaplan_property_state = 0x7f0804c3;

  public static final int selector_menu_indicator = 0x7f0804c4;

  public static final int selector_notifications_button = 0x7f0804c5;

  public static final int selector_picker_option_1 = 0x7f0804c6;

  public static final int selector_progress_activity_header = 0x7f0804c7;

  public static final int selector_radius_blue = 0x7f0804c8;

  public static final int selector_radius_none = 0x7f0804c9;

  public static final int selector_white_btn = 0x7f0804ca;

  public static final int settings_bottom_logo = 0x7f0804cb;

  public static final int settings_divider = 0x7f0804cc;

  public static final int settings_sharing_export = 0x7f0804cd;

  public static final int settings_sharing_fitbit = 0x7f0804ce;

  public static final int shadow_bottom = 0x7f0804cf;

  public static final int shadow_for_bottom_tab = 0x7f0804d0;

  public static final int shadow_left = 0x7f0804d1;

  public static final int shadow_right = 0x7f0804d2;

  public static final int shadow_top = 0x7f0804d3;

  /**
   * The shape_ run covers entries 0x4d4 (1236) to 0x523 (1315), 80 ids, the second largest prefix
   * group after ic_.
   */
  public static final int shape_16_radius_light_blue = 0x7f0804d4;

  public static final int shape_20_radius_off_grey = 0x7f0804d5;

  public static final int shape_20_radius_white = 0x7f0804d6;

  public static final int shape_30_radius = 0x7f0804d7;

  public static final int shape_30_radius_white = 0x7f0804d8;

  public static final int shape_bg_linear_gradient = 0x7f0804d9;

  public static final int shape_bg_search = 0x7f0804da;

  public static final int shape_border_blue = 0x7f0804db;

  public static final int shape_bottom_corner_white = 0x7f0804dc;

  public static final int shape_bottom_half_gray = 0x7f0804dd;

  public static final int shape_capsule = 0x7f0804de;

  public static final int shape_checklist_line = 0x7f0804df;

  public static final int shape_checklist_progress = 0x7f0804e0;

  public static final int shape_checklist_unchecked = 0x7f0804e1;

  public static final int shape_choice_check = 0x7f0804e2;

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

  public static final int shape_circle_solid_blue = 0x7f0804ee;

  public static final int shape_circle_solid_notifications = 0x7f0804ef;

  public static final int shape_circle_transparent = 0x7f0804f0;

  public static final int shape_circle_transparent_large = 0x7f0804f1;

  public static final int shape_circle_white = 0x7f0804f2;

  public static final int shape_coach = 0x7f0804f3;

  public static final int shape_controller_top_gradient = 0x7f0804f4;

  public static final int shape_corner_white = 0x7f0804f5;

  public static final int shape_medium_radius_white = 0x7f0804f6;

  /**
   * The shape_milestone_rays_ fields take 27 entries, 0x4f7 (1271) to 0x511 (1297). They split
   * into bottom_ (7 ids, 1271 to 1277), dialog_ (8 ids, 1278 to 1285) and for_badge_ (12 ids, 1286
   * to 1297), so 7 + 8 + 12 = 27.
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
   * The names ending in p sort right after their plain number. _10 is 0x506 (1286), _100 is 0x507
   * (1287) and _10p is 0x508 (1288), so the percent-style ids are interleaved with the plain ones
   * rather than grouped.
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

  public static final int shape_price_primary_unselected = 0x7f080518;

  public static final int shape_price_secondary_unselected = 0x7f080519;

  public static final int shape_price_selected = 0x7f08051a;

  public static final int shape_radius_border_blue = 0x7f08051b;

  public static final int shape_radius_small_white = 0x7f08051c;

  public static final int shape_radius_solid_blue = 0x7f08051d;

  public static final int shape_radius_solid_red = 0x7f08051e;

  public static final int shape_radius_white = 0x7f08051f;

  public static final int shape_red_spot = 0x7f080520;

  public static final int shape_side_bar_bg = 0x7f080521;

  public static final int shape_solid_blue = 0x7f080522;

  public static final int shape_solid_yellow_20 = 0x7f080523;

  public static final int sugar_smart_circle_background = 0x7f080524;

  public static final int sugar_smart_pill_background = 0x7f080525;

  public static final int test_level_drawable = 0x7f080526;

  public static final int tooltip_frame_dark = 0x7f080527;

  public static final int tooltip_frame_light = 0x7f080528;

  public static final int tracker_activity_no_items_bg = 0x7f080529;

  public static final int tracker_activity_with_items_bg = 0x7f08052a;

  public static final int tracker_food_bot_corner_bg = 0x7f08052b;

  public static final int tracker_menu_bot_corner_bg = 0x7f08052c;

  public static final int tracker_menu_top_corner_bg = 0x7f08052d;

  public static final int tracker_pro = 0x7f08052e;

  public static final int trash_can = 0x7f08052f;

  /**
   * The vec_ run starts at 0x530 (1328) and ends at vec_weigh_before_after, 0x5b2 (1458): 1458 −
   * 1328 + 1 = 131 ids.
   */
  public static final int vec_add = 0x7f080530;

  public static final int vec_arrow_back = 0x7f080531;

  public static final int vec_arrow_back_white = 0x7f080532;

  public static final int vec_arrow_drop_down_black = 0x7f080533;

  public static final int vec_arrow_forward = 0x7f080534;

  public static final int vec_arrow_left_green = 0x7f080535;

  public static final int vec_arrow_right = 0x7f080536;

  public static final int vec_arrow_right_black = 0x7f080537;

  public static final int vec_arrow_right_blue = 0x7f080538;

  public static final int vec_barcode = 0x7f080539;

  public static final int vec_bottom_settings = 0x7f08053a;

  public static final int vec_close_white = 0x7f08053b;

  public static final int vec_collapse_up = 0x7f08053c;

  public static final int vec_comment_send_disabled = 0x7f08053d;

  public static final int vec_comment_send_enabled = 0x7f08053e;

  public static final int vec_delete = 0x7f08053f;

  public static final int vec_emoji_100_score = 0x7f080540;

  public static final int vec_emoji_clapping = 0x7f080541;

  public static final int vec_emoji_face_hearts = 0x7f080542;

  public static final int vec_emoji_folded_hands = 0x7f080543;

  public static final int vec_emoji_heart = 0x7f080544;

  public static final int vec_emoji_thumbs_up = 0x7f080545;

  public static final int vec_explore_pro_rating_empty = 0x7f080546;

  public static final int vec_explore_pro_rating_fill = 0x7f080547;

  public static final int vec_export = 0x7f080548;

  public static final int vec_export_2 = 0x7f080549;

  public static final int vec_favorite_empty = 0x7f08054a;

  public static final int vec_favorite_fill = 0x7f08054b;

  public static final int vec_filter_close = 0x7f08054c;

  public static final int vec_filter_favs = 0x7f08054d;

  public static final int vec_filter_posts = 0x7f08054e;

  public static final int vec_filter_users_like_me = 0x7f08054f;

  public static final int vec_food_breakfast = 0x7f080550;

  public static final int vec_food_delete = 0x7f080551;

  public static final int vec_food_dinner = 0x7f080552;

  public static final int vec_food_favorite_empty = 0x7f080553;

  public static final int vec_food_favorite_fill_blue = 0x7f080554;

  public static final int vec_food_favorite_fill_white = 0x7f080555;

  public static final int vec_food_lunch = 0x7f080556;

  public static final int vec_food_remove_2 = 0x7f080557;

  public static final int vec_food_replace_2 = 0x7f080558;

  public static final int vec_food_snack = 0x7f080559;

  public static final int vec_food_thumbnail = 0x7f08055a;

  public static final int vec_full_allowance = 0x7f08055b;

  public static final int vec_happy_lightbulb = 0x7f08055c;

  public static final int vec_quabetro_logo_50 = 0x7f08055d;

  public static final int vec_icon_plus = 0x7f08055e;

  public static final int vec_icon_plus_thick = 0x7f08055f;

  public static final int vec_icon_search_empty = 0x7f080560;

  public static final int vec_info = 0x7f080561;

  public static final int vec_info_blue = 0x7f080562;

  public static final int vec_invite_checked = 0x7f080563;

  public static final int vec_invite_friend = 0x7f080564;

  public static final int vec_invite_unchecked = 0x7f080565;

  public static final int vec_item_checked = 0x7f080566;

  public static final int vec_item_unchecked = 0x7f080567;

  /**
   * The vec_meal_plan_ fields take eight entries, 0x568 (1384) to 0x56f (1391), as four
   * base/_filled pairs. Each _filled id is its base id plus one; for example, breakfast is 1384
   * and breakfast_filled is 1385.
   */
  public static final int vec_meal_plan_breakfast = 0x7f080568;

  public static final int vec_meal_plan_breakfast_filled = 0x7f080569;

  public static final int vec_meal_plan_dinner = 0x7f08056a;

  public static final int vec_meal_plan_dinner_filled = 0x7f08056b;

  public static final int vec_meal_plan_lunch = 0x7f08056c;

  public static final int vec_meal_plan_lunch_filled = 0x7f08056d;

  public static final int vec_meal_plan_snack = 0x7f08056e;

  public static final int vec_meal_plan_snack_filled = 0x7f08056f;

  public static final int vec_menu_indicator = 0x7f080570;

  public static final int vec_menu_indicator_white = 0x7f080571;

  public static final int vec_more_horizontal = 0x7f080572;

  public static final int vec_no_data_voice_tracking = 0x7f080573;

  public static final int vec_onboarding_pro_no = 0x7f080574;

  public static final int vec_onboarding_pro_yes = 0x7f080575;

  public static final int vec_onboarding_recommend = 0x7f080576;

  public static final int vec_onboarding_upgrade_basic = 0x7f080577;

  public static final int vec_picture_before_after = 0x7f080578;

  public static final int vec_post_comment = 0x7f080579;

  public static final int vec_post_like_empty = 0x7f08057a;

  public static final int vec_post_like_fill = 0x7f08057b;

  public static final int vec_post_transmit = 0x7f08057c;

  /**
   * The three progress fields are 0x57d (1405), 0x57e (1406) and 0x57f (1407). Their single-digit
   * names sort the same as text and as numbers, so step n of 3 has id 1404 + n within this group.
   */
  public static final int vec_progress_1_of_3 = 0x7f08057d;

  public static final int vec_progress_2_of_3 = 0x7f08057e;

  public static final int vec_progress_3_of_3 = 0x7f08057f;

  public static final int vec_progress_icon = 0x7f080580;

  public static final int vec_recipe_bites = 0x7f080581;

  public static final int vec_recipe_error_loading = 0x7f080582;

  public static final int vec_recipe_no_data = 0x7f080583;

  public static final int vec_recipe_points_hexagon = 0x7f080584;

  public static final int vec_recipe_recent_searched = 0x7f080585;

  public static final int vec_recipe_recent_typed = 0x7f080586;

  public static final int vec_recipe_search_hint = 0x7f080587;

  public static final int vec_reload = 0x7f080588;

  public static final int vec_restaurant_placeholder = 0x7f080589;

  public static final int vec_round_close = 0x7f08058a;

  public static final int vec_sad_avocado = 0x7f08058b;

  public static final int vec_share = 0x7f08058c;

  public static final int vec_share_on_social = 0x7f08058d;

  public static final int vec_share_photo = 0x7f08058e;

  public static final int vec_small_icon = 0x7f08058f;

  public static final int vec_star_blue = 0x7f080590;

  public static final int vec_star_orange = 0x7f080591;

  public static final int vec_track_activity = 0x7f080592;

  public static final int vec_track_calculator = 0x7f080593;

  public static final int vec_track_checks = 0x7f080594;

  public static final int vec_track_food = 0x7f080595;

  public static final int vec_track_note = 0x7f080596;

  public static final int vec_track_scan = 0x7f080597;

  public static final int vec_track_voice = 0x7f080598;

  public static final int vec_track_weight = 0x7f080599;

  public static final int vec_track_zerobites = 0x7f08059a;

  public static final int vec_tracker_add = 0x7f08059b;

  public static final int vec_tracker_add_note = 0x7f08059c;

  public static final int vec_triangle_down = 0x7f08059d;

  /**
   * The vec_upgrade_feature_ fields take entries 0x59e (1438) to 0x5ac (1452), 15 ids in text
   * order of the words after the prefix.
   */
  public static final int vec_upgrade_feature_better_balance = 0x7f08059e;

  public static final int vec_upgrade_feature_calorie_tracking = 0x7f08059f;

  public static final int vec_upgrade_feature_community = 0x7f0805a0;

  public static final int vec_upgrade_feature_export = 0x7f0805a1;

  public static final int vec_upgrade_feature_fitbit = 0x7f0805a2;

  public static final int vec_upgrade_feature_food_tracking = 0x7f0805a3;

  public static final int vec_upgrade_feature_free = 0x7f0805a4;

  public static final int vec_upgrade_feature_keto = 0x7f0805a5;

  public static final int vec_upgrade_feature_macros_track = 0x7f0805a6;

  public static final int vec_upgrade_feature_meal_plan = 0x7f0805a7;

  public static final int vec_upgrade_feature_recipe_builder = 0x7f0805a8;

  public static final int vec_upgrade_feature_recipe_database = 0x7f0805a9;

  public static final int vec_upgrade_feature_restaurant = 0x7f0805aa;

  public static final int vec_upgrade_feature_snack = 0x7f0805ab;

  public static final int vec_upgrade_feature_voice = 0x7f0805ac;

  public static final int vec_voice = 0x7f0805ad;

  public static final int vec_voice_permission_denied = 0x7f0805ae;

  public static final int vec_voice_search = 0x7f0805af;

  public static final int vec_voice_to_listen = 0x7f0805b0;

  public static final int vec_weigh_in = 0x7f0805b1;

  public static final int vec_weight_before_after = 0x7f0805b2;

  public static final int white_bg_round = 0x7f0805b3;

  /**
   * This is the highest value in the class. 0x7f0805b4 has entry index 0x5b4, which is 1460, and
   * as a signed int it is 2131230720 + 1460 = 2131232180. With the lowest entry at 59, the class
   * holds 1460 − 59 + 1 = 1402 constants, which matches one per field.
   */
  public static final int white_bg_round_top = 0x7f0805b4;

  /**
   * The constructor is private and empty, so no code outside the class can create an instance.
   * With the class marked final, nothing can subclass it either.
   */
  private R$drawable() {
  }
}
