/*
 * A RecyclerView adapter that pages through weeks, one page per week, with the middle page holding
 * the week that contains today. Each bind works out the page's seven dates from the page's
 * distance to the centre page and the configured week start day. It then fills seven day cells and
 * wires each cell's click to select that date and pass it to the caller's callback. Selection
 * lives in selectedDate, and changing it through the select methods redraws only the old and new
 * pages. Page positions are recomputed from LocalDate.now() on every call, and todayChanged
 * triggers a full rebind.
 */
package com.evdanor.itb.widget.calendarWeek

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.ViewWeekDaysBinding
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class WeekCalendar2Adapter(
  private val numberOfPages: Int,
  private val onDateClick: (LocalDate) -> Unit
) : RecyclerView.Adapter<WeekCalendar2Adapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding =
      ViewWeekDaysBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Integer division picks the centre. With 101 pages, position 50 gives offset 0 (the current
    // week) and position 48 gives -2 (two weeks back).
    val offsetToCenter = position - numberOfPages / 2
    // The seven days of the week shown on this page; the middle page is the current week.
    val week = (0 until 7).map { offset ->
      getTodayWeekStartDate()
          .plusWeeks(offsetToCenter.toLong())
          .plusDays(offset.toLong())
    }

    holder.binding.apply {
      // Day one.
      tvTextDayOne.text = week[0].dayOfMonth.toString()
      tvTextDayOne.setOnClickListener(dateClickListener(week[0]))
      setDayBackground(viewIndicatorDayOne, tvTextDayOne, week[0])

      // Day two.
      tvTextDayTwo.text = week[1].dayOfMonth.toString()
      tvTextDayTwo.setOnClickListener(dateClickListener(week[1]))
      setDayBackground(viewIndicatorDayTwo, tvTextDayTwo, week[1])

      // Day three.
      tvTextDayThree.text = week[2].dayOfMonth.toString()
      tvTextDayThree.setOnClickListener(dateClickListener(week[2]))
      setDayBackground(viewIndicatorDayThree, tvTextDayThree, week[2])

      // Day four.
      tvTextDayFour.text = week[3].dayOfMonth.toString()
      tvTextDayFour.setOnClickListener(dateClickListener(week[3]))
      setDayBackground(viewIndicatorDayFour, tvTextDayFour, week[3])

      // Day five.
      tvTextDayFive.text = week[4].dayOfMonth.toString()
      tvTextDayFive.setOnClickListener(dateClickListener(week[4]))
      setDayBackground(viewIndicatorDayFive, tvTextDayFive, week[4])

      // Day six.
      tvTextDaySix.text = week[5].dayOfMonth.toString()
      tvTextDaySix.setOnClickListener(dateClickListener(week[5]))
      setDayBackground(viewIndicatorDaySix, tvTextDaySix, week[5])

      // Day seven.
      tvTextDaySeven.text = week[6].dayOfMonth.toString()
      tvTextDaySeven.setOnClickListener(dateClickListener(week[6]))
      setDayBackground(viewIndicatorDaySeven, tvTextDaySeven, week[6])
    }
  }

  /**
   * The page count is fixed, so only weeks within half that count of the current week can be
   * shown.
   */
  override fun getItemCount(): Int = numberOfPages

  /**
   * Assigning this directly notifies nothing. selectNewDate and selectDateAndGetPosition set it
   * and also redraw the affected pages.
   */
  var selectedDate: LocalDate? = null

  var weekStartDay: WeekStartDay = WeekStartDay.SUNDAY
    set(value) {
      field = value
      // A new week start day shifts the dates on every page, so every page is rebound.
      notifyDataSetChanged()
    }

  /**
   * Keyed by day of year and read in setDayBackground. A missing key reads as false, which shows
   * the neutral indicator.
   */
  val balanceCollection = SparseBooleanArray()

  /**
   * Maps a date to its page by counting whole weeks from the current week's start. With 101 pages
   * and a date 10 days after the start of this week, the week difference is 1, so the result is
   * 51.
   */
  private fun getPositionForDate(date: LocalDate): Int {
    val centerPosition = numberOfPages / 2
    val date = DateUtils.startOfWeek(date, weekStartDay)
    return centerPosition + ChronoUnit.WEEKS.between(getTodayWeekStartDate(), date).toInt()
  }

  /**
   * Reselecting the current date redraws nothing and only returns its page.
   */
  fun selectDateAndGetPosition(date: LocalDate): Int {
    if (date == selectedDate) {
      val newPosition = getPositionForDate(date)
      return newPosition
    }

    var changedOldPosition = -1
    selectedDate?.let {
      val position = getPositionForDate(it)
      changedOldPosition = position
    }

    val changedNewPosition = getPositionForDate(date)

    selectedDate = date

    // The old page is notified only when it differs from the new one, so a date change within the
    // same week notifies once.
    if (changedOldPosition != -1 && changedOldPosition != changedNewPosition) {
      notifyItemChanged(changedOldPosition)
    }
    notifyItemChanged(changedNewPosition)

    return changedNewPosition
  }

  /**
   * Unlike selectDateAndGetPosition, this notifies even when the date is unchanged and returns
   * nothing.
   */
  fun selectNewDate(date: LocalDate) {
    var changedOldPosition = -1
    selectedDate?.let {
      val position = getPositionForDate(it)
      changedOldPosition = position
    }

    val changedNewPosition = getPositionForDate(date)

    selectedDate = date
    
    if (changedOldPosition != -1 && changedOldPosition != changedNewPosition) {
      notifyItemChanged(changedOldPosition)
    }
    notifyItemChanged(changedNewPosition)
  }

  fun todayChanged() {
    // Both the today highlight and the mapping of pages to weeks depend on the current date, so
    // every page is rebound.
    notifyDataSetChanged()
  }

  /**
   * The inverse of getPositionForDate: the page offset from the centre is added in weeks to the
   * current week's start.
   */
  fun firstDayOfWeekForPosition(position: Int): LocalDate {
    val offsetToCenter = position - numberOfPages / 2
    return getTodayWeekStartDate().plusWeeks(offsetToCenter.toLong())
  }

  // Start of the current week, according to the configured week start day.
  private fun getTodayWeekStartDate(): LocalDate {
    return DateUtils.startOfWeek(LocalDate.now(), weekStartDay)
  }

  private fun dateClickListener(date: LocalDate): View.OnClickListener {
    return View.OnClickListener { handleDateClick(this, date, it) }
  }

  /**
   * The selection is updated before the callback runs, so the callback already sees the new
   * selectedDate.
   */
  private fun handleDateClick(adapter: WeekCalendar2Adapter, date: LocalDate, view: View) {
    adapter.selectDateAndGetPosition(date)

    onDateClick(date)
  }

  /**
   * Styling priority is selected date first, then today, then any other day. Only the selected
   * date gets a coloured fill. In every branch the indicator is green when balanceCollection holds
   * true for the date's day of year, and neutral otherwise.
   */
  private fun setDayBackground(indicator: View, textView: TextView, date: LocalDate) {
    val backgroundColor: Int
    val background: Drawable?
    if (date == selectedDate) {
      // The selected date.
      backgroundColor =
        ResourcesCompat.getColor(textView.resources, R.color.calorie_command_4, null)
      background = ResourcesCompat.getDrawable(
        textView.resources, R.drawable.shape_circle_blue, null
      )
      if (balanceCollection[date.dayOfYear]) {
        indicator.background = ResourcesCompat.getDrawable(
          textView.resources, R.drawable.shape_circle_green, null
        )
      } else {
        indicator.background = ResourcesCompat.getDrawable(
          textView.resources, R.drawable.shape_circle_calendar_neutral, null
        )
      }
    } else if (LocalDate.now() == date) {
      // The date to be drawn is today.
      backgroundColor = Color.TRANSPARENT
      background = ResourcesCompat.getDrawable(
        textView.resources, R.drawable.shape_circle_black_transparent, null
      )
      if (balanceCollection[date.dayOfYear]) {
        indicator.background = ResourcesCompat.getDrawable(
          textView.resources, R.drawable.shape_circle_green, null)
      } else {
        indicator.background = ResourcesCompat.getDrawable(
          textView.resources, R.drawable.shape_circle_calendar_neutral, null
        )
      }
    } else {
      backgroundColor = Color.TRANSPARENT
      background = ResourcesCompat.getDrawable(
        textView.resources, R.drawable.shape_circle_transparent, null
      )
      if (balanceCollection[date.dayOfYear]) {
        indicator.background = ResourcesCompat.getDrawable(
          textView.resources, R.drawable.shape_circle_green, null)
      } else {
        indicator.background = ResourcesCompat.getDrawable(
          textView.resources, R.drawable.shape_circle_calendar_neutral, null
        )
      }
    }
    // The tint is applied to whichever drawable was chosen. It is transparent for today and for
    // other days.
    background?.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
    textView.background = background
  }

  /**
   * The holder keeps the binding so onBindViewHolder can reach all seven day cells and indicators.
   */
  class ViewHolder(val binding: ViewWeekDaysBinding) : RecyclerView.ViewHolder(binding.root)
}
