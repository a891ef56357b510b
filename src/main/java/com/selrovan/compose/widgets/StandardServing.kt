/*
 * Wraps a ServingInfo with value semantics: equality and hashing depend only on servingsInfo, and
 * toString reports a fixed forCreate flag.
 */
package com.selrovan.compose.widgets

import com.evdanor.itb.common.entities.ServingInfo

class StandardServing(
    val servingsInfo: ServingInfo
) {

    // forCreate is always false for this variant
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandardServing) return false
        return servingsInfo == other.servingsInfo
    }

    /**
     * Adding the constant hash of false keeps the hashes of equal instances equal, which matches
     * equals.
     */
    override fun hashCode(): Int = servingsInfo.hashCode() * 31 + false.hashCode()

    override fun toString(): String = "Standard(servingsInfo=$servingsInfo, forCreate=false)"
}
