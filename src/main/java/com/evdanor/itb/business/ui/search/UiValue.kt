package com.evdanor.itb.business.ui.search

/**
 * A screen's value as it loads: [Loading] until the first answer, then [Success] with it, or [Error]
 * when the load failed. Written from SearchIngredientsFragment, which draws Success and Error.
 */
sealed class UiValue<out T> {
    object Loading : UiValue<Nothing>()

    data class Success<out T>(val value: T) : UiValue<T>()

    data class Error(val throwable: Throwable) : UiValue<Nothing>()
}
