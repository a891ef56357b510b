/*
 * Acts as a zero-argument click handler that opens a modal bottom sheet for the section picked by
 * sheetIndex. Each call hides the soft keyboard, stores the section in sheetTypeState and then
 * launches a coroutine on coroutineScope to show sheetState. Indices 0 to 4 store RecipeSection
 * values and use ShowBottomSheet. Indices 5 to 7, and every other index, store ProfileField values
 * and use separate show helpers, so readers of sheetTypeState must handle both types. The
 * file-level opt-in is needed because ModalBottomSheetState is an experimental Material API.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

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

class SheetTypeSelectAction(
    val keyboardController: SoftwareKeyboardController?,
    val coroutineScope: CoroutineScope,
    val sheetTypeState: MutableState<Any?>,
    val sheetState: ModalBottomSheetState,
    val sheetIndex: Int
): () -> Unit {
    override fun invoke() {
            when(sheetIndex) {
                0 -> {
                    // The safe call skips hiding when no keyboard controller is available.
                    keyboardController?.hide()

                    // The section is stored before the launch, so anything that reads
                    // sheetTypeState already sees the new value when the sheet starts to show.
                    sheetTypeState.value = RecipeSection.SERVES

                    coroutineScope.launch {
                        ShowBottomSheet(sheetState = sheetState)
                    }
                }
                1 -> {
                    keyboardController?.hide()

                    sheetTypeState.value = RecipeSection.PREP_TIME

                    coroutineScope.launch {
                        ShowBottomSheet(sheetState = sheetState)
                    }
                }
                2 -> {
                    keyboardController?.hide()

                    sheetTypeState.value = RecipeSection.COOK_TIME

                    coroutineScope.launch {
                        ShowBottomSheet(sheetState = sheetState)
                    }
                }
                3 -> {
                    keyboardController?.hide()

                    sheetTypeState.value = RecipeSection.INGREDIENTS

                    coroutineScope.launch {
                        ShowBottomSheet(sheetState = sheetState)
                    }
                }
                4 -> {
                    keyboardController?.hide()

                    sheetTypeState.value = RecipeSection.PHOTO

                    coroutineScope.launch {
                        ShowBottomSheet(sheetState = sheetState)
                    }

                }

                // Indices 5 to 7 switch to ProfileField values, and each is paired with its own
                // show helper.
                5 -> {
                    keyboardController?.hide()

                    sheetTypeState.value = com.selrovan.account.myprofile.ProfileField.PHOTO

                    coroutineScope.launch {
                        ModalSheetShowEffect(sheetState)
                    }
                }
                6 -> {
                    keyboardController?.hide()

                    sheetTypeState.value = com.selrovan.account.myprofile.ProfileField.GENDER

                    coroutineScope.launch {
                        ModalSheetShowEffectAlt(sheetState)
                    }
                }
                7 -> {
                    keyboardController?.hide()

                    sheetTypeState.value = com.selrovan.account.myprofile.ProfileField.HEIGHT

                    coroutineScope.launch {
                        // ExpandSheetCoroutine is built with the sheet state, and the result is
                        // then invoked.
                        ExpandSheetCoroutine(sheetState)()
                    }
                }
                else -> {

                    // Any index not matched above, such as 8 or -1, selects ProfileField.DATE.
                    keyboardController?.hide()

                    sheetTypeState.value = com.selrovan.account.myprofile.ProfileField.DATE

                    coroutineScope.launch {
                        ShowSheetCoroutine(sheetState)()
                    }
                }
            }

    }
}
