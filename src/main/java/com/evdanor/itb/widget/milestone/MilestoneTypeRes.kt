/*
 * Maps each MilestoneType value to what a milestone screen needs: colors, badge and ray drawables,
 * greeting and measure strings, dialog text, a shop link and a few flags. Each function is a
 * stateless extension on MilestoneType that takes no input besides the receiver and, for some, a
 * Context. Most are exhaustive when expressions with no else branch, so adding an enum value stops
 * compilation until each of those is updated; percentImg and firstFiveLabel end in else -> null,
 * and twoLineGreetText uses a list lookup. Functions taking a Context resolve and format strings
 * right away, while the others return resource ids for the caller to resolve.
 */
package com.evdanor.itb.widget.milestone

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.widget.R

/**
 * Each amount milestone gets shade 3 of a palette and its percent counterpart gets shade 5 of the
 * same palette, e.g. WEIGHT_TEN -> conquer_cravings_3 and WEIGHT_TEN_PERCENT ->
 * conquer_cravings_5; WEIGHT_FIRST_FIVE shares WEIGHT_FIVE's color. outlineColor uses shade 2 of
 * the same palette for both variants.
 */
@ColorRes
fun MilestoneType.backgroundColor() =
    when (this) {
        MilestoneType.WEIGHT_FIRST_FIVE -> R.color.carb_conscious_3
        MilestoneType.WEIGHT_FIVE -> R.color.carb_conscious_3
        MilestoneType.WEIGHT_FIVE_PERCENT -> R.color.carb_conscious_5
        MilestoneType.WEIGHT_TEN -> R.color.conquer_cravings_3
        MilestoneType.WEIGHT_TEN_PERCENT -> R.color.conquer_cravings_5
        MilestoneType.WEIGHT_TWENTY_FIVE -> R.color.sugar_smart_3
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> R.color.sugar_smart_5
        MilestoneType.WEIGHT_FIFTY -> R.color.better_balance_3
        MilestoneType.WEIGHT_FIFTY_PERCENT -> R.color.better_balance_5
        MilestoneType.WEIGHT_SEVENTY_FIVE -> R.color.calorie_command_3
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> R.color.calorie_command_5
        MilestoneType.WEIGHT_HUNDRED -> R.color.keeping_keto_3
        MilestoneType.WEIGHT_GOAL -> R.color.grey_5
        MilestoneType.WEIGHT_NONE -> R.color.black
    }

/**
 * Amount and percent milestones of the same size share one drawable, so WEIGHT_TEN and
 * WEIGHT_TEN_PERCENT both give ic_badge_10; smallBadge is the function that tells them apart.
 */
@DrawableRes
fun MilestoneType.badge() =
    when (this) {
        MilestoneType.WEIGHT_FIRST_FIVE -> R.drawable.ic_badge_first_5
        MilestoneType.WEIGHT_FIVE -> R.drawable.ic_badge_5
        MilestoneType.WEIGHT_FIVE_PERCENT -> R.drawable.ic_badge_5
        MilestoneType.WEIGHT_TEN -> R.drawable.ic_badge_10
        MilestoneType.WEIGHT_TEN_PERCENT -> R.drawable.ic_badge_10
        MilestoneType.WEIGHT_TWENTY_FIVE -> R.drawable.ic_badge_25
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> R.drawable.ic_badge_25
        MilestoneType.WEIGHT_FIFTY -> R.drawable.ic_badge_50
        MilestoneType.WEIGHT_FIFTY_PERCENT -> R.drawable.ic_badge_50
        MilestoneType.WEIGHT_SEVENTY_FIVE -> R.drawable.ic_badge_75
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> R.drawable.ic_badge_75
        MilestoneType.WEIGHT_HUNDRED -> R.drawable.ic_badge_100
        MilestoneType.WEIGHT_GOAL -> R.drawable.img_badge_goal
        // WEIGHT_NONE yields bg_card_error here, and smallBadge reaches this branch too through
        // its own WEIGHT_NONE case.
        MilestoneType.WEIGHT_NONE -> R.drawable.bg_card_error
    }

/**
 * Unlike badge, keeps separate lbs and percent drawables for each size, e.g. WEIGHT_FIFTY ->
 * ic_badge_small_50lbs and WEIGHT_FIFTY_PERCENT -> ic_badge_small_50_percent.
 */
@DrawableRes
fun MilestoneType.smallBadge() =
    when (this) {
        MilestoneType.WEIGHT_FIRST_FIVE -> R.drawable.ic_badge_small_5lbs
        MilestoneType.WEIGHT_FIVE -> R.drawable.ic_badge_small_5lbs
        MilestoneType.WEIGHT_FIVE_PERCENT -> R.drawable.ic_badge_small_5_percent
        MilestoneType.WEIGHT_TEN -> R.drawable.ic_badge_small_10lbs
        MilestoneType.WEIGHT_TEN_PERCENT -> R.drawable.ic_badge_small_10_percent
        MilestoneType.WEIGHT_TWENTY_FIVE -> R.drawable.ic_badge_small_25lbs
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> R.drawable.ic_badge_small_25_percent
        MilestoneType.WEIGHT_FIFTY -> R.drawable.ic_badge_small_50lbs
        MilestoneType.WEIGHT_FIFTY_PERCENT -> R.drawable.ic_badge_small_50_percent
        MilestoneType.WEIGHT_SEVENTY_FIVE -> R.drawable.ic_badge_small_75lbs
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> R.drawable.ic_badge_small_75_percent
        MilestoneType.WEIGHT_HUNDRED -> R.drawable.ic_badge_small_100lbs
        MilestoneType.WEIGHT_GOAL -> R.drawable.ic_badge_small_goal
        // Delegates to badge(), so this resolves to bg_card_error; changing badge's WEIGHT_NONE
        // branch changes this result as well.
        MilestoneType.WEIGHT_NONE -> badge()
    }

/**
 * The greeting depends only on the milestone size, so the amount and percent variants of a size
 * return the same string id.
 */
@StringRes
fun MilestoneType.milestoneGreet() =
    when (this) {
        MilestoneType.WEIGHT_FIVE -> R.string.milestone_greet_5
        MilestoneType.WEIGHT_FIVE_PERCENT -> R.string.milestone_greet_5
        MilestoneType.WEIGHT_TEN -> R.string.milestone_greet_10
        MilestoneType.WEIGHT_TEN_PERCENT -> R.string.milestone_greet_10
        MilestoneType.WEIGHT_TWENTY_FIVE -> R.string.milestone_greet_25
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> R.string.milestone_greet_25
        MilestoneType.WEIGHT_FIFTY -> R.string.milestone_greet_50
        MilestoneType.WEIGHT_FIFTY_PERCENT -> R.string.milestone_greet_50
        MilestoneType.WEIGHT_SEVENTY_FIVE -> R.string.milestone_greet_75
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> R.string.milestone_greet_75
        MilestoneType.WEIGHT_HUNDRED -> R.string.milestone_greet_100
        // WEIGHT_FIRST_FIVE reuses the plain 5 greeting, while milestoneMeasure and
        // milestoneDialogMessage give it dedicated first_5 strings.
        MilestoneType.WEIGHT_FIRST_FIVE -> R.string.milestone_greet_5
        MilestoneType.WEIGHT_GOAL -> R.string.milestone_greet_goal
        // WEIGHT_NONE still returns a real string id, so callers get text back rather than a
        // missing value.
        MilestoneType.WEIGHT_NONE -> R.string.none
    }

/**
 * Amount milestones format milestone_measure_amount and percent milestones format
 * milestone_measure_percent, each with an Int argument; for example WEIGHT_TWENTY_FIVE gives
 * getString(milestone_measure_amount, 25). getString applies the arguments through String.format,
 * so the placeholders in these resources must accept an integer.
 */
fun MilestoneType.milestoneMeasure(context: Context): String? =
    when (this) {
        MilestoneType.WEIGHT_FIVE -> context.getString(R.string.milestone_measure_amount, 5)
        MilestoneType.WEIGHT_FIVE_PERCENT -> context.getString(R.string.milestone_measure_percent, 5)
        MilestoneType.WEIGHT_TEN -> context.getString(R.string.milestone_measure_amount, 10)
        MilestoneType.WEIGHT_TEN_PERCENT -> context.getString(R.string.milestone_measure_percent, 10)
        MilestoneType.WEIGHT_TWENTY_FIVE -> context.getString(R.string.milestone_measure_amount, 25)
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> context.getString(R.string.milestone_measure_percent, 25)
        MilestoneType.WEIGHT_FIFTY -> context.getString(R.string.milestone_measure_amount, 50)
        MilestoneType.WEIGHT_FIFTY_PERCENT -> context.getString(R.string.milestone_measure_percent, 50)
        MilestoneType.WEIGHT_SEVENTY_FIVE -> context.getString(R.string.milestone_measure_amount, 75)
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> context.getString(R.string.milestone_measure_percent, 75)
        MilestoneType.WEIGHT_HUNDRED -> context.getString(R.string.milestone_measure_amount, 100)
        // Uses a separate resource with no format argument instead of the amount string with 5.
        MilestoneType.WEIGHT_FIRST_FIVE -> context.getString(R.string.milestone_measure_first_5)
        // WEIGHT_GOAL and WEIGHT_NONE return null, which is why the return type is String?;
        // callers must handle a milestone that has no measure line.
        MilestoneType.WEIGHT_GOAL -> null
        MilestoneType.WEIGHT_NONE -> null
    }

/**
 * Amount branches pass the number as a String, e.g. "25", while percent branches pass an Int, e.g.
 * 25. milestone_dialog_x and milestone_dialog_percent therefore take different argument types, and
 * a format string edit must keep each placeholder compatible with its argument, or String.format
 * throws at runtime.
 */
fun MilestoneType.milestoneDialogMessage(context: Context) =
    when (this) {
        MilestoneType.WEIGHT_FIVE -> context.getString(R.string.milestone_dialog_x, "5")
        MilestoneType.WEIGHT_FIVE_PERCENT -> context.getString(R.string.milestone_dialog_percent, 5)
        MilestoneType.WEIGHT_TEN -> context.getString(R.string.milestone_dialog_x, "10")
        MilestoneType.WEIGHT_TEN_PERCENT -> context.getString(R.string.milestone_dialog_percent, 10)
        MilestoneType.WEIGHT_TWENTY_FIVE -> context.getString(R.string.milestone_dialog_x, "25")
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> context.getString(R.string.milestone_dialog_percent, 25)
        MilestoneType.WEIGHT_FIFTY -> context.getString(R.string.milestone_dialog_x, "50")
        MilestoneType.WEIGHT_FIFTY_PERCENT -> context.getString(R.string.milestone_dialog_percent, 50)
        MilestoneType.WEIGHT_SEVENTY_FIVE -> context.getString(R.string.milestone_dialog_x, "75")
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> context.getString(R.string.milestone_dialog_percent, 75)
        MilestoneType.WEIGHT_HUNDRED -> context.getString(R.string.milestone_dialog_x, "100")
        // WEIGHT_FIRST_FIVE and WEIGHT_GOAL use their own messages with no format argument.
        MilestoneType.WEIGHT_FIRST_FIVE -> context.getString(R.string.milestone_dialog_first_5)
        MilestoneType.WEIGHT_GOAL -> context.getString(R.string.milestone_dialog_goal)
        // WEIGHT_NONE returns an empty string without any resource lookup, which keeps the
        // inferred return type a non-null String.
        MilestoneType.WEIGHT_NONE -> ""
    }

/**
 * Returns true only for WEIGHT_HUNDRED and WEIGHT_GOAL, building a new two-element list on each
 * call. Because this is a contains check, not a when, a new enum value compiles without change and
 * returns false.
 */
fun MilestoneType.twoLineGreetText() =
    listOf<MilestoneType>(MilestoneType.WEIGHT_HUNDRED, MilestoneType.WEIGHT_GOAL).contains(this)

// Percentage milestones have no shop product
fun MilestoneType.shopUrl(context: Context) =
    when (this) {
        // Each non-empty branch formats milestone_shop_url with a fixed id string.
        // WEIGHT_FIRST_FIVE and WEIGHT_FIVE pass the same id, so both produce the same link.
        // Percent milestones return an empty string, so callers must check for emptiness before
        // opening the result.
        MilestoneType.WEIGHT_FIRST_FIVE -> context.getString(R.string.milestone_shop_url, "43021927284979")
        MilestoneType.WEIGHT_FIVE -> context.getString(R.string.milestone_shop_url, "43021927284979")
        MilestoneType.WEIGHT_FIVE_PERCENT -> ""
        MilestoneType.WEIGHT_TEN -> context.getString(R.string.milestone_shop_url, "43021927317747")
        MilestoneType.WEIGHT_TEN_PERCENT -> ""
        MilestoneType.WEIGHT_TWENTY_FIVE -> context.getString(R.string.milestone_shop_url, "43021927350515")
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> ""
        MilestoneType.WEIGHT_FIFTY -> context.getString(R.string.milestone_shop_url, "43021927383283")
        MilestoneType.WEIGHT_FIFTY_PERCENT -> ""
        MilestoneType.WEIGHT_SEVENTY_FIVE -> context.getString(R.string.milestone_shop_url, "43021927416051")
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> ""
        MilestoneType.WEIGHT_HUNDRED -> context.getString(R.string.milestone_shop_url, "43021927448819")
        MilestoneType.WEIGHT_GOAL -> context.getString(R.string.milestone_shop_url, "43021927481587")
        // WEIGHT_NONE also returns an empty string, so from the result alone a caller cannot tell
        // it apart from a percent milestone.
        MilestoneType.WEIGHT_NONE -> ""
    }

/**
 * Ray shapes follow the milestone size: WEIGHT_FIRST_FIVE, WEIGHT_FIVE and WEIGHT_FIVE_PERCENT all
 * use the 5 shape. WEIGHT_NONE falls back to bg_card_error, as in the other drawable lookups.
 */
@DrawableRes
fun MilestoneType.shapeMilestoneRaysForDialog() =
    when (this) {
        MilestoneType.WEIGHT_FIRST_FIVE -> R.drawable.shape_milestone_rays_dialog_5
        MilestoneType.WEIGHT_FIVE -> R.drawable.shape_milestone_rays_dialog_5
        MilestoneType.WEIGHT_FIVE_PERCENT -> R.drawable.shape_milestone_rays_dialog_5
        MilestoneType.WEIGHT_TEN -> R.drawable.shape_milestone_rays_dialog_10
        MilestoneType.WEIGHT_TEN_PERCENT -> R.drawable.shape_milestone_rays_dialog_10
        MilestoneType.WEIGHT_TWENTY_FIVE -> R.drawable.shape_milestone_rays_dialog_25
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> R.drawable.shape_milestone_rays_dialog_25
        MilestoneType.WEIGHT_FIFTY -> R.drawable.shape_milestone_rays_dialog_50
        MilestoneType.WEIGHT_FIFTY_PERCENT -> R.drawable.shape_milestone_rays_dialog_50
        MilestoneType.WEIGHT_SEVENTY_FIVE -> R.drawable.shape_milestone_rays_dialog_75
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> R.drawable.shape_milestone_rays_dialog_75
        MilestoneType.WEIGHT_HUNDRED -> R.drawable.shape_milestone_rays_dialog_100
        MilestoneType.WEIGHT_GOAL -> R.drawable.shape_milestone_rays_dialog_goal
        MilestoneType.WEIGHT_NONE -> R.drawable.bg_card_error
    }

/**
 * Unlike the dialog and bottom ray shapes, the badge rays keep separate drawables for percent
 * milestones, marked with a p suffix, e.g. WEIGHT_TEN_PERCENT ->
 * shape_milestone_rays_for_badge_10p.
 */
@DrawableRes
fun MilestoneType.shapeMilestoneRaysForBadge() =
    when (this) {
        MilestoneType.WEIGHT_FIRST_FIVE -> R.drawable.shape_milestone_rays_for_badge_5
        MilestoneType.WEIGHT_FIVE -> R.drawable.shape_milestone_rays_for_badge_5
        MilestoneType.WEIGHT_FIVE_PERCENT -> R.drawable.shape_milestone_rays_for_badge_5p
        MilestoneType.WEIGHT_TEN -> R.drawable.shape_milestone_rays_for_badge_10
        MilestoneType.WEIGHT_TEN_PERCENT -> R.drawable.shape_milestone_rays_for_badge_10p
        MilestoneType.WEIGHT_TWENTY_FIVE -> R.drawable.shape_milestone_rays_for_badge_25
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> R.drawable.shape_milestone_rays_for_badge_25p
        MilestoneType.WEIGHT_FIFTY -> R.drawable.shape_milestone_rays_for_badge_50
        MilestoneType.WEIGHT_FIFTY_PERCENT -> R.drawable.shape_milestone_rays_for_badge_50p
        MilestoneType.WEIGHT_SEVENTY_FIVE -> R.drawable.shape_milestone_rays_for_badge_75
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> R.drawable.shape_milestone_rays_for_badge_75p
        MilestoneType.WEIGHT_HUNDRED -> R.drawable.shape_milestone_rays_for_badge_100
        MilestoneType.WEIGHT_GOAL -> R.drawable.shape_milestone_rays_for_badge_goal
        MilestoneType.WEIGHT_NONE -> R.drawable.bg_card_error
    }

/**
 * Uses the same size-only grouping as shapeMilestoneRaysForDialog, with WEIGHT_GOAL given its own
 * shape and WEIGHT_NONE given bg_card_error.
 */
@DrawableRes
fun MilestoneType.shapeMilestoneRaysBottom() =
    when (this) {
        MilestoneType.WEIGHT_FIRST_FIVE -> R.drawable.shape_milestone_rays_bottom_5
        MilestoneType.WEIGHT_FIVE -> R.drawable.shape_milestone_rays_bottom_5
        MilestoneType.WEIGHT_FIVE_PERCENT -> R.drawable.shape_milestone_rays_bottom_5
        MilestoneType.WEIGHT_TEN -> R.drawable.shape_milestone_rays_bottom_10
        MilestoneType.WEIGHT_TEN_PERCENT -> R.drawable.shape_milestone_rays_bottom_10
        MilestoneType.WEIGHT_TWENTY_FIVE -> R.drawable.shape_milestone_rays_bottom_25
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> R.drawable.shape_milestone_rays_bottom_25
        MilestoneType.WEIGHT_FIFTY -> R.drawable.shape_milestone_rays_bottom_50
        MilestoneType.WEIGHT_FIFTY_PERCENT -> R.drawable.shape_milestone_rays_bottom_50
        MilestoneType.WEIGHT_SEVENTY_FIVE -> R.drawable.shape_milestone_rays_bottom_75
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> R.drawable.shape_milestone_rays_bottom_75
        MilestoneType.WEIGHT_HUNDRED -> R.drawable.shape_milestone_rays_bottom_100
        MilestoneType.WEIGHT_GOAL -> R.drawable.shape_milestone_rays_bottom_goal
        MilestoneType.WEIGHT_NONE -> R.drawable.bg_card_error
    }

/**
 * Only the five percent milestones have an image. Every other value hits else and returns null, so
 * the inferred return type is Int?; for example, WEIGHT_TEN gives null and callers must check for
 * it.
 */
@DrawableRes
fun MilestoneType.percentImg() =
    when (this) {
        MilestoneType.WEIGHT_FIVE_PERCENT -> R.drawable.ic_badge_congrats_percent_5
        MilestoneType.WEIGHT_TEN_PERCENT -> R.drawable.ic_badge_congrats_percent_10
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> R.drawable.ic_badge_congrats_percent_25
        MilestoneType.WEIGHT_FIFTY_PERCENT -> R.drawable.ic_badge_congrats_percent_50
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> R.drawable.ic_badge_congrats_percent_75
        else -> null
    }

/**
 * Each percent milestone gets a logo named after the same palette as its color in backgroundColor,
 * e.g. WEIGHT_FIFTY_PERCENT -> img_logo_better_balance matching better_balance_5. Every amount
 * milestone, WEIGHT_HUNDRED and WEIGHT_GOAL share img_logo_white.
 */
@DrawableRes
fun MilestoneType.imgLogo() =
    when (this) {
        MilestoneType.WEIGHT_FIVE_PERCENT -> R.drawable.img_logo_carb_conscious
        MilestoneType.WEIGHT_TEN_PERCENT -> R.drawable.img_logo_conquer_cravings
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> R.drawable.img_logo_sugar_smart
        MilestoneType.WEIGHT_FIFTY_PERCENT -> R.drawable.img_logo_better_balance
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> R.drawable.img_logo_calorie_command
        MilestoneType.WEIGHT_FIRST_FIVE -> R.drawable.img_logo_white
        MilestoneType.WEIGHT_FIVE -> R.drawable.img_logo_white
        MilestoneType.WEIGHT_TEN -> R.drawable.img_logo_white
        MilestoneType.WEIGHT_TWENTY_FIVE -> R.drawable.img_logo_white
        MilestoneType.WEIGHT_FIFTY -> R.drawable.img_logo_white
        MilestoneType.WEIGHT_SEVENTY_FIVE -> R.drawable.img_logo_white
        MilestoneType.WEIGHT_HUNDRED -> R.drawable.img_logo_white
        MilestoneType.WEIGHT_GOAL -> R.drawable.img_logo_white
        MilestoneType.WEIGHT_NONE -> R.drawable.bg_card_error
    }

/**
 * Grouped by size, so the amount and percent variants share one congrats badge. The branches list
 * percent before amount here, which has no effect because each enum value appears exactly once.
 */
@DrawableRes
fun MilestoneType.congratsBadge() =
    when (this) {
        MilestoneType.WEIGHT_FIRST_FIVE -> R.drawable.ic_badge_congrats_5
        MilestoneType.WEIGHT_FIVE -> R.drawable.ic_badge_congrats_5
        MilestoneType.WEIGHT_FIVE_PERCENT -> R.drawable.ic_badge_congrats_5
        MilestoneType.WEIGHT_TEN_PERCENT -> R.drawable.ic_badge_congrats_10
        MilestoneType.WEIGHT_TEN -> R.drawable.ic_badge_congrats_10
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> R.drawable.ic_badge_congrats_25
        MilestoneType.WEIGHT_TWENTY_FIVE -> R.drawable.ic_badge_congrats_25
        MilestoneType.WEIGHT_FIFTY_PERCENT -> R.drawable.ic_badge_congrats_50
        MilestoneType.WEIGHT_FIFTY -> R.drawable.ic_badge_congrats_50
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> R.drawable.ic_badge_congrats_75
        MilestoneType.WEIGHT_SEVENTY_FIVE -> R.drawable.ic_badge_congrats_75
        MilestoneType.WEIGHT_HUNDRED -> R.drawable.ic_badge_congrats_100
        // WEIGHT_GOAL reuses img_badge_goal, the same drawable that badge returns for it.
        MilestoneType.WEIGHT_GOAL -> R.drawable.img_badge_goal
        MilestoneType.WEIGHT_NONE -> R.drawable.bg_card_error
    }

/**
 * Uses shade 2 of the same palette that backgroundColor uses, and applies it to both the amount
 * and percent variants. WEIGHT_GOAL uses grey_2 here against grey_5 there, while WEIGHT_NONE is
 * black in both.
 */
@ColorRes
fun MilestoneType.outlineColor() =
    when (this) {
        MilestoneType.WEIGHT_FIRST_FIVE -> R.color.carb_conscious_2
        MilestoneType.WEIGHT_FIVE -> R.color.carb_conscious_2
        MilestoneType.WEIGHT_FIVE_PERCENT -> R.color.carb_conscious_2
        MilestoneType.WEIGHT_TEN -> R.color.conquer_cravings_2
        MilestoneType.WEIGHT_TEN_PERCENT -> R.color.conquer_cravings_2
        MilestoneType.WEIGHT_TWENTY_FIVE -> R.color.sugar_smart_2
        MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT -> R.color.sugar_smart_2
        MilestoneType.WEIGHT_FIFTY -> R.color.better_balance_2
        MilestoneType.WEIGHT_FIFTY_PERCENT -> R.color.better_balance_2
        MilestoneType.WEIGHT_SEVENTY_FIVE -> R.color.calorie_command_2
        MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> R.color.calorie_command_2
        MilestoneType.WEIGHT_HUNDRED -> R.color.keeping_keto_2
        MilestoneType.WEIGHT_GOAL -> R.color.grey_2
        MilestoneType.WEIGHT_NONE -> R.color.black
    }

/**
 * Only WEIGHT_FIRST_FIVE has a label drawable; every other value returns null, so a null result
 * means no label is shown for that milestone.
 */
@DrawableRes
fun MilestoneType.firstFiveLabel() =
    when (this) {
        MilestoneType.WEIGHT_FIRST_FIVE -> R.drawable.ic_badge_congrats_first_lbl
        else -> null
    }
