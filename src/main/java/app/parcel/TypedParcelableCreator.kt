/*
 * Turns a Parcel into objects of one of many classes, picked by the integer passed to
 * TypedParcelableCreator; createFromParcel and newArray switch on that same integer, and any value
 * outside 0 to 28 selects Scope. Most cases share one pattern: take an end bound from y_2.M, read
 * one int header per field, pick a variable by the field id in that header, then call y_2.n once
 * after the loop and build the object from the gathered values. The other cases hand the parcel to
 * a constructor that takes it, or read raw primitives or a binder in a fixed order. The companion
 * writes a GetServiceRequest with the same field numbers that type 11 reads, so the two sides must
 * change together.
 */
package app.parcel

import android.accounts.Account
import android.media.MediaDescription
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import com.evdanor.itb.business.ui.mealplan.models.Filter
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.common.entities.Category
import com.evdanor.itb.common.entities.DeepLinkTO
import com.evdanor.itb.common.entities.GroupBrief
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.ShareEntity
import com.facebook.login.y_2
import com.facebook.share.internal.LikeContent
import com.facebook.share.internal.ShareFeedContent
import com.facebook.share.internal.o0_2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.BinderWrapper
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zax
import com.google.android.gms.common.internal.zzak
import com.google.android.gms.common.internal.zzk
import com.google.android.gms.location.places.PlaceReport
import com.qmuiteam.qmui.span.QMUICustomTypefaceSpan

import receiver.ResultReceiverInterface
import receiver.ResultReceiverProxy
import receiver.ResultReceiverStub

// One creator shared by several parcelable types; [type] selects which one is built.
class TypedParcelableCreator(@JvmField val type: Int): Parcelable.Creator<Any?> {
    /**
     * Builds one object for the fixed type, reading from the parcel's current position onward.
     * Type 18 returns null without reading anything, and type 14 returns null when the platform
     * description it reads is null.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (type) {
            0 -> {
                // Fields missing from the parcel keep these starting values, here uid 0 and a null
                // package name.
                var uid = 0
                var packageName: String? = null
                // The returned value serves as an end bound on dataPosition; each field loop below
                // keeps reading headers until the position reaches it.
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    // Each field opens with one int header. toChar keeps only its low 16 bits,
                    // which act as the field id, so a header of 0x00080002 selects id 2.
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> {
                            // The whole header, not just the id, is passed to each reader. If id 1
                            // shows up twice, the later value overwrites the earlier one.
                            uid = y_2.E(header, parcel)
                        }
                        '\u0002' -> {
                            packageName = y_2.i(header, parcel)
                        }
                        else -> {
                            // Ids not listed in this when, such as 3 here, go to y_2.K instead of
                            // filling a variable.
                            y_2.K(header, parcel)
                        }
                    }
                }
                // Called once with the same end bound after the loop exits; every field-loop case
                // keeps this order before constructing its result.
                y_2.n(end, parcel)
                ClientIdentity(uid, packageName)
            }
            1 -> {
                // Field 2 fills the invocation list element by element with
                // MethodInvocation.CREATOR; without field 2 the list reaches TelemetryData as
                // null.
                var invocations : List<MethodInvocation>? = null
                var version = 0
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> {
                            version = y_2.E(header, parcel)
                        }
                        '\u0002' -> {
                            invocations = y_2.m(parcel, header, MethodInvocation.CREATOR)
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                TelemetryData(version, invocations)
            }
            2 -> {
                var methodKey = 0
                var resultCode = 0
                var connectionResultCode = 0
                var startTime = 0L
                var endTime = 0L
                var moduleId : String? = null
                var entryPoint : String? = null
                var serviceId = 0
                // latency starts at -1 rather than 0, so a parcel without field 9 yields -1 for it
                // while the other missing ints yield 0.
                var latency = -1
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    // Ids 8 and 9 are written with the '\b' and '\t' escapes, which are chars 8
                    // and 9.
                    when (header.toChar()) {
                        '\u0001' -> {
                            methodKey = y_2.E(header, parcel)
                        }
                        '\u0002' -> {
                            resultCode = y_2.E(header, parcel)
                        }
                        '\u0003' -> {
                            connectionResultCode = y_2.E(header, parcel)
                        }
                        '\u0004' -> {
                            // Ids 4 and 5 go through y_2.G into Long variables, unlike the Int
                            // fields read with y_2.E.
                            startTime = y_2.G(header, parcel)
                        }
                        '\u0005' -> {
                            endTime = y_2.G(header, parcel)
                        }
                        '\u0006' -> {
                            moduleId = y_2.i(header, parcel)
                        }
                        '\u0007' -> {
                            entryPoint = y_2.i(header, parcel)
                        }
                        '\b' -> {
                            serviceId = y_2.E(header, parcel)
                        }
                        '\t' -> {
                            latency = y_2.E(header, parcel)
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                MethodInvocation(methodKey, resultCode, connectionResultCode, startTime, endTime, moduleId, entryPoint, serviceId, latency)
            }
            3 -> {
                var versionCode = 0
                var account: Account? = null
                var sessionId = 0
                var googleSignInAccount : GoogleSignInAccount? = null
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> {
                            versionCode = y_2.E(header, parcel)
                        }
                        '\u0002' -> {
                            // Nested parcelables are read with their own CREATOR and cast to the
                            // nullable type; that cast accepts null, so an absent account stays
                            // null.
                            account = y_2.h(parcel, header, Account.CREATOR) as Account?
                        }
                        '\u0003' -> {
                            sessionId = y_2.E(header, parcel)
                        }
                        '\u0004' -> {
                            googleSignInAccount = y_2.h(parcel, header, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                zat(versionCode, account, sessionId, googleSignInAccount)
            }
            4 -> {
                var versionCode = 0
                var iBinder: IBinder? = null
                var connectionResult: ConnectionResult? = null
                var saveDefaultAccount = false
                var fromCrossClientAuth = false
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> {
                            versionCode = y_2.E(header, parcel)
                        }
                        '\u0002' -> {
                            // Field 2 is read as an IBinder through y_2.D rather than through a
                            // CREATOR.
                            iBinder = y_2.D(header, parcel)
                        }
                        '\u0003' -> {
                            connectionResult = y_2.h(parcel, header, ConnectionResult.CREATOR) as ConnectionResult?
                        }
                        '\u0004' -> {
                            // Boolean fields use y_2.A; both flags stay false when their ids are
                            // absent.
                            saveDefaultAccount = y_2.A(header, parcel)
                        }
                        '\u0005' -> {
                            fromCrossClientAuth = y_2.A(header, parcel)
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                zav(versionCode, iBinder, connectionResult, saveDefaultAccount, fromCrossClientAuth)
            }
            5 -> {
                var versionCode = 0
                var buttonSize = 0
                var colorScheme = 0
                var scopes: Array<Scope>? = null
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> {
                            versionCode = y_2.E(header, parcel)
                        }
                        '\u0002' -> {
                            buttonSize = y_2.E(header, parcel)
                        }
                        '\u0003' -> {
                            colorScheme = y_2.E(header, parcel)
                        }
                        '\u0004' -> {
                            // The Scope array from y_2.l is cast unchecked to Array<Scope>?.
                            scopes = y_2.l(parcel, header, Scope.CREATOR) as Array<Scope>?
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                zax(versionCode, buttonSize, colorScheme, scopes)
            }
            6 -> {
                var invocationTelemetryEnabled = false
                var version = 0
                var timingTelemetryEnabled = false
                var batchPeriodMillis = 0
                var maxInvocationsInBatch = 0
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> {
                            // Field 1 fills version even though the constructor below takes
                            // invocationTelemetryEnabled first; arguments are positional, so the
                            // call order decides where each value lands, not the id.
                            version = y_2.E(header, parcel)
                        }
                        '\u0002' -> {
                            invocationTelemetryEnabled = y_2.A(header, parcel)
                        }
                        '\u0003' -> {
                            timingTelemetryEnabled = y_2.A(header, parcel)
                        }
                        '\u0004' -> {
                            batchPeriodMillis = y_2.E(header, parcel)
                        }
                        '\u0005' -> {
                            maxInvocationsInBatch = y_2.E(header, parcel)
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                RootTelemetryConfiguration(invocationTelemetryEnabled, version, timingTelemetryEnabled, batchPeriodMillis, maxInvocationsInBatch)
            }
            7 -> {
                var versionCode = 0
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            versionCode = y_2.E(header, parcel)
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                // Only field 1 is kept; any other id goes to y_2.K.
                zzak(versionCode)
            }
            // Type 8 passes the parcel to the BinderWrapper constructor instead of using the field
            // loop.
            8 -> BinderWrapper(parcel)
            9 -> {
                var bundle: Bundle? = null
                var features: Array<Feature>? = null
                var connectionType = 0
                var telemetryConfiguration : ConnectionTelemetryConfiguration? = null
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> {
                            // Field 1 becomes the Bundle that y_2.e returns.
                            bundle = y_2.e(header, parcel)
                        }
                        '\u0002' -> {
                            features = y_2.l(parcel, header, Feature.CREATOR) as Array<Feature>?
                        }
                        '\u0003' -> {
                            connectionType = y_2.E(header, parcel)
                        }
                        '\u0004' -> {
                            telemetryConfiguration = y_2.h(parcel, header, ConnectionTelemetryConfiguration.CREATOR) as ConnectionTelemetryConfiguration?
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                // zzk is created with its no-arg constructor and filled only after the loop, once
                // all fields and y_2.n have run.
                zzk().apply {
                    this.b = bundle
                    this.c = features
                    this.d = connectionType
                    this.e = telemetryConfiguration
                }
            }
            10 -> {
                var rootConfiguration : RootTelemetryConfiguration? = null
                var allowedMethodKeys : IntArray? = null
                var disallowedMethodKeys : IntArray? = null
                var invocationTelemetryEnabled = false
                var timingTelemetryEnabled = false
                var maxInvocationsLogged = 0
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> {
                            rootConfiguration = y_2.h(parcel, header, RootTelemetryConfiguration.CREATOR) as RootTelemetryConfiguration?
                        }
                        '\u0002' -> {
                            invocationTelemetryEnabled = y_2.A(header, parcel)
                        }
                        '\u0003' -> {
                            timingTelemetryEnabled = y_2.A(header, parcel)
                        }
                        '\u0004' -> {
                            // Ids 4 and 6 both read int arrays through y_2.g; a missing one stays
                            // null and is passed on as null.
                            allowedMethodKeys = y_2.g(header, parcel)
                        }
                        '\u0005' -> {
                            maxInvocationsLogged = y_2.E(header, parcel)
                        }
                        '\u0006' -> {
                            disallowedMethodKeys = y_2.g(header, parcel)
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                // Argument order differs from id order: the allowed keys from field 4 come before
                // the count from field 5, and the disallowed keys from field 6 go last.
                ConnectionTelemetryConfiguration(rootConfiguration, invocationTelemetryEnabled, timingTelemetryEnabled, allowedMethodKeys, maxInvocationsLogged, disallowedMethodKeys)
            }
            11 -> {
                // Scopes and both feature arrays start from GetServiceRequest.p and
                // GetServiceRequest.q instead of null, and the bundle starts empty, so a request
                // lacking those fields still gets these values. apiFeatures starts as the same
                // array as defaultFeatures.
                var scopes: Array<Scope>? = GetServiceRequest.p
                var bundle: Bundle? = Bundle()
                var defaultFeatures: Array<Feature>? = GetServiceRequest.q
                var apiFeatures : Array<Feature>? = defaultFeatures
                var attributionTag : String? = null
                var binder : IBinder? = null
                var account : Account? = null
                var callingPackage : String? = null
                var clientVersion = 0
                var version = 0
                var serviceId = 0
                var supportsConnectionInfo = false
                var requestId = 0
                var requestingTelemetry = false
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    // Ids run from 1 to 15 with 9 absent, so a header with id 9 falls to the else
                    // branch. The escapes '\n' and '\r' stand for ids 10 and 13.
                    when (header.toChar()) {
                        '\u0001' -> {
                            version = y_2.E(header, parcel)
                        }
                        '\u0002' -> {
                            serviceId = y_2.E(header, parcel)
                        }
                        '\u0003' -> {
                            clientVersion = y_2.E(header, parcel)
                        }
                        '\u0004' -> {
                            callingPackage = y_2.i(header, parcel)
                        }
                        '\u0005' -> {
                            binder = y_2.D(header, parcel)
                        }
                        '\u0006' -> {
                            scopes = y_2.l(parcel, header, Scope.CREATOR) as Array<Scope>?
                        }
                        '\u0007' -> {
                            // Field 7 replaces the empty starting Bundle with whatever y_2.e
                            // returns.
                            bundle = y_2.e(header, parcel)
                        }
                        '\b' -> {
                            account = y_2.h(parcel, header, Account.CREATOR) as Account?
                        }
                        '\n' -> {
                            defaultFeatures = y_2.l(parcel, header, Feature.CREATOR) as Array<Feature>?
                        }
                        '\u000b' -> {
                            apiFeatures = y_2.l(parcel, header, Feature.CREATOR) as Array<Feature>?
                        }
                        '\u000c' -> {
                            supportsConnectionInfo = y_2.A(header, parcel)
                        }
                        '\r' -> {
                            requestId = y_2.E(header, parcel)
                        }
                        '\u000e' -> {
                            requestingTelemetry = y_2.A(header, parcel)
                        }
                        '\u000f' -> {
                            attributionTag = y_2.i(header, parcel)
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                GetServiceRequest(version, serviceId, clientVersion, callingPackage, binder, scopes, bundle, account, defaultFeatures, apiFeatures, supportsConnectionInfo, requestId, requestingTelemetry, attributionTag)
            }
            12 -> {
                var versionCode = 0
                var source: String? = null
                var tag : String? = null
                var placeId: String? = null
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    // Field 2 fills placeId and field 4 fills source, although the variables are
                    // declared in another order; only the ids decide which variable gets a value.
                    when (header.toChar()) {
                        '\u0001' -> {
                            versionCode = y_2.E(header, parcel)
                        }
                        '\u0002' -> {
                            placeId = y_2.i(header, parcel)
                        }
                        '\u0003' -> {
                            tag = y_2.i(header, parcel)
                        }
                        '\u0004' -> {
                            source = y_2.i(header, parcel)
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                PlaceReport(versionCode, placeId, tag, source)
            }
            13 -> {
                // Types 13 and 15 leave the whole read to a constructor that takes the parcel.
                MediaBrowserCompat.MediaItem(parcel)
            }
            14 -> {
                // Type 14 reads a platform MediaDescription first and copies its parts into a
                // MediaDescriptionCompat.
                val description = MediaDescription.CREATOR.createFromParcel(parcel)

                if (description != null) {
                    val mediaId = android.support.v4.media.h_2.g(description)
                    val title = android.support.v4.media.h_2.i(description)
                    val subtitle = android.support.v4.media.h_2.h(description)
                    val descriptionText = android.support.v4.media.h_2.c(description)
                    val iconBitmap = android.support.v4.media.h_2.e(description)
                    val iconUri = android.support.v4.media.h_2.f(description)
                    var extras = android.support.v4.media.h_2.d(description)

                    if (extras != null) {
                        android.support.v4.media.session.h_2.a(extras)

                        // Extras that cannot be unparceled are dropped.
                        try {
                            // Reading isEmpty makes the Bundle unparcel its contents, which is the
                            // point where a BadParcelableException would surface.
                            extras.isEmpty
                        } catch (e: BadParcelableException) {
                            extras = null
                        }
                    }
                    // A media URI stored in extras under the MEDIA_URI key takes priority over the
                    // one derived from the description a few lines below.
                    val mediaUri: Uri? = if (extras != null) {
                        extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        null
                    }
                    if (mediaUri != null) {
                        // If extras hold only the URI and the null-bundle flag, the bundle becomes
                        // null: two keys, MEDIA_URI and NULL_BUNDLE_FLAG, give null extras. With a
                        // third key "x", both marker keys are removed and only "x" remains.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null
                        } else {
                            extras!!.remove("android.support.v4.media.description.MEDIA_URI")
                            extras!!.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // Without a URI from extras, the value of android.support.v4.media.i.a for the
                    // description is used instead.
                    val resolvedMediaUri = mediaUri ?: android.support.v4.media.i.a(description)
                    val compat = MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, resolvedMediaUri)
                    compat.j = description
                    compat
                } else {
                    null
                }
            }
            15 -> {
                MediaMetadataCompat(parcel)
            }
            16 -> {
                // The int is read before the float, so the writer must emit them in that same
                // order.
                RatingCompat(parcel.readInt(), parcel.readFloat())
            }
            17 -> {
                var localReceiver : ResultReceiverInterface? = null
                var remote : ResultReceiverInterface? = null
                val receiver = ResultReceiver()
                // The parcel carries only a strong binder; when it is null the receiver is left
                // with no remote side.
                val binder = parcel.readStrongBinder()
                // Read for its side effect of initializing the stub class.
                val transactionCode = ResultReceiverStub.TRANSACTION_SEND

                if (binder == null) {
                    remote = null
                } else {
                    // queryLocalInterface returns a non-null object when the binder lives in this
                    // process; that object is used directly if it implements
                    // ResultReceiverInterface.
                    val localInterface = binder.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR)
                    if (localInterface != null) {
                        if (localInterface is ResultReceiverInterface) {
                            localReceiver = localInterface
                        }
                    }
                    // Otherwise a ResultReceiverProxy is made that holds the binder in
                    // remoteBinder.
                    remote = if (localReceiver != null) localReceiver else {
                        ResultReceiverProxy().apply {
                            remoteBinder = binder
                        }
                    }
                }
                // Whatever was chosen, the local object, the proxy or null, is stored on the
                // receiver before it is returned.
                receiver.b = remote
                receiver
            }
            18 -> {
                // Type 18 reads nothing from the parcel and returns null.
                null
            }
            19 -> {
                // Label, checked flag and value are read in that order, while the Filter
                // constructor takes checked last; any nonzero int counts as checked.
                val label = parcel.readString()
                val checked = parcel.readInt() != 0
                val value = parcel.readString()
                Filter(label, value, checked)
            }
            20 -> {
                val name = parcel.readString()
                // A count comes before the filters: a count of 3 reads three Filters through
                // Filter.CREATOR, each starting where the previous one stopped, and a count of 0
                // gives an empty list.
                var remaining: Int = parcel.readInt()
                var paths: MutableList<Filter> = ArrayList(remaining)
                while (remaining != 0) {
                    paths.add(Filter.CREATOR.createFromParcel(parcel))
                    --remaining
                }
                FilterGroup(name, paths)
            }
            21 -> {
                // Types 21 to 28 each pass the parcel to that class's own parcel constructor.
                Category(parcel)
            }
            22 -> {
                DeepLinkTO(parcel)
            }
            23 -> {
                GroupBrief(parcel)
            }
            24 -> {
                IngredientFood(parcel)
            }
            25 -> {
                Media(parcel)
            }
            26 -> {
                ShareEntity(parcel)
            }
            27 -> {
                LikeContent(parcel)
            }
            28 -> {
                ShareFeedContent(parcel)
            }
            else -> {
                // Any type outside 0 to 28, negative values included, reaches this branch and
                // builds a Scope from fields 1 and 2.
                var versionCode = 0
                var scopeUri: String? = null
                val end = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> {
                            versionCode = y_2.E(header, parcel)
                        }
                        '\u0002' -> {
                            scopeUri = y_2.i(header, parcel)
                        }
                        else -> {
                            y_2.K(header, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                Scope(versionCode, scopeUri)
            }
        }
    }

    /**
     * Returns an array whose runtime element type is the class for the same type number. The
     * unchecked cast changes only the static type, so storing an object of another class in it
     * would throw ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> arrayOfNulls<ClientIdentity>(size)
            1 -> arrayOfNulls<TelemetryData>(size)
            2 -> arrayOfNulls<MethodInvocation>(size)
            3 -> arrayOfNulls<zat>(size)
            4 -> arrayOfNulls<zav>(size)
            5 -> arrayOfNulls<zax>(size)
            6 -> arrayOfNulls<RootTelemetryConfiguration>(size)
            7 -> arrayOfNulls<zzak>(size)
            8 -> arrayOfNulls<BinderWrapper>(size)
            9 -> arrayOfNulls<zzk>(size)
            10 -> arrayOfNulls<ConnectionTelemetryConfiguration>(size)
            11 -> arrayOfNulls<GetServiceRequest>(size)
            12 -> arrayOfNulls<PlaceReport>(size)
            13 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            14 -> arrayOfNulls<MediaDescriptionCompat>(size)
            15 -> arrayOfNulls<MediaMetadataCompat>(size)
            16 -> arrayOfNulls<RatingCompat>(size)
            17 -> arrayOfNulls<ResultReceiver>(size)
            18 -> arrayOfNulls<QMUICustomTypefaceSpan>(size)
            19 -> arrayOfNulls<Filter>(size)
            20 -> arrayOfNulls<FilterGroup>(size)
            21 -> arrayOfNulls<Category>(size)
            22 -> arrayOfNulls<DeepLinkTO>(size)
            23 -> arrayOfNulls<GroupBrief>(size)
            24 -> arrayOfNulls<IngredientFood>(size)
            25 -> arrayOfNulls<Media>(size)
            26 -> arrayOfNulls<ShareEntity>(size)
            27 -> arrayOfNulls<LikeContent>(size)
            28 -> arrayOfNulls<ShareFeedContent>(size)
            else -> arrayOfNulls<Scope>(size)
        } as Array<Any?>
    }

    companion object {
        /**
         * Writes a GetServiceRequest with the field numbers that type 11 reads back, 1 to 15 with
         * 9 skipped, so a change to either side must be mirrored in the other.
         */
        @JvmStatic
        fun writeGetServiceRequest(getServiceRequest: GetServiceRequest, parcel: Parcel, flags: Int) {
            // The value returned here is kept and handed to o0_2.X at the end, so every field
            // write has to sit between those two calls.
            val start = o0_2.V(20293, parcel)
            // Fields 1, 2, 3, 12, 13 and 14 are each written as an o0_2.Y call carrying the field
            // number, followed by one writeInt.
            o0_2.Y(parcel, 1, 4)
            parcel.writeInt(getServiceRequest.b)
            o0_2.Y(parcel, 2, 4)
            parcel.writeInt(getServiceRequest.c)
            o0_2.Y(parcel, 3, 4)
            parcel.writeInt(getServiceRequest.d)
            o0_2.Q(parcel, 4, getServiceRequest.e, false)
            o0_2.M(parcel, 5, getServiceRequest.f)
            // flags is passed on to the nested parcelable and array writes for fields 6, 8, 10 and
            // 11.
            o0_2.T(parcel, 6, getServiceRequest.g, flags)
            o0_2.J(parcel, 7, getServiceRequest.h)
            o0_2.P(parcel, 8, getServiceRequest.i, flags, false)
            o0_2.T(parcel, 10, getServiceRequest.j, flags)
            o0_2.T(parcel, 11, getServiceRequest.k, flags)
            o0_2.Y(parcel, 12, 4)
            // Booleans are written as the int 1 or 0.
            parcel.writeInt(if (getServiceRequest.l) 1 else 0)
            o0_2.Y(parcel, 13, 4)
            parcel.writeInt(getServiceRequest.m)
            o0_2.Y(parcel, 14, 4)
            parcel.writeInt(if (getServiceRequest.n) 1 else 0)
            o0_2.Q(parcel, 15, getServiceRequest.o, false)
            o0_2.X(start, parcel)
        }
    }
}
