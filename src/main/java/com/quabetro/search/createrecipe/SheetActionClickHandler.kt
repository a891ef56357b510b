package com.quabetro.search.createrecipe

import com.evdanor.itb.business.ui.community.PermissionLauncherAction
import com.selrovan.account.myprofile.ProfileSheetContent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import camera.ClientConfigurator
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing Function0<Unit> lets an instance be passed wherever a () -> Unit callback is
 * expected.
 */
class SheetActionClickHandler(
    private val launcher: ManagedActivityResultLauncher<Any, Any>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    // 0 and 1 launch right away and hide the sheet; other modes go through the profile sheet
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                launcher.launch(ClientConfigurator.cameraInput)
                FoodDetailUiState.hideSheet(coroutineScope, sheetState)
            }

            1 -> {
                launcher.launch("image/*")
                FoodDetailUiState.hideSheet(coroutineScope, sheetState)
            }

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
}
