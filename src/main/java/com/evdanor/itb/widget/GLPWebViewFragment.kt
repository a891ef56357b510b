/*
 * Extends WebViewFragment by adding a logo image to its toolbar once the base view is built, and
 * builds instances that carry a URL and an internal-request flag in their arguments.
 */
package com.evdanor.itb.widget

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf

class GLPWebViewFragment : WebViewFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first so that binding.toolbar exists before the logo is added.
        super.onViewCreated(view, savedInstanceState)
        val image = ImageView(requireContext())
        image.setImageResource(R.drawable.logo_healthicare)
        binding.toolbar.addView(image)
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String, allowInternalRequests: Boolean = false): GLPWebViewFragment {
            val fragment = GLPWebViewFragment()
            fragment.arguments = bundleOf(
                "url" to url,
                "allowInternalRequests" to allowInternalRequests,
            )
            return fragment
        }
    }
}
