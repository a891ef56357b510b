/*
 * Shows a meal plan upgrade dialog that closes on its close button and runs upgradeCallback on a
 * tap anywhere on its root. It also listens on the default EventBus, so a matching user action
 * event dismisses it.
 */
package com.evdanor.itb.business.ui.mealplan

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MealPlanUpgradeBinding
import com.evdanor.itb.business.mvp.BaseDialogFragment
import com.evdanor.itb.common.eventbus.GlobalEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MealPlanUpgradeDialogFragment : BaseDialogFragment<MealPlanUpgradeBinding>() {

    var upgradeCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_meal_plan_upgrade_dialog

    /**
     * Registering on attach and unregistering on detach limits event delivery to the time the
     * dialog is attached, and keeps the bus from holding a detached fragment.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        // upgradeCallback is read once here, so it must be set before the view is created to take
        // effect.
        upgradeCallback?.let { callback ->
            binding.root.setOnClickListener { callback() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionUpgradeProEvent(event: GlobalEvent.UserActionEvent) {
        // Only events of type 30 close the dialog; dismissAllowingStateLoss still works if the
        // host's state is already saved.
        if (event.type == 30) {
            dismissAllowingStateLoss()
        }
    }
}
