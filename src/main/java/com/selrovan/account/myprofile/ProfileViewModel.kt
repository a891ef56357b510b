/*
 * Base profile view model that holds the screen state in one MutableStateFlow, also exposed
 * read-only as uiStateView. By default updatePhotoUri only points the avatar at the Uri, while
 * saveProfile and fetchData do nothing until a subclass overrides them.
 */
package com.selrovan.account.myprofile

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.common.db.enums.HeightUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

open class ProfileViewModel: ViewModel() {
    /**
     * These defaults show until a subclass fills the state, and the birthdate is the date on which
     * the model is created.
     */
    val uiState = MutableStateFlow(
        ProfileViewState(
            avatarPath = null,
            name = "",
            username = "",
            about = "",
            email = "",
            gender = Gender.MALE,
            birthdate = Birthdate(LocalDate.now()),
            height = HeightData(91.0, HeightUnit.FEET_AND_INCHES),
            showPublicProfile = true,
            isSaveEnabled = false,
            canEditUsername = false,
            isPro = false,
            isLoading = false
        )
    )
    val uiStateView: StateFlow<ProfileViewState> = uiState

    open fun updatePhotoUri(uri: Uri) {
        uiState.value = uiState.value.copy(
            avatarPath = UriSource(uri)
        )
    }

    open suspend fun saveProfile() {

    }

    open suspend fun fetchData() {

    }

}
