/*
 * Keeps a set of triggered actions in memory and in SharedPreferences, matches incoming trigger
 * events against them, and schedules the winning action to run after its delay. Events go through
 * a queue guarded by eventLock and are processed only while the in-flight request counter is zero;
 * RequestStartedEvent and RequestFinishedEvent subscriptions keep that counter current. Matching
 * runs under triggerLock, picks the eligible action with the highest priority, and attaches the
 * other matches to it as fallbacks. performFallbackAction walks that fallback chain when an action
 * fails, skipping any fallback whose expiry has already passed.
 */
package app.engine

import android.content.Context
import android.content.SharedPreferences
import com.braze.support.i0_2.E
import com.braze.support.i0_2.I
import com.braze.support.i0_2.V
import com.braze.support.i0_2.W
import com.braze.support.n0_2
import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.json.JSONObject

/**
 * A manager that listens to trigger events and produces triggered actions.
 */
class TriggerManager(
    context: Context,
    private val brazeManager: BrazeManager,
    private val internalEventPublisher: EventMessenger,
    configurationProvider: com.braze.configuration.e,
    sdkFlavor: String?,
    apiKey: String
) : TriggerDispatcher {
    /**
     * Guards triggeredActionsById; whenever both locks are held, eventLock is taken first and
     * triggerLock second, because processPendingEvents reaches findMatchingAction while holding
     * eventLock.
     */
    private val triggerLock = ReentrantLock()
    /**
     * Guards pendingEvents, and makes the in-flight check and the draining of the queue happen as
     * one step.
     */
    private val eventLock = ReentrantLock()
    private val appContext: Context = context.applicationContext
    private val eventPublisher: EventMessenger
        get() = internalEventPublisher
    private val minimumIntervalSeconds: Long = configurationProvider.getTriggerActionMinimumTimeIntervalInSeconds()
    /**
     * The preference file name is a fixed prefix joined to the value computed from context,
     * sdkFlavor and apiKey, so each pair of flavor and key gets its own stored set; each key is an
     * action id and each value is that action's JSON.
     */
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.appboy.storage.triggers.actions" + com.braze.support.k1_2.b(context, sdkFlavor, apiKey), Context.MODE_PRIVATE)
    private val triggerDataStore: TriggerStore = TriggerStoreImpl(context, apiKey)
    val triggerRules: TriggerReEligibilityManager = TriggerRulesImpl(context, sdkFlavor, apiKey)
    /**
     * Assigned in init from storage and swapped in by registerTriggeredActions; it is read and
     * changed only under triggerLock.
     */
    private val triggeredActionsById: MutableMap<String, TriggerEvent>

    /**
     * Volatile so that a value written on one thread is seen by the matching code running on
     * another.
     */
    @Volatile
    private var _lastTriggerTime: Long = 0L
    override var lastTriggerTime: Long
        get() = _lastTriggerTime
        set(value) {
            _lastTriggerTime = value
        }
    /**
     * Returns the best matched [TriggerEvent] for the provided trigger [event].
     *
     * A best matched [TriggerEvent] is the highest priority action that is eligible
     * to be shown (i.e. it matches the triggering event, can be re-eligible, and is
     * not prevented from being triggered by the minimum time interval between triggers).
     */
    fun findMatchingAction(event: TriggerContext): TriggerEvent? {
        // An action must pass all three filters in turn; the first failed filter skips it, so the
        // later checks are not run for that action.
        triggerLock.withLock {
            var bestMatchedTrigger: TriggerEvent? = null
            val allMatchingTriggers = mutableListOf<TriggerEvent>()
            var highestPriority = Int.MIN_VALUE
            for (potentialTriggerEvent in triggeredActionsById.values) {
                // First, check if the event matches the trigger event
                if (!potentialTriggerEvent.b(event)) {
                    continue
                }

                // Second, check if the trigger can be re-eligible.
                if (!triggerRules.b(potentialTriggerEvent)) {
                    continue
                }

                if (!isMinimumIntervalMet(event, potentialTriggerEvent, lastTriggerTime, minimumIntervalSeconds)) {
                    continue
                }
                n0_2.d(TAG) { "Found potential triggered action for incoming trigger event. Action id ${potentialTriggerEvent.id}." }
                val priority = potentialTriggerEvent.f().u()
                // The comparison is strict, so a tie keeps whichever action came first in map
                // order; with priorities 3, 5, 5 the first 5 wins and the other two are still
                // collected.
                if (priority > highestPriority) {
                    highestPriority = priority
                    bestMatchedTrigger = potentialTriggerEvent
                }
                allMatchingTriggers.add(potentialTriggerEvent)
            }
            if (bestMatchedTrigger == null) {
                n0_2.d(TAG) { "Failed to match triggered action for incoming <${event.d()}>." }
                return null
            }
            // Only the losing matches remain, and they become the winner's fallback candidates for
            // performFallbackAction.
            allMatchingTriggers.remove(bestMatchedTrigger)
            bestMatchedTrigger.a(FallbackTriggers(allMatchingTriggers))

            n0_2.d(TAG) {
                """
     Found best triggered action for incoming trigger event ${
                    event.a()?.let { com.braze.support.z0_2.e(it.forJsonPut()) } ?: ""}.
     Matched Action id: ${bestMatchedTrigger.id}.
                """.trimIndent()
            }

            return bestMatchedTrigger
        }
    }

    /**
    Registers the provided triggered actions.
     */
    override fun registerTriggeredActions(triggeredActions: List<TriggerEvent>) {
        // This event is used both to detect test actions during registration and, if any match it,
        // as the event enqueued afterwards.
        val testTriggerEvent = TestTriggerEvent()
        var aTestTriggerExists = false

        triggerLock.withLock {
            // The in-memory map and the stored copy are both replaced wholesale, so actions
            // missing from the new list are dropped from both.
            triggeredActionsById.clear()
            sharedPreferences.edit().clear().apply {
                n0_2.d(TAG) { "Registering ${triggeredActions.size} new triggered actions." }
                for (triggeredAction in triggeredActions) {
                    n0_2.d(TAG) { "Registering triggered action id ${triggeredAction.id} " }
                    triggeredActionsById[triggeredAction.id] = triggeredAction
                    putString(triggeredAction.id, triggeredAction.forJsonPut().toString())

                    if (triggeredAction.b(testTriggerEvent)) {
                        aTestTriggerExists = true
                    }
                }
                // Inside this scope apply() resolves to the editor's own apply(), which writes the
                // clear and all puts in one asynchronous commit.
                apply()
            }
        }

        // The rules and the data store are updated after triggerLock is released and before the
        // test event is enqueued, so a test match sees the new list.
        triggerRules.a(triggeredActions)
        triggerDataStore.a(triggeredActions)

        if (aTestTriggerExists) {
            n0_2.d(TAG, I) { "Test triggered actions found, triggering test event." }
            enqueueTriggerEvent(testTriggerEvent)
        } else {
            n0_2.d(TAG) { "No test triggered actions found." }
        }
    }

    internal val inFlightRequests = AtomicInteger(0)

    internal val pendingEvents: Queue<TriggerContext> = ArrayDeque<TriggerContext>()

    /**
     * Does nothing while any request is in flight; the RequestFinishedEvent handler calls it again
     * once the counter drops.
     */
    internal fun processPendingEvents() {
        eventLock.withLock {
            if (inFlightRequests.get() > 0) {
                return
            }

            n0_2.d(TAG) { "In flight trigger requests is empty. Executing any pending trigger events." }
            // Each event is matched while eventLock is held, so events enqueued meanwhile wait and
            // are then run in order.
            while (pendingEvents.isNotEmpty()) {
                pendingEvents.poll()?.let { processTriggerEvent(it) }
            }
        }
    }

    internal fun performTriggeredAction(event: TriggerContext, action: TriggerEvent) {
        // Pass the action its data from the trigger data store
        action.a(triggerDataStore.a(action))

        val displayBehavior = action.f()
        // -1 means no expiry; otherwise the expiry is the event time plus that span, e.g. event
        // time 1,000,000 plus 60,000 gives 1,060,000.
        val absoluteExpirationTime = if (displayBehavior.a() != -1L) {
            event.e() + displayBehavior.a()
        } else -1L
        // The delay is read in seconds and converted, so 5 becomes 5000 ms for the scheduled
        // block.
        val delayMillis = TimeUnit.SECONDS.toMillis(displayBehavior.g())
        com.braze.coroutine.d.a(delayMillis) {
            n0_2.d(TAG) { "Performing triggered action after a delay of $delayMillis ms." }
            action.a(appContext, eventPublisher, event, absoluteExpirationTime)
        }
    }

    /**
     * ReentrantLock lets processPendingEvents take eventLock again on the same thread, so calling
     * it here does not deadlock.
     */
    override fun enqueueTriggerEvent(triggerEvent: TriggerContext) = eventLock.withLock {
        pendingEvents.add(triggerEvent)
        if (inFlightRequests.get() == 0) {
            processPendingEvents()
        }
    }

    override fun performFallbackAction(triggerEvent: TriggerContext, failedAction: TriggerEvent) {
        n0_2.d(TAG) { "Trigger manager received failed triggered action with id: <${failedAction.id}>. Will attempt to perform fallback triggered actions, if present." }

        // Check for trigger data in the failed action
        val fallbackTriggers = failedAction.i()
        if (fallbackTriggers == null) {
            n0_2.d(TAG) { "Triggered action has no trigger metadata and cannot fallback. Doing nothing." }
            return
        }

        // Pull out the fallback trigger to perform
        val fallbackAction = fallbackTriggers.a()
        if (fallbackAction == null) {
            n0_2.d(TAG) { "Triggered action has no fallback action to perform. Doing nothing." }
            return
        }

        // Set the fallback action trigger data with the parent's fallback triggers
        fallbackAction.a(fallbackTriggers)

        // Pass the action its data from the trigger data store
        fallbackAction.a(triggerDataStore.a(fallbackAction))

        // The fallback expires at the failed trigger time plus either:
        // - the fallback's own expiration, if one is defined, or
        // - the fallback's delay plus 30s otherwise.
        val failedActionTriggerTime = triggerEvent.e()
        val fallbackTriggerExpiration = fallbackAction.f().a()
        val fallbackTriggerDelay = TimeUnit.SECONDS.toMillis(fallbackAction.f().g())
        // Example: failed time 1,000,000 ms, no expiry (-1), delay 2 s gives 1,000,000 + 2,000 +
        // 30,000 = 1,032,000.
        val fallbackExpirationTime = if (fallbackTriggerExpiration != -1L) {
            failedActionTriggerTime + fallbackTriggerExpiration
        } else {
            failedActionTriggerTime + fallbackTriggerDelay + fallbackTimeoutMillis
        }
        // An expired fallback is logged as a timeout, then handled again as the failed action, so
        // the chain moves on to the next candidate.
        if (fallbackExpirationTime < System.currentTimeMillis()) {
            n0_2.d(TAG) { "Fallback trigger has expired. Trigger id: ${fallbackAction.id}" }
            logTriggerFailure(brazeManager, fallbackAction.id, InAppMessageConstants.FailureType.INTERNAL_TIMEOUT_EXCEEDED)
            performFallbackAction(triggerEvent, fallbackAction)
            return
        }

        // Delay the fallback by whatever remains of its delay, counted from the failed trigger time.
        val serverTimeDelta = fallbackTriggerDelay + failedActionTriggerTime - System.currentTimeMillis()
        // If that point has already passed, perform it immediately
        val clientIntendedDelay = serverTimeDelta.coerceAtLeast(0)

        n0_2.d(TAG) { "Performing fallback triggered action with id: <${fallbackAction.id}> with a delay: $clientIntendedDelay ms" }
        com.braze.coroutine.d.a(clientIntendedDelay) {
            fallbackAction.a(appContext, eventPublisher, triggerEvent, fallbackExpirationTime)
        }
    }

    /**
     * Called only from processPendingEvents, so matching always happens in queue order and under
     * eventLock.
     */
    private fun processTriggerEvent(event: TriggerContext) {
        n0_2.d(TAG) { "New incoming <${event.d()}>. Searching for matching triggers." }
        val matchedAction = findMatchingAction(event)
        matchedAction?.let { performTriggeredAction(event, it) }
    }

    private fun subscribeToEvents() {
        n0_2.d(TAG, V) { "Subscribing to trigger dispatch events." }
        // Pending trigger events wait until no requests are in flight
        eventPublisher.a(
            {
                // Each started request holds back queued trigger events until a matching finish
                // brings the count back to zero.
                inFlightRequests.incrementAndGet()
            },
            RequestStartedEvent::class.java
        )

        eventPublisher.a(
            {
                // Each finish lowers the count and then tries to drain the queue, which runs only
                // once the count reaches zero.
                inFlightRequests.decrementAndGet()
                processPendingEvents()
            },
            RequestFinishedEvent::class.java
        )
    }

    /**
     * Returns an empty map when nothing is stored; entries with a blank value or a null result
     * from the factory are skipped.
     */
    fun loadTriggeredActions(): MutableMap<String, TriggerEvent> {
        val currentTriggeredActionsById = mutableMapOf<String, TriggerEvent>()

        val allPrefs = sharedPreferences.all
        if (allPrefs.isNullOrEmpty()) {
            return currentTriggeredActionsById
        }
        // The keys are copied so the loop does not depend on the map returned by getAll.
        val keySet = allPrefs.keys.toSet()
        try {
            for (triggerId in keySet) {
                val serializedTriggeredAction = sharedPreferences.getString(triggerId, null)
                if (serializedTriggeredAction.isNullOrBlank()) {
                    n0_2.d(TAG, W) { "Received null or blank serialized triggered action string for action id $triggerId from shared preferences. Not parsing." }
                    continue
                }
                val triggeredAction = TriggeredActionFactory.b(
                    JSONObject(serializedTriggeredAction),
                    brazeManager
                )
                if (triggeredAction == null) {
                    continue
                }
                n0_2.d(TAG) { "Retrieving templated triggered action id ${triggeredAction.id} from local storage." }
                currentTriggeredActionsById[triggeredAction.id] = triggeredAction
            }
        } catch (e: Exception) {
            n0_2.d(TAG, E, e) { "Encountered unexpected exception while parsing stored triggered actions." }
        }
        return currentTriggeredActionsById
    }

    init {
        // This runs after the property initializers above, so sharedPreferences, inFlightRequests
        // and pendingEvents exist before loading and subscribing, and the map is filled before any
        // event handler can run.
        triggeredActionsById = loadTriggeredActions()
        subscribeToEvents()
    }

    companion object {
        private val TAG: String = n0_2.g(TriggerManager::class.java)
        /**
         * 30,000 ms, added in performFallbackAction only when a fallback has no expiry of its own.
         */
        private val fallbackTimeoutMillis = TimeUnit.SECONDS.toMillis(30)

        fun isMinimumIntervalMet(
            triggerEvent: TriggerContext,
            action: TriggerEvent,
            lastTriggerTime: Long,
            minimumTimeIntervalInSeconds: Long
        ): Boolean {
            // Test events bypass the interval so a test action can run right after registration.
            if (triggerEvent is TestTriggerEvent) {
                n0_2.d(TAG) { "Ignoring minimum time interval between triggered actions because the trigger event is a test." }
                return true
            }

            // Example: if the first term is 125 and the action's delay is 5, the display time is
            // 130; with lastTriggerTime 100 and no override (-1) and a minimum of 30, the next
            // viable time is 130, and 130 >= 130 passes.
            val actionDisplayTime = com.braze.support.p0_2.d() + action.f().g()
            val minimumIntervalOverrideInSeconds = action.f().l()
            val nextViableDisplayTime: Long
            // An override, when not -1, replaces the configured minimum instead of being added to
            // it, so an override of 0 allows any time at or after lastTriggerTime.
            if (minimumIntervalOverrideInSeconds != -1) {
                n0_2.d(TAG) { "Using override minimum display interval: $minimumIntervalOverrideInSeconds" }
                nextViableDisplayTime = lastTriggerTime + minimumIntervalOverrideInSeconds
            } else {
                nextViableDisplayTime = lastTriggerTime + minimumTimeIntervalInSeconds
            }
            val minimumIntervalMet = actionDisplayTime >= nextViableDisplayTime
            if (minimumIntervalMet) {
                n0_2.d(TAG, I) { "Minimum time interval requirement met for matched trigger. Action display time: $actionDisplayTime . Next viable display time: $nextViableDisplayTime" }
            } else {
                n0_2.d(TAG, I) { "Minimum time interval requirement and triggered action override time interval requirement of $minimumTimeIntervalInSeconds not met for matched trigger. Returning null. Next viable display time: $nextViableDisplayTime. Action display time: $actionDisplayTime" }
            }
            return minimumIntervalMet
        }

        /**
         * Logs a trigger failure through the [BrazeManager].
         * Nothing is logged for triggers with a blank trigger ID.
         */
        internal fun logTriggerFailure(brazeManager: BrazeManager, triggerAnalyticsId: String, inAppMessageFailureType: InAppMessageConstants.FailureType) {
            n0_2.d(TAG, I) { "Trigger internal timeout exceeded. Attempting to log trigger failure: $inAppMessageFailureType" }
            if (triggerAnalyticsId.isBlank()) {
                n0_2.d(TAG) { "Trigger ID is blank. Not logging trigger failure: $inAppMessageFailureType" }
                return
            }
            // Nothing is logged when the repository call returns null; otherwise the result is
            // passed to brazeManager.
            ContentCardRepository.h.a(triggerAnalyticsId, inAppMessageFailureType)?.let { brazeManager.a(it) }
        }
    }
}
