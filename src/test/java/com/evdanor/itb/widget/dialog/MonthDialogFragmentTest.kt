package com.evdanor.itb.widget.dialog

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.itb.widget.calendarMonth.MonthPager
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MonthDialogFragmentTest {
    class Target : Fragment() {
        var requestCode = -1
        var resultCode = 0
        var data: Intent? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            this.requestCode = requestCode
            this.resultCode = resultCode
            this.data = data
        }
    }

    private fun findPager(view: View): MonthPager? = when (view) {
        is MonthPager -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPager(view.getChildAt(it)) }
        else -> null
    }

    @Suppress("DEPRECATION")
    @Test
    fun aDayPickedInTheMonthGridGoesBackToTheTargetThroughTheBus() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val target = Target()
        activity.supportFragmentManager.beginTransaction().add(target, "target").commitNow()
        // March 2026 begins on a Sunday: with Sunday first its grid has no blank leading cells.
        val dialog = MonthDialogFragment.newInstance(DateTime(2026, 3, 10, 9, 0), true)
        dialog.setTargetFragment(target, 7)
        dialog.show(activity.supportFragmentManager, "month")
        shadowOf(Looper.getMainLooper()).idle()

        val pager = findPager(dialog.requireView())!!
        val page = pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment
        val grid = page.requireView() as RecyclerView
        val adapter = grid.adapter!!
        assertEquals(31, adapter.itemCount)
        val first = adapter.createViewHolder(grid, 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals("1", first.itemView.findViewById<TextView>(com.evdanor.itb.widget.R.id.tv_text_day)!!.text.toString())

        val day = adapter.createViewHolder(grid, 0).also { adapter.bindViewHolder(it, 19) }
        day.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(7, target.requestCode)
        assertEquals(Activity.RESULT_OK, target.resultCode)
        val picked = target.data!!.getSerializableExtra(MonthDialogFragment.DATE_KEY) as DateTime
        assertEquals(DateTime(2026, 3, 20, 0, 0).toLocalDate(), picked.toLocalDate())
        assertFalse(dialog.isAdded)
    }
}
