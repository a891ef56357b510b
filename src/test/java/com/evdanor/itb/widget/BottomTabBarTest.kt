package com.evdanor.itb.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomTabBarTest {

    /** A tab's label tapped selects that tab alone and names it to the listener; the add button reports the menu closed. */
    @Test
    fun tappedTabReachesListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = BottomTabBar(activity)
        activity.setContentView(bar)
        val tabs = mutableListOf<MainFragmentTypes>()
        val adds = mutableListOf<Boolean>()
        bar.setOnTabSelectListener(object : BottomTabBar.OnTabSelectListener {
            override fun onTabSelected(newTab: MainFragmentTypes) { tabs += newTab }
            override fun onAddClick(isClose: Boolean) { adds += isClose }
        })

        bar.findViewById<View>(R.id.tv_community)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        bar.findViewById<View>(R.id.ib_button_add)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(MainFragmentTypes.COMMUNITY), tabs)
        assertTrue(bar.findViewById<View>(R.id.ib_bottom_community)!!.isSelected)
        assertFalse(bar.findViewById<View>(R.id.ib_bottom_tracker)!!.isSelected)
        assertEquals(listOf(false), adds)
    }
}
