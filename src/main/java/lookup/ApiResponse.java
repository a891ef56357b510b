package lookup;

import com.evdanor.itb.business.R;

import java.util.HashMap;

/**
 * Layout ids of the business module's binding layouts, by the tag their root views carry.
 */
public class ApiResponse {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(70);

    static {
        layoutIds.put("layout-sw600dp/fragment_landing_0", R.layout.fragment_landing);
        layoutIds.put("layout-sw600dp/layout_bottom_action_0", R.layout.layout_bottom_action);
        layoutIds.put("layout-sw600dp/layout_search_recipe_0", R.layout.layout_search_recipe);
        layoutIds.put("layout/bottom_sheet_meal_plan_date_0", R.layout.bottom_sheet_meal_plan_date);
        layoutIds.put("layout/bottomsheet_meal_details_0", R.layout.bottomsheet_meal_details);
        layoutIds.put("layout/dialog_check_profile_0", R.layout.dialog_check_profile);
        layoutIds.put("layout/fragment_add_promo_code_0", R.layout.fragment_add_promo_code);
        layoutIds.put("layout/fragment_complete_profile_intro_0", R.layout.fragment_complete_profile_intro);
        layoutIds.put("layout/fragment_filter_0", R.layout.fragment_filter);
        layoutIds.put("layout/fragment_home_tracker_scroll_0", R.layout.fragment_home_tracker_scroll);
        layoutIds.put("layout/fragment_landing_0", R.layout.fragment_landing);
        layoutIds.put("layout/fragment_learn_basics_0", R.layout.fragment_learn_basics);
        layoutIds.put("layout/fragment_loss_plan_mismatch_0", R.layout.fragment_loss_plan_mismatch);
        layoutIds.put("layout/fragment_meal_plan_upgrade_dialog_0", R.layout.fragment_meal_plan_upgrade_dialog);
        layoutIds.put("layout/fragment_mealplan_overflow_menu_0", R.layout.fragment_mealplan_overflow_menu);
        layoutIds.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
        layoutIds.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
        layoutIds.put("layout/fragment_unhealthy_habits_0", R.layout.fragment_unhealthy_habits);
        layoutIds.put("layout/header_progress_activity_0", R.layout.header_progress_activity);
        layoutIds.put("layout/header_progress_food_0", R.layout.header_progress_food);
        layoutIds.put("layout/header_progress_weight_0", R.layout.header_progress_weight);
        layoutIds.put("layout/header_share_meal_plan_0", R.layout.header_share_meal_plan);
        layoutIds.put("layout/item_category_0", R.layout.item_category);
        layoutIds.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
        layoutIds.put("layout/item_comment_0", R.layout.item_comment);
        layoutIds.put("layout/item_country_0", R.layout.item_country);
        layoutIds.put("layout/item_emoji_0", R.layout.item_emoji);
        layoutIds.put("layout/item_explore_pro_feature_0", R.layout.item_explore_pro_feature);
        layoutIds.put("layout/item_explore_pro_non_pro_0", R.layout.item_explore_pro_non_pro);
        layoutIds.put("layout/item_explore_pro_pro_0", R.layout.item_explore_pro_pro);
        layoutIds.put("layout/item_explore_pro_ratings_0", R.layout.item_explore_pro_ratings);
        layoutIds.put("layout/item_explore_pro_section_0", R.layout.item_explore_pro_section);
        layoutIds.put("layout/item_meal_detail_food_recipe_0", R.layout.item_meal_detail_food_recipe);
        layoutIds.put("layout/item_meal_detail_recipe_0", R.layout.item_meal_detail_recipe);
        layoutIds.put("layout/item_meal_plan_0", R.layout.item_meal_plan);
        layoutIds.put("layout/item_meal_plan_creator_large_0", R.layout.item_meal_plan_creator_large);
        layoutIds.put("layout/meal_plan_creators_fragment_0", R.layout.meal_plan_creators_fragment);
        layoutIds.put("layout/meal_plans_category_fragment_0", R.layout.meal_plans_category_fragment);
        layoutIds.put("layout/item_milestone_0", R.layout.item_milestone);
        layoutIds.put("layout/item_onboarding_suggested_groups_0", R.layout.item_onboarding_suggested_groups);
        layoutIds.put("layout/item_pinned_post_0", R.layout.item_pinned_post);
        layoutIds.put("layout/item_pinned_wrapper_0", R.layout.item_pinned_wrapper);
        layoutIds.put("layout/item_profile_progress_wrapper_0", R.layout.item_profile_progress_wrapper);
        layoutIds.put("layout/item_profile_user_mealplans_0", R.layout.item_profile_user_mealplans);
        layoutIds.put("layout/item_progress_activity_0", R.layout.item_progress_activity);
        layoutIds.put("layout/item_progress_food_0", R.layout.item_progress_food);
        layoutIds.put("layout/item_progress_weight_0", R.layout.item_progress_weight);
        layoutIds.put("layout/item_recipe_search_no_recent_0", R.layout.item_recipe_search_no_recent);
        layoutIds.put("layout/item_recipe_search_plain_text_0", R.layout.item_recipe_search_plain_text);
        layoutIds.put("layout/item_recipe_search_recent_wrapper_0", R.layout.item_recipe_search_recent_wrapper);
        layoutIds.put("layout/item_recipe_search_recipe_0", R.layout.item_recipe_search_recipe);
        layoutIds.put("layout/item_recipe_search_space_0", R.layout.item_recipe_search_space);
        layoutIds.put("layout/item_section_header_0", R.layout.item_section_header);
        layoutIds.put("layout/item_share_type_0", R.layout.item_share_type);
        layoutIds.put("layout/item_voice_tracking_add_more_0", R.layout.item_voice_tracking_add_more);
        layoutIds.put("layout/layout_bottom_action_0", R.layout.layout_bottom_action);
        layoutIds.put("layout/layout_bottom_action_main_bg_0", R.layout.layout_bottom_action_main_bg);
        layoutIds.put("layout/layout_bottom_comment_0", R.layout.layout_bottom_comment);
        layoutIds.put("layout/layout_calendar_header_0", R.layout.layout_calendar_header);
        layoutIds.put("layout/layout_calendarday_0", R.layout.layout_calendarday);
        layoutIds.put("layout/layout_country_picker_0", R.layout.layout_country_picker);
        layoutIds.put("layout/layout_meal_plan_snapshot_0", R.layout.layout_meal_plan_snapshot);
        layoutIds.put("layout/layout_no_data_0", R.layout.layout_no_data);
        layoutIds.put("layout/layout_onboarding_upgrade_basic_0", R.layout.layout_onboarding_upgrade_basic);
        layoutIds.put("layout/layout_onboarding_upgrade_pro_0", R.layout.layout_onboarding_upgrade_pro);
        layoutIds.put("layout/layout_recipe_error_loading_0", R.layout.layout_recipe_error_loading);
        layoutIds.put("layout/layout_recipe_no_data_0", R.layout.layout_recipe_no_data);
        layoutIds.put("layout/layout_search_no_group_0", R.layout.layout_search_no_group);
        layoutIds.put("layout/layout_search_recipe_0", R.layout.layout_search_recipe);
        layoutIds.put("layout/toolbar_community_search_0", R.layout.toolbar_community_search);
        layoutIds.put("layout/toolbar_community_subpage_0", R.layout.toolbar_community_subpage);
        layoutIds.put("layout/toolbar_progress_home_0", R.layout.toolbar_progress_home);
        layoutIds.put("layout/toolbar_progress_subpage_0", R.layout.toolbar_progress_subpage);
        layoutIds.put("layout/toolbar_recipe_0", R.layout.toolbar_recipe);
        layoutIds.put("layout/toolbar_settings_home_0", R.layout.toolbar_settings_home);
        layoutIds.put("layout/toolbar_settings_subpage_0", R.layout.toolbar_settings_subpage);
        layoutIds.put("layout/toolbar_tracker_home_0", R.layout.toolbar_tracker_home);
        layoutIds.put("layout/view_empty_groceries_0", R.layout.view_empty_groceries);
        layoutIds.put("layout/view_loss_plan_badge_0", R.layout.view_loss_plan_badge);
    }
}
