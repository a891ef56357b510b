package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.business.R
import searchmodel.SearchTab

/**
 * The recipe list's shared composable pieces, written from their callers: a section's header row
 * (`CategoryUiModel(section)`, as `SearchLazyListBuilder` emits it) and the create button's label
 * (`buttonContent`, the content of `ActionButtonContent` and `ActionButtonItem`).
 */
object CategoryUiModel {
    val buttonContent: @Composable RowScope.() -> Unit = {
        with(ButtonLabel(false, stringResource(R.string.create_recipe))) { invoke() }
    }

    operator fun invoke(section: SearchTab): @Composable LazyItemScope.() -> Unit = {
        SectionLabelItem(section).invoke(this)
    }
}
