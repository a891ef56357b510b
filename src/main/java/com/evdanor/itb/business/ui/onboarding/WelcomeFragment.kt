/*
 * Greets the user by first name on the onboarding intro screen and logs an intro analytics event.
 * The title and both button listeners are set only when the activity-scoped UserViewModel already
 * holds a user. If it holds none, this code gives the buttons no listener.
 */
package com.evdanor.itb.business.ui.onboarding

import app.analytics2.AnalyticsTracker2
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentOnboardingWelcomeBinding
import com.evdanor.itb.business.viewmodel.UserViewModel
import com.evdanor.itb.common.base.CoreFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class WelcomeFragment : CoreFragment(R.layout.fragment_onboarding_welcome) {
    private val binding: FragmentOnboardingWelcomeBinding by viewBinding(FragmentOnboardingWelcomeBinding::bind)
    private val userViewModel: UserViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsTracker2.trackEvent("Onboarding: Intro")

        userViewModel.userLiveData.value?.let {
            // TextUtils.isEmpty covers both null and empty names, so the !! is reached only when
            // there is text.
            val name = if (TextUtils.isEmpty(it.name)) "" else it.name!!
            // First word of the name, or empty when the name has none
            val firstName = name.split(" ".toRegex())
                .dropLastWhile { item -> item.isEmpty() }
                .toTypedArray()
                .getOrElse(0) { "" }
            binding.tvTitle.text = getString(R.string.format_welcome_name, firstName)
            binding.btnContinue.setOnClickListener(WelcomeClickListener(this, 0))
            binding.ivBack.setOnClickListener(WelcomeClickListener(this, 1))
        }
    }
}
