/*
 * Lets the user set a profile photo as a step of completing the profile. An existing photo URL
 * from the shared view model is shown at start. Tapping the add area or the avatar asks for
 * storage read permission and, once it is granted, opens the image picker, whose result arrives in
 * onActivityResult. Showing either photo swaps the add area for the avatar and enables Next, which
 * PhotoFragmentClickListener handles.
 */
package com.evdanor.itb.business.ui.checklist

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.PhotoInfoCompleteProfileBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import app.checklist.PhotoFragmentClickListener
import com.evdanor.itb.common.utils.PhotoUploader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CompleteProfileInfoPhotoFragment : BaseBindingFragment<PhotoInfoCompleteProfileBinding>() {
    val checkListViewModel by sharedViewModel<CheckListViewModel>()
    private val imageLoader: ImageLoader by inject()
    private val imagePicker = MatisseLauncher
    val photoUploader: PhotoUploader by inject()

    /**
     * Holds the existing URL or, after a pick, the chosen local path.
     */
    var photoUrl: String? = null

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        photoUrl = checkListViewModel.user?.profilePhotoUrl
        // A null or empty URL leaves the layout as inflated.
        if (!photoUrl.isNullOrEmpty()) {
            binding.layoutAddPhoto.visibility = View.GONE
            binding.ivAvatar.visibility = View.VISIBLE
            imageLoader.loadAvatar(context, photoUrl, binding.ivAvatar)
            binding.btnNext.isEnabled = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 723 with RESULT_OK is handled; a cancelled pick leaves the photo and
        // the button as they were.
        if (requestCode == 723 && resultCode == Activity.RESULT_OK) {
            binding.layoutAddPhoto.visibility = View.GONE
            binding.ivAvatar.visibility = View.VISIBLE

            val selectedPath = imagePicker.getSelectedPath(data!!)
            imageLoader.loadAvatar(context, selectedPath, binding.ivAvatar)
            photoUrl = selectedPath
            binding.btnNext.isEnabled = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered in onViewCreated so it exists before any click launches it; the picker opens
        // only when every requested permission is granted, so a denial does nothing.
        val launcher: ActivityResultLauncher<Array<String>> =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (result.values.all { it }) {
                    imagePicker.launchDefault(this)
                }
            }
        val requestPermissions: () -> Unit = { launcher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) }
        binding.layoutAddPhoto.setOnClickListener { requestPermissions() }
        binding.ivAvatar.setOnClickListener { requestPermissions() }
        binding.btnNext.setOnClickListener(PhotoFragmentClickListener(this, 0))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_complete_info_photo
    }
}
