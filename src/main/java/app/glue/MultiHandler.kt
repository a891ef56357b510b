package app.glue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.worker.DiskEditor
import c6.ContextFactory
import checks.ObjectChecks
import com.appboy.models.cards.Card
import com.braze.images.s_2
import com.bugsnag.android.d0_2
import com.bugsnag.android.o1
import com.bugsnag.android.p1_2
import com.bumptech.glide.b_2
import com.evdanor.itb.business.eventbus.MealPlanClickedEvent
import com.evdanor.itb.business.ui.community.GroupDetailsFragment
import com.evdanor.itb.business.ui.community.SearchGroupsFragment
import com.evdanor.itb.business.ui.community.UserProfileFragment
import com.evdanor.itb.business.ui.community.UserProfileViewModel
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.business.viewmodel.SearchGroupsTask
import com.evdanor.itb.business.viewmodel.SearchGroupsViewModel
import com.evdanor.itb.common.adapter.Refreshable
import com.evdanor.itb.common.billing.InstanceHolder
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Resource
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.n0_2
import com.facebook.internal.q1
import com.facebook.login.c0_2
import com.google.gson.stream.JsonReader
import com.google.gson.w_2
import com.quabetro.spoonacular.detail.DetailLambda
import com.selrovan.account.settingspanel.SettingsPanelLambda
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.widget.dialog.u_2
import a2.ImageExecutors
import d6.ValueProvider
import d8.AnalyticsService
import d8.EventHandler
import d8.MeasurementCore
import di.Logger
import e1.DataEncoder
import e1.DecodeOptions
import g1.ImageResource
import gf.ActionCallback
import gf.Consumer2
import gf.ResultConsumer
import gf.ValuePredicate
import upload.AnalyticsClient
import h1.ByteArrayPool
import h2.Transcoder
import h8.CancelListener
import h8.FailureListener
import h8.SuccessListener
import io.reactivex.internal.operators.single.q_2
import app.callbacks2.FragmentHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.lang.reflect.Array
import java.lang.reflect.Field
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.h0_2
import app.json.ViewBounds
import n1.LazyDrawableResource
import okhttp3.b1_2
import org.greenrobot.eventbus.EventBus
import retrofit2.Converter
import app.transform.LoadMoreListener
import sd.ContainerHelper
import w1.BlockingRequestTarget
import w1.ImageRequestOptions

/**
 * One object serves many callback interfaces: type selects the branch and target holds the object
 * each method casts to, so pairing a method with the wrong target type throws ClassCastException.
 */
class MultiHandler : ValueProvider, Refreshable, q1, c0_2,
    OnApplyWindowInsetsListener, u_2, EventHandler, SuccessListener, FailureListener, CancelListener, ResultConsumer,
    ValuePredicate, Consumer2, DataEncoder, s_2, Transcoder, Converter<b1_2, Any?>,
    LoadMoreListener, Function<Any?, Any?> {
    
    @JvmField
    var target: Any? = null
    @JvmField
    val type: Int
    
    /**
     * Only type is recorded here; target stays null.
     */
    constructor(
        type: Int,
        flag: Boolean
    ) {
        this.type = type
    }
    
    constructor(
        `val`: Any?,
        type: Int
    ) {
        this.type = type
        target = `val`
    }
    
    /**
     * Type 0 instance whose AlertMessage is created, initialised and started at once; getInstance
     * builds it from the application context.
     */
    constructor(context: Context) {
        this.type = 0
        target = AlertMessage.create(context)
        (target as AlertMessage).init()
        (target as AlertMessage).start()
    }
    
    /**
     * Type 17 gets a one-count latch released by onSuccess, onFailure or onCanceled; 28 an empty
     * list; every other type a set holding "password", which writeValue treats as redaction keys.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            17 -> this.target = CountDownLatch(1)
            28 -> this.target = ArrayList<Any?>()
            else -> this.target = setOf("password")
        }
    }
    
    /**
     * Type 10 wraps n0_2 for j and startActivityForResult.
     */
    constructor(fragment: n0_2?) {
        this.type = 10
        target = fragment
    }
    
    override fun a(
        context: Context?,
        inAppMessage: com.braze.models.inappmessage.a_2?,
        imageUrl: String?,
        imageView: ImageView?,
        viewBounds: ViewBounds?
    ) {
        b_2.c(context).t(imageUrl).K_2(target as ImageRequestOptions?)
            .O(imageView)
    }
    
    override fun accept(`object`: Any?) {
        (this.target as ActionCallback).run()
    }
    
    override fun apply(`object`: Any?): Any? {
        when (this.type) {
            
            21 -> {
                val zipped = ((target as q_2).d as Consumer2)
                    .apply(arrayOf(`object`))
                // A null from the zipper throws with this message instead of passing on.
                ObjectChecks.requireNonNull(zipped, "The zipper returned a null value")
                return zipped
            }
            else -> {
                val view = `object` as View
                val fragment = (this.target as ContainerHelper).fragment
                if (fragment != null && view is ViewGroup) {
                    val root = view as ViewGroup
                    val fragments = fragment.childFragmentManager
                        .fragments
                    try {
                        // Resets every distinct container that hosts a QMUI child fragment
                        var preViewId = 0
                        for (childFragment in fragments) {
                            if (childFragment is QMUIFragment) {
                                val qmuiFragment: QMUIFragment = childFragment as QMUIFragment
                                // Reads Fragment's private mContainerId by reflection; if it is
                                // missing or inaccessible the error is printed and the remaining
                                // children are skipped.
                                val containerIdField: Field = Fragment::class.java.getDeclaredField("mContainerId")
                                containerIdField.setAccessible(true)
                                val containerViewId =
                                    containerIdField.getInt(qmuiFragment)
                                // Id 0 means no container. Only the previous id is compared, so a
                                // container listed again after a different one is reset again.
                                if (containerViewId != 0 && preViewId != containerViewId) {
                                    val container =
                                        root.findViewById<View>(containerViewId) as ViewGroup?
                                    ContainerHelper.resetContainer(container, null)
                                    preViewId = containerViewId
                                }
                            }
                        }
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                    }
                }
                // This branch always returns null, even when nothing was reset.
                return null
            }
        }
    }
    
    override fun onCanceled() {
        (this.target as CountDownLatch).countDown()
    }
    
    override fun onLoadMore() {
        when (this.type) {
            
            5 -> {
                val groupDetailFragment: GroupDetailsFragment = this.target as GroupDetailsFragment
                groupDetailFragment.isLoading = true
                val groupDetailViewModel: GroupDetailViewModel =
                    groupDetailFragment.getViewModel()
                // The page is clamped to at least 1 and not advanced, e.g. 0 becomes 1 and 3 stays
                // 3.
                val preloadPageNo =
                    if (groupDetailViewModel.page >= 1) groupDetailViewModel.page else 1
                groupDetailViewModel.page = preloadPageNo
                groupDetailViewModel.loadGroupPosts()
            }
            6 -> {
                var msearchGroupActivity: SearchGroupsFragment = this.target as SearchGroupsFragment
                msearchGroupActivity.isLoading = true
                val searchGroupsViewModel: SearchGroupsViewModel =
                    msearchGroupActivity.getViewModel()
                val keyword = msearchGroupActivity.keyword
                // Search advances the page before launching, e.g. 2 becomes 3; the job is kept in
                // searchJob.
                searchGroupsViewModel.page = searchGroupsViewModel.page + 1
                searchGroupsViewModel.searchJob = h0_2.s(
                    searchGroupsViewModel.viewModelScope, null, null,
                    SearchGroupsTask(searchGroupsViewModel, keyword, null, null, null),
                    3
                )
            }
            else -> {
                val fragment: UserProfileFragment = this.target as UserProfileFragment
                fragment.isLoadingMore = true
                val viewModel: UserProfileViewModel =
                    fragment.getViewModel()
                val preloadPageNo =
                    if (viewModel.pageNumber >= 1) viewModel.pageNumber else 1
                viewModel.pageNumber = preloadPageNo
                // Reloads only when the resource and its user are present; otherwise only the
                // loading flag changes.
                val userResource: Resource<*>? = viewModel.userIdSource.value as Resource<*>?
                if (userResource != null) {
                    val user = userResource.data as User?
                    if (user != null) {
                        viewModel.handleUserProfile(user)
                    }
                }
            }
        }
    }
    
    @Throws(IOException::class)
    override fun convert(value: b1_2): Any? {
        val reader: Reader = value.charStream()
        return try {
            (target as w_2).a(JsonReader(reader))
        } finally {
            // The reader is closed even when parsing throws, and a close failure is swallowed so
            // it cannot replace the parse result or error.
            try {
                reader.close()
            } catch (ioException: IOException) {
            }
        }
    }
    
    override fun transcode(acquired: ImageResource?, options: DecodeOptions?): ImageResource? {
        // A null resource yields null; otherwise it is wrapped with the held Resources.
        return if (acquired == null) null else LazyDrawableResource(
            this.target as Resources,
            acquired
        )
    }
    
    override fun e(
        context: Context?,
        card: Card?,
        imageUrl: String?,
        imageView: ImageView?,
        viewBounds: ViewBounds?
    ) {
        b_2.c(context).t(imageUrl).K_2(target as ImageRequestOptions?)
            .O(imageView)
    }
    
    override fun f(
        context: Context?,
        imageUrl: String?,
        viewBounds: ViewBounds?
    ): Bitmap? {
        return loadBitmapBlocking(context, imageUrl)
    }
    
    override fun g(offline: Boolean) {
        // The result of cacheOnly is stored back so later loads use the offline setting.
        target = (target as ImageRequestOptions).cacheOnly(offline) as ImageRequestOptions
    }
    
    override fun get(): Any {
        return ContextFactory(
            (this.target as InstanceHolder).instance as Context,
            SettingsPanelLambda(22),
            DetailLambda(22)
        )
    }
    
    override fun onEvent(bundle: Bundle?, appId: String?) {
        val service = target as AnalyticsService
        // With no appId the event is dropped and an error is logged only if core exists; otherwise
        // it is posted to the scheduler with the appId and bundle.
        if (TextUtils.isEmpty(appId)) {
            val core = service.core
            if (core != null) {
                val logger = core.logger
                MeasurementCore.checkInitialized(logger)
                logger.errorLog.log("AppId not known when logging event", "_err")
            }
        } else {
            service.scheduler().post(d0_2(this, 14, appId, bundle))
        }
    }
    
    override fun i(values: Bundle?, error: com.facebook.u_2?) {
        (this.target as FacebookDialogFragment).b0(values, error)
    }
    
    override fun j(): Activity? {
        return (this.target as n0_2).a()
    }
    
    override fun k(
        context: Context?,
        inAppMessage: com.braze.models.inappmessage.a_2?,
        imageUrl: String?,
        viewBounds: ViewBounds?
    ): Bitmap? {
        return loadBitmapBlocking(context, imageUrl)
    }
    
    @Throws(IOException::class)
    fun getDiskCacheSnapshot(): coil.disk.j_2? {
        val diskLruCache1 = target as DiskEditor
        val objectLock = diskLruCache1.cache as coil.disk.h_2
        // Commits the edit and reads the entry's snapshot under the cache's lock; returns null
        // when no snapshot exists.
        synchronized(objectLock) {
            diskLruCache1.complete(true)
            val snapshot =
                objectLock.c((diskLruCache1.entry as coil.disk.c).a)
            return if (snapshot != null) coil.disk.j_2(snapshot) else null
        }
    }
    
    fun loadBitmapBlocking(
        context: Context?,
        bitmapUri: String?
    ): Bitmap? {
        // Blocks the calling thread until the load finishes; any exception is logged and yields
        // null instead of a bitmap.
        return try {
            val request = b_2.c(context).g()
                .K_2(target as ImageRequestOptions?).V(bitmapUri)
            val future = BlockingRequestTarget()
            // The direct executor runs completion on whichever thread finishes the request.
            request.P(future, future, request, ImageExecutors.direct)
            future.get() as Bitmap
        } catch (ex: Exception) {
            Logger.tag("GlideAppboyImageLoader")
                .error(ex, "Failed to retrieve bitmap at url: $bitmapUri")
            null
        }
    }
    
    /**
     * Copies the stream to the file in 65536-byte chunks from the pooled buffer; an IOException
     * returns false.
     */
    override fun encode(data: Any?, file: File?, options: DecodeOptions?): Boolean {
        val `is`: InputStream? = data as InputStream?
        val arrayPool: ByteArrayPool = target as ByteArrayPool
        val buf: ByteArray = arrayPool.acquire(ByteArray::class.java, 65536) as ByteArray
        var os: OutputStream? = null
        return try {
            os = FileOutputStream(file)
            var read: Int
            // A null stream throws NullPointerException, which is not caught, though finally still
            // releases the buffer.
            while (`is`!!.read(buf).also { read = it } != -1) {
                os.write(buf, 0, read)
            }
            // Closed here so a write error surfaces as false; the finally close repeats it and
            // ignores its error.
            os.close()
            true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
            }
            false
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e3: IOException) {
                }
            }
            // The buffer is always returned to the pool, on success or failure.
            arrayPool.release(buf)
        }
    }
    
    /**
     * Stores bottom, left and right insets on target, then calls e(); the insets are returned
     * unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (target as com.google.android.material.snackbar.h_2).l = insets.systemWindowInsetBottom
        (target as com.google.android.material.snackbar.h_2).m = insets.systemWindowInsetLeft
        (target as com.google.android.material.snackbar.h_2).n = insets.systemWindowInsetRight
        (target as com.google.android.material.snackbar.h_2).e()
        return insets
    }
    
    override fun onFailure(e: Exception) {
        (this.target as CountDownLatch).countDown()
    }
    
    override fun onSeeMoreClicked() {}
    override fun onSuccess(`object`: Any?) {
        (this.target as CountDownLatch).countDown()
    }
    
    override fun onMealPlanClicked(mealPlan: MealPlan) {
        FragmentHelper.handleClick(target as ExploreMealPlansFragment)
        EventBus.getDefault().post(MealPlanClickedEvent(mealPlan))
    }
    
    /**
     * Serialises value recursively. Non-string map keys are skipped with their values. Dates are
     * written as formatted strings and unknown types as "[OBJECT]".
     */
    fun writeValue(
        value: Any?,
        writer: p1_2,
        redact: Boolean
    ) {
        if (value == null) {
            writer.i()
        } else if (value is String) {
            writer.q(value)
        } else if (value is Number) {
            writer.o(value)
        } else if (value is Boolean) {
            writer.r(value)
        } else if (value is o1) {
            (value as o1).toStream(writer)
        } else if (value is Date) {
            writer.q(com.bugsnag.android.internal.d.b(value))
        } else if (value is Map<*, *>) {
            writer.c()
            for ((key1, value1) in value as Map<out Any?, Any?>) {
                if (key1 is String) {
                    val key = key1 as String
                    writer.h(key)
                    // Each key is compared with every entry in target; a match writes "[REDACTED]"
                    // in place of the value.
                    if (redact) {
                        var doRedact = false
                        for (redaction in target as Set<*>) {
                            if (kotlin.text.s_2.r(key, redaction as String, false)) {
                                doRedact = true
                                break
                            }
                        }
                        if (doRedact) {
                            writer.q("[REDACTED]")
                        } else {
                            // Nested map values keep the redact flag, but collections and arrays
                            // below pass false, so maps inside them are written unredacted.
                            writeValue(value1, writer, redact)
                        }
                    } else {
                        writeValue(value1, writer, redact)
                    }
                }
            }
            writer.f()
        } else if (value is Collection<*>) {
            writer.b()
            val value = value as Collection<Any?>
            for (`object` in value) {
                writeValue(`object`, writer, false)
            }
            writer.e()
        } else if (value.javaClass.isArray) {
            writer.b()
            val size: Int = Array.getLength(value)
            for (i in 0 until size) {
                val arrayObject: Any? = Array.get(value, i)
                writeValue(arrayObject, writer, false)
            }
            writer.e()
        } else {
            writer.q("[OBJECT]")
        }
    }
    
    /**
     * Strings go to "store" and numbers to "long_store"; opt_out is saved as 1 or 0.
     */
    fun writeStoreToDatabase(db: SQLiteDatabase) {
        ((this.target as d0_2).e as AnalyticsClient).dbHelper.insertOrReplaceKeyValue(
            db,
            "store",
            "device_id",
            ((this.target as d0_2).d as AnalyticsClient).deviceId
        )
        
        ((this.target as d0_2).e as AnalyticsClient).dbHelper.insertOrReplaceKeyValue(
            db,
            "store",
            "user_id",
            ((this.target as d0_2).d as AnalyticsClient).userId
        )
        
        ((this.target as d0_2).e as AnalyticsClient).dbHelper.insertOrReplaceKeyValue(
            db,
            "long_store",
            "opt_out",
            if (((this.target as d0_2).d as AnalyticsClient).optOut) 1L else 0L
        )
        
        ((this.target as d0_2).e as AnalyticsClient).dbHelper.insertOrReplaceKeyValue(
            db,
            "long_store",
            "previous_session_id",
            ((this.target as d0_2).d as AnalyticsClient).previousSessionId
        )
        
        ((this.target as d0_2).e as AnalyticsClient).dbHelper.insertOrReplaceKeyValue(
            db,
            "long_store",
            "last_event_time",
            ((this.target as d0_2).d as AnalyticsClient).lastEventTime
        )
    }
    
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        (this.target as n0_2).b(intent, requestCode)
    }
    
    /**
     * Clears preferences while holding both this object's monitor and the AlertMessage lock.
     */
    @Synchronized
    fun clearPreferences() {
        val lock: ReentrantLock = (target as AlertMessage).lock
        lock.lock()
        try {
            (target as AlertMessage).prefs.edit().clear().apply()
        } finally {
            lock?.unlock()
        }
    }
    
    override fun test(pT: Any?): Boolean {
        // True when pT equals target by ObjectChecks.equal.
        return ObjectChecks.equal(pT, this.target)
    }
    
    /**
     * True only when appId is empty and the logger's tag is loggable at DEBUG.
     */
    fun logMissingAppId(): Boolean {
        val core = target as MeasurementCore
        if (TextUtils.isEmpty(core.appId)) {
            val logger = core.logger
            MeasurementCore.checkInitialized(logger)
            if (Log.isLoggable(logger.logTag(), Log.DEBUG)) {
                return true
            }
        }
        return false
    }
    
    companion object {
        @JvmField
        var instance: MultiHandler? = null
        
        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): MultiHandler {
            // The application context is used so the shared instance does not hold an Activity.
            val appContext = context.applicationContext
            var current: MultiHandler? = null
            // Creation happens inside the class lock, so concurrent callers share one instance.
            synchronized(MultiHandler::class.java) {
                current = instance
                if (current == null) {
                    current = MultiHandler(appContext)
                    instance = current
                }
            }
            return current!!
        }
    }
}
