package com.quabetro.search.createrecipe

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.selrovan.account.myprofile.ExpandSheetCoroutine
import com.selrovan.account.myprofile.ModalSheetShowEffect
import com.selrovan.account.myprofile.ModalSheetShowEffectAlt
import com.selrovan.account.myprofile.ShowSheetCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// SheetTypeSelectAction's profile branches (out of the build): they move back into SheetTypeSelectAction.invoke
// when the profile screen builds.
private fun SheetTypeSelectAction.profileBranches() {
    when (sheetIndex) {
                // Indices 5 to 7 and the fallback select profile fields rather than recipe
                // sections, each with its own show call.
                5 -> {
                    val sheetTypeState = sheetTypeState

                    val keyboardController = keyboardController

                    keyboardController?.hide()

                    val sheetType2 = sheetTypeState
                    sheetType2.value = com.selrovan.account.myprofile.ProfileField.PHOTO

                    val coroutineScope = coroutineScope
                    coroutineScope.launch {
                        val sheetState = sheetState
                        ModalSheetShowEffect(sheetState)
                    }
                }
                6 -> {
                    val keyboardController = keyboardController
                    keyboardController?.hide()

                    val sheetTypeState = sheetTypeState
                    sheetTypeState.value = com.selrovan.account.myprofile.ProfileField.GENDER

                    val sheetState = sheetState
                    coroutineScope.launch {
                        ModalSheetShowEffectAlt(sheetState)
                    }
                }
                7 -> {
                    val keyboardController = keyboardController
                    keyboardController?.hide()

                    val sheetTypeState = sheetTypeState
                    sheetTypeState.value = com.selrovan.account.myprofile.ProfileField.HEIGHT

                    val coroutineScope = coroutineScope
                    coroutineScope.launch {
                        val sheetState = sheetState
                        ExpandSheetCoroutine(sheetState)
                    }
                }
                else -> {

                    val keyboardController = keyboardController
                    keyboardController?.hide()

                    val sheetTypeState = sheetTypeState
                    sheetTypeState.value = com.selrovan.account.myprofile.ProfileField.DATE

                    val sheetState = sheetState
                    coroutineScope.launch {
                        ShowSheetCoroutine(sheetState)
                    }
                }
            }
}
