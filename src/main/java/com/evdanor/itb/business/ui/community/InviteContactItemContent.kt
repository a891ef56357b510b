package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.evdanor.itb.business.viewmodel.SelectableContact
import com.selrovan.compose.widgets.QuabetroWidgets
import theme2.ThemeDefaults

@Composable
fun LazyItemScope.InviteContactItemContent(items: List<SelectableContact>, nameList: List<SelectableContact>, fragment: InvitePhoneContactFragment, index: Int) {
    val contact = items[index]
    QuabetroWidgets.ContactSelectionRow(
        null,
        name = contact.contact.name,
        imageUrl = contact.contact.thumbnail ?: "",
        isSelected = contact.selected.value,
        isFirst = index == 0,
        isLast = index == nameList.lastIndex,
        onSelectionChanged = { fragment.onContactSelected(contact) }
    )
    // Dividers only go between rows, so the last index of nameList gets none.
    if (index < nameList.lastIndex) {
        Divider(
            color = ThemeDefaults.hintGray,
            thickness = Dp.Hairline
        )
    }
}
