/*
 * Refreshes the fragment's user through the view model inside a coroutine, then routes on the main
 * thread. Pro users go to suggested groups, other users go to the two-column upgrade screen, and a
 * failure shows a toast with the error message.
 */
package com.evdanor.itb.business.ui.onboarding

import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.ui.setting.UpgradeProForProgramOverviewFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.google.common.base.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProgramOverviewFragment.loadProgramOverviewUser() {
    // A missing user and a null result from updateUser both become an error with code 999 and
    // message "Empty user", so both lead to the toast.
    val userResult =
        user?.let { oldUser ->
            viewModel.updateUser(oldUser) ?: Resource.error(999, "Empty user", null)
        } ?: Resource.error(999, "Empty user", null)

    withContext(Dispatchers.Main) {
        if (userResult.status == Status.SUCCESS) {
            // A null isPro or null data counts as not pro.
            if (userResult.data?.isPro == true) {
                this@loadProgramOverviewUser.startFragment(
                    OnboardingSuggestedGroupsFragment.newInstance()
                )
            } else {
                this@loadProgramOverviewUser.startFragment(
                    UpgradeProForProgramOverviewFragment.newInstance(
                        featureDisplayMode = UpgradeProFragment.FeatureDisplayMode.AllFeatures(
                            isTwoColumns = true
                        ),
                        source = "Onboarding: Upgrade Prompt",
                        fromSignup = true
                    )
                )
            }
        } else {
            // Guava's nullToEmpty keeps a null message from reaching showToast.
            showToast(Strings.nullToEmpty(userResult.message))
        }
    }
}
