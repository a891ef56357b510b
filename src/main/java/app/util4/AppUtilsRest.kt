package app.util4

import callbacks.ResumeCallback
import com.appboy.enums.Channel
import com.braze.models.inappmessage.t0_2
import com.braze.models.inappmessage.y0_2
import com.braze.models.inappmessage.y_2
import com.braze.ui.actions.brazeactions.b_2
import com.braze.ui.actions.brazeactions.m_2
import com.braze.ui.actions.brazeactions.steps.z_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.play_billing.b0_2
import com.google.android.gms.internal.play_billing.l1_2
import com.google.android.gms.internal.play_billing.o0_2
import com.google.android.gms.internal.play_billing.s0_2
import com.google.android.gms.internal.play_billing.t1_2
import com.google.android.gms.internal.play_billing.v0_2
import com.google.android.gms.internal.play_billing.w1_2
import com.selrovan.mainmenu.mainmenu.ChecksItem
import com.selrovan.mainmenu.mainmenu.FoodItem
import com.selrovan.mainmenu.mainmenu.Plan
import com.selrovan.mainmenu.mainmenu.RestaurantItem
import com.selrovan.mainmenu.mainmenu.WeightItem
import enums.EnumEntryList
import rx.Completable
import rx.Observable
import rx.Single
import scope.Scope
import shape.AlternateTreatment
import shape.DefaultTreatment
import viewmodel.resolveViewModel

// Members of AppUtils (app/util4/AppUtils.kt) moved aside, out of the build (sources-out.txt): copies of library
// internals the served libraries hold themselves (Material's shape elevation, the Play Billing protobuf
// decoder, RxJava-coroutine bridges, Braze in-app message actions, Kotlin's enum entries, view-model
// resolution). They join AppUtils.kt again when those classes build; they also use the imports of AppUtils.kt.
abstract class AppUtils : ServiceLocator {
    companion object {
        @JvmStatic
        fun setBackgroundElevation(viewGroup: ViewGroup, elevation: Float) {
            val background = viewGroup.background
            // Backgrounds of any other drawable type are ignored.
            if (background is MaterialShapeDrawable) {
                background.m(elevation)
            }
        }

        /**
         * Sums the elevations of all ancestors of [view] and stores the total on the drawable.
         */
        @JvmStatic
        fun setParentElevation(view: View, drawable: MaterialShapeDrawable) {
            // Parent elevation only matters when the elevation overlay is enabled; otherwise the
            // drawable is left untouched.
            val elevationOverlay = drawable.b.elevationOverlay
            if (elevationOverlay != null && elevationOverlay.enabled) {
                var parent = view.parent
                var parentElevation = 0.0f
                // The loop walks every ancestor up to the first non-View parent, so the total
                // includes elevation from nested containers, not just the direct parent.
                while (parent is View) {
                    parentElevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable.b
                // x() runs only when the total actually changes, so repeated calls with an
                // unchanged hierarchy do no redraw work.
                if (state.parentElevation != parentElevation) {
                    state.parentElevation = parentElevation
                    drawable.x()
                }
            }
        }

        @JvmStatic
        fun setParentElevation(viewGroup: ViewGroup) {
            val background = viewGroup.background
            if (background is MaterialShapeDrawable) {
                setParentElevation(viewGroup, background)
            }
        }

        /**
         * Reads a length-prefixed byte string into `registers.c`.
         */
        @JvmStatic
        @Throws(v0_2::class)
        fun decodeBytes(bytes: ByteArray, position: Int, registers: x3_2): Int {
            val offset = decodeVarint32(bytes, position, registers)
            val length = registers.a
            // A negative length means the varint had bit 31 set; it is rejected rather than
            // treated as a huge unsigned size.
            if (length < 0) {
                throw v0_2.zzd()
            }
            // A length that passes the sign check but runs past the array end is rejected here,
            // before any bytes are read.
            if (length > bytes.size - offset) {
                throw v0_2.zzg()
            }
            // An empty field reuses the shared empty value instead of calling zzl with a zero
            // length.
            if (length == 0) {
                registers.c = b0_2.zzb
                return offset
            }
            registers.c = b0_2.zzl(bytes, offset, length)
            return offset + length
        }

        @JvmStatic
        fun decodeGroupField(
            schema: t1_2,
            bytes: ByteArray,
            start: Int,
            end: Int,
            endTag: Int,
            registers: x3_2
        ): Int {
            val message = schema.b()
            val offset = mergeGroupField(message, schema, bytes, start, end, endTag, registers)
            // schema.a runs after the merge, so it sees the fully populated message before the
            // message is published in registers.c.
            schema.a(message)
            registers.c = message
            return offset
        }

        /**
         * Reads consecutive length-delimited messages that share [tag] into [list].
         */
        @JvmStatic
        @Throws(v0_2::class)
        fun decodeMessageList(
            schema: t1_2,
            tag: Int,
            bytes: ByteArray,
            start: Int,
            end: Int,
            list: s0_2<Any>,
            registers: x3_2
        ): Int {
            val message = schema.b()
            var position = mergeMessageField(message, schema, bytes, start, end, registers)
            schema.a(message)
            registers.c = message
            list.add(message)
            while (position < end) {
                val next = decodeVarint32(bytes, position, registers)
                // The next tag is only peeked. When it differs, position still points at that tag,
                // so the caller reads it again.
                if (tag != registers.a) {
                    break
                }
                val nextMessage = schema.b()
                position = mergeMessageField(nextMessage, schema, bytes, next, end, registers)
                schema.a(nextMessage)
                registers.c = nextMessage
                list.add(nextMessage)
            }
            return position
        }

        @JvmStatic
        @Throws(v0_2::class)
        fun decodePackedVarint32List(bytes: ByteArray, position: Int, list: s0_2<*>, registers: x3_2): Int {
            val intList = list as o0_2
            var offset = decodeVarint32(bytes, position, registers)
            // end is the offset just past the packed payload. The payload length comes from the
            // prefix just read.
            val end = registers.a + offset
            while (offset < end) {
                offset = decodeVarint32(bytes, offset, registers)
                intList.h(registers.a)
            }
            // A varint that straddles the declared packed length leaves offset past end, and that
            // is rejected as truncated.
            if (offset != end) {
                throw v0_2.zzg()
            }
            return offset
        }

        /**
         * Stores a field that has no schema entry, dispatching on its wire type.
         */
        @JvmStatic
        @Throws(v0_2::class)
        fun decodeUnknownField(
            tag: Int,
            bytes: ByteArray,
            position: Int,
            end: Int,
            unknownFields: w1_2,
            registers: x3_2
        ): Int {
            // Field number 0 is never valid, so a tag whose upper bits are all zero is rejected.
            if (tag ushr 3 == 0) {
                throw v0_2.zzb()
            }
            // Wire type 4 (end group) and types 6 and 7 fall through to the else branch and are
            // rejected; an end-group tag is only accepted inside the group loop.
            when (tag and 7) {
                0 -> {
                    val offset = decodeVarint64(bytes, position, registers)
                    unknownFields.c(tag, registers.b)
                    return offset
                }
                1 -> {
                    unknownFields.c(tag, decodeFixed64(position, bytes))
                    return position + 8
                }
                2 -> {
                    val offset = decodeVarint32(bytes, position, registers)
                    val length = registers.a
                    if (length < 0) {
                        throw v0_2.zzd()
                    }
                    if (length > bytes.size - offset) {
                        throw v0_2.zzg()
                    }
                    if (length == 0) {
                        unknownFields.c(tag, b0_2.zzb)
                    } else {
                        unknownFields.c(tag, b0_2.zzl(bytes, offset, length))
                    }
                    return offset + length
                }
                3 -> {
                    // A group runs until its matching end-group tag.
                    val endGroupTag = (tag and 7.inv()) or 4
                    val group = w1_2.b()
                    var offset = position
                    var lastTag = 0
                    while (offset < end) {
                        offset = decodeVarint32(bytes, offset, registers)
                        lastTag = registers.a
                        if (lastTag == endGroupTag) {
                            break
                        }
                        // Nested unknown fields, including nested groups, are collected into this
                        // group rather than into the caller's set.
                        offset = decodeUnknownField(lastTag, bytes, offset, end, group, registers)
                    }
                    // This throws if the nested fields ran past end, or if the loop ran out of
                    // input before it saw the matching end tag.
                    if (offset > end || lastTag != endGroupTag) {
                        throw v0_2.zze()
                    }
                    unknownFields.c(tag, group)
                    return offset
                }
                5 -> {
                    unknownFields.c(tag, decodeFixed32(position, bytes))
                    return position + 4
                }
                else -> throw v0_2.zzb()
            }
        }

        @JvmStatic
        fun decodeVarint32(bytes: ByteArray, position: Int, registers: x3_2): Int {
            val offset = position + 1
            val first = bytes[position]
            if (first >= 0) {
                registers.a = first.toInt()
                return offset
            }
            return decodeVarint32Remainder(first.toInt(), bytes, offset, registers)
        }

        /**
         * Continues a varint whose first byte was already read.
         */
        @JvmStatic
        fun decodeVarint32Remainder(firstByte: Int, bytes: ByteArray, position: Int, registers: x3_2): Int {
            val b1 = bytes[position]
            val p1 = position + 1
            // The first byte arrives sign-extended; masking with 0x7f drops both the continuation
            // bit and the sign bits. For example, bytes 0xAC 0x02 give 0x2C or (2 shl 7) = 300.
            var value = firstByte and 0x7f
            // A non-negative byte has its high bit clear, so it is the last byte of the varint.
            if (b1 >= 0) {
                registers.a = value or (b1.toInt() shl 7)
                return p1
            }
            value = value or ((b1.toInt() and 0x7f) shl 7)
            val p2 = position + 2
            val b2 = bytes[p1]
            if (b2 >= 0) {
                registers.a = value or (b2.toInt() shl 14)
                return p2
            }
            value = value or ((b2.toInt() and 0x7f) shl 14)
            val p3 = position + 3
            val b3 = bytes[p2]
            if (b3 >= 0) {
                registers.a = value or (b3.toInt() shl 21)
                return p3
            }
            value = value or ((b3.toInt() and 0x7f) shl 21)
            var p4 = position + 4
            val b4 = bytes[p3]
            if (b4 >= 0) {
                // Only the low four bits of this fifth byte fit in an Int; anything shifted higher
                // is dropped.
                registers.a = value or (b4.toInt() shl 28)
                return p4
            }
            value = value or ((b4.toInt() and 0x7f) shl 28)
            // Skip the remaining bytes of an oversized varint.
            var next: Int
            while (true) {
                next = p4 + 1
                if (bytes[p4] >= 0) {
                    break
                }
                p4 = next
            }
            registers.a = value
            return next
        }

        @JvmStatic
        fun decodeVarint32List(
            tag: Int,
            bytes: ByteArray,
            position: Int,
            end: Int,
            list: s0_2<*>,
            registers: x3_2
        ): Int {
            val intList = list as o0_2
            var offset = decodeVarint32(bytes, position, registers)
            intList.h(registers.a)
            while (offset < end) {
                // Unpacked repeated fields repeat the same tag before every element; the list
                // stops at the first different tag and returns the offset before it.
                val next = decodeVarint32(bytes, offset, registers)
                if (tag != registers.a) {
                    break
                }
                offset = decodeVarint32(bytes, next, registers)
                intList.h(registers.a)
            }
            return offset
        }

        @JvmStatic
        fun decodeVarint64(bytes: ByteArray, position: Int, registers: x3_2): Int {
            val value = bytes[position].toLong()
            val p1 = position + 1
            if (value >= 0L) {
                registers.b = value
                return p1
            }
            // The first two bytes are consumed before the loop, so the loop only runs while the
            // second byte or a later one still has its continuation bit set.
            var offset = position + 2
            var current = bytes[p1]
            var result = (value and 0x7fL) or ((current.toInt() and 0x7f).toLong() shl 7)
            var shift = 7
            while (current < 0) {
                current = bytes[offset]
                shift += 7
                result = result or ((current.toInt() and 0x7f).toLong() shl shift)
                offset++
            }
            registers.b = result
            return offset
        }

        @JvmStatic
        fun mergeGroupField(
            message: Any,
            schema: t1_2,
            bytes: ByteArray,
            start: Int,
            end: Int,
            endTag: Int,
            registers: x3_2
        ): Int {
            // Group parsing stops at endTag instead of at a length, which is why it goes through
            // the l1_2 entry point.
            val offset = (schema as l1_2).t(message, bytes, start, end, endTag, registers)
            registers.c = message
            return offset
        }

        /**
         * Reads a length prefix and merges that many bytes into [message].
         */
        @JvmStatic
        @Throws(v0_2::class)
        fun mergeMessageField(
            message: Any,
            schema: t1_2,
            bytes: ByteArray,
            position: Int,
            limit: Int,
            registers: x3_2
        ): Int {
            var offset = position + 1
            // Fast path: a length below 128 fits in one non-negative byte. A negative byte means
            // the continuation bit is set, so the rest of the varint is decoded.
            var length = bytes[position].toInt()
            if (length < 0) {
                offset = decodeVarint32Remainder(length, bytes, offset, registers)
                length = registers.a
            }
            // The message must lie entirely within limit; a negative or oversized length is
            // rejected before the schema reads anything.
            if (length < 0 || length > limit - offset) {
                throw v0_2.zzg()
            }
            val end = length + offset
            // The schema parses only the bytes between offset and end, so a nested message cannot
            // read past its own length.
            schema.d(message, bytes, offset, end, registers)
            registers.c = message
            return end
        }

        /**
         * Subscribes to the [Completable] and suspends until the callback resumes.
         */
        @JvmStatic
        suspend fun Completable.awaitCallback() {
            suspendCancellableCoroutine<Unit> { cont ->
                subscribe(com.facebook.internal.l_2(cont))
            }
        }

        /**
         * Subscribes to the [Single] and suspends until the callback resumes with a result.
         */
        @JvmStatic
        suspend fun <T> Single<T>.awaitCompletion(): T {
            return suspendCancellableCoroutine { cont ->
                subscribe(ResumeCallback(cont, 23))
            }
        }

        @JvmStatic
        suspend fun <T> Observable<T>.awaitFirst(): T {
            // Resumes with the first emitted item. The default is null.
            return awaitSubscription(kotlinx.coroutines.rx2.a_2.FIRST, null)
        }

        @JvmStatic
        suspend fun <T> Observable<T>.awaitLast(): T {
            // Resumes with the last item emitted before completion.
            return awaitSubscription(kotlinx.coroutines.rx2.a_2.LAST, null)
        }

        @JvmStatic
        suspend fun <T> Observable<T>.awaitSubscription(mode: kotlinx.coroutines.rx2.a_2, default: T?): T {
            return suspendCancellableCoroutine { cont ->
                subscribe(kotlinx.coroutines.rx2.c(cont, mode, default))
            }
        }

        /**
         * Whether any Braze action linked from the message or its buttons requests push permission.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun com.braze.models.inappmessage.a_2.containsPushPermissionAction(): Boolean {
            // uris holds the message's own URI plus, for messages of type c, each button URI that
            // is non-null.
            val uris =
                this?.let { it2 ->
                    val uris = mutableListOf<Uri>()
                    (it2 as y_2).c_2?.let {
                        uris.add(it)
                    }

                    if (it2 is com.braze.models.inappmessage.c) {
                        @Suppress("UNCHECKED_CAST")
                        uris.addAll(((it2 as t0_2).G as Iterable<y0_2>)
                            .mapNotNull { it.f })
                    }

                    uris
                } ?: emptyList()

            // Only URIs with the brazeActions scheme can carry actions; any other link is ignored.
            return uris
                .filter { it.scheme == "brazeActions" }
                .mapNotNull { m_2.b(it) }
                .mapNotNull { it.second as JSONObject? }
                .flatMap { parseActions(it) }
                .takeIf { it.isNotEmpty() }
                ?.any { it == b_2.REQUEST_PUSH_PERMISSION } ?: false
        }

        @JvmStatic
        fun createByType(feedType: Int): k0_2 {
            // Unknown feed types fall back to the default treatment, the same as type 0.
            return when (feedType) {
                0 -> {
                    DefaultTreatment()
                }
                1 -> {
                    AlternateTreatment()
                }
                else -> {
                    DefaultTreatment()
                }
            }
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntryList<E> {
            return EnumEntryList(entries)
        }

        /**
         * Flattens a Braze action, expanding containers into the actions of their steps.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseActions(json: JSONObject): ArrayList<b_2> {
            val actions = ArrayList<b_2>()
            val stepData = z_2(json, Channel.UNKNOWN)
            val actionType = m_2.a.a(stepData)
            when (actionType) {
                b_2.CONTAINER -> {
                    // With org.json, a missing "steps" key throws JSONException instead of
                    // returning null.
                    val jsonArray = json.getJSONArray("steps")
                    val stepIterator: Iterator<JSONObject> = if (jsonArray == null) {
                        emptyList<JSONObject>().iterator()
                    } else {
                        (0 until jsonArray.length()).asSequence()
                            .filter { jsonArray.opt(it) is JSONObject }
                            .map { jsonArray.getJSONObject(it) }
                            .iterator()
                    }
                    while (stepIterator.hasNext()) {
                        // Nested containers are expanded recursively, so the result holds only
                        // leaf action types.
                        actions.addAll(parseActions(stepIterator.next()))
                    }
                }
                // Invalid actions contribute nothing, which is different from adding INVALID to
                // the list.
                b_2.INVALID -> {}
                else -> {
                    actions.add(actionType)
                }
            }
            return actions
        }

        @JvmStatic
        fun getViewModel(
            vmClass: Class<out ViewModel>,
            viewModelStore: ViewModelStore,
            extras: CreationExtras,
            scope: Scope
        ): ViewModel {
            return resolveViewModel(vmClass.kotlin, viewModelStore, extras, scope)
        }
}
}
