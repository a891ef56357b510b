/*
 * Holds several unrelated roles, chosen either by the constructor's mode or by which interface
 * method is called. These roles are a collection factory, two share-model converters, a C40-style
 * text encoding step, in-app message handling and Braze instance checks, and enum-to-int
 * converters. In the encoding path, encodeAscii reads characters from the shared EncodingState and
 * turns each into C40 values with encodeChar. When the message ends, backtrackOneCharacter trims
 * the buffered values, and flushCodewords packs them into codewords through writeTriplet. The
 * encoding methods share ctx.pos, ctx.codewords, ctx.symbolInfo and ctx.newEncoding, so they
 * depend on each other's position changes.
 */
package app.db.converters

import actions.InAppClickAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.inappmessage.AppSession
import app.parcel2.FeedActivityAction
import barcode.EncodingState
import barcode.EncodingUtils
import barcode.ModeEncoder
import app.engine.u3_2
import app.engine.v1_2
import callback.ResultListener
import com.appboy.enums.Channel
import com.braze.Braze
import com.braze.support.n0_2
import com.evdanor.itb.common.db.entities.IngredientSource
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.evdanor.itb.common.entities.MealType
import com.facebook.internal.m1_2
import com.facebook.internal.o1
import com.facebook.internal.z0_2
import com.facebook.share.internal.i0_2
import com.facebook.share.internal.o0_2
import com.facebook.share.model.SharePhoto
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import kotlinx.coroutines.h0_2
import org.json.JSONException
import org.json.JSONObject

/**
 * The single mode value decides the branch taken by both k and encodeAscii. Subclasses can change
 * the encoding through getPadValue and encodeChar.
 */
open class AsciiEncoder(
    val mode: Int
) : ModeEncoder, ResultListener, coil.network.g_2, m1_2, i0_2, com.google.gson.internal.r_2 {

    /**
     * Returns a new empty container for each call: TreeSet for 24, ArrayDeque for 25,
     * ConcurrentSkipListMap for 26, TreeMap for 27, and a q_2 instance for any other mode. The
     * sorted containers order by natural ordering, so the elements or keys put into them must be
     * Comparable.
     */
    override fun k(): Any? {
        if (mode != 24) {
            if (mode != 25) {
                if (mode != 26) {
                    return if (mode == 27) TreeMap<Any, Any>() else com.google.gson.internal.q_2()
                }
                return ConcurrentSkipListMap<Any, Any>()
            }
            return ArrayDeque<Any>()
        }
        return TreeSet<Any>()
    }

    /**
     * The cast fails with ClassCastException for anything that is not a z0_2. The bundle always
     * gets "uri" from field a, and it gets "extension" only when o0_2.n returns a non-null value
     * for field g.
     */
    override fun apply(result: Any?): Any? {
        val shareOGResult = result as z0_2
        val ogResult = Bundle()
        ogResult.putString("uri", shareOGResult.a)
        val ext = o0_2.n(shareOGResult.g)
        if (ext != null)
            o1.P(ogResult, "extension", ext)

        return ogResult
    }

    override fun b(): Boolean {
        return true
    }

    override fun onResult(model: Any?) {
    }

    /**
     * Rejects the photo with u_2 unless o1.G accepts its URI. Otherwise it returns an object
     * holding only "url". A JSONException is rethrown as u_2 with the original as its cause.
     */
    override fun c(photo: SharePhoto): JSONObject {
        val imageUri = photo.d
        if (!o1.G(imageUri)) throw com.facebook.u_2("Only web images may be used in OG objects shared via the web dialog")

        val image = JSONObject()
        try {
            image.put("url", imageUri.toString())
        } catch (ex: JSONException) {
            throw com.facebook.u_2("Unable to attach images", ex)
        }

        return image
    }

    /**
     * Mode 1 handles one unit per call (a digit pair, one character or a latch) and then returns.
     * Every other mode runs the C40 loop until the message ends or a mode switch is chosen, and
     * then flushes the buffer.
     */
    open override fun encodeAscii(ctx: EncodingState) {
        when (mode) {

            1 -> {

                val msg = ctx.message
                val len = msg.length
                var idx = ctx.pos
                // Counts the run of consecutive digits starting at pos; two digits are packed
                // together only when the run has at least two.
                while (idx < len && EncodingUtils.isDigit(msg[idx])) idx++
                if (idx - ctx.pos >= 2) {
                    val c1 = msg[ctx.pos]
                    val c2 = msg[ctx.pos + 1]
                    if (!EncodingUtils.isDigit(c1) || !EncodingUtils.isDigit(c2)) throw IllegalArgumentException("not digits: " + c1 + c2)
                    val n1 = c1.code - '0'.code
                    val n2 = c2.code - '0'.code
                    // A digit pair becomes one codeword. For example, "42" gives 4*10+2+130 = 172,
                    // and pos moves past both digits.
                    val code: Int = n1 * 10 + n2 + 130
                    ctx.writeCodeword((code).toChar())
                    ctx.pos += 2
                } else {
                    val c = ctx.getCurrentChar().code
                    // Passing 0 as the current mode means a result of 0 keeps ASCII. Any other
                    // result writes a latch codeword and sets newEncoding without moving pos, so
                    // the character is left for the next encoder.
                    val newMode2 = EncodingUtils.lookAheadTest(msg, ctx.pos, 0)
                    when (newMode2) {
                        0 -> if (EncodingUtils.isExtendedAscii(c.toChar())) {
                            ctx.writeCodeword('\u00eb')
                            ctx.writeCodeword((c - 128 + 1).toChar())
                            ctx.pos++
                        } else {
                            ctx.writeCodeword((c + 1).toChar())
                            ctx.pos++
                        }

                        1 -> {
                            ctx.writeCodeword('\u00e6')
                            ctx.newEncoding = 1
                        }

                        2 -> {
                            ctx.writeCodeword('\u00ef')
                            ctx.newEncoding = 2
                        }

                        3 -> {
                            ctx.writeCodeword('\u00ee')
                            ctx.newEncoding = 3
                        }

                        4 -> {
                            ctx.writeCodeword('\u00f0')
                            ctx.newEncoding = 4
                        }

                        5 -> {
                            ctx.writeCodeword('\u00e7')
                            ctx.newEncoding = 5
                        }

                        else -> throw IllegalStateException("Illegal mode: $newMode2")
                    }
                }
            }

            else -> {

                // Buffer holds C40 values not yet packed; three values become two codewords.
                val buffer = StringBuilder()
                while (ctx.hasMoreCharacters()) {
                    val c = ctx.getCurrentChar()
                    // pos is advanced before encoding, so backtrackOneCharacter can undo the step
                    // with pos--.
                    ctx.pos++

                    var len = encodeChar(c, buffer)
                    // Only complete triplets count. For example, 7 buffered values give 7/3*2 = 4
                    // codewords, which are added to the codewords already written before
                    // symbolInfo is read.
                    val availableCodewords = buffer.length / 3 * 2
                    val codeworkdCount = ctx.codewords.length + availableCodewords
                    ctx.updateSymbolInfo(codeworkdCount)
                    val remainingCodewords = ctx.symbolInfo.dataCapacity - codeworkdCount

                    if (!ctx.hasMoreCharacters()) {
                        // Avoid having a single C40 value in the last triplet
                        val removed = StringBuilder()
                        // When two values are left over and exactly two codewords do not remain,
                        // the last character's values are dropped and pos steps back over it.
                        if (buffer.length % 3 == 2 && remainingCodewords != 2) {
                            len = backtrackOneCharacter(
                                ctx,
                                buffer,
                                removed,
                                len
                            )
                        }
                        // Keeps dropping characters while one value is left over, unless the last
                        // character used at most 3 values and exactly one codeword remains.
                        while (buffer.length % 3 == 1 && (len > 3 || remainingCodewords != 1)) {
                            len = backtrackOneCharacter(
                                ctx,
                                buffer,
                                removed,
                                len
                            )
                        }
                        break
                    }

                    val count = buffer.length
                    // A mode switch is checked only at a triplet boundary, where the buffer is
                    // empty after packing. Any lookahead result other than getPadValue() ends the
                    // loop with newEncoding set to 0.
                    if (count % 3 == 0) {
                        val newMode = EncodingUtils.lookAheadTest(ctx.message, ctx.pos, getPadValue())
                        if (newMode != getPadValue()) {
                            ctx.newEncoding = 0
                            break
                        }
                    }
                }
                // Runs for every exit from the loop: end of message, after backtracking, or a mode
                // switch.
                flushCodewords(ctx, buffer)
            }
        }
    }

    /**
     * Draws a line on the path to x at height 0.
     */
    open fun moveTo(x: Float, y: Float, z: Float, path: CategoryItem) {
        path.lineTo(x, 0f)
    }

    /**
     * The mode number this encoder compares lookAheadTest results against; here it is 1, and
     * subclasses may return another value.
     */
    open fun getPadValue(): Int {
        return 1
    }

    /**
     * True only for instances of AsciiEncoderVariant or its subclasses.
     */
    open fun isMealPlanSaver(): Boolean = this is AsciiEncoderVariant

    override fun shutdown() {
    }

    /**
     * Returns false, after logging, when Braze.u is null. Returns true when Braze.p exists and its
     * f is false. Otherwise returns brazeState.a() and logs only when that result is true.
     */
    open fun isFeatureEnabled(): Boolean {
        val brazeState = Braze.u
        if (brazeState == null) {
            n0_2.c(
                n0_2.a,
                this,
                null,
                null,
                com.braze.f_2.b,
                7
            )
            return false
        }
        val instance = Braze.p
        if (instance != null && instance.f == false) {
            n0_2.c(
                n0_2.a,
                this,
                com.braze.support.i0_2.W,
                null,
                com.braze.g_2.b,
                6
            )
            return true
        }
        val n = brazeState.a()
        if (n) {
            n0_2.c(
                n0_2.a,
                this,
                com.braze.support.i0_2.W,
                null,
                com.braze.h_2.b,
                6
            )
        }
        return n
    }

    open fun closeInAppMessage(
        inAppMessageCloser: coil.compose.q_2,
        inAppMessageView: View,
        inAppMessage: com.braze.models.inappmessage.a_2
    ) {
        n0_2.c(
            n0_2.a,
            this,
            null,
            null,
            com.braze.ui.inappmessage.listeners.g_2,
            7
        )
        // The cast fails for messages that are not y_2.
        val message = inAppMessage as com.braze.models.inappmessage.y_2
        message.y()
        try {
            // Unless fetching the listener throws, this block ends by throwing j_2, so the catch
            // below runs. That catch reports the click and performs the action using the message's
            // b, c_2 and f values.
            getBrazeInstance().getListener().javaClass

            throw com.braze.support.j_2

        } catch (_: com.braze.support.j_2) {
            n0_2.c(
                n0_2.a,
                this,
                null,
                null,
                com.braze.ui.inappmessage.listeners.h_2,
                7
            )
            getBrazeInstance().getListener().onMessageClicked(message)
            val openUriInWebView = message.f
            val uri = message.c_2
            performInAppAction(
                message.b,
                message,
                inAppMessageCloser,
                uri,
                openUriInWebView
            )
        }
    }

    /**
     * Returns after logging, without closing the message, when there is no current activity. Each
     * click action then passes a flag to inAppMessageCloser.h before or instead of navigating.
     */
    open fun performInAppAction(
        buttonClickAction: InAppClickAction,
        inAppMessage: com.braze.models.inappmessage.a_2,
        inAppMessageCloser: coil.compose.q_2,
        uri: Uri?,
        openInWebView: Boolean
    ) {

        val instance = getBrazeInstance()
        val topActivity = instance.activity

        if (topActivity == null) {
            n0_2.c(
                n0_2.a,
                this,
                com.braze.support.i0_2.W,
                null,
                com.braze.ui.inappmessage.listeners.j_2,
                6
            )
            return
        }

        when (buttonClickAction) {

            InAppClickAction.NEWS_FEED -> {
                inAppMessageCloser.h(false)
                FeedActivityAction(
                    o0_2.G((inAppMessage as com.braze.models.inappmessage.y_2).g),
                    Channel.INAPP_MESSAGE
                ).execute(topActivity)
            }

            // The closer is called before the null checks, so a missing URI or application context
            // still closes the message.
            InAppClickAction.URI -> {
                inAppMessageCloser.h(false)
                if (uri == null) {
                    n0_2.c(
                        n0_2.a,
                        this,
                        null,
                        null,
                        com.braze.ui.inappmessage.listeners.k_2,
                        7
                    )
                    return
                }
                val map = (inAppMessage as com.braze.models.inappmessage.y_2).g
                val extras = o0_2.G(map)

                val urlAction = com.braze.ui.actions.p_2(
                    uri,
                    extras,
                    openInWebView,
                    Channel.INAPP_MESSAGE
                )


                val applicationContext = instance.applicationContext


                if (applicationContext == null) {
                    n0_2.c(
                        n0_2.a,
                        this,
                        null,
                        null,
                        com.braze.ui.inappmessage.listeners.l_2,
                        7
                    )
                    return
                }
                urlAction.a(applicationContext)
            }

            InAppClickAction.NONE -> {
                // The close flag comes from the message's own i_2 value instead of the fixed false
                // used by the other actions.
                inAppMessageCloser.h((inAppMessage as com.braze.models.inappmessage.y_2).i_2)
            }

            else -> {
                inAppMessageCloser.h(false)
            }
        }
    }

    /**
     * Acts only when the extra under that key is exactly "true"; a missing extra or any other text
     * does nothing.
     */
    open fun handlePushTestTriggers(intent: Intent, brazeManager: v1_2) {
        val extra =
            intent.getStringExtra("ab_push_fetch_test_triggers_key")
        if (extra != null && extra == "true") {
            n0_2.c(
                n0_2.a,
                this,
                com.braze.support.i0_2.I,
                null,
                com.braze.j_2.b,
                6
            )
            brazeManager.a(u3_2.a_2().c())
        }
    }

    companion object {
        @JvmStatic
        fun ingredientSourceToInt(type: IngredientSource) = type.ordinal

        @JvmStatic
        fun intToIngredientSource(key: Int): IngredientSource {
            val values = IngredientSource.entries.toTypedArray()
            // Any index outside the entries, such as -1, falls back to INTERNAL instead of
            // throwing.
            return if (key >= 0 && key < values.size) {
                values[key]
            } else {
                IngredientSource.INTERNAL
            }
        }

        @JvmStatic
        fun waterTrackUnitToInt(value: WaterTrackUnit): Int = when (value) {
            WaterTrackUnit.CUP -> 0
            WaterTrackUnit.BOTTLE -> 1
            WaterTrackUnit.JUG -> 2
        }

        @JvmStatic
        fun intToWaterTrackUnit(integer: Int?): WaterTrackUnit {
            // A null argument throws NullPointerException through !!, while an unknown number such
            // as 5 falls back to CUP.
            return when (integer!!) {
                0 -> WaterTrackUnit.CUP
                1 -> WaterTrackUnit.BOTTLE
                2 -> WaterTrackUnit.JUG
                else -> WaterTrackUnit.CUP
            }
        }

        @JvmStatic
        fun getBrazeInstance(): AppSession {
            return AppSession.getInstance()
        }

        @JvmStatic
        fun intToMealType(key: Int): MealType {
            val values = MealType.entries.toTypedArray()
            // An out-of-range index falls back to NONE; mealTypeToInt also maps null to NONE's
            // ordinal.
            return if (key >= 0 && key < values.size) {
                values[key]
            } else {
                MealType.NONE
            }
        }

        @JvmStatic
        fun mealTypeToInt(key: MealType?): Int =
            (key ?: MealType.NONE).ordinal

        @JvmStatic
        fun writeTriplet(ctx: EncodingState, buffer: StringBuilder) {
            // Requires at least three buffered values. For example, values 14, 15 and 16 give
            // 1600*14+40*15+16+1 = 23017, which is split into 89 (23017/256) and 233
            // (23017-22784). Those two codewords are written and the three values are removed from
            // the buffer.
            val a: Int = buffer[0].code
            val b: Int = buffer[1].code
            val c: Int = buffer[2].code
            var tempResult = 1600 * a + 40 * b + c + 1
            val d: Int = tempResult / 256
            tempResult -= 256 * d
            ctx.codewords.append(String(charArrayOf(d.toChar(), tempResult.toChar())))
            buffer.delete(0, 3)
        }
    }

    fun handleInAppMessage(inAppMessage: com.braze.models.inappmessage.a_2) {
        n0_2.c(
            n0_2.a,
            this,
            null,
            null,
            com.braze.ui.inappmessage.listeners.b_2,
            7
        )
        // State is reset before the message's D() call and the listener notification. Only b_2
        // messages also launch an m_2 job through h0_2.s.
        getBrazeInstance().resetState()
        if (inAppMessage is com.braze.models.inappmessage.b_2) {
            h0_2.s(
                com.braze.coroutine.d.b,
                null,
                null,
                com.braze.ui.inappmessage.listeners.m_2(null),
                3
            )
        }
        inAppMessage.D()
        getBrazeInstance().getListener().onMessageHandled(inAppMessage)
    }

    private fun backtrackOneCharacter(
        ctx: EncodingState,
        buffer: StringBuilder,
        removed: StringBuilder,
        lastCharSize: Int
    ): Int {
        val count = buffer.length
        // Removes the last lastCharSize values from the buffer and steps pos back by one.
        buffer.delete(count - lastCharSize, count)
        ctx.pos--
        val c: Char = ctx.getCurrentChar()
        // Re-encodes the character now at pos into removed; the returned size becomes lastCharSize
        // for the next trim.
        val newCurrentSize = encodeChar(c, removed)
        // Clearing symbolInfo means the value computed for the longer buffer is not carried
        // forward.
        ctx.symbolInfo = null
        return newCurrentSize
    }

    /**
     * Returns how many values were appended. For example, space becomes 3, '0' (48) becomes 4, and
     * 'A' (65) becomes 14.
     */
    open fun encodeChar(c: Char, sb: StringBuilder): Int {
        if (c == ' ') {
            sb.append('\u0003'.code.toChar())
            return 1
        }
        if (c in '0'..'9') {
            sb.append((c.code - 44).toChar())
            return 1
        }
        if (c in 'A'..'Z') {
            sb.append((c.code - 51).toChar())
            return 1
        }
        if (c < ' ') {
            sb.append(0.toChar()) // Shift 1 Set
            sb.append(c) // Bit 7 0
            return 2
        }
        if (c <= '/') {
            sb.append(1.toChar()) // Shift 2 Set
            sb.append((c.code - 33).toChar()) // ASCII 33-47 adjusted to C40 Shift 2 0-14
            return 2
        }
        if (c <= '@') {
            sb.append(1.toChar()) // Shift 2 Set
            sb.append((c.code - 43).toChar()) // ASCII 58-64 adjusted to C40 Shift 2 15-21
            return 2
        }
        if (c <= '_') {
            sb.append(1.toChar()) // Shift 2 Set
            sb.append((c.code - 69).toChar()) // ASCII 91-95 adjusted to C40 Shift 2 22-26
            return 2
        }
        if (c <= 127.toChar()) {
            sb.append(2.toChar()) // Shift 3 Set
            sb.append((c.code - 96).toChar()) // ASCII 96-127 adjusted to C40 Shift 3 0-31
            return 2
        }
        // Characters above 127 get the two prefix values and then the encoding of c-128. For
        // example, 193 encodes as 'A', giving 1, 30 and 14, for a total of 3 values.
        sb.append("\u0001\u001E") // Shift 2, Upper Shift
        val len = 2
        return len + encodeChar(
            (c.code - 128).toChar(),
            sb
        )
    }

    open fun flushCodewords(ctx: EncodingState, buffer: StringBuilder) {

        val availableCodewords = buffer.length / 3 * 2
        val restInLatch = buffer.length % 3

        val codeworkdCount = ctx.codewords.length + availableCodewords
        ctx.updateSymbolInfo(codeworkdCount)
        val remainingCodewords = ctx.symbolInfo.dataCapacity - codeworkdCount

        if (restInLatch == 2) {
            buffer.append(0.toChar()) // Shift 1
            while (buffer.length >= 3) writeTriplet(ctx, buffer)
            if (ctx.hasMoreCharacters()) ctx.writeCodeword('\u00fe')
        } else if (remainingCodewords == 1 && restInLatch == 1) {
            while (buffer.length >= 3) writeTriplet(ctx, buffer)
            if (ctx.hasMoreCharacters()) ctx.writeCodeword('\u00fe')
            ctx.pos-- // Back to end of message
        } else if (restInLatch == 0) {
            while (buffer.length >= 3) writeTriplet(ctx, buffer)
            if (remainingCodewords > 0 || ctx.hasMoreCharacters()) ctx.writeCodeword('\u00fe')
        } else {
            // One leftover value with room other than exactly one codeword reaches this exception.
            throw IllegalStateException("Unexpected case. Please report!")
        }
        // Every normal return hands control back to mode 0.
        ctx.newEncoding = 0
    }

    /**
     * Reports unavailability, with a log entry for each case, when Braze.p is null or its f flag
     * is false.
     */
    open fun isBrazeUnavailable(): Boolean {
        val b: Braze? = Braze.p

        if (b == null) {
            n0_2.c(
                n0_2.a,
                this,
                com.braze.support.i0_2.V,
                null,
                com.braze.k_2.b,
                6
            )
            return true
        } else if (b.f == false) {
            n0_2.c(
                n0_2.a,
                this,
                null,
                null,
                com.braze.l_2.b,
                7
            )
            return true
        }

        return false
    }

    /**
     * Any exception from the provider is logged and turned into a null result.
     */
    open fun getApiKey(configurationProvider: com.braze.configuration.e): String? = try {
        configurationProvider.getBrazeApiKey().toString()
    } catch (ed: Exception) {
        n0_2.c(
            n0_2.a,
            this,
            com.braze.support.i0_2.E,
            ed,
            com.braze.e.b,
            4
        )
        null
    }

    open fun getOrCreateBraze(context: Context): Braze {
        // A new instance is created and stored in Braze.p only while holding Braze.m, and only if
        // Braze.l.u() allows it.
        if (isBrazeUnavailable()) {
            Braze.m.lock()
            try {
                if (Braze.l.u()) {
                    val braze = Braze(context)
                    Braze.p = braze
                    return braze
                }
            } finally {
                Braze.m.unlock()
            }
        }

        // Throws if Braze.p is still null here, for example when Braze.l.u() returned false.
        return Braze.p as Braze
    }
}
