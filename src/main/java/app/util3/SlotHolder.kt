/*
 * Keeps five untyped slots whose meaning depends on which setup path filled them, and each method
 * casts the slots it needs to one fixed type. fromPreferences loads a comma-joined string into an
 * ArrayDeque. rebuildRanges turns LinkedLists into a sorted array that findLayoutHelper
 * binary-searches. send treats the slots as delivery settings, get treats them as providers, and
 * loadPlugin uses scheduler as a logger. Calling a method on a holder set up for another role
 * throws a cast or null-pointer exception.
 */
package app.util3

import android.content.SharedPreferences
import android.text.TextUtils
import app.dialogs.Alignment2
import backend.BackendRegistry
import com.alibaba.android.vlayout.e
import com.alibaba.android.vlayout.l_2
import com.alibaba.android.vlayout.m_2
import com.bugsnag.android.Plugin
import com.bugsnag.android.v1_2
import com.google.common.reflect.z_2
import events.Event
import events.PayloadEncoding
import events.PayloadTransformer
import inject.InstanceFactory
import mapping.DataMapper
import persistence.EventStore
import provider.InstanceProvider
import records.MealPlanInfo
import runtime.DeliveryContext
import runtime.DeliveryContexts
import runtime.DeliveryRuntime
import runtime.EncodedPayload
import scheduler.GoogleApplication
import synchronization.SyncGuard
import work.WorkScheduler
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

class SlotHolder : InstanceFactory<Any?> {

    /**
     * No field has a fixed type or role; each holds whatever its setup stored, and methods only
     * cast it at the point of use.
     */
    @JvmField
    var store: Any? = null

    @JvmField
    var key: Any? = null

    @JvmField
    var separator: Any? = null

    @JvmField
    var queue: Any? = null

    @JvmField
    var scheduler: Any? = null

    constructor()

    constructor(
        store: Any?,
        key: Any?,
        separator: Any?,
        queue: Any?,
        scheduler: Any?
    ) {
        this.store = store
        this.key = key
        this.separator = separator
        this.queue = queue
        this.scheduler = scheduler
    }

    /**
     * queue must already hold an ArrayList; pairs are appended in call order and duplicates are
     * kept, and addMapper does the same with key.
     */
    fun addFetcher(fetcher: coil.fetch.f_2, cls: Class<*>) {
        (this.queue as ArrayList<Any?>).add(Pair(fetcher, cls))
    }

    fun addMapper(mapper: DataMapper, cls: Class<*>) {
        (this.key as ArrayList<Any?>).add(Pair(mapper, cls))
    }

    /**
     * Creates className through its no-argument constructor and returns it as a Plugin, or null on
     * any failure; scheduler must hold the logger.
     */
    fun loadPlugin(className: String, log: Boolean): Plugin? {
        val logger = this.scheduler as v1_2
        var createdPlugin: Plugin? = null
        try {
            val loadedClass = Class.forName(className)
            val plugin = loadedClass.getDeclaredConstructor().newInstance()
            createdPlugin = plugin as Plugin
        } catch (e: ClassNotFoundException) {
            if (log) { // if we log failures to load plugin
                logger.d("Plugin '$className' is not on the classpath - functionality will not be enabled.")
            }
        } catch (throwable: Throwable) {
            // Every other failure is logged with its throwable whatever the log flag is, including
            // a throwing constructor or a class that is not a Plugin.
            logger.b("Failed to load plugin '$className'", throwable)
        }
        return createdPlugin
    }

    companion object {
        @JvmField
        var instance: SlotHolder? = null

        /**
         * Creates the shared holder only when create is true; with create false a missing instance
         * stays null, and later calls return the same object.
         */
        @JvmStatic
        fun getInstance(create: Boolean): SlotHolder? = when {
            instance == null && create -> SlotHolder(
                Alignment2.START,
                Alignment2.START,
                Alignment2.END,
                Alignment2.START,
                Alignment2.START
            ).also { instance = it }
            else -> instance
        }

        /**
         * The deque is cleared and refilled while its monitor is held, from the string stored
         * under topic_operation_queue.
         */
        @JvmStatic
        fun fromPreferences(
            sharedPreferences: SharedPreferences,
            scheduledFuture: ScheduledThreadPoolExecutor
        ): SlotHolder {
            val holder = SlotHolder()
            holder.queue = ArrayDeque<String>()
            holder.store = sharedPreferences
            holder.key = "topic_operation_queue"
            holder.separator = ","
            holder.scheduler = scheduledFuture
            val queue = holder.queue as ArrayDeque<*>?
            synchronized(queue!!) {
                (holder.queue as ArrayDeque<*>?)?.clear()
                // A missing preference reads as an empty string, so a first run returns with an
                // empty queue.
                val saved = (holder.store as SharedPreferences?)?.getString(
                    holder.key as String?, ""
                )
                if (TextUtils.isEmpty(saved)) return holder
                // A stored value containing no comma is not loaded at all.
                if (saved?.contains(holder.separator as String)?.not() == true) {
                    return holder
                }
                // Splitting keeps empty pieces, so "a,b," gives ["a", "b", ""]; the empty one is
                // skipped and the deque holds a then b.
                val values: Array<String> = saved!!.split(
                    holder.separator as String
                ).toTypedArray()
                for (i in values.indices) {
                    val value = values[i]
                    if (TextUtils.isEmpty(value)) continue
                    (holder.queue as ArrayDeque<String?>?)?.add(value)

                }
                return holder
            }
        }
    }

    /**
     * Binary search over the array in queue for the entry whose a.a.a and a.a.b bound position
     * inclusively; returns that entry's a, or null when queue is null or empty or nothing matches.
     * Matches are only found when entries run in ascending, non-overlapping bound order;
     * rebuildRanges fills queue and sorts it with the comparator in scheduler.
     */
    fun findLayoutHelper(position: Int): e? {
        val ranges = this.queue as Array<m_2>?
        if (ranges.isNullOrEmpty()) {
            return null
        }
        var mid: m_2? = null
        var end = ranges.size - 1
        var start = 0
        loop@ while (true) {
            if (start <= end) {
                // With bounds [0,4], [5,9], [10,14] and position 7, mid is 1 and the loop stops;
                // position 20 moves start to 2, then 3, past end, giving null.
                val mid_ = (start + end) / 2
                mid = (this.queue as Array<m_2>)[mid_]
                when {
                    mid.a.a.a.toInt() > position -> {
                        end = mid_ - 1
                    }
                    mid.a.a.b.toInt() < position -> {
                        start = mid_ + 1
                    }
                    mid.a.a.a.toInt() <= position && mid.a.a.b.toInt() >= position -> {
                        break@loop
                    }
                }
            } else {
                // Clearing mid stops the last probed entry from being returned for a position
                // outside every range.
                mid = null
                break@loop
            }
        }
        return if (mid == null) {
            null
        } else mid.a
    }

    /**
     * key, separator and store must already hold LinkedLists; all three are emptied first, so null
     * helpers leaves them empty without touching queue.
     */
    fun rebuildRanges(helpers: LinkedList<e?>?) {
        val mHelpers = this.key as LinkedList<e?>
        mHelpers.clear()

        val mReversedHelpers = this.separator as LinkedList<e?>
        mReversedHelpers.clear()

        val mRanges = this.store as LinkedList<m_2>
        mRanges.clear()

        if (helpers == null) return

        // One iterator serves both passes, because the forward loop leaves it at the end, where
        // the backward walk must start.
        val mFirstHelperIndex: ListIterator<e?> = helpers.listIterator()
        while (mFirstHelperIndex.hasNext()) {
            val helper = mFirstHelperIndex.next()
            mHelpers.add(helper)
            val helperRange = m_2()

            helperRange.a = helper
            mRanges.add(helperRange)
        }

        // walk the same iterator back to collect the helpers in reverse order
        while (mFirstHelperIndex.hasPrevious()) {
            // For helpers [h1, h2, h3], key becomes [h1, h2, h3], store gets one new entry per
            // helper in that order, and separator becomes [h3, h2, h1].
            mReversedHelpers.add(mFirstHelperIndex.previous())
        }

        // queue gets a sorted array copy, while store keeps insertion order.
        this.queue = mRanges.toTypedArray<m_2>()
        Arrays.sort(this.queue as Array<m_2>, this.scheduler as l_2)
    }

    /**
     * store must carry the backend name, key the transport name, queue the payload transformer,
     * separator the encoding and scheduler the runtime.
     */
    fun send(event: Event) {

        val dataSize = androidx.media3.extractor.mp3.a_2(1)

        val backendName = this.store as DeliveryContext
        val transportName = key as String
        val extractor = this.queue as PayloadTransformer
        val encoding = this.separator as PayloadEncoding
        val clock = this.scheduler as DeliveryRuntime

        val transportContext = DeliveryContexts.builder()
        // A null backend name or priority throws before any record is built or scheduled.
        val str = backendName.backendName ?: throw NullPointerException("Null backendName")
        transportContext.backendName = str
        val priority = event.priority ?: throw NullPointerException("Null priority")
        transportContext.priority = priority
        transportContext.extras = backendName.extras
        val applied = transportContext.build()

        val eventBuilder = MealPlanInfo()
        eventBuilder.metadata = HashMap()
        eventBuilder.eventMillis = clock.eventClock.getTime()
        eventBuilder.uptimeMillis = clock.uptimeClock.getTime()
        eventBuilder.transportName = transportName
        // The transformer must return a ByteArray, or the cast throws here.
        eventBuilder.payload = EncodedPayload(encoding, extractor.apply(event.payload) as ByteArray)
        eventBuilder.code = null
        val build = eventBuilder.build()
        val backend = clock.scheduler as GoogleApplication
        // Only this line hands work off; everything above runs on the caller's thread.
        backend.executor.execute(androidx.media3.common.util.a_2(backend, applied, dataSize, build))
    }

    /**
     * Calls get on each slot in the order store, key, separator, queue, scheduler, then builds a
     * new GoogleApplication from the five results on every call. Any null slot throws a
     * NullPointerException.
     */
    override fun get(): Any? {
        val application = (this.store as InstanceProvider<*>?)!!.get() as Executor?
        val clock = (this.key as InstanceProvider<*>?)!!.get() as BackendRegistry?
        val monotonicClock = (this.separator as z_2<*>?)!!.get() as WorkScheduler?
        val schedulerConfig = (this.queue as InstanceProvider<*>?)!!.get() as EventStore?
        val workScheduler = (this.scheduler as InstanceProvider<*>?)!!.get() as SyncGuard?
        return GoogleApplication(application, clock, monotonicClock, schedulerConfig, workScheduler)
    }

}
