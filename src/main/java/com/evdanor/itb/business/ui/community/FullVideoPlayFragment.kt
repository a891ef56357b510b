/*
 * Plays one video full screen with a Media3 ExoPlayer whose lifetime follows the fragment's start
 * and stop. The player is built in onCreate, then attached to the view, prepared and started in
 * onViewCreated. onStop releases it and sets playerReleased. The next onViewCreated or onStart
 * sees that flag, builds a fresh player and clears the flag. The flag is the only state those
 * callbacks share to decide whether the current instance can still be used.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentFullVideoBinding
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import kotlinx.coroutines.launch

class FullVideoPlayFragment : CoreFragment(R.layout.fragment_full_video) {

    companion object

    /**
     * The value is nullable, so each use applies !! and a missing argument throws a
     * NullPointerException when playback is set up.
     */
    internal val videoUrl by NamedArgumentDelegate<String>("video_path", 0)
    internal val binding by viewBinding(FragmentFullVideoBinding::bind)

    /**
     * Each release in onStop is followed by a new instance here, so any reference kept to an
     * earlier instance points to a released player.
     */
    lateinit var player: ExoPlayer

    /**
     * True from onStop until the next rebuild.
     */
    private var playerReleased = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player = ExoPlayer
            .Builder(requireContext())
            .build()
    }

    override fun onStart() {
        super.onStart()
        // On the first start after onCreate the flag is still false, so setup is left to
        // onViewCreated. After a stop that kept the view, this branch rebuilds the player and
        // resumes playback.
        if (playerReleased) {
            player = ExoPlayer.Builder(requireContext()).build()
            playerReleased = false
            binding.playerView.player = player
            player.setMediaItem(MediaItem.fromUri(videoUrl!!))
            player.prepare()
            player.playWhenReady = true
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is released here and rebuilt in onViewCreated or onStart when the view
        // returns without the fragment being recreated.
        player.release()
        playerReleased = true
        // Detaching the view from the released instance means the view never drives a released
        // player.
        binding.playerView.player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onStart. Clearing the flag here means onStart does not build a
        // second player when the view is recreated.
        if (playerReleased) {
            player = ExoPlayer.Builder(requireContext()).build()
            playerReleased = false
        }
        lifecycleScope.launch {
            binding.playerView.player = player
            player.setMediaItem(MediaItem.fromUri(videoUrl!!))
            player.prepare()
            player.playWhenReady = true
        }
    }
}
