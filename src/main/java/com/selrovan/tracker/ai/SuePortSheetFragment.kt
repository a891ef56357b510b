/*
 * Hosts a web page inside a layout-based fragment. In onViewCreated it wires the toolbar's back
 * arrow to the activity's back dispatcher, enables JavaScript and loads the base URL's
 * botsonic.php endpoint. It then attaches a loading client that carries the current user's
 * credentials and a callback that hides the progress bar. Finally it dispatches an opened event.
 */
package com.selrovan.tracker.ai

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import app.analytics2.EventBus2
import api2.ApiClient
import by.kirich1409.viewbindingdelegate.viewBinding
import app.callbacks2.adjustWindowForInput
import com.evdanor.itb.common.base.CoreFragment
import com.selrovan.compose.widgets.WebAuth
import com.selrovan.compose.widgets.WebViewLoadingClient
import com.selrovan.tracker.R
import com.selrovan.tracker.databinding.FragmentSuePortSheetBinding
import events.SuePortOpened
import org.koin.android.ext.android.inject
import user.UserProvider

class SuePortSheetFragment : CoreFragment(R.layout.fragment_sue_port_sheet) {

    /**
     * The delegate binds to the fragment's view, so it is only usable between view creation and
     * view destruction.
     */
    val binding by viewBinding(FragmentSuePortSheetBinding::bind)
    private val authLazy: Lazy<UserProvider> = inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        adjustWindowForInput()

        // Launch web interface
        binding.webview.setWebChromeClient(WebChromeClient())
        binding.webview.settings.javaScriptEnabled = true
        // The path is appended straight onto the base URL, so the base URL must end with a slash.
        binding.webview.loadUrl("${ApiClient.getBaseUrl()}api/external/botsonic.php")

        // Add client for logging in
        binding.webview.webViewClient = WebViewLoadingClient(
            requireContext(),
            WebAuth(
                authLazy.value.currentUser()?.authId.orEmpty(),
                authLazy.value.currentUser()?.authSecret.orEmpty()
            ),
            { binding.progressBar.visibility = View.GONE },
            { }
        )

        // This runs on every view creation, so recreating the view sends the event again.
        EventBus2.dispatchAll(SuePortOpened)
    }
}
