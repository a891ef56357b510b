package androidx.compose.material3

/**
 * The app's small arithmetic helpers that the tree calls under this name.
 */
object m3_2 {
    /** (c - a * b) / d: a projective row term over the determinant, as `HomographyMatrix` uses it. */
    @JvmStatic
    fun a(a: Float, b: Float, c: Float, d: Float): Float = (c - a * b) / d
}
