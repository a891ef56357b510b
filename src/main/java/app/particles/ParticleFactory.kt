/*
 * Resolves particle spawn positions and random size factors for an emitter config, using one
 * shared Random.
 */
package app.particles

import android.graphics.Rect
import android.support.v4.media.f_2
import position.AttachmentPreview
import position.CommunityHost
import position.FragmentCompanion2
import position.FragmentCompanion3
import upload.CoreUtils
import java.util.Random

class ParticleFactory(
    val emitterConfig: EmitterConfig,
    val spawnRadius: Float
) {
    var cachedX = 0f
    var cachedY = 0f

    val random = Random()

    /**
     * Resolves a position against the given rect, recursing into both ends for the two-point case.
     */
    fun CoreUtils.resolvePosition(rect: Rect): CommunityHost {
        return when (this) {
            is CommunityHost ->  CommunityHost(this.x, this.y)
            is FragmentCompanion2 -> {
                // This case is the center of the rect. For a 200 by 100 rect it gives (100, 50).
                val x = (rect.width() * .5f)
                val y = rect.height() * .5f
                CommunityHost(x, y)
            }
            is FragmentCompanion3 -> {
                // A random point between the two resolved positions
                val start = first.resolvePosition(rect)
                // Each axis draws its own random number, so the point is not confined to a
                // straight line between the ends.
                val end = second.resolvePosition(rect)
                CommunityHost(
                    f_2.b(end.x, start.x, random.nextFloat(), start.x),
                    f_2.b(end.y, start.y, random.nextFloat(), start.y)
                )
            }
        }
    }

    fun AttachmentPreview.nextRandomFloat(): Float {
        // Maps nextFloat in [0, 1) to a factor in [0.5, 1.5). For example, 0.25 becomes -0.5, then
        // -0.25, then 0.75.
        return (random.nextFloat() * 2F - 1F) * 0.5F + 1F
    }
}
