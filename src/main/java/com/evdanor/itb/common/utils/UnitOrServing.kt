package com.evdanor.itb.common.utils

/**
 * A serving unit: a [Volume], a [Weight] or a free-text [Custom] serving.
 */
sealed class UnitOrServing : UtilityBase()
