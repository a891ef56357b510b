/*
 * Renders a lazy-list section header for a search tab. It shows the tab's label resource as
 * full-width text with 20 dp vertical padding. The text is styled as heading2 in the primary text
 * colour read from the current theme colours.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import searchmodel.SearchTab as SearchSection
import theme2.AppTypography2
import theme2.LocalQuabetroColors as LocalAppColors

class SectionLabelItem(
    val type: SearchSection,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
    ) {
        // Only the colour is passed to copy, so every other setting of heading2 stays as it is.
        Text(
            text = stringResource(id = type.labelResource),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            style = AppTypography2.heading2.copy(
                LocalAppColors.current.primaryTextColor
            )
        )
    }
}
