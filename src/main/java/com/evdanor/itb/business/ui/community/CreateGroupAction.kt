/*
 * Carries out one of several create-group screen actions, picked by the type given at
 * construction. Type 2 submits the group. It copies the form into the view model's group brief,
 * then either uploads a local logo or reuses an http URL. Upload progress goes through a
 * MediatorLiveData into a MultiScreenLambda, and the resulting LiveData is observed by
 * CreateGroupResultCallback on the fragment's view lifecycle. Each of the other types makes one
 * call or state change.
 */
package com.evdanor.itb.business.ui.community

import android.graphics.BitmapFactory
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.codeless.AppUtils
import app.media.MediaUtils
import com.evdanor.itb.business.repository.FunctionObserver as RepositoryFunctionObserver
import com.evdanor.itb.business.repository.MultiScreenLambda
import com.evdanor.itb.common.entities.PhotoProgress
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.S3UploadListener
import com.evdanor.itb.common.utils.S3Uploads
import org.joda.time.DateTime
import java.util.Locale
import java.util.UUID

class CreateGroupAction(
    private val fragment: CreateGroupFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // Type 1 and any unlisted type both set creatingState to false.
        when (type) {
            0 -> AppUtils.logOutFragment(fragment)
            1 -> fragment.viewModel.creatingState.value = false
            2 -> fragment.viewModel.let { viewModel ->
                val context = fragment.requireContext()
                val liveData: MutableLiveData<Any?>
                val imageUrl = viewModel.imageState.value
                // With no logo the group is not sent: both flags go true, and the observed
                // LiveData is a fresh one that this code never sets.
                if (!imageUrl.isNullOrEmpty()) {
                    val groupBrief =
                        viewModel.groupBrief.apply {
                            this.name = viewModel.nameInput.value.text
                            this.description = viewModel.descriptionInput.value.text
                            this.logo = viewModel.imageState.value
                            // A null loadingState makes this !! throw before any upload starts.
                            this.isPublic = !viewModel.loadingState.value!!
                        }
                    val repository = viewModel.groupRepository
                    val logo = groupBrief.logo
                    val extension = S3Uploads.getFileExtension(logo)
                    // A new random UUID on each call gives each upload its own key.
                    val key = String.format(
                        "photo/communityGroup/raw/%s.%s",
                        UUID.randomUUID().toString().uppercase(Locale.getDefault()),
                        extension
                    )
                    val progress = MutableLiveData<PhotoProgress>()
                    progress.value = PhotoProgress(Status.START)
                    // An http logo skips the upload. LiveData keeps only its latest value, so the
                    // observer attached below sees SUCCESS at 100 with that URL.
                    if (logo.startsWith("http")) {
                        // already uploaded
                        progress.value = PhotoProgress(Status.SUCCESS, 100, logo, null)
                    } else {
                        val bitmap = BitmapFactory.decodeFile(logo)
                        val transferObserver = S3Uploads.uploadFile(
                            context,
                            if (bitmap != null) MediaUtils.saveBitmapToFile(context.cacheDir, bitmap, "converted") ?: logo else logo,
                            key
                        )
                        val startMillis = DateTime.now().millis
                        transferObserver.setTransferListener(
                            S3UploadListener(progress, transferObserver, startMillis, key, 2)
                        )
                    }
                    val logoUrl = if (!logo.startsWith("http")) S3Uploads.baseUrl + key else logo
                    val mediator = MediatorLiveData<Any?>()
                    liveData = mediator
                    val progressCallback =
                        MultiScreenLambda(liveData, progress, groupBrief, logoUrl, repository, 0)
                    // The mediator forwards progress only while it is observed, so nothing reaches
                    // the callback until the observe call below runs.
                    mediator.addSource(progress, RepositoryFunctionObserver<PhotoProgress> { progressCallback(it) })
                } else {
                    viewModel.checkedState.value = true
                    viewModel.creatingState.value = true
                    liveData = MutableLiveData()
                }
                liveData.observe(
                    fragment.viewLifecycleOwner,
                    RepositoryFunctionObserver(CreateGroupResultCallback(fragment, 0))
                )
            }

            3 -> fragment.viewModel.errorState.value = null
            4 -> fragment.viewModel.updateSubmitEnabled(false)
            else -> fragment.viewModel.creatingState.value = false

        }


    }
}
