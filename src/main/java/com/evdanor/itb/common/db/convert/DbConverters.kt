/*
 * Translates between the integer codes kept in database columns and the app's enums, and also
 * handles JSON list text and date-time values. Each to* method tests the code against every
 * constant's own code accessor in order and returns the first match, with a fixed default for
 * anything unmatched; the get*Value methods go the other way and give a default's code for null.
 * The one-line aliases further down only forward to these, so a default changed in one method
 * changes every alias that calls it. No state is kept; each JSON call makes its own Gson instance.
 */
package com.evdanor.itb.common.db.convert

import android.text.TextUtils
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.FitnessGoal
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.db.enums.FoodType
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.Intensity
import com.evdanor.itb.common.db.enums.ItemType2
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.google.gson.Gson
import org.joda.time.DateTime
import java.time.LocalDateTime

object DbConverters {
    /**
     * Helpful functions to convert database constant values into corresponding Enums and Int values.
     */
    @JvmStatic
    fun toMealType(value: Int) = when (value) {
        // Branches are tried top to bottom, so if two constants ever report the same code the
        // earlier one wins. A code matching none of the eleven reads as BREAKFAST, which is also
        // what getMealTypeValue writes for null, so a null entry type comes back as BREAKFAST.
        DiaryEntryType.BREAKFAST.typeValue() -> DiaryEntryType.BREAKFAST
        DiaryEntryType.LUNCH.typeValue() -> DiaryEntryType.LUNCH
        DiaryEntryType.DINNER.typeValue() -> DiaryEntryType.DINNER
        DiaryEntryType.SNACK.typeValue() -> DiaryEntryType.SNACK
        DiaryEntryType.ACTIVITY.typeValue() -> DiaryEntryType.ACTIVITY
        DiaryEntryType.NOTE.typeValue() -> DiaryEntryType.NOTE
        DiaryEntryType.WEIGHT.typeValue() -> DiaryEntryType.WEIGHT
        DiaryEntryType.REDEEMWEEKLY.typeValue() -> DiaryEntryType.REDEEMWEEKLY
        DiaryEntryType.REDEEMACTIVITY.typeValue() -> DiaryEntryType.REDEEMACTIVITY
        DiaryEntryType.FITBIT.typeValue() -> DiaryEntryType.FITBIT
        DiaryEntryType.HEALTHKIT.typeValue() -> DiaryEntryType.HEALTHKIT
        else -> DiaryEntryType.BREAKFAST
    }

    @JvmStatic
    fun toWeightUnit(value: Int) = when (value) {
        // Unknown codes read as POUNDS, the first unit listed.
        WeightUnit.POUNDS.weightUnit -> WeightUnit.POUNDS
        WeightUnit.KILOGRAMS.weightUnit -> WeightUnit.KILOGRAMS
        WeightUnit.STONES.weightUnit -> WeightUnit.STONES
        else -> WeightUnit.POUNDS
    }

    @JvmStatic
    fun toWearableSource(value: Int) = when (value) {
        // Only two sources are matched; any other code reads as FITBIT.
        StepTrackingType.FITBIT.value -> StepTrackingType.FITBIT
        StepTrackingType.HEALTH_KIT.value -> StepTrackingType.HEALTH_KIT

        else -> StepTrackingType.FITBIT
    }

    @JvmStatic
    fun toGender(value: Int) = when (value) {
        // Unknown codes read as FEMALE.
        Gender.FEMALE.gender -> Gender.FEMALE
        Gender.MALE.gender -> Gender.MALE
        Gender.NURSING_PART_TIME.gender -> Gender.NURSING_PART_TIME
        Gender.NURSING_FULL_TIME.gender -> Gender.NURSING_FULL_TIME
        else -> Gender.FEMALE
    }

    @JvmStatic
    fun toTrackingMode(value: Int) = when (value) {
        // An unmatched code turns tracking off (NONE) rather than picking a metric.
        SecondaryMetric.NONE.value -> SecondaryMetric.NONE
        SecondaryMetric.CALORIES.value -> SecondaryMetric.CALORIES
        SecondaryMetric.MACROS.value -> SecondaryMetric.MACROS
        SecondaryMetric.CALORIES_AND_MACROS.value -> SecondaryMetric.CALORIES_AND_MACROS

        // Default
        else -> SecondaryMetric.NONE
    }

    /**
     * Branch order runs Sunday to Saturday; any code outside the seven dayValue() results gives
     * SUNDAY.
     */
    @JvmStatic
    fun toWeekDay(value: Int) = when (value) {
        // Sunday through Saturday
        WeekStartDay.SUNDAY.dayValue() -> WeekStartDay.SUNDAY
        WeekStartDay.MONDAY.dayValue() -> WeekStartDay.MONDAY
        WeekStartDay.TUESDAY.dayValue() -> WeekStartDay.TUESDAY
        WeekStartDay.WEDNESDAY.dayValue() -> WeekStartDay.WEDNESDAY
        WeekStartDay.THURSDAY.dayValue() -> WeekStartDay.THURSDAY
        WeekStartDay.FRIDAY.dayValue() -> WeekStartDay.FRIDAY
        WeekStartDay.SATURDAY.dayValue() -> WeekStartDay.SATURDAY

        // Default
        else -> WeekStartDay.SUNDAY
    }

    @JvmStatic
    fun toHeightUnit(value: Int) = when (value) {
        // FEET_AND_INCHES is both the first branch and the fallback, and getHeightUnitValue writes
        // its code for null, so a null unit is read back as FEET_AND_INCHES.
        HeightUnit.FEET_AND_INCHES.heightUnit -> HeightUnit.FEET_AND_INCHES
        HeightUnit.CENTIMETERS.heightUnit -> HeightUnit.CENTIMETERS
        HeightUnit.INCHES.heightUnit -> HeightUnit.INCHES

        // Default
        else -> HeightUnit.FEET_AND_INCHES
    }

    @JvmStatic
    fun toDietPlan(value: Int) = when (value) {
        // The fallback CALORIE_COMMAND is the third branch, not the first, and is also the code
        // getDietPlanValue writes for null.
        MealPlan2.CONQUER_CRAVINGS.value -> MealPlan2.CONQUER_CRAVINGS
        MealPlan2.CARB_CONSCIOUS.value -> MealPlan2.CARB_CONSCIOUS
        MealPlan2.CALORIE_COMMAND.value -> MealPlan2.CALORIE_COMMAND
        MealPlan2.SUGAR_SMART.value -> MealPlan2.SUGAR_SMART
        MealPlan2.BETTER_BALANCE.value -> MealPlan2.BETTER_BALANCE
        MealPlan2.KEEPING_KETO.value -> MealPlan2.KEEPING_KETO
        MealPlan2.QUABETRO_FRESH.value -> MealPlan2.QUABETRO_FRESH

        // Calorie command is the default
        else -> MealPlan2.CALORIE_COMMAND
    }

    /**
     * Any code other than the three listed reads as USE_WEEKLY_FIRST.
     */
    @JvmStatic
    fun toUseOrder(value: Int) = when (value) {
        // Weekly first by default
        ExtraAllowanceType.USE_WEEKLY_FIRST.value -> ExtraAllowanceType.USE_WEEKLY_FIRST
        ExtraAllowanceType.USE_ACTIVITY_FIRST.value -> ExtraAllowanceType.USE_ACTIVITY_FIRST
        ExtraAllowanceType.MANUAL.value -> ExtraAllowanceType.MANUAL

        // Default
        else -> ExtraAllowanceType.USE_WEEKLY_FIRST
    }

    @JvmStatic
    fun toActivityAllowance(value: Int) = when (value) {
        // Here the fallback is the last constant, NOT_USED, so an unknown code switches the
        // activity allowance off.
        ActivityAllowance.USE_WEEKLY.activityAllowance -> ActivityAllowance.USE_WEEKLY
        ActivityAllowance.USE_DAILY.activityAllowance -> ActivityAllowance.USE_DAILY
        ActivityAllowance.NOT_USED.activityAllowance -> ActivityAllowance.NOT_USED

        // Default
        else -> ActivityAllowance.NOT_USED
    }

    @JvmStatic
    fun toIntensity(value: Int) = when (value) {
        // Unknown codes read as LOW, the same level getIntensityValue writes for null.
        Intensity.LOW.value -> Intensity.LOW
        Intensity.MEDIUM.value -> Intensity.MEDIUM
        Intensity.HIGH.value -> Intensity.HIGH

        // Default
        else -> Intensity.LOW
    }

    @JvmStatic
    fun toActivityLevel(value: Int) = when (value) {
        // The fallback is LIGHT, not the first branch SEDENTARY, and matches the code
        // getActivityLevelValue writes for null.
        ActivityLevel.SEDENTARY.activityLevel -> ActivityLevel.SEDENTARY
        ActivityLevel.LIGHT.activityLevel -> ActivityLevel.LIGHT
        ActivityLevel.MODERATE.activityLevel -> ActivityLevel.MODERATE
        ActivityLevel.HEAVY.activityLevel -> ActivityLevel.HEAVY
        ActivityLevel.EXTREME.activityLevel -> ActivityLevel.EXTREME

        // Default
        else -> ActivityLevel.LIGHT
    }

    @JvmStatic
    fun toFoodSource(value: Int) = when (value) {
        // CUSTOM has no branch of its own and is returned only through else, for any code that
        // matches none of the seven listed sources; getFoodSourceValue writes CUSTOM's code for
        // null.
        FoodSource.LOCAL.typeValue() -> FoodSource.LOCAL
        FoodSource.ONLINE.typeValue() -> FoodSource.ONLINE
        FoodSource.DAILYBURN.typeValue() -> FoodSource.DAILYBURN
        FoodSource.TRASH.typeValue() -> FoodSource.TRASH
        FoodSource.V5.typeValue() -> FoodSource.V5
        FoodSource.NO_RECENT.typeValue() -> FoodSource.NO_RECENT
        FoodSource.NUTRITIONIX_V2_NEW.typeValue() -> FoodSource.NUTRITIONIX_V2_NEW

        // Default
        else -> FoodSource.CUSTOM
    }

    @JvmStatic
    fun toFoodEntryType(value: Int) = when (value) {
        // Unlike toFoodSource, CUSTOM is both a listed branch and the fallback, so unknown codes
        // and CUSTOM's own code read alike.
        FoodType.QUICKADD.typeValue() -> FoodType.QUICKADD
        FoodType.CUSTOM.typeValue() -> FoodType.CUSTOM
        FoodType.FOOD.typeValue() -> FoodType.FOOD
        FoodType.POCKET.typeValue() -> FoodType.POCKET
        FoodType.SNACK.typeValue() -> FoodType.SNACK
        FoodType.RESTAURANT.typeValue() -> FoodType.RESTAURANT
        FoodType.BEER.typeValue() -> FoodType.BEER
        FoodType.RECIPE.typeValue() -> FoodType.RECIPE
        FoodType.NUTRITIONIX.typeValue() -> FoodType.NUTRITIONIX
        FoodType.FOOD_TYPE_NUTRITIONIX_V2.typeValue() -> FoodType.FOOD_TYPE_NUTRITIONIX_V2
        FoodType.FOOD_TYPE_NUTRITIONIX_V2_NEW.typeValue() -> FoodType.FOOD_TYPE_NUTRITIONIX_V2_NEW
        FoodType.SPOONACULAR_RECIPE.typeValue() -> FoodType.SPOONACULAR_RECIPE

        // Default
        else -> FoodType.CUSTOM
    }

    @JvmStatic
    fun toFitnessGoal(value: Int) = when (value) {
        // Unknown codes read as LOSE_ONE_LBS_PER_WEEK rather than MAINTAIN, the first branch.
        FitnessGoal.MAINTAIN.fitnessGoal -> FitnessGoal.MAINTAIN
        FitnessGoal.LOSE_HALF_LBS_PER_WEEK.fitnessGoal -> FitnessGoal.LOSE_HALF_LBS_PER_WEEK
        FitnessGoal.LOSE_ONE_LBS_PER_WEEK.fitnessGoal -> FitnessGoal.LOSE_ONE_LBS_PER_WEEK
        FitnessGoal.LOSE_ONE_AND_HALF_LBS_PER_WEEK.fitnessGoal -> FitnessGoal.LOSE_ONE_AND_HALF_LBS_PER_WEEK
        FitnessGoal.LOSE_TWO_LBS_PER_WEEK.fitnessGoal -> FitnessGoal.LOSE_TWO_LBS_PER_WEEK
        FitnessGoal.GAIN_HALF_PER_WEEK.fitnessGoal -> FitnessGoal.GAIN_HALF_PER_WEEK
        FitnessGoal.GAIN_ONE_PER_WEEK.fitnessGoal -> FitnessGoal.GAIN_ONE_PER_WEEK

        // Default
        else -> FitnessGoal.LOSE_ONE_LBS_PER_WEEK
    }

    /**
     * Parses a [String] value into an List of [String] values.
     */
    @JvmStatic
    fun parseJsonList(value: String?): List<*> {
        // TextUtils.isEmpty is true for null and for "", so both give a fresh empty list; other
        // text goes to Gson with the element type taken from StringListConverter, and text that is
        // not valid JSON makes Gson throw.
        return if (TextUtils.isEmpty(value)) {
            ArrayList<Any>()
        } else Gson().fromJson<List<*>>(
            value,
            StringListConverter().type
        ) as List<*>
    }

    /**
     * Serializes an [List] into a JSON [String] value for database storage.
     */
    @JvmStatic
    fun serializeList(list: List<*>?): String {
        // An empty or null list is stored as "" rather than "[]", which parseJsonList and
        // parseJsonStringList turn back into an empty list.
        return if (list != null && list.size > 0) {
            Gson().toJson(list)
        } else ""
    }

    /**
     * A null DateTime is stored as 0, so reading it back through toDateTime(Long) gives the epoch
     * instant, not null.
     */
    @JvmStatic
    fun dateTimeToMillis(dateTime: DateTime?): Long = dateTime?.millis ?: 0L

    /**
     * Seconds and smaller units are dropped and the Joda default time zone is applied, so a local
     * time of 10:15:42.5 becomes 10:15:00.000 in that zone.
     */
    @JvmStatic
    fun toJodaDateTime(localDateTime: LocalDateTime) = DateTime(
        localDateTime.year,
        localDateTime.month.value,
        localDateTime.dayOfMonth,
        localDateTime.hour,
        localDateTime.minute
    )

    /**
     * Also drops seconds and milliseconds, and the DateTime's zone is discarded, keeping only its
     * local fields as they read in that zone.
     */
    @JvmStatic
    fun toLocalDateTime(dateTime: DateTime) = LocalDateTime.of(
        dateTime.year,
        dateTime.monthOfYear,
        dateTime.dayOfMonth,
        dateTime.hourOfDay,
        dateTime.minuteOfHour
    )

    /**
     * Each get*Value method inverts a to* mapper: a null enum writes the code of the same constant
     * that an unknown code reads as.
     */
    @JvmStatic
    fun getMealTypeValue(type: DiaryEntryType?): Int {
        return type?.typeValue() ?: DiaryEntryType.BREAKFAST.typeValue()
    }

    @JvmStatic
    fun getFoodSourceValue(type: FoodSource?): Int {
        return type?.typeValue() ?: FoodSource.CUSTOM.typeValue()
    }

    @JvmStatic
    fun getDietPlanValue(plan: MealPlan2?): Int {
        return plan?.value ?: MealPlan2.CALORIE_COMMAND.value
    }

    @JvmStatic
    fun getIntensityValue(value: Intensity?): Int {
        return value?.value ?: Intensity.LOW.value
    }

    @JvmStatic
    fun getHeightUnitValue(value: HeightUnit?): Int {
        return value?.heightUnit ?: HeightUnit.FEET_AND_INCHES.heightUnit
    }

    @JvmStatic
    fun getFoodEntryTypeValue(value: FoodType?): Int {
        return value?.typeValue() ?: FoodType.CUSTOM.typeValue()
    }

    @JvmStatic
    fun getActivityLevelValue(value: ActivityLevel?): Int {
        return value?.activityLevel ?: ActivityLevel.LIGHT.activityLevel
    }

    @JvmStatic
    fun toRecipeType(value: Int) = when (value) {
        // PLAIN is both the first branch and the fallback for unknown codes.
        ItemType2.PLAIN.type -> ItemType2.PLAIN
        ItemType2.RECIPE.type -> ItemType2.RECIPE
        ItemType2.FOOD.type -> ItemType2.FOOD
        // Default
        else -> ItemType2.PLAIN
    }

    // ---- the names the generated DAO code and the callers use for the same conversions ----

    @JvmStatic fun activityLevelToInt(value: ActivityLevel?): Int = getActivityLevelValue(value)
    /**
     * Each alias only forwards, so its null and unknown-code behaviour is that of the method it
     * calls; fromFoodSource and sourceTypeToInt, for instance, both end in getFoodSourceValue and
     * write CUSTOM's code for null.
     */
    @JvmStatic fun heightUnitToInt(value: HeightUnit?): Int = getHeightUnitValue(value)
    @JvmStatic fun intensityToInt(value: Intensity?): Int = getIntensityValue(value)
    @JvmStatic fun foodSourceToInt(value: FoodSource?): Int = getFoodSourceValue(value)
    @JvmStatic fun fromFoodSource(value: FoodSource?): Int = getFoodSourceValue(value)
    @JvmStatic fun sourceTypeToInt(value: FoodSource?): Int = getFoodSourceValue(value)
    @JvmStatic fun foodTypeToInt(value: FoodType?): Int = getFoodEntryTypeValue(value)
    @JvmStatic fun getFoodTypeValue(value: FoodType?): Int = getFoodEntryTypeValue(value)
    @JvmStatic fun toFoodType(value: Int): FoodType = toFoodEntryType(value)
    @JvmStatic fun getDiaryEntryTypeValue(value: DiaryEntryType?): Int = getMealTypeValue(value)
    @JvmStatic fun trackerTypeToInt(value: DiaryEntryType?): Int = getMealTypeValue(value)
    /**
     * Both names read diary codes through toMealType, so an unknown code becomes BREAKFAST.
     */
    @JvmStatic fun toDiaryEntryType(value: Int): DiaryEntryType = toMealType(value)
    @JvmStatic fun toTrackerType(value: Int): DiaryEntryType = toMealType(value)
    @JvmStatic fun planToInt(plan: MealPlan2?): Int = getDietPlanValue(plan)
    @JvmStatic fun fromLossPlan(plan: MealPlan2?): Int = getDietPlanValue(plan)
    @JvmStatic fun getMealPlanValue(plan: MealPlan2?): Int = getDietPlanValue(plan)
    @JvmStatic fun toMealPlan(value: Int): MealPlan2 = toDietPlan(value)
    @JvmStatic fun toLossPlan(value: Int): MealPlan2 = toDietPlan(value)
    @JvmStatic fun toExtraAllowanceType(value: Int): ExtraAllowanceType = toUseOrder(value)
    @JvmStatic fun toSecondaryMetric(value: Int): SecondaryMetric = toTrackingMode(value)
    /**
     * All four date names store through dateTimeToMillis, so each writes 0 for null.
     */
    @JvmStatic fun dateTimeToLong(dateTime: DateTime?): Long = dateTimeToMillis(dateTime)
    @JvmStatic fun fromDateTime(dateTime: DateTime?): Long = dateTimeToMillis(dateTime)
    @JvmStatic fun getDateTimeValue(dateTime: DateTime?): Long = dateTimeToMillis(dateTime)
    @JvmStatic fun dateToTimestamp(dateTime: DateTime?): Long = dateTimeToMillis(dateTime)
    @JvmStatic fun fromLocalDateTime(localDateTime: LocalDateTime): DateTime = toJodaDateTime(localDateTime)
    @JvmStatic fun toDateTime(localDateTime: LocalDateTime): DateTime = toJodaDateTime(localDateTime)
    /**
     * Builds the instant in the Joda default zone; 0 gives the epoch, so a stored 0 never reads
     * back as null.
     */
    @JvmStatic fun toDateTime(millis: Long): DateTime = DateTime(millis)

    /** Search history rows store ItemType2 codes; unknown codes read as PLAIN. */
    @JvmStatic fun intToHistoryType(value: Int): ItemType2 = toRecipeType(value)

    /** A JSON array of strings; empty or null text gives an empty list. */
    @JvmStatic
    fun parseJsonStringList(value: String?): List<String> {
        if (value.isNullOrEmpty()) return ArrayList()
        // If Gson returns null, as it does for the JSON text null, the elvis gives an empty list,
        // so this method never returns null.
        return Gson().fromJson<List<String>>(value, StringListConverter().type) ?: ArrayList()
    }

    /** Same storage as [serializeList]. */
    @JvmStatic
    fun serializeKotlinList(list: List<*>?): String = serializeList(list)
}

/** Top-level form, for callers that import the function itself. */
fun toLocalDateTime(dateTime: DateTime): LocalDateTime = DbConverters.toLocalDateTime(dateTime)
