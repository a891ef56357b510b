package util

import androidx.viewbinding.ViewBinding

/**
 * A no-op callback for a [ViewBinding].
 */
object IgnoreBinding : (ViewBinding) -> Unit {

    /**
     * This does nothing with the binding. Because it is an object, one stateless instance serves
     * every caller.
     */
    override fun invoke(binding: ViewBinding) {}
}
