/*
 * Top-level helpers that mostly bridge RxJava streams into LiveData: each converter subscribes,
 * publishes results with postValue so any thread may emit, and adds the subscription to a
 * caller-supplied CompositeDisposable, so clearing that bag stops further updates. The
 * Resource-based converters post a loading state on subscribe, a success for each item, and an
 * error built by handleErrorWithLogging. That error takes ErrorHandler's code and message when
 * ErrorHandler returns one, and otherwise uses code 400. The remaining helpers cover Koin scope
 * wiring tied to a lifecycle, progress splitting and clamping, hex formatting, reader utilities
 * and an emulator check.
 */
@file:JvmName("RxExtensionsKt")

package app.extensions

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.room.EmptyResultSetException
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.FitnessGoal
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import di.Logger2
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.ArrayList
import java.util.Optional
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.error.MissingAndroidContextException
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback
import org.koin.android.scope.AndroidScopeComponent
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import kotlin.text.startsWith
import kotlin.text.contains

fun <T> Observable<T>.subscribeToLiveData(disposedBy: CompositeDisposable): MutableLiveData<T> {
    val data = MutableLiveData<T>()
    // Errors are only logged, so the returned LiveData keeps its last value, or none, because no
    // error state is posted.
    val disposable = subscribe({ data.postValue(it) }, { Logger2.d(it) })
    disposable.disposeWith(disposedBy)
    return data
}

fun <T> Single<T>.maybeToLiveData(disposedBy: CompositeDisposable): MutableLiveData<T> {
    val data = MutableLiveData<T>()
    subscribe({ data.postValue(it) }, { Logger2.d(it) }).disposeWith(disposedBy)
    return data
}

fun <T> Completable.completableToLiveData(disposedBy: CompositeDisposable): MutableLiveData<Resource<T>> {
    val data = MutableLiveData<Resource<T>>()
    // The loading state is posted at subscription, before any result, and success carries null
    // because a Completable has no value.
    doOnSubscribe { data.postValue(Resource.loading<T>(null)) }
        .subscribe({ data.postValue(Resource.success<T>(null)) }, { data.postValue(handleErrorWithLogging(it)) })
        .disposeWith(disposedBy)

    return data
}

fun <T> Single<T>.singleToLiveData(disposedBy: CompositeDisposable): MutableLiveData<Resource<T>> {
    val data = MutableLiveData<Resource<T>>()
    doOnSubscribe {
        data.postValue(Resource.loading<T>(null))
    }.subscribe({
        data.postValue(Resource.success(it))
    },
        {
            data.postValue(handleErrorWithLogging(it))
        }).disposeWith(disposedBy)
    return data
}

fun <T> Observable<T>.subscribeIntoLiveData(
    disposedBy: CompositeDisposable,
    singleLiveResource: MutableLiveData<Resource<T>>,
) {
    // The caller owns the LiveData, so several streams can feed one holder, and each new
    // subscription posts loading again.
    val d = doOnSubscribe {
        singleLiveResource.postValue(Resource.loading<T>(null))
    }.subscribe(
        {
            singleLiveResource.postValue(Resource.success(it))
        },
        {
            singleLiveResource.postValue(handleErrorWithLogging(it))
        })
    d.disposeWith(disposedBy)
}

fun <T> Observable<T>.observeIntoNewLiveData(disposedBy: CompositeDisposable): MutableLiveData<Resource<T>> {
    val singleLiveResource = MutableLiveData<Resource<T>>()
    this.subscribeIntoLiveData(disposedBy, singleLiveResource)
    return singleLiveResource
}


fun <T : Any> io.reactivex.subjects.BehaviorSubject<T>.forwardFirstTo(
    other: Observable<T>,
    disposedBy: CompositeDisposable
) {
    // Only the first item of other is pushed into this subject, and take(1) then ends that inner
    // subscription.
    other.take(1).subscribe {
        onNext(
            it
        )
    }.disposeWith(disposedBy)
}

/**
 * Koin's get() throws NoBeanDefFoundException when no Context is registered, and that is rethrown
 * as MissingAndroidContextException with setup guidance.
 */
fun Scope.requireKoinContext(): Context {
    return try {
        get()
    } catch (e: NoBeanDefFoundException) {
        throw MissingAndroidContextException(
            "Can't resolve Context instance." +
                    " Please use androidContext() function in your KoinApplication configuration."
        )
    }
}

fun toHexString(bytes: ByteArray): String {
    val stringBuffer = StringBuffer()
    // Each byte becomes exactly two lowercase hex digits, so the result is twice the array length;
    // bytes 10 and -1 give "0aff", because %x treats a negative Byte as unsigned.
    for (i in bytes.indices) {
        stringBuffer.append(
            String.format(
                "%02x",
                bytes[i]
            )
        )
    }
    return stringBuffer.toString()
}

/**
 * Maps one progress value onto two slots that are never both non-zero: up to 0.5 the first falls
 * from 1 to 0, and above that the second rises from 0 to 1. For example, 0.25 gives [0.5, 0] and
 * 0.75 gives [0, 0.5]. progresses must hold at least two entries and is written in place.
 */
fun splitProgress(progress: Float, progresses: FloatArray) {
    if (progress <= 0.5f) {
        progresses[0] = 1f - progress * 2
        progresses[1] = 0f
    } else {
        progresses[0] = 0f
        progresses[1] = progress * 2 - 1
    }
}

/**
 * -0.2 becomes 0 and 1.3 becomes 1; NaN fails both comparisons and is returned unchanged.
 */
fun Float.clampToUnit(): Float {
    return when {
        this < 0f -> 0f
        this > 1f -> 1f
        else -> this
    }
}


/**
 * Expects minimum <= maximum; clamp(5, 0, 3) gives 3 and clamp(-1, 0, 3) gives 0.
 */
fun clamp(value: Int, minimum: Int, maximum: Int): Int {
    return when {
        value < minimum -> minimum
        value > maximum -> maximum
        else -> value
    }
}

fun ComponentCallbacks.createLifecycleScope(
    lifecycleOwner: LifecycleOwner,
): Scope {
    // The scope id and name are derived from this component, which is also stored as the scope's
    // source.
    val scope1 = getKoin().createScope(getScopeId(), getScopeName(), this)
    scope1.registerCallback(object : ScopeCallback {
        // Closing the scope calls back into the owner, which must implement AndroidScopeComponent,
        // or the cast throws ClassCastException.
        override fun onScopeClose(scope: Scope) = (lifecycleOwner as AndroidScopeComponent).onCloseScope()
    })
    // Ties the scope to the owner's lifecycle.
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Destroying the owner closes the scope, which in turn fires the onScopeClose callback
            // registered above.
            scope1.close()
        }
    })
    return scope1
}

// Only the non-null parameter checks remain.
fun checkPlanParams(
    lossPlan: MealPlan2,
    activityLevel: ActivityLevel,
    fitnessGoal: FitnessGoal,
) {
}

// Only the non-null parameter checks remain.
fun checkWeekSettings(
    lossPlan: MealPlan2,
    weekStartDay: WeekStartDay,
    extraAllowanceOrder: ExtraAllowanceType,
    atyAllowanceMethod: ActivityAllowance,
    secondaryMetric: SecondaryMetric,
) {
}

// Only the non-null parameter checks remain.
fun checkUnits(weightUnit: WeightUnit, heightUnit: HeightUnit) {
}

fun Disposable.disposeWith(bag: CompositeDisposable) {
    bag.add(this) }

/**
 * Empty Optionals are dropped before the map, so get() is only called on present values.
 */
fun <T : Any> Observable<Optional<T>>.filterThenMap(): Observable<T> = filter {
    it.isPresent
}
    .map {
        it.get()
    }


private object RootViewLookup

fun getActivityRootView(activity: Activity?): View? {
    // Once the crash shield has flagged RootViewLookup, every lookup returns null without touching
    // the activity.
    if (CrashShieldHandler.isObjectCrashing(RootViewLookup::class.java)) {
        return null
    }
    if (null == activity) {
        return null
    }
    return try {
        val window = activity.window ?: return null
        window.decorView.rootView
    } catch (e: Exception) {
        null
    } catch (e: Throwable) {
        CrashShieldHandler.handleThrowable(e, RootViewLookup::class.java)
        null
    }
}

fun <T> handleErrorWithLogging(it: Throwable): Resource<T> {
    Logger2.e("Try to handleError on RxJavaExt")
    Logger2.e(it.localizedMessage ?: it.message)
    Logger2.e("Cause: ${it.cause?.message ?: it.cause?.toString()}")

    Logger2.d(it, it.localizedMessage ?: "TransformToLiveDataError")

    // A throwable that ErrorHandler maps supplies its own code and message; otherwise the result
    // is an error with code 400 and the throwable's localized message.
    return ErrorHandler.handleException(it)?.let { apiException ->
        Resource.error<T>(
            apiException.errorCode, apiException.errorMessage, null
        )
    }
        ?: Resource.error<T>(400, it.localizedMessage, null)

}

/**
 * Unlike handleErrorWithLogging, this skips ErrorHandler. Only an ApiException keeps its own code
 * and message, anything else becomes code 400, and EmptyResultSetException is converted without
 * debug logging.
 */
val Throwable.toErrorResource
    get() = run {
        when (this) {
            // Empty results are not logged.
            is EmptyResultSetException -> {
            }

            else -> {
                Logger2.d(this, this.localizedMessage ?: "TransformToLiveDataError")
            }
        }

        if (this is ApiException) {
            Resource.error(
                errorCode, errorMessage,
                null
            )
        } else {
            Resource.error(400, this.localizedMessage, null)
        }

    }

fun isEmulator(): Boolean {
    // Any single matching build property counts as an emulator; the brand and device test needs
    // both to start with "generic", since && binds tighter than ||.
    return Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
            || "google_sdk" == Build.PRODUCT
}

/**
 * Text made only of whitespace counts as non-empty.
 */
fun CharSequence?.isNullOrEmptyText() = this == null || isEmpty()

/**
 * The error is logged and then passed on unchanged, so the stream still terminates.
 */
fun <T> Observable<T>.logOnError(message: String): Observable<T> =
    doOnError {
        Logger2.e(message)
        Logger2.e(it.localizedMessage ?: it.message)
    }

public fun BufferedReader.readAllLines(): ArrayList<String> {
    val result = ArrayList<String>()
    // Stored lines lack their terminators, and forEachLine closes the reader when it finishes.
    forEachLine { result.add(it) }
    return result
}

@Throws(IOException::class)
public fun Reader.readAllText(): String {
    val buffer = StringWriter()
    // Copies until end of input and holds the whole text in memory; the reader is not closed here.
    copyTo(buffer)
    return buffer.toString()
}

/**
 * startWith makes loading the first item, and onErrorReturn turns an error into one final error
 * item instead of an exception. LiveDataReactiveStreams subscribes only while the LiveData has
 * active observers, so no CompositeDisposable is involved.
 */
fun <T : Any> Observable<T>.observableToLoadingLiveData(backpressureStrategy: BackpressureStrategy): LiveData<Resource<T>> {
    return LiveDataReactiveStreams.fromPublisher(
        toFlowable(backpressureStrategy)
            .map { Resource.success(it) }
            .onErrorReturn { handleErrorWithLogging<T>(it) }
            .startWith(Resource.loading<T>(null))
    )
}

/**
 * Same flow for a Single, which yields at most one success or error after loading.
 */
fun <T : Any> Single<T>.singleToLoadingLiveData(): LiveData<Resource<T>> {
    return LiveDataReactiveStreams.fromPublisher(
        toFlowable()
            .map { Resource.success(it) }
            .onErrorReturn { handleErrorWithLogging<T>(it) }
            .startWith(Resource.loading<T>(null))
    )
}
