/*
 * Attaches a fragment's player to its view and starts playback each time the view lifecycle
 * reaches STARTED, logging any failure instead of rethrowing it.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import logging.Logger2

internal class FullVideoLifecycleCollector(
    private val fragment: FullVideoPlayFragment
) {
    suspend fun collect() {
        // The block restarts on each return to STARTED, so collect suspends until the view is
        // destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            try {
                // Setup player
                val videoUrl = fragment.videoUrl
                // Without a URL, the player is still attached, prepared and played.
                if (videoUrl != null) {
                    fragment.player.setMediaItem(MediaItem.fromUri(videoUrl))
                }
                fragment.binding.playerView.player = fragment.player
                // Prepare the player
                fragment.player.prepare()
                fragment.player.play()
            } catch (e: Exception) {
                Logger2.error(e)
            }
        }
    }
}
