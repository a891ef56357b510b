package com.selrovan.account.myprofile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.quabetro.search.createrecipe.SheetTypeSelectAction

/**
 * The rows of the profile list: the photo, the form (name, username, about, e-mail, gender, birthday, height, the
 * public-profile switch), the upgrade button, the advanced settings button and the log-out button.
 */
class ProfileListBuilder(
    private val onPhotoClick: SheetTypeSelectAction,
    private val state: State<ProfileViewState>,
    private val viewModelProvider: () -> ProfileViewModel,
    private val onGenderClick: SheetTypeSelectAction,
    private val onBirthdateClick: SheetTypeSelectAction,
    private val onHeightClick: SheetTypeSelectAction,
    private val onUpgradeProClicked: () -> Unit,
    private val showLogoutDialog: MutableState<Boolean>,
    private val onAdvancedClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { ProfileAvatarItem(onPhotoClick, state)(this) }
        scope.item { ProfileFormItem(viewModelProvider, onGenderClick, onBirthdateClick, onHeightClick, state)(this) }
        if (!state.value.isPro) scope.item { SettingsPaddedItem(onUpgradeProClicked)(this) }
        scope.item { ProfileButtonItem(onAdvancedClicked)(this) }
        scope.item { ProfileActionButtonItem(showLogoutDialog)(this) }
    }
}
