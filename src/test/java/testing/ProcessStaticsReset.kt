package testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import org.greenrobot.eventbus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Statics that a device builds once per process, while Robolectric gives each test a new application, new folders
 * and an emptied main looper (META-INF/services names this; it runs before each test):
 * - Compose's main-thread dispatcher (`AndroidUiDispatcher.Main`). A dispatch or frame that a test left pending is
 *   dropped with the looper's queue and the Choreographer's callbacks while the dispatcher's "scheduled" flags stay
 *   set, and from then on no screen of any later test recomposes. What the last test left is forgotten, the flags cleared.
 * - Compose's global snapshot manager: its consumer of global state writes waits on that dispatcher, and when the
 *   emptied queue dropped it, no later test's screen saw a write made outside a frame. It is started anew by the next
 *   composition, without the old write observer.
 * - FileProvider's paths per authority, which hold the folders of the test that first shared a file.
 * - EventBus's main-thread poster: an event that a worker posted for a main-thread subscriber after the last test's
 *   final idle is dropped with the looper's queue while the poster's "active" flag stays set, and from then on no
 *   later test's main-thread subscriber hears an event posted from another thread. The pending events are
 *   forgotten, the flag cleared.
 */
class ProcessStaticsReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field(FileProvider::class.java, "sCache").get(null)) {
            (field(FileProvider::class.java, "sCache").get(null) as MutableMap<*, *>).clear()
        }
        val bus = field(EventBus::class.java, "defaultInstance").get(null)
        val poster = bus?.let { field(EventBus::class.java, "mainThreadPoster").get(it) }
        if (poster != null) synchronized(poster) {
            val queue = field(poster.javaClass, "queue").get(poster)
            val poll = queue.javaClass.getDeclaredMethod("poll").apply { isAccessible = true }
            while (poll.invoke(queue) != null) Unit
            field(poster.javaClass, "handlerActive").setBoolean(poster, false)
        }
        val type = AndroidUiDispatcher::class.java
        val main = field(type, "Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        synchronized(field(type, "lock").get(dispatcher)) {
            (field(type, "toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
            (field(type, "toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            field(type, "scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field(type, "scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        val snapshots = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
        synchronized(field(snapshots, "lock").get(null)) {
            val observers = field(snapshots, "globalWriteObservers")
            observers.set(null, (observers.get(null) as List<*>).filterNot { it!!.javaClass.name.startsWith("androidx.compose.ui.platform.GlobalSnapshotManager") })
        }
        val manager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        (field(manager, "started").get(null) as AtomicBoolean).set(false)
        (field(manager, "sent").get(null) as AtomicBoolean).set(false)
    }
}
