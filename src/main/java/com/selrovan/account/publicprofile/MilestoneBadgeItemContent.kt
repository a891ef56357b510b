/*
 * Draws one milestone badge for a lazy list. The index handed in is looked up in the held list of
 * milestone types, so the caller must pass indices within that list. The badge image always shows,
 * and a small percent overlay is added only when the type maps to one.
 */
package com.selrovan.account.publicprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.widget.milestone.badge
import com.evdanor.itb.widget.milestone.percentImg

class MilestoneBadgeItemContent(private val items: List<MilestoneType>) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index is outside items, so the list's item count must match items.size.
        val itemType = items[index]
        Box(
            contentAlignment = Alignment.CenterEnd
        ) {
            // The box is 54 by 60 dp. FillHeight scales the drawable to the 60 dp height, and the
            // type name serves as the accessibility description.
            Image(
                painter = painterResource(id = itemType.badge()),
                contentDescription = itemType.name,
                modifier = Modifier
                    .width(54.dp)
                    .height(60.dp),
                contentScale = ContentScale.FillHeight
            )

            // A null resource id means this milestone has no percent marker, and the overlay is
            // skipped.
            val percentImgId = itemType.percentImg()
            if (percentImgId != null) {
                // The box aligns this 18 dp icon to its centre end. The 9 dp offset then shifts it
                // right, so half its width hangs past the badge edge.
                Image(
                    painter = painterResource(id = percentImgId),
                    contentDescription = "",
                    modifier = Modifier
                        .size(18.dp)
                        .offset(9.dp, 0.dp)
                )
            }
        }

    }
}
