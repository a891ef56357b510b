/*
 * Groups weight progress figures with their unit and change label, each stored as a nullable
 * string.
 */
package com.evdanor.itb.business.viewmodel

data class WeightProgress(
    val unit: String?,
    val startWeight: String?,
    val currentWeight: String?,
    val totalWeightChange: String?,
    val totalWeightChangeLabel: String?
)
