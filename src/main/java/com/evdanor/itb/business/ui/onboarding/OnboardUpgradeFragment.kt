package com.evdanor.itb.business.ui.onboarding

import analytics.AnalyticsManager
import analytics.UpgradeScreenViewed
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.switchMap
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.OnboardUpgradeBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.FragmentHolder
import com.evdanor.itb.business.viewmodel.FragmentProvider
import com.evdanor.itb.business.viewmodel.ProgramOverviewViewModel
import com.evdanor.itb.business.viewmodel.UpgradeProViewModel
import com.evdanor.itb.common.billing.PurchaseProduct
import extensions.startFragment
import io.reactivex.Completable
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import livedata.distinctValues
import livedata.mapValue
import navigation.NavigationHelper
import navigation.NavigationHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rx.addTo
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

/**
 * Onboarding plan-selection screen: logs the view, shows the plans and moves on to the program
 * overview once a purchase completes.
 */
class OnboardUpgradeFragment : BaseBindingFragment<OnboardUpgradeBinding>(), NavigationHolder {

    lateinit var billingManager: PurchaseProduct

    // View Model
    private val upgradeViewModel: UpgradeProViewModel by viewModel()
    private val overviewViewModel: ProgramOverviewViewModel by activityViewModel()

    private val analyticsTracker: AnalyticsManager by inject { parametersOf(this) }
    private val schedulerProvider: SchedulerProvider by inject()
    private val navigationHelper: NavigationHelper by inject()
    private val fragmentHolder: FragmentProvider by inject { parametersOf(this) }

    val screenName = "Onboarding - Select Plan"

    override fun getLayoutId() = R.layout.fragment_onboard_upgrade

    override fun initView() {
        analyticsTracker.track(UpgradeScreenViewed)
        // Assigning the flags replaces any paint flags already set on this text, leaving only the
        // strike-through.
        binding.layoutPrice.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        hideKeyboard()
        // This dialog is closed by the 1500 ms timer below, not by the plans finishing loading.
        // The timer is disposed with mDisposables.
        showLoadingDialog(mContext.getString(R.string.text_loading))

        // Dismiss the loading dialog after a short delay
        Completable.timer(1500L, TimeUnit.MILLISECONDS, schedulerProvider.mainThread())
            .observeOn(schedulerProvider.mainThread())
            .subscribe { dismissLoadingDialog() }
            .addTo(mDisposables)

        upgradeViewModel.setScreenName(screenName)
    }

    override fun isToolbarHidden(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uiState = upgradeViewModel.uiState
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, so the binding is never
            // written after the view is gone.
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state -> binding.state = state }
            }
        }

        // Go to the program overview once the purchase goes through
        val purchaseState = uiState.distinctUntilChangedBy { it.isPurchased }
        val purchaseOwner = viewLifecycleOwner
        purchaseOwner.lifecycleScope.launch {
            purchaseOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                purchaseState.collect { state ->
                    if (state.isPurchased) {
                        navigateToProgramOverview()
                    }
                }
            }
        }
    }

    override fun initData() {
        // Plans reload only when the pro flag actually changes. canUpgrade is its inverse, and
        // switchMap drops the previous load's source when a new one starts.
        val data = upgradeViewModel.userRepository.observeUser()
            .mapValue { user -> user.isPro }
            .distinctValues()
            .mapValue { isPro -> !isPro }
            .switchMap { canUpgrade -> upgradeViewModel.loadPlans(canUpgrade) }

        data.observe(this) { plans -> binding.plans = plans }
    }

    fun navigateToProgramOverview() {
        // Go to Program Overview screen
        val fragment = (fragmentHolder as FragmentHolder).fragmentRef.get() as Fragment?

        if (fragment != null) {
            fragment.startFragment(ProgramOverviewFragment())
        }
    }
}
