package com.evdanor.itb.common.ext

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.LossPlan
import points.getPointsForPlan

/**
 * A food's value on a plan (points, calories or net carbs) for its own serving, as the brand and food lists show
 * it and filter by it. Written from those callers: each hands on to [getPointsForPlan].
 */
fun Food.getPoints(lossPlan: LossPlan): Double = getPointsForPlan(lossPlan)

fun Food.calculatePoints(lossPlan: LossPlan): Double = getPointsForPlan(lossPlan)

fun Food.getPlanValue(lossPlan: LossPlan): Double = getPointsForPlan(lossPlan)
