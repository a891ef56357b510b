/*
 * Turns an inflated layout's root view into the matching generated data-binding object. A layout
 * resource id is first mapped to a small local code through layoutIdCodes. getDataBinder then
 * splits the codes into bands of 50, sends band 0 to createLayoutBinding and switches on bands 1
 * and 2 inline. Each case requires the root's plain tag to equal a literal "layout/…_0" or
 * "layout-sw600dp/…_0" string, which also picks the default or wide-screen class, and throws on a
 * mismatch. The remaining overrides answer layout-id, BR-name and dependency queries from outside
 * tables and two further mappers.
 */
package com.evdanor.itb.business;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import com.evdanor.itb.business.databinding.UserProfileBindingImpl;
import com.evdanor.itb.business.databinding.UnhealthyHabitsBindingImpl;
import com.evdanor.itb.business.databinding.UnhealthyHabitsBindingSw600dpImpl;
import com.evdanor.itb.business.databinding.OnboardUpgradeBindingImpl;
import com.evdanor.itb.business.databinding.PhoneVerificationInputBindingImpl;
import com.evdanor.itb.business.databinding.OnboardingSuggestedGroupsBindingImpl;
import com.evdanor.itb.business.databinding.OnboardUpgradeBindingSw600dpImpl;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.itb.business.databinding.AddPromoBindingImpl;
import com.evdanor.itb.business.databinding.CalendarHeaderBindingImpl;
import com.evdanor.itb.business.databinding.CheckProfileBindingImpl;
import com.evdanor.itb.business.databinding.CompleteTaskBindingImpl;
import com.evdanor.itb.business.databinding.CompleteTaskBindingSw600dpImpl;
import com.evdanor.itb.business.databinding.CountryItemBindingImpl;
import com.evdanor.itb.business.databinding.CountryPickerBindingImpl;
import com.evdanor.itb.business.databinding.DayViewBindingImpl;
import com.evdanor.itb.business.databinding.DebugCenterBindingImpl;
import com.evdanor.itb.business.databinding.EmptyGroceriesBindingImpl;
import com.evdanor.itb.business.databinding.ExportLogsBindingImpl;
import com.evdanor.itb.business.databinding.ExploreProItemFeatureBindingImpl;
import com.evdanor.itb.business.databinding.ExploreProItemHeaderNonProBindingImpl;
import com.evdanor.itb.business.databinding.ExploreProItemHeaderProBindingImpl;
import com.evdanor.itb.business.databinding.ExploreProItemRatingsBindingImpl;
import com.evdanor.itb.business.databinding.ExploreProItemSectionBindingImpl;
import com.evdanor.itb.business.databinding.FilterBindingImpl;
import com.evdanor.itb.business.databinding.HeaderProgressActivityBindingImpl;
import com.evdanor.itb.business.databinding.HeaderProgressFoodBindingImpl;
import com.evdanor.itb.business.databinding.HeaderShareMealPlanImpl;
import com.evdanor.itb.business.databinding.HomeTrackerBindingImpl;
import com.evdanor.itb.business.databinding.DoneCompleteProfileBindingImpl;
import com.evdanor.itb.business.databinding.IntroCompleteProfileBindingImpl;
import com.evdanor.itb.business.databinding.AboutMeInfoCompleteProfileBindingImpl;
import com.evdanor.itb.business.databinding.PhotoInfoCompleteProfileBindingImpl;
import com.evdanor.itb.business.databinding.UserNameInfoCompleteProfileBindingImpl;
import com.evdanor.itb.business.databinding.ItemCategoriesBindingImpl;
import com.evdanor.itb.business.databinding.ItemEmojiBindingImpl;
import com.evdanor.itb.business.databinding.LayoutBottomCommentBindingImpl;
import com.evdanor.itb.business.databinding.CommentBindingImpl;
import com.evdanor.itb.business.databinding.ItemProgressActivityBindingImpl;
import com.evdanor.itb.business.databinding.ItemProgressFoodBindingImpl;
import com.evdanor.itb.business.databinding.ItemProgressWeightBindingImpl;
import com.evdanor.itb.business.databinding.ItemShareTypeBindingImpl;
import com.evdanor.itb.business.databinding.LandingBindingImpl;
import com.evdanor.itb.business.databinding.LandingBindingSw600dpImpl;
import com.evdanor.itb.business.databinding.LayoutBottomActionBinding;
import com.evdanor.itb.business.databinding.LayoutBottomActionBindingImpl;
import com.evdanor.itb.business.databinding.LayoutBottomActionBindingSw600dpImpl;
import com.evdanor.itb.business.databinding.LayoutBottomActionMainBgBinding;
import com.evdanor.itb.business.databinding.LayoutBottomActionMainBgBindingImpl;
import com.evdanor.itb.business.databinding.LayoutNoDataBindingImpl;
import com.evdanor.itb.business.databinding.LayoutSearchNoGroupBinding;
import com.evdanor.itb.business.databinding.LayoutSearchNoGroupBindingImpl;
import com.evdanor.itb.business.databinding.LayoutUpgradeSelectBtnsBinding;
import com.evdanor.itb.business.databinding.LearnBasicsBindingImpl;
import com.evdanor.itb.business.databinding.LossPlanBadgeView;
import com.evdanor.itb.business.databinding.LossPlanBadgeViewImpl;
import com.evdanor.itb.business.databinding.LossPlanMismatchBindingImpl;
import com.evdanor.itb.business.databinding.MealDetailsBindingImpl;
import com.evdanor.itb.business.databinding.MealDetailsFoodItemBindingImpl;
import com.evdanor.itb.business.databinding.MealDetailsRecipeItemBindingImpl;
import com.evdanor.itb.business.databinding.MealPlanCreatorLargeBindingImpl;
import com.evdanor.itb.business.databinding.MealPlanDateMenuBindingImpl;
import com.evdanor.itb.business.databinding.MealPlanItemBindingImpl;
import com.evdanor.itb.business.databinding.MealPlanSnapshotBindingImpl;
import com.evdanor.itb.business.databinding.MealPlanUpgradeBindingImpl;
import com.evdanor.itb.business.databinding.MyProfileBindingImpl;
import com.evdanor.itb.business.databinding.NotificationsBindingImpl;
import com.evdanor.itb.business.databinding.OnboardingSuggestedGroupsItemBindingImpl;
import com.evdanor.itb.business.databinding.OnboardingUpgradeBasicLayoutBindingImpl;
import com.evdanor.itb.business.databinding.OnboardingUpgradeProLayoutBindingImpl;
import com.evdanor.itb.business.databinding.OverflowMenuBindingImpl;
import com.evdanor.itb.business.databinding.PinnedPostBindingImpl;
import com.evdanor.itb.business.databinding.PostBindingImpl;
import com.evdanor.itb.business.databinding.PinnedWrapperBindingImpl;
import com.evdanor.itb.business.databinding.RemindersBindingImpl;
import com.evdanor.itb.business.databinding.MealPlanCreatorsViewBindingImpl;
import com.evdanor.itb.business.databinding.MealPlansCategoryViewBindingImpl;
import com.evdanor.itb.business.databinding.RecipeErrorLoadingBinding;
import com.evdanor.itb.business.databinding.RecipeErrorLoadingBindingImpl;
import com.evdanor.itb.business.databinding.RecipeNoDataBindingImpl;
import com.evdanor.itb.business.databinding.RecipeSearchItemBindingImpl;
import com.evdanor.itb.business.databinding.RecipeSearchItemBindingSw600dpImpl;
import com.evdanor.itb.business.databinding.RecipeSearchItemNoRecentBindingImpl;
import com.evdanor.itb.business.databinding.RecipeSearchItemPlainTextBindingImpl;
import com.evdanor.itb.business.databinding.RecipeSearchItemRecentWrapperBindingImpl;
import com.evdanor.itb.business.databinding.RecipeSearchItemRecipeBindingImpl;
import com.evdanor.itb.business.databinding.RecipeSearchItemSpaceBindingImpl;
import com.evdanor.itb.business.databinding.SearchRecipeBindingImpl;
import com.evdanor.itb.business.databinding.SearchRecipeBindingSw600dpImpl;
import com.evdanor.itb.business.databinding.SectionHeaderItemBindingImpl;
import com.evdanor.itb.business.databinding.ToolbarCommunitySearchBinding;
import com.evdanor.itb.business.databinding.HeaderProgressWeightBindingImpl;
import com.willy.ratingbar.BaseRatingBar;
import com.evdanor.itb.business.databinding.ToolbarCommunitySearchBindingImpl;
import com.evdanor.itb.business.databinding.ToolbarCommunitySubpageBindingImpl;
import com.evdanor.itb.business.databinding.ToolbarProgressHomeBindingImpl;
import com.evdanor.itb.business.databinding.ToolbarProgressSubpageBindingImpl;
import com.evdanor.itb.business.databinding.ToolbarRecipeBindingImpl;
import com.evdanor.itb.business.databinding.SettingsBindingImpl;
import com.evdanor.itb.business.databinding.SettingsHomeBindingImpl;
import com.evdanor.itb.business.databinding.ToolbarSettingsHomeBindingImpl;
import com.evdanor.itb.business.databinding.ToolbarSettingsSubpageBinding;
import com.evdanor.itb.business.databinding.ToolbarSettingsSubpageBindingImpl;
import com.evdanor.itb.business.databinding.ToolbarTrackerHomeBindingImpl;
import com.evdanor.itb.business.databinding.ToolbarTransparentInsetsBinding;
import com.evdanor.itb.business.databinding.UserFollowingFollowersBindingImpl;
import com.evdanor.itb.business.databinding.UserFollowingFollowersItemBindingImpl;
import com.evdanor.itb.business.databinding.UserMealPlansBindingImpl;
import com.evdanor.itb.business.databinding.UserMilestoneBindingImpl;
import com.evdanor.itb.business.databinding.UserProfileProgressWrapperBindingImpl;
import com.evdanor.itb.business.databinding.PermissionRequestBindingImpl;
import com.evdanor.itb.business.databinding.VoiceTrackingAddMoreItemBindingImpl;
import com.evdanor.itb.business.databinding.VoiceTrackingBinding;
import com.evdanor.itb.business.databinding.VoiceTrackingFoodItemBindingImpl;
import com.evdanor.itb.widget.QDEmojiTextView;
import com.evdanor.itb.business.databinding.WeightLossCardBindingImpl;
import com.evdanor.itb.business.databinding.WeightLossBindingImpl;
import com.evdanor.itb.widget.SingleOptionExpandableLayout;
import com.evdanor.itb.widget.ExpandableLayout;
import com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding;
import com.evdanor.itb.common.databinding.IncludeStatusBarBinding;
import com.evdanor.itb.common.databinding.IncludeTransparentStatusBarBinding;
import com.evdanor.itb.widget.ThemedStatusBar;
import com.evdanor.itb.widget.socialtextview.CommentMessageTextView;
import com.evdanor.itb.widget.socialedittext.SocialEditText;
import com.evdanor.itb.widget.UserAvatarView;
import com.evdanor.itb.widget.databinding.LayoutSearchEmptyBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import lookup.AlertMessage;
import lookup.ApiResponse;


import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses the data binding library's DataBinderMapper, so the library calls these overrides
 * rather than application code. The class declares no instance fields and every lookup reads the
 * static layoutIdCodes table, so any number of instances behave the same. Most mapped cases follow
 * one order: check the tag, map the slots, build the binding, set every dirty bit, clear the
 * root's plain tag, attach the binding to the root, then invalidate.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout this mapper does not handle. The value also fixes which switch must hold
   * the case: band = (code - 1) / 50, so 1 and 50 give band 0 and 51 gives band 1. Two constants
   * with one value would put duplicate labels in a switch, which does not compile.
   */
  private static final int LAYOUT_BOTTOMSHEETMEALPLANDATE = 1;
  private static final int LAYOUT_BOTTOMSHEETMEALDETAILS = 2;
  private static final int LAYOUT_DIALOGCHECKPROFILE = 3;
  private static final int LAYOUT_DIALOGEXPORTLOGS = 4;
  private static final int LAYOUT_FRAGMENTADDPROMOCODE = 5;
  private static final int LAYOUT_FRAGMENTCOMPLETEINFOABOUTME = 6;
  private static final int LAYOUT_FRAGMENTCOMPLETEINFOPHOTO = 7;
  private static final int LAYOUT_FRAGMENTCOMPLETEINFOUSERNAME = 8;
  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILEDONE = 9;
  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILEINTRO = 10;
  /**
   * At 11 this gives (11 - 1) / 50 = 0, so the case for this code is in createLayoutBinding rather
   * than in getDataBinder, even though it has both a default and a wide-screen variant.
   */
  private static final int LAYOUT_FRAGMENTCOMPLETETASK = 11;
  private static final int LAYOUT_FRAGMENTDEBUGCENTER = 12;
  private static final int LAYOUT_FRAGMENTFILTER = 13;
  private static final int LAYOUT_FRAGMENTHOMESETTING = 14;
  private static final int LAYOUT_FRAGMENTHOMETRACKERSCROLL = 15;
  private static final int LAYOUT_FRAGMENTLANDING = 16;
  private static final int LAYOUT_FRAGMENTLEARNBASICS = 17;
  private static final int LAYOUT_FRAGMENTLOSSPLANMISMATCH = 18;
  private static final int LAYOUT_FRAGMENTMEALPLANUPGRADEDIALOG = 19;
  private static final int LAYOUT_FRAGMENTMEALPLANOVERFLOWMENU = 20;
  private static final int LAYOUT_FRAGMENTMYPROFILE = 21;
  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 22;
  private static final int LAYOUT_FRAGMENTONBOARDUPGRADE = 23;
  private static final int LAYOUT_FRAGMENTONBOARDINGSUGGESTEDGROUPS = 24;
  private static final int LAYOUT_FRAGMENTPHONEVERIFICATIONINPUT = 25;
  private static final int LAYOUT_FRAGMENTREMINDERS = 26;
  private static final int LAYOUT_FRAGMENTSETTINGSSETTINGS = 27;
  private static final int LAYOUT_FRAGMENTUNHEALTHYHABITS = 28;
  /**
   * Codes 29 to 33 fall in band 0, so the following-followers, user-profile, voice-tracking and
   * both weight-loss cases sit in createLayoutBinding. This holds even though their table entries
   * are put near the end of the static block, because only the code's value picks the switch.
   */
  private static final int LAYOUT_FRAGMENTUSERFOLLOWINGFOLLOWERS = 29;
  private static final int LAYOUT_FRAGMENTUSERPROFILE = 30;
  private static final int LAYOUT_FRAGMENTVOICETRACKING = 31;
  private static final int LAYOUT_FRAGMENTWEIGHTLOSSPLAN = 32;
  private static final int LAYOUT_FRAGMENTWEIGHTLOSSCARD = 33;
  private static final int LAYOUT_HEADERPROGRESSACTIVITY = 34;
  private static final int LAYOUT_HEADERPROGRESSFOOD = 35;
  private static final int LAYOUT_HEADERPROGRESSWEIGHT = 36;
  private static final int LAYOUT_HEADERSHAREMEALPLAN = 37;
  private static final int LAYOUT_INCLUDEMEALPLANHEADER = 38;
  private static final int LAYOUT_INCLUDEMEALPLANLOADING = 39;
  private static final int LAYOUT_INCLUDERECIPESEARCHLOADING = 40;
  private static final int LAYOUT_INCLUDESUGGESTEDGROUPSLOADING = 41;
  private static final int LAYOUT_ITEMCATEGORY = 42;
  private static final int LAYOUT_ITEMCOMMENT = 43;
  private static final int LAYOUT_ITEMCOUNTRY = 44;
  private static final int LAYOUT_ITEMEMOJI = 45;
  private static final int LAYOUT_ITEMEXPLOREPROFEATURE = 46;
  private static final int LAYOUT_ITEMEXPLOREPRONONPRO = 47;
  private static final int LAYOUT_ITEMEXPLOREPROPRO = 48;
  private static final int LAYOUT_ITEMEXPLOREPRORATINGS = 49;
  private static final int LAYOUT_ITEMEXPLOREPROSECTION = 50;
  /**
   * First code of band 1: (51 - 1) / 50 = 1, whereas LAYOUT_ITEMEXPLOREPROSECTION just above, at
   * 50, gives 49 / 50 = 0. Renumbering a constant across the 50 boundary therefore moves its case
   * between createLayoutBinding and the inline band-1 switch, and the case body has to move with
   * it.
   */
  private static final int LAYOUT_ITEMMEALDETAILFOODRECIPE = 51;
  private static final int LAYOUT_ITEMMEALDETAILRECIPE = 52;
  private static final int LAYOUT_ITEMMEALPLAN = 53;
  private static final int LAYOUT_ITEMMEALPLANCREATORLARGE = 54;
  private static final int LAYOUT_ITEMMILESTONE = 55;
  private static final int LAYOUT_ITEMONBOARDINGSUGGESTEDGROUPS = 56;
  private static final int LAYOUT_ITEMPINNEDPOST = 57;
  private static final int LAYOUT_ITEMPINNEDWRAPPER = 58;
  private static final int LAYOUT_ITEMPOST = 59;
  private static final int LAYOUT_ITEMPROFILEPROGRESSWRAPPER = 60;
  private static final int LAYOUT_ITEMPROFILEUSERMEALPLANS = 61;
  private static final int LAYOUT_ITEMPROGRESSACTIVITY = 62;
  private static final int LAYOUT_ITEMPROGRESSFOOD = 63;
  private static final int LAYOUT_ITEMPROGRESSWEIGHT = 64;
  /**
   * At 65 this gives 64 / 50 = 1. It is one of the band-1 codes with two variants, chosen by the
   * "layout/" or "layout-sw600dp/" prefix of the root tag.
   */
  private static final int LAYOUT_ITEMRECIPESEARCH = 65;
  private static final int LAYOUT_ITEMRECIPESEARCHNORECENT = 66;
  private static final int LAYOUT_ITEMRECIPESEARCHPLAINTEXT = 67;
  private static final int LAYOUT_ITEMRECIPESEARCHRECENTWRAPPER = 68;
  private static final int LAYOUT_ITEMRECIPESEARCHRECIPE = 69;
  private static final int LAYOUT_ITEMRECIPESEARCHSPACE = 70;
  private static final int LAYOUT_ITEMSECTIONHEADER = 71;
  private static final int LAYOUT_ITEMSHARETYPE = 72;
  private static final int LAYOUT_ITEMUSERFOLLOWINGFOLLOWERS = 73;
  private static final int LAYOUT_ITEMVOICETRACKINGADDMORE = 74;
  private static final int LAYOUT_ITEMVOICETRACKINGFOOD = 75;
  private static final int LAYOUT_LAYOUTBOTTOMACTION = 76;
  private static final int LAYOUT_LAYOUTBOTTOMACTIONMAINBG = 77;
  private static final int LAYOUT_LAYOUTBOTTOMCOMMENT = 78;
  private static final int LAYOUT_LAYOUTCALENDARHEADER = 79;
  private static final int LAYOUT_LAYOUTCALENDARDAY = 80;
  private static final int LAYOUT_LAYOUTCOUNTRYPICKER = 81;
  private static final int LAYOUT_LAYOUTMEALPLANSNAPSHOT = 82;
  private static final int LAYOUT_LAYOUTNODATA = 83;
  private static final int LAYOUT_LAYOUTONBOARDINGUPGRADEBASIC = 84;
  private static final int LAYOUT_LAYOUTONBOARDINGUPGRADEPRO = 85;
  private static final int LAYOUT_LAYOUTPERMISSIONREQUEST = 86;
  private static final int LAYOUT_LAYOUTRECIPEERRORLOADING = 87;
  private static final int LAYOUT_LAYOUTRECIPENODATA = 88;
  private static final int LAYOUT_LAYOUTRECIPESNAPSHOT = 89;
  private static final int LAYOUT_LAYOUTSEARCHNOGROUP = 90;
  private static final int LAYOUT_LAYOUTSEARCHRECIPE = 91;
  private static final int LAYOUT_MEALPLANCREATORSFRAGMENT = 92;
  private static final int LAYOUT_MEALPLANSCATEGORYFRAGMENT = 93;
  private static final int LAYOUT_TOOLBARCOMMUNITYSEARCH = 94;
  private static final int LAYOUT_TOOLBARCOMMUNITYSUBPAGE = 95;
  private static final int LAYOUT_TOOLBARPROGRESSHOME = 96;
  private static final int LAYOUT_TOOLBARPROGRESSSUBPAGE = 97;
  private static final int LAYOUT_TOOLBARRECIPE = 98;
  private static final int LAYOUT_TOOLBARSETTINGSHOME = 99;
  private static final int LAYOUT_TOOLBARSETTINGSSUBPAGE = 100;
  /**
   * 101 gives (101 - 1) / 50 = 2, so this toolbar code is handled in the band-2 switch, while the
   * other toolbar codes, 94 to 100, stay in band 1. The next two codes, 102 and 103, are band 2 as
   * well.
   */
  private static final int LAYOUT_TOOLBARTRACKERHOME = 101;
  private static final int LAYOUT_VIEWEMPTYGROCERIES = 102;
  private static final int LAYOUT_VIEWLOSSPLANBADGE = 103;

  /**
   * Codes from here on are out of order and skip values; only uniqueness and band matter. 104
   * gives 103 / 50 = 2, and 121 to 149 give 2 as well, the highest being 148 / 50 = 2. A code of
   * 151 or more would give band 3, which no switch handles, so getDataBinder would return null for
   * it.
   */
  private static final int LAYOUT_FRAGMENTUPGRADEPRO = 104;
  private static final int LAYOUT_FRAGMENTSHARECOMMUNITYMILESTONES = 147;
  private static final int LAYOUT_ITEMSHARECOMMUNITYMILESTONE = 148;
  private static final int LAYOUT_LAYOUTSEARCHNODATA = 149;
  private static final int LAYOUT_ITEMFILTERDISH = 121;
  private static final int LAYOUT_ITEMRECIPEHUBSTANDARDCARD = 122;
  private static final int LAYOUT_ITEMRECIPEHUBHEADER = 123;
  private static final int LAYOUT_ITEMRECIPEHUBSTANDARDCARDWRAPPER = 124;
  private static final int LAYOUT_ITEMRECIPEHUBUPGRADEBANNER = 125;
  private static final int LAYOUT_FRAGMENTRECIPESEARCH = 126;
  private static final int LAYOUT_FRAGMENTRECIPESEARCHRECENT = 127;
  private static final int LAYOUT_FRAGMENTRECIPERESULTSGATED = 128;
  private static final int LAYOUT_FRAGMENTBEFOREAFTER = 141;
  private static final int LAYOUT_LAYOUTBEFOREAFTER = 142;
  /**
   * 136 lies between 128 and 141, inside band 2, so its case is in the second inline switch even
   * though the constant is declared last.
   */
  private static final int LAYOUT_ITEMUSERGROUPS = 136;

  /**
   * Keys are R.layout resource ids and values are the local codes above; both getDataBinder
   * overloads read it, while createLayoutBinding takes codes directly. The 103 is only an initial
   * capacity: the static block makes 113 puts and SparseIntArray grows as they arrive. Because the
   * table is static, it is filled once per class load and shared by every instance.
   */
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(103);

  static {
    // Runs once when the class initialises, before any override can read the table. The order of
    // the puts is free, but a second put with the same layout key would replace the earlier code,
    // so each R.layout id must appear once. A layout left out of the table is never bound by this
    // mapper, even if a case for its code exists.
    layoutIdCodes.put(R.layout.bottom_sheet_meal_plan_date, LAYOUT_BOTTOMSHEETMEALPLANDATE);
    layoutIdCodes.put(R.layout.bottomsheet_meal_details, LAYOUT_BOTTOMSHEETMEALDETAILS);
    layoutIdCodes.put(R.layout.dialog_check_profile, LAYOUT_DIALOGCHECKPROFILE);
    layoutIdCodes.put(R.layout.dialog_export_logs, LAYOUT_DIALOGEXPORTLOGS);
    layoutIdCodes.put(R.layout.fragment_add_promo_code, LAYOUT_FRAGMENTADDPROMOCODE);
    layoutIdCodes.put(R.layout.fragment_complete_info_about_me, LAYOUT_FRAGMENTCOMPLETEINFOABOUTME);
    layoutIdCodes.put(R.layout.fragment_complete_info_photo, LAYOUT_FRAGMENTCOMPLETEINFOPHOTO);
    layoutIdCodes.put(R.layout.fragment_complete_info_user_name, LAYOUT_FRAGMENTCOMPLETEINFOUSERNAME);
    layoutIdCodes.put(R.layout.fragment_complete_profile_done, LAYOUT_FRAGMENTCOMPLETEPROFILEDONE);
    layoutIdCodes.put(R.layout.fragment_complete_profile_intro, LAYOUT_FRAGMENTCOMPLETEPROFILEINTRO);
    layoutIdCodes.put(R.layout.fragment_complete_task, LAYOUT_FRAGMENTCOMPLETETASK);
    layoutIdCodes.put(R.layout.fragment_debug_center, LAYOUT_FRAGMENTDEBUGCENTER);
    layoutIdCodes.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    layoutIdCodes.put(R.layout.fragment_home_tracker_scroll, LAYOUT_FRAGMENTHOMETRACKERSCROLL);
    layoutIdCodes.put(R.layout.fragment_landing, LAYOUT_FRAGMENTLANDING);
    layoutIdCodes.put(R.layout.fragment_learn_basics, LAYOUT_FRAGMENTLEARNBASICS);
    layoutIdCodes.put(R.layout.fragment_loss_plan_mismatch, LAYOUT_FRAGMENTLOSSPLANMISMATCH);
    layoutIdCodes.put(R.layout.fragment_meal_plan_upgrade_dialog, LAYOUT_FRAGMENTMEALPLANUPGRADEDIALOG);
    layoutIdCodes.put(R.layout.fragment_mealplan_overflow_menu, LAYOUT_FRAGMENTMEALPLANOVERFLOWMENU);
    layoutIdCodes.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    layoutIdCodes.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    layoutIdCodes.put(R.layout.fragment_onboard_upgrade, LAYOUT_FRAGMENTONBOARDUPGRADE);
    layoutIdCodes.put(R.layout.fragment_onboarding_suggested_groups, LAYOUT_FRAGMENTONBOARDINGSUGGESTEDGROUPS);
    layoutIdCodes.put(R.layout.fragment_phone_verification_input, LAYOUT_FRAGMENTPHONEVERIFICATIONINPUT);
    // fragment_home_setting maps to 14 although it is put after code 25; lookups go by key, so its
    // position in this list changes nothing.
    layoutIdCodes.put(R.layout.fragment_home_setting, LAYOUT_FRAGMENTHOMESETTING);
    layoutIdCodes.put(R.layout.fragment_reminders, LAYOUT_FRAGMENTREMINDERS);
    layoutIdCodes.put(R.layout.fragment_settings_settings, LAYOUT_FRAGMENTSETTINGSSETTINGS);
    layoutIdCodes.put(R.layout.fragment_unhealthy_habits, LAYOUT_FRAGMENTUNHEALTHYHABITS);
    layoutIdCodes.put(R.layout.header_progress_activity, LAYOUT_HEADERPROGRESSACTIVITY);
    layoutIdCodes.put(R.layout.header_progress_food, LAYOUT_HEADERPROGRESSFOOD);
    layoutIdCodes.put(R.layout.header_progress_weight, LAYOUT_HEADERPROGRESSWEIGHT);
    layoutIdCodes.put(R.layout.item_explore_pro_ratings, LAYOUT_ITEMEXPLOREPRORATINGS);
    layoutIdCodes.put(R.layout.header_share_meal_plan, LAYOUT_HEADERSHAREMEALPLAN);
    layoutIdCodes.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    layoutIdCodes.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    layoutIdCodes.put(R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    layoutIdCodes.put(R.layout.layout_bottom_comment, LAYOUT_LAYOUTBOTTOMCOMMENT);
    layoutIdCodes.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    layoutIdCodes.put(R.layout.item_explore_pro_feature, LAYOUT_ITEMEXPLOREPROFEATURE);
    layoutIdCodes.put(R.layout.item_explore_pro_non_pro, LAYOUT_ITEMEXPLOREPRONONPRO);
    layoutIdCodes.put(R.layout.item_explore_pro_pro, LAYOUT_ITEMEXPLOREPROPRO);
    layoutIdCodes.put(R.layout.item_explore_pro_section, LAYOUT_ITEMEXPLOREPROSECTION);
    layoutIdCodes.put(R.layout.item_meal_detail_food_recipe, LAYOUT_ITEMMEALDETAILFOODRECIPE);
    layoutIdCodes.put(R.layout.item_meal_detail_recipe, LAYOUT_ITEMMEALDETAILRECIPE);
    layoutIdCodes.put(R.layout.item_meal_plan, LAYOUT_ITEMMEALPLAN);
    layoutIdCodes.put(R.layout.item_meal_plan_creator_large, LAYOUT_ITEMMEALPLANCREATORLARGE);
    layoutIdCodes.put(R.layout.meal_plan_creators_fragment, LAYOUT_MEALPLANCREATORSFRAGMENT);
    layoutIdCodes.put(R.layout.meal_plans_category_fragment, LAYOUT_MEALPLANSCATEGORYFRAGMENT);
    layoutIdCodes.put(R.layout.item_milestone, LAYOUT_ITEMMILESTONE);
    layoutIdCodes.put(R.layout.item_onboarding_suggested_groups, LAYOUT_ITEMONBOARDINGSUGGESTEDGROUPS);
    layoutIdCodes.put(R.layout.item_pinned_post, LAYOUT_ITEMPINNEDPOST);
    layoutIdCodes.put(R.layout.item_pinned_wrapper, LAYOUT_ITEMPINNEDWRAPPER);
    layoutIdCodes.put(R.layout.item_post, LAYOUT_ITEMPOST);
    layoutIdCodes.put(R.layout.item_profile_progress_wrapper, LAYOUT_ITEMPROFILEPROGRESSWRAPPER);
    layoutIdCodes.put(R.layout.item_profile_user_mealplans, LAYOUT_ITEMPROFILEUSERMEALPLANS);
    layoutIdCodes.put(R.layout.item_progress_activity, LAYOUT_ITEMPROGRESSACTIVITY);
    layoutIdCodes.put(R.layout.item_progress_food, LAYOUT_ITEMPROGRESSFOOD);
    layoutIdCodes.put(R.layout.item_progress_weight, LAYOUT_ITEMPROGRESSWEIGHT);
    layoutIdCodes.put(R.layout.item_recipe_search, LAYOUT_ITEMRECIPESEARCH);
    layoutIdCodes.put(R.layout.item_recipe_search_no_recent, LAYOUT_ITEMRECIPESEARCHNORECENT);
    layoutIdCodes.put(R.layout.item_recipe_search_plain_text, LAYOUT_ITEMRECIPESEARCHPLAINTEXT);
    layoutIdCodes.put(R.layout.item_recipe_search_recent_wrapper, LAYOUT_ITEMRECIPESEARCHRECENTWRAPPER);
    layoutIdCodes.put(R.layout.item_recipe_search_recipe, LAYOUT_ITEMRECIPESEARCHRECIPE);
    layoutIdCodes.put(R.layout.item_recipe_search_space, LAYOUT_ITEMRECIPESEARCHSPACE);
    layoutIdCodes.put(R.layout.item_section_header, LAYOUT_ITEMSECTIONHEADER);
    layoutIdCodes.put(R.layout.item_share_type, LAYOUT_ITEMSHARETYPE);
    layoutIdCodes.put(R.layout.item_voice_tracking_add_more, LAYOUT_ITEMVOICETRACKINGADDMORE);
    layoutIdCodes.put(R.layout.item_user_following_followers, LAYOUT_ITEMUSERFOLLOWINGFOLLOWERS);
    layoutIdCodes.put(R.layout.layout_bottom_action, LAYOUT_LAYOUTBOTTOMACTION);
    layoutIdCodes.put(R.layout.layout_bottom_action_main_bg, LAYOUT_LAYOUTBOTTOMACTIONMAINBG);
    layoutIdCodes.put(R.layout.layout_calendar_header, LAYOUT_LAYOUTCALENDARHEADER);
    layoutIdCodes.put(R.layout.layout_calendarday, LAYOUT_LAYOUTCALENDARDAY);
    layoutIdCodes.put(R.layout.layout_country_picker, LAYOUT_LAYOUTCOUNTRYPICKER);
    layoutIdCodes.put(R.layout.layout_meal_plan_snapshot, LAYOUT_LAYOUTMEALPLANSNAPSHOT);
    layoutIdCodes.put(R.layout.layout_no_data, LAYOUT_LAYOUTNODATA);
    layoutIdCodes.put(R.layout.layout_onboarding_upgrade_basic, LAYOUT_LAYOUTONBOARDINGUPGRADEBASIC);
    layoutIdCodes.put(R.layout.layout_onboarding_upgrade_pro, LAYOUT_LAYOUTONBOARDINGUPGRADEPRO);
    layoutIdCodes.put(R.layout.layout_recipe_error_loading, LAYOUT_LAYOUTRECIPEERRORLOADING);
    layoutIdCodes.put(R.layout.layout_recipe_no_data, LAYOUT_LAYOUTRECIPENODATA);
    layoutIdCodes.put(R.layout.layout_search_no_group, LAYOUT_LAYOUTSEARCHNOGROUP);
    layoutIdCodes.put(R.layout.layout_search_recipe, LAYOUT_LAYOUTSEARCHRECIPE);
    layoutIdCodes.put(R.layout.toolbar_community_search, LAYOUT_TOOLBARCOMMUNITYSEARCH);
    layoutIdCodes.put(R.layout.toolbar_community_subpage, LAYOUT_TOOLBARCOMMUNITYSUBPAGE);
    layoutIdCodes.put(R.layout.toolbar_progress_home, LAYOUT_TOOLBARPROGRESSHOME);
    layoutIdCodes.put(R.layout.toolbar_progress_subpage, LAYOUT_TOOLBARPROGRESSSUBPAGE);
    layoutIdCodes.put(R.layout.toolbar_recipe, LAYOUT_TOOLBARRECIPE);
    layoutIdCodes.put(R.layout.toolbar_settings_home, LAYOUT_TOOLBARSETTINGSHOME);
    layoutIdCodes.put(R.layout.toolbar_settings_subpage, LAYOUT_TOOLBARSETTINGSSUBPAGE);
    layoutIdCodes.put(R.layout.toolbar_tracker_home, LAYOUT_TOOLBARTRACKERHOME);
    layoutIdCodes.put(R.layout.view_empty_groceries, LAYOUT_VIEWEMPTYGROCERIES);
    layoutIdCodes.put(R.layout.view_loss_plan_badge, LAYOUT_VIEWLOSSPLANBADGE);
    // From here most entries carry band-2 codes (104, 121 to 128, 141, 142 and 136). Their cases
    // are in the second inline switch of getDataBinder, not in createLayoutBinding.
    layoutIdCodes.put(R.layout.fragment_upgrade_pro, LAYOUT_FRAGMENTUPGRADEPRO);
    layoutIdCodes.put(R.layout.item_filter_dish, LAYOUT_ITEMFILTERDISH);
    layoutIdCodes.put(R.layout.item_recipe_hub_standard_card, LAYOUT_ITEMRECIPEHUBSTANDARDCARD);
    layoutIdCodes.put(R.layout.item_recipe_hub_header, LAYOUT_ITEMRECIPEHUBHEADER);
    layoutIdCodes.put(R.layout.item_recipe_hub_standard_card_wrapper, LAYOUT_ITEMRECIPEHUBSTANDARDCARDWRAPPER);
    layoutIdCodes.put(R.layout.item_recipe_hub_upgrade_banner, LAYOUT_ITEMRECIPEHUBUPGRADEBANNER);
    layoutIdCodes.put(R.layout.fragment_recipe_search, LAYOUT_FRAGMENTRECIPESEARCH);
    layoutIdCodes.put(R.layout.fragment_recipe_search_recent, LAYOUT_FRAGMENTRECIPESEARCHRECENT);
    layoutIdCodes.put(R.layout.fragment_recipe_results_gated, LAYOUT_FRAGMENTRECIPERESULTSGATED);
    layoutIdCodes.put(R.layout.fragment_before_after, LAYOUT_FRAGMENTBEFOREAFTER);
    layoutIdCodes.put(R.layout.layout_before_after, LAYOUT_LAYOUTBEFOREAFTER);
    layoutIdCodes.put(R.layout.item_user_groups, LAYOUT_ITEMUSERGROUPS);
    // The remaining entries mix bands. fragment_user_following_followers (29) and codes 30 to 33
    // resolve in createLayoutBinding, the two milestone entries and the search-no-data entry (147
    // to 149) in band 2, and item_voice_tracking_food (75) and layout_permission_request (86) in
    // band 1.
    layoutIdCodes.put(R.layout.fragment_user_following_followers, LAYOUT_FRAGMENTUSERFOLLOWINGFOLLOWERS);
    layoutIdCodes.put(R.layout.fragment_share_community_milestones, LAYOUT_FRAGMENTSHARECOMMUNITYMILESTONES);
    layoutIdCodes.put(R.layout.item_share_community_milestone, LAYOUT_ITEMSHARECOMMUNITYMILESTONE);
    layoutIdCodes.put(R.layout.layout_search_no_data, LAYOUT_LAYOUTSEARCHNODATA);
    layoutIdCodes.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    layoutIdCodes.put(R.layout.fragment_voice_tracking, LAYOUT_FRAGMENTVOICETRACKING);
    layoutIdCodes.put(R.layout.fragment_weight_loss_plan, LAYOUT_FRAGMENTWEIGHTLOSSPLAN);
    layoutIdCodes.put(R.layout.fragment_weightloss_card, LAYOUT_FRAGMENTWEIGHTLOSSCARD);
    layoutIdCodes.put(R.layout.item_voice_tracking_food, LAYOUT_ITEMVOICETRACKINGFOOD);
    layoutIdCodes.put(R.layout.layout_permission_request, LAYOUT_LAYOUTPERMISSIONREQUEST);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in
   * layoutIdCodes or its code has no case, throws RuntimeException when the root has no tag, and
   * throws IllegalArgumentException when the tag matches no variant string. Example: item_post
   * maps to 59, and (59 - 1) / 50 = 1, so the band-1 switch compares the tag with
   * "layout/item_post_0" and builds a PostBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids from other modules are absent from the table and yield 0. The check below turns
    // that into a null result, meaning this mapper does not handle the layout.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down. Every case compares it with a literal on the left of
      // equals, so a tag that is not a String fails every comparison and ends in that case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag no variant can be chosen. This also fires for a root this method has
        // already bound, because the cases that map slots clear the root's plain tag with
        // setTag(null) after a match.
        throw new RuntimeException("view must have a tag");
      }
      // Bands keep each switch to at most 50 codes: code 11 gives 10 / 50 = 0, code 65 gives 64 /
      // 50 = 1 and code 147 gives 146 / 50 = 2. Integer division truncates, so 50 and 100 stay in
      // bands 0 and 1. A result with no case here falls out of the switch to the final return
      // null.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          // Band 0 is delegated with the tag already checked for null, so createLayoutBinding does
          // not repeat that check.
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          switch(localizedLayoutId) {
            // Both variants share code 65 and only the tag prefix separates them. The two strings
            // differ, so at most one branch can match whatever order they are tested in. Each
            // variant has its own class and its own sViewsWithIds, so their slot numbers may
            // differ.
            case  LAYOUT_ITEMRECIPESEARCH: {
              if ("layout/item_recipe_search_0".equals(tag)) {
                // mapBindings walks the tree and returns a five-slot array, with the root in slot
                // 0 and the other views placed by the id table. Each cast below throws
                // ClassCastException if the view in its slot has another class, while a null slot
                // passes any cast. Slot numbers and types must therefore follow the layout file.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                    RecipeSearchItemBindingImpl.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[1];
                RelativeLayout layout1 = (RelativeLayout) bindings[0];
                TextView view2 = (TextView) bindings[3];
                TextView view3 = (TextView) bindings[2];
                TextView view4 = (TextView) bindings[4];
                RecipeSearchItemBindingImpl impl = new RecipeSearchItemBindingImpl(component, view, layout1);
                // -1L has all 64 bits set, so every dirty-flag bit reads as set before
                // invalidateAll runs. The field is mDirtyFlags in this class but dirtyFlags in the
                // wide-screen class, and each case must use its own class's name.
                impl.mDirtyFlags = -1L;
                // Clears the "layout/…" string that was just matched. After this, passing the same
                // root to getDataBinder again fails at the missing-tag check instead of building a
                // second binding.
                impl.getRoot().setTag(null);
                // Attaches the binding to the root view. This attachment is separate from the
                // plain tag cleared just before, so clearing first does not undo it.
                impl.setRootTag(view);
                // Runs last, once the flags and the tags are in place, so the rebind it requests
                // starts from a fully marked binding.
                impl.invalidateAll();
                return impl;
              }
              // Wide-screen variant with the same five slots and slot types as the default branch,
              // but a different class, built from its own sViewsWithIds.
              if ("layout-sw600dp/item_recipe_search_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                    RecipeSearchItemBindingSw600dpImpl.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[1];
                RelativeLayout layout1 = (RelativeLayout) bindings[0];
                TextView view2 = (TextView) bindings[3];
                TextView view3 = (TextView) bindings[2];
                TextView view4 = (TextView) bindings[4];
                RecipeSearchItemBindingSw600dpImpl impl = new RecipeSearchItemBindingSw600dpImpl(component, view,
                    layout1);
                // This class names its dirty field dirtyFlags rather than mDirtyFlags; the value
                // is the same all-bits-set -1L.
                impl.dirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              // Reached when the tag names neither variant. A root tagged
              // "layout/item_recipe_search_1", for instance, produces "The tag for
              // item_recipe_search is invalid. Received: layout/item_recipe_search_1".
              throw new IllegalArgumentException("The tag for item_recipe_search is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMEALDETAILFOODRECIPE: {
              if ("layout/item_meal_detail_food_recipe_0".equals(tag)) {
                // Only the root view and the component are passed here, view first. This case maps
                // no slots, sets no flags and clears no tag, so every step after the tag check is
                // left to the constructor.
                return new MealDetailsFoodItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_meal_detail_food_recipe is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMEALDETAILRECIPE: {
              if ("layout/item_meal_detail_recipe_0".equals(tag)) {
                return new MealDetailsRecipeItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_meal_detail_recipe is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMEALPLAN: {
              if ("layout/item_meal_plan_0".equals(tag)) {
                return new MealPlanItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_meal_plan is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMEALPLANCREATORLARGE: {
              if ("layout/item_meal_plan_creator_large_0".equals(tag)) {
                // Four slots with the ConstraintLayout root in slot 0. Unlike the recipe-search
                // case, the constructor receives the image, the root and both text views, taken
                // from slots 1, 0, 3 and 2 in that order.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                    MealPlanCreatorLargeBindingImpl.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[1];
                ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
                MaterialTextView view2 = (MaterialTextView) bindings[3];
                MaterialTextView view3 = (MaterialTextView) bindings[2];
                MealPlanCreatorLargeBindingImpl impl = new MealPlanCreatorLargeBindingImpl(component, view, view1,
                    layout1, view2, view3);
                impl.mDirtyFlags = -1L;
                // The root's tag is cleared here through the binding's rootLayout field rather
                // than through getRoot().
                impl.rootLayout.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_meal_plan_creator_large is invalid. Received: " + tag);
            }
            case  LAYOUT_MEALPLANCREATORSFRAGMENT: {
              if ("layout/meal_plan_creators_fragment_0".equals(tag)) {
                // Passing sIncludes makes the included layouts arrive in their slots as binding
                // objects, which is why slots 3 and 2 are cast to binding types. Slot 1, the
                // status bar include, still comes back as a View.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6,
                    MealPlanCreatorsViewBindingImpl.sIncludes, MealPlanCreatorsViewBindingImpl.sViewsWithIds);
                RecipeErrorLoadingBinding binding1 = (RecipeErrorLoadingBinding) bindings[3];
                ToolbarSettingsSubpageBinding binding2 = (ToolbarSettingsSubpageBinding) bindings[2];
                SwipeRefreshLayout layout1 = (SwipeRefreshLayout) bindings[4];
                LinearLayout layout2 = (LinearLayout) bindings[0];
                RecyclerView view1 = (RecyclerView) bindings[5];
                MealPlanCreatorsViewBindingImpl impl = new MealPlanCreatorsViewBindingImpl(component, view, binding1,
                    binding2, layout1, layout2, view1);
                // Set before the status bar is bound below and before invalidateAll, so all bits
                // are marked before the rebind request.
                impl.mDirtyFlags = -1L;
                // The status bar include is bound through its static bind only when slot 1 is
                // non-null, and the binding that bind returns is not kept on impl.
                Object statusBar = bindings[1];
                if (statusBar != null) {
                  IncludeStatusBarBinding.bind((View) statusBar);
                }
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for meal_plan_creators_fragment is invalid. Received: " + tag);
            }
            // Same six-slot layout as meal_plan_creators_fragment: root 0, status bar 1, toolbar
            // include 2, error include 3, refresh layout 4, list 5. Only the binding class and its
            // static tables differ.
            case  LAYOUT_MEALPLANSCATEGORYFRAGMENT: {
              if ("layout/meal_plans_category_fragment_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6,
                    MealPlansCategoryViewBindingImpl.sIncludes, MealPlansCategoryViewBindingImpl.sViewsWithIds);
                RecipeErrorLoadingBinding binding1 = (RecipeErrorLoadingBinding) bindings[3];
                ToolbarSettingsSubpageBinding binding2 = (ToolbarSettingsSubpageBinding) bindings[2];
                SwipeRefreshLayout layout1 = (SwipeRefreshLayout) bindings[4];
                LinearLayout layout2 = (LinearLayout) bindings[0];
                RecyclerView view1 = (RecyclerView) bindings[5];
                MealPlansCategoryViewBindingImpl impl = new MealPlansCategoryViewBindingImpl(component, view, binding1,
                    binding2, layout1, layout2, view1);
                impl.mDirtyFlags = -1L;
                Object statusBar = bindings[1];
                if (statusBar != null) {
                  IncludeStatusBarBinding.bind((View) statusBar);
                }
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for meal_plans_category_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMILESTONE: {
              if ("layout/item_milestone_0".equals(tag)) {
                // Another view-first constructor: the mapper only checks the tag and leaves
                // mapping, flags and tag clearing to UserMilestoneBindingImpl.
                return new UserMilestoneBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_milestone is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMONBOARDINGSUGGESTEDGROUPS: {
              if ("layout/item_onboarding_suggested_groups_0".equals(tag)) {
                // The band-1 cases from here to item_post follow the same view-first pattern, so a
                // tag mismatch is the only failure this method itself raises for them.
                return new OnboardingSuggestedGroupsItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_onboarding_suggested_groups is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPINNEDPOST: {
              if ("layout/item_pinned_post_0".equals(tag)) {
                return new PinnedPostBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_pinned_post is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPINNEDWRAPPER: {
              if ("layout/item_pinned_wrapper_0".equals(tag)) {
                return new PinnedWrapperBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_pinned_wrapper is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPOST: {
              if ("layout/item_post_0".equals(tag)) {
                return new PostBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUSERFOLLOWINGFOLLOWERS: {
              if ("layout/item_user_following_followers_0".equals(tag)) {
                // Five slots. The avatar is slot 1 and the three TextViews run from slot 2 to
                // slot 4 in argument order (name, about, status), as sViewsWithIds keys them.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                    UserFollowingFollowersItemBindingImpl.sViewsWithIds);
                // Slot 0 is the root ConstraintLayout. The constructor takes the three text views
                // before the avatar even though the avatar holds the lower slot.
                ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
                TextView view1 = (TextView) bindings[2];
                TextView view2 = (TextView) bindings[3];
                TextView view3 = (TextView) bindings[4];
                UserAvatarView view4 = (UserAvatarView) bindings[1];
                UserFollowingFollowersItemBindingImpl impl = new UserFollowingFollowersItemBindingImpl(component, view,
                    layout1, view1, view2, view3, view4);
                impl.mDirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_user_following_followers is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPROFILEPROGRESSWRAPPER: {
              if ("layout/item_profile_progress_wrapper_0".equals(tag)) {
                // With one slot and no id table the array holds only the root, so indexing [0]
                // yields the ComposeView root directly.
                ComposeView view1 = (ComposeView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                UserProfileProgressWrapperBindingImpl impl = new UserProfileProgressWrapperBindingImpl(component, view,
                    view1);
                impl.mDirtyFlags = -1L;
                impl.composeView.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_profile_progress_wrapper is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPROFILEUSERMEALPLANS: {
              if ("layout/item_profile_user_mealplans_0".equals(tag)) {
                return new UserMealPlansBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_profile_user_mealplans is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPROGRESSACTIVITY: {
              if ("layout/item_progress_activity_0".equals(tag)) {
                return new ItemProgressActivityBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_progress_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPROGRESSFOOD: {
              if ("layout/item_progress_food_0".equals(tag)) {
                return new ItemProgressFoodBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_progress_food is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPROGRESSWEIGHT: {
              if ("layout/item_progress_weight_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                    ItemProgressWeightBindingImpl.sViewsWithIds);
                // Six slots, with the root LinearLayout in slot 0 not passed to the constructor.
                // Its tag is cleared below by casting slot 0 directly, which throws if the
                // layout's root is not a LinearLayout.
                ImageView view1 = (ImageView) bindings[3];
                TextView view2 = (TextView) bindings[1];
                TextView view3 = (TextView) bindings[2];
                TextView view4 = (TextView) bindings[4];
                TextView view5 = (TextView) bindings[5];
                ItemProgressWeightBindingImpl impl = new ItemProgressWeightBindingImpl(component, view, view1, view2,
                    view3, view4, view5);
                impl.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_progress_weight is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECIPESEARCHNORECENT: {
              if ("layout/item_recipe_search_no_recent_0".equals(tag)) {
                // One slot and no id table: the LinearLayout root is the only view mapped, and it
                // is also the constructor's only view argument.
                LinearLayout layout1 = (LinearLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                RecipeSearchItemNoRecentBindingImpl impl = new RecipeSearchItemNoRecentBindingImpl(component, view,
                    layout1);
                // The recipe-search item classes name their dirty field dirtyFlags, not
                // mDirtyFlags.
                impl.dirtyFlags = -1L;
                impl.rootLayout.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_recipe_search_no_recent is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECIPESEARCHPLAINTEXT: {
              if ("layout/item_recipe_search_plain_text_0".equals(tag)) {
                // Four slots: images in 1 and 3, a text view in 2 and the LinearLayout root in 0.
                // Only the root is passed to the constructor.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                    RecipeSearchItemPlainTextBindingImpl.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[1];
                ImageView view2 = (ImageView) bindings[3];
                LinearLayout layout1 = (LinearLayout) bindings[0];
                TextView view3 = (TextView) bindings[2];
                RecipeSearchItemPlainTextBindingImpl impl = new RecipeSearchItemPlainTextBindingImpl(component, view,
                    layout1);
                impl.dirtyFlags = -1L;
                impl.rootLayout.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_recipe_search_plain_text is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECIPESEARCHRECENTWRAPPER: {
              if ("layout/item_recipe_search_recent_wrapper_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                    RecipeSearchItemRecentWrapperBindingImpl.sViewsWithIds);
                RecyclerView view1 = (RecyclerView) bindings[2];
                RecyclerView view2 = (RecyclerView) bindings[3];
                TextView view3 = (TextView) bindings[1];
                // The constructor takes a trailing 0 instead of views, and the RecyclerViews from
                // slots 2 and 3 are assigned to impl's fields after it returns.
                RecipeSearchItemRecentWrapperBindingImpl impl = new RecipeSearchItemRecentWrapperBindingImpl(component,
                    view, 0);
                // Because of this, rvRecentRecipes and rvRecentSearches are only guaranteed to be
                // set once this assignment and the next have run, not while the constructor
                // executes.
                impl.rvRecentRecipes = view1;
                impl.rvRecentSearches = view2;
                impl.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_recipe_search_recent_wrapper is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECIPESEARCHRECIPE: {
              if ("layout/item_recipe_search_recipe_0".equals(tag)) {
                // Three slots with a MaterialCardView root in slot 0, the only view passed to the
                // constructor.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                    RecipeSearchItemRecipeBindingImpl.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[1];
                MaterialCardView view2 = (MaterialCardView) bindings[0];
                TextView view3 = (TextView) bindings[2];
                RecipeSearchItemRecipeBindingImpl impl = new RecipeSearchItemRecipeBindingImpl(component, view, view2);
                impl.dirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_recipe_search_recipe is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECIPESEARCHSPACE: {
              if ("layout/item_recipe_search_space_0".equals(tag)) {
                // The root here is a plain View, so the single slot needs no narrower cast.
                View view1 = (View) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                RecipeSearchItemSpaceBindingImpl impl = new RecipeSearchItemSpaceBindingImpl(component, view, view1);
                impl.dirtyFlags = -1L;
                // The root's tag is cleared through the spaceView field rather than through
                // getRoot().
                impl.spaceView.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_recipe_search_space is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSECTIONHEADER: {
              if ("layout/item_section_header_0".equals(tag)) {
                // The layout root is itself a TextView in the single slot; its tag is cleared
                // through titleView.
                TextView view1 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                SectionHeaderItemBindingImpl impl = new SectionHeaderItemBindingImpl(component, view, view1);
                impl.mDirtyFlags = -1L;
                impl.titleView.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_section_header is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSHARETYPE: {
              if ("layout/item_share_type_0".equals(tag)) {
                // Three slots, image 1, root card 0 and text 2, passed to the constructor in that
                // order.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                    ItemShareTypeBindingImpl.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[1];
                MaterialCardView view2 = (MaterialCardView) bindings[0];
                TextView view3 = (TextView) bindings[2];
                ItemShareTypeBindingImpl impl = new ItemShareTypeBindingImpl(component, view, view1, view2, view3);
                impl.mDirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_share_type is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVOICETRACKINGADDMORE: {
              if ("layout/item_voice_tracking_add_more_0".equals(tag)) {
                // Single-slot layout whose LinearLayout root is also the only view the constructor
                // receives.
                LinearLayout layout1 = (LinearLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                VoiceTrackingAddMoreItemBindingImpl impl = new VoiceTrackingAddMoreItemBindingImpl(component, view,
                    layout1);
                impl.mDirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_voice_tracking_add_more is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVOICETRACKINGFOOD: {
              if ("layout/item_voice_tracking_food_0".equals(tag)) {
                // Nine slots with a RelativeLayout root in slot 0: buttons in 7 and 6, images in
                // 3, 1 and 2, text views in 5 and 8, and a QDEmojiTextView in 4. The constructor
                // takes them in that listed order, not by slot number.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
                    VoiceTrackingFoodItemBindingImpl.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[7];
                MaterialButton button1 = (MaterialButton) bindings[6];
                ImageView view1 = (ImageView) bindings[3];
                ImageView view2 = (ImageView) bindings[1];
                ImageView view3 = (ImageView) bindings[2];
                RelativeLayout layout1 = (RelativeLayout) bindings[0];
                TextView view4 = (TextView) bindings[5];
                QDEmojiTextView view5 = (QDEmojiTextView) bindings[4];
                TextView view6 = (TextView) bindings[8];
                VoiceTrackingFoodItemBindingImpl impl = new VoiceTrackingFoodItemBindingImpl(component, view, button,
                    button1, view1, view2, view3, layout1, view4, view5, view6);
                impl.mDirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for item_voice_tracking_food is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMCOMMENT: {
              if ("layout/layout_bottom_comment_0".equals(tag)) {
                // Ten slots with the ConstraintLayout root in slot 0. Slot 7 must hold a
                // SocialEditText and slot 4 a constraint Group, or the casts throw
                // ClassCastException.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null,
                    LayoutBottomCommentBindingImpl.sViewsWithIds);
                View view1 = (View) bindings[6];
                ConstraintLayout layout1 = (ConstraintLayout) bindings[3];
                SocialEditText text = (SocialEditText) bindings[7];
                Group group = (Group) bindings[4];
                ImageView view2 = (ImageView) bindings[2];
                ImageView view3 = (ImageView) bindings[9];
                ConstraintLayout layout2 = (ConstraintLayout) bindings[0];
                RecyclerView view4 = (RecyclerView) bindings[1];
                RecyclerView view5 = (RecyclerView) bindings[5];
                TextView view6 = (TextView) bindings[8];
                LayoutBottomCommentBindingImpl impl = new LayoutBottomCommentBindingImpl(component, view, view1, text,
                    group, view2, view3, layout2, view4, view5, view6);
                impl.mDirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_bottom_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPERMISSIONREQUEST: {
              if ("layout/layout_permission_request_0".equals(tag)) {
                // Seven slots: buttons in 5 and 6, an image in 3 and text views in 2, 4 and 1. The
                // LinearLayout root in slot 0 is reached only for the tag clear.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                    PermissionRequestBindingImpl.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[5];
                MaterialButton button1 = (MaterialButton) bindings[6];
                ImageView view1 = (ImageView) bindings[3];
                TextView view2 = (TextView) bindings[2];
                TextView view3 = (TextView) bindings[4];
                TextView view4 = (TextView) bindings[1];
                PermissionRequestBindingImpl impl = new PermissionRequestBindingImpl(component, view, button, button1,
                    view1, view2, view3, view4);
                impl.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_permission_request is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMACTION: {
              // Here the wide-screen tag is tested first; the order is free because the two
              // literals cannot both equal one tag. Both variants use three slots with the same
              // types in the same positions.
              if ("layout-sw600dp/layout_bottom_action_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                    LayoutBottomActionBindingSw600dpImpl.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[2];
                MaterialButton button1 = (MaterialButton) bindings[1];
                MaterialCardView view1 = (MaterialCardView) bindings[0];
                LayoutBottomActionBindingSw600dpImpl impl = new LayoutBottomActionBindingSw600dpImpl(component, view,
                    button, view1);
                impl.mDirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              if ("layout/layout_bottom_action_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                    LayoutBottomActionBindingImpl.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[2];
                MaterialButton button1 = (MaterialButton) bindings[1];
                MaterialCardView view1 = (MaterialCardView) bindings[0];
                LayoutBottomActionBindingImpl impl = new LayoutBottomActionBindingImpl(component, view, button, view1);
                impl.mDirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_bottom_action is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMACTIONMAINBG: {
              // Two slots: a button in 1 and the MaterialCardView root in 0, both passed to the
              // constructor.
              if ("layout/layout_bottom_action_main_bg_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                    LayoutBottomActionMainBgBindingImpl.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[1];
                MaterialCardView view1 = (MaterialCardView) bindings[0];
                LayoutBottomActionMainBgBindingImpl impl = new LayoutBottomActionMainBgBindingImpl(component, view,
                    button, view1);
                impl.mDirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_bottom_action_main_bg is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCALENDARHEADER: {
              if ("layout/layout_calendar_header_0".equals(tag)) {
                // Ten slots: a View in 9, a LinearLayout in 1 and seven MaterialTextViews in slots
                // 2 to 8. The root LinearLayout in slot 0 has its tag cleared by a direct cast.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null,
                    CalendarHeaderBindingImpl.sViewsWithIds);
                View view1 = (View) bindings[9];
                LinearLayout layout1 = (LinearLayout) bindings[1];
                MaterialTextView view2 = (MaterialTextView) bindings[2];
                MaterialTextView view3 = (MaterialTextView) bindings[3];
                MaterialTextView view4 = (MaterialTextView) bindings[4];
                MaterialTextView view5 = (MaterialTextView) bindings[5];
                MaterialTextView view6 = (MaterialTextView) bindings[6];
                MaterialTextView view7 = (MaterialTextView) bindings[7];
                MaterialTextView view8 = (MaterialTextView) bindings[8];
                CalendarHeaderBindingImpl impl = new CalendarHeaderBindingImpl(component, view, view1, layout1);
                impl.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_calendar_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCALENDARDAY: {
              if ("layout/layout_calendarday_0".equals(tag)) {
                // Three slots under a FrameLayout root, a View in 1 and a MaterialTextView in 2;
                // the root is cleared by a direct cast.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                    DayViewBindingImpl.sViewsWithIds);
                View view1 = (View) bindings[1];
                MaterialTextView view2 = (MaterialTextView) bindings[2];
                DayViewBindingImpl impl = new DayViewBindingImpl(component, view, view1, view2);
                impl.mDirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_calendarday is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCOUNTRYPICKER: {
              if ("layout/layout_country_picker_0".equals(tag)) {
                // The RecyclerView is the layout root, so one slot is enough; its tag is cleared
                // through the recyclerView field.
                RecyclerView view1 = (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                CountryPickerBindingImpl impl = new CountryPickerBindingImpl(component, view, view1);
                impl.mDirtyFlags = -1L;
                impl.recyclerView.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_country_picker is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMEALPLANSNAPSHOT: {
              if ("layout/layout_meal_plan_snapshot_0".equals(tag)) {
                // Nine slots under a CardView root. The constructor takes eight views from slots
                // 4, 6, 7, 1, 5, 2, 3 and 8; header_share_meal_plan uses the same slots under a
                // ConstraintLayout root.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
                    MealPlanSnapshotBindingImpl.sViewsWithIds);
                View view1 = (View) bindings[4];
                View view2 = (View) bindings[6];
                ImageView view3 = (ImageView) bindings[7];
                ImageView view4 = (ImageView) bindings[1];
                MaterialTextView view5 = (MaterialTextView) bindings[5];
                MaterialTextView view6 = (MaterialTextView) bindings[2];
                MaterialTextView view7 = (MaterialTextView) bindings[3];
                MaterialTextView view8 = (MaterialTextView) bindings[8];
                MealPlanSnapshotBindingImpl impl = new MealPlanSnapshotBindingImpl(component, view, view1, view2,
                    view3, view4, view5, view6, view7, view8);
                impl.mDirtyFlags = -1L;
                ((CardView) bindings[0]).setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_meal_plan_snapshot is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTNODATA: {
              if ("layout/layout_no_data_0".equals(tag)) {
                // Two slots: the FrameLayout root in 0, which is passed too, and a text view in 1.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                    LayoutNoDataBindingImpl.sViewsWithIds);
                FrameLayout layout1 = (FrameLayout) bindings[0];
                TextView view1 = (TextView) bindings[1];
                LayoutNoDataBindingImpl impl = new LayoutNoDataBindingImpl(component, view, layout1, view1);
                impl.mDirtyFlags = -1L;
                impl.rootLayout.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTONBOARDINGUPGRADEBASIC: {
              if ("layout/layout_onboarding_upgrade_basic_0".equals(tag)) {
                // Fourteen slots under a CardView root. Of the mapped views, the button in 13 and
                // the View in 4 are the ones handed to the constructor.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null,
                    OnboardingUpgradeBasicLayoutBindingImpl.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[13];
                View view1 = (View) bindings[4];
                AppCompatImageView view2 = (AppCompatImageView) bindings[1];
                LinearLayout layout1 = (LinearLayout) bindings[11];
                LinearLayout layout2 = (LinearLayout) bindings[8];
                LinearLayout layout3 = (LinearLayout) bindings[10];
                LinearLayout layout4 = (LinearLayout) bindings[7];
                LinearLayout layout5 = (LinearLayout) bindings[5];
                LinearLayout layout6 = (LinearLayout) bindings[6];
                TextView view3 = (TextView) bindings[2];
                TextView view4 = (TextView) bindings[3];
                TextView view5 = (TextView) bindings[12];
                TextView view6 = (TextView) bindings[9];
                OnboardingUpgradeBasicLayoutBindingImpl impl = new OnboardingUpgradeBasicLayoutBindingImpl(component,
                    view, button, view1);
                impl.mDirtyFlags = -1L;
                ((CardView) bindings[0]).setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_onboarding_upgrade_basic is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTONBOARDINGUPGRADEPRO: {
              if ("layout/layout_onboarding_upgrade_pro_0".equals(tag)) {
                // Eighteen slots under a CardView root, with a nested RelativeLayout in slot 1 and
                // an include root in slot 2. Both the root and slot 1 have their tags cleared
                // after construction.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, null,
                    OnboardingUpgradeProLayoutBindingImpl.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[17];
                View view1 = (View) bindings[8];
                AppCompatImageView view2 = (AppCompatImageView) bindings[3];
                LinearLayout layout1 = (LinearLayout) bindings[15];
                LinearLayout layout2 = (LinearLayout) bindings[12];
                LinearLayout layout3 = (LinearLayout) bindings[14];
                LinearLayout layout4 = (LinearLayout) bindings[11];
                LinearLayout layout5 = (LinearLayout) bindings[9];
                LinearLayout layout6 = (LinearLayout) bindings[10];
                RelativeLayout layout7 = (RelativeLayout) bindings[4];
                Object selectButtons = bindings[2];
                // The select-buttons include is bound from its root view when present and left
                // null otherwise, so impl can receive null for it.
                LayoutUpgradeSelectBtnsBinding binding1 = selectButtons != null
                    ? LayoutUpgradeSelectBtnsBinding.bind((View) selectButtons) : null;
                TextView view3 = (TextView) bindings[5];
                TextView view4 = (TextView) bindings[7];
                TextView view5 = (TextView) bindings[16];
                TextView view6 = (TextView) bindings[13];
                TextView view7 = (TextView) bindings[6];
                OnboardingUpgradeProLayoutBindingImpl impl = new OnboardingUpgradeProLayoutBindingImpl(component, view,
                    button, view1, binding1, view7);
                impl.mDirtyFlags = -1L;
                ((CardView) bindings[0]).setTag(null);
                ((RelativeLayout) bindings[1]).setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_onboarding_upgrade_pro is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRECIPEERRORLOADING: {
              if ("layout/layout_recipe_error_loading_0".equals(tag)) {
                // Single-slot layout: the LinearLayout root is the only view mapped and passed.
                LinearLayout layout1 = (LinearLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                RecipeErrorLoadingBindingImpl impl = new RecipeErrorLoadingBindingImpl(component, view, layout1);
                impl.mDirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_recipe_error_loading is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRECIPENODATA: {
              if ("layout/layout_recipe_no_data_0".equals(tag)) {
                // Two slots: a button in 1 and the LinearLayout root in 0, with only the root
                // passed to the constructor.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                    RecipeNoDataBindingImpl.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[1];
                LinearLayout layout1 = (LinearLayout) bindings[0];
                RecipeNoDataBindingImpl impl = new RecipeNoDataBindingImpl(component, view, layout1);
                impl.mDirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_recipe_no_data is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSEARCHNOGROUP: {
              if ("layout/layout_search_no_group_0".equals(tag)) {
                TextView view1 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                LayoutSearchNoGroupBindingImpl impl = new LayoutSearchNoGroupBindingImpl(component, view, view1);
                impl.mDirtyFlags = -1L;
                // tvSearchNoGroup is the text-view root taken from the single slot, so clearing it
                // clears the tag matched above.
                impl.tvSearchNoGroup.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_search_no_group is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSEARCHRECIPE: {
              // Wide-screen variant tested first. Both variants map five slots with identical
              // types: an input field in 1, an image in 2, a ProgressBar in 3, a text view in 4
              // and the RelativeLayout root in 0. Both name their dirty field dirtyFlags.
              if ("layout-sw600dp/layout_search_recipe_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                    SearchRecipeBindingSw600dpImpl.sViewsWithIds);
                TextInputEditText text = (TextInputEditText) bindings[1];
                ImageView view1 = (ImageView) bindings[2];
                ProgressBar bar = (ProgressBar) bindings[3];
                RelativeLayout layout1 = (RelativeLayout) bindings[0];
                TextView view2 = (TextView) bindings[4];
                SearchRecipeBindingSw600dpImpl impl = new SearchRecipeBindingSw600dpImpl(component, view, text, view1,
                    bar, layout1, view2);
                impl.dirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              if ("layout/layout_search_recipe_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                    SearchRecipeBindingImpl.sViewsWithIds);
                TextInputEditText text = (TextInputEditText) bindings[1];
                ImageView view1 = (ImageView) bindings[2];
                ProgressBar bar = (ProgressBar) bindings[3];
                RelativeLayout layout1 = (RelativeLayout) bindings[0];
                TextView view2 = (TextView) bindings[4];
                SearchRecipeBindingImpl impl = new SearchRecipeBindingImpl(component, view, text, view1, bar, layout1,
                    view2);
                impl.dirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_search_recipe is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARCOMMUNITYSEARCH: {
              if ("layout/toolbar_community_search_0".equals(tag)) {
                // This class exposes its id table as viewIds rather than sViewsWithIds. Five
                // slots: the Toolbar is the root in slot 0 and a RelativeLayout sits in slot 1.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                    ToolbarCommunitySearchBindingImpl.viewIds);
                EditText text = (EditText) bindings[4];
                ImageButton button = (ImageButton) bindings[2];
                ImageButton button1 = (ImageButton) bindings[3];
                RelativeLayout layout1 = (RelativeLayout) bindings[1];
                Toolbar toolbar = (Toolbar) bindings[0];
                ToolbarCommunitySearchBindingImpl impl = new ToolbarCommunitySearchBindingImpl(component, view, text,
                    button, button1, toolbar);
                impl.mDirtyFlags = -1L;
                impl.toolbar.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for toolbar_community_search is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARCOMMUNITYSUBPAGE: {
              if ("layout/toolbar_community_subpage_0".equals(tag)) {
                // The Toolbar is the layout root and the only slot, and the constructor receives
                // it directly.
                Toolbar toolbar = (Toolbar) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                ToolbarCommunitySubpageBindingImpl impl = new ToolbarCommunitySubpageBindingImpl(component, view,
                    toolbar);
                impl.mDirtyFlags = -1L;
                impl.toolbar.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for toolbar_community_subpage is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARPROGRESSHOME: {
              if ("layout/toolbar_progress_home_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                    ToolbarProgressHomeBindingImpl.sViewsWithIds);
                // Two slots: an image in 1 and the Toolbar root in 0, the same shape as
                // toolbar_settings_home.
                ImageView view1 = (ImageView) bindings[1];
                Toolbar toolbar = (Toolbar) bindings[0];
                ToolbarProgressHomeBindingImpl impl = new ToolbarProgressHomeBindingImpl(component, view, view1,
                    toolbar);
                impl.mDirtyFlags = -1L;
                impl.toolbar.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for toolbar_progress_home is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARPROGRESSSUBPAGE: {
              if ("layout/toolbar_progress_subpage_0".equals(tag)) {
                Toolbar toolbar = (Toolbar) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                ToolbarProgressSubpageBindingImpl impl = new ToolbarProgressSubpageBindingImpl(component, view,
                    toolbar);
                impl.mDirtyFlags = -1L;
                impl.toolbar.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for toolbar_progress_subpage is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARRECIPE: {
              if ("layout/toolbar_recipe_0".equals(tag)) {
                Toolbar toolbar = (Toolbar) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                ToolbarRecipeBindingImpl impl = new ToolbarRecipeBindingImpl(component, view, toolbar);
                impl.mDirtyFlags = -1L;
                impl.toolbar.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for toolbar_recipe is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARSETTINGSHOME: {
              if ("layout/toolbar_settings_home_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                    ToolbarSettingsHomeBindingImpl.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[1];
                Toolbar toolbar = (Toolbar) bindings[0];
                ToolbarSettingsHomeBindingImpl impl = new ToolbarSettingsHomeBindingImpl(component, view, view1,
                    toolbar);
                impl.mDirtyFlags = -1L;
                impl.toolbar.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for toolbar_settings_home is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARSETTINGSSUBPAGE: {
              if ("layout/toolbar_settings_subpage_0".equals(tag)) {
                Toolbar toolbar = (Toolbar) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                ToolbarSettingsSubpageBindingImpl impl = new ToolbarSettingsSubpageBindingImpl(component, view,
                    toolbar);
                impl.mDirtyFlags = -1L;
                impl.toolbar.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for toolbar_settings_subpage is invalid. Received: " + tag);
            }
          }
          // Band-1 codes with no case here reach this break, leave the outer switch and end at the
          // final return null.
          break;
        }
        case 2: {
          switch(localizedLayoutId) {
            // Band-2 switch for codes 101 to 149. Unlike the earlier bands, several of these cases
            // are view-first constructors named with full package paths.
            case  LAYOUT_ITEMFILTERDISH: {
              if ("layout/item_filter_dish_0".equals(tag)) {
                // Most band-2 constructors take the component first. RecipeSearchBindingImpl,
                // RecipeSearchRecentBindingImpl, RecipeResultsGatedBindingImpl and
                // UpgradeProBindingImpl take the view first, and swapping the two does not compile
                // because the parameter types differ.
                return new com.evdanor.itb.business.databinding.FilterDishItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_filter_dish is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECIPEHUBSTANDARDCARD: {
              if ("layout/item_recipe_hub_standard_card_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.RecipeHubItemStandardCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_recipe_hub_standard_card is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECIPEHUBHEADER: {
              if ("layout/item_recipe_hub_header_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.RecipeHubItemHeaderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_recipe_hub_header is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECIPEHUBSTANDARDCARDWRAPPER: {
              if ("layout/item_recipe_hub_standard_card_wrapper_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.RecipeHubItemStandardCardWrapperBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_recipe_hub_standard_card_wrapper is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECIPEHUBUPGRADEBANNER: {
              if ("layout/item_recipe_hub_upgrade_banner_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.RecipeHubItemUpgradeBannerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_recipe_hub_upgrade_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECIPESEARCH: {
              if ("layout/fragment_recipe_search_0".equals(tag)) {
                // View-first constructor: nothing beyond the tag check happens in this method.
                return new com.evdanor.itb.business.databinding.RecipeSearchBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_recipe_search is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECIPESEARCHRECENT: {
              if ("layout/fragment_recipe_search_recent_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.RecipeSearchRecentBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_recipe_search_recent is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBEFOREAFTER: {
              if ("layout/fragment_before_after_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.BeforeAfterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_before_after is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUSERGROUPS: {
              if ("layout/item_user_groups_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.UserGroupsItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_user_groups is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBEFOREAFTER: {
              if ("layout/layout_before_after_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.LayoutBeforeAfterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_before_after is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECIPERESULTSGATED: {
              if ("layout/fragment_recipe_results_gated_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.RecipeResultsGatedBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_recipe_results_gated is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSHARECOMMUNITYMILESTONES: {
              if ("layout/fragment_share_community_milestones_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.ShareCommunityMilestonesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_share_community_milestones is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSHARECOMMUNITYMILESTONE: {
              if ("layout/item_share_community_milestone_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.ShareCommunityMilestoneItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_share_community_milestone is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSEARCHNODATA: {
              if ("layout/layout_search_no_data_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.LayoutSearchNoDataBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_search_no_data is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUPGRADEPRO: {
              if ("layout/fragment_upgrade_pro_0".equals(tag)) {
                return new com.evdanor.itb.business.databinding.UpgradeProBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_upgrade_pro is invalid. Received: " + tag);
            }
            // Twelve slots: the Toolbar root in 0, a ConstraintLayout in 1, a FrameLayout in 2,
            // two included layouts in 3 and 4, and images and a text view in 5 to 11.
            case  LAYOUT_TOOLBARTRACKERHOME: {
              if ("layout/toolbar_tracker_home_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null,
                    ToolbarTrackerHomeBindingImpl.sViewsWithIds);
                FrameLayout layout1 = (FrameLayout) bindings[2];
                ImageView view1 = (ImageView) bindings[11];
                ImageView view2 = (ImageView) bindings[7];
                ImageView view3 = (ImageView) bindings[5];
                ImageView view4 = (ImageView) bindings[10];
                // Slot 3 holds the root of an included layout as a plain View, checked by hand
                // here instead of through a binding class.
                Object lockInclude = bindings[3];
                if (lockInclude != null) {
                  View lockView = (View) lockInclude;
                  int lockId = R.id.iv_lock;
                  // findChildViewById searches below the include root and returns null when no
                  // view has the id. getResourceName then turns the id into a readable
                  // "package:type/name" form for the message.
                  if ((ImageView) ViewBindings.findChildViewById(lockView, lockId) == null) {
                    throw new NullPointerException("Missing required view with ID: "
                        .concat(lockView.getResources().getResourceName(lockId)));
                  }
                  // Also casts the include root, so an include whose root is not a
                  // ConstraintLayout throws ClassCastException here.
                  ConstraintLayout lockLayout = (ConstraintLayout) lockView;
                }
                ImageView view5 = (ImageView) bindings[8];
                ImageView view6 = (ImageView) bindings[9];
                Toolbar toolbar = (Toolbar) bindings[0];
                TextView view7 = (TextView) bindings[6];
                // Slot 4 is the second include. Its two animation ids come from another package's
                // R class, not from this module's R.
                Object animationInclude = bindings[4];
                if (animationInclude != null) {
                  View animationView = (View) animationInclude;
                  // both animation views must be present; the exception names the first one missing
                  int missingId = com.selrovan.tracker.R.id.background_view;
                  // The first id is tested before the second, so when both views are absent the
                  // message names only the first one.
                  if ((LottieAnimationView) ViewBindings.findChildViewById(animationView, missingId) == null) {
                    throw new NullPointerException("Missing required view with ID: "
                        .concat(animationView.getResources().getResourceName(missingId)));
                  }
                  // The same variable is reused for the second id, so the message always names the
                  // id that was actually tested.
                  missingId = com.selrovan.tracker.R.id.sparkle_view;
                  if ((LottieAnimationView) ViewBindings.findChildViewById(animationView, missingId) == null) {
                    throw new NullPointerException("Missing required view with ID: "
                        .concat(animationView.getResources().getResourceName(missingId)));
                  }
                  // The cast rejects an include root that is not a ConstraintLayout; the value
                  // itself is not kept.
                  ConstraintLayout animationLayout = (ConstraintLayout) animationView;
                }
                // Only the FrameLayout from slot 2 and the Toolbar root reach the constructor; the
                // two includes are checked but not stored.
                ToolbarTrackerHomeBindingImpl impl = new ToolbarTrackerHomeBindingImpl(component, view, layout1,
                    toolbar);
                impl.mDirtyFlags = -1L;
                // Three tags are cleared here: the FrameLayout through its field, the
                // ConstraintLayout in slot 1 by a direct cast, and the Toolbar root.
                impl.frameLayout.setTag(null);
                ((ConstraintLayout) bindings[1]).setTag(null);
                impl.toolbar.setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for toolbar_tracker_home is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWEMPTYGROCERIES: {
              // Three slots: a button in 2, a text view in 1 and a LinearLayout root in 0 cleared
              // by a direct cast.
              if ("layout/view_empty_groceries_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                    EmptyGroceriesBindingImpl.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[2];
                TextView view1 = (TextView) bindings[1];
                EmptyGroceriesBindingImpl impl = new EmptyGroceriesBindingImpl(component, view, button, view1);
                impl.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for view_empty_groceries is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWLOSSPLANBADGE: {
              // Two slots: an image in 1 and the CardView root in 0. Both are passed to
              // LossPlanBadgeViewImpl, whose name lacks the usual Binding suffix.
              if ("layout/view_loss_plan_badge_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                    LossPlanBadgeViewImpl.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[1];
                CardView view2 = (CardView) bindings[0];
                LossPlanBadgeViewImpl impl = new LossPlanBadgeViewImpl(component, view, view1, view2);
                impl.mDirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for view_loss_plan_badge is invalid. Received: " + tag);
            }
          }
          // Band-2 codes with no case here leave the switch at this break and end at the final
          // return null.
          break;
        }
      }
    }
    // Reached when the code is 0, when the band is 3 or more, or when a band switch has no case
    // for the code.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views, where views[0] supplies the tag. It
   * returns null for a null or empty array and also on every path after the checks, since no case
   * here builds a binding. A known layout whose first view is untagged still throws
   * RuntimeException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] is never read on an empty array and cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the unknown-layout path and the tagged path end here, so callers always get null from
    // this overload.
    return null;
  }

  /**
   * Builds band-0 bindings. layoutId here is the local code, not an R.layout id, and tag must
   * already be known to be non-null. Because the method is public and static it can be called
   * without the table lookup, but codes it has no case for, such as 59, return null. Tag rules and
   * exceptions match the inline switches.
   */
  public static ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
      switch(layoutId) {
        case LAYOUT_BOTTOMSHEETMEALPLANDATE: {
          if ("layout/bottom_sheet_meal_plan_date_0".equals(tag)) {
            // View-first constructor: no slot mapping, flags or tag clearing happen in this
            // method.
            return new MealPlanDateMenuBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_meal_plan_date is invalid. Received: " + tag);
        }
        case LAYOUT_BOTTOMSHEETMEALDETAILS: {
          if ("layout/bottomsheet_meal_details_0".equals(tag)) {
            return new MealDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_meal_details is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCHECKPROFILE: {
          if ("layout/dialog_check_profile_0".equals(tag)) {
            return new CheckProfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_check_profile is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGEXPORTLOGS: {
          if ("layout/dialog_export_logs_0".equals(tag)) {
            return new ExportLogsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_export_logs is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTADDPROMOCODE: {
          if ("layout/fragment_add_promo_code_0".equals(tag)) {
            return new AddPromoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_add_promo_code is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMPLETEINFOABOUTME: {
          if ("layout/fragment_complete_info_about_me_0".equals(tag)) {
            // Thirteen slots under a LinearLayout root, including three buttons in 10, 12 and 11,
            // a MaterialEditText in 8, a ThemedStatusBar in 1 and a ScrollView in 2. The
            // constructor receives the buttons in the order 10, 12, 11, not by slot number.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null,
                AboutMeInfoCompleteProfileBindingImpl.sViewsWithIds);
            MaterialButton button = (MaterialButton) bindings[10];
            MaterialButton button1 = (MaterialButton) bindings[12];
            MaterialButton button2 = (MaterialButton) bindings[11];
            MaterialEditText text = (MaterialEditText) bindings[8];
            TextView view1 = (TextView) bindings[7];
            TextView view2 = (TextView) bindings[6];
            TextView view3 = (TextView) bindings[5];
            FrameLayout layout1 = (FrameLayout) bindings[9];
            Toolbar toolbar = (Toolbar) bindings[3];
            TextView view4 = (TextView) bindings[4];
            LinearLayout layout2 = (LinearLayout) bindings[0];
            ScrollView view5 = (ScrollView) bindings[2];
            ThemedStatusBar bar = (ThemedStatusBar) bindings[1];
            AboutMeInfoCompleteProfileBindingImpl impl = new AboutMeInfoCompleteProfileBindingImpl(component, view,
                button, button1, button2, text, layout1, toolbar, view4, layout2);
            impl.mDirtyFlags = -1L;
            impl.getRoot().setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_complete_info_about_me is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMPLETEINFOPHOTO: {
          if ("layout/fragment_complete_info_photo_0".equals(tag)) {
            return new PhotoInfoCompleteProfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_info_photo is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMPLETEINFOUSERNAME: {
          if ("layout/fragment_complete_info_user_name_0".equals(tag)) {
            // Same thirteen-slot shape as the about-me page, but the edit text is in 7 and an
            // AppCompatImageView takes slot 8. The constructor receives the image view right after
            // the edit text.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null,
                UserNameInfoCompleteProfileBindingImpl.sViewsWithIds);
            MaterialButton button = (MaterialButton) bindings[10];
            MaterialButton button1 = (MaterialButton) bindings[12];
            MaterialButton button2 = (MaterialButton) bindings[11];
            MaterialEditText text = (MaterialEditText) bindings[7];
            TextView view1 = (TextView) bindings[6];
            TextView view2 = (TextView) bindings[5];
            TextView view3 = (TextView) bindings[4];
            AppCompatImageView view4 = (AppCompatImageView) bindings[8];
            FrameLayout layout1 = (FrameLayout) bindings[9];
            Toolbar toolbar = (Toolbar) bindings[3];
            LinearLayout layout2 = (LinearLayout) bindings[0];
            ScrollView view5 = (ScrollView) bindings[2];
            ThemedStatusBar bar = (ThemedStatusBar) bindings[1];
            UserNameInfoCompleteProfileBindingImpl impl = new UserNameInfoCompleteProfileBindingImpl(component, view,
                button, button1, button2, text, view4, layout1, toolbar, layout2);
            impl.mDirtyFlags = -1L;
            impl.getRoot().setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_complete_info_user_name is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMPLETEPROFILEDONE: {
          if ("layout/fragment_complete_profile_done_0".equals(tag)) {
            return new DoneCompleteProfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile_done is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMPLETEPROFILEINTRO: {
          if ("layout/fragment_complete_profile_intro_0".equals(tag)) {
            return new IntroCompleteProfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile_intro is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMPLETETASK: {
          // The default tag is tested first, and the wide-screen class is chosen only by the
          // "layout-sw600dp/" prefix. Both are view-first constructors with no mapping here.
          if ("layout/fragment_complete_task_0".equals(tag)) {
            return new CompleteTaskBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_complete_task_0".equals(tag)) {
            return new CompleteTaskBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_task is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTDEBUGCENTER: {
          if ("layout/fragment_debug_center_0".equals(tag)) {
            return new DebugCenterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_center is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            // The RecyclerView is the whole layout, so the single slot is both the root and the
            // view passed on; its tag is cleared through rvFilter.
            RecyclerView view1 = (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
            FilterBindingImpl impl = new FilterBindingImpl(component, view, view1);
            impl.mDirtyFlags = -1L;
            impl.rvFilter.setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            // Ten slots with sIncludes, so slot 1 comes back as a LayoutBottomActionBinding rather
            // than a View. The LinearLayout root in slot 0 has its tag cleared by a direct cast.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, UserProfileBindingImpl.sIncludes,
                UserProfileBindingImpl.sViewsWithIds);
            LayoutBottomActionBinding binding = (LayoutBottomActionBinding) bindings[1];
            AppBarLayout layout1 = (AppBarLayout) bindings[2];
            CollapsingToolbarLayout layout2 = (CollapsingToolbarLayout) bindings[3];
            SwipeRefreshLayout layout3 = (SwipeRefreshLayout) bindings[8];
            RelativeLayout layout4 = (RelativeLayout) bindings[4];
            ComposeView view1 = (ComposeView) bindings[5];
            RecyclerView view2 = (RecyclerView) bindings[9];
            Toolbar toolbar = (Toolbar) bindings[7];
            TextView view3 = (TextView) bindings[6];
            UserProfileBindingImpl impl = new UserProfileBindingImpl(component, view, binding, layout1, layout2,
                layout3, view1, view2, toolbar);
            impl.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTUSERFOLLOWINGFOLLOWERS: {
          if ("layout/fragment_user_following_followers_0".equals(tag)) {
            // Seven slots with sIncludes. Slots 4 and 3 hold binding objects for included layouts,
            // slot 2 holds the status bar include as a View, and slots 0 and 1 hold the
            // LinearLayout root and a FrameLayout, whose tags are both cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7,
                UserFollowingFollowersBindingImpl.sIncludes, UserFollowingFollowersBindingImpl.sViewsWithIds);
            LayoutSearchNoGroupBinding binding = (LayoutSearchNoGroupBinding) bindings[4];
            ToolbarCommunitySearchBinding binding1 = (ToolbarCommunitySearchBinding) bindings[3];
            SwipeRefreshLayout layout1 = (SwipeRefreshLayout) bindings[5];
            RecyclerView view1 = (RecyclerView) bindings[6];
            UserFollowingFollowersBindingImpl impl = new UserFollowingFollowersBindingImpl(component, view, binding,
                binding1, layout1, view1);
            impl.mDirtyFlags = -1L;
            // Both includes are linked in the binding's constructor, before the tags are cleared and before invalidateAll.
            Object statusBar = bindings[2];
            if (statusBar != null) {
              IncludeStatusBarBinding.bind((View) statusBar);
            }
            ((LinearLayout) bindings[0]).setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_user_following_followers is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTVOICETRACKING: {
          if ("layout/fragment_voice_tracking_0".equals(tag)) {
            return new VoiceTrackingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_tracking is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWEIGHTLOSSPLAN: {
          if ("layout/fragment_weight_loss_plan_0".equals(tag)) {
            // Twenty-seven slots with sIncludes. Slot 2 is a toolbar include binding and slot 1
            // the elevated status bar include as a View. The constructor takes views in its own
            // argument order, so adding a view means changing the slot cast and the constructor
            // call together.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 27, WeightLossBindingImpl.sIncludes,
                WeightLossBindingImpl.sViewsWithIds);
            ToolbarSettingsSubpageBinding binding = (ToolbarSettingsSubpageBinding) bindings[2];
            SingleOptionExpandableLayout layout1 = (SingleOptionExpandableLayout) bindings[22];
            SingleOptionExpandableLayout layout2 = (SingleOptionExpandableLayout) bindings[12];
            SingleOptionExpandableLayout layout3 = (SingleOptionExpandableLayout) bindings[19];
            RelativeLayout layout4 = (RelativeLayout) bindings[6];
            SingleOptionExpandableLayout layout5 = (SingleOptionExpandableLayout) bindings[20];
            RelativeLayout layout6 = (RelativeLayout) bindings[9];
            SingleOptionExpandableLayout layout7 = (SingleOptionExpandableLayout) bindings[13];
            ExpandableLayout layout8 = (ExpandableLayout) bindings[14];
            SingleOptionExpandableLayout layout9 = (SingleOptionExpandableLayout) bindings[23];
            SingleOptionExpandableLayout layout10 = (SingleOptionExpandableLayout) bindings[25];
            SingleOptionExpandableLayout layout11 = (SingleOptionExpandableLayout) bindings[24];
            SingleOptionExpandableLayout layout12 = (SingleOptionExpandableLayout) bindings[26];
            ExpandableLayout layout13 = (ExpandableLayout) bindings[16];
            ExpandableLayout layout14 = (ExpandableLayout) bindings[15];
            SingleOptionExpandableLayout layout15 = (SingleOptionExpandableLayout) bindings[21];
            RelativeLayout layout16 = (RelativeLayout) bindings[4];
            ScrollView view1 = (ScrollView) bindings[3];
            Switch switch1 = (Switch) bindings[8];
            Switch switch2 = (Switch) bindings[11];
            Switch switch3 = (Switch) bindings[18];
            TextView view2 = (TextView) bindings[7];
            TextView view3 = (TextView) bindings[10];
            TextView view4 = (TextView) bindings[17];
            TextView view5 = (TextView) bindings[5];
            WeightLossBindingImpl impl = new WeightLossBindingImpl(component, view, binding, layout1, layout2, layout3,
                layout4, layout5, layout7, layout8, layout9, layout10, layout11, layout12, layout13, layout14,
                layout15, layout16, view1, switch1, switch2, switch3, view2, view5);
            impl.mDirtyFlags = -1L;
            // This case binds the status bar with IncludeElevatedStatusBarBinding instead of
            // IncludeStatusBarBinding, and only when the include is present.
            Object statusBar = bindings[1];
            if (statusBar != null) {
              IncludeElevatedStatusBarBinding.bind((View) statusBar);
            }
            ((LinearLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_weight_loss_plan is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWEIGHTLOSSCARD: {
          if ("layout/fragment_weightloss_card_0".equals(tag)) {
            // Six slots with sIncludes: FrameLayout root 0, LinearLayout 1, status bar include 2,
            // toolbar include binding 3, RecyclerView 4 and ProgressBar 5.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, WeightLossCardBindingImpl.sIncludes,
                WeightLossCardBindingImpl.sViewsWithIds);
            ToolbarSettingsSubpageBinding binding = (ToolbarSettingsSubpageBinding) bindings[3];
            ProgressBar bar = (ProgressBar) bindings[5];
            RecyclerView view1 = (RecyclerView) bindings[4];
            WeightLossCardBindingImpl impl = new WeightLossCardBindingImpl(component, view, binding, bar, view1);
            impl.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ((LinearLayout) bindings[1]).setTag(null);
            // Here both tags are cleared before the status bar is bound, the reverse of the
            // weight-loss-plan case.
            Object statusBar = bindings[2];
            if (statusBar != null) {
              IncludeElevatedStatusBarBinding.bind((View) statusBar);
            }
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_weightloss_card is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOMETRACKERSCROLL: {
          if ("layout/fragment_home_tracker_scroll_0".equals(tag)) {
            return new HomeTrackerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tracker_scroll is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLANDING: {
          if ("layout/fragment_landing_0".equals(tag)) {
            // Default variant: seven slots, with the status bar include in 1 bound before the
            // constructor runs. The button is in slot 6 here and in slot 7 in the wide-screen
            // variant, which adds a RelativeLayout in 6.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, LandingBindingImpl.sViewsWithIds);
            View view1 = (View) bindings[0];
            MaterialButton button = (MaterialButton) bindings[6];
            ViewPager pager = (ViewPager) bindings[4];
            Object statusBar = bindings[1];
            if (statusBar != null) {
              IncludeTransparentStatusBarBinding.bind((View) statusBar);
            }
            AppCompatImageView view2 = (AppCompatImageView) bindings[3];
            TextView view3 = (TextView) bindings[2];
            LinearLayout layout1 = (LinearLayout) bindings[5];
            LandingBindingImpl impl = new LandingBindingImpl(component, view, view1, button, pager, view3, layout1);
            impl.mDirtyFlags = -1L;
            impl.getRoot().setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          // Wide-screen variant: eight slots, with the status bar bound after construction and
          // after the root tag is cleared.
          if ("layout-sw600dp/fragment_landing_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null,
                LandingBindingSw600dpImpl.sViewsWithIds);
            View view1 = (View) bindings[0];
            MaterialButton button = (MaterialButton) bindings[7];
            ViewPager pager = (ViewPager) bindings[4];
            AppCompatImageView view2 = (AppCompatImageView) bindings[3];
            RelativeLayout layout1 = (RelativeLayout) bindings[6];
            TextView view3 = (TextView) bindings[2];
            LinearLayout layout2 = (LinearLayout) bindings[5];
            LandingBindingSw600dpImpl impl = new LandingBindingSw600dpImpl(component, view, view1, button, pager,
                view3, layout2);
            impl.mDirtyFlags = -1L;
            impl.getRoot().setTag(null);
            Object statusBar = bindings[1];
            if (statusBar != null) {
              IncludeTransparentStatusBarBinding.bind((View) statusBar);
            }
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLEARNBASICS: {
          if ("layout/fragment_learn_basics_0".equals(tag)) {
            return new LearnBasicsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_basics is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTONBOARDINGSUGGESTEDGROUPS: {
          if ("layout/fragment_onboarding_suggested_groups_0".equals(tag)) {
            return new OnboardingSuggestedGroupsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_suggested_groups is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPHONEVERIFICATIONINPUT: {
          if ("layout/fragment_phone_verification_input_0".equals(tag)) {
            // Twelve slots with the LinearLayout root in 0, a ScrollView in 1 and a Toolbar in 2.
            // The constructor takes the root as its last view argument.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null,
                PhoneVerificationInputBindingImpl.sViewsWithIds);
            MaterialButton button = (MaterialButton) bindings[11];
            EditText text = (EditText) bindings[8];
            TextView view1 = (TextView) bindings[3];
            ImageView view2 = (ImageView) bindings[9];
            ImageView view3 = (ImageView) bindings[5];
            LinearLayout layout1 = (LinearLayout) bindings[4];
            RelativeLayout layout2 = (RelativeLayout) bindings[7];
            Toolbar toolbar = (Toolbar) bindings[2];
            TextView view4 = (TextView) bindings[6];
            TextView view5 = (TextView) bindings[10];
            LinearLayout layout3 = (LinearLayout) bindings[0];
            ScrollView view6 = (ScrollView) bindings[1];
            PhoneVerificationInputBindingImpl impl = new PhoneVerificationInputBindingImpl(component, view, button,
                text, view2, view3, layout1, layout2, toolbar, view4, view5, layout3);
            impl.mDirtyFlags = -1L;
            impl.getRoot().setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_phone_verification_input is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTONBOARDUPGRADE: {
          if ("layout/fragment_onboard_upgrade_0".equals(tag)) {
            return new OnboardUpgradeBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_onboard_upgrade_0".equals(tag)) {
            return new OnboardUpgradeBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_onboard_upgrade is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLOSSPLANMISMATCH: {
          if ("layout/fragment_loss_plan_mismatch_0".equals(tag)) {
            return new LossPlanMismatchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_loss_plan_mismatch is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMEALPLANUPGRADEDIALOG: {
          if ("layout/fragment_meal_plan_upgrade_dialog_0".equals(tag)) {
            // Three slots: a Button in 2, an image in 1 and the ConstraintLayout root in 0,
            // cleared by a direct cast.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                MealPlanUpgradeBindingImpl.sViewsWithIds);
            Button button = (Button) bindings[2];
            ImageView view1 = (ImageView) bindings[1];
            MealPlanUpgradeBindingImpl impl = new MealPlanUpgradeBindingImpl(component, view, button);
            impl.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_meal_plan_upgrade_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMEALPLANOVERFLOWMENU: {
          if ("layout/fragment_mealplan_overflow_menu_0".equals(tag)) {
            return new OverflowMenuBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_mealplan_overflow_menu is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            // Twenty-seven slots without sIncludes, so the includes arrive as plain Views and are
            // bound by hand.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 27, null,
                MyProfileBindingImpl.sViewsWithIds);
            EditText text = (EditText) bindings[14];
            EditText text1 = (EditText) bindings[17];
            EditText text2 = (EditText) bindings[7];
            EditText text3 = (EditText) bindings[10];
            // The toolbar include in slot 2 is bound through ToolbarTransparentInsetsBinding.bind,
            // and null is passed on when it is absent.
            Object toolbarInclude = bindings[2];
            ToolbarTransparentInsetsBinding binding = toolbarInclude != null
                ? ToolbarTransparentInsetsBinding.bind((View) toolbarInclude) : null;
            ImageView view1 = (ImageView) bindings[3];
            ImageView view2 = (ImageView) bindings[4];
            LinearLayout layout1 = (LinearLayout) bindings[13];
            ExpandableLayout layout2 = (ExpandableLayout) bindings[20];
            LinearLayout layout3 = (LinearLayout) bindings[16];
            ExpandableLayout layout4 = (ExpandableLayout) bindings[19];
            ExpandableLayout layout5 = (ExpandableLayout) bindings[21];
            LinearLayout layout6 = (LinearLayout) bindings[6];
            LinearLayout layout7 = (LinearLayout) bindings[0];
            RelativeLayout layout8 = (RelativeLayout) bindings[22];
            LinearLayout layout9 = (LinearLayout) bindings[9];
            ScrollView view3 = (ScrollView) bindings[5];
            SwitchCompat compat = (SwitchCompat) bindings[23];
            TextView view4 = (TextView) bindings[25];
            TextView view5 = (TextView) bindings[26];
            TextView view6 = (TextView) bindings[15];
            TextView view7 = (TextView) bindings[18];
            TextView view8 = (TextView) bindings[8];
            TextView view9 = (TextView) bindings[12];
            TextView view10 = (TextView) bindings[24];
            TextView view11 = (TextView) bindings[11];
            MyProfileBindingImpl impl = new MyProfileBindingImpl(component, view, text, text1, text2, text3, binding,
                view1, view2, layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout9, view3, compat,
                view4, view5, view6, view7, view8, view9, view10, view11);
            impl.mDirtyFlags = -1L;
            impl.getRoot().setTag(null);
            // The status bar in slot 1 is bound after the root tag is cleared, with
            // IncludeTransparentStatusBarBinding, and is not kept on impl.
            Object statusBar = bindings[1];
            if (statusBar != null) {
              IncludeTransparentStatusBarBinding.bind((View) statusBar);
            }
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                NotificationsBindingImpl.sViewsWithIds);
            // The empty-state include in slot 1 is bound with the widget module's
            // LayoutSearchEmptyBinding only when present, and null is passed otherwise.
            Object emptyInclude = bindings[1];
            LayoutSearchEmptyBinding binding = emptyInclude != null
                ? LayoutSearchEmptyBinding.bind((View) emptyInclude) : null;
            SwipeRefreshLayout layout1 = (SwipeRefreshLayout) bindings[2];
            RecyclerView view1 = (RecyclerView) bindings[3];
            NotificationsBindingImpl impl = new NotificationsBindingImpl(component, view, binding, layout1, view1);
            impl.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOMESETTING: {
          if ("layout/fragment_home_setting_0".equals(tag)) {
            return new SettingsHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home_setting is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTREMINDERS: {
          if ("layout/fragment_reminders_0".equals(tag)) {
            return new RemindersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_reminders is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSETTINGSSETTINGS: {
          if ("layout/fragment_settings_settings_0".equals(tag)) {
            return new SettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_settings is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTUNHEALTHYHABITS: {
          // Wide-screen variant tested first: fifteen slots under a LinearLayout root. The default
          // variant has sixteen slots under a ConstraintLayout root, where a ScrollView in 2
          // pushes every later view down one: the button is in 14 here and 15 there, the
          // FlexboxLayout in 3 versus 4.
          if ("layout-sw600dp/fragment_unhealthy_habits_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null,
                UnhealthyHabitsBindingSw600dpImpl.sViewsWithIds);
            MaterialButton button = (MaterialButton) bindings[14];
            FlexboxLayout layout1 = (FlexboxLayout) bindings[3];
            Object statusBar = bindings[1];
            if (statusBar != null) {
              IncludeTransparentStatusBarBinding.bind((View) statusBar);
            }
            AppCompatImageView view1 = (AppCompatImageView) bindings[2];
            TextView view2 = (TextView) bindings[4];
            TextView view3 = (TextView) bindings[13];
            TextView view4 = (TextView) bindings[11];
            TextView view5 = (TextView) bindings[5];
            TextView view6 = (TextView) bindings[10];
            TextView view7 = (TextView) bindings[9];
            TextView view8 = (TextView) bindings[12];
            TextView view9 = (TextView) bindings[7];
            TextView view10 = (TextView) bindings[6];
            TextView view11 = (TextView) bindings[8];
            UnhealthyHabitsBindingSw600dpImpl impl = new UnhealthyHabitsBindingSw600dpImpl(component, view, button,
                view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11);
            impl.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          // Default variant, whose status bar include is bound before the slot casts that follow
          // it; the tag cleared below belongs to a ConstraintLayout root.
          if ("layout/fragment_unhealthy_habits_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null,
                UnhealthyHabitsBindingImpl.sViewsWithIds);
            MaterialButton button = (MaterialButton) bindings[15];
            FlexboxLayout layout1 = (FlexboxLayout) bindings[4];
            Object statusBar = bindings[1];
            if (statusBar != null) {
              IncludeTransparentStatusBarBinding.bind((View) statusBar);
            }
            AppCompatImageView view1 = (AppCompatImageView) bindings[3];
            ScrollView view2 = (ScrollView) bindings[2];
            TextView view3 = (TextView) bindings[5];
            TextView view4 = (TextView) bindings[14];
            TextView view5 = (TextView) bindings[12];
            TextView view6 = (TextView) bindings[6];
            TextView view7 = (TextView) bindings[11];
            TextView view8 = (TextView) bindings[10];
            TextView view9 = (TextView) bindings[13];
            TextView view10 = (TextView) bindings[8];
            TextView view11 = (TextView) bindings[7];
            TextView view12 = (TextView) bindings[9];
            UnhealthyHabitsBindingImpl impl = new UnhealthyHabitsBindingImpl(component, view, button, view1, view3,
                view4, view5, view6, view7, view8, view9, view10, view11, view12);
            impl.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_unhealthy_habits is invalid. Received: " + tag);
        }
        case LAYOUT_HEADERPROGRESSACTIVITY: {
          if ("layout/header_progress_activity_0".equals(tag)) {
            // Four slots: text views in 2, 3 and 1 under a LinearLayout root. The constructor
            // takes the views in slots 2 and 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                HeaderProgressActivityBindingImpl.sViewsWithIds);
            TextView view1 = (TextView) bindings[2];
            TextView view2 = (TextView) bindings[3];
            TextView view3 = (TextView) bindings[1];
            HeaderProgressActivityBindingImpl impl = new HeaderProgressActivityBindingImpl(component, view, view1,
                view3);
            impl.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for header_progress_activity is invalid. Received: " + tag);
        }
        case LAYOUT_HEADERPROGRESSWEIGHT: {
          if ("layout/header_progress_weight_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                HeaderProgressWeightBindingImpl.sViewsWithIds);
            Space space = (Space) bindings[3];
            TextView view1 = (TextView) bindings[1];
            TextView view2 = (TextView) bindings[2];
            TextView view3 = (TextView) bindings[4];
            TextView view4 = (TextView) bindings[5];
            // This constructor takes a trailing 0 instead of views. The six mapped slots are only
            // cast, and the root's tag is cleared by a direct cast.
            HeaderProgressWeightBindingImpl impl = new HeaderProgressWeightBindingImpl(component, view, 0);
            impl.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for header_progress_weight is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMEXPLOREPRORATINGS: {
          if ("layout/item_explore_pro_ratings_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                ExploreProItemRatingsBindingImpl.sViewsWithIds);
            BaseRatingBar bar = (BaseRatingBar) bindings[1];
            // Same trailing-0 constructor as header_progress_weight; slot 1 must hold a
            // BaseRatingBar and the root a RelativeLayout.
            ExploreProItemRatingsBindingImpl impl = new ExploreProItemRatingsBindingImpl(component, view, 0);
            impl.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_explore_pro_ratings is invalid. Received: " + tag);
        }
        case LAYOUT_HEADERPROGRESSFOOD: {
          if ("layout/header_progress_food_0".equals(tag)) {
            // Three slots: two text views in 1 and 2, both passed on, under a LinearLayout root.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                HeaderProgressFoodBindingImpl.sViewsWithIds);
            TextView view1 = (TextView) bindings[1];
            TextView view2 = (TextView) bindings[2];
            HeaderProgressFoodBindingImpl impl = new HeaderProgressFoodBindingImpl(component, view, view1, view2);
            impl.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for header_progress_food is invalid. Received: " + tag);
        }
        case LAYOUT_HEADERSHAREMEALPLAN: {
          if ("layout/header_share_meal_plan_0".equals(tag)) {
            // Nine slots with the same types at the same indices as layout_meal_plan_snapshot, but
            // under a ConstraintLayout root instead of a CardView.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
                HeaderShareMealPlanImpl.sViewsWithIds);
            View view1 = (View) bindings[4];
            View view2 = (View) bindings[6];
            ImageView view3 = (ImageView) bindings[7];
            ImageView view4 = (ImageView) bindings[1];
            MaterialTextView view5 = (MaterialTextView) bindings[5];
            MaterialTextView view6 = (MaterialTextView) bindings[2];
            MaterialTextView view7 = (MaterialTextView) bindings[3];
            MaterialTextView view8 = (MaterialTextView) bindings[8];
            HeaderShareMealPlanImpl impl = new HeaderShareMealPlanImpl(component, view, view1, view2, view3, view4,
                view5, view6, view7, view8);
            impl.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for header_share_meal_plan is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            // Three slots: image 1, LinearLayout root 0 and text 2, all passed to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                ItemCategoriesBindingImpl.sViewsWithIds);
            ImageView view1 = (ImageView) bindings[1];
            LinearLayout layout1 = (LinearLayout) bindings[0];
            TextView view2 = (TextView) bindings[2];
            ItemCategoriesBindingImpl impl = new ItemCategoriesBindingImpl(component, view, view1, layout1, view2);
            impl.mDirtyFlags = -1L;
            impl.getRoot().setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            // Four slots: an image in 1 and text views in 3 and 2 under a LinearLayout root
            // cleared by a direct cast.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                CountryItemBindingImpl.sViewsWithIds);
            ImageView view1 = (ImageView) bindings[1];
            TextView view2 = (TextView) bindings[3];
            TextView view3 = (TextView) bindings[2];
            CountryItemBindingImpl impl = new CountryItemBindingImpl(component, view, view1, view2, view3);
            impl.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            // Seventeen slots under a ConstraintLayout root; slot 8 must hold a
            // CommentMessageTextView and slot 2 a UserAvatarView. The constructor's order does not
            // follow slot numbers, so a layout change has to be mirrored in both the casts and the
            // argument list.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null,
                CommentBindingImpl.sViewsWithIds);
            ImageButton button = (ImageButton) bindings[13];
            TextView view1 = (TextView) bindings[14];
            Group group = (Group) bindings[10];
            ImageView view2 = (ImageView) bindings[11];
            ImageView view3 = (ImageView) bindings[7];
            TextView view4 = (TextView) bindings[12];
            ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
            RecyclerView view5 = (RecyclerView) bindings[9];
            TextView view6 = (TextView) bindings[6];
            CommentMessageTextView view7 = (CommentMessageTextView) bindings[8];
            TextView view8 = (TextView) bindings[16];
            TextView view9 = (TextView) bindings[4];
            TextView view10 = (TextView) bindings[5];
            TextView view11 = (TextView) bindings[15];
            TextView view12 = (TextView) bindings[3];
            View view13 = (View) bindings[1];
            UserAvatarView view14 = (UserAvatarView) bindings[2];
            CommentBindingImpl impl = new CommentBindingImpl(component, view, button, view1, group, view3, layout1,
                view5, view6, view7, view8, view9, view10, view11, view12, view13, view14);
            impl.mDirtyFlags = -1L;
            impl.getRoot().setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMEMOJI: {
          if ("layout/item_emoji_0".equals(tag)) {
            // The ImageView is the whole layout, so the single slot is the root; its tag is
            // cleared through image.
            ImageView view1 = (ImageView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
            ItemEmojiBindingImpl impl = new ItemEmojiBindingImpl(component, view, view1);
            impl.mDirtyFlags = -1L;
            impl.image.setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMEXPLOREPROFEATURE: {
          if ("layout/item_explore_pro_feature_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                ExploreProItemFeatureBindingImpl.sViewsWithIds);
            AppCompatImageView view1 = (AppCompatImageView) bindings[1];
            TextView view2 = (TextView) bindings[3];
            TextView view3 = (TextView) bindings[2];
            ExploreProItemFeatureBindingImpl impl = new ExploreProItemFeatureBindingImpl(component, view, view1,
                view2, view3);
            impl.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_explore_pro_feature is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMEXPLOREPRONONPRO: {
          if ("layout/item_explore_pro_non_pro_0".equals(tag)) {
            // One slot and no id table, so only the root LinearLayout is mapped, to clear its tag;
            // the constructor gets a trailing 0.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
            ExploreProItemHeaderNonProBindingImpl impl = new ExploreProItemHeaderNonProBindingImpl(component, view, 0);
            impl.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_explore_pro_non_pro is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMEXPLOREPROPRO: {
          if ("layout/item_explore_pro_pro_0".equals(tag)) {
            // Same four-slot shape as item_explore_pro_feature: an AppCompatImageView in 1 and
            // text views in 3 and 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                ExploreProItemHeaderProBindingImpl.sViewsWithIds);
            AppCompatImageView view1 = (AppCompatImageView) bindings[1];
            TextView view2 = (TextView) bindings[3];
            TextView view3 = (TextView) bindings[2];
            ExploreProItemHeaderProBindingImpl impl = new ExploreProItemHeaderProBindingImpl(component, view, view1,
                view2, view3);
            impl.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_explore_pro_pro is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMEXPLOREPROSECTION: {
          if ("layout/item_explore_pro_section_0".equals(tag)) {
            // Three slots: a RecyclerView in 2 and a text view in 1 under a LinearLayout root.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                ExploreProItemSectionBindingImpl.sViewsWithIds);
            RecyclerView view1 = (RecyclerView) bindings[2];
            TextView view2 = (TextView) bindings[1];
            ExploreProItemSectionBindingImpl impl = new ExploreProItemSectionBindingImpl(component, view, view1,
                view2);
            impl.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_explore_pro_section is invalid. Received: " + tag);
        }
      }
    // Reached for codes this switch has no case for, including any band-1 or band-2 code passed in
    // directly.
    return null;
  }

  /**
   * Maps a tag back to a layout id through ApiResponse.layoutIds. Both a null tag and a tag with
   * no entry give 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning 0 early keeps a null key away from the lookup below.
    if (tag == null) {
      return 0;
    }
    // The looked-up value is cast to Integer, so the table must hold Integer values, and it is
    // unboxed only after the null check.
    Integer tmpVal = (Integer) ApiResponse.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a BR field id in AlertMessage.brIdNames and casts it to String. The
   * result for an unknown id is whatever that lookup returns.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return (String) AlertMessage.brIdNames.get(localId);
  }

  /**
   * Returns a new list on each call, holding fresh instances of the data binding library's base
   * adapters mapper and the common module's mapper, for layouts and ids this class does not map.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evdanor.itb.common.DataBinderMapperImpl());
    return result;
  }
}
