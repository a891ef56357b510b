package com.evdanor.itb.widget

import android.app.Activity
import android.os.Looper
import com.evdanor.itb.widget.wheel.WheelRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServingSizeOptionLayoutTest {

    /** A size turned on the wheel reaches the listener as the whole part plus the chosen fraction. */
    @Test
    fun wheelChoiceReachesListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = ServingSizeOptionLayout(activity)
        activity.setContentView(layout)
        val heard = mutableListOf<Pair<Double, String>>()
        layout.setServingSizeListener { size, type, label -> heard += size to label }
        shadowOf(Looper.getMainLooper()).idle()

        layout.findViewById<WheelRecyclerView>(R.id.wrv_serving_fraction)!!.smoothSelect(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        layout.findViewById<WheelRecyclerView>(R.id.wrv_serving_size)!!.smoothSelect(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(3.5, heard.last().first, 0.001)
        assertEquals(2, heard.size)
    }
}
