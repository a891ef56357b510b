/*
 * Runs the onboarding plan selection screen. initView logs the screen view, strikes through the
 * original price, opens a loading dialog and starts a 1500 ms timer disposed with destroyTasks.
 * initData turns the user's pro flag into the plan list bound to the layout and keeps the first
 * plan as billingManager. onViewCreated binds the view model's UI state and moves on to the
 * program overview once that state reports a purchase.
 */
package com.evdanor.itb.business.ui.onboarding

import app.analytics2.AnalyticsDispatcher as AnalyticsManager
import analytics.UpgradeScreenViewed
import android.content.Context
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
import app.codeless.AppUtils.startFragment
import app.extensions.subscribeToLiveData
import com.evdanor.itb.business.ui.home.HomeActionRunnable
import io.reactivex.Completable
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import androidx.lifecycle.distinctUntilChanged as distinctValues
import androidx.lifecycle.map as mapValue
import navigation.NavigationHelper
import navigation.NavigationHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import io.reactivex.rxkotlin.addTo
import com.evdanor.itb.common.utils.SchedulerProvider
import java.util.concurrent.TimeUnit

class OnboardUpgradeFragment : BaseBindingFragment<OnboardUpgradeBinding>(), NavigationHolder {

    /**
     * Set only in initData, from the first plan of each non-empty list; an empty list leaves the
     * previous plan in place, and reading it before any list arrives throws.
     */
    lateinit var billingManager: PurchaseProduct

    // View Model
    val upgradeViewModel: UpgradeProViewModel by viewModel()
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity rather
     * than recreated with this one.
     */
    val overviewViewModel: ProgramOverviewViewModel by activityViewModel()

    /**
     * Koin receives this fragment as the parameter when building the tracker.
     */
    val analyticsTracker: AnalyticsManager by inject { parametersOf(this) }
    private val schedulerProvider: SchedulerProvider = SchedulerProvider.getInstance()
    val navigationHelper: NavigationHelper by inject()
    private val fragmentHolder: FragmentProvider by inject { parametersOf(this) }

    /**
     * Handed to the upgrade view model at the end of initView.
     */
    val screenName = "Onboarding - Select Plan"

    /** The paywall's context, as its observer names it. */
    val mContext: Context get() = requireContext()

    /** Shows the loading dialog with the message. */
    fun showMessage(message: String) = showLoadingDialog(message)

    /** Closes the loading dialog. */
    fun hideLoading() = dismissLoadingDialog()

    override fun getLayoutId() = R.layout.fragment_onboard_upgrade

    override fun initView() {
        analyticsTracker.dispatch(UpgradeScreenViewed)
        // The strike-through is added to the paint flags already set on this text, keeping them.
        binding.proLayout.tvOriginPrice.paint.flags =
            binding.proLayout.tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        hideKeyboard()
        // This dialog is closed by the 1500 ms timer below, not by the plans finishing loading.
        // The timer is disposed with destroyTasks.
        showLoadingDialog(context.getString(R.string.text_loading))

        // Dismiss the loading dialog after a short delay
        Completable.timer(1500L, TimeUnit.MILLISECONDS, schedulerProvider.ui())
            .observeOn(schedulerProvider.ui())
            .subscribe(HomeActionRunnable(this, 1))
            .addTo(destroyTasks)

        upgradeViewModel.setScreenName(screenName)
    }

    fun isToolbarHidden(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two collectors read the same flow: one binds every state to the layout, the other reacts
        // only to changes in isPurchased. repeatOnLifecycle cancels collection when the view drops
        // below STARTED and restarts it on return.
        val uiState = upgradeViewModel.uiState
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state -> binding.state = state }
            }
        }

        // Go to the program overview once the purchase goes through
        val purchaseState = uiState.distinctUntilChangedBy { it.isPurchased }
        val purchaseOwner = viewLifecycleOwner
        purchaseOwner.lifecycleScope.launch {
            purchaseOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each restart begins a fresh distinctUntilChangedBy, so a state already showing
                // isPurchased = true navigates again after the screen is stopped and restarted;
                // within one collection, false, false, true, true navigates once.
                purchaseState.collect { state ->
                    if (state.isPurchased) {
                        navigateToProgramOverview()
                    }
                }
            }
        }
    }

    override fun initData() {
        // Only changes of the pro flag reach loadPlans: user updates with isPro false, false, true
        // call loadPlans(true) once and then loadPlans(false), and switchMap drops the earlier
        // plan source when the flag flips.
        val data = upgradeViewModel.userRepository.observeUser().subscribeToLiveData(destroyTasks)
            .mapValue { user -> user.isPro }
            .distinctValues()
            .mapValue { isPro -> !isPro }
            .switchMap { canUpgrade -> upgradeViewModel.loadPlans(canUpgrade) }

        // Observed with the fragment itself as owner, not viewLifecycleOwner, so updates follow
        // the fragment's lifecycle.
        data.observe(this) { plans ->
            binding.plans = plans
            // The pro button buys the first plan offered.
            plans.firstOrNull()?.let { billingManager = it }
        }
    }

    /**
     * The injected provider must be a FragmentHolder for the cast to pass; if its reference holds
     * no fragment, nothing happens and no screen opens.
     */
    fun navigateToProgramOverview() {
        // Go to Program Overview screen
        val fragment = (fragmentHolder as FragmentHolder).fragmentRef.get() as Fragment?

        if (fragment != null) {
            fragment.startFragment(ProgramOverviewFragment())
        }
    }
}
