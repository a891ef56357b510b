/*
 * Sends picked media paths to the share view model. For kind 0, code 4096 sets the before path and
 * 256 sets the after path from the first entry. Other kinds share the whole list, as gallery-only
 * for code 723. Empty results do nothing.
 */
package com.evdanor.itb.business.ui.community

class ShareResultCallback(private val requestCode: Int, private val fragment: ShareFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as List<String>
        if (kind == 0 && result.isNotEmpty()) {
            when (requestCode) {
                4096 -> fragment.viewModel.setBeforePath(result.first())
                256 -> fragment.viewModel.setAfterPath(result.first())
            }
        } else if (result.isNotEmpty()) {
            if (requestCode == 723) {
                fragment.viewModel.shareGalleryOnly(fragment.requireContext(), result)
            } else {
                fragment.viewModel.shareMediaFeed(fragment.requireContext(), result)
            }
        }
    }
}
