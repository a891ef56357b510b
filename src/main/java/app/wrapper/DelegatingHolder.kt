/*
 * Adapts one target object to many callback interfaces: each method casts the constructor's
 * `target` to the one type it needs, so a holder must only receive the calls that match what it
 * was built with. `tag` is read only by `refresh` and by `createTarget`, which builds a fresh
 * target for the tag-only constructor. The session methods share state through the target's
 * `SessionManager`: `checkForegroundSession` and `startSessionIfExpired` set the session state's
 * start flag, and `startSession` clears it once a session is logged. The completion methods resume
 * a `CancellableContinuation`, so at most one of `onSuccess` or `onError` may run per target.
 */
package app.wrapper

import analytics.ConfigFlag
import analytics.Diagnostics
import analytics.MeasurementTracker
import analytics.ServiceContainer
import analytics.SessionManager
import analytics.SessionState
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.view.WindowInsetsCompat
import app.animation.ExploreLogger
import app.codeless.AppUtils
import app.mealplan.callbacks.ExploreMealPlanNavigator
import app.social.callback2.ParsedLink
import app.tracker.ActivityTrackHolder
import app.util2.Alphabet
import app.util2.Defaults
import callbacks.CallbackState
import checks.NavigationHolder
import com.evdanor.itb.business.ui.community.MainFeedFragment
import com.evdanor.itb.business.ui.community.UserFollowingFollowersFragment
import com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment
import com.evdanor.itb.business.ui.mealplan.MealPlansCategoryFragment
import com.evdanor.itb.business.ui.mealplan.models.MealPlanListType
import com.evdanor.itb.business.ui.progress.HomeProgressFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragmentFactory
import com.evdanor.itb.business.ui.progress.ProgressWeightNavigator
import com.evdanor.itb.business.viewmodel.MainFeedViewModel
import com.evdanor.itb.common.adapter.Refreshable
import com.evdanor.itb.common.billing.BillingMultiHandler
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanCategory
import com.facebook.n0_2
import com.facebook.internal.l_2
import com.facebook.share.internal.m_2
import com.facebook.share.internal.p_2
import com.facebook.share.internal.u_2
import com.facebook.share.internal.x_2
import com.facebook.share.internal.z_2
import com.google.android.gms.internal.measurement.f7
import com.google.android.gms.internal.measurement.g7
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.k_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.ChecksumException
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.quabetro.streaks.repository.StreakRepository
import digest.DigestUpdater
import functions.Combiner
import functions.Consumer2
import functions.ResultConsumer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation
import listeners.MealPlanCardListener
import mapping.ResultMapper
import pooling.Pooled
import reactive.EmptyClickAction
import reactive.ValueWrapper
import storage.DbHelper
import tracker.HeaderListener
import tracking.RequestTracker
import user.UserProvider

/**
 * Shared callback holder; [tag] selects the behaviour of methods used by more than one caller.
 */
class DelegatingHolder(
    @JvmField val target: Any?,
    @JvmField val tag: Int,
) : Refreshable, HeaderListener, ProgressWeightNavigator, com.facebook.internal.t_2, x_2,
    k_2,
    com.google.gson.internal.r_2, com.google.zxing.o_2, MealPlanCardListener, d6.b_2, Consumer2, ResultConsumer,
    EmptyClickAction, ResultMapper, com.google.android.material.internal.a_2, DigestUpdater, CallbackState {

    /**
     * The source map is copied into a new HashMap and wrapped read-only, so later changes to
     * `source.b` do not reach this holder; the cast fails if `source.b` is not a HashMap.
     */
    constructor(source: l_2) : this(Collections.unmodifiableMap(HashMap(source.b as HashMap<Any?, Any?>)), 2)

    /**
     * Stores a new `l_2` built from the context as the target, with tag 18.
     */
    constructor(context: Context) : this(l_2(context), 18)

    /**
     * The target comes from `createTarget`, and the same tag is kept so that `refresh` sees it.
     */
    constructor(tag: Int) : this(DelegatingHolder.Companion.createTarget(tag), tag)

    /**
     * The application becomes the target with tag 13.
     */
    constructor(appContext: Application,
        repository: StreakRepository,
        userProvider: UserProvider) : this(appContext, 13) {
        LinkedHashMap<Any?, Any?>()
    }

    /**
     * Runs error correction over `dataLength + eccLength` codewords starting at `offset`, in
     * place. Mode 0 uses every byte, mode 1 the even positions and mode 2 the odd ones. Example:
     * dataLength 4, eccLength 2, mode 2 gives totalLength 6 and blockSize 2, so positions 1, 3 and
     * 5 fill blocks[0..2], and only positions 1 and 3 are written back.
     */
    @Throws(ChecksumException::class)
    fun correctErrors(
        bytes: ByteArray,
        offset: Int,
        dataLength: Int,
        eccLength: Int,
        mode: Int,
    ) {
        // The total covers the data codewords followed by their error-correction codewords.
        val totalLength = dataLength + eccLength
        // Block size: 1 for a single block, 2 when every second byte belongs to the block
        val dataBytes = mode
        val blockSize = if (dataBytes == 0) 1 else 2
        // With blockSize 2, an odd totalLength rounds down, and the last selected position must
        // still fit in the array.
        val blocks = IntArray(totalLength / blockSize)
        var i = 0
        while (i < totalLength) {
            if ((mode == 0 || i % 2 == mode - 1)) {
                // Masking keeps the value unsigned, so byte -1 becomes 255 rather than -1.
                blocks[i / blockSize] = bytes[i + offset].toInt() and 0xFF
            }
            i++
        }

        // The decoder gets this block's share of error-correction codewords, e.g. eccLength 10 in
        // mode 1 gives 5; the write-back below reads whatever `blocks` holds afterwards.
        try {
            (target as ActivityTrackHolder).decode(eccLength / blockSize, blocks)
        } catch (ignored: wa.c) {
            // Decoder failures surface as ChecksumException. The write-back never runs in that
            // case, so `bytes` stays unchanged.
            throw ChecksumException.getChecksumInstance()
        }

        i = 0
        // Only data positions are written back; error-correction bytes keep their received values,
        // and `toByte` keeps the low 8 bits.
        while (i < dataLength) {
            if ((mode == 0 || i % 2 == mode - 1)) {
                bytes[i + offset] = blocks[i / blockSize].toByte()
            }
            i++
        }
    }

    override fun refresh() {
        // Tag 3 selects the main feed; every other tag treats the target as the
        // following/followers fragment.
        when (tag) {
            3 -> {
                val f = target as MainFeedFragment
                // The loading flag is set before the load request starts.
                f.isLoadingMore = true
                val viewModel: MainFeedViewModel = f.viewModel
                // Clamps the page to at least 1 before loading, e.g. page 0 becomes 1 and page 3
                // stays 3.
                viewModel.page = if (viewModel.page < 1) 1 else viewModel.page
                viewModel.loadFeed()
            }
            else -> {
                val f = target as UserFollowingFollowersFragment
                f.isLoadingMore = true
                f.viewModel.refresh()
            }
        }
    }

    /**
     * Feeds `bytes` into the digest, then the 8 bytes of the Long from the shared buffer (tag 24
     * allocates exactly 8). `object` must be a Long.
     */
    override fun updateDigest(bytes: ByteArray?, `object`: Any, digest: MessageDigest) {
        val gp = `object` as Long
        digest.update(bytes)
        // The buffer is shared across calls, so writing and reading it happen under its lock.
        synchronized(target!!) {
            val messageDigest = target as ByteBuffer?
            messageDigest!!.position(0)
            digest.update(messageDigest.putLong(gp).array())
        }
    }

    override fun onStop() {
        (target as HomeProgressFragment).openActivityProgress()
    }

    /**
     * Works only when enabled. A link without token or secret is not tracked, and any exception,
     * including a failed cast or parse, is swallowed.
     */
    override fun f(enabled: Boolean) {
        if (enabled) {
            try {
                val link = ParsedLink(target as String)
                if (link.token == null || link.secret == null) return

                RequestTracker.track(link.host, link.toString())
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Builds a new DbHelper on every call from the Context held inside the billing handler.
     */
    override fun get(): Any {
        return ((target as BillingMultiHandler<*>).target as Context)
            .let { DbHelper(it, Integer.valueOf(DbHelper.VERSION), "com.google.android.datatransport.events") }
    }

    /**
     * Height and width both report the collapsed size, so the collapsed button is square.
     */
    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    /**
     * Start and end padding are equal, both using the collapsed padding.
     */
    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun getWidth(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    fun getLayoutInfo2(): l_2 {
        // Wraps the list's layout info as it is at the moment of the call.
        return l_2((target as LazyListState).layoutInfo)
    }

    fun openProgressTracker() {
        // Opens the last-week food progress screen, labelled "Tracker", from the tracker scroll
        // fragment.
        val progressFoodFragment: ProgressFoodFragment =
            ProgressFoodFragmentFactory.createLastWeekFragment("Tracker")
        AppUtils.startFragment(target as HomeTrackerScrollFragment, progressFoodFragment)
    }

    /**
     * Clears the entry's payload and metadata before returning it to the pool, so pooled entries
     * hold no old references. The lock is this holder, not the deque, and tag 27 creates that
     * deque.
     */
    @Synchronized
    fun recycle(entry: Pooled) {
        entry.payload = null
        entry.metadata = null

        (target as ArrayDeque<Any>).offer(entry)
    }

    /**
     * Creates an empty EnumSet for a type such as EnumSet<TimeUnit>. A raw EnumSet type, or an
     * argument that is not a Class such as a wildcard, throws.
     */
    override fun k(): Any? {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw com.google.gson.l_2(
                "Invalid EnumSet type: $type"
            )
        }
        val elementType = type.actualTypeArguments[0]
        return if (elementType is Class<*>) {
            // The element class is only known at runtime; the cast just satisfies the enum bound
            @Suppress("UNCHECKED_CAST")
            EnumSet.noneOf(elementType as Class<TimeUnit>)
        } else {
            throw com.google.gson.l_2(
                "Invalid EnumSet type: $type"
            )
        }
    }

    /**
     * Checks expiry against the wall clock. On expiry the start flag is set, but a session starts
     * here only if the process is in the foreground; otherwise the flag stays set and the next
     * `startSessionIfExpired` starts it.
     */
    fun checkForegroundSession() {
        val sessionManager = target as SessionManager
        sessionManager.ensureInitialized()
        val im = sessionManager.container as ServiceContainer
        val sessionState: SessionState? = im.sessionState
        ServiceContainer.checkInitialized(sessionState)

        if (sessionState!!.isExpired(System.currentTimeMillis())) {
            val sessionState1: SessionState? = im.sessionState
            ServiceContainer.checkInitialized(sessionState1)
            sessionState1!!.startFlag.set(true)

            val appProcessInfo = ActivityManager.RunningAppProcessInfo()
            // Fills `appProcessInfo` with the state of the calling process.
            ActivityManager.getMyMemoryState(appProcessInfo)
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val diagnostics: Diagnostics? = im.diagnostics
                ServiceContainer.checkDiagnostics(diagnostics)
                diagnostics!!.logger.log("Detected application was in foreground")

                startSession(System.currentTimeMillis(), false)
            }
        }
    }

    /**
     * Square layout params sized to the collapsed button.
     */
    override fun m(): ViewGroup.LayoutParams {
        val target = target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(target.collapsedSize, target.collapsedSize)
    }

    override fun openTracker() {
        return (target as HomeProgressFragment).openActivityProgress()
    }

    /**
     * Marks the start flag on expiry and flushes when SESSION_TIMEOUT is enabled. It then records
     * activity on every call and starts a session whenever the flag is set, including a flag left
     * by `checkForegroundSession`.
     */
    fun startSessionIfExpired(timeMillis: Long, flag: Boolean) {
        val sessionManager = target as SessionManager
        sessionManager.ensureInitialized()
        sessionManager.ensureReady()

        val module = sessionManager.container as ServiceContainer
        val sessionState: SessionState? = module.sessionState
        ServiceContainer.checkInitialized(sessionState)

        if (sessionState!!.isExpired(timeMillis)) {
            val sessionState1: SessionState? = module.sessionState
            ServiceContainer.checkInitialized(sessionState1)
            sessionState1!!.startFlag.set(true)

            m8_2.a()

            if (module.config.isEnabled(null, ConfigFlag.SESSION_TIMEOUT)) {
                module.getService()
                    .flush()
            }
        }

        val sessionState1: SessionState? = module.sessionState
        ServiceContainer.checkInitialized(sessionState1)
        // Activity time is recorded whether or not the session had expired.
        sessionState1!!.lastActive.record(timeMillis)

        val sessionState2: SessionState? = module.sessionState
        ServiceContainer.checkInitialized(sessionState2)

        // `startSession` clears this flag, so a later call does not start a second session unless
        // expiry sets it again.
        if (sessionState2!!.startFlag.get()) {
            startSession(timeMillis, flag)
        }
    }

    override fun onComplete() {
        val share = target as z_2
        val handler: com.facebook.share.internal.n_2
        val callback: u_2
        // Switch-map value 1 picks one request type and any other value picks the other; in both
        // cases the same object serves as handler and callback.
        when (com.facebook.share.internal.h_2.`$SwitchMap$com$facebook$share$widget$e`[share.b.ordinal]) {
            1 -> {
                val request = com.facebook.share.internal.t_2(share, share.i)
                handler = request
                callback = request
            }
            else -> {
                val request = com.facebook.share.internal.r_2(share, share.i, share.b)
                handler = request
                callback = request
            }
        }
        // This extra request is built for every share type and added alongside the chosen one.
        val extraRequest = p_2(share, share.i, share.b)

        val executor = n0_2()
        executor.d(handler.a)
        executor.d(extraRequest.a)
        executor.e(m_2(this, callback, extraRequest))
        executor.g()
    }

    override fun onError(e: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(e))
    }

    override fun onSeeMoreClicked() {
        val n = target as ExploreMealPlanNavigator
        // "See more" always opens the NEWEST category list from the navigator's fragment.
        val mealPlanListType = MealPlanListType.Category(MealPlanCategory.NEWEST)
        val fragment: MealPlansCategoryFragment = ExploreLogger.newInstance(mealPlanListType)
        AppUtils.startFragment(n.fragment, fragment)
    }

    override fun onSubscribe(subscription: ff.c) {
        (target as CancellableContinuation<Any?>).invokeOnCancellation(FragmentCallbackLambda(subscription, 23))
    }

    override fun onSuccess(`object`: Any?) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.success(`object`))
    }

    override fun onMealPlanClicked(mealPlan: MealPlan) {
        (target as ExploreMealPlanNavigator).onMealPlanClicked(mealPlan)
    }

    override fun q(
        s: String?,
        a: BarcodeFormat?,
        map: EnumMap<*, *>?,
    ): ua.b_2 {
        // Only UPC-A is accepted; any other format throws IllegalArgumentException.
        require(a == BarcodeFormat.UPC_A) { "Can only encode UPC-A, but got $a" }
        // UPC-A is encoded as EAN-13 with a leading zero, e.g. "12345678901" becomes
        // "012345678901".
        return (target as db.k_2).q("0" + s, BarcodeFormat.EAN_13, map)
    }

    fun startSession(timeMillis: Long, flag: Boolean) {
        val sessionManager = target as SessionManager
        sessionManager.ensureInitialized()
        val container = sessionManager.container as ServiceContainer
        // When the container is inactive, nothing is recorded and the start flag is left as it
        // was.
        if (!container.isActive()) {
            return
        }
        val sessionState: SessionState? = container.sessionState
        ServiceContainer.checkInitialized(sessionState)
        sessionState!!.lastActive.record(timeMillis)

        // The log uses time since boot, while the session id below uses the wall-clock
        // `timeMillis`.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val diagnostics: Diagnostics? = container.diagnostics
        ServiceContainer.checkDiagnostics(diagnostics)
        diagnostics!!.logger.logValue("Session started, time", elapsedRealtime)

        // The session id is in whole seconds, e.g. 125_999 ms gives 125.
        val sessionId = timeMillis / 1000L
        val tracker: MeasurementTracker? = container.tracker
        ServiceContainer.checkTracker(tracker)
        tracker!!.setProperty(timeMillis, sessionId, "auto", "_sid")

        val sessionState1: SessionState? = container.sessionState
        ServiceContainer.checkInitialized(sessionState1)
        sessionState1!!.startFlag.set(false)

        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        // `_aib` is added only when both the config flag and the caller's `flag` are true.
        if (container.config.isEnabled(null, ConfigFlag.SESSION_BACKGROUND_PARAM) && flag) {
            bundle.putLong("_aib", 1L)
        }
        val tracker1: MeasurementTracker? = container.tracker
        ServiceContainer.checkTracker(tracker1)
        tracker1!!.logEvent(timeMillis, bundle, "auto", "_s")

        f7.c.b.zza() as g7
        if (container.config.isEnabled(null, ConfigFlag.SESSION_REFERRER_EVENT)) {
            val sessionState2: SessionState? = container.sessionState
            ServiceContainer.checkInitialized(sessionState2)
            val referrer = sessionState2!!.referrer.read()
            // A null or empty referrer logs no `_ssr` event.
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                val tracker2: MeasurementTracker? = container.tracker
                ServiceContainer.checkTracker(tracker2)
                tracker2!!.logEvent(timeMillis, referrerBundle, "auto", "_ssr")
            }
        }
    }

    override fun imeType(): Int {
        // Reports the IME (soft keyboard) inset type mask.
        return WindowInsetsCompat.Type.ime()
    }

    override fun accept(o: Any?) {
        // Null is rejected before wrapping; the target receives the ValueWrapper, not the raw
        // value.
        NavigationHolder.requireNonNull(o, "value is null")
        val obj = ValueWrapper<Any?>(o)
        return (target as ResultConsumer).accept(obj)
    }

    override fun apply(o: Any): Any? {
        val objArr = o as Array<*>
        // Any size other than 4 throws, e.g. a 3-element array fails with "...but got 3".
        require(!(objArr.size != 4)) { "Array of size 4 expected but got " + objArr.size }
        val first = objArr[0]
        val second = objArr[1]
        val third = objArr[2]
        // Elements are passed in array order.
        return (target as Combiner).combine(first, second, third, objArr[3])
    }

    private companion object {
        /**
         * Builds a fresh target per tag. Tag 16 serves `q`, 24 serves `updateDigest` and 27 serves
         * `recycle`; any unlisted tag gets the ActivityTrackHolder that `correctErrors` expects.
         */
        private fun createTarget(tag: Int): Any? {
            return when (tag) {
                1 -> HashSet<Any?>()

                16 -> db.k_2(0)

                // Tag 22 shares the single `Defaults.instance` rather than creating a new object.
                22 -> Defaults.instance

                24 -> ByteBuffer.allocate(8)

                27 -> {
                    val charVal = Alphabet.chars
                    ArrayDeque<Any?>(0)
                }

                else -> ActivityTrackHolder(wa.a_2.o)
            }
        }
    }
}
