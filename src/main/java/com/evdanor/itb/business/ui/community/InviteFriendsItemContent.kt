/*
 * Draws one row of an invite-friends lazy list: a contact row whose selection toggles the item's
 * selected state, then a hairline divider unless it is the last row. Change flags for the item
 * scope and the index decide whether the row is rebuilt or skipped.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.viewmodel.CommunityUserState
import com.selrovan.compose.widgets.ContactSelectionRow
import theme2.ThemeDefaults

class InviteFriendsItemContent constructor(
    private val items: List<CommunityUserState>,
    private val nameList: List<*>,
    private val fragment: InviteFriendsToGroupFragment
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the bits in 6 are clear, the caller has not said whether item changed, so the
        // composer is asked: 4 marks it changed and 2 unchanged. Index works the same way with 32
        // and 16.
        if ((changed and 6) == 0) {
            dirty =
                changed or
                    if (composer.changed(item)) {
                        4
                    } else {
                        2
                    }
        }
        // With changed = 0 and neither argument changed, dirty ends as 2 or 16 = 18. Then 18 and
        // 147 is 18, not 146, so the body runs; skipping also needs bit 128 from the caller.
        if ((changed and 48) == 0) {
            dirty = dirty or
                if (composer.changed(index)) {
                    32
                } else {
                    16
                }
        }
        // Skips only when both slots read as unchanged and the composer is skipping;
        // otherwise the row is rebuilt.
        if ((dirty and 147) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            composer.startReplaceGroup(-1644518502)
            // This shadows the item parameter, so index must lie within items.
            val item = items[index]
            val displayedName = item.communityUser.displayedName ?: ""
            val profilePhotoUrl =
                item.communityUser.profilePhotoUrl
                    ?: ""

            // The first and last flags compare index with nameList's size, not items'. The toggle
            // stores the negation of the value it receives.
            ContactSelectionRow(
                Modifier,
                displayedName as String,
                profilePhotoUrl as String,
                item.selected.value,
                index == 0,
                index == nameList.size - 1,
                { item.selected.value = !it }
            )
            // This inner group and the outer one opened above are closed by the two
            // endReplaceGroup calls, which must stay balanced.
            composer.startReplaceGroup(1055344894)
            // divider between rows, not after the last one
            if (index < nameList.size - 1) {
                Divider(
                    Modifier,
                    ThemeDefaults.hintGray,
                    Dp.Hairline,
                    0.dp
                )
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
