/*
 * Backs the profile screen with the cached user. It copies that user into the shared uiState,
 * watches edits to decide whether saving is allowed, and writes edits back through the user
 * repository. A save first lists which fields differ for analytics, then copies the view state
 * onto the cached user object. It sends that user with updateUser, passes the returned user to
 * loadUser and refreshes the state from the cache. A photo change is uploaded and then followed by
 * a full save, and fetchData clears the stored user before calling createRequest(true).
 */
package com.selrovan.account.myprofile

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics2.EventBus2
import app.analytics2.IdentifyUser
import app.analytics2.PageView
import app.analytics2.SettingsUpdated
import app.callbacks4.GlobalActionRepository
import app.callbacks4.UserRequest
import logging.Logger2
import user.UserProvider
import com.evdanor.itb.business.repository.RequestManagerRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.UriFileCopier
import com.evdanor.itb.common.utils.UtilsMarker
import com.google.common.base.Strings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import com.evdanor.itb.common.utils.CommunityMediaType
import java.util.Locale
import java.util.UUID

class ProfileProdViewModel(
    internal val userProvider: UserProvider,
    internal val resourceFetcher: AndroidToaster,
    prefUtils: AppPreferences,
    internal val uploader: UtilsMarker,
    private val uriUtil: UriFileCopier,
    internal val userRepository: UserRepository,
    private val promoCodeRepository: RequestManagerRepository,
    internal val saveGlobalAction: GlobalActionRepository,
): ProfileViewModel() {
    init {

        // Enables saving once the editable fields differ from the stored user
        viewModelScope.launch {
            // Each state is reduced to its name, email, username and about, and saving turns on
            // when these differ from the cached user's, with a null username or about counted as
            // "". Example: a stored username of null and a field of "" match, so saving stays off.
            // Writing isSaveEnabled re-emits the state, but the pair is unchanged, so the flag
            // comes out the same.
            uiState.collect(ProfileStatePairCollector(FlowCollector { fields ->
                val user = userProvider.getCachedUser() ?: return@FlowCollector
                val savedFields = Pair(
                    Pair(user.name, user.email),
                    Pair(user.username ?: "", user.about ?: "")
                )
                uiState.value = uiState.value.copy(isSaveEnabled = fields != savedFields)
            }))
        }

        viewModelScope.launch {
            updateProfileState()
        }

        // Fills the state synchronously, so the fields hold the cached user before the constructor
        // returns.
        updateProfileState()
    }

    /**
     * Turns loading on, clears the stored user, then awaits createRequest(true); a failure in
     * clearUser skips the request. Any exception is only logged, and the finally block turns
     * loading off.
     */
    override suspend fun fetchData() {
        EventBus2.dispatchAll(PageView("Log Out"))

        try {
            uiState.value = uiState.value.copy(isLoading = true)
            userRepository.clearUser().await()

            promoCodeRepository.createRequest(true)
                .await()
        } catch (e: Exception) {
            Logger2.logException(ErrorHandler.handleException(e))
        } finally {
            uiState.value = uiState.value.copy(isLoading = false)
        }
    }

    /**
     * Does nothing without a cached user. A null username or about becomes "", and canEditUsername
     * is true only while the stored username is null or empty, so a username that is already set
     * locks the field.
     */
    fun updateProfileState() {
        userProvider.getCachedUser()?.let {
            uiState.value = uiStateView.value.copy(
                name = it.name,
                username = it.username ?: "",
                email = it.email,
                about = it.about ?: "",
                gender = it.gender,
                avatarPath = it.profilePhotoUrl?.let { path -> UrlSource(path) },
                birthdate = Birthdate(DateUtils.toLocalDate(it.birthDate)),
                height = HeightData(it.heightInch, it.heightUnit),
                showPublicProfile = it.isShowWeightProgress,
                canEditUsername = it.username.isNullOrEmpty(),
            )
        }
    }

    override fun updatePhotoUri(uri: Uri) {

        val path = uriUtil.copyToCache(uri, "profile").path!!
        val user = userProvider.getCachedUser() ?: return
        // A random uppercase UUID gives each upload its own file name.
        val fileName = String.format(Locale.US, UUID.randomUUID().toString().uppercase(Locale.getDefault()))
        viewModelScope.launch {
            // Uploads the photo, stores its address on the user and refreshes the state.
            UploadProfilePhotoCoroutine(this@ProfileProdViewModel, path, fileName, user)()
            // Saving afterwards sends any other pending edits along with the refreshed user.
            saveProfile()
        }

    }

    override suspend fun saveProfile() {
        val user = userProvider.getCachedUser() ?: return

        val viewState = uiState.value
        // changedFields must be filled before the user is overwritten below, because afterwards
        // every comparison would match. About and Username count only when both the old and the
        // new value are non-empty: a stored about of null with a new "hi" is saved but not listed.
        val changedFields = mutableListOf<String>()
        // Check if changed
        if (user.name != viewState.name) {
            changedFields.add("Name")
        }

        if (!Strings.isNullOrEmpty(viewState.about) && user.about != null && user.about != viewState.about) {
            changedFields.add("About")
        }

        if (!Strings.isNullOrEmpty(viewState.username) && user.username != null && user.username != viewState.username) {
            changedFields.add("Username")
        }

        if (user.email != viewState.email) {
            changedFields.add("Email")
        }
        if (user.gender != viewState.gender) {
            changedFields.add("Gender")
        }
        if (!DateUtils.toLocalDate(user.birthDate).isEqual(viewState.birthdate.date)) {
            changedFields.add("Birthday")
        }
        if (user.heightInch != viewState.height.heightInch) {
            changedFields.add("Height")
        }
        if (user.isShowWeightProgress != viewState.showPublicProfile) {
            changedFields.add("Show Progress")
        }


        // Match view state
        user?.name = viewState.name
        user?.username = viewState.username
        user?.about = viewState.about
        user?.email = viewState.email
        user?.setShowWeightProgress(viewState.showPublicProfile);
        user?.gender = viewState.gender
        user?.heightInch = viewState.height.heightInch
        // The birthdate is stored as the start of the chosen day.
        user?.birthDate = DateUtils.toStartOfDay(viewState.birthdate.date)
        uiState.value = uiState.value.copy(isLoading = true)

        user.checkSecondaryMetric()
        user.run {
            try {
                // The state is refreshed only after updateUser and loadUser both succeed, and the
                // analytics events go out only when secondaryMetric is set.
                val updatedUser = userRepository.updateUser(user)
                    .await()
                saveGlobalAction.loadUser(UserRequest(updatedUser))
                    .awaitFirst()


                updateProfileState()
                // Analytics
                if (user?.secondaryMetric != null) {
                    EventBus2.dispatchAll(
                        SettingsUpdated("Profile", changedFields, user.secondaryMetric)
                    )

                    EventBus2.dispatchAll(IdentifyUser(updatedUser))
                }
            } catch (e: Exception) {
                // On any failure the handled message is shown as a toast and logged, and loading
                // still ends in finally.
                val ex = ErrorHandler.handleException(e)
                resourceFetcher.showToast(ex.errorMessage)
                Logger2.logMessage(ex.errorMessage)
                Logger2.logException(e);
            } finally {
                uiState.value = uiState.value.copy(isLoading = false)
            }
        }
    }
}
