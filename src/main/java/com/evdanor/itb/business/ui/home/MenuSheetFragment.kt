/*
 * Runs a bottom menu sheet over a dimmed background and turns each item tap into a menu event on
 * the EventBus. A tap posts MenuOffStartEvent carrying the item's MenuEvent ordinal.
 * onMenuOffStart receives that event on the main thread, slides the sheet out, and then posts
 * MenuOffEndEvent with the same position. The sheet slides back in from onResume and from
 * MenuOnEvent. Both paths first show or hide the calculator and zero-bites items from the user's
 * loss plan.
 */
package com.evdanor.itb.business.ui.home

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentMenuSheetBinding
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.eventbus.MenuEvent
import com.evdanor.itb.common.utils.ViewClickHelper
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import app.analytics2.AnalyticsTracker2
import com.evdanor.itb.common.utils.analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuSheetFragment : CoreFragment(R.layout.fragment_menu_sheet) {
    private val binding by viewBinding { fragment: Fragment -> FragmentMenuSheetBinding.bind(fragment.requireView()) }
    private val analytics: AnalyticsTracker by inject()
    private val viewModel by viewModel<MenuSheetViewModel>()

    /**
     * Ends with the background at 0.6 alpha and the sheet at translationY 0, both over 300 ms. The
     * sheet's measured height is read here, so it is only meaningful once the sheet has been laid
     * out.
     */
    private fun showMenu() {
        AnalyticsTracker2.trackEvent("Track Menu")
        binding.viewBackground
            .animate().alphaBy(0f).alpha(0.6f).setDuration(300L).start()
        binding.includedMenuSheet.llMenuSheet.animate()
            .translationYBy(binding.includedMenuSheet.llMenuSheet.measuredHeight.toFloat())
            .translationY(0f).setDuration(300L).start()
    }

    /**
     * Called on the main thread because it touches views. The click handlers in onViewCreated post
     * this event, so each tap passes through here before any screen reacts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuOffStart(event: HomeEvents.MenuOffStartEvent) {
        // The position is captured now so the delayed end event carries the same item even if
        // another event arrives in between.
        val position = event.position
        binding.viewBackground.animate()
            .alphaBy(0.6f)
            .alpha(0f)
            .duration = 300L
        // Slides the sheet down by its own measured height, which moves it fully off its resting
        // place.
        binding.includedMenuSheet.llMenuSheet.animate()
            .translationYBy(0F)
            .translationY(binding.includedMenuSheet.llMenuSheet.getMeasuredHeight().toFloat())
            .setDuration(300L)
            .start()

        // Handle the selection once the slide-out animation has finished.
        binding.includedMenuSheet.llMenuSheet.postDelayed(
            { EventBus.getDefault().post(HomeEvents.MenuOffEndEvent(position)) },
            350L
        )
    }

    /**
     * The event is nullable and never read, so this handler reacts only to the event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuOnEvent(event: HomeEvents.MenuOnEvent?) {
        // A missing user or loss plan counts as false, so both items stay visible. For example,
        // user null gives false, which leads to VISIBLE.
        val isCaloriesAble = viewModel.userRepository.user?.lossPlan?.isCaloriesAble ?: false
        if (isCaloriesAble) {
            binding.includedMenuSheet.layoutCalculator.visibility = View.GONE
            binding.includedMenuSheet.layoutZeroBites.visibility = View.GONE
        } else {
            binding.includedMenuSheet.layoutCalculator.visibility = View.VISIBLE
            binding.includedMenuSheet.layoutZeroBites.visibility = View.VISIBLE
        }
        showMenu()
    }

    /**
     * Repeats the visibility rule from onMenuOnEvent because the user's plan may change while the
     * fragment is paused. The sheet is also shown again on every resume.
     */
    override fun onResume() {
        super.onResume()
        val isCaloriesAble = viewModel.userRepository.user?.lossPlan?.isCaloriesAble ?: false
        if (isCaloriesAble) {
            binding.includedMenuSheet.layoutCalculator.visibility = View.GONE
            binding.includedMenuSheet.layoutZeroBites.visibility = View.GONE
        } else {
            binding.includedMenuSheet.layoutCalculator.visibility = View.VISIBLE
            binding.includedMenuSheet.layoutZeroBites.visibility = View.VISIBLE
        }
        showMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each subscription is added to lifecycleDisposables so it is held together with the
        // fragment's other lifecycle subscriptions. Each one posts only the start event; the
        // slide-out and the end event follow from onMenuOffStart.
        lifecycleDisposables.addAll(
            subscribeThrottledClicks(binding.includedMenuSheet.layoutActivity) {
                val events =
                    HomeEvents.MenuOffStartEvent(MenuEvent.ACTIVITY.ordinal)
                EventBus.getDefault().post(events)
            },
            subscribeThrottledClicks(binding.includedMenuSheet.layoutFood) {
                val events =
                    HomeEvents.MenuOffStartEvent(MenuEvent.FOOD.ordinal)
                EventBus.getDefault().post(events)
            },
            subscribeThrottledClicks(binding.includedMenuSheet.layoutWeight) {
                val events =
                    HomeEvents.MenuOffStartEvent(MenuEvent.WEIGHT.ordinal)
                EventBus.getDefault().post(events)
            },
            subscribeThrottledClicks(binding.includedMenuSheet.layoutCalculator) {
                val events =
                    HomeEvents.MenuOffStartEvent(MenuEvent.CALCULATOR.ordinal)
                EventBus.getDefault().post(events)
            },
            subscribeThrottledClicks(binding.includedMenuSheet.layoutChecks) {
                val events =
                    HomeEvents.MenuOffStartEvent(MenuEvent.CHECKS.ordinal)
                EventBus.getDefault().post(events)
            },
            subscribeThrottledClicks(binding.includedMenuSheet.layoutVoice) {
                val events =
                    HomeEvents.MenuOffStartEvent(MenuEvent.VOICE_TRACK.ordinal)
                EventBus.getDefault().post(events)
            },
            subscribeThrottledClicks(binding.includedMenuSheet.layoutNote) {
                val events =
                    HomeEvents.MenuOffStartEvent(MenuEvent.NOTES.ordinal)
                EventBus.getDefault().post(events)
            },
            subscribeThrottledClicks(binding.includedMenuSheet.layoutZeroBites) {
                val events =
                    HomeEvents.MenuOffStartEvent(MenuEvent.ZERO_BITES.ordinal)
                EventBus.getDefault().post(events)
            }
        )
        // The scan item asks for the camera first and goes on only when it is granted.
        activity?.let {
            // A denied permission posts nothing, so the sheet stays open.
            ViewClickHelper.setOnClickWithPermission(
                it,
                binding.includedMenuSheet.layoutScan,
                { granted ->
                    if (granted) {
                        val events =
                            HomeEvents.MenuOffStartEvent(MenuEvent.SCAN.ordinal)
                        EventBus.getDefault().post(events)
                    }
                },
                arrayOf(Manifest.permission.CAMERA)
            )
        }
    }
}
