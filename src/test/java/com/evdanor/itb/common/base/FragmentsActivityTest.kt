package com.evdanor.itb.common.base

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.profile.BackInterceptFragment
import com.evdanor.itb.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A screen that holds the back press while [hold] is set. */
class BackHoldFragment : Fragment(), BackInterceptFragment {
    var hold = false
    override fun onBackPressed2() = !hold
}

@RunWith(RobolectricTestRunner::class)
class FragmentsActivityTest {

    private fun FragmentsActivity.shown() = supportFragmentManager.findFragmentById(R.id.activity_container)

    private fun open(name: String?) = Robolectric.buildActivity(
        FragmentsActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), FragmentsActivity::class.java)
            .putExtra("name_fragment", name)
            .putExtra("source", "landing")
    ).setup().get()

    @Test
    fun theNamedFragmentIsShownWithTheExtrasAndANamelessStartCloses() {
        val activity = open(BackHoldFragment::class.java.name)
        val shown = activity.shown()
        assertTrue(shown is BackHoldFragment)
        assertEquals("landing", shown!!.requireArguments().getString("source"))
        assertFalse(activity.isFinishing)

        assertTrue(open(null).isFinishing)
    }

    @Test
    fun backIsHeldByAnInterceptingScreenElseTheLastScreenClosesTheActivity() {
        val activity = open(BackHoldFragment::class.java.name)
        val screen = activity.shown() as BackHoldFragment
        screen.hold = true
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertSame(screen, activity.shown())

        screen.hold = false
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
