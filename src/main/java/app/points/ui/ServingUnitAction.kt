/*
 * Callback that, when invoked, copies the state's serving info with servingSize set to unit and
 * stores it back.
 */
package app.points.ui

class ServingUnitAction(private val state: ServingState, private val unit: String, private val variant: Int) : Function0<Unit> {
    override fun invoke(): Unit =
        when (variant) {
            0 -> state.setServingInfo(state.getServingInfo().copy(servingSize = unit))
            else -> state.setServingInfo(state.getServingInfo().copy(servingSize = unit))
        }
}
