/*
 * On each call, reads the state's current serving info and returns calculatePoints applied to it.
 */
package app.points.ui

import com.evdanor.itb.common.entities.ServingInfo

class PointsProvider(val state: ServingState,
                     val calculatePoints: (ServingInfo) -> Double
): () -> Double {

    override fun invoke(): Double {
        return calculatePoints(state.getServingInfo())
    }
}
