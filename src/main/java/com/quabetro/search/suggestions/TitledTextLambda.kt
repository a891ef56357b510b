/*
 * Composable lambda holding a modifier, a title and a text that dispatches on kind: 0 goes to
 * renderRow, and any other value goes to InfoRow.
 */
package com.quabetro.search.suggestions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrovan.account.preferences.InfoRow

class TitledTextLambda(
    private val kind: Int,
    private val modifier: Modifier,
    private val title: String,
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> renderRow(modifier, title, text)
            else -> InfoRow(modifier, title, text)
        }
    }
}
