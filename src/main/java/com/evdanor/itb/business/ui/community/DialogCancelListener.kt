/*
 * Handles a dialog cancel according to kind. Kinds 0 to 3 cancel the pending transcode on the
 * matching fragment type. Any other kind treats the fragment as a CaptureFragment and restarts its
 * camera preview and decoding.
 */
package com.evdanor.itb.business.ui.community

import android.content.DialogInterface
import com.evdanor.itb.common.base.CoreFragment
import come.ellisapps.zxing.ui.CaptureFragment

class DialogCancelListener(private val fragment: CoreFragment, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        when (kind) {
            0 -> (fragment as GroupDetailsFragment).videoTranscoder.cancelPending()
            1 -> (fragment as MainFeedFragment).transcoding.cancelPending()
            2 -> (fragment as PostDetailFragment).transcoder.cancelPending()
            3 -> (fragment as ShareFragment).transcoder.cancelPending()
            else -> {
                val captureFragment = fragment as CaptureFragment
                // The restart is skipped when the fragment has no view, so the binding's preview
                // surface is only touched while the view exists.
                if (captureFragment.getView() != null) {
                    val previewView = captureFragment.binding.previewView
                    captureFragment.initCamera(previewView.holder)
                    captureFragment.captureHandler?.restartPreviewAndDecode()
                }
            }
        }
    }
}
