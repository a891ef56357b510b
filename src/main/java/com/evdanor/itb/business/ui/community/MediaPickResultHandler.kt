package com.evdanor.itb.business.ui.community

import com.evdanor.itb.common.ext.startFragment

internal class MediaPickResultHandler(
    private val requestCode: Int,
    private val fragment: GroupDetailFragment
) : (List<String>) -> Unit {

    override fun invoke(result: List<String>) {
        // An empty result does nothing.
        if (result.isNotEmpty()) {
            // Request code 723 selects gallery. Any other code is treated as camera.
            val source = if (requestCode == 723) AddMediaBottomSheet.Source.GALLERY
            else AddMediaBottomSheet.Source.CAMERA

            // The group id is only set when present, before the share screen opens.
            GroupDetailFragment.getGroupIdOf(fragment)?.let {
                GroupDetailFragment.getViewModelOf(fragment).setGroupId(it)
            }
            fragment.startFragment(ShareFragment.newInstance(ArrayList(result), source))
        }
    }
}
