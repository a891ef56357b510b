package app.engine

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.events.SessionChangeType
import app.events.SessionStateChangedEvent
import com.braze.Braze
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.support.BrazeLogger.Priority
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class SessionManager(
  private val applicationContext: Context,
  private val sessionStorage: SessionStorageManager,
  private val internalPublisher: EventMessenger,
  private val externalPublisher: EventMessenger,
  private val alarmManager: AlarmManager,
  private val gracePeriodSeconds: Int,
  private val useEndTime: Boolean
) {

  /**
   * Reentrant because sealOrClearStoredSession, sealStaleSession and endSession nest calls that
   * each take this lock on the same thread.
   */
  private val lock = ReentrantLock()
  
  var currentSession: MutableSession? = null
    internal set
  
  /**
   * A placeholder job, so cancel works before any flush timer has been started.
   */
  private var flushJob: Job = Job()
  
  private val sealAction = applicationContext.packageName + ".intent.BRAZE_SESSION_SHOULD_SEAL"

  init {
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        brazelog(Priority.V) { "Session seal logic executing in broadcast" }
        // goAsync keeps the broadcast alive past onReceive, so the seal work can run in a
        // coroutine; finish() must be called once that work is done.
        val result = goAsync()
        BrazeCoroutineScope.launch {
          lock.withLock {
            try {
              sealStaleSession()
            } catch (e: Exception) {
              try {
                // The exception is handed to the internal publisher; if that fails as well, it is
                // only logged.
                internalPublisher.publish(e, Throwable::class.java)
              } catch (e2: Exception) {
                brazelog(Priority.E, e) { "Failed to log throwable during seal session." }
              }
            }
          }
          result.finish()
        }
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // On API 33 and up, the receiver only accepts broadcasts sent from inside this app.
      applicationContext.registerReceiver(receiver, IntentFilter(sealAction), Context.RECEIVER_NOT_EXPORTED)
    } else {
      applicationContext.registerReceiver(receiver, IntentFilter(sealAction))
    }
  }

  private fun cancelSealAlarm() {
    brazelog {
      "Cancelling session seal alarm"
    }
    try {
      val intent = Intent(sealAction)
      intent.putExtra(SESSION_ID, currentSession.toString())

      @SuppressLint("NewApi")
      val flag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
      // Extras are ignored when PendingIntents are matched, so this matches the alarm from
      // scheduleSealAlarm by action and request code 0, whatever session id is attached.
      val pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, intent, flag)

      alarmManager.cancel(pendingIntent)
    } catch (e: java.lang.Exception) {
      brazelog(Priority.E, e) { 
        "Failed to cancel session seal alarm"
      }
    }
  }

  fun cancelFlushJob() {
    flushJob.cancel()
  }

  private fun scheduleSealAlarm() {
    val session = currentSession
    if (session != null) {
      val sealDelay = calculateSealDelay(session, gracePeriodSeconds, useEndTime)
      brazelog {
        "Creating a session seal alarm with a delay of $sealDelay ms"
      }
      
      try {
        val intent = Intent(sealAction)
        intent.putExtra(SESSION_ID, session.toString())

        @SuppressLint("NewApi")
        val flag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, intent, flag)
        // RTC does not wake the device, so the alarm fires once the device is next awake.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + sealDelay, pendingIntent)
      } catch (e: Exception) {
        brazelog(Priority.E, e) { "Failed to create session seal alarm" }
      }
    }
  }

  /**
   * Seals the stored session if it is stale, then starts a new session if none is open or the open one is sealed,
   * or reopens the current session if it was closed.
   *
   * @return True if a new session was started or the current session was reopened.
   */
  private fun sealOrClearStoredSession(): Boolean {
    var hasChanged = false
    var sessionBeforeSealing: MutableSession?

    lock.withLock {
      // Stale sessions are sealed first, so an expired session is replaced below rather than
      // reopened.
      sealStaleSession()
      sessionBeforeSealing = currentSession
      
      // now apply the changes
      if (currentSession == null || currentSession!!.isSealed) {
        // Session was removed or it was just sealed.
        createSession()
        // A session sealed just now was already deleted and nulled by sealStaleSession, so only
        // one that was sealed before this call is deleted here.
        sessionBeforeSealing?.takeIf { it.isSealed }?.let { 
          // Remove sealed sessions that were completely dispatched
          brazelog {
            "Clearing completely dispatched sealed session ${it.id}"
          }
          sessionStorage.delete(it.id.toString()) 
        }
        hasChanged = true
      } else if (currentSession!!.endTime != null) {
        // Session was closed but not sealed, so it is reopened.
        currentSession!!.endTime = null
        hasChanged = true
      }
      
      return hasChanged
    }
  }

  /**
   * Starts a new session and publishes the session start events.
   */
  private fun createSession() {
    val newSession = MutableSession()
    currentSession = newSession
    brazelog(Priority.I) {
      "New session created with ID: ${newSession.id}"
    }
    internalPublisher.publish(SessionStartEvent(newSession), SessionStartEvent::class.java)
    externalPublisher.publish(
      SessionStateChangedEvent(newSession.id.toString(), SessionChangeType.SESSION_STARTED),
      SessionStateChangedEvent::class.java
    )
  }

  /**
   * Loads the stored open session if none is held, and seals it and removes it from storage if its grace period
   * has elapsed.
   */
  private fun sealStaleSession() {
    lock.withLock {
      if (currentSession == null) {
        brazelog {
          "Getting the stored open session"
        }
        this.currentSession = sessionStorage.load()?.newMutableSession()
      }
      if (currentSession != null) {
        brazelog {
          "Checking if this session needs to be sealed: ${currentSession!!.id}"
        }
        // This holds the end time, not the clock; a session with no end time is still open and is
        // never sealed here.
        val currentTime = currentSession?.endTime
        if (currentTime != null && !currentSession!!.isSealed &&
          isSealDue(currentSession!!.startTime, currentTime, gracePeriodSeconds, useEndTime)
        ) {
          brazelog(Priority.I) {
            "Session [${currentSession!!.id}] being sealed because its end time is over the grace period. Session: ${currentSession}"
          }
          
          // This will seal the session
          endSession()
          
          // Remove the sealed session from storage
          sessionStorage.delete(currentSession?.id.toString())
          currentSession = null
        }
      }
    }
  }

  /**
   * Seals the current session if it is stale and returns its id.
   *
   * @return The current session's session id, or null if there is no current session.
   */
  fun getSessionId(): SessionId? {
    lock.withLock {
      sealStaleSession()
      return currentSession?.id
    }
  }

  /**
   * Check whether current open session is sealed
   *
   * @return True if the current session is sealed
   */
  fun isSessionSealed(): Boolean {
    lock.withLock {
      return currentSession?.isSealed ?: false
    }
  }

  /**
   * Directly ends a session without flushing the data.
   */
  fun endSession() {
    currentSession?.let { session ->
      lock.withLock {
        session.close()
        sessionStorage.save(session)
        internalPublisher.publish(SdkMessageEvent(session), SdkMessageEvent::class.java)
        externalPublisher.publish(
          SessionStateChangedEvent(session.id.toString(), SessionChangeType.SESSION_ENDED),
          SessionStateChangedEvent::class.java
        )
      }
    }
  }

  /**
   * Makes sure an open session exists, storing it if it was started or reopened, and cancels the pending flush job
   * and seal alarm.
   */
  fun closeSession() {
    lock.withLock {
      // Only a session that was just started or reopened needs saving.
      if (sealOrClearStoredSession()) {
        currentSession?.let { sessionStorage.save(it) }
      }
      cancelFlushJob() // Cancel the data flush job that may have been set before.
      cancelSealAlarm()
      internalPublisher.publish(AppCloseEvent, AppCloseEvent::class.java)
    }
  }

  fun startFlushTimer() {
    // Restarting drops any pending flush, so only one flush is ever pending and it fires 10 s
    // after the last call.
    flushJob.cancel()
    flushJob = BrazeCoroutineScope.launch {
      delay(flushDelayMillis.milliseconds)
      brazelog {
        "Requesting data flush on internal session close flush timer."
      }
      Braze.getInstance(applicationContext).requestImmediateDataFlush()
    }
  }

  /**
   * Seals, if necessary, the stored session and sets the end time for the current session and sets a seal delay timer.
   */
  fun finishSession() {
    lock.withLock {
      sealOrClearStoredSession()
      currentSession?.let {
        // Stored in seconds as a Double, e.g. 1_700_000_000_123 ms becomes 1_700_000_000.123.
        it.endTime = System.currentTimeMillis() / 1000.0
        sessionStorage.save(it)
        startFlushTimer()
        scheduleSealAlarm()
        internalPublisher.publish(SessionSealedEvent, SessionSealedEvent::class.java)
        brazelog {
          "Closed session with id ${it.id}"
        }
      }
    }
  }
  
  companion object {
    private const val SESSION_ID = "session_id"
    private val flushDelayMillis = 10.seconds.inWholeMilliseconds
    private val minSealDelayMillis = 10.seconds.inWholeMilliseconds
    
    /**
     * Checks whether the grace period of a session has elapsed, counted from its start time plus
     * [minSealDelayMillis] when [useEndTime] is set, or from its end time otherwise.
     */
    internal fun isSealDue(
      startTime: Double, 
      endTime: Double, 
      gracePeriodSeconds: Int, 
      useEndTime: Boolean
    ): Boolean {
      val currentTime = System.currentTimeMillis()
      val gracePeriodMillis = gracePeriodSeconds.seconds.inWholeMilliseconds
      
      return if (useEndTime) {
        // Fractional seconds are truncated, e.g. a start time of 1000.9 s becomes 1_000_000 ms.
        val startTimeMillis = startTime.toLong().seconds.inWholeMilliseconds
        // E.g. start 1000 s with a grace of 10 s: sealing is due once the clock reaches 1_000_000
        // + 10_000 + 10_000 = 1_020_000 ms.
        startTimeMillis + gracePeriodMillis + minSealDelayMillis <= currentTime
      }  else {
        val endTimeMillis = endTime.toLong().seconds.inWholeMilliseconds
        endTimeMillis + gracePeriodMillis <= currentTime
      }
    }
    
    /**
     * Calculates the delay of the session seal alarm.
     * When [useEndTime] is set, the delay runs until the grace period after the session start and is at least
     * [minSealDelayMillis]; otherwise it is the grace period itself.
     */
    internal fun calculateSealDelay(
      session: MutableSession,
      gracePeriodSeconds: Int,
      useEndTime: Boolean
    ): Long {
      val gracePeriodMillis = gracePeriodSeconds.seconds.inWholeMilliseconds
      return if (useEndTime) {
        val startTimeMillis = session.startTime.toLong().seconds.inWholeMilliseconds
        val firstSealTime = startTimeMillis + gracePeriodMillis
        // E.g. start 1000 s, grace 10 s, now 1_005_000 ms: 1_010_000 - 1_005_000 = 5_000, raised
        // to the 10_000 ms minimum.
        kotlin.math.max(minSealDelayMillis, firstSealTime - System.currentTimeMillis())
      } else {
        gracePeriodMillis
      }
    }
  }
}
