/*
 * Hosts the settings panel. The layout's ComposeView is filled with the settings navigation host,
 * themed and backed by SettingsPanelProdViewModel. The fragment logs a Settings page view each
 * time its view is created. It hands Fitbit authorization results, received through an EventBus
 * @Subscribe handler, to the view model.
 */
package com.selrovan.account.settingspanel

import android.os.Bundle
import android.view.View
import app.analytics2.EventBus2
import app.analytics2.PageView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.eventbus.FitbitEvents
import com.selrovan.account.R
import com.selrovan.account.databinding.FragmentSettingsPanelBinding
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.myprofile.DeferredAction
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsPanelFragment : CoreFragment(R.layout.fragment_settings_panel) {
    /**
     * Binds lazily against requireView, so it must only be touched once the view exists, from
     * onViewCreated on.
     */
    private val binding by viewBinding { fragment ->
        FragmentSettingsPanelBinding.bind(fragment.requireView())
    }

    private val callbacks: SettingsPanelCallbacks by inject()

    val viewModel: SettingsPanelProdViewModel by viewModel()

    /**
     * Runs on the main thread. Only requestCode 1001 is handled, and events with any other code
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFitbitEvent(event: FitbitEvents) {
        // result of the Fitbit authorization flow
        if (event.requestCode == 1001) {
            // The view model does the token exchange on its own IO coroutine, so the main thread
            // is not blocked here.
            viewModel.onAuthFitbit(event.uri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires on every view creation, so coming back from the back stack logs the page again.
        EventBus2.dispatchAll(PageView("Settings"))
        binding.composeView.setContent {
            theme2.ProvideQuabetroTheme(false) {
                // The navigation host gets the same view model instance that onFitbitEvent feeds,
                // together with two callbacks built on this fragment.
                SettingsNavHost(viewModel, FragmentCallbackLambda(this, 8), DeferredAction(this, 6))
            }
        }
    }
}
