/*
 * Shows one image full screen by loading it into the layout's image view with Glide. The source
 * comes from the fragment arguments under KEY_URL and is read once the view exists. A black
 * drawable fills the view while the image loads and if loading fails. A FullImageLoadListener
 * built with this fragment is attached to the request, so it receives the load outcome.
 */
package com.evdanor.itb.business.ui.community

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentFullImageBinding
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import java.io.File

class FullImageFragment : CoreFragment(R.layout.fragment_full_image) {

    companion object {
        private const val KEY_URL = "keyUrl"
    }

    val binding by viewBinding(FragmentFullImageBinding::bind)

    /**
     * The property is a non-null String and onViewCreated calls startsWith on it, so the argument
     * must be set before the view is created.
     */
    private val url by FragmentArgumentDelegate<String>(KEY_URL)

    /**
     * The "http" prefix test also matches "https"; a path such as "/sdcard/a.jpg" becomes a File.
     * DiskCacheStrategy.DATA keeps the unmodified source bytes in Glide's disk cache.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Remote images are loaded by URL, anything else is treated as a local file path
        Glide.with(requireContext())
            .load(if (url.startsWith("http")) url else File(url))
            .apply(
                RequestOptions()
                    .placeholder(ColorDrawable(Color.BLACK))
                    .error(ColorDrawable(Color.BLACK))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .listener(FullImageLoadListener(this))
            .into(binding.imageView)
    }
}
