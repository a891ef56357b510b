/*
 * Suspending setter that writes selectedOption into selection and never suspends.
 */
package com.selrovan.account.preferences

import androidx.compose.runtime.MutableState

internal suspend fun SelectOptionEffect(selectedOption: String, selection: MutableState<String>) {
    selection.value = selectedOption
}
