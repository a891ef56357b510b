/*
 * Connects SDK events to the managers and caches that react to them: subscribeToEvents registers
 * one AppEventSubscriber per event class, and each subscriber calls a private handler on this
 * router. Two pieces of shared state link the handlers. The trigger-refresh flag is set by
 * refreshTriggersIfReady and consumed by requestTriggerRefresh. The push-click flag and its stored
 * event are set by handlePushClick and consumed by flushPendingPushClick. Both consumers run when
 * triggers are received or a new session is created, so a refresh or push-click sync is deferred
 * until one of those events arrives.
 */
package app.engine

import android.content.Context
import com.braze.Braze
import com.braze.GeofenceRefreshFailure
import com.braze.SetSessionFlagAction
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.support.BrazeLogger
import com.braze.support.DateTimeUtils
import events.EventSubscriber
import app.events.InAppMessageTriggerEvent
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

class SdkEventRouter(
    private val applicationContext: Context,
    private val locationManager: LocationManager,
    private val dispatchManager: DispatchManager,
    val brazeManager: BrazeManager,
    private val userCache: UserCache,
    private val deviceCache: DeviceCache,
    private val triggerManager: TriggerDispatcher,
    private val triggerReEligibilityManager: TriggerReEligibilityManager,
    private val eventStorageManager: EventStorageManager,
    private val geofenceManager: GeofenceManager,
    private val testUserDeviceLoggingManager: TestUserDeviceLoggingManager,
    private val externalEventPublisher: EventMessenger,
    private val configurationProvider: BrazeConfigurationProvider,
    private val contentCardsStorageProvider: ContentCardsStorageProvider,
    private val sdkMetadataCache: SdkMetadataCache
) {

    /** Set when a trigger refresh is requested; cleared once the refresh is sent to the trigger manager. */
    val triggerRefreshPending: AtomicBoolean = AtomicBoolean(false)
    /**
     * Guards pendingPushClick: set to true before the event is stored, and cleared by
     * compareAndSet so that only one flush takes a given pending click.
     */
    private val pushClickPending: AtomicBoolean = AtomicBoolean(false)

    /**
     * Holds only the most recent push click; a second click that arrives before a flush replaces
     * the first, so only the later click is synced.
     */
    private var pendingPushClick: PushClickEvent? = null

    /**
     * Each factory method wraps one handler in an AppEventSubscriber bound to this router;
     * subscribeToEvents registers the private factories, and the public ones can also be
     * registered by other callers.
     */
    fun createResponseSubscriber(): EventSubscriber {
        return AppEventSubscriber<ResponseEvent>(this) {
            handleResponse(it)
        }
    }

    /**
     * The semaphore, if given, is released after every delivered Throwable, even when logging
     * fails; subscribeToEvents passes null, so that registration releases nothing.
     */
    fun createThrowableSubscriber(semaphore: Semaphore?): EventSubscriber {
        return AppEventSubscriber<Throwable>(this) {
            handleThrowable(semaphore, it)
        }
    }

    fun createSessionCreatedSubscriber(): EventSubscriber {
        return AppEventSubscriber<SessionCreatedEvent>(this) {
            handleSessionCreated(it)
        }
    }

    fun createContentCardsSyncSubscriber(): EventSubscriber {
        return AppEventSubscriber<ContentCardsSyncEvent>(this) {
            handleContentCardsSync(it)
        }
    }

    fun createPushClickSubscriber(): EventSubscriber {
        return AppEventSubscriber<PushClickEvent>(this) {
            handlePushClick(it)
        }
    }

    private fun createSessionReopenedSubscriber(): EventSubscriber {
        return AppEventSubscriber<SessionReopenedEvent>(this) {
            handleSessionReopened(it)
        }
    }

    private fun createLocationUpdateSubscriber(): EventSubscriber {
        return AppEventSubscriber<LocationUpdateEvent>(this) {
            handleLocationUpdate(it)
        }
    }

    fun createTriggersReceivedSubscriber(): EventSubscriber {
        return AppEventSubscriber<TriggersReceivedEvent>(this) {
            handleTriggersReceived(it)
        }
    }

    private fun createSdkMessageSubscriber(): EventSubscriber {
        return AppEventSubscriber<SdkMessageEvent>(this) {
            handleSdkMessage(it)
        }
    }

    private fun createStorageExceptionSubscriber(): EventSubscriber {
        return AppEventSubscriber<StorageExceptionEvent>(this) {
            handleStorageException(it)
        }
    }

    fun createTriggerActionSubscriber(): EventSubscriber {
        return AppEventSubscriber<TriggerActionEvent>(this) {
            handleTriggerAction(it)
        }
    }

    private fun createTriggerReleaseSubscriber(): EventSubscriber {
        return AppEventSubscriber<TriggerReleaseEvent>(this) {
            handleTriggerRelease(it)
        }
    }

    /**
     * Subscribes to [SessionStartEvent]s, used to start the [LocationManager] and to request
     * a trigger refresh.
     */
    fun createSessionStartSubscriber(): EventSubscriber {
        return AppEventSubscriber<SessionStartEvent>(this) {
            handleSessionStart(it)
        }
    }

    private fun createTriggerDataSubscriber(): EventSubscriber {
        return AppEventSubscriber<TriggerDataEvent>(this) {
            handleTriggerData(it)
        }
    }

    fun getUserCache() = userCache

    fun flushPendingPushClick() {
        // compareAndSet clears the flag before the sync is sent, so a concurrent caller cannot
        // send the same click twice. If the stored event is null, the flag is still consumed and
        // nothing is sent.
        if (pushClickPending.compareAndSet(true, false)) {
            val pushClick = pendingPushClick
            if (pushClick != null) {
                val request = PushClickSyncRequest(
                    messageId = pushClick.id,
                    timestamp = pushClick.timestamp
                )
                triggerManager.syncPushClick(request)
                // The stored event is cleared only after syncPushClick returns. If that call
                // throws, the flag is already false while the event is kept, and it is not resent
                // until a new click sets the flag.
                pendingPushClick = null
            }
        }
    }

    fun requestTriggerRefresh() {
        // Sends at most one refresh per pending request. For example, after refreshTriggersIfReady
        // sets the flag, the first of handleSessionCreated or handleTriggersReceived sends the
        // request, and the second call finds the flag false and does nothing.
        if (triggerRefreshPending.compareAndSet(true, false)) {
            triggerManager.requestRefresh(TriggerRefreshRequest())
        }
    }

    /**
     * Marks a trigger refresh as pending and logs a new session state, if the
     * [BrazeManager] is enabled.
     */
    fun refreshTriggersIfReady() {
        // When the manager is disabled, the flag is left unset, so later requestTriggerRefresh
        // calls send nothing for this request.
        if (!brazeManager.isEnabled()) {
            return
        }
        triggerRefreshPending.set(true)
        BrazeLogger.brazelog(this) { "Requesting trigger refresh." }
        val sessionState = SessionState.Builder().build()
        brazeManager.logEvent(sessionState)
        // In handleSessionStart this runs after setSessionActive(true), so when the manager is
        // enabled the last value set during session start is false.
        brazeManager.setSessionActive(false)
    }

    /**
     * Registers 14 subscribers, one per event class; the Throwable subscriber gets a null
     * semaphore.
     */
    fun subscribeToEvents(eventMessenger: EventMessenger) {
        eventMessenger.subscribe(createSessionCreatedSubscriber(), SessionCreatedEvent::class.java)
        eventMessenger.subscribe(createResponseSubscriber(), ResponseEvent::class.java)
        eventMessenger.subscribe(createSessionStartSubscriber(), SessionStartEvent::class.java)
        eventMessenger.subscribe(createSdkMessageSubscriber(), SdkMessageEvent::class.java)
        eventMessenger.subscribe(createPushClickSubscriber(), PushClickEvent::class.java)
        eventMessenger.subscribe(createLocationUpdateSubscriber(), LocationUpdateEvent::class.java)
        eventMessenger.subscribe(createThrowableSubscriber(null), Throwable::class.java)
        eventMessenger.subscribe(createStorageExceptionSubscriber(), StorageExceptionEvent::class.java)
        eventMessenger.subscribe(createTriggersReceivedSubscriber(), TriggersReceivedEvent::class.java)
        eventMessenger.subscribe(createSessionReopenedSubscriber(), SessionReopenedEvent::class.java)
        eventMessenger.subscribe(createContentCardsSyncSubscriber(), ContentCardsSyncEvent::class.java)
        eventMessenger.subscribe(createTriggerDataSubscriber(), TriggerDataEvent::class.java)
        eventMessenger.subscribe(createTriggerActionSubscriber(), TriggerActionEvent::class.java)
        eventMessenger.subscribe(createTriggerReleaseSubscriber(), TriggerReleaseEvent::class.java)
    }

    private fun handleThrowable(
        semaphore: Semaphore?,
        throwable: Throwable?
    ) {
        // The finally block releases the semaphore even if the throwable is null or logging
        // throws, so a thread waiting on it is not left blocked.
        try {
            if (throwable != null) {
                try {
                    brazeManager.logThrowable(throwable)
                } catch (e: Exception) {
                    BrazeLogger.brazelog(
                        this,
                        BrazeLogger.Priority.E,
                        e
                    ) { "Failed to log error." }
                }
            }
        } finally {
            semaphore?.release()
        }
    }

    private fun processSdkMessage(sdkMessage: SdkMessageEvent) {
        val payload = sdkMessage.payload
        // The card is found by the payload's cardId but marked clicked with the payload's id. When
        // no card matches, nothing is marked or logged.
        val card = ContentCardRepository.findCard(payload.cardId)
        if (card != null) {
            card.markClicked(payload.id)
            brazeManager.logContentCard(card)
        }
    }

    private fun handleResponse(event: ResponseEvent) {
        val requestBody = event.request
        // Cache updates here pass true as the second argument, whereas handleSessionCreated passes
        // false for the same kinds of update.
        requestBody.deviceUpdate?.let { deviceCache.updateDevice(it, true) }
        requestBody.profileUpdate?.let { userCache.updateProfile(it, true) }
        requestBody.contentCardsUpdate?.let { eventStorageManager.updateCards(it.cards) }
        // A new-session state in a response marks the session inactive, which is the opposite of
        // what handleSessionCreated does for the same condition.
        if (requestBody.sessionState?.isNewSession == true) {
            brazeManager.setSessionActive(false)
        }
        requestBody.metadataKeys?.let { keys ->
            sdkMetadataCache.updateMetadata(keys)
        }
    }

    private fun handleSessionCreated(event: SessionCreatedEvent) {
        val requestBody = event.request
        if (requestBody.sessionState?.isNewSession == true) {
            // Within this handler, a pending trigger refresh is sent before any pending push click
            // is synced, and both happen before the session is marked active.
            requestTriggerRefresh()
            flushPendingPushClick()
            brazeManager.setSessionActive(true)
        }
        requestBody.deviceUpdate?.let { deviceCache.updateDevice(it, false) }
        requestBody.profileUpdate?.let {
            userCache.updateProfile(it, false)
            // A profile update carrying a push token also refreshes the user cache.
            if (it.json.has("push_token")) {
                userCache.refreshData()
            }
        }
        requestBody.contentCardsUpdate?.let { update ->
            update.cards.forEach { card ->
                dispatchManager.dispatchContentCard(card)
            }
        }
    }

    private fun handleSessionStart(event: SessionStartEvent) {
        BrazeLogger.brazelog(this) { "Session start event for new session received." }
        val session = event.session
        // The session id is used as the card id for this lookup and as the click id; when no card
        // matches, the lookup result is null and nothing is marked or logged.
        val contentCard = ContentCardRepository.findCard(session.id)
        contentCard?.markClicked(session.id)
        if (contentCard != null) {
            brazeManager.logContentCard(contentCard)
        }

        // Steps run in a fixed order: location start, session active, cache refresh, trigger
        // refresh request, optional geofence request, then manager configuration.
        locationManager.start()

        brazeManager.setSessionActive(true)

        // Refresh user and device caches.
        userCache.refreshData()
        deviceCache.refresh()

        // Request a trigger refresh.
        refreshTriggersIfReady()

        // The geofence request through the Braze instance is made only when automatic geofence
        // requests are enabled in the configuration; otherwise only a log line is written.
        if (configurationProvider.isAutomaticGeofenceRequestsEnabled) {
            val braze = Braze.getInstance(applicationContext)
            braze.run(
                GeofenceRefreshFailure(false),
                SetSessionFlagAction(braze, false),
                true
            )
        } else {
            BrazeLogger.brazelog(this) { "Not automatically requesting Braze Geofence refresh on session created event due to configuration." }
        }

        // The manager is reconfigured on every session start with the current key and endpoint
        // from the content-card storage provider.
        brazeManager.configure(
            apiKey = contentCardsStorageProvider.apiKey,
            endpoint = contentCardsStorageProvider.endpoint
        )
    }

    private fun handleSessionReopened(event: SessionReopenedEvent) {
        // Unlike session start, a reopened session refreshes neither caches nor location, and
        // requests no geofences; it only marks the session active and requests a trigger refresh.
        brazeManager.setSessionActive(true)
        refreshTriggersIfReady()
    }

    private fun handleSdkMessage(event: SdkMessageEvent) {
        processSdkMessage(event)
        // The flush runs after the message is processed, so any card logged by processSdkMessage
        // is included in it.
        Braze
            .getInstance(applicationContext)
            .flush()
    }

    private fun handleLocationUpdate(event: LocationUpdateEvent) {
        val geofenceUpdate = event.geofenceUpdate
        geofenceManager.updateGeofences(geofenceUpdate)
        testUserDeviceLoggingManager.logGeofenceUpdate(geofenceUpdate)
    }

    private fun handleContentCardsSync(event: ContentCardsSyncEvent) {
        geofenceManager.registerGeofences(event.contentCards)
    }

    private fun handlePushClick(event: PushClickEvent) {
        // The flag is set before the event is stored; the sync itself waits for
        // flushPendingPushClick, which runs when triggers are received or a new session is
        // created.
        pushClickPending.set(true)
        pendingPushClick = event
        // Trigger a refresh in order to sync trigger data on push clicks.
        BrazeLogger.brazelog(this, BrazeLogger.Priority.I) { "Requesting trigger update due to trigger-eligible push click event" }
        val sessionState = SessionState.Builder().build()
        // The session state is logged without calling refreshTriggersIfReady, so this path does
        // not set the trigger-refresh flag.
        brazeManager.logEvent(sessionState)
    }

    private fun handleTriggersReceived(event: TriggersReceivedEvent) {
        val triggers = event.triggers
        // Triggers are registered before the pending refresh is sent and before the push click is
        // synced, so both steps run after the new triggers have been registered.
        triggerManager.registerTriggers(triggers)
        requestTriggerRefresh()
        flushPendingPushClick()
    }

    private fun handleTriggerData(event: TriggerDataEvent) {
        triggerManager.updateTriggerContext(event.triggerContext)
    }

    private fun handleTriggerAction(event: TriggerActionEvent) {
        val triggerContext = event.triggerContext
        val triggerEvent = event.triggerEvent
        val inAppMessage = event.inAppMessage
        val triggerActionId = event.actionId

        // Locking the re-eligibility manager makes the eligibility check and recordEligibility one
        // step with respect to other trigger actions, so two threads cannot both pass the check
        // before either records.
        synchronized(triggerReEligibilityManager) {
            // Only publish the in-app message if the trigger is re-eligible.
            if (triggerReEligibilityManager.isEligible(triggerEvent)) {
                val inAppMessageEvent = InAppMessageTriggerEvent(
                    triggerContext,
                    triggerEvent,
                    inAppMessage,
                    triggerActionId
                )
                externalEventPublisher.publish(
                    inAppMessageEvent,
                    InAppMessageTriggerEvent::class.java
                )
                // The current time is read separately for each of these two calls, so the two
                // recorded times can differ if a second boundary falls between them.
                triggerReEligibilityManager.recordEligibility(triggerEvent, DateTimeUtils.nowInSeconds())
                triggerManager.setLastTriggerTime(DateTimeUtils.nowInSeconds())
            } else {
                BrazeLogger.brazelog(this) {
                    "Could not publish in-app message with trigger action id: " + triggerEvent.id
                }
            }
        }
    }

    private fun handleTriggerRelease(event: TriggerReleaseEvent) {
        val triggerContext = event.triggerContext
        val triggerEvent = event.triggerEvent
        // The trigger context and event are passed to the trigger manager unchanged; this handler
        // keeps no state of its own.
        triggerManager.releaseTrigger(triggerContext, triggerEvent)
    }

    private fun handleStorageException(storageException: StorageExceptionEvent) {
        // Failures while logging the storage exception are caught and logged, so they do not
        // propagate out of the subscriber.
        try {
            brazeManager.logStorageException(storageException)
        } catch (e: Exception) {
            BrazeLogger.brazelog(
                this,
                BrazeLogger.Priority.E,
                e
            ) { "Failed to log the storage exception." }
        }
    }
}
