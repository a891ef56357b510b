/*
 * Drives a create-or-edit group form whose inputs and status live in StateFlows for the UI to
 * collect. On submit, createGroup copies the inputs into groupBrief, uploads a local logo through
 * the S3 transfer utility when needed, and sends a create or an update request depending on
 * whether the brief has an id. It then posts a CommunityEvents.GroupEvent on the default EventBus.
 * submitEnabled doubles as an in-flight flag that blocks a second submit until the request ends.
 * Success sets group and savedState; failure sets errorState, which clearError resets.
 */
package com.evdanor.itb.business.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.GroupRequestRepo
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupBrief
import com.evdanor.itb.common.utils.AppPreferences
import android.app.Application
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.evdanor.itb.business.eventbus.CommunityEvents
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.utils.S3Uploads
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted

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
    val imageState = MutableStateFlow<String?>(null)
    val loadingState = MutableStateFlow(false)

    /**
     * Started eagerly in viewModelScope, so it follows nameInput from construction and reads false
     * until the first mapping runs.
     */
    val nameValid = nameInput.map { it.text.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val descriptionValid = descriptionInput.map { it.text.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val checkedState = MutableStateFlow(false)

    val errorState = MutableStateFlow<String?>(null)

    val submitEnabled = MutableStateFlow(false)
    /**
     * A null id and an empty id both count as new, so createGroup then calls createGroup instead
     * of updateGroup.
     */
    fun isGroupIdEmpty(): Boolean = groupBrief?.id?.isEmpty() ?: true
    val creatingState = MutableStateFlow(false)

    fun updateSubmitEnabled(enabled: Boolean) {
        submitEnabled.value = enabled
    }

    /** True once the group is saved, and the form may close. */
    val savedState = MutableStateFlow(false)

    fun setUpNameInput(input: TextFieldValue) {
        nameInput.value = input
    }

    fun setUpDescriptionInput(input: TextFieldValue) {
        descriptionInput.value = input
    }

    /**
     * loadingState holds the private flag; createGroup sends its negation as isPublic.
     */
    fun setUpLoadingState(isPrivate: Boolean) {
        loadingState.value = isPrivate
    }

    fun clearError() {
        errorState.value = null
    }

    /**
     * Saves the form as a new group, or as the group being edited. Without an image it only asks for
     * one (the add-image box highlighted, the photo dialog up); a picked image is uploaded first and
     * the group keeps its address. The groups' screens hear of the saved group.
     */
    fun createGroup() {
        val logo = imageState.value
        if (logo.isNullOrEmpty()) {
            checkedState.value = true
            creatingState.value = true
            return
        }
        // submitEnabled true means a request is already running, so returning here stops a double
        // tap from sending twice.
        if (submitEnabled.value) return
        submitEnabled.value = true
        groupBrief.name = nameInput.value.text
        groupBrief.description = descriptionInput.value.text
        groupBrief.isPublic = !loadingState.value
        val api = groupRepository.requestManager.api
        // Decided once, so the same value picks both the API call and the event status.
        val isNew = isGroupIdEmpty()
        // A logo starting with http is taken as an address that is already uploaded and reused;
        // anything else is treated as a local path and uploaded first.
        disposables.add((if (logo.startsWith("http")) Observable.just(logo) else uploadLogo(logo))
            .flatMap { url ->
                groupBrief.logo = url
                if (isNew) api.createGroup(groupBrief) else api.updateGroup(groupBrief)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { submitEnabled.value = false }
            .subscribe({ saved ->
                group = saved
                EventBus.getDefault().post(
                    CommunityEvents.GroupEvent(if (isNew) CommunityEvents.Status.ADD else CommunityEvents.Status.UPDATE, saved)
                )
                savedState.value = true
            }, { e -> errorState.value = e.message ?: "" }))
    }

    /** Uploads the picked image at [path] under a fresh key; gives its address once it is up. */
    private fun uploadLogo(path: String): Observable<String> = Observable.create { emitter ->
        val key = String.format(
            "photo/communityGroup/raw/%s.%s",
            UUID.randomUUID().toString().uppercase(Locale.getDefault()),
            S3Uploads.getFileExtension(path)
        )
        // Takes the Application from Koin's global context, because the view model holds no
        // context of its own.
        val context = GlobalContext.get().get<Application>()
        S3Uploads.uploadFile(context, path, key).setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                // Only COMPLETED emits, giving baseUrl plus key as the address and then
                // completing; every other state is ignored.
                if (state == TransferState.COMPLETED) {
                    emitter.onNext(S3Uploads.baseUrl + key)
                    emitter.onComplete()
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

            // tryOnError drops the error when the downstream is already disposed instead of
            // passing it to the global handler; the trailing let turns its Boolean into Unit.
            override fun onError(id: Int, ex: Exception) = emitter.tryOnError(ex).let {}
        })
    }
}
