/*
 * Routes many unrelated callbacks through one class, where a constructor-chosen integer and a
 * single stored object decide what each call does. Each constructor sets `kind` and `target`; some
 * store the argument as given, while others derive the target first: a service becomes its
 * application context, a byte array becomes a big-endian buffer, and a field is made accessible.
 * Each callback casts `target` to the one type it needs. A handler therefore only works for the
 * callbacks that match the target it was built with. Only `accept` and `apply` branch on `kind`;
 * every other method ignores it.
 */
package com.evdanor.itb.common.billing

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.evdanor.itb.business.repository.RxLambdaWrapper
import com.evdanor.itb.business.ui.community.CommunityActionListener
import com.evdanor.itb.business.ui.community.CommunityClickHelper
import com.evdanor.itb.business.ui.community.CommunityFragments
import com.evdanor.itb.business.ui.community.GroupMembersFragment
import com.evdanor.itb.business.ui.community.MediaSource2
import com.evdanor.itb.business.ui.community.PostDetailFragment
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.business.ui.community.UserProfileFragment
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.business.ui.progress.HomeProgressFragment
import com.evdanor.itb.business.ui.progress.ProgressWeightNavigator
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.evdanor.itb.common.adapter.Refreshable
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.q1
import com.facebook.z_2
import com.google.android.gms.common.internal.TelemetryData
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.ObjectConstructor
import com.qmuiteam.qmui.arch.SwipeBackLayout
import d8.a3_2
import d8.t1_2
import d8.z0_2
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Collections
import app.checklist.PostClickListener
import app.mealplan.callbacks.FilterGroupListener

/**
 * Shared callback implementation: [kind] selects the behaviour and [target] holds the object it works on.
 */
class BillingMultiHandler : BillingClientStateListener, y6.k_2, Refreshable, CommunityActionListener, g2.e0_2,
    ProgressWeightNavigator, q1, i8.j_2, ObjectConstructor<Any>, d6.b_2, a3_2, gf.o_2<Any, Any>,
    PostClickListener, FilterGroupListener, OnApplyWindowInsetsListener {
    /**
     * Set once by each constructor; only `accept` and `apply` read it to pick a branch.
     */
    @JvmField
    val kind: Int

    /**
     * Held as `Any?`, so a target of the wrong type is found only when a callback casts it and
     * throws `ClassCastException`.
     */
    @JvmField
    var target: Any? = null

    /**
     * General form: the caller chooses the kind and supplies a target that must match the
     * callbacks it will receive.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Keeps the service's application context rather than the service itself.
     */
    constructor(service: Service) {
        this.kind = 15
        a7.v_2.i(service)
        val applicationContext = service.applicationContext
        a7.v_2.i(applicationContext)
        this.target = applicationContext
    }

    /**
     * Kind 16 leaves `target` null, so `get` returns null, and kind 17 starts with an empty deque;
     * mode 0 is `Context.MODE_PRIVATE`.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {}
            17 -> target = ArrayDeque<Any>()
            else -> {
                // any other kind holds the Facebook access token preferences
                val sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences(
                    "com.facebook.AccessTokenManager.SharedPreferences",
                    0
                )
                val tokenCachingStrategyFactory = z_2(6)
                target = sharedPreferences
            }
        }
    }

    constructor(request: coil.request.l_2) {
        this.kind = 2
        this.target = kotlin.collections.u0.n(request.b)
    }

    /**
     * Making the field accessible here lets later reflective reads and writes reach private fields
     * without an `IllegalAccessException`.
     */
    constructor(field: Field) {
        this.kind = 11
        this.target = field
        field.isAccessible = true
    }

    /**
     * `wrap` shares the array rather than copying it, and the limit caps what is readable; for a
     * 10-byte array with limit 4, `remaining()` is 4. `limit` is called through `Buffer`, whose
     * `limit` returns `Buffer`, so the result is cast back.
     */
    constructor(bytes: ByteArray, limit: Int) {
        this.kind = 22
        this.target = (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(limit) as ByteBuffer
    }

    override fun onItemClick(launch: MediaSource2) {}

    override fun onRefresh() {
        val fragment = target as ShareFragment
        fragment.viewModel
        l3.l_2.a(fragment, 16, true, false, 1)
    }

    override fun onRetry() {
        CommunityClickHelper.onBeforeAfterClick(this)
    }

    override fun onScrollToTop() {}

    /**
     * Kind 1 sends a telemetry record over a binder; every other kind sends a geofence removal for
     * the target's request ids.
     */
    override fun accept(client: Any, completionSource: Any) {
        when (kind) {
            1 -> {
                val gmsClient = client as c7.d
                val taskSource = completionSource as h8.j_2<Any?>
                val service = gmsClient.u() as c7.a_2
                // The parcel carries the interface token, then 1 followed by the telemetry data,
                // or just 0 when there is none.
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.d)
                u7.a_2.a
                val telemetry = target as TelemetryData?
                if (telemetry == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    telemetry.writeToParcel(parcel, 0)
                }
                // Flag 1 is `IBinder.FLAG_ONEWAY`, so no reply parcel is passed; `finally`
                // recycles the parcel even if `transact` throws, and then `taskSource.b` is
                // skipped.
                try {
                    service.c.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                taskSource.b(null)
            }
            else -> {
                val locationClient = client as com.google.android.gms.internal.location.j_2
                val taskSource = completionSource as h8.j_2<Any?>
                val callback = v1.e(taskSource)
                locationClient.o()
                val requestIds = target as List<String>?
                a7.v_2.a(
                    "geofenceRequestIds can't be null nor empty.",
                    requestIds != null && requestIds.size > 0
                )
                // Parcel order is the interface token, the id array, the listener binder, then the
                // package name; the receiving side reads it in that order under code 3.
                val ids = requestIds!!.toTypedArray()
                val listener = com.google.android.gms.internal.location.i(callback)
                val service = locationClient.u() as com.google.android.gms.internal.location.e
                val packageName = locationClient.d_2.packageName
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.d)
                parcel.writeStringArray(ids)
                com.google.android.gms.internal.location.s_2.a
                parcel.writeStrongBinder(listener)
                parcel.writeString(packageName)
                service.F(3, parcel)
            }
        }
    }

    /**
     * Kind 18 spreads a two-element array into a two-argument call; for example `[a, b]` gives
     * `target.apply(a, b)`, and any other size throws. Kind 19 sorts the list in place with the
     * target comparator and returns that same list. Other kinds wrap `o` in a one-element array.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            18 -> {
                val anArray = o as Array<Any?>
                if (anArray.size != 2)
                    throw IllegalArgumentException("Array of size 2 expected but got " + anArray.size)
                else {
                    val first = anArray[0]
                    val second = anArray[1]
                    (target as gf.c<Any?, Any?, Any>).apply(first, second)
                }
            }
            19 -> {
                val list = o as MutableList<Any?>
                Collections.sort(list, target as Comparator<Any?>)
                list
            }
            else -> ((target as io.reactivex.internal.operators.single.q_2<*, *>).d as RxLambdaWrapper)
                .apply(arrayOf<Any?>(o))
        }
    }

    /**
     * Response code 0 is `BillingResponseCode.OK`; any other code is posted as an error carrying
     * that code. `postValue` lets this run off the main thread.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val b1 = billingResult.responseCode
        val billing = target as GooglePlayBilling
        if (b1 != 0) {
            val value = billing.productDetailsLiveData
            val resource = Resource.error(b1, "", null)
            value.postValue(resource)
            return
        }
        val value = billing.productDetailsLiveData
        val resource = Resource.success(Unit)
        value.postValue(resource)
    }

    /**
     * `isLoading` is set before the page index moves, and `loadMembers` runs after the increment,
     * so it requests the next page; for example, index 2 becomes 3.
     */
    override fun refresh() {
        val fragment = target as GroupMembersFragment
        fragment.isLoading = true
        val model = fragment.viewModel
        model.pageIndex++
        model.loadMembers()
    }

    fun deserialize(json: JsonElement, type: Type): Any? {
        val gson = (target as la.z_2).c
        return gson.fromJson(json, pa.a_2.get(type))
    }

    override fun onWeightClick() {
        HomeProgressFragment.openWeightProgress(target as HomeProgressFragment)
    }

    /**
     * With no current group, nothing happens. Selecting the group already held (by `equals`)
     * re-emits it. A different group disposes pending loads first, then subscribes to the last
     * meal-plan properties, and `DispatchLambda` receives the new group.
     */
    override fun onFilterGroupSelected(filterGroup: FilterGroup) {
        val model = (target as ExploreMealPlansFragment).viewModel
        val subject = model.requestSubject
        val group = subject.value as FilterGroup?
        if (group != null) {
            if (filterGroup == group) {
                subject.onNext(filterGroup)
            } else {
                val disposables = model.loadDisposable
                disposables.d()
                val single = model.mealPlanProperties.lastOrError()
                val onSuccess = DispatchLambda(21, filterGroup, model)
                val onError = kotlinx.coroutines.e1_2(14)
                val disposable = single.subscribe(onSuccess, onError)
                o4.d.m(disposable, disposables)
            }
        }
    }

    /**
     * Posting a start resource moves observers back to a pending state after the connection drops.
     */
    override fun onBillingServiceDisconnected() {
        di.c.h(BillingMultiHandler::class.java.simpleName).a("onBillingServiceDisconnected() called")
        (target as GooglePlayBilling).productDetailsLiveData.postValue(Resource.start())
    }

    override fun get(): Any? {
        return target
    }

    /**
     * The cast happens before the check, so a wrong target type fails even for a non-empty
     * message. A null or empty message records an `_err` event with origin `auto` and the current
     * time.
     */
    override fun h(bundle: Bundle?, message: String?) {
        val empty = TextUtils.isEmpty(message)
        val measurement = target as t1_2
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        (measurement.b as z0_2).n
        measurement.B("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * The error argument is ignored; -1 is `Activity.RESULT_OK`, and a null bundle is replaced by
     * an empty one. Without an attached activity, nothing happens.
     */
    override fun i(bundle: Bundle?, error: com.facebook.u_2?) {
        val activity = (target as FacebookDialogFragment).activity
        if (activity != null) {
            val resultIntent = Intent()
            resultIntent.putExtras(bundle ?: Bundle())
            activity.setResult(-1, resultIntent)
            activity.finish()
        }
    }

    /**
     * `getShort(offset)` reads at an absolute index without moving the position, in big-endian
     * order, so bytes 0x01 0x02 give 258. With four bytes remaining, offset 2 reads bytes 2 and 3,
     * while offset 3 returns -1.
     */
    fun readShort(offset: Int): Short {
        var result = (-1).toShort()
        val buffer = target as ByteBuffer
        if (buffer.remaining() - offset >= 2) {
            result = buffer.getShort(offset)
        }
        return result
    }

    /**
     * Each reflective failure is rethrown unchecked. For `InvocationTargetException`, the cause is
     * attached, so the exception the constructor itself threw is kept.
     */
    override fun construct(): Any {
        val constructor = target as Constructor<*>
        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + na.c.b(constructor) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + na.c.b(constructor) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            na.c.a
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    override fun onBeforeAfterClick(post: Post) {
        val fragment = PostDetailFragment.createPostDetailFragment(post, "User Profile", false)
        j4.j_2.s(target as UserProfileFragment, fragment)
    }

    /**
     * A null source becomes `JsonNull` without serializing. Otherwise the runtime class, not a
     * declared type, selects the adapter, and the writer's result is returned as the tree.
     */
    fun toJsonTree(src: Any?): JsonElement {
        val gson = (target as la.z_2).c
        val tree: JsonElement
        if (src == null) {
            tree = JsonNull.INSTANCE
        } else {
            val writer = la.l_2()
            gson.toJson(src, src.javaClass, writer)
            tree = writer.a()
        }
        return tree
    }

    /**
     * Opens the same weight progress screen as `onWeightClick`.
     */
    override fun onProgressClick() {
        HomeProgressFragment.openWeightProgress(target as HomeProgressFragment)
    }

    /**
     * Returns true only when the name is absent from the target set.
     */
    fun isMissing(name: String): Boolean {
        return !(target as HashSet<String>).contains(name)
    }

    /**
     * The value from the layout is used as the insets type mask; when it is 0 or the lookup is
     * null, padding is cleared. The insets are returned unchanged, so they keep propagating.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val layout = target as SwipeBackLayout?
        var gravity = 0
        if (SwipeBackLayout.b(layout) != null) {
            gravity = SwipeBackLayout.b(layout).g()
        }
        if (gravity != 0) {
            val insets = compat.getInsets(gravity)
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
        return compat
    }

    override fun onDismiss() {
        CommunityFragments.launchCameraCapture(4096, target as ShareFragment?, false)
    }
}
