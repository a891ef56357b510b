package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.buttons.BarcodeIcon
import app.search.buttons.CreateFoodIcon
import app.search.buttons.VoiceTrackThemedIcon
import com.selrovan.compose.ComposeBottomSheetDialogFragment

/**
 * Click actions get the sheet itself and a button index.
 */
class OverflowMenuBottomSheet : ComposeBottomSheetDialogFragment() {

    companion object {
        /** The first button's index (edit); the dismiss actions read it and report no choice. */
        const val DEFAULT_INDEX = 0
    }

    override fun shouldExpandFully(): Boolean = true

    @Composable
    override fun Content() {
        // With no arguments bundle, the safe call yields null and null == true is false, so voice
        // is hidden. A bundle that lacks the key falls back to true and shows it.
        val voiceEnabled = arguments?.getBoolean("argVoiceEnabled", true) == true
        // Buttons share the row equally: thirds with voice, halves without
        val weight = if (voiceEnabled) 0.33f else 0.5f
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp)
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp
                    )
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The action's index names the tapped button (0 edit, 1 barcode, 2 mic); each only dismisses.
            IconButton(
                onClick = OverflowMenuDismissAction(this@OverflowMenuBottomSheet, 0),
                modifier = Modifier
                    .weight(weight)
                    .fillMaxHeight()
            ) {
                CreateFoodIcon()
            }
            IconButton(
                onClick = OverflowMenuDismissAction(this@OverflowMenuBottomSheet, 1),
                modifier = Modifier
                    .weight(weight)
                    .fillMaxHeight()
            ) {
                BarcodeIcon()
            }
            if (voiceEnabled) {
                IconButton(
                    onClick = OverflowMenuDismissAction(this@OverflowMenuBottomSheet, 2),
                    modifier = Modifier
                        .weight(0.33f)
                        .fillMaxHeight()
                ) {
                    VoiceTrackThemedIcon()
                }
            }
        }
    }
}
