/*
 * Pairs a count with a group result for group screens.
 */
package com.evdanor.itb.common.entities

data class GroupUnreadPostCount(val amount: Int)
