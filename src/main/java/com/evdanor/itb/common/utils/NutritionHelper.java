/*
 * Turns a user's profile and chosen meal plan into daily, weekly and exercise allowances, and
 * formats serving sizes, quantities and labels for display. The allowance methods read weight,
 * height, age, gender, activity level and goal from User, using startWeightLbs when recentWeight
 * is 0, and then branch on the plan from getLossPlan(). Calorie plans go through
 * calculateCalories, while the two daily methods differ for some carb plans: getDailyTarget uses
 * calculateCarbGoal where getDailyAllowance calls WeightTargets. The formatters chain together:
 * formatFoodServing picks temporary or stored serving values, formatServingWithBrand adds the
 * brand, and formatServings prints either a localized decimal or a whole number plus a fraction
 * label found through nearestFractionIndex. The only shared fields are the static final arrays.
 */
package com.evdanor.itb.common.utils;

import android.text.TextUtils;

import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.ActivityLevel;
import com.evdanor.itb.common.db.enums.Intensity;
import com.evdanor.itb.common.db.enums.FitnessGoal;
import com.evdanor.itb.common.db.enums.Gender;
import com.evdanor.itb.common.db.enums.MealPlan2;
import com.evdanor.itb.common.entities.MealType;
import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.joda.time.DateTime;


import logging.Logger;

/**
 * Holds only static members and is abstract, so it cannot be instantiated directly; callers use
 * the methods on the class itself.
 */
public abstract class NutritionHelper {

    /**
     * Returns the stored activityAllowance when isManualAllowance is set or the plan is not one of
     * those listed; otherwise a fixed value per plan replaces it, so CARB_CONSCIOUS gives 42
     * whatever the stored field holds.
     */
    public static double getActivityAllowance(User user) {
        double allowance = user.activityAllowance;
        if (!user.isManualAllowance) {
            MealPlan2 plan = user.getLossPlan();
            if (plan == MealPlan2.CONQUER_CRAVINGS) {
                allowance = 28;
            } else if (plan == MealPlan2.CARB_CONSCIOUS || plan == MealPlan2.SUGAR_SMART || plan == MealPlan2.BETTER_BALANCE) {
                allowance = 42;
            } else if (plan == MealPlan2.QUABETRO_FRESH) {
                allowance = 54.6;
            }
        }
        return allowance;
    }

    /**
     * Estimates exercise burn from body weight in pounds, minutes and intensity, rounded to one
     * decimal. Calorie plans use a MET formula, net-carb calorie plans then turn that burn into
     * grams, and the named fixed-allowance plans multiply pounds by minutes by a per-intensity
     * factor; any other plan returns 0. Example: 150 lb, 30 min, MEDIUM on a calorie plan gives
     * 150 / 2.20462 = 68.04 kg, then 68.04 * 14 * 30 / 200 = 142.88, returned as 142.9.
     */
    public static double calculateExerciseAllowance(User user, double lbs, double mins, Intensity level) {
        // Any intensity other than MEDIUM or HIGH keeps a MET value of 2.
        double mets = 2;
        if (level == Intensity.MEDIUM) {
            mets = 4;
        } else if (level == Intensity.HIGH) {
            mets = 8;
        }

        double kcalsBurned = 0;
        // This test runs before the named plans, so a calorie-capable plan never reaches the
        // fatBurn branches; getLossPlan() must not return null here.
        if (user.getLossPlan().isCaloriesAble()) {
            // For CICO, convert lbs to kilos -> kilos * mets * 3.5 * mins / 200
            double lbsToKilos = lbs / 2.20462;
            kcalsBurned = lbsToKilos * (mets * 3.5) * mins / 200;
            // Example: with a carbsAllowancePercent of 5, a burn of 142.88 becomes 0.05 * 142.88 /
            // 4 = 1.79, returned as 1.8.
            if (user.getLossPlan().isNetCarbs()) {
                // For KK,  devide calorie burn by 4 for carbs, * by user's carb allowance per day
                kcalsBurned = user.carbsAllowancePercent / 100.0 * kcalsBurned / 4.0;
            }
        } else if (user.getLossPlan() == MealPlan2.CONQUER_CRAVINGS) {
            // Conquer Cravings -> (fatBurn[exerciseMode] * time * weight)
            double[] fatBurn = {2.332e-4f, 3.27e-4f, 8.077e-4f};
            // level.getValue() indexes a three-entry table, so it has to return 0, 1 or 2, and
            // level cannot be null on this path; 150 lb for 30 min at index 0 gives 150 * 30 *
            // 2.332e-4 = about 1.05.
            kcalsBurned = lbs * mins * fatBurn[level.getValue()];
            // With non-negative pounds and minutes the product is already non-negative; this clamp
            // only matters for a negative weight or duration.
            if (kcalsBurned < 0) kcalsBurned = 0;
            if (kcalsBurned < 0) kcalsBurned = 0;
        }
        else if (user.getLossPlan() == MealPlan2.CARB_CONSCIOUS) {
            // Net Carbs 1.0 -> (fatBurn[exerciseMode] * time * weight)
            double[] fatBurn = {3.3e-4f, 4.7e-4f, 11.7e-4f};
            kcalsBurned = lbs * mins * fatBurn[level.getValue()];
            if (kcalsBurned < 0) kcalsBurned = 0;
            if (kcalsBurned < 0) kcalsBurned = 0;
        } else if (user.getLossPlan() == MealPlan2.SUGAR_SMART || user.getLossPlan() == MealPlan2.BETTER_BALANCE || user.getLossPlan() == MealPlan2.QUABETRO_FRESH) {
            // SS -> (fatBurn[exerciseMode] * time * weight)
            double[] fatBurn = {0.000496f, 0.00069f, 0.00174f};
            kcalsBurned = lbs * mins * fatBurn[level.getValue()];
            if (kcalsBurned < 0) kcalsBurned = 0;
        }

        // new BigDecimal(double) keeps the exact binary value of kcalsBurned, and HALF_UP then
        // rounds that value to tenths.
        BigDecimal burned = new BigDecimal(kcalsBurned);
        burned = burned.setScale(1, RoundingMode.HALF_UP);
        return burned.doubleValue();
    }

    /**
     * Clamps each input at zero, divides it by its own ratio, adds the first three scaled values
     * and subtracts the fourth, never returning below zero. The ratios are float literals widened
     * to double, so inputs of 33.0033, 3.66, 8.25 and 10.31 each scale to about 1, giving about 1
     * + 1 + 1 - 1 = 2.
     */
    public static double calculatePoints(double fruitVeges, double zeroPoints, double onePoints, double twoPoints) {
        final double ppZeroFVRatio = 33.0033f;
        final double ppOneFVRatio = 3.66f;
        final double ppTwoFVRatio = 8.25f;
        final double endLifeFVRatio = 10.31f; // NetIngitestibleCarbs

        fruitVeges = Math.max(0, fruitVeges) / ppZeroFVRatio; // zeroPoints
        zeroPoints = Math.max(0, zeroPoints) / ppOneFVRatio; //onePoints
        onePoints = Math.max(0, onePoints) / ppTwoFVRatio; // twoPoints
        twoPoints = Math.max(0, twoPoints) / endLifeFVRatio; // netIngitesibleCarbs

        // When the fourth term outweighs the sum, the difference is negative and the return clamps
        // it to 0: 1 + 1 + 1 - 5 gives 0.
        double pointsPerDay = Math.max(0, onePoints + (zeroPoints + fruitVeges)) - Math.max(0, twoPoints);
        return Math.max(0, pointsPerDay);
    }

    /**
     * Delegates to calculateCalories with the user's profile and the fallback weight.
     */
    public static double getCalorieGoal(User user) {
        double weight = user.recentWeight;
        if (weight == 0) {
            // Edge case: brand new user, no weights yet.
            weight = user.startWeightLbs;
        }

        return calculateCalories(
            user.gender,
            weight,
            user.heightInch,
            user.getUserAge(),
            user.activityLevel,
            user.fitnessGoal
        );
    }

    // CICO / IIFYM
    public static double calculateCalories(Gender gender, double weightLbs, double heightInch, int age, ActivityLevel activityLevel, FitnessGoal goal) {
        // (bmr * activity multiplier) - 500/250 depending on the user's goal
        double kilos = weightLbs / 2.20462;
        // Example for a 180 lb, 70 inch, 30 year old MALE, MODERATE, LOSE_ONE_LBS_PER_WEEK: 81.65
        // kg and 177.8 cm give a BMR of 816.47 + 1111.25 - 150 + 5 = 1782.72; times 1.6 and
        // rounded up is 2853, minus 500 is 2353.
        double heightCm = heightInch * 2.54;
        double bmr;

        // BMR = 10 x weight (kg) + 6.25 x height (cm) - 5 x age (y) + s
        // Gender: Male -> s = +5, Female -> s = -161
        double s = gender == Gender.MALE ? 5 : -161;
        // Only MALE gets +5; FEMALE and both nursing values take -161, and the nursing bonus is
        // added further down.
        bmr = (10 * kilos + 6.25 * heightCm - 5 * age + s);

        // activity level multiplier
        double multiplier = 0;
        // multiplier stays 0 for any activity level not listed, which makes goalCalories 0 until
        // the 1200 floor lifts it; a null activityLevel throws in this switch.
        switch (activityLevel) {
            case SEDENTARY:
                multiplier = 1.2;
                break;
            case LIGHT:
                multiplier = 1.4;
                break;
            case MODERATE:
                multiplier = 1.6;
                break;
            case HEAVY:
                multiplier = 1.8;
                break;
            case EXTREME:
                multiplier = 1.95;
                break;
        }

        // total calories without deduct calorie if they have goal to lose weight.
        double goalCalories = Math.ceil(bmr * multiplier);

        // Nursing bonuses are added after rounding up and before the floor and goal adjustment.
        if (gender == Gender.NURSING_PART_TIME) {
            goalCalories += 300;
        } else if (gender == Gender.NURSING_FULL_TIME) {
            goalCalories += 500;
        }

        // minimum
        goalCalories = Math.max(1200, goalCalories);

        // deduct or add calories depending on goal
        switch (goal) {
            // The 1200 floor is applied both before and after this switch, so a deduction starts
            // from at least 1200 and the result never drops under it: 1100 becomes 1200, minus
            // 1000 is 200, then back to 1200. Any goal not listed leaves the value unchanged, and
            // a null goal throws.
            case LOSE_TWO_LBS_PER_WEEK:
                goalCalories -= 1000;
                break;
            case LOSE_ONE_AND_HALF_LBS_PER_WEEK:
                goalCalories -= 750;
                break;
            case LOSE_ONE_LBS_PER_WEEK:
                goalCalories -= 500;
                break;
            case LOSE_HALF_LBS_PER_WEEK:
                goalCalories -= 250;
                break;
            case GAIN_HALF_PER_WEEK:
                goalCalories += 250;
                break;
            case GAIN_ONE_PER_WEEK:
                goalCalories += 500;
                break;
        }

        goalCalories = Math.max(1200, goalCalories);
        return goalCalories;
    }

    /**
     * Returns the plan's daily target by branching on the loss plan; CALORIE_COMMAND yields
     * calories and the carb branches yield grams as their notes state. Unlike getDailyAllowance it
     * ignores isManualAllowance and the stored dailyAllowance.
     */
    public static double getDailyTarget(User user) {
        MealPlan2 lossPlan = user.getLossPlan();
        ActivityLevel activityLevel = user.activityLevel;
        Gender gender = user.gender;
        double heightInch = user.heightInch;
        // recentWeight falls back to startWeightLbs when it is 0.
        double weight = user.recentWeight;
        if (weight == 0) {
            // Edge case: brand new user, no weights yet.
            weight = user.startWeightLbs;
        }
        int age = user.getUserAge();
        FitnessGoal goal = user.fitnessGoal;
        double targetAllowance = 0.0;

        // A null plan throws in the switch. QUABETRO_FRESH and unlisted plans return 0.
        switch (lossPlan) {
            case SUGAR_SMART:
                targetAllowance = calculateCarbGoal(gender, weight, heightInch, age, goal == FitnessGoal.MAINTAIN);
                break;
            case CALORIE_COMMAND:
                targetAllowance = calculateCalories(gender, weight, heightInch, age, activityLevel, goal);
                break;
            case KEEPING_KETO:
                // Takes whatever User.carbsAllowance() computes; none of the profile values read
                // above are used.
                targetAllowance = user.carbsAllowance();
                break;
            case BETTER_BALANCE:
                // Example: a carb goal of 38 gives 38 * 0.77 = 29.26, while a goal of 29 gives
                // 22.33, which the floor raises to 23.
                targetAllowance = calculateCarbGoal(gender, weight, heightInch, age, goal == FitnessGoal.MAINTAIN) * 0.77;
                targetAllowance = Math.max(targetAllowance, 23);
                break;
            case QUABETRO_FRESH:
                break;
            case CONQUER_CRAVINGS: {
                double carbs = 0;
                HeightRange heightRange;
                // Heights below 61 inches fall in the shortest band and above 70 in the tallest,
                // so 61 and 70 both land in the middle band.
                if (heightInch < 61) {
                    heightRange = HeightRange.UNDER_FIVEONE;
                } else if (heightInch > 70) {
                    heightRange = HeightRange.OVER_FIVETEN;
                } else {
                    heightRange = HeightRange.FIVEONE_TO_FIVETEN;
                }

                // Example: a FEMALE of 160 lb, age 30, 65 inches adds 2 + 16 + 3 + 1 = 22, plus
                // twice getActivityLevel(); genders other than the four named add 0.
                carbs += gender == Gender.FEMALE ? 2 : gender == Gender.MALE ? 8 : gender == Gender.NURSING_FULL_TIME ? 12 : gender == Gender.NURSING_PART_TIME ? 7 : 0;
                carbs += Math.round(weight * 0.1);

                // Ages below 17 or above 58 add nothing.
                carbs += (age >= 17) && (age <= 26) ? 4 : (age >= 27) && (age <= 37) ? 3 : (age >= 38) && (age <= 47) ? 2 : (age >= 48) && (age <= 58) ? 1 : 0;
                carbs += (heightRange == HeightRange.UNDER_FIVEONE) ? 0 : (heightRange == HeightRange.FIVEONE_TO_FIVETEN) ? 1 : 2;
                // Adds twice the value getActivityLevel() returns for the user's level, so a null
                // activityLevel throws here.
                carbs += 2 * activityLevel.getActivityLevel();
                // The total is clamped to 18..44: the example's 22 stays, a sum of 50 becomes 44
                // and a sum of 15 becomes 18.
                if (carbs > 44) carbs = 44f;
                if (carbs < 18) carbs = 18;
                targetAllowance = carbs;
                break;
            }
            case CARB_CONSCIOUS: {
                boolean maintain = goal == FitnessGoal.MAINTAIN;

                // reference energy from age, weight (kg) and height (m), rounded to two decimals at each step
                double ageTerm = Math.round((gender == Gender.MALE ? 9.72 : 7.31) * age * 100.0) / 100.0;
                // MALE uses one coefficient set and every other gender the other; each term is
                // rounded to hundredths. Example for a MALE of 200 lb, 70 inches, age 40: ageTerm
                // 388.8, weightTerm 1288.2, heightTerm 894.33, and (894.33 + 1288.2) * 1.12 =
                // 2444.43, so ree = 864 - 388.8 + 2444.43 = 2919.63.
                double weightTerm = Math.round(weight * 0.45359237 * (gender == Gender.MALE ? 14.2 : 10.9) * 100.0) / 100.0;
                double heightTerm = Math.round(heightInch * 0.0254 * (gender == Gender.MALE ? 503.0 : 660.7) * 100.0) / 100.0;
                double ree = Math.round(((gender == Gender.MALE ? 864.0 : 387.0) - ageTerm
                        + Math.round((heightTerm + weightTerm) * (gender == Gender.MALE ? 1.12 : 1.14) * 100.0) / 100.0) * 100.0) / 100.0;

                // Continuing the example: (2919.63 - 291.96 + 200 - 1000) / 35 - 11 = 41.22,
                // rounded to 41, which lies inside the clamp range.
                double netCarbIntake = Math.round(
                        ((ree - (0.1 * ree) + 200.0 - 1000.0) / 35.0) - 11.0
                );

                // The clamp runs before the nursing and maintenance additions, so the result can
                // exceed 71, up to 71 + 14 + 6 = 91.
                if (netCarbIntake <= 26) {
                    netCarbIntake = 26;
                } else if (netCarbIntake >= 71) {
                    netCarbIntake = 71;
                }

                // +14 for women who are breastfeeding fulltime
                if (gender == Gender.NURSING_FULL_TIME) {
                    netCarbIntake += 14;
                }

                // +7 for women who are breastfeeding parttime
                if (gender == Gender.NURSING_PART_TIME) {
                    netCarbIntake += 7;
                }

                // add a flat 6 g for maintenance.
                if (maintain) {
                    netCarbIntake += 6.0;
                }

                targetAllowance = netCarbIntake;
                break;
            }
            default: {
                targetAllowance = 0;
            }
        }
        return targetAllowance;
    }

    /**
     * Estimates an ideal weight from weight, height and age, clamps and rounds it, then uses that
     * number as the net-carb goal before the maintenance and nursing additions. Example for a MALE
     * of 200 lb, 70 inches, age 40: 38 + 45.78 - 8.5 - 37.6 = 37.68, rounded to 38; with maintain
     * it becomes 41.
     */
    public static double calculateCarbGoal(Gender gender, double weight, double heightInch, int age, boolean maintain) {
        // need to get the ideal weight first
        double idealWeight;
        if (gender == Gender.MALE) {
            idealWeight = ((0.19 * weight) + 0.654 * (heightInch) - (0.2125 * age) - 37.6);
            // Clamping comes before rounding, so the ideal weight is always a whole number from 30
            // to 93.
            idealWeight = Math.max(idealWeight, 30);
            idealWeight = Math.min(idealWeight, 93);
            idealWeight = Math.round(idealWeight);
        } else {
            // Every gender other than MALE, including both nursing values, takes this branch.
            idealWeight = ((0.19 * weight) + 0.667 * (heightInch) - (0.209 * age) - 45.5);
            // Example: a FEMALE of 160 lb, 65 inches, age 30 computes 30.4 + 43.36 - 6.27 - 45.5 =
            // 21.99, which the clamp raises to 30.
            idealWeight = Math.max(idealWeight, 30);
            idealWeight = Math.min(idealWeight, 93);
            idealWeight = Math.round(idealWeight);
        }

        double netCarbs = idealWeight;

        // add a flat 3 g for maintenance.
        if (maintain) {
            netCarbs += 3.0f;
        }

        // Any gender whose getGender() code is above 1 gets 16 when it is NURSING_FULL_TIME and 6
        // otherwise; only NURSING_FULL_TIME is then lifted to at least 52, so 30 + 16 = 46 becomes
        // 52.
        if (gender.getGender() > 1) {
            netCarbs += gender == Gender.NURSING_FULL_TIME ? 16.0f : 6.0f;
            if (gender == Gender.NURSING_FULL_TIME) {
                netCarbs = Math.max(netCarbs, 52);
            }
        }

        return netCarbs;
    }

    /**
     * Returns the stored dailyAllowance when isManualAllowance is set or the plan matches no
     * branch, including a null plan, since every test uses == rather than a switch. Several
     * branches return directly instead of assigning dailyAllowance.
     */
    public static double getDailyAllowance(User user) {
        MealPlan2 lossPlan = user.getLossPlan();
        double weight = user.recentWeight;
        if (weight == 0) {
            // Edge case: brand new user, no weights yet.
            weight = user.startWeightLbs;
        }

        double dailyAllowance = user.dailyAllowance;
        if (!user.isManualAllowance) {
            if (lossPlan == MealPlan2.CONQUER_CRAVINGS) {
                Gender gender = user.gender;
                double heightInch = user.heightInch;
                HeightRange heightRange;
                // Same three height bands as getDailyTarget, written with explicit bounds.
                if (heightInch < 61) {
                    heightRange = HeightRange.UNDER_FIVEONE;
                } else if (heightInch >= 61 && heightInch <= 70) {
                    heightRange = HeightRange.FIVEONE_TO_FIVETEN;
                } else {
                    heightRange = HeightRange.OVER_FIVETEN;
                }
                int age = user.getUserAge();
                ActivityLevel activityLevel = user.activityLevel;
                boolean maintain = user.fitnessGoal == FitnessGoal.MAINTAIN;

                double carbs = 0;
                // This branch differs from getDailyTarget's CONQUER_CRAVINGS case: weight is
                // scaled by the float 0.1f, the activity term comes from a fixed table in which
                // EXTREME adds 0, and maintaining adds 6.
                carbs += gender == Gender.FEMALE ? 2 : gender == Gender.MALE ? 8 : gender == Gender.NURSING_FULL_TIME ? 12 : gender == Gender.NURSING_PART_TIME ? 7 : 0;
                carbs += Math.round(weight * 0.1f);

                carbs += (age >= 17) && (age <= 26) ? 4 : (age >= 27) && (age <= 37) ? 3 : (age >= 38) && (age <= 47) ? 2 : (age >= 48) && (age <= 58) ? 1 : 0;
                carbs += (heightRange == HeightRange.UNDER_FIVEONE) ? 0 : (heightRange == HeightRange.FIVEONE_TO_FIVETEN) ? 1 : (heightRange == HeightRange.OVER_FIVETEN) ? 2 : 0;

                carbs += (activityLevel == ActivityLevel.SEDENTARY) ? 0 : (activityLevel == ActivityLevel.LIGHT) ? 2 : (activityLevel == ActivityLevel.MODERATE) ? 4 : (activityLevel == ActivityLevel.HEAVY) ? 6 : 0;
                carbs += maintain ? 6 : 0;
                if (carbs > 44) carbs = 44;
                // Clamping after the maintenance bonus keeps the total within 18..44 even for
                // maintaining users.
                if (carbs < 18) carbs = 18;

                dailyAllowance = carbs;
            } else if (lossPlan == MealPlan2.CARB_CONSCIOUS) {
                Gender gender = user.gender;
                double heightInch = user.heightInch;
                int age = user.getUserAge();
                boolean maintain = user.fitnessGoal == FitnessGoal.MAINTAIN;

                // reference energy from age, weight (kg) and height (m), each step rounded to two decimals in float
                double ageTerm = Math.round((gender == Gender.MALE ? 9.72 : 7.31) * age * 100.0) / 100f;
                // Dividing the rounded long by 100f gives a float that is then widened, so with
                // the same inputs the result can differ slightly from getDailyTarget's
                // CARB_CONSCIOUS branch, which divides by 100.0.
                double weightTerm = Math.round(weight * 0.45359237 * (gender == Gender.MALE ? 14.2 : 10.9) * 100.0) / 100f;
                double heightTerm = Math.round(heightInch * 0.0254 * (gender == Gender.MALE ? 503.0 : 660.7) * 100.0) / 100f;
                double ree = Math.round(((gender == Gender.MALE ? 864.0 : 387.0) - ageTerm
                        + Math.round((weightTerm + heightTerm) * (gender == Gender.MALE ? 1.12 : 1.14) * 100.0) / 100f) * 100.0) / 100f;

                double netCarbIntake = Math.round(
                        ((ree - (.10f * ree) + 200.0 - 1000.0) / 35.0) - 11.0
                );

                // Same 26..71 clamp, again applied before the nursing and maintenance additions.
                if (netCarbIntake <= 26) {
                    netCarbIntake = 26;
                } else if (netCarbIntake >= 71) {
                    netCarbIntake = 71;
                }

                // +14 for women who are breastfeeding fulltime
                if (gender == Gender.NURSING_FULL_TIME) {
                    netCarbIntake += 14f;
                }

                // +7 for women who are breastfeeding parttime
                if (gender == Gender.NURSING_PART_TIME) {
                    netCarbIntake += 7f;
                }

                //add a flat 6 g for maintenance.
                if (maintain) {
                    netCarbIntake += 6f;
                }

                dailyAllowance = netCarbIntake;
            } else if (lossPlan == MealPlan2.SUGAR_SMART) {
                Gender gender = user.gender;
                double heightInch = user.heightInch;
                int age = user.getUserAge();
                boolean maintain = user.fitnessGoal == FitnessGoal.MAINTAIN;
                // Returns WeightTargets' result as it is, without going through dailyAllowance.
                return WeightTargets.calculateHealthyWeight(gender, weight, heightInch, age, maintain);
            } else if (lossPlan == MealPlan2.BETTER_BALANCE) {
                // Get healthy weight * 0.77
                Gender gender = user.gender;
                double heightInch = user.heightInch;
                int age = user.getUserAge();
                boolean maintain = user.fitnessGoal == FitnessGoal.MAINTAIN;
                double healthyWeight = WeightTargets.calculateHealthyWeight(gender, weight, heightInch, age, maintain);
                healthyWeight *= 0.77;
                // getDailyTarget's BETTER_BALANCE branch uses the same 0.77 factor and 23 floor,
                // but applies them to calculateCarbGoal.
                healthyWeight = Math.max(healthyWeight, 23);
                return healthyWeight;
            } else if (lossPlan == MealPlan2.CALORIE_COMMAND) {
                // Gives the same value getDailyTarget gives for CALORIE_COMMAND.
                return calculateCalories(user.gender, weight, user.heightInch, user.getUserAge(), user.activityLevel, user.fitnessGoal);
            } else if (lossPlan == MealPlan2.KEEPING_KETO) {
                double tdee = calculateCalories(user.gender, weight, user.heightInch, user.getUserAge(), user.activityLevel, user.fitnessGoal);
                // Keeps carbsAllowancePercent percent of the goal-adjusted calories and divides by
                // 4, so 2353 at 5 percent gives 2353 * 5 / 100 / 4 = 29.41.
                return tdee * user.carbsAllowancePercent / 100.0 / 4.0;
            } else if (lossPlan == MealPlan2.QUABETRO_FRESH) {
                double calcHealthyWeight = WeightTargets.calculateHealthyWeight(user.gender, weight, user.heightInch, user.getUserAge(), user.fitnessGoal == FitnessGoal.MAINTAIN);
                // Scales WeightTargets' result by 1.3.
                return calcHealthyWeight * 1.3;
            }
        }
        return dailyAllowance;
    }

    /**
     * Ascending fraction values; index i matches FRACTION_LABELS[i], and nearestFractionIndex
     * scans exactly these ten entries.
     */
    public static final double[] FRACTION_VALUES =
            new double[]{0, 0.125, 0.250, 1d / 3d, 0.375, 0.5, 0.625, 2d / 3d, 0.75, 0.875};

    /**
     * Kept parallel to FRACTION_VALUES: changing one array means changing the other and the scan
     * bound in nearestFractionIndex.
     */
    public static final String[] FRACTION_LABELS =
            new String[]{"0", "1/8", "1/4", "1/3", "3/8", "1/2", "5/8", "2/3", "3/4", "7/8"};

    /**
     * Formats with the decimal form of formatServings, using food.servingSize when servingSize is
     * null or empty, and prefixes a non-empty brand with a bullet: quantity 2, unit "cups", brand
     * "B" gives "B • 2.0 cups". food must not be null.
     */
    public static String formatServingWithBrand(double servingQuantity, String servingSize, Food food) {
        String serving = formatServings(servingQuantity, (servingSize == null || servingSize.isEmpty()) ? food.servingSize : servingSize, false);
        if (food.brand != null && !food.brand.isEmpty()) {
            serving = food.brand + " \u2022 " + serving;
        }
        return serving;
    }

    public static String formatFoodServing(Food food) {
        // Each temporary value overrides its stored counterpart independently: a positive
        // tempServingQuantity, or a non-null, non-empty tempServingSize.
        double item_quantity = food.tempServingQuantity > 0 ? food.tempServingQuantity : food.servingQuantity;
        String item_serving = food.tempServingSize != null && !food.tempServingSize.isEmpty() ? food.tempServingSize : food.servingSize;
        return formatServingWithBrand(item_quantity, item_serving, food);
    }

    public static DateTime endOfDay(DateTime other) {
        // Joda's millisOfDay().withMaximumValue() keeps the date and zone and sets the time to
        // 23:59:59.999.
        return other.millisOfDay().withMaximumValue();
    }

    /**
     * Returns the index into FRACTION_VALUES closest to fraction. Because the test is <=, a tie
     * goes to the later index: 0.0625 is equally far from 0 and 1/8 and returns 1. With no
     * whole-number entry, anything from 0.8125 upward, values near 1 included, returns 9 ("7/8"),
     * and negative input returns 0.
     */
    public static int nearestFractionIndex(double fraction) {
        // The starting gap only has to exceed the first real gap; if no entry is within it, index
        // stays 0.
        double smallestDiff = 99999;
        int i = 0;
        int index = 0;
        while (i <= 9) {
            if (Math.abs(fraction - FRACTION_VALUES[i]) <= smallestDiff) {
                smallestDiff = Math.abs(fraction - FRACTION_VALUES[i]);
                index = i;
            }
            i++;
        }
        return index;
    }

    /**
     * Buckets a price into one to four dollar signs, with inclusive upper bounds of 7.5, 15 and
     * 25; negative prices give "$", and NaN fails every comparison and gives "$$$$".
     */
    public static String getPriceLevel(double packagePrice) {
        String pricePerDay;

        if (packagePrice <= 7.5) {
            pricePerDay = "$";
        } else if (packagePrice > 7.5 && packagePrice <= 15) {
            pricePerDay = "$$";
        } else if (packagePrice > 15 && packagePrice <= 25) {
            pricePerDay = "$$$";
        } else {
            pricePerDay = "$$$$";
        }

        return pricePerDay;
    }

    /**
     * Picks the meal from the current hour in Joda's default zone: hours 0 to 10 give BREAKFAST,
     * 11 to 13 LUNCH, 14 to 16 SNACK and 17 to 23 DINNER, so both midnight and 10:59 count as
     * breakfast.
     */
    public static MealType getCurrentMealType() {
        MealType mode;
        DateTime dtime = DateTime.now();
        int hour = dtime.getHourOfDay();

        if (hour <= 10) {
            mode = MealType.BREAKFAST;
        } else if (hour < 14) {
            mode = MealType.LUNCH;
        } else if (hour < 17) {
            mode = MealType.SNACK;
        } else {
            mode = MealType.DINNER;
        }
        return mode;
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 2.675 at scale 2 rounds HALF_UP to 2.68
     * rather than following its binary value. Infinite, NaN and negative-scale input all return 0
     * instead of throwing.
     */
    public static double roundToScale(double x, int scale) {
        double result;
        if (Double.isInfinite(x) || Double.isNaN(x) || scale < 0) {
            result = 0;
        } else {
            result = BigDecimal.valueOf(x)
                .setScale(scale, RoundingMode.HALF_UP)
                .doubleValue();
        }
        return result;
    }

    /**
     * Falls back to formatQuantity when unit is null or empty; otherwise rounds with roundToScale
     * and formats in the default locale, so 2.5 without decimals prints "3 g" and 1.25 with
     * decimals prints "1.3 g", or "1,3 g" where the locale uses a comma.
     */
    public static String formatQuantityWithUnit(double quantity, String unit, boolean isDecimal) {
        if (TextUtils.isEmpty(unit)) {
            return formatQuantity(quantity, isDecimal);
        }
        String value;
        if (isDecimal) {
            value = String.format(Locale.getDefault(), "%.1f %s", roundToScale(quantity, 1), unit);
        } else {
            value = String.format(Locale.getDefault(), "%d %s", (int) roundToScale(quantity, 0), unit);
        }
        return value;
    }

    /**
     * NaN and infinite quantities print as "0" or "0.0", because roundToScale returns 0 for them.
     */
    public static String formatQuantity(double quantity, boolean isDecimal) {
        if (isDecimal) {
            return String.format(Locale.getDefault(), "%.1f", roundToScale(quantity, 1));
        } else {
            return String.format(Locale.getDefault(), "%d", (int) roundToScale(quantity, 0));
        }
    }

    public static final String[] VOLUME_UNIT_NAMES = new String[]{
        "fluid ounces", "teaspoons", "tablespoons", "cups", "pints", "quarts", "gallons",
        "milliliters", "liters"
    };
    public static final String[] WEIGHT_UNIT_NAMES = new String[]{
        "ounces", "pounds", "milligrams", "grams", "kilograms"
    };


    /**
     * Puts "+" straight before the number with no space: 3 with unit "g" and no decimals prints
     * "+3 g". With a unit the value goes through roundToScale first; without a unit and with
     * decimals, %.1f formats the raw quantity.
     */
    public static String formatSignedQuantity(double quantity, String unit, boolean isDecimal) {
        String sign = "+";
        if (TextUtils.isEmpty(sign)) {
            return formatQuantityWithUnit(quantity, unit, isDecimal);
        } else if (TextUtils.isEmpty(unit)) {
            if (isDecimal) {
                return String.format(Locale.getDefault(), "%s%.1f", sign, quantity);
            }
            return String.format(Locale.getDefault(), "%s%d", sign, (int) roundToScale(quantity, 0));
        } else {
            if (isDecimal) {
                return String.format(Locale.getDefault(), "%s%.1f %s", sign, roundToScale(quantity, 1), unit);
            }
            return String.format(Locale.getDefault(), "%s%d %s", sign, (int) roundToScale(quantity, 0), unit);
        }
    }

    /**
     * Returns 0 for null, empty or unparseable text, logging the parse failure. Double.parseDouble
     * ignores the locale and trims surrounding whitespace, so " 1.5 " gives 1.5 and "1,5" gives 0,
     * while "NaN" and "Infinity" parse to those values.
     */
    public static double parseQuantity(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        } else {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                Logger.d(e, "UnitsHelper:%s", "parseDoubleFromString");
            }
            return 0;
        }
    }

    static {
        new DecimalFormat("#.#").setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * Drops the whole part when amount is 0 and the fraction when amountFraction is null, empty or
     * "0": (2, "1/2", "cups") gives "2 1/2 cups", (0, "1/2", "cups") gives "1/2 cups" and (3, "0",
     * "cups") gives "3 cups".
     */
    public static String formatMixedQuantity(int amount, /* is also denominator */ String amountFraction, String unit) {
        if (!TextUtils.isEmpty(amountFraction) && !"0".equals(amountFraction)) {
            if (amount == 0) {
                return String.format(Locale.getDefault(), "%s %s", amountFraction, unit);
            } else {
                return String.format(Locale.getDefault(), "%d %s %s", amount, amountFraction, unit);
            }
        } else {
            return String.format(Locale.getDefault(), "%d %s", amount, unit);
        }
    }

    /**
     * Formats a serving count either as a whole number plus the nearest fraction label (mixed) or
     * as a localized decimal with a defaulted unit.
     */
    public static String formatServings(double servings, String unit, boolean mixed) {
        if (mixed) {
            // The cast truncates toward zero, so 2.3 gives amount 2 and a remainder of about 0.3,
            // which maps to 1/3 (0.033 away, against 0.05 for 1/4) and prints "2 1/3 cups".
            int amount = (int) servings;
            double fraction = servings - (double) amount;
            int denominatorIndex;
            // Zero forces index 1, so it prints as "1/8 cups" rather than "0 cups"; a whole
            // non-zero value has remainder 0, gets label "0" and prints only the whole part.
            if (amount == 0 && fraction == 0) {
                denominatorIndex = 1;
            } else {
                denominatorIndex = NutritionHelper.nearestFractionIndex(fraction);
            }
            String denominator = NutritionHelper.FRACTION_LABELS[denominatorIndex];
            // This singular swap is case-sensitive and needs a non-null unit, unlike the decimal
            // branch below.
            if (unit.equals("servings") && servings == 1) {
                unit = "serving";
            }
            return NutritionHelper.formatMixedQuantity(amount, denominator, unit);
        } else {
            // Zero is shown as a single serving, so this branch never prints 0.
            if (servings == 0) {
                servings = 1;
            }
            if (Strings.isNullOrEmpty(unit)) {
                unit = "servings";
            }
            // The check ignores case but the replacement is lowercase, so 1 "Servings" prints as
            // "1.0 serving".
            if (servings == 1 && unit.toLowerCase(Locale.ROOT).equals("servings")) {
                unit = "serving";
            }

            // NumberFormat.getInstance() uses the default locale, with grouping and HALF_EVEN
            // rounding by default: 1 prints "1.0", 2.5 prints "2.5" and 1234.567 prints "1,234.57"
            // in a US-style locale.
            NumberFormat formatter = NumberFormat.getInstance();
            formatter.setMaximumFractionDigits(2);
            formatter.setMinimumFractionDigits(1);
            return String.format(Locale.getDefault(), "%s %s", formatter.format(servings), unit);
        }

    }

    /**
     * Lowercases the whole string in the default locale, then uppercases the first character and
     * each character after a space, but only when it is an ASCII a-z letter. Only spaces start
     * words, so "jack-o-lantern" gives "Jack-o-lantern" and "(big) apple" gives "(big) Apple". A
     * null word throws.
     */
    public static String capitalizeWords(String word) {
        char[] chars = word.toLowerCase().toCharArray();
        boolean found = true;
        for (int i = 0; i < chars.length; i++) {
            if (found) {
                if (chars[i] >= 97 && chars[i] <= 97 + 25) { // 97 is the first letter (a); 97+25 is last letter (26 letters presumable)
                    // Subtracting 32 turns an ASCII lowercase letter into its uppercase form, 'a'
                    // (97) into 'A' (65).
                    chars[i] -= 32; // Uppercase the first letter of any found word
                }
                // Cleared after a word's first character whether or not it was a letter, so each
                // word has only one character examined.
                found = false;
            }
            // A space sets the flag for the following character; consecutive spaces just keep it
            // set.
            if (chars[i] == ' ') { // Found the start of the word
                found = true;
            }
        }
        return String.valueOf(chars);
    }

    /**
     * Returns the stored weeklyAllowance when isManualAllowance is set or the plan matches no
     * branch; CONQUER_CRAVINGS and CARB_CONSCIOUS get fixed values, while SUGAR_SMART,
     * BETTER_BALANCE and QUABETRO_FRESH use WeightTargets.calculateWeeklyTarget, the last one
     * scaled by 1.1.
     */
    public static double getWeeklyAllowance(User user) {
        double allowance = user.weeklyAllowance;
        double weight = user.recentWeight;
        // Unlike the daily methods, a negative recentWeight also falls back to startWeightLbs.
        if (weight <= 0) {
            // Edge case: brand new user, no weights yet.
            weight = user.startWeightLbs;
        }

        if (!user.isManualAllowance) {
            if (user.getLossPlan() == MealPlan2.CONQUER_CRAVINGS) {
                allowance = 35.0;
            } else if (user.getLossPlan() == MealPlan2.CARB_CONSCIOUS) {
                allowance = 49.0;
            } else if (user.getLossPlan() == MealPlan2.SUGAR_SMART) {
                allowance = WeightTargets.calculateWeeklyTarget(user.gender, weight, user.heightInch, user.getUserAge());
            } else if (user.getLossPlan() == MealPlan2.BETTER_BALANCE) {
                allowance = WeightTargets.calculateWeeklyTarget(user.gender, weight, user.heightInch, user.getUserAge());
            } else if (user.getLossPlan() == MealPlan2.QUABETRO_FRESH) {
                allowance = WeightTargets.calculateWeeklyTarget(user.gender, weight, user.heightInch, user.getUserAge()) * 1.1;
            } else if (user.getLossPlan().isCaloriesAble()) {
                // Calorie-capable plans keep the stored weeklyAllowance, the same as the default;
                // a null plan reaches the isCaloriesAble() test just above and throws.
                allowance = user.weeklyAllowance;
            }
        }
        return allowance;

    }
}
