/*
 * Pairs a group with a count and whether it can be joined.
 */
package com.evdanor.itb.common.entities

data class QuabetroFreshGroup(
    var group: Group,
    var count: Int,
    var canJoin: Boolean = false
)
