/*
 * Places a PillButton in a lazy list with the same 20.dp horizontal padding as the other profile
 * items and passes onClick through unchanged.
 */
package com.selrovan.account.myprofile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.PillButton

internal class SettingsPaddedItem(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        itemScope.run {
            PillButton(Modifier.padding(horizontal = 20.dp), onClick)
        }
    }
}
