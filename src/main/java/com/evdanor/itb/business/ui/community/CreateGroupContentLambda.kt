/*
 * Wraps a fixed set of form values and callbacks in an object whose composable invoke forwards all
 * of them, in constructor order, to the fragment's FormFields.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Every field is a val fixed at construction, so new name or description values reach FormFields
 * only through a new instance.
 */
internal class CreateGroupContentLambda(
    val fragment: CreateGroupFragment,
    val modifier: Modifier.Companion,
    val nameValue: TextFieldValue,
    val descriptionValue: TextFieldValue,
    val isNameEnabled: Boolean,
    val isDescriptionEnabled: Boolean,
    val isSubmitEnabled: Boolean,
    val onNameChange: com.evdanor.itb.business.ui.community.TextInputCallback,
    val onDescriptionChange: com.evdanor.itb.business.ui.community.TextInputCallback,
    val onSubmit: com.evdanor.itb.business.ui.community.TextInputCallback,
) {
  @Composable
  operator fun invoke() {
    fragment.FormFields(modifier, nameValue, descriptionValue, isNameEnabled, isDescriptionEnabled, isSubmitEnabled, onNameChange, onDescriptionChange, onSubmit)
  }

}
