/*
 * Wraps one untyped value and an integer tag in a class that implements many callback, adapter and
 * data-access interfaces, so a single type can be handed to many listeners and factories. Each
 * constructor picks the tag and value, and each method casts value to the one class that method
 * needs, so a caller may only invoke methods that match how the instance was built. The
 * Bundle-based methods build on each other: getString handles the gcm.n. and gcm.notification. key
 * forms, the typed getters parse its result, and getLocalizedString combines them to resolve
 * notification text. Other methods forward UI events to fragments, measure a floating action
 * button, build EnumMaps, feed digests, route log calls and handle the result of a queued upload.
 */
package app.multi

import a2.h_2

import app.parcel.v_2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup

import androidx.compose.ui.graphics.painter.Painter
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData

import coil.compose.AsyncImagePainter
import coil.memory.MemoryCache.Key

import com.bugsnag.android.b0_2
import com.bugsnag.android.u_2
import com.evdanor.itb.business.bean.FilterBean
import com.evdanor.itb.business.ui.community.NotificationsFragment
import com.evdanor.itb.business.ui.community.PostDetailFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlansCategoryFragment
import com.evdanor.itb.business.ui.mealplan.models.MealPlanListType
import com.evdanor.itb.business.ui.setting.LossPlanCallback
import com.evdanor.itb.business.ui.setting.LossPlanRunnable
import com.evdanor.itb.business.ui.setting.WeightLossPlanFragment
import com.evdanor.itb.business.viewmodel.NotificationViewModel
import com.evdanor.itb.common.adapter.AdapterCallback
import com.evdanor.itb.common.db.convert.DataConverter
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanCategory
import com.evdanor.itb.common.entities.Post
import com.facebook.i0_2
import com.facebook.internal.m1_2
import com.facebook.internal.p1_2
import com.facebook.login.c0_2
import com.facebook.share.internal.o0_2
import com.facebook.share.model.SharePhoto
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.k_2
import com.google.gson.internal.r_2
import com.google.gson.l_2
import com.qmuiteam.qmui.arch.QMUIActivity

import d8.j0_2
import d8.m0
import d8.u0
import d8.y2_2
import d8.z0_2

import delegate.MealPlanSectionDelegate

import e1.j_2

import app.callbacks.e0_2
import app.callbacks.f_2
import app.callbacks.g0_2

import gf.o_2

import h2.d

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.URLEncoder
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumMap
import java.util.HashSet
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue

import listener.MealPlanListener

import navigation.FragmentNavigator

import o8.e

import org.json.JSONArray
import org.json.JSONException

/**
 * Which interface methods work on a given instance depends only on the class of value, since none
 * of them check the tag before casting.
 */
class MultiTypeWrapper : m.a_2, u_2, f_2, AdapterCallback, g0_2, i2.c, LossPlanCallback, i0_2, c0_2,
    m1_2<Any?, Any?>, k_2, r_2<Any?>, j0_2, d<Any?>, o_2<Any?, Any?>, gf.b_2<Any?, Any?>, l.f_2, j_2, e,
    e0_2, MealPlanListener, h_2 {

    /**
     * Tag chosen by the constructor, such as 3, 10, 13, 17, 22, 24 or 25; only apply reads it, to
     * choose between its two branches.
     */
    @JvmField
    val type: Int

    /**
     * Object that every method casts to its own expected class; a mismatched cast throws
     * ClassCastException at the call, not at construction.
     */
    @JvmField
    val value: Any?

    constructor(value: Any?, type: Int) {
        // General form: the caller supplies both tag and value, and nothing checks that they
        // agree.
        this.type = type
        this.value = value
    }

    /**
     * The name argument is accepted but not stored; the uploader becomes the value that e reads
     * back.
     */
    constructor(uploader: y2_2, name: String?) {
        type = 17
        value = uploader
    }

    constructor(context: Context, callback: com.bugsnag.android.o_2?) {
        type = 3
        // Starts as null so that a failed lookup falls through to the b0_2.e fallback below.
        var manager: ConnectivityManager? = null
        try {
            // A RuntimeException from getSystemService is swallowed, and the safe cast yields null
            // if the service is of another class, so both cases take the fallback.
            manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        } catch (e: RuntimeException) {
        }
        value = if (manager == null) b0_2.e else g3_2(manager, callback)
    }

    constructor(type: Int) {
        this.type = type
        // Tag 22 gets k1.o_2(500L), 24 a LinkedBlockingQueue, 25 a 4-byte ByteBuffer sized for the
        // single Int written in d, and any other tag an empty HashSet.
        value = when (type) {
            22 -> k1.o_2(500L)
            24 -> LinkedBlockingQueue<Any?>()
            25 -> ByteBuffer.allocate(4)
            else -> HashSet<Any?>()
        }
    }

    constructor(bundle: Bundle?) {
        type = 13
        // Keeps its own copy of the incoming Bundle's mapping, so later edits to the caller's
        // Bundle do not change what getString reads.
        value = Bundle(bundle)
    }

    constructor(activity: Activity?) {
        type = 10
        p1_2.e(activity, "activity")
        value = activity
    }

    /**
     * Empty implementation; the position is ignored.
     */
    override fun a(position: Int) {}

    /**
     * Applies the plan chosen at planIndex to the editor's user and then recomputes; with no
     * planEditor, only the delayed runnable is scheduled.
     */
    fun applyLossPlan(planIndex: Int) {
        //方案选择
        val fragment = value as WeightLossPlanFragment
        if (fragment.binding.root != null) {
            // Queues LossPlanRunnable to run 500 ms later on the root view, independently of the
            // editor updates below.
            fragment.binding.root.postDelayed(LossPlanRunnable(fragment, 1), 500L)
        }
        val editor = fragment.planEditor
        if (editor != null) {
            val lossPlan = DataConverter.toLossPlan(planIndex)
            // Calorie-based plans turn decimals off; otherwise only BETTER_BALANCE turns
            // carry-over on, and other plans leave both flags unchanged.
            if (lossPlan.isCaloriesAble()) {
                editor.user?.isUseDecimals = false
            } else if (lossPlan == LossPlan.BETTER_BALANCE) {
                editor.user?.isCarryOver = true
            }
            editor.user?.setLossPlan(lossPlan)
            val user = editor.user
            user?.isManualAllowance = false
            // The secondary metric is set in two steps: KEEPING_KETO first selects MACROS, then a
            // non-pro user is reset to NONE, so a non-pro keto user ends with NONE.
            if (lossPlan == LossPlan.KEEPING_KETO && user != null) {
                user.setSecondaryMetric(SecondaryMetric.MACROS)
            }
            val current = editor.user
            if (current != null && !current.isPro()) {
                editor.user?.setSecondaryMetric(SecondaryMetric.NONE)
            }
            // recalculate runs before refresh, so the refresh sees the values just derived from
            // the new plan and flags.
            editor.recalculate()
            editor.refresh()
        }
    }

    /**
     * Returns a copy holding only the keys that start with "google.c.a." plus the "from" key; the
     * wrapped Bundle stays unchanged.
     */
    fun copyWithoutGoogleKeys(): Bundle {
        val source = value as Bundle
        val bundle = Bundle(source)
        // Iterates the source's keys while removing from the copy, so the key set being walked is
        // never modified.
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * Adds item to the target map under the key computed by the wrapped function; two items with
     * the same key leave only the later one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(target: Any?, item: Any?) {
        (target as MutableMap<Any?, Any?>)[(value as o_2<Any?, Any?>).apply(item)] = item
    }

    /**
     * With tag 11 it passes the UUID and SharePhoto to o0_2.a; with any other tag it casts input
     * to the wrapped Class, throwing ClassCastException on a mismatch.
     */
    override fun apply(input: Any?): Any? {
        return if (type != 11) {
            (value as Class<*>).cast(input)
        } else {
            o0_2.a(value as UUID?, input as SharePhoto?)
        }
    }

    /**
     * Computes a size from the bitmap with c7.b_2.f and forwards it together with the key, bitmap
     * and extras.
     */
    override fun b(key: Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = c7.b_2.f(bitmap)
        (value as com.android.billingclient.api.c0_2).l(key, bitmap, extras, size)
    }

    /**
     * Marks the fragment as refreshing and republishes the filter, creating a FilterBean when none
     * is set yet.
     */
    override fun onRefresh() {
        val fragment = value as NotificationsFragment
        fragment.isRefresh = true
        val model: NotificationViewModel = fragment.viewModel
        val filter: MutableLiveData<FilterBean> = model.filterLiveData
        var bean = filter.value
        if (bean == null) {
            bean = FilterBean()
        }
        val page = model.currentPage
        // Clamps the page to at least 1, so a currentPage of 0 or -1 sends page 1.
        bean.page = if (page >= 1) page else 1
        // Assigning the value makes the LiveData notify its observers, even when the same bean
        // object is set again.
        filter.value = bean
    }

    /**
     * A null option leaves the digest untouched; otherwise it hashes keyBytes followed by the 4
     * bytes of the Int.
     */
    override fun d(keyBytes: ByteArray?, option: Any?, digest: MessageDigest) {
        val integer = option as Int?
        if (integer != null) {
            digest.update(keyBytes)
            // Locks the shared 4-byte buffer so concurrent callers cannot interleave position
            // resets and writes.
            synchronized(value as ByteBuffer) {
                ((value as ByteBuffer) as Buffer).position(0)
                digest.update((value as ByteBuffer).putInt(integer).array())
            }
        }
    }

    /**
     * Looks up the connectivity service from the wrapped Context on every call instead of caching
     * it.
     */
    override fun get(): Any? {
        return (value as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    /**
     * Returns no entry for any key.
     */
    override fun u(key: Key): l.a_2? {
        return null
    }

    /**
     * Accepts "1" or any case of "true"; a missing key gives parseBoolean(null), which is false.
     */
    fun getBoolean(key: String): Boolean {
        val raw = getString(key)
        return "1" == raw || java.lang.Boolean.parseBoolean(raw)
    }

    /**
     * Returns null when the key is missing, empty, or holds text that is not a decimal Int, for
     * example "12a".
     */
    fun getInteger(key: String): Int? {
        var parseInt: Int? = null
        val raw = getString(key)
        if (!TextUtils.isEmpty(raw)) {
            try {
                parseInt = Integer.parseInt(raw)
            } catch (e: NumberFormatException) {
                stripGcmPrefix(key)
            }
        }
        return parseInt
    }

    override fun g(): Int {
        (value as QMUIActivity).javaClass
        // Always reports the IME insets type, whatever the activity is.
        return WindowInsetsCompat.Type.ime()
    }

    override fun getHeight(): Int {
        return (value as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getPaddingEnd(): Int {
        return (value as ExtendedFloatingActionButton).extendedPaddingEnd
    }

    override fun getPaddingStart(): Int {
        return (value as ExtendedFloatingActionButton).extendedPaddingStart
    }

    /**
     * Sums measured width minus twice the collapsed padding, plus both extended paddings: width
     * 200, collapsed padding 16, start 20 and end 24 give 200 - 32 + 20 + 24 = 212.
     */
    override fun getWidth(): Int {
        val extendedFab = value as ExtendedFloatingActionButton
        val measuredWidth = extendedFab.measuredWidth - extendedFab.collapsedPadding * 2
        val paddingStart = measuredWidth + extendedFab.extendedPaddingStart
        return (paddingStart + extendedFab.extendedPaddingEnd)
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    override fun m(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(-2, -2)
    }

    /**
     * Returns null for a missing or empty value and for text that is not valid JSON array syntax.
     */
    fun getJsonArray(key: String): JSONArray? {
        val raw = getString(key)
        if (TextUtils.isEmpty(raw)) {
            return null
        }
        return try {
            JSONArray(raw)
        } catch (e: JSONException) {
            stripGcmPrefix(key)
            null
        }
    }

    /**
     * A literal value for key wins; only when it is empty does this fall back to a string resource
     * named by key + "_loc_key".
     */
    fun getLocalizedString(resources: Resources, packageName: String?, key: String): String? {
        val text = getString(key)
        if (!TextUtils.isEmpty(text)) {
            return text
        } else {
            // For key "gcm.n.title" this reads "gcm.n.title_loc_key", which getString may map to
            // "gcm.notification.title_loc_key".
            val locKey = getString("${key}_loc_key")
            if (TextUtils.isEmpty(locKey)) {
                return null
            } else {
                val identifier = resources.getIdentifier(locKey, "string", packageName)
                // getIdentifier returns 0 when no string resource with that name exists in
                // packageName, so null is returned.
                if (identifier == 0) {
                    stripGcmPrefix("${key}_loc_key")
                    return null
                } else {
                    // Format arguments are optional; a missing or malformed key + "_loc_args"
                    // array means the resource is used unformatted.
                    val jsonArray = getJsonArray("${key}_loc_args")
                    val formatArgs: Array<String?>?
                    if (jsonArray == null) {
                        formatArgs = null
                    } else {
                        val length = jsonArray.length()
                        formatArgs = arrayOfNulls(length)
                        for (index in 0 until length) {
                            // optString turns non-string JSON elements such as numbers into their
                            // text form, so every slot holds a String.
                            formatArgs[index] = jsonArray.optString(index)
                        }
                    }
                    return if (formatArgs == null) {
                        resources.getString(identifier)
                    } else {
                        try {
                            // If the resource has more format placeholders than the array
                            // supplies, MissingFormatArgumentException is caught and null is
                            // returned.
                            resources.getString(identifier, *formatArgs)
                        } catch (e: MissingFormatArgumentException) {
                            stripGcmPrefix(key)
                            Arrays.toString(formatArgs)
                            null
                        }
                    }
                }
            }
        }
    }

    fun getString(key: String): String? {
        var lookupKey = key
        // Falls back only when the given key is absent and uses the gcm.n. form: "gcm.n.body"
        // becomes "gcm.notification.body" if that key exists, and otherwise the original key is
        // read, returning null.
        val bundle = value as Bundle
        // 兼容 gcm.notification. 前缀的键
        if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            val fullKey = if (!lookupKey.startsWith("gcm.n.")) {
                lookupKey
            } else {
                lookupKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(fullKey)) {
                lookupKey = fullKey
            }
        }
        return bundle.getString(lookupKey)
    }

    override fun i(drawable: Drawable?) {
        val imagePainter = value as AsyncImagePainter
        var painter: Painter? = null
        // A null drawable skips the call to a, so a null painter is passed on to the state.
        if (drawable != null) {
            painter = imagePainter.a(drawable)
        }
        val state = coil.compose.i(painter)
        imagePainter.b(state)
    }

    override fun j(): Activity {
        return value as Activity
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(): Any? {
        val mapType = value as Type
        // The type must carry type arguments, such as EnumMap<Color, String>; a raw Class reaches
        // this branch and throws.
        if (mapType !is ParameterizedType) {
            throw l_2("Invalid EnumMap type: " + mapType.toString())
        }
        // Only the first argument, the key type, is used; a wildcard or type variable there is not
        // a Class and also throws.
        val keyType = mapType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw l_2("Invalid EnumMap type: " + mapType.toString())
        }
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }

    /**
     * Opens the post's detail screen from the meal plan details fragment, passing "Meal Plan" and
     * true to newInstance.
     */
    override fun onPostClick(post: Post) {
        val fragment = PostDetailFragment.newInstance(post, "Meal Plan", true)
        FragmentNavigator.navigate(value as MealPlanDetailsFragment, fragment)
    }

    /**
     * Always opens the POPULAR category, whatever section the click came from.
     */
    override fun onSeeMoreClicked() {
        val delegate = value as MealPlanSectionDelegate
        val category = MealPlanListType.Category(MealPlanCategory.POPULAR)
        val fragment = MealPlansCategoryFragment.newInstance(category)
        FragmentNavigator.navigate(delegate.fragment, fragment)
    }

    /**
     * Delegates opening the plan to the section delegate.
     */
    override fun onMealPlanClick(mealPlan: MealPlan) {
        (value as MealPlanSectionDelegate).openMealPlan(mealPlan)
    }

    /**
     * Appends one "key=value" entry with the value URL-encoded, so key "q" and value "a b" give
     * "q=a+b"; the key itself is not encoded.
     */
    @Throws(UnsupportedEncodingException::class)
    @Suppress("UNCHECKED_CAST")
    override fun s(key: String, value: String) {
        (this.value as ArrayList<String>).add(
            String.format(
                Locale.US,
                "%s=%s",
                *arrayOf<Any>(key, URLEncoder.encode(value, "UTF-8"))
            )
        )
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        (value as Activity).startActivityForResult(intent, requestCode)
    }

    /**
     * Direct buffer set to little-endian, since a new ByteBuffer defaults to big-endian.
     */
    fun allocateDirectBuffer(capacity: Int): ByteBuffer {
        return ByteBuffer.allocateDirect(capacity).order(ByteOrder.LITTLE_ENDIAN)
    }

    // 上传结果回调：成功时删除已上传的队列记录，失败时记录重试时间
    @Suppress("UNCHECKED_CAST")
    override fun e(source: String?, code: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        val uploader = value as y2_2
        uploader.a().v()
        uploader.f()
        try {
            // A null body is treated as empty, so the success log reports size 0.
            val bytes = body ?: ByteArray(0)
            // The pending row ids are taken and the field cleared before the result is checked, so
            // both the success and failure paths act on this same list.
            val rowIds = uploader.x
            v_2.i(rowIds)
            uploader.x = null
            // Only HTTP 200 or 204 with no IOException counts as success; every other code, or any
            // error, takes the retry path further down.
            if ((code == 200 || code == 204) && error == null) {
                try {
                    val lastUploadTime = uploader.i.h
                    uploader.c() as k7.b_2
                    lastUploadTime.b(System.currentTimeMillis())
                    // Success writes 0 into the same field that the failure path stamps with the
                    // current time.
                    uploader.i.i.b(0L)
                    uploader.D()
                    uploader.b().o.c("Successful upload. Got network response. code, size", code, bytes.size)
                    val store = uploader.c
                    y2_2.I(store)
                    store.Z()
                    try {
                        // Deletes each uploaded row from the "queue" table by rowid, one statement
                        // per id.
                        for (rowId in rowIds as ArrayList<Long>) {
                            try {
                                val queue = uploader.c
                                y2_2.I(queue)
                                val longValue: Long = rowId
                                queue.v()
                                queue.w()
                                val database: SQLiteDatabase = queue.N()
                                val args = arrayOf(longValue.toString())
                                try {
                                    // Exactly one row must be deleted per id; any other count is
                                    // turned into an SQLiteException so it is logged like a real
                                    // database error.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (e3: SQLiteException) {
                                    val logger = (queue.b as z0_2).i
                                    z0_2.k(logger)
                                    logger.g.b("Failed to delete a bundle in a queue table", e3)
                                    throw e3
                                }
                            } catch (e3: SQLiteException) {
                                // A failed delete is tolerated only for ids listed in uploader.y;
                                // any other failure escapes to the outer catch and stops the loop.
                                val retryIds = uploader.y
                                if (retryIds == null || !retryIds.contains(rowId)) {
                                    throw e3
                                }
                            }
                        }
                        val commitStore = uploader.c
                        y2_2.I(commitStore)
                        commitStore.A()
                    } finally {
                        // Runs whether or not the loop threw, after the commit call on the normal
                        // path.
                        val endStore = uploader.c
                        y2_2.I(endStore)
                        endStore.a0()
                    }
                    // Cleared only once all deletions have finished.
                    uploader.y = null
                    val network: m0 = uploader.b
                    y2_2.I(network)
                    // Calls u when both network.J() and uploader.F() are true; otherwise sets z to
                    // -1 and calls D.
                    if (network.J() && uploader.F()) {
                        uploader.u()
                    } else {
                        uploader.z = -1L
                        uploader.D()
                    }
                    uploader.o = 0L
                    return
                } catch (e4: SQLiteException) {
                    uploader.b().g.b("Database error while trying to delete uploaded bundles", e4)
                    uploader.c() as k7.b_2
                    uploader.o = SystemClock.elapsedRealtime()
                    uploader.b().o.b("Disable upload, time", uploader.o)
                    return
                }
            }
            // Reached for any non-success code or error, including the case of code 200 with an
            // IOException.
            uploader.b().o.c("Network upload failed. Will retry later. code, error", code, error)
            val lastFailureTime = uploader.i.i
            uploader.c() as k7.b_2
            lastFailureTime.b(System.currentTimeMillis())
            // Codes 503 and 429 additionally stamp uploader.i.g with the current time, on top of
            // the general failure time.
            if (code == 503 || code == 429) {
                val backoffTime = uploader.i.g
                uploader.c() as k7.b_2
                backoffTime.b(System.currentTimeMillis())
            }
            val store = uploader.c
            y2_2.I(store)
            // The ids taken at the start are handed back to the store through b0.
            store.b0(rowIds)
            uploader.D()
        } finally {
            // The finally block runs on every path, including the early returns, so t is reset and
            // B is called after each result.
            uploader.t = false
            uploader.B()
        }
    }

    override fun f(drawable: Drawable?) {}

    override fun n(drawable: Drawable?) {}

    /**
     * Any exception from the wrapped object is swallowed.
     */
    override fun h() {
        runCatching { (value as u_2).h() }
    }

    /**
     * Falls back to true if the wrapped call throws.
     */
    override fun o(): Boolean {
        return runCatching { (value as u_2).o() }.getOrElse { true }
    }

    /**
     * Falls back to "unknown" if the wrapped call throws.
     */
    override fun q(): String {
        return runCatching { (value as u_2).q() }.getOrElse { "unknown" }
    }

    /**
     * Picks one of the u0 logger's channels by level and flags, then chooses the overload that
     * matches the argument count.
     */
    fun logMessage(level: Int, message: String?, args: List<*>, isService: Boolean, isRemote: Boolean) {
        // Levels 1 and 4 each map to one channel; levels 2 and 5 branch further; any other level,
        // such as 0 or 3, uses logger.m.
        val messageLogger: d8.g0_2 = when (level) {
            1 -> {
                val logger = ((value as u0).b as z0_2).i
                z0_2.k(logger)
                logger.n
            }
            2 -> {
                // isService is checked before isRemote, so level 5 with both flags true uses
                // logger.k, while isService false and isRemote true gives logger.j.
                if (isService) {
                    val logger = ((value as u0).b as z0_2).i
                    z0_2.k(logger)
                    logger.h
                } else if (!isRemote) {
                    val logger = ((value as u0).b as z0_2).i
                    z0_2.k(logger)
                    logger.i
                } else {
                    val logger = ((value as u0).b as z0_2).i
                    z0_2.k(logger)
                    logger.g
                }
            }
            4 -> {
                val logger = ((value as u0).b as z0_2).i
                z0_2.k(logger)
                logger.o
            }
            5 -> {
                if (isService) {
                    val logger = ((value as u0).b as z0_2).i
                    z0_2.k(logger)
                    logger.k
                } else if (!isRemote) {
                    val logger = ((value as u0).b as z0_2).i
                    z0_2.k(logger)
                    logger.l
                } else {
                    val logger = ((value as u0).b as z0_2).i
                    z0_2.k(logger)
                    logger.j
                }
            }
            else -> {
                val logger = ((value as u0).b as z0_2).i
                z0_2.k(logger)
                logger.m
            }
        }
        // One to three arguments pick the matching overload; an empty list, or more than three,
        // logs only the message and drops the arguments.
        when (args.size) {
            1 -> messageLogger.b(message, args[0])
            2 -> messageLogger.c(
                message, args[0], args[1]
            )
            3 -> messageLogger.d(
                message,
                args[0],
                args[1],
                args[2]
            )
            else -> messageLogger.a(message)
        }
    }

    companion object {
        /**
         * 判断是否是GCM通知消息
         *
         * @param bundle 消息内容.
         * @return boolean.
         */
        @JvmStatic
        fun isGcmNotification(bundle: Bundle): Boolean {
            // Accepts the flag under either key form, "gcm.n.e" or "gcm.notification.e", and only
            // when its value is exactly "1".
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripGcmPrefix(key: String) {
            if (key.startsWith("gcm.n.")) {
                key.substring(6)
            }
        }

        /**
         * Volatile, so a write from one thread is seen by reads on other threads; nothing here
         * assigns it.
         */
        @JvmField
        @Volatile
        var instance: MultiTypeWrapper? = null
    }

}
