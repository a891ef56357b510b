package app.analytics2

/**
 * Written from its caller (`CacheFlushRunnable`, run once a meal plan is deleted): the event it posts,
 * one shared instance, [defaultConfig].
 */
class SyncTaskConfig private constructor() : TrackingEvent() {
    companion object {
        @JvmField
        val defaultConfig = SyncTaskConfig()
    }
}
