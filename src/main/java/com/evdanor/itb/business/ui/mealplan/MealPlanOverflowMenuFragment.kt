/*
 * Shows a bottom sheet of meal plan actions (cancel, stop using, edit and delete) and picks which
 * buttons appear from a parcelable Config read through FragmentArgumentDelegate under CONFIG_KEY.
 * onCreateView inflates the layout and wires each button through a throttled click subscription to
 * a MealPlanOverflowMenuAction built with this fragment and an index from 0 to 3. It then hides
 * the buttons the Config rules out. The click listener is a plain field, set directly or through
 * setOnOverflowMenuItemClickListener, so it is not kept in the arguments when the fragment is
 * recreated.
 */
package com.evdanor.itb.business.ui.mealplan

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.OverflowMenuBinding
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import overflowmenu.MealPlanOverflowMenuAction
import overflowmenu.OverflowMenuClickListener
import views.hide
import views.show

class MealPlanOverflowMenuFragment : BottomSheetDialogFragment() {
    var onItemClickListener: OverflowMenuClickListener? = null

    private val config: Config by FragmentArgumentDelegate<Config>(CONFIG_KEY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<OverflowMenuBinding>(
            inflater,
            R.layout.fragment_mealplan_overflow_menu,
            container,
            false
        )

        binding.cancelButton.subscribeThrottledClicks(app.mealplan.callbacks.MealPlanOverflowMenuAction(this, 0)::accept)
        // Each action closes the sheet, then the listener (the plan's screen) runs it.
        binding.stopUsingButton.subscribeThrottledClicks(app.mealplan.callbacks.MealPlanOverflowMenuAction(this, 1)::accept)
        binding.editButton.subscribeThrottledClicks(app.mealplan.callbacks.MealPlanOverflowMenuAction(this, 2)::accept)
        binding.deleteButton.subscribeThrottledClicks(app.mealplan.callbacks.MealPlanOverflowMenuAction(this, 3)::accept)

        // Edit shows only when the plan is not already editable and is either active or the user's
        // own. For example, isEditable=false, isActiveMealPlan=true and isMyMealPlan=false gives
        // true, while isEditable=true hides it whatever the other flags are.
        val showEdit = !config.isEditable && (config.isActiveMealPlan || config.isMyMealPlan)
        if (showEdit) {
            binding.editButton.show()
        } else {
            binding.editButton.hide()
        }

        // Delete and stop-using are only ever hidden here, never shown, so when their flags are
        // true they keep the visibility set in the layout.
        if (!config.isMyMealPlan) {
            binding.deleteButton.hide()
        }

        if (!config.isActiveMealPlan) {
            binding.stopUsingButton.hide()
        }

        binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_main_background))
        return binding.root
    }

    /**
     * Has the same effect as assigning onItemClickListener directly.
     */
    fun setOnOverflowMenuItemClickListener(listener: OverflowMenuClickListener?) {
        onItemClickListener = listener
    }

    @Parcelize
    data class Config(val isMyMealPlan: Boolean, val isActiveMealPlan: Boolean, val isEditable: Boolean) : Parcelable

    companion object {
        private const val CONFIG_KEY = "key-config"
    }
}
