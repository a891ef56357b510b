package transform

import app.callbacks4.ErrorException
import app.callbacks4.OnError

/**
 * Maps a failed step's Throwable to its [OnError] value (kind 3, the food save of a meal plan): an
 * [ErrorException] keeps its code, anything else becomes code 99000 with its message and cause.
 */
class Transform(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val error = p1 as Throwable
        return if (error is ErrorException) OnError(error.toError()) else OnError(ErrorException(99000, error.message, error).toError())
    }
}
