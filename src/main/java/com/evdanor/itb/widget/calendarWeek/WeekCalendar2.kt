/*
 * Shows a swipeable week strip: a ViewPager2 backed by a WeekCalendar2Adapter with 100 pages by
 * default or the numOfPages2 attribute, under seven one-letter weekday labels ordered from the
 * adapter's week start day. Page selections go to onWeekChangeListener with the first day of the
 * new week and a direction. Date clicks from the adapter go to onDateClickListener. Callers place
 * it with initialDate, move the selection with autoDateChanged and put per-day balance flags into
 * the adapter's balanceCollection.
 */
package com.evdanor.itb.widget.calendarWeek

import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.utils.installListeners
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.ViewWeekCalendarBinding
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.util.Locale

class WeekCalendar2 : LinearLayout {
    private val binding: ViewWeekCalendarBinding
    /**
     * Set in initialize, which the three-argument constructor runs, so it exists before loadDates
     * reads weekStartDay.
     */
    private lateinit var adapter: WeekCalendar2Adapter
    var onWeekChangeListener: OnWeekChangeListener? = null
    var onDateClickListener: OnDateClickListener? = null

    /**
     * These constructors pass -1 as defStyleAttr.
     */
    constructor(context: Context) : this(context, null, -1) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = ViewWeekCalendarBinding.inflate(inflater, this, true)
        initialize(attrs)
    }

    /**
     * Locale.US keeps the letters English whatever the device locale.
     */
    private fun getWeekDayNames(): List<String> {
        val symbols = DateFormatSymbols.getInstance(Locale.US)
        val shortWeekdays = symbols.shortWeekdays.toMutableList()
        // Index 0 of shortWeekdays is an empty slot, and removing it leaves Sunday to Saturday at
        // 0 to 6.
        shortWeekdays.removeAt(0)
        val startDayIndex = adapter.weekStartDay.dayValue()
        // Example: with a startDayIndex of 1, indices 1..6 then 0 give M, T, W, T, F, S, S.
        return List(7) { i -> shortWeekdays[(i + startDayIndex) % 7].substring(0, 1) }
    }

    private fun initialize(attrs: AttributeSet?) {
        // Stays 100 when there are no attributes or numOfPages2 is not set.
        var numOfPages = 100
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.WeekCalendar2)
            numOfPages = a.getInt(R.styleable.WeekCalendar2_numOfPages2, 100)
            a.recycle()
        }
        binding.apply {
            // The listener is read at click time, so it may be assigned after construction.
            adapter = WeekCalendar2Adapter(numOfPages) {
                onDateClickListener?.onDateClick(it)
            }
            pagerWeekDays.adapter = adapter
        }
        // Must follow adapter creation, since the labels depend on adapter.weekStartDay.
        loadDates()
        binding.pagerWeekDays.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var isForward = false
            // Starts at the pager's page when the callback is registered.
            private var lastPosition = binding.pagerWeekDays.currentItem
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The direction passed to onWeekChange comes from comparing the selected page with
                // the previously selected one.
                isForward = (position >= lastPosition)
            }

            override fun onPageSelected(position: Int) {
                // The strict comparison replaces the value from onPageScrolled; going from page 50
                // to 51 gives true and from 51 to 50 gives false.
                isForward = position > lastPosition
                lastPosition = position
                onWeekChangeListener?.onWeekChange(adapter.firstDayOfWeekForPosition(position), isForward)
            }
        })
        val pager = binding.pagerWeekDays
        // Only the pager's first RecyclerView child gets the listeners
        pager.children.firstOrNull { it is RecyclerView }?.let {
            (it as RecyclerView).installListeners()
        }
    }

    private fun loadDates() {
        val binding = binding
        val weekDayNames = getWeekDayNames()


        binding.apply {
            tvWeekDayOne.text = weekDayNames[0]
            tvWeekDayTwo.text = weekDayNames[1]
            tvWeekDayThree.text = weekDayNames[2]
            tvWeekDayFour.text = weekDayNames[3]
            tvWeekDayFive.text = weekDayNames[4]
            tvWeekDaySix.text = weekDayNames[5]
            tvWeekDaySeven.text = weekDayNames[6]
        }
    }

    /**
     * A null date calls todayChanged on the adapter; any other date is passed to selectNewDate.
     */
    fun autoDateChanged(date: LocalDate? = null) {
        date?.let {
            adapter.selectNewDate(it)
        } ?: run {
            adapter.todayChanged()
        }
    }

    /**
     * The header is rebuilt only when the start day differs. The jump is made without animation
     * and is skipped when the date's page is already shown.
     */
    fun initialDate(date: LocalDate, weekStartDate: WeekStartDay) {
        val oldCurrentItem = binding.pagerWeekDays.currentItem
        if (weekStartDate != adapter.weekStartDay) {
            adapter.weekStartDay = weekStartDate
            loadDates()
        }
        val pageIndex = adapter.selectDateAndGetPosition(date)
        if (oldCurrentItem != pageIndex) {
            binding.pagerWeekDays.setCurrentItem(pageIndex, false)
        }
    }

    /**
     * A null array does nothing; each key and value pair is copied into the adapter's collection
     * one by one.
     */
    fun putListBalanceData(array: SparseBooleanArray?) {
        array?.let {
            for (i in 0 until it.size()) {
                adapter.balanceCollection.put(it.keyAt(i), it.valueAt(i))
            }
        }
    }

    fun putSingleBalanceData(date: LocalDate, isBalanced: Boolean) {
        // The key is the date's day of year, from 1 to 366.
        adapter.balanceCollection.put(date.dayOfYear, isBalanced)
    }

    interface OnWeekChangeListener {
        fun onWeekChange(date: LocalDate, isForward: Boolean)
    }

    interface OnDateClickListener {
        fun onDateClick(date: LocalDate)
    }
}
