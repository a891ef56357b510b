/*
 * Pairs a bitmap with an extras map; toString labels it Value.
 */
package app.media2

import android.graphics.Bitmap

data class BitmapValue(
    val bitmap: Bitmap,
    val extras: Map<*, *>,
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
