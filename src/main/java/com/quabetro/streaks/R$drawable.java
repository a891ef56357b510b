/*
 * Holds named int constants for drawable resources, one public static final field per name, with
 * no methods and no state that changes at run time. Each field has a literal initializer, so each
 * is a compile-time constant that the Java compiler copies into any class that reads it, rather
 * than a value looked up from this class when the program runs. In the order listed, the values
 * rise strictly from 2131230781 to 2131232180, so no two names share a value and each number maps
 * back to exactly one name.
 */
package com.quabetro.streaks;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside. It serves only as a holder of static fields, and every field here is
 * read through the class name.
 */
public final class R$drawable {
  /**
   * This is the first and smallest value in the table. Because these fields are compile-time
   * constants, an edit here reaches a caller only when that caller is recompiled. For example, a
   * class built while this field read 2131230781 keeps using 2131230781 until it is rebuilt, even
   * if the field here has since changed.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230781;

  public static final int abc_action_bar_item_background_material = 2131230782;

  public static final int abc_btn_borderless_material = 2131230783;

  public static final int abc_btn_check_material = 2131230784;

  public static final int abc_btn_check_material_anim = 2131230785;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230786;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230787;

  public static final int abc_btn_colored_material = 2131230788;

  public static final int abc_btn_default_mtrl_shape = 2131230789;

  public static final int abc_btn_radio_material = 2131230790;

  public static final int abc_btn_radio_material_anim = 2131230791;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230792;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230793;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230794;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230795;

  public static final int abc_cab_background_internal_bg = 2131230796;

  public static final int abc_cab_background_top_material = 2131230797;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230798;

  public static final int abc_control_background_material = 2131230799;

  public static final int abc_dialog_material_background = 2131230800;

  public static final int abc_edit_text_material = 2131230801;

  public static final int abc_ic_ab_back_material = 2131230802;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230803;

  public static final int abc_ic_clear_material = 2131230804;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230805;

  public static final int abc_ic_go_search_api_material = 2131230806;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230807;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230808;

  public static final int abc_ic_menu_overflow_material = 2131230809;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230810;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230811;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230812;

  public static final int abc_ic_search_api_material = 2131230813;

  public static final int abc_ic_voice_search_api_material = 2131230814;

  public static final int abc_item_background_holo_dark = 2131230815;

  public static final int abc_item_background_holo_light = 2131230816;

  public static final int abc_list_divider_material = 2131230817;

  public static final int abc_list_divider_mtrl_alpha = 2131230818;

  public static final int abc_list_focused_holo = 2131230819;

  public static final int abc_list_longpressed_holo = 2131230820;

  public static final int abc_list_pressed_holo_dark = 2131230821;

  public static final int abc_list_pressed_holo_light = 2131230822;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230823;

  public static final int abc_list_selector_background_transition_holo_light = 2131230824;

  public static final int abc_list_selector_disabled_holo_dark = 2131230825;

  public static final int abc_list_selector_disabled_holo_light = 2131230826;

  public static final int abc_list_selector_holo_dark = 2131230827;

  public static final int abc_list_selector_holo_light = 2131230828;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230829;

  public static final int abc_popup_background_mtrl_mult = 2131230830;

  public static final int abc_ratingbar_indicator_material = 2131230831;

  public static final int abc_ratingbar_material = 2131230832;

  public static final int abc_ratingbar_small_material = 2131230833;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230834;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230835;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230836;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230837;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230838;

  public static final int abc_seekbar_thumb_material = 2131230839;

  public static final int abc_seekbar_tick_mark_material = 2131230840;

  public static final int abc_seekbar_track_material = 2131230841;

  public static final int abc_spinner_mtrl_am_alpha = 2131230842;

  public static final int abc_spinner_textfield_background_material = 2131230843;

  public static final int abc_star_black_48dp = 2131230844;

  public static final int abc_star_half_black_48dp = 2131230845;

  public static final int abc_switch_thumb_material = 2131230846;

  public static final int abc_switch_track_mtrl_alpha = 2131230847;

  public static final int abc_tab_indicator_material = 2131230848;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230849;

  public static final int abc_text_cursor_material = 2131230850;

  public static final int abc_text_select_handle_left_mtrl = 2131230851;

  public static final int abc_text_select_handle_middle_mtrl = 2131230852;

  public static final int abc_text_select_handle_right_mtrl = 2131230853;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230854;

  public static final int abc_textfield_default_mtrl_alpha = 2131230855;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230856;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230857;

  public static final int abc_textfield_search_material = 2131230858;

  public static final int abc_vector_test = 2131230859;

  public static final int avatar_default = 2131230860;

  public static final int avd_hide_password = 2131230862;

  public static final int avd_show_password = 2131230863;

  public static final int avocado_alert = 2131230864;

  public static final int avocado_chef = 2131230865;

  public static final int avocado_doctor = 2131230866;

  public static final int better_balance_rounded_corner = 2131230867;

  public static final int bg_bottom_sheet_slider = 2131230871;

  public static final int bg_card_error = 2131230876;

  public static final int bg_card_error_overlay = 2131230877;

  public static final int bg_circular_button = 2131230883;

  public static final int bg_following_text_button = 2131230890;

  public static final int bg_gradient_linear_blue_vertical = 2131230893;

  public static final int bg_milestone_goal = 2131230900;

  public static final int bg_notification_badge = 2131230901;

  public static final int bg_picker_option = 2131230902;

  public static final int bg_picker_option1_sel = 2131230903;

  public static final int bg_pro_gradient = 2131230904;

  public static final int bg_radius_next = 2131230906;

  public static final int bg_round_top_drop_shadow = 2131230910;

  public static final int bg_selected_top_nav_button = 2131230912;

  public static final int bg_top_drop_shadow_40 = 2131230915;

  public static final int bg_track_recipe = 2131230917;

  public static final int bg_upgrade_pro_button_gradient = 2131230921;

  public static final int bottom_bar_add = 2131230924;

  public static final int btn_checkbox_checked_mtrl = 2131230925;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230926;

  public static final int btn_checkbox_unchecked_mtrl = 2131230927;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230928;

  public static final int btn_radio_off_mtrl = 2131230929;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230930;

  public static final int btn_radio_on_mtrl = 2131230931;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230932;

  public static final int button_gray_outline_round = 2131230933;

  public static final int calendar_back = 2131230934;

  public static final int calendar_forward = 2131230935;

  public static final int calorie_command_rounded_corner = 2131230937;

  public static final int chip_bg_white = 2131230938;

  public static final int com_appboy_card_background = 2131230939;

  public static final int com_braze_content_card_background = 2131230940;

  public static final int com_braze_content_card_icon_pinned = 2131230941;

  public static final int com_braze_content_card_icon_read = 2131230942;

  public static final int com_braze_content_card_icon_unread = 2131230943;

  public static final int com_braze_content_card_scrim = 2131230944;

  public static final int com_braze_content_card_scrim_focused = 2131230945;

  public static final int com_braze_content_cards_rounded_corner_background = 2131230946;

  public static final int com_braze_content_cards_unread_bar_background = 2131230947;

  public static final int com_braze_inappmessage_button_background = 2131230948;

  public static final int com_braze_inappmessage_button_close = 2131230949;

  public static final int com_braze_inappmessage_button_close_focused = 2131230950;

  public static final int com_braze_inappmessage_chevron = 2131230951;

  public static final int com_braze_inappmessage_close_button_selector = 2131230952;

  public static final int com_braze_inappmessage_icon_background = 2131230953;

  public static final int com_braze_inappmessage_modal_background = 2131230954;

  public static final int com_braze_inappmessage_slideup_background = 2131230955;

  public static final int com_braze_push_ic_left_arrow = 2131230956;

  public static final int com_braze_push_ic_right_arrow = 2131230957;

  public static final int com_facebook_auth_dialog_background = 2131230958;

  public static final int com_facebook_auth_dialog_cancel_background = 2131230959;

  public static final int com_facebook_auth_dialog_header_background = 2131230960;

  public static final int com_facebook_button_background = 2131230961;

  public static final int com_facebook_button_icon = 2131230962;

  public static final int com_facebook_button_like_background = 2131230963;

  public static final int com_facebook_button_like_icon_selected = 2131230964;

  public static final int com_facebook_button_send_background = 2131230965;

  public static final int com_facebook_button_send_icon_blue = 2131230966;

  public static final int com_facebook_button_send_icon_white = 2131230967;

  public static final int com_facebook_close = 2131230968;

  public static final int com_facebook_favicon_blue = 2131230969;

  public static final int com_facebook_profile_picture_blank_portrait = 2131230970;

  public static final int com_facebook_profile_picture_blank_square = 2131230971;

  public static final int com_facebook_send_button_icon = 2131230972;

  public static final int com_facebook_tooltip_black_background = 2131230973;

  public static final int com_facebook_tooltip_black_bottomnub = 2131230974;

  public static final int com_facebook_tooltip_black_topnub = 2131230975;

  public static final int com_facebook_tooltip_black_xout = 2131230976;

  public static final int com_facebook_tooltip_blue_background = 2131230977;

  public static final int com_facebook_tooltip_blue_bottomnub = 2131230978;

  public static final int com_facebook_tooltip_blue_topnub = 2131230979;

  public static final int com_facebook_tooltip_blue_xout = 2131230980;

  public static final int common_full_open_on_phone = 2131230981;

  public static final int common_google_signin_btn_icon_dark = 2131230982;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230983;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230984;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230985;

  public static final int common_google_signin_btn_icon_disabled = 2131230986;

  public static final int common_google_signin_btn_icon_light = 2131230987;

  public static final int common_google_signin_btn_icon_light_focused = 2131230988;

  public static final int common_google_signin_btn_icon_light_normal = 2131230989;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230990;

  public static final int common_google_signin_btn_text_dark = 2131230991;

  public static final int common_google_signin_btn_text_dark_focused = 2131230992;

  public static final int common_google_signin_btn_text_dark_normal = 2131230993;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230994;

  public static final int common_google_signin_btn_text_disabled = 2131230995;

  public static final int common_google_signin_btn_text_light = 2131230996;

  public static final int common_google_signin_btn_text_light_focused = 2131230997;

  public static final int common_google_signin_btn_text_light_normal = 2131230998;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230999;

  public static final int conquer_craving_rounded_corner = 2131231000;

  public static final int design_fab_background = 2131231006;

  public static final int design_ic_visibility = 2131231007;

  public static final int design_ic_visibility_off = 2131231008;

  public static final int design_password_eye = 2131231009;

  public static final int design_snackbar_background = 2131231010;

  public static final int emoji_verified = 2131231011;

  /**
   * Despite its name, this is an ordinary entry with the nonzero value 2131231012. It is not a
   * marker for "no drawable". Code that needs an absent value cannot use this field for that, and
   * it cannot use zero to stand for this field.
   */
  public static final int empty = 2131231012;

  public static final int error_placeholder_rounded = 2131231013;

  public static final int feed_no_more_data = 2131231096;

  public static final int filled = 2131231097;

  public static final int google_play_store_badge_en = 2131231338;

  public static final int googleg_disabled_color_18 = 2131231339;

  public static final int googleg_standard_color_18 = 2131231340;

  /**
   * This entry's value, 2131231346, lies between googleg_standard_color_18 (2131231340) and
   * ic_88_percent (2131231347). So the numeric order of the table does not follow the alphabetical
   * order of its names. Code that sorts names cannot expect the ids to come out sorted as well.
   */
  public static final int quabetro_text_cursor = 2131231346;

  public static final int ic_88_percent = 2131231347;

  public static final int ic_add_contact_list_off = 2131231349;

  public static final int ic_add_contact_list_on = 2131231350;

  public static final int ic_add_friends_off = 2131231352;

  public static final int ic_add_friends_on = 2131231353;

  public static final int ic_alert = 2131231356;

  public static final int ic_arrow_back_black_24 = 2131231359;

  public static final int ic_arrow_cta = 2131231360;

  public static final int ic_arrow_drop_down_white_24dp = 2131231361;

  public static final int ic_arrow_left = 2131231362;

  public static final int ic_arrow_right = 2131231363;

  public static final int ic_arrow_up = 2131231364;

  public static final int ic_background_bites = 2131231366;

  /**
   * Within the badge run, ic_badge_10 (2131231367) and ic_badge_100 (2131231368) come before
   * ic_badge_25 (2131231369) and ic_badge_5 (2131231370). The ids follow the text order of the
   * names, not the numbers inside them. A loop that walks thresholds 5, 10, 25, 50, 75, 100 must
   * map each threshold to its field explicitly, not step through ascending ids.
   */
  public static final int ic_badge_10 = 2131231367;

  public static final int ic_badge_100 = 2131231368;

  public static final int ic_badge_25 = 2131231369;

  public static final int ic_badge_5 = 2131231370;

  public static final int ic_badge_50 = 2131231371;

  public static final int ic_badge_75 = 2131231372;

  public static final int ic_badge_congrats_10 = 2131231374;

  public static final int ic_badge_congrats_100 = 2131231375;

  public static final int ic_badge_congrats_25 = 2131231376;

  public static final int ic_badge_congrats_5 = 2131231377;

  public static final int ic_badge_congrats_50 = 2131231378;

  public static final int ic_badge_congrats_75 = 2131231379;

  public static final int ic_badge_congrats_first_lbl = 2131231380;

  public static final int ic_badge_congrats_percent_10 = 2131231381;

  public static final int ic_badge_congrats_percent_25 = 2131231382;

  public static final int ic_badge_congrats_percent_5 = 2131231383;

  public static final int ic_badge_congrats_percent_50 = 2131231384;

  public static final int ic_badge_congrats_percent_75 = 2131231385;

  public static final int ic_badge_first_5 = 2131231386;

  public static final int ic_badge_generic = 2131231387;

  public static final int ic_badge_goal = 2131231388;

  public static final int ic_badge_small_100lbs = 2131231389;

  public static final int ic_badge_small_10_percent = 2131231390;

  public static final int ic_badge_small_10lbs = 2131231391;

  public static final int ic_badge_small_25_percent = 2131231392;

  public static final int ic_badge_small_25lbs = 2131231393;

  public static final int ic_badge_small_50_percent = 2131231394;

  public static final int ic_badge_small_50lbs = 2131231395;

  public static final int ic_badge_small_5_percent = 2131231396;

  public static final int ic_badge_small_5lbs = 2131231397;

  public static final int ic_badge_small_75_percent = 2131231398;

  public static final int ic_badge_small_75lbs = 2131231399;

  public static final int ic_badge_small_goal = 2131231400;

  public static final int ic_barcode = 2131231403;

  public static final int ic_baseline_retry_48 = 2131231405;

  public static final int ic_bell = 2131231407;

  public static final int ic_bell_off = 2131231408;

  public static final int ic_bell_on = 2131231409;

  public static final int ic_bottom_community_off = 2131231411;

  public static final int ic_bottom_community_on = 2131231412;

  public static final int ic_bottom_progress_off = 2131231413;

  public static final int ic_bottom_progress_on = 2131231414;

  public static final int ic_bottom_recipe_off = 2131231415;

  public static final int ic_bottom_recipe_on = 2131231416;

  public static final int ic_bottom_tracker_off = 2131231417;

  public static final int ic_bottom_tracker_on = 2131231418;

  public static final int ic_calendar = 2131231420;

  public static final int ic_call_answer = 2131231421;

  public static final int ic_call_answer_low = 2131231422;

  public static final int ic_call_answer_video = 2131231423;

  public static final int ic_call_answer_video_low = 2131231424;

  public static final int ic_call_decline = 2131231425;

  public static final int ic_call_decline_low = 2131231426;

  public static final int ic_camera = 2131231427;

  public static final int ic_check_30 = 2131231440;

  public static final int ic_check_circle = 2131231441;

  public static final int ic_check_circle_white = 2131231442;

  public static final int ic_check_off_30 = 2131231443;

  public static final int ic_check_white_18dp = 2131231444;

  public static final int ic_clear_black_24 = 2131231449;

  public static final int ic_clock = 2131231450;

  public static final int ic_clock_black_24dp = 2131231451;

  public static final int ic_clock_off = 2131231452;

  public static final int ic_clock_on = 2131231453;

  /**
   * Each of these fields is a constant expression, so fields such as this one can serve as case
   * labels in a switch on an int. Because the values are distinct, any set of names from this
   * table yields distinct labels, and the compiler does not reject them as duplicates.
   */
  public static final int ic_close = 2131231454;

  public static final int ic_close_black = 2131231456;

  public static final int ic_close_blue = 2131231457;

  public static final int ic_close_button_nav = 2131231458;

  public static final int ic_close_thin = 2131231460;

  public static final int ic_copy_next = 2131231464;

  public static final int ic_copy_previous = 2131231465;

  public static final int ic_cutlery = 2131231468;

  public static final int ic_cutlery_v2 = 2131231469;

  public static final int ic_difficulty_easy = 2131231471;

  public static final int ic_difficulty_hard = 2131231472;

  public static final int ic_difficulty_moderate = 2131231473;

  public static final int ic_difficulty_none = 2131231474;

  public static final int ic_download = 2131231476;

  public static final int ic_drag = 2131231477;

  public static final int ic_empty_dracula = 2131231478;

  public static final int ic_empty_star = 2131231480;

  public static final int ic_empty_zhihu = 2131231481;

  public static final int ic_exclamation = 2131231482;

  public static final int ic_favorite_set = 2131231490;

  public static final int ic_favorite_unset = 2131231491;

  public static final int ic_filter_off = 2131231495;

  public static final int ic_filter_on = 2131231496;

  public static final int ic_gif = 2131231507;

  public static final int ic_groups_off = 2131231512;

  public static final int ic_groups_on = 2131231513;

  public static final int ic_half_star = 2131231514;

  public static final int ic_half_the_crew = 2131231515;

  public static final int ic_health = 2131231518;

  public static final int ic_health_connect_logo = 2131231519;

  public static final int ic_hex_blue = 2131231520;

  public static final int ic_hex_green = 2131231521;

  public static final int ic_hex_grey = 2131231522;

  public static final int ic_hex_orange = 2131231523;

  public static final int ic_hex_pink = 2131231524;

  public static final int ic_hex_purple = 2131231525;

  public static final int ic_hex_rainbow = 2131231526;

  public static final int ic_hex_yellow = 2131231527;

  public static final int ic_home_off = 2131231529;

  public static final int ic_home_on = 2131231530;

  public static final int ic_icon_info = 2131231531;

  public static final int ic_intensity_high_female = 2131231533;

  public static final int ic_intensity_high_male = 2131231534;

  public static final int ic_intensity_low_female = 2131231535;

  public static final int ic_intensity_low_male = 2131231536;

  public static final int ic_intensity_moderate_female = 2131231537;

  public static final int ic_intensity_moderate_male = 2131231538;

  public static final int ic_keep_pro_brands = 2131231541;

  public static final int ic_keep_pro_community = 2131231542;

  public static final int ic_keep_pro_macro_tracking = 2131231543;

  public static final int ic_keep_pro_recipes = 2131231544;

  public static final int ic_keep_pro_weight = 2131231545;

  public static final int ic_keyboard_black_24dp = 2131231547;

  public static final int ic_launch = 2131231552;

  public static final int ic_lock = 2131231559;

  public static final int ic_lock_new_negative = 2131231560;

  public static final int ic_m3_chip_check = 2131231561;

  public static final int ic_m3_chip_checked_circle = 2131231562;

  public static final int ic_m3_chip_close = 2131231563;

  public static final int ic_meal_breakfast = 2131231565;

  public static final int ic_meal_dinner = 2131231566;

  public static final int ic_meal_empty = 2131231567;

  public static final int ic_meal_lunch = 2131231568;

  public static final int ic_meal_snack = 2131231570;

  public static final int ic_mealplan = 2131231571;

  public static final int ic_mic = 2131231572;

  public static final int ic_milestone_badge_outline = 2131231573;

  public static final int ic_milestone_goal = 2131231574;

  public static final int ic_milestone_ten_percent = 2131231575;

  public static final int ic_minus = 2131231579;

  public static final int ic_more = 2131231580;

  public static final int ic_mtrl_checked_circle = 2131231581;

  public static final int ic_mtrl_chip_checked_black = 2131231582;

  public static final int ic_mtrl_chip_checked_circle = 2131231583;

  public static final int ic_mtrl_chip_close_circle = 2131231584;

  public static final int ic_no_posts = 2131231587;

  public static final int ic_pencil = 2131231593;

  public static final int ic_photo_camera_white_24dp = 2131231598;

  public static final int ic_picture = 2131231599;

  public static final int ic_placeholder_group = 2131231604;

  public static final int ic_placeholder_recipe = 2131231609;

  public static final int ic_plain_green_check = 2131231610;

  /**
   * The plan entries run without a break from 2131231611 to 2131231631, three names per plan
   * (plain, simple, title), seven plans in all. That gives 21 values. The spacing is a fact of
   * this listing, and code should name each field rather than add offsets to a base id.
   */
  public static final int ic_plan_better_balance = 2131231611;

  public static final int ic_plan_better_balance_simple = 2131231612;

  public static final int ic_plan_better_balance_title = 2131231613;

  public static final int ic_plan_calorie_command = 2131231614;

  public static final int ic_plan_calorie_command_simple = 2131231615;

  public static final int ic_plan_calorie_command_title = 2131231616;

  public static final int ic_plan_carb_conscious = 2131231617;

  public static final int ic_plan_carb_conscious_simple = 2131231618;

  public static final int ic_plan_carb_conscious_title = 2131231619;

  public static final int ic_plan_conquer_cravings = 2131231620;

  public static final int ic_plan_conquer_cravings_simple = 2131231621;

  public static final int ic_plan_conquer_cravings_title = 2131231622;

  public static final int ic_plan_quabetro_fresh = 2131231623;

  public static final int ic_plan_quabetro_fresh_simple = 2131231624;

  public static final int ic_plan_quabetro_fresh_title = 2131231625;

  public static final int ic_plan_keeping_keto = 2131231626;

  public static final int ic_plan_keeping_keto_simple = 2131231627;

  public static final int ic_plan_keeping_keto_title = 2131231628;

  public static final int ic_plan_sugar_smart = 2131231629;

  public static final int ic_plan_sugar_smart_simple = 2131231630;

  public static final int ic_plan_sugar_smart_title = 2131231631;

  public static final int ic_play_circle_outline_white_48dp = 2131231632;

  public static final int ic_plus_light_gray_bg = 2131231633;

  public static final int ic_pointer_right = 2131231634;

  public static final int ic_preview_radio_off = 2131231635;

  public static final int ic_preview_radio_on = 2131231636;

  public static final int ic_questionmark = 2131231641;

  public static final int ic_rate_star = 2131231643;

  public static final int ic_recipe = 2131231644;

  public static final int ic_recipe_bites = 2131231645;

  public static final int ic_recipe_breakfast = 2131231646;

  public static final int ic_recipe_dinner = 2131231650;

  public static final int ic_recipe_lunch = 2131231651;

  public static final int ic_recipe_snack = 2131231653;

  public static final int ic_reload = 2131231654;

  public static final int ic_restaurant_v2 = 2131231657;

  public static final int ic_retry = 2131231658;

  public static final int ic_search = 2131231659;

  public static final int ic_search_black_24 = 2131231661;

  public static final int ic_search_blue = 2131231662;

  public static final int ic_search_empty_state = 2131231663;

  public static final int ic_search_no_results = 2131231664;

  public static final int ic_see = 2131231665;

  public static final int ic_share = 2131231667;

  public static final int ic_share_white = 2131231669;

  public static final int ic_star = 2131231673;

  public static final int ic_star_off = 2131231675;

  /**
   * ic_star_off is 2131231675 and ic_star_on is 2131231677, two apart. By contrast, ic_bell_off
   * (2131231408) and ic_bell_on (2131231409) are one apart. No fixed offset links an off name to
   * its on name, so toggling state must switch between the two named fields.
   */
  public static final int ic_star_on = 2131231677;

  public static final int ic_toast_folder = 2131231683;

  public static final int ic_tracker_delete = 2131231686;

  public static final int ic_trash_can = 2131231693;

  public static final int ic_unsee = 2131231694;

  public static final int ic_weight = 2131231703;

  public static final int img_badge_goal = 2131231721;

  public static final int img_food_placeholder = 2131231725;

  public static final int img_keto_alert = 2131231727;

  public static final int img_logo_better_balance = 2131231728;

  public static final int img_logo_calorie_command = 2131231729;

  public static final int img_logo_carb_conscious = 2131231730;

  public static final int img_logo_conquer_cravings = 2131231731;

  public static final int img_logo_sugar_smart = 2131231732;

  public static final int img_logo_white = 2131231733;

  public static final int img_spoonacular_placeholder = 2131231735;

  public static final int img_streak_help = 2131231737;

  public static final int layer_common_bg = 2131231742;

  public static final int layer_progress_line = 2131231746;

  public static final int layer_progress_warning = 2131231748;

  public static final int layer_splash = 2131231749;

  public static final int layer_white_bg = 2131231751;

  public static final int logo_healthicare = 2131231753;

  public static final int m3_appbar_background = 2131231754;

  public static final int m3_avd_hide_password = 2131231755;

  public static final int m3_avd_show_password = 2131231756;

  public static final int m3_password_eye = 2131231757;

  public static final int m3_popupmenu_background_overlay = 2131231758;

  public static final int m3_radiobutton_ripple = 2131231759;

  public static final int m3_selection_control_ripple = 2131231760;

  public static final int m3_tabs_background = 2131231761;

  public static final int m3_tabs_line_indicator = 2131231762;

  public static final int m3_tabs_rounded_line_indicator = 2131231763;

  public static final int m3_tabs_transparent_background = 2131231764;

  public static final int main_plus_btn = 2131231765;

  public static final int material_cursor_drawable = 2131231766;

  public static final int material_ic_calendar_black_24dp = 2131231767;

  public static final int material_ic_clear_black_24dp = 2131231768;

  public static final int material_ic_edit_black_24dp = 2131231769;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231770;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231771;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231772;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231773;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231774;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231775;

  public static final int md_btn_selected = 2131231776;

  public static final int md_btn_selected_dark = 2131231777;

  public static final int md_btn_selector = 2131231778;

  public static final int md_btn_selector_dark = 2131231779;

  public static final int md_btn_selector_ripple = 2131231780;

  public static final int md_btn_selector_ripple_dark = 2131231781;

  public static final int md_btn_shape = 2131231782;

  public static final int md_item_selected = 2131231783;

  public static final int md_item_selected_dark = 2131231784;

  public static final int md_nav_back = 2131231785;

  public static final int md_selector = 2131231786;

  public static final int md_selector_dark = 2131231787;

  public static final int md_transparent = 2131231788;

  public static final int meal_background_empty = 2131231789;

  public static final int meal_plan_placeholder = 2131231790;

  public static final int messenger_bubble_large_blue = 2131231791;

  public static final int messenger_bubble_large_white = 2131231792;

  public static final int messenger_bubble_small_blue = 2131231793;

  public static final int messenger_bubble_small_white = 2131231794;

  public static final int messenger_button_blue_bg_round = 2131231795;

  public static final int messenger_button_blue_bg_selector = 2131231796;

  public static final int messenger_button_send_round_shadow = 2131231797;

  public static final int messenger_button_white_bg_round = 2131231798;

  public static final int messenger_button_white_bg_selector = 2131231799;

  public static final int met_ic_clear = 2131231800;

  public static final int mtrl_bottomsheet_drag_handle = 2131231801;

  public static final int mtrl_checkbox_button = 2131231802;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131231803;

  public static final int mtrl_checkbox_button_icon = 2131231804;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231805;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231806;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231807;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231808;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231809;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231810;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131231811;

  public static final int mtrl_dialog_background = 2131231812;

  public static final int mtrl_dropdown_arrow = 2131231813;

  public static final int mtrl_ic_arrow_drop_down = 2131231814;

  public static final int mtrl_ic_arrow_drop_up = 2131231815;

  public static final int mtrl_ic_cancel = 2131231816;

  public static final int mtrl_ic_check_mark = 2131231817;

  public static final int mtrl_ic_checkbox_checked = 2131231818;

  public static final int mtrl_ic_checkbox_unchecked = 2131231819;

  public static final int mtrl_ic_error = 2131231820;

  public static final int mtrl_ic_indeterminate = 2131231821;

  public static final int mtrl_navigation_bar_item_background = 2131231822;

  public static final int mtrl_popupmenu_background = 2131231823;

  public static final int mtrl_popupmenu_background_overlay = 2131231824;

  public static final int mtrl_switch_thumb = 2131231825;

  public static final int mtrl_switch_thumb_checked = 2131231826;

  public static final int mtrl_switch_thumb_checked_pressed = 2131231827;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131231828;

  public static final int mtrl_switch_thumb_pressed = 2131231829;

  public static final int mtrl_switch_thumb_pressed_checked = 2131231830;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231831;

  public static final int mtrl_switch_thumb_unchecked = 2131231832;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131231833;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231834;

  public static final int mtrl_switch_track = 2131231835;

  public static final int mtrl_switch_track_decoration = 2131231836;

  public static final int mtrl_tabs_default_indicator = 2131231837;

  public static final int navigation_empty_icon = 2131231838;

  public static final int notification_action_background = 2131231840;

  public static final int notification_bg = 2131231841;

  public static final int notification_bg_low = 2131231842;

  public static final int notification_bg_low_normal = 2131231843;

  public static final int notification_bg_low_pressed = 2131231844;

  public static final int notification_bg_normal = 2131231845;

  public static final int notification_bg_normal_pressed = 2131231846;

  public static final int notification_icon_background = 2131231847;

  public static final int notification_oversize_large_icon_bg = 2131231848;

  public static final int notification_template_icon_bg = 2131231849;

  public static final int notification_template_icon_low_bg = 2131231850;

  public static final int notification_tile_bg = 2131231851;

  public static final int notify_panel_notification_icon_bg = 2131231852;

  public static final int pinned_post_default = 2131231854;

  public static final int qmui_divider = 2131231874;

  public static final int qmui_divider_bottom_bitmap = 2131231875;

  public static final int qmui_divider_top_bitmap = 2131231876;

  public static final int qmui_icon_checkbox_checked = 2131231877;

  public static final int qmui_icon_checkbox_normal = 2131231878;

  public static final int qmui_icon_checkmark = 2131231879;

  public static final int qmui_icon_chevron = 2131231880;

  public static final int qmui_icon_notify_done = 2131231881;

  public static final int qmui_icon_notify_error = 2131231882;

  public static final int qmui_icon_notify_info = 2131231883;

  public static final int qmui_icon_popup_close = 2131231884;

  public static final int qmui_icon_popup_close_with_bg = 2131231885;

  public static final int qmui_icon_pull_down = 2131231886;

  public static final int qmui_icon_quick_action_more_arrow_left = 2131231887;

  public static final int qmui_icon_quick_action_more_arrow_right = 2131231888;

  public static final int qmui_icon_scroll_bar = 2131231889;

  public static final int qmui_icon_switch_checked = 2131231890;

  public static final int qmui_icon_switch_normal = 2131231891;

  public static final int qmui_icon_tip_new = 2131231892;

  public static final int qmui_icon_topbar_back = 2131231893;

  public static final int qmui_popup_arrow_down = 2131231894;

  public static final int qmui_popup_bg = 2131231895;

  public static final int qmui_s_checkbox = 2131231896;

  public static final int qmui_s_icon_switch = 2131231897;

  public static final int qmui_s_list_item_bg_1 = 2131231898;

  public static final int qmui_s_list_item_bg_2 = 2131231899;

  public static final int qmui_s_switch_thumb = 2131231900;

  public static final int qmui_s_switch_track = 2131231901;

  public static final int qmui_switch_thumb = 2131231902;

  public static final int qmui_switch_thumb_checked = 2131231903;

  public static final int qmui_switch_track = 2131231904;

  public static final int qmui_switch_track_checked = 2131231905;

  public static final int qmui_tips_point = 2131231906;

  public static final int ripple_white_bg = 2131231908;

  public static final int ripple_white_round_bg = 2131231909;

  public static final int selector_16_light_blue_transparent = 2131231911;

  public static final int selector_action_button = 2131231912;

  public static final int selector_action_button_error = 2131231913;

  public static final int selector_action_button_outline = 2131231914;

  public static final int selector_action_button_white = 2131231915;

  public static final int selector_bg_top_nav_button = 2131231916;

  public static final int selector_bottombar_community = 2131231917;

  public static final int selector_bottombar_progress = 2131231918;

  public static final int selector_bottombar_recipe = 2131231919;

  public static final int selector_bottombar_tracker = 2131231920;

  public static final int selector_filter_button = 2131231926;

  public static final int selector_groups_button = 2131231934;

  public static final int selector_home_button = 2131231935;

  public static final int selector_invite_button = 2131231936;

  public static final int selector_notifications_button = 2131231941;

  public static final int selector_picker_option_1 = 2131231942;

  public static final int selector_radius_blue = 2131231944;

  public static final int shadow_bottom = 2131231951;

  public static final int shadow_for_bottom_tab = 2131231952;

  public static final int shadow_left = 2131231953;

  public static final int shadow_right = 2131231954;

  public static final int shadow_top = 2131231955;

  public static final int shape_16_radius_light_blue = 2131231956;

  public static final int shape_20_radius_off_grey = 2131231957;

  public static final int shape_20_radius_white = 2131231958;

  public static final int shape_30_radius = 2131231959;

  public static final int shape_30_radius_white = 2131231960;

  public static final int shape_bg_linear_gradient = 2131231961;

  public static final int shape_border_blue = 2131231963;

  public static final int shape_bottom_corner_white = 2131231964;

  public static final int shape_bottom_half_gray = 2131231965;

  public static final int shape_circle = 2131231971;

  public static final int shape_circle_avatar_bg = 2131231972;

  public static final int shape_circle_black_transparent = 2131231973;

  public static final int shape_circle_blue = 2131231974;

  public static final int shape_circle_blue_large = 2131231975;

  public static final int shape_circle_calendar_neutral = 2131231976;

  public static final int shape_circle_for_filter = 2131231977;

  public static final int shape_circle_for_share = 2131231978;

  public static final int shape_circle_gray = 2131231979;

  public static final int shape_circle_green = 2131231980;

  public static final int shape_circle_grey_large = 2131231981;

  public static final int shape_circle_solid_notifications = 2131231983;

  public static final int shape_circle_transparent = 2131231984;

  public static final int shape_circle_transparent_large = 2131231985;

  public static final int shape_circle_white = 2131231986;

  public static final int shape_controller_top_gradient = 2131231988;

  public static final int shape_medium_radius_white = 2131231990;

  public static final int shape_milestone_rays_bottom_10 = 2131231991;

  public static final int shape_milestone_rays_bottom_100 = 2131231992;

  public static final int shape_milestone_rays_bottom_25 = 2131231993;

  public static final int shape_milestone_rays_bottom_5 = 2131231994;

  public static final int shape_milestone_rays_bottom_50 = 2131231995;

  public static final int shape_milestone_rays_bottom_75 = 2131231996;

  public static final int shape_milestone_rays_bottom_goal = 2131231997;

  public static final int shape_milestone_rays_dialog_10 = 2131231998;

  public static final int shape_milestone_rays_dialog_100 = 2131231999;

  public static final int shape_milestone_rays_dialog_25 = 2131232000;

  public static final int shape_milestone_rays_dialog_5 = 2131232001;

  public static final int shape_milestone_rays_dialog_50 = 2131232002;

  public static final int shape_milestone_rays_dialog_75 = 2131232003;

  public static final int shape_milestone_rays_dialog_generic = 2131232004;

  public static final int shape_milestone_rays_dialog_goal = 2131232005;

  public static final int shape_milestone_rays_for_badge_10 = 2131232006;

  public static final int shape_milestone_rays_for_badge_100 = 2131232007;

  public static final int shape_milestone_rays_for_badge_10p = 2131232008;

  public static final int shape_milestone_rays_for_badge_25 = 2131232009;

  public static final int shape_milestone_rays_for_badge_25p = 2131232010;

  public static final int shape_milestone_rays_for_badge_5 = 2131232011;

  public static final int shape_milestone_rays_for_badge_50 = 2131232012;

  public static final int shape_milestone_rays_for_badge_50p = 2131232013;

  public static final int shape_milestone_rays_for_badge_5p = 2131232014;

  public static final int shape_milestone_rays_for_badge_75 = 2131232015;

  public static final int shape_milestone_rays_for_badge_75p = 2131232016;

  public static final int shape_milestone_rays_for_badge_goal = 2131232017;

  public static final int shape_placeholder_circle = 2131232018;

  public static final int shape_placeholder_light_gray = 2131232019;

  public static final int shape_placeholder_rectangle = 2131232020;

  public static final int shape_placeholder_rounded = 2131232021;

  public static final int shape_placeholder_rounded_gradient = 2131232022;

  public static final int shape_placeholder_rounded_light_gray = 2131232023;

  public static final int shape_radius_small_white = 2131232028;

  public static final int shape_radius_white = 2131232031;

  public static final int shape_red_spot = 2131232032;

  public static final int shape_solid_blue = 2131232034;

  public static final int shape_solid_yellow_20 = 2131232035;

  public static final int sugar_smart_circle_background = 2131232036;

  public static final int test_level_drawable = 2131232038;

  public static final int tooltip_frame_dark = 2131232039;

  public static final int tooltip_frame_light = 2131232040;

  public static final int vec_arrow_back = 2131232049;

  public static final int vec_arrow_forward = 2131232052;

  public static final int vec_bottom_settings = 2131232058;

  public static final int vec_close_white = 2131232059;

  public static final int vec_collapse_up = 2131232060;

  public static final int vec_favorite_empty = 2131232074;

  public static final int vec_favorite_fill = 2131232075;

  public static final int vec_food_thumbnail = 2131232090;

  public static final int vec_quabetro_logo_50 = 2131232093;

  public static final int vec_icon_plus = 2131232094;

  public static final int vec_icon_plus_thick = 2131232095;

  /**
   * Here each plain meal-plan entry is followed directly by its filled form. Breakfast is
   * 2131232104 and 2131232105, and the run continues to snack at 2131232110 and 2131232111. This
   * one-step spacing holds within this run only; other on/off pairs in the table, such as the star
   * pair, are spaced differently.
   */
  public static final int vec_meal_plan_breakfast = 2131232104;

  public static final int vec_meal_plan_breakfast_filled = 2131232105;

  public static final int vec_meal_plan_dinner = 2131232106;

  public static final int vec_meal_plan_dinner_filled = 2131232107;

  public static final int vec_meal_plan_lunch = 2131232108;

  public static final int vec_meal_plan_lunch_filled = 2131232109;

  public static final int vec_meal_plan_snack = 2131232110;

  public static final int vec_meal_plan_snack_filled = 2131232111;

  public static final int vec_more_horizontal = 2131232114;

  public static final int vec_recipe_bites = 2131232129;

  public static final int vec_restaurant_placeholder = 2131232137;

  public static final int vec_round_close = 2131232138;

  public static final int vec_sad_avocado = 2131232139;

  public static final int vec_share_on_social = 2131232141;

  public static final int vec_small_icon = 2131232143;

  public static final int vec_track_activity = 2131232146;

  public static final int vec_track_calculator = 2131232147;

  public static final int vec_track_checks = 2131232148;

  public static final int vec_track_food = 2131232149;

  public static final int vec_track_note = 2131232150;

  public static final int vec_track_scan = 2131232151;

  public static final int vec_track_voice = 2131232152;

  public static final int vec_track_weight = 2131232153;

  public static final int vec_track_zerobites = 2131232154;

  public static final int vec_tracker_add_note = 2131232156;

  public static final int vec_triangle_down = 2131232157;

  public static final int vec_upgrade_feature_fitbit = 2131232162;

  public static final int vec_voice = 2131232173;

  public static final int vec_weight_before_after = 2131232178;

  public static final int white_bg_round = 2131232179;

  /**
   * This is the last and largest value, 2131232180, which is 16251467 below Integer.MAX_VALUE
   * (2147483647). Every value in the table is therefore a positive int, at least 2131230781. A
   * caller that keeps zero or a negative number as "unset" can never collide with any of these
   * ids.
   */
  public static final int white_bg_round_top = 2131232180;

  /**
   * The empty private constructor stops other classes from creating instances. No instance would
   * have any use, since every member of the class is static.
   */
  private R$drawable() {
  }
}
