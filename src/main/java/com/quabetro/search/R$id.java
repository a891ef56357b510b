/*
 * Holds one public int constant per name, so the rest of the program can refer to views, tags and
 * layout options by name instead of by raw number. The class has no methods and no instance state:
 * its only contents are static final ints and a private constructor, so nothing is ever created or
 * changed at run time. Each constant has a literal initializer, which makes it a compile-time
 * constant in Java. Other classes that use one get its number copied into their own compiled code,
 * so a changed value here only reaches them once they are rebuilt.
 */
package com.quabetro.search;

/**
 * Marked final and given only a private constructor, so it can be neither subclassed nor
 * instantiated. Callers read constants straight off the class, as in R$id.btn_ok. Because every
 * field here is a constant variable, any of them can serve as a case label in a switch. Two labels
 * in one switch with the same value would then fail to compile, so two names sharing a number
 * would show up at compile time wherever both are switched on.
 */
public final class R$id {
   /**
    * Names are listed in character-code order, which puts these all-uppercase names before every
    * lowercase one. The values climb with the list: ALT is 2131361792 and the last uppercase
    * entry, TTB, is 2131361809, 17 higher. This order follows the spelling of the names and says
    * nothing about what the constants mean. Code should not treat a larger number as ranking above
    * a smaller one.
    */
   public static final int ALT = 2131361792;
   public static final int BOTTOM_END = 2131361793;
   public static final int BOTTOM_START = 2131361794;
   public static final int BTT = 2131361795;
   public static final int CTRL = 2131361796;
   public static final int FUNCTION = 2131361797;
   public static final int LTR = 2131361798;
   public static final int META = 2131361799;
   public static final int NO_DEBUG = 2131361800;
   public static final int RTL = 2131361801;
   public static final int SHIFT = 2131361802;
   public static final int SHOW_ALL = 2131361803;
   public static final int SHOW_PATH = 2131361804;
   public static final int SHOW_PROGRESS = 2131361805;
   public static final int SYM = 2131361806;
   public static final int TOP_END = 2131361807;
   public static final int TOP_START = 2131361808;
   public static final int TTB = 2131361809;
   public static final int accelerate = 2131361810;
   public static final int accessibility_action_clickable_span = 2131361811;
   /**
    * The numeric suffix of these names does not give an offset from accessibility_custom_action_0.
    * The list is sorted as text, so _1 is followed by _10 to _19 before _2 appears. For example,
    * _0 + 2 is 2131361814, which is accessibility_custom_action_10, while
    * accessibility_custom_action_2 is 2131361824. Code that needs the id for slot n has to look it
    * up by name, for instance through an array built from these fields in slot order, not compute
    * it as _0 + n.
    */
   public static final int accessibility_custom_action_0 = 2131361812;
   public static final int accessibility_custom_action_1 = 2131361813;
   public static final int accessibility_custom_action_10 = 2131361814;
   public static final int accessibility_custom_action_11 = 2131361815;
   public static final int accessibility_custom_action_12 = 2131361816;
   public static final int accessibility_custom_action_13 = 2131361817;
   public static final int accessibility_custom_action_14 = 2131361818;
   public static final int accessibility_custom_action_15 = 2131361819;
   public static final int accessibility_custom_action_16 = 2131361820;
   public static final int accessibility_custom_action_17 = 2131361821;
   public static final int accessibility_custom_action_18 = 2131361822;
   public static final int accessibility_custom_action_19 = 2131361823;
   public static final int accessibility_custom_action_2 = 2131361824;
   public static final int accessibility_custom_action_20 = 2131361825;
   public static final int accessibility_custom_action_21 = 2131361826;
   public static final int accessibility_custom_action_22 = 2131361827;
   public static final int accessibility_custom_action_23 = 2131361828;
   public static final int accessibility_custom_action_24 = 2131361829;
   public static final int accessibility_custom_action_25 = 2131361830;
   public static final int accessibility_custom_action_26 = 2131361831;
   public static final int accessibility_custom_action_27 = 2131361832;
   public static final int accessibility_custom_action_28 = 2131361833;
   public static final int accessibility_custom_action_29 = 2131361834;
   public static final int accessibility_custom_action_3 = 2131361835;
   public static final int accessibility_custom_action_30 = 2131361836;
   public static final int accessibility_custom_action_31 = 2131361837;
   public static final int accessibility_custom_action_4 = 2131361838;
   public static final int accessibility_custom_action_5 = 2131361839;
   public static final int accessibility_custom_action_6 = 2131361840;
   public static final int accessibility_custom_action_7 = 2131361841;
   public static final int accessibility_custom_action_8 = 2131361842;
   public static final int accessibility_custom_action_9 = 2131361843;
   /**
    * The same character-code ordering decides the sequence here. The digit in action0 sorts before
    * the capital D, and capitals sort before the underscore, which sorts before lowercase letters.
    * That is why the run reads action0, actionDown, actionDownUp, actionUp, action_bar and onward,
    * with actions coming only after action_text.
    */
   public static final int action0 = 2131361844;
   public static final int actionDown = 2131361845;
   public static final int actionDownUp = 2131361846;
   public static final int actionUp = 2131361847;
   public static final int action_bar = 2131361848;
   public static final int action_bar_activity_content = 2131361849;
   public static final int action_bar_container = 2131361850;
   public static final int action_bar_root = 2131361851;
   public static final int action_bar_spinner = 2131361852;
   public static final int action_bar_subtitle = 2131361853;
   public static final int action_bar_title = 2131361854;
   public static final int action_container = 2131361855;
   public static final int action_context_bar = 2131361856;
   public static final int action_divider = 2131361857;
   public static final int action_image = 2131361858;
   public static final int action_menu_divider = 2131361859;
   public static final int action_menu_presenter = 2131361860;
   public static final int action_mode_bar = 2131361861;
   public static final int action_mode_bar_stub = 2131361862;
   public static final int action_mode_close_button = 2131361863;
   public static final int action_text = 2131361864;
   public static final int actions = 2131361865;
   public static final int activity_chooser_view_content = 2131361866;
   public static final int activity_container = 2131361867;
   /**
    * The numbers are not consecutive, so an id cannot be derived from a neighbour by adding one.
    * activity_container is 2131361867, but the next constant, add, is 2131361871. Here 2131361868
    * to 2131361870 name nothing in this list. In places where the numbers do run on, such as add,
    * adjust_height and adjust_width (2131361871 to 2131361873), that is no rule other code may
    * count on.
    */
   public static final int add = 2131361871;
   public static final int adjust_height = 2131361872;
   public static final int adjust_width = 2131361873;
   public static final int album_cover = 2131361874;
   public static final int album_media_count = 2131361875;
   public static final int album_name = 2131361876;
   public static final int alertTitle = 2131361877;
   public static final int alignBounds = 2131361878;
   public static final int alignMargins = 2131361879;
   public static final int aligned = 2131361880;
   public static final int allStates = 2131361882;
   public static final int alpha = 2131361883;
   public static final int always = 2131361884;
   public static final int androidx_compose_ui_view_composition_context = 2131361885;
   public static final int anim_img = 2131361886;
   public static final int animateToEnd = 2131361887;
   public static final int animateToStart = 2131361888;
   public static final int antiClockwise = 2131361889;
   public static final int anticipate = 2131361890;
   public static final int appboy_content_cards_swipe_container = 2131361893;
   public static final int appboy_feed_swipe_container = 2131361894;
   public static final int arc = 2131361895;
   public static final int asConfigured = 2131361896;
   public static final int async = 2131361897;
   public static final int at_tag = 2131361898;
   public static final int auto = 2131361901;
   public static final int autoComplete = 2131361902;
   public static final int autoCompleteToEnd = 2131361903;
   public static final int autoCompleteToStart = 2131361904;
   public static final int automatic = 2131361906;
   public static final int background_holder = 2131361908;
   public static final int barrier = 2131361911;
   public static final int baseline = 2131361912;
   public static final int beginning = 2131361915;
   public static final int bestChoice = 2131361916;
   public static final int birthday = 2131361918;
   /**
    * Sorting by name scrambles the weekday order in this group. The sequence runs five, four, one,
    * seven, six, three, two, so bkg_day_one is 2131361921 and sits two after bkg_day_five at
    * 2131361919. Code that walks days one to seven must name each constant in day order itself,
    * not step through the numbers.
    */
   public static final int bkg_day_five = 2131361919;
   public static final int bkg_day_four = 2131361920;
   public static final int bkg_day_one = 2131361921;
   public static final int bkg_day_seven = 2131361922;
   public static final int bkg_day_six = 2131361923;
   public static final int bkg_day_three = 2131361924;
   public static final int bkg_day_two = 2131361925;
   public static final int blocking = 2131361926;
   public static final int bottom = 2131361927;
   public static final int bottom_bg = 2131361928;
   public static final int bottom_line = 2131361929;
   public static final int bottom_sheet = 2131361931;
   public static final int bottom_toolbar = 2131361932;
   public static final int bounce = 2131361933;
   public static final int box_count = 2131361937;
   public static final int browser_actions_header_text = 2131361938;
   public static final int browser_actions_menu_item_icon = 2131361939;
   public static final int browser_actions_menu_item_text = 2131361940;
   public static final int browser_actions_menu_items = 2131361941;
   public static final int browser_actions_menu_view = 2131361942;
   public static final int btn_cancel = 2131361980;
   public static final int btn_intensity_ok = 2131361993;
   public static final int btn_mealplan_breakfast = 2131362001;
   public static final int btn_mealplan_dinner = 2131362002;
   public static final int btn_mealplan_lunch = 2131362003;
   public static final int btn_mealplan_snack = 2131362004;
   public static final int btn_new_search = 2131362006;
   public static final int btn_ok = 2131362009;
   public static final int button = 2131362031;
   public static final int buttonPanel = 2131362032;
   public static final int button_apply = 2131362033;
   public static final int button_back = 2131362034;
   public static final int button_positive = 2131362036;
   public static final int button_preview = 2131362037;
   public static final int callMeasure = 2131362040;
   public static final int cancel_action = 2131362042;
   public static final int cancel_button = 2131362043;
   public static final int carryVelocity = 2131362049;
   public static final int center = 2131362050;
   public static final int centerCrop = 2131362051;
   public static final int centerInside = 2131362052;
   public static final int chain = 2131362055;
   public static final int check_view = 2131362058;
   public static final int checkbox = 2131362059;
   public static final int checked = 2131362060;
   public static final int chevron = 2131362061;
   public static final int chronometer = 2131362062;
   public static final int circle_center = 2131362063;
   public static final int circular = 2131362064;
   public static final int cl_recipe_header = 2131362075;
   public static final int clear_text = 2131362076;
   public static final int clockwise = 2131362079;
   public static final int closest = 2131362080;
   public static final int coil_request_manager = 2131362081;
   public static final int collapseActionView = 2131362083;
   public static final int column = 2131362085;
   public static final int column_reverse = 2131362086;
   /**
    * Each prefix group is contiguous only because of name sorting. The com_appboy entries
    * (2131362087 to 2131362110) come right before the com_braze entries (2131362111 onward), and
    * compose_view comes after all com_ names because the underscore sorts before the letter p.
    * None of these ranges is a reserved block: adding a name would shift where it falls in the
    * sort, not extend a fixed range.
    */
   public static final int com_appboy_banner_image_card_imageview_stub = 2131362087;
   public static final int com_appboy_captioned_image_card_domain = 2131362088;
   public static final int com_appboy_captioned_image_card_image = 2131362089;
   public static final int com_appboy_captioned_image_card_imageview_stub = 2131362090;
   public static final int com_appboy_captioned_image_card_title_container = 2131362091;
   public static final int com_appboy_captioned_image_description = 2131362092;
   public static final int com_appboy_captioned_image_title = 2131362093;
   public static final int com_appboy_feed = 2131362094;
   public static final int com_appboy_feed_empty_feed = 2131362095;
   public static final int com_appboy_feed_loading_spinner = 2131362096;
   public static final int com_appboy_feed_network_error = 2131362097;
   public static final int com_appboy_feed_root = 2131362098;
   public static final int com_appboy_feed_transparent_full_bounds_container_view = 2131362099;
   public static final int com_appboy_newsfeed_item_read_indicator_image_switcher = 2131362100;
   public static final int com_appboy_short_news_card_description = 2131362101;
   public static final int com_appboy_short_news_card_domain = 2131362102;
   public static final int com_appboy_short_news_card_image = 2131362103;
   public static final int com_appboy_short_news_card_imageview_stub = 2131362104;
   public static final int com_appboy_short_news_card_title = 2131362105;
   public static final int com_appboy_stubbed_feed_image_view = 2131362106;
   public static final int com_appboy_stubbed_feed_image_view_parent = 2131362107;
   public static final int com_appboy_text_announcement_card_description = 2131362108;
   public static final int com_appboy_text_announcement_card_domain = 2131362109;
   public static final int com_appboy_text_announcement_card_title = 2131362110;
   public static final int com_braze_content_cards = 2131362111;
   public static final int com_braze_content_cards_action_hint = 2131362112;
   public static final int com_braze_content_cards_banner_image_card_image = 2131362113;
   public static final int com_braze_content_cards_captioned_image_card_image = 2131362114;
   public static final int com_braze_content_cards_captioned_image_card_image_container = 2131362115;
   public static final int com_braze_content_cards_captioned_image_description = 2131362116;
   public static final int com_braze_content_cards_captioned_image_title = 2131362117;
   public static final int com_braze_content_cards_network_unavailable = 2131362118;
   public static final int com_braze_content_cards_pinned_icon = 2131362119;
   public static final int com_braze_content_cards_recycler = 2131362120;
   public static final int com_braze_content_cards_short_news_card_description = 2131362121;
   public static final int com_braze_content_cards_short_news_card_image = 2131362122;
   public static final int com_braze_content_cards_short_news_card_image_container = 2131362123;
   public static final int com_braze_content_cards_short_news_card_title = 2131362124;
   public static final int com_braze_content_cards_text_announcement_card_description = 2131362125;
   public static final int com_braze_content_cards_text_announcement_card_title = 2131362126;
   public static final int com_braze_content_cards_unread_bar = 2131362127;
   public static final int com_braze_inappmessage_button_background_ripple_internal_gradient = 2131362128;
   public static final int com_braze_inappmessage_full = 2131362129;
   public static final int com_braze_inappmessage_full_all_content_parent = 2131362130;
   public static final int com_braze_inappmessage_full_button_dual_one = 2131362131;
   public static final int com_braze_inappmessage_full_button_dual_two = 2131362132;
   public static final int com_braze_inappmessage_full_button_layout_dual = 2131362133;
   public static final int com_braze_inappmessage_full_button_layout_single = 2131362134;
   public static final int com_braze_inappmessage_full_button_single_one = 2131362135;
   public static final int com_braze_inappmessage_full_close_button = 2131362136;
   public static final int com_braze_inappmessage_full_frame = 2131362137;
   public static final int com_braze_inappmessage_full_header_text = 2131362138;
   public static final int com_braze_inappmessage_full_imageview = 2131362139;
   public static final int com_braze_inappmessage_full_message = 2131362140;
   public static final int com_braze_inappmessage_full_scrollview = 2131362141;
   public static final int com_braze_inappmessage_full_text_and_button_content_parent = 2131362142;
   public static final int com_braze_inappmessage_full_text_layout = 2131362143;
   public static final int com_braze_inappmessage_html = 2131362144;
   public static final int com_braze_inappmessage_html_full = 2131362145;
   public static final int com_braze_inappmessage_html_full_webview = 2131362146;
   public static final int com_braze_inappmessage_html_webview = 2131362147;
   public static final int com_braze_inappmessage_modal = 2131362148;
   public static final int com_braze_inappmessage_modal_button_dual_one = 2131362149;
   public static final int com_braze_inappmessage_modal_button_dual_two = 2131362150;
   public static final int com_braze_inappmessage_modal_button_layout_dual = 2131362151;
   public static final int com_braze_inappmessage_modal_button_layout_single = 2131362152;
   public static final int com_braze_inappmessage_modal_button_single_one = 2131362153;
   public static final int com_braze_inappmessage_modal_close_button = 2131362154;
   public static final int com_braze_inappmessage_modal_container = 2131362155;
   public static final int com_braze_inappmessage_modal_frame = 2131362156;
   public static final int com_braze_inappmessage_modal_graphic_bound = 2131362157;
   public static final int com_braze_inappmessage_modal_header_text = 2131362158;
   public static final int com_braze_inappmessage_modal_icon = 2131362159;
   public static final int com_braze_inappmessage_modal_image_layout = 2131362160;
   public static final int com_braze_inappmessage_modal_imageview = 2131362161;
   public static final int com_braze_inappmessage_modal_message = 2131362162;
   public static final int com_braze_inappmessage_modal_scrollview = 2131362163;
   public static final int com_braze_inappmessage_modal_text_and_button_layout = 2131362164;
   public static final int com_braze_inappmessage_modal_text_layout = 2131362165;
   public static final int com_braze_inappmessage_slideup = 2131362166;
   public static final int com_braze_inappmessage_slideup_chevron = 2131362167;
   public static final int com_braze_inappmessage_slideup_container = 2131362168;
   public static final int com_braze_inappmessage_slideup_icon = 2131362169;
   public static final int com_braze_inappmessage_slideup_image_layout = 2131362170;
   public static final int com_braze_inappmessage_slideup_imageview = 2131362171;
   public static final int com_braze_inappmessage_slideup_message = 2131362172;
   public static final int com_braze_inline_image_push_app_icon = 2131362173;
   public static final int com_braze_inline_image_push_app_name_text = 2131362174;
   public static final int com_braze_inline_image_push_content_text = 2131362175;
   public static final int com_braze_inline_image_push_header_text_divider = 2131362176;
   public static final int com_braze_inline_image_push_layout = 2131362177;
   public static final int com_braze_inline_image_push_side_image = 2131362178;
   public static final int com_braze_inline_image_push_text_area = 2131362179;
   public static final int com_braze_inline_image_push_text_area_header_layout = 2131362180;
   public static final int com_braze_inline_image_push_time_text = 2131362181;
   public static final int com_braze_inline_image_push_title_text = 2131362182;
   public static final int com_braze_inline_image_title_content_layout = 2131362183;
   public static final int com_braze_story_button_next = 2131362184;
   public static final int com_braze_story_button_previous = 2131362185;
   public static final int com_braze_story_full_layout = 2131362186;
   public static final int com_braze_story_image_view = 2131362187;
   public static final int com_braze_story_relative_layout = 2131362188;
   public static final int com_braze_story_text_view = 2131362189;
   public static final int com_braze_story_text_view_container = 2131362190;
   public static final int com_braze_story_text_view_small = 2131362191;
   public static final int com_braze_story_text_view_small_container = 2131362192;
   public static final int com_braze_webview_activity_webview = 2131362193;
   public static final int com_facebook_body_frame = 2131362194;
   public static final int com_facebook_button_xout = 2131362195;
   public static final int com_facebook_device_auth_instructions = 2131362196;
   public static final int com_facebook_fragment_container = 2131362197;
   public static final int com_facebook_login_fragment_progress_bar = 2131362198;
   public static final int com_facebook_smart_instructions_0 = 2131362199;
   public static final int com_facebook_smart_instructions_or = 2131362200;
   public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362201;
   public static final int com_facebook_tooltip_bubble_view_text_body = 2131362202;
   public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362203;
   public static final int compose_view = 2131362204;
   public static final int compose_view_saveable_id_tag = 2131362205;
   public static final int compress = 2131362206;
   public static final int confirm_button = 2131362207;
   public static final int confirmation_code = 2131362208;
   public static final int constraint = 2131362209;
   public static final int consume_window_insets_tag = 2131362210;
   public static final int container = 2131362211;
   public static final int content = 2131362212;
   public static final int contentPanel = 2131362213;
   public static final int contiguous = 2131362216;
   public static final int continuousVelocity = 2131362217;
   public static final int coordinator = 2131362218;
   public static final int cos = 2131362219;
   public static final int counterclockwise = 2131362220;
   public static final int cradle = 2131362221;
   public static final int currentState = 2131362224;
   public static final int custom = 2131362225;
   public static final int customPanel = 2131362226;
   public static final int cut = 2131362227;
   public static final int dark = 2131362233;
   public static final int dataBinding = 2131362234;
   public static final int date_picker_actions = 2131362235;
   public static final int decelerate = 2131362237;
   public static final int decelerateAndComplete = 2131362238;
   public static final int decor_content_parent = 2131362242;
   public static final int default_activity_button = 2131362243;
   public static final int deltaRelative = 2131362244;
   public static final int design_bottom_sheet = 2131362246;
   public static final int design_menu_item_action_area = 2131362247;
   public static final int design_menu_item_action_area_stub = 2131362248;
   public static final int design_menu_item_text = 2131362249;
   public static final int design_navigation_view = 2131362250;
   public static final int dialogImage = 2131362251;
   public static final int dialog_button = 2131362252;
   public static final int disableHome = 2131362256;
   public static final int disabled = 2131362260;
   public static final int disjoint = 2131362261;
   public static final int display_always = 2131362262;
   public static final int disposable = 2131362263;
   public static final int divider_bottom = 2131362267;
   public static final int divider_top = 2131362268;
   public static final int dragAnticlockwise = 2131362275;
   public static final int dragClockwise = 2131362276;
   public static final int dragDown = 2131362277;
   public static final int dragEnd = 2131362278;
   public static final int dragLeft = 2131362279;
   public static final int dragRight = 2131362280;
   public static final int dragStart = 2131362281;
   public static final int dragUp = 2131362282;
   public static final int dropdown_menu = 2131362283;
   public static final int dynamic = 2131362284;
   public static final int easeIn = 2131362285;
   public static final int easeInOut = 2131362286;
   public static final int easeOut = 2131362287;
   public static final int east = 2131362288;
   public static final int edge = 2131362289;
   public static final int edit_query = 2131362291;
   public static final int edit_text_id = 2131362297;
   public static final int edt_right_input = 2131362303;
   public static final int elastic = 2131362310;
   public static final int embed = 2131362311;
   public static final int empty_view = 2131362312;
   public static final int empty_view_button = 2131362313;
   public static final int empty_view_content = 2131362314;
   public static final int empty_view_detail = 2131362315;
   public static final int empty_view_loading = 2131362316;
   public static final int empty_view_title = 2131362317;
   public static final int enabled = 2131362318;
   public static final int end = 2131362321;
   public static final int endToStart = 2131362324;
   public static final int end_padder = 2131362325;
   public static final int et_input = 2131362332;
   public static final int expand_activities_button = 2131362390;
   public static final int expanded_menu = 2131362391;
   public static final int fade = 2131362394;
   public static final int favorite = 2131362395;
   public static final int fill = 2131362396;
   public static final int filled = 2131362399;
   public static final int fitCenter = 2131362401;
   public static final int fitEnd = 2131362402;
   public static final int fitStart = 2131362403;
   public static final int fitXY = 2131362405;
   public static final int fixed = 2131362406;
   public static final int fl_milestone_share = 2131362423;
   public static final int fl_milestone_share_community = 2131362424;
   public static final int flex_end = 2131362427;
   public static final int flex_start = 2131362428;
   public static final int flip = 2131362429;
   public static final int floating = 2131362430;
   public static final int food_delete = 2131362432;
   public static final int food_edit = 2131362433;
   public static final int forever = 2131362434;
   public static final int fragment_container_view_tag = 2131362439;
   public static final int frost = 2131362441;
   public static final int full = 2131362442;
   public static final int fullscreen_header = 2131362443;
   public static final int gender = 2131362444;
   public static final int ghost_view = 2131362446;
   public static final int ghost_view_holder = 2131362447;
   public static final int gif = 2131362448;
   public static final int glide_custom_view_target_tag = 2131362449;
   public static final int gone = 2131362450;
   public static final int gradient = 2131362451;
   public static final int group_divider = 2131362458;
   public static final int group_list_item_accessoryView = 2131362460;
   public static final int group_list_item_detailTextView = 2131362461;
   public static final int group_list_item_imageView = 2131362462;
   public static final int group_list_item_textView = 2131362463;
   public static final int group_list_item_tips_dot = 2131362464;
   public static final int group_list_item_tips_new = 2131362465;
   public static final int group_list_section_header_textView = 2131362466;
   public static final int guideline_bottom_rays = 2131362476;
   public static final int guideline_left_buttons = 2131362479;
   public static final int guideline_left_first = 2131362480;
   public static final int guideline_left_rays = 2131362483;
   public static final int guideline_right_cancel = 2131362488;
   public static final int guideline_right_percent = 2131362489;
   public static final int guideline_right_rays = 2131362490;
   public static final int guideline_top_badge = 2131362491;
   public static final int guideline_top_cancel = 2131362494;
   public static final int guideline_top_card = 2131362495;
   public static final int guideline_top_rays = 2131362497;
   public static final int guideline_top_text = 2131362498;
   public static final int gv_calendar_week = 2131362500;
   public static final int half = 2131362501;
   public static final int hardware = 2131362502;
   public static final int hash_tag = 2131362503;
   public static final int header_title = 2131362506;
   public static final int heading = 2131362507;
   public static final int height = 2131362510;
   public static final int hide_graphics_layer_in_inspector_tag = 2131362511;
   public static final int hide_ime_id = 2131362512;
   public static final int hide_in_inspector_tag = 2131362513;
   public static final int highlight = 2131362515;
   public static final int hint = 2131362516;
   public static final int home = 2131362517;
   public static final int homeAsUp = 2131362518;
   public static final int honorRequest = 2131362519;
   public static final int horizontal = 2131362520;
   public static final int horizontal_only = 2131362521;
   public static final int ib_bottom_community = 2131362526;
   public static final int ib_bottom_meals = 2131362527;
   public static final int ib_bottom_progress = 2131362528;
   public static final int ib_bottom_tracker = 2131362529;
   public static final int ib_button_add = 2131362530;
   public static final int ib_calendar_back = 2131362531;
   public static final int ib_calendar_forward = 2131362532;
   public static final int ib_filter = 2131362537;
   public static final int ib_groups = 2131362539;
   public static final int ib_home = 2131362540;
   public static final int ib_invite = 2131362542;
   public static final int ib_notifications = 2131362546;
   public static final int icon = 2131362550;
   public static final int icon_group = 2131362551;
   public static final int icon_only = 2131362552;
   public static final int ifRoom = 2131362553;
   public static final int ignore = 2131362554;
   public static final int ignoreRequest = 2131362555;
   public static final int image = 2131362556;
   public static final int image_view = 2131362557;
   public static final int image_view_long = 2131362558;
   public static final int img_mealplan_breakfast = 2131362564;
   public static final int img_mealplan_dinner = 2131362566;
   public static final int img_mealplan_lunch = 2131362569;
   public static final int img_mealplan_snack = 2131362571;
   public static final int img_weight = 2131362577;
   public static final int immediateStop = 2131362578;
   public static final int included = 2131362585;
   public static final int incompressible = 2131362591;
   public static final int indeterminate = 2131362592;
   public static final int info = 2131362593;
   public static final int inline = 2131362597;
   public static final int inspection_slot_table_set = 2131362598;
   public static final int invisible = 2131362599;
   public static final int inward = 2131362600;
   public static final int italic = 2131362602;
   public static final int item_touch_helper_previous_elevation = 2131362608;
   public static final int iv_action_add = 2131362613;
   public static final int iv_avatar = 2131362624;
   public static final int iv_badge = 2131362627;
   public static final int iv_cancel = 2131362636;
   public static final int iv_close = 2131362642;
   public static final int iv_close_tags = 2131362643;
   public static final int iv_cover = 2131362647;
   public static final int iv_first = 2131362659;
   public static final int iv_icon = 2131362673;
   public static final int iv_intensity_high = 2131362675;
   public static final int iv_intensity_low = 2131362676;
   public static final int iv_intensity_moderate = 2131362677;
   public static final int iv_milestone_dismiss = 2131362689;
   public static final int iv_milestone_img = 2131362690;
   public static final int iv_no_results_icon = 2131362694;
   public static final int iv_percent = 2131362695;
   public static final int iv_plan = 2131362699;
   public static final int iv_rays = 2131362704;
   public static final int iv_recipe_light = 2131362705;
   public static final int iv_recipe_photo = 2131362706;
   public static final int iv_recipe_shadow = 2131362707;
   public static final int iv_search_icon = 2131362711;
   public static final int iv_share_bg = 2131362714;
   public static final int iv_share_dismiss = 2131362715;
   public static final int iv_share_icon = 2131362716;
   public static final int iv_share_milestone = 2131362717;
   public static final int iv_track_bites = 2131362729;
   public static final int jumpToEnd = 2131362738;
   public static final int jumpToStart = 2131362739;
   public static final int kgs = 2131362740;
   public static final int kv_milestone_celebrate = 2131362741;
   public static final int labeled = 2131362742;
   public static final int large = 2131362745;
   public static final int layout = 2131362750;
   public static final int layout_activity = 2131362752;
   public static final int layout_breakfast = 2131362767;
   public static final int layout_calculator = 2131362771;
   public static final int layout_checks = 2131362778;
   public static final int layout_community = 2131362780;
   public static final int layout_compose = 2131362782;
   public static final int layout_dinner = 2131362790;
   public static final int layout_food = 2131362806;
   public static final int layout_header = 2131362812;
   public static final int layout_lunch = 2131362816;
   public static final int layout_mealplans = 2131362826;
   public static final int layout_meals = 2131362827;
   public static final int layout_note = 2131362831;
   public static final int layout_option = 2131362833;
   public static final int layout_recipe = 2131362840;
   public static final int layout_scan = 2131362850;
   public static final int layout_snack = 2131362862;
   public static final int layout_tracker = 2131362867;
   public static final int layout_voice = 2131362874;
   public static final int layout_weight = 2131362877;
   public static final int layout_zero_bites = 2131362879;
   public static final int lbl_add_weight = 2131362880;
   public static final int lbl_weight_units = 2131362891;
   public static final int lbs = 2131362892;
   public static final int left = 2131362893;
   public static final int leftToRight = 2131362894;
   public static final int left_center = 2131362895;
   public static final int legacy = 2131362896;
   public static final int light = 2131362898;
   public static final int line1 = 2131362899;
   public static final int line3 = 2131362900;
   public static final int linear = 2131362902;
   public static final int listMode = 2131362905;
   public static final int list_item = 2131362906;
   public static final int ll_buttons = 2131362908;
   public static final int ll_menu_sheet = 2131362911;
   public static final int ll_options = 2131362912;
   public static final int lottie_layer_name = 2131362919;
   public static final int m3_side_sheet = 2131362923;
   public static final int marquee = 2131362924;
   public static final int masked = 2131362926;
   public static final int match_constraint = 2131362927;
   public static final int match_parent = 2131362928;
   public static final int material_clock_display = 2131362930;
   public static final int material_clock_display_and_toggle = 2131362931;
   public static final int material_clock_face = 2131362932;
   public static final int material_clock_hand = 2131362933;
   public static final int material_clock_level = 2131362934;
   public static final int material_clock_period_am_button = 2131362935;
   public static final int material_clock_period_pm_button = 2131362936;
   public static final int material_clock_period_toggle = 2131362937;
   public static final int material_hour_text_input = 2131362938;
   public static final int material_hour_tv = 2131362939;
   public static final int material_label = 2131362940;
   public static final int material_minute_text_input = 2131362941;
   public static final int material_minute_tv = 2131362942;
   public static final int material_textinput_timepicker = 2131362943;
   public static final int material_timepicker_cancel_button = 2131362944;
   public static final int material_timepicker_container = 2131362945;
   public static final int material_timepicker_mode_button = 2131362946;
   public static final int material_timepicker_ok_button = 2131362947;
   public static final int material_timepicker_view = 2131362948;
   public static final int material_value_index = 2131362949;
   public static final int matrix = 2131362950;
   public static final int mb_order = 2131362958;
   public static final int mb_share = 2131362961;
   public static final int mb_share_community = 2131362962;
   public static final int mb_share_percent = 2131362963;
   public static final int mb_share_social = 2131362964;
   public static final int md_buttonDefaultNegative = 2131362970;
   public static final int md_buttonDefaultNeutral = 2131362971;
   public static final int md_buttonDefaultPositive = 2131362972;
   public static final int md_content = 2131362973;
   public static final int md_contentListViewFrame = 2131362974;
   public static final int md_contentRecyclerView = 2131362975;
   public static final int md_contentScrollView = 2131362976;
   public static final int md_control = 2131362977;
   public static final int md_customViewFrame = 2131362978;
   public static final int md_icon = 2131362979;
   public static final int md_label = 2131362980;
   public static final int md_minMax = 2131362981;
   public static final int md_promptCheckbox = 2131362982;
   public static final int md_root = 2131362983;
   public static final int md_title = 2131362984;
   public static final int md_titleFrame = 2131362985;
   public static final int media_actions = 2131362988;
   public static final int media_thumbnail = 2131362990;
   public static final int message = 2131362998;
   public static final int messenger_send_button = 2131363000;
   public static final int middle = 2131363001;
   public static final int mini = 2131363002;
   public static final int mini_content_protection = 2131363003;
   public static final int month_grid = 2131363004;
   public static final int month_navigation_bar = 2131363005;
   public static final int month_navigation_fragment_toggle = 2131363006;
   public static final int month_navigation_next = 2131363007;
   public static final int month_navigation_previous = 2131363008;
   public static final int month_title = 2131363009;
   public static final int more = 2131363010;
   public static final int motion_base = 2131363011;
   public static final int mtrl_anchor_parent = 2131363013;
   public static final int mtrl_calendar_day_selector_frame = 2131363014;
   public static final int mtrl_calendar_days_of_week = 2131363015;
   public static final int mtrl_calendar_frame = 2131363016;
   public static final int mtrl_calendar_main_pane = 2131363017;
   public static final int mtrl_calendar_months = 2131363018;
   public static final int mtrl_calendar_selection_frame = 2131363019;
   public static final int mtrl_calendar_text_input_frame = 2131363020;
   public static final int mtrl_calendar_year_selector_frame = 2131363021;
   public static final int mtrl_card_checked_layer_id = 2131363022;
   public static final int mtrl_child_content_container = 2131363023;
   public static final int mtrl_internal_children_alpha_tag = 2131363024;
   public static final int mtrl_motion_snapshot_view = 2131363025;
   public static final int mtrl_picker_fullscreen = 2131363026;
   public static final int mtrl_picker_header = 2131363027;
   public static final int mtrl_picker_header_selection_text = 2131363028;
   public static final int mtrl_picker_header_title_and_selection = 2131363029;
   public static final int mtrl_picker_header_toggle = 2131363030;
   public static final int mtrl_picker_text_input_date = 2131363031;
   public static final int mtrl_picker_text_input_range_end = 2131363032;
   public static final int mtrl_picker_text_input_range_start = 2131363033;
   public static final int mtrl_picker_title_text = 2131363034;
   public static final int mtrl_view_tag_bottom_padding = 2131363035;
   public static final int multiply = 2131363036;
   public static final int navigation_bar_item_active_indicator_view = 2131363038;
   public static final int navigation_bar_item_icon_container = 2131363039;
   public static final int navigation_bar_item_icon_view = 2131363040;
   public static final int navigation_bar_item_labels_group = 2131363041;
   public static final int navigation_bar_item_large_label_view = 2131363042;
   public static final int navigation_bar_item_small_label_view = 2131363043;
   public static final int navigation_header_container = 2131363044;
   public static final int never = 2131363045;
   public static final int neverCompleteToEnd = 2131363046;
   public static final int neverCompleteToStart = 2131363047;
   public static final int never_display = 2131363048;
   public static final int noState = 2131363050;
   public static final int none = 2131363051;
   public static final int normal = 2131363052;
   public static final int north = 2131363053;
   public static final int notification_background = 2131363054;
   public static final int notification_main_column = 2131363055;
   public static final int notification_main_column_container = 2131363056;
   public static final int nowrap = 2131363057;
   public static final int number = 2131363058;
   public static final int number_decimal = 2131363059;
   public static final int off = 2131363060;
   public static final int ok_button = 2131363061;
   public static final int on = 2131363062;
   public static final int onAttachStateChangeListener = 2131363063;
   public static final int onDateChanged = 2131363064;
   public static final int one = 2131363066;
   public static final int open_graph = 2131363068;
   public static final int original = 2131363082;
   public static final int originalLayout = 2131363083;
   public static final int outline = 2131363084;
   public static final int outward = 2131363085;
   public static final int oval = 2131363086;
   public static final int overshoot = 2131363087;
   public static final int packed = 2131363088;
   public static final int page = 2131363089;
   public static final int pager = 2131363090;
   public static final int pager_week_days = 2131363091;
   public static final int parallax = 2131363092;
   public static final int parent = 2131363093;
   public static final int parentPanel = 2131363094;
   public static final int parentRelative = 2131363095;
   public static final int parent_matrix = 2131363096;
   public static final int password_toggle = 2131363097;
   public static final int path = 2131363098;
   public static final int pathRelative = 2131363099;
   public static final int pb_calories = 2131363100;
   public static final int pb_macros_carbs = 2131363105;
   public static final int pb_macros_fat = 2131363106;
   public static final int pb_macros_protein = 2131363107;
   public static final int pb_progressbar = 2131363108;
   public static final int percent = 2131363110;
   public static final int pin = 2131363113;
   public static final int position = 2131363115;
   public static final int postLayout = 2131363116;
   public static final int pressed = 2131363117;
   public static final int profile = 2131363120;
   public static final int progressBar = 2131363122;
   public static final int progress_bar = 2131363123;
   public static final int progress_circular = 2131363124;
   public static final int progress_horizontal = 2131363125;
   public static final int qmui_activity_fragment_container_id = 2131363127;
   public static final int qmui_activity_root_id = 2131363128;
   public static final int qmui_arch_reused_layout = 2131363129;
   public static final int qmui_arch_swipe_layout_in_back = 2131363130;
   public static final int qmui_arch_swipe_offset_helper = 2131363131;
   public static final int qmui_bottom_sheet_cancel = 2131363132;
   public static final int qmui_bottom_sheet_title = 2131363133;
   public static final int qmui_click_debounce_action = 2131363134;
   public static final int qmui_click_timestamp = 2131363135;
   public static final int qmui_dialog_content_id = 2131363136;
   public static final int qmui_dialog_edit_input = 2131363137;
   public static final int qmui_dialog_edit_right_icon = 2131363138;
   public static final int qmui_dialog_layout = 2131363139;
   public static final int qmui_dialog_operator_layout_id = 2131363140;
   public static final int qmui_dialog_root_layout = 2131363141;
   public static final int qmui_dialog_title_id = 2131363142;
   public static final int qmui_nav_fragment_container_id = 2131363143;
   public static final int qmui_popup_close_btn_id = 2131363144;
   public static final int qmui_skin_adapter = 2131363145;
   public static final int qmui_skin_apply_listener = 2131363146;
   public static final int qmui_skin_current = 2131363147;
   public static final int qmui_skin_default_attr_provider = 2131363148;
   public static final int qmui_skin_ignore_apply = 2131363149;
   public static final int qmui_skin_intercept_dispatch = 2131363150;
   public static final int qmui_skin_skip_for_maker = 2131363151;
   public static final int qmui_skin_value = 2131363152;
   public static final int qmui_tab_segment_item_id = 2131363153;
   public static final int qmui_tip_content_id = 2131363154;
   public static final int qmui_topbar_item_left_back = 2131363155;
   public static final int qmui_view_can_not_cache_tag = 2131363156;
   public static final int qmui_view_offset_helper = 2131363157;
   public static final int quarter = 2131363158;
   public static final int radio = 2131363160;
   public static final int rb_gender_female = 2131363168;
   public static final int rb_gender_female_full_time = 2131363169;
   public static final int rb_gender_female_part_time = 2131363170;
   public static final int rb_gender_male = 2131363171;
   public static final int rb_height_inches = 2131363172;
   public static final int rb_height_kilograms = 2131363173;
   public static final int rb_height_pounds = 2131363174;
   public static final int rb_recipe_rating = 2131363177;
   public static final int rb_weight_kilograms = 2131363178;
   public static final int rb_weight_pounds = 2131363179;
   public static final int rb_weight_stones = 2131363180;
   public static final int rect = 2131363185;
   public static final int rectangles = 2131363187;
   public static final int recycler = 2131363188;
   public static final int recyclerview = 2131363190;
   public static final int report_drawn = 2131363194;
   public static final int restart = 2131363195;
   public static final int reverse = 2131363198;
   public static final int reverseSawtooth = 2131363199;
   public static final int rg_gender_parent = 2131363200;
   public static final int rg_height_type = 2131363201;
   public static final int rg_weight_type = 2131363203;
   public static final int right = 2131363204;
   public static final int rightToLeft = 2131363205;
   public static final int right_icon = 2131363206;
   public static final int right_side = 2131363207;
   public static final int rl_share_container = 2131363211;
   public static final int root = 2131363212;
   public static final int root_view = 2131363213;
   public static final int rounded = 2131363214;
   public static final int row = 2131363215;
   public static final int row_index_key = 2131363216;
   public static final int row_reverse = 2131363217;
   public static final int rv = 2131363218;
   public static final int rv_calendar_day = 2131363219;
   public static final int rv_share_container = 2131363249;
   public static final int rv_tags = 2131363252;
   public static final int save_non_transition_alpha = 2131363258;
   public static final int save_overlay_view = 2131363259;
   public static final int sawtooth = 2131363260;
   public static final int scale = 2131363261;
   public static final int screen = 2131363262;
   public static final int scrollIndicatorDown = 2131363264;
   public static final int scrollIndicatorUp = 2131363265;
   public static final int scrollView = 2131363266;
   public static final int scrollable = 2131363268;
   public static final int search_badge = 2131363270;
   public static final int search_bar = 2131363271;
   public static final int search_bar_text_view = 2131363272;
   public static final int search_button = 2131363275;
   public static final int search_close_btn = 2131363276;
   public static final int search_edit_frame = 2131363277;
   public static final int search_go_btn = 2131363278;
   public static final int search_mag_icon = 2131363279;
   public static final int search_plate = 2131363280;
   public static final int search_src_text = 2131363281;
   public static final int search_view_background = 2131363282;
   public static final int search_view_clear_button = 2131363283;
   public static final int search_view_content_container = 2131363284;
   public static final int search_view_divider = 2131363285;
   public static final int search_view_dummy_toolbar = 2131363286;
   public static final int search_view_edit_text = 2131363287;
   public static final int search_view_header_container = 2131363288;
   public static final int search_view_root = 2131363289;
   public static final int search_view_scrim = 2131363290;
   public static final int search_view_search_prefix = 2131363291;
   public static final int search_view_status_bar_spacer = 2131363292;
   public static final int search_view_toolbar = 2131363293;
   public static final int search_view_toolbar_container = 2131363294;
   public static final int search_voice_btn = 2131363295;
   public static final int select_dialog_listview = 2131363297;
   public static final int selected = 2131363298;
   public static final int selected_album = 2131363299;
   public static final int selection_type = 2131363300;
   public static final int sharedValueSet = 2131363304;
   public static final int sharedValueUnset = 2131363305;
   public static final int shortcut = 2131363306;
   public static final int showCustom = 2131363307;
   public static final int showHome = 2131363308;
   public static final int showTitle = 2131363309;
   public static final int sin = 2131363313;
   public static final int singleLetter = 2131363314;
   public static final int size = 2131363315;
   public static final int skipped = 2131363317;
   public static final int slide = 2131363318;
   public static final int small = 2131363319;
   public static final int snackbar_action = 2131363320;
   public static final int snackbar_text = 2131363321;
   public static final int software = 2131363324;
   public static final int south = 2131363325;
   public static final int space_around = 2131363327;
   public static final int space_between = 2131363328;
   public static final int space_evenly = 2131363329;
   public static final int spacer = 2131363331;
   public static final int special_effects_controller_view_tag = 2131363333;
   public static final int spline = 2131363335;
   public static final int split_action_bar = 2131363336;
   public static final int spread = 2131363337;
   public static final int spread_inside = 2131363338;
   public static final int spring = 2131363339;
   public static final int square = 2131363340;
   public static final int src_atop = 2131363341;
   public static final int src_in = 2131363342;
   public static final int src_over = 2131363343;
   public static final int standard = 2131363344;
   public static final int start = 2131363345;
   public static final int startHorizontal = 2131363346;
   public static final int startToEnd = 2131363347;
   public static final int startVertical = 2131363348;
   public static final int staticLayout = 2131363349;
   public static final int staticPostLayout = 2131363350;
   public static final int status_bar_latest_event_content = 2131363352;
   public static final int stones = 2131363353;
   public static final int stop = 2131363354;
   public static final int stretch = 2131363356;
   public static final int submenuarrow = 2131363357;
   public static final int submit_area = 2131363358;
   public static final int surface_view = 2131363361;
   public static final int switcher = 2131363384;
   public static final int tabMode = 2131363385;
   public static final int tag = 2131363387;
   public static final int tag_accessibility_actions = 2131363388;
   public static final int tag_accessibility_clickable_spans = 2131363389;
   public static final int tag_accessibility_heading = 2131363390;
   public static final int tag_accessibility_pane_title = 2131363391;
   public static final int tag_layout_helper_bg = 2131363393;
   public static final int tag_on_apply_window_listener = 2131363394;
   public static final int tag_on_receive_content_listener = 2131363395;
   public static final int tag_on_receive_content_mime_types = 2131363396;
   public static final int tag_screen_reader_focusable = 2131363397;
   public static final int tag_state_description = 2131363398;
   public static final int tag_transition_group = 2131363400;
   public static final int tag_unhandled_key_event_manager = 2131363401;
   public static final int tag_unhandled_key_listeners = 2131363402;
   public static final int tag_window_insets_animation_callback = 2131363403;
   public static final int text = 2131363404;
   public static final int text2 = 2131363405;
   public static final int textCapWords = 2131363406;
   public static final int textContent = 2131363407;
   public static final int textSpacerNoButtons = 2131363409;
   public static final int textSpacerNoTitle = 2131363410;
   public static final int textWatcher = 2131363413;
   public static final int text_input_end_icon = 2131363414;
   public static final int text_input_error_icon = 2131363415;
   public static final int text_input_start_icon = 2131363416;
   public static final int textinput_counter = 2131363417;
   public static final int textinput_error = 2131363418;
   public static final int textinput_helper_text = 2131363419;
   public static final int textinput_placeholder = 2131363420;
   public static final int textinput_prefix_text = 2131363421;
   public static final int textinput_suffix_text = 2131363422;
   public static final int texture_view = 2131363423;
   public static final int three = 2131363425;
   public static final int threeLetters = 2131363426;
   public static final int threeQuarters = 2131363427;
   public static final int time = 2131363428;
   public static final int title = 2131363429;
   public static final int titleDividerNoCustom = 2131363430;
   public static final int title_template = 2131363431;
   public static final int toolbar = 2131363433;
   public static final int top = 2131363434;
   public static final int topPanel = 2131363435;
   public static final int top_toolbar = 2131363436;
   public static final int topbar_left = 2131363437;
   public static final int topbar_middle = 2131363438;
   public static final int topbar_right = 2131363439;
   public static final int touch_outside = 2131363440;
   public static final int transition_current_scene = 2131363449;
   public static final int transition_layout_save = 2131363450;
   public static final int transition_position = 2131363451;
   public static final int transition_scene_layoutid_cache = 2131363452;
   public static final int transition_transform = 2131363453;
   public static final int triangle = 2131363454;
   public static final int tv_amount = 2131363467;
   public static final int tv_calendar_title = 2131363488;
   public static final int tv_calories = 2131363489;
   public static final int tv_calories_title = 2131363490;
   public static final int tv_community = 2131363504;
   public static final int tv_content = 2131363511;
   public static final int tv_date = 2131363519;
   public static final int tv_decimal_unit = 2131363524;
   public static final int tv_desc = 2131363525;
   public static final int tv_error = 2131363539;
   public static final int tv_foods_breakfast = 2131363567;
   public static final int tv_foods_dinner = 2131363568;
   public static final int tv_foods_lunch = 2131363569;
   public static final int tv_foods_snack = 2131363570;
   public static final int tv_hint_big = 2131363608;
   public static final int tv_hint_small = 2131363609;
   public static final int tv_intensity_high = 2131363613;
   public static final int tv_intensity_low = 2131363614;
   public static final int tv_intensity_moderate = 2131363615;
   public static final int tv_item_root = 2131363620;
   /**
    * Here the single-digit suffixes do match both text order and number order: tv_label_1, _2 and
    * _3 are 2131363625, 2131363626 and 2131363627. That holds only while the suffixes stay below
    * 10. Compare the accessibility_custom_action group, where _10 sorts before _2. Counting on
    * tv_label_1 + n would break in the same way once a longer suffix exists.
    */
   public static final int tv_label_1 = 2131363625;
   public static final int tv_label_2 = 2131363626;
   public static final int tv_label_3 = 2131363627;
   public static final int tv_load_more = 2131363642;
   public static final int tv_macros_carbs = 2131363649;
   public static final int tv_macros_carbs_title = 2131363652;
   public static final int tv_macros_fat = 2131363653;
   public static final int tv_macros_fat_title = 2131363656;
   public static final int tv_macros_protein = 2131363657;
   public static final int tv_macros_protein_title = 2131363660;
   public static final int tv_main_unit = 2131363661;
   public static final int tv_meals = 2131363669;
   public static final int tv_message = 2131363677;
   public static final int tv_milestone = 2131363678;
   public static final int tv_milestone_title = 2131363681;
   public static final int tv_name = 2131363686;
   public static final int tv_no_meals = 2131363692;
   public static final int tv_no_more = 2131363693;
   public static final int tv_no_results_message = 2131363694;
   public static final int tv_no_results_title = 2131363695;
   public static final int tv_notification_count = 2131363696;
   public static final int tv_per_serving = 2131363707;
   public static final int tv_pro = 2131363714;
   public static final int tv_progress = 2131363717;
   public static final int tv_progress_title = 2131363718;
   public static final int tv_progress_total = 2131363719;
   public static final int tv_recipe_bites = 2131363721;
   public static final int tv_recipe_difficulty = 2131363722;
   public static final int tv_recipe_name = 2131363724;
   public static final int tv_recipe_points = 2131363725;
   public static final int tv_recipe_serves = 2131363726;
   public static final int tv_recipe_time = 2131363727;
   public static final int tv_right_hint = 2131363734;
   public static final int tv_right_title = 2131363735;
   public static final int tv_share_label = 2131363750;
   public static final int tv_share_loss = 2131363751;
   public static final int tv_share_milestone = 2131363752;
   public static final int tv_share_subject = 2131363753;
   public static final int tv_share_with_us = 2131363754;
   public static final int tv_text = 2131363795;
   public static final int tv_text_day = 2131363797;
   /**
    * Same weekday scramble as the bkg_day group. tv_text_day_one is 2131363800, which lies between
    * tv_text_day_four (2131363799) and tv_text_day_seven (2131363801), not first. tv_text_day
    * itself (2131363797) is a separate constant and not part of the seven-day set. Code that fills
    * a week row has to map each day to its constant by name.
    */
   public static final int tv_text_day_five = 2131363798;
   public static final int tv_text_day_four = 2131363799;
   public static final int tv_text_day_one = 2131363800;
   public static final int tv_text_day_seven = 2131363801;
   public static final int tv_text_day_six = 2131363802;
   public static final int tv_text_day_three = 2131363803;
   public static final int tv_text_day_two = 2131363804;
   public static final int tv_text_name = 2131363806;
   public static final int tv_title = 2131363809;
   public static final int tv_title_day = 2131363812;
   public static final int tv_track_bites = 2131363830;
   public static final int tv_tracker = 2131363836;
   public static final int tv_tracker_delete = 2131363837;
   public static final int tv_tracker_next = 2131363838;
   public static final int tv_tracker_previous = 2131363840;
   public static final int tv_user_name = 2131363850;
   /**
    * The seven weekday constants here follow text order five, four, one, seven, six, three, two,
    * from 2131363858 to 2131363864. A lookup table indexed by day number has to be written out by
    * hand. For example, index 0 must hold tv_week_day_one (2131363860), not the lowest value in
    * the run.
    */
   public static final int tv_week_day_five = 2131363858;
   public static final int tv_week_day_four = 2131363859;
   public static final int tv_week_day_one = 2131363860;
   public static final int tv_week_day_seven = 2131363861;
   public static final int tv_week_day_six = 2131363862;
   public static final int tv_week_day_three = 2131363863;
   public static final int tv_week_day_two = 2131363864;
   public static final int tv_weight = 2131363868;
   public static final int two = 2131363879;
   public static final int type_circle = 2131363880;
   public static final int type_fill_circle = 2131363881;
   public static final int type_rect = 2131363882;
   public static final int type_round_rect = 2131363883;
   public static final int unchecked = 2131363884;
   public static final int uniform = 2131363885;
   public static final int unknown = 2131363886;
   public static final int unlabeled = 2131363887;
   public static final int up = 2131363888;
   public static final int useLogo = 2131363891;
   public static final int vertical = 2131363895;
   public static final int vertical_only = 2131363896;
   public static final int video_duration = 2131363898;
   public static final int video_play_button = 2131363899;
   public static final int view_background = 2131363901;
   public static final int view_divider = 2131363907;
   public static final int view_expandable_contentLayout = 2131363911;
   public static final int view_expandable_headerlayout = 2131363912;
   /**
    * Same ordering rule again. view_indicator_day_one is 2131363916, three above
    * view_indicator_day_five at 2131363914. An array meant to parallel tv_week_day_* or
    * tv_text_day_* must list both groups in the same day order by name, since their numeric order
    * puts the days in a sequence unrelated to the week.
    */
   public static final int view_indicator_day_five = 2131363914;
   public static final int view_indicator_day_four = 2131363915;
   public static final int view_indicator_day_one = 2131363916;
   public static final int view_indicator_day_seven = 2131363917;
   public static final int view_indicator_day_six = 2131363918;
   public static final int view_indicator_day_three = 2131363919;
   public static final int view_indicator_day_two = 2131363920;
   public static final int view_offset_helper = 2131363921;
   public static final int view_point = 2131363923;
   public static final int view_status_bar = 2131363926;
   public static final int view_transition = 2131363927;
   public static final int view_tree_lifecycle_owner = 2131363929;
   public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363930;
   public static final int view_tree_saved_state_registry_owner = 2131363931;
   public static final int view_tree_view_model_store_owner = 2131363932;
   public static final int view_user_avatar = 2131363933;
   public static final int view_warning_bar = 2131363934;
   public static final int view_warning_calories = 2131363935;
   public static final int view_warning_carbs = 2131363936;
   public static final int view_warning_fat = 2131363937;
   public static final int view_warning_protein = 2131363938;
   public static final int view_weight_input = 2131363940;
   public static final int visible = 2131363943;
   public static final int visible_removing_fragment_view_tag = 2131363944;
   public static final int vp_month_calendar = 2131363946;
   public static final int vp_week_calendar = 2131363947;
   public static final int webview = 2131363950;
   public static final int weight = 2131363952;
   public static final int west = 2131363954;
   public static final int wide = 2131363957;
   public static final int withText = 2131363958;
   public static final int with_icon = 2131363959;
   public static final int withinBounds = 2131363960;
   public static final int wrap = 2131363961;
   public static final int wrap_content = 2131363962;
   public static final int wrap_content_constrained = 2131363963;
   public static final int wrap_reverse = 2131363964;
   public static final int wrapped_composition_tag = 2131363965;
   public static final int wrv_1 = 2131363967;
   public static final int wrv_2 = 2131363968;
   public static final int wrv_3 = 2131363969;
   public static final int wrv_birth_day = 2131363970;
   public static final int wrv_birth_month = 2131363971;
   public static final int wrv_birth_year = 2131363972;
   public static final int wrv_height_decimal = 2131363973;
   public static final int wrv_height_decimal_unit = 2131363974;
   public static final int wrv_height_main = 2131363975;
   public static final int wrv_height_main_unit = 2131363976;
   public static final int wrv_loss_plan = 2131363977;
   public static final int wrv_serving_fraction = 2131363978;
   public static final int wrv_serving_size = 2131363979;
   public static final int wrv_serving_type = 2131363980;
   public static final int wrv_weight_decimal = 2131363981;
   public static final int wrv_weight_decimal_unit = 2131363982;
   public static final int wrv_weight_main = 2131363983;
   public static final int wrv_weight_main_unit = 2131363984;
   public static final int x_left = 2131363987;
   /**
    * This is the largest value in the list, 2131363988. That is still 16119659 below
    * Integer.MAX_VALUE (2147483647), so every constant here is a positive int and fits without
    * overflow. Code that stores these ids in an int, or compares them with a signed comparison,
    * therefore never sees a negative number from this class.
    */
   public static final int x_right = 2131363988;

   /**
    * Private and empty, so the class cannot be instantiated from outside. Together with final on
    * the class, this leaves static access as the only way to reach the constants. Nothing in the
    * class relies on instance state.
    */
   private R$id() {
   }
}
