package app.points.ui

import com.evdanor.itb.common.entities.ServingInfo

/**
 * Mode 0 returns the points computed for the current serving info as a Double;
 * any other mode just passes the current serving info to the callback.
 */
class PointsLambda(
    private val calculatePoints: Function1<ServingInfo, Any>,
    private val servingState: ServingState,
    private val mode: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // This throws ClassCastException if the callback returns a non-Number. Int or
                // Float results are widened to Double.
                return (calculatePoints.invoke(servingState.getServingInfo()) as Number).toDouble()
            }
            else -> {
                // The callback's result is discarded and Unit is returned instead.
                calculatePoints.invoke(servingState.getServingInfo())
                return Unit
            }
        }
    }
}
