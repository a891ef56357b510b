/*
 * Immutable profile header data. Age and gender are kept as strings, and the three social counts
 * as plain Ints.
 */
package com.selrovan.account.publicprofile

import com.evdanor.itb.common.db.enums.MealPlan2

data class ProfileData(
    val avatarUrl: String?,
    val lossPlan: MealPlan2,
    val name: String,
    val badge: MembershipTier,
    val age: String,
    val gender: String,
    val followingCount: Int,
    val followersCount: Int,
    val groupsCount: Int
)
