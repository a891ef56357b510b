package app.analytics2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class AnalyticsDispatchTest {

    /** Writes down each call it gets, prefixed with its own name. */
    private class Recorder(val id: String, val log: MutableList<String>) : EventTracker {
        override fun handleEvent(event: AnalyticsEvent) {
            log.add("$id event $event")
        }

        override fun trackEvent(event: AnalyticsBundle) {
            log.add("$id bundle ${event.name} ${event.properties}")
        }

        override fun setUserProperties(event: AttributeEvent) {
            log.add("$id user ${event.properties}")
        }
    }

    @Test
    fun eventsGoToEveryTrackerInOrder() {
        val log = ArrayList<String>()
        startKoin {
            modules(module {
                factory { AnalyticsDispatcher(arrayListOf(Recorder("a", log), Recorder("b", log))) }
            })
        }
        try {
            EventBus2.dispatchAll(PostDeleted("Feed"), UserBlock("Profile"))
            EventBus2.dispatch(object : AnalyticsBundle {
                override val name = "Streak: Shared on Community"
                override val properties: Map<String, Any?>? = null
            })
            EventBus2.identify(object : AttributeEvent {
                override val properties = mapOf<String, Any?>("Current Streak" to 4)
            })
        } finally {
            stopKoin()
        }

        assertEquals(
            listOf(
                "a event PostDeleted(source=Feed)",
                "b event PostDeleted(source=Feed)",
                "a event UserBlock(source=Profile)",
                "b event UserBlock(source=Profile)",
                "a bundle Streak: Shared on Community null",
                "b bundle Streak: Shared on Community null",
                "a user {Current Streak=4}",
                "b user {Current Streak=4}",
            ),
            log
        )
    }
}
