/*
 * Holds a fixed table of named int ids. Every field is a public static final int whose upper
 * sixteen bits are the same, 0x7f0b, and whose lower half differs from name to name, so other code
 * can write R$id.toolbar instead of the raw number 0x7f0b0669. No method here reads, writes or
 * checks these values; the class only publishes them. Each field is a primitive compile-time
 * constant, so javac copies the number into every class that reads it, and a changed value reaches
 * those readers only once they are recompiled too. The final modifier and the private constructor
 * keep the table a set of plain static values with no instances or subclasses.
 */
package com.evdanor.itb.business;

/**
 * Declared final so no subclass can add fields under this type or hide one of these names. The
 * dollar sign is an ordinary identifier character in Java, so callers must spell the type as R$id
 * exactly; a static import of it lets them write the field names bare.
 */
public final class R$id {
  /**
   * ALT opens the table at 0x7f0b0000, the lowest value here, which is 2131427328 in decimal, the
   * form these ids take when printed with String.valueOf or in a log line. The top byte is 0x7f,
   * below 0x80, so the sign bit is clear and every value in the table reads as a positive int;
   * none can equal View.NO_ID, which is -1.
   */
  public static final int ALT = 0x7f0b0000;

  /**
   * The capitalised names at the head of the table run from 0x7f0b0000 to 0x7f0b0011 with no
   * break, eighteen constants in all, each one above the last. BOTTOM_END here is 0x7f0b0001,
   * decimal 2131427329, and BOTTOM_START on the next field is one higher.
   */
  public static final int BOTTOM_END = 0x7f0b0001;

  public static final int BOTTOM_START = 0x7f0b0002;

  public static final int BTT = 0x7f0b0003;

  /**
   * CTRL, ALT, META, SHIFT, SYM and FUNCTION hold ids from this table, 0x7f0b0004 for this one,
   * and not the bit masks of KeyEvent's meta state. Testing event.getMetaState() & R$id.CTRL would
   * mask against 2131427332 and give a meaningless result.
   */
  public static final int CTRL = 0x7f0b0004;

  public static final int FUNCTION = 0x7f0b0005;

  /**
   * LTR (0x7f0b0006) and RTL (0x7f0b0009) are not View.LAYOUT_DIRECTION_LTR and
   * LAYOUT_DIRECTION_RTL, which are 0 and 1. Passing either field to setLayoutDirection would hand
   * it 2131427334 or 2131427337 instead.
   */
  public static final int LTR = 0x7f0b0006;

  public static final int META = 0x7f0b0007;

  public static final int NO_DEBUG = 0x7f0b0008;

  public static final int RTL = 0x7f0b0009;

  public static final int SHIFT = 0x7f0b000a;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take three consecutive values, 0x7f0b000b to 0x7f0b000d.
   * They are distinct ints, so a switch can use each as its own case label, and such a switch
   * compiles because the fields are final constants.
   */
  public static final int SHOW_ALL = 0x7f0b000b;

  public static final int SHOW_PATH = 0x7f0b000c;

  public static final int SHOW_PROGRESS = 0x7f0b000d;

  public static final int SYM = 0x7f0b000e;

  public static final int TOP_END = 0x7f0b000f;

  public static final int TOP_START = 0x7f0b0010;

  /**
   * TTB closes the capitalised run at 0x7f0b0011, decimal 2131427345. Capital letters sort before
   * lower-case ones by code point, which is why these names come first and why the lower-case run
   * below picks up at the next value.
   */
  public static final int TTB = 0x7f0b0011;

  /**
   * The lower-case names carry the count straight on from TTB: accelerate is 0x7f0b0012, one above
   * 0x7f0b0011.
   */
  public static final int accelerate = 0x7f0b0012;

  public static final int accessibility_action_clickable_span = 0x7f0b0013;

  /**
   * The thirty-two accessibility_custom_action_ fields, suffixes 0 to 31, occupy 0x7f0b0014
   * through 0x7f0b0033. They are ordered by their names as text, not by the number in them, so _1
   * is followed by _10 to _19 before _2 appears.
   */
  public static final int accessibility_custom_action_0 = 0x7f0b0014;

  public static final int accessibility_custom_action_1 = 0x7f0b0015;

  /**
   * A worked case of that ordering: _0 is 0x7f0b0014 and this _10 is 0x7f0b0016. Code that
   * computes accessibility_custom_action_0 + 2 and expects the _2 slot gets the _10 id instead, so
   * look each one up by its field name, or build an explicit array of the fields in the order
   * needed.
   */
  public static final int accessibility_custom_action_10 = 0x7f0b0016;

  public static final int accessibility_custom_action_11 = 0x7f0b0017;

  public static final int accessibility_custom_action_12 = 0x7f0b0018;

  public static final int accessibility_custom_action_13 = 0x7f0b0019;

  public static final int accessibility_custom_action_14 = 0x7f0b001a;

  public static final int accessibility_custom_action_15 = 0x7f0b001b;

  public static final int accessibility_custom_action_16 = 0x7f0b001c;

  public static final int accessibility_custom_action_17 = 0x7f0b001d;

  public static final int accessibility_custom_action_18 = 0x7f0b001e;

  public static final int accessibility_custom_action_19 = 0x7f0b001f;

  /**
   * _2 sits at 0x7f0b0020, decimal 2131427360, twelve above _0, because eleven names come between
   * them: _1 and _10 through _19.
   */
  public static final int accessibility_custom_action_2 = 0x7f0b0020;

  public static final int accessibility_custom_action_20 = 0x7f0b0021;

  public static final int accessibility_custom_action_21 = 0x7f0b0022;

  public static final int accessibility_custom_action_22 = 0x7f0b0023;

  public static final int accessibility_custom_action_23 = 0x7f0b0024;

  public static final int accessibility_custom_action_24 = 0x7f0b0025;

  public static final int accessibility_custom_action_25 = 0x7f0b0026;

  public static final int accessibility_custom_action_26 = 0x7f0b0027;

  public static final int accessibility_custom_action_27 = 0x7f0b0028;

  public static final int accessibility_custom_action_28 = 0x7f0b0029;

  public static final int accessibility_custom_action_29 = 0x7f0b002a;

  public static final int accessibility_custom_action_3 = 0x7f0b002b;

  public static final int accessibility_custom_action_30 = 0x7f0b002c;

  public static final int accessibility_custom_action_31 = 0x7f0b002d;

  public static final int accessibility_custom_action_4 = 0x7f0b002e;

  public static final int accessibility_custom_action_5 = 0x7f0b002f;

  public static final int accessibility_custom_action_6 = 0x7f0b0030;

  public static final int accessibility_custom_action_7 = 0x7f0b0031;

  public static final int accessibility_custom_action_8 = 0x7f0b0032;

  /**
   * _9 ends the group at 0x7f0b0033, decimal 2131427379. The highest numeric suffix, 31, does not
   * have the highest value, since _31 holds 0x7f0b002d.
   */
  public static final int accessibility_custom_action_9 = 0x7f0b0033;

  public static final int action0 = 0x7f0b0034;

  /**
   * actionDown, actionDownUp and actionUp hold 0x7f0b0035 to 0x7f0b0037. They are ids, not
   * MotionEvent action codes such as ACTION_DOWN (0) or ACTION_UP (1), so comparing
   * event.getAction() against actionDown compares against 2131427381.
   */
  public static final int actionDown = 0x7f0b0035;

  public static final int actionDownUp = 0x7f0b0036;

  public static final int actionUp = 0x7f0b0037;

  public static final int action_bar = 0x7f0b0038;

  public static final int action_bar_activity_content = 0x7f0b0039;

  public static final int action_bar_container = 0x7f0b003a;

  public static final int action_bar_root = 0x7f0b003b;

  public static final int action_bar_spinner = 0x7f0b003c;

  public static final int action_bar_subtitle = 0x7f0b003d;

  public static final int action_bar_title = 0x7f0b003e;

  public static final int action_container = 0x7f0b003f;

  public static final int action_context_bar = 0x7f0b0040;

  public static final int action_divider = 0x7f0b0041;

  public static final int action_image = 0x7f0b0042;

  public static final int action_menu_divider = 0x7f0b0043;

  public static final int action_menu_presenter = 0x7f0b0044;

  public static final int action_mode_bar = 0x7f0b0045;

  public static final int action_mode_bar_stub = 0x7f0b0046;

  public static final int action_mode_close_button = 0x7f0b0047;

  public static final int action_text = 0x7f0b0048;

  public static final int actions = 0x7f0b0049;

  public static final int activity_chooser_view_content = 0x7f0b004a;

  public static final int activity_container = 0x7f0b004b;

  public static final int activity_delete = 0x7f0b004c;

  public static final int activity_edit = 0x7f0b004d;

  public static final int activity_favorite = 0x7f0b004e;

  public static final int add = 0x7f0b004f;

  public static final int adjust_height = 0x7f0b0050;

  public static final int adjust_width = 0x7f0b0051;

  public static final int album_cover = 0x7f0b0052;

  public static final int album_media_count = 0x7f0b0053;

  public static final int album_name = 0x7f0b0054;

  public static final int alertTitle = 0x7f0b0055;

  public static final int alignBounds = 0x7f0b0056;

  public static final int alignMargins = 0x7f0b0057;

  public static final int aligned = 0x7f0b0058;

  public static final int all = 0x7f0b0059;

  public static final int allStates = 0x7f0b005a;

  public static final int alpha = 0x7f0b005b;

  public static final int always = 0x7f0b005c;

  public static final int androidx_compose_ui_view_composition_context = 0x7f0b005d;

  public static final int anim_img = 0x7f0b005e;

  public static final int animateToEnd = 0x7f0b005f;

  public static final int animateToStart = 0x7f0b0060;

  public static final int antiClockwise = 0x7f0b0061;

  public static final int anticipate = 0x7f0b0062;

  public static final int apb_progress_bar = 0x7f0b0063;

  public static final int appbar_layout = 0x7f0b0064;

  public static final int appboy_content_cards_swipe_container = 0x7f0b0065;

  public static final int appboy_feed_swipe_container = 0x7f0b0066;

  public static final int arc = 0x7f0b0067;

  public static final int asConfigured = 0x7f0b0068;

  public static final int async = 0x7f0b0069;

  public static final int at_tag = 0x7f0b006a;

  public static final int at_tag_lv = 0x7f0b006b;

  public static final int attachment_before_after = 0x7f0b006c;

  public static final int auto = 0x7f0b006d;

  public static final int autoComplete = 0x7f0b006e;

  public static final int autoCompleteToEnd = 0x7f0b006f;

  public static final int autoCompleteToStart = 0x7f0b0070;

  public static final int auto_focus = 0x7f0b0071;

  public static final int automatic = 0x7f0b0072;

  public static final int background = 0x7f0b0073;

  public static final int background_holder = 0x7f0b0074;

  public static final int background_view = 0x7f0b0075;

  public static final int bar_chart = 0x7f0b0076;

  public static final int barrier = 0x7f0b0077;

  public static final int baseline = 0x7f0b0078;

  public static final int before_and_after_root = 0x7f0b0079;

  public static final int beginning = 0x7f0b007b;

  public static final int bestChoice = 0x7f0b007c;

  public static final int bg_landing = 0x7f0b007d;

  public static final int birthday = 0x7f0b007e;

  /**
   * The seven bkg_day_ fields run in spelling order, five, four, one, seven, six, three, two, from
   * 0x7f0b007f to 0x7f0b0085, so day order and value order differ. bkg_day_five here is 2131427455
   * while bkg_day_one is 2131427457; code that needs them in week order must list them explicitly.
   */
  public static final int bkg_day_five = 0x7f0b007f;

  public static final int bkg_day_four = 0x7f0b0080;

  public static final int bkg_day_one = 0x7f0b0081;

  public static final int bkg_day_seven = 0x7f0b0082;

  public static final int bkg_day_six = 0x7f0b0083;

  public static final int bkg_day_three = 0x7f0b0084;

  public static final int bkg_day_two = 0x7f0b0085;

  public static final int blocking = 0x7f0b0086;

  /**
   * bottom, like top, left, right and center further down, is an id (0x7f0b0087) and not an
   * android.view.Gravity flag. Passing it to setGravity would hand over 2131427463 rather than the
   * 80 of Gravity.BOTTOM.
   */
  public static final int bottom = 0x7f0b0087;

  public static final int bottom_bg = 0x7f0b0088;

  public static final int bottom_line = 0x7f0b0089;

  public static final int bottom_options = 0x7f0b008a;

  public static final int bottom_sheet = 0x7f0b008b;

  public static final int bottom_toolbar = 0x7f0b008c;

  public static final int bounce = 0x7f0b008d;

  public static final int box_count = 0x7f0b0091;

  public static final int browser_actions_header_text = 0x7f0b0092;

  public static final int browser_actions_menu_item_icon = 0x7f0b0093;

  public static final int browser_actions_menu_item_text = 0x7f0b0094;

  public static final int browser_actions_menu_items = 0x7f0b0095;

  public static final int browser_actions_menu_view = 0x7f0b0096;

  public static final int bt_action = 0x7f0b0097;

  public static final int bt_action_export = 0x7f0b0098;

  public static final int bt_action_track = 0x7f0b0099;

  public static final int bt_add_food = 0x7f0b009a;

  public static final int bt_add_picture_after = 0x7f0b009b;

  public static final int bt_add_picture_before = 0x7f0b009c;

  public static final int bt_add_recipe = 0x7f0b009d;

  public static final int bt_add_weight_after = 0x7f0b009e;

  public static final int bt_add_weight_before = 0x7f0b009f;

  public static final int bt_clear_promo = 0x7f0b00a0;

  public static final int bt_create_quick = 0x7f0b00a1;

  public static final int bt_duplicate_mealplan = 0x7f0b00a2;

  /**
   * bt_edit_meal_plan (0x7f0b00a3) and bt_edit_mealplan on the next field (0x7f0b00a4) differ only
   * by an underscore, yet they are two separate ids one apart. findViewById with the wrong one
   * returns null or a different view, so use the exact spelling attached to the view in question.
   */
  public static final int bt_edit_meal_plan = 0x7f0b00a3;

  public static final int bt_edit_mealplan = 0x7f0b00a4;

  public static final int bt_favorites = 0x7f0b00a5;

  public static final int bt_go_back_to_feature = 0x7f0b00a6;

  public static final int bt_mealplan = 0x7f0b00a7;

  public static final int bt_next_month = 0x7f0b00a8;

  public static final int bt_overflow_menu = 0x7f0b00a9;

  public static final int bt_prev_month = 0x7f0b00aa;

  public static final int bt_reset_grocery_list = 0x7f0b00ab;

  public static final int bt_save = 0x7f0b00ac;

  public static final int bt_save_mealplan = 0x7f0b00ad;

  public static final int bt_scan = 0x7f0b00ae;

  /**
   * bt_search, btn_search (0x7f0b00e0), search_button (0x7f0b05cb) and search_go_btn (0x7f0b05ce)
   * are four unrelated values despite their similar names; this one is 0x7f0b00af.
   */
  public static final int bt_search = 0x7f0b00af;

  public static final int bt_see_all_features = 0x7f0b00b0;

  public static final int bt_share = 0x7f0b00b1;

  public static final int bt_stop_using_mealplan = 0x7f0b00b2;

  public static final int bt_submit_upgrade = 0x7f0b00b3;

  public static final int bt_use_plan = 0x7f0b00b4;

  public static final int btb_bottom_bar = 0x7f0b00b5;

  public static final int btn_action = 0x7f0b00b6;

  public static final int btn_allow_access = 0x7f0b00b7;

  public static final int btn_apply_promo = 0x7f0b00b8;

  public static final int btn_back = 0x7f0b00b9;

  public static final int btn_before_and_after = 0x7f0b00ba;

  public static final int btn_browse_plans = 0x7f0b00bb;

  public static final int btn_cancel = 0x7f0b00bc;

  public static final int btn_cancel_subscription = 0x7f0b00bd;

  public static final int btn_checklist_view = 0x7f0b00be;

  public static final int btn_close = 0x7f0b00bf;

  public static final int btn_complete = 0x7f0b00c0;

  public static final int btn_complete_small = 0x7f0b00c1;

  public static final int btn_continue = 0x7f0b00c2;

  public static final int btn_create = 0x7f0b00c3;

  public static final int btn_create_food = 0x7f0b00c4;

  public static final int btn_delete = 0x7f0b00c5;

  public static final int btn_done = 0x7f0b00c6;

  public static final int btn_empty_pro = 0x7f0b00c7;

  public static final int btn_hint_action = 0x7f0b00c8;

  public static final int btn_intensity_ok = 0x7f0b00c9;

  public static final int btn_keep_pro = 0x7f0b00ca;

  public static final int btn_learn_basics_next = 0x7f0b00cb;

  public static final int btn_learning_basic = 0x7f0b00cc;

  public static final int btn_load_more = 0x7f0b00cd;

  public static final int btn_login = 0x7f0b00ce;

  public static final int btn_login_google = 0x7f0b00cf;

  public static final int btn_maybe_later = 0x7f0b00d0;

  public static final int btn_mealplan_breakfast = 0x7f0b00d1;

  public static final int btn_mealplan_dinner = 0x7f0b00d2;

  public static final int btn_mealplan_lunch = 0x7f0b00d3;

  public static final int btn_mealplan_snack = 0x7f0b00d4;

  public static final int btn_more = 0x7f0b00d5;

  public static final int btn_new_search = 0x7f0b00d6;

  public static final int btn_next = 0x7f0b00d7;

  public static final int btn_next_small = 0x7f0b00d8;

  public static final int btn_ok = 0x7f0b00d9;

  public static final int btn_post = 0x7f0b00da;

  public static final int btn_profile = 0x7f0b00db;

  public static final int btn_remove_item = 0x7f0b00dc;

  public static final int btn_replace_item = 0x7f0b00dd;

  public static final int btn_restore = 0x7f0b00de;

  public static final int btn_retry = 0x7f0b00df;

  public static final int btn_search = 0x7f0b00e0;

  public static final int btn_search_food = 0x7f0b00e1;

  public static final int btn_secondary_action = 0x7f0b00e2;

  public static final int btn_see_detail = 0x7f0b00e3;

  public static final int btn_select = 0x7f0b00e4;

  public static final int btn_select_from_gallery = 0x7f0b00e5;

  public static final int btn_select_pro = 0x7f0b00e6;

  public static final int btn_send = 0x7f0b00e7;

  public static final int btn_sign_up = 0x7f0b00e8;

  public static final int btn_sign_up_google = 0x7f0b00e9;

  public static final int btn_start = 0x7f0b00ea;

  public static final int btn_take_photo_video = 0x7f0b00eb;

  public static final int btn_track = 0x7f0b00ec;

  public static final int btn_unlock = 0x7f0b00ed;

  public static final int btn_upgrade = 0x7f0b00ee;

  public static final int button = 0x7f0b00ef;

  public static final int buttonPanel = 0x7f0b00f0;

  public static final int button_apply = 0x7f0b00f1;

  public static final int button_back = 0x7f0b00f2;

  public static final int button_negative = 0x7f0b00f3;

  public static final int button_positive = 0x7f0b00f4;

  public static final int button_preview = 0x7f0b00f5;

  public static final int calendarView = 0x7f0b00f7;

  public static final int callMeasure = 0x7f0b00f8;

  public static final int cam_progress_bar = 0x7f0b00f9;

  public static final int cancel_action = 0x7f0b00fa;

  public static final int cancel_button = 0x7f0b00fb;

  public static final int cardView = 0x7f0b00fc;

  public static final int card_bg = 0x7f0b00fd;

  public static final int card_root = 0x7f0b00fe;

  public static final int card_speak_again = 0x7f0b00ff;

  public static final int card_start_record = 0x7f0b0100;

  public static final int carryVelocity = 0x7f0b0101;

  /**
   * center (0x7f0b0102, decimal 2131427586) is not Gravity.CENTER, which is 17. center_horizontal
   * and center_vertical below are likewise plain ids, at 0x7f0b0105 and 0x7f0b0106.
   */
  public static final int center = 0x7f0b0102;

  public static final int centerCrop = 0x7f0b0103;

  public static final int centerInside = 0x7f0b0104;

  public static final int center_horizontal = 0x7f0b0105;

  public static final int center_vertical = 0x7f0b0106;

  public static final int chain = 0x7f0b0107;

  public static final int chck_grocery_item = 0x7f0b0109;

  public static final int check_view = 0x7f0b010a;

  public static final int checkbox = 0x7f0b010b;

  public static final int checked = 0x7f0b010c;

  public static final int chevron = 0x7f0b010d;

  public static final int chronometer = 0x7f0b010e;

  public static final int circle_center = 0x7f0b010f;

  public static final int circular = 0x7f0b0110;

  public static final int civ_follow_profile = 0x7f0b0111;

  public static final int civ_member_profile = 0x7f0b0112;

  public static final int civ_owner_thumbnail = 0x7f0b0113;

  public static final int civ_profile_thumbnail = 0x7f0b0114;

  public static final int cl_activity_container = 0x7f0b0115;

  public static final int cl_container = 0x7f0b0116;

  public static final int cl_home_daily = 0x7f0b0117;

  public static final int cl_plan = 0x7f0b0118;

  public static final int cl_plan_img = 0x7f0b0119;

  public static final int cl_post_container = 0x7f0b011a;

  public static final int cl_recipe_header = 0x7f0b011b;

  public static final int clear_text = 0x7f0b011c;

  public static final int clip_horizontal = 0x7f0b011d;

  public static final int clip_vertical = 0x7f0b011e;

  public static final int clockwise = 0x7f0b011f;

  public static final int closest = 0x7f0b0120;

  public static final int coil_request_manager = 0x7f0b0121;

  public static final int collapsable_content = 0x7f0b0122;

  public static final int collapseActionView = 0x7f0b0123;

  public static final int collapsing_topbar_layout = 0x7f0b0124;

  public static final int column = 0x7f0b0125;

  public static final int column_reverse = 0x7f0b0126;

  /**
   * Long field names do not change how values are assigned: each name in this run still takes the
   * next slot, this one 0x7f0b0127, exactly as a short name would.
   */
  public static final int com_appboy_banner_image_card_imageview_stub = 0x7f0b0127;

  public static final int com_appboy_captioned_image_card_domain = 0x7f0b0128;

  public static final int com_appboy_captioned_image_card_image = 0x7f0b0129;

  public static final int com_appboy_captioned_image_card_imageview_stub = 0x7f0b012a;

  public static final int com_appboy_captioned_image_card_title_container = 0x7f0b012b;

  public static final int com_appboy_captioned_image_description = 0x7f0b012c;

  public static final int com_appboy_captioned_image_title = 0x7f0b012d;

  public static final int com_appboy_feed = 0x7f0b012e;

  public static final int com_appboy_feed_empty_feed = 0x7f0b012f;

  public static final int com_appboy_feed_loading_spinner = 0x7f0b0130;

  public static final int com_appboy_feed_network_error = 0x7f0b0131;

  public static final int com_appboy_feed_root = 0x7f0b0132;

  public static final int com_appboy_feed_transparent_full_bounds_container_view = 0x7f0b0133;

  public static final int com_appboy_newsfeed_item_read_indicator_image_switcher = 0x7f0b0134;

  public static final int com_appboy_short_news_card_description = 0x7f0b0135;

  public static final int com_appboy_short_news_card_domain = 0x7f0b0136;

  public static final int com_appboy_short_news_card_image = 0x7f0b0137;

  public static final int com_appboy_short_news_card_imageview_stub = 0x7f0b0138;

  public static final int com_appboy_short_news_card_title = 0x7f0b0139;

  public static final int com_appboy_stubbed_feed_image_view = 0x7f0b013a;

  public static final int com_appboy_stubbed_feed_image_view_parent = 0x7f0b013b;

  public static final int com_appboy_text_announcement_card_description = 0x7f0b013c;

  public static final int com_appboy_text_announcement_card_domain = 0x7f0b013d;

  public static final int com_appboy_text_announcement_card_title = 0x7f0b013e;

  public static final int com_braze_content_cards = 0x7f0b013f;

  public static final int com_braze_content_cards_action_hint = 0x7f0b0140;

  public static final int com_braze_content_cards_banner_image_card_image = 0x7f0b0141;

  public static final int com_braze_content_cards_captioned_image_card_image = 0x7f0b0142;

  public static final int com_braze_content_cards_captioned_image_card_image_container = 0x7f0b0143;

  public static final int com_braze_content_cards_captioned_image_description = 0x7f0b0144;

  public static final int com_braze_content_cards_captioned_image_title = 0x7f0b0145;

  public static final int com_braze_content_cards_network_unavailable = 0x7f0b0146;

  public static final int com_braze_content_cards_pinned_icon = 0x7f0b0147;

  public static final int com_braze_content_cards_recycler = 0x7f0b0148;

  public static final int com_braze_content_cards_short_news_card_description = 0x7f0b0149;

  public static final int com_braze_content_cards_short_news_card_image = 0x7f0b014a;

  public static final int com_braze_content_cards_short_news_card_image_container = 0x7f0b014b;

  public static final int com_braze_content_cards_short_news_card_title = 0x7f0b014c;

  public static final int com_braze_content_cards_text_announcement_card_description = 0x7f0b014d;

  public static final int com_braze_content_cards_text_announcement_card_title = 0x7f0b014e;

  public static final int com_braze_content_cards_unread_bar = 0x7f0b014f;

  public static final int com_braze_inappmessage_button_background_ripple_internal_gradient = 0x7f0b0150;

  public static final int com_braze_inappmessage_full = 0x7f0b0151;

  public static final int com_braze_inappmessage_full_all_content_parent = 0x7f0b0152;

  public static final int com_braze_inappmessage_full_button_dual_one = 0x7f0b0153;

  public static final int com_braze_inappmessage_full_button_dual_two = 0x7f0b0154;

  public static final int com_braze_inappmessage_full_button_layout_dual = 0x7f0b0155;

  public static final int com_braze_inappmessage_full_button_layout_single = 0x7f0b0156;

  public static final int com_braze_inappmessage_full_button_single_one = 0x7f0b0157;

  public static final int com_braze_inappmessage_full_close_button = 0x7f0b0158;

  public static final int com_braze_inappmessage_full_frame = 0x7f0b0159;

  public static final int com_braze_inappmessage_full_header_text = 0x7f0b015a;

  public static final int com_braze_inappmessage_full_imageview = 0x7f0b015b;

  public static final int com_braze_inappmessage_full_message = 0x7f0b015c;

  public static final int com_braze_inappmessage_full_scrollview = 0x7f0b015d;

  public static final int com_braze_inappmessage_full_text_and_button_content_parent = 0x7f0b015e;

  public static final int com_braze_inappmessage_full_text_layout = 0x7f0b015f;

  public static final int com_braze_inappmessage_html = 0x7f0b0160;

  public static final int com_braze_inappmessage_html_full = 0x7f0b0161;

  public static final int com_braze_inappmessage_html_full_webview = 0x7f0b0162;

  public static final int com_braze_inappmessage_html_webview = 0x7f0b0163;

  public static final int com_braze_inappmessage_modal = 0x7f0b0164;

  public static final int com_braze_inappmessage_modal_button_dual_one = 0x7f0b0165;

  public static final int com_braze_inappmessage_modal_button_dual_two = 0x7f0b0166;

  public static final int com_braze_inappmessage_modal_button_layout_dual = 0x7f0b0167;

  public static final int com_braze_inappmessage_modal_button_layout_single = 0x7f0b0168;

  public static final int com_braze_inappmessage_modal_button_single_one = 0x7f0b0169;

  public static final int com_braze_inappmessage_modal_close_button = 0x7f0b016a;

  public static final int com_braze_inappmessage_modal_container = 0x7f0b016b;

  public static final int com_braze_inappmessage_modal_frame = 0x7f0b016c;

  public static final int com_braze_inappmessage_modal_graphic_bound = 0x7f0b016d;

  public static final int com_braze_inappmessage_modal_header_text = 0x7f0b016e;

  public static final int com_braze_inappmessage_modal_icon = 0x7f0b016f;

  public static final int com_braze_inappmessage_modal_image_layout = 0x7f0b0170;

  public static final int com_braze_inappmessage_modal_imageview = 0x7f0b0171;

  public static final int com_braze_inappmessage_modal_message = 0x7f0b0172;

  public static final int com_braze_inappmessage_modal_scrollview = 0x7f0b0173;

  public static final int com_braze_inappmessage_modal_text_and_button_layout = 0x7f0b0174;

  public static final int com_braze_inappmessage_modal_text_layout = 0x7f0b0175;

  public static final int com_braze_inappmessage_slideup = 0x7f0b0176;

  public static final int com_braze_inappmessage_slideup_chevron = 0x7f0b0177;

  public static final int com_braze_inappmessage_slideup_container = 0x7f0b0178;

  public static final int com_braze_inappmessage_slideup_icon = 0x7f0b0179;

  public static final int com_braze_inappmessage_slideup_image_layout = 0x7f0b017a;

  public static final int com_braze_inappmessage_slideup_imageview = 0x7f0b017b;

  public static final int com_braze_inappmessage_slideup_message = 0x7f0b017c;

  public static final int com_braze_inline_image_push_app_icon = 0x7f0b017d;

  public static final int com_braze_inline_image_push_app_name_text = 0x7f0b017e;

  public static final int com_braze_inline_image_push_content_text = 0x7f0b017f;

  public static final int com_braze_inline_image_push_header_text_divider = 0x7f0b0180;

  public static final int com_braze_inline_image_push_layout = 0x7f0b0181;

  public static final int com_braze_inline_image_push_side_image = 0x7f0b0182;

  public static final int com_braze_inline_image_push_text_area = 0x7f0b0183;

  public static final int com_braze_inline_image_push_text_area_header_layout = 0x7f0b0184;

  public static final int com_braze_inline_image_push_time_text = 0x7f0b0185;

  public static final int com_braze_inline_image_push_title_text = 0x7f0b0186;

  public static final int com_braze_inline_image_title_content_layout = 0x7f0b0187;

  public static final int com_braze_story_button_next = 0x7f0b0188;

  public static final int com_braze_story_button_previous = 0x7f0b0189;

  public static final int com_braze_story_full_layout = 0x7f0b018a;

  public static final int com_braze_story_image_view = 0x7f0b018b;

  public static final int com_braze_story_relative_layout = 0x7f0b018c;

  public static final int com_braze_story_text_view = 0x7f0b018d;

  public static final int com_braze_story_text_view_container = 0x7f0b018e;

  public static final int com_braze_story_text_view_small = 0x7f0b018f;

  public static final int com_braze_story_text_view_small_container = 0x7f0b0190;

  public static final int com_braze_webview_activity_webview = 0x7f0b0191;

  public static final int com_facebook_body_frame = 0x7f0b0192;

  public static final int com_facebook_button_xout = 0x7f0b0193;

  public static final int com_facebook_device_auth_instructions = 0x7f0b0194;

  public static final int com_facebook_fragment_container = 0x7f0b0195;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0b0196;

  public static final int com_facebook_smart_instructions_0 = 0x7f0b0197;

  public static final int com_facebook_smart_instructions_or = 0x7f0b0198;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0b0199;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0b019a;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0b019b;

  public static final int compose_view = 0x7f0b019c;

  public static final int compose_view_saveable_id_tag = 0x7f0b019d;

  public static final int compress = 0x7f0b019e;

  public static final int confirm_button = 0x7f0b019f;

  public static final int confirmation_code = 0x7f0b01a0;

  public static final int constraint = 0x7f0b01a1;

  /**
   * Fields ending in _tag, such as this one at 0x7f0b01a2, can serve as keys for View.setTag(int,
   * Object). That method throws IllegalArgumentException for a key whose top byte is below 2, and
   * with a top byte of 0x7f every value here passes that check.
   */
  public static final int consume_window_insets_tag = 0x7f0b01a2;

  /**
   * Ids from View.generateViewId stay below 0x00FFFFFF, so an id made at run time cannot coincide
   * with container's 0x7f0b01a3 or with any other value here, because each of these has 0x7f as
   * its top byte.
   */
  public static final int container = 0x7f0b01a3;

  public static final int content = 0x7f0b01a4;

  public static final int contentPanel = 0x7f0b01a5;

  public static final int content_placeholder = 0x7f0b01a6;

  public static final int contextual_animation = 0x7f0b01a7;

  public static final int contiguous = 0x7f0b01a8;

  public static final int continuousVelocity = 0x7f0b01a9;

  public static final int coordinator = 0x7f0b01aa;

  public static final int cos = 0x7f0b01ab;

  public static final int counterclockwise = 0x7f0b01ac;

  public static final int cradle = 0x7f0b01ad;

  public static final int ctb_nav_bar = 0x7f0b01ae;

  public static final int ctl_toolbar = 0x7f0b01af;

  public static final int currentState = 0x7f0b01b0;

  public static final int custom = 0x7f0b01b1;

  public static final int customPanel = 0x7f0b01b2;

  public static final int cut = 0x7f0b01b3;

  public static final int cv_action_button = 0x7f0b01b4;

  public static final int cv_group_details = 0x7f0b01b5;

  public static final int cv_loss_plan_badge = 0x7f0b01b6;

  public static final int cv_reset_grocery_list = 0x7f0b01b7;

  public static final int cv_use_mealplan = 0x7f0b01b8;

  public static final int dark = 0x7f0b01b9;

  public static final int dataBinding = 0x7f0b01ba;

  public static final int date_picker_actions = 0x7f0b01bb;

  public static final int date_range_layout = 0x7f0b01bc;

  public static final int decelerate = 0x7f0b01bd;

  public static final int decelerateAndComplete = 0x7f0b01be;

  public static final int decode = 0x7f0b01bf;

  public static final int decode_failed = 0x7f0b01c0;

  public static final int decode_succeeded = 0x7f0b01c1;

  public static final int decor_content_parent = 0x7f0b01c2;

  public static final int default_activity_button = 0x7f0b01c3;

  public static final int deltaRelative = 0x7f0b01c4;

  public static final int design_bottom_sheet = 0x7f0b01c6;

  public static final int design_menu_item_action_area = 0x7f0b01c7;

  public static final int design_menu_item_action_area_stub = 0x7f0b01c8;

  public static final int design_menu_item_text = 0x7f0b01c9;

  public static final int design_navigation_view = 0x7f0b01ca;

  public static final int dialogImage = 0x7f0b01cb;

  /**
   * dialogs_compose_view is declared before dialog_button yet holds the higher value, 0x7f0b01cd
   * (2131427789) against 0x7f0b01cc (2131427788). Unlike the lines around it, the value drops from
   * one declaration to the next here, so no code should rely on declaration order matching value
   * order.
   */
  public static final int dialogs_compose_view = 0x7f0b01cd;

  public static final int dialog_button = 0x7f0b01cc;

  public static final int disableHome = 0x7f0b01d0;

  public static final int disabled = 0x7f0b01d4;

  public static final int disjoint = 0x7f0b01d5;

  public static final int display_always = 0x7f0b01d6;

  public static final int disposable = 0x7f0b01d7;

  public static final int divider = 0x7f0b01d8;

  public static final int divider_1 = 0x7f0b01d9;

  public static final int divider_2 = 0x7f0b01da;

  public static final int divider_bottom = 0x7f0b01db;

  public static final int divider_top = 0x7f0b01dc;

  public static final int dol_content_date = 0x7f0b01dd;

  public static final int dol_content_lossplan = 0x7f0b01de;

  public static final int dol_content_serving = 0x7f0b01df;

  public static final int dol_content_weight = 0x7f0b01e0;

  public static final int dot = 0x7f0b01e1;

  public static final int draft_message = 0x7f0b01e2;

  public static final int dragAnticlockwise = 0x7f0b01e3;

  public static final int dragClockwise = 0x7f0b01e4;

  public static final int dragDown = 0x7f0b01e5;

  public static final int dragEnd = 0x7f0b01e6;

  public static final int dragLeft = 0x7f0b01e7;

  public static final int dragRight = 0x7f0b01e8;

  public static final int dragStart = 0x7f0b01e9;

  public static final int dragUp = 0x7f0b01ea;

  public static final int dropdown_menu = 0x7f0b01eb;

  public static final int dynamic = 0x7f0b01ec;

  public static final int easeIn = 0x7f0b01ed;

  public static final int easeInOut = 0x7f0b01ee;

  public static final int easeOut = 0x7f0b01ef;

  public static final int east = 0x7f0b01f0;

  public static final int edge = 0x7f0b01f1;

  public static final int edit_about_me = 0x7f0b01f2;

  public static final int edit_query = 0x7f0b01f3;

  public static final int edit_search = 0x7f0b01f4;

  public static final int edit_search_activity = 0x7f0b01f5;

  public static final int edit_search_contact = 0x7f0b01f6;

  public static final int edit_search_groups = 0x7f0b01f7;

  public static final int edit_search_member = 0x7f0b01f8;

  public static final int edit_text_id = 0x7f0b01f9;

  public static final int edt_direction = 0x7f0b01fa;

  public static final int edt_mail = 0x7f0b01fb;

  public static final int edt_name = 0x7f0b01fc;

  public static final int edt_note_add = 0x7f0b01fd;

  public static final int edt_password = 0x7f0b01fe;

  public static final int edt_right_input = 0x7f0b01ff;

  public static final int edt_user_name = 0x7f0b0200;

  public static final int el_activity_intensity = 0x7f0b0201;

  public static final int el_checks_date = 0x7f0b0202;

  public static final int el_track_date = 0x7f0b0203;

  public static final int el_weight_date = 0x7f0b0204;

  public static final int el_weight_weight = 0x7f0b0205;

  public static final int elastic = 0x7f0b0206;

  public static final int embed = 0x7f0b0207;

  public static final int empty_view = 0x7f0b0208;

  public static final int empty_view_button = 0x7f0b0209;

  public static final int empty_view_content = 0x7f0b020a;

  public static final int empty_view_detail = 0x7f0b020b;

  public static final int empty_view_loading = 0x7f0b020c;

  public static final int empty_view_title = 0x7f0b020d;

  public static final int enabled = 0x7f0b020e;

  public static final int encode_failed = 0x7f0b020f;

  public static final int encode_succeeded = 0x7f0b0210;

  public static final int end = 0x7f0b0211;

  public static final int endOfGrid = 0x7f0b0212;

  public static final int endOfRow = 0x7f0b0213;

  public static final int endToStart = 0x7f0b0214;

  public static final int end_padder = 0x7f0b0215;

  public static final int et_about = 0x7f0b0218;

  public static final int et_comment = 0x7f0b0219;

  public static final int et_content = 0x7f0b021a;

  public static final int et_email = 0x7f0b021b;

  public static final int et_input = 0x7f0b021c;

  public static final int et_name = 0x7f0b021d;

  public static final int et_phone_number = 0x7f0b021e;

  public static final int et_placeholder = 0x7f0b021f;

  public static final int et_promo_code = 0x7f0b0220;

  public static final int et_search = 0x7f0b0221;

  public static final int et_username = 0x7f0b0222;

  public static final int exo_ad_overlay = 0x7f0b0224;

  public static final int exo_artwork = 0x7f0b0225;

  public static final int exo_audio_track = 0x7f0b0226;

  public static final int exo_basic_controls = 0x7f0b0227;

  public static final int exo_bottom_bar = 0x7f0b0228;

  public static final int exo_buffering = 0x7f0b0229;

  public static final int exo_center_controls = 0x7f0b022a;

  public static final int exo_check = 0x7f0b022b;

  public static final int exo_content_frame = 0x7f0b022c;

  public static final int exo_controller = 0x7f0b022d;

  public static final int exo_controller_placeholder = 0x7f0b022e;

  public static final int exo_controls_background = 0x7f0b022f;

  public static final int exo_duration = 0x7f0b0230;

  public static final int exo_error_message = 0x7f0b0231;

  public static final int exo_extra_controls = 0x7f0b0232;

  public static final int exo_extra_controls_scroll_view = 0x7f0b0233;

  public static final int exo_ffwd = 0x7f0b0234;

  public static final int exo_ffwd_with_amount = 0x7f0b0235;

  public static final int exo_fullscreen = 0x7f0b0236;

  public static final int exo_icon = 0x7f0b0237;

  public static final int exo_image = 0x7f0b0238;

  public static final int exo_main_text = 0x7f0b0239;

  public static final int exo_minimal_controls = 0x7f0b023a;

  public static final int exo_minimal_fullscreen = 0x7f0b023b;

  public static final int exo_next = 0x7f0b023c;

  public static final int exo_overflow_hide = 0x7f0b023d;

  public static final int exo_overflow_show = 0x7f0b023e;

  public static final int exo_overlay = 0x7f0b023f;

  public static final int exo_pause = 0x7f0b0240;

  public static final int exo_play = 0x7f0b0241;

  public static final int exo_play_pause = 0x7f0b0242;

  public static final int exo_playback_speed = 0x7f0b0243;

  public static final int exo_position = 0x7f0b0244;

  public static final int exo_prev = 0x7f0b0245;

  public static final int exo_progress = 0x7f0b0246;

  public static final int exo_progress_placeholder = 0x7f0b0247;

  public static final int exo_repeat_toggle = 0x7f0b0248;

  public static final int exo_rew = 0x7f0b0249;

  public static final int exo_rew_with_amount = 0x7f0b024a;

  public static final int exo_settings = 0x7f0b024b;

  public static final int exo_settings_listview = 0x7f0b024c;

  public static final int exo_shuffle = 0x7f0b024d;

  public static final int exo_shutter = 0x7f0b024e;

  public static final int exo_sub_text = 0x7f0b024f;

  public static final int exo_subtitle = 0x7f0b0250;

  public static final int exo_subtitles = 0x7f0b0251;

  public static final int exo_text = 0x7f0b0252;

  public static final int exo_time = 0x7f0b0253;

  public static final int exo_track_selection_view = 0x7f0b0254;

  public static final int exo_vr = 0x7f0b0255;

  public static final int expand_activities_button = 0x7f0b0256;

  public static final int expanded_menu = 0x7f0b0257;

  public static final int export = 0x7f0b0258;

  public static final int fab_create_activity = 0x7f0b0259;

  public static final int fade = 0x7f0b025a;

  public static final int favorite = 0x7f0b025b;

  public static final int fill = 0x7f0b025c;

  public static final int fill_horizontal = 0x7f0b025d;

  public static final int fill_vertical = 0x7f0b025e;

  public static final int filled = 0x7f0b025f;

  public static final int fit = 0x7f0b0260;

  public static final int fitCenter = 0x7f0b0261;

  public static final int fitEnd = 0x7f0b0262;

  public static final int fitStart = 0x7f0b0263;

  public static final int fitXY = 0x7f0b0265;

  public static final int fixed = 0x7f0b0266;

  public static final int fixed_height = 0x7f0b0267;

  public static final int fixed_width = 0x7f0b0268;

  public static final int fl_ai = 0x7f0b0269;

  public static final int fl_back_layout = 0x7f0b026a;

  public static final int fl_basic_img = 0x7f0b026b;

  public static final int fl_bottom_container = 0x7f0b026c;

  public static final int fl_fragment_container = 0x7f0b026d;

  public static final int fl_home_note = 0x7f0b026e;

  public static final int fl_home_progress = 0x7f0b026f;

  public static final int fl_invite_layout = 0x7f0b0270;

  public static final int fl_join_layout = 0x7f0b0271;

  public static final int fl_layout_1 = 0x7f0b0272;

  public static final int fl_loss_plan = 0x7f0b0273;

  public static final int fl_macros_container = 0x7f0b0274;

  public static final int fl_mealplan_startdate = 0x7f0b0275;

  public static final int fl_menu_container = 0x7f0b0276;

  public static final int fl_milestone_share = 0x7f0b0277;

  public static final int fl_milestone_share_community = 0x7f0b0278;

  public static final int fl_search_bar = 0x7f0b0279;

  public static final int fl_video_container = 0x7f0b027a;

  public static final int flex_end = 0x7f0b027b;

  public static final int flex_start = 0x7f0b027c;

  public static final int flip = 0x7f0b027d;

  public static final int floating = 0x7f0b027e;

  public static final int followDaySize = 0x7f0b027f;

  public static final int food_delete = 0x7f0b0280;

  public static final int food_edit = 0x7f0b0281;

  public static final int forever = 0x7f0b0282;

  public static final int forgot_pwd_input = 0x7f0b0283;

  public static final int forgot_pwd_subtitle = 0x7f0b0284;

  public static final int forgot_pwd_title = 0x7f0b0285;

  /**
   * fragment_container (0x7f0b0286) is a different id from fl_fragment_container (0x7f0b026d) and
   * from fragment_container_view_tag on the next field (0x7f0b0287). A lookup with one never
   * returns a view tagged with another.
   */
  public static final int fragment_container = 0x7f0b0286;

  public static final int fragment_container_view_tag = 0x7f0b0287;

  public static final int freeForm = 0x7f0b0288;

  public static final int frost = 0x7f0b0289;

  public static final int full = 0x7f0b028a;

  public static final int fullscreen_header = 0x7f0b028b;

  public static final int gender = 0x7f0b028c;

  public static final int get_started = 0x7f0b028d;

  public static final int ghost_view = 0x7f0b028e;

  public static final int ghost_view_holder = 0x7f0b028f;

  public static final int gif = 0x7f0b0290;

  public static final int glide_custom_view_target_tag = 0x7f0b0291;

  /**
   * gone (0x7f0b0292, decimal 2131427986) is not View.GONE, which is 8. setVisibility expects
   * VISIBLE, INVISIBLE or GONE, so handing it this field instead of View.GONE would pass an
   * unrelated number.
   */
  public static final int gone = 0x7f0b0292;

  public static final int gradient = 0x7f0b0293;

  public static final int group_after_picture = 0x7f0b0296;

  public static final int group_after_picture_showing = 0x7f0b0297;

  public static final int group_before_picture = 0x7f0b0298;

  public static final int group_before_picture_showing = 0x7f0b0299;

  public static final int group_divider = 0x7f0b029a;

  public static final int group_error = 0x7f0b029b;

  public static final int group_list_item_accessoryView = 0x7f0b029c;

  public static final int group_list_item_detailTextView = 0x7f0b029d;

  public static final int group_list_item_imageView = 0x7f0b029e;

  public static final int group_list_item_textView = 0x7f0b029f;

  public static final int group_list_item_tips_dot = 0x7f0b02a0;

  public static final int group_list_item_tips_new = 0x7f0b02a1;

  public static final int group_list_section_header_textView = 0x7f0b02a2;

  public static final int group_media = 0x7f0b02a3;

  public static final int group_original_price_variant = 0x7f0b02a4;

  public static final int guide_pagers = 0x7f0b02a7;

  public static final int guideline_1 = 0x7f0b02a8;

  public static final int guideline_2 = 0x7f0b02a9;

  public static final int guideline_bottom_badge_rays = 0x7f0b02aa;

  public static final int guideline_bottom_bottom_rays = 0x7f0b02ab;

  public static final int guideline_bottom_rays = 0x7f0b02ac;

  public static final int guideline_left_badge_rays = 0x7f0b02ad;

  public static final int guideline_left_bottom_rays = 0x7f0b02ae;

  public static final int guideline_left_buttons = 0x7f0b02af;

  public static final int guideline_left_first = 0x7f0b02b0;

  public static final int guideline_left_message = 0x7f0b02b1;

  public static final int guideline_left_percent = 0x7f0b02b2;

  public static final int guideline_left_rays = 0x7f0b02b3;

  public static final int guideline_left_title = 0x7f0b02b4;

  public static final int guideline_logo = 0x7f0b02b5;

  public static final int guideline_right_badge_rays = 0x7f0b02b6;

  public static final int guideline_right_bottom_rays = 0x7f0b02b7;

  public static final int guideline_right_cancel = 0x7f0b02b8;

  public static final int guideline_right_percent = 0x7f0b02b9;

  public static final int guideline_right_rays = 0x7f0b02ba;

  public static final int guideline_top_badge = 0x7f0b02bb;

  public static final int guideline_top_badge_rays = 0x7f0b02bc;

  public static final int guideline_top_bottom_rays = 0x7f0b02bd;

  public static final int guideline_top_cancel = 0x7f0b02be;

  public static final int guideline_top_card = 0x7f0b02bf;

  public static final int guideline_top_message = 0x7f0b02c0;

  public static final int guideline_top_rays = 0x7f0b02c1;

  public static final int guideline_top_text = 0x7f0b02c2;

  public static final int guideline_top_title = 0x7f0b02c3;

  public static final int gv_calendar_week = 0x7f0b02c4;

  /**
   * half holds the whole number 2131428037 (0x7f0b02c5). Like quarter and threeQuarters further
   * down, it carries no fraction and must not be used as a ratio.
   */
  public static final int half = 0x7f0b02c5;

  public static final int hardware = 0x7f0b02c6;

  public static final int hash_tag = 0x7f0b02c7;

  public static final int hash_tag_lv = 0x7f0b02c8;

  public static final int header = 0x7f0b02c9;

  public static final int header_title = 0x7f0b02ca;

  public static final int heading = 0x7f0b02cb;

  public static final int healthCard = 0x7f0b02cc;

  public static final int health_icon = 0x7f0b02cd;

  public static final int height = 0x7f0b02ce;

  public static final int hide_graphics_layer_in_inspector_tag = 0x7f0b02cf;

  public static final int hide_ime_id = 0x7f0b02d0;

  public static final int hide_in_inspector_tag = 0x7f0b02d1;

  public static final int highlight = 0x7f0b02d3;

  public static final int hint = 0x7f0b02d4;

  public static final int home = 0x7f0b02d5;

  public static final int homeAsUp = 0x7f0b02d6;

  public static final int honorRequest = 0x7f0b02d7;

  /**
   * horizontal is 0x7f0b02d8 (2131428056), not LinearLayout.HORIZONTAL, which is 0. The same holds
   * for vertical further down against LinearLayout.VERTICAL, which is 1, so neither field belongs
   * in setOrientation.
   */
  public static final int horizontal = 0x7f0b02d8;

  public static final int horizontal_only = 0x7f0b02d9;

  public static final int ib_activity_close = 0x7f0b02da;

  public static final int ib_activity_delete = 0x7f0b02db;

  public static final int ib_activity_favorite = 0x7f0b02dc;

  public static final int ib_add_media = 0x7f0b02dd;

  public static final int ib_bottom_community = 0x7f0b02de;

  public static final int ib_bottom_meals = 0x7f0b02df;

  public static final int ib_bottom_progress = 0x7f0b02e0;

  public static final int ib_bottom_tracker = 0x7f0b02e1;

  public static final int ib_button_add = 0x7f0b02e2;

  public static final int ib_calendar_back = 0x7f0b02e3;

  public static final int ib_calendar_forward = 0x7f0b02e4;

  public static final int ib_capture_close = 0x7f0b02e5;

  public static final int ib_capture_flash = 0x7f0b02e6;

  public static final int ib_close = 0x7f0b02e7;

  public static final int ib_complete_back = 0x7f0b02e8;

  public static final int ib_filter = 0x7f0b02e9;

  public static final int ib_filter_close = 0x7f0b02ea;

  public static final int ib_groups = 0x7f0b02eb;

  public static final int ib_home = 0x7f0b02ec;

  public static final int ib_indexes = 0x7f0b02ed;

  public static final int ib_invite = 0x7f0b02ee;

  public static final int ib_learning_back = 0x7f0b02ef;

  public static final int ib_mealplan_camera = 0x7f0b02f0;

  public static final int ib_menu_add = 0x7f0b02f1;

  public static final int ib_notifications = 0x7f0b02f2;

  public static final int ib_search_back = 0x7f0b02f3;

  public static final int ib_search_cancel = 0x7f0b02f4;

  public static final int ib_search_clear = 0x7f0b02f5;

  public static final int icon = 0x7f0b02f6;

  public static final int icon_group = 0x7f0b02f7;

  public static final int icon_only = 0x7f0b02f8;

  public static final int ifRoom = 0x7f0b02f9;

  public static final int ignore = 0x7f0b02fa;

  public static final int ignoreRequest = 0x7f0b02fb;

  /**
   * Reading a constant such as image does not load or initialize R$id at run time, since its value
   * 0x7f0b02fc is already copied into the reading class. Only reflective access touches the class
   * itself.
   */
  public static final int image = 0x7f0b02fc;

  public static final int image_view = 0x7f0b02fd;

  public static final int image_view_long = 0x7f0b02fe;

  public static final int img_after = 0x7f0b02ff;

  public static final int img_avatar = 0x7f0b0300;

  public static final int img_before = 0x7f0b0301;

  public static final int img_contextual_illustration = 0x7f0b0302;

  public static final int img_exclamantion = 0x7f0b0303;

  public static final int img_mealplan_breakfast = 0x7f0b0304;

  public static final int img_mealplan_breakfast_checked = 0x7f0b0305;

  public static final int img_mealplan_dinner = 0x7f0b0306;

  public static final int img_mealplan_dinner_checked = 0x7f0b0307;

  public static final int img_mealplan_header = 0x7f0b0308;

  public static final int img_mealplan_lunch = 0x7f0b0309;

  public static final int img_mealplan_lunch_checked = 0x7f0b030a;

  public static final int img_mealplan_snack = 0x7f0b030b;

  public static final int img_mealplan_snack_checked = 0x7f0b030c;

  public static final int img_mealplan_upgrade = 0x7f0b030d;

  public static final int img_photo = 0x7f0b030e;

  public static final int img_plan_photo = 0x7f0b030f;

  public static final int img_serving_icon = 0x7f0b0310;

  public static final int img_weight = 0x7f0b0311;

  public static final int immediateStop = 0x7f0b0312;

  public static final int include_basic = 0x7f0b0313;

  public static final int include_empty = 0x7f0b0314;

  public static final int include_empty_state = 0x7f0b0315;

  public static final int include_error_loading = 0x7f0b0316;

  public static final int include_pro = 0x7f0b0317;

  public static final int include_status_bar = 0x7f0b0318;

  public static final int included = 0x7f0b0319;

  public static final int included_banner = 0x7f0b031a;

  public static final int included_bottom = 0x7f0b031b;

  public static final int included_header = 0x7f0b031c;

  public static final int included_permission_layout = 0x7f0b031d;

  public static final int included_top = 0x7f0b031e;

  public static final int incompressible = 0x7f0b031f;

  public static final int indeterminate = 0x7f0b0320;

  public static final int info = 0x7f0b0321;

  public static final int info_content = 0x7f0b0322;

  public static final int info_subtitle = 0x7f0b0323;

  public static final int info_title = 0x7f0b0324;

  public static final int inline = 0x7f0b0325;

  public static final int inspection_slot_table_set = 0x7f0b0326;

  /**
   * invisible, 0x7f0b0327 or 2131428135, is likewise distinct from View.INVISIBLE, which is 4.
   */
  public static final int invisible = 0x7f0b0327;

  public static final int inward = 0x7f0b0328;

  public static final int italic = 0x7f0b032a;

  public static final int item_landing_image = 0x7f0b032b;

  public static final int item_landing_text = 0x7f0b032c;

  public static final int item_meal_plan_upgrade_now = 0x7f0b032d;

  public static final int item_meal_plan_upgrade_pro = 0x7f0b032e;

  public static final int item_meal_plan_upgrade_text = 0x7f0b032f;

  public static final int item_touch_helper_previous_elevation = 0x7f0b0330;

  public static final int item_upgrade_feature_free = 0x7f0b0331;

  public static final int item_upgrade_feature_pro = 0x7f0b0332;

  public static final int item_upgrade_feature_text_icon = 0x7f0b0333;

  public static final int item_upgrade_overlay = 0x7f0b0334;

  public static final int iv_action_add = 0x7f0b0335;

  public static final int iv_action_delete = 0x7f0b0336;

  public static final int iv_action_more = 0x7f0b0337;

  public static final int iv_action_plus = 0x7f0b0338;

  public static final int iv_activity_check = 0x7f0b0339;

  public static final int iv_ai_lock = 0x7f0b033a;

  public static final int iv_amount_like = 0x7f0b033b;

  public static final int iv_arrow = 0x7f0b033c;

  public static final int iv_arrow_forward = 0x7f0b033d;

  public static final int iv_arrow_left = 0x7f0b033e;

  public static final int iv_arrow_right = 0x7f0b033f;

  public static final int iv_avatar = 0x7f0b0340;

  public static final int iv_back = 0x7f0b0341;

  public static final int iv_background = 0x7f0b0342;

  public static final int iv_badge = 0x7f0b0343;

  public static final int iv_badge_basic = 0x7f0b0344;

  public static final int iv_badge_outline = 0x7f0b0345;

  public static final int iv_badge_percent = 0x7f0b0346;

  public static final int iv_badge_pro = 0x7f0b0347;

  public static final int iv_barcode = 0x7f0b0348;

  public static final int iv_basic = 0x7f0b0349;

  public static final int iv_before_and_after_collapsed = 0x7f0b034a;

  public static final int iv_brand_icon = 0x7f0b034b;

  public static final int iv_cancel = 0x7f0b034c;

  public static final int iv_capture_barcode = 0x7f0b034d;

  public static final int iv_check = 0x7f0b034e;

  public static final int iv_checked = 0x7f0b034f;

  public static final int iv_checklist_model = 0x7f0b0350;

  public static final int iv_clear = 0x7f0b0351;

  public static final int iv_close = 0x7f0b0352;

  public static final int iv_close_tags = 0x7f0b0353;

  public static final int iv_collapse = 0x7f0b0354;

  public static final int iv_comments = 0x7f0b0355;

  public static final int iv_complete_profile = 0x7f0b0356;

  public static final int iv_cover = 0x7f0b0357;

  public static final int iv_email_error = 0x7f0b0358;

  public static final int iv_emoji = 0x7f0b0359;

  public static final int iv_end = 0x7f0b035a;

  public static final int iv_error_delete = 0x7f0b035b;

  public static final int iv_error_icon = 0x7f0b035c;

  public static final int iv_error_retry = 0x7f0b035d;

  public static final int iv_explore_pro = 0x7f0b035e;

  public static final int iv_export_non_pro = 0x7f0b035f;

  public static final int iv_export_pro = 0x7f0b0360;

  public static final int iv_extra_dismiss = 0x7f0b0361;

  public static final int iv_favorite = 0x7f0b0362;

  public static final int iv_first = 0x7f0b0363;

  public static final int iv_fitbit_non_pro = 0x7f0b0364;

  public static final int iv_flag = 0x7f0b0365;

  public static final int iv_food_check = 0x7f0b0366;

  public static final int iv_food_icon = 0x7f0b0367;

  public static final int iv_food_thumbnail = 0x7f0b0368;

  public static final int iv_group_display = 0x7f0b0369;

  public static final int iv_group_image = 0x7f0b036a;

  public static final int iv_group_logo = 0x7f0b036b;

  public static final int iv_group_success = 0x7f0b036c;

  public static final int iv_health_care = 0x7f0b036d;

  public static final int iv_health_connect_non_pro = 0x7f0b036e;

  public static final int iv_health_plus = 0x7f0b036f;

  public static final int iv_hint = 0x7f0b0370;

  public static final int iv_icon = 0x7f0b0371;

  public static final int iv_intensity_detail = 0x7f0b0372;

  public static final int iv_intensity_high = 0x7f0b0373;

  public static final int iv_intensity_low = 0x7f0b0374;

  public static final int iv_intensity_moderate = 0x7f0b0375;

  public static final int iv_invite = 0x7f0b0376;

  public static final int iv_join_community = 0x7f0b0377;

  public static final int iv_learn_basics = 0x7f0b0378;

  public static final int iv_learn_basics_image = 0x7f0b0379;

  public static final int iv_learn_basics_step = 0x7f0b037a;

  public static final int iv_left = 0x7f0b037b;

  public static final int iv_lock = 0x7f0b037c;

  public static final int iv_logo = 0x7f0b037d;

  public static final int iv_macros_gaussian = 0x7f0b037e;

  public static final int iv_menu_icon = 0x7f0b037f;

  public static final int iv_milestone = 0x7f0b0380;

  public static final int iv_milestone_dismiss = 0x7f0b0381;

  public static final int iv_milestone_img = 0x7f0b0382;

  public static final int iv_milestone_rays_bottom = 0x7f0b0383;

  public static final int iv_milestone_rays_for_badge = 0x7f0b0384;

  public static final int iv_name_error = 0x7f0b0385;

  public static final int iv_no_results_icon = 0x7f0b0386;

  public static final int iv_percent = 0x7f0b0387;

  public static final int iv_permission_icon = 0x7f0b0388;

  public static final int iv_photo = 0x7f0b0389;

  public static final int iv_pin = 0x7f0b038a;

  public static final int iv_plan = 0x7f0b038b;

  public static final int iv_plan_image = 0x7f0b038c;

  public static final int iv_plan_image_background = 0x7f0b038d;

  public static final int iv_pro = 0x7f0b038e;

  public static final int iv_pwd_error = 0x7f0b038f;

  public static final int iv_rays = 0x7f0b0390;

  public static final int iv_recipe_light = 0x7f0b0391;

  public static final int iv_recipe_photo = 0x7f0b0392;

  public static final int iv_recipe_shadow = 0x7f0b0393;

  public static final int iv_reload_image_after = 0x7f0b0394;

  public static final int iv_reload_image_before = 0x7f0b0395;

  public static final int iv_right = 0x7f0b0396;

  public static final int iv_search_icon = 0x7f0b0397;

  public static final int iv_select_from_gallery_collapsed = 0x7f0b0398;

  public static final int iv_send = 0x7f0b0399;

  public static final int iv_share_bg = 0x7f0b039a;

  public static final int iv_share_dismiss = 0x7f0b039b;

  public static final int iv_share_icon = 0x7f0b039c;

  public static final int iv_share_milestone = 0x7f0b039d;

  public static final int iv_sharing_export_non_pro = 0x7f0b039e;

  public static final int iv_sharing_export_pro = 0x7f0b039f;

  public static final int iv_sharing_fitbit = 0x7f0b03a0;

  public static final int iv_sharing_fitbit_non_pro = 0x7f0b03a1;

  public static final int iv_sharing_health_connect = 0x7f0b03a2;

  public static final int iv_sharing_health_connect_non_pro = 0x7f0b03a3;

  public static final int iv_show_hide_pwd = 0x7f0b03a4;

  public static final int iv_slider = 0x7f0b03a5;

  public static final int iv_sync_error = 0x7f0b03a6;

  public static final int iv_take_photo = 0x7f0b03a7;

  public static final int iv_take_photo_video_collapsed = 0x7f0b03a8;

  public static final int iv_track_bites = 0x7f0b03a9;

  public static final int iv_track_food = 0x7f0b03aa;

  public static final int iv_type = 0x7f0b03ab;

  public static final int iv_upgrade_pro = 0x7f0b03ac;

  public static final int iv_username_status = 0x7f0b03ad;

  public static final int iv_voice = 0x7f0b03ae;

  public static final int iv_voice_lock = 0x7f0b03af;

  public static final int iv_we_love_new_people = 0x7f0b03b0;

  public static final int iv_weight_plus = 0x7f0b03b1;

  public static final int jumpToEnd = 0x7f0b03b2;

  public static final int jumpToStart = 0x7f0b03b3;

  public static final int kgs = 0x7f0b03b4;

  public static final int kv_milestone_celebrate = 0x7f0b03b5;

  public static final int labeled = 0x7f0b03b6;

  public static final int landing_bottom_layout = 0x7f0b03b7;

  public static final int landing_login = 0x7f0b03b8;

  /**
   * A reflective lookup such as R$id.class.getField("large").getInt(null) returns 0x7f0b03b9
   * because the field is public and static. getField throws NoSuchFieldException for any spelling
   * not declared here, so names built at run time must match a field exactly.
   */
  public static final int large = 0x7f0b03b9;

  public static final int launch_product_query = 0x7f0b03ba;

  public static final int lav_amount_like = 0x7f0b03bb;

  public static final int lav_dancing_keto = 0x7f0b03bc;

  public static final int lav_sync_loading = 0x7f0b03bd;

  public static final int layout = 0x7f0b03be;

  public static final int layout_about = 0x7f0b03bf;

  public static final int layout_activity = 0x7f0b03c0;

  public static final int layout_activity_allowance = 0x7f0b03c1;

  public static final int layout_activity_level = 0x7f0b03c2;

  public static final int layout_add_photo = 0x7f0b03c3;

  public static final int layout_amplitude_toast = 0x7f0b03c4;

  public static final int layout_api_endpoint = 0x7f0b03c5;

  public static final int layout_app_bar = 0x7f0b03c6;

  public static final int layout_avg_points = 0x7f0b03c7;

  public static final int layout_avg_steps = 0x7f0b03c8;

  public static final int layout_background = 0x7f0b03c9;

  public static final int layout_birth = 0x7f0b03ca;

  public static final int layout_birthday = 0x7f0b03cb;

  public static final int layout_blurred = 0x7f0b03cc;

  public static final int layout_blurred_inside = 0x7f0b03cd;

  public static final int layout_bottom = 0x7f0b03ce;

  public static final int layout_breakfast = 0x7f0b03cf;

  public static final int layout_brief = 0x7f0b03d0;

  public static final int layout_btn_track = 0x7f0b03d1;

  public static final int layout_btn_weighin = 0x7f0b03d2;

  public static final int layout_calculator = 0x7f0b03d3;

  public static final int layout_calories_allowance = 0x7f0b03d4;

  public static final int layout_carry = 0x7f0b03d5;

  public static final int layout_category_favs = 0x7f0b03d6;

  public static final int layout_category_posts = 0x7f0b03d7;

  public static final int layout_category_users_like_me = 0x7f0b03d8;

  public static final int layout_ccpa_optout = 0x7f0b03d9;

  public static final int layout_checks = 0x7f0b03da;

  public static final int layout_collapsing_toolbar = 0x7f0b03db;

  public static final int layout_community = 0x7f0b03dc;

  public static final int layout_complete = 0x7f0b03dd;

  public static final int layout_compose = 0x7f0b03de;

  public static final int layout_container = 0x7f0b03df;

  public static final int layout_country = 0x7f0b03e0;

  public static final int layout_daily_allowance = 0x7f0b03e1;

  public static final int layout_dark_mode = 0x7f0b03e2;

  public static final int layout_data = 0x7f0b03e3;

  public static final int layout_detail = 0x7f0b03e4;

  public static final int layout_detail_label = 0x7f0b03e5;

  public static final int layout_dinner = 0x7f0b03e6;

  public static final int layout_email = 0x7f0b03e7;

  public static final int layout_end_date = 0x7f0b03e8;

  public static final int layout_extra_allowance = 0x7f0b03e9;

  public static final int layout_feature_fitbit = 0x7f0b03ea;

  public static final int layout_feature_foods = 0x7f0b03eb;

  public static final int layout_feature_plan = 0x7f0b03ec;

  public static final int layout_feature_recipe_database = 0x7f0b03ed;

  public static final int layout_feature_recipes = 0x7f0b03ee;

  public static final int layout_feature_title = 0x7f0b03ef;

  public static final int layout_feature_tracking1 = 0x7f0b03f0;

  public static final int layout_feature_tracking2 = 0x7f0b03f1;

  public static final int layout_filling_foods = 0x7f0b03f2;

  public static final int layout_fitbit = 0x7f0b03f3;

  public static final int layout_fitbit_api = 0x7f0b03f4;

  public static final int layout_fitness_goal = 0x7f0b03f5;

  public static final int layout_food = 0x7f0b03f6;

  public static final int layout_food_section_non_pro = 0x7f0b03f7;

  public static final int layout_food_section_pro_1 = 0x7f0b03f8;

  public static final int layout_food_section_pro_2 = 0x7f0b03f9;

  public static final int layout_gender = 0x7f0b03fa;

  public static final int layout_goal_weight = 0x7f0b03fb;

  public static final int layout_header = 0x7f0b03fc;

  public static final int layout_height = 0x7f0b03fd;

  public static final int layout_hint = 0x7f0b03fe;

  public static final int layout_loading_container = 0x7f0b03ff;

  public static final int layout_lunch = 0x7f0b0400;

  public static final int layout_macro_allowance = 0x7f0b0401;

  public static final int layout_macro_carbs = 0x7f0b0402;

  public static final int layout_macro_fat = 0x7f0b0403;

  public static final int layout_macro_protein = 0x7f0b0404;

  public static final int layout_macros_carbs = 0x7f0b0405;

  public static final int layout_macros_chart = 0x7f0b0406;

  public static final int layout_macros_fat = 0x7f0b0407;

  public static final int layout_macros_protein = 0x7f0b0408;

  public static final int layout_mask = 0x7f0b0409;

  public static final int layout_mealplans = 0x7f0b040a;

  public static final int layout_meals = 0x7f0b040b;

  public static final int layout_name = 0x7f0b040c;

  public static final int layout_next = 0x7f0b040d;

  public static final int layout_no_data = 0x7f0b040e;

  public static final int layout_note = 0x7f0b040f;

  public static final int layout_nursing = 0x7f0b0410;

  public static final int layout_option = 0x7f0b0411;

  public static final int layout_phone_number = 0x7f0b0412;

  public static final int layout_pie_chart = 0x7f0b0413;

  public static final int layout_placeholder = 0x7f0b0414;

  public static final int layout_price = 0x7f0b0415;

  public static final int layout_price_header = 0x7f0b0416;

  public static final int layout_product_btns = 0x7f0b0417;

  public static final int layout_recipe = 0x7f0b0418;

  public static final int layout_record = 0x7f0b0419;

  public static final int layout_refresh = 0x7f0b041a;

  public static final int layout_resend = 0x7f0b041b;

  public static final int layout_result = 0x7f0b041c;

  public static final int layout_result_empty = 0x7f0b041d;

  public static final int layout_result_header = 0x7f0b041e;

  public static final int layout_role_non_pro = 0x7f0b041f;

  public static final int layout_role_pro = 0x7f0b0420;

  public static final int layout_root = 0x7f0b0421;

  public static final int layout_scan = 0x7f0b0422;

  public static final int layout_search = 0x7f0b0423;

  public static final int layout_search_empty = 0x7f0b0424;

  public static final int layout_search_initial = 0x7f0b0425;

  public static final int layout_secondary_metric = 0x7f0b0426;

  public static final int layout_secondary_metric_pro = 0x7f0b0427;

  public static final int layout_sharing_export = 0x7f0b0428;

  public static final int layout_sharing_export_non_pro = 0x7f0b0429;

  public static final int layout_sharing_fitbit_non_pro = 0x7f0b042a;

  public static final int layout_sharing_health_connect_non_pro = 0x7f0b042b;

  public static final int layout_sharing_health_connect_pro = 0x7f0b042c;

  public static final int layout_show_progress = 0x7f0b042d;

  public static final int layout_snack = 0x7f0b042e;

  public static final int layout_start_date = 0x7f0b042f;

  public static final int layout_start_weight = 0x7f0b0430;

  public static final int layout_step_tracking = 0x7f0b0431;

  public static final int layout_top = 0x7f0b0432;

  public static final int layout_tracker = 0x7f0b0433;

  public static final int layout_unit_and_status = 0x7f0b0434;

  public static final int layout_unlock = 0x7f0b0435;

  public static final int layout_upgrade_pro = 0x7f0b0436;

  public static final int layout_use_decimals = 0x7f0b0437;

  public static final int layout_user = 0x7f0b0438;

  public static final int layout_username = 0x7f0b0439;

  public static final int layout_voice = 0x7f0b043a;

  public static final int layout_week_starts = 0x7f0b043b;

  public static final int layout_weekly_allowance = 0x7f0b043c;

  public static final int layout_weight = 0x7f0b043d;

  public static final int layout_weight_loss_plan = 0x7f0b043e;

  public static final int layout_zero_bites = 0x7f0b043f;

  public static final int lbl_add_weight = 0x7f0b0440;

  public static final int lbl_after = 0x7f0b0441;

  public static final int lbl_after_weight = 0x7f0b0442;

  public static final int lbl_after_with_picture = 0x7f0b0443;

  public static final int lbl_become_pro = 0x7f0b0444;

  public static final int lbl_before = 0x7f0b0445;

  public static final int lbl_before_weight = 0x7f0b0446;

  public static final int lbl_before_with_picture = 0x7f0b0447;

  public static final int lbl_feature_free = 0x7f0b0448;

  public static final int lbl_message_failed_upload = 0x7f0b0449;

  public static final int lbl_upgrade_to_use = 0x7f0b044a;

  public static final int lbl_weight_units = 0x7f0b044b;

  public static final int lbs = 0x7f0b044c;

  /**
   * left, at 0x7f0b044d (2131428429), differs from Gravity.LEFT, which is 3. leftToRight and
   * left_center on the next lines are separate ids with the following two values.
   */
  public static final int left = 0x7f0b044d;

  public static final int leftToRight = 0x7f0b044e;

  public static final int left_center = 0x7f0b044f;

  public static final int legacy = 0x7f0b0450;

  public static final int legendLayout = 0x7f0b0451;

  public static final int light = 0x7f0b0452;

  public static final int line1 = 0x7f0b0453;

  public static final int line3 = 0x7f0b0454;

  public static final int line_chart = 0x7f0b0455;

  public static final int linear = 0x7f0b0456;

  public static final int linearLayout = 0x7f0b0457;

  /**
   * list is 0x7f0b0458, listMode is 0x7f0b0459 and list_item is 0x7f0b045a. listMode sits between
   * the other two because capital M (77) sorts before the underscore (95).
   */
  public static final int list = 0x7f0b0458;

  public static final int listMode = 0x7f0b0459;

  public static final int list_item = 0x7f0b045a;

  public static final int ll_bottom_sheet = 0x7f0b045b;

  public static final int ll_buttons = 0x7f0b045c;

  public static final int ll_collapsed_content = 0x7f0b045d;

  public static final int ll_error_container = 0x7f0b045e;

  public static final int ll_menu_sheet = 0x7f0b045f;

  public static final int ll_options = 0x7f0b0460;

  public static final int ll_tips = 0x7f0b0461;

  public static final int ll_web_root = 0x7f0b0462;

  public static final int login_input = 0x7f0b0463;

  public static final int login_subtitle = 0x7f0b0464;

  public static final int login_title = 0x7f0b0465;

  public static final int login_top_bar = 0x7f0b0466;

  public static final int lottie_layer_name = 0x7f0b0467;

  public static final int lpb_progress_bar = 0x7f0b0468;

  public static final int lv_at_tags = 0x7f0b0469;

  public static final int lv_tags = 0x7f0b046a;

  public static final int m3_side_sheet = 0x7f0b046b;

  public static final int marquee = 0x7f0b046c;

  public static final int maskCard = 0x7f0b046d;

  public static final int masked = 0x7f0b046e;

  public static final int match_constraint = 0x7f0b046f;

  /**
   * match_parent holds 2131428464 (0x7f0b0470), a positive id, whereas
   * ViewGroup.LayoutParams.MATCH_PARENT is -1. Given as a width or height, it would be read as a
   * size in pixels.
   */
  public static final int match_parent = 0x7f0b0470;

  public static final int material_card = 0x7f0b0471;

  public static final int material_clock_display = 0x7f0b0472;

  public static final int material_clock_display_and_toggle = 0x7f0b0473;

  public static final int material_clock_face = 0x7f0b0474;

  public static final int material_clock_hand = 0x7f0b0475;

  public static final int material_clock_level = 0x7f0b0476;

  public static final int material_clock_period_am_button = 0x7f0b0477;

  public static final int material_clock_period_pm_button = 0x7f0b0478;

  public static final int material_clock_period_toggle = 0x7f0b0479;

  public static final int material_hour_text_input = 0x7f0b047a;

  public static final int material_hour_tv = 0x7f0b047b;

  public static final int material_label = 0x7f0b047c;

  public static final int material_minute_text_input = 0x7f0b047d;

  public static final int material_minute_tv = 0x7f0b047e;

  public static final int material_textinput_timepicker = 0x7f0b047f;

  public static final int material_timepicker_cancel_button = 0x7f0b0480;

  public static final int material_timepicker_container = 0x7f0b0481;

  public static final int material_timepicker_mode_button = 0x7f0b0482;

  public static final int material_timepicker_ok_button = 0x7f0b0483;

  public static final int material_timepicker_view = 0x7f0b0484;

  public static final int material_value_index = 0x7f0b0485;

  public static final int matrix = 0x7f0b0486;

  public static final int mb_approve = 0x7f0b0487;

  public static final int mb_decline = 0x7f0b0488;

  public static final int mb_done = 0x7f0b0489;

  public static final int mb_invite = 0x7f0b048a;

  public static final int mb_join = 0x7f0b048b;

  public static final int mb_leave = 0x7f0b048c;

  public static final int mb_mark_all_read = 0x7f0b048d;

  public static final int mb_order = 0x7f0b048e;

  public static final int mb_restart = 0x7f0b048f;

  public static final int mb_save = 0x7f0b0490;

  public static final int mb_share = 0x7f0b0491;

  public static final int mb_share_community = 0x7f0b0492;

  public static final int mb_share_percent = 0x7f0b0493;

  public static final int mb_share_social = 0x7f0b0494;

  public static final int mcv_checklist_basic = 0x7f0b0495;

  public static final int mcv_checklist_community = 0x7f0b0496;

  public static final int mcv_checklist_explore = 0x7f0b0497;

  public static final int mcv_checklist_food = 0x7f0b0498;

  public static final int mcv_checklist_profile = 0x7f0b0499;

  public static final int md_buttonDefaultNegative = 0x7f0b049a;

  public static final int md_buttonDefaultNeutral = 0x7f0b049b;

  public static final int md_buttonDefaultPositive = 0x7f0b049c;

  public static final int md_content = 0x7f0b049d;

  public static final int md_contentListViewFrame = 0x7f0b049e;

  public static final int md_contentRecyclerView = 0x7f0b049f;

  public static final int md_contentScrollView = 0x7f0b04a0;

  public static final int md_control = 0x7f0b04a1;

  public static final int md_customViewFrame = 0x7f0b04a2;

  public static final int md_icon = 0x7f0b04a3;

  public static final int md_label = 0x7f0b04a4;

  public static final int md_minMax = 0x7f0b04a5;

  public static final int md_promptCheckbox = 0x7f0b04a6;

  public static final int md_root = 0x7f0b04a7;

  public static final int md_title = 0x7f0b04a8;

  public static final int md_titleFrame = 0x7f0b04a9;

  public static final int mealPlanView = 0x7f0b04aa;

  public static final int meals_view = 0x7f0b04ab;

  public static final int media_actions = 0x7f0b04ac;

  public static final int media_controller_compat_view_tag = 0x7f0b04ad;

  public static final int media_thumbnail = 0x7f0b04ae;

  public static final int menu_group_details_add = 0x7f0b04af;

  public static final int menu_group_details_delete = 0x7f0b04b0;

  public static final int menu_group_details_edit = 0x7f0b04b1;

  public static final int menu_group_details_leave = 0x7f0b04b2;

  public static final int menu_group_details_members = 0x7f0b04b3;

  public static final int menu_group_details_share_community = 0x7f0b04b4;

  public static final int menu_group_details_share_social = 0x7f0b04b5;

  public static final int message = 0x7f0b04b6;

  public static final int message_container = 0x7f0b04b7;

  public static final int messenger_send_button = 0x7f0b04b8;

  public static final int middle = 0x7f0b04b9;

  public static final int mini = 0x7f0b04ba;

  public static final int mini_content_protection = 0x7f0b04bb;

  public static final int month_grid = 0x7f0b04bc;

  public static final int month_navigation_bar = 0x7f0b04bd;

  public static final int month_navigation_fragment_toggle = 0x7f0b04be;

  public static final int month_navigation_next = 0x7f0b04bf;

  public static final int month_navigation_previous = 0x7f0b04c0;

  public static final int month_title = 0x7f0b04c1;

  public static final int more = 0x7f0b04c2;

  public static final int motion_base = 0x7f0b04c3;

  public static final int mpb_progress_bar = 0x7f0b04c4;

  public static final int mtrl_anchor_parent = 0x7f0b04c5;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0b04c6;

  public static final int mtrl_calendar_days_of_week = 0x7f0b04c7;

  public static final int mtrl_calendar_frame = 0x7f0b04c8;

  public static final int mtrl_calendar_main_pane = 0x7f0b04c9;

  public static final int mtrl_calendar_months = 0x7f0b04ca;

  public static final int mtrl_calendar_selection_frame = 0x7f0b04cb;

  public static final int mtrl_calendar_text_input_frame = 0x7f0b04cc;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0b04cd;

  public static final int mtrl_card_checked_layer_id = 0x7f0b04ce;

  public static final int mtrl_child_content_container = 0x7f0b04cf;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0b04d0;

  public static final int mtrl_motion_snapshot_view = 0x7f0b04d1;

  public static final int mtrl_picker_fullscreen = 0x7f0b04d2;

  public static final int mtrl_picker_header = 0x7f0b04d3;

  public static final int mtrl_picker_header_selection_text = 0x7f0b04d4;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0b04d5;

  public static final int mtrl_picker_header_toggle = 0x7f0b04d6;

  public static final int mtrl_picker_text_input_date = 0x7f0b04d7;

  public static final int mtrl_picker_text_input_range_end = 0x7f0b04d8;

  public static final int mtrl_picker_text_input_range_start = 0x7f0b04d9;

  public static final int mtrl_picker_title_text = 0x7f0b04da;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0b04db;

  public static final int multiply = 0x7f0b04dc;

  public static final int nav_controller_view_tag = 0x7f0b04dd;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0b04de;

  public static final int navigation_bar_item_icon_container = 0x7f0b04df;

  public static final int navigation_bar_item_icon_view = 0x7f0b04e0;

  public static final int navigation_bar_item_labels_group = 0x7f0b04e1;

  public static final int navigation_bar_item_large_label_view = 0x7f0b04e2;

  public static final int navigation_bar_item_small_label_view = 0x7f0b04e3;

  public static final int navigation_header_container = 0x7f0b04e4;

  public static final int never = 0x7f0b04e5;

  public static final int neverCompleteToEnd = 0x7f0b04e6;

  public static final int neverCompleteToStart = 0x7f0b04e7;

  public static final int never_display = 0x7f0b04e8;

  public static final int noState = 0x7f0b04ea;

  public static final int none = 0x7f0b04eb;

  public static final int normal = 0x7f0b04ec;

  public static final int north = 0x7f0b04ed;

  public static final int notification_background = 0x7f0b04ee;

  public static final int notification_main_column = 0x7f0b04ef;

  public static final int notification_main_column_container = 0x7f0b04f0;

  public static final int nowrap = 0x7f0b04f1;

  public static final int number = 0x7f0b04f2;

  public static final int number_decimal = 0x7f0b04f3;

  public static final int off = 0x7f0b04f4;

  public static final int ok_button = 0x7f0b04f5;

  public static final int on = 0x7f0b04f6;

  public static final int onAttachStateChangeListener = 0x7f0b04f7;

  public static final int onDateChanged = 0x7f0b04f8;

  /**
   * one (0x7f0b04fa, 2131428602), two and three do not hold the counts their names spell. two is
   * 0x7f0b0827 and three is 0x7f0b0661, so three lies between one and two in value, and none of
   * them is 1, 2 or 3.
   */
  public static final int one = 0x7f0b04fa;

  public static final int open_favorites = 0x7f0b04fb;

  public static final int open_graph = 0x7f0b04fc;

  public static final int open_mealplan = 0x7f0b04fd;

  public static final int open_search = 0x7f0b04fe;

  public static final int option_difficulty = 0x7f0b04ff;

  public static final int option_goal = 0x7f0b0500;

  public static final int option_ingredient = 0x7f0b0501;

  public static final int option_intensity = 0x7f0b0502;

  public static final int option_layout_birthday = 0x7f0b0503;

  public static final int option_layout_end = 0x7f0b0504;

  public static final int option_layout_gender = 0x7f0b0505;

  public static final int option_layout_height = 0x7f0b0506;

  public static final int option_layout_start = 0x7f0b0507;

  public static final int option_layout_start_date = 0x7f0b0508;

  public static final int option_starting = 0x7f0b0509;

  public static final int original = 0x7f0b050a;

  public static final int originalLayout = 0x7f0b050b;

  public static final int outline = 0x7f0b050c;

  public static final int outward = 0x7f0b050d;

  public static final int oval = 0x7f0b050e;

  public static final int overshoot = 0x7f0b050f;

  public static final int packed = 0x7f0b0510;

  public static final int page = 0x7f0b0511;

  public static final int pager = 0x7f0b0512;

  public static final int pager_week_days = 0x7f0b0513;

  public static final int parallax = 0x7f0b0514;

  public static final int parent = 0x7f0b0515;

  public static final int parentPanel = 0x7f0b0516;

  public static final int parentRelative = 0x7f0b0517;

  public static final int parent_matrix = 0x7f0b0518;

  public static final int password_toggle = 0x7f0b0519;

  public static final int path = 0x7f0b051a;

  public static final int pathRelative = 0x7f0b051b;

  public static final int pb_calories = 0x7f0b051c;

  public static final int pb_checklist_progress = 0x7f0b051d;

  public static final int pb_complete_prpogress = 0x7f0b051e;

  public static final int pb_load_progress = 0x7f0b051f;

  public static final int pb_loading = 0x7f0b0520;

  public static final int pb_macros_carbs = 0x7f0b0521;

  public static final int pb_macros_fat = 0x7f0b0522;

  public static final int pb_macros_protein = 0x7f0b0523;

  public static final int pb_progressbar = 0x7f0b0524;

  public static final int percent = 0x7f0b0526;

  public static final int period_selection = 0x7f0b0527;

  public static final int pie_chart = 0x7f0b0528;

  public static final int pin = 0x7f0b0529;

  public static final int position = 0x7f0b052b;

  public static final int postLayout = 0x7f0b052c;

  public static final int pressed = 0x7f0b052d;

  public static final int preview_view = 0x7f0b052e;

  public static final int private_group_compose_view = 0x7f0b052f;

  public static final int profile = 0x7f0b0530;

  public static final int profile_view = 0x7f0b0531;

  /**
   * progressBar (0x7f0b0532) and progress_bar (0x7f0b0533) are adjacent but separate ids, as are
   * progress_circular and progress_horizontal after them. A lookup must use whichever spelling the
   * target view carries.
   */
  public static final int progressBar = 0x7f0b0532;

  public static final int progress_bar = 0x7f0b0533;

  public static final int progress_circular = 0x7f0b0534;

  public static final int progress_horizontal = 0x7f0b0535;

  public static final int qlv_loading = 0x7f0b0536;

  public static final int qmui_activity_fragment_container_id = 0x7f0b0537;

  public static final int qmui_activity_root_id = 0x7f0b0538;

  public static final int qmui_arch_reused_layout = 0x7f0b0539;

  public static final int qmui_arch_swipe_layout_in_back = 0x7f0b053a;

  public static final int qmui_arch_swipe_offset_helper = 0x7f0b053b;

  public static final int qmui_bottom_sheet_cancel = 0x7f0b053c;

  public static final int qmui_bottom_sheet_title = 0x7f0b053d;

  public static final int qmui_click_debounce_action = 0x7f0b053e;

  public static final int qmui_click_timestamp = 0x7f0b053f;

  public static final int qmui_dialog_content_id = 0x7f0b0540;

  public static final int qmui_dialog_edit_input = 0x7f0b0541;

  public static final int qmui_dialog_edit_right_icon = 0x7f0b0542;

  public static final int qmui_dialog_layout = 0x7f0b0543;

  public static final int qmui_dialog_operator_layout_id = 0x7f0b0544;

  public static final int qmui_dialog_root_layout = 0x7f0b0545;

  public static final int qmui_dialog_title_id = 0x7f0b0546;

  public static final int qmui_nav_fragment_container_id = 0x7f0b0547;

  public static final int qmui_popup_close_btn_id = 0x7f0b0548;

  public static final int qmui_skin_adapter = 0x7f0b0549;

  public static final int qmui_skin_apply_listener = 0x7f0b054a;

  public static final int qmui_skin_current = 0x7f0b054b;

  public static final int qmui_skin_default_attr_provider = 0x7f0b054c;

  public static final int qmui_skin_ignore_apply = 0x7f0b054d;

  public static final int qmui_skin_intercept_dispatch = 0x7f0b054e;

  public static final int qmui_skin_skip_for_maker = 0x7f0b054f;

  public static final int qmui_skin_value = 0x7f0b0550;

  public static final int qmui_tab_segment_item_id = 0x7f0b0551;

  public static final int qmui_tip_content_id = 0x7f0b0552;

  public static final int qmui_topbar_item_left_back = 0x7f0b0553;

  public static final int qmui_view_can_not_cache_tag = 0x7f0b0554;

  public static final int qmui_view_offset_helper = 0x7f0b0555;

  public static final int quarter = 0x7f0b0556;

  public static final int quit = 0x7f0b0557;

  public static final int radio = 0x7f0b0558;

  public static final int rb_checks_dairy = 0x7f0b055a;

  public static final int rb_checks_fruits = 0x7f0b055b;

  public static final int rb_checks_grain = 0x7f0b055c;

  public static final int rb_checks_oil = 0x7f0b055d;

  public static final int rb_checks_pill = 0x7f0b055e;

  public static final int rb_checks_protein = 0x7f0b055f;

  public static final int rb_gender_female = 0x7f0b0560;

  public static final int rb_gender_female_full_time = 0x7f0b0561;

  public static final int rb_gender_female_part_time = 0x7f0b0562;

  public static final int rb_gender_male = 0x7f0b0563;

  public static final int rb_height_inches = 0x7f0b0564;

  public static final int rb_height_kilograms = 0x7f0b0565;

  public static final int rb_height_pounds = 0x7f0b0566;

  public static final int rb_price_variant_a = 0x7f0b0567;

  public static final int rb_price_variant_b = 0x7f0b0568;

  public static final int rb_recipe_rating = 0x7f0b0569;

  public static final int rb_weight_kilograms = 0x7f0b056a;

  public static final int rb_weight_pounds = 0x7f0b056b;

  public static final int rb_weight_stones = 0x7f0b056c;

  public static final int rdl_activity_description = 0x7f0b056d;

  public static final int rdl_activity_duration = 0x7f0b056e;

  public static final int rdl_activity_name = 0x7f0b056f;

  public static final int rdl_track_duration = 0x7f0b0570;

  public static final int rect = 0x7f0b0571;

  public static final int rectangle = 0x7f0b0572;

  public static final int rectangles = 0x7f0b0573;

  /**
   * recycler, recycler_view and recyclerview take three consecutive values, 0x7f0b0574 to
   * 0x7f0b0576 (decimal 2131428724 to 2131428726). In code-point order the underscore (95) comes
   * before the letter v (118), which is why recycler_view is declared between the other two.
   */
  public static final int recycler = 0x7f0b0574;

  public static final int recycler_view = 0x7f0b0575;

  public static final int recyclerview = 0x7f0b0576;

  public static final int relativeLayout = 0x7f0b0577;

  public static final int remove = 0x7f0b0578;

  public static final int replace = 0x7f0b0579;

  public static final int report_drawn = 0x7f0b057a;

  public static final int restart = 0x7f0b057b;

  public static final int restart_preview = 0x7f0b057c;

  public static final int return_scan_result = 0x7f0b057d;

  public static final int reverse = 0x7f0b057e;

  public static final int reverseSawtooth = 0x7f0b057f;

  public static final int rg_gender_parent = 0x7f0b0580;

  public static final int rg_height_type = 0x7f0b0581;

  public static final int rg_price_variants = 0x7f0b0582;

  public static final int rg_weight_type = 0x7f0b0583;

  /**
   * right is 0x7f0b0584 (2131428740), not the 5 of Gravity.RIGHT. rightToLeft next to it is its
   * own id and has no tie to the layout-direction constants.
   */
  public static final int right = 0x7f0b0584;

  public static final int rightToLeft = 0x7f0b0585;

  public static final int right_icon = 0x7f0b0586;

  public static final int right_side = 0x7f0b0587;

  public static final int rl_activity_container = 0x7f0b0588;

  public static final int rl_edit_container = 0x7f0b0589;

  public static final int rl_search_container = 0x7f0b058a;

  public static final int rl_share_container = 0x7f0b058b;

  /**
   * root (0x7f0b058c), root_view (0x7f0b058d) and layout_root (0x7f0b0421) are three distinct ids,
   * so a view carrying one is not found by asking for the others.
   */
  public static final int root = 0x7f0b058c;

  public static final int root_view = 0x7f0b058d;

  public static final int rounded = 0x7f0b058e;

  public static final int row = 0x7f0b058f;

  public static final int row_index_key = 0x7f0b0590;

  public static final int row_reverse = 0x7f0b0591;

  public static final int rv = 0x7f0b0592;

  public static final int rv_calendar_day = 0x7f0b0593;

  public static final int rv_card = 0x7f0b0594;

  public static final int rv_category_container = 0x7f0b0595;

  public static final int rv_country_picker = 0x7f0b0596;

  public static final int rv_creators = 0x7f0b0597;

  public static final int rv_data = 0x7f0b0598;

  public static final int rv_emoji_quick = 0x7f0b0599;

  public static final int rv_explore = 0x7f0b059a;

  public static final int rv_featured = 0x7f0b059b;

  public static final int rv_filter_container = 0x7f0b059c;

  public static final int rv_filter_content = 0x7f0b059d;

  public static final int rv_following = 0x7f0b059e;

  public static final int rv_food_serving = 0x7f0b059f;

  public static final int rv_foods = 0x7f0b05a0;

  public static final int rv_foods_recipes = 0x7f0b05a1;

  public static final int rv_group_members = 0x7f0b05a2;

  public static final int rv_groups = 0x7f0b05a3;

  public static final int rv_groups_category = 0x7f0b05a4;

  public static final int rv_groups_container = 0x7f0b05a5;

  public static final int rv_groups_decorated = 0x7f0b05a6;

  public static final int rv_groups_small = 0x7f0b05a7;

  public static final int rv_items = 0x7f0b05a8;

  public static final int rv_meal_plan_creators = 0x7f0b05a9;

  public static final int rv_meal_plans = 0x7f0b05aa;

  public static final int rv_media = 0x7f0b05ab;

  public static final int rv_notification = 0x7f0b05ac;

  public static final int rv_post = 0x7f0b05ad;

  public static final int rv_profile_thumbnail = 0x7f0b05ae;

  public static final int rv_recipes = 0x7f0b05af;

  public static final int rv_result = 0x7f0b05b0;

  public static final int rv_share_container = 0x7f0b05b1;

  public static final int rv_suggested = 0x7f0b05b2;

  public static final int rv_suggested_groups = 0x7f0b05b3;

  public static final int rv_tags = 0x7f0b05b4;

  public static final int rv_text = 0x7f0b05b5;

  public static final int rv_tracker_table = 0x7f0b05b6;

  public static final int rv_user_groups = 0x7f0b05b7;

  public static final int rv_users = 0x7f0b05b8;

  public static final int save = 0x7f0b05b9;

  public static final int save_non_transition_alpha = 0x7f0b05ba;

  public static final int save_overlay_view = 0x7f0b05bb;

  public static final int sawtooth = 0x7f0b05bc;

  public static final int scale = 0x7f0b05bd;

  public static final int screen = 0x7f0b05be;

  public static final int scrollIndicatorDown = 0x7f0b05c0;

  public static final int scrollIndicatorUp = 0x7f0b05c1;

  /**
   * scrollView (0x7f0b05c2) and scroll_view (0x7f0b05c3) are two ids. Capital V (86) sorts before
   * the underscore (95), so the camel-case spelling comes first.
   */
  public static final int scrollView = 0x7f0b05c2;

  public static final int scroll_view = 0x7f0b05c3;

  public static final int scrollable = 0x7f0b05c4;

  /**
   * searchBar is 0x7f0b05c5 while search_bar is 0x7f0b05c7, with search_badge at 0x7f0b05c6
   * between them, so the two spellings are not even adjacent.
   */
  public static final int searchBar = 0x7f0b05c5;

  public static final int search_badge = 0x7f0b05c6;

  public static final int search_bar = 0x7f0b05c7;

  public static final int search_bar_text_view = 0x7f0b05c8;

  public static final int search_book_contents_failed = 0x7f0b05c9;

  public static final int search_book_contents_succeeded = 0x7f0b05ca;

  public static final int search_button = 0x7f0b05cb;

  public static final int search_close_btn = 0x7f0b05cc;

  public static final int search_edit_frame = 0x7f0b05cd;

  public static final int search_go_btn = 0x7f0b05ce;

  public static final int search_mag_icon = 0x7f0b05cf;

  public static final int search_plate = 0x7f0b05d0;

  public static final int search_src_text = 0x7f0b05d1;

  public static final int search_view_background = 0x7f0b05d2;

  public static final int search_view_clear_button = 0x7f0b05d3;

  public static final int search_view_content_container = 0x7f0b05d4;

  public static final int search_view_divider = 0x7f0b05d5;

  public static final int search_view_dummy_toolbar = 0x7f0b05d6;

  public static final int search_view_edit_text = 0x7f0b05d7;

  public static final int search_view_header_container = 0x7f0b05d8;

  public static final int search_view_root = 0x7f0b05d9;

  public static final int search_view_scrim = 0x7f0b05da;

  public static final int search_view_search_prefix = 0x7f0b05db;

  public static final int search_view_status_bar_spacer = 0x7f0b05dc;

  public static final int search_view_toolbar = 0x7f0b05dd;

  public static final int search_view_toolbar_container = 0x7f0b05de;

  public static final int search_voice_btn = 0x7f0b05df;

  public static final int section_root = 0x7f0b05e0;

  public static final int select_dialog_listview = 0x7f0b05e1;

  public static final int selected = 0x7f0b05e2;

  public static final int selected_album = 0x7f0b05e3;

  public static final int selection_type = 0x7f0b05e4;

  public static final int serving_picker = 0x7f0b05e5;

  public static final int seventhWidth = 0x7f0b05e6;

  public static final int share_posts_view = 0x7f0b05e7;

  public static final int sharedValueSet = 0x7f0b05e8;

  public static final int sharedValueUnset = 0x7f0b05e9;

  public static final int shortcut = 0x7f0b05ea;

  public static final int showCustom = 0x7f0b05eb;

  public static final int showHome = 0x7f0b05ec;

  public static final int showTitle = 0x7f0b05ed;

  public static final int sign_up_input = 0x7f0b05ee;

  public static final int sign_up_subtitle = 0x7f0b05ef;

  public static final int sign_up_title = 0x7f0b05f0;

  public static final int sin = 0x7f0b05f1;

  public static final int singleLetter = 0x7f0b05f2;

  public static final int size = 0x7f0b05f3;

  public static final int skipped = 0x7f0b05f5;

  public static final int slide = 0x7f0b05f6;

  public static final int small = 0x7f0b05f7;

  public static final int snackbar_action = 0x7f0b05f8;

  public static final int snackbar_text = 0x7f0b05f9;

  public static final int software = 0x7f0b05fc;

  public static final int south = 0x7f0b05fd;

  public static final int space = 0x7f0b05fe;

  public static final int space_around = 0x7f0b05ff;

  public static final int space_between = 0x7f0b0600;

  public static final int space_evenly = 0x7f0b0601;

  public static final int space_holder = 0x7f0b0602;

  public static final int spacer = 0x7f0b0603;

  public static final int sparkle_view = 0x7f0b0604;

  public static final int special_effects_controller_view_tag = 0x7f0b0605;

  public static final int spherical_gl_surface_view = 0x7f0b0606;

  public static final int spline = 0x7f0b0607;

  public static final int split_action_bar = 0x7f0b0608;

  public static final int spread = 0x7f0b0609;

  public static final int spread_inside = 0x7f0b060a;

  public static final int spring = 0x7f0b060b;

  public static final int square = 0x7f0b060c;

  public static final int src_atop = 0x7f0b060d;

  public static final int src_in = 0x7f0b060e;

  public static final int src_over = 0x7f0b060f;

  public static final int standard = 0x7f0b0610;

  public static final int start = 0x7f0b0611;

  public static final int startHorizontal = 0x7f0b0612;

  public static final int startToEnd = 0x7f0b0613;

  public static final int startVertical = 0x7f0b0614;

  public static final int staticLayout = 0x7f0b0615;

  public static final int staticPostLayout = 0x7f0b0616;

  public static final int status_bar = 0x7f0b0617;

  public static final int status_bar_latest_event_content = 0x7f0b0618;

  public static final int stones = 0x7f0b0619;

  public static final int stop = 0x7f0b061a;

  public static final int streaks_view = 0x7f0b061b;

  public static final int stretch = 0x7f0b061c;

  public static final int submenuarrow = 0x7f0b061d;

  public static final int submit_area = 0x7f0b061e;

  public static final int subscription_disclaimer = 0x7f0b061f;

  public static final int surface_view = 0x7f0b0621;

  public static final int sv_loading_container = 0x7f0b0622;

  public static final int sv_loading_title1 = 0x7f0b0623;

  public static final int sv_loading_title2 = 0x7f0b0624;

  public static final int sv_search_empty = 0x7f0b0625;

  public static final int sw_all = 0x7f0b0626;

  public static final int sw_amplitude_toast = 0x7f0b0627;

  public static final int sw_breakfast = 0x7f0b0628;

  public static final int sw_carry_over = 0x7f0b0629;

  public static final int sw_ccpa_optout = 0x7f0b062a;

  public static final int sw_dark_mode = 0x7f0b062b;

  public static final int sw_dinner = 0x7f0b062c;

  public static final int sw_end_of_day = 0x7f0b062d;

  public static final int sw_error_sync_api = 0x7f0b062e;

  public static final int sw_filling_food = 0x7f0b062f;

  public static final int sw_icon_badge = 0x7f0b0630;

  public static final int sw_layout = 0x7f0b0631;

  public static final int sw_lunch = 0x7f0b0632;

  public static final int sw_manual_allowance = 0x7f0b0633;

  public static final int sw_secondary_metric = 0x7f0b0634;

  public static final int sw_show_progress = 0x7f0b0635;

  public static final int sw_use_decimals = 0x7f0b0636;

  public static final int sw_weekly = 0x7f0b0637;

  public static final int switcher = 0x7f0b0638;

  public static final int tabMode = 0x7f0b0639;

  public static final int tab_layout = 0x7f0b063a;

  /**
   * tag itself (0x7f0b063b) is followed by the tag_ fields from 0x7f0b063c to 0x7f0b064b, sixteen
   * in all. Each passes the setTag key check because its top byte is 0x7f.
   */
  public static final int tag = 0x7f0b063b;

  public static final int tag_accessibility_actions = 0x7f0b063c;

  public static final int tag_accessibility_clickable_spans = 0x7f0b063d;

  public static final int tag_accessibility_heading = 0x7f0b063e;

  public static final int tag_accessibility_pane_title = 0x7f0b063f;

  public static final int tag_compat_insets_dispatch = 0x7f0b0640;

  public static final int tag_layout_helper_bg = 0x7f0b0641;

  public static final int tag_on_apply_window_listener = 0x7f0b0642;

  public static final int tag_on_receive_content_listener = 0x7f0b0643;

  public static final int tag_on_receive_content_mime_types = 0x7f0b0644;

  public static final int tag_screen_reader_focusable = 0x7f0b0645;

  public static final int tag_state_description = 0x7f0b0646;

  public static final int tag_system_bar_state_monitor = 0x7f0b0647;

  public static final int tag_transition_group = 0x7f0b0648;

  public static final int tag_unhandled_key_event_manager = 0x7f0b0649;

  public static final int tag_unhandled_key_listeners = 0x7f0b064a;

  public static final int tag_window_insets_animation_callback = 0x7f0b064b;

  public static final int text = 0x7f0b064c;

  public static final int text2 = 0x7f0b064d;

  public static final int textCapWords = 0x7f0b064e;

  public static final int textContent = 0x7f0b064f;

  public static final int textSpacerNoButtons = 0x7f0b0651;

  public static final int textSpacerNoTitle = 0x7f0b0652;

  public static final int textWatcher = 0x7f0b0655;

  public static final int text_input_end_icon = 0x7f0b0656;

  public static final int text_input_error_icon = 0x7f0b0657;

  public static final int text_input_start_icon = 0x7f0b0658;

  public static final int textinput_counter = 0x7f0b0659;

  public static final int textinput_error = 0x7f0b065a;

  public static final int textinput_helper_text = 0x7f0b065b;

  public static final int textinput_placeholder = 0x7f0b065c;

  public static final int textinput_prefix_text = 0x7f0b065d;

  public static final int textinput_suffix_text = 0x7f0b065e;

  public static final int texture_view = 0x7f0b065f;

  public static final int textview_ccpa_optout = 0x7f0b0660;

  public static final int three = 0x7f0b0661;

  public static final int threeLetters = 0x7f0b0662;

  public static final int threeQuarters = 0x7f0b0663;

  public static final int time = 0x7f0b0664;

  /**
   * title (0x7f0b0665), tv_title (0x7f0b07e1) and header_title (0x7f0b02ca) are unrelated values,
   * so code must ask for the exact one a view was given.
   */
  public static final int title = 0x7f0b0665;

  public static final int titleDividerNoCustom = 0x7f0b0666;

  public static final int title_template = 0x7f0b0667;

  public static final int toolbar = 0x7f0b0669;

  /**
   * top, 0x7f0b066a or 2131428970, is not Gravity.TOP, which is 48.
   */
  public static final int top = 0x7f0b066a;

  public static final int topPanel = 0x7f0b066b;

  public static final int top_toolbar = 0x7f0b066c;

  public static final int topbar_left = 0x7f0b066d;

  public static final int topbar_middle = 0x7f0b066e;

  public static final int topbar_right = 0x7f0b066f;

  public static final int touch_outside = 0x7f0b0670;

  public static final int track_activity = 0x7f0b0671;

  public static final int track_food = 0x7f0b0672;

  public static final int track_food_delete = 0x7f0b0673;

  public static final int track_food_edit = 0x7f0b0674;

  public static final int track_food_fav = 0x7f0b0675;

  public static final int track_weight = 0x7f0b0676;

  public static final int transition_current_scene = 0x7f0b0679;

  public static final int transition_layout_save = 0x7f0b067a;

  public static final int transition_position = 0x7f0b067b;

  public static final int transition_scene_layoutid_cache = 0x7f0b067c;

  public static final int transition_transform = 0x7f0b067d;

  public static final int triangle = 0x7f0b067e;

  /**
   * The tv_ run spans 0x7f0b067f here to 0x7f0b0826 at tv_your_meal_plan, 423 apart, and holds
   * most of the fields in the table. Its names still follow the same code-point ordering, so a
   * similar-looking name elsewhere in the run is a different id.
   */
  public static final int tv_about = 0x7f0b067f;

  public static final int tv_action_track = 0x7f0b0680;

  public static final int tv_activity_bites = 0x7f0b0681;

  public static final int tv_activity_container = 0x7f0b0682;

  public static final int tv_activity_count = 0x7f0b0683;

  public static final int tv_activity_description = 0x7f0b0684;

  public static final int tv_activity_name = 0x7f0b0685;

  public static final int tv_activity_points = 0x7f0b0686;

  public static final int tv_activity_sort = 0x7f0b0687;

  public static final int tv_add_promo_code = 0x7f0b0688;

  public static final int tv_advanced = 0x7f0b0689;

  public static final int tv_all_groups = 0x7f0b068a;

  public static final int tv_amount = 0x7f0b068b;

  public static final int tv_amount_comment = 0x7f0b068c;

  public static final int tv_amount_like = 0x7f0b068d;

  public static final int tv_amount_transmit = 0x7f0b068e;

  public static final int tv_amount_units = 0x7f0b068f;

  public static final int tv_app_version = 0x7f0b0690;

  public static final int tv_avg_bites = 0x7f0b0691;

  public static final int tv_avg_points = 0x7f0b0692;

  public static final int tv_avg_points_unit_1 = 0x7f0b0693;

  public static final int tv_avg_points_unit_2 = 0x7f0b0694;

  public static final int tv_avg_points_value_1 = 0x7f0b0695;

  public static final int tv_avg_points_value_2 = 0x7f0b0696;

  public static final int tv_avg_steps = 0x7f0b0697;

  public static final int tv_avg_steps_value_2 = 0x7f0b0698;

  public static final int tv_become = 0x7f0b0699;

  public static final int tv_big_title = 0x7f0b069a;

  public static final int tv_binge_eating = 0x7f0b069b;

  public static final int tv_birthday_content = 0x7f0b069c;

  public static final int tv_birthday_title = 0x7f0b069d;

  public static final int tv_breakfast = 0x7f0b069e;

  public static final int tv_breakfast_value = 0x7f0b069f;

  public static final int tv_calendar_title = 0x7f0b06a0;

  public static final int tv_calories = 0x7f0b06a1;

  public static final int tv_calories_title = 0x7f0b06a2;

  public static final int tv_cancel = 0x7f0b06a3;

  public static final int tv_cancel_subscription = 0x7f0b06a4;

  public static final int tv_capture_message = 0x7f0b06a5;

  public static final int tv_capture_search = 0x7f0b06a6;

  public static final int tv_carry = 0x7f0b06a7;

  public static final int tv_category_description = 0x7f0b06a8;

  public static final int tv_category_name = 0x7f0b06a9;

  public static final int tv_checklist_progress = 0x7f0b06aa;

  public static final int tv_checklist_welcome = 0x7f0b06ab;

  public static final int tv_checks_date = 0x7f0b06ac;

  public static final int tv_code = 0x7f0b06ad;

  public static final int tv_comment = 0x7f0b06ae;

  public static final int tv_comments_mealplan = 0x7f0b06af;

  public static final int tv_community = 0x7f0b06b0;

  public static final int tv_complete_message = 0x7f0b06b1;

  public static final int tv_complete_profile = 0x7f0b06b2;

  public static final int tv_complete_progress = 0x7f0b06b3;

  public static final int tv_complete_title = 0x7f0b06b4;

  public static final int tv_congratulation = 0x7f0b06b5;

  public static final int tv_contact_name = 0x7f0b06b6;

  public static final int tv_content = 0x7f0b06b7;

  public static final int tv_country_code = 0x7f0b06b8;

  public static final int tv_current_price = 0x7f0b06b9;

  public static final int tv_current_weight_label = 0x7f0b06ba;

  public static final int tv_current_weight_unit = 0x7f0b06bb;

  public static final int tv_current_weight_value = 0x7f0b06bc;

  public static final int tv_daily_count = 0x7f0b06bd;

  public static final int tv_daily_number = 0x7f0b06be;

  public static final int tv_date = 0x7f0b06bf;

  public static final int tv_date_label = 0x7f0b06c0;

  public static final int tv_date_range = 0x7f0b06c1;

  public static final int tv_debug = 0x7f0b06c2;

  public static final int tv_debug_copyright = 0x7f0b06c3;

  public static final int tv_decimal_unit = 0x7f0b06c4;

  public static final int tv_desc = 0x7f0b06c5;

  public static final int tv_description = 0x7f0b06c6;

  public static final int tv_difficulty_value = 0x7f0b06c7;

  public static final int tv_dinner = 0x7f0b06c8;

  public static final int tv_dinner_value = 0x7f0b06c9;

  public static final int tv_direction_position = 0x7f0b06ca;

  public static final int tv_discount = 0x7f0b06cb;

  public static final int tv_email_us = 0x7f0b06cc;

  public static final int tv_emotional_eating = 0x7f0b06cd;

  public static final int tv_empty = 0x7f0b06ce;

  public static final int tv_empty_title = 0x7f0b06cf;

  public static final int tv_end_content = 0x7f0b06d0;

  public static final int tv_end_of_day = 0x7f0b06d1;

  public static final int tv_end_title = 0x7f0b06d2;

  public static final int tv_error = 0x7f0b06d3;

  public static final int tv_error_about = 0x7f0b06d4;

  public static final int tv_error_email = 0x7f0b06d5;

  public static final int tv_error_message = 0x7f0b06d6;

  public static final int tv_error_name = 0x7f0b06d7;

  public static final int tv_error_username = 0x7f0b06d8;

  public static final int tv_expire_date = 0x7f0b06d9;

  public static final int tv_explore_pro = 0x7f0b06da;

  public static final int tv_export = 0x7f0b06db;

  public static final int tv_export_logs = 0x7f0b06dc;

  public static final int tv_extra_redeem = 0x7f0b06dd;

  public static final int tv_extra_title = 0x7f0b06de;

  public static final int tv_feature_desc = 0x7f0b06df;

  public static final int tv_feature_fitbit = 0x7f0b06e0;

  public static final int tv_feature_foods = 0x7f0b06e1;

  public static final int tv_feature_name = 0x7f0b06e2;

  public static final int tv_female = 0x7f0b06e3;

  public static final int tv_filling = 0x7f0b06e4;

  public static final int tv_filter_text = 0x7f0b06e5;

  public static final int tv_filter_title = 0x7f0b06e6;

  public static final int tv_filter_type = 0x7f0b06e7;

  public static final int tv_follow = 0x7f0b06e8;

  public static final int tv_follow_about = 0x7f0b06e9;

  public static final int tv_follow_name = 0x7f0b06ea;

  public static final int tv_followers = 0x7f0b06eb;

  public static final int tv_food_description = 0x7f0b06ec;

  public static final int tv_food_name = 0x7f0b06ed;

  public static final int tv_food_points = 0x7f0b06ee;

  public static final int tv_foods_breakfast = 0x7f0b06ef;

  public static final int tv_foods_dinner = 0x7f0b06f0;

  public static final int tv_foods_lunch = 0x7f0b06f1;

  public static final int tv_foods_snack = 0x7f0b06f2;

  public static final int tv_forget = 0x7f0b06f3;

  public static final int tv_gender_content = 0x7f0b06f4;

  public static final int tv_gender_hint = 0x7f0b06f5;

  public static final int tv_gender_title = 0x7f0b06f6;

  public static final int tv_get_started = 0x7f0b06f7;

  public static final int tv_getting_message = 0x7f0b06f8;

  public static final int tv_getting_started = 0x7f0b06f9;

  public static final int tv_goal_weight_content = 0x7f0b06fa;

  public static final int tv_goal_weight_title = 0x7f0b06fb;

  public static final int tv_group = 0x7f0b06fc;

  public static final int tv_group_activity = 0x7f0b06fd;

  public static final int tv_group_and_time = 0x7f0b06fe;

  public static final int tv_group_category = 0x7f0b06ff;

  public static final int tv_group_count = 0x7f0b0700;

  public static final int tv_group_created_by = 0x7f0b0701;

  public static final int tv_group_description = 0x7f0b0702;

  public static final int tv_group_join = 0x7f0b0703;

  public static final int tv_group_members = 0x7f0b0704;

  public static final int tv_group_name = 0x7f0b0705;

  public static final int tv_group_owner_name = 0x7f0b0706;

  public static final int tv_group_search = 0x7f0b0707;

  public static final int tv_groups_category = 0x7f0b0708;

  public static final int tv_groups_more_title = 0x7f0b0709;

  public static final int tv_guidelines = 0x7f0b070a;

  public static final int tv_header = 0x7f0b070b;

  public static final int tv_header_title = 0x7f0b070c;

  public static final int tv_health_title = 0x7f0b070d;

  public static final int tv_height_content = 0x7f0b070e;

  public static final int tv_height_title = 0x7f0b070f;

  public static final int tv_help_center = 0x7f0b0710;

  public static final int tv_help_checklist = 0x7f0b0711;

  public static final int tv_help_glp = 0x7f0b0712;

  public static final int tv_help_guide = 0x7f0b0713;

  public static final int tv_high_costs = 0x7f0b0714;

  public static final int tv_hint = 0x7f0b0715;

  public static final int tv_hint_1 = 0x7f0b0716;

  public static final int tv_hint_2 = 0x7f0b0717;

  public static final int tv_hint_big = 0x7f0b0718;

  public static final int tv_hint_small = 0x7f0b0719;

  public static final int tv_ingredient_title = 0x7f0b071a;

  public static final int tv_ingredient_value = 0x7f0b071b;

  public static final int tv_inspired_by = 0x7f0b071c;

  public static final int tv_intensity_high = 0x7f0b071d;

  public static final int tv_intensity_low = 0x7f0b071e;

  public static final int tv_intensity_moderate = 0x7f0b071f;

  public static final int tv_intensity_title = 0x7f0b0720;

  public static final int tv_intensity_value = 0x7f0b0721;

  public static final int tv_invite = 0x7f0b0722;

  public static final int tv_is_pro = 0x7f0b0723;

  public static final int tv_item_root = 0x7f0b0724;

  public static final int tv_join = 0x7f0b0725;

  public static final int tv_join_community = 0x7f0b0726;

  public static final int tv_junk_food = 0x7f0b0727;

  public static final int tv_knowledge = 0x7f0b0728;

  public static final int tv_label_1 = 0x7f0b0729;

  public static final int tv_label_2 = 0x7f0b072a;

  public static final int tv_label_3 = 0x7f0b072b;

  public static final int tv_learn_basic_subtitle = 0x7f0b072c;

  public static final int tv_learn_basic_title = 0x7f0b072d;

  public static final int tv_learn_basics = 0x7f0b072e;

  public static final int tv_learn_basics_content = 0x7f0b072f;

  public static final int tv_learning_message = 0x7f0b0730;

  public static final int tv_learning_title = 0x7f0b0731;

  /**
   * tv_legend1 through tv_legend7 hold seven consecutive values, 0x7f0b0732 to 0x7f0b0738, because
   * single-digit suffixes sort the same as numbers. tv_legend1 + n lands on tv_legend(n+1) for n
   * from 0 to 6, but that follows from these names, not from anything this class enforces.
   */
  public static final int tv_legend1 = 0x7f0b0732;

  public static final int tv_legend2 = 0x7f0b0733;

  public static final int tv_legend3 = 0x7f0b0734;

  public static final int tv_legend4 = 0x7f0b0735;

  public static final int tv_legend5 = 0x7f0b0736;

  public static final int tv_legend6 = 0x7f0b0737;

  public static final int tv_legend7 = 0x7f0b0738;

  public static final int tv_limited_time = 0x7f0b0739;

  public static final int tv_load_more = 0x7f0b073a;

  public static final int tv_log_in = 0x7f0b073b;

  public static final int tv_log_out = 0x7f0b073c;

  public static final int tv_loss_plan = 0x7f0b073d;

  public static final int tv_lunch = 0x7f0b073e;

  public static final int tv_lunch_value = 0x7f0b073f;

  public static final int tv_macros_calories = 0x7f0b0740;

  public static final int tv_macros_carbs = 0x7f0b0741;

  public static final int tv_macros_carbs_gram = 0x7f0b0742;

  public static final int tv_macros_carbs_percent = 0x7f0b0743;

  public static final int tv_macros_carbs_title = 0x7f0b0744;

  public static final int tv_macros_fat = 0x7f0b0745;

  public static final int tv_macros_fat_gram = 0x7f0b0746;

  public static final int tv_macros_fat_percent = 0x7f0b0747;

  public static final int tv_macros_fat_title = 0x7f0b0748;

  public static final int tv_macros_protein = 0x7f0b0749;

  public static final int tv_macros_protein_gram = 0x7f0b074a;

  public static final int tv_macros_protein_percent = 0x7f0b074b;

  public static final int tv_macros_protein_title = 0x7f0b074c;

  public static final int tv_main_unit = 0x7f0b074d;

  public static final int tv_male = 0x7f0b074e;

  public static final int tv_manual = 0x7f0b074f;

  public static final int tv_meal_plan_description_owner = 0x7f0b0750;

  public static final int tv_meal_plan_name = 0x7f0b0751;

  public static final int tv_meal_plan_name_owner = 0x7f0b0752;

  public static final int tv_mealplan_description = 0x7f0b0753;

  public static final int tv_mealplan_name = 0x7f0b0754;

  public static final int tv_meals = 0x7f0b0755;

  public static final int tv_member_about = 0x7f0b0756;

  public static final int tv_member_count = 0x7f0b0757;

  public static final int tv_member_dot = 0x7f0b0758;

  public static final int tv_member_name = 0x7f0b0759;

  public static final int tv_member_since = 0x7f0b075a;

  public static final int tv_menu_title = 0x7f0b075b;

  public static final int tv_menu_value = 0x7f0b075c;

  public static final int tv_message = 0x7f0b075d;

  public static final int tv_milestone = 0x7f0b075e;

  public static final int tv_milestone_greet = 0x7f0b075f;

  public static final int tv_milestone_measure = 0x7f0b0760;

  public static final int tv_milestone_title = 0x7f0b0761;

  public static final int tv_month = 0x7f0b0762;

  public static final int tv_more = 0x7f0b0763;

  public static final int tv_my_groups = 0x7f0b0764;

  public static final int tv_my_profile = 0x7f0b0765;

  public static final int tv_name = 0x7f0b0766;

  public static final int tv_name_activity = 0x7f0b0767;

  public static final int tv_name_daily = 0x7f0b0768;

  public static final int tv_name_weekly = 0x7f0b0769;

  public static final int tv_need_restore = 0x7f0b076a;

  public static final int tv_no_data = 0x7f0b076b;

  public static final int tv_no_meals = 0x7f0b076c;

  public static final int tv_no_more = 0x7f0b076d;

  public static final int tv_no_results_message = 0x7f0b076e;

  public static final int tv_no_results_title = 0x7f0b076f;

  public static final int tv_notification_count = 0x7f0b0770;

  public static final int tv_number_1 = 0x7f0b0771;

  public static final int tv_number_2 = 0x7f0b0772;

  public static final int tv_number_3 = 0x7f0b0773;

  public static final int tv_number_4 = 0x7f0b0774;

  public static final int tv_origin_price = 0x7f0b0775;

  public static final int tv_original_price = 0x7f0b0776;

  public static final int tv_partial_changed_weight_label = 0x7f0b0777;

  public static final int tv_partial_changed_weight_unit = 0x7f0b0778;

  public static final int tv_partial_changed_weight_value = 0x7f0b0779;

  public static final int tv_people_using_mealplan = 0x7f0b077a;

  public static final int tv_per_serving = 0x7f0b077b;

  public static final int tv_plan_desc = 0x7f0b077c;

  public static final int tv_points = 0x7f0b077d;

  public static final int tv_points_label = 0x7f0b077e;

  public static final int tv_policy = 0x7f0b077f;

  public static final int tv_position = 0x7f0b0780;

  public static final int tv_preferential_price = 0x7f0b0781;

  public static final int tv_pro = 0x7f0b0782;

  public static final int tv_pro_feature_highlight = 0x7f0b0783;

  public static final int tv_pro_feature_highlight_description = 0x7f0b0784;

  public static final int tv_progress = 0x7f0b0785;

  public static final int tv_progress_title = 0x7f0b0786;

  public static final int tv_progress_total = 0x7f0b0787;

  public static final int tv_quarter = 0x7f0b0788;

  public static final int tv_recipe_bites = 0x7f0b0789;

  public static final int tv_recipe_difficulty = 0x7f0b078a;

  public static final int tv_recipe_direction = 0x7f0b078b;

  public static final int tv_recipe_name = 0x7f0b078c;

  public static final int tv_recipe_points = 0x7f0b078d;

  public static final int tv_recipe_serves = 0x7f0b078e;

  public static final int tv_recipe_time = 0x7f0b078f;

  public static final int tv_reminders = 0x7f0b0790;

  public static final int tv_reply_to = 0x7f0b0791;

  public static final int tv_resend = 0x7f0b0792;

  public static final int tv_restore_purchases = 0x7f0b0793;

  public static final int tv_result = 0x7f0b0794;

  public static final int tv_result_2 = 0x7f0b0795;

  public static final int tv_right_hint = 0x7f0b0796;

  public static final int tv_right_title = 0x7f0b0797;

  public static final int tv_search = 0x7f0b0798;

  public static final int tv_second_title = 0x7f0b0799;

  public static final int tv_secondary_metric_non_pro = 0x7f0b079a;

  public static final int tv_section_header = 0x7f0b079b;

  public static final int tv_section_name = 0x7f0b079c;

  public static final int tv_see_all = 0x7f0b079d;

  public static final int tv_see_all_plan = 0x7f0b079e;

  public static final int tv_see_trend = 0x7f0b079f;

  public static final int tv_selected_date = 0x7f0b07a0;

  public static final int tv_serving_size = 0x7f0b07a1;

  public static final int tv_serving_value = 0x7f0b07a2;

  public static final int tv_settings = 0x7f0b07a3;

  public static final int tv_settings_copyright = 0x7f0b07a4;

  public static final int tv_settings_version = 0x7f0b07a5;

  public static final int tv_share_label = 0x7f0b07a6;

  public static final int tv_share_loss = 0x7f0b07a7;

  public static final int tv_share_milestone = 0x7f0b07a8;

  public static final int tv_share_subject = 0x7f0b07a9;

  public static final int tv_share_with_us = 0x7f0b07aa;

  public static final int tv_sharing_export_non_pro_hint = 0x7f0b07ab;

  public static final int tv_sharing_export_non_pro_subtitle = 0x7f0b07ac;

  public static final int tv_sharing_export_pro_hint = 0x7f0b07ad;

  public static final int tv_sharing_export_pro_subtitle = 0x7f0b07ae;

  public static final int tv_sharing_fitbit_connection = 0x7f0b07af;

  public static final int tv_sharing_fitbit_hint = 0x7f0b07b0;

  public static final int tv_sharing_fitbit_non_pro_hint = 0x7f0b07b1;

  public static final int tv_sharing_fitbit_non_pro_subtitle = 0x7f0b07b2;

  public static final int tv_sharing_fitbit_subtitle = 0x7f0b07b3;

  public static final int tv_sharing_health_connect_connection = 0x7f0b07b4;

  public static final int tv_sharing_health_connect_hint = 0x7f0b07b5;

  public static final int tv_sharing_health_connect_non_pro_hint = 0x7f0b07b6;

  public static final int tv_sharing_health_connect_non_pro_subtitle = 0x7f0b07b7;

  public static final int tv_sharing_health_connect_subtitle = 0x7f0b07b8;

  public static final int tv_sign_up = 0x7f0b07b9;

  public static final int tv_skip = 0x7f0b07ba;

  public static final int tv_small_title = 0x7f0b07bb;

  public static final int tv_snack = 0x7f0b07bc;

  public static final int tv_snack_value = 0x7f0b07bd;

  public static final int tv_social_pressure = 0x7f0b07be;

  public static final int tv_social_support = 0x7f0b07bf;

  public static final int tv_start_content = 0x7f0b07c0;

  public static final int tv_start_date = 0x7f0b07c1;

  public static final int tv_start_date_content = 0x7f0b07c2;

  public static final int tv_start_date_title = 0x7f0b07c3;

  public static final int tv_start_title = 0x7f0b07c4;

  public static final int tv_start_weight_content = 0x7f0b07c5;

  public static final int tv_start_weight_label = 0x7f0b07c6;

  public static final int tv_start_weight_title = 0x7f0b07c7;

  public static final int tv_start_weight_unit = 0x7f0b07c8;

  public static final int tv_start_weight_value = 0x7f0b07c9;

  public static final int tv_status = 0x7f0b07ca;

  public static final int tv_sticker_dot = 0x7f0b07cb;

  public static final int tv_subtitle = 0x7f0b07cc;

  public static final int tv_sugary_food = 0x7f0b07cd;

  public static final int tv_suggest_hint = 0x7f0b07ce;

  public static final int tv_sync = 0x7f0b07cf;

  public static final int tv_sync_date = 0x7f0b07d0;

  public static final int tv_sync_title = 0x7f0b07d1;

  public static final int tv_terms = 0x7f0b07d2;

  public static final int tv_text = 0x7f0b07d3;

  public static final int tv_text_change = 0x7f0b07d4;

  /**
   * tv_text_day comes before its seven siblings tv_text_day_five to tv_text_day_two. Like the
   * bkg_day_ group, those are ordered by spelling, from 0x7f0b07d6 to 0x7f0b07dc.
   */
  public static final int tv_text_day = 0x7f0b07d5;

  public static final int tv_text_day_five = 0x7f0b07d6;

  public static final int tv_text_day_four = 0x7f0b07d7;

  public static final int tv_text_day_one = 0x7f0b07d8;

  public static final int tv_text_day_seven = 0x7f0b07d9;

  public static final int tv_text_day_six = 0x7f0b07da;

  public static final int tv_text_day_three = 0x7f0b07db;

  public static final int tv_text_day_two = 0x7f0b07dc;

  public static final int tv_text_lost = 0x7f0b07dd;

  public static final int tv_text_name = 0x7f0b07de;

  public static final int tv_timer = 0x7f0b07df;

  public static final int tv_timestamp = 0x7f0b07e0;

  public static final int tv_title = 0x7f0b07e1;

  public static final int tv_title_dairy = 0x7f0b07e2;

  public static final int tv_title_date = 0x7f0b07e3;

  public static final int tv_title_day = 0x7f0b07e4;

  public static final int tv_title_description = 0x7f0b07e5;

  public static final int tv_title_filters = 0x7f0b07e6;

  public static final int tv_title_fruits = 0x7f0b07e7;

  public static final int tv_title_grain = 0x7f0b07e8;

  public static final int tv_title_information = 0x7f0b07e9;

  public static final int tv_title_lossplan = 0x7f0b07ea;

  public static final int tv_title_oil = 0x7f0b07eb;

  public static final int tv_title_pill = 0x7f0b07ec;

  public static final int tv_title_post = 0x7f0b07ed;

  public static final int tv_title_protein = 0x7f0b07ee;

  public static final int tv_title_serving_size = 0x7f0b07ef;

  public static final int tv_title_start_date = 0x7f0b07f0;

  public static final int tv_total = 0x7f0b07f1;

  public static final int tv_total_changed_weight_label = 0x7f0b07f2;

  public static final int tv_total_changed_weight_unit = 0x7f0b07f3;

  public static final int tv_total_changed_weight_value = 0x7f0b07f4;

  public static final int tv_total_daily = 0x7f0b07f5;

  public static final int tv_track_bites = 0x7f0b07f6;

  public static final int tv_track_description = 0x7f0b07f7;

  public static final int tv_track_food = 0x7f0b07f8;

  public static final int tv_track_intensity = 0x7f0b07f9;

  public static final int tv_track_name = 0x7f0b07fa;

  public static final int tv_track_points = 0x7f0b07fb;

  public static final int tv_tracker = 0x7f0b07fc;

  public static final int tv_tracker_delete = 0x7f0b07fd;

  public static final int tv_tracker_next = 0x7f0b07fe;

  public static final int tv_tracker_note = 0x7f0b07ff;

  public static final int tv_tracker_previous = 0x7f0b0800;

  public static final int tv_type = 0x7f0b0801;

  public static final int tv_unlock = 0x7f0b0802;

  public static final int tv_unlocked = 0x7f0b0803;

  public static final int tv_upgrade = 0x7f0b0804;

  public static final int tv_user_about = 0x7f0b0805;

  public static final int tv_user_coach = 0x7f0b0806;

  public static final int tv_user_dot = 0x7f0b0807;

  public static final int tv_user_email = 0x7f0b0808;

  public static final int tv_user_id = 0x7f0b0809;

  public static final int tv_user_name = 0x7f0b080a;

  public static final int tv_user_phone = 0x7f0b080b;

  public static final int tv_user_timestamp = 0x7f0b080c;

  public static final int tv_user_username = 0x7f0b080d;

  public static final int tv_username = 0x7f0b080e;

  public static final int tv_value = 0x7f0b080f;

  public static final int tv_video_duration = 0x7f0b0810;

  public static final int tv_week = 0x7f0b0811;

  /**
   * The same spelling order holds here: tv_week_day_one is 0x7f0b0814, two places above
   * tv_week_day_five at 0x7f0b0812, and tv_week_day_two ends the run at 0x7f0b0818.
   */
  public static final int tv_week_day_five = 0x7f0b0812;

  public static final int tv_week_day_four = 0x7f0b0813;

  public static final int tv_week_day_one = 0x7f0b0814;

  public static final int tv_week_day_seven = 0x7f0b0815;

  public static final int tv_week_day_six = 0x7f0b0816;

  public static final int tv_week_day_three = 0x7f0b0817;

  public static final int tv_week_day_two = 0x7f0b0818;

  public static final int tv_weekly = 0x7f0b0819;

  public static final int tv_weekly_bite_tip = 0x7f0b081a;

  public static final int tv_weekly_count = 0x7f0b081b;

  public static final int tv_weight = 0x7f0b081c;

  public static final int tv_weight_change = 0x7f0b081d;

  public static final int tv_weight_changed = 0x7f0b081e;

  public static final int tv_weight_date = 0x7f0b081f;

  public static final int tv_weight_loss_plan = 0x7f0b0820;

  public static final int tv_weight_lost = 0x7f0b0821;

  public static final int tv_weight_title = 0x7f0b0822;

  public static final int tv_weight_total = 0x7f0b0823;

  public static final int tv_weight_weight = 0x7f0b0824;

  public static final int tv_willpower = 0x7f0b0825;

  public static final int tv_your_meal_plan = 0x7f0b0826;

  public static final int two = 0x7f0b0827;

  public static final int type_circle = 0x7f0b0828;

  public static final int type_fill_circle = 0x7f0b0829;

  public static final int type_rect = 0x7f0b082a;

  public static final int type_round_rect = 0x7f0b082b;

  /**
   * checked (0x7f0b010c) and unchecked (0x7f0b082c) are far apart and are not a true/false pair;
   * neither is 0 or 1, so they cannot stand in for a boolean state.
   */
  public static final int unchecked = 0x7f0b082c;

  public static final int uniform = 0x7f0b082d;

  public static final int unknown = 0x7f0b082e;

  public static final int unlabeled = 0x7f0b082f;

  public static final int up = 0x7f0b0830;

  public static final int upgrade_banner_root = 0x7f0b0831;

  public static final int upgrade_status_bar = 0x7f0b0832;

  public static final int useLogo = 0x7f0b0833;

  public static final int user_name_content = 0x7f0b0834;

  public static final int user_name_scrollView = 0x7f0b0835;

  public static final int v_error_overlay = 0x7f0b0836;

  /**
   * vertical holds 2131429431 (0x7f0b0837) rather than the 1 of LinearLayout.VERTICAL.
   */
  public static final int vertical = 0x7f0b0837;

  public static final int vertical_only = 0x7f0b0838;

  public static final int video_decoder_gl_surface_view = 0x7f0b0839;

  public static final int video_duration = 0x7f0b083a;

  public static final int video_play_button = 0x7f0b083b;

  public static final int view_ai = 0x7f0b083c;

  public static final int view_background = 0x7f0b083d;

  public static final int view_border = 0x7f0b083e;

  public static final int view_bottom_white = 0x7f0b083f;

  public static final int view_circle_white = 0x7f0b0840;

  public static final int view_comment = 0x7f0b0841;

  public static final int view_comment_container = 0x7f0b0842;

  public static final int view_divider = 0x7f0b0843;

  public static final int view_edit_cover = 0x7f0b0844;

  public static final int view_empty_groceries = 0x7f0b0845;

  public static final int view_empty_toolbar = 0x7f0b0846;

  public static final int view_expandable_contentLayout = 0x7f0b0847;

  public static final int view_expandable_headerlayout = 0x7f0b0848;

  public static final int view_filter_divider = 0x7f0b0849;

  /**
   * The seven view_indicator_day_ fields follow the same spelling order, from five at 0x7f0b084a
   * to two at 0x7f0b0850. Pairing them with the tv_week_day_ fields by position therefore matches
   * each day with the same day.
   */
  public static final int view_indicator_day_five = 0x7f0b084a;

  public static final int view_indicator_day_four = 0x7f0b084b;

  public static final int view_indicator_day_one = 0x7f0b084c;

  public static final int view_indicator_day_seven = 0x7f0b084d;

  public static final int view_indicator_day_six = 0x7f0b084e;

  public static final int view_indicator_day_three = 0x7f0b084f;

  public static final int view_indicator_day_two = 0x7f0b0850;

  public static final int view_offset_helper = 0x7f0b0851;

  public static final int view_pager = 0x7f0b0852;

  public static final int view_point = 0x7f0b0853;

  public static final int view_points = 0x7f0b0854;

  public static final int view_separator = 0x7f0b0855;

  public static final int view_status_bar = 0x7f0b0856;

  public static final int view_transition = 0x7f0b0857;

  public static final int view_tree_disjoint_parent = 0x7f0b0858;

  public static final int view_tree_lifecycle_owner = 0x7f0b0859;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0b085a;

  public static final int view_tree_saved_state_registry_owner = 0x7f0b085b;

  public static final int view_tree_view_model_store_owner = 0x7f0b085c;

  public static final int view_user_avatar = 0x7f0b085d;

  public static final int view_warning_bar = 0x7f0b085e;

  public static final int view_warning_calories = 0x7f0b085f;

  public static final int view_warning_carbs = 0x7f0b0860;

  public static final int view_warning_fat = 0x7f0b0861;

  public static final int view_warning_protein = 0x7f0b0862;

  public static final int view_wave = 0x7f0b0863;

  public static final int view_weight_input = 0x7f0b0864;

  public static final int view_white = 0x7f0b0865;

  public static final int viewfinder_view = 0x7f0b0866;

  /**
   * visible is 0x7f0b0867, decimal 2131429479, whereas View.VISIBLE is 0. All three
   * visibility-named fields in this table are ids, and none is a visibility state.
   */
  public static final int visible = 0x7f0b0867;

  public static final int visible_removing_fragment_view_tag = 0x7f0b0868;

  public static final int vp_learn_basics = 0x7f0b0869;

  public static final int vp_month_calendar = 0x7f0b086a;

  public static final int vp_week_calendar = 0x7f0b086b;

  public static final int waterGoalFeedbackView = 0x7f0b086c;

  public static final int wc_calendar_week = 0x7f0b086d;

  public static final int webview = 0x7f0b086e;

  public static final int weigh_icon = 0x7f0b086f;

  public static final int weight = 0x7f0b0870;

  public static final int weightCard = 0x7f0b0871;

  public static final int west = 0x7f0b0872;

  public static final int wheel_picker = 0x7f0b0873;

  public static final int when_playing = 0x7f0b0874;

  public static final int wide = 0x7f0b0875;

  public static final int withText = 0x7f0b0876;

  public static final int with_icon = 0x7f0b0877;

  public static final int withinBounds = 0x7f0b0878;

  public static final int wrap = 0x7f0b0879;

  /**
   * wrap_content is 2131429498 (0x7f0b087a), nowhere near ViewGroup.LayoutParams.WRAP_CONTENT,
   * which is -2. wrap_content_constrained follows at the next value.
   */
  public static final int wrap_content = 0x7f0b087a;

  public static final int wrap_content_constrained = 0x7f0b087b;

  public static final int wrap_reverse = 0x7f0b087c;

  public static final int wrapped_composition_tag = 0x7f0b087d;

  public static final int wrapper_container = 0x7f0b087e;

  /**
   * wrv_1, wrv_2 and wrv_3 are 0x7f0b087f, 0x7f0b0880 and 0x7f0b0881. The low byte rolls over from
   * 0x7f to 0x80 between the first two, yet the values stay consecutive, 2131429503 to 2131429505.
   */
  public static final int wrv_1 = 0x7f0b087f;

  public static final int wrv_2 = 0x7f0b0880;

  public static final int wrv_3 = 0x7f0b0881;

  public static final int wrv_birth_day = 0x7f0b0882;

  public static final int wrv_birth_month = 0x7f0b0883;

  public static final int wrv_birth_year = 0x7f0b0884;

  public static final int wrv_height_decimal = 0x7f0b0885;

  public static final int wrv_height_decimal_unit = 0x7f0b0886;

  public static final int wrv_height_main = 0x7f0b0887;

  public static final int wrv_height_main_unit = 0x7f0b0888;

  public static final int wrv_loss_plan = 0x7f0b0889;

  public static final int wrv_serving_fraction = 0x7f0b088a;

  public static final int wrv_serving_size = 0x7f0b088b;

  public static final int wrv_serving_type = 0x7f0b088c;

  public static final int wrv_weight_decimal = 0x7f0b088d;

  public static final int wrv_weight_decimal_unit = 0x7f0b088e;

  public static final int wrv_weight_main = 0x7f0b088f;

  public static final int wrv_weight_main_unit = 0x7f0b0890;

  public static final int wrv_wheel_extra = 0x7f0b0891;

  public static final int wv_web_container = 0x7f0b0892;

  public static final int x_left = 0x7f0b0893;

  public static final int x_right = 0x7f0b0894;

  /**
   * zoom closes the table at 0x7f0b0895, decimal 2131429525, the highest value here, so the whole
   * table lies within 0x7f0b0000 to 0x7f0b0895. Integer.MAX_VALUE, 0x7fffffff, is 16054122 higher,
   * so adding small offsets to a field cannot overflow, though such sums reliably name no field.
   */
  public static final int zoom = 0x7f0b0895;

  /**
   * Private and empty: code outside this class cannot call it and nothing inside does, so no
   * instance of R$id is ever made through normal code and the fields are read statically.
   */
  private R$id() {}
}
