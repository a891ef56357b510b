/*
 * Shows five reminder switches for the current user and passes each change to
 * UserSettingsViewModel. initView sets up the toolbar and observes the user, and each user
 * emission runs onHandleUser. That method redraws the switches, copies the user's flags into the
 * fragment's fields and registers new listeners on that user. When the user's reminder mode is the
 * default one, every switch shows on and is locked. updatingReminderViews is raised while the code
 * sets switches itself, so those changes aren't saved as user edits.
 */
package com.evdanor.itb.business.ui.setting

import app.analytics2.AnalyticsDispatcher
import app.analytics2.AnalyticsTracker2
import android.os.Bundle
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.RemindersBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.eventbus.DeepLinkEvents
import logging.Logger2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

open class RemindersFragment : BaseBindingFragment<RemindersBinding>() {

    val userSettingsViewModel: UserSettingsViewModel by viewModel()

    val analyticsManager: AnalyticsDispatcher by inject()

    /**
     * Copies of the user's reminder flags, refreshed on each user emission and on each switch
     * change.
     */
    var breakfastReminded = false
    var lunchReminded = false
    var dinnerReminded = false
    var endOfDayReminded = false
    var weighInReminded = false

    /**
     * True only while updateReminderViews sets isChecked itself; setting isChecked fires the
     * checked-change listeners, and this flag makes them return before anything is saved.
     */
    private var updatingReminderViews = false

    final override fun getLayoutId() = R.layout.fragment_reminders

    companion object {
        /**
         * Compared as a string with User.reminder, so a reminder of "0" means auto mode.
         */
        private const val DEFAULT_MODE = 0

        @JvmStatic
        fun newInstance() = RemindersFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Sticky, so an event posted before this fragment subscribed is still delivered; it is only
     * logged and then removed, so later subscribers don't receive it again.
     */
    @Subscribe(priority = 5, sticky = true, threadMode = ThreadMode.MAIN)
    open fun onDeepLinkEvent(event: DeepLinkEvents.RemindersEvent) {
        Logger2.tag("DeepLink").debug("DeepLinkEvents.RemindersEvent")
        // Remove the event from the cache.
        EventBus.getDefault().removeStickyEvent(event)
    }

    fun updateReminderViews(isAutoReminderMode: Boolean, user: User) {
        // Disable the buttons in Auto Reminder mode.
        binding.switchReminderBreakfast.isClickable = !isAutoReminderMode
        binding.switchReminderLunch.isClickable = !isAutoReminderMode
        binding.switchReminderDinner.isClickable = !isAutoReminderMode
        binding.switchReminderEndOfDay.isClickable = !isAutoReminderMode
        binding.switchReminderWeighIn.isClickable = !isAutoReminderMode
        // Example: auto mode gives every switch isClickable false and alpha 0.5, and manual mode
        // gives every switch isClickable true and alpha 1.0.
        binding.switchReminderBreakfast.alpha = if (!isAutoReminderMode) 1.0f else 0.5f
        binding.switchReminderLunch.alpha = if (!isAutoReminderMode) 1.0f else 0.5f
        binding.switchReminderDinner.alpha = if (!isAutoReminderMode) 1.0f else 0.5f
        binding.switchReminderEndOfDay.alpha = if (!isAutoReminderMode) 1.0f else 0.5f
        binding.switchReminderWeighIn.alpha = if (!isAutoReminderMode) 1.0f else 0.5f
        // Raised before the first isChecked write and lowered after the last, so none of the
        // writes below is saved as a user edit.
        updatingReminderViews = true
        // In auto mode the switches show on without touching the user's own flags, so leaving auto
        // mode brings back the flags the user had.
        if (isAutoReminderMode) {
            binding.switchReminderBreakfast.isChecked = true
            binding.switchReminderLunch.isChecked = true
            binding.switchReminderDinner.isChecked = true
            binding.switchReminderEndOfDay.isChecked = true
            binding.switchReminderWeighIn.isChecked = true
        } else {
            binding.switchReminderBreakfast.isChecked = user.isBreakfastReminded
            binding.switchReminderLunch.isChecked = user.isLunchReminded
            binding.switchReminderDinner.isChecked = user.isDinnerReminded
            binding.switchReminderEndOfDay.isChecked = user.isEndOfDayReminded
            binding.switchReminderWeighIn.isChecked = user.isWeighInReminded
        }
        updatingReminderViews = false
    }

    final override fun initView() {
        AnalyticsTracker2.trackEvent("Page View: Reminders")
        binding.toolbar.toolbar.setTitle(R.string.settings_c_reminders)
        // The back arrow and the save menu item both just go back; the switch listeners have
        // already passed each change to putUser.
        binding.toolbar.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.toolbar.toolbar.inflateMenu(R.menu.settings_save)
        binding.toolbar.toolbar.setOnMenuItemClickListener {
            requireActivity().onBackPressed()
            // Returning true marks the menu click as handled.
            true
        }
        // The observer is tied to the fragment's lifecycle, so onHandleUser runs only while the
        // fragment is active.
        userSettingsViewModel.user.observe(this, ::onHandleUser)
    }

    /**
     * The all-reminders switch of the menu-saved form: on, every switch shows on and is locked; off, each
     * switch shows the user's own flag. Nothing is saved here; that form saves from its menu.
     */
    fun onReminderToggled(isChecked: Boolean, user: User) {
        updateReminderViews(isChecked, user)
    }

    private fun onHandleUser(user: User) {
        // Update reminder views.
        updateReminderViews(user.reminder == DEFAULT_MODE.toString(), user)
        breakfastReminded = user.isBreakfastReminded
        lunchReminded = user.isLunchReminded
        dinnerReminded = user.isDinnerReminded
        endOfDayReminded = user.isEndOfDayReminded
        weighInReminded = user.isWeighInReminded
        // The listeners are replaced on each emission and capture this user, so a toggle changes
        // the latest user object and passes it to putUser.
        binding.switchReminderBreakfast.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (updatingReminderViews) return@setOnCheckedChangeListener
            breakfastReminded = isChecked
            user.isBreakfastReminded = isChecked
            userSettingsViewModel.putUser(user)
        }
        binding.switchReminderLunch.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (updatingReminderViews) return@setOnCheckedChangeListener
            lunchReminded = isChecked
            user.isLunchReminded = isChecked
            userSettingsViewModel.putUser(user)
        }
        binding.switchReminderDinner.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (updatingReminderViews) return@setOnCheckedChangeListener
            dinnerReminded = isChecked
            user.isDinnerReminded = isChecked
            userSettingsViewModel.putUser(user)
        }
        binding.switchReminderEndOfDay.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (updatingReminderViews) return@setOnCheckedChangeListener
            endOfDayReminded = isChecked
            user.isEndOfDayReminded = isChecked
            userSettingsViewModel.putUser(user)
        }
        binding.switchReminderWeighIn.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (updatingReminderViews) return@setOnCheckedChangeListener
            weighInReminded = isChecked
            user.isWeighInReminded = isChecked
            userSettingsViewModel.putUser(user)
        }
    }
}
