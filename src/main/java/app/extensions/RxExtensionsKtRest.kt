package app.extensions

import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import com.facebook.internal.o1
import com.facebook.internal.p1_2
import com.facebook.share.internal.o0_2
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareOpenGraphContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideoContent
import com.facebook.u_2
import java.util.ArrayList
import java.util.UUID
import kotlinx.serialization.internal.u1
import org.json.JSONException
import org.json.JSONObject
import reflect.KCallableEntity

/**
 * Video content and any unlisted ShareContent type both give null.
 */
fun buildShareBundle(
    callId: UUID,
    shareContent: ShareContent<*, *>?,
): Bundle? {
    p1_2.e(shareContent, "shareContent")
    p1_2.e(callId, "callId")
    var params: Bundle? = null
    if (shareContent is ShareLinkContent) {
        params = buildBaseShareBundle(shareContent)
        o1.P(params, "com.facebook.platform.extra.TITLE", shareContent.i)
        o1.P(params, "com.facebook.platform.extra.DESCRIPTION", shareContent.h)
        o1.Q(params, "com.facebook.platform.extra.IMAGE", shareContent.j)
    } else if (shareContent is SharePhotoContent) {
        val sharePhotoContent = shareContent
        val photos = o0_2.k(sharePhotoContent, callId)
        params = buildBaseShareBundle(sharePhotoContent)
        params.putStringArrayList("com.facebook.platform.extra.PHOTOS", ArrayList(photos))
    } else if (shareContent is ShareVideoContent) {
        // Video content gets no parameters here.
        params = null
    } else if (shareContent is ShareOpenGraphContent) {
        val shareOpenGraphContent = shareContent
        return try {
            // The action JSON is built before the bundle, so a JSONException leaves no partial
            // bundle and is rethrown as u_2 with its message.
            val ogAction: JSONObject = o0_2.H(callId, shareOpenGraphContent)
            params = buildBaseShareBundle(shareOpenGraphContent)
            o1.P(
                params, "com.facebook.platform.extra.PREVIEW_PROPERTY_NAME",
                shareOpenGraphContent.i
            )
            o1.P(
                params, "com.facebook.platform.extra.ACTION_TYPE",
                shareOpenGraphContent.h.b.getString("og:type")
            )
            o1.P(params, "com.facebook.platform.extra.ACTION", ogAction.toString())
            params
        } catch (e: JSONException) {
            throw u_2(
                "Unable to create a JSON Object from the provided ShareOpenGraphContent: " + e.message
            )
        }
    }
    return params
}

fun buildBaseShareBundle(shareContent: ShareContent<*, *>): Bundle {
    val params = Bundle()
    o1.Q(params, "com.facebook.platform.extra.LINK", shareContent.b)
    o1.P(params, "com.facebook.platform.extra.PLACE", shareContent.d)
    o1.P(params, "com.facebook.platform.extra.REF", shareContent.f)
    // This flag is always false for every content type.
    params.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", false)
    val peopleIds = shareContent.c
    // The friends list is added only when o1.F(peopleIds) returns false.
    if (!o1.F(peopleIds)) {
        params.putStringArrayList("com.facebook.platform.extra.FRIENDS", ArrayList(peopleIds))
    }
    return params
}

fun computeDragPadding(
    orientation: Orientation,
    padding: sh.calvin.reorderable.a_2,
    isRtl: Boolean,
): sh.calvin.reorderable.c {
    // The RTL swap applies to both orientations.
    val result = when (orientation) {
        Orientation.Vertical -> sh.calvin.reorderable.c(padding.c, padding.d)
        Orientation.Horizontal -> sh.calvin.reorderable.c(padding.a, padding.b)
    }
    // Swaps the start and end values.
    return if (isRtl) sh.calvin.reorderable.c(result.b, result.a) else result
}

fun kotlinx.serialization.descriptors.f_2.unwrapSerialDescriptor(): KCallableEntity? {
    return when (this) {
        is kotlinx.serialization.descriptors.b_2 -> b
        is u1 -> a.unwrapSerialDescriptor()
        else -> null
    }
}

