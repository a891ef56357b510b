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
import viewmodel.CommunityViewModel
import views.setVisible

class AddMediaBottomSheet :
    CoreBottomDialogSheetFragment<BottomSheetAddMediaBinding>(R.layout.bottom_sheet_add_media) {

    companion object {
        fun newInstance(
            source: String? = null,
            priorAttachedMedia: AttachedMediaState? = null,
            displayBeforeAfter: Boolean = false,
            allowVideoSelection: Boolean = false,
        ): AddMediaBottomSheet {
            // The values are set through FragmentArgumentDelegate properties keyed by the strings
            // below, not through constructor parameters.
            return AddMediaBottomSheet().apply {
                this.source = source
                this.attachedMediaStateState = priorAttachedMedia
                this.displayBeforeAfterOption = displayBeforeAfter
                this.allowVideoSelection = allowVideoSelection
            }
        }
    }

    private val viewModel: CommunityViewModel by inject()

    private var source: String? by FragmentArgumentDelegate("source")
    private var attachedMediaStateState: AttachedMediaState? by FragmentArgumentDelegate("attachedMedia_state")
    private var displayBeforeAfterOption: Boolean by FragmentArgumentDelegate("keyDisplayBeforeAfter")
    private var allowVideoSelection: Boolean by FragmentArgumentDelegate("keyAllowVideoSelection")

    /**
     * This is a plain field, unlike the argument-backed ones above. When it is null, onSave falls
     * back to the grandparent fragment or to navigation.
     */
    private var attachMediaListener: CommunityActionListener? = null

    override fun bindView(view: View): BottomSheetAddMediaBinding {
        return BottomSheetAddMediaBinding.bind(view)
    }

    override fun getTheme() = CommonR.style.BottomSheetDialog

    override fun initView() {
    }

    override fun initClick() {
        // Without video selection, the capture button is relabelled as photo-only.
        if (!allowVideoSelection) {
            binding.btnTakePhotoVideo.setText(R.string.take_a_photo)
        }

        val galleryPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { }

        binding.btnSelectFromGallery.setOnClickListener {
            // From API 33, gallery access uses the granular READ_MEDIA_IMAGES and READ_MEDIA_VIDEO
            // permissions. Older versions request READ_EXTERNAL_STORAGE.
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

        val launcher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { }

        binding.btnTakePhotoVideo.setOnClickListener {
            launcher.launch(arrayOf(Manifest.permission.CAMERA))
        }

        binding.btnBeforeAndAfter.setVisible(displayBeforeAfterOption)
        binding.btnBeforeAndAfter.setOnClickListener {
            // The picker opens only when trackClick returns true.
            if (MeijiTracker.trackClick("showBeforeAndAfterPicker")) {
                val isPremium = viewModel.isPremium.value
                trackFlowAction(
                    if (isPremium) "generic.premium_NA_flow_gallery_select"
                    else "generic.gallery_select_with_cta"
                )
                trackScreenAction("generic.premium_NA")
                val dialog = BeforeAfterSelectorDialog.newInstance(attachedMediaStateState)
                dialog.setOnAttachMediaListener(object : BeforeAfterSelectorDialog.SaveListener {

                    override fun onSave(result: List<Media>) {
                        // The listener is copied to a local so the null check and the call see the
                        // same value.
                        val actionListener = attachMediaListener
                        if (actionListener != null) {
                            dismiss()
                            actionListener.onAddMedia(result, null)
                        } else {
                            // The grandparent is looked up before dismiss(), while this sheet is
                            // still attached.
                            val fragment =
                                parentFragment?.parentFragment as? CommunityListFragment
                            dismiss()
                            if (fragment != null) {
                                fragment.onSelectedMedia(MediaType.BEFORE_AND_AFTER, result)
                            } else {
                                // With neither a listener nor a CommunityListFragment grandparent,
                                // this navigates to the before-and-after post screen. It passes
                                // the media, the source and no topic id.
                                findNavController().navigate(
                                    StartNewPostFragmentDirections
                                        .actionCreatePostFragmentToBeforeAndAfterPostFragment(
                                            result.toTypedArray()
                                        )
                                        .setSource(source)
                                        .setTopicId(null)
                                )
                            }
                        }
                    }
                })
                // The dialog is shown on the parent's fragment manager rather than this sheet's
                // child manager, so dismissing this sheet does not remove it.
                dialog.show(parentFragmentManager, BeforeAfterSelectorDialog.TAG)
            }
        }
    }

    fun setOnAttachMediaListener(listener: CommunityActionListener?) {
        this.attachMediaListener = listener
    }
}
