/*
 * Shows a URL in an embedded WebView with a toolbar and a progress bar. newInstance stores the url
 * and the flag in the fragment arguments, and the property delegates read them back. onViewCreated
 * configures the WebView and installs a client that toggles the progress bar and decides which
 * navigations stay inside it. Then it loads the url. Unless allowInternalRequests is true, links
 * whose host is not one of three listed domains or their subdomains are handed to another app
 * through ACTION_VIEW. The toolbar's navigation button forwards to the activity's back handling.
 */
package com.evdanor.itb.widget

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import fragmentargs.argument
import arguments.argumentOrDefault
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.widget.databinding.FragmentWebViewBinding

open class WebViewFragment : Fragment(R.layout.fragment_web_view) {
    val binding by viewBinding(FragmentWebViewBinding::bind)

    private val url by argument<String>()
    /**
     * Defaults to false when the argument is absent, which leaves the host filtering in
     * shouldOverrideUrlLoading active.
     */
    private val allowInternalRequests by argumentOrDefault(false, "allowInternalRequests")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webview.run {
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            settings.loadsImagesAutomatically = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.useWideViewPort = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // WebView callbacks can arrive after the fragment's view is gone, so binding
                    // is touched only while a view still exists.
                    if (view != null && this@WebViewFragment.view != null) {
                        binding.progressBar.visibility = View.GONE
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (view != null && this@WebViewFragment.view != null) {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Links to hosts outside the known ones are handed to an external app
                    if (!allowInternalRequests && request != null) {
                        // A request with no url or host falls through to return false, so the
                        // WebView loads it itself.
                        val host = request.url?.host
                        if (host != null &&
                            !isHostOrSubdomain(host, "first-site.example") &&
                            !isHostOrSubdomain(host, "second-site.example") &&
                            !isHostOrSubdomain(host, "writesonic.com")) {
                            request.url?.apply {
                                try {
                                    // context is null once the fragment is detached, and then
                                    // nothing is started.
                                    this@WebViewFragment.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())))
                                } catch (e: ActivityNotFoundException) {
                                    // No installed app can handle the URL, so the navigation is dropped.
                                }
                            }
                            // True stops the WebView from loading the URL, even when no app could
                            // open it.
                            return true
                        }
                    }
                    // False lets the WebView load the URL normally.
                    return false
                }
            }
        }

        binding.webview.loadUrl(url)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun isHostOrSubdomain(host: String, domain: String): Boolean {
        // Lowercasing and trimming trailing dots make "A.First-Site.Example." match
        // "first-site.example".
        val normalized = host.lowercase().trimEnd('.')
        // The leading dot means "a.first-site.example" matches, while "notfirst-site.example" does
        // not.
        return normalized == domain || normalized.endsWith(".$domain")
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String, allowInternalRequests: Boolean = false): WebViewFragment {
            val fragment = WebViewFragment()
            // The "allowInternalRequests" key matches the one given to argumentOrDefault, so the
            // flag reaches the fragment.
            val bundle = bundleOf(
                "url" to url,
                "allowInternalRequests" to allowInternalRequests
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
