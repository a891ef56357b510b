/*
 * Pairs a group with how many notifications it has.
 */
package com.evdanor.itb.common.entities

data class GroupWithNotificationCount(var group: Group, var count: Int)
