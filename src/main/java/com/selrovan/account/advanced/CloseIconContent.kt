/*
 * Draws the close icon from R.drawable.ic_close, with "Close Dialog" as its content description,
 * for a row content slot.
 */
package com.selrovan.account.advanced

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selrovan.account.R

class CloseIconContent(val variant: Int) {

    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        Image(painterResource(R.drawable.ic_close), "Close Dialog")
    }

    /**
     * Three shared instances hold variant 0, 1 and 2, and invoke draws the same image for each of
     * them.
     */
    companion object {
        val closeIconA = CloseIconContent(0)
        val closeIconB = CloseIconContent(1)
        val closeIconC = CloseIconContent(2)
    }

}
