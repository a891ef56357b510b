/*
 * Draws one row of the invite list: the contact at index in items, with its selection state and a
 * tap that reports it to the fragment. The first row is rounded at the top and the last index of
 * nameList at the bottom. Every row but that last one gets a hairline divider.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.evdanor.itb.business.viewmodel.SelectableContact
import androidx.compose.ui.Modifier
import com.selrovan.compose.widgets.ContactSelectionRow
import theme2.ThemeDefaults

@Composable
fun LazyItemScope.InviteContactItemContent(items: List<SelectableContact>, nameList: List<SelectableContact>, fragment: InvitePhoneContactFragment, index: Int) {
    // The contact comes from items, but the edge checks use nameList, so the two lists must line
    // up for rounding and dividers to match.
    val contact = items[index]
    ContactSelectionRow(
        Modifier,
        contactName = contact.contact.name,
        profileUri = contact.contact.thumbnail ?: "",
        isSelected = contact.selected.value,
        roundTop = index == 0,
        roundBottom = index == nameList.lastIndex,
        onSelected = { fragment.onContactSelected(contact) }
    )
    if (index < nameList.lastIndex) {
        Divider(
            color = ThemeDefaults.hintGray,
            thickness = Dp.Hairline
        )
    }
}
