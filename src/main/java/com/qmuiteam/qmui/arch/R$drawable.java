/*
 * Holds integer drawable resource ids for this package as constants, one field per drawable name,
 * so code can refer to a drawable by name and pass the resulting int to Android resource lookups.
 * Most ids are compile-time constants. Four shadow ids are blank finals filled in by the static
 * initializer at the end of the class. Nothing here changes after class initialization, so the
 * fields can be read from any thread in any order.
 */
package com.qmuiteam.qmui.arch;

/**
 * Final, with only static fields and a private constructor, so the class works purely as a
 * namespace for ids and is never subclassed or instantiated.
 */
public final class R$drawable {
	/**
	 * Private and empty so no instance can be created from outside; every member is reached as
	 * R$drawable.name.
	 */
	private R$drawable() {
	}

	/**
	 * Each field with a literal initializer is a compile-time constant, so a caller's compiled
	 * code stores the number itself rather than a field read. If a value here changes, callers
	 * compiled against the old value keep using it until they are recompiled too.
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
	/**
	 * Ids are not contiguous across the list: abc_vector_test is 2131230859 but the next field is
	 * 2131230862. Code must look up each drawable by its own field and must not get a neighbour by
	 * adding or subtracting one from an id.
	 */
	public static final int abc_vector_test = 2131230859;
	/**
	 * The two avd_ ids sit next to each other (2131230862 and 2131230863), but the btn_ run below
	 * starts at 2131230925. Adjacency holds only inside short runs.
	 */
	public static final int avd_hide_password = 2131230862;
	public static final int avd_show_password = 2131230863;
	public static final int btn_checkbox_checked_mtrl = 2131230925;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230926;
	public static final int btn_checkbox_unchecked_mtrl = 2131230927;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230928;
	public static final int btn_radio_off_mtrl = 2131230929;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230930;
	public static final int btn_radio_on_mtrl = 2131230931;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230932;
	/**
	 * Values rise strictly down the whole list, including the shadow fields. Alphabetical name
	 * order and numeric order agree, so an id can be matched to its name by scanning in order, and
	 * no two fields share a value.
	 */
	public static final int design_fab_background = 2131231006;
	public static final int design_ic_visibility = 2131231007;
	public static final int design_ic_visibility_off = 2131231008;
	public static final int design_password_eye = 2131231009;
	public static final int design_snackbar_background = 2131231010;
	/**
	 * The jump from design_snackbar_background at 2131231010 to 2131231451 here, then to
	 * 2131231547 on the next line, shows that large gaps are normal between neighbouring names.
	 */
	public static final int ic_clock_black_24dp = 2131231451;
	public static final int ic_keyboard_black_24dp = 2131231547;
	public static final int ic_mtrl_checked_circle = 2131231581;
	public static final int ic_mtrl_chip_checked_black = 2131231582;
	public static final int ic_mtrl_chip_checked_circle = 2131231583;
	public static final int ic_mtrl_chip_close_circle = 2131231584;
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
	public static final int mtrl_dialog_background = 2131231812;
	public static final int mtrl_dropdown_arrow = 2131231813;
	public static final int mtrl_ic_arrow_drop_down = 2131231814;
	public static final int mtrl_ic_arrow_drop_up = 2131231815;
	public static final int mtrl_ic_cancel = 2131231816;
	public static final int mtrl_ic_error = 2131231820;
	public static final int mtrl_navigation_bar_item_background = 2131231822;
	public static final int mtrl_popupmenu_background = 2131231823;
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
	public static final int notification_template_icon_bg = 2131231849;
	public static final int notification_template_icon_low_bg = 2131231850;
	public static final int notification_tile_bg = 2131231851;
	public static final int notify_panel_notification_icon_bg = 2131231852;
	/**
	 * The qmui_ entries form one unbroken run from 2131231874 to 2131231906: 33 fields, one id
	 * each, with no gaps.
	 */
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
	/**
	 * The qmui_s_ names follow the other qmui_ entries because names are sorted character by
	 * character, and "s_" sorts after "icon" and "popup".
	 */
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
	/**
	 * The four shadow fields have no initializer, so Java treats them as blank finals. The static
	 * block below must assign each of them exactly once, or the class will not compile. Because
	 * they are not constant expressions, callers read them at run time, and they cannot appear as
	 * case labels in a switch.
	 */
	public static final int shadow_bottom;
	public static final int shadow_left;
	public static final int shadow_right;
	public static final int shadow_top;
	/**
	 * After the shadow fields, initialization goes back to literal values, so test_level_drawable
	 * and the two tooltip ids are compile-time constants again and can appear in switch cases.
	 */
	public static final int test_level_drawable = 2131232038;
	public static final int tooltip_frame_dark = 2131232039;
	/**
	 * Last and highest id in the list, 2131232040, which keeps the ascending order through to the
	 * end of the class.
	 */
	public static final int tooltip_frame_light = 2131232040;

	// Assigned at class initialization so these ids are not inlined as constants.
	static {
		// Runs once when the class is first initialized, before any code can read these fields.
		// The assignments can be in any order within the block, since none reads another.
		shadow_bottom = 2131231951;
		// Skips from 2131231951 to 2131231953, so like the other fields the shadow ids are not
		// guaranteed to be consecutive.
		shadow_left = 2131231953;
		shadow_right = 2131231954;
		// The final assignment brings the shadow run to 2131231955, still below
		// test_level_drawable at 2131232038, so the overall order of ids down the field list stays
		// ascending.
		shadow_top = 2131231955;
	}
}
