/*
 * Shows a bottom sheet holding a single row of icon buttons, shaped by a Config taken from the
 * fragment arguments under "key-config". The row has check and favourite buttons, plus a delete
 * button only when deleteEnabled is true. Every button just dismisses the sheet.
 */
package com.evdanor.itb.business.ui.search

import android.os.Parcelable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.selrovan.compose.ComposeBottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

class SearchItemsOptionsBottomSheet : ComposeBottomSheetDialogFragment() {

    private val config: Config by FragmentArgumentDelegate("key-config")

    @Composable
    override fun Content() {
        // Splits the row evenly: three buttons at 0.33 each when delete is shown, two at 0.5
        // otherwise.
        val weight = if (config.deleteEnabled) 0.33f else 0.5f
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                modifier = Modifier
                    .weight(weight)
                    .fillMaxHeight(),
                onClick = { dismiss() },
            ) {
                GreenCheckIcon()
            }

            IconButton(
                modifier = Modifier
                    .weight(weight)
                    .fillMaxHeight(),
                onClick = { dismiss() },
            ) {
                FavoriteBorderIcon()
            }
            if (config.deleteEnabled) {
                IconButton(
                    modifier = Modifier
                        .weight(weight)
                        .fillMaxHeight(),
                    onClick = { dismiss() },
                ) {
                    DeleteIcon()
                }
            }
        }
    }

    /**
     * Parcelable so it can travel in the fragment arguments that config reads under "key-config".
     */
    @Parcelize
    data class Config(
        val isFavorite: Boolean,
        val deleteEnabled: Boolean
    ) : Parcelable
}
