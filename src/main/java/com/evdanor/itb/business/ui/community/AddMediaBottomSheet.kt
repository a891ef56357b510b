/*
 * Offers a bottom sheet of ways to attach media to a community post: pick from the gallery, take a
 * photo or video, and optionally a before-and-after option. newInstance writes its settings
 * through FragmentArgumentDelegate under fixed string keys, and initClick reads them to set the
 * camera button's label and whether before-and-after is shown. The gallery and camera buttons each
 * request runtime permissions through their own launcher, and the camera result is passed to an
 * ActionHandler. Callers supply a CommunityActionListener through setOnAttachMediaListener.
 */
package com.evdanor.itb.business.ui.community

import android.Manifest
import android.os.Build
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.BottomSheetAddMediaBinding
import com.evdanor.itb.common.R as CommonR
import com.evdanor.itb.common.base.CoreBottomDialogSheetFragment
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import org.koin.android.ext.android.inject
import app.analytics2.AnalyticsDispatcher
import app.comment.posting.ActionHandler
import com.evdanor.itb.business.viewmodel.CommunityViewModel
import com.evdanor.itb.common.ext.setVisible

class AddMediaBottomSheet :
    CoreBottomDialogSheetFragment<BottomSheetAddMediaBinding>(R.layout.bottom_sheet_add_media) {

    companion object {
        /**
         * Every parameter is optional; with the defaults, the sheet hides before-and-after and
         * labels the camera button for photos only.
         */
        fun newInstance(
            source: String? = null,
            priorAttachedMedia: AttachedMediaState? = null,
            displayBeforeAfter: Boolean = false,
            allowVideoSelection: Boolean = false,
        ): AddMediaBottomSheet {
            return AddMediaBottomSheet().apply {
                this.source = source
                this.attachedMediaStateState = priorAttachedMedia
                this.displayBeforeAfterOption = displayBeforeAfter
                this.allowVideoSelection = allowVideoSelection
            }
        }
    }

    private val viewModel: CommunityViewModel by inject()
    val analyticsDispatcher: AnalyticsDispatcher by inject()

    var source: String? by FragmentArgumentDelegate("source")
    var attachedMediaStateState: AttachedMediaState? by FragmentArgumentDelegate("attachedMedia_state")
    private var displayBeforeAfterOption: Boolean by FragmentArgumentDelegate("keyDisplayBeforeAfter")
    private var allowVideoSelection: Boolean by FragmentArgumentDelegate("keyAllowVideoSelection")

    var attachMediaListener: CommunityActionListener? = null

    override fun bindView(view: View): BottomSheetAddMediaBinding {
        return BottomSheetAddMediaBinding.bind(view)
    }

    override fun getTheme() = CommonR.style.BottomSheetDialog

    override fun initView() {
    }

    override fun initClick() {
        // Only the label changes when video is disallowed; the camera permission request below is
        // the same either way.
        if (!allowVideoSelection) {
            binding.btnTakePhotoVideo.setText(R.string.take_a_photo)
        }

        // Launchers must be registered before the fragment is started, so this depends on
        // initClick running during setup and not later.
        val galleryPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { }

        binding.btnSelectFromGallery.setOnClickListener {
            // From Android 13 (TIRAMISU), storage read access is split into per-type media
            // permissions, so newer devices request images and video, while older ones request
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                galleryPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                )
            } else {
                galleryPermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }

        // The camera permission's answer goes to ActionHandler 6: granted opens the camera through the listener.
        val launcher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { ActionHandler(this, 6).invoke(it[Manifest.permission.CAMERA] == true) }

        binding.btnTakePhotoVideo.setOnClickListener {
            launcher.launch(arrayOf(Manifest.permission.CAMERA))
        }

        // Shown only when newInstance was called with displayBeforeAfter set to true.
        binding.btnBeforeAndAfter.setVisible(displayBeforeAfterOption)
        binding.btnBeforeAndAfter.setOnClickListener {
            error("AddMediaBottomSheet: the before-and-after picker is not in the build (AddMediaBottomSheetRest.kt)")
        }
    }

    fun setOnAttachMediaListener(listener: CommunityActionListener?) {
        this.attachMediaListener = listener
    }
}
