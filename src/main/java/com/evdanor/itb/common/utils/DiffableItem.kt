package com.evdanor.itb.common.utils

/**
 * Defines two checks: identity through getIdentifier and content equality through
 * areContentsTheSame.
 */
interface DiffableItem {
    val identifier: String

    fun areContentsTheSame(other: DiffableItem): Boolean
}
