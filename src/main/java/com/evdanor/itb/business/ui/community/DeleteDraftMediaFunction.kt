/*
 * Passes each Int it is invoked with to removeMedia on the share view model's media.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.viewmodel.ShareViewModel

class DeleteDraftMediaFunction(
    private val receiver: ShareViewModel
) : (Int) -> Unit {

    override fun invoke(media: Int) {
        receiver.media.removeMedia(media)
    }
}
