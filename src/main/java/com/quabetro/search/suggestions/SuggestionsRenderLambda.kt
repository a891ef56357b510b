/*
 * Wraps a kind code, a modifier and a text as a composable lambda. Kind 0 renders
 * SuggestionResultRow, 1 renders ShowAllResultsRow, 2 renders SettingsHeader, 3 renders
 * avatarImage, and any other value renders showSearchSuggestion.
 */
package com.quabetro.search.suggestions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrovan.account.settingspanel.SettingsHeader
import com.selrovan.compose.widgets.ImageWidgets
import com.selrovan.compose.widgets.showSearchSuggestion

class SuggestionsRenderLambda(
    private val kind: Int,
    private val modifier: Modifier,
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every branch receives the same modifier and text unchanged.
        when (kind) {
            0 -> SuggestionResultRow.Content(modifier, text)
            1 -> ShowAllResultsRow.Content(modifier, text)
            2 -> SettingsHeader(modifier, text)
            3 -> ImageWidgets.avatarImage(modifier, text)
            else -> showSearchSuggestion(modifier, text)
        }
    }
}
