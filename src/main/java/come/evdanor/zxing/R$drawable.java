/*
 * Gives a name to each of a long list of fixed int values, all held as public static final int
 * fields of a class that can be neither subclassed nor instantiated, so other code reads them
 * directly as R$drawable.name. Every field except scan_light is a compile-time constant, which the
 * compiler copies into each class that reads it. scan_light is declared blank and gets its value
 * once, in the static initializer at the end of the class. There is no mutable state and no method
 * to call, so the only ordering concern is that scan_light has its value once class initialization
 * has finished.
 */
package come.evdanor.zxing;

/**
 * Being final with only a private constructor, the class exists purely as a holder of static
 * values: no instance or subclass can be made. Every lookup is a static field read, which needs no
 * object and no setup by the caller.
 */
public final class R$drawable {
    /**
     * Worked number: 0x7f08003d is 0x7f080000 plus 0x3d, that is 2131230720 + 61 = 2131230781 in
     * decimal, which is the form a log or debugger shows. Every value in the class starts with
     * 0x7f, so the sign bit is clear, each value is positive, and each hex literal fits an int
     * without a cast.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003d;
    /**
     * From here down to abc_vector_test at 0x7f08008b, each value is exactly one more than the
     * value above it. That holds only inside this run, so code must not step from one name to the
     * next by adding 1 beyond it.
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
    /**
     * The step breaks here: avatar_default is 0x7f08008c, and the next field, avd_hide_password,
     * is 0x7f08008e, a gap of 2. Across the whole class the values rise in declaration order but
     * are not contiguous, so no field's value can be derived from its neighbour.
     */
    public static final int avatar_default = 0x7f08008c;
    /**
     * Because this initializer is a constant expression, any class that reads avd_hide_password
     * stores 0x7f08008e in its own bytecode. If the value here changes, a reader compiled earlier
     * keeps the old number until it is recompiled as well.
     */
    public static final int avd_hide_password = 0x7f08008e;
    public static final int avd_show_password = 0x7f08008f;
    public static final int avocado_alert = 0x7f080090;
    public static final int avocado_chef = 0x7f080091;
    public static final int avocado_doctor = 0x7f080092;
    /**
     * As a constant variable, bg_bottom_sheet_slider can serve as a case label in a switch over an
     * int and as an annotation element value. scan_light cannot, because its value is not fixed at
     * compile time.
     */
    public static final int bg_bottom_sheet_slider = 0x7f080097;
    public static final int bg_card_error = 0x7f08009c;
    public static final int bg_card_error_overlay = 0x7f08009d;
    public static final int bg_following_text_button = 0x7f0800aa;
    public static final int bg_gradient_linear_blue_vertical = 0x7f0800ad;
    public static final int bg_pro_gradient = 0x7f0800b8;
    public static final int bg_round_top_drop_shadow = 0x7f0800be;
    public static final int bg_top_drop_shadow_40 = 0x7f0800c3;
    public static final int bg_upgrade_pro_button_gradient = 0x7f0800c9;
    /**
     * Values keep rising here after a gap of 4, from bg_upgrade_pro_button_gradient at 0x7f0800c9
     * to 0x7f0800cd. The eight btn_ fields that follow then step by one, up to 0x7f0800d4.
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
    /**
     * Checked one line after another, every value in the class is strictly greater than the value
     * declared above it, and scan_light's assigned value fits that order too. So all 477 values
     * are distinct, and a reverse lookup from value to field name finds at most one name.
     */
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
     * At this field the low part passes 0xff: 0x7f0800ff + 1 = 0x7f080100, a carry into the next
     * hex digit. Sorting these values as text by their last two digits would misorder them, while
     * comparing them as ints keeps the declared order.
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
    /**
     * design_fab_background jumps from 0x7f080117 to 0x7f08011e, a gap of 7. Searching for a value
     * between those two numbers therefore matches no field.
     */
    public static final int design_fab_background = 0x7f08011e;
    public static final int design_ic_visibility = 0x7f08011f;
    public static final int design_ic_visibility_off = 0x7f080120;
    public static final int design_password_eye = 0x7f080121;
    public static final int design_snackbar_background = 0x7f080122;
    public static final int error_placeholder_rounded = 0x7f080125;
    /**
     * This is a wide step, from 0x7f080125 to 0x7f080178, a gap of 0x53 (83). The next step, to
     * 0x7f08026a, is wider still at 0xf2 (242), the largest gap between neighbouring fields in the
     * class.
     */
    public static final int feed_no_more_data = 0x7f080178;
    public static final int google_play_store_badge_en = 0x7f08026a;
    public static final int googleg_disabled_color_18 = 0x7f08026b;
    public static final int googleg_standard_color_18 = 0x7f08026c;
    /**
     * quabetro_text_cursor sits between googleg_standard_color_18 and ic_88_percent because its
     * value, 0x7f080272, falls between theirs. Declaration order follows value rather than name,
     * and ic_plan_quabetro_fresh and vec_quabetro_logo_50 are placed by the same rule.
     */
    public static final int quabetro_text_cursor = 0x7f080272;
    public static final int ic_88_percent = 0x7f080273;
    public static final int ic_alert = 0x7f08027c;
    public static final int ic_arrow_back_black_24 = 0x7f08027f;
    public static final int ic_arrow_drop_down_white_24dp = 0x7f080281;
    public static final int ic_arrow_left = 0x7f080282;
    public static final int ic_arrow_right = 0x7f080283;
    /**
     * Worked gap: 0x7f0802ab - 0x7f080283 = 0x28, which is 40. Two fields that sit next to each
     * other in the source can be far apart in value.
     */
    public static final int ic_barcode = 0x7f0802ab;
    public static final int ic_barcode_black = 0x7f0802ac;
    public static final int ic_baseline_retry_48 = 0x7f0802ad;
    public static final int ic_bell = 0x7f0802af;
    public static final int ic_calendar = 0x7f0802bc;
    public static final int ic_call_answer = 0x7f0802bd;
    public static final int ic_call_answer_low = 0x7f0802be;
    public static final int ic_call_answer_video = 0x7f0802bf;
    public static final int ic_call_answer_video_low = 0x7f0802c0;
    public static final int ic_call_decline = 0x7f0802c1;
    public static final int ic_call_decline_low = 0x7f0802c2;
    /**
     * ic_camera (0x7f0802c3) and ic_capture_close (0x7f0802c5) differ by 2. Closely related names
     * still need not hold adjacent values.
     */
    public static final int ic_camera = 0x7f0802c3;
    public static final int ic_capture_close = 0x7f0802c5;
    public static final int ic_capture_flash_off = 0x7f0802c6;
    public static final int ic_capture_flash_on = 0x7f0802c7;
    public static final int ic_check_30 = 0x7f0802d0;
    public static final int ic_check_off_30 = 0x7f0802d3;
    public static final int ic_check_white_18dp = 0x7f0802d4;
    public static final int ic_clear_black_24 = 0x7f0802d9;
    public static final int ic_clock = 0x7f0802da;
    public static final int ic_clock_black_24dp = 0x7f0802db;
    public static final int ic_close_button_nav = 0x7f0802e2;
    public static final int ic_close_thin = 0x7f0802e4;
    public static final int ic_cutlery_v2 = 0x7f0802ed;
    public static final int ic_difficulty_easy = 0x7f0802ef;
    public static final int ic_difficulty_hard = 0x7f0802f0;
    public static final int ic_difficulty_moderate = 0x7f0802f1;
    public static final int ic_difficulty_none = 0x7f0802f2;
    public static final int ic_download = 0x7f0802f4;
    public static final int ic_drag = 0x7f0802f5;
    public static final int ic_empty_dracula = 0x7f0802f6;
    public static final int ic_empty_zhihu = 0x7f0802f9;
    public static final int ic_exclamation = 0x7f0802fa;
    public static final int ic_favorite_set = 0x7f080302;
    public static final int ic_favorite_unset = 0x7f080303;
    public static final int ic_gif = 0x7f080313;
    public static final int ic_half_the_crew = 0x7f08031b;
    public static final int ic_health = 0x7f08031e;
    public static final int ic_health_connect_logo = 0x7f08031f;
    public static final int ic_icon_info = 0x7f08032b;
    public static final int ic_keep_pro_brands = 0x7f080335;
    public static final int ic_keep_pro_community = 0x7f080336;
    public static final int ic_keep_pro_macro_tracking = 0x7f080337;
    public static final int ic_keep_pro_recipes = 0x7f080338;
    public static final int ic_keep_pro_weight = 0x7f080339;
    public static final int ic_keyboard_black_24dp = 0x7f08033b;
    public static final int ic_launch = 0x7f080340;
    public static final int ic_lock_new_negative = 0x7f080348;
    public static final int ic_m3_chip_check = 0x7f080349;
    public static final int ic_m3_chip_checked_circle = 0x7f08034a;
    public static final int ic_m3_chip_close = 0x7f08034b;
    /**
     * Gaps appear even inside a run of similar names: ic_meal_lunch is 0x7f080350, and
     * ic_meal_snack skips 0x7f080351 to land on 0x7f080352.
     */
    public static final int ic_meal_breakfast = 0x7f08034d;
    public static final int ic_meal_dinner = 0x7f08034e;
    public static final int ic_meal_empty = 0x7f08034f;
    public static final int ic_meal_lunch = 0x7f080350;
    public static final int ic_meal_snack = 0x7f080352;
    public static final int ic_mealplan = 0x7f080353;
    public static final int ic_mic = 0x7f080354;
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
    /**
     * ic_plan_quabetro_fresh comes after ic_plan_conquer_cravings_title (0x7f080386) and before
     * ic_plan_keeping_keto (0x7f08038a) because its value is 0x7f080387. Its name does not sort
     * there alphabetically, which confirms that the list is ordered by value.
     */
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
    public static final int ic_reload = 0x7f0803a6;
    public static final int ic_restaurant_v2 = 0x7f0803a9;
    public static final int ic_retry = 0x7f0803aa;
    public static final int ic_search = 0x7f0803ab;
    public static final int ic_search_black_24 = 0x7f0803ad;
    public static final int ic_search_blue = 0x7f0803ae;
    public static final int ic_share = 0x7f0803b3;
    public static final int ic_star = 0x7f0803b9;
    public static final int ic_toast_folder = 0x7f0803c3;
    public static final int ic_trash_can = 0x7f0803cd;
    public static final int ic_weight = 0x7f0803d7;
    public static final int img_food_placeholder = 0x7f0803ed;
    public static final int img_keto_alert = 0x7f0803ef;
    public static final int img_spoonacular_placeholder = 0x7f0803f7;
    public static final int layer_common_bg = 0x7f0803fe;
    public static final int layer_splash = 0x7f080405;
    public static final int layer_white_bg = 0x7f080407;
    /**
     * The low part reaches 0x40a after layer_white_bg at 0x7f080407, a gap of 3. All values share
     * the same upper 16 bits, 0x7f08, so the low 16 bits alone already tell them apart.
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
     * Because the upper half 0x7f08 is common to every value, a cast to short keeps each value
     * distinct. For example, (short) 0x7f080420 gives 0x0420, which is 1056, and no other field
     * truncates to the same number.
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
    public static final int messenger_bubble_large_blue = 0x7f08042f;
    public static final int messenger_bubble_large_white = 0x7f080430;
    public static final int messenger_bubble_small_blue = 0x7f080431;
    public static final int messenger_bubble_small_white = 0x7f080432;
    public static final int messenger_button_blue_bg_round = 0x7f080433;
    public static final int messenger_button_blue_bg_selector = 0x7f080434;
    public static final int messenger_button_send_round_shadow = 0x7f080435;
    public static final int messenger_button_white_bg_round = 0x7f080436;
    public static final int messenger_button_white_bg_selector = 0x7f080437;
    /**
     * mtrl_bottomsheet_drag_handle is 0x7f080439, two above messenger_button_white_bg_selector at
     * 0x7f080437, so 0x7f080438 belongs to no field.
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
    /**
     * navigation_empty_icon is 0x7f08045e and notification_action_background is 0x7f080460, a gap
     * of 2. The notification_ fields then step by one up to 0x7f08046c.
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
    public static final int pinned_post_default = 0x7f08046e;
    /**
     * qmui_divider jumps from pinned_post_default at 0x7f08046e to 0x7f080482, a gap of 0x14 (20).
     * The qmui_ fields that follow step by one through 0x7f0804a2.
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
     * A blank final: the language requires the static initializer to assign it exactly once, or
     * compilation fails. It is not a constant variable, so readers load its value at run time
     * instead of copying it, and a read from another class triggers initialization of this class.
     * Code that reads it during a circular static initialization, before the static block has run,
     * would see 0.
     */
    public static final int scan_light;
    /**
     * Reading this or any other initialized field does not initialize the class, because constant
     * values are already copied into the reader. Only a read of scan_light makes the static block
     * run.
     */
    public static final int selector_16_light_blue_transparent = 0x7f0804a7;
    public static final int selector_capture_flash = 0x7f0804b2;
    public static final int selector_radius_blue = 0x7f0804c8;
    public static final int shadow_bottom = 0x7f0804cf;
    public static final int shadow_left = 0x7f0804d1;
    public static final int shadow_right = 0x7f0804d2;
    public static final int shadow_top = 0x7f0804d3;
    public static final int shape_16_radius_light_blue = 0x7f0804d4;
    public static final int shape_20_radius_off_grey = 0x7f0804d5;
    public static final int shape_20_radius_white = 0x7f0804d6;
    public static final int shape_30_radius = 0x7f0804d7;
    public static final int shape_30_radius_white = 0x7f0804d8;
    public static final int shape_border_blue = 0x7f0804db;
    /**
     * shape_circle_solid_notifications is 0x7f0804ef, 0x14 (20) above shape_border_blue at
     * 0x7f0804db.
     */
    public static final int shape_circle_solid_notifications = 0x7f0804ef;
    public static final int shape_controller_top_gradient = 0x7f0804f4;
    public static final int shape_placeholder_circle = 0x7f080512;
    public static final int shape_placeholder_light_gray = 0x7f080513;
    public static final int shape_placeholder_rectangle = 0x7f080514;
    public static final int shape_placeholder_rounded = 0x7f080515;
    public static final int shape_placeholder_rounded_gradient = 0x7f080516;
    public static final int shape_placeholder_rounded_light_gray = 0x7f080517;
    public static final int shape_radius_small_white = 0x7f08051c;
    public static final int shape_solid_blue = 0x7f080522;
    public static final int shape_solid_yellow_20 = 0x7f080523;
    public static final int sugar_smart_circle_background = 0x7f080524;
    public static final int test_level_drawable = 0x7f080526;
    public static final int tooltip_frame_dark = 0x7f080527;
    public static final int tooltip_frame_light = 0x7f080528;
    /**
     * vec_arrow_back (0x7f080531) is 9 above tooltip_frame_light (0x7f080528), and
     * vec_arrow_forward is 3 higher again at 0x7f080534. The vec_ fields spread across 0x7f080531
     * to 0x7f0805ad with irregular steps.
     */
    public static final int vec_arrow_back = 0x7f080531;
    public static final int vec_arrow_forward = 0x7f080534;
    public static final int vec_collapse_up = 0x7f08053c;
    public static final int vec_favorite_empty = 0x7f08054a;
    public static final int vec_favorite_fill = 0x7f08054b;
    public static final int vec_food_thumbnail = 0x7f08055a;
    public static final int vec_quabetro_logo_50 = 0x7f08055d;
    public static final int vec_icon_plus = 0x7f08055e;
    public static final int vec_icon_plus_thick = 0x7f08055f;
    public static final int vec_more_horizontal = 0x7f080572;
    public static final int vec_round_close = 0x7f08058a;
    public static final int vec_sad_avocado = 0x7f08058b;
    public static final int vec_small_icon = 0x7f08058f;
    public static final int vec_tracker_add_note = 0x7f08059c;
    public static final int vec_upgrade_feature_fitbit = 0x7f0805a2;
    public static final int vec_voice = 0x7f0805ad;
    public static final int white_bg_round = 0x7f0805b3;
    /**
     * This is the largest value, 0x7f0805b4, against the smallest, 0x7f08003d. The span is 0x577,
     * which is 1399, so the 1400 possible values in that range hold just 477 names, and most
     * numbers in the range match no field.
     */
    public static final int white_bg_round_top = 0x7f0805b4;

    static {
        // This is the only assignment to scan_light. Its value 0x7f0804a6 falls between
        // ripple_white_round_bg (0x7f0804a5) and selector_16_light_blue_transparent (0x7f0804a7),
        // so the ascending order of the class is kept. Deleting the line, or assigning the field a
        // second time, is a compile error.
        scan_light = 0x7f0804a6;
    }

    /**
     * This private constructor takes the place of the public default constructor the compiler
     * would otherwise add. No code in the class calls it, so outside code cannot write new
     * R$drawable().
     */
    private R$drawable() {
    }
}
