/*
 * Wraps ProfileFormContent as a lazy-list item inside an untitled titled section with 20.dp
 * horizontal padding. Both text styles are built from the current theme colors.
 */
package com.selrovan.account.myprofile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quabetro.search.createrecipe.SheetTypeSelectAction
import app.forms.TextStyleContainer
import app.forms.titledSection
import theme2.AppTypography2
import theme2.LocalQuabetroColors

class ProfileFormItem(
    val commands: () -> ProfileViewModel,
    private val onName: SheetTypeSelectAction,
    private val onAbout: SheetTypeSelectAction,
    private val onEmail: SheetTypeSelectAction,
    val state: State<ProfileViewState>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Both styles share primaryBlackTextColor: titles use label4 and values use title2.
        val titleStyle = TextStyleContainer(
            LocalQuabetroColors.current.primaryBlackTextColor, AppTypography2.label4
        )
        val contentStyle = TextStyleContainer(
            LocalQuabetroColors.current.primaryBlackTextColor, AppTypography2.title2
        )
        itemScope.run {
            titledSection(
                title = "",
                modifier = Modifier.padding(horizontal = 20.dp)
            ) {
                // The arguments are positional, so onName, onAbout and onEmail fill
                // ProfileFormContent's gender, birthday and height click parameters. A click on
                // the gender row therefore reaches onName, birthday reaches onAbout, and height
                // reaches onEmail.
                ProfileFormContent(
                    titleStyle, contentStyle, commands, onName, onAbout, onEmail, state
                )
            }
        }
    }
}
