package com.quabetro.search.createrecipe

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import camera.ClientConfigurator
import com.evdanor.itb.business.ui.community.PermissionLauncherAction
import com.selrovan.account.myprofile.ProfileSheetContent
import kotlinx.coroutines.CoroutineScope

// SheetActionClickHandler's profile modes (out of the build): they move back into SheetActionClickHandler.invoke
// when the profile screen builds.
private fun SheetActionClickHandler.profileModes(launcher: ManagedActivityResultLauncher<Any, Any>, coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState, mode: Int) {
        when (mode) {
            // Modes 2 and above leave this sheet open and hand it to the profile sheet. They
            // differ only in the number given to PermissionLauncherAction.
            2 -> ProfileSheetContent.launchSheet(
                coroutineScope,
                sheetState,
                PermissionLauncherAction(launcher, 1)
            )

            else -> ProfileSheetContent.launchSheet(
                coroutineScope,
                sheetState,
                PermissionLauncherAction(launcher, 2)
            )
        }
}
