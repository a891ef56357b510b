package com.selrovan.compose;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int ALT = 0x7f0a0000;

    public static final int BOTTOM_END = 0x7f0a0001;

    public static final int BOTTOM_START = 0x7f0a0002;

    public static final int BTT = 0x7f0a0003;

    public static final int CTRL = 0x7f0a0004;

    public static final int FUNCTION = 0x7f0a0005;

    public static final int LTR = 0x7f0a0006;

    public static final int META = 0x7f0a0007;

    public static final int NO_DEBUG = 0x7f0a0008;

    public static final int RTL = 0x7f0a0009;

    public static final int SHIFT = 0x7f0a000a;

    public static final int SHOW_ALL = 0x7f0a000b;

    public static final int SHOW_PATH = 0x7f0a000c;

    public static final int SHOW_PROGRESS = 0x7f0a000d;

    public static final int SYM = 0x7f0a000e;

    public static final int TOP_END = 0x7f0a000f;

    public static final int TOP_START = 0x7f0a0010;

    public static final int TTB = 0x7f0a0011;

    public static final int accelerate = 0x7f0a0012;

    public static final int accessibility_action_clickable_span = 0x7f0a0013;

    public static final int accessibility_custom_action_0 = 0x7f0a0014;

    public static final int accessibility_custom_action_1 = 0x7f0a0015;

    public static final int accessibility_custom_action_10 = 0x7f0a0016;

    public static final int accessibility_custom_action_11 = 0x7f0a0017;

    public static final int accessibility_custom_action_12 = 0x7f0a0018;

    public static final int accessibility_custom_action_13 = 0x7f0a0019;

    public static final int accessibility_custom_action_14 = 0x7f0a001a;

    public static final int accessibility_custom_action_15 = 0x7f0a001b;

    public static final int accessibility_custom_action_16 = 0x7f0a001c;

    public static final int accessibility_custom_action_17 = 0x7f0a001d;

    public static final int accessibility_custom_action_18 = 0x7f0a001e;

    public static final int accessibility_custom_action_19 = 0x7f0a001f;

    public static final int accessibility_custom_action_2 = 0x7f0a0020;

    public static final int accessibility_custom_action_20 = 0x7f0a0021;

    public static final int accessibility_custom_action_21 = 0x7f0a0022;

    public static final int accessibility_custom_action_22 = 0x7f0a0023;

    public static final int accessibility_custom_action_23 = 0x7f0a0024;

    public static final int accessibility_custom_action_24 = 0x7f0a0025;

    public static final int accessibility_custom_action_25 = 0x7f0a0026;

    public static final int accessibility_custom_action_26 = 0x7f0a0027;

    public static final int accessibility_custom_action_27 = 0x7f0a0028;

    public static final int accessibility_custom_action_28 = 0x7f0a0029;

    public static final int accessibility_custom_action_29 = 0x7f0a002a;

    public static final int accessibility_custom_action_3 = 0x7f0a002b;

    public static final int accessibility_custom_action_30 = 0x7f0a002c;

    public static final int accessibility_custom_action_31 = 0x7f0a002d;

    public static final int accessibility_custom_action_4 = 0x7f0a002e;

    public static final int accessibility_custom_action_5 = 0x7f0a002f;

    public static final int accessibility_custom_action_6 = 0x7f0a0030;

    public static final int accessibility_custom_action_7 = 0x7f0a0031;

    public static final int accessibility_custom_action_8 = 0x7f0a0032;

    public static final int accessibility_custom_action_9 = 0x7f0a0033;

    public static final int action0 = 0x7f0a0034;

    public static final int actionDown = 0x7f0a0035;

    public static final int actionDownUp = 0x7f0a0036;

    public static final int actionUp = 0x7f0a0037;

    public static final int action_bar = 0x7f0a0038;

    public static final int action_bar_activity_content = 0x7f0a0039;

    public static final int action_bar_container = 0x7f0a003a;

    public static final int action_bar_root = 0x7f0a003b;

    public static final int action_bar_spinner = 0x7f0a003c;

    public static final int action_bar_subtitle = 0x7f0a003d;

    public static final int action_bar_title = 0x7f0a003e;

    public static final int action_container = 0x7f0a003f;

    public static final int action_context_bar = 0x7f0a0040;

    public static final int action_divider = 0x7f0a0041;

    public static final int action_image = 0x7f0a0042;

    public static final int action_menu_divider = 0x7f0a0043;

    public static final int action_menu_presenter = 0x7f0a0044;

    public static final int action_mode_bar = 0x7f0a0045;

    public static final int action_mode_bar_stub = 0x7f0a0046;

    public static final int action_mode_close_button = 0x7f0a0047;

    public static final int action_text = 0x7f0a0048;

    public static final int actions = 0x7f0a0049;

    public static final int activity_chooser_view_content = 0x7f0a004a;

    public static final int activity_container = 0x7f0a004b;

    public static final int add = 0x7f0a004f;

    public static final int adjust_height = 0x7f0a0050;

    public static final int adjust_width = 0x7f0a0051;

    public static final int album_cover = 0x7f0a0052;

    public static final int album_media_count = 0x7f0a0053;

    public static final int album_name = 0x7f0a0054;

    public static final int alertTitle = 0x7f0a0055;

    public static final int alignBounds = 0x7f0a0056;

    public static final int alignMargins = 0x7f0a0057;

    public static final int aligned = 0x7f0a0058;

    public static final int allStates = 0x7f0a005a;

    public static final int alpha = 0x7f0a005b;

    public static final int always = 0x7f0a005c;

    public static final int androidx_compose_ui_view_composition_context = 0x7f0a005d;

    public static final int anim_img = 0x7f0a005e;

    public static final int animateToEnd = 0x7f0a005f;

    public static final int animateToStart = 0x7f0a0060;

    public static final int antiClockwise = 0x7f0a0061;

    public static final int anticipate = 0x7f0a0062;

    public static final int appboy_content_cards_swipe_container = 0x7f0a0065;

    public static final int appboy_feed_swipe_container = 0x7f0a0066;

    public static final int arc = 0x7f0a0067;

    public static final int asConfigured = 0x7f0a0068;

    public static final int async = 0x7f0a0069;

    public static final int at_tag = 0x7f0a006a;

    public static final int auto = 0x7f0a006d;

    public static final int autoComplete = 0x7f0a006e;

    public static final int autoCompleteToEnd = 0x7f0a006f;

    public static final int autoCompleteToStart = 0x7f0a0070;

    public static final int automatic = 0x7f0a0072;

    public static final int background_holder = 0x7f0a0074;

    public static final int barrier = 0x7f0a0077;

    public static final int baseline = 0x7f0a0078;

    public static final int beginning = 0x7f0a007b;

    public static final int bestChoice = 0x7f0a007c;

    public static final int birthday = 0x7f0a007e;

    public static final int bkg_day_five = 0x7f0a007f;

    public static final int bkg_day_four = 0x7f0a0080;

    public static final int bkg_day_one = 0x7f0a0081;

    public static final int bkg_day_seven = 0x7f0a0082;

    public static final int bkg_day_six = 0x7f0a0083;

    public static final int bkg_day_three = 0x7f0a0084;

    public static final int bkg_day_two = 0x7f0a0085;

    public static final int blocking = 0x7f0a0086;

    public static final int bottom = 0x7f0a0087;

    public static final int bottom_bg = 0x7f0a0088;

    public static final int bottom_line = 0x7f0a0089;

    public static final int bottom_sheet = 0x7f0a008b;

    public static final int bottom_toolbar = 0x7f0a008c;

    public static final int bounce = 0x7f0a008d;

    public static final int box_count = 0x7f0a0091;

    public static final int browser_actions_header_text = 0x7f0a0092;

    public static final int browser_actions_menu_item_icon = 0x7f0a0093;

    public static final int browser_actions_menu_item_text = 0x7f0a0094;

    public static final int browser_actions_menu_items = 0x7f0a0095;

    public static final int browser_actions_menu_view = 0x7f0a0096;

    public static final int btn_cancel = 0x7f0a00bc;

    public static final int btn_intensity_ok = 0x7f0a00c9;

    public static final int btn_mealplan_breakfast = 0x7f0a00d1;

    public static final int btn_mealplan_dinner = 0x7f0a00d2;

    public static final int btn_mealplan_lunch = 0x7f0a00d3;

    public static final int btn_mealplan_snack = 0x7f0a00d4;

    public static final int btn_new_search = 0x7f0a00d6;

    public static final int btn_ok = 0x7f0a00d9;

    public static final int button = 0x7f0a00ef;

    public static final int buttonPanel = 0x7f0a00f0;

    public static final int button_apply = 0x7f0a00f1;

    public static final int button_back = 0x7f0a00f2;

    public static final int button_positive = 0x7f0a00f4;

    public static final int button_preview = 0x7f0a00f5;

    public static final int callMeasure = 0x7f0a00f8;

    public static final int cancel_action = 0x7f0a00fa;

    public static final int cancel_button = 0x7f0a00fb;

    public static final int carryVelocity = 0x7f0a0101;

    public static final int center = 0x7f0a0102;

    public static final int centerCrop = 0x7f0a0103;

    public static final int centerInside = 0x7f0a0104;

    public static final int chain = 0x7f0a0107;

    public static final int check_view = 0x7f0a010a;

    public static final int checkbox = 0x7f0a010b;

    public static final int checked = 0x7f0a010c;

    public static final int chevron = 0x7f0a010d;

    public static final int chronometer = 0x7f0a010e;

    public static final int circle_center = 0x7f0a010f;

    public static final int circular = 0x7f0a0110;

    public static final int cl_recipe_header = 0x7f0a011b;

    public static final int clear_text = 0x7f0a011c;

    public static final int clockwise = 0x7f0a011f;

    public static final int closest = 0x7f0a0120;

    public static final int coil_request_manager = 0x7f0a0121;

    public static final int collapseActionView = 0x7f0a0123;

    public static final int column = 0x7f0a0125;

    public static final int column_reverse = 0x7f0a0126;

    public static final int com_appboy_banner_image_card_imageview_stub = 0x7f0a0127;

    public static final int com_appboy_captioned_image_card_domain = 0x7f0a0128;

    public static final int com_appboy_captioned_image_card_image = 0x7f0a0129;

    public static final int com_appboy_captioned_image_card_imageview_stub = 0x7f0a012a;

    public static final int com_appboy_captioned_image_card_title_container = 0x7f0a012b;

    public static final int com_appboy_captioned_image_description = 0x7f0a012c;

    public static final int com_appboy_captioned_image_title = 0x7f0a012d;

    public static final int com_appboy_feed = 0x7f0a012e;

    public static final int com_appboy_feed_empty_feed = 0x7f0a012f;

    public static final int com_appboy_feed_loading_spinner = 0x7f0a0130;

    public static final int com_appboy_feed_network_error = 0x7f0a0131;

    public static final int com_appboy_feed_root = 0x7f0a0132;

    public static final int com_appboy_feed_transparent_full_bounds_container_view = 0x7f0a0133;

    public static final int com_appboy_newsfeed_item_read_indicator_image_switcher = 0x7f0a0134;

    public static final int com_appboy_short_news_card_description = 0x7f0a0135;

    public static final int com_appboy_short_news_card_domain = 0x7f0a0136;

    public static final int com_appboy_short_news_card_image = 0x7f0a0137;

    public static final int com_appboy_short_news_card_imageview_stub = 0x7f0a0138;

    public static final int com_appboy_short_news_card_title = 0x7f0a0139;

    public static final int com_appboy_stubbed_feed_image_view = 0x7f0a013a;

    public static final int com_appboy_stubbed_feed_image_view_parent = 0x7f0a013b;

    public static final int com_appboy_text_announcement_card_description = 0x7f0a013c;

    public static final int com_appboy_text_announcement_card_domain = 0x7f0a013d;

    public static final int com_appboy_text_announcement_card_title = 0x7f0a013e;

    public static final int com_braze_content_cards = 0x7f0a013f;

    public static final int com_braze_content_cards_action_hint = 0x7f0a0140;

    public static final int com_braze_content_cards_banner_image_card_image = 0x7f0a0141;

    public static final int com_braze_content_cards_captioned_image_card_image = 0x7f0a0142;

    public static final int com_braze_content_cards_captioned_image_card_image_container = 0x7f0a0143;

    public static final int com_braze_content_cards_captioned_image_description = 0x7f0a0144;

    public static final int com_braze_content_cards_captioned_image_title = 0x7f0a0145;

    public static final int com_braze_content_cards_network_unavailable = 0x7f0a0146;

    public static final int com_braze_content_cards_pinned_icon = 0x7f0a0147;

    public static final int com_braze_content_cards_recycler = 0x7f0a0148;

    public static final int com_braze_content_cards_short_news_card_description = 0x7f0a0149;

    public static final int com_braze_content_cards_short_news_card_image = 0x7f0a014a;

    public static final int com_braze_content_cards_short_news_card_image_container = 0x7f0a014b;

    public static final int com_braze_content_cards_short_news_card_title = 0x7f0a014c;

    public static final int com_braze_content_cards_text_announcement_card_description = 0x7f0a014d;

    public static final int com_braze_content_cards_text_announcement_card_title = 0x7f0a014e;

    public static final int com_braze_content_cards_unread_bar = 0x7f0a014f;

    public static final int com_braze_inappmessage_button_background_ripple_internal_gradient = 0x7f0a0150;

    public static final int com_braze_inappmessage_full = 0x7f0a0151;

    public static final int com_braze_inappmessage_full_all_content_parent = 0x7f0a0152;

    public static final int com_braze_inappmessage_full_button_dual_one = 0x7f0a0153;

    public static final int com_braze_inappmessage_full_button_dual_two = 0x7f0a0154;

    public static final int com_braze_inappmessage_full_button_layout_dual = 0x7f0a0155;

    public static final int com_braze_inappmessage_full_button_layout_single = 0x7f0a0156;

    public static final int com_braze_inappmessage_full_button_single_one = 0x7f0a0157;

    public static final int com_braze_inappmessage_full_close_button = 0x7f0a0158;

    public static final int com_braze_inappmessage_full_frame = 0x7f0a0159;

    public static final int com_braze_inappmessage_full_header_text = 0x7f0a015a;

    public static final int com_braze_inappmessage_full_imageview = 0x7f0a015b;

    public static final int com_braze_inappmessage_full_message = 0x7f0a015c;

    public static final int com_braze_inappmessage_full_scrollview = 0x7f0a015d;

    public static final int com_braze_inappmessage_full_text_and_button_content_parent = 0x7f0a015e;

    public static final int com_braze_inappmessage_full_text_layout = 0x7f0a015f;

    public static final int com_braze_inappmessage_html = 0x7f0a0160;

    public static final int com_braze_inappmessage_html_full = 0x7f0a0161;

    public static final int com_braze_inappmessage_html_full_webview = 0x7f0a0162;

    public static final int com_braze_inappmessage_html_webview = 0x7f0a0163;

    public static final int com_braze_inappmessage_modal = 0x7f0a0164;

    public static final int com_braze_inappmessage_modal_button_dual_one = 0x7f0a0165;

    public static final int com_braze_inappmessage_modal_button_dual_two = 0x7f0a0166;

    public static final int com_braze_inappmessage_modal_button_layout_dual = 0x7f0a0167;

    public static final int com_braze_inappmessage_modal_button_layout_single = 0x7f0a0168;

    public static final int com_braze_inappmessage_modal_button_single_one = 0x7f0a0169;

    public static final int com_braze_inappmessage_modal_close_button = 0x7f0a016a;

    public static final int com_braze_inappmessage_modal_container = 0x7f0a016b;

    public static final int com_braze_inappmessage_modal_frame = 0x7f0a016c;

    public static final int com_braze_inappmessage_modal_graphic_bound = 0x7f0a016d;

    public static final int com_braze_inappmessage_modal_header_text = 0x7f0a016e;

    public static final int com_braze_inappmessage_modal_icon = 0x7f0a016f;

    public static final int com_braze_inappmessage_modal_image_layout = 0x7f0a0170;

    public static final int com_braze_inappmessage_modal_imageview = 0x7f0a0171;

    public static final int com_braze_inappmessage_modal_message = 0x7f0a0172;

    public static final int com_braze_inappmessage_modal_scrollview = 0x7f0a0173;

    public static final int com_braze_inappmessage_modal_text_and_button_layout = 0x7f0a0174;

    public static final int com_braze_inappmessage_modal_text_layout = 0x7f0a0175;

    public static final int com_braze_inappmessage_slideup = 0x7f0a0176;

    public static final int com_braze_inappmessage_slideup_chevron = 0x7f0a0177;

    public static final int com_braze_inappmessage_slideup_container = 0x7f0a0178;

    public static final int com_braze_inappmessage_slideup_icon = 0x7f0a0179;

    public static final int com_braze_inappmessage_slideup_image_layout = 0x7f0a017a;

    public static final int com_braze_inappmessage_slideup_imageview = 0x7f0a017b;

    public static final int com_braze_inappmessage_slideup_message = 0x7f0a017c;

    public static final int com_braze_inline_image_push_app_icon = 0x7f0a017d;

    public static final int com_braze_inline_image_push_app_name_text = 0x7f0a017e;

    public static final int com_braze_inline_image_push_content_text = 0x7f0a017f;

    public static final int com_braze_inline_image_push_header_text_divider = 0x7f0a0180;

    public static final int com_braze_inline_image_push_layout = 0x7f0a0181;

    public static final int com_braze_inline_image_push_side_image = 0x7f0a0182;

    public static final int com_braze_inline_image_push_text_area = 0x7f0a0183;

    public static final int com_braze_inline_image_push_text_area_header_layout = 0x7f0a0184;

    public static final int com_braze_inline_image_push_time_text = 0x7f0a0185;

    public static final int com_braze_inline_image_push_title_text = 0x7f0a0186;

    public static final int com_braze_inline_image_title_content_layout = 0x7f0a0187;

    public static final int com_braze_story_button_next = 0x7f0a0188;

    public static final int com_braze_story_button_previous = 0x7f0a0189;

    public static final int com_braze_story_full_layout = 0x7f0a018a;

    public static final int com_braze_story_image_view = 0x7f0a018b;

    public static final int com_braze_story_relative_layout = 0x7f0a018c;

    public static final int com_braze_story_text_view = 0x7f0a018d;

    public static final int com_braze_story_text_view_container = 0x7f0a018e;

    public static final int com_braze_story_text_view_small = 0x7f0a018f;

    public static final int com_braze_story_text_view_small_container = 0x7f0a0190;

    public static final int com_braze_webview_activity_webview = 0x7f0a0191;

    public static final int com_facebook_body_frame = 0x7f0a0192;

    public static final int com_facebook_button_xout = 0x7f0a0193;

    public static final int com_facebook_device_auth_instructions = 0x7f0a0194;

    public static final int com_facebook_fragment_container = 0x7f0a0195;

    public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0196;

    public static final int com_facebook_smart_instructions_0 = 0x7f0a0197;

    public static final int com_facebook_smart_instructions_or = 0x7f0a0198;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0199;

    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a019a;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a019b;

    public static final int compose_view = 0x7f0a019c;

    public static final int compose_view_saveable_id_tag = 0x7f0a019d;

    public static final int compress = 0x7f0a019e;

    public static final int confirm_button = 0x7f0a019f;

    public static final int confirmation_code = 0x7f0a01a0;

    public static final int constraint = 0x7f0a01a1;

    public static final int consume_window_insets_tag = 0x7f0a01a2;

    public static final int container = 0x7f0a01a3;

    public static final int content = 0x7f0a01a4;

    public static final int contentPanel = 0x7f0a01a5;

    public static final int contiguous = 0x7f0a01a8;

    public static final int continuousVelocity = 0x7f0a01a9;

    public static final int coordinator = 0x7f0a01aa;

    public static final int cos = 0x7f0a01ab;

    public static final int counterclockwise = 0x7f0a01ac;

    public static final int cradle = 0x7f0a01ad;

    public static final int currentState = 0x7f0a01b0;

    public static final int custom = 0x7f0a01b1;

    public static final int customPanel = 0x7f0a01b2;

    public static final int cut = 0x7f0a01b3;

    public static final int dark = 0x7f0a01b9;

    public static final int dataBinding = 0x7f0a01ba;

    public static final int date_picker_actions = 0x7f0a01bb;

    public static final int decelerate = 0x7f0a01bd;

    public static final int decelerateAndComplete = 0x7f0a01be;

    public static final int decor_content_parent = 0x7f0a01c2;

    public static final int default_activity_button = 0x7f0a01c3;

    public static final int deltaRelative = 0x7f0a01c4;

    public static final int design_bottom_sheet = 0x7f0a01c6;

    public static final int design_menu_item_action_area = 0x7f0a01c7;

    public static final int design_menu_item_action_area_stub = 0x7f0a01c8;

    public static final int design_menu_item_text = 0x7f0a01c9;

    public static final int design_navigation_view = 0x7f0a01ca;

    public static final int dialogImage = 0x7f0a01cb;

    public static final int dialog_button = 0x7f0a01cc;

    public static final int disableHome = 0x7f0a01d0;

    public static final int disabled = 0x7f0a01d4;

    public static final int disjoint = 0x7f0a01d5;

    public static final int display_always = 0x7f0a01d6;

    public static final int disposable = 0x7f0a01d7;

    public static final int divider_bottom = 0x7f0a01db;

    public static final int divider_top = 0x7f0a01dc;

    public static final int dragAnticlockwise = 0x7f0a01e3;

    public static final int dragClockwise = 0x7f0a01e4;

    public static final int dragDown = 0x7f0a01e5;

    public static final int dragEnd = 0x7f0a01e6;

    public static final int dragLeft = 0x7f0a01e7;

    public static final int dragRight = 0x7f0a01e8;

    public static final int dragStart = 0x7f0a01e9;

    public static final int dragUp = 0x7f0a01ea;

    public static final int dropdown_menu = 0x7f0a01eb;

    public static final int dynamic = 0x7f0a01ec;

    public static final int easeIn = 0x7f0a01ed;

    public static final int easeInOut = 0x7f0a01ee;

    public static final int easeOut = 0x7f0a01ef;

    public static final int east = 0x7f0a01f0;

    public static final int edge = 0x7f0a01f1;

    public static final int edit_query = 0x7f0a01f3;

    public static final int edit_text_id = 0x7f0a01f9;

    public static final int edt_right_input = 0x7f0a01ff;

    public static final int elastic = 0x7f0a0206;

    public static final int embed = 0x7f0a0207;

    public static final int empty_view = 0x7f0a0208;

    public static final int empty_view_button = 0x7f0a0209;

    public static final int empty_view_content = 0x7f0a020a;

    public static final int empty_view_detail = 0x7f0a020b;

    public static final int empty_view_loading = 0x7f0a020c;

    public static final int empty_view_title = 0x7f0a020d;

    public static final int enabled = 0x7f0a020e;

    public static final int end = 0x7f0a0211;

    public static final int endToStart = 0x7f0a0214;

    public static final int end_padder = 0x7f0a0215;

    public static final int et_input = 0x7f0a021c;

    public static final int expand_activities_button = 0x7f0a0256;

    public static final int expanded_menu = 0x7f0a0257;

    public static final int fade = 0x7f0a025a;

    public static final int fill = 0x7f0a025c;

    public static final int filled = 0x7f0a025f;

    public static final int fitCenter = 0x7f0a0261;

    public static final int fitEnd = 0x7f0a0262;

    public static final int fitStart = 0x7f0a0263;

    public static final int fitXY = 0x7f0a0265;

    public static final int fixed = 0x7f0a0266;

    public static final int fl_milestone_share = 0x7f0a0277;

    public static final int fl_milestone_share_community = 0x7f0a0278;

    public static final int flex_end = 0x7f0a027b;

    public static final int flex_start = 0x7f0a027c;

    public static final int flip = 0x7f0a027d;

    public static final int floating = 0x7f0a027e;

    public static final int forever = 0x7f0a0282;

    public static final int fragment_container_view_tag = 0x7f0a0287;

    public static final int frost = 0x7f0a0289;

    public static final int full = 0x7f0a028a;

    public static final int fullscreen_header = 0x7f0a028b;

    public static final int gender = 0x7f0a028c;

    public static final int ghost_view = 0x7f0a028e;

    public static final int ghost_view_holder = 0x7f0a028f;

    public static final int gif = 0x7f0a0290;

    public static final int glide_custom_view_target_tag = 0x7f0a0291;

    public static final int gone = 0x7f0a0292;

    public static final int gradient = 0x7f0a0293;

    public static final int group_divider = 0x7f0a029a;

    public static final int group_list_item_accessoryView = 0x7f0a029c;

    public static final int group_list_item_detailTextView = 0x7f0a029d;

    public static final int group_list_item_imageView = 0x7f0a029e;

    public static final int group_list_item_textView = 0x7f0a029f;

    public static final int group_list_item_tips_dot = 0x7f0a02a0;

    public static final int group_list_item_tips_new = 0x7f0a02a1;

    public static final int group_list_section_header_textView = 0x7f0a02a2;

    public static final int guideline_bottom_rays = 0x7f0a02ac;

    public static final int guideline_left_buttons = 0x7f0a02af;

    public static final int guideline_left_first = 0x7f0a02b0;

    public static final int guideline_left_rays = 0x7f0a02b3;

    public static final int guideline_right_cancel = 0x7f0a02b8;

    public static final int guideline_right_percent = 0x7f0a02b9;

    public static final int guideline_right_rays = 0x7f0a02ba;

    public static final int guideline_top_badge = 0x7f0a02bb;

    public static final int guideline_top_cancel = 0x7f0a02be;

    public static final int guideline_top_card = 0x7f0a02bf;

    public static final int guideline_top_rays = 0x7f0a02c1;

    public static final int guideline_top_text = 0x7f0a02c2;

    public static final int gv_calendar_week = 0x7f0a02c4;

    public static final int half = 0x7f0a02c5;

    public static final int hardware = 0x7f0a02c6;

    public static final int hash_tag = 0x7f0a02c7;

    public static final int header_title = 0x7f0a02ca;

    public static final int heading = 0x7f0a02cb;

    public static final int height = 0x7f0a02ce;

    public static final int hide_graphics_layer_in_inspector_tag = 0x7f0a02cf;

    public static final int hide_ime_id = 0x7f0a02d0;

    public static final int hide_in_inspector_tag = 0x7f0a02d1;

    public static final int highlight = 0x7f0a02d3;

    public static final int hint = 0x7f0a02d4;

    public static final int home = 0x7f0a02d5;

    public static final int homeAsUp = 0x7f0a02d6;

    public static final int honorRequest = 0x7f0a02d7;

    public static final int horizontal = 0x7f0a02d8;

    public static final int horizontal_only = 0x7f0a02d9;

    public static final int ib_bottom_community = 0x7f0a02de;

    public static final int ib_bottom_meals = 0x7f0a02df;

    public static final int ib_bottom_progress = 0x7f0a02e0;

    public static final int ib_bottom_tracker = 0x7f0a02e1;

    public static final int ib_button_add = 0x7f0a02e2;

    public static final int ib_calendar_back = 0x7f0a02e3;

    public static final int ib_calendar_forward = 0x7f0a02e4;

    public static final int ib_filter = 0x7f0a02e9;

    public static final int ib_groups = 0x7f0a02eb;

    public static final int ib_home = 0x7f0a02ec;

    public static final int ib_invite = 0x7f0a02ee;

    public static final int ib_notifications = 0x7f0a02f2;

    public static final int icon = 0x7f0a02f6;

    public static final int icon_group = 0x7f0a02f7;

    public static final int icon_only = 0x7f0a02f8;

    public static final int ifRoom = 0x7f0a02f9;

    public static final int ignore = 0x7f0a02fa;

    public static final int ignoreRequest = 0x7f0a02fb;

    public static final int image = 0x7f0a02fc;

    public static final int image_view = 0x7f0a02fd;

    public static final int image_view_long = 0x7f0a02fe;

    public static final int img_mealplan_breakfast = 0x7f0a0304;

    public static final int img_mealplan_dinner = 0x7f0a0306;

    public static final int img_mealplan_lunch = 0x7f0a0309;

    public static final int img_mealplan_snack = 0x7f0a030b;

    public static final int img_weight = 0x7f0a0311;

    public static final int immediateStop = 0x7f0a0312;

    public static final int included = 0x7f0a0319;

    public static final int incompressible = 0x7f0a031f;

    public static final int indeterminate = 0x7f0a0320;

    public static final int info = 0x7f0a0321;

    public static final int inline = 0x7f0a0325;

    public static final int inspection_slot_table_set = 0x7f0a0326;

    public static final int invisible = 0x7f0a0327;

    public static final int inward = 0x7f0a0328;

    public static final int italic = 0x7f0a032a;

    public static final int item_touch_helper_previous_elevation = 0x7f0a0330;

    public static final int iv_action_add = 0x7f0a0335;

    public static final int iv_avatar = 0x7f0a0340;

    public static final int iv_badge = 0x7f0a0343;

    public static final int iv_cancel = 0x7f0a034c;

    public static final int iv_close = 0x7f0a0352;

    public static final int iv_close_tags = 0x7f0a0353;

    public static final int iv_cover = 0x7f0a0357;

    public static final int iv_first = 0x7f0a0363;

    public static final int iv_icon = 0x7f0a0371;

    public static final int iv_intensity_high = 0x7f0a0373;

    public static final int iv_intensity_low = 0x7f0a0374;

    public static final int iv_intensity_moderate = 0x7f0a0375;

    public static final int iv_milestone_dismiss = 0x7f0a0381;

    public static final int iv_milestone_img = 0x7f0a0382;

    public static final int iv_no_results_icon = 0x7f0a0386;

    public static final int iv_percent = 0x7f0a0387;

    public static final int iv_plan = 0x7f0a038b;

    public static final int iv_rays = 0x7f0a0390;

    public static final int iv_recipe_light = 0x7f0a0391;

    public static final int iv_recipe_photo = 0x7f0a0392;

    public static final int iv_recipe_shadow = 0x7f0a0393;

    public static final int iv_search_icon = 0x7f0a0397;

    public static final int iv_share_bg = 0x7f0a039a;

    public static final int iv_share_dismiss = 0x7f0a039b;

    public static final int iv_share_icon = 0x7f0a039c;

    public static final int iv_share_milestone = 0x7f0a039d;

    public static final int iv_track_bites = 0x7f0a03a9;

    public static final int jumpToEnd = 0x7f0a03b2;

    public static final int jumpToStart = 0x7f0a03b3;

    public static final int kgs = 0x7f0a03b4;

    public static final int kv_milestone_celebrate = 0x7f0a03b5;

    public static final int labeled = 0x7f0a03b6;

    public static final int large = 0x7f0a03b9;

    public static final int layout = 0x7f0a03be;

    public static final int layout_activity = 0x7f0a03c0;

    public static final int layout_breakfast = 0x7f0a03cf;

    public static final int layout_calculator = 0x7f0a03d3;

    public static final int layout_checks = 0x7f0a03da;

    public static final int layout_community = 0x7f0a03dc;

    public static final int layout_compose = 0x7f0a03de;

    public static final int layout_dinner = 0x7f0a03e6;

    public static final int layout_food = 0x7f0a03f6;

    public static final int layout_header = 0x7f0a03fc;

    public static final int layout_lunch = 0x7f0a0400;

    public static final int layout_mealplans = 0x7f0a040a;

    public static final int layout_meals = 0x7f0a040b;

    public static final int layout_note = 0x7f0a040f;

    public static final int layout_option = 0x7f0a0411;

    public static final int layout_recipe = 0x7f0a0418;

    public static final int layout_scan = 0x7f0a0422;

    public static final int layout_snack = 0x7f0a042e;

    public static final int layout_tracker = 0x7f0a0433;

    public static final int layout_voice = 0x7f0a043a;

    public static final int layout_weight = 0x7f0a043d;

    public static final int layout_zero_bites = 0x7f0a043f;

    public static final int lbl_add_weight = 0x7f0a0440;

    public static final int lbl_weight_units = 0x7f0a044b;

    public static final int lbs = 0x7f0a044c;

    public static final int left = 0x7f0a044d;

    public static final int leftToRight = 0x7f0a044e;

    public static final int left_center = 0x7f0a044f;

    public static final int legacy = 0x7f0a0450;

    public static final int light = 0x7f0a0452;

    public static final int line1 = 0x7f0a0453;

    public static final int line3 = 0x7f0a0454;

    public static final int linear = 0x7f0a0456;

    public static final int listMode = 0x7f0a0459;

    public static final int list_item = 0x7f0a045a;

    public static final int ll_buttons = 0x7f0a045c;

    public static final int ll_menu_sheet = 0x7f0a045f;

    public static final int ll_options = 0x7f0a0460;

    public static final int lottie_layer_name = 0x7f0a0467;

    public static final int m3_side_sheet = 0x7f0a046b;

    public static final int marquee = 0x7f0a046c;

    public static final int masked = 0x7f0a046e;

    public static final int match_constraint = 0x7f0a046f;

    public static final int match_parent = 0x7f0a0470;

    public static final int material_clock_display = 0x7f0a0472;

    public static final int material_clock_display_and_toggle = 0x7f0a0473;

    public static final int material_clock_face = 0x7f0a0474;

    public static final int material_clock_hand = 0x7f0a0475;

    public static final int material_clock_level = 0x7f0a0476;

    public static final int material_clock_period_am_button = 0x7f0a0477;

    public static final int material_clock_period_pm_button = 0x7f0a0478;

    public static final int material_clock_period_toggle = 0x7f0a0479;

    public static final int material_hour_text_input = 0x7f0a047a;

    public static final int material_hour_tv = 0x7f0a047b;

    public static final int material_label = 0x7f0a047c;

    public static final int material_minute_text_input = 0x7f0a047d;

    public static final int material_minute_tv = 0x7f0a047e;

    public static final int material_textinput_timepicker = 0x7f0a047f;

    public static final int material_timepicker_cancel_button = 0x7f0a0480;

    public static final int material_timepicker_container = 0x7f0a0481;

    public static final int material_timepicker_mode_button = 0x7f0a0482;

    public static final int material_timepicker_ok_button = 0x7f0a0483;

    public static final int material_timepicker_view = 0x7f0a0484;

    public static final int material_value_index = 0x7f0a0485;

    public static final int matrix = 0x7f0a0486;

    public static final int mb_order = 0x7f0a048e;

    public static final int mb_share = 0x7f0a0491;

    public static final int mb_share_community = 0x7f0a0492;

    public static final int mb_share_percent = 0x7f0a0493;

    public static final int mb_share_social = 0x7f0a0494;

    public static final int md_buttonDefaultNegative = 0x7f0a049a;

    public static final int md_buttonDefaultNeutral = 0x7f0a049b;

    public static final int md_buttonDefaultPositive = 0x7f0a049c;

    public static final int md_content = 0x7f0a049d;

    public static final int md_contentListViewFrame = 0x7f0a049e;

    public static final int md_contentRecyclerView = 0x7f0a049f;

    public static final int md_contentScrollView = 0x7f0a04a0;

    public static final int md_control = 0x7f0a04a1;

    public static final int md_customViewFrame = 0x7f0a04a2;

    public static final int md_icon = 0x7f0a04a3;

    public static final int md_label = 0x7f0a04a4;

    public static final int md_minMax = 0x7f0a04a5;

    public static final int md_promptCheckbox = 0x7f0a04a6;

    public static final int md_root = 0x7f0a04a7;

    public static final int md_title = 0x7f0a04a8;

    public static final int md_titleFrame = 0x7f0a04a9;

    public static final int media_actions = 0x7f0a04ac;

    public static final int media_thumbnail = 0x7f0a04ae;

    public static final int message = 0x7f0a04b6;

    public static final int messenger_send_button = 0x7f0a04b8;

    public static final int middle = 0x7f0a04b9;

    public static final int mini = 0x7f0a04ba;

    public static final int mini_content_protection = 0x7f0a04bb;

    public static final int month_grid = 0x7f0a04bc;

    public static final int month_navigation_bar = 0x7f0a04bd;

    public static final int month_navigation_fragment_toggle = 0x7f0a04be;

    public static final int month_navigation_next = 0x7f0a04bf;

    public static final int month_navigation_previous = 0x7f0a04c0;

    public static final int month_title = 0x7f0a04c1;

    public static final int motion_base = 0x7f0a04c3;

    public static final int mtrl_anchor_parent = 0x7f0a04c5;

    public static final int mtrl_calendar_day_selector_frame = 0x7f0a04c6;

    public static final int mtrl_calendar_days_of_week = 0x7f0a04c7;

    public static final int mtrl_calendar_frame = 0x7f0a04c8;

    public static final int mtrl_calendar_main_pane = 0x7f0a04c9;

    public static final int mtrl_calendar_months = 0x7f0a04ca;

    public static final int mtrl_calendar_selection_frame = 0x7f0a04cb;

    public static final int mtrl_calendar_text_input_frame = 0x7f0a04cc;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0a04cd;

    public static final int mtrl_card_checked_layer_id = 0x7f0a04ce;

    public static final int mtrl_child_content_container = 0x7f0a04cf;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0a04d0;

    public static final int mtrl_motion_snapshot_view = 0x7f0a04d1;

    public static final int mtrl_picker_fullscreen = 0x7f0a04d2;

    public static final int mtrl_picker_header = 0x7f0a04d3;

    public static final int mtrl_picker_header_selection_text = 0x7f0a04d4;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0a04d5;

    public static final int mtrl_picker_header_toggle = 0x7f0a04d6;

    public static final int mtrl_picker_text_input_date = 0x7f0a04d7;

    public static final int mtrl_picker_text_input_range_end = 0x7f0a04d8;

    public static final int mtrl_picker_text_input_range_start = 0x7f0a04d9;

    public static final int mtrl_picker_title_text = 0x7f0a04da;

    public static final int mtrl_view_tag_bottom_padding = 0x7f0a04db;

    public static final int multiply = 0x7f0a04dc;

    public static final int navigation_bar_item_active_indicator_view = 0x7f0a04de;

    public static final int navigation_bar_item_icon_container = 0x7f0a04df;

    public static final int navigation_bar_item_icon_view = 0x7f0a04e0;

    public static final int navigation_bar_item_labels_group = 0x7f0a04e1;

    public static final int navigation_bar_item_large_label_view = 0x7f0a04e2;

    public static final int navigation_bar_item_small_label_view = 0x7f0a04e3;

    public static final int navigation_header_container = 0x7f0a04e4;

    public static final int never = 0x7f0a04e5;

    public static final int neverCompleteToEnd = 0x7f0a04e6;

    public static final int neverCompleteToStart = 0x7f0a04e7;

    public static final int never_display = 0x7f0a04e8;

    public static final int noState = 0x7f0a04ea;

    public static final int none = 0x7f0a04eb;

    public static final int normal = 0x7f0a04ec;

    public static final int north = 0x7f0a04ed;

    public static final int notification_background = 0x7f0a04ee;

    public static final int notification_main_column = 0x7f0a04ef;

    public static final int notification_main_column_container = 0x7f0a04f0;

    public static final int nowrap = 0x7f0a04f1;

    public static final int number = 0x7f0a04f2;

    public static final int number_decimal = 0x7f0a04f3;

    public static final int off = 0x7f0a04f4;

    public static final int ok_button = 0x7f0a04f5;

    public static final int on = 0x7f0a04f6;

    public static final int onAttachStateChangeListener = 0x7f0a04f7;

    public static final int onDateChanged = 0x7f0a04f8;

    public static final int one = 0x7f0a04fa;

    public static final int open_graph = 0x7f0a04fc;

    public static final int original = 0x7f0a050a;

    public static final int originalLayout = 0x7f0a050b;

    public static final int outline = 0x7f0a050c;

    public static final int outward = 0x7f0a050d;

    public static final int oval = 0x7f0a050e;

    public static final int overshoot = 0x7f0a050f;

    public static final int packed = 0x7f0a0510;

    public static final int page = 0x7f0a0511;

    public static final int pager = 0x7f0a0512;

    public static final int pager_week_days = 0x7f0a0513;

    public static final int parallax = 0x7f0a0514;

    public static final int parent = 0x7f0a0515;

    public static final int parentPanel = 0x7f0a0516;

    public static final int parentRelative = 0x7f0a0517;

    public static final int parent_matrix = 0x7f0a0518;

    public static final int password_toggle = 0x7f0a0519;

    public static final int path = 0x7f0a051a;

    public static final int pathRelative = 0x7f0a051b;

    public static final int pb_calories = 0x7f0a051c;

    public static final int pb_macros_carbs = 0x7f0a0521;

    public static final int pb_macros_fat = 0x7f0a0522;

    public static final int pb_macros_protein = 0x7f0a0523;

    public static final int pb_progressbar = 0x7f0a0524;

    public static final int percent = 0x7f0a0526;

    public static final int pin = 0x7f0a0529;

    public static final int position = 0x7f0a052b;

    public static final int postLayout = 0x7f0a052c;

    public static final int pressed = 0x7f0a052d;

    public static final int profile = 0x7f0a0530;

    public static final int progressBar = 0x7f0a0532;

    public static final int progress_bar = 0x7f0a0533;

    public static final int progress_circular = 0x7f0a0534;

    public static final int progress_horizontal = 0x7f0a0535;

    public static final int qmui_activity_fragment_container_id = 0x7f0a0537;

    public static final int qmui_activity_root_id = 0x7f0a0538;

    public static final int qmui_arch_reused_layout = 0x7f0a0539;

    public static final int qmui_arch_swipe_layout_in_back = 0x7f0a053a;

    public static final int qmui_arch_swipe_offset_helper = 0x7f0a053b;

    public static final int qmui_bottom_sheet_cancel = 0x7f0a053c;

    public static final int qmui_bottom_sheet_title = 0x7f0a053d;

    public static final int qmui_click_debounce_action = 0x7f0a053e;

    public static final int qmui_click_timestamp = 0x7f0a053f;

    public static final int qmui_dialog_content_id = 0x7f0a0540;

    public static final int qmui_dialog_edit_input = 0x7f0a0541;

    public static final int qmui_dialog_edit_right_icon = 0x7f0a0542;

    public static final int qmui_dialog_layout = 0x7f0a0543;

    public static final int qmui_dialog_operator_layout_id = 0x7f0a0544;

    public static final int qmui_dialog_root_layout = 0x7f0a0545;

    public static final int qmui_dialog_title_id = 0x7f0a0546;

    public static final int qmui_nav_fragment_container_id = 0x7f0a0547;

    public static final int qmui_popup_close_btn_id = 0x7f0a0548;

    public static final int qmui_skin_adapter = 0x7f0a0549;

    public static final int qmui_skin_apply_listener = 0x7f0a054a;

    public static final int qmui_skin_current = 0x7f0a054b;

    public static final int qmui_skin_default_attr_provider = 0x7f0a054c;

    public static final int qmui_skin_ignore_apply = 0x7f0a054d;

    public static final int qmui_skin_intercept_dispatch = 0x7f0a054e;

    public static final int qmui_skin_skip_for_maker = 0x7f0a054f;

    public static final int qmui_skin_value = 0x7f0a0550;

    public static final int qmui_tab_segment_item_id = 0x7f0a0551;

    public static final int qmui_tip_content_id = 0x7f0a0552;

    public static final int qmui_topbar_item_left_back = 0x7f0a0553;

    public static final int qmui_view_can_not_cache_tag = 0x7f0a0554;

    public static final int qmui_view_offset_helper = 0x7f0a0555;

    public static final int quarter = 0x7f0a0556;

    public static final int radio = 0x7f0a0558;

    public static final int rb_gender_female = 0x7f0a0560;

    public static final int rb_gender_female_full_time = 0x7f0a0561;

    public static final int rb_gender_female_part_time = 0x7f0a0562;

    public static final int rb_gender_male = 0x7f0a0563;

    public static final int rb_height_inches = 0x7f0a0564;

    public static final int rb_height_kilograms = 0x7f0a0565;

    public static final int rb_height_pounds = 0x7f0a0566;

    public static final int rb_recipe_rating = 0x7f0a0569;

    public static final int rb_weight_kilograms = 0x7f0a056a;

    public static final int rb_weight_pounds = 0x7f0a056b;

    public static final int rb_weight_stones = 0x7f0a056c;

    public static final int rect = 0x7f0a0571;

    public static final int rectangles = 0x7f0a0573;

    public static final int recycler = 0x7f0a0574;

    public static final int recyclerview = 0x7f0a0576;

    public static final int report_drawn = 0x7f0a057a;

    public static final int restart = 0x7f0a057b;

    public static final int reverse = 0x7f0a057e;

    public static final int reverseSawtooth = 0x7f0a057f;

    public static final int rg_gender_parent = 0x7f0a0580;

    public static final int rg_height_type = 0x7f0a0581;

    public static final int rg_weight_type = 0x7f0a0583;

    public static final int right = 0x7f0a0584;

    public static final int rightToLeft = 0x7f0a0585;

    public static final int right_icon = 0x7f0a0586;

    public static final int right_side = 0x7f0a0587;

    public static final int rl_share_container = 0x7f0a058b;

    public static final int root = 0x7f0a058c;

    public static final int root_view = 0x7f0a058d;

    public static final int rounded = 0x7f0a058e;

    public static final int row = 0x7f0a058f;

    public static final int row_index_key = 0x7f0a0590;

    public static final int row_reverse = 0x7f0a0591;

    public static final int rv = 0x7f0a0592;

    public static final int rv_calendar_day = 0x7f0a0593;

    public static final int rv_share_container = 0x7f0a05b1;

    public static final int rv_tags = 0x7f0a05b4;

    public static final int save_non_transition_alpha = 0x7f0a05ba;

    public static final int save_overlay_view = 0x7f0a05bb;

    public static final int sawtooth = 0x7f0a05bc;

    public static final int scale = 0x7f0a05bd;

    public static final int screen = 0x7f0a05be;

    public static final int scrollIndicatorDown = 0x7f0a05c0;

    public static final int scrollIndicatorUp = 0x7f0a05c1;

    public static final int scrollView = 0x7f0a05c2;

    public static final int scrollable = 0x7f0a05c4;

    public static final int search_badge = 0x7f0a05c6;

    public static final int search_bar = 0x7f0a05c7;

    public static final int search_bar_text_view = 0x7f0a05c8;

    public static final int search_button = 0x7f0a05cb;

    public static final int search_close_btn = 0x7f0a05cc;

    public static final int search_edit_frame = 0x7f0a05cd;

    public static final int search_go_btn = 0x7f0a05ce;

    public static final int search_mag_icon = 0x7f0a05cf;

    public static final int search_plate = 0x7f0a05d0;

    public static final int search_src_text = 0x7f0a05d1;

    public static final int search_view_background = 0x7f0a05d2;

    public static final int search_view_clear_button = 0x7f0a05d3;

    public static final int search_view_content_container = 0x7f0a05d4;

    public static final int search_view_divider = 0x7f0a05d5;

    public static final int search_view_dummy_toolbar = 0x7f0a05d6;

    public static final int search_view_edit_text = 0x7f0a05d7;

    public static final int search_view_header_container = 0x7f0a05d8;

    public static final int search_view_root = 0x7f0a05d9;

    public static final int search_view_scrim = 0x7f0a05da;

    public static final int search_view_search_prefix = 0x7f0a05db;

    public static final int search_view_status_bar_spacer = 0x7f0a05dc;

    public static final int search_view_toolbar = 0x7f0a05dd;

    public static final int search_view_toolbar_container = 0x7f0a05de;

    public static final int search_voice_btn = 0x7f0a05df;

    public static final int select_dialog_listview = 0x7f0a05e1;

    public static final int selected = 0x7f0a05e2;

    public static final int selected_album = 0x7f0a05e3;

    public static final int selection_type = 0x7f0a05e4;

    public static final int sharedValueSet = 0x7f0a05e8;

    public static final int sharedValueUnset = 0x7f0a05e9;

    public static final int shortcut = 0x7f0a05ea;

    public static final int showCustom = 0x7f0a05eb;

    public static final int showHome = 0x7f0a05ec;

    public static final int showTitle = 0x7f0a05ed;

    public static final int sin = 0x7f0a05f1;

    public static final int singleLetter = 0x7f0a05f2;

    public static final int size = 0x7f0a05f3;

    public static final int skipped = 0x7f0a05f5;

    public static final int slide = 0x7f0a05f6;

    public static final int small = 0x7f0a05f7;

    public static final int snackbar_action = 0x7f0a05f8;

    public static final int snackbar_text = 0x7f0a05f9;

    public static final int software = 0x7f0a05fc;

    public static final int south = 0x7f0a05fd;

    public static final int space_around = 0x7f0a05ff;

    public static final int space_between = 0x7f0a0600;

    public static final int space_evenly = 0x7f0a0601;

    public static final int spacer = 0x7f0a0603;

    public static final int special_effects_controller_view_tag = 0x7f0a0605;

    public static final int spline = 0x7f0a0607;

    public static final int split_action_bar = 0x7f0a0608;

    public static final int spread = 0x7f0a0609;

    public static final int spread_inside = 0x7f0a060a;

    public static final int spring = 0x7f0a060b;

    public static final int square = 0x7f0a060c;

    public static final int src_atop = 0x7f0a060d;

    public static final int src_in = 0x7f0a060e;

    public static final int src_over = 0x7f0a060f;

    public static final int standard = 0x7f0a0610;

    public static final int start = 0x7f0a0611;

    public static final int startHorizontal = 0x7f0a0612;

    public static final int startToEnd = 0x7f0a0613;

    public static final int startVertical = 0x7f0a0614;

    public static final int staticLayout = 0x7f0a0615;

    public static final int staticPostLayout = 0x7f0a0616;

    public static final int status_bar_latest_event_content = 0x7f0a0618;

    public static final int stones = 0x7f0a0619;

    public static final int stop = 0x7f0a061a;

    public static final int stretch = 0x7f0a061c;

    public static final int submenuarrow = 0x7f0a061d;

    public static final int submit_area = 0x7f0a061e;

    public static final int surface_view = 0x7f0a0621;

    public static final int switcher = 0x7f0a0638;

    public static final int tabMode = 0x7f0a0639;

    public static final int tag = 0x7f0a063b;

    public static final int tag_accessibility_actions = 0x7f0a063c;

    public static final int tag_accessibility_clickable_spans = 0x7f0a063d;

    public static final int tag_accessibility_heading = 0x7f0a063e;

    public static final int tag_accessibility_pane_title = 0x7f0a063f;

    public static final int tag_layout_helper_bg = 0x7f0a0641;

    public static final int tag_on_apply_window_listener = 0x7f0a0642;

    public static final int tag_on_receive_content_listener = 0x7f0a0643;

    public static final int tag_on_receive_content_mime_types = 0x7f0a0644;

    public static final int tag_screen_reader_focusable = 0x7f0a0645;

    public static final int tag_state_description = 0x7f0a0646;

    public static final int tag_transition_group = 0x7f0a0648;

    public static final int tag_unhandled_key_event_manager = 0x7f0a0649;

    public static final int tag_unhandled_key_listeners = 0x7f0a064a;

    public static final int tag_window_insets_animation_callback = 0x7f0a064b;

    public static final int text = 0x7f0a064c;

    public static final int text2 = 0x7f0a064d;

    public static final int textCapWords = 0x7f0a064e;

    public static final int textContent = 0x7f0a064f;

    public static final int textSpacerNoButtons = 0x7f0a0651;

    public static final int textSpacerNoTitle = 0x7f0a0652;

    public static final int textWatcher = 0x7f0a0655;

    public static final int text_input_end_icon = 0x7f0a0656;

    public static final int text_input_error_icon = 0x7f0a0657;

    public static final int text_input_start_icon = 0x7f0a0658;

    public static final int textinput_counter = 0x7f0a0659;

    public static final int textinput_error = 0x7f0a065a;

    public static final int textinput_helper_text = 0x7f0a065b;

    public static final int textinput_placeholder = 0x7f0a065c;

    public static final int textinput_prefix_text = 0x7f0a065d;

    public static final int textinput_suffix_text = 0x7f0a065e;

    public static final int texture_view = 0x7f0a065f;

    public static final int three = 0x7f0a0661;

    public static final int threeLetters = 0x7f0a0662;

    public static final int threeQuarters = 0x7f0a0663;

    public static final int time = 0x7f0a0664;

    public static final int title = 0x7f0a0665;

    public static final int titleDividerNoCustom = 0x7f0a0666;

    public static final int title_template = 0x7f0a0667;

    public static final int toolbar = 0x7f0a0669;

    public static final int top = 0x7f0a066a;

    public static final int topPanel = 0x7f0a066b;

    public static final int top_toolbar = 0x7f0a066c;

    public static final int topbar_left = 0x7f0a066d;

    public static final int topbar_middle = 0x7f0a066e;

    public static final int topbar_right = 0x7f0a066f;

    public static final int touch_outside = 0x7f0a0670;

    public static final int transition_current_scene = 0x7f0a0679;

    public static final int transition_layout_save = 0x7f0a067a;

    public static final int transition_position = 0x7f0a067b;

    public static final int transition_scene_layoutid_cache = 0x7f0a067c;

    public static final int transition_transform = 0x7f0a067d;

    public static final int triangle = 0x7f0a067e;

    public static final int tv_amount = 0x7f0a068b;

    public static final int tv_calendar_title = 0x7f0a06a0;

    public static final int tv_calories = 0x7f0a06a1;

    public static final int tv_calories_title = 0x7f0a06a2;

    public static final int tv_community = 0x7f0a06b0;

    public static final int tv_content = 0x7f0a06b7;

    public static final int tv_date = 0x7f0a06bf;

    public static final int tv_decimal_unit = 0x7f0a06c4;

    public static final int tv_desc = 0x7f0a06c5;

    public static final int tv_error = 0x7f0a06d3;

    public static final int tv_foods_breakfast = 0x7f0a06ef;

    public static final int tv_foods_dinner = 0x7f0a06f0;

    public static final int tv_foods_lunch = 0x7f0a06f1;

    public static final int tv_foods_snack = 0x7f0a06f2;

    public static final int tv_hint_big = 0x7f0a0718;

    public static final int tv_hint_small = 0x7f0a0719;

    public static final int tv_intensity_high = 0x7f0a071d;

    public static final int tv_intensity_low = 0x7f0a071e;

    public static final int tv_intensity_moderate = 0x7f0a071f;

    public static final int tv_item_root = 0x7f0a0724;

    public static final int tv_label_1 = 0x7f0a0729;

    public static final int tv_label_2 = 0x7f0a072a;

    public static final int tv_label_3 = 0x7f0a072b;

    public static final int tv_load_more = 0x7f0a073a;

    public static final int tv_macros_carbs = 0x7f0a0741;

    public static final int tv_macros_carbs_title = 0x7f0a0744;

    public static final int tv_macros_fat = 0x7f0a0745;

    public static final int tv_macros_fat_title = 0x7f0a0748;

    public static final int tv_macros_protein = 0x7f0a0749;

    public static final int tv_macros_protein_title = 0x7f0a074c;

    public static final int tv_main_unit = 0x7f0a074d;

    public static final int tv_meals = 0x7f0a0755;

    public static final int tv_message = 0x7f0a075d;

    public static final int tv_milestone = 0x7f0a075e;

    public static final int tv_milestone_title = 0x7f0a0761;

    public static final int tv_name = 0x7f0a0766;

    public static final int tv_no_meals = 0x7f0a076c;

    public static final int tv_no_more = 0x7f0a076d;

    public static final int tv_no_results_message = 0x7f0a076e;

    public static final int tv_no_results_title = 0x7f0a076f;

    public static final int tv_notification_count = 0x7f0a0770;

    public static final int tv_per_serving = 0x7f0a077b;

    public static final int tv_pro = 0x7f0a0782;

    public static final int tv_progress = 0x7f0a0785;

    public static final int tv_progress_title = 0x7f0a0786;

    public static final int tv_progress_total = 0x7f0a0787;

    public static final int tv_recipe_bites = 0x7f0a0789;

    public static final int tv_recipe_difficulty = 0x7f0a078a;

    public static final int tv_recipe_name = 0x7f0a078c;

    public static final int tv_recipe_points = 0x7f0a078d;

    public static final int tv_recipe_serves = 0x7f0a078e;

    public static final int tv_recipe_time = 0x7f0a078f;

    public static final int tv_right_hint = 0x7f0a0796;

    public static final int tv_right_title = 0x7f0a0797;

    public static final int tv_share_label = 0x7f0a07a6;

    public static final int tv_share_loss = 0x7f0a07a7;

    public static final int tv_share_milestone = 0x7f0a07a8;

    public static final int tv_share_subject = 0x7f0a07a9;

    public static final int tv_share_with_us = 0x7f0a07aa;

    public static final int tv_text = 0x7f0a07d3;

    public static final int tv_text_day = 0x7f0a07d5;

    public static final int tv_text_day_five = 0x7f0a07d6;

    public static final int tv_text_day_four = 0x7f0a07d7;

    public static final int tv_text_day_one = 0x7f0a07d8;

    public static final int tv_text_day_seven = 0x7f0a07d9;

    public static final int tv_text_day_six = 0x7f0a07da;

    public static final int tv_text_day_three = 0x7f0a07db;

    public static final int tv_text_day_two = 0x7f0a07dc;

    public static final int tv_text_name = 0x7f0a07de;

    public static final int tv_title = 0x7f0a07e1;

    public static final int tv_title_day = 0x7f0a07e4;

    public static final int tv_track_bites = 0x7f0a07f6;

    public static final int tv_tracker = 0x7f0a07fc;

    public static final int tv_tracker_delete = 0x7f0a07fd;

    public static final int tv_tracker_next = 0x7f0a07fe;

    public static final int tv_tracker_previous = 0x7f0a0800;

    public static final int tv_user_name = 0x7f0a080a;

    public static final int tv_week_day_five = 0x7f0a0812;

    public static final int tv_week_day_four = 0x7f0a0813;

    public static final int tv_week_day_one = 0x7f0a0814;

    public static final int tv_week_day_seven = 0x7f0a0815;

    public static final int tv_week_day_six = 0x7f0a0816;

    public static final int tv_week_day_three = 0x7f0a0817;

    public static final int tv_week_day_two = 0x7f0a0818;

    public static final int tv_weight = 0x7f0a081c;

    public static final int two = 0x7f0a0827;

    public static final int type_circle = 0x7f0a0828;

    public static final int type_fill_circle = 0x7f0a0829;

    public static final int type_rect = 0x7f0a082a;

    public static final int type_round_rect = 0x7f0a082b;

    public static final int unchecked = 0x7f0a082c;

    public static final int uniform = 0x7f0a082d;

    public static final int unknown = 0x7f0a082e;

    public static final int unlabeled = 0x7f0a082f;

    public static final int up = 0x7f0a0830;

    public static final int useLogo = 0x7f0a0833;

    public static final int vertical = 0x7f0a0837;

    public static final int vertical_only = 0x7f0a0838;

    public static final int video_duration = 0x7f0a083a;

    public static final int video_play_button = 0x7f0a083b;

    public static final int view_background = 0x7f0a083d;

    public static final int view_divider = 0x7f0a0843;

    public static final int view_expandable_contentLayout = 0x7f0a0847;

    public static final int view_expandable_headerlayout = 0x7f0a0848;

    public static final int view_indicator_day_five = 0x7f0a084a;

    public static final int view_indicator_day_four = 0x7f0a084b;

    public static final int view_indicator_day_one = 0x7f0a084c;

    public static final int view_indicator_day_seven = 0x7f0a084d;

    public static final int view_indicator_day_six = 0x7f0a084e;

    public static final int view_indicator_day_three = 0x7f0a084f;

    public static final int view_indicator_day_two = 0x7f0a0850;

    public static final int view_offset_helper = 0x7f0a0851;

    public static final int view_point = 0x7f0a0853;

    public static final int view_status_bar = 0x7f0a0856;

    public static final int view_transition = 0x7f0a0857;

    public static final int view_tree_lifecycle_owner = 0x7f0a0859;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a085a;

    public static final int view_tree_saved_state_registry_owner = 0x7f0a085b;

    public static final int view_tree_view_model_store_owner = 0x7f0a085c;

    public static final int view_user_avatar = 0x7f0a085d;

    public static final int view_warning_bar = 0x7f0a085e;

    public static final int view_warning_calories = 0x7f0a085f;

    public static final int view_warning_carbs = 0x7f0a0860;

    public static final int view_warning_fat = 0x7f0a0861;

    public static final int view_warning_protein = 0x7f0a0862;

    public static final int view_weight_input = 0x7f0a0864;

    public static final int visible = 0x7f0a0867;

    public static final int visible_removing_fragment_view_tag = 0x7f0a0868;

    public static final int vp_month_calendar = 0x7f0a086a;

    public static final int vp_week_calendar = 0x7f0a086b;

    public static final int webview = 0x7f0a086e;

    public static final int weight = 0x7f0a0870;

    public static final int west = 0x7f0a0872;

    public static final int wide = 0x7f0a0875;

    public static final int withText = 0x7f0a0876;

    public static final int with_icon = 0x7f0a0877;

    public static final int withinBounds = 0x7f0a0878;

    public static final int wrap = 0x7f0a0879;

    public static final int wrap_content = 0x7f0a087a;

    public static final int wrap_content_constrained = 0x7f0a087b;

    public static final int wrap_reverse = 0x7f0a087c;

    public static final int wrapped_composition_tag = 0x7f0a087d;

    public static final int wrv_1 = 0x7f0a087f;

    public static final int wrv_2 = 0x7f0a0880;

    public static final int wrv_3 = 0x7f0a0881;

    public static final int wrv_birth_day = 0x7f0a0882;

    public static final int wrv_birth_month = 0x7f0a0883;

    public static final int wrv_birth_year = 0x7f0a0884;

    public static final int wrv_height_decimal = 0x7f0a0885;

    public static final int wrv_height_decimal_unit = 0x7f0a0886;

    public static final int wrv_height_main = 0x7f0a0887;

    public static final int wrv_height_main_unit = 0x7f0a0888;

    public static final int wrv_loss_plan = 0x7f0a0889;

    public static final int wrv_serving_fraction = 0x7f0a088a;

    public static final int wrv_serving_size = 0x7f0a088b;

    public static final int wrv_serving_type = 0x7f0a088c;

    public static final int wrv_weight_decimal = 0x7f0a088d;

    public static final int wrv_weight_decimal_unit = 0x7f0a088e;

    public static final int wrv_weight_main = 0x7f0a088f;

    public static final int wrv_weight_main_unit = 0x7f0a0890;

    public static final int x_left = 0x7f0a0893;

    public static final int x_right = 0x7f0a0894;
  }
}
