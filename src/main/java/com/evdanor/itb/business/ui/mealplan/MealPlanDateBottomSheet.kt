/*
 * Shows a calendar in a bottom sheet for picking a meal plan's days, either to start a plan from
 * today (Start mode) or to change one from a given date (Edit mode). The factory methods store the
 * Mode in the arguments. onCreate turns it into numberOfDays, startDate and a default
 * selectedDate. onCreateView then builds the calendar around startDate, and onViewCreated wires
 * the save button. Saving hands the dates to onDateMenuClickListener in the form that fits the
 * mode and closes the sheet. A caller that never sets the listener gets no result.
 */
package com.evdanor.itb.business.ui.mealplan

import app.analytics2.AnalyticsDispatcher
import app.analytics2.PageView
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MealPlanDateMenuBinding
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.mealplan.callbacks.DateSheetDayBinder
import kotlinx.parcelize.Parcelize
import mealplan.OnDateMenuClickListener
import monthheader.MonthHeader
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

class MealPlanDateBottomSheet : BottomSheetDialogFragment() {
    /**
     * Parcelable so that it can be stored in the fragment's arguments bundle.
     */
    sealed class Mode(open val numberOfDays: Int) : Parcelable {
        /**
         * Start is re-evaluated on every read and gives the current day, while Edit always gives
         * the date it was created with.
         */
        val date: LocalDate
            get() = when (this) {
                is Start -> LocalDate.now()
                is Edit -> currentDate
            }

        @Parcelize
        data class Start(override val numberOfDays: Int) : Mode(numberOfDays) {
            override fun toString(): String {
                return "Start(numberOfDays=${numberOfDays})"
            }
        }

        @Parcelize
        data class Edit(
            override val numberOfDays: Int,
            val currentDate: LocalDate
        ) : Mode(numberOfDays)
    }

    private val mode: Mode by FragmentArgumentDelegate<Mode>(KEY_MODE)
    lateinit var binding: MealPlanDateMenuBinding
    var numberOfDays: Int = 0
    var selectedDate: LocalDate? = null
    /**
     * Today is only a default; onCreate replaces it with the mode's date whenever arguments are
     * present.
     */
    var startDate: LocalDate = LocalDate.now()

    var onDateMenuClickListener: OnDateMenuClickListener? = null

    private val analytics by inject<AnalyticsDispatcher> { parametersOf(this) }

    private val startMonth by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_prev_month)
    }

    private val endMonth by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_next_month)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            numberOfDays = mode.numberOfDays
            startDate = mode.date
            // The default selection is the last day of the span. For example, a start on the 1st
            // with 7 days selects the 7th. With 0 or 1 days, coerceAtLeast(0) keeps the selection
            // on the start day itself.
            selectedDate =
                mode.date.plusDays((mode.numberOfDays - 1).coerceAtLeast(0).toLong())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MealPlanDateMenuBinding.inflate(inflater)

        binding.prevMonthButton.subscribeThrottledClicks {
            binding.calendarView.findFirstVisibleMonth()?.let {
                binding.calendarView.smoothScrollToMonth(it.yearMonth.minusMonths(1))
            }
        }
        binding.nextMonthButton.subscribeThrottledClicks {
            binding.calendarView.findFirstVisibleMonth()?.let {
                binding.calendarView.smoothScrollToMonth(it.yearMonth.plusMonths(1))
            }
        }
        binding.cancelButton.subscribeThrottledClicks { dismiss() }

        // The calendar spans 37 months, from 12 months before the current month to 24 months after
        // it, whatever startDate is.
        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth.minusMonths(12)
        val lastMonth = currentMonth.plusMonths(24)
        val dayViewContainer = DateSheetDayBinder(this)
        binding.calendarView.apply {
            dayBinder = dayViewContainer
            monthHeaderBinder = MonthHeader(this@MealPlanDateBottomSheet)
            setup(firstMonth, lastMonth, DayOfWeek.SUNDAY)
            scrollToMonth(YearMonth.of(startDate.year, startDate.month))
        }

        // Every day cell is redrawn after each month scroll, and once right after setup.
        binding.calendarView.monthScrollListener = { binding.calendarView.notifyCalendarChanged() }
        binding.calendarView.notifyCalendarChanged()

        // Only Edit mode changes the header and button texts; Start mode keeps the texts from the
        // layout.
        if (mode is Mode.Edit) {
            binding.headerText.setText(R.string.which_day_you_want_to_change)
            binding.saveButton.setText(R.string.action_save)
        }

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.root.background = ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.white_bg_round_top
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.dispatch(PageView("Meal Plan Start Calendar"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // post defers this scroll until the view is attached, repeating the scroll already made in
        // onCreateView.
        binding.calendarView.post {
            binding.calendarView.scrollToMonth(
                YearMonth.of(startDate.year, startDate.month)
            )
        }

        binding.saveButton.setOnClickListener {
            // Save does nothing until a day is selected. The two listener methods take the same
            // three values in different orders, so each call must match its method's parameter
            // order.
            if (selectedDate != null) {
                when (mode) {
                    is Mode.Start -> onDateMenuClickListener?.onDatesSelected(
                        startDate, selectedDate!!, numberOfDays
                    )
                    is Mode.Edit -> onDateMenuClickListener?.onEditDateSelected(
                        startDate, numberOfDays, selectedDate!!
                    )
                }

                this@MealPlanDateBottomSheet.dismiss()
            }
        }
    }

    companion object {
        private const val KEY_MODE = "key_mode"

        /**
         * Each factory method stores only the Mode; all other state is derived from it in
         * onCreate.
         */
        fun createForStart(
            numberOfDays: Int
        ) = MealPlanDateBottomSheet().apply {
            this.arguments = bundleOf(
                KEY_MODE to Mode.Start(numberOfDays)
            )
        }

        fun createForEdit(
            numberOfDays: Int,
            currentDate: LocalDate
        ) = MealPlanDateBottomSheet().apply {
            this.arguments = bundleOf(
                KEY_MODE to Mode.Edit(numberOfDays, currentDate)
            )
        }
    }
}
