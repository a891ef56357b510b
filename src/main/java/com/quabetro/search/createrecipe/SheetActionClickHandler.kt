package com.quabetro.search.createrecipe

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import camera.ClientConfigurator
import kotlinx.coroutines.CoroutineScope

/**
 * The launcher is typed Any to Any, so the one launcher accepts both the camera input and a MIME
 * string.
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

            // Modes 2 and above hand the launcher to the profile sheet; they wait in
            // SheetActionClickHandlerRest.kt until the profile screen builds.
            else -> throw IllegalStateException("No SheetActionClickHandler mode " + mode)
        }
    }
}
