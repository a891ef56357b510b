package com.evdanor.itb.business.ui.onboarding

import android.widget.TextView
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.UnhealthyHabitsBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.UnhealthyHabitsViewModel
import com.evdanor.itb.business.viewmodel.UserViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.UnhealthyHabit
import com.evdanor.itb.common.utils.onThrottledClick
import org.koin.androidx.viewmodel.compat.SharedViewModelCompat
import org.koin.androidx.viewmodel.compat.ViewModelCompat

open class UnhealthyHabitsFragment : BaseBindingFragment<UnhealthyHabitsBinding>() {
    private val userViewModel by SharedViewModelCompat.sharedViewModel(this, UserViewModel::class.java)
    private val viewModel by ViewModelCompat.viewModel(this, UnhealthyHabitsViewModel::class.java)

    private var user: User? = null
    private var selectedHabits: ArrayList<Int>? = null

    override fun initView() {
        selectedHabits = ArrayList()
        user = userViewModel.userLiveData.value
        // Falls back to createUserV2(1) when the shared view model has no user, so toggleHabit
        // always has a user to write into.
        if (user == null) {
            user = User.createUserV2(1)
        }

        // Second arguments do not follow view order: 0, 6 to 12, 1, 2, 4, 5, and 3 is never
        // passed.
        binding.tvHabit1.onThrottledClick(HabitsClickListener(this, 0))
        binding.tvHabit2.onThrottledClick(HabitsClickListener(this, 6))
        binding.tvHabit3.onThrottledClick(HabitsClickListener(this, 7))
        binding.tvHabit4.onThrottledClick(HabitsClickListener(this, 8))

        binding.tvHabit5.onThrottledClick(HabitsClickListener(this, 9))
        binding.tvHabit6.onThrottledClick(HabitsClickListener(this, 10))
        binding.tvHabit7.onThrottledClick(HabitsClickListener(this, 11))
        binding.tvHabit8.onThrottledClick(HabitsClickListener(this, 12))

        binding.tvHabit9.onThrottledClick(HabitsClickListener(this, 1))
        binding.tvHabit10.onThrottledClick(HabitsClickListener(this, 2))
        binding.tvHabit11.onThrottledClick(HabitsClickListener(this, 4))

        binding.tvHabit12.onThrottledClick(HabitsClickListener(this, 5))
    }

    /**
     * Adds the habit's type value when the view is selected and removes it otherwise. The habit is
     * looked up by the view's displayed text, so the label must match what getUnhealthyHabits
     * accepts.
     */
    fun toggleHabit(itemView: TextView) {
        val habit = itemView.text.toString()
        if (itemView.isSelected) {
            selectedHabits!!.add(UnhealthyHabit.getUnhealthyHabits(habit).typeValue())
        } else {
            selectedHabits!!.remove(UnhealthyHabit.getUnhealthyHabits(habit).typeValue())
        }
        // Both !! rely on initView having run first.
        user!!.habits = selectedHabits
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_unhealthy_habits
    }

    companion object
}
