/*
 * Hides the full-image fragment's loading indicator when a Glide load succeeds or fails, and logs
 * a failure's root causes under the fragment's name. When the fragment is no longer added, both
 * callbacks return true, so Glide treats the event as handled and leaves the target alone.
 * Otherwise they return false, and Glide sets the image or error drawable as usual.
 */
package com.evdanor.itb.business.ui.community

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class FullImageLoadListener(
    private val fragment: FullImageFragment
) : RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Checked first so the binding is not touched after the fragment has left its host.
        if (!fragment.isAdded) return true
        fragment.binding.loadingIndicator.isVisible = false
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        if (!fragment.isAdded) return true
        fragment.binding.loadingIndicator.isVisible = false
        e?.logRootCauses("FullImageFragment")
        return false
    }
}
