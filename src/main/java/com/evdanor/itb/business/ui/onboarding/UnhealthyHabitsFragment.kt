/*
 * Lets the user pick unhealthy habits during onboarding and writes the picked habit codes onto a
 * User. initView must run first: it resets the selection, takes the user from the activity-scoped
 * UserViewModel or creates one with User.createUserV2(1), and binds each view to a
 * HabitsClickListener with its own action code. After that, toggleHabit keeps selectedHabits and
 * user.habits in step with each tapped label.
 */
package com.evdanor.itb.business.ui.onboarding

import android.widget.TextView
import app.codeless.AppUtils
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.UnhealthyHabitsBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.UnhealthyHabitsViewModel
import com.evdanor.itb.business.viewmodel.UserViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.UnhealthyHabit
import com.evdanor.itb.common.utils.onThrottledClick
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class UnhealthyHabitsFragment : BaseBindingFragment<UnhealthyHabitsBinding>() {
    /**
     * Because it is activity-scoped, the user read here is the one held for the whole activity,
     * not a copy private to this fragment.
     */
    val userViewModelDelegate: Lazy<UserViewModel> = activityViewModel()
    private val userViewModel by userViewModelDelegate
    val habitsViewModelDelegate: Lazy<UnhealthyHabitsViewModel> = viewModel()

    var user: User? = null
    var selectedHabits: ArrayList<Int>? = null

    override fun initView() {
        // A new empty list is made each time the view is set up, so earlier picks are not carried
        // into it.
        selectedHabits = ArrayList()
        user = userViewModel.userLiveData.value
        if (user == null) {
            user = User.createUserV2(1)
        }

        binding.ivBack.onThrottledClick(HabitsClickListener(this, 0))
        binding.tvBingeEating.onThrottledClick(HabitsClickListener(this, 6))
        binding.tvSocialSupport.onThrottledClick(HabitsClickListener(this, 7))
        binding.tvSocialPressure.onThrottledClick(HabitsClickListener(this, 8))

        binding.tvHighCosts.onThrottledClick(HabitsClickListener(this, 9))
        binding.tvEmotionalEating.onThrottledClick(HabitsClickListener(this, 10))
        binding.tvLimitedTime.onThrottledClick(HabitsClickListener(this, 11))
        binding.tvWillpower.onThrottledClick(HabitsClickListener(this, 12))

        binding.tvSugaryFood.onThrottledClick(HabitsClickListener(this, 1))
        binding.tvKnowledge.onThrottledClick(HabitsClickListener(this, 2))
        binding.tvJunkFood.onThrottledClick(HabitsClickListener(this, 4))

        binding.btnContinue.onThrottledClick(HabitsClickListener(this, 5))
    }

    fun toggleHabit(itemView: TextView) {
        val habit = itemView.text.toString()
        // Uses isSelected as it stands when called: a selected label adds the habit's code, and an
        // unselected one removes its first occurrence. Adding twice without a removal leaves a
        // duplicate.
        if (itemView.isSelected) {
            // The label text is looked up through UnhealthyHabit.getUnhealthyHabits, so the shown
            // text decides which code is stored.
            selectedHabits!!.add(UnhealthyHabit.getUnhealthyHabits(habit).typeValue())
        } else {
            selectedHabits!!.remove(UnhealthyHabit.getUnhealthyHabits(habit).typeValue())
        }
        // Relies on initView having set both fields. If this runs before initView, the !! throws.
        user!!.habits = selectedHabits
    }

    /** The back arrow leaves the step without saving, as the personal-detail step's back arrow does. */
    fun navigateSkipStep() = AppUtils.logOutFragment(this)

    override fun getLayoutId(): Int {
        return R.layout.fragment_unhealthy_habits
    }

    companion object
}
