package navigation

import org.greenrobot.eventbus.EventBus

/** Posts navigation events to the app's event bus, where the screens that route them subscribe. */
class NavigationHelper {
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
