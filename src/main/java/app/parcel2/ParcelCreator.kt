/*
 * Rebuilds objects from a Parcel according to a fixed kind number and makes matching typed arrays.
 * Kinds 0, 2 to 17, 25 and 26 hand the parcel to the target type's own constructor. Kind 1 does
 * that and then reads more. The other kinds read every field here, either in a fixed sequence or
 * by tagged ids inside a bounded block. createFromParcel and newArray share one numbering, and any
 * kind outside 0 to 28 takes the AccountChangeEventsRequest branch in both.
 */
package app.parcel2

import android.accounts.Account
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import coil.compose.q_2
import coil.memory.MemoryCache

import app.glue.MultiHandler

import com.facebook.login.y_2
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.ShareMessengerGenericTemplateContent
import com.facebook.share.model.ShareMessengerGenericTemplateElement
import com.facebook.share.model.ShareMessengerMediaTemplateContent
import com.facebook.share.model.ShareMessengerOpenGraphMusicTemplateContent
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.model.ShareOpenGraphAction
import com.facebook.share.model.ShareOpenGraphContent
import com.facebook.share.model.ShareOpenGraphObject
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.auth.AccountChangeEvent
import com.google.android.gms.auth.AccountChangeEventsRequest
import com.google.android.gms.common.server.response.FastJsonResponse
import com.google.android.gms.common.server.response.SafeParcelResponse
import com.google.android.gms.common.server.response.zal
import com.google.android.gms.common.server.response.zam
import com.google.android.gms.common.server.response.zan
import com.google.android.gms.common.stats.WakeLockEvent
import com.google.android.material.badge.BadgeState
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.entity.Item

import java.util.Locale

/**
 * kind is fixed at construction, so an instance only ever builds and allocates one type.
 */
class ParcelCreator(val kind:Int) : Parcelable.Creator<Any> {

    /**
     * Reads from the parcel's current position onward, so the caller must place it at the start of
     * this object's data; every branch returns a newly built object.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // kind is checked on every call; kinds 0 to 28 each match one branch below.
        when (kind) {
            // Delegating kinds leave field order and null handling entirely to the target's Parcel
            // constructor.
            0 -> return GameRequestContent(parcel)
            1 -> {
                // The constructor reads the shared content fields first; the effect id, arguments
                // and textures come after it, in that order, matching how they were written.
                var baseAudioContent: ShareCameraEffectContent = ShareCameraEffectContent(parcel);
                var effectId: String? = null
                effectId = parcel.readString()
                baseAudioContent.h =  effectId
                var cameraEffectArguments: CameraEffectArguments? = null
                // The arguments are rebuilt rather than kept: a fresh Bundle goes into c_2 of a
                // q_2 instance, the read object's b bundle is copied into it, and a new
                // CameraEffectArguments is built from that instance. If none was written, the copy
                // is skipped and i still gets an object, built around the empty bundle.
                var cameraEffectArgumentsBuilder: q_2 = q_2(14, false);
                val argumentsBundle = Bundle()
                cameraEffectArgumentsBuilder.c_2 = argumentsBundle
                cameraEffectArguments = parcel.readParcelable(CameraEffectArguments::class.java.getClassLoader())
                cameraEffectArguments?.let { val b = it.b;  argumentsBundle.putAll(b) }
                baseAudioContent.i = CameraEffectArguments(cameraEffectArgumentsBuilder);
                var cameraEffectTextures: CameraEffectTextures? = null
                // Textures follow the same pattern, with the fresh bundle stored in initialTarget
                // of a MultiHandler, so j is likewise never left null.
                var cameraEffectTexturesBuilder: MultiHandler = MultiHandler(18, false);
                val texturesBundle = Bundle()
                cameraEffectTexturesBuilder.initialTarget = texturesBundle
                cameraEffectTextures = parcel.readParcelable(CameraEffectTextures::class.java.getClassLoader())
                cameraEffectTextures?.let { val b = it.b;  texturesBundle.putAll(b) }
                baseAudioContent.j = CameraEffectTextures(cameraEffectTexturesBuilder);
                return baseAudioContent
            }
            2 -> return ShareHashtag(parcel)
            3 -> return ShareLinkContent(parcel)
            4 -> return ShareMediaContent(parcel)
            5 -> return ShareMessengerGenericTemplateContent(parcel)
            6 -> return ShareMessengerGenericTemplateElement(parcel)
            7 -> return ShareMessengerMediaTemplateContent(parcel)
            8 -> return ShareMessengerOpenGraphMusicTemplateContent(parcel)
            9 -> return ShareMessengerURLActionButton(parcel)
            10 -> return ShareOpenGraphAction(parcel)
            11 -> return ShareOpenGraphContent(parcel)
            12 -> return ShareOpenGraphObject(parcel)
            13 -> return SharePhoto(parcel)
            14 -> return SharePhotoContent(parcel)
            15 -> return ShareStoryContent(parcel)
            16 -> return ShareVideo(parcel)
            17 -> return ShareVideoContent(parcel)
            18 -> {
                var num: Int;
                var code: Int;
                // Stays null when id 3 is absent; otherwise it is built by
                // FastJsonResponse.Field.CREATOR and cast.
                var field: FastJsonResponse.Field<*, *>? = null
                var obj: String? = null
                var end: Int = y_2.M(parcel)
                num = 0
                // Fields may appear in any order; only their ids decide where a value lands, and a
                // repeated id overwrites the earlier value.
                while (parcel.dataPosition() < end) {
                    code = parcel.readInt()
                    when (code.toChar()) {
                        '\u0001' -> num = y_2.E(code, parcel)
                        '\u0002' -> obj = y_2.i(code, parcel)
                        '\u0003' -> field = y_2.h(
                            parcel,
                            code,
                            FastJsonResponse.Field.CREATOR
                        ) as FastJsonResponse.Field<*, *>?
                        else -> y_2.K(code, parcel)
                    }
                }
                y_2.n(end, parcel)
                // Constructor order here matches id order: int, string, field.
                return zam(num, obj, field)
            }

            19 -> {
                var code: Int
                // List elements are built by zal.CREATOR, not by this class; without id 2 the list
                // stays null.
                var list: ArrayList<zal>? = null
                var obj: String? = null
                var prev: Int = 0
                var end: Int = y_2.M(parcel)

                while (parcel.dataPosition() < end) {
                    code = parcel.readInt()
                    when (code.toChar()) {
                        '\u0001' -> prev = y_2.E(code, parcel)
                        '\u0002' -> list = y_2.m(parcel, code, zal.CREATOR)
                        '\u0003' -> obj = y_2.i(code, parcel)
                        else -> y_2.K(code, parcel)
                    }
                }
                y_2.n(end, parcel)
                // The string (id 3) is passed before the list (id 2), so constructor order differs
                // from id order.
                return zan(prev, obj, list)
            }
            20 -> {
                var code: Int
                var obj: String? = null
                var list: ArrayList<zam>? = null
                var end: Int = y_2.M(parcel)
                var prev: Int = 0

                while (parcel.dataPosition() < end) {
                    code = parcel.readInt()
                    when (code.toChar()) {
                        '\u0001' -> prev = y_2.E(code, parcel)
                        '\u0002' -> obj = y_2.i(code, parcel)
                        '\u0003' -> list = y_2.m(parcel, code, zam.CREATOR)
                        else -> y_2.K(code, parcel)
                    }
                }
                y_2.n(end, parcel)
                // Here the string is id 2 and the zam list is id 3, the reverse of the zan layout,
                // and constructor order follows id order.
                return zal(prev, obj, list)
            }

            21 -> {
                var num: Int
                var code: Int
                var bb: Parcel? = null
                var suppress: zan? = null
                // Id 2 holds a length-prefixed block of raw bytes rather than a single value.
                var end: Int = y_2.M(parcel)
                var prev: Int = 0

                while (parcel.dataPosition() < end) {
                    code = parcel.readInt()
                    when (code.toChar()) {
                        '\u0001' -> prev = y_2.E(code, parcel)
                        '\u0002' -> {
                            // copy the embedded parcel bytes into a separate parcel
                            num = y_2.I(code, parcel)
                            // code now holds the start of the embedded bytes, taken right after
                            // y_2.I returns; num is used as their byte length.
                            code = parcel.dataPosition()
                            // A zero length yields a null parcel, not an empty one.
                            if (num == 0) {
                                bb = null
                            } else {
                                bb = Parcel.obtain()
                                // num bytes from the recorded start are copied into the newly
                                // obtained parcel. The source position is then set past them so
                                // the next header is read after the block; a start of 40 with
                                // length 12 resumes reading at 52.
                                bb.appendFrom(parcel, code, num)
                                parcel.setDataPosition(code + num)
                            }
                        }
                        '\u0003' -> suppress = y_2.h(parcel, code, zan.CREATOR) as zan?
                        else -> y_2.K(code, parcel)
                    }
                }
                y_2.n(end, parcel)
                // The obtained parcel is handed to SafeParcelResponse and is not recycled in this
                // method.
                return SafeParcelResponse(prev, bb, suppress)
            }

            22 -> {
                var num: Int = 0
                var code: Int
                var obj: String? = null
                var secondLong: Long = 0
                var cf: Float = 0f
                var thirdLong: Long = 0
                var booleanValue: Boolean = false
                var obj3: String? = null
                var obj4: String? = null
                var obj5: String? = null
                var extraInt: Int = 0
                var end: Int = y_2.M(parcel)
                var array2: ArrayList<String>? = null
                var intValue: Int = 0
                var l: Long = 0
                var obj2: String? = null
                var prev: Int = 0

                // Ids 3, 7 and 9 have no branch and are passed to y_2.K like any unknown id; '\b',
                // '\n' and '\r' stand for ids 8, 10 and 13.
                while (parcel.dataPosition() < end) {
                    code = parcel.readInt()
                    when (code.toChar()) {
                        '\u0001' -> intValue = y_2.E(code, parcel)
                        '\u0002' -> l = y_2.G(code, parcel)
                        '\u0004' -> obj2 = y_2.i(code, parcel)
                        '\u0005' -> num = y_2.E(code, parcel)
                        '\u0006' -> array2 = y_2.k(code, parcel)
                        '\b' -> secondLong = y_2.G(code,parcel)
                        '\n' -> obj3 = y_2.i(code,parcel)
                        '\u000b' -> prev = y_2.E(code,parcel)
                        '\u000c' -> obj = y_2.i(code,parcel)
                        '\r' -> obj4 = y_2.i(code,parcel)
                        '\u000e' -> extraInt = y_2.E(code,parcel)
                        '\u000f' -> cf = y_2.C(code,parcel)
                        '\u0010' -> thirdLong = y_2.G(code,parcel)
                        '\u0011' -> obj5 = y_2.i(code,parcel)
                        '\u0012' -> booleanValue = y_2.A(code,parcel)
                        else -> y_2.K(code, parcel)
                    }
                }
                y_2.n(end, parcel)

                // Arguments follow constructor order, not id order: ids 1, 2, 11, 4, 5, 6, 12, 8,
                // 14, 10, 13, 15, 16, 17, 18.
                return WakeLockEvent(
                    intValue,
                    l,
                    prev,
                    obj2,
                    num,
                    array2,
                    obj,
                    secondLong,
                    extraInt,
                    obj3,
                    obj4,
                    cf,
                    thirdLong,
                    obj5,
                    booleanValue
                )
            }
            23 -> {
                // This untagged layout is read strictly in writer order: one int, seven nullable
                // Ints, three ints, a string, an int, seven more nullable Ints, a nullable Boolean
                // and a Locale. Any shift in that order misreads every later field.
                var baseSavedState = BadgeState.State(0);
                baseSavedState.j = 255
                baseSavedState.k = -2
                baseSavedState.l = -2
                baseSavedState.r = true
                baseSavedState.b = parcel.readInt()
                // Each readSerializable result is cast with as, so a value of another type throws
                // ClassCastException while a written null stays null.
                baseSavedState.c = parcel.readSerializable() as Int?
                baseSavedState.d = parcel.readSerializable() as Int?
                baseSavedState.e = parcel.readSerializable() as Int?
                baseSavedState.f = parcel.readSerializable() as Int?
                baseSavedState.g = parcel.readSerializable() as Int?
                baseSavedState.h = parcel.readSerializable() as Int?
                baseSavedState.i = parcel.readSerializable() as Int?
                baseSavedState.j = parcel.readInt()
                baseSavedState.k = parcel.readInt()
                baseSavedState.l = parcel.readInt()
                baseSavedState.n = parcel.readString()
                baseSavedState.o = parcel.readInt()
                baseSavedState.q = parcel.readSerializable() as Int?
                baseSavedState.s = parcel.readSerializable() as Int?
                baseSavedState.t = parcel.readSerializable() as Int?
                baseSavedState.u = parcel.readSerializable() as Int?
                baseSavedState.v = parcel.readSerializable() as Int?
                baseSavedState.w = parcel.readSerializable() as Int?
                baseSavedState.x = parcel.readSerializable() as Int?
                baseSavedState.r = parcel.readSerializable() as Boolean?
                baseSavedState.m = parcel.readSerializable() as Locale?
                return (baseSavedState)
            }

            24 -> {
                // !! throws NullPointerException if the key, or any name or value below, was
                // written as null.
                val key: String = parcel.readString()!!
                val num: Int = parcel.readInt()
                // num also sets the initial capacity, so a negative count throws
                // IllegalArgumentException and zero gives an empty map.
                val map: MutableMap<String, String> = LinkedHashMap(num)
                var bb: Int = 0
                while (bb < num) {
                    val name: String = parcel.readString()!!
                    val value: String = parcel.readString()!!
                    // LinkedHashMap keeps written order, and a repeated name replaces the earlier
                    // value: pairs (w, 1) then (w, 2) leave one entry w=2, so the map can hold
                    // fewer than num entries.
                    map.put(name, value)
                    bb++
                }
                return MemoryCache.Key(key, map)
            }

            25 -> return Album(parcel)
            26 -> return Item(parcel)
            27 -> {
                var mYVals: Entry = Entry()
                mYVals.e = 0.0f
                // Reads e and b as floats, then an int flag; only a flag of 1 means a parcelable
                // follows.
                mYVals.e = parcel.readFloat()
                mYVals.b = parcel.readFloat()
                if (parcel.readInt() == 1) {
                    // This read uses the class loader of Any; any other flag value leaves c
                    // unchanged.
                    mYVals.c = parcel.readParcelable<Parcelable>(Any::class.java.classLoader)
                }
                return mYVals
            }

            28 -> {
                var code: Int

                var extraString: String? = null
                var thirdInt: Int = 0
                var l: Long = 0

                var secondInt: Int = 0

                var end: Int = y_2.M(parcel)

                var array2: String? = null
                var i: Int = 0

                while (parcel.dataPosition() < end) {
                    code = parcel.readInt()
                    when (code.toChar()) {
                        '\u0001' -> i = y_2.E(code, parcel)
                        '\u0002' -> l = y_2.G(code, parcel)
                        '\u0003' -> array2 = y_2.i(code, parcel)
                        '\u0004' -> secondInt = y_2.E(code, parcel)
                        '\u0005' -> thirdInt = y_2.E(code, parcel)
                        '\u0006' -> extraString = y_2.i(code, parcel);
                        else -> y_2.K(code, parcel)
                    }
                }
                y_2.n(end,parcel);
                // Constructor order matches id order: int 1, long 2, string 3, ints 4 and 5,
                // string 6.
                return AccountChangeEvent(
                    i,
                    l,
                    array2, secondInt, thirdInt, extraString)
            }

            else -> {
                // Every kind not matched above, including negatives and values over 28, is read as
                // this layout.
                var account: Account? = null
                var s: String? = null
                var end: Int = y_2.M(parcel)
                var i: Int = 0
                var num: Int = 0

                while (parcel.dataPosition() < end) {
                    val regCode: Int = parcel.readInt()
                    var code = regCode.toChar()
                    // The nested ifs act as a when over ids 1 to 4: ints for 1 and 2, a string for
                    // 3, and an Account built by Account.CREATOR for 4; other ids go to y_2.K.
                    if (code == 1.toChar()) {
                        i = y_2.E(regCode, parcel)
                    } else {
                        if (code != 2.toChar()) {
                            if (code != 3.toChar()) {
                                if (code != 4.toChar()) {
                                    y_2.K(regCode, parcel)
                                } else {
                                    account = y_2.h(
                                        parcel,
                                        regCode, Account.CREATOR
                                    ) as Account?
                                }
                            } else {
                                s = y_2.i(regCode, parcel)
                            }
                        } else {
                            num = y_2.E(regCode, parcel)
                        }
                    }
                }
                y_2.n(end, parcel)
                // Arguments are passed in id order 1, 2, 3, 4.
                return AccountChangeEventsRequest(
                    i,
                    num, s, account);
            }
        }
    }

    /**
     * Each kind gets a null-filled array of the element type createFromParcel builds for that
     * kind. The unchecked cast holds at run time because JVM arrays are covariant, but storing an
     * element of another type into the returned array throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        when (kind) {
            0 -> return arrayOfNulls<GameRequestContent>(size) as Array<Any?>
            1 -> return arrayOfNulls<ShareCameraEffectContent>(size) as Array<Any?>
            2 -> return arrayOfNulls<ShareHashtag>(size) as Array<Any?>
            3 -> return arrayOfNulls<ShareLinkContent>(size) as Array<Any?>
            4 -> return arrayOfNulls<ShareMediaContent>(size) as Array<Any?>
            5 -> return arrayOfNulls<ShareMessengerGenericTemplateContent>(size) as Array<Any?>
            6 -> return arrayOfNulls<ShareMessengerGenericTemplateElement>(size) as Array<Any?>
            7 -> return arrayOfNulls<ShareMessengerMediaTemplateContent>(size) as Array<Any?>
            8 -> return arrayOfNulls<ShareMessengerOpenGraphMusicTemplateContent>(size) as Array<Any?>
            9 -> return arrayOfNulls<ShareMessengerURLActionButton>(size) as Array<Any?>
            10 -> return arrayOfNulls<ShareOpenGraphAction>(size) as Array<Any?>
            11 -> return arrayOfNulls<ShareOpenGraphContent>(size) as Array<Any?>
            12 -> return arrayOfNulls<ShareOpenGraphObject>(size) as Array<Any?>
            13 -> return arrayOfNulls<SharePhoto>(size) as Array<Any?>
            14 -> return arrayOfNulls<SharePhotoContent>(size) as Array<Any?>
            15 -> return arrayOfNulls<ShareStoryContent>(size) as Array<Any?>
            16 -> return arrayOfNulls<ShareVideo>(size) as Array<Any?>
            17 -> return arrayOfNulls<ShareVideoContent>(size) as Array<Any?>
            18 -> return arrayOfNulls<zam>(size) as Array<Any?>
            19 -> return arrayOfNulls<zan>(size) as Array<Any?>
            20 -> return arrayOfNulls<zal>(size) as Array<Any?>
            21 -> return arrayOfNulls<SafeParcelResponse>(size) as Array<Any?>
            22 -> return arrayOfNulls<WakeLockEvent>(size) as Array<Any?>
            23 -> return arrayOfNulls<BadgeState.State>(size) as Array<Any?>
            24 -> return arrayOfNulls<MemoryCache.Key>(size) as Array<Any?>
            25 -> return arrayOfNulls<Album>(size) as Array<Any?>
            26 -> return arrayOfNulls<Item>(size) as Array<Any?>
            27 -> return arrayOfNulls<Entry>(size) as Array<Any?>
            28 -> return arrayOfNulls<AccountChangeEvent>(size) as Array<Any?>
            else -> return arrayOfNulls<AccountChangeEventsRequest>(size) as Array<Any?>
        }
    }
}
