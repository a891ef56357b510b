package com.evdanor.itb.widget.milestone

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.dialog.SimpleItemsBottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MilestoneDialogTest {
    class Heard {
        val events = mutableListOf<GlobalEvent.ShareOnCommunityEvent>()

        @Subscribe
        fun on(event: GlobalEvent.ShareOnCommunityEvent) {
            events += event
        }
    }

    /** "Share on community" picked in a pounds milestone's share sheet posts the milestone and finishes. */
    @Test
    fun communityShareReachesBusAndListener() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val heard = Heard()
        val bus = KoinJavaComponent.get<EventBus>(EventBus::class.java)
        bus.register(heard)
        var finished = 0
        val dialog = MilestoneDialogHelper.dialogForMilestone(MilestoneType.WEIGHT_TEN) { finished++ }!!
        dialog.show(activity.supportFragmentManager, "milestone")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<View>(R.id.mb_share)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("SimpleItemsBottomSheetDialog") as SimpleItemsBottomSheetDialog
        val rows = sheet.binding.root as RecyclerView
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        bus.unregister(heard)

        assertEquals(listOf(MilestoneType.WEIGHT_TEN), heard.events.map { it.milestoneType })
        assertEquals(1, finished)
        assertFalse(dialog.isAdded)
    }
}
