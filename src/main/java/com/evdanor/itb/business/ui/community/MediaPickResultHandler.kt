/*
 * Handles the items picked for GroupDetailFragment and ignores an empty list. Otherwise it stores
 * the fragment's group id in its view model and opens the share screen with the items.
 */
package com.evdanor.itb.business.ui.community

import navigation.show as startFragment

internal class MediaPickResultHandler(
    private val requestCode: Int,
    private val fragment: GroupDetailFragment
) : (List<String>) -> Unit {

    override fun invoke(result: List<String>) {
        if (result.isNotEmpty()) {
            // Request code 723 selects GALLERY, and any other code means CAMERA.
            val source = if (requestCode == 723) MediaSource2.GALLERY
            else MediaSource2.CAMERA

            fragment.groupId?.let {
                fragment.viewModel.setGroupId(it)
            }
            fragment.startFragment(CommunityFragments.newShareFragment(ArrayList(result), source, null))
        }
    }
}
