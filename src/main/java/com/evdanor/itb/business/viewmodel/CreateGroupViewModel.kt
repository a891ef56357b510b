package com.evdanor.itb.business.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.GroupRequestRepo
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupBrief
import com.evdanor.itb.common.utils.AppPreferences
import domain.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.z1_2

@StabilityInferred(parameters = 0)
class CreateGroupViewModel(
    val groupRepository: GroupRequestRepo,
    val userRepository: UserRepository,
    val preferenceUtil: AppPreferences,
) : BaseViewModel() {
    val groupBrief = GroupBrief()

    var group: Group? = null

    val nameInput = MutableStateFlow(TextFieldValue())
    val descriptionInput = MutableStateFlow(TextFieldValue())
    val imageState = MutableStateFlow<Any?>(null)
    val loadingState = MutableStateFlow(false)

    /**
     * Both validity flows start false and become true once the text is non-empty. Whitespace-only
     * text counts as valid.
     */
    val nameValid = nameInput.map { it.text.isNotEmpty() }
        .stateIn(viewModelScope, z1_2(), false)
    val descriptionValid = descriptionInput.map { it.text.isNotEmpty() }
        .stateIn(viewModelScope, z1_2(), false)
    val checkedState = MutableStateFlow(false)

    val errorState = MutableStateFlow<Error?>(null)

    /**
     * submitEnabled is not derived from nameValid or descriptionValid. Callers set it explicitly.
     */
    val submitEnabled = MutableStateFlow(false)
    /**
     * A missing id counts as empty, so this returns true until groupBrief has a non-empty id.
     */
    fun isGroupIdEmpty(): Boolean = groupBrief?.id?.isEmpty() ?: true
    val creatingState = MutableStateFlow(false)

    fun updateSubmitEnabled(enabled: Boolean) {
        submitEnabled.value = enabled
    }
}
