package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.R
import com.quabetro.search.createfood.UpcData
import com.selrovan.account.myprofile.ProfileViewState
import theme2.AppTypography2
import theme2.LocalQuabetroColors

/**
 * Shared content lambda; [kind] selects which captured block is drawn.
 */
class ComposeContentLambda(
    val capture: Any?,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            // The create-food form's scanned-code row: the UPC the food is created for.
            1 -> {
                val upcData = capture as UpcData
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text(
                        text = stringResource(R.string.text_upc),
                        style = AppTypography2.subtitle2,
                        color = LocalQuabetroColors.current.primaryTextColor
                    )
                    Text(
                        text = upcData.code,
                        style = AppTypography2.body1,
                        color = LocalQuabetroColors.current.primaryTextColor
                    )
                }
            }
            // The profile top bar's save label: primary while the edits can be saved, dimmed until then.
            4 -> {
                val uiState = capture as State<ProfileViewState>
                Text(
                    text = stringResource(R.string.save),
                    style = AppTypography2.subtitle2,
                    color = if (uiState.value.isSaveEnabled) LocalQuabetroColors.current.primaryTextColor
                    else LocalQuabetroColors.current.captionTextColor
                )
            }
            // The other kinds' callers are out (see README).
            else -> error("No ComposeContentLambda body for kind $kind")
        }
    }
}
